/*
 * Reads and writes the layout flag and button width as integers in system settings, using
 * Settings.Secure when Rune.canSupportCoosaUX is true and Settings.Global otherwise. The keys
 * equal the DB_NAME constants of QsTileLayoutCustomMatrixManager, and each method chooses the
 * table again on every call.
 */
package com.samsung.android.qstuner.rio.controller.tiles;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import com.samsung.android.qstuner.utils.Rune;

public final class QsTileLayoutCustomMatrixSettingsHelper {
    /**
     * Private so the class is used only through its static methods.
     */
    private QsTileLayoutCustomMatrixSettingsHelper() {
    }

    public static int getLayout(ContentResolver cr, Context context, int defValue) {
        return useSecureSettings(context) ? Settings.Secure.getInt(cr, "quickstar_qs_tile_layout_custom_matrix", defValue) : Settings.Global.getInt(cr, "quickstar_qs_tile_layout_custom_matrix", defValue);
    }

    /**
     * Lets callers observe the layout key in whichever table useSecureSettings selects, matching
     * where putLayout writes.
     */
    public static Uri getLayoutSettingsUri(Context context) {
        return useSecureSettings(context) ? Settings.Secure.getUriFor("quickstar_qs_tile_layout_custom_matrix") : Settings.Global.getUriFor("quickstar_qs_tile_layout_custom_matrix");
    }

    public static int getWidth(ContentResolver cr, Context context, int defValue) {
        return useSecureSettings(context) ? Settings.Secure.getInt(cr, "quickstar_qs_tile_layout_custom_matrix_width", defValue) : Settings.Global.getInt(cr, "quickstar_qs_tile_layout_custom_matrix_width", defValue);
    }

    public static void putLayout(ContentResolver cr, Context context, int value) {
        if (useSecureSettings(context)) {
            Settings.Secure.putInt(cr, "quickstar_qs_tile_layout_custom_matrix", value);
        } else {
            Settings.Global.putInt(cr, "quickstar_qs_tile_layout_custom_matrix", value);
        }
    }

    public static void putWidth(ContentResolver cr, Context context, int value) {
        if (useSecureSettings(context)) {
            Settings.Secure.putInt(cr, "quickstar_qs_tile_layout_custom_matrix_width", value);
        } else {
            Settings.Global.putInt(cr, "quickstar_qs_tile_layout_custom_matrix_width", value);
        }
    }

    /**
     * Single switch for every read, write and URI here, so getters and setters target the same
     * table for a given device state.
     */
    public static boolean useSecureSettings(Context context) {
        return Rune.canSupportCoosaUX(context);
    }
}
