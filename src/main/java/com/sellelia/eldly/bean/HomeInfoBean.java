/*
 * Gson fills this tree from the JSON reply: status, msg and data at the top, and under data a
 * brain string, a toy object and a list of courses. Only data has a getter at the top, so callers
 * cannot read status or msg. A key missing from the JSON leaves its field at the Java default:
 * null for objects, strings and lists, and 0 for ints.
 */
package com.sellelia.eldly.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of api/v1/home: the bound ring code (brain), the bound toy and the course list.
 */
public class HomeInfoBean {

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
        @SerializedName("brain")
        private String brain;
        @SerializedName("toy")
        private ToyDTO toy;
        /**
         * Null, not empty, when the reply has no course key, so check it before iterating.
         */
        @SerializedName("course")
        private List<CourseDTO> course;

        public String getBrain() {
            return brain;
        }

        public ToyDTO getToy() {
            return toy;
        }

        public List<CourseDTO> getCourse() {
            return course;
        }

        public static class ToyDTO {
            @SerializedName("sn")
            private String sn;
            @SerializedName("uuid")
            private String uuid;

            public String getSn() {
                return sn;
            }

            public String getUuid() {
                return uuid;
            }
        }

        /**
         * Each course's int fields read 0 when their key is absent.
         */
        public static class CourseDTO {
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("img_url")
            private String imgUrl;
            /** Number of sections in the course. */
            @SerializedName("num")
            private int num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
