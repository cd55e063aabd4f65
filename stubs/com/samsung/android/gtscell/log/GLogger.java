/*
 * Stand-in for the GTS SDK logger (com.samsung.android.gtscell.log.GLogger): a global logger
 * whose level filters what it writes to android.util.Log.
 */
package com.samsung.android.gtscell.log;

import android.util.Log;

public class GLogger {
    public enum Level { DEBUG, INFO }

    private static final GLogger GLOBAL = new GLogger("GtsCell");
    private final String mTag;
    private Level mLevel = Level.INFO;

    private GLogger(String tag) {
        mTag = tag;
    }

    public static GLogger getGlobal() {
        return GLOBAL;
    }

    public GLogger setLevel(Level level) {
        mLevel = level;
        return this;
    }

    public void debug(String message) {
        if (mLevel.compareTo(Level.DEBUG) <= 0) Log.d(mTag, message);
    }
}
