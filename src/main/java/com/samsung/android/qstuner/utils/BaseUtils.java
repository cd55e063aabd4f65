/*
 * Empty abstract type with no members, fields or methods to inherit.
 */
package com.samsung.android.qstuner.utils;

abstract public class BaseUtils {
}
