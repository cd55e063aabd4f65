/*
 * Keeps the bar tile list held by ImageCustomizingManager in step with new button lists and
 * single-button edits. Every read and write goes through the manager's shared list, so this view
 * model keeps no copy of its own. updateBarTileList saves a whole new list but carries each stored
 * tile's custom image fields over to the incoming button with the same tileSpec.
 * updateSingleButton replaces one entry or appends it, and clicks are passed to the base class's
 * handleButtonClick.
 */
package com.samsung.android.qstuner.peace.viewmodel

import android.content.Context
import android.util.Log

import com.samsung.android.qstuner.data.ButtonInfo
import com.samsung.android.qstuner.peace.manager.ImageCustomizingManager

class BarTileViewModel(context: Context) : BaseImageCustomizingViewModel(context) {

    companion object {
        private const val TAG = "[QuickStar]BarTileViewModel"
    }

    private val manager: ImageCustomizingManager = ImageCustomizingManager.getInstance(context)

    override fun findButtonByTileSpec(tileSpec: String): ButtonInfo? {
        // Reads the manager's current list on each call and returns the first tile with an equal
        // tileSpec, or null when none matches.
        return manager.getBarTileList().find { it.tileSpec == tileSpec }
    }

    override fun onButtonClicked(buttonInfo: ButtonInfo) {
        handleButtonClick(buttonInfo)
    }

    fun updateBarTileList(newButtons: List<ButtonInfo>?): List<ButtonInfo> {
        // On null or empty input the stored list is not written, so it keeps its old contents.
        if (newButtons.isNullOrEmpty()) {
            Log.w(TAG, "updateBarTileList: newButtons is null or empty")
            return emptyList()
        }

        val currentBarTileList = manager.getBarTileList()
        // The incoming ButtonInfo objects are changed in place and returned as the same instances,
        // so the caller's list sees the copied image fields too. Buttons with a null tileSpec pass
        // through unchanged.
        val updatedList = newButtons.map { newButton ->
            newButton.tileSpec?.let { tileSpec ->
                val existingButton = super.findButtonByTileSpec(currentBarTileList, tileSpec)
                // Example: if the incoming "wifi" has no image and the stored "wifi" has a custom
                // URI, the incoming one gets the stored URI and resource path. The path is copied
                // even when it is null.
                if (existingButton?.customImageUriInfo != null) {
                    // Preserve custom image information
                    newButton.customImageUriInfo = existingButton.customImageUriInfo
                    newButton.customImageResourcePath = existingButton.customImageResourcePath
                }
            }
            newButton
        }

        manager.updateBarTileList(updatedList)
        Log.d(TAG, "BarTile list updated: ${newButtons.size} items")
        return updatedList
    }

    override fun updateSingleButton(button: ButtonInfo?) {
        if (button?.tileSpec == null) {
            Log.w(TAG, "updateSingleButton: invalid button")
            return
        }

        try {
            val currentBarTileList = manager.getBarTileList().toMutableList()

            Log.d(TAG, "currentBarTileList : ${currentBarTileList}")

            // Replaces the first entry with a matching tileSpec; a tileSpec not found is appended
            // at the end.
            val index =
                currentBarTileList.indexOfFirst { it.tileSpec == button.tileSpec }
            if (index >= 0) {
                currentBarTileList[index] = button
            } else {
                // If not found, add as new item
                currentBarTileList.add(button)
            }
            manager.updateBarTileList(currentBarTileList)
            Log.d(TAG, "Single BarTile button updated: $button")
        } catch (e: Exception) {
            Log.e(TAG, "Error updating single BarTile button", e)
        }
    }
}
