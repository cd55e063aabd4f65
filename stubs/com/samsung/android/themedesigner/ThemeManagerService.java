/*
 * Stand-in for the theme app's (com.samsung.android.themedesigner) theme-manager service of the
 * older levels, bound through IThemeManager. It keeps the installed overlay packages in memory,
 * each with its category and applied state, answered as "<package>#<category>#<applied>".
 */
package com.samsung.android.themedesigner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.samsung.android.thememanager.IThemeManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ThemeManagerService extends Service {
    private final Map<String, String> mCategories = new LinkedHashMap<>();
    private final Map<String, Boolean> mApplied = new HashMap<>();

    /** An overlay package the theme app installed for the category. */
    public synchronized void addOverlay(String packageName, String category) {
        mCategories.put(packageName, category);
        mApplied.put(packageName, false);
    }

    private final IThemeManager.Stub mBinder = new IThemeManager.Stub() {
        @Override
        public Map getOverlaysForTarget(String targetPackage, String category) {
            synchronized (ThemeManagerService.this) {
                Map<String, String> overlays = new HashMap<>();
                for (Map.Entry<String, String> overlay : mCategories.entrySet()) {
                    if (overlay.getValue().equals(category)) {
                        overlays.put(overlay.getKey(), overlay.getKey() + "#" + category + "#"
                                + mApplied.get(overlay.getKey()));
                    }
                }
                return overlays;
            }
        }

        @Override
        public void setOverlayStateExclusiveInCategory(String packageName) {
            synchronized (ThemeManagerService.this) {
                String category = categoryOf(packageName);
                for (Map.Entry<String, String> overlay : mCategories.entrySet()) {
                    if (overlay.getValue().equals(category)) mApplied.put(overlay.getKey(), false);
                }
                mApplied.put(packageName, true);
            }
        }

        @Override
        public void setOverlayState(String packageName, boolean enable) {
            synchronized (ThemeManagerService.this) {
                categoryOf(packageName);
                mApplied.put(packageName, enable);
            }
        }

        @Override
        public void removeOverlayPackage(String packageName) {
            synchronized (ThemeManagerService.this) {
                categoryOf(packageName);
                mCategories.remove(packageName);
                mApplied.remove(packageName);
            }
        }
    };

    private String categoryOf(String packageName) {
        String category = mCategories.get(packageName);
        if (category == null) throw new IllegalArgumentException("unknown overlay " + packageName);
        return category;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
