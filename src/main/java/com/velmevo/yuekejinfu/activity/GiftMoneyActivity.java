package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.adapter.GiftMoneyAdater;
import com.velmevo.yuekejinfu.params.GiftMoneyParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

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
    private String token;
    /**
     * The paging counters below are plain int fields, so a new instance starts at page 0 with zero
     * requests and items, and isRefresh false.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    // 记录网络请求次数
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

    private native void initViews();

    @Override
    protected native void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * xUtils routes clicks on this id here; the parameter list must keep matching
     * View.OnClickListener.onClick.
     */
    @Event(R.id.top_button_sel)
    private native void onBack(View view);


    /**
     * 内部点击事件
     */
    private View.OnClickListener mFooterClick = new GiftMoneyClickListener(this);

    private native void toInvestList();

    private native void getData(GiftMoneyParams params);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);
}
