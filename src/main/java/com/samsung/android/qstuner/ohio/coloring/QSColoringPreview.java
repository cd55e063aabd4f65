/*
 * A custom LinearLayout that draws a mock quick settings panel, and on newer platforms a mock
 * notification card, over a cropped copy of the system wallpaper, and recolors its child views as
 * the user picks colors. After inflation it looks up every child view and loads the wallpaper.
 * initViewColors then paints resource defaults and clears the stored choices.
 * updateColorSettingsPreview stores and paints a chosen color for group 0 (icon), 1 (text) or 2
 * (background), and initColorSettingsGroup reverts one group. The notification views exist only
 * when QSColoringActivity.PLATFORM_VERSION is at least 1001, and every path that touches them
 * checks that value first.
 */
package com.samsung.android.qstuner.ohio.coloring;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

public class QSColoringPreview extends LinearLayout {

    private static final float DEFAULT_BLUR_RADIUS = 200.0f;
    /**
     * A group color's value while none is chosen. Opaque white has the same value, so the
     * mSettings...ColorSet flags tell whether a color was chosen.
     */
    private static final int DUMMY_VALUE = -1;
    /**
     * Kept for resource lookups and for getting the WallpaperManager.
     */
    private Context mContext;
    private ImageView mWallpaper;
    /**
     * Root of the mock panel; most panel views are found inside it, while the wallpaper, dim
     * overlay and notification layout are found from this view.
     */
    private LinearLayout mPreviewLayoutRoot;
    private TextView mHeaderClock;
    private View mHeaderDivider;
    private TextView mHeaderDate;
    private ImageView mHeaderSettings;
    private ImageView mHeaderMore;
    private ImageView mBrightness;
    private View mSlider;
    private View mSliderBackground;
    private ImageView mSliderThumb;
    private ImageView mBrightnessDetail;
    private ImageView mHandler;
    private ImageView mWifi;
    private ImageView mSound;
    private ImageView mBluetooth;
    private ImageView mRotate;
    private View mWifiDivider;
    private View mSoundDivider;
    private View mBluetoothDivider;
    private View mRotateDivider;
    private TextView mWifiLabel;
    private TextView mSoundLabel;
    private TextView mBluetoothLabel;
    private TextView mRotateLabel;
    /**
     * Overlay that updateDimEffect shows or hides; it is never recolored.
     */
    private View mDimEffectView;
    /**
     * Last color chosen per group, stored so that updateNotificationPreview can repaint the
     * notification card after it has been reset to defaults.
     */
    private int mSettingsBackgroundColor = DUMMY_VALUE;
    private int mSettingsTextColor = DUMMY_VALUE;
    private int mSettingsIconColor = DUMMY_VALUE;
    private boolean mSettingsBackgroundColorSet;
    private boolean mSettingsTextColorSet;
    private boolean mSettingsIconColorSet;
    /**
     * The notification fields below are assigned only when PLATFORM_VERSION is at least 1001;
     * otherwise they stay null.
     */
    private LinearLayout mNotificationLayout;
    private TextView mNotificationTitle;
    private TextView mNotificationSummary;
    private LinearLayout mNotificationHeaderBg;
    private ImageView mNotificationHeaderAppIcon;
    private TextView mNotificationHeaderAppName;
    private TextView mNotificationHeaderClock;
    private ImageView mNotificationHeaderExpandIcon;
    private RelativeLayout mNotificationShelfBg;
    private TextView mNotificationShelfSettings;
    private TextView mNotificationShelfClear;
    /**
     * Starts true; while false, color changes and group resets skip the notification views
     * entirely.
     */
    private boolean mNotificationPreviewEnabled = true;

