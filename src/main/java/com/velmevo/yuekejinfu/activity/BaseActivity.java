/*
 * Base screen that binds to NetworkMonitoringService for as long as it exists and keeps the latest
 * connectivity report in a flag that subclasses read through isNetWorkConnect. onCreate makes the
 * handler and then binds. The connection stores the service and registers a state listener. Each
 * report the listener gets goes through the handler into setNetWorkConnect, so the flag is written
 * on the thread that ran onCreate. onDestroy unbinds with the same connection object.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.ali.fixHelper;
import com.velmevo.core.service.NetworkMonitoringService;
import com.zhy.autolayout.AutoLayoutActivity;

public class BaseActivity extends AutoLayoutActivity {
    //保存网络连接状态
    private boolean netWorkConnect;
    private NetworkMonitoringService mNetworkMonitoringService;
    Handler handler;
    //服务连接
    private ServiceConnection serviceConnection = new BaseActivityServiceConnection(this);

    static {
        fixHelper.fixfunc(new int[]{8200, 8201, 8202, 8203, 8204, 8205, 8206, 8207, 8208});
    }

    /**
     * Lets BaseActivityServiceConnection store the service it gets. It returns the stored value,
     * which is null after a disconnect.
     */
    static NetworkMonitoringService setNetworkMonitoringService(BaseActivity activity, NetworkMonitoringService service) {
        return activity.mNetworkMonitoringService = service;
    }

    //网络连接监听获取连接状态，方便在子Activity中使用
    public boolean isNetWorkConnect() {
        return netWorkConnect;
    }

    public void setNetWorkConnect(boolean netWorkConnect) {
        this.netWorkConnect = netWorkConnect;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before bind() so the handler already exists when the connection's listener posts
        // its first state.
        handler = new BaseActivityHandler(this);
        bind();
    }

    /**
     * 绑定服务
     */
    private void bind() {
        bindService(new Intent(this, NetworkMonitoringService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解绑
     */
    private void unbind() {
        unbindService(serviceConnection);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The connection given to bindService in onCreate is released before the base class tears
        // the activity down.
        unbind();
        super.onDestroy();
    }

}
