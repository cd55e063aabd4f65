/*
 * A settings screen that shows the image customizing layout, applies system bar insets to its root
 * and checks READ_MEDIA_IMAGES on creation. If the permission is missing it is requested, and the
 * answer arrives in onRequestPermissionsResult: a grant runs initViews to set up the toolbar,
 * while a denial shows a toast and closes the screen. The toolbar's home arrow also closes the
 * screen.
 */
package com.samsung.android.qstuner.peace.view.notification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity
import com.samsung.android.qstuner.utils.ActivityInsetsUtils

class ImageCustomizingSettingsActivity : QStarSettingsAbsActivity() {

    companion object {
        private const val TAG = "[QuickStar]ImageCustomizingSettingsLottieActivity"
        /**
         * Matched in onRequestPermissionsResult; results with any other request code are ignored
         * there.
         */
        private const val REQUEST_CODE_PERMISSION = 1003
    }

    /**
     * Check READ_MEDIA_IMAGES permission and request it if missing
     * @return true if permission is granted, false otherwise
     */
    private fun checkPermission(): Boolean {
        // When the permission is missing, this returns false right after sending the request; the
        // user's answer is handled later and asynchronously in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                REQUEST_CODE_PERMISSION
            )
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.image_customizing_settings_activity)

        // If the root view is absent, no insets are applied and creation continues.
        findViewById<View>(R.id.qstuner_activity_root)?.let {
            ActivityInsetsUtils.applySystemBarWindowInsets(it)
        }

        checkPermission()
    }

    /**
     * Also called again after the permission is granted, setting the toolbar as the action bar
     * with the title and up arrow.
     */
    override fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.action_bar));
        val actionBar = supportActionBar
        actionBar?.apply {
            setTitle(getString(R.string.qs_image_custom_main_title))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The activity-level permission callback is deprecated in androidx, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // Only one permission is requested, so the first result decides; an empty result
                // array, as from an interrupted request, counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initViews()
                } else {
                    // The denial message is a format string that receives the screen's title as
                    // its argument.
                    Toast.makeText(
                        this,
                        String.format(
                            getString(R.string.qs_image_custom_toast_permission_denied),
                            getString(R.string.qs_image_custom_main_title)
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                    // Closing on denial means the screen is never used without media image access.
                    finish()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // android.R.id.home is the up arrow enabled in initViews; other items go to the base
        // class.
        return if (id == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)

    }
}
