package com.velmevo.yuekejinfu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.fragment.InvestInfoFragment;

public class TabInvestInfoPagerAdapter extends FragmentPagerAdapter {

    private int PAGER_COUNT;
    private String[] titles;
    // The repay status each tab asks for (InvestInfoFragment.setRepayStatus).
    private String[] repayStatuses = {"All", "Normal", "Repaid"};

    static {
        fixHelper.fixfunc(new int[]{7697, 7698, 7699, 7700, 7701});
    }

    public TabInvestInfoPagerAdapter(FragmentManager fm) {
        super(fm);
        PAGER_COUNT = 3;
        titles = new String[]{"全部", "回款中", "已回款"};
    }

    @Override
    public Fragment getItem(int position) {
        InvestInfoFragment fragment = new InvestInfoFragment();
        fragment.setRepayStatus(repayStatuses[position]);
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }

    /**
     * Tab titles come from here; without this override PagerAdapter returns null for every page.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Replaces the default destroyItem, which only detaches the fragment from the FragmentManager:
     * here it is removed, so a page made again (a new adapter) loads afresh.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
    }
}
