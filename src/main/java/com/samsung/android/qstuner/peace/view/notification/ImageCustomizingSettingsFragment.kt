/*
 * Hosts a three-page ViewPager of image customizing screens, with a custom bottom navigation strip
 * that stays in sync with the pager. onViewCreated builds the pager and its adapter, restores the
 * saved page, wires up the nav items and then highlights the current one. onSaveInstanceState
 * writes the page index back under KEY_CURRENT_PAGE. Tapping a nav item moves the pager, and the
 * pager's onPageSelected callback restyles the strip, so both directions end in
 * updateBottomNavigation.
 */
package com.samsung.android.qstuner.peace.view.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.samsung.android.qstuner.R

class ImageCustomizingSettingsFragment : Fragment() {
    companion object {
        private const val TAG = "[QuickStar]ImageCustomizingSettingsFragment"

        /**
         * The three page constants are 0 to 2 and serve both as pager positions and as slots in
         * mNavItems, so PAGE_COUNT must stay one more than the largest of them.
         */
        private const val PAGE_COUNT = 3
        private const val PAGE_BAR_TILE = 0
        private const val PAGE_QUICK_TILE = 1
        private const val PAGE_BORDER_LINE = 2


        private const val KEY_CURRENT_PAGE = "image_customizing_current_page"
    }

    private lateinit var mViewPager: ViewPager
    private lateinit var mPagerAdapter: ImageCustomizingPagerAdapter
    private lateinit var mBottomNavContainer: LinearLayout
    /**
     * Has one slot per page, indexed by the page constant. A slot stays null when its nav view is
     * missing from the layout, and a null slot is skipped when styling.
     */
    private lateinit var mNavItems: Array<View?>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.image_customizing_settings_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initViews(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        
        // This can run before onViewCreated has set the lateinit pager; the isInitialized check
        // then saves page 0 instead of throwing.
        val currentPosition = if (::mViewPager.isInitialized) mViewPager.currentItem else 0
        outState.putInt(KEY_CURRENT_PAGE, currentPosition)
    }

