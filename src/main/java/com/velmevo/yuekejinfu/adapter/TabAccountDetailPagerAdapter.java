package com.velmevo.yuekejinfu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.fragment.AccountDetailFragment;

/**账户明细view
 */

public class TabAccountDetailPagerAdapter extends FragmentPagerAdapter {

    private int PAGER_COUNT;
    private String[] titles;
    // The ledger entry type each tab asks for.
    private String[] types = {"ALL", "RECHARGE", "WITHDRAW", "INVEST", "REPAY"};

    static {
        fixHelper.fixfunc(new int[]{425, 426, 427, 428, 429});
    }

    public TabAccountDetailPagerAdapter(FragmentManager fm) {
        super(fm);
        PAGER_COUNT = 5;
        titles = new String[]{"全部", "充值", "提现", "投资", "回款"};
    }

    @Override
    public Fragment getItem(int position) {
        AccountDetailFragment fragment = new AccountDetailFragment();
        fragment.setType(types[position]);
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }

    /**
     * Supplies the tab titles; PagerAdapter's default returns null.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Overrides FragmentPagerAdapter.destroyItem, whose default detaches the fragment and keeps it
     * in the FragmentManager: here it is removed, so a page made again (a new adapter after a
     * refresh) loads afresh.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
    }
}
