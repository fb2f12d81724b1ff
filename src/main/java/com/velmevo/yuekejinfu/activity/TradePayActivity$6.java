package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.SmsCode;

/**
 * The smsType passed in is stored per callback, so two requests of different types each keep their
 * own value.
 */
class TradePayActivity$6 extends ApiCallbackListener<ApiResponse<SmsCode>> {

    TradePayActivity activity;
    String smsType;

    static {
        fixHelper.fixfunc(new int[]{549, 550, 551, 552});
    }

    @Override
    public native void onSuccess(ApiResponse<SmsCode> smsCodeApiResponse);

    @Override
    public native void onError(Throwable ex, boolean isOnCallback);

    TradePayActivity$6(TradePayActivity activity, String smsType){
        this.activity = activity;
        this.smsType = smsType;
    }
}
