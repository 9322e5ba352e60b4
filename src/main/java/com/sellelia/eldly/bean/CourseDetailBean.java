/*
 * Gson maps the JSON answer onto these classes by their SerializedName keys: a status, a message
 * and a data object. The data object holds the course's name, title, cover image and list of music
 * sections. Only getters are exposed, so the objects are filled by deserialization alone.
 */
package com.sellelia.eldly.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of api/v1/details: one relaxation course and its sections (music tracks).
 */
public class CourseDetailBean {

    /**
     * Only status and msg are read by Gson here; neither has a getter.
     */
    @SerializedName("status")
    private Integer status;
    @SerializedName("msg")
    private String msg;
    /**
     * Gson leaves this null when the answer has no data key.
     */
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        @SerializedName("show_img")
        private String showImg;
        /**
         * Null when the key is absent, so callers check before iterating.
         */
        @SerializedName("music_list")
        private List<MusicListDTO> musicList;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getShowImg() {
            return showImg;
        }

        public List<MusicListDTO> getMusicList() {
            return musicList;
        }

        /**
         * One playable section: its id, name, length, background image and audio url.
         */
        public static class MusicListDTO {
            /** Section id, sent back as section_id with the training. */
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            /** Track length in seconds. */
            @SerializedName("time")
            private Integer time;
            /**
             * Image url shown behind the section while it plays.
             */
            @SerializedName("background_pic")
            private String backgroundPic;
            @SerializedName("music_url")
            private String musicUrl;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Integer getTime() {
                return time;
            }

            public String getBackgroundPic() {
                return backgroundPic;
            }

            public String getMusicUrl() {
                return musicUrl;
            }
        }
    }
}
