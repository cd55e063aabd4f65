// Stand-in for the plug-in host's (com.android.systemui) splugins annotation: the plug-in API and
// version a plug-in class is built against.
package com.samsung.systemui.splugins.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Requires {
    Class<?> target();

    int version();
}
