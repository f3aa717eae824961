package com.dradatia.lite.dao;

import database.BoxStoreHolder;
import io.objectbox.BoxStore;

/**
 * The store holder under the name some callers import; the store is opened by
 * {@link BoxStoreHolder#init}, which also sets {@link #boxStore}.
 */
public final class DaoHolder {
    public static final DaoHolder instance = new DaoHolder();

    public static BoxStore boxStore;

    public static BoxStore store() {
        return BoxStoreHolder.INSTANCE.get();
    }

    public BoxStore boxStore() {
        return BoxStoreHolder.INSTANCE.get();
    }
}
