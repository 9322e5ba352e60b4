package com.sellelia.eldly.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of api/v1/cognitionLists: the stored screening results of one type.
 */
public class RecordListBean {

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
        @SerializedName("lists")
        private List<ListsDTO> lists;

        public List<ListsDTO> getLists() {
            return lists;
        }

        /** A scored, dated result: the same record as an assessment's list row. */
        public static class ListsDTO extends PgListBean.DataDTO.ListDTO {
        }
    }
}
