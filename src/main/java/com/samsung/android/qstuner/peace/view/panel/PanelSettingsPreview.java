/*
 * A settings preview box that redraws its preview canvas from the coloring info held by the
 * settings preview manager. Each update method writes one user setting onto that info, calls
 * updateAllElementsFromParent and then redraws through updateViews. getInfo asks the manager on
 * every call rather than caching, so each update acts on whatever info the manager holds at that
 * moment. When the manager has no info, every update method returns without writing or redrawing.
 * The inner painter overrides nothing, so what it draws is decided by its base class; initViews
 * sets the title bar and draws once.
 */
package com.samsung.android.qstuner.peace.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.peace.manager.QStarColoringPreviewPaintBase;
import com.samsung.android.qstuner.peace.manager.QStarColoringSettingsPreviewManager;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.common.QStarTitleStickBar;

import java.util.ArrayList;

public class PanelSettingsPreview extends LinearLayout implements QStarAbsControlBox {

    private static final String TAG = "[QuickStar]PanelSettingsPreview";

    /**
     * This field initializer runs after the LinearLayout constructor, so the painter's constructor
     * gets a valid context.
     */
    private SettingPreviewPainter mPreviewPainter = new SettingPreviewPainter();

    public PanelSettingsPreview(Context context) {
        super(context);
    }

    public PanelSettingsPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelSettingsPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fetched from the manager on each call; null when the manager holds no info.
     */
    private QStarColoringInfo getInfo() {
        return QStarColoringSettingsPreviewManager.getIns(getContext()).getColoringInfo();
    }
    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        // Returns null instead of a list, so callers get no rows from this box.
        return null;
    }

    @Override
    public void initViews() {
        QStarTitleStickBar stickBar = findViewById(R.id.panel_settings_preview_stick_bar);
        if (stickBar != null) {
            stickBar.setStickTitle(getContext().getString(R.string.qc_settings_preview_stick_title));
        }
        // Draws once at setup so the preview shows the current info before any setting changes.
        updateViews();
    }
    
    @Override
    public void updateViews() {
        if (mPreviewPainter != null) {
            // Looks up the canvas and wallpaper views by id on every redraw; false is passed here
            // where the dashboard canvas passes true.
            mPreviewPainter.drawPreviewPaint((ViewGroup)findViewById(R.id.preview_canvas), (ImageView)findViewById(R.id.preview_wallpaper), false);
        }
    }
    
    public void updatePanelBGColor(int panelBGColor) {
        // With no info the new value is dropped and the preview is not redrawn.
        if (getInfo() == null) {
            return ;
        }
        getInfo().mUserPanelBGColor = panelBGColor;
        // Runs after the field write and before updateViews so the redraw sees values derived from
        // the new setting; every update method below follows the same order.
        getInfo().updateAllElementsFromParent();
        updateViews();
    }

    public void updatePanelBGAlpha(int alphaLevel) {
        if (getInfo() == null) {
            return ;
        }
        // Stores the slider level as given, not a converted alpha value.
        getInfo().mUserPanelBGAlphaSliderLevel = alphaLevel;
        getInfo().updateAllElementsFromParent();
        updateViews();
    }

    public void updateBlurEffect(boolean blurEffectOn) {
        if (getInfo() == null) {
            return ;
        }
        getInfo().mUserBlurEffectOn = blurEffectOn;
        getInfo().updateAllElementsFromParent();
        updateViews();
    }

    public void updateBlurAmount(int blurAmountLevel) {
        if (getInfo() == null) {
            return ;
        }
        // Like the alpha update, this stores the raw slider level.
        getInfo().mUserBlurAmountSliderLevel = blurAmountLevel;
        getInfo().updateAllElementsFromParent();
        updateViews();
    }

    public void updateOnColor(int onColor) {
        if (getInfo() == null) {
            return ;
        }
        getInfo().mUserOnColor = onColor;
        getInfo().updateAllElementsFromParent();
        updateViews();
    }

    public void updateOffColor(int offColor) {
        if (getInfo() == null) {
            return ;
        }
        getInfo().mUserOffColor = offColor;
        getInfo().updateAllElementsFromParent();
        updateViews();
    }

    public void updateFontColor(int fontColor) {
        if (getInfo() == null) {
            return ;
        }
        getInfo().mUserFontColor = fontColor;
        getInfo().updateAllElementsFromParent();
        updateViews();
    }

    /**
     * Adds no overrides, unlike the dashboard painter, so info and wallpaper come from the base
     * class rather than from this view.
     */
    private class SettingPreviewPainter extends QStarColoringPreviewPaintBase {

        public SettingPreviewPainter() {
            super(PanelSettingsPreview.this.getContext());
        }
    }
}
