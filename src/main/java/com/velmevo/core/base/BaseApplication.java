package com.velmevo.core.base;

import android.app.Application;
import android.content.Context;

import com.velmevo.core.AppException;
import com.velmevo.core.UserManager;

/**
 * Application base of the core module. AppConfig and Api read {@link #instance} while they load,
 * so it is set first thing in onCreate.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        // 恢复上次记住的登录信息
        UserManager.init(this);
        AppException.getInstance().init(this);
    }

    public static Context getAppContext() {
        return instance;
    }
}
