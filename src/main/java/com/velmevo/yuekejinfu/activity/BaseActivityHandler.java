/*
 * Applies each message's Boolean to the activity's connectivity flag. It ignores the message code,
 * so every message it receives is taken as a state report.
 */
package com.velmevo.yuekejinfu.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class BaseActivityHandler extends Handler {
    BaseActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6304, 6305});
    }

    BaseActivityHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.setNetWorkConnect((Boolean) msg.obj);
    }
}
