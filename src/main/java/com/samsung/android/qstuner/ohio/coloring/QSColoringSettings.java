/*
 * Builds and runs the quick-panel colouring settings screen inside a LinearLayout. After inflation
 * it reads default colours, fills one list with three colour rows and an opacity slider and
 * another with effect switches, and links them to the QSColoringPreview found in its own layout.
 * Colour picks, slider moves and switch taps update the fields and the static flag arrays, and
 * each change goes to the preview at once. apply() first commits the values to the
 * systemui_qpanel_coloring_pref SharedPreferences through updateValues(), then broadcasts them as
 * an APPLY_QSCOLORING intent and writes them to Settings.Global. The static switch and placeholder
 * arrays are shared by every instance, and initSettingsFromSelected(), initSettingsPreview() and
 * the listeners use views that only initResources(), run from onFinishInflate(), assigns.
 */
package com.samsung.android.qstuner.ohio.coloring;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.app.SemColorPickerDialog;
import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.utils.Rune;
import com.samsung.android.widget.SemColorPicker;

import java.util.ArrayList;

/**
 * Fields are filled in onFinishInflate() rather than in the constructors, so the view must be
 * inflated from a layout for its lists and preview to exist.
 */
public class QSColoringSettings extends LinearLayout {
    private static final String TAG = "[QuickStar]QSColoringSettings";

    /**
     * Indexes of the three colour rows and the opacity slider. The colour ones also serve as
     * dialogType, as the index into the per-row swatch, placeholder and drawable lists, and as the
     * type passed to updateColorSettingsPreview.
     */
    public static final int QSCOLORING_COLOR_SETTINGS_ICON_COLOR = 0;
    public static final int QSCOLORING_COLOR_SETTINGS_TEXT_COLOR = 1;
    public static final int QSCOLORING_COLOR_SETTINGS_BG_COLOR = 2;
    public static final int QSCOLORING_COLOR_SETTINGS_BG_PROGRESS = 3;

    /**
     * Indexes into QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED and the type passed to
     * updateOtherSettingsPreview. The notification entry only takes effect when
     * QSColoringActivity.PLATFORM_VERSION is at least 1001.
     */
    public  static final int QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT = 0;
    public  static final int QSCOLORING_OTHER_SETTINGS_DIM_EFFECT = 1;
    public  static final int QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING = 2;

    /**
     * Row kinds: a colour row inflated from the colour item layout, or the opacity slider row.
     * Every other-settings row is of the single switch kind.
     */
    private static final int QSCOLORING_COLOR_SETTINGS_ITEM_COLOR = 0;
    private static final int QSCOLORING_COLOR_SETTINGS_ITEM_SEEK_BAR = 1;
    private static final int QSCOLORING_OTHER_SETTINGS_ITEM_SWITCH = 0;

    /**
     * Each key names the same value in the QS_COLORING_PREF preferences file and in
     * Settings.Global, so one constant is written in both places.
     */
    public static final String QS_COLORING_ENABLED = "coloring_enabled";
    public static final String QS_COLORING_PREF = "systemui_qpanel_coloring_pref";
    public static final String COLORING_BACKGROUND_COLOR = "coloring_background_color";
    public static final String COLORING_TEXT_COLOR = "coloring_text_color";
    public static final String COLORING_ICON_COLOR = "coloring_icon_color";
    public static final String COLORING_BLUR_EFFECT_ENABLED = "coloring_blur_effect_enabled";
    public static final String COLORING_DIM_EFFECT_ENABLED = "coloring_dim_effect_enabled";
    public static final String COLORING_NOTIFICATION_ENABLED = "coloring_notification_enabled";
    public static final String COLORING_BG_PROGRESS = "coloring_background_progress";
    /**
     * In the preferences this key holds an index into
     * QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT_AMOUNT, while in Settings.Global it holds the float
     * looked up from that table.
     */
    public static final String COLORING_BLUR_EFFECT_AMOUNT = "coloring_blur_effect_amount";

    //Blur Effect Amount Options
    public static final float[] QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT_AMOUNT = {0.05f, 0.1f, 0.15f, 0.2f, 0.25f};
    /**
     * Index into the blur amount table, so 2 selects 0.15f. Any amount used as an index into the
     * table must stay within 0 to 4, or an ArrayIndexOutOfBoundsException follows.
     */
    public static final int DEFAULT_BLUR_AMOUNT = 2;

    /**
     * Title for each of the four colour-list rows, in row order.
     */
    private static final int[] QSCOLORING_COLOR_SETTINGS_TITLE = {
            R.string.qspanel_coloring_detail_qstile_icon_on_color_setting,
            R.string.qspanel_coloring_detail_qstile_label_color_setting,
            R.string.qspanel_coloring_detail_background_color_setting,
            R.string.qspanel_coloring_detail_opacity_setting
    };

    /**
     * Only three entries, because the slider row at index 3 takes the other layout branch and
     * reads no summary.
     */
    private static final int[] QSCOLORING_COLOR_SETTINGS_SUMMARY = {
            R.string.qspanel_coloring_detail_qstile_icon_on_color_setting_summary,
            R.string.qspanel_coloring_detail_qstile_label_color_setting_summary,
            R.string.qspanel_coloring_detail_background_color_setting_summary
    };

    /**
     * Row kind for each position; the last row is the opacity slider.
     */
    private static final int[] QSCOLORING_COLOR_SETTINGS_ITEM = {
            QSCOLORING_COLOR_SETTINGS_ITEM_COLOR,
            QSCOLORING_COLOR_SETTINGS_ITEM_COLOR,
            QSCOLORING_COLOR_SETTINGS_ITEM_COLOR,
            QSCOLORING_COLOR_SETTINGS_ITEM_SEEK_BAR
    };

    /**
     * Maps row position to the dialogType its click handler receives; here positions and types are
     * equal.
     */
    private static final int[] QSCOLORING_COLOR_SETTINGS_ITEM_DETAIL = {
            QSCOLORING_COLOR_SETTINGS_ICON_COLOR,
            QSCOLORING_COLOR_SETTINGS_TEXT_COLOR,
            QSCOLORING_COLOR_SETTINGS_BG_COLOR,
            QSCOLORING_COLOR_SETTINGS_BG_PROGRESS
    };

    /**
     * Titles for the switch rows, indexed like QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED.
     */
    private static final int[] QSCOLORING_OTHER_SETTINGS_TITLE = {
            R.string.qspanel_coloring_detail_blur_effect_setting,
            R.string.qspanel_coloring_detail_dim_effect_setting,
            R.string.qspanel_coloring_detail_notification_coloring_setting
    };

    private static final int[] QSCOLORING_OTHER_SETTINGS_SUMMARY = {
            R.string.qspanel_coloring_detail_blur_effect_summary,
            R.string.qspanel_coloring_detail_dim_effect_summary,
            R.string.qspanel_coloring_detail_notification_coloring_summary
    };

    /**
     * Every switch row uses the switch layout. The array length drives the loops in
     * initResources() and initSettingsPreview().
     */
    private static final int[] QSCOLORING_OTHER_SETTINGS_ITEM = {
            QSCOLORING_OTHER_SETTINGS_ITEM_SWITCH,
            QSCOLORING_OTHER_SETTINGS_ITEM_SWITCH,
            QSCOLORING_OTHER_SETTINGS_ITEM_SWITCH,
    };

