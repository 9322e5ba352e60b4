/*
 * Wraps a single name string with a plain getter and setter.
 */
package com.sellelia.eldly.bean;

public class SmpgBean {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
