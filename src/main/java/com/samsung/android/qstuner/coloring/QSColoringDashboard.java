/*
 * Shows a grid of quick-panel colour themes as small preview cards in two sections: a fixed set of
 * recommended themes built from colour resources, and user-saved themes kept in shared
 * preferences. Each theme is a semicolon-separated string of background, text and icon colour,
 * background progress, blur, dim and, on newer platforms, notification colouring; a parallel list
 * of preview views holds the card for each string at the same index. Inflation triggers
 * onFinishInflate, which loads dimensions and saved state, builds both sections and lays cards out
 * three per row. Taps select a card and long presses offer removal. The host, through the
 * callback, drives applyDashboardColoring, addNormalColoringItem and refreshColorings, which
 * persist the chosen theme and selection state.
 */
package com.samsung.android.qstuner.coloring;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Custom RelativeLayout that expects child FrameLayouts with the recommended and normal coloring
 * ids in its inflated layout; all setup runs from onFinishInflate, so those children must exist by
 * then.
 */
public class QSColoringDashboard extends RelativeLayout {

    private static final int COLORING_TYPE_NORMAL = 1;
    private static final int COLORING_TYPE_RECOMMAND = 0;
    private static final int COLUMNS = 3;
    private static final int DUMMY_VALUE = -1;
    /**
     * The EXTRACT_* values match the field positions inside a serialized coloring string, which
     * loadDashboardColoring and applyDashboardColoring walk with a running item counter.
     */
    public static final int EXTRACT_BACKGROUND_COLOR = 0;
    public static final int EXTRACT_BACKGROUND_PROGRESS = 3;
    public static final int EXTRACT_BLUR = 4;
    public static final int EXTRACT_DIM = 5;
    public static final int EXTRACT_ICON_COLOR = 2;
    public static final int EXTRACT_NOTIFICATION_COLORING = 6;
    public static final int EXTRACT_TEXT_COLOR = 1;
    private static final int FALSE = 0;
    /**
     * Separates the list position from the coloring string in each saved set entry, for example
     * "2;;" followed by the coloring; the code uses the same literal directly.
     */
    private static final String INDEX_BASED = ";;";
    public static final String KEY_APPLIED_COLORING_TYPE = "key_applied_coloring_type";
    public static final String KEY_NORMAL_COLORING_APPLIED = "key_normal_coloring_applied";
    public static final String KEY_NORMAL_COLORING_LIST = "key_normal_coloring_list";
    public static final String KEY_RECOMMANDATION_COLORING_APPLIED = "key_recommandation_coloring_applied";
    public static final String PREF_NORMAL_COLORING = "pref_normal_coloring";
    private static final int TRUE = 1;
    /**
     * Number of recommended-coloring fields read in initRecommandColoringList; it starts at 6,
     * which skips the notification field, and initResources raises it to 7 on newer platforms
     * before that method runs.
     */
    private static int COLORING_ITEMS_MENU_COUNT;
    private static final int[] RECOMMAND_COLORING_1;
    private static final int[] RECOMMAND_COLORING_2;
    private static final int[] RECOMMAND_COLORING_3;
    private static final int[][] RECOMMAND_COLORINGS;
    /**
     * Serialized string of the coloring currently applied, or null when none is stored; cards are
     * marked as applied by exact string equality with it.
     */
    private String mAppliedColoring;
    /**
     * 0 means a recommended coloring is applied, 1 a normal one, and -1, the stored default, means
     * nothing has been applied yet.
     */
    private int mAppliedColoringType;
    /**
     * Position in mRecommandColoringList of the applied recommended coloring, or -1; read only
     * when the applied type is 0.
     */
    private int mAppliedRecommandColoringId;
    private int mCellHeight;
    private int mCellHorizontalMargin;
    private int mCellMarginTop;
    private int mCellVerticalMargin;
    private int mCellWidth;
    /**
     * Card the user has selected by tapping, with its section type in mClickViewType; a type of -1
     * or a null view means no selection.
     */
    View mClickView;
    int mClickViewType;
    private AlertDialog mColoringRemoveDialog;
    QSColoringDashboardCallback mDashboardCallback;
    private View mEmptyColoringView;
    /**
     * Normal-coloring card awaiting the remove dialog; cleared when the dialog is confirmed or
     * cancelled.
     */
    View mLongClickView;
    private SharedPreferences mNormalColoringPref;
    private android.content.SharedPreferences.Editor mNormalColoringPrefEditor;
    FrameLayout mNormalColoringRoot;
    private FrameLayout mRecommandColoringRoot;
    private int mSidePadding;
    /**
     * The two view lists and the two string lists are pairs kept index-aligned: the card at index
     * i previews the string at index i, so any insert or remove must touch both lists at the same
     * index.
     */
    private java.util.ArrayList mRecommandColoringViewList = new java.util.ArrayList();
    private java.util.ArrayList mRecommandColoringList = new java.util.ArrayList();
    java.util.ArrayList mNormalColoringViewList = new java.util.ArrayList();
    java.util.ArrayList mNormalColoringList = new java.util.ArrayList();
    Context mContext;

    public interface QSColoringDashboardCallback
    {
        void requestApply();

        void requestButtonEnabled(boolean editEnabled, boolean applyEnabled);

        void requestViewPagerPage(int page);
    }

