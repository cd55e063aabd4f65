/*
 * Implements the plugin model, answering false to both the lock carrier and the show carrier
 * query.
 */
package com.samsung.android.qstuner.ohio.slimindicator;

import com.samsung.systemui.splugins.slimindicator.SPluginSlimIndicatorModel;

public class SlimIndicatorModel implements SPluginSlimIndicatorModel {

    @Override
    public boolean getIsLockCarrier() {
        return false;
    }

    @Override
    public boolean getIsShowCarrier() {
        return false;
    }
}
