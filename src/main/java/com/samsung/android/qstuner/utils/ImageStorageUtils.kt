package com.samsung.android.qstuner.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

import com.samsung.android.qstuner.data.ButtonInfo

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ImageStorageUtils {
    const val PERMISSIONS = "android.permission.READ_MEDIA_IMAGES"
    private const val PERSISTENT_IMAGES_FOLDER = "persistent_images"
    private const val TAG = "[QuickStar]ImageStorageUtils"

    /**
     * Deletes recursively. Only the result of deleting the top entry is returned; failures on
     * children are ignored.
     */
    private fun removeFile(folder: File?): Boolean {
        if (folder == null || !folder.exists()) {
            return false
        }
        if (folder.isDirectory()) {
            val children = folder.listFiles()
            for (child in children) {
                removeFile(child)
            }
        }
        return folder.delete()
    }

    /**
     * Trims characters at or below ' ' from both ends, only to test whether the path is blank
     * (e.g. "  " returns false). The untrimmed path is what gets deleted.
     */
    private fun removeFile(path: String?): Boolean {
        if (path == null) return false
        var i = 0
        var len = path.length - 1
        var startedPart = false
        while (i <= len) {
            // Scans from the front until the first visible character, then from the back.
            val checkDir = if (startedPart) len else i
            
            if (path[checkDir] > ' ') {
                if (!startedPart) {
                    startedPart = true
                } else
                break
            } else if (!startedPart) {
                i++
            } else {
                len--
            }
        }
        return if (path.subSequence(i, len + 1).toString().isEmpty()) false else removeFile(
            File(path)
        )
    }

    fun copyCustomImage(
        context: Context,
        customImagesFolder: String?,
        info: ButtonInfo
    ): String? {
        var result: String? = null
        if (info.customImageResourcePath == null) {
            return null
        }
        // The destination is <external files>/<customImagesFolder>/<source file name>. A null
        // folder becomes the text "null" in the path.
        val dstImagePath = (context.getExternalFilesDir(null)!!.absolutePath
                + File.separator + customImagesFolder + File.separator
                + File(info.customImageResourcePath!!).name
        )
        // The image is already in the destination, so no copy is made.
        if (info.customImageResourcePath.equals(dstImagePath)) {
            return dstImagePath
        }
        try {
            // Decodes from the file path unless a URI is set, in which case MediaStore reads
            // through the resolver.
            val dataFile: Bitmap? = if (info.uriInfo == null) {
                BitmapFactory.decodeFile(info.customImageResourcePath)
            } else {
                MediaStore.Images.Media.getBitmap(context.contentResolver, info.uriInfo)
            }
            val dstImageFile = File(dstImagePath)
            // After a successful re-encode, uriInfo points at the new file. Otherwise, including
            // when decoding gave null, the raw bytes are copied.
            if (saveImage(context, dstImageFile, dataFile)) {
                result = dstImagePath
                if (info.uriInfo != null) {
                    info.uriInfo = Uri.fromFile(dstImageFile)
                }
            } else {
                if (copyFile(File(info.customImageResourcePath!!), File(dstImagePath))) {
                    result = dstImagePath
                }
            }
        } catch (e: IOException) {
            val dstTempFile = File(dstImagePath)
            if (dstTempFile.exists()) {
                dstTempFile.delete()
            }
        }
        return result
    }

    @Throws(IOException::class)
    fun copyFile(sourceFile: File, destFile: File): Boolean {
        // Ensures the parent folder exists and leaves destFile empty. Returns false if any of
        // these steps fails.
        if (!destFile.getParentFile().exists()) {
            if (!destFile.getParentFile().mkdirs()) {
                return false
            }
        }
        if (!destFile.exists()) {
            if (!destFile.createNewFile()) {
                return false
            }
        }
        if (destFile.delete()) {
            if (!destFile.createNewFile()) {
                return false
            }
        }
        // Copies source.size() bytes starting at position 0.
        FileInputStream(sourceFile).getChannel().use { source ->
            FileOutputStream(destFile).getChannel()
                .use { destination -> destination.transferFrom(source, 0, source.size()) }
        }
        return true
    }

    /**
     * Returns the DATA column of the first row, or null when the query yields no row.
     */
    fun getPathFromUri(cr: ContentResolver, uri: Uri): String? {
        val filePathColumn = arrayOf<String>(MediaStore.Images.Media.DATA)

        val cursor = cr.query(uri, filePathColumn, null, null, null)
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
            val filePath = cursor.getString(columnIndex)
            cursor.close()
            return filePath
        }
        cursor?.close()
        return null
    }

    /**
     * Deletes every file whose path is not exactly equal to some customImageResourcePath, so
     * stored paths must be built the same way as in copyCustomImage. Returns false only when the
     * folder is missing.
     */
    fun removeUnusedFile(context: Context, customImagesFolder: String?, infoList: List<ButtonInfo>): Boolean {
        val dstFolder = (context.getExternalFilesDir(null)!!.absolutePath + File.separator + customImagesFolder)
        val currentImages = File(dstFolder)
        if (!currentImages.exists()) {
            return false
        }
        val children = currentImages.listFiles()
        val childrenLength = children.size
        for (i in 0..<childrenLength) {
            val child = children[i]
            var file_found = false
            for (buttonInfo in infoList) {
                if (child.path == (buttonInfo.customImageResourcePath)) {
                    file_found = true
                    break
                }
            }
            if (!file_found) {
                child.delete()
            }
        }
        return true
    }

    @Throws(IOException::class)
    fun saveImage(context: Context?, destFile: File, image: Bitmap?): Boolean {
        if (image == null) {
            return false
        }
        if (!destFile.getParentFile().exists()) {
            if (!destFile.getParentFile().mkdirs()) {
                return false
            }
        }
        if (!destFile.exists()) {
            if (!destFile.createNewFile()) {
                return false
            }
        }
        if (destFile.delete()) {
            if (!destFile.createNewFile()) {
                return false
            }
        }
        val out = FileOutputStream(destFile)
        var saved = false
        try {
            if (image.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                out.flush()
                // Forces the written bytes to storage before closing.
                out.fd.sync()
                out.close()
                saved = true
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Closing an already closed FileOutputStream has no effect, so this second close
                // is harmless.
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return saved
    }
}
