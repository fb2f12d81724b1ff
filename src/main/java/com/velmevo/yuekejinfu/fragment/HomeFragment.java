/*
 * Runs the home screen: after the views are injected, it wires the swipe-refresh, scroll and
 * banner listeners and sends four independent GET requests (the featured product, two listed
 * products, banners and the activity count). Each response is handled by an inner callback class
 * that writes fragment fields such as mMxcpTrade, mTrade2, mTrade3 and bannerList. The trade
 * callbacks then redraw through initTrade, which skips any product still null, so the cards fill
 * in whatever order the responses arrive. Click handlers bound with @Event use the token read in
 * onViewCreated and onResume: without it they open LoginActivity, and with it they hand the stored
 * Trade to ProductActivity. lazyLoad also asks for the lottery record when a token exists and may
 * open LuckDrawPopup.
 */
package com.velmevo.yuekejinfu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.LScrollView;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.api.Api;
import com.velmevo.core.dialog.CheckUpdateDialog;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.http.HttpCallback;
import com.velmevo.core.http.HttpManager;
import com.velmevo.core.model.ActivityCount;
import com.velmevo.core.model.Banner;
import com.velmevo.core.model.LotteryRecord;
import com.velmevo.core.model.NewVersion;
import com.velmevo.core.model.Trade;
import com.velmevo.core.utils.UIUtils;
import com.velmevo.core.utils.Utils;
import com.velmevo.core.utils.bgabanner.BGABanner;
import com.velmevo.core.UserManager;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.activity.ActivityActivity;
import com.velmevo.yuekejinfu.activity.RecommendActivity;
import com.velmevo.yuekejinfu.activity.SafeGuardActivity;
import com.velmevo.yuekejinfu.activity.ServiceActivity;
import com.velmevo.yuekejinfu.activity.LoginActivity;
import com.velmevo.yuekejinfu.activity.ProductActivity;
import com.velmevo.yuekejinfu.other.LuckDrawPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The fragment is itself a BGABanner adapter: failureBanner uses it directly, and getBanner passes
 * it to HomeBannerCallback, so its fillBannerItem draws the banner once any banner response or
 * error has arrived.
 */
@ContentView(R.layout.fragment_main_home)
public class HomeFragment extends LazyFragment implements BGABanner.OnItemClickListener, BGABanner.Adapter {

    @ViewInject(R.id.swipe_refresh_home)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @ViewInject(R.id.scroll_home_trade)
    private LScrollView mLScrollView;

    @ViewInject(R.id.banner_home_content)
    private BGABanner mHomeBanner;

    @ViewInject(R.id.txt_home_trade_name2)
    private TextView mTradeNameTextView2;
    @ViewInject(R.id.txt_home_interest_rate2)
    private TextView mInterestRateTextView2;
    @ViewInject(R.id.txt_home_trade_amount_type2)
    private TextView mTradeAmountTypeTextView2;
    @ViewInject(R.id.txt_home_total_amount2)
    private TextView mTotalAmountTextView2;
    @ViewInject(R.id.txt_home_time_limit2)
    private TextView mTimeLimitTextView2;
    @ViewInject(R.id.txt_home_state2)
    private TextView mProductStateTextView2;

    @ViewInject(R.id.txt_home_trade_name3)
    private TextView mTradeNameTextView3;
    @ViewInject(R.id.txt_home_interest_rate3)
    private TextView mInterestRateTextView3;
    @ViewInject(R.id.txt_home_trade_amount_type3)
    private TextView mTradeAmountTypeTextView3;
    @ViewInject(R.id.txt_home_total_amount3)
    private TextView mTotalAmountTextView3;
    @ViewInject(R.id.txt_home_time_limit3)
    private TextView mTimeLimitTextView3;
    @ViewInject(R.id.txt_home_state3)
    private TextView mProductStateTextView3;

