/*
 * Plugin-facing read-only view of a recents task: a key, a title, an integer resize mode and
 * boolean state flags.
 */
package com.samsung.systemui.splugins.recents.model;

import android.content.ComponentName;

import com.samsung.systemui.splugins.annotations.APIVersionTarget;

@APIVersionTarget(target = "recents")
public interface PluginTask {

    PluginTaskKey getKey();
    String getTitle();
    int getResizeMode();
    boolean isFreeformTask();
    boolean isTaskLocked();
    boolean isPairedTask();
    boolean isDockable();
    boolean isVisible();

    /**
     * Key pairing an integer task id with a ComponentName.
     */
    interface PluginTaskKey {
        int getId();
        ComponentName getComponent();
    }
}
