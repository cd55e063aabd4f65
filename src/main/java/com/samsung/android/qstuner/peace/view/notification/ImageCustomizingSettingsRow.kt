/*
 * A list row view that shows one button's label and image, where the image is either a custom
 * picture decoded from a file path or the button's default icon resource. setButtonInfo stores the
 * ButtonInfo and calls updateAllViews, which sets the text and loads the image. The decoded bitmap
 * and its path are cached, so repeated updates with the same path skip decoding. The row registers
 * itself with a BarTileViewModel or QuickTileViewModel through setViewModel and reloads when that
 * model reports a changed image for a button with the same text. On detach it recycles the cached
 * bitmap and unregisters from the model.
 */
package com.samsung.android.qstuner.peace.view.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.PathParser
import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.data.ButtonInfo
import com.samsung.android.qstuner.peace.viewmodel.BarTileViewModel
import com.samsung.android.qstuner.peace.viewmodel.BaseImageCustomizingViewModel
import com.samsung.android.qstuner.peace.viewmodel.QuickTileViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageCustomizingSettingsRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseImageCustomizingViewModel.OnButtonImageChangedListener {

    companion object {
        private const val TAG = "[QuickStar]ImageCustomizingSettingsRow"

        /**
         * These live in the companion object, so one pool and one main-thread handler are shared
         * by every row instance.
         */
        private val imageLoadExecutor: ExecutorService = Executors.newFixedThreadPool(4)
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    private var imageView: ImageView? = null
    private var editButton: ImageView? = null
    private var textView: TextView? = null
    private var dividerView: View? = null
    private var buttonInfo: ButtonInfo? = null
    /**
     * Typed as Any; only BarTileViewModel and QuickTileViewModel instances are registered with and
     * unregistered from.
     */
    private var viewModel: Any? = null
    private var buttonClickListener: OnButtonClickListener? = null

    
    /**
     * The cache key for loadCustomImage: the last decoded bitmap and the path it was decoded from.
     */
    private var currentBitmap: Bitmap? = null
    private var currentImagePath: String? = null

    init {
        initViews()
    }

    /**
     * Called from the constructor and again from onFinishInflate. Children inflated from XML are
     * added after the constructor runs, so the constructor's lookups can come back null. The early
     * return applies only once both the image and text views have been found, and a second full
     * pass sets the click listener again, replacing the first.
     */
    private fun initViews() {
        if (imageView != null && textView != null) {
            return
        }

        try {
            imageView = findViewById(R.id.button_image)
            editButton = findViewById(R.id.edit_button)
            textView = findViewById(R.id.button_text)
            dividerView = findViewById(R.id.row_divider)

            
            imageView?.apply {
                clipToOutline = true
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        try {
                            
                            val pathData =
                                "M21,4C26.236,4 30.928,4.639 33.988,7.781L34.124,7.896C36.572,10.406 38,14.472 38,21V21.306C37.932,27.752 36.436,31.758 33.988,34.226L33.852,34.376C30.724,37.381 26.168,38 21,38H20.728C15.628,37.98 11.072,37.306 8.012,34.226L7.876,34.104C5.428,31.594 4,27.528 4,21V20.694C4.068,14.248 5.564,10.242 8.012,7.781L8.148,7.624C11.276,4.619 15.832,4 21,4Z"

                            val path = PathParser.createPathFromPathData(pathData)

                            // The path data is drawn in a 42x42 viewport; scale it to the view's size.
                            val scaleX = view.width / 42f
                            val scaleY = view.height / 42f
                            val matrix = android.graphics.Matrix()
                            // For an 84x84 px view both scales are 2, so the path's extent from 4
                            // to 38 becomes 8 to 76.
                            matrix.setScale(scaleX, scaleY)

                            val scaledPath = android.graphics.Path()
                            path.transform(matrix, scaledPath)

                            // Any exception while parsing, scaling or setting the path falls
                            // through to a rounded rectangle covering the whole view.
                            outline.setConvexPath(scaledPath)
                        } catch (e: Exception) {
                            Log.w(TAG, "Failed to create path outline, using rounded rect", e)
                            // Converts 16 dp to pixels for the current density, for example 48 px
                            // at density 3.0.
                            val cornerRadius = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 16f,
                                this@ImageCustomizingSettingsRow.context.resources.displayMetrics
                            )
                            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                        }
                    }
                }
            }

            
            this.setOnClickListener {
                // The let yields null when either buttonInfo or the listener is null, so the
                // warning below is logged in both cases.
                buttonInfo?.let { info ->
                    buttonClickListener?.onButtonClicked(info)
                } ?: run {
                    Log.w(TAG, "ButtonClickListener or ButtonInfo is null")
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "Error initializing ImageCustomizingSettingsRow", e)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    /**
     * Shows the button's default icon when no custom path is set; otherwise it decodes the file
     * unless the same path is already cached with a live bitmap. The edit button follows the
     * outcome: hidden when the default icon is shown, visible when a custom bitmap is shown.
     */
    private fun loadCustomImage() {
        val customImagePath = buttonInfo?.customImageResourcePath

        if (customImagePath.isNullOrBlank()) {
            buttonInfo?.let { info ->
                imageView?.setImageResource(info.iconResId)
            }
            updateEditButtonVisibility(true)
            return
        }

        val tileSpec = buttonInfo!!.tileSpec
        val iconResId = buttonInfo!!.iconResId

        // Skips decoding when this path was already decoded into a bitmap that has not been
        // recycled. recycleBitmap clears both fields, so the next load decodes again.
        if (customImagePath == currentImagePath && currentBitmap != null && !currentBitmap!!.isRecycled) {
            Log.d(TAG, "Image already loaded for: $tileSpec")
            return
        }

        try {
            var bitmap: Bitmap? = null
            var drawable: android.graphics.drawable.Drawable

            
            if (buttonInfo!!.customImageResourcePath != null) {
                bitmap = BitmapFactory.decodeFile(buttonInfo!!.customImageResourcePath)
            } else if (buttonInfo!!.uriInfo != null) {
                bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, buttonInfo!!.uriInfo)
            }

            // BitmapFactory.decodeFile returns null when the file cannot be decoded, so a missing
            // or unreadable file falls back to the default icon drawable.
            if (bitmap != null) {
                drawable = android.graphics.drawable.BitmapDrawable(context.resources, bitmap)
                updateEditButtonVisibility(false)
            } else {
                drawable = context.resources.getDrawable(iconResId)
                updateEditButtonVisibility(true)
            }

            
            // The path is cached even when decoding failed. currentBitmap is then null, so the
            // cache check above fails and the next call tries the file again.
            currentBitmap = bitmap
            currentImagePath = customImagePath
            imageView?.setImageDrawable(drawable)
        } catch (e: Exception) {
            // On an exception the image view keeps whatever it showed before, and the edit button
            // is hidden.
            e.printStackTrace()
            updateEditButtonVisibility(true)
        }
    }

    /**
     * Detaches the bitmap from the image view before recycling it, but only when the view's
     * drawable wraps that same bitmap, so the view is not left drawing a recycled bitmap.
     */
    private fun recycleBitmap() {
        currentBitmap?.let { bitmap ->
            if (!bitmap.isRecycled) {
                
                if (imageView?.drawable is android.graphics.drawable.BitmapDrawable) {
                    val drawable = imageView?.drawable as android.graphics.drawable.BitmapDrawable
                    if (drawable.bitmap == bitmap) {
                        imageView?.setImageDrawable(null)
                    }
                }
                bitmap.recycle()
            }
        }
        currentBitmap = null
        currentImagePath = null
    }

    /**
     * Passing true hides the edit button and passing false shows it.
     */
    private fun updateEditButtonVisibility(shouldShow: Boolean) {
        editButton?.visibility = if (shouldShow) View.GONE else View.VISIBLE
    }

    /**
     * The row's position within its group, which updateBackgroundDrawable uses to pick a first,
     * middle, last or single-row background.
     */
    enum class EnumListSequence {
        FIRST, MIDDLE, LAST, ALONE
    }

    interface OnButtonClickListener {
        fun onButtonClicked(buttonInfo: ButtonInfo)
    }

    fun setButtonInfo(buttonInfo: ButtonInfo) {
        this.buttonInfo = buttonInfo
        updateAllViews()
    }

    fun setButtonClickListener(buttonClickListener: OnButtonClickListener?) {
        this.buttonClickListener = buttonClickListener
    }

    /**
     * Unregisters from the previous model before storing the new one, so a row listens to at most
     * one model. Passing null only unregisters, and a model of any other type is stored without
     * registering.
     */
    fun setViewModel(viewModel: Any?) {
        
        if (this.viewModel != null) {
            when (this.viewModel) {
                is BarTileViewModel -> (this.viewModel as BarTileViewModel).removeOnButtonImageChangedListener(this)
                is QuickTileViewModel -> (this.viewModel as QuickTileViewModel).removeOnButtonImageChangedListener(this)
            }
        }

        
        this.viewModel = viewModel

        
        if (viewModel != null) {
            when (viewModel) {
                is BarTileViewModel -> viewModel.addOnButtonImageChangedListener(this)
                is QuickTileViewModel -> viewModel.addOnButtonImageChangedListener(this)
            }
        }
    }

    fun updateBackgroundDrawable(sequence: EnumListSequence) {
        val resourceId = when (sequence) {
            EnumListSequence.FIRST -> R.drawable.qstar_row_ripple_background_first
            EnumListSequence.LAST -> R.drawable.qstar_row_ripple_background_last
            EnumListSequence.ALONE -> R.drawable.qstar_row_ripple_background_alone
            EnumListSequence.MIDDLE -> R.drawable.qstar_row_ripple_background
        }
        setBackgroundResource(resourceId)
    }

    fun setDividerVisibility(visible: Boolean) {
        dividerView?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Requires buttonInfo and both the text and image views; otherwise it only logs. Exceptions
     * are caught and logged, so one failing row does not propagate the error to its caller.
     */
    fun updateAllViews() {
        try {
            val currentButtonInfo = buttonInfo
            val text = textView
            val image = imageView

            if (currentButtonInfo != null && text != null && image != null) {
                text.text = currentButtonInfo.text
                loadCustomImage()
            } else {
                Log.w(TAG, "Cannot update views - missing data or views")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error updating views", e)
        }
    }

    override fun onButtonImageChanged(buttonInfo: ButtonInfo) {
        // Rows are matched by button text, not by object identity. A row whose text is null never
        // updates, and every registered row with equal text reloads.
        if (this.buttonInfo?.text != null && this.buttonInfo?.text == buttonInfo.text) {
            Log.d(TAG, "Updating image for: ${this.buttonInfo?.text}")

            this.buttonInfo = buttonInfo
            updateAllViews()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        
        // Frees the cached bitmap and stops listening. The viewModel field is kept, so a row that
        // is attached again is not re-registered until setViewModel is called again.
        recycleBitmap()

        
        when (viewModel) {
            is BarTileViewModel -> (viewModel as BarTileViewModel).removeOnButtonImageChangedListener(this)
            is QuickTileViewModel -> (viewModel as QuickTileViewModel).removeOnButtonImageChangedListener(this)
        }
    }
}
