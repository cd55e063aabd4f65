package com.samsung.android.qstuner.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log

import java.io.File
import java.io.FileNotFoundException

/**
 * ContentProvider for custom QS button images.
 * Enables cross-process access to images stored in the app's internal storage.
 */
class QsTunerImageProvider : ContentProvider() {

    companion object {
        private const val TAG = "[QuickStar]ImageProvider"
        
        // Provider authority
        private const val AUTHORITY = "com.samsung.android.qstuner.imageprovider"
        
        // Content URIs
        val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/images")
        
        /**
         * Build a content URI for a specific image
         * @param fileName The image file name
         * @return Content URI for the image
         */
        @JvmStatic
        fun buildImageUri(fileName: String): Uri {
            // appendPath encodes the name as one segment, and openFile sees it decoded through
            // uri.path.
            return CONTENT_URI.buildUpon()
                .appendPath(fileName)
                .build()
        }
    }

    /**
     * There is nothing to set up; returning true marks the provider as loaded.
     */
    override fun onCreate(): Boolean {
        return true
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        try {
            val path = uri.path
            // Only /images/<name> is served; every other path ends in FileNotFoundException.
            if (path != null && path.startsWith("/images/")) {
                // Extract the file name from the path
                val fileName = path.substring("/images/".length)

                // Security check: ensure the filename doesn't contain path traversal
                if (fileName.isBlank() || fileName.contains(File.separator)) {
                    throw FileNotFoundException("Invalid image name: $uri")
                }

                // Build the full file path
                val context = context ?: throw FileNotFoundException("Context unavailable")
                // Files come from internal filesDir/customImages, not the external files directory
                // that ImageStorageUtils writes to.
                val imagesDir = File(context.filesDir, "customImages")
                val imageFile = File(imagesDir, fileName)

                if (imageFile.exists()) {
                    // Always opened read-only, whatever mode is requested.
                    return ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_ONLY)
                }
            }
        } catch (e: Exception) {
            // Errors thrown above, including the invalid-name check, are logged here and reported
            // as "Image not found".
            Log.e(TAG, "Error opening file: $uri", e)
        }
        throw FileNotFoundException("Image not found: $uri")
    }

    override fun getType(uri: Uri): String {
        // Every URI reports image/jpeg, whatever the file holds.
        return "image/jpeg"
    }

    // Unused ContentProvider methods
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    /**
     * Writes are ignored; access is only through openFile.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
