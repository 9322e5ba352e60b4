package com.sellelia.eldly.bean;

import androidx.annotation.DrawableRes;

/**
 * One game row on the home page: its title and picture. The other rows' beans extend this one.
 */
public class ZylBean {
    private String title;
    @DrawableRes
    private int resource;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(@DrawableRes int resource) {
        this.resource = resource;
    }
}
