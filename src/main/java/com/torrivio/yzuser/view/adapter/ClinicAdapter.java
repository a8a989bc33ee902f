/*
 * Serves a fixed list of fragments to a ViewPager: page n is list.get(n) and the page count is the
 * list size, so requested positions must stay between 0 and size minus one.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of AppointmentSelectDoctorActivity, one fragment each, in list order.
 */
public class ClinicAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> list;

    public ClinicAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
