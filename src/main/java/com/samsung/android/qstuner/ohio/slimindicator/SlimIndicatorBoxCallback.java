/*
 * Implements the plugin box callback, answering false to both the lock carrier and the show
 * carrier query.
 */
package com.samsung.android.qstuner.ohio.slimindicator;

import com.samsung.systemui.splugins.slimindicator.SPluginSlimIndicatorBoxCallback;

public class SlimIndicatorBoxCallback implements SPluginSlimIndicatorBoxCallback {

    @Override
    public boolean getIsLockCarrier() {
        return false;
    }

    @Override
    public boolean getIsShowCarrier() {
        return false;
    }
}
