// Stand-in for the plug-in host's (com.android.systemui) splugins annotation: names the plug-in
// API a model interface belongs to.
package com.samsung.systemui.splugins.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface APIVersionTarget {
    String target();
}
