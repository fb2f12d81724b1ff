package com.velmevo.yuekejinfu.activity;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.AutoInvest;

/**
 * Handles the AutoInvest settings reply. It overrides onError, so a failed request is handled here
 * too.
 */
class AutoInvestActivity$7 extends ApiCallbackListener<ApiResponse<AutoInvest>>{

    AutoInvestActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2490, 2491, 2492, 2493});
    }

    AutoInvestActivity$7(AutoInvestActivity outer) {
        this.this$0 = outer;
    }

    // The saved rule is shown; "Type" "1" checks the second ("指定") radio of its group.
    public void onSuccess(ApiResponse<AutoInvest> response) {
        AutoInvestActivity.getDialog(this$0).dismiss();
        validate(response);
        AutoInvest rule = response.getResult();
        AutoInvestActivity.setAutoInvest(this$0, rule.getIsAutoInvest());
        AutoInvestActivity.getSmoothSwitch(this$0).setChecked("1".equals(rule.getIsAutoInvest()));
        AutoInvestActivity.getMinAmountEditText(this$0).setText(rule.getMinAmount());
        AutoInvestActivity.getMaxAmountEditText(this$0).setText(rule.getMaxAmount());
        ("1".equals(rule.getRateType()) ? AutoInvestActivity.getRateRangeEndRadioButton(this$0) : AutoInvestActivity.getRateRangeStartRadioButton(this$0)).setChecked(true);
        select(AutoInvestActivity.getRateRangeSpinner(this$0), rule.getRateRange());
        ("1".equals(rule.getDeadlineType()) ? AutoInvestActivity.getDeadlineEndRadioButton(this$0) : AutoInvestActivity.getDeadlineStartRadioButton(this$0)).setChecked(true);
        select(AutoInvestActivity.getStartMonthSpinner(this$0), rule.getStartMonth());
        select(AutoInvestActivity.getEndMonthSpinner(this$0), rule.getEndMonth());
        ("1".equals(rule.getTimeType()) ? AutoInvestActivity.getTime2RadioButton(this$0) : AutoInvestActivity.getTime1RadioButton(this$0)).setChecked(true);
        AutoInvestActivity.getTimeStartEditText(this$0).setText(rule.getStartTime());
        AutoInvestActivity.getTimeEndEditText(this$0).setText(rule.getEndTime());
        AutoInvestActivity.getKeepAmountEditText(this$0).setText(rule.getReservedAmount());
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        AutoInvestActivity.getDialog(this$0).dismiss();
        super.onError(ex, isOnCallback);
    }

    // A value not offered (none saved yet) leaves the spinner as it is.
    @SuppressWarnings("unchecked")
    private static void select(Spinner spinner, String value) {
        int position = ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(value);
        if (position >= 0) {
            spinner.setSelection(position);
        }
    }
}
