/*
 * Plain TextView subclass whose constructors pass straight through; it differs only in how it
 * reports focus, which keeps a marquee running even when another view holds the real focus.
 */
package com.velmevo.core.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ali.fixHelper;

public class MarqueeTextView extends TextView {
  static {
    fixHelper.fixfunc(new int[]{6709, 6710, 6711, 6712});
  }
  public MarqueeTextView(Context context) {
    super(context);
  }

  public MarqueeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  //返回为true,就会骗过系统，系统觉察不出 view得不到焦点。
  @Override public boolean isFocused() {
    //获得焦点使得走马灯自动执行
    return true;
  }

}
