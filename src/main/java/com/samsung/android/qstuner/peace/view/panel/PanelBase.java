/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package com.samsung.android.qstuner.peace.view.panel;

public abstract class PanelBase {
}
