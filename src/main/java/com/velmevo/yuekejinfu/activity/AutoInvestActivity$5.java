/*
 * Makes the balance text tappable: each tap posts a new account request, and AutoInvestActivity$8
 * writes the new balance.
 */
package com.velmevo.yuekejinfu.activity;

import android.view.View;

import com.ali.fixHelper;

class AutoInvestActivity$5 implements View.OnClickListener{

    AutoInvestActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2816, 2817});
    }

    AutoInvestActivity$5(AutoInvestActivity outer) {
        this.activity = outer;
    }

    @Override
    // A tap on the balance asks for it again.
    public void onClick(View v) {
        AutoInvestActivity.getUserAccount(activity);
    }
}