    private fun initViews(view: View, savedInstanceState: Bundle?) {
        mViewPager = view.findViewById(R.id.view_pager)
        mBottomNavContainer = view.findViewById(R.id.bottom_nav_container)

        val pagerAdapter = ImageCustomizingPagerAdapter(childFragmentManager)
        mPagerAdapter = pagerAdapter
        // The adapter is attached before currentItem is set, because ViewPager ignores a current
        // item while it has no adapter.
        mViewPager.adapter = pagerAdapter

        
        // Restores the page from the saved state; a fresh start selects page 0, the bar tile page.
        val currentPosition = savedInstanceState?.getInt(KEY_CURRENT_PAGE, 0) ?: 0
        mViewPager.currentItem = currentPosition

        
        // Must run before updateBottomNavigation, which iterates the lateinit mNavItems array that
        // is filled here.
        setupBottomNavigation(view)

        
        // The listener is added after the restored page is set, so it does not fire for that page;
        // the explicit updateBottomNavigation call below highlights it instead.
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                updateBottomNavigation(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        updateBottomNavigation(currentPosition)
    }

    private fun setupBottomNavigation(view: View) {
        mNavItems = arrayOfNulls(PAGE_COUNT)

        
        val navItemBar = view.findViewById<View>(R.id.nav_item_bar_tile)
        navItemBar?.let {
            setupNavItem(
                it,
                R.drawable.ic_bar_tile,
                getString(R.string.qs_image_custom_control),
                PAGE_BAR_TILE
            )
            mNavItems[PAGE_BAR_TILE] = it
        }

        
        val navItemQuick = view.findViewById<View>(R.id.nav_item_quick_tile)
        navItemQuick?.let {
            setupNavItem(
                it,
                R.drawable.ic_quick_tile,
                getString(R.string.qs_image_custom_button),
                PAGE_QUICK_TILE
            )
            mNavItems[PAGE_QUICK_TILE] = it
        }

        
        val navItemBorder = view.findViewById<View>(R.id.nav_item_border_line)
        navItemBorder?.let {
            setupNavItem(
                it,
                R.drawable.ic_border_line,
                getString(R.string.qs_image_custom_border),
                PAGE_BORDER_LINE
            )
            mNavItems[PAGE_BORDER_LINE] = it
        }
    }

    private fun setupNavItem(navItem: View, iconResId: Int, title: String, position: Int) {
        // Each position picks the icon and title view ids inside its own nav item, and an unknown
        // position falls back to the bar tile ids.
        val iconId = when (position) {
            PAGE_BAR_TILE -> R.id.nav_icon_bar
            PAGE_QUICK_TILE -> R.id.nav_icon_quick
            PAGE_BORDER_LINE -> R.id.nav_icon_border
            else -> R.id.nav_icon_bar
        }

        val titleId = when (position) {
            PAGE_BAR_TILE -> R.id.nav_title_bar
            PAGE_QUICK_TILE -> R.id.nav_title_quick
            PAGE_BORDER_LINE -> R.id.nav_title_border
            else -> R.id.nav_title_bar
        }

        val icon = navItem.findViewById<ImageView>(iconId)
        val titleText = navItem.findViewById<TextView>(titleId)

        icon?.setImageResource(iconResId)
        titleText?.text = title

        // Tapping smooth-scrolls the pager to this item's page, and when the page changes,
        // onPageSelected restyles the strip.
        navItem.setOnClickListener {
            mViewPager.setCurrentItem(position, true)
        }
    }

    /**
     * Styles every present nav item as selected or not. For example, with selectedPosition 2 the
     * border line item gets alpha 1.0, scale 1.1, elevation 1 and the selected background, while
     * the other two get alpha 0.5, scale 1.0 and elevation 0.
     */
    private fun updateBottomNavigation(selectedPosition: Int) {
        mNavItems.forEachIndexed { index, navItem ->
            navItem?.let { item ->
                val iconId = when (index) {
                    PAGE_BAR_TILE -> R.id.nav_icon_bar
                    PAGE_QUICK_TILE -> R.id.nav_icon_quick
                    PAGE_BORDER_LINE -> R.id.nav_icon_border
                    else -> R.id.nav_icon_bar
                }

                val titleId = when (index) {
                    PAGE_BAR_TILE -> R.id.nav_title_bar
                    PAGE_QUICK_TILE -> R.id.nav_title_quick
                    PAGE_BORDER_LINE -> R.id.nav_title_border
                    else -> R.id.nav_title_bar
                }

                val icon = item.findViewById<ImageView>(iconId)
                val titleText = item.findViewById<TextView>(titleId)

                val isSelected = index == selectedPosition
                val alpha = if (isSelected) 1.0f else 0.5f
                val scale = if (isSelected) 1.1f else 1.0f

                
                item.elevation = if (isSelected) 1f else 0f

                
                if (isSelected) {
                    item.setBackgroundResource(R.drawable.floating_nav_background_selected)
                } else {
                    // Colour 0 is fully transparent, which clears the selected background from
                    // items that are no longer selected.
                    item.setBackgroundColor(0) 
                }

                

                icon?.apply {
                    this.alpha = alpha
                    scaleX = scale
                    scaleY = scale
                }

                titleText?.apply {
                    this.alpha = alpha
                    scaleX = scale
                    scaleY = scale
                }
            }
        }
    }

    /**
     * mViewPager and mPagerAdapter are lateinit, so this may only be called after onViewCreated.
     * instantiateItem is wrapped in startUpdate and finishUpdate, as the PagerAdapter contract
     * requires for an update pass. The safe cast yields null if the adapter returns something
     * other than a Fragment.
     */
    fun getCurrentFragment(): Fragment? {
        // The adapter returns the fragment it holds for the current page index.
        mPagerAdapter.startUpdate(mViewPager)
        val fragment = mPagerAdapter.instantiateItem(mViewPager, mViewPager.currentItem) as? Fragment
        mPagerAdapter.finishUpdate(mViewPager)
        return fragment
    }
}
