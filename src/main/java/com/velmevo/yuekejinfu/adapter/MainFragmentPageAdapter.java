package com.velmevo.yuekejinfu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ali.fixHelper;

/**首页viewpager
 */

public class MainFragmentPageAdapter extends FragmentPagerAdapter {
    private int PAGER_COUNT;

    static {
        fixHelper.fixfunc(new int[]{8060, 8061, 8062, 8063});
    }

    public MainFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public native Fragment getItem(int position);

    @Override
    public native int getCount();

    /**
     * Replaces FragmentPagerAdapter.destroyItem, which detaches the fragment rather than removing
     * it, unless the native body calls super.
     */
    @Override
    public native void destroyItem(ViewGroup container, int position, Object object);
}
