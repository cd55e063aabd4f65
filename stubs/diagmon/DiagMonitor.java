/*
 * Stand-in for the vendor diagnostics SDK (diagmon.DiagMonitor): keeps the service id and the
 * enabled state per process and logs them; no report leaves the device.
 */
package diagmon;

import android.content.Context;
import android.util.Log;

public class DiagMonitor {
    private static final String TAG = "DiagMonitor";
    private static String sServiceId;
    private static boolean sEnabled;

    public static void setServiceId(Context context, String serviceId) {
        sServiceId = serviceId;
        Log.d(TAG, "setServiceId " + serviceId + " for " + context.getPackageName());
    }

    public static void enable(Context context) {
        sEnabled = sServiceId != null;
        Log.d(TAG, "enable " + sEnabled + " for " + context.getPackageName());
    }
}
