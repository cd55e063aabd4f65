/*
 * Shows each saved coloring as a preview canvas on a gallery wall, drawn over a scaled copy of the
 * system wallpaper, and marks the canvas whose colors match the coloring in use. While attached,
 * the box is registered with QStarColoringViewMediator as an update callback. updateViews clears
 * the wall and rebuilds it from freshly loaded data. The button asks QStarColoringAutoRecommender
 * to make automatic colors and start panel settings. Canvases hand their toast to the box through
 * one shared callback.
 */
package com.samsung.android.qstuner.peace.view.panel;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.peace.manager.QStarColoringAutoRecommender;
import com.samsung.android.qstuner.peace.manager.QStarColoringViewMediator;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.common.QStarTitleStickBar;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;

/**
 * The type Panel Dashboard box.
 */
public class PanelDashboardBox extends LinearLayout implements QStarAbsControlBox {

    private static final String TAG = "PanelDashboardBox";
    private QStarColoringAutoRecommender mColorRecommender;
    private Button mMakeNewColoringInfoButton;
    private PreviewGalleryManager mPreviewGalleryManager;

    /**
     * Latest toast handed over by any canvas; one slot shared by all canvases.
     */
    private Toast mToast;

    /**
     * Given to every canvas in arrangeAllCanvas. setToast replaces the stored toast, and
     * cancelToastIfNeeded cancels it only when it exists and its view is on screen.
     */
    private PanelDashboardPreviewCanvas.ToastCallback mToastCallback = new PanelDashboardPreviewCanvas.ToastCallback() {
        @Override
        public void cancelToastIfNeeded() {
            if (mToast != null && mToast.getView().isShown()) {
                mToast.cancel();
            }
        }

        @Override
        public void setToast(Toast toast) {
            mToast = toast;
        }
    };

    /**
     * Instantiates a new Panel Dashboard box.
     *
     * @param context the context
     */
    public PanelDashboardBox(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Panel Dashboard box.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public PanelDashboardBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new Panel Dashboard box.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public PanelDashboardBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        return null;
    }

    @Override
    public void initViews() {
        QStarTitleStickBar title_stick = findViewById(R.id.coloring_main_title_stick);
        if (title_stick != null) {
            title_stick.setStickTitle(getResources().getString(R.string.qc_color_dashboard_stick_title));
        }
        mColorRecommender = new QStarColoringAutoRecommender(getContext());
        mMakeNewColoringInfoButton = findViewById(R.id.panel_dashboard_make_new_canvas_button);
        mMakeNewColoringInfoButton.setOnClickListener(v -> {
            // Auto coloring starts only when Rune.isPassSpecialModeToBlock returns true; otherwise
            // the tap does nothing.
            if (Rune.isPassSpecialModeToBlock(getContext())) {
                mColorRecommender.makeAutoColorsAndStartPanelSettings();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached, paired with removal in onDetachedFromWindow.
        QStarColoringViewMediator.getIns(getContext()).addUpdateCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        QStarColoringViewMediator.getIns(getContext()).removeUpdateCallback(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation so the wall can be found by id. The manager is built before
        // initViews, and updateViews does nothing while it is null.
        mPreviewGalleryManager = new PreviewGalleryManager();
        initViews();
    }

    @Override
    public void updateViews() {
        if (mPreviewGalleryManager != null) {
            // Removal must come first. arrangeAllCanvas only adds, so without it each update would
            // stack another full set of canvases.
            mPreviewGalleryManager.takeOffAllCanvas();
            mPreviewGalleryManager.arrangeAllCanvas();
        }
    }

    private class PreviewGalleryManager {
        private ArrayList<QStarColoringInfo> mCanvasInfoList;
        private ViewGroup mWall;
        private QStarColoringInfo mAppliedInfo;
        private Drawable mDefaultWallpaper;

        public PreviewGalleryManager() {
            mCanvasInfoList = new ArrayList<QStarColoringInfo>();
            mWall = getWall();
            mDefaultWallpaper = getPreviewBackground();
        }

        private PanelDashboardPreviewCanvas getCanvas() {
            return (PanelDashboardPreviewCanvas)
                    LayoutInflater.from(getContext()).inflate(R.layout.panel_dashboard_preview_canvas,
                            mWall, false);
        }

        private Drawable getPreviewBackground() {
            WallpaperManager wm = WallpaperManager.getInstance(getContext());
            Drawable drawable = null;
            Bitmap scaledBitmap  = null;
            try {
                // Any failure, such as a wallpaper that is not a BitmapDrawable or a null
                // drawable, lands in the catch and gives null.
                drawable = wm.getDrawable(WallpaperManager.FLAG_SYSTEM);
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null) {
                    int bitmapW = bitmap.getWidth();
                    int bitmapH = bitmap.getHeight();
                    int drawableW = getContext().getResources().getDisplayMetrics().widthPixels;
                    int drawableH = getContext().getResources().getDimensionPixelSize(R.dimen.qspanel_coloring_preview_area_height);
                    // Example: a 1440x2960 bitmap, a 1080-pixel display width and a 600-pixel
                    // preview height give scaledHeight 2960*1080/1440 = 2220. The bitmap is scaled
                    // to 1080x2220, then cut to its top 1080x600. If scaledHeight is below the
                    // preview height, the whole scaled height is kept.
                    if (bitmapH > drawableH) {
                        int scaledHeight = (bitmap.getHeight() * drawableW / bitmap.getWidth());
                        scaledBitmap = Bitmap.createScaledBitmap(bitmap, drawableW, scaledHeight, true);
                        scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                                scaledBitmap.getWidth(), (drawableH >= scaledHeight) ? scaledHeight : drawableH);
                    } else {
                        // A bitmap no taller than the preview area is copied at its own size, not
                        // fitted to the display width.
                        scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmapW, bitmapH, true);
                    }
                    // If getBitmap gave null, the wallpaper drawable is returned as fetched.
                    drawable = new BitmapDrawable(getContext().getResources(), scaledBitmap);
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e);
                drawable = null;
            }
            return drawable;
        }

        private ViewGroup getWall() {
            return (ViewGroup) findViewById(R.id.panel_dashboard_preview_gallery_wall);
        }

        public void arrangeAllCanvas() {
            // The list, the applied coloring and the wallpaper are reloaded on every call, so the
            // wall reflects the latest saved state.
            mCanvasInfoList = QStarColoringViewMediator.getIns(getContext()).loadSavedColoringInfoList();
            mAppliedInfo = QStarColoringViewMediator.getIns(getContext()).loadWorkingColoringInfo();
            mDefaultWallpaper = getPreviewBackground();

            for (QStarColoringInfo savedInfo : mCanvasInfoList) {
                PanelDashboardPreviewCanvas canvasView = getCanvas();
                if (mWall != null && canvasView != null && savedInfo != null) {
                    canvasView.setColoringInfo(savedInfo, mDefaultWallpaper, mToastCallback);
                    // Inserting at index 0 puts each canvas before the earlier ones, so the wall
                    // shows the list in reverse order.
                    mWall.addView(canvasView, 0);
                    // Only canvases whose colors match the working coloring are marked; with no
                    // working coloring, none are.
                    canvasView.markAppliedColoringInfo(
                            mAppliedInfo != null && QStarColoringInfo.hasSameColors(mAppliedInfo, savedInfo));
                }
            }
        }

        public void takeOffAllCanvas() {
            // The wall may have been null when the manager was built, so it is looked up again
            // before clearing.
            if (mWall == null) {
                mWall = getWall();
            }
            if (mWall != null) {
                mWall.removeAllViews();
            }
        }
    }
}
