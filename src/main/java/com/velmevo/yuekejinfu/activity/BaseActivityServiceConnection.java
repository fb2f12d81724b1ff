package com.velmevo.yuekejinfu.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ali.fixHelper;

/**
 * Android calls both methods on the main thread; onServiceDisconnected fires when the service's
 * process is lost, not on an ordinary unbind.
 */
class BaseActivityServiceConnection implements ServiceConnection {
    BaseActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6204, 6205, 6206});
    }

    BaseActivityServiceConnection(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onServiceConnected(ComponentName name, IBinder service);
    @Override
    public native void onServiceDisconnected(ComponentName name);
}
