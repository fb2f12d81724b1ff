// Stand-in for xUtils 3 (org.xutils.http.app.ParamsBuilder), written for this project; not the library's code.
package org.xutils.http.app;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;

public interface ParamsBuilder {
    /** The address a params class annotated with httpRequest is sent to. */
    String buildUri(RequestParams params, HttpRequest httpRequest);
}
