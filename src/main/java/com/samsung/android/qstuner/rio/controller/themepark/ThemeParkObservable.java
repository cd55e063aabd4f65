/*
 * Subject side of the theme park observer pair: it registers or removes an observer and pushes a
 * boolean flag to it.
 */
package com.samsung.android.qstuner.rio.controller.themepark;

public interface ThemeParkObservable {

    void add(ThemeParkObserver themeParkObserver);

    void delete(ThemeParkObserver themeParkObserver);

    void notifyObserver(boolean isNeeded);

}
