/*
 * Plugin-facing view of a recents task stack: its task count, launch target, task positions and
 * task list.
 */
package com.samsung.systemui.splugins.recents.model;

import com.samsung.systemui.splugins.annotations.APIVersionTarget;

import java.util.ArrayList;

@APIVersionTarget(target = "recents")
public interface PluginTaskStack {

    int getTaskCount();
    PluginTask getLaunchTarget();
    int indexOfStackTask(PluginTask task);
    /**
     * Raw ArrayList: element type is not checked at compile time.
     */
    ArrayList getStackTasks();
    boolean hasOnlyLockedTasks();
}
