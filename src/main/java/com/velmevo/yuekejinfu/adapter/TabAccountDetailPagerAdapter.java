package com.velmevo.yuekejinfu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ali.fixHelper;

/**账户明细view
 */

public class TabAccountDetailPagerAdapter extends FragmentPagerAdapter {

    private int PAGER_COUNT;
    private String[] titles;

    static {
        fixHelper.fixfunc(new int[]{425, 426, 427, 428, 429});
    }

    public TabAccountDetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public native Fragment getItem(int position);

    @Override
    public native int getCount();

    /**
     * Supplies the tab titles; PagerAdapter's default returns null.
     */
    @Override
    public native CharSequence getPageTitle(int position);

    /**
     * Overrides FragmentPagerAdapter.destroyItem, whose default detaches the fragment and keeps it
     * in the FragmentManager.
     */
    @Override
    public native void destroyItem(ViewGroup container, int position, Object object);
}
