/*
 * Builds the notification settings card as a vertical list of QStarSettingsRow views in the
 * container found by initViews. Rune checks choose the rows: under Rio UX, a sort order row and a
 * wallpaper theme row; otherwise a single popup window row. initViews runs once, either when
 * called directly or when posted from onAttachedToWindow while the container is still unset. Each
 * add method inflates a row, configures it, and appends it to both the container and mRows. Switch
 * rows take their first state from QStarNotificationManager, write changes back to it, and are
 * re-synced from it by updateViews.
 */
package com.samsung.android.qstuner.peace.view.notification;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarNotificationManager;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.rio.view.notification.NotiSortOrderSettingsActivity;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;

public class NotiSettingsDashboardBox extends LinearLayout implements QStarAbsControlBox {

    private LinearLayout mRowContainer;
    /**
     * Same list instance that getRows returns, filled in the order the add methods run.
     */
    private ArrayList<QStarSettingsRow> mRows = new ArrayList<>();
    private QStarSettingsRow mNotiPopupWindowRow;
    /**
     * Set only by addNotiSortOrder and addNotiApplyWallpaperTheme, so it stays null when neither
     * runs, which is why every read checks it for null.
     */
    private QStarNotificationManager mManager;
    private QStarSettingsRow mNotiSortOrderRow;
    private QStarSettingsRow mNotiApplyWallpaperThemeRow;

    private Context mContext;
    public static final String NOTI_SORT_ORDER_ROW_TAG = "noti_sort_order_row";
    public static final String NOTI_APPLY_WALLPAPER_THEME_TAG = "noti_apply_wallpaper_theme_row";

    /**
     * Both shorter constructors chain down to the three-argument one, so mContext is set whichever
     * constructor is used.
     */
    public NotiSettingsDashboardBox(Context context) {
        this(context, null);
    }

