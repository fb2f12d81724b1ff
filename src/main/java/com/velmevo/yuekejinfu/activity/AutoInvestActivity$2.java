/*
 * Shows or hides the validity-date row as the validity radio group changes.
 */
package com.velmevo.yuekejinfu.activity;

import android.widget.RadioGroup;

import android.view.View;

import com.ali.fixHelper;

class AutoInvestActivity$2 implements RadioGroup.OnCheckedChangeListener{

    AutoInvestActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2994, 2995});
    }

    AutoInvestActivity$2(AutoInvestActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 有效期: the date row shows only for "指定", not for "长期".
        if (checkedId == AutoInvestActivity.getTime1RadioButton(activity).getId()) {
            // For an id that matches neither button, e.g. -1 when the group is cleared, neither
            // branch runs and the row stays as it was.
            AutoInvestActivity.getValidTimeLineLineal(activity).setVisibility(View.GONE);
        } else if (checkedId == AutoInvestActivity.getTime2RadioButton(activity).getId()) {
            AutoInvestActivity.getValidTimeLineLineal(activity).setVisibility(View.VISIBLE);
        }
    }
}
