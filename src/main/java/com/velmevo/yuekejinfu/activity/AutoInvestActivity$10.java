package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;

/**
 * Handles a reply whose body is a plain String. Only success is handled here.
 */
class AutoInvestActivity$10 extends ApiCallbackListener<ApiResponse<String>> {

    AutoInvestActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{1794, 1795, 1796});
    }

    AutoInvestActivity$10(AutoInvestActivity outer) {
        this.this$0 = outer;
    }

    public native void onSuccess(ApiResponse<String> response);
}
