/*
 * Shows installed quick-panel theme overlays in a RecyclerView and applies, resets or deletes them
 * through the IThemeManager service. Position 0 is always a create tile that opens the theme
 * designer, so each installed Item sits at adapter position index + 1, and selectedItem is indexed
 * by adapter position. Every operation opens a fresh ThemeParkWrapper, does its work in
 * onConnected, disconnects and asks the RecyclerView to redraw. Reset and apply move their service
 * calls onto a worker thread and return to the UI thread for the redraw. installedComponentList
 * and appliedOverlay are the shared state that all of these read and change.
 */
package com.samsung.android.qstuner

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.DeadObjectException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.qstuner.rio.controller.themepark.ThemeParkSettingsManager
import com.samsung.android.qstuner.utils.QStarProgressDialog
import com.samsung.android.qstuner.utils.Rune
import com.samsung.android.thememanager.IThemeManager
import java.io.File
import java.util.jar.JarFile

/**
 * Directory read directly for overlay APKs when Rune.isSupportedThemeParkWithoutPM is true, both
 * for update times and for preview thumbnails.
 */
private const val THEME_PACKAGE_PATH = "/data/overlays/main_packages/"

open class ThemeParkAdapter(val activity: Activity) : ContentListBaseAdapter() {

    companion object {
        const val TAG = "ThemeParkAdapter"
        const val THEME_CATEGORY = "com.samsung.android.themedesigner.quickpanel"
        const val THEME_TARGET_PACKAGE = "com.android.systemui"
        const val THEME_DESIGNER_PACKAGE_NAME = "com.samsung.android.themedesigner"
        const val THEME_DESIGNER_MARKET_URI =
            "samsungapps://ProductDetail/$THEME_DESIGNER_PACKAGE_NAME"
        const val THEME_DESIGNER_ACTION_NAME =
            "$THEME_DESIGNER_PACKAGE_NAME.CustomizeActivity.new"
        const val THEME_DESIGNER_KEY = "target_package_id"
        const val THEME_DESIGNER_VALUE = 0
    }

    /**
     * One installed overlay. applied mirrors the service's state and is flipped locally by the
     * apply and reset paths without a reload.
     */
    class Item(
        var packageName: String,
        var applied: Boolean,
        val uid: String = "",
        val preview: Uri? = null
    )

    /**
     * Rebuilt on each loadContents and sorted newest first; deleteSelectedItems replaces it with a
     * new list.
     */
    protected var installedComponentList = arrayListOf<Item>()
    /**
     * The item currently shown as applied. When the service reports several applied entries, the
     * last one in map order wins.
     */
    protected var appliedOverlay: Item? = null

    /**
     * View type of the create tile at position 0; every other position uses the default type from
     * super.
     */
    protected val viewTypeCreateView = 100

    /**
     * Built once with the adapter, shown while applyOverlay works and dismissed when it finishes.
     */
    private val progressDialog =
        QStarProgressDialog(
            activity,
            activity.getString(R.string.qs_interface_with_theme_park_progress_dialog_title),
            activity.getString(R.string.qs_interface_with_theme_park_progress_dialog_message)
        )

    protected val themeParkSettingsManager: ThemeParkSettingsManager =
        ThemeParkSettingsManager.getInstance(activity)

    protected val themeParkRecommendPreload: ThemeParkRecommendPreload =
        ThemeParkRecommendPreload.getInstance(activity)

    /**
     * Applies the entry most recently added to the list, taken when this is called rather than
     * when the service connects. It throws if the list is empty.
     */
    private fun applyRecommendOverlay() {
        val recommended = installedComponentList.last()
        val wrapper = ThemeParkWrapper(activity)
        wrapper.connect(object : ThemeParkWrapper.OnThemeManagerConnectedListener {
            override fun onConnected(themeManager: IThemeManager?) {
                themeManager!!.setOverlayStateExclusiveInCategory(
                    recommended.packageName
                )
                recommended.applied = true

                // Identity check: when the recommend item is already the applied one, its flag
                // stays true.
                appliedOverlay?.let {
                    if (it !== recommended) it.applied = false
                }
                appliedOverlay = recommended

                wrapper.disconnect(this)
                notifyDataSetChanged()
            }
        })
    }

