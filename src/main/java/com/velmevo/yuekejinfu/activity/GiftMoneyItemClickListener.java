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
    @Override
    public native void onItemClick(View view, int position);

    @Override
    public native void onItemLongClick(View view, int position);
}
