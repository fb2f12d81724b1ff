// Stand-in for xUtils 3 (org.xutils.http.app.DefaultParamsBuilder), written for this project; not the library's code.
package org.xutils.http.app;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;

public class DefaultParamsBuilder implements ParamsBuilder {

    /** host + "/" + path, with exactly one slash between them. */
    @Override
    public String buildUri(RequestParams params, HttpRequest httpRequest) {
        return httpRequest.host().replaceAll("/+$", "") + "/" + httpRequest.path().replaceAll("^/+", "");
    }
}
