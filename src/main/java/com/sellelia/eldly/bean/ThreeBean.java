/*
 * Carries three strings, title, pinfen and time, with getters, setters and a toString that prints
 * each value quoted.
 */
package com.sellelia.eldly.bean;

public class ThreeBean {
    /**
     * The fields are package-private, so classes in this package can read or write them directly
     * without going through the setters.
     */
    String title;
    String pinfen;
    String time;

    @Override
    public String toString() {
        return "SecondBean{" +
                "title='" + title + '\'' +
                ", pinfen='" + pinfen + '\'' +
                ", time='" + time + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPinfen() {
        return pinfen;
    }

    public void setPinfen(String pinfen) {
        this.pinfen = pinfen;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
