// Stand-in for OkGo's Callback: only what this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** convertResponse runs on a worker thread; onSuccess and onError on the main thread. */
public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    default void onSuccess(Response<T> response) {
    }

    default void onError(Response<T> response) {
    }
}
