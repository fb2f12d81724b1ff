package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.RegisterSuccess;

/**
 * 完成注册
 */
class RegNextActivity$1
extends ApiCallbackListener<ApiResponse<RegisterSuccess>>
{
    /**
     * Callback for registration. Only onSuccess is declared, so failures use the inherited onError
     * of ApiCallbackListener.
     */
    RegNextActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7466, 7467, 7468});
    }

    RegNextActivity$1(RegNextActivity activity) {
        this.this$0 = activity;
    }

    public native void onSuccess(ApiResponse<RegisterSuccess> response);
}
