/*
 * A bar tile page that gives one lazily created BarTileViewModel both to the base fragment and to
 * the BarTileControlBox in its layout, and sends row clicks to the view model's onButtonClicked.
 * setupControlBox looks the box up in the given view, wires the view model and click listener, and
 * only then calls initViews, because the box builds no rows without a view model. The box
 * reference is dropped in onDestroyView, so updateControlBox does nothing until setupControlBox
 * runs for a new view.
 */
package com.samsung.android.qstuner.peace.view.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.lottie.LottieAnimationView
import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.data.ButtonInfo
import com.samsung.android.qstuner.peace.viewmodel.BarTileViewModel

class BarTileFragment : BaseImageCustomizingFragment<BarTileViewModel>() {

    companion object {
        private const val TAG = "[QuickStar]BarTileFragment"
    }

    /**
     * Lazy, because requireContext throws before the fragment is attached. One instance serves
     * getViewModel and the control box.
     */
    // Own JVM name: the delegate's getter would clash with getViewModel().
    @get:JvmName("getBarTileViewModel")
    private val viewModel: BarTileViewModel by lazy {
        BarTileViewModel(requireContext())
    }

    private var barTileControlBox: BarTileControlBox? = null

    override fun getViewModel(): BarTileViewModel {
        return viewModel
    }

    /**
     * requireView throws if the fragment has no view at this point.
     */
    override fun getControlBox(): View {
        return requireView().findViewById(R.id.bartile_control_box)
    }

    override fun initLottieAnimation(view: View) {
        val lottieView = view.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.edit_panel_border_anim)
        setLottieAnimationView(lottieView)
        
        getLottieAnimationView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bar_tile, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        barTileControlBox = null
    }

    override fun setupControlBox(view: View) {
        barTileControlBox = view.findViewById(R.id.bartile_control_box)

        barTileControlBox?.apply {
            // Must come before initViews below, otherwise addBarTileRows logs a warning and adds
            // nothing.
            setViewModel(getViewModel())
            setOnButtonClickListener(object : BarTileControlBox.OnButtonClickListener {
                override fun onButtonClicked(buttonInfo: ButtonInfo) {
                    // getViewModel returns the same lazy instance, so clicks reach the view model
                    // that the rows were built with.
                    getViewModel().onButtonClicked(buttonInfo)
                }
            })
            initViews()
        }
    }

    override fun updateControlBox() {
        barTileControlBox?.updateViews()
    }

}
