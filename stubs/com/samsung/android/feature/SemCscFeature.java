/*
 * Stand-in for the vendor class com.samsung.android.feature.SemCscFeature. The CSC (sales code)
 * features are read from AOSP system properties of the same name; an absent one reads as the default.
 */
package com.samsung.android.feature;

import android.os.SystemProperties;

public class SemCscFeature {
    private static final SemCscFeature INSTANCE = new SemCscFeature();

    public static SemCscFeature getInstance() {
        return INSTANCE;
    }

    public String getString(String name, String def) {
        return SystemProperties.get(name, def);
    }
}
