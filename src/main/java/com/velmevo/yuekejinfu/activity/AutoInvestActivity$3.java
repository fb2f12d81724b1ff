/*
 * Opens the time selector for the start field of the validity period, so the picked time is
 * written there.
 */
package com.velmevo.yuekejinfu.activity;

import android.view.View;

import com.ali.fixHelper;

class AutoInvestActivity$3 implements View.OnClickListener{

    AutoInvestActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2646, 2647});
    }

    AutoInvestActivity$3(AutoInvestActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View v) {
        AutoInvestActivity.onTimeSelect(activity, AutoInvestActivity.getTimeStartEditText(activity));
    }
}
