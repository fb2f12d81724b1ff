package com.velmevo.yuekejinfu.activity;

import android.view.View;

import com.ali.fixHelper;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;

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

    // The footer: ignored while a page loads, else the list is loaded again from page 1.
    @Override
    public void onClick(View view) {
        if (RecyclerViewStateUtils.getFooterViewState(GiftMoneyActivity.getRecyclerView(activity)) != LoadingFooter.State.Loading) {
            GiftMoneyActivity.getRecyclerView(activity).refresh();
        }
    }
}
