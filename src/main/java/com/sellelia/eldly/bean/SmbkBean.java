/*
 * Here data is a JSON array, so Gson builds a List of DataDTO with one entry per page, each
 * holding a name and an image URL.
 */
package com.sellelia.eldly.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of api/v1/chapterLists: data is the list of a chapter's pages.
 */
public class SmbkBean {

    @SerializedName("status")
    private Integer status;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the key is absent, and an empty array gives an empty list.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("name")
        private String name;
        @SerializedName("img_url")
        private String imgUrl;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
