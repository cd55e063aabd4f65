/*
 * Wraps PackageManager lookups so that a package that is not installed gives null, -1 or an empty
 * string instead of a NameNotFoundException. Other exceptions still propagate to the caller.
 */
package com.samsung.android.gtscell.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageManagerUtils {

    /**
     * A null pkgName skips the lookup and returns null, the same result as a name that is not
     * installed.
     */
    fun getPackageInfo(context: Context, pkgName: CharSequence?, flags: Int = 0): PackageInfo? {
        var info: PackageInfo? = null
        try {
            if (pkgName != null) {
                info = context.packageManager.getPackageInfo(pkgName.toString(), flags)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return info
    }

    fun hasPackage(context: Context, pkgName: String?, flags: Int = 0): Boolean {
        return getPackageInfo(context, pkgName, flags) != null
    }

    fun getApplicationInfo(context: Context, pkgName: CharSequence, flags: Int): ApplicationInfo? {
        var info: ApplicationInfo? = null
        try {
            info = context.packageManager.getApplicationInfo(pkgName.toString(), flags)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return info
    }

    fun getVersionCode(context: Context, pkgName: CharSequence): Long {
        // An empty name is turned into null before the lookup, so "" gives -1 without querying
        // PackageManager.
        return getPackageInfo(context, pkgName.takeIf { it.isNotEmpty() })?.longVersionCode ?: -1
    }

    fun getVersionName(context: Context, pkgName: CharSequence): String {
        // A package whose versionName is null also yields "".
        return getPackageInfo(context, pkgName)?.versionName ?: ""
    }
}
