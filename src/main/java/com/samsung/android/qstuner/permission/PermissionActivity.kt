/*
 * Shows the permission screen layout under a toolbar that has an up arrow. The toolbar is
 * installed as the support action bar, which is then given its title. Selecting the up arrow
 * finishes the activity instead of going to a parent.
 */
package com.samsung.android.qstuner.permission

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.utils.ActivityInsetsUtils

class PermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_permission)

        val rootLayout = findViewById<View?>(R.id.qstuner_activity_root)
        rootLayout?.let { ActivityInsetsUtils.applySystemBarWindowInsets(it) }

        initViews()
    }

    private fun initViews() {
        setSupportActionBar(findViewById<Toolbar?>(R.id.action_bar))
        if (supportActionBar != null) {
            // The title and up arrow are set only when setSupportActionBar produced an action bar.
            supportActionBar!!.setTitle(getString(R.string.permission_activity_title))
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home item consumes the event by finishing the activity. Every other item goes to the
        // default handling.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
