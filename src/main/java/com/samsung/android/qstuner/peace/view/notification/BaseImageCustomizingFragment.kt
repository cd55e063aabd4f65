/*
 * Connects a subclass's image rows to a BaseImageCustomizingViewModel by acting as its
 * activity-operation listener: the view model asks for a pick, an edit confirmation or a crop, and
 * the fragment launches the matching intent and feeds the result back through onImageSelected or
 * onCropResult. Launchers are registered in onCreate, before any request can arrive. The coroutine
 * scope and listener are handed over in onViewCreated, and the scope is cancelled in
 * onDestroyView. The edited tile's spec and the crop uri are saved, so a result arriving after
 * recreation reaches the right tile.
 */
package com.samsung.android.qstuner.peace.view.notification

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.peace.viewmodel.BaseImageCustomizingViewModel
import com.samsung.android.qstuner.utils.ImageDecodeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Page with a control box of image rows: drives the view model's pick / crop / apply flow.
 */
abstract class BaseImageCustomizingFragment<VM : BaseImageCustomizingViewModel> : Fragment(),
    BaseImageCustomizingViewModel.OnActivityOperationListener {

    companion object {
        private const val TAG = "[QuickStar]BaseImageCustomizingFragment"
        private const val KEY_TILE_SPEC = "image_customizing_tile_spec"
        private const val KEY_CROP_URI = "image_customizing_crop_uri"
        private const val ACTION_CROP = "com.android.camera.action.CROP"
    }

    // A field without accessors, so the explicit get/set below don't clash with it.
    @JvmField
    protected var lottieAnimationView: LottieAnimationView? = null

    protected fun setLottieAnimationView(view: LottieAnimationView?) {
        lottieAnimationView = view
    }

    protected fun getLottieAnimationView(): LottieAnimationView? = lottieAnimationView

    /**
     * Called at every step of the flow, so the listener, scope and restored tile stay together
     * only if this returns the same instance each time.
     */
    abstract fun getViewModel(): VM
    abstract fun getControlBox(): View
    protected abstract fun initLottieAnimation(view: View)
    /**
     * Runs after initLottieAnimation in onViewCreated, while updateControlBox runs on every
     * resume.
     */
    protected abstract fun setupControlBox(view: View)
    protected abstract fun updateControlBox()

    /**
     * Created per view and cancelled with it, so work the view model launches in it stops when the
     * view goes.
     */
    private var imageScope: CoroutineScope? = null
    /**
     * Uri handed to the crop app as its output; kept as the fallback for crop results without data
     * and saved across recreation.
     */
    private var cropUri: Uri? = null
    /**
     * Both launchers must be registered in onCreate: AndroidX throws if registration happens once
     * the fragment is started, and launching an unassigned lateinit throws as well.
     */
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropImageLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation a pending pick or crop result goes to the tile that was being edited.
        savedInstanceState?.getString(KEY_TILE_SPEC)?.let { getViewModel().restoreCurrentButtonInfoForCropResult(it) }
        // Restored before the launchers are registered, so the crop callback can fall back to it
        // when a result is delivered right after recreation.
        cropUri = savedInstanceState?.getString(KEY_CROP_URI)?.let { Uri.parse(it) }

        pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            // A cancelled pick, or one without a uri, is dropped and the view model is not told.
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                getViewModel().onImageSelected(uri)
            }
        }
        cropImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The crop app writes to the output uri; some return their own uri instead.
            val uri = result.data?.data ?: cropUri
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                // Decodes inside the result callback, which runs on the main thread.
                getViewModel().onCropResult(ImageDecodeUtils.decodeBitmapFromUri(requireContext(), uri))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh MainScope for each view, because the previous one was cancelled in onDestroyView
        // and a cancelled scope cannot start new work.
        val scope = MainScope()
        imageScope = scope
        getViewModel().setImageLoadScope(scope)
        getViewModel().setOnActivityOperationListener(this)
        initLottieAnimation(view)
        setupControlBox(view)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the rows on every resume, so they reflect any change made while another
        // activity was in front.
        updateControlBox()
        lottieAnimationView?.playAnimation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the tile spec is saved; onCreate hands it back to the view model to rebuild its
        // current button info.
        getViewModel().currentButtonInfo?.tileSpec?.let { outState.putString(KEY_TILE_SPEC, it) }
        cropUri?.let { outState.putString(KEY_CROP_URI, it.toString()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lottieAnimationView?.cancelAnimation()
        lottieAnimationView = null
        // Cancels work still running in the scope so it cannot reach views that no longer exist.
        imageScope?.cancel()
        imageScope = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to onDestroy rather than onDestroyView, so view model cleanup runs once per
        // fragment instance even if its view was recreated several times.
        getViewModel().cleanup()
    }

    override fun onImageSelectionRequested() {
        val intent = Intent(Intent.ACTION_PICK)
            .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // launch throws when no app handles ACTION_PICK; the request is only logged and the user
        // sees nothing.
        try {
            pickImageLauncher.launch(intent)
        } catch (e: Exception) {
            Log.e(TAG, "No image picker", e)
        }
    }

    /**
     * Offers a crop when a crop app is present; otherwise the picked image is applied as it is.
     */
    override fun onEditConfirmationRequested(uri: Uri) {
        // Decodes the picked image once, up front; the same bitmap goes to whichever button the
        // user presses.
        val bitmap = ImageDecodeUtils.decodeBitmapFromUri(requireContext(), uri)
        if (bitmap == null) {
            Log.e(TAG, "Cannot decode $uri")
            return
        }
        val cropIntent = Intent(ACTION_CROP).setDataAndType(uri, "image/*")
        // With no activity resolving the crop action, the dialog is skipped and the decoded image
        // is applied at once.
        if (cropIntent.resolveActivity(requireContext().packageManager) == null) {
            getViewModel().applyImageWithoutCrop(bitmap)
            return
        }
        // Dismissing with back or an outside touch presses neither button, so nothing is applied.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.qs_image_custom_crop_message)
            .setPositiveButton(R.string.qs_image_custom_crop) { _, _ -> getViewModel().requestCropWithBitmap(bitmap) }
            .setNegativeButton(R.string.apply) { _, _ -> getViewModel().applyImageWithoutCrop(bitmap) }
            .show()
    }

    override fun onCropRequested(uri: Uri) {
        // Kept before launch so the result callback can fall back to it and onSaveInstanceState
        // can store it.
        cropUri = uri
        // The same uri is both the input and EXTRA_OUTPUT, so the crop app writes over the source;
        // the grant flags give it read and write access to that uri.
        val intent = Intent(ACTION_CROP)
            .setDataAndType(uri, "image/*")
            .putExtra("crop", "true")
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // As with the pick, a missing crop app is only logged, and cropUri stays set.
        try {
            cropImageLauncher.launch(intent)
        } catch (e: Exception) {
            Log.e(TAG, "No crop app", e)
        }
    }
}