    /**
     * File.lastModified gives 0 for a missing file, so such entries sort last. The PackageManager
     * branch throws NameNotFoundException instead.
     */
    private fun getLastUpdateTime(packageName: String): Long {
        return if (Rune.isSupportedThemeParkWithoutPM(activity)) {
            File(THEME_PACKAGE_PATH, "$packageName.apk").lastModified()
        } else {
            activity.packageManager.getPackageInfo(packageName, 0).lastUpdateTime
        }
    }

    /**
     * Rebuilds the item list from the service map, resets and then re-marks the recommend entries,
     * and sorts the result. It appends to the list, so callers clear it first, as loadContents
     * does.
     */
    private fun getThemeParkItem(overlaysForTarget: Map<String, String>?) {
        fun Iterable<ThemeParkRecommendInfo>.check(title: String?) {
            // Check recommend themepark added by QuickStar.
            forEach {
                if (it.title == title) {
                    it.checked = true

                    // The stored value matches only once, because it is reset to the default
                    // before applying, so later reloads do not re-apply the same recommend.
                    // applyRecommendOverlay takes the last list entry, which at this point is the
                    // item just added, because sorting happens only after the loop.
                    if (it.title == themeParkSettingsManager.readPrefRecommendCheck()) {
                        themeParkSettingsManager.writePrefRecommendCheck(themeParkSettingsManager.PREF_VALUE_THEME_PARK_STRING_DEFAULT)
                        applyRecommendOverlay()
                    }
                }
            }
        }

        (themeParkRecommendPreload.getRecommendInfoList()).forEach {
            // Clear every recommend flag first so that only recommends that are still installed
            // end up checked.
            it.checked = false
        }

        overlaysForTarget?.let {
            it.forEach {
                // The overlay value holds '#'-separated fields; the third one is the applied state.
                val checked = it.value.split("#")[2] == "true"
                // Example: a value with the fields "x#y#true" marks the item applied; a value with
                // fewer than three fields throws IndexOutOfBoundsException.
                val item = Item(it.key, checked)
                installedComponentList.add(item)

                if (item.applied) {
                    appliedOverlay = item
                }

                val title = item.getTitle()
                // Only titles containing "QS_" are compared against the recommend list.
                if (title.contains("QS_")) {
                    themeParkRecommendPreload.getRecommendInfoList().check(title)
                }
            }
        }

        println(TAG + themeParkRecommendPreload.getRecommendInfoList().map { "${it.title} : ${it.checked}" })

        // Sort descending by last update time.
        if (installedComponentList.size > 1) {
            // Negating the time sorts descending: times 5 and 9 become keys -5 and -9, so the item
            // updated at 9 comes first.
            installedComponentList.sortBy {
                -getLastUpdateTime(it.packageName)
            }
        }

        println(TAG + installedComponentList.map { it.packageName })
        println(TAG + installedComponentList.map { it.applied })
    }

    /**
     * Takes the fifth dot-separated segment, so "a.b.c.d.Sky" gives "Sky"; a name with fewer than
     * five segments throws IndexOutOfBoundsException. It is open so that subclasses can derive
     * titles differently.
     */
    open fun Item.getTitle(): String {
        return packageName.split(".")[4]
    }

    protected fun showErrorToast() {
        Toast.makeText(activity, R.string.toast_error_occurred, Toast.LENGTH_SHORT).show()
    }

