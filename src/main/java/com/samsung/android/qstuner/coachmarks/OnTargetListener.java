package com.samsung.android.qstuner.coachmarks;

/**
 * Told when the Spotlight starts showing a target and when it leaves it.
 */
public interface OnTargetListener {
    void onStarted();

    void onEnded();
}
