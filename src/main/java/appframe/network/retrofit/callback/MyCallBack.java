package appframe.network.retrofit.callback;

import appframe.network.response.MResponse;

import com.torrivio.yzuser.app.MyApplication;

import io.reactivex.observers.DisposableObserver;

/**
 * Unwraps the server's envelope: onSuccess with responseData, or onFailure with the server's code
 * and message (code 0 where no server reply could be read), then onFinish. A token in the envelope
 * (given at login, emptied at logout) becomes the app's token.
 */
public abstract class MyCallBack<T> extends DisposableObserver<MResponse<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String msg);

    public abstract void onFinish();

    @Override
    public void onNext(MResponse<T> response) {
        if (response.responseToken != null) {
            MyApplication.getInstance().setToken(response.responseToken);
        }
        if (response.responseCode == MResponse.SUCCESS) {
            onSuccess(response.responseData);
        } else {
            onFailure(response.responseCode, response.responseMessage);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(0, "网络异常，请稍后重试");
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