    public NotiSettingsDashboardBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotiSettingsDashboardBox(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Inflates the row unattached (attachToRoot false) and then adds it to mRowContainer, so
     * initViews must already have set the container.
     */
    private QStarSettingsRow addNotiSortOrder() {
        mManager = QStarNotificationManager.getInstance(mContext);
        mNotiSortOrderRow = (QStarSettingsRow) LayoutInflater.from(mContext)
                .inflate(R.layout.qstar_settings_row, this, false);
        mNotiSortOrderRow.setMainTitle(getResources().getString(R.string.noti_sort_order_dashboard_box_main_title));
        mNotiSortOrderRow.setSubText(getResources().getString(R.string.noti_sort_order_dashboard_box_sub_text));
        // With solo UX the row carries an inline switch stored under the given preference name and
        // key; otherwise the switch is hidden and tapping the row opens
        // NotiSortOrderSettingsActivity.
        if (Rune.canSupportSoloUX(mContext)) {
            mNotiSortOrderRow.setVisibilitySwitchContainer(true);
            mNotiSortOrderRow.setSwitchPreference("notification_sort_order_rio",
                    "notification_sort_order_switch_rio");
            // Starts unchecked when the manager is null; otherwise it mirrors
            // isNotificationSortOrderValue.
            mNotiSortOrderRow.setSwitchChecked(mManager != null && (mManager.isNotificationSortOrderValue() ? true : false));
            mNotiSortOrderRow.getSwitch().setOnCheckedChangeListener(
                    (switchWidget, value) -> {
                        // The new value reaches the manager only when
                        // Rune.isPassSpecialModeToBlock returns true; otherwise the switch moves
                        // but this listener does not update the setting.
                        if (Rune.isPassSpecialModeToBlock(getContext())) {
                            if (mManager != null) {
                                mManager.updateNotificationSortOrderValue(value);
                            }
                        }
                    });
        } else {
            mNotiSortOrderRow.setRunnableStartNewWindow(() -> {
                if (Rune.isPassSpecialModeToBlock(getContext())) {
                    getContext().startActivity(
                            new Intent(getContext(), NotiSortOrderSettingsActivity.class));
                }
            });
            mNotiSortOrderRow.setVisibilitySwitchContainer(false);
        }
        // Position in the rounded list is FIRST when the wallpaper theme row is also supported,
        // because that row is drawn LAST; otherwise it is ALONE.
        if (Rune.supportNotiApplyWallpaperTheme()) {
            mNotiSortOrderRow.updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.FIRST);
        } else {
            mNotiSortOrderRow.updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.ALONE);
        }
        mNotiSortOrderRow.setTag(NOTI_SORT_ORDER_ROW_TAG);
        mRowContainer.addView(mNotiSortOrderRow);
        mRows.add(mNotiSortOrderRow);
        return mNotiSortOrderRow;
    }

    /**
     * Used only outside Rio UX: a navigation row with no switch that opens
     * NotiPopupSettingsActivity behind the same isPassSpecialModeToBlock check, and is drawn ALONE
     * as the only row.
     */
    private QStarSettingsRow addNotificationPopupWindowRow() {
        mNotiPopupWindowRow = (QStarSettingsRow) LayoutInflater.from(mContext)
                .inflate(R.layout.qstar_settings_row, this, false);
        mNotiPopupWindowRow.setSettingsRowChanged(true);
        mNotiPopupWindowRow
                .setMainTitle(getResources().getString(R.string.noti_popup_window_dashboard_box_main_title));
        mNotiPopupWindowRow.setSubText(getResources().getString(R.string.noti_popup_window_dashboard_box_sub_text));
        mNotiPopupWindowRow.setRunnableStartNewWindow(() -> {
            if (Rune.isPassSpecialModeToBlock(getContext())) {
                getContext().startActivity(
                        new Intent(getContext(), NotiPopupSettingsActivity.class));
            }
        });
        mNotiPopupWindowRow.setVisibilitySwitchContainer(false);
        mNotiPopupWindowRow.updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.ALONE);
        mRowContainer.addView(mNotiPopupWindowRow);
        mRows.add(mNotiPopupWindowRow);
        return mNotiPopupWindowRow;
    }

    /**
     * Unlike the other add methods this one is public, but it still needs mRowContainer from
     * initViews; it is drawn LAST to pair with the sort order row's FIRST.
     */
    public QStarSettingsRow addNotiApplyWallpaperTheme() {
        mManager = QStarNotificationManager.getInstance(mContext);
        mNotiApplyWallpaperThemeRow = (QStarSettingsRow) LayoutInflater.from(mContext)
                .inflate(R.layout.qstar_settings_row, this, false);
        mNotiApplyWallpaperThemeRow
                .setMainTitle(getResources().getString(R.string.noti_apply_wallpaper_theme_dashboard_box_main_title));
        mNotiApplyWallpaperThemeRow
                .setSubText(getResources().getString(R.string.noti_apply_wallpaper_theme_dashboard_box_sub_text));
        mNotiApplyWallpaperThemeRow.setVisibilitySwitchContainer(true);
        mNotiApplyWallpaperThemeRow.setSwitchPreference("notification_apply_wallpaper_theme_pref_name",
                "notification_apply_wallpaper_theme_pref_key");
        mNotiApplyWallpaperThemeRow
                .setSwitchChecked(mManager != null && mManager.isNotificationApplyWallpaperThemeOn() ? true : false);
        mNotiApplyWallpaperThemeRow.getSwitch().setOnCheckedChangeListener(
                (switchWidget, value) -> {
                    if (Rune.isPassSpecialModeToBlock(getContext())) {
                        if (mManager != null) {
                            mManager.updateNotificationApplyWallpaperTheme(value);
                        }
                    }
                });
        mNotiApplyWallpaperThemeRow.setTag(NOTI_APPLY_WALLPAPER_THEME_TAG);
        mNotiApplyWallpaperThemeRow.updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.LAST);

        mRowContainer.addView(mNotiApplyWallpaperThemeRow);
        mRows.add(mNotiApplyWallpaperThemeRow);
        return mNotiApplyWallpaperThemeRow;
    }

    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        return mRows;
    }

    @Override
    public void initViews() {
        // Every add method writes into this container, and the order of the calls below sets both
        // the list order and which row gets the FIRST or LAST background.
        mRowContainer = findViewById(R.id.qstar_noti_settings__dashboard_row_container);
        if (Rune.canSupportRioUX(mContext)) {
            if (Rune.supportNotiSortOrder(mContext)) {
                addNotiSortOrder();
            }
            if(Rune.supportNotiApplyWallpaperTheme()) {
                addNotiApplyWallpaperTheme();
            }
        } else {
            addNotificationPopupWindowRow();
        }
        // Corners are rounded only after all rows exist. setEnabled(isEnabled()) re-applies the
        // current flag, so the newly added rows receive it through setChildrenEnabled.
        roundCornersOfRows();
        setEnabled(isEnabled());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The posted work runs on a later turn of the UI queue. The null check skips it when
        // initViews has already been called directly.
        post(() -> {
            if (mRowContainer == null) {
                initViews();
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passes the flag on to the child rows as well as to this view.
        super.setEnabled(enabled);
        setChildrenEnabled(enabled);
    }

    @Override
    public void updateViews() {
        // Re-reads both switches from the manager. The rows are null-checked because this may run
        // before initViews adds them, and nothing is refreshed outside Rio UX, where the only row
        // has no switch.
        if (Rune.canSupportRioUX(mContext)) {
            if (Rune.supportNotiSortOrder(mContext)) {
                if (mNotiSortOrderRow != null) {
                    mNotiSortOrderRow.setSwitchChecked(mManager != null && mManager.isNotificationSortOrderValue());
                }
            }
            if (Rune.supportNotiApplyWallpaperTheme()) {
                if (mNotiApplyWallpaperThemeRow != null) {
                    mNotiApplyWallpaperThemeRow
                            .setSwitchChecked(mManager != null && mManager.isNotificationApplyWallpaperThemeOn());
                }
            }
        }
    }
}
