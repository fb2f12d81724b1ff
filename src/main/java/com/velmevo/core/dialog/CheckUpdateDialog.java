package com.velmevo.core.dialog;

import android.content.Context;
import android.text.format.Formatter;

import com.velmevo.core.utils.ui.UpdateDialog;

/**
 * The "new version" dialog: an UpdateDialog filled from the server's version reply. The first
 * button opens the download address; a forced update cannot be cancelled with back or an outside
 * tap.
 */
public class CheckUpdateDialog extends UpdateDialog {

    private String version;
    private int fileSize;

    /**
     * @param update   true when the update is forced
     * @param url      download address
     * @param version  new version name
     * @param fileSize size of the package in bytes
     */
    public CheckUpdateDialog(Context context, boolean update, String url, String version, int fileSize) {
        super(context, update);
        this.version = version;
        this.fileSize = fileSize;
        setUrl(url);
        setCancelable(!update);
        setCanceledOnTouchOutside(!update);
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        // UpdateDialog drops texts set before its views exist, so they are set here.
        setTitleTextView("发现新版本 " + version + "（" + Formatter.formatFileSize(getContext(), fileSize) + "）");
        setBtn1("立即更新");
        setBtn2("以后再说");
    }
}
