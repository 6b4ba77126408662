/*
 * Generic JSON envelope of an API reply: the error code, message and server time sit beside a data
 * payload of type T.
 */
package com.pelrotia.zhiqiu.common.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * 接口响应数据: the JSON envelope {ec, em, data, timesec} of every API reply.
 */
public class ResponseData<T> {

    //错误码，0 为成功
    @SerializedName(value = "ec", alternate = {"errorCode", "code"})
    private int errorCode;

    //错误信息
    @SerializedName(value = "em", alternate = {"errorMsg", "msg", "message"})
    private String errorMsg;

    //服务器时间
    @SerializedName(value = "timesec", alternate = {"timestamp", "time"})
    private long timestamp;

    //数据
    @SerializedName("data")
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Null when the reply has no data or it is JSON null, even when isSuccess is true.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Success means only errorCode 0; since the field is an int, a reply with none of ec,
     * errorCode or code leaves it at 0 and so counts as success.
     */
    public boolean isSuccess() {
        return errorCode == 0;
    }
}
