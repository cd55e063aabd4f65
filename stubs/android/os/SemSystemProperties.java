/*
 * Stand-in for the vendor class android.os.SemSystemProperties: reads the device properties
 * through AOSP's android.os.SystemProperties.
 */
package android.os;

public class SemSystemProperties {
    /** Property that holds the sales country ISO code of the device. */
    private static final String KEY_COUNTRY_ISO = "ro.csc.countryiso_code";

    public static String get(String key, String def) {
        return SystemProperties.get(key, def);
    }

    public static int getInt(String key, int def) {
        return SystemProperties.getInt(key, def);
    }

    public static String getCountryIso() {
        return SystemProperties.get(KEY_COUNTRY_ISO, "");
    }
}
