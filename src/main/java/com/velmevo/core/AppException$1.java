package com.velmevo.core;

import com.ali.fixHelper;

class AppException$1
  extends Thread
{
  /**
   * The outer handler, set once in the constructor.
   */
  AppException this$0;

  static
  {
    fixHelper.fixfunc(new int[]{2209, 2210});
  }

  AppException$1(AppException paramAppException)
  {
    this$0 = paramAppException;
  }
  
  @Override
  public native void run();
}
