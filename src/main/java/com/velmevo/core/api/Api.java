/*
 * Names the server operations as string constants and builds three account-page URLs. The static
 * initializer reads WAP_HOST from the string resources through BaseApplication.instance, so that
 * instance must exist when the class first loads. Reading only the final constants does not
 * trigger loading, because Java inlines them. Each built URL ends in "?token=" so the caller can
 * append the user's token.
 */
package com.velmevo.core.api;

import com.ali.fixHelper;
import com.velmevo.core.R;
import com.velmevo.core.base.BaseApplication;

public class Api {


    /**
     * Read from the same string resource as AppConfig.WAP_HOST, but loaded separately here.
     */
    public static  String WAP_HOST;
    public static String WAP_TO_RECHARGE;
    public static String WAP_TO_WITHDRAW;
    public static String WAP_TO_BANK_CARD;
    //发送短信动态口令
    public static final String SEND_SMS = "sendSms";
    //生成验证码
    public static final String GET_CODE = "getValidateCode";
    //检查手机号已注册
    public static final String CHECK_USER_MOBILE = "checkUserMobile";
    //用户注册
    public static final String USER_REGISTER = "userRegister";

    //登录
    public static final String LOGIN = "userLogin";

    //充值
    public static final String ACCOUNT_PAY = "accountPay";

    //退出
    public static final String LOGIN_OUT = "userLoginOut";

    //查询用户信息
    public static final String QUERY_USER_INFO = "queryUserInfo";

    //更新用户信息
    public static final String UPDATE_USER_INFO = "updateUserInfo";

    //查询Banner
    public static final String QUERY_BANNERS = "queryBanners";

    //根据标签查询单页记录
    public static final String QUERY_TRADES = "queryTrades";

    //查询标信息
    public static final String QUERY_TRADE = "tradeDetail";

    //查询标详情
    public static final String QUERY_TRADE_DETAIL = "queryInvestDetail";

    //查询分享有礼信息
    public static final String QUERY_GIFT_SHARE_MAIN = "queryGiftShareMain";
    //查询我的投资账户
    public static final String QUERY_ACCOUNT_DETAIL = "queryAccountDetail";

    //查询自动投标
    public static final String QUERY_AUTO_INVEST = "queryAutoInvest";


    //设置自动投标
    public static final String SET_AUTO_INVEST = "settingAutoInvest";

    //设置自动投标规则
    public static final String SET_AUTO_INVEST_RULE = "settingAutoInvestRule";

    //检查新版本
    public static final String CHECK_NEW_VERSION = "queryNewVersion";

    //查询银行卡信息
    public static final String QUERY_BANK_INFO = "queryBankInfo";

    //未满标投资
    public static final String INVEST = "invest";

    //查询历史投标
    public static final String QUERY_INVEST_RECORD = "queryInvestRecord";

    //查询回款计划
    public static final String QUERY_REPAY_PLAN = "queryRepayPlan";

    //查询可用红包
    public static final String QUERY_RED_PACKETS = "queryRedPackets";

    //查询代收资金明细
    public static final String QUERY_ACCOUNT_INFO = "queryAccountInfo";

    //查询回款信息
    public static final String QUERY_REPAY_INFO = "queryRepayInfo";

    //猜猜看抽奖
    public static final String QUERY_LOTTERY_RECORD = "queryLotteryRecord";

    //分享红包
    public static final String SHARE_RED_PACKET = "shareRedPacket";

    //查询活动数
    public static final String ACTIVITIES_COUNT = "activitiesCount";

    //实名认证
    public static final String REAL_NAME_AUTH = "realNameAuth";

    static {
        fixHelper.fixfunc(new int[]{9841, 1});
        // The three page fields have no other initializer, so this call is what fills them.
        initHosts();
    }
    /**
     * Running this again refreshes all four fields from the current resource value. The paths
     * begin with "/", so the host value must not end with one.
     */
    static void initHosts(){
        Api.WAP_HOST=BaseApplication.instance.getResources().getString(R.string.WAP_HOST);
        // Example: with host H, the recharge page is H +
        // "/financing/wap/userAccountCenter/toRecharge?token=" followed by the token.
        WAP_TO_RECHARGE=WAP_HOST+"/financing/wap/userAccountCenter/toRecharge?token=";
        WAP_TO_WITHDRAW=WAP_HOST+"/financing/wap/userAccountCenter/gotoWithdrawPage?token=";
        WAP_TO_BANK_CARD=WAP_HOST+"/financing/wap/userAccountCenter/preBindCar?token=";
    }
}
