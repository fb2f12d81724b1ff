/*
 * Web client for the release notes page: with a mandatory update, returning false lets links load
 * inside the web view; otherwise each clicked link opens in an external activity and the web view
 * skips it.
 */
package com.velmevo.core.utils.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

class UpdateWebViewClient extends WebViewClient {
  static {
    fixHelper.fixfunc(new int[]{5314, 5315});
  }
  UpdateDialog dialog;

  UpdateWebViewClient(UpdateDialog dialog) {
    this.dialog = dialog;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (this.dialog.isMustUpdate())
      return false;
    // 在系统浏览器中打开链接
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.dialog.getContext().startActivity(intent);
    return true;

  }
}
