/*
 * Base RecyclerView adapter that tracks a per-row selection mode and turns a preview image into a
 * rounded, bordered, width-scaled bitmap off the UI thread. Subclasses fill their data in
 * loadContents and read selectedItem while binding. selectedItem is sized to itemCount at the
 * moment selection mode is switched on, so rows added later have no slot in it.
 */
package com.samsung.android.qstuner

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.qstuner.utils.QStarThemeParkUtil

import java.io.InputStream

abstract class ContentListBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One flag per adapter position. It is null until selection mode is first turned on, and
     * turning the mode off leaves the old array in place.
     */
    var selectedItem: Array<Boolean>? = null
    var selectionMode = false
    private val imageViewWidth = QStarThemeParkUtil.dp2px(99f)
    private val targetWidth = 360

    init {
        setHasStableIds(true)
    }

    abstract fun loadContents()

    /**
     * Returns false and redraws nothing when the mode is unchanged; turning the mode on allocates
     * a fresh all-false array.
     */
    fun changeSelectionMode(selectionMode: Boolean): Boolean {
        if (this.selectionMode == selectionMode) {
            return false
        }
        if (selectionMode) {
            val itemCount: Int = itemCount
            selectedItem = Array(itemCount) { false }
        }
        this.selectionMode = selectionMode
        notifyDataSetChanged()
        return true
    }

    fun changeSelectionMode(selectionMode: Boolean, pos: Int): Boolean {
        if (this.selectionMode == selectionMode) {
            return false
        }
        if (selectionMode) {
            val itemCount: Int = itemCount
            selectedItem = Array(itemCount) { false }
        }
        this.selectionMode = selectionMode
        // Marks the pressed row so that the long-pressed item starts out selected.
        selectedItem!![pos] = true
        notifyDataSetChanged()
        return true
    }

    fun setPreview(inputStream: InputStream, preview: ImageView) {
        // use closes the stream after decoding; if the data cannot be decoded, decodeStream
        // returns null and the !! throws.
        inputStream.use { inputStream ->
            val bitmap = BitmapFactory.decodeStream(inputStream)
            setPreview(bitmap!!, preview)
        }
    }

    fun setPreview(bitmap: Bitmap, preview: ImageView) {
        // The work runs on a new thread and the result is handed back through preview.post,
        // because the ImageView may only be changed on its UI thread.
        Thread {
            // Corner radius grows with the source width: a bitmap twice as wide as imageViewWidth
            // gets dp2px(20f).
            val scaleFactor = bitmap.width.toFloat() / imageViewWidth

            var previewBitmap = QStarThemeParkUtil.getRoundedCornerBitmap(
                bitmap,
                QStarThemeParkUtil.dp2px(scaleFactor * 10f)
            );
            previewBitmap = QStarThemeParkUtil.drawBorder(
                previewBitmap,
                preview.resources.getColor(R.color.qstar_white_empty_space),
                QStarThemeParkUtil.dp2px(scaleFactor * 10f),
                QStarThemeParkUtil.dp2px(1f)
            );

            previewBitmap = resizeBitmap(
                previewBitmap,
                preview.resources.getDimensionPixelSize(R.dimen.qstar_theme_park_my_themes_item_width)
            )

            println(TAG + "after resize bitmap.height: " + bitmap.height + ", bitmap.width: " + bitmap.width)
            preview.post(Runnable { preview.setImageBitmap(previewBitmap) })
        }.start();
    }

    private fun resizeBitmap(bitmap: Bitmap, targetWidth: Int): Bitmap {
        println(TAG + "before resize bitmap.height: " + bitmap.height + ", bitmap.width: " + bitmap.width)
        // Keeps the aspect ratio: a 720x1280 bitmap resized to 360 wide gets a height of (360 *
        // 1.777…).toInt() = 640.
        val aspectRatio: Float = bitmap.height.toFloat() / bitmap.width.toFloat()
        val targetHeight = (targetWidth * aspectRatio).toInt()
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
    }

    companion object {
        const val TAG = "ContentListBaseAdapter"
    }
}
