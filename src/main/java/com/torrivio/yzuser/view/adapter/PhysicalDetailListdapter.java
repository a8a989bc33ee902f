package com.torrivio.yzuser.view.adapter;

import android.widget.BaseAdapter;

/**
 * 套餐详情 list adapter. PhysicalAppointDetailActivity only declares a field of this type and never
 * builds one, so the class has no rows yet.
 */
public abstract class PhysicalDetailListdapter extends BaseAdapter {
}
