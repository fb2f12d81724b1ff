package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.TradeDetail;

/**
 * Callback for a TradeDetail request. It overrides onError as well, and the Runnables $4$1 and
 * $4$2 point back here through owner.
 */
class ProductActivity$4
extends ApiCallbackListener<ApiResponse<TradeDetail>>
{
    ProductActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6921, 6922, 6923, 6924});
    }

    ProductActivity$4(ProductActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        activity.runOnUiThread(new ProductActivity$4$2(this));
    }

    public void onSuccess(ApiResponse<TradeDetail> response) {
        activity.runOnUiThread(new ProductActivity$4$1(this, response));
    }
}
