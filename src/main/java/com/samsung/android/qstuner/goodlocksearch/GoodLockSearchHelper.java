package com.samsung.android.qstuner.goodlocksearch;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

public class GoodLockSearchHelper {
    /**
     * The provider builds each row as a positional array in exactly this order, so reordering or
     * inserting a column here shifts every value it returns.
     */
    public static final String[] COLUMNS = {
            "suggest_text_1",
            "suggest_text_2",
            "suggest_icon_1",
            "tag",
            "extra",
            "suggest_intent_data"
    };
    public static final String COLUMN_EXTRA = "extra";
    public static final String COLUMN_ICON_1 = "suggest_icon_1";
    public static final String COLUMN_INTENT_DATA = "suggest_intent_data";
    public static final String COLUMN_TAG = "tag";
    public static final String COLUMN_TEXT_1 = "suggest_text_1";
    public static final String COLUMN_TEXT_2 = "suggest_text_2";
    public static final String KEY_INTENT_DATA = "intent_data";
    public static final String PATH = "goodlock_search";
    public static final String SEARCH_ACTION = "com.samsung.android.goodlock.SEARCH";

    public static void requestUpdate(Context context) {
        try {
            // This calls the method "updateDB" with no argument and no extras, and ignores the
            // returned Bundle. Any exception is logged and swallowed, for example when no provider
            // answers that authority, so callers get no sign of failure.
            context.getContentResolver().call(Uri.parse("content://com.samsung.android.goodlock.search.SearchProvider"), "updateDB", null, null);
        } catch (Exception e) {
            Log.e("GoodLockSearchHelper", e.toString());
        }
    }
}
