/*
 * Shows one tab of the user's account ledger as a paged list. onCreateView builds the adapter pair
 * and reads the access token once; onViewCreated sets up the LRecyclerView and requests page 1.
 * Paging state (page, counters, refreshing flag) lives here. The scroll listener, the response
 * callback and the footer listener read and write it through the package-level static accessors.
 * Every request goes through getData with a new AccountDetailCallback.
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
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.adapter.UserAccountDetailAdapter;
import com.velmevo.yuekejinfu.api.Api;
import com.velmevo.yuekejinfu.params.AccountDetailParams;
import com.velmevo.core.UserManager;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 账户明细
 */
@ContentView(R.layout.fragment_account_detail)
public class AccountDetailFragment extends BaseFragment {
    /**
     * The ledger entry type this tab shows (set by the pager adapter); every request sent from this
     * fragment asks for it.
     */
    private String type;
    /**
     * Read from UserManager in onCreateView only; requests made later keep using that value.
     */
    private String token;
    //当前选择货款类型
    public  String getType(){
        return type;
    }
    public void setType(String type){
        this.type =type;
    }

    @ViewInject(R.id.tab_account_detail_recycler_view)
    private LRecyclerView mRecyclerView;
    @ViewInject(R.id.account_detail_empty_view)
    private View mEmptyView;
    @ViewInject(R.id.txt_recycler_tips)
    private TextView mEmptyTipsTextView;
    /**
     * Wraps mUserAccountDetailAdapter; changes to the inner adapter are shown by notifying this
     * wrapper, as the callback does.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private UserAccountDetailAdapter mUserAccountDetailAdapter;
    //当前已加载条数
    private int  mCurrentCounter;
    //当前总数
    private int mTotalCounter;
    //当前页数
    private int mCurrentPage;
    //加载数
    private int mRequestCount = 10;
    //是否加载
    private boolean isRefresh;
    //页面初始化成功
    private boolean injected;

    /**
     * Built with the fragment at construction; it reads paging state only when clicked.
     */
    private View.OnClickListener mFooterClick = new AccountDetailFooterClickListener(this);

    // 以下静态方法供同包的监听及回调类访问私有成员
    static boolean isRefreshing(AccountDetailFragment fragment) {
        return fragment.isRefresh;
    }

    static void setRefreshing(AccountDetailFragment fragment, boolean refresh) {
        fragment.isRefresh = refresh;
    }

    static String tokenOf(AccountDetailFragment fragment) {
        return fragment.token;
    }

    /**
     * Lets classes in the package send a request through the private getData.
     */
    static void loadData(AccountDetailFragment fragment, AccountDetailParams accountDetailParams) {
        fragment.getData(accountDetailParams);
    }

    static LRecyclerView recyclerViewOf(AccountDetailFragment fragment) {
        return fragment.mRecyclerView;
    }

    static int currentCounterOf(AccountDetailFragment fragment) {
        return fragment.mCurrentCounter;
    }

    static void setCurrentCounter(AccountDetailFragment fragment, int currentCounter) {
        fragment.mCurrentCounter = currentCounter;
    }

    static int totalCounterOf(AccountDetailFragment fragment) {
        return fragment.mTotalCounter;
    }

    static void setTotalCounter(AccountDetailFragment fragment, int totalCounter) {
        fragment.mTotalCounter = totalCounter;
    }

    static int requestCountOf(AccountDetailFragment fragment) {
        return fragment.mRequestCount;
    }

    static int currentPageOf(AccountDetailFragment fragment) {
        return fragment.mCurrentPage;
    }

    static void setCurrentPage(AccountDetailFragment fragment, int currentPage) {
        fragment.mCurrentPage = currentPage;
    }

    static UserAccountDetailAdapter userAccountDetailAdapterOf(AccountDetailFragment fragment) {
        return fragment.mUserAccountDetailAdapter;
    }

    static LRecyclerViewAdapter lRecyclerViewAdapterOf(AccountDetailFragment fragment) {
        return fragment.mLRecyclerViewAdapter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapters exist before injection, so initViews can attach them as soon as the view is
        // created.
        mUserAccountDetailAdapter = new UserAccountDetailAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mUserAccountDetailAdapter);
       token  = UserManager.getAccessToken();
        // xUtils injection inflates the layout named by @ContentView and fills the @ViewInject
        // fields, which initViews depends on.
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        injected = true;
        initViews();
    }


    /**
     * 设置初始化页面
     */
    private void initViews() {
        // Runs once per created view. setType must have been called before this, or the first
        // request carries a null type.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setPullRefreshEnabled(true);
        // After this first request, the scroll listener handles refresh and next-page loading.
        mRecyclerView.setLScrollListener(new AccountDetailScrollListener(this));

        // Starting at page 1 makes the callback clear the adapter and reset the total before it
        // adds rows.
        mCurrentPage = 1;
        AccountDetailParams accountDetailParams = new AccountDetailParams();
        accountDetailParams.setToken(token);
        accountDetailParams.setType(type);
        accountDetailParams.setPageNo(mCurrentPage);
        // 10 matches mRequestCount, which the callback counts for each page.
        accountDetailParams.setPageNum(10);
        //请求并接收请求数据
        getData(accountDetailParams);


    }


    /**
     * 通过加载数据
     */
    private void getData(AccountDetailParams accountDetailParams) {
        // A new Api and a new callback are made per request; the callback updates this fragment's
        // state when the answer arrives.
        new Api()
                .getAccountDetailInfo(accountDetailParams, new AccountDetailCallback(this));
    }
}
