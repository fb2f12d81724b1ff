package com.velmevo.yuekejinfu.api;

import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Placeholder;
import com.velmevo.core.model.RepayInfo;
import com.velmevo.core.model.User;
import com.velmevo.core.model.UserAccount;
import com.velmevo.core.model.UserAccountDetail;
import com.velmevo.yuekejinfu.params.AccountDetailParams;
import com.velmevo.yuekejinfu.params.AccountHomeParams;
import com.velmevo.yuekejinfu.params.LoginOutParams;
import com.velmevo.yuekejinfu.params.RepayInfoParams;
import com.velmevo.yuekejinfu.params.UserInfoParams;

import org.xutils.common.Callback;
import org.xutils.x;

import java.util.List;

/**
 * Requests of the account screens. Each posts its params (host and path come from the params'
 * {@code @HttpRequest}) and hands the parsed reply to the callback.
 */
public class Api {

    // 查询我的投资账户: one page of ledger entries.
    public void getAccountDetailInfo(AccountDetailParams params, Callback.CommonCallback<?> callback) {
        x.http().post(params, new ApiRelay<ApiResponse<List<UserAccountDetail>>>(callback) {});
    }

    public static void getAccountHomeData(AccountHomeParams params, Callback.CommonCallback<?> callback) {
        x.http().post(params, new ApiRelay<ApiResponse<UserAccount>>(callback) {});
    }

    public static void getUserInfo(UserInfoParams params, Callback.CommonCallback<?> callback) {
        x.http().post(params, new ApiRelay<ApiResponse<User>>(callback) {});
    }

    public static void getRepayInfo(RepayInfoParams params, Callback.CommonCallback<?> callback) {
        x.http().post(params, new ApiRelay<ApiResponse<RepayInfo>>(callback) {});
    }

    // Ends the session here once the server has answered, then lets the callback go on.
    public static void loginOut(LoginOutParams params, Callback.CommonCallback<?> callback) {
        x.http().post(params, new ApiRelay<ApiResponse<Placeholder>>(callback) {
            @Override
            public void onSuccess(ApiResponse<Placeholder> result) {
                com.velmevo.core.UserManager.getInstance().logout();
                super.onSuccess(result);
            }
        });
    }
}
