/*
 * Lets an adapter fill any holder by position; bind may throw lookup or I/O errors.
 */
package com.samsung.android.qstuner

import android.content.pm.PackageManager

import java.io.IOException

interface Bindable {
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun bind(position: Int)
}
