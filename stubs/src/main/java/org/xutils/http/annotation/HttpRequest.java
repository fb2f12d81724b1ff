// Stand-in for xUtils 3 (org.xutils.http.annotation.HttpRequest), written for this project; not the library's code.
// On a RequestParams subclass: the request goes to the address the builder makes of host and path.
package org.xutils.http.annotation;

import org.xutils.http.app.DefaultParamsBuilder;
import org.xutils.http.app.ParamsBuilder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {
    String host();

    String path();

    Class<? extends ParamsBuilder> builder() default DefaultParamsBuilder.class;
}
