package com.velmevo.yuekejinfu.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds the activity for as long as a view keeps this listener.
 */
class AutoInvestActivity$6 implements View.OnClickListener{

    AutoInvestActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2859, 2860});
    }

    AutoInvestActivity$6(AutoInvestActivity outer) {
        this.this$0 = outer;
    }

    @Override
    public native void onClick(View v);
}
