package com.velmevo.yuekejinfu;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.dialog.CheckUpdateDialog;
import com.velmevo.core.model.NewVersion;
import com.velmevo.yuekejinfu.activity.GuideActivity;
import com.velmevo.yuekejinfu.activity.MainActivity;

/**
 * Handles the NewVersion reply. onError is overridden, so failures are handled here as well as
 * success. A newer version shows the update dialog; once it is closed the app goes on, unless the
 * update was forced.
 */
class AppSplash$1$1 extends ApiCallbackListener<ApiResponse<NewVersion>> implements DialogInterface.OnDismissListener {

    AppSplash$1 owner;

    static {
        fixHelper.fixfunc(new int[]{2978, 2979, 2980, 2981});
    }

    /**
     * Keeps the creating listener so the reply can reach the splash screen.
     */
    AppSplash$1$1(AppSplash$1 outer) {
        this.owner = outer;
    }

    @Override
    public void onSuccess(ApiResponse<NewVersion> response) {
        AppSplash splash = owner.activity;
        NewVersion newVersion = response.getResult();
        if (response.isSuccess() && newVersion != null && newVersion.update) {
            CheckUpdateDialog dialog = new CheckUpdateDialog(splash, newVersion.mustUpdate, newVersion.url,
                    newVersion.version, Integer.parseInt(newVersion.fileSize));
            // The notes are text; the dialog's web view shows them as a page.
            dialog.setWeb("data:text/plain;charset=utf-8," + Uri.encode(newVersion.note));
            dialog.setOnDismissListener(this);
            AppSplash.setUpdateDialog(splash, dialog).show();
        } else {
            next();
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        next();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (((CheckUpdateDialog) dialog).isMustUpdate()) {
            owner.activity.finish();
        } else {
            next();
        }
    }

    // 首次使用进入引导页，否则进入主页
    private void next() {
        AppSplash splash = owner.activity;
        Class<?> screen = AppSplash.isFirstIn(splash) ? GuideActivity.class : MainActivity.class;
        splash.startActivity(new Intent(splash, screen));
        splash.finish();
    }
}
