package com.velmevo.yuekejinfu;

import static com.velmevo.yuekejinfu.Backend.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
import com.velmevo.core.model.LoginInfo;
import com.velmevo.yuekejinfu.activity.PayPasswordActivity;
import com.velmevo.yuekejinfu.activity.PaySuccessActivity;
import com.velmevo.yuekejinfu.activity.PdfActivity;
import com.velmevo.yuekejinfu.activity.TradePayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Random;

/** Jobs 11 (pay an investment) and 12 (contract PDF), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private String mobile;
    private String token;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void paysInvestmentAndShowsSuccess() throws Exception {
        long tradeDetailId = userWithInvestment("10000", "1000");
        TradePayActivity pay = open(tradeDetailId);
        assertEquals("1,000.00元", text(pay, R.id.txt_trade_pay_invest_amount));
        assertEquals("10,000.00元", text(pay, R.id.txt_trade_pay_account_balance_amount));
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(pay, R.id.txt_trade_pay_phone));

        enterCodeAndPassword(pay, "pay123456");
        pay.findViewById(R.id.btn_trade_pay_invest).performClick();
        Backend.waitUntil(() -> popup() != null);
        assertTrue(popup().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(pay.isFinishing());

        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        assertTrue(text(done, R.id.txt_pay_success_trade_flow).matches("T\\d+" + tradeDetailId));
        assertEquals("1,000.00", text(done, R.id.txt_pay_success_invest_amount));
        assertEquals("年化预期收益率：0.085", text(done, R.id.txt_pay_success_earnings));
        // 3 months of 1000 * 8.5% / 12 = 7.08 each
        assertEquals("近期预期收益：21.24", text(done, R.id.txt_pay_success_receivable));
    }

    @Test
    public void payChecksCodePasswordBalanceAndGiftMoney() throws Exception {
        long tradeDetailId = userWithInvestment("990", "1000");
        TradePayActivity pay = open(tradeDetailId);
        // of a new user's register gifts, the 20 (usable from 1000) is offered, the 50 (from 5000) not
        assertTrue(text(pay, R.id.mulSpinner_gift_money).startsWith("可用红包1个"));
        assertEquals("1,000.00元", text(pay, R.id.txt_trade_pay_actual_amount));

        pay.findViewById(R.id.btn_trade_pay_speak_code).performClick(); // the voice code
        String code = Backend.smsCode(mobile);
        Backend.waitUntil(() -> "语音验证码已发送，请注意接听".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.btn_trade_pay_invest).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) pay.findViewById(R.id.edt_trade_pay_sms_code)).setText(code);
        pay.findViewById(R.id.btn_trade_pay_invest).performClick();
        assertEquals("支付密码不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) pay.findViewById(R.id.edt_trade_pay_password)).setText("wrong999");
        payAndWaitForToast(pay, "支付密码错误");
        ((TextView) pay.findViewById(R.id.edt_trade_pay_password)).setText("pay123456");
        payAndWaitForToast(pay, "账户余额不足");
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        pay.findViewById(R.id.btn_trade_pay_forget_pay_password).performClick();
        Intent forgot = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        assertTrue(forgot.getBooleanExtra("isForgetPayPassword", false));

        pay.findViewById(R.id.mulSpinner_gift_money).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("980.00元", text(pay, R.id.txt_trade_pay_actual_amount));
        assertTrue(text(pay, R.id.txt_hidden_gift_money_ids).matches("[1-9]\\d*"));
        pay.findViewById(R.id.btn_trade_pay_invest).performClick();
        Backend.waitUntil(() -> popup() != null);
        assertEquals("10.00", post("queryAccountInfo", "token", token).get("balanceAmount").getAsString());
    }

    @Test
    public void contractPdfDownloadsAndShowsPages() throws Exception {
        Intent intent = new Intent().putExtra("url", AppConfig.TRADE_CONTRACT + 1);
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) pdf.findViewById(R.id.pdf_contract_container)).getChildAt(0);
        Backend.waitUntil(() -> pager.getAdapter() != null);
        byte[] file = Files.readAllBytes(Paths.get(pdf.getCacheDir().getPath(), "previewContract"));
        assertEquals("%PDF", new String(file, 0, 4, StandardCharsets.US_ASCII));
        assertEquals(1, pager.getAdapter().getCount());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs a new user up and in, sets the pay password, recharges and invests in product 1. */
    private long userWithInvestment(String balance, String amount) throws Exception {
        mobile = "139" + (10000000 + new Random().nextInt(89999999));
        post("sendSms", "mobile", mobile, "type", "2");
        post("userRegister", "mobile", mobile, "smsCode", Backend.smsCode(mobile), "logPassword", "abc12345");
        JsonObject login = post("userLogin", "userName", mobile, "password", "abc12345");
        UserManager.getInstance().login(new Gson().fromJson(login, LoginInfo.class), false);
        token = login.get("token").getAsString();
        post("updateUserInfo", "token", token, "newPayPassword", "pay123456");
        request("https://wap.finance.example/financing/wap/userAccountCenter/toRecharge?token=" + token + "&amount=" + balance, null);
        return post("invest", "token", token, "tradeId", "1", "amount", amount).get("tradeDetailId").getAsLong();
    }

    private TradePayActivity open(long tradeDetailId) {
        Intent intent = new Intent().putExtra("tradeDetailId", tradeDetailId);
        TradePayActivity pay = Robolectric.buildActivity(TradePayActivity.class, intent).setup().get();
        Backend.waitUntil(() -> text(pay, R.id.txt_trade_pay_trade_name).length() > 0
                && text(pay, R.id.txt_trade_pay_account_balance_amount).length() > 0
                && text(pay, R.id.txt_trade_pay_phone).length() > 0
                && !text(pay, R.id.mulSpinner_gift_money).equals("暂无可用红包"));
        assertEquals("月月盈 A01", text(pay, R.id.txt_trade_pay_trade_name));
        return pay;
    }

    private void enterCodeAndPassword(TradePayActivity pay, String payPassword) {
        pay.findViewById(R.id.btn_trade_pay_get_sms_code).performClick();
        ((TextView) pay.findViewById(R.id.edt_trade_pay_sms_code)).setText(Backend.smsCode(mobile));
        ((TextView) pay.findViewById(R.id.edt_trade_pay_password)).setText(payPassword);
    }

    private static void payAndWaitForToast(TradePayActivity pay, String toast) {
        pay.findViewById(R.id.btn_trade_pay_invest).performClick();
        Backend.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String request(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertNotNull(body);
            return body;
        }
    }
}
