/*
 * Paints a preview of the quick panel using the colors of the current preview coloring info.
 * drawPreviewPaint may first round the group's corners, then walks the view tree. Each view's tag
 * is matched against tag strings loaded from resources in the constructor to pick a color. That
 * color becomes a color filter, a text color or a rounded GradientDrawable background, depending
 * on the view type, and a few layout ids get special or layered backgrounds. Finally the system
 * wallpaper, scaled to the display width and cropped to the preview height, is put into the
 * wallpaper view. All colors are read through getInfo from the shared
 * QStarColoringSettingsPreviewManager instance.
 */
package com.samsung.android.qstuner.peace.manager;

import com.samsung.android.view.SemRoundedCorners;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.utils.Rune;

public abstract class QStarColoringPreviewPaintBase {
    private static final String TAG = "QStarColoringPreviewPaintBase";
    /**
     * Tag strings resolved once in the constructor; getTagColor compares each view's tag against
     * them to choose which color of the coloring info to use.
     */
    private String mPanelBGColor;
    private String mTileOnRoundBGColor;
    private String mTileOnIconColor;
    private String mTileOffRoundBGColor;
    private String mTileOffIconColor;
    private String mTileLabelTextColor;
    private String mHeaderIconMainColor;
    private String mSysIconMainColor;
    private String mBrightnessBarActiveColor;
    private String mBrightnessBarBGColor;
    private String mNotiBGColor;
    /**
     * Corner flags for getGradientDrawable, combined as a bit mask: TOP|BOTTOM is 3 and rounds all
     * four corners, while NO_NEED leaves every corner square.
     */
    private final int NO_NEED = 0;
    private final int TOP = 1;
    private final int BOTTOM = 2;
    private ImageView mWallpaperView;
    /**
     * Color of the view currently being painted. drawColorRecursive sets it and
     * drawViewGroupBackground reads it, so it only holds the right value between those two steps
     * for the same view.
     */
    private int mNewColor;
    private Context mContext;

    public QStarColoringPreviewPaintBase(Context context) {
        mContext = context;
        mPanelBGColor = mContext.getString(R.string.qc_view_tag_panel_bg);
        mTileOnRoundBGColor = mContext.getString(R.string.qc_view_tag_tile_round_on);
        mTileOnIconColor = mContext.getString(R.string.qc_view_tag_tile_icon_on);
        mTileOffRoundBGColor = mContext.getString(R.string.qc_view_tag_tile_round_off);
        mTileOffIconColor = mContext.getString(R.string.qc_view_tag_tile_icon_off);
        mTileLabelTextColor = mContext.getString(R.string.qc_view_tag_font);
        mHeaderIconMainColor = mContext.getString(R.string.qc_view_tag_header_icon);
        mSysIconMainColor = mContext.getString(R.string.qc_view_tag_system_icon);
        mBrightnessBarActiveColor = mContext.getString(R.string.qc_view_tag_brightness_active);
        mBrightnessBarBGColor = mContext.getString(R.string.qc_view_tag_brightness_bg);
        mNotiBGColor = mContext.getString(R.string.qc_view_tag_noti_bg);
    }

