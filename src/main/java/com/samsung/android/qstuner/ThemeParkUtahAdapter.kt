/*
 * Lists quick-settings overlay themes read from a theme content provider, and applies, unapplies
 * or deletes them through provider calls keyed by each item's uid. loadContents runs the query on
 * an IO coroutine, then on the main thread swaps in the new list, works out the single applied
 * overlay and refreshes the rows. appliedOverlay is shared state: applyOverlayItem sets it and
 * clears the previous holder's flag, while unapplyOverlayItem nulls it. The isChecked flags of the
 * recommendation entries track which "QS_" overlays are installed, and resetOverlay waits on the
 * latest load before it acts.
 */
package com.samsung.android.qstuner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeParkUtahAdapter(activity: Activity) : ThemeParkAdapter(activity) {
    /**
     * Holds only the most recent load coroutine, so resetOverlay can join it; an earlier job is
     * dropped when a new load starts.
     */
    private var loadJob: Job? = null

    override fun Item.getTitle(): String = packageName

    /**
     * Clears every recommendation check first, so that updateAppliedOverlay re-marks only overlays
     * still installed. A null cursor yields an empty list.
     */
    private fun getThemeParkItem(): ArrayList<Item> {
        val list: ArrayList<Item> = arrayListOf()
        themeParkRecommendPreload.recommendInfoList.forEach {
            it.isChecked = false
        }

        activity.contentResolver.query(
            Uri.parse("content://" + ThemeProviderHelper.AUTHORITY + "/" + ThemeProviderHelper.OVERLAY_QUICKSTAR),
            null, null, null, null)?.apply {
            var titleIndex = getColumnIndexOrThrow(ThemeProviderHelper.TITLE)
            var uidIndex = getColumnIndexOrThrow(ThemeProviderHelper.UID)
            val appliedIndex = getColumnIndexOrThrow(ThemeProviderHelper.APPLIED)
            // Picks the dark preview column when the night_mode resource is true.
            var previewIndex = if (activity.resources.getBoolean(R.bool.night_mode)) {
                getColumnIndexOrThrow(ThemeProviderHelper.PREVIEW_DARK)
            } else {
                getColumnIndexOrThrow(ThemeProviderHelper.PREVIEW)
            }
            while (moveToNext()) {
                // Any nonzero applied value counts as applied, and a null preview string gives a
                // null Uri.
                list.add(Item(getString(titleIndex), getInt(appliedIndex) != 0, getString(uidIndex),
                    getString(previewIndex)?.let { preview ->
                        Uri.parse(preview)
                    }
                ))
            }
            close()
        }
        return ArrayList<Item>(list)
    }

    override fun loadContents() {
        changeSelectionMode(false)
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val itemList: ArrayList<Item> = getThemeParkItem()
            withContext(Dispatchers.Main) {
                installedComponentList = itemList
                // Cleared so an item from the previous list is not kept as applied;
                // updateAppliedOverlay then picks one from the new list.
                appliedOverlay = null
                updateAppliedOverlay(installedComponentList)
                notifyDataSetChanged()
            }
        }
    }

    // Keeps only one applied overlay and marks installed "QS_" overlays as checked recommendations
    fun updateAppliedOverlay(itemList: ArrayList<Item>) {
        // Example: the list is [A applied, QS_x, B applied], and QS_x matches the pending
        // recommendation. A becomes appliedOverlay, and applying QS_x clears A's flag and sets
        // withQstar. B then loses its flag, so only QS_x stays marked.
        var withQstar = false
        itemList.forEach {
            if (it.applied) {
                if (withQstar) {
                    it.applied = false
                } else {
                    appliedOverlay = it
                }
            }
            if (it.packageName.startsWith("QS_")) {
                themeParkRecommendPreload.recommendInfoList.forEach { info ->
                    if (info.title.equals(it.packageName)) {
                        info.isChecked = true
                        // The preference holds a recommendation title waiting to be applied. It is
                        // reset to the default first, so the pending apply happens only once.
                        if (info.title.equals(themeParkSettingsManager.readPrefRecommendCheck())) {
                            themeParkSettingsManager.writePrefRecommendCheck(
                                themeParkSettingsManager.PREF_VALUE_THEME_PARK_STRING_DEFAULT
                            )
                            applyOverlayItem(it)
                            withQstar = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts as a toggle: tapping the overlay whose uid matches the applied one unapplies it, and
     * any other tap applies the tapped item. The refresh is posted to the UI thread.
     */
    override fun applyOverlay(item: Item) {
        appliedOverlay?.let {
            if (appliedOverlay?.uid == item.uid) {
                unapplyOverlayItem(item)
            } else {
                applyOverlayItem(item)
            }
        } ?: applyOverlayItem(item)
        activity.runOnUiThread {
            notifyDataSetChanged()
        }
    }

    override fun resetOverlay() {
        // Waits for a load started just before, so its list is the one reset.
        CoroutineScope(Dispatchers.Main).launch { loadJob?.join(); resetLoadedOverlay() }
    }

    /**
     * Unapplies only the list item whose uid matches appliedOverlay and whose flag is set. Because
     * unapplying nulls appliedOverlay, later items are skipped.
     */
    private fun resetLoadedOverlay() {
        installedComponentList.forEach {
            appliedOverlay?.let { overlay ->
                if (overlay.uid == it.uid) {
                    if (it.applied) {
                        unapplyOverlayItem(it)
                    }
                }
            }
        }
        activity.runOnUiThread {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == viewTypeCreateView) {
            ThemeParkCreateHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.qstar_themepark_settings_item_list_create, parent, false)
            )
        } else {
            ThemeParkUtahViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.qstar_themepark_settings_item_list_view, parent, false)
            )
        }

    override fun deleteSelectedItems() {
        var list: ArrayList<Item> = arrayListOf<Item>()
        // Position 0 of selectedItem is the create row, so position i maps to list index i - 1.
        // For example, a size of 4 checks items 0 to 2. Unselected items form the new list, and
        // selected ones are unapplied, if applied, before they are deleted.
        for (i in 1 until selectedItem!!.size) {
            if (selectedItem!![i]) {
                if(installedComponentList[i - 1].applied) {
                    unapplyOverlayItem(installedComponentList[i - 1])
                }
                deleteOverlayItem(installedComponentList[i - 1])
            } else {
                list.add(installedComponentList[i - 1])
            }
        }
        installedComponentList = list
        changeSelectionMode(false)
        notifyDataSetChanged()
    }

    /**
     * The local state changes only after the provider call returns. An IllegalArgumentException
     * shows a toast and leaves every flag and appliedOverlay unchanged.
     */
    private fun applyOverlayItem(item: Item) {
        try {
            activity.contentResolver.call(
                Uri.parse("content://" + ThemeProviderHelper.AUTHORITY),
                ThemeProviderHelper.METHOD_APPLY,
                item.uid,
                null
            )
            item.applied = true
            appliedOverlay?.let {
                // The identity check keeps a reapplied item from clearing its own flag.
                if (it !== item) it.applied = false
            }
            appliedOverlay = item
        } catch (e: IllegalArgumentException) {
            showErrorToast()
            e.printStackTrace()
        }
    }

    private fun unapplyOverlayItem(item: Item) {
        try {
            activity.contentResolver.call(
                Uri.parse("content://" + ThemeProviderHelper.AUTHORITY),
                ThemeProviderHelper.METHOD_UNAPPLY,
                item.uid,
                null
            )
            item.applied = false
            // Clears appliedOverlay whatever item was passed, which resetLoadedOverlay's loop
            // relies on.
            appliedOverlay = null
        } catch (e: IllegalArgumentException) {
            showErrorToast()
            e.printStackTrace()
        }
    }

    private fun deleteOverlayItem(item: Item) {
        try {
            activity.contentResolver.call(
                Uri.parse("content://" + ThemeProviderHelper.AUTHORITY),
                ThemeProviderHelper.METHOD_DELETE,
                item.uid,
                null
            )
            // Unchecks the recommendation matching a deleted "QS_" overlay, so it shows as not
            // installed.
            if (item.getTitle().startsWith("QS_")) {
                themeParkRecommendPreload.recommendInfoList.forEach {
                    if (it.title.equals(item.getTitle()) && it.isChecked) {
                        it.isChecked = false
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            showErrorToast()
            e.printStackTrace()
        }
    }

    inner class ThemeParkUtahViewHolder(itemView: View) : ThemeParkViewHolder(itemView) {
        override fun setPreview(item: Item, imageView: ImageView) {
            // Decodes the preview at its original size with memory and disk caching both off, and
            // passes the bitmap to the adapter's setPreview.
            Glide.with(itemView.context).asBitmap()
                .load(item.preview)
                .apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .into(object : CustomTarget<Bitmap>(
                    Target.SIZE_ORIGINAL,
                    Target.SIZE_ORIGINAL
                ) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        this@ThemeParkUtahAdapter.setPreview(resource, imageView)
                    }

                    // Nothing is held beyond the handed-off bitmap, so there is nothing to
                    // release.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }
}
