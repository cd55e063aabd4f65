package com.samsung.android.qstuner.coachmarks;

/**
 * Told when a Spotlight tour starts and when it has ended.
 */
public interface OnSpotlightListener {
    void onStarted();

    void onEnded();
}
