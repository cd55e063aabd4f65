/*
 * A LinearLayout that mimics the quick panel and repaints its child views as colours are picked,
 * to preview the result. onFinishInflate calls initResources, which looks up the child views,
 * loads the cropped wallpaper and builds the blur filter. After that, callers apply a colour to
 * one of three groups (icon, text, background) with updateColorSettingsPreview, or restore
 * resource defaults with initColorSettingsGroup and initViewColors. Picked colours and their flags
 * stay in fields, so switching the notification preview back on can replay them. Notification
 * views are looked up and touched only when QSColoringActivity.PLATFORM_VERSION is at least 1001.
 */
package com.samsung.android.qstuner.coloring;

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

import com.samsung.android.graphics.SemGaussianBlurFilter;
import com.samsung.android.graphics.SemImageFilter;

public class QSColoringPreview extends LinearLayout {
    /**
     * Marks a colour group the user has not picked yet. As an ARGB int, -1 is 0xFFFFFFFF (opaque
     * white), so the mSettings...ColorSet flags tell whether a colour was picked.
     */
    private static final int DUMMY_VALUE = -1;
    private Context mContext;
    private View mDimEffectView;
    private LinearLayout mPreviewLayoutRoot;
    private SemGaussianBlurFilter mBlurFilter;
    /**
     * Starts true, so colour picks reach the notification views until
     * updateOtherSettingsPreview(2, false) switches them off.
     */
    private boolean mNotificationPreviewEnabled = true;
    private ImageView mWallpaper;
    private TextView mHeaderClock;
    private View mHeaderDivider;
    private TextView mHeaderDate;
    private ImageView mHeaderSettings;
    private ImageView mHeaderMore;
    private ImageView mBrightness;
    private ImageView mBrightnessDetail;
    private View mSlider;
    private View mSliderBackground;
    private ImageView mSliderThumb;
    private ImageView mHandler;
    private ImageView mWifi;
    private View mWifiDivider;
    private TextView mWifiLabel;
    private ImageView mSound;
    private View mSoundDivider;
    private TextView mSoundLabel;
    private ImageView mBluetooth;
    private View mBluetoothDivider;
    private TextView mBluetoothLabel;
    private ImageView mRotate;
    private View mRotateDivider;
    private TextView mRotateLabel;
    private LinearLayout mNotificationLayout;
    private LinearLayout mNotificationHeaderBg;
    private ImageView mNotificationHeaderAppIcon;
    private TextView mNotificationHeaderAppName;
    private TextView mNotificationHeaderClock;
    private ImageView mNotificationHeaderExpandIcon;
    private TextView mNotificationTitle;
    private TextView mNotificationSummary;
    private RelativeLayout mNotificationShelfBg;
    private TextView mNotificationShelfSettings;
    private TextView mNotificationShelfClear;
    /**
     * Last picked colour for each group. It is stored by updateColorSettingsPreview and reset to
     * DUMMY_VALUE by initColorSettingsGroup and initViewColors.
     */
    private int mSettingsBackgroundColor;
    private int mSettingsTextColor;
    private int mSettingsIconColor;
    /**
     * Flags read by updateNotificationPreview to decide which groups to replay. They start false
     * by Java default and are cleared together with the colours.
     */
    private boolean mSettingsBackgroundColorSet;
    private boolean mSettingsTextColorSet;
    private boolean mSettingsIconColorSet;

