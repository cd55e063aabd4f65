/*
 * Declares an empty abstract class with no fields or methods to inherit.
 */
package com.samsung.android.qstuner.ohio.coloring;

public abstract class ColorPaletteBase {
}