    /**
     * Leaves selection mode before the reload, so rows are bound without selection marks while the
     * list is rebuilt.
     */
    override fun loadContents() {
        changeSelectionMode(false)

        val wrapper = ThemeParkWrapper(activity)
        wrapper.connect(object : ThemeParkWrapper.OnThemeManagerConnectedListener {
            override fun onConnected(themeManager: IThemeManager?) {
                // Cleared inside the callback, so the old list stays visible until the service
                // answers.
                installedComponentList.clear()
                appliedOverlay = null

                // The map is cast unchecked. Its keys are overlay package names and its values are
                // the '#'-separated state strings parsed in getThemeParkItem.
                val overlaysForTarget = themeManager!!.getOverlaysForTarget(
                    THEME_TARGET_PACKAGE,
                    THEME_CATEGORY
                ) as Map<String, String>
                getThemeParkItem(overlaysForTarget)

                wrapper.disconnect(this)
                notifyDataSetChanged()
            }
        })
    }

    open fun resetOverlay() {
        val wrapper = ThemeParkWrapper(activity)
        val themeParkAdapter = this
        wrapper.connect(object : ThemeParkWrapper.OnThemeManagerConnectedListener {
            override fun onConnected(themeManager: IThemeManager?) {
                val thread = Thread {
                    try {
                        run outer@{
                            installedComponentList.forEach {
                                // return@forEach skips entries that are not the applied one or are
                                // not flagged applied. return@outer stops after the first match,
                                // so at most one overlay is turned off, and nothing happens when
                                // appliedOverlay is null.
                                appliedOverlay?.let inner@{ applied ->
                                    if (applied.packageName != it.packageName) return@forEach
                                    if (!it.applied) return@forEach

                                    themeManager!!.setOverlayState(applied.packageName, false)
                                    it.applied = false
                                    appliedOverlay = null
                                    return@outer
                                }
                            }
                        }
                    } finally {
                        // The finally block disconnects and redraws on the UI thread even when the
                        // service call throws; the exception then reaches the handler below, which
                        // shows a toast.
                        wrapper.disconnect(this)
                        activity.runOnUiThread {
                            themeParkAdapter.notifyDataSetChanged()
                        }
                    }
                }

                thread.setUncaughtExceptionHandler { _, ex ->
                    ex.printStackTrace()
                    activity.runOnUiThread {
                        showErrorToast()
                    }
                }

                thread.start()
            }
        })
    }

    open fun applyOverlay(item: Item) {
        // The progress dialog is shown on the caller's thread before connecting; the finally block
        // below dismisses it.
        progressDialog.show()

        val wrapper = ThemeParkWrapper(activity)
        val themeParkAdapter = this
        wrapper.connect(object : ThemeParkWrapper.OnThemeManagerConnectedListener {
            override fun onConnected(themeManager: IThemeManager?) {
                val thread = Thread {
                    try {
                        // Fixed one-second pauses before and after the change keep the dialog up
                        // for at least two seconds.
                        Thread.sleep(1000)

                        run overlay@{
                            // Tapping the item that is already applied turns it off instead of
                            // applying it again.
                            appliedOverlay?.let {
                                if (it.packageName == item.packageName) {
                                    themeManager!!.setOverlayState(it.packageName, false)
                                    item.applied = false
                                    appliedOverlay = null
                                    return@overlay
                                }
                            }

                            // Applies the overlay exclusively in its category, then clears the
                            // flag on whichever item was applied before.
                            themeManager!!.setOverlayStateExclusiveInCategory(item.packageName)
                            item.applied = true
                            appliedOverlay?.let {
                                it.applied = false
                            }
                            appliedOverlay = item
                        }

                        Thread.sleep(1000)
                    } catch (e: DeadObjectException) {
                        // Rethrown so that, after finally has run, it reaches the
                        // uncaught-exception handler and the error toast is shown.
                        throw e
                    } finally {
                        wrapper.disconnect(this)
                        activity.runOnUiThread {
                            themeParkAdapter.notifyDataSetChanged()

                            if (!activity.isFinishing && !activity.isDestroyed) {
                                if (progressDialog.isShowing) progressDialog.dismiss()
                            }
                        }
                    }
                }

                thread.setUncaughtExceptionHandler { _, ex ->
                    ex.printStackTrace()
                    activity.runOnUiThread {
                        showErrorToast()
                    }
                }

                thread.start()
            }
        })
    }

