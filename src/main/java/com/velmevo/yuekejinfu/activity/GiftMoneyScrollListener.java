package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velmevo.yuekejinfu.params.GiftMoneyParams;

/**
 * Keeps a strong reference to the activity for as long as the list holds this listener.
 */
class GiftMoneyScrollListener implements LRecyclerView.LScrollListener {
    GiftMoneyActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3063, 3064, 3065, 3066, 3067, 3068});
    }

    GiftMoneyScrollListener(GiftMoneyActivity activity) {
        this.activity = activity;
    }

    // Scrolling itself needs nothing here; only the bottom and a pull to refresh load pages.
    @Override
    public void onScrollUp() {
    }

    @Override
    public void onScrollDown() {
    }

    // More rows than shown: the next page; else the list has ended.
    @Override
    public void onBottom() {
        if (GiftMoneyActivity.getCurrentCounter(activity) < GiftMoneyActivity.getTotalCounter(activity)) {
            GiftMoneyActivity.setCurrentPage(activity, GiftMoneyActivity.getCurrentPage(activity) + 1);
            GiftMoneyActivity.getData(activity, new GiftMoneyParams());
        } else {
            GiftMoneyActivity.getRecyclerView(activity).setNoMore(true);
        }
    }

    @Override
    public void onScrolled(int distanceX, int distanceY) {
    }

    @Override
    public void onRefresh() {
        GiftMoneyActivity.setCurrentPage(activity, 1);
        GiftMoneyActivity.getData(activity, new GiftMoneyParams());
    }
}
