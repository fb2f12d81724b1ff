package com.velmevo.yuekejinfu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.fragment.AccountFragment;
import com.velmevo.yuekejinfu.fragment.HomeFragment;
import com.velmevo.yuekejinfu.fragment.InvestFragment;
import com.velmevo.yuekejinfu.fragment.MoreFragment;

/**首页viewpager
 */

public class MainFragmentPageAdapter extends FragmentPagerAdapter {
    private int PAGER_COUNT;

    static {
        fixHelper.fixfunc(new int[]{8060, 8061, 8062, 8063});
    }

    public MainFragmentPageAdapter(FragmentManager fm) {
        super(fm);
        PAGER_COUNT = 4;
    }

    // Positions follow MainActivity.HOME_PAGE to MORE_PAGE.
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new InvestFragment();
            case 2:
                return new AccountFragment();
            case 3:
                return new MoreFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }

    /**
     * Replaces FragmentPagerAdapter.destroyItem, which detaches the fragment rather than removing
     * it: super is not called, so the four tabs keep their views and data when swiped away.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
