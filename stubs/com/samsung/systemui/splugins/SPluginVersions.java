/*
 * Stand-in for the plug-in host's (com.android.systemui) version table. VERSION_SLIMINDICATOR is
 * the device platform level that utils/Rune reads from the host package. A run chooses it with
 * the system property qstuner.platform.level (default: the newest level, 11000); the host
 * stand-in may also set the field.
 */
package com.samsung.systemui.splugins;

public class SPluginVersions {
    public static int VERSION_SLIMINDICATOR = Integer.getInteger("qstuner.platform.level", 11000);
}
