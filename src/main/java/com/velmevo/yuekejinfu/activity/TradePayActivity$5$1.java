package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;

/**
 * Tied to one TradePayActivity$5 instance; it reaches the activity only through owner.activity.
 */
class TradePayActivity$5$1 implements Runnable {

    TradePayActivity$5 owner;

    static {
        fixHelper.fixfunc(new int[]{2394, 2395});
    }

    @Override
    public native void run();

    TradePayActivity$5$1(TradePayActivity$5 owner){
        this.owner = owner;
    }
}
