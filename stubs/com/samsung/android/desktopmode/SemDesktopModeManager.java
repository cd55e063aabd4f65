/*
 * Stand-in for the vendor desktop-mode service (Context.getSystemService("desktopmode")). A device
 * without the service hands out none; this class only lets the project's code compile and run.
 */
package com.samsung.android.desktopmode;

public class SemDesktopModeManager {
    private final boolean mDeviceConnected;

    public SemDesktopModeManager(boolean deviceConnected) {
        mDeviceConnected = deviceConnected;
    }

    public boolean isDeviceConnected() {
        return mDeviceConnected;
    }
}
