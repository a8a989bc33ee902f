/*
 * Keeps one Retrofit ApiService per base URL, built with Gson conversion and RxJava2 call
 * adapters, and wraps a service in a dynamic proxy. The proxy calls the real service, then
 * inspects each reply: on 401 it blocks to log in again with the saved account, writes the new app
 * token into the first argument and repeats the same call once. applySchedulers moves a stream's
 * work to the io scheduler and its results to the main thread.
 */
package appframe.network.retrofit;

import android.text.TextUtils;

import appframe.network.request.RequestParams;
import appframe.network.response.MResponse;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.model.LoginInfoBean;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service for a base URL, and the proxy that logs in again with the saved
 * account when the server says that the token is no longer valid.
 */
public abstract class Api {
    /**
     * Cache keyed by base URL; it is only touched inside the synchronized getService, so
     * concurrent callers share one service per URL.
     */
    private final Map<String, ApiService> services = new HashMap<>();

    protected synchronized ApiService getService(String url) {
        ApiService service = services.get(url);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(url, service);
        }
        return service;
    }

    protected ApiService getProxy(final ApiService service) {
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                        // The cast requires each ApiService method to return an Observable; a
                        // method returning anything else fails here with a ClassCastException.
                        return ((Observable<MResponse<?>>) method.invoke(service, args))
                                .flatMap(new Function<MResponse<?>, ObservableSource<MResponse<?>>>() {
                                    @Override
                                    public ObservableSource<MResponse<?>> apply(MResponse<?> response) throws Exception {
                                        // A reply other than 401 passes through unchanged; on 401
                                        // syncLogin runs on the thread that emitted the reply, and
                                        // if it fails the 401 reply is passed on.
                                        if (response.responseCode != MResponse.TOKEN_INVALID || !syncLogin()) {
                                            return Observable.<MResponse<?>>just(response);
                                        }
                                        ((RequestParams<?>) args[0]).requestToken = MyApplication.getInstance().getToken();
                                        // The retry calls the real service, not the proxy, so a
                                        // second 401 is returned as is instead of starting another
                                        // login.
                                        return (Observable<MResponse<?>>) method.invoke(service, args);
                                    }
                                });
                    }
                });
    }

    /**
     * Logs in on the calling thread with the saved login_name and password.
     */
    private boolean syncLogin() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
        String name = prefs.getString("login_name", "");
        String password = prefs.getString("password", "");
        // Without a saved name or password there is nothing to log in with, so the caller passes
        // the 401 reply on.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            return false;
        }
        // blockingFirst waits on the current thread for the login reply; an error from that call
        // is thrown out of apply and ends the outer stream with onError.
        MResponse<LoginInfoBean> login = ApiWrapper.getInstance().syncLogin(name, password, "").blockingFirst();
        // Only a 200 reply carrying a non-empty token counts; the token is stored before the retry
        // reads it back through getToken.
        if (login.responseCode != MResponse.SUCCESS || TextUtils.isEmpty(login.responseToken)) {
            return false;
        }
        MyApplication.getInstance().setToken(login.responseToken);
        return true;
    }

    /**
     * subscribeOn runs the subscription and request on the io pool; observeOn delivers every event
     * on the Android main thread.
     */
    protected <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