    fun checkRecommendTheme(packageName: String) {
        // Stores the value that getThemeParkItem later compares against recommend titles; a match
        // makes the next reload apply that entry once.
        themeParkSettingsManager.writePrefRecommendCheck(packageName)
    }

    open fun deleteSelectedItems() {
        val wrapper = ThemeParkWrapper(activity)
        wrapper.connect(object : ThemeParkWrapper.OnThemeManagerConnectedListener {
            override fun onConnected(themeManager: IThemeManager?) {
                val stillInstalled = arrayListOf<Item>()
                // selectedItem is indexed by adapter position, so i starts at 1 to skip the create
                // tile and maps to list entry i - 1. This requires selection mode to have been
                // entered at least once.
                for (i in 1 until selectedItem!!.size) {
                    if (selectedItem!![i]) {
                        try {
                            themeManager!!.removeOverlayPackage(installedComponentList[i - 1].packageName)

                            val title = installedComponentList[i - 1].getTitle()
                            // Uncheck recommend themepark uninstalled by user.
                            if (title.contains("QS_")) {
                                themeParkRecommendPreload.getRecommendInfoList().forEach {
                                    if (it.title == title) {
                                        if (it.checked) {
                                            it.checked = false
                                        }
                                    }
                                }
                            }
                        } catch (e: DeadObjectException) {
                            // When the service is dead, the entry stays in the list and a toast is
                            // shown; other exceptions are not caught here.
                            stillInstalled.add(installedComponentList[i - 1])
                            showErrorToast()
                            e.printStackTrace()
                        }
                    } else {
                        stillInstalled.add(installedComponentList[i - 1])
                    }
                }
                // The new list holds only the unselected entries and the ones whose removal
                // failed, in their original order.
                installedComponentList = stillInstalled

                wrapper.disconnect(this)
                // Leaving selection mode also redraws; if the mode was already off, it returns
                // false and the next line does the redraw.
                changeSelectionMode(false)
                notifyDataSetChanged()
            }
        })
    }

    inner class ThemeParkCreateHolder(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!), Bindable {
        override fun bind(position: Int) {
            itemView.findViewById<Button>(R.id.theme_park_create_button)
                .setOnClickListener {
                    val intent = Intent()
                    // The designer is launched only if it is installed and Rune accepts its
                    // version code; otherwise its store page opens. getPackageInfo is reached only
                    // after the launch-intent check passes.
                    if (itemView.context.packageManager
                            .getLaunchIntentForPackage(THEME_DESIGNER_PACKAGE_NAME) != null
                        && Rune.supportThemeParkVersion(
                            itemView.context.packageManager.getPackageInfo(
                                THEME_DESIGNER_PACKAGE_NAME, 0
                            ).longVersionCode
                        )
                    ) {
                        intent.setPackage(THEME_DESIGNER_PACKAGE_NAME)
                        intent.action = THEME_DESIGNER_ACTION_NAME
                        intent.putExtra(THEME_DESIGNER_KEY, THEME_DESIGNER_VALUE)
                        intent.putExtra("require_v2", true)
                    } else {
                        intent.data = Uri.parse(THEME_DESIGNER_MARKET_URI)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                    }

                    try {
                        ContextCompat.startActivity(itemView.context, intent, null)
                    } catch (e: ActivityNotFoundException) {
                        showErrorToast()
                        e.printStackTrace()
                    }
                }
        }
    }

