// Stand-in for xUtils 3 view injection (org.xutils.ViewInjector), written for this project; not the library's code.
// Sets the @ContentView layout, fills @ViewInject fields by id and binds @Event methods as click listeners,
// over the handler's whole class hierarchy (up to the android./java. classes).
package org.xutils;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.IntFunction;

/**
 * Does the injection work itself, as a final class with a package-private constructor. In the
 * library, ViewInjector is an interface reached through x.view() and implemented by a separate
 * class.
 */
public final class ViewInjector {
    private static final String TAG = "ViewInjector";

    ViewInjector() {
    }

    public void inject(Activity activity) {
        ContentView contentView = findContentView(activity.getClass());
        if (contentView != null) {
            activity.setContentView(contentView.value());
        }
        injectAll(activity, activity::findViewById);
    }

    /** Inflates the handler's @ContentView layout (not attached to container) and injects it. */
    public View inject(Object handler, LayoutInflater inflater, ViewGroup container) {
        ContentView contentView = findContentView(handler.getClass());
        if (contentView == null) {
            return null;
        }
        View view = inflater.inflate(contentView.value(), container, false);
        inject(handler, view);
        return view;
    }

    public void inject(Object handler, View root) {
        injectAll(handler, root::findViewById);
    }

    private static ContentView findContentView(Class<?> type) {
        for (Class<?> c = type; isOwnClass(c); c = c.getSuperclass()) {
            ContentView contentView = c.getAnnotation(ContentView.class);
            if (contentView != null) {
                return contentView;
            }
        }
        return null;
    }

    private static boolean isOwnClass(Class<?> c) {
        return c != null && !c.getName().startsWith("android.") && !c.getName().startsWith("java.");
    }

    private static void injectAll(Object handler, IntFunction<View> finder) {
        for (Class<?> c = handler.getClass(); isOwnClass(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                View view = finder.apply(viewInject.value());
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(handler, view);
                } catch (Exception e) {
                    Log.e(TAG, "cannot inject " + c.getName() + "." + field.getName(), e);
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                Event event = method.getAnnotation(Event.class);
                if (event == null || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                method.setAccessible(true);
                for (int id : event.value()) {
                    View view = finder.apply(id);
                    if (view != null) {
                        // Only click listeners are bound here. The library's @Event can also name
                        // another listener interface and bind the method to that.
                        view.setOnClickListener(v -> invoke(handler, method, v));
                    }
                }
            }
        }
    }

    // An exception in the handler goes on as it would from a plain click listener.
    private static void invoke(Object handler, Method method, View view) {
        try {
            if (method.getParameterCount() == 0) {
                method.invoke(handler);
            } else {
                method.invoke(handler, view);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