    /**
     * Detail constant for each switch row, handed to the click listeners as their item.
     */
    private static final int[] QSCOLORING_OTHER_SETTINGS_ITEM_DETAIL = {
            QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT,
            QSCOLORING_OTHER_SETTINGS_DIM_EFFECT,
            QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING,
    };

    /**
     * Current on/off state of blur, dim and notification colouring. Being static, it is shared by
     * all instances and outlives any one view. getOtherSettingsSwitchEnabled() returns this same
     * array, so writes through it change this state.
     */
    private static Boolean[] QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED = {
            false, // BLUR EFFECT
            true, // DIM EFFECT
            true // Notification Coloring
    };

    /**
     * True while a colour row still shows its empty placeholder, meaning no colour has been
     * confirmed for it. onColorSet and initSettingsFromSelected() clear it, and
     * initSettingsPreview() sets it again. The dismiss listener reads it to choose between
     * reverting and keeping the swatch. It is static and shared across instances.
     */
    private static Boolean[] QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY = {
            true,
            true,
            true
    };

    /**
     * Roots of the two lists and the controls that later methods update after setup.
     */
    private LinearLayout mColorSettingsLayoutRoot;
    private LinearLayout mBlurEffectSeekBarLayout;
    private SeekBar mBlurEffectSeekBar;
    private LinearLayout mOtherSettingsLayoutRoot;
    private TextView mBackgroundProgressText;
    private SeekBar mBackgroundSeekBar;

    /**
     * Preview view found inside this layout by id. It stays null until initResources() runs, and
     * only the opacity listener and initSettingsPreview() check it for null.
     */
    private QSColoringPreview mPluginQSColoringPreview;

    /**
     * View lists built in initResources(): the rows plus dividers for each list, and for each
     * colour row its swatch view, placeholder and swatch drawable, plus each switch row's Switch.
     */
    ArrayList<View> mColorSettingsViewList;
    ArrayList<View> mOtherSettingsViewList;
    /**
     * The selected, empty and drawable lists are indexed by the colour setting constants, not by
     * row position in mColorSettingsViewList.
     */
    ArrayList<View> mColorSettingsSelectedViewList;
    ArrayList<View> mColorSettingsEmptyViewList;
    ArrayList<GradientDrawable> mColorSettingsDrawableList;
    ArrayList<Switch> mOtherSettingsSwitchList;

    /**
     * Working colour values. Wherever they are set, the label colour is mirrored into the
     * brightness-bar background and icon-off colour, and the icon colour into the brightness bar
     * and header icon.
     */
    private int mColoringBackgroundColor;
    private int mColoringTileLabelColor;
    private int mColoringBrightnessBarBackgroundColor;
    private int mColoringTileIconOffColor;
    private int mColoringTileIconOnDimColor;
    private int mColoringBrightnessBarColor;
    private int mColoringHeaderIconColor;
    /**
     * Opacity value in percent. The alpha is derived as 2.55 × (100 − progress), so 0 is opaque
     * (alpha 255) and 100 is transparent (alpha 0).
     */
    private int mColoringBackgroundProgress;
    private int mColoringBackgroundAlpha;
    /**
     * Defaults read from resources in onFinishInflate(). The default progress is 0, which gives
     * full opacity.
     */
    private int mDefaultBackgroundColor;
    private int mDefaultTextColor;
    private int mDefaultIconColor;
    private int mDefaultBackgroundProgress;
    /**
     * Index into QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT_AMOUNT. The blur slider updates it only
     * when a drag ends.
     */
    private int mBlurEffectAmount = DEFAULT_BLUR_AMOUNT;

    private SharedPreferences mQSColoringSharedPreferences;
    /**
     * The editor is fetched afresh before each batch of writes and committed synchronously.
     */
    private SharedPreferences.Editor mQSColoringSharedPreferencesEditor;
    /**
     * Master on/off flag. initSettingsFromSelected() and applyColoringforApplicationUpdated() read
     * it from preferences, and updateColoringEnabled() sets it.
     */
    private boolean mQSColoringEnabled;

    private Context mContext;

    public QSColoringSettings(Context context) {
        this(context, null);
    }

    /**
     * Only keeps the context. Views and defaults are set up in onFinishInflate(), once the child
     * views exist.
     */
    public QSColoringSettings(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
    }

    /**
     * Opacity slider listener. fromUser is not checked, so it runs for programmatic setProgress
     * calls as well as for drags.
     */
    private SeekBar.OnSeekBarChangeListener mBackgroundProgressSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            String settingTitle = getSettingsContext(QSColoringSettings.this).getResources().getString(R.string.qspanel_coloring_detail_opacity_setting);

            // The label and stored progress are updated first, so getBackgroundAlphaValue() below
            // sees the new value. For example, progress 50 gives alpha 127 (127.5 truncated).
            mBackgroundProgressText.setText(progress + "%");
            mColoringBackgroundProgress = seekBar.getProgress();

