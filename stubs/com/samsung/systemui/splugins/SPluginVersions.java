/*
 * Stand-in for the plug-in host's (com.android.systemui) version table. VERSION_SLIMINDICATOR is
 * the device platform level that utils/Rune reads from the host package; VERSION_QSCOLORING, the
 * host's QS colouring level that ohio/coloring/QSColoringActivity reads the same way, follows it.
 * A run chooses it with the system property qstuner.platform.level (default: the newest level,
 * 11000); the host stand-in may also set the fields. The PLATFORM_VERSION_* fields are the host's
 * plug-in API versions the plug-ins read: the colouring API the plug-in is built for (3003), and a
 * plug-in manager new enough (1002) that SPluginLogicHelper installs no hooks.
 */
package com.samsung.systemui.splugins;

public class SPluginVersions {
    public static int VERSION_SLIMINDICATOR = Integer.getInteger("qstuner.platform.level", 11000);
    public static int VERSION_QSCOLORING = VERSION_SLIMINDICATOR;
    public static int PLATFORM_VERSION_SLIMINDICATOR = VERSION_SLIMINDICATOR;
    public static int PLATFORM_VERSION_QSCOLORING = 3003;
    public static int PLATFORM_VERSION_SPLUGINMANAGER = 1002;
}
