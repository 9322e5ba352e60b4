package com.sellelia.eldly.bean;

/**
 * A home-page device row. type 0 is the bike game, 1 the water-dance toy.
 */
public class SjfkBean extends ZylBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
