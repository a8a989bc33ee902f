package com.torrivio.yzuser.view.adapter;

import android.widget.BaseAdapter;

/**
 * 体检套餐 list adapter. PhysicalAppointListActivity only declares a field of this type and never
 * builds one, so the class has no rows yet.
 */
public abstract class AppointAdapter extends BaseAdapter {
}
