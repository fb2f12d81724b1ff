package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Placeholder;

/**
 * The response body type is Placeholder. The nested Runnable TradePayActivity$5$1 reaches this
 * callback through its owner field.
 */
class TradePayActivity$5 extends ApiCallbackListener<ApiResponse<Placeholder>> {

    TradePayActivity activity;

    static {
        fixHelper.fixfunc(new int[]{113, 114, 115, 116});
    }

    @Override
    public native void onSuccess(ApiResponse<Placeholder> placeholderApiResponse);

    @Override
    public native void onError(Throwable ex, boolean isOnCallback);

    TradePayActivity$5(TradePayActivity activity){
        this.activity = activity;
    }
}
