package com.velmevo.yuekejinfu.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Text watcher. beforeTextChanged and onTextChanged must not modify the text; only
 * afterTextChanged may, and doing so calls the watcher again.
 */
class ProductActivity$2$1
  implements TextWatcher
{
  ProductActivity$2 this$1;

  static {
    fixHelper.fixfunc(new int[]{9829, 9830, 9831, 9832});
  }

  ProductActivity$2$1(ProductActivity$2 callback) {
    this.this$1 = callback;
  }

  @Override
  public native void afterTextChanged(Editable editable);
  
  @Override
  public native void beforeTextChanged(CharSequence text, int start, int count, int after);
  
  @Override
  public native void onTextChanged(CharSequence text, int start, int before, int count);
}
