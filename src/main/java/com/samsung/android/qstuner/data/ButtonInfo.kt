/*
 * Holds one tile's label, tile spec, icon resource and optional custom image location; uriInfo
 * reads and writes the stored image string as a parsed Uri.
 */
package com.samsung.android.qstuner.data

import android.net.Uri

data class ButtonInfo(
    var text: String,
    var tileSpec: String,
    var iconResId: Int,
    var customImageUriInfo: String? = null,
    var customImageResourcePath: String? = null
) {

    /**
     * Reuses the text as the tile spec.
     */
    constructor(text: String, iconResId: Int) : this(text, text, iconResId, null, null)
    constructor(text: String, tileSpec: String, iconResId: Int) : this(text, tileSpec, iconResId, null, null)

    var uriInfo: Uri?
        get() = if (!customImageUriInfo.isNullOrEmpty()) Uri.parse(customImageUriInfo) else null
        set(value) {
            customImageUriInfo = value?.toString()
        }
    }
