package com.velmevo.yuekejinfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.LoadingFooter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
import com.velmevo.core.model.LoginInfo;
import com.velmevo.core.model.Trade;
import com.velmevo.core.utils.MD5Util;
import com.velmevo.yuekejinfu.activity.ActivityActivity;
import com.velmevo.yuekejinfu.activity.LoginActivity;
import com.velmevo.yuekejinfu.activity.LuckyDrawWebViewActivity;
import com.velmevo.yuekejinfu.activity.PdfActivity;
import com.velmevo.yuekejinfu.activity.ProductActivity;
import com.velmevo.yuekejinfu.activity.RechargeActivity;
import com.velmevo.yuekejinfu.activity.RecommendActivity;
import com.velmevo.yuekejinfu.activity.SafeGuardActivity;
import com.velmevo.yuekejinfu.activity.ServiceActivity;
import com.velmevo.yuekejinfu.activity.TradePayActivity;
import com.velmevo.yuekejinfu.fragment.HomeFragment;
import com.velmevo.yuekejinfu.fragment.InvestFragment;
import com.velmevo.yuekejinfu.fragment.InvestmentListFragment;
import com.velmevo.yuekejinfu.fragment.ProductFragment;
import com.velmevo.yuekejinfu.fragment.RiskInfoFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/** Jobs 8-10: the home tab, the invest tab and the product screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowseInvestTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @After
    public void signOut() {
        // UserManager state outlives a test, so a user left signed in would change what the next
        // test's screens show.
        UserManager.getInstance().logout();
    }

    @Test
    public void homeShowsProductsAndOpensScreens() throws Exception {
        HomeFragment home = new HomeFragment();
        FragmentActivity a = host(home);
        View v = home.getView();
        // The three texts fill from separate replies, so waiting on only one of them would race
        // the others.
        Backend.waitUntil(() -> !text(v, R.id.txt_trade_rate).isEmpty() && !text(v, R.id.txt_home_trade_name3).isEmpty()
                && !text(v, R.id.txt_home_total_activity).isEmpty());
        assertEquals("8.50", text(v, R.id.txt_trade_rate)); // featured product, rate 0.085
        assertEquals("优选 D04", text(v, R.id.txt_home_trade_name2));
        assertEquals("新手宝 E05", text(v, R.id.txt_home_trade_name3));
        // Computed from the backend rather than fixed, because investments made earlier in the run
        // change what remains.
        assertEquals(share(0), text(v, R.id.txt_home_total_amount2));
        assertEquals("多", text(v, R.id.txt_home_total_activity)); // two activities running
        // The banner view wraps its ViewPager as child 0; pages are added only once data arrives,
        // hence the wait on its child count.
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.banner_home_content)).getChildAt(0);
        Backend.waitUntil(() -> banner.getChildCount() > 0);
        assertEquals(3, banner.getAdapter().getCount());
        assertNotNull(((ImageView) banner.getChildAt(0)).getDrawable());

        int[] taps = {R.id.txt_home_guide, R.id.img_home_about_service, R.id.btn_home_safe_guard, R.id.img_home_activity,
                R.id.btn_home_mxcp_invest, R.id.btn_invest2};
        Class<?>[] opened = {RecommendActivity.class, ServiceActivity.class, SafeGuardActivity.class, ActivityActivity.class,
                LoginActivity.class, LoginActivity.class}; // signed out, invest asks to log in
        // Each tap must start the activity at the same index; getNextStartedActivity removes the
        // intent it returns, so each check sees only its own tap.
        for (int i = 0; i < taps.length; i++) {
            v.findViewById(taps[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void homeSignedInOffersLuckyDrawInvestsAndRefreshes() throws Exception {
        // A balance of 1000 covers the 500 paid just below.
        LoginInfo me = signIn("1000");
        pay(me, invest(me, 4, "500")); // a paid investment today gives a lottery chance
        HomeFragment home = new HomeFragment();
        FragmentActivity a = host(home);
        View v = home.getView();
        // The popup is tracked through the application; waiting on a product name as well makes
        // sure home data has loaded before its buttons are used.
        Backend.waitUntil(() -> shadowOf(a.getApplication()).getLatestPopupWindow() != null
                && !text(v, R.id.txt_home_trade_name2).isEmpty());
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btnLuckyDraw).performClick();
        assertEquals(LuckyDrawWebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        v.findViewById(R.id.btn_invest2).performClick();
        Intent product = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        // Id 4 is the product invested in above, now offered as the featured one.
        assertEquals(4, ((Trade) product.getParcelableExtra("trade")).getTradeId());
        assertEquals(2, product.getIntExtra("type", 0));

        invest(me, 4, "1000"); // lowers what remains of the preferred product
        // Read after the new order and before the refresh, so only a refreshed card can match it.
        String expected = share(0);
        // Calls the refresh listener directly in place of a touch gesture.
        pull(v.findViewById(R.id.swipe_refresh_home));
        Backend.waitUntil(() -> expected.equals(text(v, R.id.txt_home_total_amount2)));
    }

    @Test
    public void investTabListsProductsAndOpensOne() throws Exception {
        InvestFragment invest = new InvestFragment();
        FragmentActivity a = host(invest);
        LRecyclerView list = invest.getView().findViewById(R.id.product_list_recycler_view);
        // Waits for the full first page of five and for row 0 to be laid out, since its views are
        // read next.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("月月盈 A01", text(row, R.id.txt_product_trade_name));
        assertEquals("8.50%", text(row, R.id.txt_product_interest_rate));
        assertEquals("3个月", text(row, R.id.txt_product_time_limit));
        assertEquals("认购中", text(row, R.id.txt_product_state));
        row.performClick();
        Intent product = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, ((Trade) product.getParcelableExtra("trade")).getTradeId());
    }

    @Test
    public void investTabAsksForMoreAfterAFullPageOnly() throws Exception {
        InvestFragment invest = new InvestFragment();
        host(invest);
        LRecyclerView list = invest.getView().findViewById(R.id.product_list_recycler_view);
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) list.getAdapter();
        Backend.waitUntil(() -> adapter.getItemCount() == 5);
        assertEquals(LoadingFooter.State.Normal, adapter.getFooterState()); // a full page: there may be more
        list.scrollToPosition(4);
        // The last row must be bound before idle is reported, or the list would not see that it
        // reached the bottom and ask for the next page.
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(4) != null);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // reached the bottom
        Backend.waitUntil(() -> adapter.getItemCount() == 6); // the 6 products of type 1
        assertEquals(LoadingFooter.State.TheEnd, adapter.getFooterState()); // a short page ends the list
        list.scrollToPosition(5);
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(5) != null);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(LoadingFooter.State.TheEnd, adapter.getFooterState()); // nothing more asked
    }

    @Test
    public void productScreenShowsInvestsAndOpensItsParts() throws Exception {
        // The 10000 balance is shown on screen and pays for the 1000 invested below.
        LoginInfo me = signIn("10000");
        // Only the trade id is set; the screen loads every other figure itself.
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class, product(6)).setup().get();
        Backend.waitUntil(() -> !text(a, R.id.txt_account_amount).isEmpty() && !text(a, R.id.txt_trade_rate).isEmpty());
        assertEquals("8.60", text(a, R.id.txt_trade_rate));
        assertEquals("3个月", text(a, R.id.txt_trade_time_limit));
        assertEquals("300,000.00元", text(a, R.id.txt_trade_remaining_amount));
        assertEquals("10,000.00元", text(a, R.id.txt_account_amount));
        ((EditText) a.findViewById(R.id.edt_trade_invest_amount_hint)).setText("1000");
        assertEquals("21.50元", text(a, R.id.txt_trade_earnings)); // 1000 x 8.6% x 3/12

        a.findViewById(R.id.cb_product_contract).performClick(); // agree, reading the contract
        Intent pdf = shadowOf(a).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        // The contract URL is the configured base followed by the trade id.
        assertEquals(AppConfig.TRADE_CONTRACT + 6, pdf.getStringExtra("url"));
        a.findViewById(R.id.btn_trade_invest).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it took, since
        // getNextStartedActivity removes it from the queue.
        Backend.waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(TradePayActivity.class.getName(), next[0].getComponent().getClassName());
        long detailId = next[0].getLongExtra("tradeDetailId", 0);
        // The backend's own record confirms the order was created for the amount typed.
        JsonObject detail = api("queryInvestDetail", "token=" + me.getToken() + "&tradeDetailId=" + detailId);
        assertEquals("1000.00", detail.getAsJsonObject("result").get("amount").getAsString());

        pull(a.findViewById(R.id.swipe_refresh_product));
        // 300,000 minus the unpaid 1000 ordered above gives 299,000, so an order lowers the
        // remaining amount before it is paid.
        Backend.waitUntil(() -> "299,000.00元".equals(text(a, R.id.txt_trade_remaining_amount)));

        // Paid before the list is opened, which is expected to show this one investment as its
        // only row.
        pay(me, detailId);
        a.findViewById(R.id.txt_trade_time_limit).performClick(); // who invested in it
        // The tabs swap fragments in the product container, and shown returns the one currently
        // there.
        Backend.waitUntil(() -> shown(a) instanceof InvestmentListFragment);
        LRecyclerView investments = shown(a).getView().findViewById(R.id.product_invest_list_recycler_view);
        Backend.waitUntil(() -> investments.getAdapter().getItemCount() == 1 && investments.findViewHolderForAdapterPosition(0) != null);
        assertEquals("1,000.00元", text(investments.findViewHolderForAdapterPosition(0).itemView, R.id.txt_investment_list_amount));
        a.findViewById(R.id.txt_product_info).performClick();
        Backend.waitUntil(() -> shown(a) instanceof ProductFragment);
        assertEquals("产品详情", text(shown(a).getView(), R.id.txt_back_title));
        a.findViewById(R.id.txt_risk_info).performClick();
        Backend.waitUntil(() -> shown(a) instanceof RiskInfoFragment);
        assertEquals("风险告知", text(shown(a).getView(), R.id.txt_back_title));

        a.findViewById(R.id.btn_trade_to_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.img_marquee_product_info).performClick();
        // The marquee image shares through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void productInvestmentListPagesPastTheSecondPage() throws Exception {
        // Eleven investments of 100 use up the whole 1100 balance.
        LoginInfo me = signIn("1100");
        for (int i = 0; i < 11; i++) {
            pay(me, invest(me, 8, "100"));
        }
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class, product(8)).setup().get();
        Backend.waitUntil(() -> !text(a, R.id.txt_trade_rate).isEmpty());
        a.findViewById(R.id.txt_trade_time_limit).performClick();
        Backend.waitUntil(() -> shown(a) instanceof InvestmentListFragment);
        LRecyclerView list = shown(a).getView().findViewById(R.id.product_invest_list_recycler_view);
        // Rows expected after each load: a full page of five, then ten, then eleven, whose short
        // page is the last.
        int[] pages = {5, 10, 11};
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == pages[0]);
        for (int i = 1; i < pages.length; i++) {
            // For i equal to 1, last is 4 and rows is 10: scroll row 4 into view, report idle,
            // then wait for ten rows.
            int last = pages[i - 1] - 1, rows = pages[i];
            list.scrollToPosition(last);
            Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(last) != null);
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // reached the bottom
            Backend.waitUntil(() -> list.getAdapter().getItemCount() == rows);
        }
    }

    @Test
    public void investChecksTheAmountTypedAndAsksToLogIn() throws Exception {
        ProductActivity out = Robolectric.buildActivity(ProductActivity.class, product(7)).setup().get();
        Backend.waitUntil(() -> !text(out, R.id.txt_trade_rate).isEmpty());
        // Signed out, the invest button goes to login before any amount is checked.
        out.findViewById(R.id.btn_trade_invest).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        LoginInfo me = signIn("1000");
        invest(me, 7, "100000");
        invest(me, 7, "95000"); // 5000 of product 7 remain
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class, product(7)).setup().get();
        Backend.waitUntil(() -> !text(a, R.id.txt_account_amount).isEmpty() && !text(a, R.id.txt_trade_rate).isEmpty());
        // Each case passes every check before its own: 1100 is at least 100, a multiple of 100,
        // under the maximum and within the 5000 remaining, so only the 1000 balance stops it, and
        // 1000 passes all of these and fails only on the unticked agreement.
        String[][] cases = {{"", "请输入投资金额"}, {"50", "投资金额不能低于100.00元"}, {"150", "投资金额须按100.00元递增"},
                {"100100", "投资金额不能高于100,000.00元"}, {"5100", "投资金额超过剩余可投金额5,000.00元"},
                {"1100", "账户余额不足，请先充值"}, {"1000", "请先阅读并同意投资协议"}};
        for (String[] c : cases) {
            ((EditText) a.findViewById(R.id.edt_trade_invest_amount_hint)).setText(c[0]);
            a.findViewById(R.id.btn_trade_invest).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    // ---------------------------------------------------------------- helpers

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists when host returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return a;
    }

    private static Fragment shown(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.product_fragment_container);
    }

    private static Intent product(long tradeId) {
        Trade trade = new Trade();
        trade.setTradeId(tradeId);
        return new Intent().putExtra("trade", trade);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The home card's remaining share of the first type-2 product, from the backend's figures. */
    private static String share(int index) throws Exception {
        // The first element of result is the first type-2 product; for example, 150000 remaining
        // of 300000 gives 50.00 in the label.
        JsonObject t = api("queryTrades", "type=2").getAsJsonArray("result").get(index).getAsJsonObject();
        return String.format("剩余比例：%.2f%%",
                t.get("remainingAmount").getAsDouble() / t.get("totalFinancingAmount").getAsDouble() * 100);
    }

    /** The pull gesture's end: the layout's refresh listener runs. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The support library keeps its refresh listener in a private field, read by reflection so
        // it can be called.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openConnection().getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // GETs the endpoint with the query, signed with the MD5 of its values in order; the reply must succeed.
    private static JsonObject api(String endpoint, String query) throws Exception {
        // Replacing each key and its equals sign with an ampersand keeps only the values in query
        // order: a=1&b=2 becomes &1&2, which splits and joins to 12.
        String sign = MD5Util.getMD5String(String.join("", query.replaceAll("(^|&)[^=&]*=", "&").split("&")));
        JsonObject reply = JsonParser.parseString(fetch("https://api.finance.example/" + endpoint + "?" + query + "&sign=" + sign)).getAsJsonObject();
        assertEquals(reply.toString(), "200", reply.get("statusCode").getAsString());
        return reply;
    }

    /** A new user, registered and signed in through the stand-in, with the balance recharged. */
    private static LoginInfo signIn(String balance) throws Exception {
        String mobile = "139" + String.format("%08d", new Random().nextInt(100000000));
        api("sendSms", "mobile=" + mobile);
        api("userRegister", "mobile=" + mobile + "&smsCode=" + Backend.smsCode(mobile) + "&logPassword=pw123456&logPassword2=pw123456");
        LoginInfo me = new Gson().fromJson(api("userLogin", "userName=" + mobile + "&password=pw123456").get("result"), LoginInfo.class);
        // Recharges the new account with the given amount through the recharge page, using its
        // token.
        fetch("https://wap.finance.example/financing/wap/userAccountCenter/toRecharge?token=" + me.getToken() + "&amount=" + balance);
        // This pay password is the one that pay sends.
        api("updateUserInfo", "token=" + me.getToken() + "&newPayPassword=135790");
        UserManager.getInstance().login(me, false);
        return me;
    }

    private static long invest(LoginInfo me, long tradeId, String amount) throws Exception {
        // Creates an order and returns its detail id; it stays unpaid until pay settles it.
        return api("invest", "token=" + me.getToken() + "&tradeId=" + tradeId + "&amount=" + amount)
                .getAsJsonObject("result").get("tradeDetailId").getAsLong();
    }

    private static void pay(LoginInfo me, long tradeDetailId) throws Exception {
        // The payment SMS goes to the signed-in user's mobile, which smsCode then waits for.
        api("sendSms", "token=" + me.getToken());
        api("accountPay", "token=" + me.getToken() + "&tradeDetailId=" + tradeDetailId + "&smsCode="
                + Backend.smsCode(me.getMobile()) + "&payPassword=135790");
    }
}
