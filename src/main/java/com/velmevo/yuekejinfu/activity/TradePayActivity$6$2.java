package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;

/**
 * Runnable tied to one TradePayActivity$6; it reaches the activity and smsType through owner.
 * Runs when the code could not be sent: paying waits for a new code.
 */
class TradePayActivity$6$2 implements Runnable {

    TradePayActivity$6 owner;

    static {
        fixHelper.fixfunc(new int[]{8700, 8701});
    }

    @Override
    public void run() {
        TradePayActivity.getDialog(owner.activity).dismiss();
        TradePayActivity.setFlag(owner.activity, false);
    }

    TradePayActivity$6$2(TradePayActivity$6 owner){
        this.owner = owner;
    }
}
