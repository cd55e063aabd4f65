/*
 * Does the same job as the bar tile model, but for the quick tile list in ImageCustomizingManager,
 * and also returns the system UI tile specs string. Reads always go to the manager, so each lookup
 * sees the last saved list. updateQuickTileList only keeps stored custom images for buttons that
 * have text, and it also restores the stored label. updateSingleButton only replaces a tile that
 * is already in the list and never adds one.
 */
package com.samsung.android.qstuner.peace.viewmodel

import android.content.Context
import android.util.Log

import com.samsung.android.qstuner.data.ButtonInfo
import com.samsung.android.qstuner.peace.manager.ImageCustomizingManager

class QuickTileViewModel(context: Context) : BaseImageCustomizingViewModel(context) {

    companion object {
        private const val TAG = "[QuickStar]QuickTileViewModel"
    }

    private val manager: ImageCustomizingManager = ImageCustomizingManager.getInstance(context)

    override fun findButtonByTileSpec(tileSpec: String): ButtonInfo? {
        // Goes through getQuickTileList, so it searches the manager's list as it is at the time of
        // the call.
        return getQuickTileList().find { it.tileSpec == tileSpec }
    }

    override fun onButtonClicked(buttonInfo: ButtonInfo) {
        handleButtonClick(buttonInfo)
    }

    /**
     * Get saved QuickTile list
     */
    fun getQuickTileList(): List<ButtonInfo> {
        return manager.getQuickTileList()
    }

    /**
     * Get system UI tile specs list
     */
    fun getSystemUITileSpecsList(): String? {
        // Returns the manager's value unchanged, including null.
        return manager.getSystemUITileSpecsList()
    }

    /**
     * Update QuickTile list while preserving custom image information
     */
    fun updateQuickTileList(newButtons: List<ButtonInfo>?): List<ButtonInfo> {
        if (newButtons.isNullOrEmpty()) {
            Log.w(TAG, "updateQuickTileList: newButtons is null or empty")
            return emptyList()
        }

        val currentButtonList = manager.getQuickTileList()
        val updatedList = newButtons.map { newButton ->
            if (newButton.text != null) {
                val existingButton = super.findButtonByTileSpec(currentButtonList , newButton.tileSpec)
                // When the stored tile has a custom URI, its text replaces the incoming text along
                // with the image fields. Example: incoming "Wi-Fi" over a stored customized "My
                // WiFi" ends up as "My WiFi".
                if (existingButton?.customImageUriInfo != null) {
                    // Preserve custom image information

                    newButton.text = existingButton.text
                    newButton.customImageUriInfo = existingButton.customImageUriInfo
                    newButton.customImageResourcePath = existingButton.customImageResourcePath
                }
            }
            newButton
        }

        // The mutated input objects are what get saved and returned.
        manager.updateQuickTileList(updatedList)
        Log.d(TAG, "QuickTile list updated: ${updatedList.size} items")
        return updatedList
    }

    /**
     * Update single QuickTile button
     */
    override fun updateSingleButton(button: ButtonInfo?) {
        if (button?.tileSpec == null) {
            Log.w(TAG, "updateSingleButton: invalid button")
            return
        }

        try {
            val currentButtonList = manager.getQuickTileList().toMutableList()
            val existingIndex = currentButtonList.indexOfFirst { it.tileSpec == button.tileSpec }

            // If the tileSpec is not in the list, the button is dropped, yet the unchanged list is
            // still written back.
            if (existingIndex >= 0) {
                currentButtonList[existingIndex] = button
            }

            manager.updateQuickTileList(currentButtonList)
            Log.d(TAG, "Single QuickTile button updated: ${button.text}")
        } catch (e: Exception) {
            Log.e(TAG, "Error updating single QuickTile button", e)
        }
    }


}