    /**
     * Child views are not looked up here because they are not inflated yet; onFinishInflate does
     * that.
     */
    public QSColoringPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mSettingsBackgroundColor = DUMMY_VALUE;
        this.mSettingsTextColor = DUMMY_VALUE;
        this.mSettingsIconColor = DUMMY_VALUE;
        this.mContext = context;
    }

    // Scales the wallpaper to the screen width and crops it to the preview height.
    private Drawable getPreviewBackground() {
        Bitmap bitmap;
        Drawable wallpaper = WallpaperManager.getInstance(this.mContext).getDrawable();
        Bitmap wallpaperBitmap = ((BitmapDrawable) wallpaper).getBitmap();
        if (wallpaperBitmap != null) {
            int bw = wallpaperBitmap.getWidth();
            int bh = wallpaperBitmap.getHeight();
            int hdpi = this.mContext.getResources().getDisplayMetrics().widthPixels;
            int vdpi = this.mContext.getResources().getDimensionPixelSize(R.dimen.colorpicker_preview_height);
            // Only a wallpaper taller than the preview is scaled to screen width and cropped.
            // Example: a 1440x2960 wallpaper with a 1080 px wide screen and an 800 px preview
            // gives bh = 2960*1080/1440 = 2220, which is clamped to 800, so the top 1080x800 strip
            // is kept.
            if (bh > vdpi) {
                bw = hdpi;
                // The multiplication comes before the integer division, so the aspect ratio is
                // kept without first truncating a fraction to zero.
                bh = (wallpaperBitmap.getHeight() * hdpi) / wallpaperBitmap.getWidth();
                bitmap = Bitmap.createScaledBitmap(wallpaperBitmap, bw, bh, true);
                // The test uses the original height, so a wallpaper that is taller than the
                // preview but scales below it keeps its full scaled height here.
                if (vdpi < bh) {
                    bh = vdpi;
                }
                // The crop starts at the top-left, so the lower part of a tall wallpaper is
                // dropped.
                wallpaperBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bh);
            } else {
                // When the wallpaper already fits the height it is copied at its own size, and its
                // width is not fitted to the screen.
                bitmap = Bitmap.createScaledBitmap(wallpaperBitmap, bw, bh, true);
                wallpaperBitmap = bitmap;
            }
            // When getBitmap() returned null, this is skipped and the wallpaper drawable is
            // returned as it came.
            wallpaper = new BitmapDrawable(this.mContext.getResources(), wallpaperBitmap);
        }
        return wallpaper;
    }

    private void updateBackground(int color) {
        // Guards calls made before initResources has assigned the root view.
        if (this.mPreviewLayoutRoot != null) {
            this.mPreviewLayoutRoot.setBackgroundColor(color);
        }
    }

    private void updateBlurEffect(boolean value) {
        // Passing null removes the filter. The same blur filter object from initResources is
        // reused on each toggle.
        this.mWallpaper.semSetImageFilter(value ? this.mBlurFilter : null);
    }

    private void updateDimEffect(boolean value) {
        // 0 and 8 are View.VISIBLE and View.GONE, so the dim overlay is shown or removed entirely.
        this.mDimEffectView.setVisibility(value ? 0 : 8);
    }

    /**
     * The icon group covers the header settings and more icons, the slider fill and thumb, and the
     * Wi-Fi and sound tiles. The Bluetooth and rotate icons belong to the text group instead. The
     * thumb background must be a GradientDrawable for the cast to succeed.
     */
    public void updateIcon(int color) {
        this.mHeaderSettings.setColorFilter(color);
        this.mHeaderMore.setColorFilter(color);
        this.mSlider.setBackgroundColor(color);
        this.mWifi.setColorFilter(color);
        this.mSound.setColorFilter(color);
        ((GradientDrawable) this.mSliderThumb.getBackground()).setColor(color);
    }

    /**
     * One colour covers everything initTextColorGroup splits between the text and divider
     * defaults. That includes the tile dividers, the Bluetooth and rotate icons and the slider
     * background.
     */
    private void updateText(int color) {
        this.mHeaderClock.setTextColor(color);
        this.mHeaderDivider.setBackgroundColor(color);
        this.mHeaderDate.setTextColor(color);
        this.mBrightness.setColorFilter(color);
        this.mBrightnessDetail.setColorFilter(color);
        this.mSliderBackground.setBackgroundColor(color);
        this.mHandler.setColorFilter(color);
        this.mWifiDivider.setBackgroundColor(color);
        this.mWifiLabel.setTextColor(color);
        this.mSoundDivider.setBackgroundColor(color);
        this.mSoundLabel.setTextColor(color);
        this.mBluetooth.setColorFilter(color);
        this.mBluetoothDivider.setBackgroundColor(color);
        this.mBluetoothLabel.setTextColor(color);
        this.mRotate.setColorFilter(color);
        this.mRotateDivider.setBackgroundColor(color);
        this.mRotateLabel.setTextColor(color);
    }

    /**
     * No null check, unlike updateBackground, so this needs initResources to have run.
     */
    private void initBackgroundColorGroup() {
        this.mPreviewLayoutRoot.setBackgroundColor(this.mContext.getResources().getColor(R.color.qs_default_background, null));
    }

    /**
     * The reset uses three resources: icon colour for the Wi-Fi and sound tiles, slider colour for
     * the fill and thumb, and text colour for the header icons. A pick, by contrast, paints all of
     * them with one colour.
     */
    private void initIconColorGroup() {
        int iconColor = this.mContext.getResources().getColor(R.color.qs_default_icon, null);
        this.mWifi.setColorFilter(iconColor);
        this.mSound.setColorFilter(iconColor);
        int sliderColor = this.mContext.getResources().getColor(R.color.qs_default_slider, null);
        this.mSlider.setBackgroundColor(sliderColor);
        ((GradientDrawable) this.mSliderThumb.getBackground()).setColor(sliderColor);
        int headerIconColor = this.mContext.getResources().getColor(R.color.qs_default_text, null);
        this.mHeaderSettings.setColorFilter(headerIconColor);
        this.mHeaderMore.setColorFilter(headerIconColor);
    }

    /**
     * The views updateText paints with one colour go back to two defaults: the text resource for
     * labels, clock, date, brightness icons, handler and header divider, and the divider resource
     * for the rest.
     */
    private void initTextColorGroup() {
        int textColor = this.mContext.getResources().getColor(R.color.qs_default_text, null);
        this.mHeaderClock.setTextColor(textColor);
        this.mHeaderDivider.setBackgroundColor(textColor);
        this.mHeaderDate.setTextColor(textColor);
        this.mBrightness.setColorFilter(textColor);
        this.mBrightnessDetail.setColorFilter(textColor);
        this.mHandler.setColorFilter(textColor);
        this.mWifiLabel.setTextColor(textColor);
        this.mSoundLabel.setTextColor(textColor);
        this.mBluetoothLabel.setTextColor(textColor);
        this.mRotateLabel.setTextColor(textColor);
        int dividerColor = this.mContext.getResources().getColor(R.color.qs_default_divider, null);
        this.mWifiDivider.setBackgroundColor(dividerColor);
        this.mSoundDivider.setBackgroundColor(dividerColor);
        this.mBluetooth.setColorFilter(dividerColor);
        this.mBluetoothDivider.setBackgroundColor(dividerColor);
        this.mRotate.setColorFilter(dividerColor);
        this.mRotateDivider.setBackgroundColor(dividerColor);
        this.mSliderBackground.setBackgroundColor(dividerColor);
    }

    /**
     * Must run before any update or init method, since those dereference these fields. The root is
     * found first because most lookups search inside it. The wallpaper and dim views are searched
     * on this whole layout.
     */
    public void initResources() {
        this.mPreviewLayoutRoot = (LinearLayout) findViewById(R.id.panel_preview_root);
        this.mHeaderClock = (TextView) this.mPreviewLayoutRoot.findViewById(R.id.panel_header_clock);
        this.mHeaderDivider = this.mPreviewLayoutRoot.findViewById(R.id.panel_header_divider);
        this.mHeaderDate = (TextView) this.mPreviewLayoutRoot.findViewById(R.id.panel_header_date);
        this.mHeaderSettings = (ImageView) this.mPreviewLayoutRoot.findViewById(R.id.panel_header_settings);
        this.mHeaderMore = (ImageView) this.mPreviewLayoutRoot.findViewById(R.id.panel_header_more);
        this.mBrightness = (ImageView) this.mPreviewLayoutRoot.findViewById(R.id.panel_shade_brightness);
        this.mBrightnessDetail = (ImageView) this.mPreviewLayoutRoot.findViewById(R.id.panel_slider_thumb_detail);
        this.mSlider = this.mPreviewLayoutRoot.findViewById(R.id.panel_slider_layout);
        this.mSliderBackground = this.mPreviewLayoutRoot.findViewById(R.id.panel_slider_background);
        this.mSliderThumb = (ImageView) this.mPreviewLayoutRoot.findViewById(R.id.panel_slider_thumb);
        this.mHandler = (ImageView) this.mPreviewLayoutRoot.findViewById(R.id.panel_shade_handler);
        this.mWallpaper = (ImageView) findViewById(R.id.panel_wallpaper);
        this.mWallpaper.setImageDrawable(getPreviewBackground());
        // Built once with a fixed radius of 130 and kept for updateBlurEffect.
        this.mBlurFilter = (SemGaussianBlurFilter) SemImageFilter.createImageFilter(1);
        this.mBlurFilter.setRadius(130.0f);
        this.mDimEffectView = findViewById(R.id.panel_wallpaper_dim_ext);
        this.mWifi = (ImageView) this.mPreviewLayoutRoot.findViewById(R.id.panel_quick_button_wifi);
        this.mWifiDivider = this.mPreviewLayoutRoot.findViewById(R.id.panel_quick_button_wifi_divider);
        this.mWifiLabel = (TextView) this.mPreviewLayoutRoot.findViewById(R.id.panel_quick_button_wifi_label);
        this.mSound = (ImageView) this.mPreviewLayoutRoot.findViewById(R.id.panel_quick_button_sound);
        this.mSoundDivider = this.mPreviewLayoutRoot.findViewById(R.id.panel_quick_button_sound_divider);
        this.mSoundLabel = (TextView) this.mPreviewLayoutRoot.findViewById(R.id.panel_quick_button_sound_label);
        this.mBluetooth = (ImageView) this.mPreviewLayoutRoot.findViewById(R.id.panel_quick_button_bluetooth);
        this.mBluetoothDivider = this.mPreviewLayoutRoot.findViewById(R.id.panel_quick_button_bluetooth_divider);
        this.mBluetoothLabel = (TextView) this.mPreviewLayoutRoot.findViewById(R.id.panel_quick_button_bluetooth_label);
        this.mRotate = (ImageView) this.mPreviewLayoutRoot.findViewById(R.id.panel_quick_button_rotate);
        this.mRotateDivider = this.mPreviewLayoutRoot.findViewById(R.id.panel_quick_button_rotate_divider);
        this.mRotateLabel = (TextView) this.mPreviewLayoutRoot.findViewById(R.id.panel_quick_button_rotate_label);
        // Below this version the notification fields stay null, which is why every notification
        // path repeats the same check.
        if (1001 <= QSColoringActivity.PLATFORM_VERSION) {
            this.mNotificationLayout = (LinearLayout) findViewById(R.id.panel_notification_layout);
            this.mNotificationLayout.setVisibility(0);
            this.mNotificationHeaderBg = (LinearLayout) this.mNotificationLayout.findViewById(R.id.notification_header_bg);
            this.mNotificationHeaderAppIcon = (ImageView) this.mNotificationLayout.findViewById(R.id.notification_icon);
            this.mNotificationHeaderAppName = (TextView) this.mNotificationLayout.findViewById(R.id.notification_app_name);
            this.mNotificationHeaderClock = (TextView) this.mNotificationLayout.findViewById(R.id.notification_time);
            this.mNotificationHeaderExpandIcon = (ImageView) this.mNotificationLayout.findViewById(R.id.notification_expand_btn);
            this.mNotificationTitle = (TextView) this.mNotificationLayout.findViewById(R.id.notification_title);
            this.mNotificationSummary = (TextView) this.mNotificationLayout.findViewById(R.id.notification_text);
            this.mNotificationShelfBg = (RelativeLayout) this.mNotificationLayout.findViewById(R.id.notification_shelf_bg);
            this.mNotificationShelfSettings = (TextView) this.mNotificationLayout.findViewById(R.id.notification_shelf_settings);
            this.mNotificationShelfClear = (TextView) this.mNotificationLayout.findViewById(R.id.notification_shelf_clear);
        }
    }

    /**
     * Header and shelf share one background colour, matching the panel's background group.
     */
    private void updateNotificationBackground(int color) {
        this.mNotificationHeaderBg.setBackgroundColor(color);
        this.mNotificationShelfBg.setBackgroundColor(color);
    }

    private void updateNotificationText(int color) {
        this.mNotificationTitle.setTextColor(color);
        this.mNotificationSummary.setTextColor(color);
    }

    /**
     * The notification icon group also covers the app name, time and shelf button texts.
     */
    private void updateNotificationIcon(int color) {
        this.mNotificationHeaderAppIcon.setColorFilter(color);
        this.mNotificationHeaderAppName.setTextColor(color);
        this.mNotificationHeaderExpandIcon.setColorFilter(color);
        this.mNotificationHeaderClock.setTextColor(color);
        this.mNotificationShelfSettings.setTextColor(color);
        this.mNotificationShelfClear.setTextColor(color);
    }

    private void initNotificationBackgroundGroup() {
        int notiBackgroundColor = this.mContext.getResources().getColor(R.color.qs_default_background, null);
        this.mNotificationHeaderBg.setBackgroundColor(notiBackgroundColor);
        this.mNotificationShelfBg.setBackgroundColor(notiBackgroundColor);
    }

    /**
     * The title takes the notification button colour resource, while the summary has its own
     * default.
     */
    private void initNotificationTextGroup() {
        int notiTitleTextColor = this.mContext.getResources().getColor(R.color.qs_default_notification_button, null);
        this.mNotificationTitle.setTextColor(notiTitleTextColor);
        this.mNotificationSummary.setTextColor(this.mContext.getResources().getColor(R.color.qs_default_notification_summary_text, null));
    }

    private void initNotificationIconGroup() {
        int notiIconTextColor = this.mContext.getResources().getColor(R.color.qs_default_notification_icon, null);
        this.mNotificationHeaderAppIcon.setColorFilter(notiIconTextColor);
        this.mNotificationHeaderAppName.setTextColor(notiIconTextColor);
        this.mNotificationHeaderExpandIcon.setColorFilter(notiIconTextColor);
        this.mContext.getResources().getColor(R.color.qs_default_notification_clock_text, null);
        this.mNotificationHeaderClock.setTextColor(notiIconTextColor);
        int buttonColor = this.mContext.getResources().getColor(R.color.qs_default_notification_button, null);
        this.mNotificationShelfSettings.setTextColor(buttonColor);
        this.mNotificationShelfClear.setTextColor(buttonColor);
    }

    /**
     * Resets all three notification groups to defaults whatever the enabled flag says.
     * initViewColors and the notification toggle call it.
     */
    private void initNotificationResources() {
        initNotificationBackgroundGroup();
        initNotificationTextGroup();
        initNotificationIconGroup();
    }

    /**
     * Replays only the groups the user has picked. Groups not picked keep the colours the reset
     * just applied.
     */
    private void updateNotificationPreview() {
        if (this.mSettingsBackgroundColorSet) {
            updateNotificationBackground(this.mSettingsBackgroundColor);
        }
        if (this.mSettingsTextColorSet) {
            updateNotificationText(this.mSettingsTextColor);
        }
        if (this.mSettingsIconColorSet) {
            updateNotificationIcon(this.mSettingsIconColor);
        }
    }

    /**
     * Group codes are 0 = icon, 1 = text, 2 = background, the same as in
     * updateColorSettingsPreview(). Other values do nothing. The stored picked colour for the
     * group is cleared here.
     */
    public void initColorSettingsGroup(int colorSettingsGroup) {
        switch (colorSettingsGroup) {
            case 0:
                this.mSettingsIconColor = DUMMY_VALUE;
                this.mSettingsIconColorSet = false;
                initIconColorGroup();
                break;
            case 1:
                this.mSettingsTextColor = DUMMY_VALUE;
                this.mSettingsTextColorSet = false;
                initTextColorGroup();
                break;
            case 2:
                this.mSettingsBackgroundColor = DUMMY_VALUE;
                this.mSettingsBackgroundColorSet = false;
                initBackgroundColorGroup();
                break;
        }
        // When the notification preview is off, its views keep their colours. Turning it back on
        // resets them and replays the stored picks.
        if (1001 <= QSColoringActivity.PLATFORM_VERSION && this.mNotificationPreviewEnabled) {
            switch (colorSettingsGroup) {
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
     * Type codes match initColorSettingsGroup, and any other value changes nothing. The colour and
     * flag are stored before painting so a later notification replay can reuse them. Example: (2,
     * 0xFF202020) records the background, paints the root, and also paints the notification header
     * and shelf when that preview is on.
     */
    public void updateColorSettingsPreview(int type, int color) {
        switch (type) {
            case 0:
                this.mSettingsIconColor = color;
                this.mSettingsIconColorSet = true;
                updateIcon(color);
                break;
            case 1:
                this.mSettingsTextColor = color;
                this.mSettingsTextColorSet = true;
                updateText(color);
                break;
            case 2:
                this.mSettingsBackgroundColor = color;
                this.mSettingsBackgroundColorSet = true;
                updateBackground(color);
                break;
        }
        if (1001 <= QSColoringActivity.PLATFORM_VERSION && this.mNotificationPreviewEnabled) {
            switch (type) {
                case 0:
                    updateNotificationIcon(color);
                    break;
                case 1:
                    updateNotificationText(color);
                    break;
                case 2:
                    updateNotificationBackground(color);
                    break;
            }
        }
    }

    /**
     * Type 0 toggles the wallpaper blur, 1 the dim overlay and 2 the notification preview. Other
     * values are ignored.
     */
    public void updateOtherSettingsPreview(int type, boolean enabled) {
        switch (type) {
            case 0:
                updateBlurEffect(enabled);
                break;
            case 1:
                updateDimEffect(enabled);
                break;
            case 2:
                if (1001 <= QSColoringActivity.PLATFORM_VERSION) {
                    // The reset runs before the flag is stored. Switching off therefore leaves
                    // defaults, and switching on shows defaults with only the picked groups laid
                    // over them.
                    initNotificationResources();
                    this.mNotificationPreviewEnabled = enabled;
                    if (this.mNotificationPreviewEnabled) {
                        updateNotificationPreview();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Restores all three panel groups and forgets every pick, so a later notification replay
     * applies nothing until new colours are chosen.
     */
    public void initViewColors() {
        initBackgroundColorGroup();
        initTextColorGroup();
        initIconColorGroup();
        this.mSettingsBackgroundColor = DUMMY_VALUE;
        this.mSettingsTextColor = DUMMY_VALUE;
        this.mSettingsIconColor = DUMMY_VALUE;
        this.mSettingsBackgroundColorSet = this.mSettingsTextColorSet = this.mSettingsIconColorSet = false;
        if (1001 <= QSColoringActivity.PLATFORM_VERSION) {
            initNotificationResources();
        }
    }

    /**
     * Children exist once inflation finishes, so the view lookups in initResources can succeed
     * here.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        initResources();
    }
}
