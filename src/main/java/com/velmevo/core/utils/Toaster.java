package com.velmevo.core.utils;

import android.widget.Toast;

import com.velmevo.core.base.BaseApplication;

public class Toaster {

    /** A short Toast shown with the application context. */
    public static void toast(String text) {
        Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_SHORT).show();
    }
}
