package com.velmevo.yuekejinfu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ali.fixHelper;

public class TabInvestInfoPagerAdapter extends FragmentPagerAdapter {

    private int PAGER_COUNT;
    private String[] titles;

    static {
        fixHelper.fixfunc(new int[]{7697, 7698, 7699, 7700, 7701});
    }

    public TabInvestInfoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public native Fragment getItem(int position);

    @Override
    public native int getCount();

    /**
     * Tab titles come from here; without this override PagerAdapter returns null for every page.
     */
    @Override
    public native CharSequence getPageTitle(int position);

    /**
     * Replaces the default destroyItem, which only detaches the fragment from the FragmentManager.
     */
    @Override
    public native void destroyItem(ViewGroup container, int position, Object object);
}
