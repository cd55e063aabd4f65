/*
 * Formats byte sizes and elapsed times for display and logs, and builds prefixed log tags. Sizes
 * are rounded up to whole MiB before formatting. Elapsed time is measured against
 * SystemClock.elapsedRealtime.
 */
package com.samsung.android.smartswitchfileshare;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.text.DecimalFormat;
import java.util.Locale;

public class CommonUtil {
    /**
     * For example, 1,500,000 bytes rounds up to 2 and gives "2 MB", while 1073741824 gives 1024
     * MiB and "1.00 GB". DecimalFormat follows the default locale.
     */
    public static String getByteToCeilGiBString(long byteSize) {
        if (byteSize <= 0) {
            return new DecimalFormat("0").format(0L) + " MB";
        }
        String str;
        if (byteSize >= 1073741824L) {
            str = new DecimalFormat("0.00").format(((double) getByteToCeilMiB(byteSize)) / 1024.0d) + " GB";
        } else {
            str = new DecimalFormat("0").format(getByteToCeilMiB(byteSize)) + " MB";
        }
        return str;
    }

    public static long getByteToCeilMiB(long byteSize) {
        // Input of zero or less is returned unchanged, so -5 gives -5. Any positive value rounds
        // up, so 1 byte gives 1.
        return (byteSize <= 0 ? 0 : byteSize) <= 0 ? byteSize : (long) Math.ceil(((double) byteSize) / 1048576.0d);
    }

    /**
     * timeRef must come from SystemClock.elapsedRealtime. A value of zero or less gives 0.
     */
    public static long getElapse(long timeRef) {
        if (timeRef <= 0) {
            return 0;
        }
        return SystemClock.elapsedRealtime() - timeRef;
    }

    public static String getElapseSz(long timeRef) {
        // The number is right-aligned to a width of 8.
        return String.format(Locale.ENGLISH, "elapse:%8d", new Object[]{Long.valueOf(getElapse(timeRef))});
    }

    public static String makeFormattedTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            return "SS[FileShare]" + tag;
        }
        return "SS[FileShare]";
    }

    public static void printLog(boolean isDebug, String tag, String text) {
        if (isDebug) {
            Log.v(tag, text);
        } else {
            Log.i(tag, text);
        }
    }
}
