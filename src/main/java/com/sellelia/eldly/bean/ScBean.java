/*
 * Gson maps the store reply into status, msg and a data object with one field, and only data has a
 * getter.
 */
package com.sellelia.eldly.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/v1/cognitionAdd: when the screening result was stored.
 */
public class ScBean {

    @SerializedName("status")
    private Integer status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Kept as the raw string sent, and null when absent.
         */
        @SerializedName("time")
        private String time;

        public String getTime() {
            return time;
        }
    }
}
