/*
 * Hosts the quick-tile control box inside a scroll view and keeps the scroll offset across saved
 * state and row refreshes. The view model is created lazily on the first getViewModel call, which
 * needs an attached context. setupControlBox wires the box to the view model and to a listener
 * that forwards clicks to it, then builds the rows. updateControlBox records the current offset,
 * refreshes the rows and scrolls back. quickTileScrollY is the one remembered offset shared by
 * save, restore and update.
 */
package com.samsung.android.qstuner.peace.view.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.data.ButtonInfo
import com.samsung.android.qstuner.peace.viewmodel.QuickTileViewModel

/**
 * QuickTile 설정을 위한 Fragment입니다.
 *
 * QuickTile 제어 박스를 포함합니다.
 */
class QuickTileFragment : BaseImageCustomizingFragment<QuickTileViewModel>() {

    /**
     * Lazy, so requireContext is not called before the fragment is attached; the same instance is
     * reused afterwards.
     */
    private val viewModelDelegate: Lazy<QuickTileViewModel> = lazy {
        QuickTileViewModel(requireContext())
    }

    override fun getViewModel(): QuickTileViewModel {
        return viewModelDelegate.value
    }

    private var quickTileControlBox: QuickTileControlBox? = null
    private var quickTileScrollY: Int = 0

    companion object {
        private const val KEY_SCROLL_Y = "quicktile_scroll_y"
        private const val TAG = "[QuickStar]QuickTileFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 상태 복원
        quickTileScrollY = savedInstanceState?.getInt(KEY_SCROLL_Y, 0) ?: 0

        return inflater.inflate(R.layout.fragment_quick_tile, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the remembered offset when the view or scroll view is gone.
        val scrollY = view?.findViewById<android.widget.ScrollView>(R.id.quicktile_scroll_view)?.scrollY ?: quickTileScrollY
        // Keeps the field in step with what was saved, so a later restore in this instance uses
        // the same offset.
        quickTileScrollY = scrollY
        outState.putInt(KEY_SCROLL_Y, scrollY)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // QuickTile 스크롤 위치 복원
        restoreScrollPosition()
    }

    /**
     * QuickTile 스크롤 위치를 복원합니다.
     */
    private fun restoreScrollPosition() {
        // An offset of zero is already the top, so nothing is done; post defers the scroll until
        // after layout, when the scroll view has content to scroll into.
        if (quickTileScrollY > 0) {
            (view?.findViewById<View>(R.id.quicktile_scroll_view) as? android.widget.ScrollView)?.let { scrollView ->
                scrollView.post {
                    scrollView.scrollTo(0, quickTileScrollY)
                }
            }
        }
    }

    override fun getControlBox(): View {
        // requireView throws if this is called while the fragment has no view.
        return requireView().findViewById(R.id.quicktile_control_box)
    }

    override fun setupControlBox(view: View) {
        quickTileControlBox = view.findViewById(R.id.quicktile_control_box)
        quickTileControlBox?.apply {
            setViewModel(getViewModel())  // ViewModel 객체 전달
            // Clicks go to getViewModel at click time, which returns the one lazily created
            // instance.
            setOnButtonClickListener(object : QuickTileControlBox.OnButtonClickListener {
                override fun onButtonClicked(buttonInfo: ButtonInfo) {
                    getViewModel().onButtonClicked(buttonInfo)
                }
            })
            // initViews runs last because it reads the view model set just above.
            initViews()
        }
    }

    override fun updateControlBox() {
        // The offset is read only once the scroll view is laid out; otherwise the remembered
        // value, such as one restored from saved state, is kept.
        view?.findViewById<android.widget.ScrollView>(R.id.quicktile_scroll_view)
            ?.takeIf { it.isLaidOut }
            ?.let { quickTileScrollY = it.scrollY }
        quickTileControlBox?.updateViews()
        // Reapplies the current offset after the rows update.
        restoreScrollPosition()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        quickTileControlBox = null
    }

    override fun initLottieAnimation(view: View) {
        lottieAnimationView = view.findViewById(R.id.edit_panel_button_anim)
        lottieAnimationView
    }
}
