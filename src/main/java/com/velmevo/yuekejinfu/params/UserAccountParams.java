package com.velmevo.yuekejinfu.params;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

// 账户信息 (Api.QUERY_ACCOUNT_INFO); the reply is ApiResponse<UserAccount> with balance and frozen amount.
// It sends only the token, as UserInfoParams does; only the path differs.
@HttpRequest(host = "https://api.finance.example", path = "queryAccountInfo", builder = DefaultParamsBuilder.class)
public class UserAccountParams extends UserInfoParams {

    public UserAccountParams(String token) {
        super(token);
    }
}
