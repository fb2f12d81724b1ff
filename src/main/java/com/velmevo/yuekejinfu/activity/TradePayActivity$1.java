/*
 * Handles the reply to the trade detail query from TradePayActivity.getTradeDetail. A valid result
 * goes to the activity's initViews, which fills the screen and starts the gift money request.
 * Success and failure both dismiss the loading dialog that initData showed.
 */
package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.TradeDetail;

class TradePayActivity$1 extends ApiCallbackListener<ApiResponse<TradeDetail>> {

    TradePayActivity activity;

    static {
        fixHelper.fixfunc(new int[]{394, 395, 396, 397});
    }

    @Override
    public void onSuccess(ApiResponse<TradeDetail> tradeDetailApiResponse) {
        validate(tradeDetailApiResponse);
        TradePayActivity.initViews(activity, tradeDetailApiResponse.getResult());
        TradePayActivity.getDialog(activity).dismiss();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        TradePayActivity.getDialog(activity).dismiss();
    }

    TradePayActivity$1(TradePayActivity activity){
        this.activity = activity;
    }
}
