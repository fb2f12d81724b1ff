/*
 * Receives one page of account detail entries and merges it into the list. Refreshing is cleared
 * on any answer. On a successful, non-null result, page 1 first empties the adapter and the total.
 * Each page then adds mRequestCount to the total, appends its entries and records the adapter's
 * item count. Load more stays on only while every page so far came back full.
 */
package com.velmevo.yuekejinfu.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.UserAccountDetail;
import com.velmevo.yuekejinfu.adapter.UserAccountDetailAdapter;

import java.util.List;

class AccountDetailCallback extends ApiCallbackListener {
    AccountDetailFragment fragment;

    AccountDetailCallback(AccountDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        // The untyped callback is narrowed to the expected response type by an unchecked cast.
        onSuccess((ApiResponse<List<UserAccountDetail>>) response);
    }

    public void onSuccess(ApiResponse<List<UserAccountDetail>> response) {
        AccountDetailFragment.setRefreshing(fragment, false);
        if (response.isSuccess() && response.getResult() != null) {
            List<UserAccountDetail> data = response.getResult();
            UserAccountDetailAdapter userAccountDetailAdapter = AccountDetailFragment.userAccountDetailAdapterOf(fragment);

            if (AccountDetailFragment.currentPageOf(fragment) == 1) {
                userAccountDetailAdapter.clear();
                AccountDetailFragment.setTotalCounter(fragment, 0);
            }

            AccountDetailFragment.setTotalCounter(fragment,
                    AccountDetailFragment.totalCounterOf(fragment) + AccountDetailFragment.requestCountOf(fragment));

            userAccountDetailAdapter.addAll(data);
            AccountDetailFragment.setCurrentCounter(fragment, userAccountDetailAdapter.getItemCount());
            AccountDetailFragment.lRecyclerViewAdapterOf(fragment).notifyDataSetChanged();

            // 本页取满时仍可加载更多，否则关闭加载更多
            LRecyclerView recyclerView = AccountDetailFragment.recyclerViewOf(fragment);
            // E.g. page 1 returning 10 entries gives count 10 and total 10, so loading continues;
            // 7 entries give 7 against 10, and it stops. This assumes the item count equals the
            // entries added.
            if (AccountDetailFragment.currentCounterOf(fragment) >= AccountDetailFragment.totalCounterOf(fragment)) {
                recyclerView.setLoadMoreEnabled(true);
            } else {
                recyclerView.setLoadMoreEnabled(false);
            }
        }

    }

    // The message is shown, and the refresh is over, so the footer answers clicks again.
    @Override
    public void onError(Throwable e, boolean isOnCallback) {
        super.onError(e, isOnCallback);
        AccountDetailFragment.setRefreshing(fragment, false);
    }
}
