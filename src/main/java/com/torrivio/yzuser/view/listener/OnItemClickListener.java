package com.torrivio.yzuser.view.listener;

/**
 * Click on one item of a list, with its position and data.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
