/*
 * Shows the signed-in user's investment records in a paged list with pull-to-refresh, filtered by
 * repayStatus. onViewCreated builds the list and asks for page 1. The scroll listener then asks
 * for the next page at the bottom of the list, or for page 1 on refresh, and getData picks one of
 * three requests by repayStatus. Each request gets a new ListCallback, which writes the page size
 * and total back into the fragment's counters, appends rows and turns load-more back on.
 * setRepayStatus must be called before the view is created, because getData calls equals on that
 * value.
 */
package com.velmevo.yuekejinfu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.UserManager;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.TradeDetail;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.adapter.UserInvestInfoAdapter;
import com.velmevo.yuekejinfu.api.ApiRelay;
import com.velmevo.yuekejinfu.params.InvestRecordParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.util.List;

@ContentView(R.layout.fragment_invest_info)
public class InvestInfoFragment extends BaseFragment {

    private boolean injected;
    @ViewInject(R.id.tab_invest_list_recycler_view)
    private LRecyclerView mRecyclerView;
    @ViewInject(R.id.invest_info_empty_view)
    private View mEmptyView;
    @ViewInject(R.id.txt_recycler_tips)
    private TextView mEmptyTipsTextView;
    private View.OnClickListener mFooterClick;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private UserInvestInfoAdapter mUserInvestInfoAdapter;

    /**
     * Number of rows in the last page received; onBottom treats 5 (a full page) as a sign that
     * more may follow, and the footer click compares it with the literal 5.
     */
    private int mCurrentCounter;
    /**
     * Page size sent with each request, set to 5 in initViews.
     */
    private int mRequestCount;
    private boolean isRefresh;
    /**
     * 1-based page number of the request getData sends; page 1 also clears the adapter first.
     */
    private int mCurrentPage;

    /**
     * Access token read once in onCreateView and sent with every page request made from this view.
     */
    private String token;
    /**
     * Total record count from the last response, used for the page count and for choosing the
     * empty view.
     */
    private int mTotalCounter;
    /**
     * Chooses the request in getData: "All" asks for every record, "Normal" for repaying ones, and
     * any other value for repaid ones.
     */
    private String repayStatus;

    public String getRepayStatus() {
        return repayStatus;
    }

    public void setRepayStatus(String repayStatus) {
        this.repayStatus = repayStatus;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        token = UserManager.getAccessToken();
        mFooterClick = new FooterClickListener();
        return x.view().inject(this, inflater, container);


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews();
        // The first request runs after initViews because getData uses the page number and page
        // size set there.
        getData(new InvestRecordParams());

    }

