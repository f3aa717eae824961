package callback;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import model.ApiError;

/**
 * OkGo callback whose outcome reaches subclasses as an ApiError: onSuccess(ApiError) with the
 * converted body, onError(ApiError) with the failure. Both run on the main thread.
 */
public abstract class AbstractCallback<T> implements Callback<T> {

    @Override
    public void onSuccess(Response<T> response) {
        onSuccess(new ApiError(response));
    }

    @Override
    public void onError(Response<T> response) {
        onError(new ApiError(response));
    }

    public void onSuccess(ApiError apiError) {
    }

    public void onError(ApiError error) {
    }
}
