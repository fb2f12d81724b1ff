/*
 * Handles the reply to saving the auto-invest rule: after validate it shows a toast and loads the
 * rule again.
 */
package com.velmevo.yuekejinfu.activity;

import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Placeholder;

class AutoInvestActivity$9 extends ApiCallbackListener<ApiResponse<Placeholder>> {

    AutoInvestActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2575, 2576, 2577});
    }

    AutoInvestActivity$9(AutoInvestActivity outer) {
        this.activity = outer;
    }

    // Rule saved: it is loaded again, so the screen shows what the server keeps.
    public void onSuccess(ApiResponse<Placeholder> response) {
        validate(response);
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        // The reload shows the loading dialog again, and AutoInvestActivity$7 fills the form from
        // the stored rule.
        AutoInvestActivity.getData(activity);
    }
}
