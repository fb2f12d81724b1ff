/*
 * Passes each connectivity report from NetworkMonitoringService to the owning activity's handler
 * as message 0 carrying a boxed Boolean. The handler, not this callback, then writes the
 * activity's flag on its own thread.
 */
package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.service.NetworkMonitoringService;

class BaseActivityConnectStateListener implements NetworkMonitoringService.GetConnectState {
    BaseActivityServiceConnection serviceConnection;

    static {
        fixHelper.fixfunc(new int[]{6546, 6547});
    }

    BaseActivityConnectStateListener(BaseActivityServiceConnection serviceConnection) {
        this.serviceConnection = serviceConnection;
    }
    //网络连接状态获取接口
    @Override
    public void GetState(boolean state) {
        BaseActivity activity = serviceConnection.activity;
        activity.handler.sendMessage(activity.handler.obtainMessage(0, state));
    }
}
