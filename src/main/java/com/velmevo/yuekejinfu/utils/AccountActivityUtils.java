/*
 * Starts the account screens. Every public method but goHomeActivity goes through go. go builds an
 * explicit intent, adds the current session token from UserManager under AppConfig.TOKEN and, for
 * the three screens given a user, adds the User under "user". It then starts the intent from the
 * caller's context. goHomeActivity sends no token and clears the task instead.
 */
package com.velmevo.yuekejinfu.utils;

import android.content.Context;
import android.content.Intent;

import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
import com.velmevo.core.model.User;
import com.velmevo.yuekejinfu.activity.AccountDetailActivity;
import com.velmevo.yuekejinfu.activity.AccountSecurityActivity;
import com.velmevo.yuekejinfu.activity.AutoInvestActivity;
import com.velmevo.yuekejinfu.activity.BindCardActivity;
import com.velmevo.yuekejinfu.activity.GiftMoneyActivity;
import com.velmevo.yuekejinfu.activity.InvestInfoActivity;
import com.velmevo.yuekejinfu.activity.MainActivity;
import com.velmevo.yuekejinfu.activity.PasswordActivity;
import com.velmevo.yuekejinfu.activity.RechargeActivity;
import com.velmevo.yuekejinfu.activity.RecommendActivity;
import com.velmevo.yuekejinfu.activity.WithdrawActivity;

/**
 * Opens the account screens. Each gets the session token in the AppConfig.TOKEN extra, and the
 * user in "user" where one is given.
 */
public class AccountActivityUtils {

    /**
     * Reads the token at the moment of the call, so a screen opened after a new login gets the new
     * token. A null user adds no "user" extra, and the screen receives the token alone.
     */
    private static void go(Context context, Class<?> screen, User user) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(AppConfig.TOKEN, UserManager.getAccessToken());
        if (user != null) {
            intent.putExtra("user", user);
        }
        context.startActivity(intent);
    }

    // 设置: the security centre.
    public static void goUserInfoActivity(Context context, User user) {
        go(context, AccountSecurityActivity.class, user);
    }

    public static void goPasswordActivity(Context context, User user) {
        go(context, PasswordActivity.class, user);
    }

    public static void goRecommendActivity(Context context, User user) {
        go(context, RecommendActivity.class, user);
    }

    // Called with the application context, so the screen needs a task of its own; after logout it
    // starts afresh, so no tab shows the previous user.
    public static void goHomeActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The screens from here on take no user, only the token.
     */
    public static void goAccountDetailActivity(Context context) {
        go(context, AccountDetailActivity.class, null);
    }

    public static void goAutoInvestActivity(Context context) {
        go(context, AutoInvestActivity.class, null);
    }

    public static void goBankCardActivity(Context context) {
        go(context, BindCardActivity.class, null);
    }

    public static void goGiftMoneyManageActivity(Context context) {
        go(context, GiftMoneyActivity.class, null);
    }

    public static void goUserInvestInfoActivity(Context context) {
        go(context, InvestInfoActivity.class, null);
    }

    public static void goRechargeActivity(Context context) {
        go(context, RechargeActivity.class, null);
    }

    public static void goWithdrawActivity(Context context) {
        go(context, WithdrawActivity.class, null);
    }
}
