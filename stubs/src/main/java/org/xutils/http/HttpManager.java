// Stand-in for xUtils 3's HttpManager (reached through x.http()), written for this project; not the library's code.
// Sends the request with HttpURLConnection on a background thread, turns the UTF-8 reply into the
// callback's result type, and calls the callback on the main looper: onSuccess or onError, then onFinished.
package org.xutils.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.annotation.HttpResponse;
import org.xutils.http.app.ParamsBuilder;
import org.xutils.http.app.ResponseParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each request itself on a pool of three daemon threads. In the library, HttpManager is an
 * interface reached through x.http() and backed by the library's own task machinery.
 */
public final class HttpManager {
    private static final String TAG = "HttpManager";
    private static final int TIMEOUT_MILLIS = 15000;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "xutils-http");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Returns nothing, so a request can't be cancelled and onCancelled is never called. The
     * library's get and post return a Callback.Cancelable.
     */
    public <T> void get(RequestParams params, Callback.CommonCallback<T> callback) {
        request("GET", params, callback);
    }

    public <T> void post(RequestParams params, Callback.CommonCallback<T> callback) {
        request("POST", params, callback);
    }

    private <T> void request(String method, RequestParams params, Callback.CommonCallback<T> callback) {
        EXECUTOR.execute(() -> {
            Object result = null;
            Throwable error = null;
            try {
                result = parse(send(method, params), callback);
            } catch (Throwable e) {
                error = e;
            }
            Object finalResult = result;
            Throwable finalError = error;
            new Handler(Looper.getMainLooper()).post(() -> deliver(callback, finalResult, finalError));
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Callback.CommonCallback<T> callback, Object result, Throwable error) {
        try {
            if (error != null) {
                callback.onError(error, false);
            } else {
                try {
                    callback.onSuccess((T) result);
                } catch (Throwable e) {
                    Log.e(TAG, "onSuccess failed", e);
                    callback.onError(e, true);
                }
            }
        } finally {
            callback.onFinished();
        }
    }

    private static String send(String method, RequestParams params) throws Exception {
        params.beforeSend();
        String url = params.getUri();
        if (url == null) {
            HttpRequest httpRequest = params.getClass().getAnnotation(HttpRequest.class);
            if (httpRequest == null) {
                throw new IllegalStateException(params.getClass().getName() + " has no uri and no @HttpRequest");
            }
            Constructor<? extends ParamsBuilder> constructor = httpRequest.builder().getDeclaredConstructor();
            constructor.setAccessible(true);
            url = constructor.newInstance().buildUri(params, httpRequest);
        }
        boolean post = "POST".equals(method);
        List<KeyValue> query = new ArrayList<>(params.getQueryStringParams());
        List<KeyValue> body = params.getBodyParams();
        if (!post) {
            query.addAll(body);
        }
        if (!query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + encode(query);
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(method);
            if (post) {
                byte[] bytes = encode(body).getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            if (code >= 300) {
                // An error status reaches onError as a plain IOException here. The library raises
                // its HttpException, which carries the status code for callers to inspect.
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage() + " (" + url + ")");
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(List<KeyValue> params) {
        StringBuilder sb = new StringBuilder();
        for (KeyValue kv : params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(kv.key, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(kv.value), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    /** The body as the callback's result: through the result class's @HttpResponse parser, or as is for String. */
    private static Object parse(String body, Callback.CommonCallback<?> callback) throws Throwable {
        Type resultType = resultType(callback.getClass(), new HashMap<>());
        if (resultType == null) {
            resultType = Object.class;
        }
        Class<?> resultClass = rawClass(resultType);
        HttpResponse httpResponse = resultClass.getAnnotation(HttpResponse.class);
        if (httpResponse != null) {
            Constructor<? extends ResponseParser> constructor = httpResponse.parser().getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance().parse(resultType, resultClass, body);
        }
        // Without an @HttpResponse parser, only String or Object results work here; any other type
        // ends in onError through the exception below. The library can also turn the reply into
        // types such as JSONObject, JSONArray, byte[] or File by itself.
        if (resultClass == String.class || resultClass == Object.class) {
            return body;
        }
        throw new IllegalStateException("no @HttpResponse parser for result type " + resultType);
    }

    /**
     * The T of Callback.CommonCallback<T> as seen from type, whose own type variables are bound in
     * vars; found through the generic superclasses and interfaces.
     */
    private static Type resultType(Type type, Map<TypeVariable<?>, Type> vars) {
        Class<?> raw = rawClass(type);
        Map<TypeVariable<?>, Type> own = new HashMap<>();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            TypeVariable<?>[] params = raw.getTypeParameters();
            for (int i = 0; i < params.length && i < args.length; i++) {
                own.put(params[i], resolve(args[i], vars));
            }
        }
        if (raw == Callback.CommonCallback.class) {
            TypeVariable<?> t = raw.getTypeParameters()[0];
            return own.getOrDefault(t, Object.class);
        }
        List<Type> supers = new ArrayList<>(Arrays.asList(raw.getGenericInterfaces()));
        if (raw.getGenericSuperclass() != null) {
            supers.add(raw.getGenericSuperclass());
        }
        for (Type s : supers) {
            Type found = resultType(s, own);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Type resolve(Type type, Map<TypeVariable<?>, Type> vars) {
        if (type instanceof TypeVariable) {
            return vars.getOrDefault(type, type);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments().clone();
            boolean changed = false;
            for (int i = 0; i < args.length; i++) {
                Type resolved = resolve(args[i], vars);
                changed |= resolved != args[i];
                args[i] = resolved;
            }
            return changed ? new ResolvedType(p.getRawType(), args, p.getOwnerType()) : p;
        }
        return type;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof TypeVariable) {
            return rawClass(((TypeVariable<?>) type).getBounds()[0]);
        }
        if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    private record ResolvedType(Type getRawType, Type[] getActualTypeArguments, Type getOwnerType)
            implements ParameterizedType {
        @Override
        public String toString() {
            return getTypeName();
        }

        @Override
        public String getTypeName() {
            return getRawType.getTypeName() + Arrays.stream(getActualTypeArguments).map(Type::getTypeName)
                    .collect(java.util.stream.Collectors.joining(", ", "<", ">"));
        }
    }
}
