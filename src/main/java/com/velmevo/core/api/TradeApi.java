package com.velmevo.core.api;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.model.Placeholder;
import com.velmevo.core.model.Trade;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 查询标信息 (tradeDetail). With the session token the reply also carries the user's own
 * investment in that trade.
 */
public class TradeApi {

    public static void getTrade(long tradeId, ApiCallbackListener<ApiResponse<Trade>> callback) {
        RequestParams params = ApiParams.create(Api.QUERY_TRADE);
        params.addBodyParameter("tradeId", String.valueOf(tradeId));
        x.http().post(params, callback);
    }

    // 不指定标: the trade of the user's latest investment
    public static void getTrade(ApiCallbackListener<ApiResponse<Placeholder>> callback) {
        x.http().post(ApiParams.create(Api.QUERY_TRADE), callback);
    }
}
