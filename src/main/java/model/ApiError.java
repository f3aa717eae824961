package model;

import com.lzy.okgo.model.Response;

/**
 * The outcome of one call as AbstractCallback hands it on: the converted body on success, the
 * throwable that ended the call on error.
 */
public class ApiError {
    private final Object body;
    private final Throwable exception;

    public ApiError(Response<?> response) {
        this.body = response.body();
        this.exception = response.getException();
    }

    public Object getBody() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