    /**
     * Paints v first and then its descendants, depth first, with each view taking the color of its
     * own tag; an untagged view gets color 0.
     */
    private void drawColorRecursive(View v) {
        if (v == null) {
            return;
        }
        mNewColor = v.getTag() != null ? getTagColor(v.getTag().toString()) : 0;
        if (v instanceof ViewGroup) {
            // Must run before the loop below, because painting each child overwrites mNewColor
            // with that child's color.
            drawViewGroupBackground(v);
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                drawColorRecursive(g.getChildAt(i));
            }
        } else if (v instanceof ImageView) {
            ((ImageView) v).setColorFilter(mNewColor);
        } else if (v instanceof TextView) {
            ((TextView) v).setTextColor(mNewColor);
        } else {
            // Views that are neither groups, images nor text get a background in the tag color
            // with square corners.
            v.setBackground(getGradientDrawable(mNewColor, NO_NEED, false));
        }
    }

    /**
     * Only the six layout ids below get a new background; any other ViewGroup keeps the background
     * it already has.
     */
    private void drawViewGroupBackground(View v) {
        int id = v.getId();
        if (id == R.id.qs_preview_header_layout) {
            v.setBackground(getGradientDrawable(mNewColor, TOP, false));
        } else if (id == R.id.qs_dashboard_preview_header_layout) {
            v.setBackground(getGradientDrawable(mNewColor, TOP, true));
        } else if (id == R.id.qs_preview_tile_layout) {
            v.setBackground(getGradientDrawable(mNewColor, NO_NEED, false));
        } else if (id == R.id.qs_dashboard_preview_tile_layout) {
            v.setBackground(getGradientDrawable(mNewColor, NO_NEED, true));
        } else if (id == R.id.notification_header_layout) {
            // The bottom layer is a square panel-colored rectangle only when the new background is
            // in use or the panel color is entirely opaque, and null otherwise. The top layer is
            // the tag color with all four corners rounded (TOP|BOTTOM).
            Drawable panelBG =
                    Rune.isUsedNewNSSLBackground() || getInfo().isEntireOpaquePanelBgColor() ?
                            getGradientDrawable(getInfo().mPanelBGColor, NO_NEED, false) : null;
            Drawable notificationBG = getGradientDrawable(mNewColor, TOP|BOTTOM, false);
            Drawable[] drawables = {panelBG, notificationBG};
            v.setBackground(new LayerDrawable(drawables));
        } else if (id == R.id.notification_shelf_layout) {
            // The shelf uses the tag color when the new background is in use, otherwise the panel
            // color if it is entirely opaque, otherwise 0; only its bottom corners are rounded.
            int shelfColor = Rune.isUsedNewNSSLBackground() ? mNewColor :
                    (getInfo().isEntireOpaquePanelBgColor() ? getInfo().mPanelBGColor : 0);
            v.setBackground(getGradientDrawable(shelfColor, BOTTOM, false));
        }
    }

    /**
     * isDashboard picks a radius of 20 instead of 45. The radii are (x, y) pairs for top-left,
     * top-right, bottom-right and bottom-left. For example, TOP without isDashboard gives
     * {45,45,45,45,0,0,0,0}.
     */
    private GradientDrawable getGradientDrawable(int color, int option, boolean isDashboard) {
        float radius = isDashboard ? 20f : 45f;
        // For example, option TOP|BOTTOM with isDashboard gives eight radii of 20.
        boolean hasTopRadius = (option & TOP) != 0;
        boolean hasBottomRadius = (option & BOTTOM) != 0;

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadii(new float[] {
                hasTopRadius ? radius : 0, hasTopRadius ? radius : 0,
                hasTopRadius ? radius : 0, hasTopRadius ? radius : 0,
                hasBottomRadius ? radius : 0, hasBottomRadius ? radius : 0,
                hasBottomRadius ? radius : 0, hasBottomRadius ? radius : 0 });
        return drawable;
    }

    /**
     * Matching uses String.equals, so it is exact and case-sensitive. Returns 0 when there is no
     * coloring info or the tag is empty.
     */
    private int getTagColor(String viewTag) {
        if (getInfo() == null || TextUtils.isEmpty(viewTag)) {
            return 0;
        } else if (mPanelBGColor.equals(viewTag)) {
            return getInfo().mPanelBGColor;
        } else if (mTileOnRoundBGColor.equals(viewTag)) {
            return getInfo().mTileOnRoundBGColor;
        } else if (mTileOnIconColor.equals(viewTag)) {
            return getInfo().mTileOnIconColor;
        } else if (mTileOffRoundBGColor.equals(viewTag)) {
            return getInfo().mTileOffRoundBGColor;
        } else if (mTileOffIconColor.equals(viewTag)) {
            return getInfo().mTileOffIconColor;
        } else if (mTileLabelTextColor.equals(viewTag)) {
            return getInfo().mTileLabelTextColor;
        } else if (mHeaderIconMainColor.equals(viewTag)) {
            return getInfo().mHeaderIconMainColor;
        } else if (mSysIconMainColor.equals(viewTag)) {
            return getInfo().mSysIconMainColor;
        } else if (mBrightnessBarActiveColor.equals(viewTag)) {
            return getInfo().mBrightnessBarActiveColor;
        } else if (mBrightnessBarBGColor.equals(viewTag)) {
            return getInfo().mBrightnessBarBGColor;
        } else if (mNotiBGColor.equals(viewTag)) {
            return getInfo().mNotiBGColor;
        } else { // Fallback when the tag matches no known color
            return getInfo().mPanelBGColor;
        }
    }

    /**
     * Does nothing until drawPreviewPaint has stored a wallpaper view. When no wallpaper drawable
     * can be produced, the view shows the dashboard background color instead of an image.
     */
    private void updateWallpaperImage() {
        if (mWallpaperView != null) {
            Drawable mBackgroundWallpaper = getDrawablePreviewBackgroundWallpaper();
            if (mBackgroundWallpaper != null) {
                // Clears a fallback color left by an earlier call, so only the image is drawn.
                mWallpaperView.setBackgroundColor(Color.TRANSPARENT);
                mWallpaperView.setImageDrawable(mBackgroundWallpaper);
            } else {
                mWallpaperView.setBackgroundColor(mContext.getColor(R.color.qstar_main_dashboard_activity_background_color));
            }
        }
    }

    /**
     * With updateRoundCorner false, all corners are rounded in the dashboard background color;
     * with true, the group's corners are left as they are.
     */
    public void drawPreviewPaint(ViewGroup group, ImageView wallpaperView, boolean updateRoundCorner) {
        if (!updateRoundCorner) {
            // 15: all four corners
            SemRoundedCorners.setRoundedCorners(group, 15);
            SemRoundedCorners.setRoundedCornerColor(group, 15,
                    mContext.getResources().getColor(R.color.qstar_main_dashboard_activity_background_color));
        }
        // Stored before updateWallpaperImage runs, because that method reads this field.
        mWallpaperView = wallpaperView;

        drawColorRecursive(group);
        updateWallpaperImage();
    }

    /**
     * Returns the system wallpaper fitted to the preview, or null when it can't be produced. Any
     * exception is logged and yields null, including the ClassCastException thrown when the
     * wallpaper drawable is not a BitmapDrawable.
     */
    public Drawable getDrawablePreviewBackgroundWallpaper() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
        Drawable bitmapDrawable = null;
        try {
            Drawable wallpaperDrawable = wallpaperManager.getDrawable(WallpaperManager.FLAG_SYSTEM);
            Bitmap origBitmap = ((BitmapDrawable)wallpaperDrawable).getBitmap();
            if (origBitmap != null) {
                int origWidth = origBitmap.getWidth();
                int origHeight = origBitmap.getHeight();
                int destWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                int maxDestHeight = mContext.getResources().getDimensionPixelSize(R.dimen.qspanel_coloring_preview_area_height);
                // A taller bitmap is scaled to the display width, keeping its aspect ratio, and
                // only its top part is kept. Example: a 1440x3040 bitmap on a display 1080 pixels
                // wide gives destHeight 3040*1080/1440 = 2280, and with an 800-pixel preview area
                // the crop is 1080x800 from the top left.
                if (origHeight > maxDestHeight) {
                    int destHeight = (origBitmap.getHeight() * destWidth)/ origBitmap.getWidth();
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(origBitmap, destWidth, destHeight, true);
                    Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap,
                            0, 0,
                            scaledBitmap.getWidth(),
                            maxDestHeight < destHeight ? maxDestHeight: destHeight);
                    bitmapDrawable = new BitmapDrawable(mContext.getResources(), croppedBitmap);
                } else {
                    // A bitmap no taller than the preview area is kept at its original size,
                    // without cropping.
                    bitmapDrawable = new BitmapDrawable(mContext.getResources(),
                            Bitmap.createScaledBitmap(origBitmap, origWidth, origHeight, true));
                }
            } else {
                // There is no bitmap to resize, so the wallpaper drawable is returned as it is.
                bitmapDrawable = wallpaperDrawable;
            }
        } catch (Exception e) {
            Log.e(TAG, "getDrawablePreviewBackgroundWallpaper() " + e);
        }
        return bitmapDrawable;
    }

    /**
     * Looked up on every call, so painting reflects whichever info was most recently set on the
     * shared preview manager.
     */
    public QStarColoringInfo getInfo() {
        return QStarColoringSettingsPreviewManager.getIns(mContext).getColoringInfo();
    }
}
