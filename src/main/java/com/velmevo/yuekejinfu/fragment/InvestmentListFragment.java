/*
 * Lists the investments made in one product, five at a time, with pull-to-refresh and load-more.
 * The product comes from the "trade" argument, and every request sends its trade id. The static
 * ScrollListener, FooterClickListener and ListCallback each hold the fragment and read or change
 * its paging fields directly. getData sends the page named by mCurrentPage, clearing the adapter
 * for page 1, and ListCallback appends the returned rows, updates the counters and turns load-more
 * back on. The back icon clears the adapter and pops the fragment back stack.
 */
package com.velmevo.yuekejinfu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Trade;
import com.velmevo.core.model.TradeDetail;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.adapter.InvestmentListAdapter;
import com.velmevo.yuekejinfu.api.ApiRelay;
import com.velmevo.yuekejinfu.params.InvestRecordParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.util.List;

@ContentView(R.layout.fragment_investment)
public class InvestmentListFragment extends BaseFragment {
    private boolean injected;
    @ViewInject(R.id.product_invest_list_recycler_view)
    private LRecyclerView mRecyclerView;
    @ViewInject(R.id.product_invest_list_empty_view)
    private View mEmptyView;
    @ViewInject(R.id.txt_recycler_tips)
    private TextView mEmptyTipsTextView;

    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    private View.OnClickListener mFooterClick;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private InvestmentListAdapter mInvestmentListAdapter;

    private FragmentManager mFragmentManager;
    private Fragment mProductFragment;
    private Fragment mRiskInfoFragment;

