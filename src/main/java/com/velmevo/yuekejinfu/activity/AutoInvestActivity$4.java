package com.velmevo.yuekejinfu.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the activity in this$0 for as long as a view holds it.
 */
class AutoInvestActivity$4 implements View.OnClickListener{

    AutoInvestActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2675, 2676});
    }

    AutoInvestActivity$4(AutoInvestActivity outer) {
        this.this$0 = outer;
    }

    @Override
    public void onClick(View v) {
        AutoInvestActivity.onTimeSelect(this$0, AutoInvestActivity.getTimeEndEditText(this$0));
    }
}
