// Stand-in for xUtils 3 (org.xutils.http.RequestParams), written for this project; not the library's code.
// A request's address and parameters. Subclasses annotated with @HttpRequest also send their own
// non-null fields (every class between the subclass and RequestParams; static, transient and
// synthetic fields left out).
package org.xutils.http;

import org.xutils.common.util.KeyValue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private String uri;
    private final List<KeyValue> queryStringParams = new ArrayList<>();
    private final List<KeyValue> bodyParams = new ArrayList<>();

    public RequestParams() {
    }

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Called by HttpManager on the sending thread just before the parameters are read (a hook of this
     * stand-in, where the library uses its ParamsBuilder): subclasses may fill in and sign their fields.
     */
    protected void beforeSend() {
    }

    /** Sent in the address's query string. */
    public void addQueryStringParameter(String name, Object value) {
        queryStringParams.add(new KeyValue(name, value));
    }

    /** Sent in the form body of a POST (in the query string of a GET). */
    public void addBodyParameter(String name, Object value) {
        bodyParams.add(new KeyValue(name, value));
    }

    List<KeyValue> getQueryStringParams() {
        return queryStringParams;
    }

    /** The subclasses' field values, then the added body parameters. */
    List<KeyValue> getBodyParams() throws IllegalAccessException {
        List<KeyValue> list = new ArrayList<>();
        for (Class<?> c = getClass(); c != RequestParams.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(this);
                if (value != null) {
                    list.add(new KeyValue(field.getName(), value));
                }
            }
        }
        list.addAll(bodyParams);
        return list;
    }
}
