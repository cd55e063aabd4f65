package com.samsung.android.qstuner

/**
 * Top-level private, so only this file can see it.
 */
private const val THEME_PACKAGE_PATH = "/data/overlays/main_packages/"
