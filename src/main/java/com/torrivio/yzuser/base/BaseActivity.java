/*
 * Gives screens a per-screen Dispatcher, a loading dialog, toasts, an empty-view helper and a
 * static list of activities to close together. onCreate builds the store and the actions through
 * the subclass factories and registers the store, then the screen. onDestroy undoes this in
 * reverse, disposes the action creator's requests and removes the screen from the shared list.
 * Subclasses must call super.onCreate before touching mStore or mActions, which are null until
 * then.
 */
package com.torrivio.yzuser.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens: makes the screen's store and action creator and joins them and the screen
 * on a dispatcher of its own before the screen's own onCreate code runs.
 */
public abstract class BaseActivity<A extends BaseRxAction, S extends Store> extends AppCompatActivity {
    /**
     * Static, so one list is shared by every screen of the process; each onDestroy removes its own
     * screen, so finished activities are not kept here.
     */
    private static final List<Activity> activityList = new ArrayList<>();

    protected S mStore;
    protected A mActions;
    private Dispatcher mDispatcher;
    private ProgressDialog mLoading;

    protected abstract S createStore(Dispatcher dispatcher);

    protected abstract A createAction(Dispatcher dispatcher);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDispatcher = new Dispatcher();
        mStore = createStore(mDispatcher);
        mActions = createAction(mDispatcher);
        // The store is registered before the screen, so a dispatched action reaches the store's
        // handler first. The change events it posts reach the screen within that same dispatch
        // call.
        mDispatcher.register(mStore);
        mDispatcher.register(this);
    }

    @Override
    protected void onDestroy() {
        mDispatcher.unregister(this);
        mDispatcher.unregister(mStore);
        // Clearing the disposables cancels pending requests, so their callbacks stop dispatching
        // to this destroyed screen.
        mActions.dispose();
        hideLoading();
        activityList.remove(this);
        super.onDestroy();
    }

    public void showLoading() {
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中...");
        }
        // The dialog is not shown on a finishing activity, but it is still created and kept for
        // reuse by later calls.
        if (!isFinishing()) {
            mLoading.show();
        }
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the first view and shows the second.
     */
    public void showVisibale(View gone, View visible) {
        gone.setVisibility(View.GONE);
        visible.setVisibility(View.VISIBLE);
    }

    public void showNoDataView(Context context, View emptyView, boolean show, String msg) {
        showEmptyView(emptyView, show, msg);
    }

    /**
     * Shows or hides a list's empty view; a message goes to the first TextView in it.
     */
    static void showEmptyView(View emptyView, boolean show, String msg) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && msg != null && !msg.isEmpty() && emptyView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) emptyView;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    ((TextView) group.getChildAt(i)).setText(msg);
                    break;
                }
            }
        }
    }

    /**
     * Keeps an activity that a later finishListActivitys() closes.
     */
    public void addList(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void finishListActivitys() {
        // Iterates over a copy so the list can change while activities finish; clear() then
        // empties whatever remains.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
