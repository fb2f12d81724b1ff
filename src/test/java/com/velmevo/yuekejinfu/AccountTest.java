/*
 * Robolectric tests that drive the account screens (sign-in, registration, real-name check, the
 * security centre, login and pay passwords, and the invite screen) against the Backend server,
 * which is started once for the whole class. Each test starts signed out, usually creates a new
 * user with a random mobile number through direct backend posts, then builds activities, types
 * into their fields, clicks buttons and checks toasts, started intents, activity results and
 * UserManager state. Replies that arrive asynchronously are awaited with Backend.waitUntil, and
 * image and SMS codes are read back from Backend rather than from the screen.
 */
package com.velmevo.yuekejinfu;

import static com.velmevo.yuekejinfu.Backend.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
import com.velmevo.core.model.LoginInfo;
import com.velmevo.yuekejinfu.activity.AccountSecurityActivity;
import com.velmevo.yuekejinfu.activity.LoginActivity;
import com.velmevo.yuekejinfu.activity.LoginSuccessActivity;
import com.velmevo.yuekejinfu.activity.MainActivity;
import com.velmevo.yuekejinfu.activity.PasswordActivity;
import com.velmevo.yuekejinfu.activity.PayPasswordActivity;
import com.velmevo.yuekejinfu.activity.ProductActivity;
import com.velmevo.yuekejinfu.activity.RealNameActivity;
import com.velmevo.yuekejinfu.activity.RecommendActivity;
import com.velmevo.yuekejinfu.activity.RegNextActivity;
import com.velmevo.yuekejinfu.activity.RegisterActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Random;


