// Stand-in for the plug-in host's (com.android.systemui) slim-indicator model interface.
package com.samsung.systemui.splugins.slimindicator;

public interface SPluginSlimIndicatorModel {
    boolean getIsShowCarrier();

    boolean getIsLockCarrier();
}
