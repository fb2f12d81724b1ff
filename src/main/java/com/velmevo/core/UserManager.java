/*
 * Holds the signed-in user's LoginInfo in one shared instance and, when asked to remember it,
 * mirrors it as Gson JSON in private SharedPreferences. init must run first: it keeps the
 * application context and reloads any saved JSON. Until then, login and logout change only the
 * in-memory state. isAuthenticated and getAccessToken treat a missing or empty token as signed
 * out, so a stored LoginInfo with an empty token still gives a null access token.
 */
package com.velmevo.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velmevo.core.model.LoginInfo;

/**
 * The one session store: the signed-in user's LoginInfo and its token. "Remember me" keeps it in
 * SharedPreferences so that it survives a restart; init restores it.
 */
public class UserManager {

    private static final String PREFS_NAME = "user_session";
    private static final String KEY_LOGIN_INFO = "login_info";

    private static final UserManager sInstance = new UserManager();

    private Context mContext;
    private LoginInfo mLoginInfo;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return sInstance;
    }

    public static void init(Context ctx) {
        sInstance.mContext = ctx.getApplicationContext();
        // A missing key gives null, so nothing is restored and the session starts signed out.
        String json = sInstance.prefs().getString(KEY_LOGIN_INFO, null);
        if (json != null) {
            sInstance.mLoginInfo = new Gson().fromJson(json, LoginInfo.class);
        }
    }

    public boolean isAuthenticated() {
        return mLoginInfo != null && mLoginInfo.getToken() != null && mLoginInfo.getToken().length() > 0;
    }

    public static String getAccessToken() {
        return sInstance.isAuthenticated() ? sInstance.mLoginInfo.getToken() : null;
    }

    public static LoginInfo getUserProfile() {
        return sInstance.mLoginInfo;
    }

    public void login(LoginInfo info, boolean rememberMe) {
        mLoginInfo = info;
        if (mContext != null) {
            SharedPreferences.Editor editor = prefs().edit();
            // Without rememberMe any JSON saved earlier is removed, so the next restart comes back
            // signed out even though this session is signed in.
            if (rememberMe) {
                editor.putString(KEY_LOGIN_INFO, new Gson().toJson(info));
            } else {
                editor.remove(KEY_LOGIN_INFO);
            }
            // apply writes in the background; the in-memory mLoginInfo is already updated, so
            // readers see the new session at once.
            editor.apply();
        }
    }

    public void logout() {
        mLoginInfo = null;
        if (mContext != null) {
            prefs().edit().remove(KEY_LOGIN_INFO).apply();
        }
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
