/*
 * Holds an in-memory table of coloring settings rows, keyed by preference key strings that all
 * start with "peace_". Each DBRow carries a title and sub-text resource id, its key, a value type,
 * and three value fields of which the type says which one counts. The protected constructor builds
 * the map through initColorPickerRows, and the writeDB overloads change only the in-memory fields
 * of a row.
 */
package com.samsung.android.qstuner.peace.manager;

import com.samsung.android.qstuner.R;

import java.util.HashMap;

public class QStarColoringRowModel {
    /**
     * Put in front of every key below, so for example the switch key reads
     * "peace_coloring_enabled".
     */
    public static final String PREFIX_PEACE = "peace_";
    public static final String PREF_NAME_COLORING = "systemui_qpanel_coloring_pref";

    public static final String DB_KEY_COLORING_SWITCH_ENABLED = PREFIX_PEACE + "coloring_enabled";
    public static final String DB_KEY_COLORING_TILE_ON_COLOR = PREFIX_PEACE + "coloring_icon_color";
    public static final String DB_KEY_COLORING_TILE_OFF_COLOR = PREFIX_PEACE + "coloring_icon_off_color";
    public static final String DB_KEY_COLORING_FONT_COLOR = PREFIX_PEACE + "coloring_text_color";
    public static final String DB_KEY_COLORING_BG_COLOR = PREFIX_PEACE + "coloring_background_color";
    public static final String DB_KEY_COLORING_PROGRESS_BAR_BACKGROUND = PREFIX_PEACE + "coloring_background_progress";
    public static final String DB_KEY_COLORING_BLUR_EFFECT_ENABLED = PREFIX_PEACE + "coloring_blur_effect_enabled";
    public static final String DB_KEY_COLORING_BLUR_EFFECT_AMOUNT = PREFIX_PEACE + "coloring_blur_effect_amount";
    public static final String DB_KEY_COLORING_DIM_EFFECT_ENABLED = PREFIX_PEACE + "coloring_dim_effect_enabled";
    public static final String DB_KEY_COLORING_BG_ALPHA = PREFIX_PEACE + "coloring_background_alpha";
    public static final String DB_KEY_COLORING_NOTIFICATION_ENABLED = PREFIX_PEACE + "coloring_notification_enabled";

    /**
     * This key and DB_KEY_COLORING_BG_ALPHA get no row in initColorPickerRows, so mDBRows.get
     * returns null for them.
     */
    public static final String DB_KEY_COLORING_INFO_ALL_TEST = PREFIX_PEACE + "coloring_info_all_test";

    /**
     * Tells which DBRow field a row uses: BOOLEAN uses isOn, INT uses selectedColor, FLOAT uses
     * amount.
     */
    public static final int DB_TYPE_BOOLEAN = 0;
    public static final int DB_TYPE_INT = 1;
    public static final int DB_TYPE_FLOAT = 2;

    /**
     * Maps each row's prefKey to its row. It is a HashMap, so iteration does not follow the order
     * in which the rows were put in.
     */
    public HashMap<String, DBRow> mDBRows;

