package com.velmevo.yuekejinfu.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * The activity keeps one shared instance in mFooterClick, created together with the activity.
 */
class GiftMoneyClickListener implements View.OnClickListener {
    GiftMoneyActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3354, 3355});
    }

    GiftMoneyClickListener(GiftMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(View view);
}
