/*
 * Runs when the dialog's first button is pressed: shows a long toast, then opens the dialog's
 * update address with a view intent in a new task if one is set.
 */
package com.velmevo.core.utils.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;

class FirstButtonClickListener implements View.OnClickListener {

  static {
    fixHelper.fixfunc(new int[]{5402, 5403});
  }
  UpdateDialog dialog;

  FirstButtonClickListener(UpdateDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    Toast.makeText(dialog.getContext(), "更新程序开始下载", Toast.LENGTH_LONG).show();

    String url = dialog.getUrl();
    if (url != null) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      dialog.getContext().startActivity(intent);
    }

    // With a mandatory update the dialog stays open after the download starts.
    if (!dialog.isMustUpdate()) {
      dialog.dismiss();
    }
  }
}
