/*
 * Click listener for the dialog's second button; it closes the dialog whether or not the update is
 * mandatory.
 */
package com.velmevo.core.utils.ui;

import android.view.View;

import com.ali.fixHelper;

class SecondButtonClickListener implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[]{5358, 5359});
  }
  UpdateDialog dialog;

  SecondButtonClickListener(UpdateDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.dismiss();
  }
}
