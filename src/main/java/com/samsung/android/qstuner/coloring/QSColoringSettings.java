/*
 * Builds the quick-panel coloring editor inside an inflated LinearLayout: three color rows that
 * open a color picker dialog, a transparency slider and up to three effect switches, all mirrored
 * live into a QSColoringPreview. onFinishInflate loads the default colors and calls initResources,
 * which builds the rows, so every method that touches views depends on inflation having finished
 * first. Chosen colors, the slider percentage and the switch states live in instance fields plus
 * two static Boolean arrays shared by every instance. updateValues commits them to a private
 * SharedPreferences file. apply also broadcasts them to the com.android.systemui package and
 * writes them to Settings.Global, and updateColoringEnabled replays a stored semicolon-separated
 * string through that same path.
 */
package com.samsung.android.qstuner.coloring;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.util.AttributeSet;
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
import com.samsung.android.widget.SemColorPicker;

import java.util.ArrayList;

/**
 * mContext holds the same context that is passed to the LinearLayout constructor, so mContext and
 * getContext() are interchangeable here. The view must be created by layout inflation so that
 * onFinishInflate runs and sets up the lists and listeners.
 */
public class QSColoringSettings extends LinearLayout {

    /**
     * These keys are shared by the private preferences file (via updateValues and
     * initSettingsFromSelected) and by Settings.Global (via apply), so renaming one changes both
     * stores at once.
     */
    public static final String COLORING_BACKGROUND_COLOR = "coloring_background_color";
    public static final String COLORING_BG_PROGRESS = "coloring_background_progress";
    public static final String COLORING_BLUR_EFFECT_ENABLED = "coloring_blur_effect_enabled";
    public static final String COLORING_DIM_EFFECT_ENABLED = "coloring_dim_effect_enabled";
    public static final String COLORING_ICON_COLOR = "coloring_icon_color";
    public static final String COLORING_NOTIFICATION_ENABLED = "coloring_notification_enabled";
    public static final String COLORING_TEXT_COLOR = "coloring_text_color";
    /**
     * The color-setting indices double as the dialogType passed to the picker listeners and as the
     * index into the selected, empty and drawable lists and into
     * QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY.
     */
    public static final int QSCOLORING_COLOR_SETTINGS_BG_COLOR = 2;
    public static final int QSCOLORING_COLOR_SETTINGS_BG_PROGRESS = 3;
    public static final int QSCOLORING_COLOR_SETTINGS_ICON_COLOR = 0;
    /**
     * Row kinds: ITEM_COLOR inflates a title, summary and swatch row, and ITEM_SEEK_BAR inflates
     * the transparency slider row.
     */
    private static final int QSCOLORING_COLOR_SETTINGS_ITEM_COLOR = 0;
    private static final int QSCOLORING_COLOR_SETTINGS_ITEM_SEEK_BAR = 1;
    public static final int QSCOLORING_COLOR_SETTINGS_TEXT_COLOR = 1;
    /**
     * Other-setting indices select a slot in QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED and are
     * passed to the preview's updateOtherSettingsPreview.
     */
    public static final int QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT = 0;
    public static final int QSCOLORING_OTHER_SETTINGS_DIM_EFFECT = 1;
    private static final int QSCOLORING_OTHER_SETTINGS_ITEM_SWITCH = 0;
    public static final int QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING = 2;
    /**
     * The enabled flag is stored under this key in preferences and in Settings.Global, where it is
     * written as 1 or 0.
     */
    public static final String QS_COLORING_ENABLED = "coloring_enabled";
    public static final String QS_COLORING_PREF = "systemui_qpanel_coloring_pref";
    /**
     * There are four titles but only three summaries, because summaries are read only for the
     * color rows at positions 0 to 2; the slider row at position 3 uses its own layout.
     */
    private static final int[] QSCOLORING_COLOR_SETTINGS_TITLE = {
        R.string.tile_icon_title,
        R.string.label_text_title,
        R.string.qpanel_background_title,
        R.string.transparency_seekbar_title
    };
    private static final int[] QSCOLORING_COLOR_SETTINGS_SUMMARY = {
        R.string.tile_icon_summary,
        R.string.label_text_summary,
        R.string.qpanel_background_summary
    };
    /**
     * Gives the row kind for each row position, so initResources inflates three color rows and
     * then one slider row.
     */
    private static final int[] QSCOLORING_COLOR_SETTINGS_ITEM = {
            QSCOLORING_COLOR_SETTINGS_ITEM_COLOR,
            QSCOLORING_COLOR_SETTINGS_ITEM_COLOR,
            QSCOLORING_COLOR_SETTINGS_ITEM_COLOR,
            QSCOLORING_COLOR_SETTINGS_ITEM_SEEK_BAR
    };
    /**
     * Maps each row position to the dialogType that its click listener passes to
     * showColorPickerDialog.
     */
    private static final int[] QSCOLORING_COLOR_SETTINGS_ITEM_DETAIL = {
            QSCOLORING_COLOR_SETTINGS_ICON_COLOR,
            QSCOLORING_COLOR_SETTINGS_TEXT_COLOR,
            QSCOLORING_COLOR_SETTINGS_BG_COLOR,
            QSCOLORING_COLOR_SETTINGS_BG_PROGRESS
    };
    /**
     * Static, so the array is shared by every instance and keeps its values for as long as the
     * process lives. true means the row shows its empty placeholder because no color has been
     * confirmed since the last reset, and the dismiss listener reads it to decide whether to
     * revert the row.
     */
    static Boolean[] QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY = {true, true, true};
    private static final int[] QSCOLORING_OTHER_SETTINGS_TITLE = {
        R.string.blur_effect_title,
        R.string.dim_effect_title,
        R.string.notification_coloring_title
    };
    private static final int[] QSCOLORING_OTHER_SETTINGS_SUMMARY = {
        R.string.blur_effect_summary,
        R.string.dim_effect_summary,
        R.string.notification_coloring_summary
    };
    private static final int[] QSCOLORING_OTHER_SETTINGS_ITEM = {
        QSCOLORING_OTHER_SETTINGS_ITEM_SWITCH,
        QSCOLORING_OTHER_SETTINGS_ITEM_SWITCH,
        QSCOLORING_OTHER_SETTINGS_ITEM_SWITCH
    };
    /**
     * Maps each switch row position to the slot it toggles in
     * QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED.
     */
    private static final int[] QSCOLORING_OTHER_SETTINGS_ITEM_DETAIL = {
            QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT,
            QSCOLORING_OTHER_SETTINGS_DIM_EFFECT,
            QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING
    };
    /**
     * Static current switch states, indexed blur, dim, notification coloring; the starting values
     * match the defaults restored by initSettingsPreview.
     */
    static Boolean[] QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED = {false, true, true};
    TextView mBackgroundProgressText;
    private SeekBar mBackgroundSeekBar;
    /**
     * Holds the three oval swatch drawables built in initResources. They are recolored and
     * reassigned as the selected view's background whenever a color changes.
     */
    ArrayList mColorSettingsDrawableList;
    /**
     * These placeholder views are shown while a color row has no chosen color. isApplyEnabled
     * requires all three to be GONE.
     */
    ArrayList mColorSettingsEmptyViewList;
    private LinearLayout mColorSettingsLayoutRoot;
    /**
     * These are the swatch views that display a chosen color, indexed by dialogType; they are
     * shown and hidden opposite to the empty views.
     */
    ArrayList mColorSettingsSelectedViewList;
    ArrayList mColorSettingsViewList;
    /**
     * Derived from mColoringBackgroundProgress by getBackgroundAlpha, and recomputed every time
     * the progress is loaded or saved.
     */
    private int mColoringBackgroundAlpha;
    /**
     * The color pickers store this as opaque RGB. updateValues and initSettingsFromSelected then
     * replace its alpha with the value derived from the slider.
     */
    int mColoringBackgroundColor;
    /**
     * This is the transparency percentage. getBackgroundAlpha maps 0 to fully opaque and 100 to
     * fully transparent.
     */
    int mColoringBackgroundProgress;
    /**
     * These brightness-bar, header-icon and tile-off color fields are only ever assigned as copies
     * of the label or icon color, kept in step wherever those two change.
     */
    private int mColoringBrightnessBarBackgroundColor;
    private int mColoringBrightnessBarColor;
    private int mColoringHeaderIconColor;
    private int mColoringTileIconOffColor;
    int mColoringTileIconOnDimColor;
    int mColoringTileLabelColor;
    /**
     * These defaults come from color resources in onFinishInflate, and initSettingsPreview
     * restores them.
     */
    private int mDefaultBackgroundColor;
    private int mDefaultBackgroundProgress;
    private int mDefaultIconColor;
    private int mDefaultTextColor;
    private LinearLayout mOtherSettingsLayoutRoot;
    ArrayList mOtherSettingsSwitchList;
    ArrayList mOtherSettingsViewList;
    /**
     * Found by id in initResources. Most listeners call it without a null check, so the inflated
     * layout must contain settings_preview.
     */
    QSColoringPreview mPluginQSColoringPreview;
    private boolean mQSColoringEnabled;
    private SharedPreferences mQSColoringSharedPreferences;
    /**
     * A fresh editor is taken before each batch of writes and committed synchronously.
     */
    private SharedPreferences.Editor mQSColoringSharedPreferencesEditor;
    /**
     * Keeps the percent label, the stored progress and the preview background in step while the
     * slider moves. The progress is not written to preferences here; that happens in updateValues.
     */
    private SeekBar.OnSeekBarChangeListener mBackgroundProgressSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            String MSG_BACKGROUND_PROGRESS = mContext.getResources().getString(R.string.transparency_seekbar_title);
            // The label shows the raw progress value with a percent sign, for example "40%".
            mBackgroundProgressText.setText(progress + "%");
            mColoringBackgroundProgress = bar.getProgress();
            // Skips the preview update when no preview view was found, since this listener can
            // fire whenever setProgress changes the value.
            if (mPluginQSColoringPreview != null) {
              // Recombines the chosen RGB with the alpha for the new progress; at 40 percent, for
              // example, the alpha becomes 153.
              int backgroundColor = Color.argb(getBackgroundAlpha(),
                  Color.red(mColoringBackgroundColor),
                  Color.green(mColoringBackgroundColor),
                  Color.blue(mColoringBackgroundColor));
              mPluginQSColoringPreview.updateColorSettingsPreview(
                  QSCOLORING_COLOR_SETTINGS_BG_COLOR, backgroundColor);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        // Stores the final value again when the drag ends, so the field matches the slider even if
        // the last change event was missed.
        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            mColoringBackgroundProgress = bar.getProgress();
        }

    };
    Context mContext;

    public QSColoringSettings(Context context) {
        this(context, null);
    }

    public QSColoringSettings(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Parses a semicolon-separated string of up to seven fields: background color, label color,
     * icon color, transparency percent, then the blur, dim and notification-coloring flags. Fields
     * past the seventh are ignored, and missing trailing fields leave the current values
     * unchanged. A non-numeric color or percent field throws NumberFormatException from
     * Integer.parseInt.
     */
    private void applyColoringFromDb(String s) {
        String[] str = s.split(";");
        int i = 0;
        for (String data : str) {
            // The position of each field, counted by i, decides which setting it fills, so the
            // order in the stored string is fixed.
            switch (i) {
                case 0:
                  mColoringBackgroundColor = Integer.parseInt(data);
                    break;
                case 1:
                  mColoringTileIconOffColor =
                      mColoringTileLabelColor = Integer.parseInt(data);
                  mColoringBrightnessBarBackgroundColor =
                      mColoringTileLabelColor;
                    break;
                case 2:
                  mColoringHeaderIconColor =
                      mColoringTileIconOnDimColor = Integer.parseInt(data);
                  mColoringBrightnessBarColor =
                      mColoringTileIconOnDimColor;
                    break;
                case 3:
                  mColoringBackgroundAlpha =
                      mColoringBackgroundProgress = Integer.parseInt(data);
                  // The first assignment is immediately replaced; the alpha is derived from the
                  // parsed percent, for example 40 gives 153.
                  mColoringBackgroundAlpha = getBackgroundAlpha();
                    break;
                case 4:
                  QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[
                      QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]
                      = Boolean.valueOf(data);
                    break;
                case 5:
                  QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[
                      QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]
                      = Boolean.valueOf(data);
                    break;
                case 6:
                    // The notification flag is read only when QSColoringActivity.PLATFORM_VERSION
                    // is at least 1001, the same condition that adds its switch row.
                    if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
                      QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[
                          QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING
                          ] = Boolean.valueOf(data);
                    }
                    break;
            }
            i++;
        }
            // The parsed values are persisted and broadcast first; initSettingsPreview then resets
            // the fields and editor to defaults, so the editor does not keep showing the applied
            // colors.
            apply();
        initSettingsPreview();
    }

    /**
     * Maps the percent to an alpha in 0..255 and truncates it to an int. For example, 0 gives 255,
     * 40 gives (60 * 2.55) = 153, and 100 gives 0.
     */
    final int getBackgroundAlpha() {
        return (int) ((100 - mColoringBackgroundProgress) * 2.55F);
    }

    /**
     * This listener gives live feedback while the user drags inside the picker: it recolors the
     * row swatch and the preview without touching the stored color fields. As a result, the
     * dismiss listener can later restore or replace whatever was previewed here.
     */
    private SemColorPicker.OnColorChangedListener getColorChangedListener(
        final int dialogType) {
        return new SemColorPicker.OnColorChangedListener() {
            public void onColorChanged(int color) {
             ((GradientDrawable) mColorSettingsDrawableList.get(dialogType)).setColor(color);
              ((View) mColorSettingsSelectedViewList.get(dialogType)).setBackground(
                  (Drawable) mColorSettingsDrawableList.get(dialogType));
            // Only the background preview gets the slider-derived alpha; the icon and text colors
            // are passed through unchanged.
            int previewColor = dialogType == QSCOLORING_COLOR_SETTINGS_BG_COLOR
                  ? Color.argb(getBackgroundAlpha(), Color.red(color), Color.green(color),
                  Color.blue(color))
                  : color;
              mPluginQSColoringPreview.updateColorSettingsPreview(dialogType, previewColor);
              // The values 8 and 0 are View.GONE and View.VISIBLE: the first live change swaps the
              // placeholder out for the swatch.
              if (((View) mColorSettingsEmptyViewList.get(dialogType)).getVisibility() != 8) {
                 ((View) mColorSettingsSelectedViewList.get(dialogType)).setVisibility(0);
                 ((View) mColorSettingsEmptyViewList.get(dialogType)).setVisibility(8);
              }
            }
        };
    }

    private View getColorItemLayoutView() {
        return LayoutInflater.from(mContext)
               .inflate(R.layout.coloring_setting, null);
    }

    /**
     * Runs when the user confirms a color. It saves that color into the field for the row and
     * clears the row's empty flag, so the dismiss listener keeps the choice instead of reverting.
     */
    private SemColorPickerDialog.OnColorSetListener getColorSetListener(
        final int dialogType) {
        return new SemColorPickerDialog.OnColorSetListener() {
            public void onColorSet(int currentColor) {
                switch (dialogType) {
                    case 0:
                      // Color.rgb forces the alpha to 255, so any alpha from the picker is
                      // dropped; the background alpha comes only from the slider.
                      mColoringTileIconOnDimColor = Color.rgb(
                          Color.red(currentColor), Color.green(currentColor),
                          Color.blue(currentColor));
                        break;
                    case 1:
                      mColoringTileLabelColor = Color.rgb(
                          Color.red(currentColor), Color.green(currentColor),
                          Color.blue(currentColor));
                        break;
                    case 2:
                      mColoringBackgroundColor = Color.rgb(
                          Color.red(currentColor), Color.green(currentColor),
                          Color.blue(currentColor));
                        break;
                }
                QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[dialogType] = false;
            }
        };
    }

    /**
     * Builds an oval swatch with a stroke width and stroke color taken from resources and the
     * given fill color.
     */
    private GradientDrawable getGradientDrawable(int colorValue) {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setShape(GradientDrawable.OVAL);
      drawable.setStroke(mContext.getResources()
          .getDimensionPixelSize(R.dimen.coloring_setting_circle_stroke_width),
          mContext.getResources().getColor(R.color.coloring_setting_circle_stroke_color, null));
      drawable.setColor(colorValue);
        return drawable;
    }

    /**
     * Runs whenever the picker closes. It puts the row and the preview back in line with the
     * stored fields, undoing any live preview from the color-changed listener that was not
     * confirmed.
     */
    private DialogInterface.OnDismissListener getOnDismissListener(
        final int dialogType) {
        return new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                // If no color has been confirmed for this row since the last reset, the row falls
                // back to its placeholder and the preview group is reset.
                if (QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[dialogType]) {
                  ((View) mColorSettingsSelectedViewList.get(dialogType)).setVisibility(8);
                  ((View) mColorSettingsEmptyViewList.get(dialogType)).setVisibility(0);
                    mPluginQSColoringPreview.initColorSettingsGroup(dialogType);
                    return;
                }
                // Holds the color sent to the preview; it differs from the swatch color only for
                // the background row.
                int color = 0;
                switch (dialogType) {
                    case 0:
                      ((GradientDrawable) mColorSettingsDrawableList.get(dialogType))
                          .setColor(mColoringTileIconOnDimColor);
                      color = mColoringTileIconOnDimColor;
                        break;
                    case 1:
                      ((GradientDrawable) mColorSettingsDrawableList.get(dialogType))
                          .setColor(mColoringTileLabelColor);
                      color = mColoringTileLabelColor;
                        break;
                    // The swatch shows the background as opaque RGB, while the preview on the next
                    // case line receives it with the slider alpha.
                    case 2:
                      ((GradientDrawable) mColorSettingsDrawableList.get(dialogType))
                          .setColor(Color.rgb(Color.red(mColoringBackgroundColor),
                          Color.green(mColoringBackgroundColor),
                          Color.blue(mColoringBackgroundColor)));
                      color = Color.argb(getBackgroundAlpha(),
                          Color.red(mColoringBackgroundColor),
                          Color.green(mColoringBackgroundColor),
                          Color.blue(mColoringBackgroundColor));
                        break;
                }
                ((View) mColorSettingsSelectedViewList.get(dialogType)).setBackground(
                    (Drawable) mColorSettingsDrawableList.get(dialogType));
                mPluginQSColoringPreview.updateColorSettingsPreview(dialogType, color);
                ((View) mColorSettingsSelectedViewList.get(dialogType)).setVisibility(0);
                ((View) mColorSettingsEmptyViewList.get(dialogType)).setVisibility(8);
            }
        };
    }

    /**
     * The whole color row is clickable; it opens the picker for the dialogType that the row
     * position maps to.
     */
    private View.OnClickListener getSelectedViewOnClickListener(
        final int i) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                showColorPickerDialog(i);
            }
        };
    }

    private View getSliderItemLayoutView() {
        return LayoutInflater.from(mContext)
            .inflate(R.layout.coloring_setting_transparency_seek_bar, null);
    }

    /**
     * A click on the row container flips the switch programmatically. setChecked does not fire the
     * switch's OnClickListener, so the state is updated here only once.
     */
    private View.OnClickListener getSwitchContainerClickListener(
        final int i) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                boolean isSwitchChecked = !((Switch) mOtherSettingsSwitchList.get(i)).isChecked();
                ((Switch) mOtherSettingsSwitchList.get(i)).setChecked(isSwitchChecked);
                QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[i] = isSwitchChecked;
                mPluginQSColoringPreview.updateOtherSettingsPreview(i, isSwitchChecked);
            }
        };
    }

    private View getSwitchItemLayoutView() {
        return LayoutInflater.from(mContext)
            .inflate(R.layout.coloring_setting_switch, null);
    }

    /**
     * A Switch toggles itself before calling its OnClickListener, so isChecked already reflects
     * the new state.
     */
    private View.OnClickListener getSwitchOnClickListener(final int i) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                boolean isSwitchChecked = ((Switch) v).isChecked();
                QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[i] = isSwitchChecked;
                mPluginQSColoringPreview.updateOtherSettingsPreview(i, isSwitchChecked);
            }
        };
    }

    /**
     * Resets the fields to defaults and opens the preferences file. It inflates the four
     * color-section rows and the switch rows, fills the view and drawable lists, and adds
     * everything to the two list containers. It runs once from onFinishInflate; calling it again
     * would append duplicate rows.
     */
    private void initResources() {
        mPluginQSColoringPreview = (QSColoringPreview)
          findViewById(R.id.settings_preview);
        mColoringBackgroundColor = mDefaultBackgroundColor;
        mColoringTileLabelColor = mDefaultTextColor;
      mColoringTileIconOffColor =
          mColoringBrightnessBarBackgroundColor = mColoringTileLabelColor;
        mColoringTileIconOnDimColor = mDefaultIconColor;
      mColoringHeaderIconColor =
          mColoringBrightnessBarColor = mColoringTileIconOnDimColor;
        mColoringBackgroundProgress = mDefaultBackgroundProgress;
        mColoringBackgroundAlpha = getBackgroundAlpha();
        // MODE_MULTI_PROCESS is combined with MODE_PRIVATE, and the same flags are used wherever
        // this file is opened.
        mQSColoringSharedPreferences = getContext()
                .getSharedPreferences(
                        QS_COLORING_PREF,
                        Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        mColorSettingsLayoutRoot = (LinearLayout)
            findViewById(R.id.color_settings_list);
        mColorSettingsViewList = new ArrayList<>();
        mColorSettingsSelectedViewList = new ArrayList<>();
        mColorSettingsEmptyViewList = new ArrayList<>();
        mColorSettingsDrawableList = new ArrayList<>();
        // The loop covers four rows, but only the three color rows add to the selected and empty
        // lists, so those lists hold indices 0 to 2.
        for (int i = 0; i < QSCOLORING_COLOR_SETTINGS_ITEM.length; i++) {
            View itemView;
            switch (QSCOLORING_COLOR_SETTINGS_ITEM[i]) {
                case QSCOLORING_COLOR_SETTINGS_ITEM_SEEK_BAR:
                    itemView = getSliderItemLayoutView();
                    mBackgroundProgressText = (TextView)
                      itemView.findViewById(R.id.qpanel_background_progress);
                  mBackgroundSeekBar = (SeekBar)
                      itemView.findViewById(R.id.qpanel_background_seekbar);
                  mBackgroundSeekBar.setOnSeekBarChangeListener(
                      mBackgroundProgressSeekBarListener);
                  // The slider and label start at the default percent, which onFinishInflate sets
                  // to 0.
                  mBackgroundSeekBar.setProgress(mColoringBackgroundProgress);
                  mBackgroundProgressText.setText(mColoringBackgroundProgress + "%");
                    break;
                default:
                  itemView = getColorItemLayoutView();
                    ((TextView)
                      itemView.findViewById(R.id.color_title))
                            .setText(QSCOLORING_COLOR_SETTINGS_TITLE[i]);
                    ((TextView)
                      itemView.findViewById(R.id.color_summary))
                            .setText(QSCOLORING_COLOR_SETTINGS_SUMMARY[i]);
                  mColorSettingsSelectedViewList.add(
                    itemView.findViewById(R.id.color_selected));
                  // The click listener receives the dialogType from ITEM_DETAIL rather than the
                  // loop index, although the two currently match for rows 0 to 2.
                  itemView.setOnClickListener(getSelectedViewOnClickListener(
                      QSCOLORING_COLOR_SETTINGS_ITEM_DETAIL[i]));
                  mColorSettingsEmptyViewList.add(
                    itemView.findViewById(R.id.color_empty));
                    break;
            }
          mColorSettingsViewList.add(itemView);
        }
      // Three swatch drawables are added, seeded from the background, label and icon colors. They
      // are recolored by index whenever a picker is used or saved settings are loaded.
      mColorSettingsDrawableList.add(getGradientDrawable(Color.rgb(
          Color.red(mColoringBackgroundColor),
          Color.green(mColoringBackgroundColor),
          Color.blue(mColoringBackgroundColor))));
      mColorSettingsDrawableList.add(getGradientDrawable(mColoringTileLabelColor));
      mColorSettingsDrawableList.add(getGradientDrawable(mColoringTileIconOnDimColor));
        for (View view : (ArrayList<View>) mColorSettingsViewList) {
          mColorSettingsLayoutRoot.addView(view);
        }
        mOtherSettingsLayoutRoot = (LinearLayout)
            findViewById(R.id.other_settings_list);
        mOtherSettingsViewList = new ArrayList<>();
        mOtherSettingsSwitchList = new ArrayList<>();
        // Builds the switch rows. With PLATFORM_VERSION below 1001, only blur and dim are added,
        // and the switch list has two entries.
        for (int i = 0; i < QSCOLORING_OTHER_SETTINGS_ITEM.length; i++) {
          // The notification-coloring row is skipped unless QSColoringActivity.PLATFORM_VERSION is
          // at least 1001.
          if (QSCOLORING_OTHER_SETTINGS_ITEM_DETAIL[i]
                  != QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING
                  || QSColoringActivity.PLATFORM_VERSION >= 1001) {
              View viewType = getSwitchItemLayoutView();
            ((TextView)
                viewType.findViewById(R.id.color_title))
                        .setText(QSCOLORING_OTHER_SETTINGS_TITLE[i]);
            ((TextView)
                viewType.findViewById(R.id.color_summary))
                        .setText(QSCOLORING_OTHER_SETTINGS_SUMMARY[i]);
            // get(i) matches the entry just added, because only the last row can be skipped, so
            // list positions equal loop indices.
            mOtherSettingsSwitchList.add(
                (Switch) viewType.findViewById(R.id.switch_button_id));
            ((Switch) mOtherSettingsSwitchList.get(i))
                    .setOnClickListener(getSwitchOnClickListener(
                            QSCOLORING_OTHER_SETTINGS_ITEM_DETAIL[i]));
            ((Switch) mOtherSettingsSwitchList.get(i)).setChecked(
                QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[i]);
            // Both the switch and its container get listeners, so a tap on either one updates the
            // static state and the preview.
            viewType.setOnClickListener(getSwitchContainerClickListener(
                QSCOLORING_OTHER_SETTINGS_ITEM_DETAIL[i]));
          mOtherSettingsViewList.add(viewType);
            }
        }
      for (View d : (ArrayList<View>) mOtherSettingsViewList) {
        mOtherSettingsLayoutRoot.addView(d);
      }
    }

    /**
     * dialogType must be 0, 1 or 2; only those create a dialog, seeded with the row's current
     * stored color.
     */
    final void showColorPickerDialog(final int dialogType) {
      SemColorPickerDialog dialogSettings = null;
      SemColorPickerDialog.OnColorSetListener colorsetListener =
          getColorSetListener(dialogType);
        switch (dialogType) {
            case 0:
              dialogSettings = new SemColorPickerDialog(mContext,
                  colorsetListener, mColoringTileIconOnDimColor);
                break;
            case 1:
              dialogSettings = new SemColorPickerDialog(mContext,
                  colorsetListener, mColoringTileLabelColor);
                break;
            case 2:
              dialogSettings = new SemColorPickerDialog(mContext,
                  colorsetListener, mColoringBackgroundColor);
                break;
        }
      // The live change listener, the confirm listener and the dismiss listener are all bound to
      // the same dialogType, so together they operate on one row.
      dialogSettings.getColorPicker()
                .setOnColorChangedListener(getColorChangedListener(dialogType));
        dialogSettings.setOnDismissListener(getOnDismissListener(dialogType));
        // Anchors the dialog window to the bottom of the screen before showing it.
        WindowManager.LayoutParams params = dialogSettings.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        dialogSettings.getWindow().setAttributes(params);
        dialogSettings.show();
    }

    /**
     * Passing true shows every placeholder (0, VISIBLE) and hides every swatch (8, GONE); passing
     * false does the reverse. The three color rows always switch together.
     */
    private void updateColorViewVisibility(boolean value) {
        int emptyViewVisibility = value ? 0 : 8;
        for (View dTmp : (ArrayList<View>) mColorSettingsEmptyViewList) {
          dTmp.setVisibility(emptyViewVisibility);
        }
        emptyViewVisibility = value ? 8 : 0;
        for (View emptyView : (ArrayList<View>) mColorSettingsSelectedViewList) {
          emptyView.setVisibility(emptyViewVisibility);
        }
    }

    /**
     * Persists the current values, then broadcasts them to com.android.systemui and mirrors them
     * into Settings.Global as integers, writing 1 or 0 for the flags.
     */
    public void apply() {
        // Must run first: updateValues folds the slider alpha into mColoringBackgroundColor, so
        // the broadcast and the global value carry it. For example, 40 percent gives alpha 153
        // (0x99).
        updateValues();
        Intent intent =
            new Intent("com.samsung.systemui.coloring.APPLY_QSCOLORING");
        // The broadcast is limited to the com.android.systemui package.
        intent.setPackage("com.android.systemui");
        intent.putExtra("enabled",  mQSColoringEnabled);
        intent.putExtra("bg_color", mColoringBackgroundColor);
        intent.putExtra("text_color", mColoringTileLabelColor);
        intent.putExtra("icon_color", mColoringTileIconOnDimColor);
        intent.putExtra("blur",
                        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]);
        intent.putExtra("dim",
                        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]);
      intent.putExtra("bg_progress",
          mColoringBackgroundProgress);
        // The notification extra is sent only when QSColoringActivity.PLATFORM_VERSION is at least
        // 1001, matching the switch row.
        if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
            intent.putExtra("notification_coloring",
                    QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING]);
        }
        mContext.sendBroadcast(intent);
        Settings.Global.putInt(mContext.getContentResolver(),
                QS_COLORING_ENABLED,
                mQSColoringEnabled ? 1: 0);
        Settings.Global.putInt(mContext.getContentResolver(),
                COLORING_BACKGROUND_COLOR,
                mColoringBackgroundColor);
        Settings.Global.putInt(mContext.getContentResolver(),
                COLORING_TEXT_COLOR,
                mColoringTileLabelColor);
        Settings.Global.putInt(mContext.getContentResolver(),
                COLORING_ICON_COLOR,
                mColoringTileIconOnDimColor);
        Settings.Global.putInt(mContext.getContentResolver(),
                COLORING_BG_PROGRESS,
                mColoringBackgroundProgress);
        Settings.Global.putInt(mContext.getContentResolver(),
                COLORING_BLUR_EFFECT_ENABLED,
                QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]? 1: 0);
        Settings.Global.putInt(mContext.getContentResolver(),
                COLORING_DIM_EFFECT_ENABLED,
                QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]? 1: 0);
        if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
            Settings.Global.putInt(mContext.getContentResolver(),
                    COLORING_NOTIFICATION_ENABLED,
                    QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING]? 1: 0);
        }
    }

    /**
     * Re-sends the stored coloring using only preferences and fields, without touching any views,
     * so it can run on an instance whose layout was never inflated. It returns at once if mContext
     * is null.
     */
    public void applyColoringforApplicationUpdated() {
        if (mContext == null) {
            return;
        }
        // The enabled flag is read fresh from the preferences file instead of from the field.
        mQSColoringEnabled = mContext
                .getSharedPreferences(
                        QS_COLORING_PREF,
                        Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS)
                .getBoolean(QS_COLORING_ENABLED, false);

        // When coloring is disabled, only the enabled=false extra is broadcast and only the global
        // enabled flag is written.
        if (!mQSColoringEnabled) {
            Intent intent =
                    new Intent("com.samsung.systemui.coloring.APPLY_QSCOLORING");
            intent.setPackage("com.android.systemui");
            intent.putExtra("enabled",  mQSColoringEnabled);
            mContext.sendBroadcast(intent);
            Settings.Global.putInt(mContext.getContentResolver(), QS_COLORING_ENABLED,
                    mQSColoringEnabled ? 1: 0);
        } else {
            // The stored string is read from a separate preferences file; when it is absent,
            // nothing is sent even though coloring is enabled.
            String summary = mContext.getSharedPreferences("pref_normal_coloring", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS)
                    .getString("key_normal_coloring_applied", null);

            if (summary != null) {
                String[] str = summary.split(";");

                int i = 0;
                // The fields are parsed with the same field order and rules as
                // applyColoringFromDb, but without calling apply or resetting the editor
                // afterwards.
                for (String data : str) {
                    switch (i) {
                        case 0:
                            mColoringBackgroundColor = Integer.parseInt(data);
                            break;
                        case 1:
                            mColoringTileIconOffColor =
                                mColoringTileLabelColor = Integer.parseInt(data);
                            mColoringBrightnessBarBackgroundColor =
                                mColoringTileLabelColor;
                            break;
                        case 2:
                            mColoringHeaderIconColor =
                                mColoringTileIconOnDimColor = Integer.parseInt(data);
                            mColoringBrightnessBarColor =
                                mColoringTileIconOnDimColor;
                            break;
                        case 3:
                            mColoringBackgroundAlpha =
                                mColoringBackgroundProgress = Integer.parseInt(data);
                            mColoringBackgroundAlpha = getBackgroundAlpha();
                            break;
                        case 4:
                            QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[
                                QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]
                                = Boolean.valueOf(data);
                            break;
                        case 5:
                            QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[
                                QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]
                                = Boolean.valueOf(data);
                            break;
                        case 6:
                            if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
                              QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[
                                  QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING
                                  ] = Boolean.valueOf(data);
                            }
                            break;
                    }
                    i++;
                }

                // This broadcast omits the bg_progress and notification_coloring extras that apply
                // sends. The background color goes out as parsed, without being recombined with a
                // slider-derived alpha.
                Intent intent =
                        new Intent("com.samsung.systemui.coloring.APPLY_QSCOLORING");
                intent.setPackage("com.android.systemui");
                intent.putExtra("enabled",  mQSColoringEnabled);
                intent.putExtra("bg_color", mColoringBackgroundColor);
                intent.putExtra("text_color", mColoringTileLabelColor);
                intent.putExtra("icon_color", mColoringTileIconOnDimColor);
                intent.putExtra("blur",
                        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]);
                intent.putExtra("dim",
                        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]);
                mContext.sendBroadcast(intent);
                // The global settings, including the notification flag when the platform allows
                // it, are written the same way as in apply.
                Settings.Global.putInt(mContext.getContentResolver(),
                        QS_COLORING_ENABLED,
                        mQSColoringEnabled ? 1: 0);
                Settings.Global.putInt(mContext.getContentResolver(),
                        COLORING_BACKGROUND_COLOR,
                        mColoringBackgroundColor);
                Settings.Global.putInt(mContext.getContentResolver(),
                        COLORING_TEXT_COLOR,
                        mColoringTileLabelColor);
                Settings.Global.putInt(mContext.getContentResolver(),
                        COLORING_ICON_COLOR,
                        mColoringTileIconOnDimColor);
                Settings.Global.putInt(mContext.getContentResolver(),
                        COLORING_BG_PROGRESS,
                        mColoringBackgroundProgress);
                Settings.Global.putInt(mContext.getContentResolver(),
                        COLORING_BLUR_EFFECT_ENABLED,
                        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]? 1: 0);
                Settings.Global.putInt(mContext.getContentResolver(),
                        COLORING_DIM_EFFECT_ENABLED,
                        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]? 1: 0);
                if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
                    Settings.Global.putInt(mContext.getContentResolver(),
                            COLORING_NOTIFICATION_ENABLED,
                            QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING]? 1: 0);
                }
            }
        }
    }

    /**
     * Loads the saved selection from preferences into the fields, the preview, the switches, the
     * swatches and the slider, and marks all three color rows as chosen. It needs initResources to
     * have run already.
     */
    public void initSettingsFromSelected() {
        // When a key is missing, the fallbacks are false for enabled and blur, true for dim and
        // notification coloring, and the resource defaults for colors and progress.
        mQSColoringEnabled = mQSColoringSharedPreferences.getBoolean(QS_COLORING_ENABLED, false);
        mColoringBackgroundColor =
          mQSColoringSharedPreferences.getInt(COLORING_BACKGROUND_COLOR,
                mDefaultBackgroundColor);
        mColoringTileLabelColor =
          mQSColoringSharedPreferences.getInt(COLORING_TEXT_COLOR,
                mDefaultTextColor);
        mColoringTileIconOnDimColor =
          mQSColoringSharedPreferences.getInt(COLORING_ICON_COLOR,
                mDefaultIconColor);
        mColoringBackgroundProgress =
          mQSColoringSharedPreferences.getInt(COLORING_BG_PROGRESS,
          mDefaultBackgroundProgress);
        mColoringBackgroundAlpha = getBackgroundAlpha();
      mColoringTileIconOffColor =
          mColoringBrightnessBarBackgroundColor = mColoringTileLabelColor;
      mColoringHeaderIconColor =
          mColoringBrightnessBarColor = mColoringTileIconOnDimColor;
        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT] =
          mQSColoringSharedPreferences.getBoolean(COLORING_BLUR_EFFECT_ENABLED, false);
        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT] =
          mQSColoringSharedPreferences.getBoolean(COLORING_DIM_EFFECT_ENABLED, true);
        if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
            QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING] =
              mQSColoringSharedPreferences.getBoolean(COLORING_NOTIFICATION_ENABLED, true);
        }
      // The background color now carries the slider alpha, so the preview on the next lines
      // receives it translucent.
      mColoringBackgroundAlpha = getBackgroundAlpha();
      mColoringBackgroundColor = Color.argb(mColoringBackgroundAlpha,
              Color.red(mColoringBackgroundColor),
              Color.green(mColoringBackgroundColor),
              Color.blue(mColoringBackgroundColor));
      mPluginQSColoringPreview.updateColorSettingsPreview(
          QSCOLORING_COLOR_SETTINGS_BG_COLOR,
          mColoringBackgroundColor);
      mPluginQSColoringPreview.updateColorSettingsPreview(
          QSCOLORING_COLOR_SETTINGS_TEXT_COLOR,
          mColoringTileLabelColor);
      mPluginQSColoringPreview.updateColorSettingsPreview(
          QSCOLORING_COLOR_SETTINGS_ICON_COLOR,
          mColoringTileIconOnDimColor);
      mPluginQSColoringPreview.updateOtherSettingsPreview(
          QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT,
          QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]);
      mPluginQSColoringPreview.updateOtherSettingsPreview(
          QSCOLORING_OTHER_SETTINGS_DIM_EFFECT,
          QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]);
      if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
        mPluginQSColoringPreview.updateOtherSettingsPreview(
            QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING,
            QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING]);
      }
        // Only switches present in the list are updated; with PLATFORM_VERSION below 1001, the
        // list stops before the notification row.
        for (int i = 0; i < mOtherSettingsSwitchList.size(); i++) {
            if (i != QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING || QSColoringActivity.PLATFORM_VERSION >= 1001) {
                ((Switch) mOtherSettingsSwitchList.get(i))
                        .setChecked(QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[i]);
            }
        }
      ((GradientDrawable) mColorSettingsDrawableList
          .get(QSCOLORING_COLOR_SETTINGS_BG_COLOR)).setColor(
              Color.rgb(Color.red(mColoringBackgroundColor),
                  Color.green(mColoringBackgroundColor),
                  Color.blue(mColoringBackgroundColor)));
      ((View) mColorSettingsSelectedViewList.get(
          QSCOLORING_COLOR_SETTINGS_BG_COLOR)).setBackground(
              (Drawable) mColorSettingsDrawableList.get(
                  QSCOLORING_COLOR_SETTINGS_BG_COLOR));
      ((GradientDrawable) mColorSettingsDrawableList.get(
          QSCOLORING_COLOR_SETTINGS_TEXT_COLOR)).setColor(
              mColoringTileLabelColor);
      ((View) mColorSettingsSelectedViewList.get(
          QSCOLORING_COLOR_SETTINGS_TEXT_COLOR)).setBackground(
              (Drawable) mColorSettingsDrawableList.get(QSCOLORING_COLOR_SETTINGS_TEXT_COLOR));
      ((GradientDrawable) mColorSettingsDrawableList.get(
          QSCOLORING_COLOR_SETTINGS_ICON_COLOR)).setColor(
              mColoringTileIconOnDimColor);
      ((View) mColorSettingsSelectedViewList.get(QSCOLORING_COLOR_SETTINGS_ICON_COLOR)).setBackground(
              (Drawable) mColorSettingsDrawableList.get(QSCOLORING_COLOR_SETTINGS_ICON_COLOR));
        // setProgress notifies the slider listener when the value changes, which refreshes the
        // percent label and the preview background.
        mBackgroundSeekBar.setProgress(mColoringBackgroundProgress);
        // Clearing the flags keeps the loaded colors when a later picker is dismissed without a
        // confirmed choice.
        QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[QSCOLORING_COLOR_SETTINGS_BG_COLOR] = false;
        QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[QSCOLORING_COLOR_SETTINGS_TEXT_COLOR] = false;
        QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[QSCOLORING_COLOR_SETTINGS_ICON_COLOR] = false;
        // false shows all three swatches and hides the placeholders, so isApplyEnabled becomes
        // true.
        updateColorViewVisibility(false);
    }

    /**
     * Returns the editor to its unpicked default state: default colors, 0 percent, blur off, dim
     * and notification coloring on, placeholders shown and the scroll view at the top. It resets
     * fields and views only and writes nothing to preferences.
     */
    public void initSettingsPreview() {
        mColoringBackgroundColor = mDefaultBackgroundColor;
        mColoringTileLabelColor = mDefaultTextColor;
      mColoringTileIconOffColor =
          mColoringBrightnessBarBackgroundColor = mColoringTileLabelColor;
        mColoringTileIconOnDimColor = mDefaultIconColor;
      mColoringHeaderIconColor =
          mColoringBrightnessBarColor = mColoringTileIconOnDimColor;
        mColoringBackgroundProgress = mDefaultBackgroundProgress;
        mColoringBackgroundAlpha = getBackgroundAlpha();
        // Moving the slider back to the default also runs the slider listener if the value
        // changes, which updates the label and preview.
        mBackgroundSeekBar.setProgress(mColoringBackgroundProgress);
        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[ QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT] = false;
        QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[ QSCOLORING_OTHER_SETTINGS_DIM_EFFECT] = true;
        if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
            QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[ QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING] = true;
        }
        // As in initResources, the notification switch is touched only when its row exists.
        for (int i = 0; i < QSCOLORING_OTHER_SETTINGS_ITEM.length; i++) {
            if (QSCOLORING_OTHER_SETTINGS_ITEM_DETAIL[i]
                    != QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING
                    || QSColoringActivity.PLATFORM_VERSION >= 1001) {
                ((Switch) mOtherSettingsSwitchList.get(i))
                        .setChecked(QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[i]);
            }
        }
        ((ScrollView) findViewById(R.id.scroll_separation_view)).fullScroll(
            View.FOCUS_UP);
        // Setting the flags to true makes a later picker dismissal without a confirmed choice
        // revert to the placeholder.
        QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[ QSCOLORING_COLOR_SETTINGS_BG_COLOR] = true;
        QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[ QSCOLORING_COLOR_SETTINGS_TEXT_COLOR] = true;
        QSCOLORING_COLOR_SETTINGS_EMPTY_VISIBILITY[ QSCOLORING_COLOR_SETTINGS_ICON_COLOR] = true;
        updateColorViewVisibility(true);
        // The preview is refreshed here only if it exists; initViewColors then resets the
        // preview's color views.
        if (mPluginQSColoringPreview != null) {
          mPluginQSColoringPreview.updateOtherSettingsPreview(
              QSCOLORING_OTHER_SETTINGS_DIM_EFFECT,
              QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]);
          mPluginQSColoringPreview.updateOtherSettingsPreview(
              QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT,
              QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]);
          if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
            mPluginQSColoringPreview.updateOtherSettingsPreview(
                QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING,
                QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING]);
          }
          mPluginQSColoringPreview.initViewColors();
        }
    }

    /**
     * Returns true only when all three color rows have their placeholder GONE (8), meaning each of
     * icon, text and background shows a chosen color.
     */
    public boolean isApplyEnabled() {
        return ((View) mColorSettingsEmptyViewList.get(QSCOLORING_COLOR_SETTINGS_BG_COLOR))
                .getVisibility() == 8
                && ((View) mColorSettingsEmptyViewList.get(
                QSCOLORING_COLOR_SETTINGS_TEXT_COLOR))
               .getVisibility() == 8
                ? ((View) mColorSettingsEmptyViewList.get(
                    QSCOLORING_COLOR_SETTINGS_ICON_COLOR))
                        .getVisibility() == 8
                : false;
    }

    /**
     * Reads the default colors before building the views, because initResources seeds the fields
     * and swatches from them. When the context or its resources are null, nothing is built, and
     * later view methods will fail.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mContext != null && mContext.getResources() != null) {
            mDefaultBackgroundColor =
                mContext.getResources().getColor(R.color.default_coloring_background, null);
            mDefaultTextColor =
                mContext.getResources().getColor(R.color.default_coloring_text, null);
            mDefaultIconColor =
                mContext.getResources().getColor(R.color.default_coloring_icon, null);
            // A default of 0 percent gives alpha 255, so the default background is fully opaque.
            mDefaultBackgroundProgress = 0;

            initResources();
        }
    }

    /**
     * Saves the enabled flag synchronously before acting on it. Disabling broadcasts only the
     * flag; enabling replays the stored coloring string through applyColoringFromDb, which needs
     * the inflated views.
     */
    public void updateColoringEnabled(boolean isEnabled) {
        mQSColoringEnabled = isEnabled;
        mQSColoringSharedPreferencesEditor = mQSColoringSharedPreferences.edit();
        mQSColoringSharedPreferencesEditor
                .putBoolean(QS_COLORING_ENABLED, mQSColoringEnabled);
        mQSColoringSharedPreferencesEditor.commit();

        if (!mQSColoringEnabled) {
            Intent intent =
                    new Intent("com.samsung.systemui.coloring.APPLY_QSCOLORING");
            intent.setPackage("com.android.systemui");
            intent.putExtra("enabled",  mQSColoringEnabled);
            mContext.sendBroadcast(intent);
            Settings.Global.putInt(mContext.getContentResolver(), QS_COLORING_ENABLED,
                    mQSColoringEnabled ? 1: 0);
        } else {
            // When the stored string is absent, enabling changes nothing beyond the saved flag.
            String summary = mContext.getSharedPreferences("pref_normal_coloring", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS)
                    .getString("key_normal_coloring_applied", null);

            if (summary != null) {
                applyColoringFromDb(summary);
            }
        }
    }

    /**
     * Writes the current fields to the preferences file and commits them synchronously. It also
     * replaces the alpha of mColoringBackgroundColor with the slider-derived one, so the stored
     * color is translucent; for example, 40 percent gives alpha 153. It requires that
     * initResources has opened the preferences file.
     */
    public void updateValues() {
        mQSColoringSharedPreferencesEditor = mQSColoringSharedPreferences.edit();
        mColoringBackgroundAlpha = getBackgroundAlpha();
        mColoringBackgroundColor = Color.argb(mColoringBackgroundAlpha,
                Color.red(mColoringBackgroundColor),
                Color.green(mColoringBackgroundColor),
                Color.blue(mColoringBackgroundColor));
        mQSColoringSharedPreferencesEditor
                .putInt(COLORING_BACKGROUND_COLOR, mColoringBackgroundColor);
        mQSColoringSharedPreferencesEditor
                .putInt(COLORING_TEXT_COLOR, mColoringTileLabelColor);
        mQSColoringSharedPreferencesEditor
                .putInt(COLORING_ICON_COLOR, mColoringTileIconOnDimColor);
        mQSColoringSharedPreferencesEditor
                .putInt(COLORING_BG_PROGRESS, mColoringBackgroundProgress);
        mQSColoringSharedPreferencesEditor.putBoolean(COLORING_BLUR_EFFECT_ENABLED,
                QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT]);
        mQSColoringSharedPreferencesEditor.putBoolean(COLORING_DIM_EFFECT_ENABLED,
                QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_DIM_EFFECT]);
        // The notification flag is saved only when QSColoringActivity.PLATFORM_VERSION is at least
        // 1001, matching where it is read back.
        if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
            mQSColoringSharedPreferencesEditor.putBoolean(COLORING_NOTIFICATION_ENABLED,
                    QSCOLORING_OTHER_SETTINGS_SWITCH_ENABLED[QSCOLORING_OTHER_SETTINGS_NOTIFICATION_COLORING]);
        }
        mQSColoringSharedPreferencesEditor.commit();
    }
}
