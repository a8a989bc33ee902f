/*
 * Inflates a fixed error layout and gives BaseFragment a PayStore and a PayActionsCreator built on
 * the same dispatcher. The fragment starts no request and has no store event handler, so the
 * screen shows only what the layout defines.
 */
package com.torrivio.yzuser.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.PayStore;

public class PhysicalErrFragment extends BaseFragment<PayActionsCreator, PayStore> {

    /**
     * The factory takes no arguments, so the new fragment carries no data from its caller.
     */
    public static PhysicalErrFragment newInstance() {
        return new PhysicalErrFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ph_error,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        // The store and the actions creator receive the same dispatcher instance.
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }
}
