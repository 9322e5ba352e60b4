/*
 * Models a JSON reply as Gson maps it: a status code, a message and a data object. The data object
 * holds days, an integer list under line_chart, and a list of entries, each with score,
 * assess_content, statement and created_at. The outer class is only Gson-mapped, but DataDTO and
 * its nested ListDTO also implement Parcelable, so the data part can be written to a Parcel and
 * rebuilt. Writing and reading walk the fields in one fixed order, and DataDTO hands each list
 * entry to ListDTO's own parcel code.
 */
package com.sellelia.eldly.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PgListBean {

    /**
     * A reply that lacks any of these keys leaves that field null.
     */
    @SerializedName("status")
    private Integer status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Parcelable {

        @SerializedName("days")
        private Integer days;
        @SerializedName("line_chart")
        private List<Integer> lineChart;
        @SerializedName("list")
        private List<ListDTO> list;

        public Integer getDays() {
            return days;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public List<Integer> getLineChart() {
            return lineChart;
        }

        public void setLineChart(List<Integer> lineChart) {
            this.lineChart = lineChart;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match readFromParcel and the Parcel constructor exactly: days,
            // lineChart, then list. writeValue accepts a null days, and it reads back as null.
            dest.writeValue(this.days);
            // writeList writes a length of -1 for a null list, which readList treats as empty. A
            // null list therefore comes back as an empty ArrayList rather than null.
            dest.writeList(this.lineChart);
            // Each ListDTO goes through writeValue as a Parcelable tagged with its class name, so
            // reading needs a class loader that can find ListDTO and its CREATOR.
            dest.writeList(this.list);
        }

        /**
         * Refills an existing instance in place, replacing both lists with fresh ArrayLists. It
         * repeats the Parcel constructor's steps, so a change to the field order must be made
         * here, in the constructor and in writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.days = (Integer) source.readValue(Integer.class.getClassLoader());
            this.lineChart = new ArrayList<Integer>();
            // The Integer class loader is the boot loader, which is enough for Integer elements
            // but not for app classes; the list below uses ListDTO's loader for that reason.
            source.readList(this.lineChart, Integer.class.getClassLoader());
            this.list = new ArrayList<ListDTO>();
            source.readList(this.list, ListDTO.class.getClassLoader());
        }

        public DataDTO() {
        }

        protected DataDTO(Parcel in) {
            this.days = (Integer) in.readValue(Integer.class.getClassLoader());
            this.lineChart = new ArrayList<Integer>();
            in.readList(this.lineChart, Integer.class.getClassLoader());
            this.list = new ArrayList<ListDTO>();
            in.readList(this.list, ListDTO.class.getClassLoader());
        }

        /**
         * Android looks up this field by name when unparceling, so it must stay public static
         * final and be named CREATOR.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel source) {
                return new DataDTO(source);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public static class ListDTO implements Parcelable {

            @SerializedName("score")
            private Integer score;
            @SerializedName("assess_content")
            private String assessContent;
            @SerializedName("statement")
            private String statement;
            @SerializedName("created_at")
            private String createdAt;

            public Integer getScore() {
                return score;
            }

            public void setScore(Integer score) {
                this.score = score;
            }

            public String getAssessContent() {
                return assessContent;
            }

            public void setAssessContent(String assessContent) {
                this.assessContent = assessContent;
            }

            public String getStatement() {
                return statement;
            }

            public void setStatement(String statement) {
                this.statement = statement;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Fields go out as score, assessContent, statement, createdAt, and both the
                // constructor and readFromParcel read them back in that order. writeString and
                // readString keep a null string as null.
                dest.writeValue(this.score);
                dest.writeString(this.assessContent);
                dest.writeString(this.statement);
                dest.writeString(this.createdAt);
            }

            public void readFromParcel(Parcel source) {
                this.score = (Integer) source.readValue(Integer.class.getClassLoader());
                this.assessContent = source.readString();
                this.statement = source.readString();
                this.createdAt = source.readString();
            }

            public ListDTO() {
            }

            protected ListDTO(Parcel in) {
                this.score = (Integer) in.readValue(Integer.class.getClassLoader());
                this.assessContent = in.readString();
                this.statement = in.readString();
                this.createdAt = in.readString();
            }

            public static final Parcelable.Creator<ListDTO> CREATOR = new Parcelable.Creator<ListDTO>() {
                @Override
                public ListDTO createFromParcel(Parcel source) {
                    return new ListDTO(source);
                }

                @Override
                public ListDTO[] newArray(int size) {
                    return new ListDTO[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
