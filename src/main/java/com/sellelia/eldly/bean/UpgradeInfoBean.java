/*
 * Gson maps the firmware reply into status, msg and a data object, and FireRingOperator keeps the
 * last such data in its static upgradeInfoDTO.
 */
package com.sellelia.eldly.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/v1/firmware: is_upgrade 1 when newer ring firmware exists at url; status 1 when
 * the upgrade is forced.
 */
public class UpgradeInfoBean {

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
         * The field and its getter keep the JSON key's underscore, and an absent key reads as 0,
         * the same as no upgrade.
         */
        @SerializedName("is_upgrade")
        private int is_upgrade;
        /**
         * The forced flag, separate from the outer reply status though both use the key status.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("version")
        private String version;
        @SerializedName("content")
        private String content;
        /**
         * FireRingOperator.firmwareFile names the saved package after this url's last path
         * segment.
         */
        @SerializedName("url")
        private String url;

        public int getIs_upgrade() {
            return is_upgrade;
        }

        public int getStatus() {
            return status;
        }

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
