/*
 * Drives pull-to-refresh and bottom-reached paging for the account detail list. Both actions build
 * the same request (token, tab type, page number, page size 10) and pass it to loadData. They
 * differ only in the page they ask for, and in that a refresh marks the fragment as refreshing
 * until the callback answers.
 */
package com.velmevo.yuekejinfu.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velmevo.yuekejinfu.params.AccountDetailParams;

class AccountDetailScrollListener implements LRecyclerView.LScrollListener {
    AccountDetailFragment fragment;

    AccountDetailScrollListener(AccountDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }

    @Override
    public void onScrolled(int distanceX, int distanceY) {

    }


    @Override
    public void onRefresh() {
        AccountDetailFragment.setRefreshing(fragment, true);
        // Page 1 tells the callback to clear the list and reset the total before it adds rows.
        AccountDetailFragment.setCurrentPage(fragment, 1);
        AccountDetailParams accountDetailParams = new AccountDetailParams();
        accountDetailParams.setToken(AccountDetailFragment.tokenOf(fragment));
        accountDetailParams.setType(fragment.getType());
        accountDetailParams.setPageNo(AccountDetailFragment.currentPageOf(fragment));
        // Page size 10 must match mRequestCount, which AccountDetailCallback adds to the expected
        // total for each page.
        accountDetailParams.setPageNum(10);
        AccountDetailFragment.loadData(fragment, accountDetailParams);
    }


    @Override
    public void onBottom() {
        // The page advances before the request, e.g. from 1 to 2 on the first bottom reach.
        AccountDetailFragment.setCurrentPage(fragment, AccountDetailFragment.currentPageOf(fragment) + 1);
        AccountDetailParams accountDetailParams = new AccountDetailParams();
        accountDetailParams.setToken(AccountDetailFragment.tokenOf(fragment));
        accountDetailParams.setType(fragment.getType());
        accountDetailParams.setPageNo(AccountDetailFragment.currentPageOf(fragment));
        accountDetailParams.setPageNum(10);
        AccountDetailFragment.loadData(fragment, accountDetailParams);
    }
}
