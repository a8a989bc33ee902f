package com.torrivio.yzuser.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters that keep the caller's list by reference: the caller changes the list
 * and calls notifyDataSetChanged. Subclasses build rows in createView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected List<T> mDataList;

    public MyBaseAdapter(List<T> list) {
        this.mDataList = list;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    public abstract View createView(int position, View convertView, ViewGroup parent);
}
