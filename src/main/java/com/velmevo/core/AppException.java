package com.velmevo.core;

import android.content.Context;

import com.ali.fixHelper;

public class AppException implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "AppException";

	private Context mContext;
	private Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

	private static AppException sAppException;

	static {
		fixHelper.fixfunc(new int[]{1932, 1933, 1934, 1935});
	}

	private AppException() {
	}

	/**
	 * Gives code outside this class read access to the private mContext.
	 */
	static Context access$000(AppException appException) {
		return appException.mContext;
	}

	/**
	 * Creates the handler on the first call and returns that same object on later calls.
	 */
	public static AppException getInstance() {
		if (sAppException == null) {
			sAppException = new AppException();
		}
		return sAppException;
	}

	public native void init(Context context);

	private native boolean handleException(Throwable ex);

	@Override
	public native void uncaughtException(Thread thread, Throwable ex);
}
