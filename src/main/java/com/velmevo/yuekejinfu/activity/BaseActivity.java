package com.velmevo.yuekejinfu.activity;

import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.ali.fixHelper;
import com.velmevo.core.service.NetworkMonitoringService;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Base of every screen here; subclasses reach its private network flag only through
 * isNetWorkConnect and setNetWorkConnect.
 */
public class BaseActivity extends AutoLayoutActivity {
    //保存网络连接状态
    private boolean netWorkConnect;
    private NetworkMonitoringService mNetworkMonitoringService;
    /**
     * Package-private, so helper classes in this package can reach it.
     */
    Handler handler;
    //服务连接
    private ServiceConnection serviceConnection = new BaseActivityServiceConnection(this);

    static {
        // Runs once when the class initializes, before any instance exists.
        fixHelper.fixfunc(new int[]{8200, 8201, 8202, 8203, 8204, 8205, 8206, 8207, 8208});
    }

    //网络连接监听获取连接状态，方便在子Activity中使用
    public native boolean isNetWorkConnect();

    public native void setNetWorkConnect(boolean netWorkConnect);

    @Override
    protected native void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * 绑定服务
     */
    private native void bind();

    /**
     * 解绑
     */
    private native void unbind();

    @Override
    protected native void onResume();

    @Override
    protected native void onPause();

    @Override
    protected native void onDestroy();

}
