/*
 * Gson maps the version reply into status, msg and a data object that describes the newest app
 * build, and only data has a getter.
 */
package com.sellelia.eldly.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/v1/version: upgrade 1 when a newer app exists; status 1 when it is forced.
 */
public class UpdateBean {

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
         * An absent key reads as 0, which is the same as no newer app.
         */
        @SerializedName("upgrade")
        private int upgrade;
        /**
         * The forced flag. It is a separate field from the outer reply status, though both use the
         * key status at different depths.
         */
        @SerializedName("status")
        private int status;
        /**
         * The size is kept as the string sent, not as a number.
         */
        @SerializedName("size")
        private String size;
        @SerializedName("remarks")
        private String remarks;
        @SerializedName("version")
        private String version;
        @SerializedName("link")
        private String link;

        public int getUpgrade() {
            return upgrade;
        }

        public int getStatus() {
            return status;
        }

        public String getSize() {
            return size;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getVersion() {
            return version;
        }

        public String getLink() {
            return link;
        }
    }
}
