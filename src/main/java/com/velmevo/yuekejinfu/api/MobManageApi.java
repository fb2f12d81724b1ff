package com.velmevo.yuekejinfu.api;

import android.content.Context;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Placeholder;
import com.velmevo.yuekejinfu.params.ShareRedPacketParams;

import org.xutils.x;

/**
 * Requests of the share popups.
 */
public class MobManageApi {

    // 分享红包: shares the red packet of the investment with this flow code.
    public static void shareRedPacket(Context context, String tradeFlowCode, String token,
                                      ApiCallbackListener<ApiResponse<Placeholder>> callback) {
        x.http().post(new ShareRedPacketParams(token, tradeFlowCode), callback);
    }
}
