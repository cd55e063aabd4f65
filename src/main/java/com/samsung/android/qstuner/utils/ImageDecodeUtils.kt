package com.samsung.android.qstuner.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.util.Log

import androidx.exifinterface.media.ExifInterface

import java.io.FileNotFoundException

import kotlin.math.max

object ImageDecodeUtils {

    private const val TAG = "[QuickStar]ImageDecodeUtils"
    const val MAX_DECODE_LONG_EDGE = 2048

    @JvmStatic
    fun decodeBitmapFromUri(context: Context, uri: Uri): Bitmap? =
        decodeBitmapFromUri(context.contentResolver, uri)

    @JvmStatic
    fun decodeBitmapFromUri(resolver: ContentResolver, uri: Uri): Bitmap? =
        decodeBitmapFromUri(resolver, uri, MAX_DECODE_LONG_EDGE)

    /**
     * BitmapFactory is only a fallback for when ImageDecoder throws. Only that path applies the
     * EXIF rotation.
     */
    fun decodeBitmapFromUri(resolver: ContentResolver, uri: Uri, maxLongEdge: Int): Bitmap? {
        val fromDecoder = decodeBitmapWithImageDecoder(resolver, uri, maxLongEdge)
        if (fromDecoder != null) return fromDecoder
        return decodeBitmapWithBitmapFactoryStreams(resolver, uri, maxLongEdge)
    }

    private fun decodeBitmapWithImageDecoder(
        contentResolver: ContentResolver,
        uri: Uri,
        maxLongEdge: Int
    ): Bitmap? {
        return try {
            val source = ImageDecoder.createSource(contentResolver, uri)
            ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                val w = info.size.width
                val h = info.size.height
                // Unknown sizes or a non-positive limit leave the decode at full size.
                if (w <= 0 || h <= 0 || maxLongEdge <= 0) {
                    return@decodeBitmap
                }
                val longEdge = max(w, h)
                if (longEdge > maxLongEdge) {
                    // For example, 4000x3000 with a limit of 2048 gives a scale of 0.512 and a
                    // 2048x1536 result. coerceAtLeast(1) keeps very thin images from reaching a
                    // zero edge.
                    val scale = maxLongEdge.toFloat() / longEdge.toFloat()
                    decoder.setTargetSize(
                        (w * scale).toInt().coerceAtLeast(1),
                        (h * scale).toInt().coerceAtLeast(1)
                    )
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "ImageDecoder failed for $uri, trying BitmapFactory", e)
            null
        }
    }

    private fun applyExifOrientationFromUri(
        contentResolver: ContentResolver,
        uri: Uri,
        bitmap: Bitmap
    ): Bitmap {
        // Reads orientation from a fresh stream. A null stream or any read failure returns the
        // bitmap unrotated.
        val orientation = try {
            contentResolver.openInputStream(uri)?.use { input ->
                ExifInterface(input).getRotationDegrees()
            } ?: return bitmap
        } catch (_: Exception) {
            return bitmap
        }
        // A zero value means no rotation is needed and the input is returned as is.
        if (orientation == 0) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(orientation.toFloat())
        return try {
            // createBitmap may return the same instance, so the source is recycled only when a new
            // bitmap was made. On OutOfMemoryError the unrotated original is kept.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).also {
                if (it != bitmap) {
                    bitmap.recycle()
                }
            }
        } catch (_: OutOfMemoryError) {
            bitmap
        }
    }

    /**
     * Returns the smallest power of two that brings the long edge to at most maxLongEdge. For
     * example, 5000 with 2048 goes 1 -> 2 (2500) -> 4 (1250), so the result is 4. Non-positive
     * input gives 1.
     */
    fun calculateInSampleSize(width: Int, height: Int, maxLongEdge: Int): Int {
        if (width <= 0 || height <= 0 || maxLongEdge <= 0) return 1
        var inSampleSize = 1
        val maxEdge = max(width, height)
        while (maxEdge / inSampleSize > maxLongEdge) {
            inSampleSize *= 2
        }
        return inSampleSize
    }

    private fun decodeBitmapWithBitmapFactoryStreams(
        contentResolver: ContentResolver,
        uri: Uri,
        maxLongEdge: Int
    ): Bitmap? {
        val opts = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // The bounds pass consumes its stream, so each decode below opens the URI again.
        val boundsStream = (try {
            contentResolver.openInputStream(uri)
        } catch (_: FileNotFoundException) {
            null
        }) ?: return null
        // Bounds-only decoding always yields null; the sizes land in opts
        boundsStream.use { input ->
            BitmapFactory.decodeStream(input, null, opts)
        }
        val width = opts.outWidth
        val height = opts.outHeight
        // An unreadable header gives null, with no full decode attempted.
        if (width <= 0 || height <= 0) return null

        var sample = calculateInSampleSize(width, height, maxLongEdge)
        val decodeOpts = BitmapFactory.Options().apply {
            inSampleSize = sample
        }
        var bitmap = contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, decodeOpts)
        }
        // If the sampled decode fails, the image is retried once at full size.
        if (bitmap == null && sample > 1) {
            bitmap = contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input, null, BitmapFactory.Options())
            }
        }
        if (bitmap == null) return null
        return applyExifOrientationFromUri(contentResolver, uri, bitmap)
    }
}
