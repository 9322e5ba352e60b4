package com.sellelia.eldly.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/login: the token and whether the phone signs in for the first time.
 */
public class LoginBean {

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
        @SerializedName("token")
        private String token;
        /** 1 for a phone signing in for the first time, else 0. */
        @SerializedName("is_new_user")
        private int isNewUser;

        public String getToken() {
            return token;
        }

        public int getIsNewUser() {
            return isNewUser;
        }
    }
}
