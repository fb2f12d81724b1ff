/*
 * Handles the automatic login after registration. It passes the returned token and the registered
 * mobile to toLoginOrRealName, which opens login if the token is empty.
 */
package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.LoginInfo;

class RegNextActivity$2
        extends ApiCallbackListener<ApiResponse<LoginInfo>>
{
    RegNextActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7348, 7349, 7350});
    }

    RegNextActivity$2(RegNextActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(ApiResponse<LoginInfo> response) {
        validate(response);
        RegNextActivity.toLoginOrRealName(activity, response.getResult().getToken(), RegNextActivity.getMobile(activity));
    }
}
