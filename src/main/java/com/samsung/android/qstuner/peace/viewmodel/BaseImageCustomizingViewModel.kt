/*
 * Lets the user put a custom image on a button or tile, or remove it, and keeps the on-disk image
 * files in step with the button's fields. A click records the button and its current image path,
 * then either opens a change/delete dialog or asks the activity listener to pick an image. A
 * picked URI goes back to the listener for confirmation, and a bitmap can be written to a temp
 * file and sent out for cropping. The final bitmap is saved into the app's customImages folder,
 * its URI and path are written onto currentButtonInfo, the subclass and row listeners are told,
 * and the previous image file is deleted. The bitmap methods do nothing until setImageLoadScope
 * has been called with an active scope, or after cleanup.
 */
package com.samsung.android.qstuner.peace.viewmodel

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.data.ButtonInfo
import com.samsung.android.qstuner.peace.manager.ImageCustomizingManager
import com.samsung.android.qstuner.utils.ImageCropUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 이미지 커스터마이징 ViewModel 기본 클래스
 *
 * 이 클래스는 다음과 같은 공통 로직을 포함합니다:
 * - 이미지 선택 및 크롭 처리
 * - 임시 파일 관리
 * - 버튼 이미지 변경 리스너
 * - Activity 작업 요청 리스너
 */
