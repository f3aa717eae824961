/*
 * Reply envelope like ResponseBody but with three independent type parameters: T for the main
 * data, V for topics and W for users, plus status code and message, with meta inherited from
 * MetaData. Each field is set and read on its own, with nothing tying them together.
 */
package com.dradatia.lite.model.bean;

import com.dradatia.lite.model.bean.user.MetaData;

public class SearchResponseBody<T,V,W> extends MetaData {

    private T data;
    private int status_code;
    private String message;
    /**
     * Typed by V separately from data, so topics can use a different element type than the main
     * payload.
     */
    private V topics;
    /**
     * Typed by W, independent of both T and V.
     */
    private W users;


    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus_code() {
        return status_code;
    }

    public V getTopics() {
        return topics;
    }

    public W getUsers() {
        return users;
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

    public void setTopics(V topics) {
        this.topics = topics;
    }

    public void setUsers(W users) {
        this.users = users;
    }

    @Override
    public String toString() {
        // Only data, status code and message appear here; topics, users and meta are not printed,
        // so they will not show in logs built from this string.
        return "ResponseBody{" +
                "data=" + data +
                ", status_code=" + status_code +
                ", message='" + message +
                '}';
    }
}
