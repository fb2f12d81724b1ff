/*
 * Shows or hides the month-range row of the auto-invest form as the deadline radio group changes.
 */
package com.velmevo.yuekejinfu.activity;

import android.widget.RadioGroup;

import android.view.View;

import com.ali.fixHelper;

class AutoInvestActivity$1 implements RadioGroup.OnCheckedChangeListener {

    AutoInvestActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3037, 3038});
    }

    AutoInvestActivity$1(AutoInvestActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 投资期限: the month row shows only for "指定".
        if (checkedId == AutoInvestActivity.getDeadlineEndRadioButton(activity).getId()) {
            // Ids are compared with the injected buttons, so a checked id that matches neither,
            // such as -1 when the group is cleared, changes nothing.
            AutoInvestActivity.getDeadLineLineal(activity).setVisibility(View.VISIBLE);
        } else if (checkedId == AutoInvestActivity.getDeadlineStartRadioButton(activity).getId()) {
            AutoInvestActivity.getDeadLineLineal(activity).setVisibility(View.GONE);
        }
    }
}