    @ViewInject(R.id.txt_home_trade_name4)
    private TextView mTradeNameTextView4;
    @ViewInject(R.id.txt_home_interest_rate4)
    private TextView mInterestRateTextView4;
    @ViewInject(R.id.txt_home_trade_amount_type4)
    private TextView mTradeAmountTypeTextView4;
    @ViewInject(R.id.txt_home_total_amount4)
    private TextView mTotalAmountTextView4;
    @ViewInject(R.id.txt_home_time_limit4)
    private TextView mTimeLimitTextView4;
    @ViewInject(R.id.txt_home_state4)
    private TextView mProductStateTextView4;

    @ViewInject(R.id.img_home_insure_way2)
    private ImageView mInsurewayImageView2;
    @ViewInject(R.id.img_home_insure_way3)
    private ImageView mInsurewayImageView3;
    @ViewInject(R.id.img_home_insure_way4)
    private ImageView mInsurewayImageView4;

    @ViewInject(R.id.img_home_new_trade)
    private ImageView mNewImageView;

    @ViewInject(R.id.txt_home_mxcp_or_new)
    private TextView mMxcpNewTextView;
    @ViewInject(R.id.btn_home_mxcp_invest)
    private Button mMxcpButton;
    @ViewInject(R.id.txt_home_trade_amount_type1)
    private TextView mMxcpAmountTypeTextView;
    @ViewInject(R.id.txt_trade_rate)
    private TextView mTradeRateTextView;
    @ViewInject(R.id.txt_min_invest_amount)
    private TextView mMinInvestTextView;
    @ViewInject(R.id.txt_trade_residue_amount)
    private TextView mTradeResidueTextView;
    @ViewInject(R.id.txt_trade_time_limit)
    private TextView mTimeLimitTextView;

    @ViewInject(R.id.txt_home_total_activity)
    private TextView mTotalActivityTextView;

    /**
     * Created only by showNewVersion, so it stays null until that runs; onStop checks for that
     * before dismissing it.
     */
    private CheckUpdateDialog updateDialog;
    private LoadingProgressDialog mDialog;
    // Kept so that onDestroyView can take it off the window's observer again.
    private HomeScrollChangedListener mScrollChangedListener;

    private boolean isPrepared;
    private boolean injected;
    private boolean isCheckVersion;

    /**
     * These stay null until the matching trade callback stores a result, and the invest handlers
     * pass whatever they hold at click time.
     */
    private Trade mMxcpTrade;
    private Trade mTrade1, mTrade2, mTrade3;

    private List<Banner> bannerList;
    private NewVersion newVersion;

    private LuckDrawPopup luckDrawPopup;

