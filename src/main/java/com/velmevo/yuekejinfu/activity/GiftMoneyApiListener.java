/*
 * Handles the answer to the gift money list request and keeps the activity's paging counters in
 * step with what the adapter holds. Both success and error end the list's loading state with
 * refreshComplete.
 */
package com.velmevo.yuekejinfu.activity;

import android.view.View;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.GiftMoneyTrade;
import com.velmevo.yuekejinfu.adapter.GiftMoneyAdater;

import java.util.List;

class GiftMoneyApiListener extends ApiCallbackListener<ApiResponse<List<GiftMoneyTrade>>> {
    GiftMoneyActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3394, 3395, 3396, 3397});
    }

    GiftMoneyApiListener(GiftMoneyActivity activity) {
        this.activity = activity;
    }

    // The message is shown; a later page that failed is asked for again at the next bottom.
    @Override
    public void onError(Throwable throwable, boolean onCallback) {
        super.onError(throwable, onCallback);
        GiftMoneyActivity.getRecyclerView(activity).refreshComplete(GiftMoneyActivity.getRequestCount(activity));
        // Worked example: a failed page 3 sets the page back to 2, so the next onBottom raises it
        // to 3 and requests the same page again. A failed page 1 stays at 1.
        if (GiftMoneyActivity.getCurrentPage(activity) > 1) {
            GiftMoneyActivity.setCurrentPage(activity, GiftMoneyActivity.getCurrentPage(activity) - 1);
        }
    }

    @Override
    public void onSuccess(ApiResponse<List<GiftMoneyTrade>> response) {
        // The response is validated before anything in the list or the counters changes.
        validate(response);
        GiftMoneyAdater adapter = GiftMoneyActivity.getGiftMoneyAdater(activity);
        if (GiftMoneyActivity.isRefresh(activity)) {
            // Only a page-1 request set isRefresh, so only a fresh load drops the old rows.
            adapter.clear();
        }
        adapter.addAll(response.getResult());
        adapter.notifyDataSetChanged();
        GiftMoneyActivity.setTotalCounter(activity, response.getTotalCount());
        // Taken from the adapter after the add, so onBottom compares the rows held against the
        // server total from the line above.
        GiftMoneyActivity.setCurrentCounter(activity, adapter.getItemCount());
        GiftMoneyActivity.getRecyclerView(activity).refreshComplete(GiftMoneyActivity.getRequestCount(activity));
        // The empty-state view is shown only when the adapter holds no rows.
        GiftMoneyActivity.getEmptyView(activity).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
