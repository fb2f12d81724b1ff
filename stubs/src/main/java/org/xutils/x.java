// Stand-in for xUtils 3 (org.xutils.x), written for this project; not the library's code.
// Entry point: x.Ext.init(app) in Application.onCreate, x.view() for injection, x.http() for requests.
package org.xutils;

import android.app.Application;

import org.xutils.http.HttpManager;

public final class x {
    private static final ViewInjector VIEW = new ViewInjector();
    private static final HttpManager HTTP = new HttpManager();

    private x() {
    }

    public static Application app() {
        return Ext.app;
    }

    public static ViewInjector view() {
        return VIEW;
    }

    public static HttpManager http() {
        return HTTP;
    }

    public static class Ext {
        private static Application app;

        public static void init(Application app) {
            Ext.app = app;
        }
    }
}