abstract class BaseImageCustomizingViewModel(
    protected val context: Context,
) {
    companion object {
        private const val TAG = "[QuickStar]BaseImageCustomizingViewModel"
    }

    /**
     * Row listeners receive the edited button after a save or a restore to default, through
     * notifyButtonImageChanged.
     */
    interface OnButtonImageChangedListener {
        fun onButtonImageChanged(buttonInfo: ButtonInfo)
    }

    /**
     * Requests to the host: image selection from a click without a custom image or from the
     * dialog's change button, a crop from requestCropWithBitmap, and edit confirmation from
     * onImageSelected.
     */
    interface OnActivityOperationListener {
        fun onImageSelectionRequested()
        fun onCropRequested(uri: Uri)
        fun onEditConfirmationRequested(uri: Uri)
    }

    /**
     * 현재 선택된 이미지 URI
     */
    var currentImageUri: Uri? = null
        private set

    /**
     * 현재 편집 중인 버튼/타일 정보
     */
    var currentButtonInfo: ButtonInfo? = null
        private set

    /**
     * Holds the custom image path the button had when it was clicked, or null if it had none. It
     * is deleted after a new image is saved, so replacing an image does not leave the old file
     * behind.
     */
    protected var tempImageResourcePath: String? = null
    /**
     * addOnButtonImageChangedListener keeps nulls and duplicates out of this list.
     */
    protected val rowListeners = mutableListOf<OnButtonImageChangedListener>()
    protected var activityListener: OnActivityOperationListener? = null
    /**
     * While this is null or inactive, requestCropWithBitmap, onCropResult and
     * applyImageWithoutCrop return at once.
     */
    private var imageLoadScope: CoroutineScope? = null

    fun setImageLoadScope(scope: CoroutineScope) {
        this.imageLoadScope = scope
    }

    fun addOnButtonImageChangedListener(listener: OnButtonImageChangedListener?) {
        if (listener != null && !rowListeners.contains(listener)) {
            rowListeners.add(listener)
        }
    }

    fun removeOnButtonImageChangedListener(listener: OnButtonImageChangedListener?) {
        listener?.let { rowListeners.remove(it) }
    }

    fun setOnActivityOperationListener(activityListener: OnActivityOperationListener?) {
        this.activityListener = activityListener
    }

    /**
     * tileSpec으로 찾은 버튼을 currentButtonInfo로 복원합니다.
     * 버튼을 찾지 못하면 currentButtonInfo는 그대로 둡니다.
     *
     * @param tileSpec 원래 선택되었던 버튼의 tileSpec
     */
    fun restoreCurrentButtonInfoForCropResult(tileSpec: String) {
        // The lookup is the subclass's; a null result keeps the current button rather than
        // clearing it.
        val originalButtonInfo = findButtonByTileSpec(tileSpec)
        if (originalButtonInfo != null) {
            currentButtonInfo = originalButtonInfo
        }
    }

    /**
     * 버튼 클릭 처리 - 각 하위 클래스에서 구현
     */
    abstract fun onButtonClicked(buttonInfo: ButtonInfo)

    /**
     * 버튼 정보 업데이트 로직 - 각 하위 클래스에서 구현
     */
    abstract fun updateSingleButton(buttonInfo: ButtonInfo?)

    /**
     * 버튼 클릭 공통 처리: 커스텀 이미지가 있으면 변경/삭제 다이얼로그를, 없으면 이미지 선택을 요청합니다.
     */
    protected fun handleButtonClick(buttonInfo: ButtonInfo) {
        currentButtonInfo = buttonInfo
        tempImageResourcePath = buttonInfo.customImageResourcePath
        // A null or empty URI string counts as no custom image.
        if (!buttonInfo.customImageUriInfo.isNullOrEmpty()) {
            showImageActionDialog()
        } else {
            activityListener?.onImageSelectionRequested()
        }
    }

    /**
     * 이미지 선택 처리
     */
    fun onImageSelected(imageUri: Uri) {
        currentImageUri = imageUri
        // The URI is kept so later steps can read it, and the listener decides what happens next.
        activityListener?.onEditConfirmationRequested(imageUri)
    }

    /**
     * 크롭 작업 요청
     */
    fun requestCropWithBitmap(bitmap: Bitmap) {
        // A recycled bitmap is dropped before any file is created.
        if (bitmap.isRecycled) return

        val scope = imageLoadScope ?: return
        if (!scope.isActive) return

        scope.launch {
            try {
                // The file work runs on the IO dispatcher. If no URI comes back, the temp file is
                // deleted so no unused file is left.
                val tempUri = withContext(Dispatchers.IO) {
                    val tempImageFile = ImageCropUtils.getTempFile(context)
                    val uri = ImageCropUtils.getURIFromTempImageFile(context, tempImageFile, bitmap)

                    if (uri == null) {
                        tempImageFile.delete()
                    }
                    uri
                }

                if (scope.isActive && tempUri != null) {
                    // The listener call is made on Main because it goes back to the host's UI.
                    withContext(Dispatchers.Main) {
                        currentImageUri = tempUri
                        activityListener?.onCropRequested(tempUri)
                    }
                } else {
                    Log.e(TAG, "Failed to create temp URI for crop")
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error creating temp URI for crop", e)
            }
        }
    }

    /**
     * 크롭 결과 처리
     */
    fun onCropResult(bitmap: Bitmap?) {
        // A save needs a target button, so without currentButtonInfo the bitmap is ignored.
        if (bitmap == null || bitmap.isRecycled || currentButtonInfo == null) return

        val scope = imageLoadScope ?: return
        if (!scope.isActive) return

        scope.launch {
            try {
                val saveResult = withContext(Dispatchers.IO) {
                    // Images go under filesDir/customImages, and the folder is created on first
                    // use.
                    val customImageFolder = File(context.filesDir, "customImages")
                    if (!customImageFolder.exists()) {
                        customImageFolder.mkdirs()
                    }

                    val dataFile = ImageCropUtils.getDataFile(context, customImageFolder)
                    val uri = ImageCropUtils.getURIFromTempImageFile(context, dataFile, bitmap)
                    // A failed write or a cancelled scope would otherwise leave an unused data file behind.
                    if (uri == null || !isActive) {
                        dataFile.delete()
                    }
                    Pair(dataFile, uri)
                }

                // Only a written file with a live scope updates the button.
                if (scope.isActive && saveResult.second != null) {
                    withContext(Dispatchers.Main) {
                        currentImageUri = saveResult.second
                        currentButtonInfo?.apply {
                            // The stored URI comes from ImageCustomizingManager.toStableImageUri
                            // on the file, not from the URI returned by the write. The absolute
                            // path is kept so the file can be deleted later.
                            customImageUriInfo = ImageCustomizingManager.toStableImageUri(saveResult.first).toString()
                            customImageResourcePath = saveResult.first.absolutePath
                        }

                        // The order matters: the subclass updates its data first, then the
                        // listeners are told, then the old file is deleted. For example, if the
                        // button had customImages/a.png and b.png is saved, the fields point to
                        // b.png and a.png is removed.
                        updateSingleButton(currentButtonInfo)
                        currentButtonInfo?.let { notifyButtonImageChanged(it) }
                        deleteTempImageFile(tempImageResourcePath)
                    }
                } else {
                    // On failure the new data file is deleted, which may already have happened
                    // inside the IO block.
                    deleteTempImageFile(saveResult.first.absolutePath)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error processing crop result", e)
            }
        }
    }

    /**
     * 이미지 처리
     */
    fun applyImageWithoutCrop(bitmap: Bitmap) {
        // Uses the same save steps as onCropResult for an image that skips cropping, but has no
        // cleanup branch when the save fails.
        if (bitmap.isRecycled || currentButtonInfo == null) return

        val scope = imageLoadScope ?: return
        if (!scope.isActive) return

        scope.launch {
            try {
                val saveResult = withContext(Dispatchers.IO) {
                    val customImageFolder = File(context.filesDir, "customImages")
                    if (!customImageFolder.exists()) {
                        customImageFolder.mkdirs()
                    }
                    val dataFile = ImageCropUtils.getDataFile(context, customImageFolder)
                    val uri = ImageCropUtils.getURIFromTempImageFile(context, dataFile, bitmap)
                    if (uri == null || !isActive) {
                        dataFile.delete()
                    }
                    Pair(dataFile, uri)
                }

                if (scope.isActive && saveResult.second != null) {
                    withContext(Dispatchers.Main) {
                        currentImageUri = saveResult.second
                        currentButtonInfo?.apply {
                            customImageUriInfo = ImageCustomizingManager.toStableImageUri(saveResult.first).toString()
                            customImageResourcePath = saveResult.first.absolutePath
                        }

                        updateSingleButton(currentButtonInfo)
                        currentButtonInfo?.let { notifyButtonImageChanged(it) }
                        deleteTempImageFile(tempImageResourcePath)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error saving image", e)
            }
        }
    }

    /**
     * 기본 아이콘으로 복원
     */
    protected fun restoreToDefaultIcon() {
        if (currentButtonInfo == null) {
            Log.e(TAG, "restoreToDefaultIcon: currentButtonInfo is null")
            return
        }

        try {
            // The file is deleted before the fields are cleared, because the path is read from the
            // button itself.
            deleteTempImageFile(currentButtonInfo?.customImageResourcePath)
            currentButtonInfo?.apply {
                customImageUriInfo = null
                customImageResourcePath = null
            }
            // Clearing both fields returns the button to its default icon, and the subclass and
            // listeners then see the cleared state.
            updateSingleButton(currentButtonInfo)
            currentButtonInfo?.let { notifyButtonImageChanged(it) }
        } catch (e: Exception) {
            Log.e(TAG, "Error restoring to default icon", e)
        }
    }

    /**
     * 이미지 변경 다이얼로그 표시
     */
    protected fun showImageActionDialog() {
        if (currentButtonInfo == null) {
            Log.e(TAG, "showImageActionDialog: currentButtonInfo is null")
            return
        }

        try {
            // The change button requests a new image and the delete button restores the default.
            // Cancel closes the dialog with no action, while currentButtonInfo and
            // tempImageResourcePath stay set.
            val dialog = AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.qs_image_custom_dialog_message))
                .setNegativeButton(context.getString(R.string.change_text)) { _, _ ->
                    activityListener?.onImageSelectionRequested()
                }
                .setPositiveButton(context.getString(R.string.delete_text)) { _, _ ->
                    restoreToDefaultIcon()
                }
                .setNeutralButton(context.getString(R.string.cancel_text), null)
                .setCancelable(true)
                .create()
            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error showing image action dialog", e)
        }
    }

    /**
     * 리소스 정리
     */
    fun cleanup() {
        // After cleanup the bitmap methods return early because the scope is null, and no listener
        // gets further calls.
        activityListener = null
        // ImageCropUtils is initialised with the context before its cache is cleared.
        ImageCropUtils.init(context)
        ImageCropUtils.clearCache()
        rowListeners.clear()
        imageLoadScope = null
    }

    /**
     * 임시 이미지 파일 삭제
     */
    protected fun deleteTempImageFile(imagePath: String?) {
        // A null path does nothing, and the result of delete is ignored.
        imagePath?.let {
            File(it).delete()
        }
    }

    /**
     * 버튼 이미지 변경 리스너에 변경을 알림
     */
    fun notifyButtonImageChanged(buttonInfo: ButtonInfo) {
        // Listeners are called in the order they were added, on the caller's thread.
        rowListeners.forEach { listener ->
            listener.onButtonImageChanged(buttonInfo)
        }
    }

    /**
     * tileSpec으로 버튼 찾기 - 각 하위 클래스에서 구현
     *
     * @param tileSpec 찾을 버튼의 tileSpec
     * @return 찾은 버튼 정보 또는 null
     */
    protected abstract fun findButtonByTileSpec(tileSpec: String): ButtonInfo?

    /**
     * 버튼 목록에서 tileSpec으로 버튼 찾기
     */
    protected fun findButtonByTileSpec(buttonList: List<ButtonInfo>, tileSpec: String?): ButtonInfo? {
        // A null tileSpec gives null, and otherwise the first button in list order with an equal
        // tileSpec is returned.
        if (tileSpec == null) return null
        return buttonList.find { it.tileSpec == tileSpec }
    }
}
