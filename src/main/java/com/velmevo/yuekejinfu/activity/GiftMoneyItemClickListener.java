package com.velmevo.yuekejinfu.activity;

import android.view.View;

import com.ali.fixHelper;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class GiftMoneyItemClickListener implements OnItemClickListener {
    GiftMoneyActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3039, 3040, 3041});
    }

    GiftMoneyItemClickListener(GiftMoneyActivity activity) {
        this.activity = activity;
    }

    /**
     * Short and long presses both arrive at this one listener, each with the tapped row's
     * position.
     */
    // A usable gift (status "0") is spent by investing.
    @Override
    public void onItemClick(View view, int position) {
        if ("0".equals(GiftMoneyActivity.getGiftMoneyAdater(activity).getDataList().get(position).getStatus())) {
            GiftMoneyActivity.toInvestList(activity);
        }
    }

    // A long press does nothing more than a tap would.
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