    open inner class ThemeParkViewHolder(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!), Bindable {
        override fun bind(position: Int) {
            // position - 1, because position 0 is the create tile.
            val item = installedComponentList[position - 1]

            val nightModeFlags = itemView.context.resources.configuration.uiMode
            itemView.transitionName = item.getTitle()
            itemView.findViewById<TextView>(R.id.theme_park_item_text).text =
                itemView.transitionName
            itemView.findViewById<ImageView>(R.id.theme_park_item_view).foreground =
                if (item.applied) itemView.context.getDrawable(R.drawable.theme_park_item_dim_overlay) else null
            itemView.findViewById<ImageView>(R.id.theme_park_item_mark).visibility =
                if (item.applied) View.VISIBLE else View.GONE
            itemView.findViewById<ImageView>(R.id.theme_park_item_mark).background =
                itemView.context.getDrawable(R.drawable.qstar_theme_park_item_mark_white)
            itemView.findViewById<ImageView>(R.id.theme_park_item_trash).visibility =
                if (selectionMode && selectedItem!![position]) View.VISIBLE else View.GONE
            itemView.findViewById<ImageView>(R.id.theme_park_item_trash).setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.qstar_theme_park_item_trash_color
                )
            )

            // Outside selection mode a tap applies or removes the overlay; inside it, the tap
            // toggles this row's selection.
            itemView.setOnClickListener {
                if (!selectionMode) applyOverlay(item) else {
                    selectedItem!![position] = !selectedItem!![position]
                    notifyItemChanged(position)
                }
            }

            itemView.setOnLongClickListener {
                // Returns whether the mode changed, so a long press while already selecting is not
                // consumed.
                changeSelectionMode(true, position)
            }

            val imageView = itemView.findViewById<ImageView>(R.id.theme_park_item_view)
            setPreview(item, imageView)
        }

        open fun setPreview(item: Item, imageView: ImageView) {
            val packageName = item.packageName
            // The thumbnail is chosen by the night_mode boolean resource.
            val previewImagePath = if (activity.resources.getBoolean(R.bool.night_mode)) {
                "preview/thumbnail_dark.jpg"
            } else {
                "preview/thumbnail.jpg"
            }

            val openInputStream = if (Rune.isSupportedThemeParkWithoutPM(activity)) {
                val apk = File(THEME_PACKAGE_PATH, "$packageName.apk")
                JarFile(apk.absolutePath).use { jarFile ->
                    val jarEntry = jarFile.getJarEntry("assets/$previewImagePath")
                    // The entry is read fully into memory so that the stream stays usable after
                    // use closes the JarFile.
                    jarFile.getInputStream(jarEntry).readBytes().inputStream()
                }
            } else {
                // Otherwise the asset is opened through the package's resources, which throws
                // NameNotFoundException if the package is not installed.
                activity.packageManager.getResourcesForApplication(packageName).assets
                    .open(previewImagePath)
            }
            setPreview(openInputStream, imageView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any failure in bind, such as a missing package or thumbnail, is printed and leaves the
        // row partly bound.
        try {
            (holder as Bindable).bind(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) viewTypeCreateView else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val row: View

        if (viewType == viewTypeCreateView) {
            // Inflate the create view layout
            row = LayoutInflater.from(parent.context)
                .inflate(R.layout.qstar_themepark_settings_item_list_create, parent, false)
            holder = ThemeParkCreateHolder(row)
        } else {
            // Inflate the show installed theme view layout
            row = LayoutInflater.from(parent.context)
                .inflate(R.layout.qstar_themepark_settings_item_list_view, parent, false)
            holder = ThemeParkViewHolder(row)
        }

        return holder
    }

    override fun getItemCount(): Int {
        // One extra row for the create tile.
        return installedComponentList.size + 1
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the stable id, so ids shift when items are deleted or re-sorted.
        return position.toLong()
    }

    fun getSelectedItemCount(): Int {
        // Counts the true flags; gives 0 when selection mode was never entered.
        return selectedItem?.asSequence()?.filter { it }?.count() ?: 0
    }
}
