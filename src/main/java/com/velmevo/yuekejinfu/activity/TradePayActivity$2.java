package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.GiftMoneyTrade;

import java.util.List;

/**
 * Receives the gift money list as ApiResponse<List<GiftMoneyTrade>>. Its strong activity reference
 * keeps the activity reachable while this callback is held.
 */
class TradePayActivity$2 extends ApiCallbackListener<ApiResponse<List<GiftMoneyTrade>>> {

    TradePayActivity activity;

    static {
        fixHelper.fixfunc(new int[]{10, 11, 12, 13});
    }

    @Override
    public native void onSuccess(ApiResponse<List<GiftMoneyTrade>> listApiResponse);

    @Override
    public native void onError(Throwable ex, boolean isOnCallback);

    TradePayActivity$2(TradePayActivity activity){
        this.activity = activity;
    }
}
