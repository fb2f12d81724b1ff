package com.velmevo.core.api;

import android.content.Context;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.model.SmsCode;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class SmsCodeApi {

    /**
     * 发送短信/语音验证码 (sendSms). type is one of SmsCode.MUDTYPE_*; imgCode is the typed image
     * code ("" when the screen has none).
     */
    public static void sendSmsCode(Context context, String mobile, String imgCode, String type,
                                   ApiCallbackListener<ApiResponse<SmsCode>> callback) {
        RequestParams params = ApiParams.create(Api.SEND_SMS);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("imgCode", imgCode);
        params.addBodyParameter("type", type);
        x.http().post(params, callback);
    }
}