    public QSColoringPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Builds the drawable shown behind the mock panel from the system wallpaper, which must be a
     * BitmapDrawable or the cast throws.
     */
    private Drawable getPreviewBackground() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
        Drawable backgroundDrawable = wallpaperManager.getDrawable(WallpaperManager.FLAG_SYSTEM);
        Bitmap background = ((BitmapDrawable) backgroundDrawable).getBitmap();
        if (background != null) {
            final int width = background.getWidth();
            final int height = background.getHeight();
            final int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            final int previewAreaHeight = mContext.getResources()
                    .getDimensionPixelSize(R.dimen.qspanel_coloring_preview_area_height);
            // Tests the raw height, not the scaled height, so the cap further down still has to
            // handle wallpapers that shrink when fitted to the screen width.
            if (height > previewAreaHeight) {
                // Scale to screen width, then crop to the preview area height
                int targetHeight = background.getHeight() * screenWidth / background.getWidth();
                Bitmap targetBackground = Bitmap.createScaledBitmap(background, screenWidth, targetHeight, true);
                // Scaling can make the bitmap shorter than the preview area. Example: 2000x1000
                // scaled to width 1080 gives height 540, below an 800 area, so all 540 rows are
                // kept.
                if (previewAreaHeight < targetHeight) {
                    targetHeight = previewAreaHeight;
                }
                // Keeps the top strip starting at (0, 0). In the 2220-high example with an 800
                // area, the result is 1080x800.
                targetBackground = Bitmap.createBitmap(targetBackground, 0, 0, targetBackground.getWidth(), targetHeight);
                backgroundDrawable = new BitmapDrawable(mContext.getResources(), targetBackground);
            } else {
                // Same width and height as the source, so this is a copy at the original size.
                backgroundDrawable = new BitmapDrawable(mContext.getResources(),
                        Bitmap.createScaledBitmap(background, width, height, true));
            }
        }
        return backgroundDrawable;
    }

    /**
     * Default for group 2; the notification card gets the same resource color in
     * initNotificationBackgroundGroup.
     */
    private void initBackgroundColorGroup() {
        mPreviewLayoutRoot.setBackgroundColor(mContext.getResources().getColor(R.color.system_primary_color, null));
    }

    /**
     * Defaults for group 0: the two active tiles, the slider fill and thumb, and the header icons.
     * The thumb's background must be a GradientDrawable for the cast to succeed.
     */
    private void initIconColorGroup() {
        final int iconOnColor = mContext.getResources().getColor(R.color.qs_tile_icon_on_tint_color, null);
        mWifi.setColorFilter(iconOnColor);
        mSound.setColorFilter(iconOnColor);
        final int sliderColor = mContext.getResources().getColor(R.color.qsc_slider_bar_activated_color, null);
        mSlider.setBackgroundColor(sliderColor);
        ((GradientDrawable)mSliderThumb.getBackground()).setColor(sliderColor);
        final int headerIconColor = mContext.getResources().getColor(R.color.qsc_header_icon_color, null);
        mHeaderSettings.setColorFilter(headerIconColor);
        mHeaderMore.setColorFilter(headerIconColor);
    }

    /**
     * Header and shelf share one background color, matching updateNotificationBackground.
     */
    private void initNotificationBackgroundGroup() {
        final int notificationColor =
                mContext.getResources().getColor(R.color.system_primary_color, null);
        mNotificationHeaderBg.setBackgroundColor(notificationColor);
        mNotificationShelfBg.setBackgroundColor(notificationColor);
    }

    /**
     * Resource defaults use three colors here (header icons and name, clock, shelf buttons), while
     * updateNotificationIcon paints all six views with a single color.
     */
    private void initNotificationIconGroup() {
        final int headerIconColor =
                mContext.getResources().getColor(R.color.qsc_preview_notification_header_icon_color, null);
        mNotificationHeaderAppIcon.setColorFilter(headerIconColor);
        mNotificationHeaderAppName.setTextColor(headerIconColor);
        mNotificationHeaderExpandIcon.setColorFilter(headerIconColor);
        final int headerClockColor =
                mContext.getResources().getColor(R.color.qsc_preview_notification_header_clock_color, null);
        mNotificationHeaderClock.setTextColor(headerClockColor);
        final int shelfTextColor =
                mContext.getResources().getColor(R.color.qsc_preview_notification_title_text_color, null);
        mNotificationShelfSettings.setTextColor(shelfTextColor);
        mNotificationShelfClear.setTextColor(shelfTextColor);
    }

    /**
     * Resets all three notification groups; callers reach this only after checking
     * PLATFORM_VERSION, since the views are null below 1001.
     */
    private void initNotificationResources() {
        initNotificationBackgroundGroup();
        initNotificationTextGroup();
        initNotificationIconGroup();
    }

    /**
     * Title and summary get separate default colors but one shared color in
     * updateNotificationText.
     */
    private void initNotificationTextGroup() {
        final int titleColor =
                mContext.getResources().getColor(R.color.qsc_preview_notification_title_text_color, null);
        mNotificationTitle.setTextColor(titleColor);
        final int summaryColor =
                mContext.getResources().getColor(R.color.qsc_preview_notification_summary_text_color, null);
        mNotificationSummary.setTextColor(summaryColor);
    }

    /**
     * Defaults for group 1. Labels, header text and the brightness and handler icons use one
     * color, and the inactive Bluetooth and rotate icons, all dividers and the slider track use
     * the off tint. updateText paints all of these with a single color.
     */
    private void initTextColorGroup() {
        final int textColor = mContext.getResources().getColor(R.color.qsc_header_icon_color, null);
        mHeaderClock.setTextColor(textColor);
        mHeaderDivider.setBackgroundColor(textColor);
        mHeaderDate.setTextColor(textColor);
        mBrightness.setColorFilter(textColor);
        mBrightnessDetail.setColorFilter(textColor);
        mHandler.setColorFilter(textColor);
        mWifiLabel.setTextColor(textColor);
        mSoundLabel.setTextColor(textColor);
        mBluetoothLabel.setTextColor(textColor);
        mRotateLabel.setTextColor(textColor);

        final int textOffColor = mContext.getResources().getColor(R.color.qs_tile_icon_off_tint_color, null);
        mWifiDivider.setBackgroundColor(textOffColor);
        mSoundDivider.setBackgroundColor(textOffColor);
        mBluetooth.setColorFilter(textOffColor);
        mBluetoothDivider.setBackgroundColor(textOffColor);
        mRotate.setColorFilter(textOffColor);
        mRotateDivider.setBackgroundColor(textOffColor);
        mSliderBackground.setBackgroundColor(textOffColor);
    }

    /**
     * The only update method that checks for null, so it does nothing if called before the views
     * are found.
     */
    private void updateBackground(int newColor) {
        if (mPreviewLayoutRoot != null) {
            mPreviewLayoutRoot.setBackgroundColor(newColor);
        }
    }

    // Blur is not shown in the preview
    private void updateBlurEffect(boolean enabled) {
    }

    private void updateBlurEffectAmount(int amount) {
    }

    /**
     * GONE rather than INVISIBLE, so the overlay takes no space while hidden.
     */
    private void updateDimEffect(boolean enabled) {
        mDimEffectView.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Notification counterpart of group 2.
     */
    private void updateNotificationBackground(int newColor) {
        mNotificationHeaderBg.setBackgroundColor(newColor);
        mNotificationShelfBg.setBackgroundColor(newColor);
    }

    /**
     * Notification counterpart of group 0. It also covers the clock and shelf text, which have
     * their own default colors.
     */
    private void updateNotificationIcon(int newColor) {
        mNotificationHeaderAppIcon.setColorFilter(newColor);
        mNotificationHeaderAppName.setTextColor(newColor);
        mNotificationHeaderExpandIcon.setColorFilter(newColor);
        mNotificationHeaderClock.setTextColor(newColor);
        mNotificationShelfSettings.setTextColor(newColor);
        mNotificationShelfClear.setTextColor(newColor);
    }

    /**
     * Only groups the user changed since the last initViewColors are reapplied. A group not
     * chosen since then keeps the defaults just set by initNotificationResources.
     */
    private void updateNotificationPreview() {
        if (mSettingsBackgroundColorSet) {
            updateNotificationBackground(mSettingsBackgroundColor);
        }
        if (mSettingsTextColorSet) {
            updateNotificationText(mSettingsTextColor);
        }
        if (mSettingsIconColorSet) {
            updateNotificationIcon(mSettingsIconColor);
        }
    }

    /**
     * Notification counterpart of group 1.
     */
    private void updateNotificationText(int newColor) {
        mNotificationTitle.setTextColor(newColor);
        mNotificationSummary.setTextColor(newColor);
    }

    /**
     * Paints every view that initTextColorGroup splits between the text color and the off tint, so
     * picking a text color also recolors the inactive tiles and the slider track.
     */
    private void updateText(int newColor) {
        mHeaderClock.setTextColor(newColor);
        mHeaderDivider.setBackgroundColor(newColor);
        mHeaderDate.setTextColor(newColor);
        mBrightness.setColorFilter(newColor);
        mBrightnessDetail.setColorFilter(newColor);
        mSliderBackground.setBackgroundColor(newColor);
        mHandler.setColorFilter(newColor);
        mWifiDivider.setBackgroundColor(newColor);
        mWifiLabel.setTextColor(newColor);
        mSoundDivider.setBackgroundColor(newColor);
        mSoundLabel.setTextColor(newColor);
        mBluetooth.setColorFilter(newColor);
        mBluetoothDivider.setBackgroundColor(newColor);
        mBluetoothLabel.setTextColor(newColor);
        mRotate.setColorFilter(newColor);
        mRotateDivider.setBackgroundColor(newColor);
        mRotateLabel.setTextColor(newColor);
    }

    // Groups: 0 = icon, 1 = text, 2 = background
    public void initColorSettingsGroup(int targetGroup) {
        // Resets one group to its resource defaults and forgets the color chosen for that group.
        switch (targetGroup) {
            case 0:
                mSettingsIconColorSet = false;
                initIconColorGroup();
                break;
            case 1:
                mSettingsTextColorSet = false;
                initTextColorGroup();
                break;
            case 2:
                mSettingsBackgroundColorSet = false;
                initBackgroundColorGroup();
                break;
        }
        // Notification defaults are restored only while the notification preview is on. A group
        // number outside 0 to 2 changes nothing in either switch.
        if (1001 <= QSColoringActivity.PLATFORM_VERSION && mNotificationPreviewEnabled) {
            switch (targetGroup) {
                case 0:
                    initNotificationIconGroup();
                    break;
                case 1:
                    initNotificationTextGroup();
                    break;
                case 2:
                    initNotificationBackgroundGroup();
                    break;
            }
        }
    }

    /**
     * Called from onFinishInflate. It must run before any init or update method, because those use
     * the fields assigned here without null checks.
     */
    public void initResources() {
        mPreviewLayoutRoot = findViewById(R.id.preview_layout);
        mHeaderClock = mPreviewLayoutRoot.findViewById(R.id.header_clock);
        mHeaderDivider = mPreviewLayoutRoot.findViewById(R.id.header_divider);
        mHeaderDate = mPreviewLayoutRoot.findViewById(R.id.header_date);
        mHeaderSettings = mPreviewLayoutRoot.findViewById(R.id.header_settings_icon);
        mHeaderMore = mPreviewLayoutRoot.findViewById(R.id.header_more_icon);
        mBrightness = mPreviewLayoutRoot.findViewById(R.id.brightnessbar_icon);
        mBrightnessDetail = mPreviewLayoutRoot.findViewById(R.id.brightnessbar_detail_icon);
        mSlider = mPreviewLayoutRoot.findViewById(R.id.slider);
        mSliderBackground = mPreviewLayoutRoot.findViewById(R.id.slider_background);
        mSliderThumb = mPreviewLayoutRoot.findViewById(R.id.slider_thumb);
        mHandler = mPreviewLayoutRoot.findViewById(R.id.handlerbar_icon);

        mWallpaper = findViewById(R.id.preview_wallpaper);
        // The wallpaper is read and cropped once, here. A later wallpaper change is not reflected
        // unless initResources runs again.
        mWallpaper.setImageDrawable(getPreviewBackground());
        mDimEffectView = findViewById(R.id.preview_dim_effect);

        mWifi = mPreviewLayoutRoot.findViewById(R.id.wifi_icon);
        mWifiDivider = mPreviewLayoutRoot.findViewById(R.id.wifi_divider);
        mWifiLabel = mPreviewLayoutRoot.findViewById(R.id.wifi_label);
        mSound = mPreviewLayoutRoot.findViewById(R.id.sound_icon);
        mSoundDivider = mPreviewLayoutRoot.findViewById(R.id.sound_divider);
        mSoundLabel = mPreviewLayoutRoot.findViewById(R.id.sound_label);
        mBluetooth = mPreviewLayoutRoot.findViewById(R.id.bluetooth_icon);
        mBluetoothDivider = mPreviewLayoutRoot.findViewById(R.id.bluetooth_divider);
        mBluetoothLabel = mPreviewLayoutRoot.findViewById(R.id.bluetooth_label);
        mRotate = mPreviewLayoutRoot.findViewById(R.id.rotate_icon);
        mRotateDivider = mPreviewLayoutRoot.findViewById(R.id.rotate_divider);
        mRotateLabel = mPreviewLayoutRoot.findViewById(R.id.rotate_label);

        // Below 1001 the notification layout is never shown and its fields stay null.
        if (1001 <= QSColoringActivity.PLATFORM_VERSION) {
            mNotificationLayout = findViewById(R.id.preview_notification_layout);
            mNotificationLayout.setVisibility(VISIBLE);
            mNotificationHeaderBg = mNotificationLayout.findViewById(R.id.notification_header_layout);
            mNotificationHeaderAppIcon = mNotificationLayout.findViewById(R.id.notification_app_icon);
            mNotificationHeaderAppName = mNotificationLayout.findViewById(R.id.notification_app_name);
            mNotificationHeaderClock = mNotificationLayout.findViewById(R.id.notification_clock);
            mNotificationHeaderExpandIcon = mNotificationLayout.findViewById(R.id.notification_expand_icon);
            mNotificationTitle = mNotificationLayout.findViewById(R.id.notification_title);
            mNotificationSummary = mNotificationLayout.findViewById(R.id.notification_summary);
            mNotificationShelfBg = mNotificationLayout.findViewById(R.id.notification_shelf_layout);
            mNotificationShelfSettings = mNotificationLayout.findViewById(R.id.notification_settings);
            mNotificationShelfClear = mNotificationLayout.findViewById(R.id.notification_clear);
        }
    }

    /**
     * Resets the whole preview. The chosen colors and their flags are cleared too, so a later
     * notification toggle does not bring back old choices.
     */
    public void initViewColors() {
        initBackgroundColorGroup();
        initTextColorGroup();
        initIconColorGroup();
        // Both chained assignments run right to left, so all three colors get DUMMY_VALUE and all
        // three flags get false.
        mSettingsTextColor = mSettingsIconColor = mSettingsBackgroundColor = DUMMY_VALUE;
        mSettingsTextColorSet = mSettingsIconColorSet = mSettingsBackgroundColorSet = false;
        // Notification defaults are applied even while the notification preview is off, unlike
        // initColorSettingsGroup.
        if (1001 <= QSColoringActivity.PLATFORM_VERSION) {
            initNotificationResources();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation finishes, so lookups cannot happen in the
        // constructor.
        initResources();
    }

    /**
     * Stores the color and its flag before painting. Example: targetGroup 1 with opaque black sets
     * mSettingsTextColor, marks it set, and paints the panel text. If the notification preview is
     * on, it also paints the notification title and summary.
     */
    public void updateColorSettingsPreview(int targetGroup, int newColor) {
        switch (targetGroup) {
            case 0:
                mSettingsIconColor = newColor;
                mSettingsIconColorSet = true;
                updateIcon(newColor);
                break;
            case 1:
                mSettingsTextColor = newColor;
                mSettingsTextColorSet = true;
                updateText(newColor);
                break;
            case 2:
                mSettingsBackgroundColor = newColor;
                mSettingsBackgroundColorSet = true;
                updateBackground(newColor);
                break;
        }
        // Stored choices are still recorded while the notification preview is off, so turning it
        // back on can reapply them.
        if (1001 <= QSColoringActivity.PLATFORM_VERSION && mNotificationPreviewEnabled) {
            switch (targetGroup) {
                case 0:
                    updateNotificationIcon(newColor);
                    break;
                case 1:
                    updateNotificationText(newColor);
                    break;
                case 2:
                    updateNotificationBackground(newColor);
                    break;
            }
        }
    }

    /**
     * Public, so a caller can paint the icon group without storing the color;
     * updateNotificationPreview then cannot reapply it.
     */
    public void updateIcon(int newColor) {
        mHeaderSettings.setColorFilter(newColor);
        mHeaderMore.setColorFilter(newColor);
        mSlider.setBackgroundColor(newColor);
        mWifi.setColorFilter(newColor);
        mSound.setColorFilter(newColor);
        ((GradientDrawable)mSliderThumb.getBackground()).setColor(newColor);
    }

    /**
     * Only group 0 (the blur amount) is handled; other group numbers are ignored.
     */
    public void updateOtherSettingsAmountPreview(int targetGroup, int amount) {
        if (targetGroup == 0) {
            updateBlurEffectAmount(amount);
        }
    }

    // Groups: 0 = blur, 1 = dim, 2 = notification preview
    public void updateOtherSettingsPreview(int targetGroup, boolean enabled) {
        // A group number outside 0 to 2 does nothing.
        switch (targetGroup) {
            case 0:
                updateBlurEffect(enabled);
                break;
            case 1:
                updateDimEffect(enabled);
                break;
            // The card is first reset to resource defaults, and only colors chosen since the last
            // initViewColors are reapplied when enabling. When disabling, the card keeps its
            // defaults while the panel keeps the chosen colors.
            case 2:
                if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
                    initNotificationResources();
                    mNotificationPreviewEnabled = enabled;
                    if (enabled) {
                        updateNotificationPreview();
                    }
                    break;
                } else {
                    // Below 1001 the notification views are null, so the toggle is ignored and
                    // mNotificationPreviewEnabled stays unchanged.
                    return;
                }
        }
    }
}
