package com.dradatia.lite.model.bean.user;

/**
 * Base of the server envelopes: the "meta" part of a response, as Gson reads it.
 */
public class MetaData {
    private Object meta;

    public Object getMeta() {
        return meta;
    }
}