@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Every user that register creates gets this login password; at seven characters it passes the
     * 6–18 character rule that the screens enforce.
     */
    private static final String PASSWORD = "pass123";
    /**
     * Identity number used for every real-name submission, so the forgotten-password screen
     * accepts it as matching the number given at real-name time.
     */
    private static final String ID = "11010519491231002X";

    @BeforeClass
    public static void backend() throws Exception {
        // All tests share one backend; users stay apart only because each one gets a fresh random
        // mobile number.
        Backend.start();
    }

    @Before
    public void signedOut() {
        // The session is a UserManager singleton that outlives each test, so it is cleared here to
        // start every test signed out.
        UserManager.getInstance().logout();
    }

    // ---------------------------------------------------------------- one test per job

    @Test
    public void loginAnswersTheScreenThatAskedAndLogoutGoesHome() throws Exception {
        LoginInfo me = register(false);
        // Opens the recharge page with the user's token and an amount, so the balance tab later
        // shows something other than "0.00"; the wait further down depends on that.
        new URL("https://wap.finance.example/financing/wap/userAccountCenter/toRecharge?token=" + me.getToken()
                + "&amount=1000").openStream().close();
        // Signed out again, so the main screen opens in its logged-out state even though the user
        // exists.
        UserManager.getInstance().logout();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The account tab is selected first so its page is created before tab() looks the fragment
        // up by its tag.
        main.findViewById(R.id.main_tab_account).performClick();
        tab(main, 2).findViewById(R.id.btn_account_login).performClick();
        // The login screen was started for a result; the intent is kept so the same one can be
        // built into LoginActivity and passed back to main later.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        // Main is paused while login is in front, so the resume below replays the return from the
        // login screen.
        controller.pause();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        // The register link is checked first; login stays open, so the same activity can then be
        // used for the real sign-in.
        click(login, R.id.btn_login_to_reg);
        assertEquals(RegisterActivity.class.getName(), next(login).getComponent().getClassName());
        type(login, R.id.edt_userName, me.getMobile());
        type(login, R.id.edt_password, PASSWORD);
        click(login, R.id.btn_login);
        Backend.waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The result intent carries the signed-in LoginInfo under "user", and its token must be
        // the one UserManager now holds.
        LoginInfo user = (LoginInfo) shadowOf(login).getResultIntent().getSerializableExtra("user");
        assertEquals(me.getMobile(), user.getMobile());
        assertEquals(user.getToken(), UserManager.getAccessToken());

        // back on the same main screen: every tab shows the signed-in user
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        // Resuming after the result is delivered is what makes the tabs reload for the signed-in
        // user; the balance request is asynchronous, hence the wait.
        controller.resume();
        Backend.waitUntil(() -> !"0.00".equals(text(tab(main, 2), R.id.txt_balance_amount)));
        assertEquals(View.GONE, tab(main, 2).findViewById(R.id.btn_account_login).getVisibility());
        assertEquals(me.getMobile(), text(tab(main, 3), R.id.tv_logout));
        assertEquals(View.GONE, tab(main, 3).findViewById(R.id.rl_register).getVisibility());
        tab(main, 0).findViewById(R.id.btn_invest2).performClick();
        assertEquals(ProductActivity.class.getName(), next(main).getComponent().getClassName());

        tab(main, 3).findViewById(R.id.rl_logout).performClick();
        Backend.waitUntil(() -> !UserManager.getInstance().isAuthenticated());
        // Logout starts a new main screen; the intent is read from the application's queue of
        // started activities.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0); // a fresh main screen
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The "more" tab is selected on the new screen so its page exists before the assertions
        // read it; every signed-in view must be back in its logged-out state.
        fresh.findViewById(R.id.main_tab_more).performClick();
        assertEquals(View.VISIBLE, tab(fresh, 3).findViewById(R.id.rl_register).getVisibility());
        assertEquals(View.GONE, tab(fresh, 3).findViewById(R.id.rl_logout).getVisibility());
        assertEquals(View.VISIBLE, tab(fresh, 2).findViewById(R.id.btn_account_login).getVisibility());
        assertEquals("0.00", text(tab(fresh, 2), R.id.txt_balance_amount));
    }

    @Test
    public void registerSignsInAndOffersTheRedPacket() {
        String mobile = mobile();
        // The count is taken before the screen asks for an image code, so imgCodeAfter(seen)
        // returns the code issued to this screen and not an older one.
        int seen = Backend.imgCodeCount();
        RegisterActivity step1 = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(step1, R.id.edt_reg_mobile, mobile);
        type(step1, R.id.edt_reg_img_code, Backend.imgCodeAfter(seen));
        click(step1, R.id.btn_reg_send_sms);
        // The SMS code is read back from the backend for this mobile after the send button was
        // pressed.
        type(step1, R.id.edt_reg_sms_code, Backend.smsCode(mobile));
        click(step1, R.id.btn_reg_next);
        Intent toStep2 = next(step1);
        assertEquals(mobile, toStep2.getStringExtra("mobile"));

        RegNextActivity step2 = Robolectric.buildActivity(RegNextActivity.class, toStep2).setup().get();
        // "abc" has three characters, which is below the 6–18 rule, so step two rejects it with
        // the rule toast and does not call the server.
        type(step2, R.id.edt_reg2_password, "abc");
        click(step2, R.id.btn_reg2_success);
        assertEquals("登录密码应由6~18位之间的字母、数字和符号组成", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.edt_reg2_password, PASSWORD);
        click(step2, R.id.btn_reg2_success);
        // The red-packet popup appears only after registration succeeds, so waiting for it also
        // means the session is in place when the profile is checked.
        Backend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals(mobile, UserManager.getUserProfile().getMobile());

        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btnGetRedPacket).performClick();
        // A one-element array lets the lambda store the intent it took, because
        // getNextStartedActivity removes the intent from the queue and a second call would return
        // the next one or null.
        Intent[] started = new Intent[1];
        Backend.waitUntil(() -> (started[0] = shadowOf(step2).getNextStartedActivity()) != null);
        assertEquals(LoginSuccessActivity.class.getName(), started[0].getComponent().getClassName());
        // The default is true, so only an extra explicitly set to false passes; a missing extra
        // would fail.
        assertFalse(started[0].getBooleanExtra("isRealNamed", true));
    }

    @Test
    public void realNameAuthentication() throws Exception {
        LoginInfo info = register(false);
        int seen = Backend.imgCodeCount();
        RealNameActivity a = start(RealNameActivity.class, info);
        // The code is fetched after the screen starts, since the screen makes the image-code
        // request while it is being created.
        String code = Backend.imgCodeAfter(seen);
        // The image must be loaded before typing; otherwise the code entered could belong to a
        // request the screen has not finished.
        Backend.waitUntil(() -> ((ImageView) a.findViewById(R.id.btn_real_name_refresh_code)).getDrawable() != null);
        type(a, R.id.edt_real_name, "李四");
        type(a, R.id.edt_id_number, ID);
        type(a, R.id.edt_real_name_auth_img_code, code);
        click(a, R.id.txt_real_name);
        Backend.waitUntil(a::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Checked on the server as well as on the screen: queryUserInfo must now report the
        // account as real-named with "1".
        assertEquals("1", post("queryUserInfo", "token", info.getToken()).get("realNameAuthentication").getAsString());
    }

    @Test
    public void securityCentreShowsStateAndOpensItsScreens() throws Exception {
        // register(true) real-names the user as 张三 but never sets a pay password, which is where
        // the three expected texts come from.
        AccountSecurityActivity a = start(AccountSecurityActivity.class, register(true));
        Backend.waitUntil(() -> "已认证".equals(text(a, R.id.txt_security_auth_status)));
        assertEquals("张三", text(a, R.id.btn_security_real_name));
        assertEquals("未设置", text(a, R.id.txt_security_login_pay_password));
        click(a, R.id.btn_security_real_name);
        assertEquals(RealNameActivity.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.btn_security_update_password);
        assertEquals(PasswordActivity.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.btn_security_update_pay_password);
        Intent pay = next(a);
        assertEquals(PayPasswordActivity.class.getName(), pay.getComponent().getClassName());
        // The default is false, so this passes only if the security centre sets the
        // forgotten-pay-password flag to true.
        assertTrue(pay.getBooleanExtra("isForgetPayPassword", false));
    }

    @Test
    public void loginPasswordIsChangedAndResetWhenForgotten() throws Exception {
        String mobile = register(true).getMobile();
        // With no extras the screen is in change mode; the mobile text fills in once the user
        // record has loaded, and only then are the fields used.
        PasswordActivity change = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        Backend.waitUntil(() -> text(change, R.id.txt_password_mobile).length() > 0);
        type(change, R.id.edt_old_password, PASSWORD);
        type(change, R.id.edt_new_password, "newpass1");
        click(change, R.id.btn_change_password_confirm);
        Backend.waitUntil(change::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // Signs in directly with the new password, outside the screens, after the change.
        post("userLogin", "userName", mobile, "password", "newpass1");

        // forgotten, signed out: from the login screen with the mobile typed in
        UserManager.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_userName, mobile);
        click(login, R.id.txt_forget_password);
        Intent forget = next(login);
        // The login screen passes the typed mobile on and marks the password screen as the
        // forgotten-password flow.
        assertTrue(forget.getBooleanExtra("isForgetPassword", false));
        int seen = Backend.imgCodeCount();
        PasswordActivity reset = Robolectric.buildActivity(PasswordActivity.class, forget).setup().get();
        type(reset, R.id.edt_password_img_code, Backend.imgCodeAfter(seen));
        // The mobile is masked as its first three digits, five stars, then its last four; for
        // 13912345678 that gives "139*****5678".
        assertEquals(mobile.substring(0, 3) + "*****" + mobile.substring(7), text(reset, R.id.txt_password_mobile));
        type(reset, R.id.edt_id_card, ID);
        click(reset, R.id.btn_password_get_code);
        type(reset, R.id.edt_password_sms_code, Backend.smsCode(mobile));
        type(reset, R.id.edt_new_password, "again22");
        click(reset, R.id.btn_change_password_confirm);
        Backend.waitUntil(reset::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The original login screen is still open with the mobile filled in, so only the new
        // password needs typing.
        type(login, R.id.edt_password, "again22");
        click(login, R.id.btn_login);
        Backend.waitUntil(login::isFinishing);
        assertTrue(UserManager.getInstance().isAuthenticated());
    }

    @Test
    public void payPasswordIsSetWhenForgottenThenChanged() throws Exception {
        String mobile = register(false).getMobile();
        PayPasswordActivity forgot = Robolectric.buildActivity(PayPasswordActivity.class,
                new Intent().putExtra("isForgetPayPassword", true)).setup().get();
        Backend.waitUntil(() -> text(forgot, R.id.txt_pay_password_mobile).length() > 0);
        click(forgot, R.id.btn_pay_password_get_sms_code);
        type(forgot, R.id.edt_pay_password_code, Backend.smsCode(mobile));
        // Moves the main looper's clock six minutes ahead so the SMS countdown runs to its end
        // before the form is submitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertFalse("the countdown's end sends no code unasked", Backend.codeArrives(mobile, 2000));
        type(forgot, R.id.edt_log_password, "pay12345");
        click(forgot, R.id.btn_change_pay_password_confirm);
        Backend.waitUntil(forgot::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        PayPasswordActivity change = Robolectric.buildActivity(PayPasswordActivity.class).setup().get();
        // The pay password was set in the first half, so an old password that differs from it must
        // be refused and the screen must stay open.
        type(change, R.id.edt_old_pay_password, "wrong000");
        type(change, R.id.edt_new_pay_password, "pay54321");
        click(change, R.id.btn_change_pay_password_confirm);
        Backend.waitUntil(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.edt_old_pay_password, "pay12345");
        click(change, R.id.btn_change_pay_password_confirm);
        Backend.waitUntil(change::isFinishing);
    }

    @Test
    public void recommendShowsInviteCodeAndItsQrImage() throws Exception {
        LoginInfo info = register(false);
        RecommendActivity a = start(RecommendActivity.class, info);
        Backend.waitUntil(() -> text(a, R.id.txt_invite_code).length() > 0);
        assertEquals(info.getInviteCode(), text(a, R.id.txt_invite_code));
        // The invite QR image is read back as pixels and decoded with ZXing: luminance source,
        // hybrid binarizer, then QR reader, which throws if it finds no code and so fails the
        // test.
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img_qc_code)).getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals(info.getInviteCode(), decoded);
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void failedLoginKeepsTheSessionEmpty() throws Exception {
        String mobile = register(false).getMobile();
        UserManager.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // assertToast only works for checks the screen makes locally before sending any request,
        // because it reads the latest toast straight after the click.
        assertToast(login, R.id.btn_login, "手机号不能为空");
        type(login, R.id.edt_userName, mobile);
        assertToast(login, R.id.btn_login, "密码不能为空");
        type(login, R.id.edt_password, "wrong99");
        click(login, R.id.btn_login);
        // A wrong password fails on the server, so the toast arrives asynchronously and is waited
        // for, not asserted at once.
        Backend.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isAuthenticated());
        assertFalse(login.isFinishing());
    }

    @Test
    public void rememberMeKeepsTheSessionAcrossARestart() throws Exception {
        // Runs the same sign-in twice, first with remember-me ticked and then with it unticked,
        // each time with a new user.
        for (boolean remember : new boolean[]{true, false}) {
            String mobile = register(false).getMobile();
            UserManager.getInstance().logout();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(login, R.id.edt_userName, mobile);
            type(login, R.id.edt_password, PASSWORD);
            ((CheckBox) login.findViewById(R.id.cb_login_remember_me)).setChecked(remember);
            click(login, R.id.btn_login);
            Backend.waitUntil(login::isFinishing);
            // a restart: the memory is gone, the preferences stay, the application's init reads them
            Field session = UserManager.class.getDeclaredField("mLoginInfo");
            session.setAccessible(true);
            session.set(UserManager.getInstance(), null);
            UserManager.init(RuntimeEnvironment.getApplication());
            assertEquals(remember, UserManager.getInstance().isAuthenticated());
        }
    }

    @Test
    public void passwordIdCardAndEmptyFieldChecks() throws Exception {
        int seen = Backend.imgCodeCount();
        RealNameActivity realName = start(RealNameActivity.class, register(false));
        // The code's value is not needed here; the call waits for the image code that the screen
        // requested when it started.
        Backend.imgCodeAfter(seen);
        assertToast(realName, R.id.txt_real_name, "真实姓名不能为空");
        type(realName, R.id.edt_real_name, "李四");
        assertToast(realName, R.id.txt_real_name, "身份证号不能为空");
        // A fourteen-digit number fails the format check locally, and the full ID then lets the
        // checks move on to the image code.
        type(realName, R.id.edt_id_number, "12345619900101");
        assertToast(realName, R.id.txt_real_name, "身份证号不正确");
        type(realName, R.id.edt_id_number, ID);
        assertToast(realName, R.id.txt_real_name, "图文验证码不能为空");
        type(realName, R.id.edt_real_name_auth_img_code, "xxxx");
        int before = Backend.imgCodeCount();
        click(realName, R.id.txt_real_name);
        Backend.waitUntil(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong image code is rejected by the server, after which a new code must be issued
        // after the count taken just before the click.
        Backend.imgCodeAfter(before);

        // Signs in a new real-named user, because the reset checks below compare the typed ID
        // number with the one given at real-name time.
        register(true);
        PasswordActivity change = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        assertToast(change, R.id.btn_change_password_confirm, "登录密码不能为空");
        type(change, R.id.edt_old_password, PASSWORD);
        assertToast(change, R.id.btn_change_password_confirm, "新登录密码不能为空");
        type(change, R.id.edt_new_password, "12345");
        // Five characters is below the six-character minimum.
        assertToast(change, R.id.btn_change_password_confirm, "新登录密码通用规则密码应由6~18位之间的字母、数字和符号组成");

        PasswordActivity reset = Robolectric.buildActivity(PasswordActivity.class,
                new Intent().putExtra("isForgetPassword", true)).setup().get();
        Backend.waitUntil(() -> text(reset, R.id.txt_password_mobile).length() > 0);
        assertToast(reset, R.id.btn_change_password_confirm, "身份证号不能为空");
        type(reset, R.id.edt_id_card, "11010519491231");
        assertToast(reset, R.id.btn_change_password_confirm, "身份证号不正确");
        // An eighteen-character number that passes the format check but differs from the
        // real-named ID, so the server-side comparison reports the mismatch.
        type(reset, R.id.edt_id_card, "110105194912310038");
        assertToast(reset, R.id.btn_change_password_confirm, "输入的身份证号与实名认证时不一致");
        type(reset, R.id.edt_id_card, ID);
        assertToast(reset, R.id.btn_change_password_confirm, "图文验证码不能为空");
        type(reset, R.id.edt_password_img_code, "1234");
        assertToast(reset, R.id.btn_change_password_confirm, "短信验证码不能为空");
        type(reset, R.id.edt_password_sms_code, "123456");
        // With the new password still empty, the reset flow answers with the length rule, not with
        // an empty-field message.
        assertToast(reset, R.id.btn_change_password_confirm, "新登录密码通用规则密码应由6~18位之间的字母、数字和符号组成");

        PayPasswordActivity pay = Robolectric.buildActivity(PayPasswordActivity.class).setup().get();
        assertToast(pay, R.id.btn_change_pay_password_confirm, "原支付密码不能为空");
        type(pay, R.id.edt_old_pay_password, "pay12345");
        assertToast(pay, R.id.btn_change_pay_password_confirm, "新支付密码不能为空");
        type(pay, R.id.edt_new_pay_password, "short");
        assertToast(pay, R.id.btn_change_pay_password_confirm, "新支付密码通用规则密码应由6~18位之间的字母、数字和符号组成");

        // forgotten, signed out, with a mobile nobody registered: the server's message, and the screen closes
        UserManager.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No registered user has this number, so the reset screen's user lookup fails, shows the
        // server's message, and the screen finishes.
        type(login, R.id.edt_userName, "13000000000");
        click(login, R.id.txt_forget_password);
        PasswordActivity unknown = Robolectric.buildActivity(PasswordActivity.class, next(login)).setup().get();
        Backend.waitUntil(unknown::isFinishing);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());

        // no user record (the request failed): the code and confirm buttons do nothing rather than crash
        type(unknown, R.id.edt_password_img_code, "1234");
        click(unknown, R.id.btn_password_get_code);
        type(unknown, R.id.edt_id_card, ID);
        type(unknown, R.id.edt_password_sms_code, "123456");
        type(unknown, R.id.edt_new_password, "again22");
        click(unknown, R.id.btn_change_password_confirm);
        // The count taken before the pay-password screen opens lets the wait below detect the
        // toast from its failed user lookup while signed out.
        int toasts = ShadowToast.shownToastCount();
        PayPasswordActivity noUser = Robolectric.buildActivity(PayPasswordActivity.class,
                new Intent().putExtra("isForgetPayPassword", true)).setup().get();
        Backend.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        click(noUser, R.id.btn_pay_password_get_sms_code);
        type(noUser, R.id.edt_pay_password_code, "123456");
        type(noUser, R.id.edt_log_password, "pay12345");
        click(noUser, R.id.btn_change_pay_password_confirm);
        // With no user record loaded, confirming must not submit or close the screen.
        assertFalse(noUser.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static String mobile() {
        // "139" plus eight digits padded with zeros makes an 11-digit mobile; nextInt(100_000_000)
        // = 42 gives "13900000042".
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** Signs a new user up and in with the stand-in (optionally real-named as 张三) and keeps the session. */
    private static LoginInfo register(boolean realName) throws Exception {
        String mobile = mobile();
        // The registration call needs an SMS code, so one is sent first and then read back by
        // smsCode.
        post("sendSms", "mobile", mobile, "type", "2");
        post("userRegister", "mobile", mobile, "smsCode", Backend.smsCode(mobile), "logPassword", PASSWORD);
        // The login reply is mapped by Gson into LoginInfo, which supplies the token, mobile and
        // invite code used by the tests.
        LoginInfo info = new Gson().fromJson(post("userLogin", "userName", mobile, "password", PASSWORD), LoginInfo.class);
        if (realName) {
            // Same pattern as on the screens: count first, then ask for a key, then take the image
            // code issued after the count for that key.
            int seen = Backend.imgCodeCount();
            String key = post("getValidateCode").get("key").getAsString();
            post("realNameAuth", "token", info.getToken(), "realName", "张三", "certNo", ID,
                    "validateCodeKey", key, "validateCode", Backend.imgCodeAfter(seen));
        }
        // Stores the session in UserManager so that screens built afterwards start signed in as
        // this user.
        UserManager.getInstance().login(info, false);
        return info;
    }


    private static <T extends Activity> T start(Class<T> screen, LoginInfo info) {
        // Screens built this way get the user's token as an extra under AppConfig.TOKEN, in
        // addition to the session already stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(AppConfig.TOKEN, info.getToken());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tab of the main screen, as its pager shows it. */
    private static View tab(MainActivity main, int position) {
        // Looks the page up by the "android:switcher:<pager id>:<position>" tag under which a
        // FragmentPagerAdapter adds its pages; if that page has not been created yet, the lookup
        // returns null and getView throws.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":" + position).getView();
    }

    /**
     * Sets the text directly, so no key events are sent; the screens read the fields only when a
     * button is clicked.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a) {
        // Removes and returns the oldest intent the activity started, or null if it started none.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertToast(Activity a, int button, String message) {
        click(a, button);
        // Compares with the most recent toast, so if the click shows no toast, an earlier message
        // stays in place and the assertion can match a stale one.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
