/*
 * Fulfils the plugin's model interface, returning false for both carrier queries.
 */
package com.samsung.android.qstuner.slimindicator;

import com.samsung.systemui.splugins.annotations.APIVersionTarget;
import com.samsung.systemui.splugins.slimindicator.SPluginSlimIndicatorModel;

@APIVersionTarget(target = "slimindicator")
public class SlimIndicatorModel implements SPluginSlimIndicatorModel {
    @Override
    public boolean getIsShowCarrier() {
        return false;
    }

    @Override
    public boolean getIsLockCarrier() {
        return false;
    }
}
