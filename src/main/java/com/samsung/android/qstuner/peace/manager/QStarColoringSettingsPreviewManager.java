/*
 * Holds the coloring info that the panel preview is drawn from and forwards single setting changes
 * to the PanelSettingsPreview registered with setPreviewCanvas. The info starts as an empty
 * coloring info and is replaced whole by setPreviewInfo, which also redraws the canvas if one is
 * set. Single setting updates arrive as a preference key and a value and are sent to the matching
 * canvas method.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.peace.view.panel.PanelSettingsPreview;

public class QStarColoringSettingsPreviewManager {
    private PanelSettingsPreview mPreviewCanvas;
    private QStarColoringInfo mPreviewInfo;
    private static QStarColoringSettingsPreviewManager sInstance = null;

    public QStarColoringSettingsPreviewManager(Context context) {
        mPreviewInfo = QStarColoringPreloadInfoSetter.getEmptyColoringInfo(context);
    }

    /**
     * Lazily creates one shared instance; the context is used only on the first call and ignored
     * on later calls.
     */
    public static QStarColoringSettingsPreviewManager getIns(Context context) {
        if (sInstance == null) {
            sInstance = new QStarColoringSettingsPreviewManager(context);
        }
        return sInstance;
    }

    public QStarColoringInfo getColoringInfo() {
        return mPreviewInfo;
    }

    public void setPreviewCanvas(PanelSettingsPreview previewCanvas) {
        mPreviewCanvas = previewCanvas;
    }

    /**
     * The new info is returned by getColoringInfo at once, even before any canvas is registered.
     */
    public void setPreviewInfo(QStarColoringInfo newInfo) {
        mPreviewInfo = newInfo;
        if (mPreviewCanvas != null) {
            mPreviewCanvas.updateViews();
        }
    }

    public void updateBlurEffectEnable(boolean checked) {
        if (mPreviewCanvas == null) {
            return;
        }
        mPreviewCanvas.updateBlurEffect(checked);
    }

    /**
     * Calls are dropped when the key is empty or no canvas is registered; keys other than the four
     * below are ignored.
     */
    public void updateColor(String prefKey, int color) {
        if (TextUtils.isEmpty(prefKey) || mPreviewCanvas == null) {
            return;
        }
        if ("peace_coloring_icon_color".equals(prefKey)) {
            mPreviewCanvas.updateOnColor(color);
        } else if ("peace_coloring_icon_off_color".equals(prefKey)) {
            mPreviewCanvas.updateOffColor(color);
        } else if ("peace_coloring_text_color".equals(prefKey)) {
            mPreviewCanvas.updateFontColor(color);
        } else if ("peace_coloring_background_color".equals(prefKey)) {
            mPreviewCanvas.updatePanelBGColor(color);
        }
    }

    /**
     * Follows the same dropping rules as updateColor; only the background alpha and blur amount
     * keys are handled, and val is passed through unchanged.
     */
    public void updateSliderLevel(String prefKey, int val) {
        if (TextUtils.isEmpty(prefKey) || mPreviewCanvas == null) {
            return;
        }
        if ("peace_coloring_background_alpha".equals(prefKey)) {
            mPreviewCanvas.updatePanelBGAlpha(val);
        } else if ("peace_coloring_blur_effect_amount".equals(prefKey)) {
            mPreviewCanvas.updateBlurAmount(val);
        }
    }
}
