package com.velmevo.yuekejinfu.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound to one adapter instance, which it reaches through the adapter field.
 */
class GiftMoneyAdater$1 implements View.OnClickListener {

    GiftMoneyAdater adapter;

    static {
        fixHelper.fixfunc(new int[]{4961, 4962});
    }

    @Override
    public native void onClick(View v);


    GiftMoneyAdater$1(GiftMoneyAdater adapter){
        this.adapter = adapter;
    }
}
