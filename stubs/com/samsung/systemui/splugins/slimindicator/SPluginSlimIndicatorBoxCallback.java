// Stand-in for the plug-in host's (com.android.systemui) slim-indicator callback interface.
package com.samsung.systemui.splugins.slimindicator;

public interface SPluginSlimIndicatorBoxCallback {
    boolean getIsLockCarrier();

    boolean getIsShowCarrier();
}
