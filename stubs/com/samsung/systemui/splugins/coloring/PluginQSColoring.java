// Stand-in for the plug-in host's (com.android.systemui) quick-panel colouring plug-in interface:
// the host creates the plug-in, feeds it the lifecycle calls and reads the getters; the plug-in
// tells the host about changes through Callback.
package com.samsung.systemui.splugins.coloring;

import android.content.Context;

public interface PluginQSColoring {
    int getVersion();

    void onCreate(Context sysuiContext, Context pluginContext);

    void onDestroy();

    void onPluginConnected();

    void onPluginDisconnected();

    void onPluginConfigurationChanged();

    boolean isUserPreferOpenTheme();

    void setCallback(Callback callback);

    boolean isQSColoringEnabled();

    int getQSColoringBackgroundAlpha();

    int getQSColoringColor(int type);

    boolean isQSColoringBlurEffectEnabled();

    float getQSColoringBlurEffectAmount();

    boolean isQSColoringDimEffectEnabled();

    float getQSColoringDimEffectAmount();

    boolean isNotificationColoringEnabled();

    interface Callback {
        void applyColoring(boolean enabled);

        void applyColoringBlurEffect(boolean enabled, float amount);

        void applyColoringDimEffect(boolean enabled, float amount);

        void applyNotificationColoring(boolean enabled);
    }
}
