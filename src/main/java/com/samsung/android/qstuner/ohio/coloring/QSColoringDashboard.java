/*
 * A dashboard view that shows quick-panel coloring presets as a three-column grid of preview
 * tiles: three fixed recommended presets built from color resources, followed by user-saved normal
 * presets kept in the "pref_normal_coloring" preferences. Each preset travels as one
 * semicolon-joined string, so that string is what gets stored, compared for the applied mark and
 * duplicates, and parsed back into colors. After inflation, initResources reads sizes and saved
 * state and builds both grids. Taps select a tile, long presses offer removal, and the host drives
 * applying, saving and button state through the public methods and QSColoringDashboardCallback.
 * Applying writes the parsed fields into "systemui_qpanel_coloring_pref".
 */
package com.samsung.android.qstuner.ohio.coloring;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.qstuner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class QSColoringDashboard extends RelativeLayout {

    /**
     * FALSE and TRUE are plain ints. They serve as 0/1 flags in the preset tables and also as the
     * number zero for sizes, positions and defaults, e.g. size() == FALSE tests for an empty set.
     */
    private static final int FALSE = 0;
    private static final int TRUE = 1;
    /**
     * Marks "none": no selected tile, no applied type yet, no applied recommended index, or an
     * index search that found nothing.
     */
    private static final int DUMMY_VALUE = -1;
    /**
     * Preset kinds. The same values are persisted under KEY_APPLIED_COLORING_TYPE and held in
     * mClickViewType, and they choose which pair of lists (recommended or normal) a lookup uses.
     */
    private static final int COLORING_TYPE_RECOMMAND = 0;
    private static final int COLORING_TYPE_NORMAL = 1;

    /**
     * Field positions inside a preset string and inside the RECOMMAND_COLORING arrays. Position 6
     * holds the notification flag only for PLATFORM_VERSION 1001 and above; strings built below
     * that have no notification field, so blur amount then sits at position 6 rather than 7.
     */
    public static final int EXTRACT_BACKGROUND_COLOR = 0;
    public static final int EXTRACT_TEXT_COLOR = 1;
    public static final int EXTRACT_ICON_COLOR = 2;
    public static final int EXTRACT_BACKGROUND_PROGRESS = 3;
    public static final int EXTRACT_BLUR = 4;
    public static final int EXTRACT_DIM = 5;
    public static final int EXTRACT_NOTIFICATION_COLORING = 6;
    public static final int EXTRACT_BLUR_AMOUNT = 7;

    /**
     * Each row follows the EXTRACT_ order: three color resource ids, background progress (0 here),
     * blur, dim and notification flags as TRUE/FALSE ints, and blur amount 2.
     */
    private static final int[] RECOMMAND_COLORING_1 = {R.color.qsc_dashboard_recommand_coloring_background_color_1,
                                                        R.color.qsc_dashboard_recommand_coloring_text_color_1,
                                                        R.color.qsc_dashboard_recommand_coloring_icon_color_1,
                                                        FALSE, TRUE, TRUE, TRUE, 2};

    /**
     * Same layout with background progress 60, which initRecommandColoringList turns into a more
     * transparent background than preset 1.
     */
    private static final int[] RECOMMAND_COLORING_2 = {R.color.qsc_dashboard_recommand_coloring_background_color_2,
                                                        R.color.qsc_dashboard_recommand_coloring_text_color_2,
                                                        R.color.qsc_dashboard_recommand_coloring_icon_color_2,
                                                        60, TRUE, TRUE, TRUE, 2};

    private static final int[] RECOMMAND_COLORING_3 = {R.color.qsc_dashboard_recommand_coloring_background_color_3,
                                                        R.color.qsc_dashboard_recommand_coloring_text_color_3,
                                                        R.color.qsc_dashboard_recommand_coloring_icon_color_3,
                                                        40, TRUE, TRUE, TRUE, 2};

    /**
     * Tiles per row in updateDashboardColoring; the fourth tile wraps to column 0 of the next row.
     */
    private static final int COLUMNS = 3;

    /**
     * Separator between a position prefix and the preset string in the stored string set, as in
     * "2;;" followed by the preset. The double mark stays distinct from the single ";" inside
     * presets, and indexOf finds the first one, which ends the number.
     */
    private static final String INDEX_BASED = ";;";

    /**
     * Keys of the dashboard's own preferences: the saved normal presets, the applied preset
     * string, its type, and the applied recommended index (DUMMY_VALUE when a normal preset is
     * applied).
     */
    public static final String PREF_NORMAL_COLORING = "pref_normal_coloring";
    public static final String KEY_APPLIED_COLORING_TYPE = "key_applied_coloring_type";
    public static final String KEY_RECOMMANDATION_COLORING_APPLIED = "key_recommandation_coloring_applied";
    public static final String KEY_NORMAL_COLORING_LIST = "key_normal_coloring_list";
    public static final String KEY_NORMAL_COLORING_APPLIED = "key_normal_coloring_applied";

    /**
     * Order here defines the recommended index saved under KEY_RECOMMANDATION_COLORING_APPLIED.
     */
    private static final int[][] RECOMMAND_COLORINGS = {RECOMMAND_COLORING_1, RECOMMAND_COLORING_2, RECOMMAND_COLORING_3};

    /**
     * How many EXTRACT_ positions initRecommandColoringList reads. initResources raises it to 7
     * for PLATFORM_VERSION 1001 and above before the lists are built; being static, the raised
     * value is shared by every instance.
     */
    private static int COLORING_ITEMS_MENU_COUNT = 6;

    /**
     * Grid geometry in pixels from dimension resources, used by getColumnStart and getRowTop.
     */
    private int mCellHeight, mCellMarginTop;
    private int mCellVerticalMargin, mCellHorizontalMargin;
    private int mCellWidth, mSidePadding;
    /**
     * Only mClickViewType gets the DUMMY_VALUE initializer; mAppliedColoringType is loaded from
     * preferences in initResources. mClickViewType is DUMMY_VALUE whenever no tile is selected.
     */
    private int mAppliedColoringType, mClickViewType = DUMMY_VALUE;

    /**
     * Read from preferences only when the applied type is recommended, so it is always checked
     * together with mAppliedColoringType.
     */
    private int mAppliedRecommandColoringId;

    /**
     * Preset string currently applied. Tiles are matched to it by string equality, so two tiles
     * with equal strings in the same list count as the same preset.
     */
    private String mAppliedColoring;

    private Context mContext;
    /**
     * mClickView is the selected tile, mLongClickView the normal tile awaiting removal
     * confirmation, and mEmptyColoringView one shared "add" tile that is re-placed after the last
     * normal tile on each layout.
     */
    private View mClickView, mLongClickView, mEmptyColoringView;
    private SharedPreferences.Editor mNormalColoringPrefEditor;
    private SharedPreferences mNormalColoringPref;

    /**
     * FrameLayout containers for the tiles; positions come only from the margins set in
     * updateDashboardColoring.
     */
    private FrameLayout mNormalColoringRoot, mRecommandColoringRoot;

    private AlertDialog mColoringRemoveDialog;

    /**
     * Each string list runs parallel to its view list: the string at index i is the preset shown
     * by the tile at index i, so every insert or removal must touch both lists at the same index.
     */
    private ArrayList<View> mRecommandColoringViewList = new ArrayList<View>();
    private ArrayList<String> mRecommandColoringList = new ArrayList<String>();
    private ArrayList<View> mNormalColoringViewList = new ArrayList<View>();
    private ArrayList<String> mNormalColoringList = new ArrayList<String>();
    private QSColoringDashboardCallback mDashboardCallback;

    public QSColoringDashboard(Context context, AttributeSet as) {
        super(context, as);
        mContext = context;
    }

    /**
     * Left margin of a grid column: after the side padding, each earlier column adds one tile
     * width plus gap, so column 2 starts at 2 * (width + gap) + side padding.
     */
    private int getColumnStart(int column) {
        return column * (mCellWidth + mCellHorizontalMargin) + mSidePadding;
    }

    /**
     * Top margin of a grid row, built the same way from tile height, row gap and top padding.
     */
    private int getRowTop(int row) {
        return row * (mCellHeight + mCellVerticalMargin) + mCellMarginTop;
    }

    /**
     * Fresh preview tile for one preset. The notification part is shown only from PLATFORM_VERSION
     * 1001 on, matching the extra notification field that preset strings carry there.
     */
    private View getPreviewLayout() {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.qs_coloring_dashboard_preview_layout, null);

        if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
            view.findViewById(R.id.dashboard_preview_notification).setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * The "add" tile; initResources inflates it once and the same instance is moved around the
     * normal grid.
     */
    private View getPreviewEmptyLayout() {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.qs_coloring_dashboard_preview_empty_layout, null);

        return view;
    }

    /**
     * Runs once from onFinishInflate, so findViewById can reach the child containers. Order
     * matters: preferences, containers and the add tile must exist before the lists are built,
     * because building lays out tiles and places the add tile.
     */
    private void initResources() {
        mCellHeight = mContext.getResources()
                .getDimensionPixelSize(R.dimen.qsc_dashboard_preview_content_height);
        mCellVerticalMargin = mContext.getResources()
                .getDimensionPixelSize(R.dimen.qsc_dashboard_preview_content_row_padding);

        mCellMarginTop = mContext.getResources()
                .getDimensionPixelSize(R.dimen.qsc_dashboard_preview_content_top_padding);

        mCellWidth = mContext.getResources()
                .getDimensionPixelSize(R.dimen.qsc_dashboard_preview_content_width);
        mCellHorizontalMargin = mContext.getResources()
                .getDimensionPixelSize(R.dimen.qsc_dashboard_preview_content_padding);

        mSidePadding = mContext.getResources()
                .getDimensionPixelSize(R.dimen.qsc_dashboard_preview_content_side_padding);

        // The editor is kept and reused for every commit in this class.
        mNormalColoringPref = getContext()
                .getSharedPreferences(PREF_NORMAL_COLORING, Context.MODE_PRIVATE);
        mNormalColoringPrefEditor = mNormalColoringPref.edit();

        mRecommandColoringRoot = findViewById(R.id.recommand_coloring_items);

        // Applied preset and type from the last session; a DUMMY_VALUE type means nothing has been
        // applied yet.
        mAppliedColoring = mNormalColoringPref.getString(KEY_NORMAL_COLORING_APPLIED, null);
        mAppliedColoringType = mNormalColoringPref
                .getInt(KEY_APPLIED_COLORING_TYPE, DUMMY_VALUE);

        // The recommended index is needed only so initRecommandColoringList can rebuild the
        // applied string.
        if (mAppliedColoringType == COLORING_TYPE_RECOMMAND) {
            mAppliedRecommandColoringId = mNormalColoringPref
                    .getInt(KEY_RECOMMANDATION_COLORING_APPLIED, DUMMY_VALUE);
        }

        mNormalColoringRoot = findViewById(R.id.normal_coloring_items);

        mEmptyColoringView = getPreviewEmptyLayout();
        // Tapping the add tile clears any tile selection, shows the add tile's own selected mark
        // and asks the host to switch its pager to page 1.
        mEmptyColoringView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshClickedColorings();
                v.findViewById(R.id.dashboard_empty_selected).setVisibility(View.VISIBLE);
                mDashboardCallback.requestViewPagerPage(1);
            }
        });

        // Must run before initRecommandColoringList, which reads this count to decide whether the
        // notification flag is taken from the preset tables.
        if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
            COLORING_ITEMS_MENU_COUNT = 7;
        }

        // Recommended presets are built first; the normal grid then ends with the add tile.
        initRecommandColoringList();
        initNormalColoringList();
    }

    /**
     * Rebuilds the normal list in saved order. Preferences store an unordered set, so each entry
     * carries its position: "1;;" followed by a preset goes to slot 1 of a fresh array, and the
     * filled array is appended to the list. An absent or empty set shows only the add tile.
     */
    private void initNormalColoringList() {
        // get saved items, and check there are items which are saved at normal coloring pref
        Set<String> coloringSet = mNormalColoringPref.getStringSet(KEY_NORMAL_COLORING_LIST, null);

        if (coloringSet != null) {
            // Works on a copy of the set returned by getStringSet, whose contents
            // SharedPreferences says must not be modified.
            coloringSet = new HashSet<String>(coloringSet);

            if (coloringSet.size() == FALSE) {
                addEmptyColoringView(FALSE, FALSE);
            } else {
                String[] coloringItem = new String[coloringSet.size()];

                for (String coloring : coloringSet) {
                    int index = coloring.indexOf(INDEX_BASED);
                    // Text before the first ";;" is the slot number; the rest, after skipping the
                    // two-character separator, is the preset string.
                    int index1 = Integer.parseInt(coloring.substring(FALSE, index));
                    String string = coloring.substring(index + INDEX_BASED.length(), coloring.length());
                    coloringItem[index1] = string;
                }

                Collections.addAll(mNormalColoringList, coloringItem);
                loadDashboardColoring(COLORING_TYPE_NORMAL);
            }
        } else {
            addEmptyColoringView(FALSE, FALSE);
        }
    }

    /**
     * Turns each RECOMMAND_COLORING row into a preset string. The loop reads positions 0 up to
     * COLORING_ITEMS_MENU_COUNT - 1, so any field it does not reach keeps the initial value set
     * here.
     */
    private void initRecommandColoringList() {
        for (int count = 0; count < RECOMMAND_COLORINGS.length; count++) {
            int backgroundColor = FALSE;
            int textColor = FALSE;
            int iconColor = FALSE;
            int backgroundProgress = FALSE;

            boolean blur = false;
            boolean dim = true;
            boolean notificationColoring = true;

            int blurAmount = 2;

            StringBuilder builder = new StringBuilder();

            for (int item = FALSE; item < COLORING_ITEMS_MENU_COUNT; item++) {
                switch (item) {
                    case EXTRACT_BACKGROUND_COLOR: {
                        // Color resources are resolved through the context, so the preset string
                        // holds actual color ints, not resource ids.
                        backgroundColor = mContext
                                .getColor(RECOMMAND_COLORINGS[count][item]);
                        break;
                    }
                    case EXTRACT_TEXT_COLOR: {
                        textColor = mContext
                                .getColor(RECOMMAND_COLORINGS[count][item]);
                        break;
                    }
                    case EXTRACT_ICON_COLOR: {
                        iconColor = mContext
                                .getColor(RECOMMAND_COLORINGS[count][item]);
                        break;
                    }
                    case EXTRACT_BACKGROUND_PROGRESS: {
                        backgroundProgress = RECOMMAND_COLORINGS[count][item];
                        break;
                    }
                    case EXTRACT_BLUR: {
                        blur = RECOMMAND_COLORINGS[count][item] != 0;
                        break;
                    }
                    case EXTRACT_DIM: {
                        dim = RECOMMAND_COLORINGS[count][item] != 0;
                        break;
                    }
                    case EXTRACT_NOTIFICATION_COLORING: {
                        if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
                            notificationColoring = RECOMMAND_COLORINGS[count][item] != 0;
                        }
                        break;
                    }
                    case EXTRACT_BLUR_AMOUNT: {
                        blurAmount = RECOMMAND_COLORINGS[count][item];
                        break;
                    }
                }
            }

            // Background alpha is derived from the progress value: progress 60 gives (100 - 60) *
            // 2.55 = 102, and progress 0 gives 255. The RGB channels come from the resource color.
            // The string then continues with text color, icon color, progress, blur and dim, each
            // followed by ";".
            builder.append(Color.argb((int) ((100 - backgroundProgress) * 2.55F),
                            Color.red(backgroundColor), Color.green(backgroundColor),
                            Color.blue(backgroundColor))).append(";")
                    .append(textColor).append(";")
                    .append(iconColor).append(";")
                    .append(backgroundProgress).append(";")
                    .append(blur).append(";")
                    .append(dim).append(";");

            // Only newer-platform strings carry the notification field, so field positions differ
            // by platform, and every parser here applies the same version test.
            if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
                builder.append(notificationColoring).append(";");
            }

            // Every string ends with ";", which String.split drops as a trailing empty field.
            builder.append(blurAmount).append(";");

            mRecommandColoringList.add(builder.toString());

            // When a recommended preset is applied, its string is rebuilt here and stored again.
            // The saved applied text then equals the string just built, so the equality test in
            // loadDashboardColoring marks the right tile.
            if (mAppliedColoringType == COLORING_TYPE_RECOMMAND
                    && mAppliedRecommandColoringId == count) {
                mAppliedColoring = builder.toString();
                mNormalColoringPrefEditor.putString(KEY_NORMAL_COLORING_APPLIED, mAppliedColoring);
                mNormalColoringPrefEditor.commit();
            }
        }

        loadDashboardColoring(COLORING_TYPE_RECOMMAND);
    }

    /**
     * Creates one preview tile per preset string of the given type, tints it from the string,
     * marks the applied one, appends it to the matching view list and lays out the grid. Only
     * background, text and icon colors and the notification flag are read; the other fields do not
     * affect the preview.
     */
    private void loadDashboardColoring(int coloringType) {
        ArrayList<View> coloringViewList;

        if (coloringType == COLORING_TYPE_RECOMMAND) {
            coloringViewList = mRecommandColoringViewList;
        } else {
            coloringViewList = mNormalColoringViewList;
        }

        for (String coloring
                : (coloringType == COLORING_TYPE_RECOMMAND
                ? mRecommandColoringList : mNormalColoringList)) {
            String split = ";";
            // split drops the empty field after the last ";", so a newer-platform string yields 8
            // items.
            String[] coloringItems = coloring.split(split);

            int backgroundColor = FALSE;
            int textColor = FALSE;
            int iconColor = FALSE;

            boolean notificationColoring = true;

            int count = FALSE;

            for (String item : coloringItems) {
                switch (count) {
                    case EXTRACT_BACKGROUND_COLOR: {
                        backgroundColor = Integer.parseInt(item);
                        break;
                    }
                    case EXTRACT_TEXT_COLOR: {
                        textColor = Integer.parseInt(item);
                        break;
                    }
                    case EXTRACT_ICON_COLOR: {
                        iconColor = Integer.parseInt(item);
                        break;
                    }
                    // On older platforms position 6 holds the blur amount, so the version test
                    // keeps it from being read as a flag.
                    case EXTRACT_NOTIFICATION_COLORING: {
                        if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
                            notificationColoring = Boolean.parseBoolean(item);
                        }
                        break;
                    }
                }

                count++;
            }

            // Text color tints the clock, labels, dividers, the bluetooth, rotate and brightness
            // icons, the handler bar and the slider track; icon color tints the header icons, the
            // wifi and sound icons, the slider and its thumb.
            View preview = getPreviewLayout();

            preview.findViewById(R.id.dashboard_preview_background)
                    .setBackgroundColor(backgroundColor);

            TextView clock = preview.findViewById(R.id.dashboard_header_clock_date);
            clock.setTextColor(textColor);

            preview.findViewById(R.id.dashboard_wifi_divider).setBackgroundColor(textColor);
            TextView wifi = preview.findViewById(R.id.dashboard_wifi_label);
            wifi.setTextColor(textColor);

            preview.findViewById(R.id.dashboard_wifi_divider).setBackgroundColor(textColor);
            TextView wifiLabel = preview.findViewById(R.id.dashboard_wifi_label);
            wifiLabel.setTextColor(textColor);

            preview.findViewById(R.id.dashboard_sound_divider).setBackgroundColor(textColor);
            TextView soundLabel = preview.findViewById(R.id.dashboard_sound_label);
            soundLabel.setTextColor(textColor);

            preview.findViewById(R.id.dashboard_bluetooth_divider).setBackgroundColor(textColor);
            TextView bluetoothLabel = preview.findViewById(R.id.dashboard_bluetooth_label);
            bluetoothLabel.setTextColor(textColor);

            preview.findViewById(R.id.dashboard_rotate_divider).setBackgroundColor(textColor);
            TextView rotateLabel = preview.findViewById(R.id.dashboard_rotate_label);
            rotateLabel.setTextColor(textColor);

            ImageView bluetoothIcon =
                    preview.findViewById(R.id.dashboard_bluetooth_icon);
            bluetoothIcon.setColorFilter(textColor);

            ImageView rotateIcon = preview.findViewById(R.id.dashboard_rotate_icon);
            rotateIcon.setColorFilter(textColor);

            ImageView brigthnessbarIcon =
                    preview.findViewById(R.id.dashboard_brightnessbar_icon);
            brigthnessbarIcon.setColorFilter(textColor);

            preview.findViewById(R.id.dashboard_slider_background).setBackgroundColor(textColor);

            ImageView brightnessbarDetailIcon =
                    preview.findViewById(R.id.dashboard_brightnessbar_detail_icon);
            brightnessbarDetailIcon.setColorFilter(textColor);

            ImageView handlerbar = preview.findViewById(R.id.dashboard_handlerbar_icon);
            handlerbar.setColorFilter(textColor);

            ImageView settingsIcon =
                    preview.findViewById(R.id.dashboard_header_settings_icon);
            settingsIcon.setColorFilter(iconColor);

            ImageView moreIcon =
                    preview.findViewById(R.id.dashboard_header_more_icon);
            moreIcon.setColorFilter(iconColor);

            ImageView wifiIcon = preview.findViewById(R.id.dashboard_wifi_icon);
            wifiIcon.setColorFilter(iconColor);

            ImageView soundIcon = preview.findViewById(R.id.dashboard_sound_icon);
            soundIcon.setColorFilter(iconColor);

            preview.findViewById(R.id.dashboard_slider).setBackgroundColor(iconColor);

            ImageView thumb = preview.findViewById(R.id.dashboard_slider_thumb);
            thumb.setColorFilter(iconColor);

            // The notification mock-up is recolored only when its flag is on; otherwise it keeps
            // the layout's own colors.
            if (QSColoringActivity.PLATFORM_VERSION >= 1001 && notificationColoring) {
                LinearLayout notificationLayout = (LinearLayout) preview
                        .findViewById(R.id.dashboard_notification_header_layout);
                notificationLayout.setBackgroundColor(backgroundColor);

                ImageView appIcon = preview.findViewById(R.id.dashboard_notification_app_icon);
                appIcon.setColorFilter(iconColor);

                TextView appNameView = preview.findViewById(R.id.dashboard_notification_app_name);
                appNameView.setTextColor(iconColor);

                ImageView expanIcon = preview.findViewById(R.id.dashboard_notification_expand_icon);
                expanIcon.setColorFilter(iconColor);

                TextView titleView = preview.findViewById(R.id.dashboard_notification_title);
                titleView.setTextColor(textColor);

                TextView summaryView = preview.findViewById(R.id.dashboard_notification_summary);
                summaryView.setTextColor(textColor);

                RelativeLayout shelfLayout = preview.findViewById(R.id.dashboard_notification_shelf_layout);
                shelfLayout.setBackgroundColor(backgroundColor);

                TextView settingsView = preview.findViewById(R.id.dashboard_notification_settings);
                settingsView.setTextColor(iconColor);

                TextView ClearView = preview.findViewById(R.id.dashboard_notification_clear);
                ClearView.setTextColor(iconColor);
            }

            // The type must match too, so a normal preset whose string equals a recommended one is
            // not marked in both grids.
            if (mAppliedColoringType == coloringType && mAppliedColoring != null
                    && mAppliedColoring.equals(coloring)) {
                setAppliedColoringVisibility(preview, true);
            }

            coloringViewList.add(preview);
        }

        // The ternary picks the container for the type whose view list was just filled.
        updateDashboardColoring(coloringType, coloringType == COLORING_TYPE_RECOMMAND
                ? mRecommandColoringRoot : mNormalColoringRoot, coloringViewList);
    }

    /**
     * Clears the applied mark on the tile of the given type whose string equals mAppliedColoring;
     * nothing happens if no preset is applied or no string matches. Callers use it before moving
     * the mark, since updateAppliedColoring only clears marks inside the newly applied type's
     * list.
     */
    private void refreshAppliedColoring(int coloringType) {

        if (mAppliedColoring == null) {
            return;
        }

        ArrayList<String> list;
        ArrayList<View> viewList;

        if (coloringType == COLORING_TYPE_RECOMMAND) {
            list = mRecommandColoringList;
            viewList = mRecommandColoringViewList;
        } else {
            list = mNormalColoringList;
            viewList = mNormalColoringViewList;
        }

        int index = DUMMY_VALUE;

        for (String coloring : list) {
            if (coloring.equals(mAppliedColoring)) {
                // indexOf returns the first equal string, which is the one the loop just found.
                index = list.indexOf(coloring);
                break;
            }
        }

        if (index != DUMMY_VALUE) {
            View preview = viewList.get(index);
            setAppliedColoringVisibility(preview, false);
        }
    }

    /**
     * The applied mark is a child view of the tile, separate from the selection drawable set by
     * setSelectedColoringBackground.
     */
    private void setAppliedColoringVisibility(View preview, boolean appliedFlag) {
        RelativeLayout selectedBoard = preview.findViewById(R.id.dashboard_preview_selected);
        selectedBoard.setVisibility(appliedFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * Selection is shown by swapping the background of the tile's applied-effect view: a
     * selectedFlag of TRUE picks the selected drawable, and any other value picks the normal one.
     */
    private void setSelectedColoringBackground(View coloringView, int selectedFlag) {
        Drawable unSelected = mContext.getResources().getDrawable(
                R.drawable.qs_coloring_dashboard_preview_drawable, null);
        Drawable selected = selectedFlag == TRUE
                ? mContext.getResources().getDrawable(
                    R.drawable.qs_coloring_dashboard_preview_selected_drawable, null) : unSelected;

        View appliedEffect
                = coloringView.findViewById(R.id.dashboard_preview_applied_effect);
        appliedEffect.setBackground(selected);
    }

    /**
     * Records newColoring as applied, taking the type from the selected tile, or NORMAL when none
     * is selected. The old applied tile's mark is cleared only if it lies in the new type's list
     * and holds a different string, because callers have already marked the new tile and an equal
     * string could be that very tile. The string is committed first, then the type and recommended
     * index.
     */
    private void updateAppliedColoring(String newColoring) {
        if (mClickViewType == DUMMY_VALUE) {
            mAppliedColoringType = COLORING_TYPE_NORMAL;
        } else {
            mAppliedColoringType = mClickViewType;
        }

        ArrayList<View> nowAppliedPreviewList
                = mAppliedColoringType == COLORING_TYPE_RECOMMAND
                    ? mRecommandColoringViewList : mNormalColoringViewList;

        ArrayList<String> nowAppliedColoringList =
                mAppliedColoringType == COLORING_TYPE_RECOMMAND
                    ? mRecommandColoringList : mNormalColoringList;

        // Only the first tile holding the old applied string is examined.
        for (int index = 0; index < nowAppliedColoringList.size(); index++) {
            if (nowAppliedColoringList.get(index).equals(mAppliedColoring)) {
                if (!nowAppliedColoringList.get(index).equals(newColoring)) {
                    setAppliedColoringVisibility(nowAppliedPreviewList.get(index), false);
                }
                break;
            }
        }

        mAppliedColoring = newColoring;

        mNormalColoringPrefEditor.putString(KEY_NORMAL_COLORING_APPLIED, newColoring);
        mNormalColoringPrefEditor.commit();

        updateAppliedColoringType(mAppliedColoringType);
    }

    /**
     * Saves the type and, for a recommended preset, the list position of mAppliedColoring; for a
     * normal preset the index becomes DUMMY_VALUE. If no recommended string matches, the previous
     * index is kept. commit() writes synchronously before returning.
     */
    private void updateAppliedColoringType(int coloringType) {
        mNormalColoringPrefEditor.putInt(KEY_APPLIED_COLORING_TYPE, coloringType);

        if (coloringType == COLORING_TYPE_RECOMMAND) {
            for (String coloring : mRecommandColoringList) {
                if (coloring.equals(mAppliedColoring)) {
                    mAppliedRecommandColoringId = mRecommandColoringList.indexOf(coloring);
                    break;
                }
            }
        } else {
            mAppliedRecommandColoringId = DUMMY_VALUE;
        }

        mNormalColoringPrefEditor.putInt(KEY_RECOMMANDATION_COLORING_APPLIED,
                mAppliedRecommandColoringId);
        mNormalColoringPrefEditor.commit();
    }

    /**
     * Called from a normal tile's long press with mLongClickView already set. The applied preset
     * cannot be removed, so in that case a toast is shown instead of the dialog.
     */
    private void showColoringRemoveDialog() {

        if (mLongClickView == null) {
            return;
        }

        int coloringIndex = DUMMY_VALUE;

        for (View coloring : mNormalColoringViewList) {
            if (coloring.equals(mLongClickView)) {
                coloringIndex = mNormalColoringViewList.indexOf(coloring);
                break;
            }
        }

        if (mNormalColoringList.get(coloringIndex).equals(mAppliedColoring)) {
            Toast.makeText(mContext, R.string.qspanel_coloring_delete_warning_toast,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setMessage(R.string.qspanel_coloring_delete_coloring_dialog_message);

        builder.setPositiveButton(R.string.qspanel_coloring_remove_button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The tile's position is looked up again when the button is pressed,
                        // rather than reused from when the dialog opened.
                        int index = DUMMY_VALUE;

                        for (View coloring : mNormalColoringViewList) {
                            if (coloring.equals(mLongClickView)) {
                                index = mNormalColoringViewList.indexOf(coloring);
                                break;
                            }
                        }

                        // Both parallel lists lose the same index. The grid is then laid out again
                        // and the remaining list saved with new position prefixes, so every
                        // position after the removed one shifts down by one.
                        mNormalColoringViewList.remove(index);
                        mNormalColoringList.remove(index);

                        mLongClickView = null;

                        updateDashboardColoring(COLORING_TYPE_NORMAL,
                                mNormalColoringRoot, mNormalColoringViewList);
                        updateNormalColoringList();

                        // No tile is selected after a removal, so the host's buttons are turned
                        // off.
                        mDashboardCallback.requestButtonEnabled(false, false);
                    }
                });

        builder.setNegativeButton(R.string.qspanel_coloring_cancel_button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only drops the pending removal target.
                        mLongClickView = null;
                    }
                });

        mColoringRemoveDialog = builder.create();
        mColoringRemoveDialog.show();

    }

    /**
     * Lays out the given tiles in a COLUMNS-wide grid inside root and attaches click and
     * long-click handlers that remember coloringType. In the normal grid the add tile takes the
     * cell after the last preset: four presets fill (0,0), (1,0), (2,0) and (0,1), and the add
     * tile lands at column 1, row 1; with three presets it wraps to column 0, row 1.
     */
    private void updateDashboardColoring(int coloringType, FrameLayout root, ArrayList<View> list) {
        // Clearing first detaches the tiles and the shared add tile; addView on a view that
        // already has a parent throws IllegalStateException.
        root.removeAllViews();

        if (list.size() != FALSE) {
            int column = 0, row = 0;

            for (int i = 0; i < list.size(); i++) {
                View item = list.get(i);

                // The wrap check runs before placing, so column is always 0 to 2 when used.
                if (column == COLUMNS) {
                    row++;
                    column = FALSE;
                }

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean changed = true;

                        // A second tap on the selected tile deselects it and reports no change,
                        // which turns the host's buttons off.
                        if (mClickView == v) {
                            setSelectedColoringBackground(v, 0);
                            refreshClickView();
                            changed = false;
                        } else {
                            setSelectedColoringBackground(v, 1);
                            // Must run before mClickView is replaced, since it resets the drawable
                            // of the previously selected tile.
                            updateClickView();
                            mClickView = v;
                            mClickViewType = coloringType;
                        }

                        if (mDashboardCallback != null) {
                            // Every call in this class passes the same value for both arguments.
                            mDashboardCallback.requestButtonEnabled(changed, changed);
                        }
                    }
                });

                item.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press first drops any selection, so no selected drawable is left
                        // behind.
                        if (mClickView != null) {
                            setSelectedColoringBackground(mClickView, 0);
                            refreshClickView();
                        }

                        // Recommended presets cannot be removed; a long press on one only shows a
                        // toast.
                        if (coloringType == COLORING_TYPE_RECOMMAND) {
                            Toast.makeText(mContext,
                                    R.string.qspanel_coloring_delete_recommend_coloring_toast,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            mLongClickView = v;
                            showColoringRemoveDialog();
                        }

                        // Returning true consumes the event, so the tap handler does not also run.
                        return true;
                    }
                });

                // FrameLayout gives its children FrameLayout.LayoutParams, which carry margins, so
                // the cast holds. With FrameLayout's default top-left placement, the start and top
                // margins set the grid cell.
                root.addView(item, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                ViewGroup.MarginLayoutParams params
                        = (FrameLayout.LayoutParams) item.getLayoutParams();
                params.setMargins(getColumnStart(column), getRowTop(row), 0, 0);
                item.setLayoutParams(params);

                column++;

                // After the last normal tile the add tile takes the next cell, wrapping to a new
                // row when the current row just filled up.
                if (coloringType == COLORING_TYPE_NORMAL && i == list.size() - 1) {
                    if (column == COLUMNS) {
                        row++;
                        column = FALSE;
                    }

                    addEmptyColoringView(column, row);
                }
            }
        } else {
            // An empty normal list still shows the add tile in the first cell; an empty
            // recommended list shows nothing.
            if (coloringType == COLORING_TYPE_NORMAL) {
                addEmptyColoringView(FALSE, FALSE);
            }
        }
    }

    /**
     * Exact string match against the normal list only; a match also shows a toast.
     */
    private boolean isDuplication(String newColoring) {
        for (String coloring : mNormalColoringList) {
            if (coloring.equals(newColoring)) {
                Toast.makeText(mContext, R.string.qspanel_coloring_duplication_toast,
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        }

        return false;
    }

    /**
     * Writes the normal list as a string set with "position;;" prefixes so initNormalColoringList
     * can restore the order; the second preset, for example, is saved as "1;;" followed by its
     * string. The prefix also keeps two equal presets from collapsing into one set entry.
     */
    private void updateNormalColoringList() {
        ArrayList<String> saveList = new ArrayList<String>();

        if (mNormalColoringList != null) {
            for (int count = FALSE; count < mNormalColoringList.size(); count++) {
                saveList.add(count, new StringBuilder().append(count)
                        .append(INDEX_BASED)
                        .append(mNormalColoringList.get(count)).toString());
            }

            mNormalColoringPrefEditor
                    .putStringSet(KEY_NORMAL_COLORING_LIST, new HashSet<String>(saveList));
            mNormalColoringPrefEditor.commit();
        }
    }

    /**
     * Resets the selection drawable of mClickView if it is still in the list of its type; the
     * selection fields themselves are left for the caller.
     */
    private void updateClickView() {
        if (mClickView != null && mClickViewType != DUMMY_VALUE) {
            ArrayList<View> list = mClickViewType == COLORING_TYPE_RECOMMAND
                    ? mRecommandColoringViewList : mNormalColoringViewList;

            for (View coloring : list) {
                if (coloring == mClickView) {
                    setSelectedColoringBackground(coloring, 0);
                    break;
                }
            }
        }
    }

    /**
     * Clears the selection state only; the tile's drawable is not reset here.
     */
    public void refreshClickView() {
        mClickView = null;
        mClickViewType = DUMMY_VALUE;
    }

    /**
     * Deselects the current tile and resets its drawable. When no tile is selected it hides the
     * add tile's selected mark instead, so one call clears whichever of the two is highlighted.
     */
    public void refreshClickedColorings() {
        if (mClickView != null && mClickViewType != DUMMY_VALUE) {
            ArrayList<View> list = mClickViewType == COLORING_TYPE_RECOMMAND
                    ? mRecommandColoringViewList : mNormalColoringViewList;

            for (View coloring : list) {
                if (coloring.equals(mClickView)) {
                    setSelectedColoringBackground(coloring, 0);
                    break;
                }
            }

            refreshClickView();
        } else {
            mEmptyColoringView.findViewById(R.id.dashboard_empty_selected).setVisibility(View.GONE);
        }
    }

    /**
     * Places the shared add tile at the given cell of the normal grid. The tile must have no
     * parent at this point, which the callers ensure by clearing the root or starting with an
     * empty one.
     */
    private void addEmptyColoringView(int column, int row) {
        mNormalColoringRoot.addView(mEmptyColoringView,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ViewGroup.MarginLayoutParams params
                = (FrameLayout.LayoutParams) mEmptyColoringView.getLayoutParams();
        params.setMargins(getColumnStart(column), getRowTop(row), 0, 0);
        mEmptyColoringView.setLayoutParams(params);
    }

    /**
     * Writes the selected preset's fields into "systemui_qpanel_coloring_pref" and returns at once
     * when nothing is selected. With applyFlag false, the applied mark first moves from the old
     * applied tile to the selected one and the selected string is recorded as applied. With
     * applyFlag true, only the preferences are written.
     */
    public void applyDashboardColoring(boolean applyFlag) {
        if (mClickView == null || mClickViewType == DUMMY_VALUE) {
            return;
        }

        if (!applyFlag) {
            refreshAppliedColoring(mAppliedColoringType);
        }

        int index = DUMMY_VALUE;

        ArrayList<View> list = mClickViewType == COLORING_TYPE_RECOMMAND
                ? mRecommandColoringViewList : mNormalColoringViewList;

        ArrayList<String> colorings = mClickViewType == COLORING_TYPE_RECOMMAND
                ? mRecommandColoringList : mNormalColoringList;

        for (int count = 0; count < list.size(); count++) {
            if (list.get(count).equals(mClickView)) {
                index = count;
                break;
            }
        }

        if (!applyFlag && index != DUMMY_VALUE) {
            setAppliedColoringVisibility(mClickView, true);
            updateAppliedColoring(colorings.get(index));
        }

        int backgroundColor = FALSE;
        int textColor = FALSE;
        int iconColor = FALSE;
        // Defaults for fields that the preset string does not contain.
        int backgroundProgress = 100;
        int blurAmount = 2;

        boolean blur = false;
        boolean dim = true;
        boolean notificationColoring = true;

        int column = 0;

        // Parses the full preset string, unlike loadDashboardColoring, which reads only the colors
        // and the notification flag.
        String[] coloringItems = colorings.get(index).split(";");

        for (String item : coloringItems) {
            switch (column) {
                case EXTRACT_BACKGROUND_COLOR: {
                    backgroundColor = Integer.parseInt(item);
                    break;
                }
                case EXTRACT_TEXT_COLOR: {
                    textColor = Integer.parseInt(item);
                    break;
                }
                case EXTRACT_ICON_COLOR: {
                    iconColor = Integer.parseInt(item);
                    break;
                }
                case EXTRACT_BACKGROUND_PROGRESS: {
                    backgroundProgress = Integer.parseInt(item);
                    break;
                }
                case EXTRACT_BLUR: {
                    blur = Boolean.parseBoolean(item);
                    break;
                }
                case EXTRACT_DIM: {
                    dim = Boolean.parseBoolean(item);
                    break;
                }
                // Position 6 depends on the platform: newer strings hold the notification flag
                // there, and older ones hold the blur amount because they have no notification
                // field. An older string therefore has 7 fields and never reaches position 7.
                case EXTRACT_NOTIFICATION_COLORING : {
                    if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
                        notificationColoring = Boolean.parseBoolean(item);
                    } else {
                        blurAmount = Integer.parseInt(item);
                    }
                    break;
                }
                case EXTRACT_BLUR_AMOUNT: {
                    blurAmount = Integer.parseInt(item);
                    break;
                }
            }

            column++;
        }

        // addNormalColoringItem reads these same keys back to build a new preset.
        SharedPreferences prefs = getContext()
                .getSharedPreferences("systemui_qpanel_coloring_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("coloring_background_color", backgroundColor);
        editor.putInt("coloring_text_color", textColor);
        editor.putInt("coloring_icon_color", iconColor);
        editor.putInt("coloring_background_progress", backgroundProgress);
        editor.putBoolean("coloring_blur_effect_enabled", blur);
        editor.putBoolean("coloring_dim_effect_enabled", dim);
        editor.putInt("coloring_blur_effect_amount", blurAmount);

        // The notification key is written only on platforms where the preset string carries that
        // field.
        if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
            editor.putBoolean("coloring_notification_enabled", notificationColoring);
        }

        editor.commit();

        // The tile loses its selection drawable, but mClickView stays set.
        setSelectedColoringBackground(mClickView, 0);
        mDashboardCallback.requestButtonEnabled(false, false);
    }

    /**
     * Builds a preset from the current values in "systemui_qpanel_coloring_pref". If a normal tile
     * is selected, the preset replaces it at the same position; otherwise it is inserted at the
     * front. Unless saveOnly is set, the new preset also becomes the applied one. A preset equal
     * to one already in the normal list is not added.
     */
    public void addNormalColoringItem(boolean saveOnly) {

        // When the new preset will be applied, the old applied tile's mark is cleared first, in
        // whichever grid it sits.
        if (!saveOnly) {
            refreshAppliedColoring(mAppliedColoringType);
        }

        boolean appliedColoringEdited = false;

        SharedPreferences prefs
                = mContext.getSharedPreferences("systemui_qpanel_coloring_pref",
                    Context.MODE_PRIVATE);

        View preview = getPreviewLayout();

        if (preview == null) {
            return;
        }

        // Absent keys give 0 for the colors and progress, blur off, dim and notification on, and a
        // blur amount of 2.
        int backgroundColor = prefs.getInt("coloring_background_color", FALSE);
        preview.findViewById(R.id.dashboard_preview_background).setBackgroundColor(backgroundColor);

        int textColor = prefs.getInt("coloring_text_color", FALSE);
        TextView clock = preview.findViewById(R.id.dashboard_header_clock_date);
        clock.setTextColor(textColor);

        preview.findViewById(R.id.dashboard_wifi_divider).setBackgroundColor(textColor);
        TextView wifi = preview.findViewById(R.id.dashboard_wifi_label);
        wifi.setTextColor(textColor);

        preview.findViewById(R.id.dashboard_wifi_divider).setBackgroundColor(textColor);
        TextView wifiLabel = preview.findViewById(R.id.dashboard_wifi_label);
        wifiLabel.setTextColor(textColor);

        preview.findViewById(R.id.dashboard_sound_divider).setBackgroundColor(textColor);
        TextView soundLabel = preview.findViewById(R.id.dashboard_sound_label);
        soundLabel.setTextColor(textColor);

        preview.findViewById(R.id.dashboard_bluetooth_divider).setBackgroundColor(textColor);
        TextView bluetoothLabel = preview.findViewById(R.id.dashboard_bluetooth_label);
        bluetoothLabel.setTextColor(textColor);

        preview.findViewById(R.id.dashboard_rotate_divider).setBackgroundColor(textColor);
        TextView rotateLabel = preview.findViewById(R.id.dashboard_rotate_label);
        rotateLabel.setTextColor(textColor);

        ImageView bluetoothIcon =
                preview.findViewById(R.id.dashboard_bluetooth_icon);
        bluetoothIcon.setColorFilter(textColor);

        ImageView rotateIcon = preview.findViewById(R.id.dashboard_rotate_icon);
        rotateIcon.setColorFilter(textColor);

        ImageView brigthnessbarIcon =
                preview.findViewById(R.id.dashboard_brightnessbar_icon);
        brigthnessbarIcon.setColorFilter(textColor);

        preview.findViewById(R.id.dashboard_slider_background).setBackgroundColor(textColor);

        ImageView brightnessbarDetailIcon =
                preview.findViewById(R.id.dashboard_brightnessbar_detail_icon);
        brightnessbarDetailIcon.setColorFilter(textColor);

        ImageView handlerbar = preview.findViewById(R.id.dashboard_handlerbar_icon);
        handlerbar.setColorFilter(textColor);

        int iconColor = prefs.getInt("coloring_icon_color", FALSE);
        ImageView settingsIcon =
                preview.findViewById(R.id.dashboard_header_settings_icon);
        settingsIcon.setColorFilter(iconColor);

        ImageView moreIcon =
                preview.findViewById(R.id.dashboard_header_more_icon);
        moreIcon.setColorFilter(iconColor);

        ImageView wifiIcon = preview.findViewById(R.id.dashboard_wifi_icon);
        wifiIcon.setColorFilter(iconColor);

        ImageView soundIcon = preview.findViewById(R.id.dashboard_sound_icon);
        soundIcon.setColorFilter(iconColor);

        preview.findViewById(R.id.dashboard_slider).setBackgroundColor(iconColor);

        ImageView thumb = preview.findViewById(R.id.dashboard_slider_thumb);
        thumb.setColorFilter(iconColor);

        if (QSColoringActivity.PLATFORM_VERSION >= 1001 &&
                prefs.getBoolean("coloring_notification_enabled", true)) {
            LinearLayout notificationLayout = (LinearLayout) preview
                    .findViewById(R.id.dashboard_notification_header_layout);
            notificationLayout.setBackgroundColor(backgroundColor);

            ImageView appIcon = preview.findViewById(R.id.dashboard_notification_app_icon);
            appIcon.setColorFilter(iconColor);

            TextView appNameView = preview.findViewById(R.id.dashboard_notification_app_name);
            appNameView.setTextColor(iconColor);

            ImageView expanIcon = preview.findViewById(R.id.dashboard_notification_expand_icon);
            expanIcon.setColorFilter(iconColor);

            TextView titleView = preview.findViewById(R.id.dashboard_notification_title);
            titleView.setTextColor(textColor);

            TextView summaryView = preview.findViewById(R.id.dashboard_notification_summary);
            summaryView.setTextColor(textColor);

            RelativeLayout shelfLayout = preview.findViewById(R.id.dashboard_notification_shelf_layout);
            shelfLayout.setBackgroundColor(backgroundColor);

            TextView settingsView = preview.findViewById(R.id.dashboard_notification_settings);
            settingsView.setTextColor(iconColor);

            TextView ClearView = preview.findViewById(R.id.dashboard_notification_clear);
            ClearView.setTextColor(iconColor);
        }

        // Same field order as in initRecommandColoringList, but the background color is stored
        // exactly as read, with no alpha derived from progress.
        StringBuilder builder = new StringBuilder();

        builder.append(backgroundColor).append(";")
                .append(textColor).append(";")
                .append(iconColor).append(";")
                .append(prefs.getInt("coloring_background_progress", FALSE))
                    .append(";")
                .append(prefs.getBoolean("coloring_blur_effect_enabled", false))
                    .append(";")
                .append(prefs.getBoolean("coloring_dim_effect_enabled", true))
                    .append(";");

        if (QSColoringActivity.PLATFORM_VERSION >= 1001) {
            builder.append(prefs.getBoolean("coloring_notification_enabled", true))
                    .append(";");
        }

        builder.append(prefs.getInt("coloring_blur_effect_amount", 2))
                .append(";");

        String newColoring = builder.toString();

        // Editing branch: the selected normal tile is replaced in place.
        if (mClickView != null && mClickViewType == COLORING_TYPE_NORMAL) {
            int index = DUMMY_VALUE;

            for (View coloring : mNormalColoringViewList) {
                if (coloring.equals(mClickView)) {
                    index = mNormalColoringViewList.indexOf(coloring);
                    break;
                }
            }

            // If the tile being edited is the applied one, the new string becomes applied right
            // away and the fresh preview gets the applied mark.
            if (mNormalColoringList.get(index).equals(mAppliedColoring)) {
                updateAppliedColoring(newColoring);
                setAppliedColoringVisibility(preview, true);
                appliedColoringEdited = true;
            }

            // The old entry is removed before the duplicate test, so a preset saved unchanged does
            // not count as its own duplicate. If the new string equals another saved preset,
            // nothing is put back and the list ends up one shorter.
            mNormalColoringViewList.remove(index);
            mNormalColoringList.remove(index);

            if (!isDuplication(newColoring)) {
                if (!saveOnly) {
                    setAppliedColoringVisibility(preview, true);
                    updateAppliedColoring(newColoring);
                }

                // Re-inserted at the old index in both parallel lists, which keeps the tile's grid
                // position.
                mNormalColoringViewList.add(index, preview);
                mNormalColoringList.add(index, builder.toString());
            }

            // The selection is cleared after an edit, because the selected tile view has left the
            // list.
            refreshClickView();
        } else {
            if (!isDuplication(newColoring)) {
                if (!saveOnly) {
                    setAppliedColoringVisibility(preview, true);
                    // updateAppliedColoring takes its type from mClickViewType, so that field is
                    // forced to NORMAL for the call and then restored, which keeps any selection
                    // of a recommended tile.
                    int clickViewType = mClickViewType;
                    mClickViewType = COLORING_TYPE_NORMAL;
                    updateAppliedColoring(newColoring);
                    mClickViewType = clickViewType;
                }

                // New presets go first, so the grid shows them in the top-left cell and the saved
                // positions of the others shift by one.
                mNormalColoringViewList.add(0, preview);
                mNormalColoringList.add(0, builder.toString());
            }
        }

        // The grid is laid out before the list is persisted, so the saved positions match what is
        // shown.
        updateDashboardColoring(COLORING_TYPE_NORMAL, mNormalColoringRoot,
                mNormalColoringViewList);
        updateNormalColoringList();

        // the edited item was the applied one, so it has to be applied again
        if (appliedColoringEdited && mDashboardCallback != null) {
            mDashboardCallback.requestApply();
        }
    }

    /**
     * Tells the host whether saving without applying should be offered. It returns false only when
     * the selected tile holds the applied preset string, and true with no selection or for any
     * other tile.
     */
    public boolean isEnabledSaveOnlyButton() {

        if (mClickView == null || mClickViewType == DUMMY_VALUE) {
            return true;
        }

        ArrayList<View> views = mClickViewType == COLORING_TYPE_RECOMMAND
                ? mRecommandColoringViewList : mNormalColoringViewList;

        for (int i = 0; i < views.size(); i++) {
            if (mClickView.equals(views.get(i))) {
                ArrayList<String> sets =
                        mClickViewType == COLORING_TYPE_RECOMMAND
                                ? mRecommandColoringList : mNormalColoringList;

                if (sets.get(i).equals(mAppliedColoring)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Inflation has attached the child containers by now, so initResources can look them up.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initResources();
    }

    /**
     * Several handlers here call the callback without checking for null, so it needs to be set
     * before the user interacts with the dashboard.
     */
    public void setQSColoringDashboardCallback(QSColoringDashboardCallback callback) {
        mDashboardCallback = callback;
    }

    /**
     * Host hooks: requestViewPagerPage comes from the add tile, requestApply after the applied
     * preset was edited, and requestButtonEnabled after selection changes, removals and applies.
     */
    public interface QSColoringDashboardCallback {
        void requestViewPagerPage(int page);
        void requestApply();
        void requestButtonEnabled(boolean clicked, boolean longClicked);
    }

}