    /**
     * Protected, so only subclasses or classes in this package can create a model.
     */
    protected QStarColoringRowModel() {
        mDBRows = new HashMap<>();

        initColorPickerRows();
    }
    /**
     * Puts ten rows into the map. Calling it again replaces each of those rows with a fresh DBRow,
     * which resets all their values to the defaults.
     */
    public void initColorPickerRows() {
        // The master switch row uses 0 for both resource ids, so it has no title or sub text to
        // look up.
        mDBRows.put(DB_KEY_COLORING_SWITCH_ENABLED, new DBRow(0, 0, DB_KEY_COLORING_SWITCH_ENABLED, DB_TYPE_BOOLEAN));

        mDBRows.put(DB_KEY_COLORING_TILE_ON_COLOR, new DBRow(R.string.qc_color_picker_row_main_title_tile_on, R.string.qc_color_picker_row_sub_text_tile_on, DB_KEY_COLORING_TILE_ON_COLOR, DB_TYPE_INT));
        mDBRows.put(DB_KEY_COLORING_TILE_OFF_COLOR, new DBRow(R.string.qc_color_picker_row_main_title_tile_off, R.string.qc_color_picker_row_sub_text_tile_off, DB_KEY_COLORING_TILE_OFF_COLOR, DB_TYPE_INT));
        mDBRows.put(DB_KEY_COLORING_FONT_COLOR, new DBRow(R.string.qc_color_picker_row_main_title_default_font, R.string.qc_color_picker_row_sub_text_default_font, DB_KEY_COLORING_FONT_COLOR, DB_TYPE_INT));
        mDBRows.put(DB_KEY_COLORING_BG_COLOR, new DBRow(R.string.qc_color_picker_row_main_title_default_background, R.string.qc_color_picker_row_sub_text_default_background, DB_KEY_COLORING_BG_COLOR, DB_TYPE_INT));
        // This row and every row after it reuse the default-background title and sub-text strings.
        mDBRows.put(DB_KEY_COLORING_PROGRESS_BAR_BACKGROUND, new DBRow(R.string.qc_color_picker_row_main_title_default_background, R.string.qc_color_picker_row_sub_text_default_background, DB_KEY_COLORING_PROGRESS_BAR_BACKGROUND, DB_TYPE_INT));
        mDBRows.put(DB_KEY_COLORING_BLUR_EFFECT_ENABLED, new DBRow(R.string.qc_color_picker_row_main_title_default_background, R.string.qc_color_picker_row_sub_text_default_background, DB_KEY_COLORING_BLUR_EFFECT_ENABLED, DB_TYPE_BOOLEAN));
        mDBRows.put(DB_KEY_COLORING_BLUR_EFFECT_AMOUNT, new DBRow(R.string.qc_color_picker_row_main_title_default_background, R.string.qc_color_picker_row_sub_text_default_background, DB_KEY_COLORING_BLUR_EFFECT_AMOUNT, DB_TYPE_FLOAT));
        mDBRows.put(DB_KEY_COLORING_DIM_EFFECT_ENABLED, new DBRow(R.string.qc_color_picker_row_main_title_default_background, R.string.qc_color_picker_row_sub_text_default_background, DB_KEY_COLORING_DIM_EFFECT_ENABLED, DB_TYPE_BOOLEAN));
        mDBRows.put(DB_KEY_COLORING_NOTIFICATION_ENABLED, new DBRow(R.string.qc_color_picker_row_main_title_default_background, R.string.qc_color_picker_row_sub_text_default_background, DB_KEY_COLORING_NOTIFICATION_ENABLED, DB_TYPE_BOOLEAN));

        // The notification row starts on. Every other row starts with isOn false, colour 0 and
        // amount 0f.
        DBRow notificationRow = mDBRows.get(DB_KEY_COLORING_NOTIFICATION_ENABLED);
        // The boolean argument selects the writeDB(boolean) overload, which sets isOn.
        notificationRow.writeDB(true);
    }


    /**
     * A non-static inner class, so each row keeps a reference to the model that created it and can
     * only be built through an existing model instance.
     */
    public class DBRow {
        public int mainTitleRes;
        public int subTextRes;
        public String prefKey;
        public int dbType;
        public boolean isOn;
        public int selectedColor;
        public float amount = 0f;
        /**
         * Resource ids and the key are stored as given; only isOn is set explicitly, while
         * selectedColor keeps its int default of 0.
         */
        public DBRow(int mainTitleRes, int subTextRes, String prefKey, int dbType) {
            this.mainTitleRes = mainTitleRes;
            this.subTextRes = subTextRes;
            this.prefKey = prefKey;
            this.dbType = dbType;
            this.isOn = false;
        }
        /**
         * Only sets the in-memory field; nothing is written to storage here. The argument type
         * picks the overload: writeDB(1) sets selectedColor, while writeDB(1f) sets amount.
         */
        public void writeDB(int color) {
            selectedColor = color;
        }
        public void writeDB(boolean value) {
            isOn = value;
        }
        public void writeDB(float amount) {
            this.amount = amount;
        }
    }
}
