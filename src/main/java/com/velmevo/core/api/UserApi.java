/*
 * Each method builds its request with ApiParams.create, which already adds the session token when
 * one exists. It then adds its own body fields and posts the request with xUtils, and the reply
 * goes to the caller's listener. The four password methods share one endpoint, and only the set of
 * field names they send tells them apart.
 */
package com.velmevo.core.api;

import android.content.Context;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.UserManager;
import com.velmevo.core.model.Placeholder;
import com.velmevo.core.model.User;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * User requests of the signed-in user (the token comes from UserManager), or by mobile for a
 * forgotten password. Password changes and resets go to updateUserInfo.
 */
public class UserApi {

    // 查询用户信息
    public static void getUserInfo(Context context, ApiCallbackListener<ApiResponse<User>> callback) {
        // Passing null for mobile means the request carries only the token, if there is one.
        getUserInfo(context, null, callback);
    }

    // Signed out (a forgotten login password), the user is the one with this mobile.
    public static void getUserInfo(Context context, String mobile, ApiCallbackListener<ApiResponse<User>> callback) {
        RequestParams params = ApiParams.create(Api.QUERY_USER_INFO);
        // mobile is sent only when signed out. Called with a mobile while signed in, the mobile is
        // dropped and the request still names only the token's user.
        if (mobile != null && UserManager.getAccessToken() == null) {
            params.addBodyParameter("mobile", mobile);
        }
        x.http().post(params, callback);
    }

    // 忘记登录密码: 凭短信验证码重置
    public static void fogetPwdCheck(Context context, String mobile, String password, String smsCode,
                                     ApiCallbackListener<ApiResponse<Placeholder>> callback) {
        // Signed out there is no token, so mobile and smsCode are the only fields that identify
        // the user for this reset.
        RequestParams params = ApiParams.create(Api.UPDATE_USER_INFO);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("newPassword", password);
        params.addBodyParameter("smsCode", smsCode);
        x.http().post(params, callback);
    }

    // 忘记支付密码: 凭短信验证码重置
    public static void fogetPayPwdCheck(Context context, String mobile, String payPassword, String smsCode,
                                        ApiCallbackListener<ApiResponse<Placeholder>> callback) {
        // Same shape as the login-password reset, with newPayPassword in place of newPassword.
        RequestParams params = ApiParams.create(Api.UPDATE_USER_INFO);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("newPayPassword", payPassword);
        params.addBodyParameter("smsCode", smsCode);
        x.http().post(params, callback);
    }

    // 修改登录密码
    public static void alterPassword(Context context, String oldPassword, String newPassword,
                                     ApiCallbackListener<ApiResponse<Placeholder>> callback) {
        // No mobile is sent, so the only thing naming the user is the token ApiParams added;
        // signed out, the request identifies nobody.
        RequestParams params = ApiParams.create(Api.UPDATE_USER_INFO);
        params.addBodyParameter("oldPassword", oldPassword);
        params.addBodyParameter("newPassword", newPassword);
        x.http().post(params, callback);
    }

    // 修改支付密码
    public static void alterPayPassword(Context context, String oldPayPassword, String newPayPassword,
                                        ApiCallbackListener<ApiResponse<Placeholder>> callback) {
        RequestParams params = ApiParams.create(Api.UPDATE_USER_INFO);
        params.addBodyParameter("oldPayPassword", oldPayPassword);
        params.addBodyParameter("newPayPassword", newPayPassword);
        x.http().post(params, callback);
    }
}
