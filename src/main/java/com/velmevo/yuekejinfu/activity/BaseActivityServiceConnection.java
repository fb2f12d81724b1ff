/*
 * Bridges the bind started in BaseActivity. On connect, a binder of type NetworkMonitoringBinder
 * yields the service, which is stored in the activity, and a state listener is registered on it. A
 * binder of any other type is ignored. On disconnect, the activity's service reference is cleared
 * to null.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ali.fixHelper;
import com.velmevo.core.service.NetworkMonitoringService;

class BaseActivityServiceConnection implements ServiceConnection {
    BaseActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6204, 6205, 6206});
    }

    BaseActivityServiceConnection(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service instanceof NetworkMonitoringService.NetworkMonitoringBinder) {
            NetworkMonitoringService monitoringService = ((NetworkMonitoringService.NetworkMonitoringBinder) service).getService();
            BaseActivity.setNetworkMonitoringService(activity, monitoringService);
            // The listener holds this connection and reaches the activity's handler through it.
            monitoringService.setOnGetConnectState(new BaseActivityConnectStateListener(this));
        }
    }
    @Override
    public void onServiceDisconnected(ComponentName name) {
        BaseActivity.setNetworkMonitoringService(activity, null);
    }
}
