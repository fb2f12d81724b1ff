/*
 * Shows the user's gift money records as a paged list fetched by POST, with pull-to-refresh and
 * load-more at the bottom. The paging fields live here. The listener classes beside it read and
 * write them through the static accessors: the scroll listener picks the page and calls getData,
 * and GiftMoneyApiListener fills the adapter and updates the counters. Page 1 is requested on
 * create, on every activity result and on refresh.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.velmevo.core.AppConfig;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.adapter.GiftMoneyAdater;
import com.velmevo.yuekejinfu.params.GiftMoneyParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_gift_money)
public class GiftMoneyActivity extends BaseActivity {
    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;
    @ViewInject(R.id.txt_recycler_tips)
    private TextView mEmptyTipsTextView;
    @ViewInject(R.id.gift_money_empty_view)
    private View mEmptyView;
    @ViewInject(R.id.tab_gift_money_list_recycler)
    private LRecyclerView mRecyclerView;
    private GiftMoneyAdater mGiftMoneyAdater;
    /**
     * Session token taken from the starting intent. getStringExtra returns null when the extra is
     * absent, and the value is sent unchanged with every request.
     */
    private String token;
    /**
     * The paging counters below are plain int fields, so a new instance starts at page 0 with no page
     * size and zero items, and isRefresh false, until onCreate sets them.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    // 每次请求的条数 (page size)
    private int mRequestCount;
    // 记录当前页码
    private int mCurrentPage;
    // 记录当前总数
    private int mCurrentCounter;
    // 记录totalItemCount,判断网络请求终点
    private int mTotalCounter;
    // 是否为刷新数据
    private boolean isRefresh;

    static {
        fixHelper.fixfunc(new int[]{2049, 2050, 2051, 2052, 2053, 2054, 2055});
    }

    // The listener classes beside this one reach its private state through these accessors.
    static LRecyclerView getRecyclerView(GiftMoneyActivity activity) {
        return activity.mRecyclerView;
    }

    static GiftMoneyAdater getGiftMoneyAdater(GiftMoneyActivity activity) {
        return activity.mGiftMoneyAdater;
    }

    static boolean isRefresh(GiftMoneyActivity activity) {
        return activity.isRefresh;
    }

    static View getEmptyView(GiftMoneyActivity activity) {
        return activity.mEmptyView;
    }

    static int getRequestCount(GiftMoneyActivity activity) {
        return activity.mRequestCount;
    }

    static int getTotalCounter(GiftMoneyActivity activity) {
        return activity.mTotalCounter;
    }

    static int setTotalCounter(GiftMoneyActivity activity, int value) {
        return activity.mTotalCounter = value;
    }

    static int getCurrentCounter(GiftMoneyActivity activity) {
        return activity.mCurrentCounter;
    }

    static int setCurrentCounter(GiftMoneyActivity activity, int value) {
        return activity.mCurrentCounter = value;
    }

    static int getCurrentPage(GiftMoneyActivity activity) {
        return activity.mCurrentPage;
    }

    static int setCurrentPage(GiftMoneyActivity activity, int value) {
        return activity.mCurrentPage = value;
    }

    /**
     * Entry point for GiftMoneyScrollListener. The caller must set the page number through
     * setCurrentPage first, because getData reads it.
     */
    static void getData(GiftMoneyActivity activity, GiftMoneyParams params) {
        activity.getData(params);
    }

    static void toInvestList(GiftMoneyActivity activity) {
        activity.toInvestList();
    }

    private void initViews() {
        mTitleTextView.setText("体验金");
        // Page size, sent with each request.
        mRequestCount = 10;
        // The data adapter is wrapped in LRecyclerViewAdapter, which supplies the footer and the
        // item clicks for the list.
        mGiftMoneyAdater = new GiftMoneyAdater(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mGiftMoneyAdater);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Reaching the bottom and pulling to refresh drive all paging through
        // GiftMoneyScrollListener.
        mRecyclerView.setLScrollListener(new GiftMoneyScrollListener(this));
        mLRecyclerViewAdapter.setOnItemClickListener(new GiftMoneyItemClickListener(this));
        // mFooterClick is declared further down, but as a field initializer it is already set when
        // the instance is built, so it is not null here.
        mLRecyclerViewAdapter.setFooterViewHint("正在加载更多", "已经不能再加载更多", mFooterClick);
        mEmptyTipsTextView.setText("暂无体验金");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills the @ViewInject fields, so it has to run before initViews touches them.
        x.view().inject(this);
        token = getIntent().getStringExtra(AppConfig.TOKEN);
        initViews();
        // Set before the first getData, because getData derives isRefresh from the page number.
        mCurrentPage = 1;
        getData(new GiftMoneyParams());
    }

    @Event(R.id.top_button_sel)
    private void onBack(View view) {
        finish();
    }


    /**
     * 内部点击事件
     */
    private View.OnClickListener mFooterClick = new GiftMoneyClickListener(this);

    // Gift money is spent by investing: the main screen's invest tab.
    private void toInvestList() {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a running MainActivity is reused and receives this intent
        // in onNewIntent, which reads the "page" extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("page", MainActivity.INVEST_PAGE);
        startActivity(intent);
        // Closed so that going back from the invest page does not return to this list.
        finish();
    }

    // Asks for the current page; page 1 replaces the list, later pages are added to it.
    private void getData(GiftMoneyParams params) {
        params.setToken(token);
        // Worked example with mRequestCount 10 and a server total of 25: pages 1, 2 and 3 bring
        // the row count to 10, 20 and 25. At 25 the count is no longer below the total, so
        // onBottom calls setNoMore instead of asking again.
        params.setPageNo(mCurrentPage);
        params.setPageNum(mRequestCount);
        // Decided when the request is sent and read when the answer arrives. A page-1 answer
        // clears the adapter before adding rows, and any later page appends.
        isRefresh = mCurrentPage == 1;
        x.http().post(params, new GiftMoneyApiListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result reloads from page 1, whatever its request or result code.
        mCurrentPage = 1;
        getData(new GiftMoneyParams());
    }
}