    private String token;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout, fills every @ViewInject field and binds the
        // @Event methods, so no view field may be touched before this returns.
        View view = x.view().inject(this, inflater, container);
        injected = true;
        isPrepared = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The token is read here for the first lazyLoad and again on each resume. Null means not
        // logged in, and the invest handlers then open LoginActivity instead of investing.
        token = UserManager.getAccessToken();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        token = UserManager.getAccessToken();
    }

    @Override
    protected void lazyLoad() {
        // Uses the token from onViewCreated or the latest onResume; with no token, no lottery
        // query is sent.
        if (token != null) {
            queryLotteryRecord();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        injected = false;
        // Removes the very instance that initViews added, which is why the listener was kept in a
        // field.
        mLScrollView.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
    }

    private void initViews() {
        // A pull-to-refresh reloads through getData(true).
        mSwipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color);
        // Per the SwipeRefreshLayout signature, the spinner scales in and moves from offset 0 to
        // 150 pixels from the top.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, 150);

        // This listener turns swipe-refresh on only while the scroll view is at its top, so a
        // downward drag in the middle of the content scrolls rather than refreshing.
        mLScrollView.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener = new HomeScrollChangedListener(this));
        mLScrollView.setOnScrollBottomListener(new HomeScrollBottomListener(this));
        mHomeBanner.setAdapter(new HomeBannerAdapter(this));
        mHomeBanner.setOnItemClickListener(this);

        mDialog = new LoadingProgressDialog(activity, "加载中...");
        mDialog.setCancelable(false);

        // The first load passes false, so no spinner is forced on.
        getData(false);
    }


    //刷新加载数据
    private void getData(boolean show) {
        if (show) {
            // The four requests run independently, and the spinner is cleared by whichever of the
            // two trade callbacks or the banner callback finishes first, not after all four. The
            // activity-count callback never touches it.
            mSwipeRefreshLayout.setRefreshing(true);
        }
        getMxcp();
        getTrade();
        getBanner();
        getActivityCount();
    }

    //查询当日是否已抽取过奖品
    private void queryLotteryRecord() {
        Map<String, String> params = new HashMap<>();
        // No parameters are sent. HomeLotteryRecordCallback opens the popup only when the returned
        // list is non-empty.
        HttpManager.get(Api.QUERY_LOTTERY_RECORD, params, HttpCallback.METHOD_GET_STRING,
                false, new HomeLotteryRecordCallback(this));
    }

    //加载投榜产品
    private void getMxcp() {
        Map<String, String> params = new HashMap<>();
        // Type "1" asks for the featured list, and HomeTradesCallback1 uses only its first
        // element.
        params.put("type", "1");
        HttpManager.get(Api.QUERY_TRADES, params, HttpCallback.METHOD_GET_STRING, false, new HomeTradesCallback1(this));
    }

    //加载首页(新手宝、优选产品)
    private void getTrade() {
        Map<String, String> params = new HashMap<>();
        // Type "2" asks for the listed products, and HomeTradesCallback2 takes its first two
        // elements as mTrade2 and mTrade3.
        params.put("type", "2");
        HttpManager.get(Api.QUERY_TRADES, params, HttpCallback.METHOD_GET_STRING, false, new HomeTradesCallback2(this));
    }

    //加载Banner
    private void getBanner() {
        Map<String, String> params = new HashMap<>();
        HttpManager.get(Api.QUERY_BANNERS, params, HttpCallback.METHOD_GET_STRING, false, new HomeBannerCallback(this, this));
    }

    //加载活动数量
    private void getActivityCount() {
        Map<String, String> params = new HashMap<>();
        HttpManager.get(Api.ACTIVITIES_COUNT, params, HttpCallback.METHOD_GET_STRING, false, new HomeActivityCountCallback(this));
    }

    //初始化数据，尚未加载的产品跳过
    private void initTrade(Trade trade1, Trade trade2, Trade trade3) {
        //设置投榜产品
        if (trade1 != null) {
            mMxcpTrade = trade1;
            // bootsType 0 picks mxcp_name and any other value picks mxcp_name_text. The badge
            // below is shown only for 1, so a value of 2 gets the second title and no badge.
            mMxcpNewTextView.setText(mMxcpTrade.getBootsType() == 0 ?
                    UIUtils.getResourcesString(R.string.mxcp_name) : UIUtils.getResourcesString(R.string.mxcp_name_text));

            // Only status "0" disables the button with the prepare-bidding text. Any other value,
            // null included, enables investing. The cards below use "1" to mean subscribing.
            if ("0".equals(mMxcpTrade.getTradeStatus())) {
                mMxcpButton.setText(R.string.prepare_bidding);
                mMxcpButton.setEnabled(false);
            } else {
                mMxcpButton.setText(R.string.immediately_invest);
                mMxcpButton.setEnabled(true);
            }
            // The mxcp_amount format string receives the remaining amount and the unit text from
            // Utils.getAmountText.
            mMxcpAmountTypeTextView.setText(String.format(getString(R.string.mxcp_amount), mMxcpTrade.getRemainingAmount(), Utils.getAmountText(mMxcpTrade.getAmountType())));
            // The rate string is a fraction scaled to a percent, e.g. "0.085" gives 8.5, printed
            // as "8.50". A null or non-numeric rate makes parseDouble throw.
            mTradeRateTextView.setText(String.format("%.2f", Double.parseDouble(mMxcpTrade.getInterestRate()) * 100));
            mMinInvestTextView.setText(String.valueOf(mMxcpTrade.getMinFollowAmount()) + Utils.getAmountText(mMxcpTrade.getAmountType()));
            mTradeResidueTextView.setText(mMxcpTrade.getRemainingAmount() + Utils.getAmountText(mMxcpTrade.getAmountType()));
            mTimeLimitTextView.setText(String.valueOf(mMxcpTrade.getTimeLimit()) + Utils.getTimeLimit(mMxcpTrade.getTimeLimitUnit()));

            //判断是否是新用户产品
            mNewImageView.setVisibility(mMxcpTrade.getBootsType() == 1 ? View.VISIBLE : View.GONE);
        }

        //设置优选
        if (trade2 != null) {
            mTrade2 = trade2;
            mTradeNameTextView2.setText(mTrade2.getTradeName());
            // The interest_rate resource is formatted with the same fraction-times-100 value as
            // the featured card.
            mInterestRateTextView2.setText(String.format(getString(R.string.interest_rate), Double.parseDouble(mTrade2.getInterestRate()) * 100));
            mTradeAmountTypeTextView2.setText(String.format(getString(R.string.total_amount1), mTrade2.getTotalFinancingAmount() + Utils.getAmountText(mTrade2.getAmountType())));
            // Percent remaining is remaining / total * 100, e.g. "30000" / "100000" gives 30.00%,
            // and "%%" prints a literal percent sign. Because this is double division, a total of
            // "0" prints Infinity or NaN instead of throwing.
            mTotalAmountTextView2.setText(String.format(getString(R.string.residue_amount1) + "%.2f%%",
                    (Double.valueOf(mTrade2.getRemainingAmount()) / Double.valueOf(mTrade2.getTotalFinancingAmount())) * 100));
            mTimeLimitTextView2.setText(String.valueOf(mTrade2.getTimeLimit()) + Utils.getTimeLimit(mTrade2.getTimeLimitUnit()));
            // Insure way "1" picks the ic_insure_juanke icon, and every other value, null
            // included, picks ic_baoxian.
            mInsurewayImageView2.setImageResource("1".equals(mTrade2.getInsureWay()) ? R.mipmap.ic_insure_juanke : R.mipmap.ic_baoxian);
            // Status "1" shows the subscribing label on a red circle. Any other status shows the
            // done label on a grey circle.
            if ("1".equals(mTrade2.getTradeStatus())) {
                mProductStateTextView2.setText("认购中");
                mProductStateTextView2.setBackgroundResource(R.drawable.circle_red_b);
            } else {
                mProductStateTextView2.setText("完成");
                mProductStateTextView2.setBackgroundResource(R.drawable.circle_grey_b);
            }
        }

        //设置新手宝
        if (trade3 != null) {
            mTrade3 = trade3;
            mTradeNameTextView3.setText(mTrade3.getTradeName());
            mInterestRateTextView3.setText(String.format(getString(R.string.interest_rate), Double.parseDouble(mTrade3.getInterestRate()) * 100));
            // This uses the total_amount2 resource, while the second card uses total_amount1.
            mTradeAmountTypeTextView3.setText(String.format(getString(R.string.total_amount2), mTrade3.getTotalFinancingAmount() + Utils.getAmountText(mTrade3.getAmountType())));
            // Same percentage as the second card, built with parseDouble. Null or non-numeric
            // amounts throw before the card is updated.
            mTotalAmountTextView3.setText(String.format(getString(R.string.residue_amount1) + "%.2f%%", (Double.parseDouble(mTrade3.getRemainingAmount()) / Double.parseDouble(mTrade3.getTotalFinancingAmount())) * 100));
            mTimeLimitTextView3.setText(String.valueOf(mTrade3.getTimeLimit()) + Utils.getTimeLimit(mTrade3.getTimeLimitUnit()));
            mInsurewayImageView3.setImageResource("1".equals(mTrade3.getInsureWay()) ? R.mipmap.ic_insure_juanke : R.mipmap.ic_baoxian);
            if ("1".equals(mTrade3.getTradeStatus())) {
                mProductStateTextView3.setText("认购中");
                mProductStateTextView3.setBackgroundResource(R.drawable.circle_red_b);
            } else {
                mProductStateTextView3.setText("完成");
                mProductStateTextView3.setBackgroundResource(R.drawable.circle_grey_b);
            }
        }

    }

    //提示新版本
    private void showNewVersion(NewVersion newVersion) {
        // fileSize must be an integer string: Integer.parseInt throws NumberFormatException, and
        // then no dialog is shown.
        updateDialog = new CheckUpdateDialog(activity, newVersion.update, newVersion.url, newVersion.version,
                Integer.parseInt(newVersion.fileSize));
        updateDialog.show();
        this.newVersion = newVersion;
    }

    @Event(R.id.btn_home_mxcp_invest)
    private void btnMxcp(View view) {
        // A null token means no login, so the user goes to LoginActivity and no trade is passed.
        if (token == null) {
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        toMxcp();
    }

    @Event(2131558812)
    private void investMxcp(View view) {
        // Same login check and navigation as btnMxcp, bound to a second view by its numeric id.
        if (token == null) {
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        toMxcp();
    }

    //立即投榜
    private void toMxcp() {
        Intent intent = new Intent(activity, ProductActivity.class);
        // Trade is put as a serializable or parcelable extra, and type 1 marks the featured
        // product. The other cards send type 2.
        intent.putExtra("trade", mMxcpTrade);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Event(R.id.btn_invest2)
    private void investTrade2(View v) {
        if (token == null) {
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(activity, ProductActivity.class);
        intent.putExtra("trade", mTrade2);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Event(R.id.btn_invest3)
    private void investTrade3(View v) {
        if (token == null) {
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(activity, ProductActivity.class);
        intent.putExtra("trade", mTrade3);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Event(R.id.btn_invest4)
    private void investTrade4(View v) {
        // This card only shows a toast and opens nothing.
        showToast("此功能还没添加");
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
        ((ImageView) itemView).setImageResource((int) model);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        // position is zero-based, so the first page is reported as 1.
        showToast("点击了第" + (position + 1) + "页");
    }

    @Event(value = R.id.txt_home_guide)
    private void toRecommend(View view) {
        Intent intent = new Intent(activity, RecommendActivity.class);
        startActivity(intent);
    }

    @Event(value = R.id.img_home_about_service)
    private void toService(View view) {
        Intent intent = new Intent(activity, ServiceActivity.class);
        startActivity(intent);
    }

    @Event(value = R.id.btn_home_safe_guard)
    private void safeGuard(View view) {
        Intent intent = new Intent(activity, SafeGuardActivity.class);
        startActivity(intent);
    }

    @Event(value = R.id.img_home_activity)
    private void activityInfo(View view) {
        Intent intent = new Intent(activity, ActivityActivity.class);
        startActivity(intent);
    }


    /**
     * The listener and callback classes are non-static inner classes: they reach the fragment's
     * fields directly, and the homeFragment reference they store is only used here for the null
     * check.
     */
    class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        HomeFragment homeFragment;

        HomeRefreshListener(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void onRefresh() {
            if (homeFragment != null) {
                // true forces the spinner on before the four requests are sent.
                homeFragment.getData(true);
            }
        }
    }

    class HomeScrollBottomListener implements LScrollView.OnScrollBottomListener {

        HomeFragment homeFragment;

        HomeScrollBottomListener(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void srollToBottom() {

        }
    }

    class HomeScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {

        HomeFragment homeFragment;

        HomeScrollChangedListener(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        //仅在滚动到顶部时允许下拉刷新
        @Override
        public void onScrollChanged() {
            // getScrollY() of 0 means the content is at its very top.
            mSwipeRefreshLayout.setEnabled(mLScrollView.getScrollY() == 0);
        }
    }

    /**
     * Its fillBannerItem leaves items untouched. It serves only until HomeBannerCallback replaces
     * it with the fragment.
     */
    class HomeBannerAdapter implements BGABanner.Adapter {

        HomeFragment homeFragment;

        HomeBannerAdapter(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {

        }
    }


    /**
     * 网络请求回调集合
     */

    class HomeTradesCallback1 extends ApiCallbackListener {

        HomeFragment homeFragment;

        HomeTradesCallback1(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void onSuccess(Object object) {
            // The cast assumes HttpManager delivers an ApiResponse holding a List of Trade. An
            // empty result makes get(0) throw IndexOutOfBoundsException.
            ApiResponse<List<Trade>> response = (ApiResponse<List<Trade>>) object;
            List<Trade> tradeList1;
            if (response.isSuccess()) {
                tradeList1 = response.getResult();
                mMxcpTrade = tradeList1.get(0);
                mSwipeRefreshLayout.setRefreshing(false);
                // mTrade2 and mTrade3 may still be null here if the type-2 response has not
                // arrived, and initTrade then redraws only the featured card.
                initTrade(mMxcpTrade, mTrade2, mTrade3);
            } else {
                showToast(response.getMessage());
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
            // An error stops the spinner, while the cards keep whatever they last showed.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    class HomeTradesCallback2 extends ApiCallbackListener {

        HomeFragment homeFragment;

        HomeTradesCallback2(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void onSuccess(Object object) {
            ApiResponse<List<Trade>> response = (ApiResponse<List<Trade>>) object;
            List<Trade> tradeList2;
            if (response.isSuccess()) {
                tradeList2 = response.getResult();
                mTrade2 = tradeList2.get(0);
                // The type-2 result must hold at least two items, or get(1) throws.
                mTrade3 = tradeList2.get(1);
                mSwipeRefreshLayout.setRefreshing(false);
                initTrade(mMxcpTrade, mTrade2, mTrade3);
            } else {
                showToast(response.getMessage());
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    class HomeBannerCallback extends ApiCallbackListener {

        HomeFragment homeFragment;

        BGABanner.Adapter adapter;

        HomeBannerCallback(HomeFragment homeFragment, BGABanner.Adapter adapter) {
            this.homeFragment = homeFragment;
            this.adapter = adapter;
        }

        @Override
        public void onSuccess(Object object) {
            ApiResponse<List<Banner>> response = (ApiResponse<List<Banner>>) object;
            if (response.isSuccess()) {
                bannerList = response.getResult();
                mSwipeRefreshLayout.setRefreshing(false);
                // The banner is given three copies of the launcher icon as resource ids, drawn by
                // the adapter passed in from getBanner (this fragment).
                mHomeBanner.setAdapter(adapter);
                mHomeBanner.setData(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            } else {
                showToast(response.getMessage());
                // On a failed response, failureBanner sets the same fixed images as the success
                // and error paths.
                failureBanner();
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
            // A network error also shows the three fixed images, so the banner is never left empty
            // once a response or error has come back.
            mHomeBanner.setAdapter(adapter);
            mHomeBanner.setData(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    class HomeActivityCountCallback extends ApiCallbackListener {

        HomeFragment homeFragment;

        HomeActivityCountCallback(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void onSuccess(Object object) {
            ApiResponse<ActivityCount> response = (ApiResponse<ActivityCount>) object;
            if (response.isSuccess()) {
                ActivityCount activityCount = response.getResult();
                // Only a count of exactly 1 is shown as a number. Every other value, 0 included,
                // shows the fixed text.
                if (activityCount.count == 1) {
                    mTotalActivityTextView.setText(String.valueOf(activityCount.count));
                } else {
                    mTotalActivityTextView.setText(String.valueOf("多"));
                }
            } else {
                showToast(response.getMessage());
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Unlike the other callbacks, this one does not touch the refresh spinner.
            super.onError(ex, isOnCallback);
        }
    }

    class HomeLotteryRecordCallback extends ApiCallbackListener {

        HomeFragment homeFragment;

        HomeLotteryRecordCallback(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void onSuccess(Object object) {
            ApiResponse<List<LotteryRecord>> response = (ApiResponse<List<LotteryRecord>>) object;
            if (response.isSuccess()) {
                List<LotteryRecord> lotteryRecord = response.getResult();
                // Each non-empty response creates a new LuckDrawPopup, replacing the field, and
                // anchors it on the activity's decor view.
                if (lotteryRecord.size() != 0) {
                    luckDrawPopup = new LuckDrawPopup(activity);
                    luckDrawPopup.show(activity.getWindow().getDecorView());
                }
            } else {
                showToast(response.getMessage());
            }
        }
    }

    //当Banner联网失败时使用固定资源图片填充
    private void failureBanner() {
        // The fragment's own fillBannerItem casts each model to a resource id, which matches the
        // R.mipmap ids passed next.
        mHomeBanner.setAdapter(this);
        mHomeBanner.setData(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
    }
}
