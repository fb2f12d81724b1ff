/*
 * Holds app-wide keys and codes, plus page URLs that the static initializer builds once from the
 * host strings in the app's resources. Reading only the final constants does not load the class,
 * since Java inlines them. Touching a URL field does load it and runs initUrls, which reads
 * BaseApplication.instance, so that field must already be set.
 */
package com.velmevo.core;

import com.ali.fixHelper;
import com.velmevo.core.base.BaseApplication;

public class AppConfig {
    public static final int WAITING_TIME_2000 = 2000;
    public static final String PRODUCT_LABEL = "trade_label";
    public static final String REMEMBER_ME = "remember_me";
    public static final String SHARED_FIRST_USED = "firstUsed";
    public static final String SHARED_KEY_IS_FIRST_IN = "isFirstIn";
    public static final int RESULT_CODE_REFRESH = 100;
    public static final String ISQUERYLUCKDRAW = "isQueryLuckDraw";
    public static final String APP_SERVICE = "http://p.qiao.baidu.com//im/index?siteid=YOUR_SITE_ID&ucid=YOUR_UCID";
    public static final String LOGIN_JUMP = "LOGIN_JUMP";
    public static final int PRODUCT_INFO = 0;
    public static final int PRODUCT_RISK_INFO = 1;
    public static final int PRODUCT_INVESTMENT = 2;
    /**
     * Null until initUrls runs. Not final, so calling initUrls again overwrites them.
     */
    public static String APP_URL_WAP;
    public static String APP_URL_APP;
    public static String WAP_HOST;
    public static String LUCK_DRAW;
    public static String ABOUT_US;
    public static String ACTIVITI_INFO;
    public static String COOPERATION_AGENCY;
    public static String SAFE_GUARD;
    public static String CONTACT_US;
    public static String NOTICE_CENTER;
    public static String MEDIA_REPORT;
    public static String HR;
    public static String EXCHANGE_LINK;
    public static String OPERATION_DEMO_REGISTER;
    public static String OPERATION_DEMO_AUTHENTICATION;
    public static String OPERATION_DEMO_BINDCARD;
    public static String OPERATION_DEMO_RECHARGE;
    public static String OPERATION_DEMO_INVEST;
    public static String OPERATION_DEMO_REPAYPLAN;
    public static String OPERATION_DEMO_WITHDRAW;
    public static String TRADE_CONTRACT;

    public static final String FORGET_UPDATE_PASSWORD = "forget_update_password";
    public static final String UPDATE_PASSWORD = "update_password";
    public static final String UPDATE_PASSWORD_TYPE = "update_password_type";
    public static final String FORGET_UPDATE_PAY_PASSWORD = "forget_pay_update_password";
    /**
     * The two pay-password keys hold different strings, "forget_pay_update_password" and
     * "forget_update_pay_password", so the sender and the reader must use the same constant.
     */
    public static final String UPDATE_PAY_PASSWORD = "forget_update_pay_password";
    public static final String UPDATE_PAY_PASSWORD_TYPE = "update_pay_password_type";


    public static final String TOKEN="token";

    static {
        fixHelper.fixfunc(new int[]{8106, 1});
        // These URL fields have no other initializer, so this call is what fills them.
        initUrls();
    }

    // Builds the page URLs from the hosts configured in the string resources.
    static void initUrls() {
        // If BaseApplication.instance is still null, this throws, and the class fails with
        // ExceptionInInitializerError on first use.
        AppConfig.APP_URL_WAP = BaseApplication.instance.getResources().getString(R.string.APP_URL_WAP);
        AppConfig.APP_URL_APP = BaseApplication.instance.getResources().getString(R.string.APP_URL_APP);
        AppConfig.WAP_HOST = BaseApplication.instance.getResources().getString(R.string.WAP_HOST);

        // Paths are appended to APP_URL_WAP with no separator, so that resource value must end in
        // a slash for these to be valid.
        AppConfig.LUCK_DRAW = APP_URL_WAP + "lottery?token=";
        AppConfig.ABOUT_US = APP_URL_WAP + "info/aboutUs?token=";
        // Only this URL is built on APP_URL_APP; all the others here use the WAP base.
        AppConfig.ACTIVITI_INFO = APP_URL_APP + "info/activityList/5/1?token=";
        AppConfig.COOPERATION_AGENCY = APP_URL_WAP + "info/cooperativeInstitution?token=";
        AppConfig.SAFE_GUARD = APP_URL_WAP + "info/safeGuard?token=";
        AppConfig.CONTACT_US = APP_URL_WAP + "info/contactUs?token=";
        AppConfig.NOTICE_CENTER = APP_URL_WAP + "info/noticeCenter/5/1?token=";
        AppConfig.MEDIA_REPORT = APP_URL_WAP + "info/mediaReport?token=";
        AppConfig.HR = APP_URL_WAP + "info/hr?token=";
        AppConfig.EXCHANGE_LINK = APP_URL_WAP + "info/exchangeLink?token=";
        AppConfig.OPERATION_DEMO_REGISTER = APP_URL_WAP + "info/operationDemoRegister?token=";
        AppConfig.OPERATION_DEMO_AUTHENTICATION = APP_URL_WAP + "info/operationDemoAuthentication?token=";
        AppConfig.OPERATION_DEMO_BINDCARD = APP_URL_WAP + "info/operationDemoBindCard?token=";
        AppConfig.OPERATION_DEMO_RECHARGE = APP_URL_WAP + "info/operationDemoRecharge?token=";
        AppConfig.OPERATION_DEMO_INVEST = APP_URL_WAP + "info/operationDemoInvest?token=";
        AppConfig.OPERATION_DEMO_REPAYPLAN = APP_URL_WAP + "info/operationDemoRepayPlan?token=";
        AppConfig.OPERATION_DEMO_WITHDRAW = APP_URL_WAP + "info/operationDemoWithdraw?token=";
        // This path starts with a slash, so WAP_HOST is joined as a bare host, unlike APP_URL_WAP;
        // a trade id is appended after "tradeId=".
        AppConfig.TRADE_CONTRACT=WAP_HOST+"/tradeDownload/previewContract?tradeId=";
    }
}
