// Stand-in for xUtils 3 (org.xutils.http.app.ResponseParser), written for this project; not the library's code.
package org.xutils.http.app;

import java.lang.reflect.Type;

public interface ResponseParser {
    /**
     * Turns the reply body into the callback's result.
     * resultType is the full generic result type (e.g. ApiResponse<List<Trade>>), resultClass its raw class.
     * Runs on the request's background thread; a thrown exception goes to the callback's onError.
     */
    Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable;
}
