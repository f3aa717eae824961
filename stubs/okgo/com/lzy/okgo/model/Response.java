// Stand-in for OkGo's Response: only what this app calls.
package com.lzy.okgo.model;

/** The converted body of a call, or the throwable that ended it. */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
