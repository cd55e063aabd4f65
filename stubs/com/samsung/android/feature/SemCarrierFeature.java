/*
 * Stand-in for the vendor class com.samsung.android.feature.SemCarrierFeature. The carrier
 * features of SIM slot N are read from the AOSP system property "<name>" (slot 0) or
 * "<name>.<slot>"; an absent one reads as the default.
 */
package com.samsung.android.feature;

import android.os.SystemProperties;

public class SemCarrierFeature {
    private static final SemCarrierFeature INSTANCE = new SemCarrierFeature();

    public static SemCarrierFeature getInstance() {
        return INSTANCE;
    }

    public String getString(int slotId, String name, String def, boolean reload) {
        return SystemProperties.get(slotId == 0 ? name : name + "." + slotId, def);
    }
}
