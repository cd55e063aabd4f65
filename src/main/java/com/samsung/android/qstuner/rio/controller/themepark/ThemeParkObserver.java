/*
 * Callback that receives the boolean flag a ThemeParkObservable pushes from notifyObserver.
 */
package com.samsung.android.qstuner.rio.controller.themepark;

public interface ThemeParkObserver {

    void update(boolean isNeeded);

}
