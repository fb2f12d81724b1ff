/*
 * Shows the signed-in user's repayment plans in a paged list with pull-to-refresh and load-more,
 * filtered by status. onViewCreated sets up the list and requests page 1. The static
 * ScrollListener advances or resets mCurrentPage and calls getData, which picks one of three
 * requests by status. Each response reaches a new ListCallback that appends rows, updates the
 * fragment's page counters and turns load-more back on. setStatus must run before the view is
 * created, because getData calls equals on status.
 */
package com.velmevo.yuekejinfu.fragment;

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
import com.velmevo.core.model.RepayPlan;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.adapter.RepayPlanListAdapter;
import com.velmevo.yuekejinfu.api.ApiRelay;
import com.velmevo.yuekejinfu.params.RepayPlanParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.util.List;

@ContentView(R.layout.fragment_repay_plan)
public class RepayPlanFragment extends BaseFragment {


    private boolean injected;
    @ViewInject(R.id.tab_repay_plan_recycler_view)
    private LRecyclerView mRecyclerView;
    @ViewInject(R.id.repay_plan_empty_view)
    private View mEmptyView;
    @ViewInject(R.id.txt_recycler_tips)
    private TextView mEmptyTipsTextView;
    private View.OnClickListener mFooterClick;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private RepayPlanListAdapter mRepayPlanListAdapter;

    /**
     * Rows in the latest page; a full page of 5 lets onBottom request the next one.
     */
    private int mCurrentCounter;
    /**
     * Page size, 5, set in initViews.
     */
    private int mRequestCount;
    private boolean isRefresh;
    /**
     * 1-based page for getData; page 1 empties the adapter first.
     */
    private int mCurrentPage;

