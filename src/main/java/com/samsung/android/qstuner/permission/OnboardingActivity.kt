/*
 * Shows the onboarding screen. Its continue button records consent through PermissionUtils, then
 * opens the main dashboard and finishes itself. An app bar offset listener fades between the
 * expanded and collapsed titles as the header scrolls.
 */
package com.samsung.android.qstuner.permission

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.appbar.AppBarLayout
import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.peace.QStarMainDashboardActivity
import com.samsung.android.qstuner.utils.ActivityInsetsUtils

import kotlin.math.abs

class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_onboarding)

        val rootLayout = findViewById<View?>(R.id.qstuner_activity_root)
        // Insets are applied only when the layout has the root view.
        rootLayout?.let { ActivityInsetsUtils.applySystemBarWindowInsets(it) }

        initViews()
    }

    private fun initViews() {
        findViewById<TextView?>(R.id.permission_onboarding_title)?.let {
            // The title string is formatted with the app name.
            it.text = getString(R.string.permission_onboarding_activity_title,
                getString(R.string.app_name))
        }

        findViewById<LinearLayout>(R.id.permission_continue_button).setOnClickListener {
            // The flag is saved before leaving, so later isPermissionAllowed checks read true.
            // apply updates the in-memory value at once.
            PermissionUtils.setPermissionAllowed(this@OnboardingActivity, true)
            val intent = Intent(this@OnboardingActivity, QStarMainDashboardActivity::class.java)
            // CLEAR_TOP removes any activities above an existing dashboard in the task, and finish
            // takes the onboarding screen off the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }

        // Cross-fade the expanded and collapsed titles while the app bar scrolls
        findViewById<AppBarLayout>(R.id.permission_appbar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = abs(verticalOffset.toDouble()).toFloat() / appBarLayout.totalScrollRange
            // The offset is negative or zero, so abs turns it into a scrolled fraction. Example:
            // offset -50 with a range of 200 gives 0.25 for the collapsed title and 0.75 for the
            // expanded one.
            findViewById<TextView?>(R.id.collapsed_permission_onboarding_title)?.alpha = alpha
            findViewById<TextView?>(R.id.permission_onboarding_title)?.alpha = 1f - alpha
        })
    }
}
