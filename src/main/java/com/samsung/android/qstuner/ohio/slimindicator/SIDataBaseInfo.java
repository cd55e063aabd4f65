/*
 * Four parallel lookup tables are filled once, when the class initialises, by a static block that
 * calls add for each icon row. Each call writes the same key into all four maps, so after loading
 * they share one key set and one order. LinkedHashMap iterates in insertion order, so the order of
 * the add calls is the order in which readers walking a table see the rows. Every value is an int:
 * a row kind or an R.string id that readers resolve through resources.
 */
package com.samsung.android.qstuner.ohio.slimindicator;

import static com.samsung.android.qstuner.peace.manager.QStarIndicatorModel.*;

import com.samsung.android.qstuner.R;

import java.util.LinkedHashMap;

/**
 * Tables of the status bar icon rows, keyed by the numbers of QStarIndicatorModel. DB_ENABLE_TABLE
 * gives the rows in screen order: 1 is a basic row, 2 an "other" row. The other tables map a key to
 * string resources: the icon_blacklist token, the main title and the subtitle (empty = no subtitle).
 */
public class SIDataBaseInfo {
    /**
     * Values are the row kind; every add call below passes 1, so as loaded this table holds no
     * kind-2 rows.
     */
    public static final LinkedHashMap<Integer, Integer> DB_ENABLE_TABLE = new LinkedHashMap<>();
    public static final LinkedHashMap<Integer, Integer> DB_KEY_TABLE = new LinkedHashMap<>();
    public static final LinkedHashMap<Integer, Integer> MAIN_TITLE_TABLE = new LinkedHashMap<>();
    public static final LinkedHashMap<Integer, Integer> SUB_TITLE_TABLE = new LinkedHashMap<>();

    /**
     * Writes one row into all four tables under the same key; a repeated key overwrites the
     * earlier values but keeps its first position, as LinkedHashMap does on a re-put.
     */
    private static void add(int key, int enable, int token, int mainTitle, int subTitle) {
        DB_ENABLE_TABLE.put(key, enable);
        // Stores a string resource id, not the token text; the token only exists once the id is
        // resolved through resources.
        DB_KEY_TABLE.put(key, token);
        MAIN_TITLE_TABLE.put(key, mainTitle);
        SUB_TITLE_TABLE.put(key, subTitle);
    }

    static {
        // Thirteen rows, all of kind 1, from the home carrier down to location; moving one of
        // these lines moves that row in every table's iteration order.
        add(DB_KEY_HOME_CARRIER, 1, R.string.si_db_key_home_carrier, R.string.si_main_title_home_carrier, R.string.si_sub_title_home_carrier);
        add(DB_KEY_LOCK_CARRIER, 1, R.string.si_db_key_lock_carrier, R.string.si_main_title_lock_carrier, R.string.si_sub_title_lock_carrier);
        add(DB_KEY_IMS_VOLTE, 1, R.string.si_db_key_ims_volte, R.string.si_main_title_ims_volte, R.string.si_sub_title_ims_volte);
        add(DB_KEY_BLUETOOTH, 1, R.string.si_db_key_bluetooth, R.string.si_main_title_bluetooth, R.string.si_sub_title_bluetooth);
        add(DB_KEY_VOLUME, 1, R.string.si_db_key_volume, R.string.si_main_title_volume, R.string.si_sub_title_volume);
        add(DB_KEY_WIFI, 1, R.string.si_db_key_wifi, R.string.si_main_title_wifi, R.string.si_sub_title_wifi);
        add(DB_KEY_MOBILE, 1, R.string.si_db_key_mobile, R.string.si_main_title_mobile, R.string.si_sub_title_mobile);
        add(DB_KEY_AIRPLANE, 1, R.string.si_db_key_airplane, R.string.si_main_title_airplane, R.string.si_sub_title_airplane);
        add(DB_KEY_POWER_SAVER, 1, R.string.si_db_key_power_saver, R.string.si_main_title_power_saver, R.string.si_sub_title_power_saver);
        add(DB_KEY_ALARM_CLOCK, 1, R.string.si_db_key_alarm_clock, R.string.si_main_title_alarm_clock, R.string.si_sub_title_alarm_clock);
        add(DB_KEY_DATA_SAVER, 1, R.string.si_db_key_data_saver, R.string.si_main_title_data_saver, R.string.si_sub_title_data_saver);
        add(DB_KEY_NFC, 1, R.string.si_db_key_nfc, R.string.si_main_title_nfc, R.string.si_sub_title_nfc);
        add(DB_KEY_LOCATION, 1, R.string.si_db_key_location, R.string.si_main_title_location, R.string.si_sub_title_location);
    }
}