    static 
    {
        // Reading stops at index 5 by default; the seventh entry of each array is only read once
        // the count is raised to 7.
        COLORING_ITEMS_MENU_COUNT = 6;
        // background color, text color, icon color, background progress, blur, dim, notification coloring
        int coloring1[] = {
            R.color.qs_coloring_1_background_color, R.color.qs_coloring_1_text_color, R.color.qs_coloring_1_icon_color, 0, 1, 1, 1
        };
        RECOMMAND_COLORING_1 = coloring1;
        int coloring2[] = {
            R.color.qs_coloring_2_background_color, R.color.qs_coloring_2_text_color, R.color.qs_coloring_2_icon_color, 60, 1, 
            1, 1
        };
        RECOMMAND_COLORING_2 = coloring2;
        int coloring3[] = {
            R.color.qs_coloring_3_background_color, R.color.qs_coloring_3_text_color, R.color.qs_coloring_3_icon_color, 40, 1, 
            1, 1
        };
        RECOMMAND_COLORING_3 = coloring3;
        int colorings[][] = {
            coloring1, coloring2, coloring3
        };
        RECOMMAND_COLORINGS = colorings;
    }

    public QSColoringDashboard(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        mContext = context;
    }

    /**
     * The single shared empty card is re-added each time the normal section is rebuilt;
     * updateDashboardColoring first clears the root, which detaches this view so it can be added
     * again without already having a parent.
     */
    private void addEmptyColoringView(int column, int row)
    {
        mNormalColoringRoot.addView(mEmptyColoringView, -2, -2);
        android.widget.FrameLayout.LayoutParams layoutparams = (android.widget.FrameLayout.LayoutParams)mEmptyColoringView.getLayoutParams();
        layoutparams.setMargins(getColumnStart(column), getRowTop(row), 0, 0);
        mEmptyColoringView.setLayoutParams(layoutparams);
    }

    /**
     * Left margin of a grid column: with a cell width of 100, a horizontal margin of 10 and side
     * padding of 20, column 2 starts at (100 + 10) * 2 + 20 = 240 pixels.
     */
    private int getColumnStart(int column)
    {
        return (mCellWidth + mCellHorizontalMargin) * column + mSidePadding;
    }

    private View getPreviewEmptyLayout()
    {
        return LayoutInflater.from(mContext).inflate(R.layout.qs_coloring_preview_empty_layout, null);
    }

