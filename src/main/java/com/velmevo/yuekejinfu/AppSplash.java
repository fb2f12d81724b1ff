package com.velmevo.yuekejinfu;

import android.os.Bundle;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.velmevo.core.dialog.CheckUpdateDialog;
import com.velmevo.yuekejinfu.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

//引导页面

@ContentView(R.layout.activity_app_splash)
public class AppSplash extends BaseActivity {

    @ViewInject(R.id.img_splash_title)
    private ImageView mTitleImageView;

    @ViewInject(R.id.img_splash_subtitle)
    private ImageView mSubtitleImageView;

    private boolean isFirstIn;

    private CheckUpdateDialog updateDialog;

    // 方法实现由热修复模块提供
    static {
        fixHelper.fixfunc(new int[]{1436, 1437, 1438});
    }

    native private void initChannel();

    /**
     * This method has no Java body. Calling it before an implementation is bound throws
     * UnsatisfiedLinkError.
     */
    @Override
    protected native void onCreate(Bundle savedInstanceState);

}
