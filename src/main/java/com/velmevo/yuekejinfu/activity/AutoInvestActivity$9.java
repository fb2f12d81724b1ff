package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Placeholder;

/**
 * Handles a reply whose body type is Placeholder. Only onSuccess is defined, so errors use the
 * inherited handling.
 */
class AutoInvestActivity$9 extends ApiCallbackListener<ApiResponse<Placeholder>> {

    AutoInvestActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2575, 2576, 2577});
    }

    AutoInvestActivity$9(AutoInvestActivity outer) {
        this.this$0 = outer;
    }

    public native void onSuccess(ApiResponse<Placeholder> response);
}
