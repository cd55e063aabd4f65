/*
 * Keeps the app's custom tile images as two lists, bar tiles and quick panel tiles, each exposed
 * as a StateFlow and mirrored in SharedPreferences. A single process-wide instance reloads both
 * lists from preferences when it is created. Each update replaces one list and writes it to its
 * own preference key. It then merges bar entries ahead of quick entries, rewrites their image URIs
 * to QsTunerImageProvider form, grants SystemUI read access, and publishes the merged JSON to a
 * Secure setting with a change notification. The master switch either republishes that merged list
 * or publishes an empty one, leaving the stored per-group lists untouched.
 */
package com.samsung.android.qstuner.peace.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.qstuner.data.ButtonInfo
import com.samsung.android.qstuner.utils.QsTunerImageProvider
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.jvm.Volatile

class ImageCustomizingManager private constructor(context: Context) {
    
    /**
     * Holds the application context so the singleton does not keep an Activity alive.
     */
    private val context: Context = context.applicationContext
    private val gson = Gson()

    /**
     * Each list is replaced as a whole, never changed in place through the flow, so collectors see
     * one new value per update.
     */
    private val _barTileInfoList = MutableStateFlow<List<ButtonInfo>>(emptyList())
    val barTileInfoList: StateFlow<List<ButtonInfo>> = _barTileInfoList.asStateFlow()
    private val _quickTileInfoList = MutableStateFlow<List<ButtonInfo>>(emptyList())
    val quickTileInfoList: StateFlow<List<ButtonInfo>> = _quickTileInfoList.asStateFlow()

    companion object {
        private const val TAG = "[QuickStar]ImageCustomizingManager"
        private const val DB_NAME_BUTTON_INFO_LIST = "quickstar_button_info_list"


        private const val INTENT_PACKAGE_SYSTEMUI = "com.android.systemui"
        private const val ACTION_REQUEST_TILE_SPECS_SYNC =
            "com.samsung.systemui.action.REQUEST_QUICK_PANEL_TILE_SPECS_SYNC"

        const val PREF_NAME = "qs_custom_image_tiles_pref"
        const val PREF_KEY_BAR_TILE = "qs_custom_image_bar"
        const val PREF_KEY_QUICK_TILE = "qs_custom_image_quick"
        const val PREF_KEY_MERGE_TILES = "qs_custom_image_merge"

        const val QUICK_PANEL_TILE_SPECS = "quick_panel_tile_specs"

        // Labels for the bar-style tiles shown above the quick panel.
        private val BAR_TILE_NAMES = arrayOf(
            "QuickTileBox",
            "MediaPlayer",
            "BrightBarWithTile",
            "VolumeBarWithTile"
        )

        // The TypeToken keeps the List<ButtonInfo> element type that erasure would drop, so Gson
        // builds ButtonInfo objects instead of maps.
        private val BUTTON_INFO_LIST_TYPE = object : TypeToken<List<ButtonInfo>>() {}.type

        @Volatile
        private var instance: ImageCustomizingManager? = null

        @JvmStatic
        fun getInstance(context: Context): ImageCustomizingManager {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from both creating one.
            return instance ?: synchronized(this) {
                instance ?: ImageCustomizingManager(context).also { instance = it }
            }
        }

        @JvmStatic
        fun toStableImageUri(file: File): Uri = QsTunerImageProvider.buildImageUri(file.name)
    }

    init {
        // Reads from SharedPreferences, not from the Secure setting, so it restores the lists this
        // app last wrote.
        loadAndSplitFromDB()
    }

    // Rewrites each image URI so that it points at QsTunerImageProvider by file name.
    private fun normalizeUrisForStableProvider(list: List<ButtonInfo>) {
        for (buttonInfo in list) {
            val resourcePath = buttonInfo.customImageResourcePath
            if (!resourcePath.isNullOrBlank()) {
                buttonInfo.customImageUriInfo = toStableImageUri(File(resourcePath)).toString()
                continue
            }

            val rawUri = buttonInfo.customImageUriInfo ?: continue
            val fileName = runCatching { Uri.parse(rawUri) }
                .getOrNull()
                ?.lastPathSegment
                ?.takeIf { it.isNotBlank() }
                ?: continue
            buttonInfo.customImageUriInfo = QsTunerImageProvider.buildImageUri(fileName).toString()
        }
    }

