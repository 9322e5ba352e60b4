/*
 * Gson maps the profile reply into status, msg and a data object, and only data has a getter.
 */
package com.sellelia.eldly.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/v1/mine: the profile. birthday is in seconds since the epoch.
 */
public class MeInfoBean {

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
        /** 1 male, 2 female. */
        @SerializedName("sex")
        private int sex;
        @SerializedName("nick_name")
        private String nickName;
        /**
         * Seconds, so multiply by 1000 for java.util.Date: 86400 becomes 86400000 ms. A missing
         * value reads as 0.
         */
        @SerializedName("birthday")
        private long birthday;

        public int getSex() {
            return sex;
        }

        public String getNickName() {
            return nickName;
        }

        public long getBirthday() {
            return birthday;
        }
    }
}
