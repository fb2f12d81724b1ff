/*
 * TradePayActivity$5 posts this four seconds after a successful payment; it opens
 * PaySuccessActivity with the current trade detail as the tradeDetail extra.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;

import com.ali.fixHelper;

class TradePayActivity$5$1 implements Runnable {

    TradePayActivity$5 owner;

    static {
        fixHelper.fixfunc(new int[]{2394, 2395});
    }

    @Override
    public void run() {
        TradePayActivity activity = owner.activity;
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra("tradeDetail", TradePayActivity.getTradeDetaill(activity));
        activity.startActivity(intent);
        // finish removes the pay screen, so going back from the success screen does not return
        // here.
        activity.finish();
    }

    TradePayActivity$5$1(TradePayActivity$5 owner){
        this.owner = owner;
    }
}
