/*
 * Serves as the process-wide handler for uncaught exceptions. init installs the singleton as the
 * default handler and remembers the one it replaced. On a crash it logs, starts an AppException$1
 * thread to show a toast, then passes the exception on to the remembered handler.
 */
package com.velmevo.core;

import android.content.Context;
import android.util.Log;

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

	static Context getContext(AppException appException) {
		return appException.mContext;
	}

	public static AppException getInstance() {
		if (sAppException == null) {
			sAppException = new AppException();
		}
		return sAppException;
	}

	public void init(Context context) {
		mContext = context;
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		// Without this check, a second init would save this object as its own predecessor, and
		// uncaughtException would call itself without end.
		if (previous != this) {
			mDefaultUncaughtExceptionHandler = previous;
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	// Tells the user on a thread of its own, since the crashed thread may be the main one.
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		Log.e(TAG, "uncaught exception", ex);
		new AppException$1(this).start();
		return true;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		handleException(ex);
		// If no handler was installed before init, nothing runs after the toast thread starts.
		if (mDefaultUncaughtExceptionHandler != null) {
			mDefaultUncaughtExceptionHandler.uncaughtException(thread, ex);
		}
	}
}