    private fun grantUriPermissionsToSystemUI(list: List<ButtonInfo>) {
        for (buttonInfo in list) {
            val uriStr = buttonInfo.customImageUriInfo
            if (!uriStr.isNullOrBlank()) {
                // Each grant has its own try block, so one bad URI does not stop the grants for
                // the entries after it.
                try {
                    val uri = Uri.parse(uriStr)
                    context.grantUriPermission(
                        INTENT_PACKAGE_SYSTEMUI,
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    Log.d(TAG, "Granted URI permission for tile: ${buttonInfo.tileSpec}")
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to grant URI permission: $uriStr", e)
                }
            }
        }
    }

    private fun isBarTileButton(buttonText: String?): Boolean {
        return buttonText != null && buttonText in BAR_TILE_NAMES
    }


    /**
     * Any exception, for example a SecurityException from writing the Secure setting, is logged
     * and swallowed, so callers get no error signal.
     */
    private fun saveCombinedListToDB() {
        try {
            val combinedList = mutableListOf<ButtonInfo>()
            combinedList.addAll(_barTileInfoList.value)
            combinedList.addAll(_quickTileInfoList.value)
            Log.d(TAG, "barTileInfoList : ${_barTileInfoList.value}")
            Log.d(TAG, "quickTileInfoList : ${_quickTileInfoList.value}")

            // Normalizing comes before granting so that the grants and the published JSON both use
            // the provider URIs. The per-group preferences were written before this step, so they
            // hold the URIs as the caller gave them.
            normalizeUrisForStableProvider(combinedList)
            grantUriPermissionsToSystemUI(combinedList)
            val jsonString = gson.toJson(combinedList)
            writeSwitchTilesPrefValue(jsonString)

            Settings.Secure.putString(
                context.contentResolver,
                DB_NAME_BUTTON_INFO_LIST,
                jsonString
            )
            
            // Observers of the Secure setting, such as SystemUI, are woken explicitly after the
            // write.
            context.contentResolver.notifyChange(
                Settings.Secure.getUriFor(DB_NAME_BUTTON_INFO_LIST),
                null
            )
            Log.d(
                TAG,
                "Combined list saved to DB: ${combinedList.size} items " +
                        "(BarTile: ${_barTileInfoList.value.size}, QuickTile: ${_quickTileInfoList.value.size})"
            )
        } catch (e: Exception) {
            Log.e(TAG, "Error saving combined list to DB", e)
        }
    }

    fun loadAndSplitFromDB() {
        val barTileStr = getSwitchBarTilesPrefValue()
        val quickTileStr = getSwitchQuickTilesPrefValue()
        // A missing or empty preference leaves that flow at its current value. Valid JSON that
        // parses to null, or unparsable JSON, resets it to an empty list.
        if (!barTileStr.isNullOrEmpty()) {
            try {
                val loadedList: List<ButtonInfo>? = gson.fromJson(barTileStr, BUTTON_INFO_LIST_TYPE)
                _barTileInfoList.value = loadedList ?: emptyList()
                Log.d(TAG, "Loaded bar list from DB: ${_barTileInfoList.value.size} items")
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing bar list from DB", e)
                _barTileInfoList.value = emptyList()
            }
        }
        if (!quickTileStr.isNullOrEmpty()) {
            try {
                val loadedList: List<ButtonInfo>? = gson.fromJson(quickTileStr, BUTTON_INFO_LIST_TYPE)
                _quickTileInfoList.value = loadedList ?: emptyList()
                Log.d(TAG, "Loaded quick list from DB: ${_quickTileInfoList.value.size} items")
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing quick list from DB", e)
                _quickTileInfoList.value = emptyList()
            }
        }
    }

    fun hasCustomBarTileImage(): Boolean {
        // Counts an entry if it has a non-blank URI or a non-blank resource path. An empty list
        // gives false.
        return getBarTileList().any { buttonInfoHasCustomImage(it) }
    }

    fun hasCustomQuickTileImage(): Boolean {
        return getQuickTileList().any { buttonInfoHasCustomImage(it) }
    }

    private fun buttonInfoHasCustomImage(buttonInfo: ButtonInfo): Boolean {
        return !buttonInfo.customImageUriInfo.isNullOrBlank() ||
                !buttonInfo.customImageResourcePath.isNullOrBlank()
    }

    fun requestSystemUITileSpecsSync() {
        try {
            val intent = Intent(ACTION_REQUEST_TILE_SPECS_SYNC).apply {
                // Setting the package makes the broadcast explicit, so only the SystemUI package
                // receives it.
                `package` = INTENT_PACKAGE_SYSTEMUI
            }
            context.sendBroadcast(intent)
            Log.d(TAG, "requestSystemUITileSpecsSync() sent")
        } catch (e: Exception) {
            Log.e(TAG, "requestSystemUITileSpecsSync() failed", e)
        }
    }

    @JvmName("getBarTileList")
    fun getBarTileList(): List<ButtonInfo> {
        return _barTileInfoList.value
    }

    @JvmName("getQuickTileList")
    fun getQuickTileList(): List<ButtonInfo> {
        return _quickTileInfoList.value
    }

    fun getSystemUITileSpecsList(): String? {
        // Returns the raw string exactly as stored, or null if the setting is absent.
        return Settings.Secure.getString(context.contentResolver, QUICK_PANEL_TILE_SPECS)
    }

    /**
     * Only empties the Secure setting. The flows and the preferences keep their lists, and no
     * change notification is sent, so a later save republishes the old entries.
     */
    fun clearAllButtonImageInfo() {
        try {
            Settings.Secure.putString(
                context.contentResolver,
                DB_NAME_BUTTON_INFO_LIST,
                ""
            )
            Log.d(TAG, "Cleared all button image info")
        } catch (e: Exception) {
            Log.e(TAG, "Error clearing button image info", e)
        }
    }


    fun updateBarTileList(barTileList: List<ButtonInfo>?) {
        // toList() copies the list so later changes to the caller's list do not reach the flow.
        // The ButtonInfo objects themselves are shared, not copied.
        val safeList = barTileList?.toList() ?: emptyList()
        // StateFlow emits nothing if the new list equals the current one under data-class
        // equality, but the preferences and the Secure setting are still rewritten.
        _barTileInfoList.value = safeList
        writeSwitchBarTilesPrefValue(safeList)
        saveCombinedListToDB()
    }

    fun updateQuickTileList(quickTileList: List<ButtonInfo>?) {
        val safeList = quickTileList?.toList() ?: emptyList()
        _quickTileInfoList.value = safeList
        writeSwitchQuickTilesPrefValue(safeList)
        saveCombinedListToDB()
    }

    fun updateMainFuseBox(mainFuseBox: Boolean) {
        Log.d(TAG, "updateMainFuseBox: $mainFuseBox")
        // Turning the switch off keeps the in-memory and preference lists, so turning it back on
        // republishes the same entries.
        if (mainFuseBox) {
            applySettingsToSystem()
        } else {
            disableAllSettings()
        }
    }

    private fun applySettingsToSystem() {
        Log.d(TAG, "applySettingsToSystem")
        saveCombinedListToDB()
    }

    private fun disableAllSettings() {
        Log.d(TAG, "disableAllSettings")
        try {
            val emptyList = mutableListOf<ButtonInfo>()
            // Gson serializes the empty list as "[]", which differs from the empty string written
            // by clearAllButtonImageInfo.
            val jsonString = gson.toJson(emptyList)
            Settings.Secure.putString(
                context.contentResolver,
                DB_NAME_BUTTON_INFO_LIST,
                jsonString
            )
            context.contentResolver.notifyChange(
                Settings.Secure.getUriFor(DB_NAME_BUTTON_INFO_LIST),
                null
            )
            Log.d(TAG, "Default value (empty list) saved to DB")
        } catch (e: Exception) {
            Log.e(TAG, "Error saving default value to DB", e)
        }
    }

    fun writeSwitchBarTilesPrefValue(value: List<ButtonInfo>) {
        val jsonString = gson.toJson(value)
        val sharedPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // apply() writes to disk asynchronously, so the in-memory preference value is updated at
        // once but a crash right after may lose the file write.
        sharedPrefs.edit().putString(PREF_KEY_BAR_TILE, jsonString).apply()
    }

    fun writeSwitchQuickTilesPrefValue(value: List<ButtonInfo>) {
        val jsonString = gson.toJson(value)
        val sharedPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPrefs.edit().putString(PREF_KEY_QUICK_TILE, jsonString).apply()
    }

    /**
     * Stores the merged, normalized JSON as the same string published to the Secure setting.
     * Nothing in this class reads it back.
     */
    fun writeSwitchTilesPrefValue(value: String) {
        val sharedPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPrefs.edit().putString(PREF_KEY_MERGE_TILES, value).apply()
    }

    fun getSwitchBarTilesPrefValue(): String? {
        val sharedPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getString(PREF_KEY_BAR_TILE, null)
    }

    fun getSwitchQuickTilesPrefValue(): String? {
        val sharedPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getString(PREF_KEY_QUICK_TILE, null)
    }
}
