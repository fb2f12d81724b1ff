/*
 * Requests a new image captcha by posting CodeParams; the reply's data parses into a Code holding
 * the image and its key.
 */
package com.velmevo.core.api;

import android.content.Context;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.model.Code;
import com.velmevo.yuekejinfu.params.CodeParams;

import org.xutils.x;

public class CodeApi {

    // 获取图文验证码 (getValidateCode)
    public static void getCode(Context context, ApiCallbackListener<ApiResponse<Code>> callback) {
        x.http().post(new CodeParams(), callback);
    }
}
