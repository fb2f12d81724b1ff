/*
 * Runs Robolectric tests of the account, more and list screens against a Backend server started
 * once per class. Each test starts signed out and registers a fresh user through Backend.post
 * calls, then funds it by fetching the recharge page URL and pays investments through invest,
 * sendSms and accountPay. Screens are started with the token extra or hosted in a blank activity.
 * Backend.waitUntil polls until replies reach the views. Helpers find ViewPager tab fragments by
 * their switcher tag, read texts, and pop the next started activity.
 */
package com.velmevo.yuekejinfu;

import static com.velmevo.yuekejinfu.Backend.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.LoadingFooter;
import com.google.gson.Gson;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
import com.velmevo.core.api.Api;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.http.HttpManager;
import com.velmevo.core.model.LoginInfo;
import com.velmevo.core.model.User;
import com.velmevo.core.utils.MD5Util;
import com.velmevo.yuekejinfu.activity.*;
import com.velmevo.yuekejinfu.config.KeyConfig;
import com.velmevo.yuekejinfu.fragment.AccountFragment;
import com.velmevo.yuekejinfu.fragment.MoreFragment;
import com.velmevo.yuekejinfu.params.BaseParams;
import com.velmevo.yuekejinfu.params.UserInfoParams;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.x;

import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Random;


