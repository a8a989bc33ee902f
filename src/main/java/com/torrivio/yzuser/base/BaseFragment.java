/*
 * Gives fragments the same dispatcher, store and action wiring as BaseActivity, plus a loading
 * dialog, toasts and the empty-view helper. Visibility comes from two sources. onResume and
 * onPause fire onVisible and onHidden only when the user-visible hint is set. setUserVisibleHint
 * fires them only while the fragment is resumed, so a hint change made while paused is reported on
 * the next onResume instead.
 */
package com.torrivio.yzuser.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.Store;

/**
 * Base of the fragments: as BaseActivity, with onVisible/onHidden each time the fragment comes
 * into or goes out of view.
 */
public abstract class BaseFragment<A extends BaseRxAction, S extends Store> extends Fragment {
    protected S mStore;
    protected A mActions;
    private Dispatcher mDispatcher;
    private ProgressDialog mLoading;

    protected abstract S createStore(Dispatcher dispatcher);

    protected abstract A createAction(Dispatcher dispatcher);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDispatcher = new Dispatcher();
        mStore = createStore(mDispatcher);
        mActions = createAction(mDispatcher);
        mDispatcher.register(mStore);
        mDispatcher.register(this);
    }

    @Override
    public void onDestroy() {
        mDispatcher.unregister(this);
        mDispatcher.unregister(mStore);
        mActions.dispose();
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onHidden();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is resumed, the hint is only stored; onResume reads it later.
        if (isResumed()) {
            if (isVisibleToUser) {
                onVisible();
            } else {
                onHidden();
            }
        }
    }

    protected void onVisible() {
    }

    protected void onHidden() {
    }

    public void showLoading() {
        if (mLoading == null) {
            mLoading = new ProgressDialog(getActivity());
            mLoading.setMessage("加载中...");
        }
        // The dialog is built from getActivity(), so the first call needs the fragment to be
        // attached.
        mLoading.show();
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showNoDataView(Context context, View emptyView, boolean show, String msg) {
        // Reuses the package-private static helper in BaseActivity; the context argument is not
        // used.
        BaseActivity.showEmptyView(emptyView, show, msg);
    }
}
