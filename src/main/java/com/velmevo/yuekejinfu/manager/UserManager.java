package com.velmevo.yuekejinfu.manager;

import android.content.Context;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.LoginInfo;
import com.velmevo.yuekejinfu.api.ApiRelay;
import com.velmevo.yuekejinfu.params.LoginParams;

import org.xutils.x;

public class UserManager {

    /**
     * Signs in with the given mobile and password (userLogin). A successful login is kept in the
     * session store (remembered across starts) before the callback gets the reply.
     */
    public static void autoLogin(Context context, String mobile, String password,
                                 ApiCallbackListener<ApiResponse<LoginInfo>> callback) {
        x.http().post(new LoginParams(mobile, password), new ApiRelay<ApiResponse<LoginInfo>>(callback) {
            @Override
            public void onSuccess(ApiResponse<LoginInfo> result) {
                if (result.isSuccess() && result.getResult() != null) {
                    com.velmevo.core.UserManager.getInstance().login(result.getResult(), true);
                }
                super.onSuccess(result);
            }
        });
    }
}
