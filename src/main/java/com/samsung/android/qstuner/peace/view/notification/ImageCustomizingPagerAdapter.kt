/*
 * Three pages in a fixed order: position 0 is the bar tile page, 1 the quick tile page and 2 the
 * border line page. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, so
 * BorderLineFragment's onResume animation plays only while that page is shown.
 */
package com.samsung.android.qstuner.peace.view.notification

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ImageCustomizingPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    override fun getItem(position: Int): Fragment {
        // Any position outside 0..2 falls back to a BarTileFragment; FragmentPagerAdapter calls
        // getItem only when it has no fragment for that position yet.
        return when (position) {
            NOTIFICATION_PANEL -> BarTileFragment()
            QUICK_SETTINGS -> QuickTileFragment()
            BORDER_LINE -> BorderLineFragment()
            else -> BarTileFragment()
        }
    }

    companion object {
        private const val NOTIFICATION_PANEL = 0
        private const val QUICK_SETTINGS = 1
        private const val BORDER_LINE = 2
        private const val PAGE_COUNT = 3
    }
}
