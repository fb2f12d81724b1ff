/*
 * Applies the server's answer to the auto-invest on/off request: it stores the new state on the
 * activity, sets the switch to match and shows a toast.
 */
package com.velmevo.yuekejinfu.activity;

import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;

/**
 * Handles the on/off reply, whose result is the new state ("1" on, "0" off). Only success is
 * handled here.
 */
class AutoInvestActivity$10 extends ApiCallbackListener<ApiResponse<String>> {

    AutoInvestActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1794, 1795, 1796});
    }

    AutoInvestActivity$10(AutoInvestActivity outer) {
        this.activity = outer;
    }

    public void onSuccess(ApiResponse<String> response) {
        validate(response);
        // Storing the state matters because the next tap sends its opposite; e.g. a reply of "1"
        // makes the next request send "0".
        String state = AutoInvestActivity.setAutoInvest(activity, response.getResult());
        // Any result other than "1", null included, turns the switch off.
        AutoInvestActivity.getSmoothSwitch(activity).setChecked("1".equals(state));
        Toast.makeText(activity, "1".equals(state) ? "自动投标已开启" : "自动投标已关闭", Toast.LENGTH_SHORT).show();
    }
}
