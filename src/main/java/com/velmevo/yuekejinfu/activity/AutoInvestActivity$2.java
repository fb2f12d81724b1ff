package com.velmevo.yuekejinfu.activity;

import android.widget.RadioGroup;

import com.ali.fixHelper;

/**
 * A separate checked-change handler. checkedId is -1 when the group is cleared.
 */
class AutoInvestActivity$2 implements RadioGroup.OnCheckedChangeListener{

    AutoInvestActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2994, 2995});
    }

    AutoInvestActivity$2(AutoInvestActivity outer) {
        this.this$0 = outer;
    }

    @Override
    public native void onCheckedChanged(RadioGroup group, int checkedId);
}
