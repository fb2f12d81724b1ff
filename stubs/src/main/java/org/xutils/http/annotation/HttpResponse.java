// Stand-in for xUtils 3 (org.xutils.http.annotation.HttpResponse), written for this project; not the library's code.
// On a result class: replies for callbacks whose result type has this class are parsed by the parser.
package org.xutils.http.annotation;

import org.xutils.http.app.ResponseParser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpResponse {
    Class<? extends ResponseParser> parser();
}
