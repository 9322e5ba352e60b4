package com.sellelia.eldly.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/v1/addAssess: the scored assessment, shaped like a row of PgListBean's list.
 */
public class ScoreBean {

    @SerializedName("status")
    private Integer status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private PgListBean.DataDTO.ListDTO data;

    public PgListBean.DataDTO.ListDTO getData() {
        return data;
    }
}