    /**
     * Rows in the last page received; 5 means a full page and lets onBottom ask for the next one.
     */
    private int mCurrentCounter;
    /**
     * Page size, 5, set in initViews.
     */
    private int mRequestCount;
    private boolean isRefresh;
    /**
     * 1-based page requested by getData.
     */
    private int mCurrentPage;
    private int mTotalCounter;
    /**
     * Product whose investments are shown; getData reads its trade id, so it must be set before
     * the first request.
     */
    private Trade mTrade;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFooterClick = new FooterClickListener(this);
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The product whose investments are listed, passed as ProductFragment gets it.
        mTrade = getArguments().getParcelable("trade");
        // initViews must run before getData, which uses the page number and page size set there.
        initViews();
        getData(new InvestRecordParams());
    }

    private void initViews() {
        mCurrentPage = 1;
        mRequestCount = 5;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());     //创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mInvestmentListAdapter = new InvestmentListAdapter(getContext());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mInvestmentListAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setArrowImageView(R.mipmap.ic_loading1);
        // Replaces the manager set above with another LinearLayoutManager, which is also vertical
        // because that is its default orientation.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // One listener handles both pull-to-refresh and bottom-of-list events.
        mRecyclerView.setOnLoadMoreListener(new ScrollListener(this));

        mEmptyTipsTextView.setText("暂无投资列表数据");
        mTitleTextView.setText("投资列表");
    }
    @Event(R.id.txt_back_icon)
    private void onBack(View view){
        // Empties the list, then pops this fragment off the activity's back stack to show the
        // previous screen.
        if(mInvestmentListAdapter!=null){
            mInvestmentListAdapter.clear();
        }
        this.getActivity().getSupportFragmentManager().popBackStack();

    }

    static class ScrollListener implements LRecyclerView.LScrollListener {
        InvestmentListFragment fragment;

        ScrollListener(InvestmentListFragment fragment) {
            this.fragment = fragment;
        }

        public void onScrollUp() {
        }

        public void onScrollDown() {
        }

        public void onScrolled(int distanceX, int distanceY) {
        }

        public void onBottom() {
            // With fewer items in the wrapper than the page size of 5, load-more is switched off
            // and no request is made.
            if (fragment.mLRecyclerViewAdapter.getItemCount() < fragment.mRequestCount) {
                fragment.mRecyclerView.setLoadMoreEnabled(false);
                return;
            }
            // After a full last page, load-more is held off while the next page loads, so repeated
            // bottom events cannot request that page twice; the callback turns it back on. A short
            // page, for example 3 rows on page 3 of a total of 13, ends the list instead.
            if (fragment.mCurrentCounter == fragment.mRequestCount) {
                //load more
                fragment.mRecyclerView.setLoadMoreEnabled(false);
                fragment.mCurrentPage++;
                fragment.getData(new InvestRecordParams());
                fragment.mLRecyclerViewAdapter.setFooterViewHint("正在加载更多", "已经不能再加载更多", fragment.mFooterClick);
            } else {
                fragment.mRecyclerView.setNoMore(true);
            }
        }

        @Override
        public void onRefresh() {
            // Refresh turns load-more back on and restarts from page 1, whose request clears the
            // adapter.
            fragment.mRecyclerView.setLoadMoreEnabled(true);
            fragment.mCurrentPage = 1;
            fragment.getData(new InvestRecordParams());
        }
    }

    static class FooterClickListener implements View.OnClickListener {

        InvestmentListFragment fragment;

        FooterClickListener(InvestmentListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(fragment.mRecyclerView);
            // Skip clicks while the footer is loading, to avoid duplicate requests, and once the
            // list has ended, since its last page is already shown.
            if (state == LoadingFooter.State.Loading || state == LoadingFooter.State.TheEnd) {

                return;
            }
            // After a short page, requests the same page number again without changing it.
            if (fragment.mCurrentCounter < 5) {
                // loading more
                fragment.getData(new InvestRecordParams());
            }

        }
    }

    /**
     * Builds the request from the trade id and paging fields; for page 1 the adapter is cleared
     * first, because later pages only append.
     */
    private void getData(InvestRecordParams params) {
        params.setTradeId(String.valueOf(mTrade.getTradeId()));
        params.setPageParams(mCurrentPage, mRequestCount);
        params.setJsonKey("products");
        isRefresh = mCurrentPage == 1;
        if (isRefresh) {
            if (mInvestmentListAdapter != null) {
                mInvestmentListAdapter.clear();
            }
        }

        ListCallback listCallback = new ListCallback(this);
        // Only one kind of request is sent here, with no status filter.
        listCallback.getProductList(params);

    }

    static class ListCallback extends ApiCallbackListener {

        InvestmentListFragment fragment;

        ListCallback(InvestmentListFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The message is shown, the refresh or load-more ends, and a later page that failed is
         * asked for again at the next bottom.
         */
        @Override
        public void onError(Throwable e, boolean isOnCallback) {
            super.onError(e, isOnCallback);
            // A failed page 1 leaves mCurrentPage at 1.
            if (fragment.mCurrentPage > 1) {
                fragment.mCurrentPage--;
            }
            fragment.mRecyclerView.setLoadMoreEnabled(true);
            fragment.mRecyclerView.refreshComplete(fragment.mRequestCount);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object data) {
            // Narrows the Object passed by the relay to the typed overload below.
            onSuccess((ApiResponse<List<TradeDetail>>) data);
        }

        void getProductList(InvestRecordParams params) {
            // The empty {} creates an anonymous subclass, which keeps the full generic response
            // type in its superclass signature for lookup at runtime; this listener receives the
            // result.
            x.http().post(params, new ApiRelay<ApiResponse<List<TradeDetail>>>(this) {});
        }

        public void onSuccess(ApiResponse<List<TradeDetail>> response) {
            validate(response);
            // A total of 10 gives pages of 5 and 5, and page 3 then returns 0 rows;
            // mCurrentCounter becomes 0, so the next bottom event calls setNoMore.
            fragment.mTotalCounter = response.getTotalCount();
            fragment.mCurrentCounter = response.getResult().size();
            // One page when the total equals this page's size, otherwise the total over the page
            // size, rounded up. For example, count 5 with 5 items gives 1, and count 20 gives 4.
            if (fragment.mTotalCounter == fragment.mCurrentCounter) {
                fragment.mRecyclerView.setTotalPageCount(1);
            } else {
                fragment.mRecyclerView.setTotalPageCount((fragment.mTotalCounter + fragment.mRequestCount - 1) / fragment.mRequestCount);
            }
            // A zero total shows the empty view with its tip and leaves the adapter as it is.
            if (fragment.mTotalCounter <= 0) {
                fragment.mRecyclerView.setVisibility(View.GONE);
                fragment.mEmptyView.setVisibility(View.VISIBLE);

            } else {
                fragment.mRecyclerView.setVisibility(View.VISIBLE);
                fragment.mEmptyView.setVisibility(View.GONE);
                // Rows are appended; a refresh replaces them only because getData cleared the
                // adapter for page 1.
                fragment.mInvestmentListAdapter.addAll(response.getResult());
                fragment.mInvestmentListAdapter.notifyDataSetChanged();
            }
            // Turning load-more back on after each response undoes the switch-off made in onBottom
            // before the request.
            fragment.mRecyclerView.setLoadMoreEnabled(true);
            fragment.mRecyclerView.refreshComplete(fragment.mRequestCount);

        }
    }
}
