package com.velmevo.core.utils;

import com.velmevo.core.base.BaseApplication;

public class UIUtils {

    /** A string resource, read through the application context. */
    public static String getResourcesString(int resId) {
        return BaseApplication.instance.getResources().getString(resId);
    }
}
