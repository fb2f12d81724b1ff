/*
 * Registers a connectivity receiver for the whole life of the service, from onCreate to onDestroy,
 * and turns each broadcast into a callback with a freshly computed connected flag. Clients bind,
 * reach the service through NetworkMonitoringBinder.getService and register one listener. A new
 * registration replaces the old one, and null stops callbacks.
 */
package com.velmevo.core.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service that watches the network and tells the registered GetConnectState whether the
 * device is connected: once when it is registered, then on every connectivity change.
 */
public class NetworkMonitoringService extends Service {

    //网络连接状态获取接口
    public interface GetConnectState {
        void GetState(boolean isConnected);
    }

    public class NetworkMonitoringBinder extends Binder {
        public NetworkMonitoringService getService() {
            return NetworkMonitoringService.this;
        }
    }

    private final IBinder mBinder = new NetworkMonitoringBinder();
    private GetConnectState onGetConnectState;

    /**
     * The broadcast's extras are ignored: state is re-read from ConnectivityManager each time, so
     * several broadcasts can repeat the same value to the listener.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyState();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void setOnGetConnectState(GetConnectState onGetConnectState) {
        this.onGetConnectState = onGetConnectState;
        // The new listener is called at once with the current state, so it doesn't wait for the
        // next change.
        notifyState();
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return info != null && info.isConnected();
    }

    private void notifyState() {
        if (onGetConnectState != null) {
            onGetConnectState.GetState(isConnected());
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registerReceiver in onCreate; the receiver is registered only once per
        // service instance.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
