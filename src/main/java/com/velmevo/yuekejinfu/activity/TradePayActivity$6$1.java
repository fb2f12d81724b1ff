package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.utils.CountDownButtonHelper;

/**
 * Finish listener for CountDownButtonHelper. It reaches the activity and smsType only through
 * owner.
 */
class TradePayActivity$6$1 implements CountDownButtonHelper.OnFinishListener {

    TradePayActivity$6 owner;

    static {
        fixHelper.fixfunc(new int[]{8585, 8586});
    }

    @Override
    public void finish() {
        // the countdown is over: a new code may be asked for
        TradePayActivity.getSmsCodeButton(owner.activity).setText("重新获取");
    }

    TradePayActivity$6$1(TradePayActivity$6 owner){
        this.owner = owner;
    }
}
