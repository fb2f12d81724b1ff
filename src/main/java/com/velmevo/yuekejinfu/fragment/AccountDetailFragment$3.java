/*
 * Handles a click on the list footer. The click is ignored while a refresh runs, re-requests the
 * current page when that page is past the first, and on page 1 only redraws the list.
 */
package com.velmevo.yuekejinfu.fragment;

import android.view.View;

import com.velmevo.yuekejinfu.params.AccountDetailParams;

class AccountDetailFooterClickListener implements View.OnClickListener {
    AccountDetailFragment fragment;

    AccountDetailFooterClickListener(AccountDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AccountDetailFragment.isRefreshing(fragment)) {
            return;
        } else if (AccountDetailFragment.currentPageOf(fragment) != 1) {
            AccountDetailParams accountDetailParams = new AccountDetailParams();
            accountDetailParams.setToken(AccountDetailFragment.tokenOf(fragment));
            accountDetailParams.setType(fragment.getType());
            accountDetailParams.setPageNo(AccountDetailFragment.currentPageOf(fragment));
            accountDetailParams.setPageNum(10);
            AccountDetailFragment.loadData(fragment, accountDetailParams);
        } else {
            AccountDetailFragment.lRecyclerViewAdapterOf(fragment).notifyDataSetChanged();
        }
    }
}
