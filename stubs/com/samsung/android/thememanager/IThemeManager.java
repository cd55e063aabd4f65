// Stand-in for the theme app's theme-manager service interface (vendor AIDL, not served on Maven).
// Only the members the theme screen calls, with a plain Binder stub.
package com.samsung.android.thememanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface IThemeManager extends IInterface {
    String DESCRIPTOR = "com.samsung.android.thememanager.IThemeManager";

    /** Overlay package name to a '#'-separated info string whose third field is the applied state. */
    Map getOverlaysForTarget(String targetPackage, String category) throws RemoteException;

    /** Turns the overlay on and every other overlay of its category off. */
    void setOverlayStateExclusiveInCategory(String packageName) throws RemoteException;

    void setOverlayState(String packageName, boolean enable) throws RemoteException;

    void removeOverlayPackage(String packageName) throws RemoteException;

    /** The service side; the theme app's service stand-in runs in this process, so its binder is local. */
    abstract class Stub extends Binder implements IThemeManager {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IThemeManager asInterface(IBinder obj) {
            return obj == null ? null : (IThemeManager) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
