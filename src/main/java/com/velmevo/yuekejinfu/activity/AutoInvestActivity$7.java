/*
 * Fills the auto-invest form with the rule the server keeps. It closes the loading dialog, stores
 * the on/off state on the activity and sets the switch, amounts, radio choices, spinners, times
 * and reserved amount. On error it closes the dialog before the base handler runs.
 */
package com.velmevo.yuekejinfu.activity;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.AutoInvest;

class AutoInvestActivity$7 extends ApiCallbackListener<ApiResponse<AutoInvest>>{

    AutoInvestActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2490, 2491, 2492, 2493});
    }

    AutoInvestActivity$7(AutoInvestActivity outer) {
        this.activity = outer;
    }

    // The saved rule is shown; "Type" "1" checks the second ("指定") radio of its group.
    public void onSuccess(ApiResponse<AutoInvest> response) {
        AutoInvestActivity.getDialog(activity).dismiss();
        validate(response);
        AutoInvest rule = response.getResult();
        AutoInvestActivity.setAutoInvest(activity, rule.getIsAutoInvest());
        AutoInvestActivity.getSmoothSwitch(activity).setChecked("1".equals(rule.getIsAutoInvest()));
        AutoInvestActivity.getMinAmountEditText(activity).setText(rule.getMinAmount());
        AutoInvestActivity.getMaxAmountEditText(activity).setText(rule.getMaxAmount());
        ("1".equals(rule.getRateType()) ? AutoInvestActivity.getRateRangeEndRadioButton(activity) : AutoInvestActivity.getRateRangeStartRadioButton(activity)).setChecked(true);
        select(AutoInvestActivity.getRateRangeSpinner(activity), rule.getRateRange());
        ("1".equals(rule.getDeadlineType()) ? AutoInvestActivity.getDeadlineEndRadioButton(activity) : AutoInvestActivity.getDeadlineStartRadioButton(activity)).setChecked(true);
        // The deadline radio checked just above fires the group's listener, so the month row is
        // already shown or hidden to match the rule when these spinners are set.
        select(AutoInvestActivity.getStartMonthSpinner(activity), rule.getStartMonth());
        select(AutoInvestActivity.getEndMonthSpinner(activity), rule.getEndMonth());
        ("1".equals(rule.getTimeType()) ? AutoInvestActivity.getTime2RadioButton(activity) : AutoInvestActivity.getTime1RadioButton(activity)).setChecked(true);
        // Likewise the validity radio above sets the date row's visibility; the times are written
        // even when that row stays hidden.
        AutoInvestActivity.getTimeStartEditText(activity).setText(rule.getStartTime());
        AutoInvestActivity.getTimeEndEditText(activity).setText(rule.getEndTime());
        AutoInvestActivity.getKeepAmountEditText(activity).setText(rule.getReservedAmount());
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Closing first keeps the dialog from staying up when the request fails.
        AutoInvestActivity.getDialog(activity).dismiss();
        super.onError(ex, isOnCallback);
    }

    // A value not offered (none saved yet) leaves the spinner as it is.
    @SuppressWarnings("unchecked")
    private static void select(Spinner spinner, String value) {
        // getPosition compares by equals, so the value must match the offered text exactly; e.g.
        // "8%-10%" gives 1, while "9%" or null gives -1.
        int position = ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(value);
        if (position >= 0) {
            spinner.setSelection(position);
        }
    }
}
