package com.samsung.android.qstuner.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.util.LruCache

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

object ImageCropUtils {

    /**
     * Holds every URI handed out by getURIFromTempImageFile; only init empties it.
     */
    private val createdUriLists: MutableList<Uri> = ArrayList()
    
    // Bitmap cache, sized by the byte count of its entries
    private val bitmapCache = object : LruCache<String, android.graphics.Bitmap>(MAX_CACHE_SIZE) {
        // Entries are weighed in bytes, so MAX_CACHE_SIZE is a byte limit (10 MB), not an entry
        // count.
        override fun sizeOf(key: String, bitmap: android.graphics.Bitmap): Int {
            return bitmap.byteCount
        }
    }
    
    private const val TAG = "[QuickStar]ImageCropUtils"
    private const val MAX_CACHE_SIZE = 1024 * 1024 * 10 // 10MB cache

    @JvmStatic
    fun clearCache() {
        synchronized(bitmapCache) {
            bitmapCache.evictAll()
            Log.d(TAG, "Bitmap cache cleared")
        }
    }

    @JvmStatic
    fun getDataFile(context: Context, directory: File): File {
        // The name comes from the current millisecond, so two calls in the same millisecond return
        // the same file.
        return File(directory, System.currentTimeMillis().toString() + ".png")
    }

    @JvmStatic
    fun getTempFile(context: Context): File {
        // Throws NullPointerException when getExternalFilesDir returns null.
        return File(context.getExternalFilesDir(null)!!.absolutePath,  UUID.randomUUID().toString() + ".png")
    }


    @JvmStatic
    fun getURIFromTempImageFile(context: Context, file: File, bitmap: android.graphics.Bitmap): Uri? {
        return try {
            // Save as PNG
            java.io.FileOutputStream(file).use { outputStream ->
            
                // Optimize bitmap size if too large (max 1280x1280)
                val maxDimension = 1280
                var newWidth = bitmap.width
                var newHeight = bitmap.height
                // Keeps the aspect ratio. For example, 4000x3000 becomes 1280x(3000*1280/4000) =
                // 1280x960. Multiplying before dividing keeps integer precision, and a square image
                // takes the else branch.
                if (newWidth > maxDimension || newHeight > maxDimension) {
                    if (newWidth > newHeight) {
                        newHeight = newHeight * maxDimension / newWidth
                        newWidth = maxDimension
                    } else {
                        newWidth = newWidth * maxDimension / newHeight
                        newHeight = maxDimension
                    }
                }
                val optimizedBitmap = if (!(bitmap.width == newWidth && bitmap.height == newHeight)) {
                    android.graphics.Bitmap.createScaledBitmap(
                        bitmap, newWidth, newHeight, true
                    )
                } else {
                    bitmap
                }
            
                optimizedBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream)
            
                // Recycle bitmaps if they're different objects
                if (optimizedBitmap != bitmap) {
                    optimizedBitmap.recycle()
                }
                // The caller's bitmap is recycled once the PNG is written, so callers must not use it
                // after this call.
                bitmap.recycle()
            
                outputStream.flush()
            }
            
            // FileProvider throws IllegalArgumentException if the file is outside its configured
            // paths. The catch below then returns null.
            val path = FileProvider.getUriForFile(
                context,
                "com.samsung.android.qstuner.fileprovider",
                file
            )
            createdUriLists.add(path)
            // The persistable flag lets the receiver keep read access after this process ends.
            context.grantUriPermission(
                "com.android.systemui",
                path,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            )
            path
        } catch (e: Exception) {
            Log.e(TAG, "Error creating temp image file", e)
            // Any failure yields null rather than a partial URI.
            null
        }
    }

    @JvmStatic
    fun init(context: Context) {
        createdUriLists.clear()
        bitmapCache.evictAll()
    }
}
