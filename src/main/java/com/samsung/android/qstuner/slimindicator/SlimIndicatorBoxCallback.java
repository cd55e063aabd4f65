/*
 * Fulfils the plugin's box-callback interface with three methods that do nothing when called.
 */
package com.samsung.android.qstuner.slimindicator;

import com.samsung.systemui.splugins.annotations.APIVersionTarget;
import com.samsung.systemui.splugins.slimindicator.SPluginSlimIndicatorBoxCallback;

@APIVersionTarget(target = "slimindicator")
public class SlimIndicatorBoxCallback implements SPluginSlimIndicatorBoxCallback {
    @Override
    public void updateAll() {

    }

    @Override
    public void updateBlackListDB() {

    }

    @Override
    public void getIcons() {

    }
}