    private void initViews() {

        mCurrentPage = 1;
        mRequestCount = 5;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());     //创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mUserInvestInfoAdapter = new UserInvestInfoAdapter(getContext());
        // The wrapper is what the RecyclerView shows, and it is what onBottom counts items on and
        // sets footer hints on.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mUserInvestInfoAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setArrowImageView(R.mipmap.ic_loading1);
        // This second layout manager replaces the one set above; LinearLayoutManager is vertical
        // by default, so the orientation stays the same.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The same listener receives both bottom-of-list and pull-to-refresh events.
        mRecyclerView.setOnLoadMoreListener(new LScrollListener());
        mEmptyTipsTextView.setText("暂无投资记录");
    }

    /**
     * LRecyclerView滚动监听, 处理下拉刷新和加载更多
     */
    private class LScrollListener implements LRecyclerView.LScrollListener {

        public void onScrollUp() {
        }

        public void onScrollDown() {
        }

        @Override
        public void onScrolled(int distanceX, int distanceY) {

        }

        @Override
        public void onBottom() {
            // When the wrapper holds fewer than mRequestCount (5) items, load-more is turned off
            // and nothing is requested.
            if (mLRecyclerViewAdapter.getItemCount() < mRequestCount) {
                mRecyclerView.setLoadMoreEnabled(false);
                return;
            }
            // A full last page may have a successor, so the page number advances and that page is
            // requested. Load-more stays off until the callback turns it back on, so a second
            // bottom event cannot request the same page again. A short page ends the list instead.
            if (mCurrentCounter == mRequestCount) {
                //load more
                mRecyclerView.setLoadMoreEnabled(false);
                mCurrentPage++;
                getData(new InvestRecordParams());
                mLRecyclerViewAdapter.setFooterViewHint("正在加载更多", "已经不能再加载更多", mFooterClick);
            } else {
                mRecyclerView.setNoMore(true);
            }
        }

        @Override
        public void onRefresh() {
            // Refresh turns load-more back on (onBottom may have turned it off) and restarts at
            // page 1, whose request clears the adapter.
            mRecyclerView.setLoadMoreEnabled(true);
            mCurrentPage = 1;
            getData(new InvestRecordParams());
        }
    }

    /**
     * 底部加载按钮
     */
    private class FooterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
            // Ignore clicks while a request is in progress, so the same page is not requested
            // twice, and once the list has ended, since its last page is already shown.
            if (state == LoadingFooter.State.Loading || state == LoadingFooter.State.TheEnd) {

                return;
            }
            // Requests mCurrentPage again without advancing it, and only when the last page held
            // fewer than 5 rows.
            if (mCurrentCounter < 5) {
                // loading more
                getData(new InvestRecordParams());
            }

        }
    }

    /**
     * Fills the request from the token and paging fields, clears the list for page 1 and sends the
     * request through a new ListCallback. Later pages are only appended by onSuccess, so this
     * page-1 clear is what keeps a refresh from duplicating rows.
     */
    private void getData(InvestRecordParams params) {
        params.setToken(token);
        params.setPageParams(mCurrentPage, mRequestCount);
        params.setJsonKey("list");
        isRefresh = mCurrentPage == 1;
        if (isRefresh) {
            if (mUserInvestInfoAdapter != null) {
                mUserInvestInfoAdapter.clear();
            }
        }

        ListCallback listCallback = new ListCallback(this);
        // equals is called on repayStatus, so it must be non-null here; every value other than
        // "All" and "Normal" falls through to the repaid request.
        if (repayStatus.equals("All")) {
            listCallback.getInvestList(params);
        } else if (repayStatus.equals("Normal")) {
            listCallback.getInvestRepayingList(params);
        } else {
            listCallback.getInvestRepaidList(params);
        }
    }

    static class ListCallback extends ApiCallbackListener {

        InvestInfoFragment fragment;

        ListCallback(InvestInfoFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The message is shown, the refresh or load-more ends, and a later page that failed is
         * asked for again at the next bottom.
         */
        @Override
        public void onError(Throwable e, boolean isOnCallback) {
            super.onError(e, isOnCallback);
            // Page 1 is not decremented, so a failed first load or refresh stays at page 1.
            if (fragment.mCurrentPage > 1) {
                fragment.mCurrentPage--;
            }
            fragment.mRecyclerView.setLoadMoreEnabled(true);
            fragment.mRecyclerView.refreshComplete(fragment.mRequestCount);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object data) {
            // The relay hands the response over as Object; the cast routes it to the typed
            // overload below.
            onSuccess((ApiResponse<List<TradeDetail>>) data);
        }

        void getInvestList(InvestRecordParams params) {
            // The trailing {} makes an anonymous subclass, so ApiResponse<List<TradeDetail>> stays
            // readable at runtime through its generic superclass; this listener receives the
            // result.
            x.http().post(params, new ApiRelay<ApiResponse<List<TradeDetail>>>(this) {});
        }

        // Repaying records carry repayStatus "Normal", repaid ones "Repaid".
        void getInvestRepayingList(InvestRecordParams params) {
            params.setRepayStatus("Normal");
            getInvestList(params);
        }

        void getInvestRepaidList(InvestRecordParams params) {
            params.setRepayStatus("Repaid");
            getInvestList(params);
        }

        public void onSuccess(ApiResponse<List<TradeDetail>> response) {
            validate(response);
            // With a total of 12 and pages of 5, the pages hold 5, 5 and 2 rows; after page 3
            // mCurrentCounter is 2, so the next onBottom marks the list as ended.
            fragment.mTotalCounter = response.getTotalCount();
            fragment.mCurrentCounter = response.getResult().size();
            // When the total equals this page's size, there is one page; otherwise the total over
            // the page size, rounded up. For example, count 3 with 3 items gives 1, and count 12
            // gives 3.
            if (fragment.mTotalCounter == fragment.mCurrentCounter) {
                fragment.mRecyclerView.setTotalPageCount(1);
            } else {
                fragment.mRecyclerView.setTotalPageCount((fragment.mTotalCounter + fragment.mRequestCount - 1) / fragment.mRequestCount);
            }
            // A total of zero or below hides the list and shows the empty view with its tip; the
            // adapter is not touched then.
            if (fragment.mTotalCounter <= 0) {
                fragment.mRecyclerView.setVisibility(View.GONE);
                fragment.mEmptyView.setVisibility(View.VISIBLE);

            } else {
                fragment.mRecyclerView.setVisibility(View.VISIBLE);
                fragment.mEmptyView.setVisibility(View.GONE);
                // Rows are appended; they are replaced only through the page-1 clear in getData.
                fragment.mUserInvestInfoAdapter.addAll(response.getResult());
                fragment.mUserInvestInfoAdapter.notifyDataSetChanged();
            }
            // Load-more is turned back on after every response, undoing the switch-off made in
            // onBottom before the request.
            fragment.mRecyclerView.setLoadMoreEnabled(true);
            fragment.mRecyclerView.refreshComplete(fragment.mRequestCount);

        }
    }
}
