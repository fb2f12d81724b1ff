package com.velmevo.yuekejinfu;

import android.view.animation.Animation;

import com.ali.fixHelper;

/**
 * Splash animation listener. It holds the activity in this$0, so the activity stays reachable
 * while the listener is held.
 */
class AppSplash$1 implements Animation.AnimationListener{

    AppSplash this$0;

    static {
        fixHelper.fixfunc(new int[]{3515, 3516, 3517, 3518});
    }

    AppSplash$1(AppSplash outer) {
        this.this$0 = outer;
    }

    @Override
    public native void onAnimationStart(Animation animation);

    @Override
    public native void onAnimationEnd(Animation animation);

    @Override
    public native void onAnimationRepeat(Animation animation);
}
