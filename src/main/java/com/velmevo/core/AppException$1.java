/*
 * Shows the crash toast off the crashed thread. Looper.prepare lets a Toast be made here, and
 * quitSafely before loop lets loop drain pending messages and then return.
 */
package com.velmevo.core;

import android.os.Looper;
import android.widget.Toast;

import com.ali.fixHelper;

class AppException$1
  extends Thread
{
  AppException handler;

  static
  {
    fixHelper.fixfunc(new int[]{2209, 2210});
  }

  AppException$1(AppException handler)
  {
    this.handler = handler;
  }
  
  @Override
  public void run()
  {
    Looper.prepare();
    Toast.makeText(AppException.getContext(handler), "很抱歉，程序出现异常，即将退出", Toast.LENGTH_LONG).show();
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
