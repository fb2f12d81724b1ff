package com.velmevo.yuekejinfu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;

/**
 * Unlike the other pager adapters here, it keeps FragmentPagerAdapter's default destroyItem, which
 * detaches fragments instead of removing them.
 */
public class TabRepayPlanPagerAdpter extends FragmentPagerAdapter {

    private int PAGER_COUNT;
    private String[] titles;

    static {
        fixHelper.fixfunc(new int[]{1999, 2000, 2001, 2002});
    }

    public TabRepayPlanPagerAdpter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public native Fragment getItem(int position);

    @Override
    public native int getCount();

    @Override
    public native CharSequence getPageTitle(int position);

}
