package com.velmevo.yuekejinfu;

import android.view.animation.Animation;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.params.CheckNewVersionParams;

import org.xutils.x;

/**
 * Splash animation listener. It holds the activity, so the activity stays reachable
 * while the listener is held.
 */
class AppSplash$1 implements Animation.AnimationListener{

    AppSplash activity;

    static {
        fixHelper.fixfunc(new int[]{3515, 3516, 3517, 3518});
    }

    AppSplash$1(AppSplash outer) {
        this.activity = outer;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    // 检查新版本: the server compares its version with the one sent.
    @Override
    public void onAnimationEnd(Animation animation) {
        CheckNewVersionParams params = new CheckNewVersionParams();
        params.setVersion(BuildConfig.VERSION_NAME);
        x.http().post(params, new AppSplash$1$1(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
