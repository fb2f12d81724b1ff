package com.velmevo.yuekejinfu.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class MainHandler extends Handler {
    MainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2186, 2187});
    }

    /**
     * Holds the activity strongly, so queued messages keep it alive until they are handled.
     */
    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    // The back-press wait is over: the next back press asks again.
    @Override
    public void handleMessage(Message msg) {
        MainActivity.setExit(false);
    }
}
