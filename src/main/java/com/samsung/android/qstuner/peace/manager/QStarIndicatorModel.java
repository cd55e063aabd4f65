/*
 * Maps integer keys for icon and clock settings to string resources, and decides how a key's
 * boolean value is read. Three parallel tables turn one integer key into its key string, a main
 * title and a subtitle, and all three hold the same 31 keys. Keys 51 to 57 form the clock group,
 * and every other key counts as an icon. The two groups read their booleans in opposite senses:
 * icons default to true and clock settings default to false. A key goes on a list only when its
 * value differs from that default, a rule that shouldBeAddedToTheList and
 * getDefaultPrefBooleanValue encode together.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.samsung.android.qstuner.R;

public class QStarIndicatorModel {
    public static final String TAG = "[QuickStar]QStarIndicatorModel";
    /**
     * Key 0 has an entry in all three tables like any other key, and since it lies outside the
     * clock range isClockPref(int) treats it as an icon key.
     */
    public static final int DB_KEY_NULL = 0;
    public static final int DB_KEY_HOME_CARRIER = 11;
    public static final int DB_KEY_LOCK_CARRIER = 12;
    public static final int DB_KEY_PANEL_CARRIER = 13;
    public static final int DB_KEY_MOBILE = 31;
    public static final int DB_KEY_IMS_VOLTE = 32;
    public static final int DB_KEY_ALARM_CLOCK = 33;
    public static final int DB_KEY_VOLUME = 34;
    public static final int DB_KEY_AIRPLANE = 35;
    public static final int DB_KEY_WIFI = 36;
    public static final int DB_KEY_POWER_SAVER = 37;
    public static final int DB_KEY_NFC = 38;
    public static final int DB_KEY_BLUETOOTH = 39;
    public static final int DB_KEY_DATA_SAVER = 40;
    public static final int DB_KEY_BATTERY_ICON = 41;
    public static final int DB_KEY_LOCATION = 42;
    public static final int DB_KEY_TWOPHONE_MODE = 43;
    public static final int DB_KEY_VPN = 44;
    public static final int DB_KEY_RCS = 45;
    public static final int DB_KEY_MODE = 46;
    public static final int DB_KEY_ENHANCED_PROCESSING = 47;
    public static final int DB_KEY_PERFORMANCE_PROFILE = 48;
    public static final int DB_KEY_MOBILE_HOTSPOT = 49;
    /**
     * At 91 this key sits apart from the 31 to 49 block and outside the 51 to 57 clock range, so
     * it is handled as an icon key.
     */
    public static final int DB_KEY_LOCKSCREEN_MUM = 91;
    /**
     * Keys 51 through 57 must stay contiguous, because isClockPref(int) finds clock settings by
     * the range DB_KEY_CLOCK..DB_KEY_SHOW_CLOCK_DATE rather than by listing them. A new clock key
     * placed outside that span would be treated as an icon and get the inverted default.
     */
    public static final int DB_KEY_CLOCK = 51;
    public static final int DB_KEY_LEFT_CLOCK_POSITION = 52;
    public static final int DB_KEY_MIDDLE_CLOCK_POSITION = 53;
    public static final int DB_KEY_RIGHT_CLOCK_POSITION = 54;
    public static final int DB_KEY_SHOW_CLOCK_AMPM = 55;
    public static final int DB_KEY_SHOW_CLOCK_SECONDS = 56;
    public static final int DB_KEY_SHOW_CLOCK_DATE = 57;
    /**
     * This key has no entry in any of the three tables, so looking up 58 in them returns null, and
     * it lies outside the 51..57 range tested by isClockPref(int).
     */
    public static final int DB_KEY_CLOCK_DATE_FORMAT_CHANGED = 58;
    public static final String DB_NAME_ICON_BLACKLIST = "icon_blacklist";
    public static final int VERSION = 11000;
    /**
     * Maps an integer key to the resource id of that key's text. isClockPref(Context, String)
     * resolves the clock entries through this table to match incoming key strings, so these
     * resources must equal the strings callers pass. The map is public and mutable, and its
     * entries are added once, in the static block at class initialisation.
     */
    public static final ArrayMap<Integer, Integer> DB_KEY_TABLE = new ArrayMap<>();

    static {
        DB_KEY_TABLE.put(DB_KEY_NULL, R.string.si_db_key_null);
        DB_KEY_TABLE.put(DB_KEY_HOME_CARRIER, R.string.si_db_key_home_carrier);
        DB_KEY_TABLE.put(DB_KEY_LOCK_CARRIER, R.string.si_db_key_lock_carrier);
        DB_KEY_TABLE.put(DB_KEY_PANEL_CARRIER, R.string.si_db_key_panel_carrier);
        DB_KEY_TABLE.put(DB_KEY_IMS_VOLTE, R.string.si_db_key_ims_volte);
        DB_KEY_TABLE.put(DB_KEY_BLUETOOTH, R.string.si_db_key_bluetooth);
        DB_KEY_TABLE.put(DB_KEY_VOLUME, R.string.si_db_key_volume);
        DB_KEY_TABLE.put(DB_KEY_WIFI, R.string.si_db_key_wifi);
        DB_KEY_TABLE.put(DB_KEY_MOBILE, R.string.si_db_key_mobile);
        DB_KEY_TABLE.put(DB_KEY_AIRPLANE, R.string.si_db_key_airplane);
        DB_KEY_TABLE.put(DB_KEY_POWER_SAVER, R.string.si_db_key_power_saver);
        DB_KEY_TABLE.put(DB_KEY_ALARM_CLOCK, R.string.si_db_key_alarm_clock);
        DB_KEY_TABLE.put(DB_KEY_DATA_SAVER, R.string.si_db_key_data_saver);
        DB_KEY_TABLE.put(DB_KEY_NFC, R.string.si_db_key_nfc);
        DB_KEY_TABLE.put(DB_KEY_BATTERY_ICON, R.string.si_db_key_battery_icon);
        DB_KEY_TABLE.put(DB_KEY_LOCATION, R.string.si_db_key_location);
        DB_KEY_TABLE.put(DB_KEY_TWOPHONE_MODE, R.string.si_db_token_two_phone_mode_icon);
        DB_KEY_TABLE.put(DB_KEY_VPN, R.string.si_db_key_vpn);
        DB_KEY_TABLE.put(DB_KEY_RCS, R.string.si_db_key_rcs);
        DB_KEY_TABLE.put(DB_KEY_MODE, R.string.si_db_key_mode);
        DB_KEY_TABLE.put(DB_KEY_ENHANCED_PROCESSING, R.string.si_db_key_enhanced_processing);
        DB_KEY_TABLE.put(DB_KEY_PERFORMANCE_PROFILE, R.string.si_db_key_performance_profile);
        DB_KEY_TABLE.put(DB_KEY_MOBILE_HOTSPOT, R.string.si_db_key_hotspot);
        DB_KEY_TABLE.put(DB_KEY_LOCKSCREEN_MUM, R.string.si_db_key_lockscreen_mum);
        DB_KEY_TABLE.put(DB_KEY_CLOCK, R.string.si_db_key_clock);
        DB_KEY_TABLE.put(DB_KEY_LEFT_CLOCK_POSITION, R.string.si_db_key_left_clock_position);
        DB_KEY_TABLE.put(DB_KEY_MIDDLE_CLOCK_POSITION, R.string.si_db_key_middle_clock_position);
        DB_KEY_TABLE.put(DB_KEY_RIGHT_CLOCK_POSITION, R.string.si_db_key_right_clock_position);
        DB_KEY_TABLE.put(DB_KEY_SHOW_CLOCK_AMPM, R.string.si_db_key_show_clock_ampm);
        DB_KEY_TABLE.put(DB_KEY_SHOW_CLOCK_SECONDS, R.string.si_db_key_show_clock_seconds);
        DB_KEY_TABLE.put(DB_KEY_SHOW_CLOCK_DATE, R.string.si_db_key_show_clock_date);
    }

    /**
     * Maps an integer key to the resource id of the title shown for it, and holds the same keys as
     * DB_KEY_TABLE.
     */
    public static final ArrayMap<Integer, Integer> MAIN_TITLE_TABLE = new ArrayMap<>();

    static {
        MAIN_TITLE_TABLE.put(DB_KEY_NULL, R.string.si_main_title_null);
        MAIN_TITLE_TABLE.put(DB_KEY_LOCK_CARRIER, R.string.si_main_title_lock_carrier);
        MAIN_TITLE_TABLE.put(DB_KEY_HOME_CARRIER, R.string.si_main_title_home_carrier);
        MAIN_TITLE_TABLE.put(DB_KEY_PANEL_CARRIER, R.string.si_main_title_panel_carrier);
        MAIN_TITLE_TABLE.put(DB_KEY_IMS_VOLTE, R.string.si_main_title_ims_volte);
        MAIN_TITLE_TABLE.put(DB_KEY_BLUETOOTH, R.string.si_main_title_bluetooth);
        MAIN_TITLE_TABLE.put(DB_KEY_VOLUME, R.string.si_main_title_volume);
        MAIN_TITLE_TABLE.put(DB_KEY_WIFI, R.string.si_main_title_wifi);
        MAIN_TITLE_TABLE.put(DB_KEY_MOBILE, R.string.si_main_title_mobile);
        MAIN_TITLE_TABLE.put(DB_KEY_AIRPLANE, R.string.si_main_title_airplane);
        MAIN_TITLE_TABLE.put(DB_KEY_POWER_SAVER, R.string.si_main_title_power_saver);
        MAIN_TITLE_TABLE.put(DB_KEY_ALARM_CLOCK, R.string.si_main_title_alarm_clock);
        MAIN_TITLE_TABLE.put(DB_KEY_DATA_SAVER, R.string.si_main_title_data_saver);
        MAIN_TITLE_TABLE.put(DB_KEY_NFC, R.string.si_main_title_nfc);
        MAIN_TITLE_TABLE.put(DB_KEY_BATTERY_ICON, R.string.si_main_title_battery_icon);
        MAIN_TITLE_TABLE.put(DB_KEY_LOCATION, R.string.si_main_title_location);
        MAIN_TITLE_TABLE.put(DB_KEY_TWOPHONE_MODE, R.string.si_main_title_two_phone_mode_icon);
        MAIN_TITLE_TABLE.put(DB_KEY_VPN, R.string.si_main_title_vpn);
        MAIN_TITLE_TABLE.put(DB_KEY_RCS, R.string.si_main_title_rcs);
        MAIN_TITLE_TABLE.put(DB_KEY_MODE, R.string.si_main_title_mode);
        MAIN_TITLE_TABLE.put(DB_KEY_ENHANCED_PROCESSING, R.string.si_main_title_enhanced_processing);
        MAIN_TITLE_TABLE.put(DB_KEY_PERFORMANCE_PROFILE, R.string.si_main_title_performance_profile);
        MAIN_TITLE_TABLE.put(DB_KEY_MOBILE_HOTSPOT, R.string.si_main_title_hotspot);
        MAIN_TITLE_TABLE.put(DB_KEY_LOCKSCREEN_MUM, R.string.si_main_title_lockscreen_mum);
        MAIN_TITLE_TABLE.put(DB_KEY_CLOCK, R.string.si_main_title_clock);
        // The three clock-position entries reuse the DB_KEY_TABLE resources instead of title
        // resources, so the key text and the title are one string, and editing that resource
        // changes both.
        MAIN_TITLE_TABLE.put(DB_KEY_LEFT_CLOCK_POSITION, R.string.si_db_key_left_clock_position);
        MAIN_TITLE_TABLE.put(DB_KEY_MIDDLE_CLOCK_POSITION, R.string.si_db_key_middle_clock_position);
        MAIN_TITLE_TABLE.put(DB_KEY_RIGHT_CLOCK_POSITION, R.string.si_db_key_right_clock_position);
        MAIN_TITLE_TABLE.put(DB_KEY_SHOW_CLOCK_AMPM, R.string.si_main_title_show_clock_ampm);
        MAIN_TITLE_TABLE.put(DB_KEY_SHOW_CLOCK_SECONDS, R.string.si_main_title_show_clock_seconds);
        MAIN_TITLE_TABLE.put(DB_KEY_SHOW_CLOCK_DATE, R.string.si_main_title_show_clock_date);
    }

    /**
     * Maps an integer key to its subtitle resource id, with the same key set as the other two
     * tables; the clock-position keys again point at the DB_KEY_TABLE resources.
     */
    public static final ArrayMap<Integer, Integer> SUB_TITLE_TABLE = new ArrayMap<>();

    static {
        SUB_TITLE_TABLE.put(DB_KEY_NULL, R.string.si_sub_title_null);
        SUB_TITLE_TABLE.put(DB_KEY_LOCK_CARRIER, R.string.si_sub_title_lock_carrier);
        SUB_TITLE_TABLE.put(DB_KEY_HOME_CARRIER, R.string.si_sub_title_home_carrier);
        SUB_TITLE_TABLE.put(DB_KEY_PANEL_CARRIER, R.string.si_sub_title_panel_carrier);
        SUB_TITLE_TABLE.put(DB_KEY_IMS_VOLTE, R.string.si_sub_title_ims_volte);
        SUB_TITLE_TABLE.put(DB_KEY_BLUETOOTH, R.string.si_sub_title_bluetooth);
        SUB_TITLE_TABLE.put(DB_KEY_VOLUME, R.string.si_sub_title_volume);
        SUB_TITLE_TABLE.put(DB_KEY_WIFI, R.string.si_sub_title_wifi);
        SUB_TITLE_TABLE.put(DB_KEY_MOBILE, R.string.si_sub_title_mobile);
        SUB_TITLE_TABLE.put(DB_KEY_AIRPLANE, R.string.si_sub_title_airplane);
        SUB_TITLE_TABLE.put(DB_KEY_POWER_SAVER, R.string.si_sub_title_power_saver);
        SUB_TITLE_TABLE.put(DB_KEY_ALARM_CLOCK, R.string.si_sub_title_alarm_clock);
        SUB_TITLE_TABLE.put(DB_KEY_DATA_SAVER, R.string.si_sub_title_data_saver);
        SUB_TITLE_TABLE.put(DB_KEY_NFC, R.string.si_sub_title_nfc);
        SUB_TITLE_TABLE.put(DB_KEY_BATTERY_ICON, R.string.si_sub_title_battery_icon);
        SUB_TITLE_TABLE.put(DB_KEY_LOCATION, R.string.si_sub_title_location);
        SUB_TITLE_TABLE.put(DB_KEY_TWOPHONE_MODE, R.string.si_sub_title_two_phone_mode_icon);
        SUB_TITLE_TABLE.put(DB_KEY_VPN, R.string.si_sub_title_vpn);
        SUB_TITLE_TABLE.put(DB_KEY_RCS, R.string.si_sub_title_rcs);
        SUB_TITLE_TABLE.put(DB_KEY_MODE, R.string.si_sub_title_mode);
        SUB_TITLE_TABLE.put(DB_KEY_ENHANCED_PROCESSING, R.string.si_sub_title_enhanced_processing);
        SUB_TITLE_TABLE.put(DB_KEY_PERFORMANCE_PROFILE, R.string.si_sub_title_performance_profile);
        SUB_TITLE_TABLE.put(DB_KEY_MOBILE_HOTSPOT, R.string.si_sub_title_hotspot);
        SUB_TITLE_TABLE.put(DB_KEY_LOCKSCREEN_MUM, R.string.si_sub_title_lockscreen_mum);
        SUB_TITLE_TABLE.put(DB_KEY_CLOCK, R.string.si_sub_title_clock);
        SUB_TITLE_TABLE.put(DB_KEY_LEFT_CLOCK_POSITION, R.string.si_db_key_left_clock_position);
        SUB_TITLE_TABLE.put(DB_KEY_MIDDLE_CLOCK_POSITION, R.string.si_db_key_middle_clock_position);
        SUB_TITLE_TABLE.put(DB_KEY_RIGHT_CLOCK_POSITION, R.string.si_db_key_right_clock_position);
        SUB_TITLE_TABLE.put(DB_KEY_SHOW_CLOCK_AMPM, R.string.si_sub_title_show_clock_ampm);
        SUB_TITLE_TABLE.put(DB_KEY_SHOW_CLOCK_SECONDS, R.string.si_sub_title_show_clock_seconds);
        SUB_TITLE_TABLE.put(DB_KEY_SHOW_CLOCK_DATE, R.string.si_sub_title_show_clock_date);
    }

    // Clock prefs are listed when set; icon prefs are listed when turned off
    public static boolean shouldBeAddedToTheList(int key, boolean value) {
        // For example, the volume key 34 with value false returns true and is listed, while its
        // default value true returns false; the seconds key 56 is listed only when true.
        return isClockPref(key) ? value : !value;
    }

    /**
     * Icon keys default to true and clock keys to false, which is exactly the value
     * shouldBeAddedToTheList rejects, so a key still at its default is never listed: key 41
     * defaults to true and !true is false, while key 51 defaults to false and false is returned as
     * is.
     */
    public static boolean getDefaultPrefBooleanValue(int key) {
        return !isClockPref(key);
    }

    public static boolean isClockPref(int key) {
        // The range 51..57 is inclusive: key 52 is a clock key, while 49 and 91 are not.
        return key >= DB_KEY_CLOCK && key <= DB_KEY_SHOW_CLOCK_DATE;
    }

    /**
     * Anything that isClockPref(Context, String) rejects counts as an icon here, including a null
     * context or a null or empty key, all of which report true.
     */
    public static boolean isIconPref(Context context, String key) {
        return !isClockPref(context, key);
    }

    public static boolean isClockPref(Context context, String key) {
        // TextUtils.isEmpty covers both a null key and an empty one, so no resource is read in
        // those cases.
        if (context == null || TextUtils.isEmpty(key)) {
            return false;
        }
        // The seven clock resources are resolved through the given context on every call, and they
        // are the same seven keys that the 51..57 range covers in isClockPref(int).
        String clock = context.getString(DB_KEY_TABLE.get(DB_KEY_CLOCK));
        String leftClock = context.getString(DB_KEY_TABLE.get(DB_KEY_LEFT_CLOCK_POSITION));
        String middleClock = context.getString(DB_KEY_TABLE.get(DB_KEY_MIDDLE_CLOCK_POSITION));
        String rightClock = context.getString(DB_KEY_TABLE.get(DB_KEY_RIGHT_CLOCK_POSITION));
        String ampm = context.getString(DB_KEY_TABLE.get(DB_KEY_SHOW_CLOCK_AMPM));
        String sec = context.getString(DB_KEY_TABLE.get(DB_KEY_SHOW_CLOCK_SECONDS));
        String date = context.getString(DB_KEY_TABLE.get(DB_KEY_SHOW_CLOCK_DATE));
        // String.equals is exact and case-sensitive, so a key matches only when it is identical to
        // one of the seven resolved strings; any other string, including other DB_KEY_TABLE texts,
        // returns false.
        return key.equals(clock) || key.equals(leftClock) || key.equals(middleClock) || key.equals(rightClock)
                || key.equals(ampm) || key.equals(sec) || key.equals(date);
    }
}
