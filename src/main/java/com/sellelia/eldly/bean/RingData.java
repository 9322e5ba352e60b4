/*
 * Groups five int values with plain getters and setters.
 */
package com.sellelia.eldly.bean;

public class RingData {
    /**
     * All fields are primitive int, so any field whose setter was never called reads as 0, not
     * null. The class has no Gson annotations and is not Parcelable.
     */
    int imageResource;
    int ringpower;
    int att;
    int med;

    int okDai;

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getRingpower() {
        return ringpower;
    }

    public void setRingpower(int ringpower) {
        this.ringpower = ringpower;
    }

    public int getAtt() {
        return att;
    }

    public void setAtt(int att) {
        this.att = att;
    }

    public int getMed() {
        return med;
    }

    public void setMed(int med) {
        this.med = med;
    }

    public int getOkDai() {
        return okDai;
    }

    public void setOkDai(int okDai) {
        this.okDai = okDai;
    }
}
