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
        AutoInvestActivity.access$2000(this$0).dismiss();
        validate(response);
        AutoInvest rule = response.getResult();
        AutoInvestActivity.access$1002(this$0, rule.getIsAutoInvest());
        AutoInvestActivity.access$1100(this$0).setChecked("1".equals(rule.getIsAutoInvest()));
        AutoInvestActivity.access$1200(this$0).setText(rule.getMinAmount());
        AutoInvestActivity.access$1300(this$0).setText(rule.getMaxAmount());
        ("1".equals(rule.getRateType()) ? AutoInvestActivity.access$1500(this$0) : AutoInvestActivity.access$1400(this$0)).setChecked(true);
        select(AutoInvestActivity.access$1600(this$0), rule.getRateRange());
        ("1".equals(rule.getDeadlineType()) ? AutoInvestActivity.access$000(this$0) : AutoInvestActivity.access$200(this$0)).setChecked(true);
        select(AutoInvestActivity.access$1700(this$0), rule.getStartMonth());
        select(AutoInvestActivity.access$1800(this$0), rule.getEndMonth());
        ("1".equals(rule.getTimeType()) ? AutoInvestActivity.access$500(this$0) : AutoInvestActivity.access$300(this$0)).setChecked(true);
        AutoInvestActivity.access$600(this$0).setText(rule.getStartTime());
        AutoInvestActivity.access$800(this$0).setText(rule.getEndTime());
        AutoInvestActivity.access$1900(this$0).setText(rule.getReservedAmount());
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        AutoInvestActivity.access$2000(this$0).dismiss();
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
