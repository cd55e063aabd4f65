/*
 * Stand-in for the vendor class com.samsung.android.feature.SemFloatingFeature. The device's
 * floating features are read from AOSP system properties of the same name (a run sets them with
 * SystemProperties / setprop); an absent feature reads as the default.
 */
package com.samsung.android.feature;

import android.os.SystemProperties;

public class SemFloatingFeature {
    private static final SemFloatingFeature INSTANCE = new SemFloatingFeature();

    public static SemFloatingFeature getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String name) {
        return SystemProperties.getBoolean(name, false);
    }
}
