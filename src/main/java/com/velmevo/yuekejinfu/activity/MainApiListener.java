/*
 * Handles a request whose result is a Placeholder. Only a failed answer has a visible effect: its
 * server message is shown as a short toast. A successful answer does nothing more, and errors go
 * to the base class's onError.
 */
package com.velmevo.yuekejinfu.activity;

import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Placeholder;

class MainApiListener extends ApiCallbackListener<ApiResponse<Placeholder>> {
    MainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2205, 2206, 2207, 2208});
    }

    MainApiListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable, boolean onCallback) {
        super.onError(throwable, onCallback);
    }

    @Override
    public void onSuccess(ApiResponse<Placeholder> response) {
        if (!response.isSuccess()) {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
