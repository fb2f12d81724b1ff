/*
 * Shows a paged list of type-1 trades in an LRecyclerView. The first lazyLoad builds the adapters
 * and requests page 1 with a page size of mRequestCount. Each time the list reaches its bottom,
 * the page number is raised and the next page is requested. Every successful response is appended
 * to ProductsAdapter, and a page shorter than the page size turns loading off. Tapping a row opens
 * ProductActivity with that row's Trade.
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

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.api.Api;
import com.velmevo.core.http.HttpCallback;
import com.velmevo.core.http.HttpManager;
import com.velmevo.core.model.Trade;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.activity.ProductActivity;
import com.velmevo.yuekejinfu.adapter.ProductsAdapter;
import com.velmevo.yuekejinfu.params.TradesParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_main_invest)
public class InvestFragment extends LazyFragment {

    @ViewInject(R.id.product_list_recycler_view)
    private LRecyclerView mRecyclerView;

    @ViewInject(R.id.product_list_empty_view)
    private View mEmptyView;

    @ViewInject(R.id.txt_recycler_tips)
    private TextView mEmptyTipsTextView;

    private boolean injected;

    //数据适配器
    private ProductsAdapter mProductsAdapter;

    //包装类
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private boolean isPrepared;

    private boolean isRefresh, isInit;

    private View.OnClickListener mFooterClick;

    /**
     * mCurrentPage starts at 1. mRequestCount (5) is the page size, the count given to
     * refreshComplete and the threshold for detecting the last page.
     */
    private int mCurrentCounter, mTotalCounter, mCurrentPage = 1, mRequestCount = 5;

    private boolean isFirst;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        isPrepared = true;
        injected = true;
        return view;
    }

    @Override
    protected void lazyLoad() {
        // The views and the first request are set up here rather than in onViewCreated, so the
        // list loads only when LazyFragment calls lazyLoad.
        initViews();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initData() {
        mFooterClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pre-increment moves the page before the params are built, so from page 1 the
                // first click asks for page 2.
                getData(new TradesParams(1, ++mCurrentPage, mRequestCount));
            }
        };
    }

    private void initViews() {
        //设置产品订单适配器
        mProductsAdapter = new ProductsAdapter(activity);

        // The wrapper adds the header, footer and item clicks, while the rows themselves live in
        // mProductsAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mProductsAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerDecoration
                .Builder(activity)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.left_padding)
                .setColorResource(R.color.common_divider_color)
                .build());
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // Pull-refresh is off; reaching the bottom asks for the next page.
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLScrollListener(new InvestScrollListener(this));
        mLRecyclerViewAdapter.setOnItemClickListener(new InvestItemClickListener(this));

        initData();
        // The assignment resets mCurrentPage to 1 within the same call, so later onBottom requests
        // continue from 2.
        getData(new TradesParams(1, mCurrentPage = 1, mRequestCount));
    }

    private void getData(TradesParams params) {
        // type, page and pageSize go into the query string.
        Map<String, String> map = new HashMap<>();
        // The type, page and pageSize values are sent as strings through the query map.
        map.put("type", String.valueOf(params.type));
        map.put("page", String.valueOf(params.page));
        map.put("pageSize", String.valueOf(params.pageSize));
        HttpManager.get(Api.QUERY_TRADES, map, HttpCallback.METHOD_GET_STRING, true, new InvestTradesCallback(this));
    }

    class InvestScrollListener implements LRecyclerView.LScrollListener {

        InvestFragment investFragment;

        InvestScrollListener(InvestFragment investFragment) {
            this.investFragment = investFragment;
        }

        @Override
        public void onScrolled(int dx, int dy) {

        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            // The page counter advances when the request is sent, not when it succeeds; for
            // example, page 1 becomes 2 on the first bottom hit.
            getData(new TradesParams(1, ++mCurrentPage, mRequestCount));
        }

        @Override
        public void onRefresh() {

        }
    }

    class InvestItemClickListener implements OnItemClickListener {

        InvestFragment investFragment;

        InvestItemClickListener(InvestFragment investFragment) {
            this.investFragment = investFragment;
        }

        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(activity, ProductActivity.class);
            // position indexes the adapter's own data list, which holds every page loaded so far.
            intent.putExtra("trade", mProductsAdapter.getDataList().get(position));
            startActivity(intent);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    }

    class InvestTradesCallback extends ApiCallbackListener {

        InvestFragment investFragment;

        InvestTradesCallback(InvestFragment investFragment) {
            this.investFragment = investFragment;
        }

        @Override
        public void onSuccess(Object object) {
            ApiResponse<List<Trade>> response = (ApiResponse<List<Trade>>) object;
            // The message is toasted on success as well as on failure.
            showToast(response.getMessage());
            if (response.isSuccess()) {
                // addAll appends, so pages pile up in request order, and the wrapper is then told
                // to redraw.
                mProductsAdapter.addAll(response.getResult());
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mRecyclerView.refreshComplete(mRequestCount);
                // A short page is the last one.
                mRecyclerView.setNoMore(response.getResult().size() < mRequestCount);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
        }
    }
}
