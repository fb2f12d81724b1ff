package com.velmevo.yuekejinfu.activity;

import android.os.Handler;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Placeholder;
import com.velmevo.core.model.TradeDetail;
import com.velmevo.yuekejinfu.other.ShareRedPacketPopup;

/**
 * The response body type is Placeholder (the paid trade detail). The nested Runnable
 * TradePayActivity$5$1 reaches this callback through its owner field. A paid investment offers
 * its share red packet for a while, then the success screen follows.
 */
class TradePayActivity$5 extends ApiCallbackListener<ApiResponse<Placeholder>> {

    TradePayActivity activity;

    static {
        fixHelper.fixfunc(new int[]{113, 114, 115, 116});
    }

    @Override
    public void onSuccess(ApiResponse<Placeholder> placeholderApiResponse) {
        validate(placeholderApiResponse);
        TradePayActivity.getDialog(activity).dismiss();
        if (placeholderApiResponse.getResult() != null) {
            TradePayActivity.setTradeDetaill(activity, placeholderApiResponse.getResult().getObj(TradeDetail.class));
        }
        ShareRedPacketPopup popup = new ShareRedPacketPopup(activity);
        popup.setTradeFlowCode(TradePayActivity.getTradeDetaill(activity).getTradeFlowCode());
        popup.setToken(TradePayActivity.getToken(activity));
        popup.setAutoToast(true);
        popup.showPopupWindow();
        new Handler().postDelayed(new TradePayActivity$5$1(this), 4000);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        TradePayActivity.getDialog(activity).dismiss();
        activity.setPayFlag(true);
    }

    TradePayActivity$5(TradePayActivity activity){
        this.activity = activity;
    }
}
