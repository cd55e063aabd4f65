package com.samsung.android.qstuner.goodlocksearch;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.indicator.simpleindicator.SindiClockSettingsActivity;
import com.samsung.android.qstuner.peace.view.indicator.simpleindicator.SindiIconSettingsActivity;
import com.samsung.android.qstuner.rio.view.themepark.ThemeParkSettingsActivity;
import com.samsung.android.qstuner.utils.Rune;

public final class GoodLockSearchProvider extends ContentProvider {
    /**
     * These constants match the parts of the link strings written out literally in query, so
     * changing one here does not change the links.
     */
    public static final String HOST = "goodlock_search";
    public static final String ROW_NAME = "row_name";
    public static final String ROW_TYPE = "row_type";
    public static final String SCHEME = "qstuner";
    public static final String TYPE_ACTIVITY = "activity";
    public static final String TYPE_SETTINGS = "settings";
    /**
     * Companion has no members and only a private constructor.
     */
    public static final Companion Companion = new Companion();

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        // Nothing is prepared here: strings are resolved and Rune flags are checked afresh on
        // every query.
        return true;
    }

    // Returns null when the provider has no context attached.
    private String getStringOrNull(int resId) {
        Context context = getContext();
        return context != null ? context.getString(resId) : null;
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!HOST.equals(uri.getPathSegments().get(0))) {
            return null;
        }
        // Array positions are 0 title, 1 subtitle, 2 icon, 3 tag, 4 extra and 5 intent data; icon
        // and extra are always null.
        MatrixCursor matrixCursor = new MatrixCursor(GoodLockSearchHelper.COLUMNS);
        if (Rune.isSupportedInterfaceWithThemePark(getContext())) {
            // This row is added only when Rune reports Theme Park support. It is the one row with
            // no subtitle.
            matrixCursor.addRow(new String[]{getStringOrNull(R.string.qs_interface_with_theme_park_main_title), null, null, getStringOrNull(R.string.qs_interface_with_theme_park_search_tag), null, "qstuner://goodlock_search?row_type=activity&row_name=" + ThemeParkSettingsActivity.class.getName()});
        }
        // Activity rows put the fully qualified class name in row_name, so renaming or moving one
        // of these classes changes its link.
        matrixCursor.addRow(new String[]{getStringOrNull(R.string.sindi_sysicon_settings_main_title), getStringOrNull(R.string.sindi_dashboard_box_sub_title_icon_visibility), null, getStringOrNull(R.string.sindi_sysicon_search_tag), null, "qstuner://goodlock_search?row_type=activity&row_name=" + SindiIconSettingsActivity.class.getName()});
        matrixCursor.addRow(new String[]{getStringOrNull(R.string.sindi_clock_position_main_title), getStringOrNull(R.string.sindi_dashboard_box_sub_title_clock_position), null, getStringOrNull(R.string.sindi_clock_position_search_tag), null, "qstuner://goodlock_search?row_type=activity&row_name=" + SindiClockSettingsActivity.class.getName()});
        // Settings rows use fixed identifiers ending in "_row" rather than class names.
        matrixCursor.addRow(new String[]{getStringOrNull(R.string.noti_sort_order_dashboard_box_main_title), getStringOrNull(R.string.noti_sort_order_dashboard_box_sub_text), null, getStringOrNull(R.string.noti_sort_order_search_tag), null, "qstuner://goodlock_search?row_type=settings&row_name=noti_sort_order_row"});
        if (Rune.supportNotiApplyWallpaperTheme()) {
            matrixCursor.addRow(new String[]{getStringOrNull(R.string.noti_apply_wallpaper_theme_dashboard_box_main_title), getStringOrNull(R.string.noti_apply_wallpaper_theme_dashboard_box_sub_text), null, getStringOrNull(R.string.noti_apply_wallpaper_theme_search_tag), null, "qstuner://goodlock_search?row_type=settings&row_name=noti_apply_wallpaper_theme_row"});
        }
        matrixCursor.addRow(new String[]{getStringOrNull(R.string.qs_tile_layout_custom_matrix_dashboard_box_main_title), getStringOrNull(R.string.qs_tile_layout_custom_matrix_dashboard_box_sub_text), null, getStringOrNull(R.string.qs_tile_layout_custom_matrix_search_tag), null, "qstuner://goodlock_search?row_type=settings&row_name=qs_tile_layout_custom_matrix_row"});
        matrixCursor.addRow(new String[]{getStringOrNull(R.string.full_qs_expanded_dashboard_box_main_title), getStringOrNull(R.string.full_qs_expanded_dashboard_box_sub_text), null, getStringOrNull(R.string.full_qs_expanded_search_tag), null, "qstuner://goodlock_search?row_type=settings&row_name=full_qs_expanded_row"});
        // Rows come back in the order they were added, because no sorting is applied.
        return matrixCursor;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The provider is read-only, so this reports zero rows deleted.
        return 0;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues contentValues) {
        // A null return signals that nothing was inserted.
        return null;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // Like delete, this reports zero rows changed.
        return 0;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
