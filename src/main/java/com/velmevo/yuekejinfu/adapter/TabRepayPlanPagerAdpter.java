/*
 * Pages the repayment plan screen into three tabs. Each tab is a new RepayPlanFragment given the
 * status at the same index as its title: All, Normal or Repaid. destroyItem is not overridden, so
 * FragmentPagerAdapter's default detaching applies.
 */
package com.velmevo.yuekejinfu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.fragment.RepayPlanFragment;

public class TabRepayPlanPagerAdpter extends FragmentPagerAdapter {

    private int PAGER_COUNT;
    private String[] titles;
    // The plan status each tab asks for (RepayPlanFragment.setStatus).
    private String[] statuses = {"All", "Normal", "Repaid"};

    static {
        fixHelper.fixfunc(new int[]{1999, 2000, 2001, 2002});
    }

    public TabRepayPlanPagerAdpter(FragmentManager fm) {
        super(fm);
        PAGER_COUNT = 3;
        titles = new String[]{"全部", "待回款", "已回款"};
    }

    @Override
    public Fragment getItem(int position) {
        RepayPlanFragment fragment = new RepayPlanFragment();
        // titles and statuses must each hold PAGER_COUNT entries, since position indexes both.
        fragment.setStatus(statuses[position]);
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