    /**
     * Access token taken from UserManager in onCreateView and reused for every request from this
     * view.
     */
    private String token;
    /**
     * Total from the last response, used for the page count and for choosing the empty view.
     */
    private int mTotalCounter;
    /**
     * "All" requests every plan, "Normal" those still being repaid, and any other value the repaid
     * ones.
     */
    private String status;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        token = UserManager.getAccessToken();
        mFooterClick = new FooterClickListener(this);
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews();
        // Runs after initViews, because the request uses the page number and page size set there.
        getData(new RepayPlanParams());
    }

    private void initViews() {

        mCurrentPage = 1;
        mRequestCount = 5;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());     //创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRepayPlanListAdapter = new RepayPlanListAdapter(getContext());
        // The wrapper is what the view shows, and it is what onBottom counts items on and sets
        // footer hints on.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mRepayPlanListAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setArrowImageView(R.mipmap.ic_loading1);
        // The second manager replaces the first; both lay items out vertically, which is the
        // default.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.setOnLoadMoreListener(new ScrollListener(this));
        mEmptyTipsTextView.setText("无还款记录");
    }

    static class ScrollListener implements LRecyclerView.LScrollListener {
        RepayPlanFragment fragment;

        ScrollListener(RepayPlanFragment fragment) {
            this.fragment = fragment;
        }

        public void onScrollUp() {
        }

        public void onScrollDown() {
        }

        public void onScrolled(int distanceX, int distanceY) {
        }

        public void onBottom() {
            // With fewer than 5 items in the wrapper, load-more goes off and nothing is fetched.
            if (fragment.mLRecyclerViewAdapter.getItemCount() < fragment.mRequestCount) {
                fragment.mRecyclerView.setLoadMoreEnabled(false);
                return;
            }
            // A full last page may be followed by more, so the page advances and is fetched with
            // load-more held off until the callback runs, which keeps repeated bottom events from
            // fetching it twice. A short page, for example 1 row on page 3 of a total of 11, ends
            // the list.
            if (fragment.mCurrentCounter == fragment.mRequestCount) {
                //load more
                fragment.mRecyclerView.setLoadMoreEnabled(false);
                fragment.mCurrentPage++;
                fragment.getData(new RepayPlanParams());
                fragment.mLRecyclerViewAdapter.setFooterViewHint("正在加载更多", "已经不能再加载更多", fragment.mFooterClick);
            } else {
                fragment.mRecyclerView.setNoMore(true);
            }
        }

        @Override
        public void onRefresh() {
            // Refresh undoes any switch-off from onBottom and starts over at page 1, whose request
            // clears the adapter.
            fragment.mRecyclerView.setLoadMoreEnabled(true);
            fragment.mCurrentPage = 1;
            fragment.getData(new RepayPlanParams());
        }
    }
    /**
     * 底部加载按钮
     */
    private static class FooterClickListener implements View.OnClickListener {

        RepayPlanFragment fragment;

        FooterClickListener(RepayPlanFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(fragment.mRecyclerView);
            // Skip clicks while a page is loading, so the request is not sent twice, and once the
            // list has ended, since its last page is already shown.
            if (state == LoadingFooter.State.Loading || state == LoadingFooter.State.TheEnd) {

                return;
            }
            // After a short page, fetches mCurrentPage again as it stands; the page number is not
            // advanced.
            if (fragment.mCurrentCounter < 5) {
                // loading more
                fragment.getData(new RepayPlanParams());
            }

        }
    }


    /**
     * Sets the token and paging on the request, clears the rows for page 1 because later pages
     * only append, then sends the request through a new ListCallback chosen by status.
     */
    private void getData(RepayPlanParams params) {
        params.setToken(token);
        params.setPageParams(mCurrentPage, mRequestCount);
        params.setJsonKey("list");
        isRefresh = mCurrentPage == 1;
        if (isRefresh) {
            if (mRepayPlanListAdapter != null) {
                mRepayPlanListAdapter.clear();
            }
        }

        ListCallback listCallback = new ListCallback(this);
        // status must be non-null here; every value other than "All" and "Normal" falls through to
        // the repaid request.
        if (status.equals("All")) {
            listCallback.getRepayList(params);
        } else if (status.equals("Normal")) {
            listCallback.getReapyingList(params);
        } else {
            listCallback.getRepaidList(params);
        }
    }

    static class ListCallback extends ApiCallbackListener {

        RepayPlanFragment fragment;

        ListCallback(RepayPlanFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The message is shown, the refresh or load-more ends, and a later page that failed is
         * asked for again at the next bottom.
         */
        @Override
        public void onError(Throwable e, boolean isOnCallback) {
            super.onError(e, isOnCallback);
            // A failed first page stays at page 1.
            if (fragment.mCurrentPage > 1) {
                fragment.mCurrentPage--;
            }
            fragment.mRecyclerView.setLoadMoreEnabled(true);
            fragment.mRecyclerView.refreshComplete(fragment.mRequestCount);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object data) {
            // The relay delivers Object; the cast picks the typed overload below.
            onSuccess((ApiResponse<List<RepayPlan>>) data);
        }

        void getRepayList(RepayPlanParams params) {
            // The {} makes an anonymous subclass, so ApiResponse<List<RepayPlan>> stays in its
            // generic superclass at runtime; this callback receives the result.
            x.http().post(params, new ApiRelay<ApiResponse<List<RepayPlan>>>(this) {});
        }

        // Plans still to be repaid carry repayStatus "Normal", repaid ones "Repaid".
        void getReapyingList(RepayPlanParams params) {
            params.setRepayStatus("Normal");
            getRepayList(params);
        }

        void getRepaidList(RepayPlanParams params) {
            params.setRepayStatus("Repaid");
            getRepayList(params);
        }

        public void onSuccess(ApiResponse<List<RepayPlan>> response) {
            validate(response);
            // With a total of 11, the pages hold 5, 5 and 1 rows; after page 3 mCurrentCounter is
            // 1, so the next bottom event calls setNoMore.
            fragment.mTotalCounter = response.getTotalCount();
            fragment.mCurrentCounter = response.getResult().size();
            // One page when the total equals this page's size, otherwise the total over the page
            // size, rounded up. For example, count 4 with 4 items gives 1, and count 11 gives 3.
            if (fragment.mTotalCounter == fragment.mCurrentCounter) {
                fragment.mRecyclerView.setTotalPageCount(1);
            } else {
                fragment.mRecyclerView.setTotalPageCount((fragment.mTotalCounter + fragment.mRequestCount - 1) / fragment.mRequestCount);
            }
            // A total of zero shows the empty view with its tip and adds no rows.
            if (fragment.mTotalCounter <= 0) {
                fragment.mRecyclerView.setVisibility(View.GONE);
                fragment.mEmptyView.setVisibility(View.VISIBLE);

            } else {
                fragment.mRecyclerView.setVisibility(View.VISIBLE);
                fragment.mEmptyView.setVisibility(View.GONE);
                // Rows are appended; only the page-1 clear in getData replaces them.
                fragment.mRepayPlanListAdapter.addAll(response.getResult());
                fragment.mRepayPlanListAdapter.notifyDataSetChanged();
            }
            // Turns load-more back on after each response, undoing the switch-off made in
            // onBottom.
            fragment.mRecyclerView.setLoadMoreEnabled(true);
            fragment.mRecyclerView.refreshComplete(fragment.mRequestCount);

        }
    }

}
