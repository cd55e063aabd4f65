/*
 * Builds the GtsItemSupplierGroups handed to the framework, each titled by a localized string and
 * filled with suppliers from the item manager it receives. The compose panel group holds four
 * suppliers, the indicator group two or three, and the notification and panel groups one each. The
 * cell provider decides which of these groups to request, and each call builds a new group.
 */
package com.samsung.android.qstuner.gts;

import android.content.Context;

import com.samsung.android.gtscell.data.GtsItemSupplierGroup;
import com.samsung.android.gtscell.data.GtsItemSupplierGroupBuilder;
import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.utils.Rune;

public class QtGtsGroupManager {

    /**
     * The same item manager the provider created in onCreate, so the groups and setGtsItem work
     * through one shared instance.
     */
    private QtGtsItemManager mQtGtsItemController;

    private Context mContext;

    public QtGtsGroupManager(Context context,
            QtGtsItemManager itemController) {
        mContext = context;
        mQtGtsItemController = itemController;
    }

    private String getIndicatorGroupName() {
        return mContext.getString(R.string.sindi_dashboard_box_stick_title);
    }

    private String getNotificationGroupName() {
        return mContext.getString(R.string.noti_dashboard_box_stick_title);
    }

    private String getPanelGroupName() {
        return mContext.getString(R.string.qc_color_dashboard_stick_title);
    }

    /**
     * Suppliers are added in a fixed order, landscape, percent text, edit-more tile, then border
     * line, and the builder keeps that order in the built group.
     */
    public GtsItemSupplierGroup getComposePanelGroup() {
        GtsItemSupplierGroupBuilder composePanelGroupBuilder =
                new GtsItemSupplierGroupBuilder(mContext.getString(R.string.qs_compose_main_title));
        composePanelGroupBuilder.add(mQtGtsItemController.getLandscapeItem());
        composePanelGroupBuilder.add(mQtGtsItemController.getPercentTextItem());
        composePanelGroupBuilder.add(mQtGtsItemController.getEditMoreTileItem());
        composePanelGroupBuilder.add(mQtGtsItemController.getBorderLineItem());
        return composePanelGroupBuilder.build();
    }

    public GtsItemSupplierGroup getIndicatorGroup() {
        GtsItemSupplierGroupBuilder indicatorGroupBuilder =
                new GtsItemSupplierGroupBuilder(getIndicatorGroupName());
        indicatorGroupBuilder.add(mQtGtsItemController.getIndicatorIconItemSupplier());
        indicatorGroupBuilder.add(mQtGtsItemController.getIndicatorClockItemSupplier());
        // The secure extras supplier is added only when the Coosa UX check passes; otherwise the
        // group has just the icon and clock suppliers.
        if (Rune.canSupportCoosaUX(mContext)) {
            indicatorGroupBuilder.add(mQtGtsItemController.getIndicatorSecureExtrasItemSupplier());
        }
        return indicatorGroupBuilder.build();
    }

    public GtsItemSupplierGroup getNotificationGroup() {
        GtsItemSupplierGroupBuilder notificationGroupBuilder =
                new GtsItemSupplierGroupBuilder(getNotificationGroupName());
        notificationGroupBuilder.add(mQtGtsItemController.getNotiApplyWallpaperThemeItem());
        return notificationGroupBuilder.build();
    }

    public GtsItemSupplierGroup getPanelGroup() {
        GtsItemSupplierGroupBuilder panelGroupBuilder =
                new GtsItemSupplierGroupBuilder(getPanelGroupName());
        panelGroupBuilder.add(mQtGtsItemController.getPanelExpandOnceItem());
        return panelGroupBuilder.build();
    }
}
