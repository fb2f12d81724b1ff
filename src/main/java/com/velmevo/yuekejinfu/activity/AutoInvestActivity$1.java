package com.velmevo.yuekejinfu.activity;

import android.widget.RadioGroup;

import com.ali.fixHelper;

/**
 * checkedId is the id of the newly checked button, or -1 when the group's selection is cleared.
 */
class AutoInvestActivity$1 implements RadioGroup.OnCheckedChangeListener {

    AutoInvestActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{3037, 3038});
    }

    AutoInvestActivity$1(AutoInvestActivity outer) {
        this.this$0 = outer;
    }

    @Override
    public native void onCheckedChanged(RadioGroup group, int checkedId);
}
