// Stand-in for the plug-in host's (com.android.systemui) slim-indicator plug-in interface.
package com.samsung.systemui.splugins.slimindicator;

import android.content.Context;

public interface SPluginSlimIndicatorBox {
    int getVersion();

    void onCreate(Context sysuiContext, Context pluginContext);

    void onDestroy();

    void onPluginConnected();

    void onPluginDisconnected();

    void onPluginConfigurationChanged();

    String getBlackListDB();

    SPluginSlimIndicatorBoxCallback getBoxCallback();

    SPluginSlimIndicatorModel getModel();
}
