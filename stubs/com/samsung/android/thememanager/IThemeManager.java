// Stand-in for the theme app's theme-manager service interface (vendor AIDL, not served on Maven).
// Only the members the theme screen calls, with a plain Binder stub and proxy.
package com.samsung.android.thememanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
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

    abstract class Stub extends Binder implements IThemeManager {
        static final int TRANSACTION_getOverlaysForTarget = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setOverlayStateExclusiveInCategory = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setOverlayState = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_removeOverlayPackage = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IThemeManager asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IThemeManager) return (IThemeManager) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < TRANSACTION_getOverlaysForTarget || code > TRANSACTION_removeOverlayPackage) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getOverlaysForTarget:
                    Map result = getOverlaysForTarget(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeMap(result);
                    return true;
                case TRANSACTION_setOverlayStateExclusiveInCategory:
                    setOverlayStateExclusiveInCategory(data.readString());
                    break;
                case TRANSACTION_setOverlayState:
                    setOverlayState(data.readString(), data.readInt() != 0);
                    break;
                default:
                    removeOverlayPackage(data.readString());
                    break;
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IThemeManager {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private Parcel obtain() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public Map getOverlaysForTarget(String targetPackage, String category) throws RemoteException {
                Parcel data = obtain();
                data.writeString(targetPackage);
                data.writeString(category);
                Parcel reply = call(TRANSACTION_getOverlaysForTarget, data);
                Map result = reply.readHashMap(getClass().getClassLoader());
                reply.recycle();
                return result;
            }

            @Override
            public void setOverlayStateExclusiveInCategory(String packageName) throws RemoteException {
                Parcel data = obtain();
                data.writeString(packageName);
                call(TRANSACTION_setOverlayStateExclusiveInCategory, data).recycle();
            }

            @Override
            public void setOverlayState(String packageName, boolean enable) throws RemoteException {
                Parcel data = obtain();
                data.writeString(packageName);
                data.writeInt(enable ? 1 : 0);
                call(TRANSACTION_setOverlayState, data).recycle();
            }

            @Override
            public void removeOverlayPackage(String packageName) throws RemoteException {
                Parcel data = obtain();
                data.writeString(packageName);
                call(TRANSACTION_removeOverlayPackage, data).recycle();
            }
        }
    }
}
