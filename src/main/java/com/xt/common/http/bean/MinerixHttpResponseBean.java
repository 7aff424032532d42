/*
 * Holds the common envelope of a server JSON response, mapped by Gson from field names. It carries
 * status fields, an error code, a message of varying type and a data payload kept as a raw
 * JsonElement, so callers parse arrays or objects themselves; the accessors only read and write
 * the public fields.
 */
package com.xt.common.http.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class MinerixHttpResponseBean {
    public String type;
    public String status;
    // 错误码
    public String errcode;
    /**
     * Typed as Object so any JSON value is accepted; callers must check the runtime type before
     * using it.
     */
    public Object msg;// 信息,类型不固定
    /**
     * Callers decide how to read it, for example as an array via isJsonArray or as an object via
     * getAsJsonObject.
     */
    public JsonElement data;// 数据体可能为数组,也有JsonObject,因此无法用具体的JavaBean解析
    /**
     * The JSON key is "return", a Java keyword, so the field has another name and this annotation
     * maps it.
     */
    @SerializedName("return")
    public String returnData;
    public String msgcode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    @Override
    public String toString() {
        return "MinerixHttpResponseBean{" +
                "type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", errcode='" + errcode + '\'' +
                ", msg=" + msg +
                ", data=" + data +
                ", returnData='" + returnData + '\'' +
                ", msgcode='" + msgcode + '\'' +
                '}';
    }
}
