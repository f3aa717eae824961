/*
 * Generic reply envelope that carries a payload of type T with an int status code and a message,
 * and inherits a meta value from MetaData. It only stores values: there is no validation, so unset
 * fields stay null or 0.
 */
package com.dradatia.lite.model.bean;

import com.dradatia.lite.model.bean.user.MetaData;

public class ResponseBody<T> extends MetaData {

    private T data;
    private int status_code;
    private String message;


    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    @Override
    public String toString() {
        // The text includes the inherited meta through getMeta(), so a MetaData subclass change
        // also changes this output.
        return "ResponseBody{" +
                "data=" + data +
                ", status_code=" + status_code +
                ", message='" + message + '\'' +
                ", meta='" + getMeta() + '\'' +
                '}';
    }
}
