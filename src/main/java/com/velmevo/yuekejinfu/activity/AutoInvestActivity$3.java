package com.velmevo.yuekejinfu.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * The view that holds this listener also keeps the activity reachable.
 */
class AutoInvestActivity$3 implements View.OnClickListener{

    AutoInvestActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2646, 2647});
    }

    AutoInvestActivity$3(AutoInvestActivity outer) {
        this.this$0 = outer;
    }

    @Override
    public void onClick(View v) {
        AutoInvestActivity.onTimeSelect(this$0, AutoInvestActivity.getTimeStartEditText(this$0));
    }
}
