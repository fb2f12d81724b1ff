package com.velmevo.yuekejinfu.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the activity for as long as a view holds it.
 */
class AutoInvestActivity$4 implements View.OnClickListener{

    AutoInvestActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2675, 2676});
    }

    AutoInvestActivity$4(AutoInvestActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View v) {
        AutoInvestActivity.onTimeSelect(activity, AutoInvestActivity.getTimeEndEditText(activity));
    }
}
