package com.torrivio.yzuser.base;

import appframe.network.response.MResponse;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.dispatcher.Dispatcher;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

/**
 * Base of the action creators: runs requests for its screen and dispatches their results.
 */
public abstract class BaseRxAction {
    protected Dispatcher mDispatcher;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BaseRxAction(Dispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    protected <T> void addSubscription(Observable<MResponse<T>> observable, MyCallBack<T> callBack) {
        mDisposables.add(observable.subscribeWith(callBack));
    }

    /**
     * Runs first, hands its whole response to next, and gives only the last result to the callback;
     * a failed first response goes to the callback as it is (its code and message).
     */
    @SuppressWarnings("unchecked")
    protected <A, B> void addSubscriptionChain(Observable<MResponse<A>> first,
                                               Function<MResponse<A>, Observable<MResponse<B>>> next, MyCallBack<B> callBack) {
        mDisposables.add(first.concatMap(response -> response.responseCode == MResponse.SUCCESS
                ? next.apply(response) : Observable.just((MResponse<B>) (MResponse<?>) response)).subscribeWith(callBack));
    }

    public void dispose() {
        mDisposables.clear();
    }
}
