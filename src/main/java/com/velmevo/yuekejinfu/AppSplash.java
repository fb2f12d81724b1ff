/*
 * Shows the splash screen. onCreate reads the stored first-run flag, then fades the title and
 * subtitle images in together over AppConfig.WAITING_TIME_2000. The title animation's listener
 * (AppSplash$1) starts the version check when its fade ends. That reply handler opens the update
 * dialog or moves on to the guide or main screen. The static accessors let those listener classes
 * read isFirstIn and store the dialog in this activity's private fields.
 */
package com.velmevo.yuekejinfu;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.velmevo.core.AppConfig;
import com.velmevo.core.dialog.CheckUpdateDialog;
import com.velmevo.yuekejinfu.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//引导页面

@ContentView(R.layout.activity_app_splash)
public class AppSplash extends BaseActivity {

    @ViewInject(R.id.img_splash_title)
    private ImageView mTitleImageView;

    @ViewInject(R.id.img_splash_subtitle)
    private ImageView mSubtitleImageView;

    /**
     * Read once in onCreate before the animation starts, so it is set by the time the reply
     * handler asks through isFirstIn(AppSplash); it is true when nothing is stored.
     */
    private boolean isFirstIn;

    private CheckUpdateDialog updateDialog;

    // 方法 id 交给 fixHelper 登记（方法体已是普通 Java）
    static {
        fixHelper.fixfunc(new int[]{1436, 1437, 1438});
    }

    static boolean isFirstIn(AppSplash splash) {
        return splash.isFirstIn;
    }

    /**
     * Stores the dialog and hands the same object back, so the caller can chain show() on it.
     */
    static CheckUpdateDialog setUpdateDialog(AppSplash splash, CheckUpdateDialog dialog) {
        return splash.updateDialog = dialog;
    }

    // 渠道: the build flavor names the channel the app was published on.
    private void initChannel() {
        Log.i("AppSplash", "channel " + BuildConfig.FLAVOR);
    }

    // The version check starts when the title has faded in (AppSplash$1).
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection sets the layout and the image views, so it must come before the animation
        // lines that use those views.
        x.view().inject(this);
        initChannel();
        isFirstIn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.SHARED_KEY_IS_FIRST_IN, true);
        Animation title = new AlphaAnimation(0.0f, 1.0f);
        title.setDuration(AppConfig.WAITING_TIME_2000);
        // Only the title animation gets the listener; the subtitle runs for the same time, but
        // nothing waits on it.
        title.setAnimationListener(new AppSplash$1(this));
        Animation subtitle = new AlphaAnimation(0.0f, 1.0f);
        subtitle.setDuration(AppConfig.WAITING_TIME_2000);
        mTitleImageView.startAnimation(title);
        mSubtitleImageView.startAnimation(subtitle);
    }

}
