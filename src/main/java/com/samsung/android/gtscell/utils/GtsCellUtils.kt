package com.samsung.android.gtscell.utils

import android.app.Activity
import android.content.Context

object GtsCellUtils {

    /** Package of the GTS app that reads the GTS cell providers. */
    const val GTS_PACKAGE_NAME = "com.samsung.android.gts"

    /** Opens the GTS app's launch activity; does nothing when it has none. */
    @JvmStatic
    fun launchGtsFromApp(activity: Activity) {
        activity.packageManager.getLaunchIntentForPackage(GTS_PACKAGE_NAME)?.let {
            activity.startActivity(it)
        }
    }

    @JvmStatic
    fun isGtsAvailable(context: Context): Boolean {
        return PackageManagerUtils.hasPackage(context, GTS_PACKAGE_NAME)
    }
}
