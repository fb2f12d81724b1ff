package com.velmevo.yuekejinfu.activity;

import android.view.View;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.R;

/**
 * Holds the activity for as long as a view keeps this listener.
 */
class AutoInvestActivity$6 implements View.OnClickListener{

    AutoInvestActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2859, 2860});
    }

    AutoInvestActivity$6(AutoInvestActivity outer) {
        this.activity = outer;
    }

    @Override
    // The switch shows the saved state; a tap on it does what the on/off button does, and the state
    // it shows follows the server's answer.
    public void onClick(View v) {
        activity.findViewById(R.id.btn_auto_invest_select).performClick();
    }
}
