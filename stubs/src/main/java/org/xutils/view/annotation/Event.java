// Stand-in for xUtils 3 (org.xutils.view.annotation.Event), written for this project; not the library's code.
// The method (non-static, taking a View or nothing) is bound as the OnClickListener of each view id.
package org.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Event {
    int[] value();
}
