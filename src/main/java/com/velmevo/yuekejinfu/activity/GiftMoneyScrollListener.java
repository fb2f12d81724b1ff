package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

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

    @Override
    public native void onScrollUp();

    @Override
    public native void onScrollDown();

    @Override
    public native void onBottom();

    @Override
    public native void onScrolled(int distanceX, int distanceY);

    @Override
    public native void onRefresh();
}
