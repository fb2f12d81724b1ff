package com.velmevo.yuekejinfu.params;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

// 查询回款信息 (Api.QUERY_REPAY_INFO); the reply is ApiResponse<RepayInfo>.
// It sends only the token, as UserInfoParams does; only the path differs.
@HttpRequest(host = "https://api.finance.example", path = "queryRepayInfo", builder = DefaultParamsBuilder.class)
public class RepayInfoParams extends UserInfoParams {

    public RepayInfoParams(String token) {
        super(token);
    }
}
