/*
 * Application object that, after the base class setup, starts the xUtils framework once for the
 * process.
 */
package com.velmevo.yuekejinfu;

import com.velmevo.core.base.BaseApplication;

import org.xutils.x;

public class MyApplication extends  BaseApplication {

    public static final boolean	dev = false;

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }

}