    /**
     * Fresh preview card for one coloring; each call inflates a new view, so every list entry owns
     * its own card.
     */
    private View getPreviewLayout()
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.qs_coloring_preview_layout, null);
        // The dashboard header inside the card is shown only on platform versions at or above the
        // threshold used throughout the class.
        if(QSColoringActivity.PLATFORM_VERSION >= 1001)
        {
            view.findViewById(R.id.dashboard_header).setVisibility(0);
        }
        return view;
    }

    /**
     * Top margin of a grid row, computed like the column: row 1 with a cell height of 200,
     * vertical margin 16 and top margin 8 gives (200 + 16) * 1 + 8 = 224 pixels.
     */
    private int getRowTop(int row)
    {
        return (mCellHeight + mCellVerticalMargin) * row + mCellMarginTop;
    }

    /**
     * Restores saved normal colorings in their saved order, then builds their cards; with nothing
     * saved it places only the empty card at the first cell.
     */
    private void initNormalColoringList()
    {
        // A string set has no order, so each entry carries its list position before the separator.
        java.util.Set set = mNormalColoringPref.getStringSet("key_normal_coloring_list", null);
        if(set != null)
        {
            HashSet hashset = new HashSet(set);
            if(hashset != null && hashset.size() != 0)
            {
                // The array is sized to the set size, so the stored indices must run from 0 to
                // size - 1 without gaps; for example {"1;;B", "0;;A"} fills the array as [A, B].
                String colorings[] = new String[hashset.size()];
                // each entry is stored as "<index>;;<coloring>"
                for(Iterator iterator = hashset.iterator(); iterator.hasNext();)
                {
                    String entry = (String)iterator.next();
                    int separatorIndex = entry.indexOf(";;");
                    String index = entry.substring(0, separatorIndex);
                    colorings[Integer.parseInt(index)] = entry.substring(separatorIndex + ";;".length(), entry.length());
                }

                // Both the list and the cards are built here, so the applied badge in
                // loadDashboardColoring depends on mAppliedColoring having already been read by
                // initResources.
                Collections.addAll(mNormalColoringList, colorings);
                loadDashboardColoring(1);
            } else
            {
                addEmptyColoringView(0, 0);
            }
        } else
        {
            addEmptyColoringView(0, 0);
        }
    }

    /**
     * Turns each resource-based recommended coloring into the same serialized string format used
     * for saved colorings and then builds their cards.
     */
    private void initRecommandColoringList()
    {
        for(int i = 0; i < RECOMMAND_COLORINGS.length; i++)
        {
            StringBuilder builder = new StringBuilder();
            int backgroundColor = 0;
            int textColor = 0;
            int iconColor = 0;
            int backgroundProgress = 0;
            boolean blurEnabled = false;
            // These defaults stand for any field that is not read when the item count is lower
            // than the array length.
            boolean dimEnabled = true;
            boolean notificationEnabled = true;
            for(int item = 0; item < COLORING_ITEMS_MENU_COUNT; item++)
            {
                switch(item)
                {
                default:
                    break;

                case 4:
                    blurEnabled = RECOMMAND_COLORINGS[i][item] != 0;
                    break;

                case 5:
                    dimEnabled = RECOMMAND_COLORINGS[i][item] != 0;
                    break;

                case 0:
                    backgroundColor = mContext.getColor(RECOMMAND_COLORINGS[i][item]);
                    break;

                case 1:
                    textColor = mContext.getColor(RECOMMAND_COLORINGS[i][item]);
                    break;

                case 2:
                    iconColor = mContext.getColor(RECOMMAND_COLORINGS[i][item]);
                    break;

                case 3:
                    backgroundProgress = RECOMMAND_COLORINGS[i][item];
                    break;

                case 6:
                    if(QSColoringActivity.PLATFORM_VERSION >= 1001)
                    {
                        notificationEnabled = RECOMMAND_COLORINGS[i][item] != 0;
                    }
                    break;
                }
            }

            // Background alpha comes from the progress value, so more progress means more
            // transparency: progress 0 gives (int)(2.55 * 100) = 255 and progress 60 gives
            // (int)(2.55 * 40) = 102, while the RGB channels come from the resource colour.
            builder.append(Color.argb((int)(2.55F * (float)(100 - backgroundProgress)), Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor))).append(";");
            builder.append(textColor).append(";");
            builder.append(iconColor).append(";");
            builder.append(backgroundProgress).append(";");
            builder.append(blurEnabled).append(";");
            builder.append(dimEnabled).append(";");
            // The notification field is only added on newer platforms, so older platforms produce
            // six fields and newer ones seven.
            if(QSColoringActivity.PLATFORM_VERSION >= 1001)
            {
                builder.append(notificationEnabled).append(";");
            }
            mRecommandColoringList.add(builder.toString());
            // The stored applied string is replaced with the freshly built one, so the later
            // equality check that marks the applied card compares strings built the same way.
            if(mAppliedColoringType == 0 && mAppliedRecommandColoringId == i)
            {
                mAppliedColoring = builder.toString();
                mNormalColoringPrefEditor.putString("key_normal_coloring_applied", mAppliedColoring);
                mNormalColoringPrefEditor.commit();
            }
        }

        loadDashboardColoring(0);
    }

    /**
     * Reads layout dimensions, opens the dashboard preferences and restores the applied-coloring
     * state, then builds both sections; it must run after inflation because it looks up child
     * views by id.
     */
    private void initResources()
    {
        mCellHeight = mContext.getResources().getDimensionPixelSize(R.dimen.qs_coloring_dashboard_cell_height);
        mCellVerticalMargin = mContext.getResources().getDimensionPixelSize(R.dimen.qs_coloring_dashboard_cell_vertical_margin);
        mCellMarginTop = mContext.getResources().getDimensionPixelSize(R.dimen.qs_coloring_dashboard_cell_margin_top);
        mCellWidth = mContext.getResources().getDimensionPixelSize(R.dimen.qs_coloring_dashboard_cell_width);
        mCellHorizontalMargin = mContext.getResources().getDimensionPixelSize(R.dimen.qs_coloring_dashboard_cell_horizontal_margin);
        mSidePadding = mContext.getResources().getDimensionPixelSize(R.dimen.qs_coloring_dashboard_padding);
        mNormalColoringPref = getContext().getSharedPreferences("pref_normal_coloring", 4);
        mNormalColoringPrefEditor = mNormalColoringPref.edit();
        mRecommandColoringRoot = (FrameLayout)findViewById(R.id.coloring_dashborad_recommand_coloring);
        mAppliedColoring = mNormalColoringPref.getString("key_normal_coloring_applied", null);
        // The recommended-coloring position is read only when a recommended coloring is the
        // applied type; otherwise the field keeps its default of 0.
        mAppliedColoringType = mNormalColoringPref.getInt("key_applied_coloring_type", -1);
        if(mAppliedColoringType == 0)
        {
            mAppliedRecommandColoringId = mNormalColoringPref.getInt("key_recommandation_coloring_applied", -1);
        }
        mNormalColoringRoot = (FrameLayout)findViewById(R.id.coloring_dashborad_normal_coloring);
        mEmptyColoringView = getPreviewEmptyLayout();
        // Tapping the empty card highlights it and asks the host to switch its pager to page 1;
        // refreshColorings hides the highlight again.
        mEmptyColoringView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                view.findViewById(R.id.empty_click_highlight).setVisibility(0);
                mDashboardCallback.requestViewPagerPage(1);
            }
        });
        // Must happen before initRecommandColoringList so the seventh, notification, field is read
        // on newer platforms.
        if(QSColoringActivity.PLATFORM_VERSION >= 1001)
        {
            COLORING_ITEMS_MENU_COUNT = 7;
        }
        // Recommended colorings are built first, so the applied string they rewrite is in place
        // before the normal cards are compared against it.
        initRecommandColoringList();
        initNormalColoringList();
    }

    /**
     * Exact string match against every saved normal coloring; on a match it also shows a short
     * toast, so callers must not call it more than once per save.
     */
    private boolean isDuplication(String coloring)
    {
        Iterator iterator = mNormalColoringList.iterator();
        while(iterator.hasNext()) 
        {
            if(((String)iterator.next()).equals(coloring))
            {
                Toast.makeText(mContext, R.string.qs_coloring_already_added_toast, 0).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Parses each coloring string of the chosen section, where 0 means recommended and anything
     * else normal, into a new preview card, tints it and marks the applied card, then hands the
     * cards to updateDashboardColoring for layout.
     */
    private void loadDashboardColoring(int coloringType)
    {
        java.util.ArrayList viewList;
        java.util.ArrayList coloringList;
        if(coloringType == 0)
        {
            viewList = mRecommandColoringViewList;
        } else
        {
            viewList = mNormalColoringViewList;
        }
        if(coloringType == 0)
        {
            coloringList = mRecommandColoringList;
        } else
        {
            coloringList = mNormalColoringList;
        }
        Iterator iterator = coloringList.iterator();
        while(iterator.hasNext()) 
        {
            String coloring = (String)iterator.next();
            // Only the background, text, icon and notification fields are needed for the preview;
            // the progress, blur and dim fields fall through the switch without effect.
            String values[] = coloring.split(";");
            int backgroundColor = 0;
            int textColor = 0;
            int iconColor = 0;
            boolean notificationEnabled = true;
            int item = 0;
            for(int k = 0; k < values.length; k++)
            {
                String value = values[k];
                switch(item)
                {
                case 1:
                    textColor = Integer.parseInt(value);
                    break;

                case 2:
                    iconColor = Integer.parseInt(value);
                    break;

                case 0:
                    backgroundColor = Integer.parseInt(value);
                    break;

                case 6:
                    if(QSColoringActivity.PLATFORM_VERSION >= 1001)
                    {
                        notificationEnabled = Boolean.valueOf(value).booleanValue();
                        break;
                    }
                    break;
                }
                item++;
            }

            View view = getPreviewLayout();
            view.findViewById(R.id.coloring_header_view).setBackgroundColor(backgroundColor);
            ((TextView)view.findViewById(R.id.coloring_header_text)).setTextColor(textColor);
            view.findViewById(R.id.coloring_quick_panel_brightness_layer).setBackgroundColor(textColor);
            ((TextView)view.findViewById(R.id.coloring_quick_panel_brightness_text)).setTextColor(textColor);
            view.findViewById(R.id.coloring_quick_panel_brightness_layer).setBackgroundColor(textColor);
            ((TextView)view.findViewById(R.id.coloring_quick_panel_brightness_text)).setTextColor(textColor);
            view.findViewById(R.id.coloring_quick_panel_sound_layer).setBackgroundColor(textColor);
            ((TextView)view.findViewById(R.id.coloring_quick_panel_sound_text)).setTextColor(textColor);
            view.findViewById(R.id.coloring_quick_panel_deviec_layer).setBackgroundColor(textColor);
            ((TextView)view.findViewById(R.id.coloring_quick_panel_device_text)).setTextColor(textColor);
            view.findViewById(R.id.coloring_quick_panel_others_layer).setBackgroundColor(textColor);
            ((TextView)view.findViewById(R.id.coloring_quick_panel_others_text)).setTextColor(textColor);
            ((ImageView)view.findViewById(R.id.coloring_quick_panel_brightness_edit_icon)).setColorFilter(textColor);
            ((ImageView)view.findViewById(R.id.coloring_quick_panel_sound_edit_icon)).setColorFilter(textColor);
            ((ImageView)view.findViewById(R.id.coloring_footer_shade_button_bg)).setColorFilter(textColor);
            view.findViewById(R.id.coloring_footer_divider).setBackgroundColor(textColor);
            ((ImageView)view.findViewById(R.id.coloring_footer_close_button)).setColorFilter(textColor);
            ((ImageView)view.findViewById(R.id.coloring_footer_edit_button)).setColorFilter(textColor);
            ((ImageView)view.findViewById(R.id.coloring_quick_panel_brightness_icon)).setColorFilter(iconColor);
            ((ImageView)view.findViewById(R.id.coloring_quick_panel_sound_icon)).setColorFilter(iconColor);
            ((ImageView)view.findViewById(R.id.coloring_quick_panel_device_icon)).setColorFilter(iconColor);
            ((ImageView)view.findViewById(R.id.coloring_quick_panel_others_icon)).setColorFilter(iconColor);
            view.findViewById(R.id.coloring_quick_panel_battery_cell).setBackgroundColor(iconColor);
            ((ImageView)view.findViewById(R.id.coloring_quick_panel_battery_icon)).setColorFilter(iconColor);
            // The notification area of the card is tinted only on newer platforms and when the
            // coloring enables notification colouring; otherwise it keeps its layout colours.
            if(QSColoringActivity.PLATFORM_VERSION >= 1001 && notificationEnabled)
            {
                ((LinearLayout)view.findViewById(R.id.coloring_notification_header)).setBackgroundColor(backgroundColor);
                ((ImageView)view.findViewById(R.id.coloring_notification_icon)).setColorFilter(iconColor);
                ((TextView)view.findViewById(R.id.coloring_notification_text)).setTextColor(iconColor);
                ((ImageView)view.findViewById(R.id.coloring_notification_clear_all)).setColorFilter(iconColor);
                ((TextView)view.findViewById(R.id.coloring_notification_site)).setTextColor(textColor);
                ((TextView)view.findViewById(R.id.coloring_notification_site_date)).setTextColor(textColor);
                ((RelativeLayout)view.findViewById(R.id.coloring_notification_shade_button)).setBackgroundColor(backgroundColor);
                ((TextView)view.findViewById(R.id.coloring_notification_shade_button_text)).setTextColor(iconColor);
                ((TextView)view.findViewById(R.id.coloring_notification_shade_close_text)).setTextColor(iconColor);
            }
            // A card gets the applied badge only when both its section type and its exact string
            // match the stored applied coloring, so an identical string in the other section is
            // not marked.
            if(mAppliedColoringType == coloringType && mAppliedColoring != null && mAppliedColoring.equals(coloring))
            {
                setAppliedColoringVisibility(view, true);
            }
            viewList.add(view);
        }
        FrameLayout framelayout;
        if(coloringType == 0)
        {
            framelayout = mRecommandColoringRoot;
        } else
        {
            framelayout = mNormalColoringRoot;
        }
        updateDashboardColoring(coloringType, framelayout, viewList);
    }

    /**
     * Shows or hides the applied badge inside a card, using View.VISIBLE (0) or View.GONE (8).
     */
    private void setAppliedColoringVisibility(View view, boolean visible)
    {
        ((RelativeLayout)view.findViewById(R.id.applied_coloring_layout)).setVisibility(visible ? 0 : 8);
    }

    /**
     * Swaps the card's selection frame: selected value 1 uses the highlighted drawable and any
     * other value the plain one.
     */
    final void setSelectedColoringBackground(View view, int selected)
    {
        Resources resources = mContext.getResources();
        Drawable drawable = resources.getDrawable(R.drawable.select_background, null);
        Object background = drawable;
        if(selected == 1)
        {
            background = mContext.getResources().getDrawable(R.drawable.select_background_on_selected, null);
        }
        view.findViewById(R.id.coloring_selected_layout).setBackground(((Drawable) (background)));
    }

    /**
     * Removal flow for a long-pressed normal card: the applied coloring cannot be removed and only
     * shows a toast; otherwise a confirm dialog is shown.
     */
    final void showColoringRemoveDialog()
    {
        if(mLongClickView == null)
        {
            return;
        }
        int i = 0;
        // Linear search for the long-pressed card's position; the same position in
        // mNormalColoringList gives its string.
        do
        {
            if(i >= mNormalColoringViewList.size())
            {
                i = -1;
                break;
            }
            if(((View)mNormalColoringViewList.get(i)).equals(mLongClickView))
            {
                break;
            }
            i++;
        } while(true);
        if(((String)mNormalColoringList.get(i)).equals(mAppliedColoring))
        {
            Toast.makeText(mContext, R.string.qs_coloring_cannot_remove_used_toast, 0).show();
            return;
        } else
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
            builder.setMessage(R.string.qs_confirm_remove_coloring_desc);
            builder.setPositiveButton(R.string.delete_menu_item, new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialoginterface, int which)
                {
                    // The position is searched again when the delete button is pressed, rather
                    // than reusing the earlier value.
                    int index = 0;
                    do
                    {
                        if(index >= mNormalColoringViewList.size())
                        {
                            index = -1;
                            break;
                        }
                        if(((View)mNormalColoringViewList.get(index)).equals(mLongClickView))
                        {
                            break;
                        }
                        index++;
                    } while(true);
                    // Removes from both paired lists at the same index to keep cards and strings
                    // aligned.
                    mNormalColoringViewList.remove(index);
                    mNormalColoringList.remove(index);
                    mLongClickView = null;
                    // Rebuilds the normal grid and then rewrites the saved set, so both the screen
                    // and the stored order reflect the removal.
                    updateDashboardColoring(1, mNormalColoringRoot, mNormalColoringViewList);
                    updateNormalColoringList();
                    // After a removal nothing is selected, so both the edit and apply buttons are
                    // disabled.
                    mDashboardCallback.requestButtonEnabled(false, false);
                }
            });
            builder.setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialoginterface, int which)
                {
                    mLongClickView = null;
                }
            });
            mColoringRemoveDialog = builder.create();
            mColoringRemoveDialog.show();
            return;
        }
    }

    /**
     * Moves the applied mark to a new coloring string: it hides the badge on the previous applied
     * card, saves the new string and takes the type from mClickViewType, so callers must set
     * mClickViewType to the new coloring's section first.
     */
    private void updateAppliedColoring(String coloring)
    {
        java.util.ArrayList viewList;
        java.util.ArrayList coloringList;
        // With nothing applied yet, the search below runs in the clicked card's section.
        if(mAppliedColoringType == -1)
        {
            mAppliedColoringType = mClickViewType;
        }
        if(mAppliedColoringType == 0)
        {
            viewList = mRecommandColoringViewList;
        } else
        {
            viewList = mNormalColoringViewList;
        }
        if(mAppliedColoringType == 0)
        {
            coloringList = mRecommandColoringList;
        } else
        {
            coloringList = mNormalColoringList;
        }
        for(int i = 0; i < coloringList.size(); i++)
        {
            // The badge is hidden only on the first card holding the old applied string, and it is
            // kept when the old and new strings are equal so that card stays marked.
            if(!((String)coloringList.get(i)).equals(mAppliedColoring) || ((String)coloringList.get(i)).equals(coloring))
            {
                continue;
            }
            setAppliedColoringVisibility((View)viewList.get(i), false);
            break;
        }

        mAppliedColoring = coloring;
        mNormalColoringPrefEditor.putString("key_normal_coloring_applied", mAppliedColoring);
        mNormalColoringPrefEditor.commit();
        mAppliedColoringType = mClickViewType;
        updateAppliedColoringType(mAppliedColoringType);
    }

    /**
     * Persists the applied type and, for recommended colorings, the matching list position, so
     * initRecommandColoringList can rebuild the applied string after a restart.
     */
    private void updateAppliedColoringType(int coloringType)
    {
        mNormalColoringPrefEditor.putInt("key_applied_coloring_type", coloringType);
        if(coloringType == 0)
        {
            // If no recommended string matches, the previous position is kept unchanged.
            int i = 0;
            do
            {
                if(i >= mRecommandColoringList.size())
                {
                    break;
                }
                if(((String)mRecommandColoringList.get(i)).equals(mAppliedColoring))
                {
                    mAppliedRecommandColoringId = i;
                    break;
                }
                i++;
            } while(true);
        } else
        {
            mAppliedRecommandColoringId = -1;
        }
        mNormalColoringPrefEditor.putInt("key_recommandation_coloring_applied", mAppliedRecommandColoringId);
        mNormalColoringPrefEditor.commit();
    }

    /**
     * Clears the selection frame of the currently selected card without forgetting the selection;
     * the tap handler calls it before replacing mClickView, because it finds the old card through
     * mClickView.
     */
    final void updateClickView()
    {
        if(mClickView == null || mClickViewType == -1)
        {
            return;
        }
        java.util.ArrayList viewList;
        if(mClickViewType == 0)
        {
            viewList = mRecommandColoringViewList;
        } else
        {
            viewList = mNormalColoringViewList;
        }
        Iterator iterator = viewList.iterator();
        do
        {
            if(!iterator.hasNext())
            {
                break;
            }
            View view = (View)iterator.next();
            if(view == mClickView)
            {
                setSelectedColoringBackground(view, 0);
                return;
            }
        } while(true);
    }

    /**
     * Clears the section root and re-adds every card at its grid cell, three per row, attaching
     * tap and long-press handlers; for the normal section the empty add card follows the last
     * card.
     */
    final void updateDashboardColoring(final int coloringType, FrameLayout root, java.util.ArrayList viewList)
    {
        root.removeAllViews();
        if(viewList.size() != 0)
        {
            int column = 0;
            int row = 0;
            for(int k = 0; k < viewList.size(); k++)
            {
                final View curColoringView = (View)viewList.get(k);
                // Wraps before placing a card, so five cards sit at (0,0), (1,0), (2,0), (0,1) and
                // (1,1).
                if(column == 3)
                {
                    column = 0;
                    row++;
                }
                curColoringView.setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View view)
                    {
                        boolean editEnabled = false;
                        boolean applyEnabled = true;
                        // Tapping the selected card again deselects it and disables apply; tapping
                        // another card highlights it, clears the old highlight, and enables edit
                        // only for normal colorings.
                        if(mClickView == view)
                        {
                            setSelectedColoringBackground(view, 0);
                            refreshClickView();
                            applyEnabled = false;
                        } else
                        {
                            setSelectedColoringBackground(view, 1);
                            updateClickView();
                            mClickView = view;
                            // The section type is captured from the rebuild call, so each handler
                            // knows whether its card is recommended or normal.
                            mClickViewType = coloringType;  
                            if(coloringType != 0)
                            {
                                editEnabled = true;
                            }
                        }
                        if(mDashboardCallback != null)
                        {
                            mDashboardCallback.requestButtonEnabled(editEnabled, applyEnabled);
                        }
                    }
                });                
                curColoringView.setOnLongClickListener(new android.view.View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view)
                    {
                        // Any tap selection is cleared first, so a long press never leaves a card
                        // both selected and pending removal.
                        if(mClickView != null)
                        {
                            setSelectedColoringBackground(mClickView, 0);
                            refreshClickView();
                        }
                        if(coloringType == 0)
                        {
                            Toast.makeText(mContext, R.string.qs_cannot_remove_recommand_toast, 0).show();
                        } else
                        {
                            mLongClickView = view;
                            showColoringRemoveDialog();
                        }
                        // Returning true consumes the long press so the tap handler does not also
                        // run.
                        return true;
                    }
                });
                root.addView(curColoringView, -2, -2);
                android.widget.FrameLayout.LayoutParams layoutparams = (android.widget.FrameLayout.LayoutParams)curColoringView.getLayoutParams();
                layoutparams.setMargins(getColumnStart(column), getRowTop(row), 0, 0);
                curColoringView.setLayoutParams(layoutparams);
                column++;
                // After the last normal card the empty card takes the next cell: with three cards
                // column reaches 3, wraps, and the empty card lands at (0,1); with five cards it
                // lands at (2,1).
                if(coloringType == 1 && k == viewList.size() - 1)
                {
                    if(column == 3)
                    {
                        column = 0;
                        row++;
                    }
                    addEmptyColoringView(column, row);
                }
            }
        } else
        if(coloringType == 1)
        {
            addEmptyColoringView(0, 0);
            return;
        }
    }

    /**
     * Saves the normal list as a set of position-prefixed entries, so [A, B] becomes {"0;;A",
     * "1;;B"}, letting initNormalColoringList restore the order.
     */
    final void updateNormalColoringList()
    {
        java.util.ArrayList entries = new java.util.ArrayList();
        if(mNormalColoringList != null)
        {
            for(int i = 0; i < mNormalColoringList.size(); i++)
            {
                entries.add(i, i + ";;" + (String)mNormalColoringList.get(i));
            }

            mNormalColoringPrefEditor.putStringSet("key_normal_coloring_list", new HashSet(entries));
            mNormalColoringPrefEditor.commit();
        }
    }

    /**
     * Builds a card and a coloring string from the values currently held in the shared panel
     * coloring preferences and either replaces the selected normal coloring or adds a new one at
     * the front; unless saveOnly is set the new coloring also becomes the applied one.
     */
    public void addNormalColoringItem(boolean saveOnly)
    {
        boolean requestApply = false;
        SharedPreferences sharedpreferences = mContext.getSharedPreferences("systemui_qpanel_coloring_pref", 4);
        View view = getPreviewLayout();
        if(view == null)
        {
            return;
        }
        int backgroundColor = sharedpreferences.getInt("coloring_background_color", 0);
        view.findViewById(R.id.coloring_header_view).setBackgroundColor(backgroundColor);
        int textColor = sharedpreferences.getInt("coloring_text_color", 0);
        ((TextView)view.findViewById(R.id.coloring_header_text)).setTextColor(textColor);
        view.findViewById(R.id.coloring_quick_panel_brightness_layer).setBackgroundColor(textColor);
        ((TextView)view.findViewById(R.id.coloring_quick_panel_brightness_text)).setTextColor(textColor);
        view.findViewById(R.id.coloring_quick_panel_brightness_layer).setBackgroundColor(textColor);
        ((TextView)view.findViewById(R.id.coloring_quick_panel_brightness_text)).setTextColor(textColor);
        view.findViewById(R.id.coloring_quick_panel_sound_layer).setBackgroundColor(textColor);
        ((TextView)view.findViewById(R.id.coloring_quick_panel_sound_text)).setTextColor(textColor);
        view.findViewById(R.id.coloring_quick_panel_deviec_layer).setBackgroundColor(textColor);
        ((TextView)view.findViewById(R.id.coloring_quick_panel_device_text)).setTextColor(textColor);
        view.findViewById(R.id.coloring_quick_panel_others_layer).setBackgroundColor(textColor);
        ((TextView)view.findViewById(R.id.coloring_quick_panel_others_text)).setTextColor(textColor);
        ((ImageView)view.findViewById(R.id.coloring_quick_panel_brightness_edit_icon)).setColorFilter(textColor);
        ((ImageView)view.findViewById(R.id.coloring_quick_panel_sound_edit_icon)).setColorFilter(textColor);
        ((ImageView)view.findViewById(R.id.coloring_footer_shade_button_bg)).setColorFilter(textColor);
        view.findViewById(R.id.coloring_footer_divider).setBackgroundColor(textColor);
        ((ImageView)view.findViewById(R.id.coloring_footer_close_button)).setColorFilter(textColor);
        ((ImageView)view.findViewById(R.id.coloring_footer_edit_button)).setColorFilter(textColor);
        int iconColor = sharedpreferences.getInt("coloring_icon_color", 0);
        ((ImageView)view.findViewById(R.id.coloring_quick_panel_brightness_icon)).setColorFilter(iconColor);
        ((ImageView)view.findViewById(R.id.coloring_quick_panel_sound_icon)).setColorFilter(iconColor);
        ((ImageView)view.findViewById(R.id.coloring_quick_panel_device_icon)).setColorFilter(iconColor);
        ((ImageView)view.findViewById(R.id.coloring_quick_panel_others_icon)).setColorFilter(iconColor);
        view.findViewById(R.id.coloring_quick_panel_battery_cell).setBackgroundColor(iconColor);
        ((ImageView)view.findViewById(R.id.coloring_quick_panel_battery_icon)).setColorFilter(iconColor);
        if(QSColoringActivity.PLATFORM_VERSION >= 1001 && sharedpreferences.getBoolean("coloring_notification_enabled", true))
        {
            ((LinearLayout)view.findViewById(R.id.coloring_notification_header)).setBackgroundColor(backgroundColor);
            ((ImageView)view.findViewById(R.id.coloring_notification_icon)).setColorFilter(iconColor);
            ((TextView)view.findViewById(R.id.coloring_notification_text)).setTextColor(iconColor);
            ((ImageView)view.findViewById(R.id.coloring_notification_clear_all)).setColorFilter(iconColor);
            ((TextView)view.findViewById(R.id.coloring_notification_site)).setTextColor(textColor);
            ((TextView)view.findViewById(R.id.coloring_notification_site_date)).setTextColor(textColor);
            ((RelativeLayout)view.findViewById(R.id.coloring_notification_shade_button)).setBackgroundColor(backgroundColor);
            ((TextView)view.findViewById(R.id.coloring_notification_shade_button_text)).setTextColor(iconColor);
            ((TextView)view.findViewById(R.id.coloring_notification_shade_close_text)).setTextColor(iconColor);
        }
        // The background colour is stored as read, with no alpha rebuilt from progress, unlike the
        // recommended colorings.
        StringBuilder builder = new StringBuilder();
        builder.append(backgroundColor).append(";");
        builder.append(textColor).append(";");
        builder.append(iconColor).append(";");
        builder.append(sharedpreferences.getInt("coloring_background_progress", 0)).append(";");
        builder.append(sharedpreferences.getBoolean("coloring_blur_effect_enabled", false)).append(";");
        builder.append(sharedpreferences.getBoolean("coloring_dim_effect_enabled", true)).append(";");
        if(QSColoringActivity.PLATFORM_VERSION >= 1001)
        {
            builder.append(sharedpreferences.getBoolean("coloring_notification_enabled", true)).append(";");
        }
        String coloring = builder.toString();
        // With a normal card selected, this is an edit: the new string takes the old card's
        // position.
        if(mClickView != null && mClickViewType == 1)
        {
            // editing the selected normal coloring: replace it at the same position
            int index = 0;
            do
            {
                if(index >= mNormalColoringViewList.size())
                {
                    index = -1;
                    break;
                }
                if(((View)mNormalColoringViewList.get(index)).equals(mClickView))
                {
                    break;
                }
                index++;
            } while(true);
            // If the coloring being edited is the applied one, the new version becomes applied
            // whatever saveOnly says, and the host is asked to apply it once the list is saved.
            if(((String)mNormalColoringList.get(index)).equals(mAppliedColoring))
            {
                updateAppliedColoring(coloring);
                setAppliedColoringVisibility(view, true);
                requestApply = true;
            }
            // The old entry is removed before the duplicate check, so saving an unchanged coloring
            // does not match itself; if the edit duplicates another saved coloring, the old entry
            // stays removed and nothing is re-added.
            mNormalColoringViewList.remove(index);
            mNormalColoringList.remove(index);
            if(!isDuplication(coloring))
            {
                if(!saveOnly)
                {
                    setAppliedColoringVisibility(view, true);
                    updateAppliedColoring(coloring);
                }
                mNormalColoringViewList.add(index, view);
                mNormalColoringList.add(index, builder.toString());
            }
            // The edit ends the selection, so the next save adds a new entry unless another card
            // is selected.
            refreshClickView();
        } else
        if(!isDuplication(coloring))
        {
            if(!saveOnly)
            {
                setAppliedColoringVisibility(view, true);
                // updateAppliedColoring takes the new type from mClickViewType, so it is set to
                // the normal type for the call and then restored to the selection's own type.
                int clickViewType = mClickViewType;
                mClickViewType = 1;
                updateAppliedColoring(coloring);
                mClickViewType = clickViewType;
            }
            // New colorings go to the front, so the latest one appears in the first cell.
            mNormalColoringViewList.add(0, view);
            mNormalColoringList.add(0, builder.toString());
        }
        updateDashboardColoring(1, mNormalColoringRoot, mNormalColoringViewList);
        updateNormalColoringList();
        if(requestApply && mDashboardCallback != null)
        {
            mDashboardCallback.requestApply();
        }
    }

    /**
     * Applies the selected card: unless saveOnly is set it moves the applied mark to it, then
     * parses all fields of its string and writes them into the shared panel coloring preferences.
     */
    public void applyDashboardColoring(boolean saveOnly)
    {
        java.util.ArrayList viewList;
        java.util.ArrayList coloringList;
        if(mClickView == null || mClickViewType == -1)
        {
            return;
        }
        if(mClickViewType == 0)
        {
            viewList = mRecommandColoringViewList;
        } else
        {
            viewList = mNormalColoringViewList;
        }
        if(mClickViewType == 0)
        {
            coloringList = mRecommandColoringList;
        } else
        {
            coloringList = mNormalColoringList;
        }
        // Finds the selected card's index to fetch the matching string from the paired list.
        int i = 0;
        do
        {
            if(i >= viewList.size())
            {
                i = -1;
                break;
            }
            if(((View)viewList.get(i)).equals(mClickView))
            {
                if(!saveOnly)
                {
                    setAppliedColoringVisibility(mClickView, true);
                    updateAppliedColoring((String)coloringList.get(i));
                }
                break;
            }
            i++;
        } while(true);
        String values[] = ((String)coloringList.get(i)).split(";");
        int backgroundColor = 0;
        int textColor = 0;
        int iconColor = 0;
        // The progress default of 100 is used only if the string has fewer than four fields.
        int backgroundProgress = 100;
        boolean blurEnabled = false;
        boolean dimEnabled = true;
        boolean notificationEnabled = true;
        int item = 0;
        for(int k = 0; k < values.length; k++)
        {
            String value = values[k];
            switch(item)
            {
            default:
                break;

            case 0:
                backgroundColor = Integer.parseInt(value);
                break;

            case 1:
                textColor = Integer.parseInt(value);
                break;

            case 2:
                iconColor = Integer.parseInt(value);
                break;

            case 3:
                backgroundProgress = Integer.parseInt(value);
                break;

            case 4:
                blurEnabled = Boolean.valueOf(value).booleanValue();
                break;

            case 5:
                dimEnabled = Boolean.valueOf(value).booleanValue();
                break;

            case 6:
                if(QSColoringActivity.PLATFORM_VERSION >= 1001)
                {
                    notificationEnabled = Boolean.valueOf(value).booleanValue();
                }
                break;
            }
            item++;
        }

        // These keys are the same ones addNormalColoringItem reads, so applying a card also loads
        // its values for a later save.
        android.content.SharedPreferences.Editor editor = getContext().getSharedPreferences("systemui_qpanel_coloring_pref", 4).edit();
        editor.putInt("coloring_background_color", backgroundColor);
        editor.putInt("coloring_text_color", textColor);
        editor.putInt("coloring_icon_color", iconColor);
        editor.putInt("coloring_background_progress", backgroundProgress);
        editor.putBoolean("coloring_blur_effect_enabled", blurEnabled);
        editor.putBoolean("coloring_dim_effect_enabled", dimEnabled);
        if(QSColoringActivity.PLATFORM_VERSION >= 1001)
        {
            editor.putBoolean("coloring_notification_enabled", notificationEnabled);
        }
        editor.commit();
        // The selection frame is reset but mClickView is kept; both buttons are then disabled.
        setSelectedColoringBackground(mClickView, 0);
        mDashboardCallback.requestButtonEnabled(false, false);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        initResources();
    }

    /**
     * Forgets the selection without touching any card's frame; callers reset the frame themselves
     * when needed.
     */
    public void refreshClickView()
    {
        mClickView = null;
        mClickViewType = -1;
    }

    /**
     * Resets transient UI state: hides the empty-card highlight, restores the selected card's
     * plain frame and clears the selection.
     */
    public void refreshColorings()
    {
        mEmptyColoringView.findViewById(R.id.empty_click_highlight).setVisibility(8);
        if(mClickView == null || mClickViewType == -1)
        {
            return;
        }
        java.util.ArrayList viewList;
        if(mClickViewType == 0)
        {
            viewList = mRecommandColoringViewList;
        } else
        {
            viewList = mNormalColoringViewList;
        }
        Iterator iterator = viewList.iterator();
        do
        {
            if(!iterator.hasNext())
            {
                break;
            }
            View view = (View)iterator.next();
            if(view.equals(mClickView))
            {
                setSelectedColoringBackground(view, 0);
                break;
            }
        } while(true);
        refreshClickView();
    }

    /**
     * The tap, remove and apply paths report button state and page changes through this callback.
     */
    public void setQSColoringDashboardCallback(QSColoringDashboardCallback callback)
    {
        mDashboardCallback = callback;
    }

}