@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    /**
     * The login password, used by register for both signing up and signing in.
     */
    private static final String PASSWORD = "pass123";
    /**
     * These are the account tab's clickable views. Each one pairs with the screens array in
     * accountTabShowsAmountsAndOpensEveryRow at the same index: for example, index 1,
     * rl_account_security, must open PasswordActivity, and index 9, img_account_setting, must open
     * AccountSecurityActivity.
     */
    private static final int[] ROWS = {R.id.rl_account_detail, R.id.rl_account_security, R.id.rl_account_auto_invest,
            R.id.rl_account_bank_card, R.id.rl_account_gift_money, R.id.rl_account_investment, R.id.btn_account_recharge,
            R.id.rl_account_recommend, R.id.rl_account_repay_plan, R.id.img_account_setting, R.id.btn_account_withdraw};

    /**
     * Starts the server once for all tests. Each test registers its own user with a random mobile
     * number, so data from earlier tests stays with other accounts.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * UserManager's login state is process-wide. Clearing it before each test is what lets the
     * signed-out test see the login button.
     */
    @Before
    public void signedOut() {
        UserManager.getInstance().logout();
    }

    // ---------------------------------------------------------------- one test per job

    @Test
    public void accountTabShowsAmountsAndOpensEveryRow() throws Exception {
        LoginInfo user = register(false);
        recharge(user, "1000");
        invest(user, "1", "500");
        View tab = host(new AccountFragment());
        // A recharge of 1000 less a paid investment of 500 leaves a balance of 500.00.
        Backend.waitUntil(() -> text(tab, R.id.txt_balance_amount).equals("500.00"));
        assertEquals("10.62", text(tab, R.id.txt_account_expected_total_amount));
        // The asserted total is the 500 balance plus the 500 invested plus the 10.62 expected:
        // 1010.62.
        assertEquals("1010.62", text(tab, R.id.txt_account_total_amount));
        assertEquals(View.GONE, tab.findViewById(R.id.btn_account_login).getVisibility());
        Class<?>[] screens = {AccountDetailActivity.class, PasswordActivity.class, AutoInvestActivity.class,
                BindCardActivity.class, GiftMoneyActivity.class, InvestInfoActivity.class, RechargeActivity.class,
                RecommendActivity.class, RepayPlanActivity.class, AccountSecurityActivity.class, WithdrawActivity.class};
        // opened pops each started intent, so every click is checked against the screen it opened
        // and not an earlier one.
        for (int i = 0; i < ROWS.length; i++) {
            tab.findViewById(ROWS[i]).performClick();
            assertEquals(screens[i].getName(), opened(tab).getComponent().getClassName());
        }
    }

    @Test
    public void accountDetailShowsBalancesLedgerTabsAndOpensRechargeAndWithdraw() throws Exception {
        LoginInfo user = register(true);
        recharge(user, "100");
        recharge(user, "200");
        invest(user, "1", "100");
        // This second investment is posted but never paid. The assertions below expect it as a
        // frozen 100.00 while the balance stays 200.00.
        post("invest", "token", user.getToken(), "tradeId", "1", "amount", "100");
        AccountDetailActivity detail = start(AccountDetailActivity.class, user);
        Backend.waitUntil(() -> text(detail, R.id.txt_account_detail_balance_amount).equals("200.00"));
        assertEquals("100.00", text(detail, R.id.txt_account_detail_freeze_amount));
        RecyclerView all = list(detail, R.id.viewpager_account_detail, 0, R.id.tab_account_detail_recycler_view);
        RecyclerView recharges = list(detail, R.id.viewpager_account_detail, 1, R.id.tab_account_detail_recycler_view);
        // The All tab lists three ledger entries: the two recharges and the payment. Tab 1 lists
        // only the two recharges.
        Backend.waitUntil(() -> all.getAdapter().getItemCount() == 3 && recharges.getAdapter().getItemCount() == 2);
        assertEquals("充值", ((TabLayout) detail.findViewById(R.id.tab_account_detail)).getTabAt(1).getText());
        // Lets the main looper lay out the rows so getChildAt finds a child view.
        idle();
        // Child 0 is the newest entry, the payment of -100.00, and the balance after it is 200.00.
        View row = all.getChildAt(0);
        assertEquals("-100.00", text(row, R.id.txt_account_detail_amount));
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_account_detail_expand).getVisibility());
        assertEquals("200.00", text(row, R.id.txt_account_detail_balance));

        click(detail, R.id.btn_account_detail_recharge);
        Intent page = opened(detail);
        // The recharge and cash buttons open WAP pages whose URL is the page address with the
        // session token appended.
        assertEquals(Api.WAP_TO_RECHARGE + user.getToken(), page.getStringExtra(KeyConfig.WAP_URL));
        click(detail, R.id.btn_account_detail_cash);
        assertEquals(Api.WAP_TO_WITHDRAW + user.getToken(), opened(detail).getStringExtra(KeyConfig.WAP_URL));
        // A recharge of 50 is made out of the screen's sight. Delivering RESULT_OK for the
        // recharge page makes the screen reload, and the balance becomes 200 + 50 = 250.00.
        recharge(user, "50");
        shadowOf(detail).receiveResult(page, Activity.RESULT_OK, null);
        Backend.waitUntil(() -> text(detail, R.id.txt_account_detail_balance_amount).equals("250.00"));
    }

    @Test
    public void autoInvestSavesTheRuleAndTheSwitchAndShowsThemAgain() throws Exception {
        LoginInfo user = register(false);
        recharge(user, "800");
        AutoInvestActivity rule = start(AutoInvestActivity.class, user);
        Backend.waitUntil(() -> text(rule, R.id.txt_auto_invest_account_amount).equals("800.00"));
        type(rule, R.id.edt_auto_invest_min_amount, "100");
        type(rule, R.id.edt_auto_invest_max_amount, "1000");
        click(rule, R.id.radio_button_auto_invest_rate_range_end);
        ((Spinner) rule.findViewById(R.id.spinner_auto_invest_rate_range)).setSelection(2);
        // Choosing a deadline range is what makes the month spinners' row visible.
        click(rule, R.id.radio_button_auto_invest_deadline_end);
        assertEquals(View.VISIBLE, rule.findViewById(R.id.lineal_auto_invest_deadline).getVisibility());
        ((Spinner) rule.findViewById(R.id.spinner_auto_invest_start_month)).setSelection(1);
        ((Spinner) rule.findViewById(R.id.spinner_auto_invest_end_month)).setSelection(3);
        click(rule, R.id.radio_button_auto_invest_time_2);
        click(rule, R.id.edt_auto_invest_time_start);
        // The start time is today and the end time one year later, so the end string sorts after
        // the start string.
        pickTime(0);
        click(rule, R.id.edt_auto_invest_time_end);
        pickTime(1);
        String to = text(rule, R.id.edt_auto_invest_time_end);
        assertTrue(text(rule, R.id.edt_auto_invest_time_start).compareTo(to) < 0);
        type(rule, R.id.edt_auto_invest_reserved_amount, "50");
        click(rule, R.id.btn_auto_invest_save_bind);
        Backend.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waits for the progress dialog to close after saving, so the switch button is not clicked
        // while the save is still pending.
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(rule, R.id.btn_auto_invest_select);
        Backend.waitUntil(() -> ((CompoundButton) rule.findViewById(R.id.switch_auto_invest)).isChecked());
        assertEquals("自动投标已开启", ShadowToast.getTextOfLatestToast());

        // A new instance of the screen has none of the form state, so everything asserted below
        // must come back from the server.
        AutoInvestActivity again = start(AutoInvestActivity.class, user);
        Backend.waitUntil(() -> text(again, R.id.edt_auto_invest_min_amount).equals("100"));
        assertEquals("10%-12%", ((Spinner) again.findViewById(R.id.spinner_auto_invest_rate_range)).getSelectedItem());
        assertEquals("12", ((Spinner) again.findViewById(R.id.spinner_auto_invest_end_month)).getSelectedItem());
        assertEquals(View.VISIBLE, again.findViewById(R.id.lineal_auto_invest_valid_time).getVisibility());
        assertEquals(to, text(again, R.id.edt_auto_invest_time_end));
        assertEquals("50", text(again, R.id.edt_auto_invest_reserved_amount));
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_auto_invest)).isChecked());
    }

    @Test
    public void giftMoneyListsTheUsersGiftsAndUsingOneOpensTheInvestTab() throws Exception {
        // A freshly registered user already holds two gifts. The first is 注册红包, 50.00元, usable on
        // a single investment of 5000 or more.
        GiftMoneyActivity gifts = start(GiftMoneyActivity.class, register(false));
        RecyclerView list = gifts.findViewById(R.id.tab_gift_money_list_recycler);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        idle();
        View row = list.getChildAt(0);
        assertEquals("注册红包", text(row, R.id.txt_gift_name));
        assertEquals("50.00元", text(row, R.id.txt_gift_amount));
        assertEquals("单笔投资满5000元可用", text(row, R.id.txt_gift_description));
        row.performClick();
        Intent main = opened(gifts);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Using a gift jumps to the main screen on its invest tab and closes the gift screen.
        assertEquals(MainActivity.INVEST_PAGE, main.getIntExtra("page", -1));
        assertTrue(gifts.isFinishing());
    }

    @Test
    public void myInvestmentsTabsAllRepayingRepaidWithExpandableRows() throws Exception {
        LoginInfo user = register(false);
        recharge(user, "2000");
        invest(user, "1", "500");
        invest(user, "2", "1000");
        // This third investment is not paid. It appears under All, which then has 3 entries, but
        // not under Repaying, which has 2.
        post("invest", "token", user.getToken(), "tradeId", "1", "amount", "300");
        InvestInfoActivity info = start(InvestInfoActivity.class, user);
        RecyclerView all = list(info, R.id.viewpager_invest_info, 0, R.id.tab_invest_list_recycler_view);
        RecyclerView repaying = list(info, R.id.viewpager_invest_info, 1, R.id.tab_invest_list_recycler_view);
        Backend.waitUntil(() -> all.getAdapter().getItemCount() == 3 && repaying.getAdapter().getItemCount() == 2);
        idle();
        View row = all.getChildAt(1);
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.expand).getVisibility());
        assertTrue(text(row, R.id.txt_invest_flow_code).startsWith("T"));
        ((TabLayout) info.findViewById(R.id.tab_invest_info)).getTabAt(2).select();
        Fragment repaid = tab(info, R.id.viewpager_invest_info, 2);
        Backend.waitUntil(() -> repaid.getView().findViewById(R.id.invest_info_empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void repayPlanShowsTotalsAndTabsOfPlans() throws Exception {
        LoginInfo user = register(false);
        recharge(user, "2000");
        invest(user, "1", "500");
        invest(user, "2", "1000");
        // No intent is needed because the screen uses the login that register stored in
        // UserManager. The unpaid principal is 500 + 1000 = 1500.00.
        RepayPlanActivity plan = Robolectric.buildActivity(RepayPlanActivity.class).setup().get();
        Backend.waitUntil(() -> text(plan, R.id.txt_repay_notpay_principal).equals("1500.00"));
        assertEquals("56.62", text(plan, R.id.txt_repay_notpay_interest));
        assertEquals("0.00", text(plan, R.id.txt_repay_payed_principal));
        RecyclerView all = list(plan, R.id.viewpager_repay_plan, 0, R.id.tab_repay_plan_recycler_view);
        // The two investments have four repayment plans between them.
        Backend.waitUntil(() -> all.getAdapter().getItemCount() == 4);
        idle();
        View row = all.getChildAt(0);
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_repay_plan_expand).getVisibility());
        assertEquals("3.54", text(row, R.id.txt_repay_plan_interest_amount));
        ((TabLayout) plan.findViewById(R.id.tab_repay_plan)).getTabAt(2).select();
        Fragment repaid = tab(plan, R.id.viewpager_repay_plan, 2);
        Backend.waitUntil(() -> repaid.getView().findViewById(R.id.repay_plan_empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myInvestmentsAndRepayPlansPageToTheEndAndShowAFailedPage() throws Exception {
        LoginInfo user = register(false);
        recharge(user, "1000");
        invest(user, "3", "1000"); // 12 monthly plans: pages of 5, 5 and 2
        for (int i = 0; i < 10; i++) {
            post("invest", "token", user.getToken(), "tradeId", "1", "amount", "100"); // 11 investments in all
        }
        InvestInfoActivity info = start(InvestInfoActivity.class, user);
        RecyclerView invests = list(info, R.id.viewpager_invest_info, 0, R.id.tab_invest_list_recycler_view);
        // Pages hold five investments each, so the list grows 5, then 10, then 11. Reaching the
        // bottom after the short third page sets the footer to TheEnd.
        Backend.waitUntil(() -> rows(invests) == 5);
        bottom(invests);
        Backend.waitUntil(() -> rows(invests) == 10);
        bottom(invests);
        Backend.waitUntil(() -> rows(invests) == 11); // the third page too
        bottom(invests);
        assertEquals(LoadingFooter.State.TheEnd, footer(invests));

        RepayPlanActivity plan = Robolectric.buildActivity(RepayPlanActivity.class).setup().get();
        RecyclerView plans = list(plan, R.id.viewpager_repay_plan, 0, R.id.tab_repay_plan_recycler_view);
        Backend.waitUntil(() -> rows(plans) == 5);
        bottom(plans);
        Backend.waitUntil(() -> rows(plans) == 10);
        // Once the server ends the session, the next page request fails. The screen shows 请先登录,
        // the footer returns to Normal, and the 10 rows already loaded stay.
        post("userLoginOut", "token", user.getToken()); // the session ends on the server
        bottom(plans);
        Backend.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoadingFooter.State.Normal, footer(plans)); // no longer loading
        assertEquals(10, rows(plans));
    }

    @Test
    public void moreTabRowsOpenTheirWapPagesWithTokenTitleAndBack() throws Exception {
        String token = register(false).getToken();
        View more = host(new MoreFragment());
        Object[][] rows = {{R.id.rl_recharge, Api.WAP_TO_RECHARGE, "充值"}, {R.id.rl_withdraw, Api.WAP_TO_WITHDRAW, "提现"},
                {R.id.rl_bind_card, Api.WAP_TO_BANK_CARD, "绑定银行卡"}, {R.id.rl_company_profile, AppConfig.ABOUT_US, "公司简介"},
                {R.id.rl_contact_us, AppConfig.CONTACT_US, "联系我们"}, {R.id.rl_notice, AppConfig.NOTICE_CENTER, "公告中心"},
                {R.id.rl_media_report, AppConfig.MEDIA_REPORT, "新闻报道"}, {R.id.rl_hr, AppConfig.HR, "人力资源"},
                {R.id.rl_exchange_link, AppConfig.EXCHANGE_LINK, "友情链接"},
                {R.id.rl_cooperation_agency, AppConfig.COOPERATION_AGENCY, "合作机构"}};
        // Each row must start a WAP screen. That screen is built from the captured intent, loads
        // the page address with the token appended, shows the row's title, and finishes on back.
        for (Object[] row : rows) {
            more.findViewById((Integer) row[0]).performClick();
            Intent intent = opened(more);
            Activity page = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            assertEquals(row[1] + token, shadowOf((WebView) page.findViewById(R.id.wap_webview)).getLastLoadedUrl());
            assertEquals(row[2], text(page, R.id.txt_back_title));
            click(page, R.id.btn_back);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void requestsCarryClientFieldsAndASignAndRepliesBecomeModels() throws Exception {
        LoginInfo user = register(false);
        // The sign is computed by the params object itself. The assertions below read it after the
        // request has gone out.
        UserInfoParams params = new UserInfoParams(user.getToken());
        ApiResponse<?>[] reply = new ApiResponse[1];
        com.velmevo.yuekejinfu.api.Api.getUserInfo(params, new ApiCallbackListener<ApiResponse<User>>() {
            @Override
            public void onSuccess(ApiResponse<User> result) {
                reply[0] = result;
            }
        });
        Backend.waitUntil(() -> reply[0] != null);
        assertEquals(user.getMobile(), ((User) reply[0].getResult()).getMobile());
        assertEquals(BuildConfig.APPLICATION_ID, params.getAppId());
        assertEquals("android", params.getClientType());
        assertEquals(BuildConfig.VERSION_NAME, params.getVersion());
        // The expected sign is the MD5 of the token, appId, "android" and version joined in send
        // order.
        assertEquals(MD5Util.getMD5String(user.getToken() + BuildConfig.APPLICATION_ID + "android" + BuildConfig.VERSION_NAME),
                params.getSign());

        // A GET with values added (as HttpManager.get sends them): signed in the order added, then the client fields.
        BaseParams get = new BaseParams(HttpManager.HOST + Api.QUERY_TRADES);
        get.addQueryStringParameter("type", "2");
        get.addQueryStringParameter("token", user.getToken());
        String[] body = new String[1];
        x.http().get(get, new ApiCallbackListener<String>() {
            @Override
            public void onSuccess(String result) {
                body[0] = result;
            }
        });
        Backend.waitUntil(() -> body[0] != null);
        // A statusCode of "200" shows the server accepted the GET's sign. The body is passed as
        // the assert message so a refusal shows why.
        assertTrue(body[0], body[0].contains("\"statusCode\":\"200\""));
        assertEquals(MD5Util.getMD5String("2" + user.getToken() + BuildConfig.APPLICATION_ID + "android" + BuildConfig.VERSION_NAME),
                get.getSign());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void signedOutEveryAccountRowOpensTheLoginScreen() {
        // Because of the setUp logout, every row sends a signed-out user to the login screen, and
        // the login button stays visible.
        View tab = host(new AccountFragment());
        for (int id : ROWS) {
            tab.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), opened(tab).getComponent().getClassName());
        }
        assertEquals(View.VISIBLE, tab.findViewById(R.id.btn_account_login).getVisibility());
    }

    @Test
    public void ledgerPagingFullPageAsksForMoreShortPageStopsPullReplacesPageOne() throws Exception {
        LoginInfo user = register(false);
        // Twelve recharges of 1 make a first page of 10 entries and a second page of 2.
        for (int i = 1; i <= 12; i++) {
            recharge(user, "1");
        }
        AccountDetailActivity detail = start(AccountDetailActivity.class, user);
        RecyclerView all = list(detail, R.id.viewpager_account_detail, 0, R.id.tab_account_detail_recycler_view);
        Backend.waitUntil(() -> all.getAdapter().getItemCount() == 10);
        // Reaching row 9 of the full first page triggers a request for page 2.
        scrollTo(all, 9);
        Backend.waitUntil(() -> all.getAdapter().getItemCount() == 12);
        for (int i = 1; i <= 10; i++) {
            recharge(user, "2");
        }
        // Ten more recharges now exist, but the last page loaded was short, so reaching its end
        // must not ask for more and the count stays at 12.
        scrollTo(all, 11);
        // Gives any request sent by mistake time to arrive before the count is checked.
        Thread.sleep(500);
        idle();
        assertEquals(12, all.getAdapter().getItemCount());
        scrollTo(all, 0);
        long t = System.currentTimeMillis();
        // A downward drag from y 10 to y 600 at the top of the list is a pull-to-refresh. It
        // replaces the list with page one, now 10 rows with the newest entry, +2.00, first.
        all.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        all.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        Backend.waitUntil(() -> all.getAdapter().getItemCount() == 10 && "+2.00".equals(text(all.getChildAt(0), R.id.txt_account_detail_amount)));
    }

    @Test
    public void wrongSignIsRefusedAndErrorRepliesReachOnError() throws Exception {
        LoginInfo user = register(false);
        Throwable[] error = new Throwable[1];
        com.velmevo.yuekejinfu.api.Api.getUserInfo(new ForgedSign(user.getToken()), new ApiCallbackListener<ApiResponse<User>>() {
            @Override
            public void onSuccess(ApiResponse<User> result) {
                // The test relies on validate turning the server's refusal into the onError call
                // it waits for.
                validate(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                error[0] = ex;
            }
        });
        Backend.waitUntil(() -> error[0] != null);
        assertEquals("sign error", error[0].getMessage());

        // A token the server does not know makes the gift list show 请先登录.
        start(GiftMoneyActivity.class, "expired-session");
        Backend.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs another token than the one it sends. */
    @HttpRequest(host = "https://api.finance.example", path = "queryUserInfo")
    static class ForgedSign extends UserInfoParams {
        ForgedSign(String token) {
            super(token);
        }

        @Override
        public List getParamsList() {
            List list = super.getParamsList();
            // Entry 0 is the token, because UserInfoParams adds it first.
            list.set(0, new KeyValue("token", "forged"));
            return list;
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A new user signed up and in (optionally real-named), session kept. */
    private static LoginInfo register(boolean realName) throws Exception {
        // The random number is zero-padded to eight digits, giving an 11-digit mobile number
        // starting with 139 that is new on almost every call.
        String mobile = "139" + String.format("%08d", new Random().nextInt(100_000_000));
        post("sendSms", "mobile", mobile);
        post("userRegister", "mobile", mobile, "smsCode", Backend.smsCode(mobile), "logPassword", PASSWORD);
        LoginInfo info = new Gson().fromJson(post("userLogin", "userName", mobile, "password", PASSWORD), LoginInfo.class);
        if (realName) {
            // The image-code count is taken before getValidateCode, so imgCodeAfter returns the
            // code issued by this request.
            int seen = Backend.imgCodeCount();
            String key = post("getValidateCode").get("key").getAsString();
            post("realNameAuth", "token", info.getToken(), "realName", "张三", "certNo", "11010519491231002X",
                    "validateCodeKey", key, "validateCode", Backend.imgCodeAfter(seen));
        }
        // Stores the session with false as the second argument, where autoLogin passes true, which
        // UserManager's comment describes as remembered across starts.
        UserManager.getInstance().login(info, false);
        return info;
    }

    /** The recharge page's form, as the page sends it. */
    private static void recharge(LoginInfo user, String amount) throws Exception {
        // Opening the stream sends the recharge request itself. The body is never read, and the
        // stream is closed at once.
        new URL(Api.WAP_TO_RECHARGE + user.getToken() + "&amount=" + amount).openStream().close();
    }

    /** Invests in a product and pays it from the balance with pay password and SMS code. */
    private static void invest(LoginInfo user, String tradeId, String amount) throws Exception {
        String token = user.getToken();
        // Sets the pay password to pay12345, passing it as both the old and the new value, before
        // paying.
        post("updateUserInfo", "token", token, "oldPayPassword", "pay12345", "newPayPassword", "pay12345");
        // invest returns the tradeDetailId that accountPay needs. sendSms is then asked by token,
        // and the code is read back from Backend for the user's mobile.
        String id = post("invest", "token", token, "tradeId", tradeId, "amount", amount).get("tradeDetailId").getAsString();
        post("sendSms", "token", token);
        post("accountPay", "token", token, "tradeDetailId", id, "smsCode", Backend.smsCode(user.getMobile()), "payPassword", "pay12345");
    }


    private static <T extends Activity> T start(Class<T> screen, LoginInfo info) {
        return start(screen, info.getToken());
    }

    private static <T extends Activity> T start(Class<T> screen, String token) {
        // Uses the same AppConfig.TOKEN key that AccountActivityUtils.go puts the token under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(AppConfig.TOKEN, token);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A main-screen tab in a host activity; returns its view. */
    private static View host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when it is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static Fragment tab(FragmentActivity a, int pager, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>".
        // findFragmentByTag returns null for a page not yet created, which is why tab 2 is
        // selected before it is looked up.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position);
    }

    private static RecyclerView list(FragmentActivity a, int pager, int position, int id) {
        return tab(a, pager, position).getView().findViewById(id);
    }

    /** The next screen the view's activity starts, waiting for replies that start it. */
    private static Intent opened(View v) {
        return opened((Activity) v.getContext());
    }

    private static Intent opened(Activity a) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns. Assigning it inside the condition
        // keeps that intent, and waitUntil keeps polling while it is null.
        Backend.waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Picks "now" plus the given years in the TimeSelector dialog. */
    private static void pickTime(int years) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Relies on the TimeSelector dialog's view having its DatePicker as the first child.
        DatePicker date = (DatePicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        date.updateDate(date.getYear() + years, date.getMonth(), date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the handlers queued by the positive button so the chosen time reaches the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's rows, less the load-more footer. */
    private static int rows(RecyclerView list) {
        // The load-more footer counts as an adapter item unless its state is Normal. For example,
        // 6 items with the footer showing Loading means 5 rows.
        return list.getAdapter().getItemCount() - (footer(list) == LoadingFooter.State.Normal ? 0 : 1);
    }

    private static LoadingFooter.State footer(RecyclerView list) {
        return ((LRecyclerViewAdapter) list.getAdapter()).getFooterState();
    }

    /** Brings the last row into view and stops scrolling there, as reaching the bottom does. */
    private static void bottom(RecyclerView list) {
        // last is taken from the rows before scrolling, so it points at the final data row and not
        // at the footer.
        int last = rows(list) - 1;
        list.scrollToPosition(last);
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(last) != null);
        // Reports the scroll as stopped, which the list treats as having reached the bottom.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Scrolls the list to the row and lets it settle. */
    private static void scrollTo(RecyclerView list, int position) {
        list.smoothScrollToPosition(position);
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by three seconds so smooth scrolling, layout and
        // delayed posts finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