            // The preview lookup can return null, so the update is guarded. The 2 is
            // QSCOLORING_COLOR_SETTINGS_BG_COLOR, and the colour sent is the stored RGB with the
            // new alpha.
            if(getPluginQSColoringPreview(QSColoringSettings.this) != null) {
                int alphaColor = Color.argb(getBackgroundAlphaValue(),
                        Color.red(getColoringBackgroundColor(QSColoringSettings.this)), Color.green(getColoringBackgroundColor(QSColoringSettings.this)), Color.blue(getColoringBackgroundColor(QSColoringSettings.this)));
                getPluginQSColoringPreview(QSColoringSettings.this).updateColorSettingsPreview(2, alphaColor);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Stores the final value again at the end of a drag; onProgressChanged has already
            // stored each step.
            mColoringBackgroundProgress = seekBar.getProgress();
        }
    };

    /**
     * Parses a record split on ';' and applies it. Field order: 0 background colour, 1 label
     * colour, 2 icon colour, 3 opacity progress, 4 blur flag, 5 dim flag, 6 notification flag on
     * PLATFORM_VERSION 1001 or later (otherwise the blur amount), 7 blur amount. For
     * "-16777216;-1;-256;30;true;false;true;3" on 1001 or later, this yields progress 30, blur on,
     * dim off, notification on and amount index 3. Fields past index 7 are ignored. A non-numeric
     * number field throws NumberFormatException, and any flag text other than true (case ignored)
     * reads as false.
     */
    private void applyColoringFromDb(String str) {
        String[] strArray = str.split(";");
        // i is the field position, so the switch picks each field by where it sits in the record.
        int i = 0;
        for (String str2 : strArray) {
            switch (i) {
                case 0: {
                    mColoringBackgroundColor = Integer.parseInt(str2);
                    break;
                }
                case 1: {
                    int intValue = Integer.parseInt(str2);
                    mColoringTileLabelColor = intValue;
                    mColoringBrightnessBarBackgroundColor = intValue;
                    mColoringTileIconOffColor = mColoringBrightnessBarBackgroundColor;
                    break;
                }
                case 2: {
                    int intValue = Integer.parseInt(str2);
                    mColoringTileIconOnDimColor = intValue;
                    mColoringBrightnessBarColor = intValue;
                    mColoringHeaderIconColor = mColoringBrightnessBarColor;
                    break;
                }
                case 3: {
                    mColoringBackgroundProgress = Integer.parseInt(str2);
                    mColoringBackgroundAlpha = getBackgroundAlpha();
                    break;
                }
                case 4: {
                    QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[0] = Boolean.valueOf(str2);
                    break;
                }
                case 5: {
                    QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[1] = Boolean.valueOf(str2);
                    break;
                }
                case 6: {
                    // On PLATFORM_VERSION below 1001 there is no notification field, so the
                    // seventh field is the blur amount.
                    if (1001 <= QSColoringActivity.PLATFORM_VERSION) {
                        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[2] = Boolean.valueOf(str2);
                    } else {
                        mBlurEffectAmount = Integer.parseInt(str2);
                    }
                    break;
                }
                case 7: {
                    mBlurEffectAmount = Integer.parseInt(str2);
                    break;
                }
            }
            i++;
        }
        // apply() runs before initSettingsPreview(). It folds the alpha into the background
        // colour, saves, broadcasts and writes Settings.Global. Only after that are the fields,
        // controls and preview reset to defaults.
        apply();
        initSettingsPreview();
    }

    /**
     * Alpha from the opacity percent: 2.55 × (100 − progress), truncated. Progress 0 gives 255, 30
     * gives 178 (178.5 truncated) and 100 gives 0.
     */
    private int getBackgroundAlpha() {
        return (int) (2.55f*((float)100 - (float)mColoringBackgroundProgress));
    }

    /**
     * Inflated with a null parent, so the layout's own root layout params are not applied. The
     * caller adds the view to mColorSettingsLayoutRoot.
     */
    private View getColorItemLayoutView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return inflater.inflate(R.layout.qs_coloring_item_color_setting_layout, null);
    }

    /**
     * Circular swatch with a divider-coloured outline. Its fill is replaced with setColor whenever
     * the row's colour changes.
     */
    private GradientDrawable getGradientDrawable(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.qs_coloring_background_color_stroke_width),
                mContext.getResources().getColor(R.color.qsc_divider_color, null));

        d.setColor(color);

        return d;
    }

    /**
     * Full-width divider 2 pixels high, inset on both ends by the preview side padding.
     */
    private LinearLayout getListDividerView() {
        LinearLayout divider = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 2);
        params.setMarginStart(mContext.getResources().getDimensionPixelSize(R.dimen.qsc_dashboard_preview_content_side_padding));
        params.setMarginEnd(mContext.getResources().getDimensionPixelSize(R.dimen.qsc_dashboard_preview_content_side_padding));

        divider.setLayoutParams(params);
        divider.setBackgroundColor(mContext.getResources().getColor(R.color.qsc_bottom_bar_button_disabled, null));

        return divider;
    }

    /**
     * Runs whenever the picker closes, whether or not a colour was confirmed. If no colour has
     * ever been confirmed for this row, the live changes are undone: the placeholder returns and
     * the preview group is reset. Otherwise the swatch and preview are set back to the stored
     * field, which onColorSet updates on confirm, so a cancelled change after an earlier pick
     * falls back to that earlier pick.
     */
    private DialogInterface.OnDismissListener getOnDismissListener(final int dialogType) {
        return new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[dialogType]) {
                    mColorSettingsSelectedViewList.get(dialogType).setVisibility(View.GONE);
                    mColorSettingsEmptyViewList.get(dialogType).setVisibility(View.VISIBLE);
                    getPluginQSColoringPreview(QSColoringSettings.this).initColorSettingsGroup(dialogType);
                } else {
                    // The background swatch shows the opaque RGB, while the preview gets the same
                    // RGB with the opacity alpha (alpha 178 at progress 30).
                    int color = 0;
                    switch(dialogType) {
                        case QSCOLORING_COLOR_SETTINGS_ICON_COLOR:
                            mColorSettingsDrawableList.get(dialogType).setColor(getColoringTileIconOnDimColor(QSColoringSettings.this));
                            color = getColoringTileIconOnDimColor(QSColoringSettings.this);
                            break;
                        case QSCOLORING_COLOR_SETTINGS_TEXT_COLOR:
                            mColorSettingsDrawableList.get(dialogType).setColor(getColoringTileLabelColor(QSColoringSettings.this));
                            color = getColoringTileLabelColor(QSColoringSettings.this);
                            break;
                        case QSCOLORING_COLOR_SETTINGS_BG_COLOR:
                            mColorSettingsDrawableList.get(dialogType).setColor(
                                    Color.rgb(Color.red(getColoringBackgroundColor(QSColoringSettings.this)),
                                            Color.green(getColoringBackgroundColor(QSColoringSettings.this)),
                                            Color.blue(getColoringBackgroundColor(QSColoringSettings.this))));
                            int alphaColor = Color.argb(getBackgroundAlphaValue(),
                                    Color.red(getColoringBackgroundColor(QSColoringSettings.this)),
                                    Color.green(getColoringBackgroundColor(QSColoringSettings.this)),
                                    Color.blue(getColoringBackgroundColor(QSColoringSettings.this)));
                            color = alphaColor;
                            break;
                    }

                    mColorSettingsSelectedViewList.get(dialogType).setBackground(mColorSettingsDrawableList.get(dialogType));
                    getPluginQSColoringPreview(QSColoringSettings.this).updateColorSettingsPreview(dialogType, color);

                    // Swatch shown and placeholder hidden, which is the state isApplyEnabled()
                    // tests for.
                    mColorSettingsSelectedViewList.get(dialogType).setVisibility(View.VISIBLE);
                    mColorSettingsEmptyViewList.get(dialogType).setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * A row click opens the picker for that row's dialogType.
     */
    private View.OnClickListener getSelectedViewOnClickListener(final int dialogType) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openColorPicker(dialogType);
            }
        };
    }

    private View getSliderItemLayoutView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return inflater.inflate(R.layout.qs_coloring_background_settings_layout, null);
    }

    /**
     * Click on the whole row. A tap outside the Switch does not toggle it, so the switch is
     * flipped here and the new state is written to the shared array and sent to the preview. item
     * is the detail constant and also serves as the index into mOtherSettingsSwitchList.
     */
    private View.OnClickListener getSwitchContainerClickListener(final int item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean enabled = !mOtherSettingsSwitchList.get(item).isChecked();
                mOtherSettingsSwitchList.get(item).setChecked(enabled);
                getOtherSettingsSwitchEnabled()[item] = enabled;

                // Item 0 is blur, and its amount slider is shown only while blur is on.
                if(item == 0 && getBlurEffectSeekBarLayout(QSColoringSettings.this) != null) {
                    getBlurEffectSeekBarLayout(QSColoringSettings.this).setVisibility(enabled ? View.VISIBLE : View.GONE);
                }

                getPluginQSColoringPreview(QSColoringSettings.this).updateOtherSettingsPreview(item, enabled);
            }
        };
    }

    private View getSwitchItemLayoutView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return inflater.inflate(R.layout.qs_coloring_item_switch_setting_layout, null);
    }

    /**
     * Click on the Switch itself. CompoundButton has already toggled by the time onClick runs, so
     * isChecked() gives the new state.
     */
    private View.OnClickListener getSwitchOnClickListener(final int item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean enabled = ((Switch)view).isChecked();
                getOtherSettingsSwitchEnabled()[item] = enabled;
                getPluginQSColoringPreview(QSColoringSettings.this).updateOtherSettingsPreview(item, enabled);

                if(item == 0 && getBlurEffectSeekBarLayout(QSColoringSettings.this) != null) {
                    getBlurEffectSeekBarLayout(QSColoringSettings.this).setVisibility(enabled ? View.VISIBLE : View.GONE);
                }
            }
        };
    }

    /**
     * Builds both lists. The preview is looked up and the working values are set to defaults
     * first, because setProgress on the opacity slider below can call its listener, which reads
     * both.
     */
    private void initResources() {
        mPluginQSColoringPreview = findViewById(R.id.coloring_preview_root);

        mColoringBackgroundColor = mDefaultBackgroundColor;
        mColoringTileLabelColor = mDefaultTextColor;
        mColoringBrightnessBarBackgroundColor = mDefaultTextColor;
        mColoringTileIconOffColor = mDefaultTextColor;
        mColoringTileIconOnDimColor = mDefaultIconColor;
        mColoringBrightnessBarColor = mDefaultIconColor;
        mColoringHeaderIconColor = mDefaultIconColor;
        mColoringBackgroundProgress = mDefaultBackgroundProgress;
        mColoringBackgroundAlpha = getBackgroundAlpha();

        // Private preferences file also used by initSettingsFromSelected(),
        // updateColoringEnabled() and updateValues().
        mQSColoringSharedPreferences = getContext().getSharedPreferences(QS_COLORING_PREF, Context.MODE_PRIVATE);

        // Item Color Settings
        mColorSettingsLayoutRoot = findViewById(R.id.color_settings_list);
        mColorSettingsViewList = new ArrayList<View>();
        mColorSettingsSelectedViewList = new ArrayList<View>();
        mColorSettingsEmptyViewList = new ArrayList<View>();
        mColorSettingsDrawableList = new ArrayList<GradientDrawable>();

        // Each row is followed by a divider except the last, giving seven views for the four rows.
        for(int item = 0; item < QSCOLORING_COLOR_SETTINGS_ITEM.length; item++) {
            View view;
            switch(QSCOLORING_COLOR_SETTINGS_ITEM[item]) {
                case QSCOLORING_COLOR_SETTINGS_ITEM_COLOR :
                // default shares the colour-row branch, so an unknown kind is built as a colour
                // row.
                default :
                    view = getColorItemLayoutView();

                    TextView title = ((TextView) view.findViewById(R.id.item_title));
                    title.setText(QSCOLORING_COLOR_SETTINGS_TITLE[item]);

                    TextView summary = ((TextView) view.findViewById(R.id.item_summary));
                    summary.setText(QSCOLORING_COLOR_SETTINGS_SUMMARY[item]);

                    mColorSettingsSelectedViewList.add(view.findViewById(R.id.item_color));
                    // The listener gets the detail constant rather than the loop index, though the
                    // two are equal here.
                    view.setOnClickListener(getSelectedViewOnClickListener(QSCOLORING_COLOR_SETTINGS_ITEM_DETAIL[item]));

                    mColorSettingsEmptyViewList.add(view.findViewById(R.id.item_color_empty));
                    break;
                case QSCOLORING_COLOR_SETTINGS_ITEM_SEEK_BAR :
                    view = getSliderItemLayoutView();

                    mBackgroundProgressText = ((TextView) view.findViewById(R.id.opacity_progress));
                    mBackgroundSeekBar = ((SeekBar) view.findViewById(R.id.opacity_seekbar));
                    mBackgroundSeekBar.setOnSeekBarChangeListener(mBackgroundProgressSeekBarListener);
                    // setProgress does not notify when the value is unchanged, so the percent
                    // label is also set directly below.
                    mBackgroundSeekBar.setProgress(mColoringBackgroundProgress);

                    mBackgroundProgressText.setText(mColoringBackgroundProgress + "%");
                    break;
            }
            mColorSettingsViewList.add(view);

            if(item != QSCOLORING_COLOR_SETTINGS_ITEM.length - 1) {
                mColorSettingsViewList.add(getListDividerView());
            }
        }

        // Three swatch drawables, fetched later by the colour setting constants. Each path that
        // shows a swatch first sets its fill with setColor.
        mColorSettingsDrawableList.add(getGradientDrawable(Color.rgb(Color.red(mColoringBackgroundColor), Color.green(mColoringBackgroundColor), Color.blue(mColoringBackgroundColor))));
        mColorSettingsDrawableList.add(getGradientDrawable(mColoringTileLabelColor));
        mColorSettingsDrawableList.add(getGradientDrawable(mColoringTileIconOnDimColor));

        for(View view : mColorSettingsViewList) {
            mColorSettingsLayoutRoot.addView(view);
        }

        // Other Settings
        mOtherSettingsLayoutRoot = findViewById(R.id.settings_layout_root);
        mOtherSettingsViewList = new ArrayList<View>();
        mOtherSettingsSwitchList = new ArrayList<Switch>();

        // The notification row is skipped below PLATFORM_VERSION 1001. Because it is the last row,
        // list positions still equal item for the rows that are kept.
        for(int item = 0; item < QSCOLORING_OTHER_SETTINGS_ITEM.length; item++) {
            if(QSCOLORING_OTHER_SETTINGS_ITEM_DETAIL[item] == QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING && QSColoringActivity.PLATFORM_VERSION < 1001) {
                continue;
            }
            View view;
            switch(QSCOLORING_OTHER_SETTINGS_ITEM[item]) {
                case QSCOLORING_OTHER_SETTINGS_ITEM_SWITCH :
                default :
                    view = getSwitchItemLayoutView();

                    // Only the blur row gets an amount slider wired up.
                    if(item == QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT) {
                        mBlurEffectSeekBarLayout = view.findViewById(R.id.seekbar_root);
                        mBlurEffectSeekBar = view.findViewById(R.id.item_seekbar);
                        // Drag steps update the preview's blur amount and force blur on in it. The
                        // field is written only when a drag ends, so programmatic setProgress
                        // calls change the preview but not mBlurEffectAmount.
                        mBlurEffectSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                getPluginQSColoringPreview(QSColoringSettings.this).updateOtherSettingsAmountPreview(QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT, progress);
                                getPluginQSColoringPreview(QSColoringSettings.this).updateOtherSettingsPreview(QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT, true);
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                mBlurEffectAmount = seekBar.getProgress();
                            }
                        });
                    }


                    TextView title = ((TextView) view.findViewById(R.id.item_title));
                    title.setText(QSCOLORING_OTHER_SETTINGS_TITLE[item]);

                    TextView summary = ((TextView) view.findViewById(R.id.item_summary));
                    summary.setText(QSCOLORING_OTHER_SETTINGS_SUMMARY[item]);

                    // get(item) right after add works because positions equal item for every row
                    // added.
                    mOtherSettingsSwitchList.add((Switch) view.findViewById(R.id.item_switch));
                    mOtherSettingsSwitchList.get(item).setOnClickListener(getSwitchOnClickListener(QSCOLORING_OTHER_SETTINGS_ITEM_DETAIL[item]));
                    // The initial state comes from the static array, so it reflects whatever an
                    // earlier load or another instance left there.
                    mOtherSettingsSwitchList.get(item).setChecked(QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[item]);
                    view.setOnClickListener(getSwitchContainerClickListener(QSCOLORING_OTHER_SETTINGS_ITEM_DETAIL[item]));
                    break;
            }
            mOtherSettingsViewList.add(view);

            // No divider after the last visible row: index 1 below 1001, where the notification
            // row is skipped, and index 2 otherwise.
            if(item != (QSColoringActivity.PLATFORM_VERSION < 1001 ? QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED.length - 2 : QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED.length - 1)) {
                mOtherSettingsViewList.add(getListDividerView());
            }
        }

        for(View view : mOtherSettingsViewList) {
            mOtherSettingsLayoutRoot.addView(view);
        }
    }

    private void openColorPicker(int dialogType) {
        showColorPickerDialog(dialogType);
    }

    /**
     * Creates the picker seeded with the row's current colour. Only the three colour types create
     * a dialog; any other dialogType leaves it null, and the next line throws
     * NullPointerException. The live-change, confirm and dismiss listeners are attached before
     * show(), and the window gravity is set to the bottom.
     */
    private void showColorPickerDialog(int dialogType) {
        SemColorPickerDialog dialogSettings = null;
        SemColorPickerDialog.OnColorSetListener colorSetListener = getColorSetListener(dialogType);
        switch(dialogType) {
            case QSCOLORING_COLOR_SETTINGS_ICON_COLOR:
                dialogSettings = new SemColorPickerDialog(mContext, colorSetListener, mColoringTileIconOnDimColor);
                break;
            case QSCOLORING_COLOR_SETTINGS_TEXT_COLOR:
                dialogSettings = new SemColorPickerDialog(mContext, colorSetListener, mColoringTileLabelColor);
                break;
            case QSCOLORING_COLOR_SETTINGS_BG_COLOR:
                dialogSettings = new SemColorPickerDialog(mContext, colorSetListener, mColoringBackgroundColor);
                break;
        }
        dialogSettings.getColorPicker().setOnColorChangedListener(getColorChangedListener(dialogType));
        dialogSettings.setOnDismissListener(getOnDismissListener(dialogType));
        WindowManager.LayoutParams params = dialogSettings.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        dialogSettings.getWindow().setAttributes(params);
        dialogSettings.show();
    }

    /**
     * Live preview while the picker is open. The swatch and preview change at once, but the field
     * keeps its old value until onColorSet.
     */
    private SemColorPicker.OnColorChangedListener getColorChangedListener(final int dialogType) {
        return new SemColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                mColorSettingsDrawableList.get(dialogType).setColor(color);
                mColorSettingsSelectedViewList.get(dialogType).setBackground(mColorSettingsDrawableList.get(dialogType));
                // Only the background preview gets the opacity alpha; icon and label colours are
                // sent as picked.
                int previewColor = dialogType == QSCOLORING_COLOR_SETTINGS_BG_COLOR
                        ? Color.argb(getBackgroundAlphaValue(), Color.red(color), Color.green(color), Color.blue(color))
                        : color;
                getPluginQSColoringPreview(QSColoringSettings.this).updateColorSettingsPreview(dialogType, previewColor);
                // The first change swaps the empty view for the swatch.
                if(mColorSettingsEmptyViewList.get(dialogType).getVisibility() != View.GONE) {
                    mColorSettingsSelectedViewList.get(dialogType).setVisibility(View.VISIBLE);
                    mColorSettingsEmptyViewList.get(dialogType).setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Confirm handler. It stores the picked colour with alpha forced to 255 (0x80FF0000 becomes
     * 0xFFFF0000) and marks the row as set, so the dismiss listener keeps the swatch.
     */
    private SemColorPickerDialog.OnColorSetListener getColorSetListener(final int dialogType) {
        return new SemColorPickerDialog.OnColorSetListener() {
            @Override
            public void onColorSet(int currentColor) {
                int color = Color.rgb(Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor));
                switch(dialogType) {
                    case QSCOLORING_COLOR_SETTINGS_ICON_COLOR:
                        mColoringTileIconOnDimColor = color;
                        break;
                    case QSCOLORING_COLOR_SETTINGS_TEXT_COLOR:
                        mColoringTileLabelColor = color;
                        break;
                    case QSCOLORING_COLOR_SETTINGS_BG_COLOR:
                        mColoringBackgroundColor = color;
                        break;
                }
                QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[dialogType] = false;
            }
        };
    }

    /**
     * Same formula as getBackgroundAlpha(); both read mColoringBackgroundProgress at the moment
     * they are called.
     */
    private int getBackgroundAlphaValue() {
        return (int) (2.55f*((float)100 - (float)mColoringBackgroundProgress));
    }

    /**
     * Static accessors used by the anonymous listeners. They read or write the given instance's
     * fields, and the two array getters return the shared static arrays themselves.
     */
    static Context getSettingsContext(QSColoringSettings qsColoringSettings) {
        return qsColoringSettings.mContext;
    }

    static QSColoringPreview getPluginQSColoringPreview(QSColoringSettings qsColoringSettings) {
        return qsColoringSettings.mPluginQSColoringPreview;
    }

    static Boolean[] getColorSettingsEmptyVisibility() {
        return QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY;
    }

    static int getColoringBackgroundColor(QSColoringSettings qsColoringSettings) {
        return qsColoringSettings.mColoringBackgroundColor;
    }

    static int getColoringTileLabelColor(QSColoringSettings qsColoringSettings) {
        return qsColoringSettings.mColoringTileLabelColor;
    }

    static int getColoringTileIconOnDimColor(QSColoringSettings qsColoringSettings) {
        return qsColoringSettings.mColoringTileIconOnDimColor;
    }

    static int getBackgroundAlphaValue(QSColoringSettings qsColoringSettings) {
        return qsColoringSettings.getBackgroundAlphaValue();
    }

    static TextView getBackgroundProgressText(QSColoringSettings qsColoringSettings) {
        return qsColoringSettings.mBackgroundProgressText;
    }

    static LinearLayout getBlurEffectSeekBarLayout(QSColoringSettings qsColoringSettings) {
        return qsColoringSettings.mBlurEffectSeekBarLayout;
    }

    static Boolean[] getOtherSettingsSwitchEnabled() {
        return QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED;
    }

    /**
     * Sets the progress without touching the slider, the label or the alpha field; the alpha is
     * recomputed on the next updateValues().
     */
    static void setColoringBackgroundProgress(QSColoringSettings qsColoringSettings, int progress) {
        qsColoringSettings.mColoringBackgroundProgress = progress;
    }

    /**
     * No range check is made here, and the value is later used as an index into the five-entry
     * amount table.
     */
    static void setBlurEffectAmount(QSColoringSettings qsColoringSettings, int amount) {
        qsColoringSettings.mBlurEffectAmount = amount;
    }

    static void openColorPicker(QSColoringSettings qsColoringSettings, int dialogType) {
        qsColoringSettings.openColorPicker(dialogType);
    }

    /**
     * true shows every placeholder and hides every swatch; false does the reverse.
     */
    private void updateColorViewVisibility(boolean isVisible) {
        for(View emptyView : mColorSettingsEmptyViewList) {
            emptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        for(View colorView : mColorSettingsSelectedViewList) {
            colorView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Saves through updateValues(), which also folds the opacity alpha into
     * mColoringBackgroundColor, then sends the same values as intent extras and as Settings.Global
     * entries. blur_amount is sent only while blur is on, and notification_coloring only on
     * PLATFORM_VERSION 1001 or later.
     */
    public void apply() {
        updateValues();

        Intent intent = new Intent("com.samsung.systemui.coloring.APPLY_QSCOLORING");
        // When Rune.sendBrOnlyToSystemUI() returns true, the broadcast is limited to the
        // com.android.systemui package.
        if(Rune.sendBrOnlyToSystemUI()) intent.setPackage("com.android.systemui");
        intent.putExtra("enabled", mQSColoringEnabled);
        intent.putExtra("bg_color", mColoringBackgroundColor);
        intent.putExtra("text_color", mColoringTileLabelColor);
        intent.putExtra("icon_color", mColoringTileIconOnDimColor);
        intent.putExtra("blur", QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]);
        if(QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]) {
            intent.putExtra("blur_amount", QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT_AMOUNT[mBlurEffectAmount]);
        }
        intent.putExtra("dim", QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]);
        intent.putExtra("bg_progress", mColoringBackgroundProgress);
        if(1001 <= QSColoringActivity.PLATFORM_VERSION) {
            intent.putExtra("notification_coloring", QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING]);
        }
        mContext.sendBroadcast(intent);

        // Writing to Settings.Global needs the WRITE_SECURE_SETTINGS permission; without it these
        // calls throw SecurityException.
        Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.QS_COLORING_ENABLED, mQSColoringEnabled ? 1 : 0);
        Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_BACKGROUND_COLOR, mColoringBackgroundColor);
        Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_TEXT_COLOR, mColoringTileLabelColor);
        Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_ICON_COLOR, mColoringTileIconOnDimColor);
        Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_BG_PROGRESS, mColoringBackgroundProgress);
        Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_BLUR_EFFECT_ENABLED, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT] ? 1 : 0);
        if(QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]) {
            // The Global entry holds the float from the table; index 2, for example, stores 0.15.
            Settings.Global.putFloat(mContext.getContentResolver(), QSColoringSettings.COLORING_BLUR_EFFECT_AMOUNT, QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT_AMOUNT[mBlurEffectAmount]);
        }
        Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_DIM_EFFECT_ENABLED, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT] ? 1 : 0);
        if(1001 <= QSColoringActivity.PLATFORM_VERSION) {
            Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_NOTIFICATION_ENABLED, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING] ? 1 : 0);
        }
    }

    /**
     * Re-sends colouring from stored data using only mContext and fields, not views. With the
     * master flag off it sends only enabled=false. With the flag on, it parses a record in the
     * same field order as applyColoringFromDb() from pref_normal_coloring, then broadcasts the
     * values and writes them to Settings.Global. Nothing is sent when colouring is on but no
     * record is stored.
     */
    public void applyColoringforApplicationUpdated() {
        Log.d(TAG, "applyColoringforApplicationUpdated(START) null is null ? " + (mContext == null));
        if (mContext == null) {
            return;
        }
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(QSColoringSettings.QS_COLORING_PREF, Context.MODE_PRIVATE);
        // The literal key equals QS_COLORING_ENABLED.
        this.mQSColoringEnabled = sharedPreferences.getBoolean("coloring_enabled", false);
        if (!this.mQSColoringEnabled) {
            Intent intent = new Intent("com.samsung.systemui.coloring.APPLY_QSCOLORING");
            if (Rune.sendBrOnlyToSystemUI()) intent.setPackage("com.android.systemui");
            intent.putExtra("enabled", this.mQSColoringEnabled);
            mContext.sendBroadcast(intent);

            Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.QS_COLORING_ENABLED, this.mQSColoringEnabled ? 1 : 0);
            Log.d(TAG, "  DONE!! ROLLBACK Coloring!!");
        } else {
            SharedPreferences sharedPreference1 = mContext.getSharedPreferences("pref_normal_coloring", Context.MODE_PRIVATE);
            String str = sharedPreference1.getString("key_normal_coloring_applied", null);
            if (str != null) {
                String[] strArray = str.split(";");
                int i = 0;
                for (String str2 : strArray) {
                    switch (i) {
                        case 0: {
                            mColoringBackgroundColor = Integer.parseInt(str2);
                            break;
                        }
                        case 1: {
                            int intValue = Integer.parseInt(str2);
                            mColoringTileLabelColor = intValue;
                            mColoringBrightnessBarBackgroundColor = intValue;
                            mColoringTileIconOffColor = mColoringBrightnessBarBackgroundColor;
                            break;
                        }
                        case 2: {
                            int intValue = Integer.parseInt(str2);
                            mColoringTileIconOnDimColor = intValue;
                            mColoringBrightnessBarColor = intValue;
                            mColoringHeaderIconColor = mColoringBrightnessBarColor;
                            break;
                        }
                        case 3: {
                            mColoringBackgroundProgress = Integer.parseInt(str2);
                            mColoringBackgroundAlpha = getBackgroundAlpha();
                            break;
                        }
                        case 4: {
                            QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[0] = Boolean.valueOf(str2);
                            break;
                        }
                        case 5: {
                            QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[1] = Boolean.valueOf(str2);
                            break;
                        }
                        case 6: {
                            if (1001 <= QSColoringActivity.PLATFORM_VERSION) {
                                QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[2] = Boolean.valueOf(str2);
                            } else {
                                mBlurEffectAmount = Integer.parseInt(str2);
                            }
                            break;
                        }
                        case 7: {
                            mBlurEffectAmount = Integer.parseInt(str2);
                            break;
                        }
                    }
                    i++;
                }

                // Unlike apply(), this sends the background colour as parsed, without folding in
                // the progress alpha. The intent also carries no notification_coloring extra; that
                // value goes only to Settings.Global below.
                Intent intent = new Intent("com.samsung.systemui.coloring.APPLY_QSCOLORING");
                if (Rune.sendBrOnlyToSystemUI())
                    intent.setPackage("com.android.systemui");
                intent.putExtra("enabled", this.mQSColoringEnabled);
                intent.putExtra("bg_color", mColoringBackgroundColor);
                intent.putExtra("text_color", mColoringTileLabelColor);
                intent.putExtra("icon_color", mColoringTileIconOnDimColor);
                intent.putExtra("blur", QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]);
                intent.putExtra("dim", QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]);
                if (QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]) {
                    intent.putExtra("blur_amount", QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT_AMOUNT[mBlurEffectAmount]);
                }
                mContext.sendBroadcast(intent);

                Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.QS_COLORING_ENABLED, this.mQSColoringEnabled ? 1 : 0);
                Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_BACKGROUND_COLOR, mColoringBackgroundColor);
                Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_TEXT_COLOR, mColoringTileLabelColor);
                Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_ICON_COLOR, mColoringTileIconOnDimColor);
                Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_BG_PROGRESS, mColoringBackgroundProgress);
                Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_BLUR_EFFECT_ENABLED, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT] ? 1 : 0);
                if (QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]) {
                    Settings.Global.putFloat(mContext.getContentResolver(), QSColoringSettings.COLORING_BLUR_EFFECT_AMOUNT, QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT_AMOUNT[mBlurEffectAmount]);
                }
                Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_DIM_EFFECT_ENABLED, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT] ? 1 : 0);
                if (1001 <= QSColoringActivity.PLATFORM_VERSION) {
                    Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.COLORING_NOTIFICATION_ENABLED, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING] ? 1 : 0);
                }

                Log.d(TAG, "  DONE!! APPLY Coloring!!");
            }
        }
    }
    /**
     * Loads saved values into the fields, preview and controls. initResources() must have run
     * first, since the blur slider, lists and preview are used without null checks. The saved
     * background colour already carries an alpha from updateValues(). That alpha is re-derived
     * from the saved progress here, and the swatch gets only the RGB.
     */
    public void initSettingsFromSelected() {
        mQSColoringEnabled = mQSColoringSharedPreferences.getBoolean(QS_COLORING_ENABLED, false);
        mColoringBackgroundColor = mQSColoringSharedPreferences.getInt(COLORING_BACKGROUND_COLOR, mDefaultBackgroundColor);
        mColoringTileLabelColor = mQSColoringSharedPreferences.getInt(COLORING_TEXT_COLOR, mDefaultTextColor);
        mColoringTileIconOnDimColor = mQSColoringSharedPreferences.getInt(COLORING_ICON_COLOR, mDefaultIconColor);

        mColoringBackgroundProgress = mQSColoringSharedPreferences.getInt(COLORING_BG_PROGRESS, mDefaultBackgroundProgress);
        mColoringBackgroundAlpha = getBackgroundAlpha();
        mColoringBrightnessBarBackgroundColor = mColoringTileLabelColor;
        mColoringTileIconOffColor = mColoringBrightnessBarBackgroundColor;
        mColoringBrightnessBarColor = mColoringTileIconOnDimColor;
        mColoringHeaderIconColor = mColoringBrightnessBarColor;
        // The blur amount is read only when blur is on; otherwise the field keeps its previous
        // value.
        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT] = mQSColoringSharedPreferences.getBoolean(COLORING_BLUR_EFFECT_ENABLED, false);
        if(QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]) {
            mBlurEffectAmount = mQSColoringSharedPreferences.getInt(COLORING_BLUR_EFFECT_AMOUNT, DEFAULT_BLUR_AMOUNT);
            mBlurEffectSeekBarLayout.setVisibility(View.VISIBLE);
            mBlurEffectSeekBar.setProgress(mBlurEffectAmount);
            getPluginQSColoringPreview(this).updateOtherSettingsAmountPreview(QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT, mBlurEffectAmount);
        } else {
            mBlurEffectSeekBarLayout.setVisibility(View.GONE);
        }
        // The defaults of true for dim and notification match the initial values of the static
        // array.
        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT] = mQSColoringSharedPreferences.getBoolean(COLORING_DIM_EFFECT_ENABLED, true);
        if(1001 <= QSColoringActivity.PLATFORM_VERSION) {
            QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING] = mQSColoringSharedPreferences.getBoolean(COLORING_NOTIFICATION_ENABLED, true);
        }

        mColoringBackgroundColor = Color.argb(getBackgroundAlpha(),
                Color.red(mColoringBackgroundColor), Color.green(mColoringBackgroundColor), Color.blue(mColoringBackgroundColor));

        getPluginQSColoringPreview(this).updateColorSettingsPreview(QSCOLORING_COLOR_SETTINGS_BG_COLOR, mColoringBackgroundColor);
        getPluginQSColoringPreview(this).updateColorSettingsPreview(QSCOLORING_COLOR_SETTINGS_TEXT_COLOR, mColoringTileLabelColor);
        getPluginQSColoringPreview(this).updateColorSettingsPreview(QSCOLORING_COLOR_SETTINGS_ICON_COLOR, mColoringTileIconOnDimColor);
        getPluginQSColoringPreview(this).updateOtherSettingsPreview(QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]);
        getPluginQSColoringPreview(this).updateOtherSettingsPreview(QSCOLORING_OTHER_SETTINGS_DIM_EFFECT, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]);
        if(1001 <= QSColoringActivity.PLATFORM_VERSION) {
            getPluginQSColoringPreview(this).updateOtherSettingsPreview(QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING]);
        }

        // Below PLATFORM_VERSION 1001 the list has two switches, so index 2 is never reached; the
        // check repeats that rule.
        for (int item = 0; item < mOtherSettingsSwitchList.size(); item++) {
            if(item != QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING || 1001 <= QSColoringActivity.PLATFORM_VERSION) {
                mOtherSettingsSwitchList.get(item).setChecked(QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[item]);
            }
        }

        mColorSettingsDrawableList.get(QSCOLORING_COLOR_SETTINGS_BG_COLOR).setColor(Color.rgb(Color.red(mColoringBackgroundColor), Color.green(mColoringBackgroundColor), Color.blue(mColoringBackgroundColor)));
        mColorSettingsSelectedViewList.get(QSCOLORING_COLOR_SETTINGS_BG_COLOR).setBackground(mColorSettingsDrawableList.get(QSCOLORING_COLOR_SETTINGS_BG_COLOR));

        mColorSettingsDrawableList.get(QSCOLORING_COLOR_SETTINGS_TEXT_COLOR).setColor(mColoringTileLabelColor);
        mColorSettingsSelectedViewList.get(QSCOLORING_COLOR_SETTINGS_TEXT_COLOR).setBackground(mColorSettingsDrawableList.get(QSCOLORING_COLOR_SETTINGS_TEXT_COLOR));

        mColorSettingsDrawableList.get(QSCOLORING_COLOR_SETTINGS_ICON_COLOR).setColor(mColoringTileIconOnDimColor);
        mColorSettingsSelectedViewList.get(QSCOLORING_COLOR_SETTINGS_ICON_COLOR).setBackground(mColorSettingsDrawableList.get(QSCOLORING_COLOR_SETTINGS_ICON_COLOR));

        // If the value changes, this runs the opacity listener, which sends the preview the
        // background again with the same alpha.
        mBackgroundSeekBar.setProgress(mColoringBackgroundProgress);

        // Marks all colour rows as set, so dismissing a picker keeps the swatch instead of
        // reverting.
        QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[QSCOLORING_COLOR_SETTINGS_BG_COLOR] = false;
        QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[QSCOLORING_COLOR_SETTINGS_TEXT_COLOR] = false;
        QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[QSCOLORING_COLOR_SETTINGS_ICON_COLOR] = false;

        updateColorViewVisibility(false);
    }

    /**
     * Resets the fields, controls and preview to defaults and shows the placeholder for every
     * colour row, so isApplyEnabled() stays false until all three colours are picked again. The
     * shared switch array is reset as well.
     */
    public void initSettingsPreview() {
        mColoringBackgroundColor = mDefaultBackgroundColor;
        mColoringTileLabelColor = mDefaultTextColor;
        mColoringBrightnessBarBackgroundColor = mDefaultTextColor;
        mColoringTileIconOffColor = mDefaultTextColor;
        mColoringTileIconOnDimColor = mDefaultIconColor;
        mColoringBrightnessBarColor = mDefaultIconColor;
        mColoringHeaderIconColor = mDefaultIconColor;
        mColoringBackgroundProgress = mDefaultBackgroundProgress;
        mColoringBackgroundAlpha = getBackgroundAlpha();

        mBackgroundSeekBar.setProgress(mColoringBackgroundProgress);

        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT] = false;
        mBlurEffectSeekBarLayout.setVisibility(View.GONE);
        mBlurEffectAmount = DEFAULT_BLUR_AMOUNT;
        // This is programmatic, so the blur listener only updates the preview; mBlurEffectAmount
        // is set on the line above.
        mBlurEffectSeekBar.setProgress(DEFAULT_BLUR_AMOUNT);
        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT] = true;
        if(1001 <= QSColoringActivity.PLATFORM_VERSION) {
            QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING] = true;
        }

        for (int item = 0; item < QSCOLORING_OTHER_SETTINGS_ITEM.length; item++) {
            if(QSCOLORING_OTHER_SETTINGS_ITEM_DETAIL[item] == QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING && QSColoringActivity.PLATFORM_VERSION < 1001) {
                continue;
            }
            mOtherSettingsSwitchList.get(item).setChecked(QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[item]);
        }

        ScrollView scrollView = findViewById(R.id.settings_scroll);
        scrollView.fullScroll(View.FOCUS_UP);

        QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[QSCOLORING_COLOR_SETTINGS_BG_COLOR] = true;
        QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[QSCOLORING_COLOR_SETTINGS_TEXT_COLOR] = true;
        QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[QSCOLORING_COLOR_SETTINGS_ICON_COLOR] = true;

        updateColorViewVisibility(true);

        QSColoringPreview qsColoringPreview = getPluginQSColoringPreview(this);
        // Only this block guards against a missing preview; the calls above need the views from
        // initResources().
        if (qsColoringPreview != null) {
            getPluginQSColoringPreview(this).updateOtherSettingsPreview(QSCOLORING_OTHER_SETTINGS_DIM_EFFECT, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]);
            getPluginQSColoringPreview(this).updateOtherSettingsAmountPreview(QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT, DEFAULT_BLUR_AMOUNT);
            getPluginQSColoringPreview(this).updateOtherSettingsPreview(QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]);
            if (1001 <= QSColoringActivity.PLATFORM_VERSION) {
                getPluginQSColoringPreview(this).updateOtherSettingsPreview(QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING]);
            }
            getPluginQSColoringPreview(this).initViewColors();
        }
    }

    /**
     * True only when all three colour rows show a swatch, that is, each colour has been picked or
     * loaded. The slider row has no placeholder and is not checked.
     */
    public boolean isApplyEnabled() {
        return (mColorSettingsEmptyViewList.get(QSCOLORING_COLOR_SETTINGS_BG_COLOR).getVisibility() == View.GONE &&
                mColorSettingsEmptyViewList.get(QSCOLORING_COLOR_SETTINGS_TEXT_COLOR).getVisibility() == View.GONE &&
                mColorSettingsEmptyViewList.get(QSCOLORING_COLOR_SETTINGS_ICON_COLOR).getVisibility() == View.GONE);
    }

    /**
     * Reads the defaults, then builds the UI. It is skipped when there is no context or resources,
     * which leaves the lists and preview null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mContext == null || mContext.getResources() == null) {
            return;
        }
        mDefaultBackgroundColor = mContext.getResources().getColor(R.color.system_primary_color, null);
        mDefaultTextColor = mContext.getResources().getColor(R.color.qsc_tile_label_color, null);
        mDefaultIconColor = mContext.getResources().getColor(R.color.qs_tile_icon_on_tint_color, null);
        mDefaultBackgroundProgress = 0;

        initResources();
    }

    /**
     * Stores the master flag. Turning it off sends enabled=false and writes 0 to Settings.Global.
     * Turning it on loads the record from pref_normal_coloring and applies it through
     * applyColoringFromDb(), which also resets this panel to defaults. With no record, nothing is
     * sent.
     */
    public void updateColoringEnabled(boolean enabled) {
        mQSColoringEnabled = enabled;

        mQSColoringSharedPreferencesEditor = mQSColoringSharedPreferences.edit();
        mQSColoringSharedPreferencesEditor.putBoolean(QS_COLORING_ENABLED, mQSColoringEnabled);
        mQSColoringSharedPreferencesEditor.commit();

        if(!mQSColoringEnabled) {
            Intent intent = new Intent("com.samsung.systemui.coloring.APPLY_QSCOLORING");
            if(Rune.sendBrOnlyToSystemUI()) intent.setPackage("com.android.systemui");
            intent.putExtra("enabled", mQSColoringEnabled);
            mContext.sendBroadcast(intent);

            Settings.Global.putInt(mContext.getContentResolver(), QSColoringSettings.QS_COLORING_ENABLED, mQSColoringEnabled ? 1 : 0);
        } else {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("pref_normal_coloring", Context.MODE_PRIVATE);
            String str = sharedPreferences.getString("key_normal_coloring_applied", null);
            if (str != null) {
                applyColoringFromDb(str);
            }
        }
    }

    /**
     * Commits the working values to preferences. The progress alpha replaces the background
     * colour's alpha in the field itself; 0xFF123456 at progress 50 becomes 0x7F123456, and
     * repeating the call with the same progress gives the same value. The blur amount is saved
     * only while blur is on, and the notification flag only on 1001 or later.
     */
    public void updateValues() {
        mQSColoringSharedPreferencesEditor = mQSColoringSharedPreferences.edit();
        mColoringBackgroundAlpha = getBackgroundAlpha();
        mColoringBackgroundColor = Color.argb(mColoringBackgroundAlpha,
                Color.red(mColoringBackgroundColor), Color.green(mColoringBackgroundColor), Color.blue(mColoringBackgroundColor));
        mQSColoringSharedPreferencesEditor.putInt(COLORING_BACKGROUND_COLOR, mColoringBackgroundColor);
        mQSColoringSharedPreferencesEditor.putInt(COLORING_TEXT_COLOR, mColoringTileLabelColor);
        mQSColoringSharedPreferencesEditor.putInt(COLORING_ICON_COLOR, mColoringTileIconOnDimColor);
        mQSColoringSharedPreferencesEditor.putInt(COLORING_BG_PROGRESS, mColoringBackgroundProgress);
        mQSColoringSharedPreferencesEditor.putBoolean(COLORING_BLUR_EFFECT_ENABLED, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]);
        if(QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]) {
            mQSColoringSharedPreferencesEditor.putInt(COLORING_BLUR_EFFECT_AMOUNT, mBlurEffectAmount);
        }
        mQSColoringSharedPreferencesEditor.putBoolean(COLORING_DIM_EFFECT_ENABLED, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]);
        if(1001 <= QSColoringActivity.PLATFORM_VERSION) {
            mQSColoringSharedPreferencesEditor.putBoolean(COLORING_NOTIFICATION_ENABLED, QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING]);
        }
        // commit() writes synchronously, so apply() broadcasts only after the values are stored.
        mQSColoringSharedPreferencesEditor.commit();
    }
}
