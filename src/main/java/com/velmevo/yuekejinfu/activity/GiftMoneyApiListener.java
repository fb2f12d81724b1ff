package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.GiftMoneyTrade;

import java.util.List;

class GiftMoneyApiListener extends ApiCallbackListener<ApiResponse<List<GiftMoneyTrade>>> {
    GiftMoneyActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3394, 3395, 3396, 3397});
    }

    GiftMoneyApiListener(GiftMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onError(Throwable throwable, boolean onCallback);

    @Override
    public native void onSuccess(ApiResponse<List<GiftMoneyTrade>> response);
}
