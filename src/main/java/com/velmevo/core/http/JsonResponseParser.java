package com.velmevo.core.http;

import com.google.gson.Gson;

import org.xutils.http.app.ResponseParser;

import java.lang.reflect.Type;

/**
 * Turns a JSON reply into the callback's result type, e.g. ApiResponse&lt;List&lt;Trade&gt;&gt;,
 * using the full generic type so that result gets its model class.
 */
public class JsonResponseParser implements ResponseParser {

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        return new Gson().fromJson(result, resultType);
    }
}
