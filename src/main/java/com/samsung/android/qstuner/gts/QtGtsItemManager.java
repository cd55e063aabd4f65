/*
 * Publishes a set of quick-settings tuner options as GtsItemSupplier entries and writes incoming
 * values for those options back through QtGtsSettingsHelper. Each supplier pairs a fixed string
 * key with two lambdas. The first builds the displayed expression: a title, sometimes a subtitle,
 * and sometimes an on/off state. The second builds the raw value text from the helper. updateItem
 * is the return path: it matches an item's key against the same literal keys and passes the item's
 * value to the matching helper update method. The key strings in the getters and in updateItem
 * must stay identical, or updates for that option fall through to ERROR.
 */
package com.samsung.android.qstuner.gts;

import android.content.Context;

import com.samsung.android.gtscell.data.GtsExpressionBuilder;
import com.samsung.android.gtscell.data.GtsExpressionRaw;
import com.samsung.android.gtscell.data.GtsItem;
import com.samsung.android.gtscell.data.GtsItemBuilder;
import com.samsung.android.gtscell.data.GtsItemSupplier;
import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.utils.Rune;

public class QtGtsItemManager {
    /**
     * Used only to resolve string resources and to pass to Rune capability checks; never
     * reassigned after construction.
     */
    private Context mContext;
    /**
     * Source of every on/off state and raw value shown, and target of every write in updateItem.
     */
    private QtGtsSettingsHelper mSettingsHelper;

    /**
     * SUCCESS and ERROR mirror the boolean returned by a helper update call; ERROR is also
     * returned for an unrecognised key; UNSUPPORTED means a Rune check blocked the write before
     * the helper was called.
     */
    public enum Result {
        SUCCESS,
        UNSUPPORTED,
        ERROR
    }

    /**
     * Both references are stored without checks; a null context would only fail later, when a
     * lambda or updateItem first uses it.
     */
    public QtGtsItemManager(Context context, QtGtsSettingsHelper toolKitSettingsHelper) {
        mContext = context;
        mSettingsHelper = toolKitSettingsHelper;
    }

    /**
     * These private text getters are called from inside the supplier lambdas, so the resource
     * lookup happens when the lambda runs rather than when the supplier is created.
     */
    private String getIndicatorClockItemText() {
        return mContext.getString(
                R.string.sindi_dashboard_box_main_title_clock_position);
    }

    private String getIndicatorIconItemText() {
        return mContext.getString(
                R.string.sindi_dashboard_box_main_title_icon_visibility);
    }

    private String getNotiApplyWallpaperThemeItemText() {
        return mContext.getString(R.string.noti_apply_wallpaper_theme_dashboard_box_main_title);
    }

    private String getNotiApplyWallpaperThemeItemSubText() {
        return mContext.getString(R.string.noti_apply_wallpaper_theme_dashboard_box_sub_text);
    }

    private String getPanelExpandOnceItemText() {
        return mContext.getString(R.string.full_qs_expanded_dashboard_box_main_title);
    }

    private String getPanelExpandOnceItemSubText() {
        return mContext.getString(R.string.full_qs_expanded_dashboard_box_sub_text);
    }

    /**
     * Title, switch state and raw value are all read from the helper and resources each time the
     * lambdas execute, so a rebuilt expression reflects the current setting.
     */
    public GtsItemSupplier getBorderLineItem() {
        GtsItemSupplier borderLine = new GtsItemSupplier("qstuner_gts_key_border_line",
                builder -> builder.setTitle(mContext.getString(R.string.qs_image_custom_border_title))
                        .setOnOffExpression(mSettingsHelper.isBorderLine())
                        .build(),
                builder -> builder.setText(mSettingsHelper.getBorderLineValue())
                        .build());
        return borderLine;
    }

    /**
     * Unlike the indicator items, this expression includes a subtitle and an on/off state as well
     * as a title.
     */
    public GtsItemSupplier getEditMoreTileItem() {
        GtsItemSupplier percentText = new GtsItemSupplier("qstuner_gts_key_edit_more",
                builder -> builder.setTitle(mContext.getString(R.string.qs_compose_edit_more_title))
                        .setSubTitle(mContext.getString(R.string.qs_compose_edit_more_subtitle))
                        .setOnOffExpression(mSettingsHelper.isEditMoreTile())
                        .build(),
                builder -> builder.setText(mSettingsHelper.getEditTileMoreValue())
                        .build());
        return percentText;
    }

    /**
     * Expression carries only a title with no subtitle or on/off state; the raw value text is the
     * only place the clock setting itself appears.
     */
    public GtsItemSupplier getIndicatorClockItemSupplier() {
        GtsItemSupplier indicatorClock = new GtsItemSupplier("qstuner_gts_key_indicator_clock",
                builder -> builder.setTitle(getIndicatorClockItemText())
                        .build(),
                builder -> builder.setText(mSettingsHelper.getIndicatorClockValue())
                        .build());
        return indicatorClock;
    }

    public GtsItemSupplier getIndicatorIconItemSupplier() {
        GtsItemSupplier indicatorIcon = new GtsItemSupplier("qstuner_gts_key_indicator_icon",
                builder -> builder.setTitle(getIndicatorIconItemText())
                        .build(),
                builder -> builder.setText(mSettingsHelper.getIndicatorIconValue())
                        .build());
        return indicatorIcon;
    }

    /**
     * Title joins two resources with " / ", e.g. "A" and "B" give "A / B". This supplier is built
     * without any Rune check, while its write in updateItem is gated by canSupportCoosaUX.
     */
    public GtsItemSupplier getIndicatorSecureExtrasItemSupplier() {
        GtsItemSupplier indicatorSecureExtras = new GtsItemSupplier("qstuner_gts_key_indicator_secure_extras",
                builder -> builder.setTitle(mContext.getString(R.string.si_main_title_network_speed)
                        + " / " + mContext.getString(R.string.si_main_title_ongoing_chip))
                        .build(),
                builder -> builder.setText(mSettingsHelper.getIndicatorSecureExtrasValue())
                        .build());
        return indicatorSecureExtras;
    }

    /**
     * Key "qstuner_gts_key_landscape_edit" matches the branch in updateItem that requires
     * canSupportBeniComposeUX.
     */
    public GtsItemSupplier getLandscapeItem() {
        GtsItemSupplier percentText = new GtsItemSupplier("qstuner_gts_key_landscape_edit",
                builder -> builder.setTitle(mContext.getString(R.string.qs_compose_landscape_edit_title))
                        .setSubTitle(mContext.getString(R.string.qs_compose_landscape_edit_subtitle))
                        .setOnOffExpression(mSettingsHelper.isLandscapeEdit())
                        .build(),
                builder -> builder.setText(mSettingsHelper.getLandscapeEditValue())
                        .build());
        return percentText;
    }

    /**
     * The on/off state comes from isSwitchOnAboutNotiApplyWallpaperTheme, while the raw text comes
     * from a separate helper getter.
     */
    public GtsItemSupplier getNotiApplyWallpaperThemeItem() {
        GtsItemSupplier notiApplyWallpaperTheme = new GtsItemSupplier("qstuner_gts_key_noti_apply_wallpaper_theme",
                builder -> builder
                        .setTitle(getNotiApplyWallpaperThemeItemText())
                        .setSubTitle(getNotiApplyWallpaperThemeItemSubText())
                        .setOnOffExpression(mSettingsHelper.isSwitchOnAboutNotiApplyWallpaperTheme())
                        .build(),
                builder -> builder
                        .setText(mSettingsHelper.getNotiApplyWallpaperThemeValue())
                        .build());
        return notiApplyWallpaperTheme;
    }

    public GtsItemSupplier getPanelExpandOnceItem() {
        GtsItemSupplier panelExpandOnce;
        // When SystemUI supports the full-expanded QS gesture, the expression omits the on/off
        // state; otherwise the switch state is added. Both branches use the same key and raw
        // value, so updateItem treats them alike.
        if (Rune.isFullExpandedQsGestureSupportedBySystemUI(mContext)) {
            panelExpandOnce = new GtsItemSupplier("qstuner_gts_key_panel_expand",
                    builder -> builder
                            .setTitle(getPanelExpandOnceItemText())
                            .setSubTitle(getPanelExpandOnceItemSubText())
                            .build(),
                    builder -> builder
                            .setText(mSettingsHelper.getPanelExpandOnceValue())
                            .build());
        } else {
            panelExpandOnce = new GtsItemSupplier("qstuner_gts_key_panel_expand",
                    builder -> builder
                            .setTitle(getPanelExpandOnceItemText())
                            .setSubTitle(getPanelExpandOnceItemSubText())
                            .setOnOffExpression(mSettingsHelper.isSwitchOnAboutPanelExpandOnce())
                            .build(),
                    builder -> builder
                            .setText(mSettingsHelper.getPanelExpandOnceValue())
                            .build());
        }
        return panelExpandOnce;
    }

    /**
     * Same shape as the other compose items: title, subtitle, switch state from isPercentText, and
     * raw text from getPercentTextValue.
     */
    public GtsItemSupplier getPercentTextItem() {
        GtsItemSupplier percentText = new GtsItemSupplier("qstuner_gts_key_percent_text",
                builder -> builder.setTitle(mContext.getString(R.string.qs_compose_percent_text_title))
                        .setSubTitle(mContext.getString(R.string.qs_compose_percent_text_subtitle))
                        .setOnOffExpression(mSettingsHelper.isPercentText())
                        .build(),
                builder -> builder.setText(mSettingsHelper.getPercentTextValue())
                        .build());
        return percentText;
    }

    /**
     * Keys are tested in a fixed order with equals called on item.getKey(), so a null key throws
     * NullPointerException before any branch is chosen. The value is forwarded unchanged,
     * including null, to whichever helper method matches.
     */
    public Result updateItem(GtsItem item) {
        final String value = item.getValue();

        // Indicator icon, clock and panel-expand writes have no capability gate; only the helper's
        // boolean decides the result.
        if (item.getKey().equals("qstuner_gts_key_indicator_icon")) {
            return mSettingsHelper.updateIndicatorIconSettingsValue(value) ? Result.SUCCESS : Result.ERROR;
        } else if (item.getKey().equals("qstuner_gts_key_indicator_clock")) {
            return mSettingsHelper.updateClockSettingsValue(value) ? Result.SUCCESS : Result.ERROR;
        } else if (item.getKey().equals("qstuner_gts_key_indicator_secure_extras")) {
            // For secure extras, the helper is not called at all when canSupportCoosaUX is false.
            if (Rune.canSupportCoosaUX(mContext)) {
                return mSettingsHelper.updateIndicatorSecureExtrasSettingsValue(value) ? Result.SUCCESS : Result.ERROR;
            } else {
                return Result.UNSUPPORTED;
            }
        } else if (item.getKey().equals("qstuner_gts_key_panel_expand")) {
            return mSettingsHelper.updatePanelExpandOnceSettingsValue(value) ? Result.SUCCESS : Result.ERROR;
        } else if (item.getKey().equals("qstuner_gts_key_noti_apply_wallpaper_theme")) {
            // This capability check takes no context, unlike the other Rune checks here.
            if (Rune.supportNotiApplyWallpaperTheme()) {
                return mSettingsHelper.updateNotificationApplyWallpaperThemeSettingsValue(value) ? Result.SUCCESS : Result.ERROR;
            } else {
                return Result.UNSUPPORTED;
            }
        } else if (item.getKey().equals("qstuner_gts_key_landscape_edit")) {
            // The landscape, percent-text, edit-more and border-line keys all share the
            // canSupportBeniComposeUX gate, so one false result makes all four report UNSUPPORTED.
            if (Rune.canSupportBeniComposeUX(mContext)) {
                return mSettingsHelper.updateLandscapeEditSettingsValue(value) ? Result.SUCCESS : Result.ERROR;
            } else {
                return Result.UNSUPPORTED;
            }
        } else if (item.getKey().equals("qstuner_gts_key_percent_text")) {
            if (Rune.canSupportBeniComposeUX(mContext)) {
                return mSettingsHelper.updatePercentTextSettingsValue(value) ? Result.SUCCESS : Result.ERROR;
            } else {
                return Result.UNSUPPORTED;
            }
        } else if (item.getKey().equals("qstuner_gts_key_edit_more")) {
            if (Rune.canSupportBeniComposeUX(mContext)) {
                return mSettingsHelper.updateEditMoreTileSettingsValue(value) ? Result.SUCCESS : Result.ERROR;
            } else {
                return Result.UNSUPPORTED;
            }
        } else if (item.getKey().equals("qstuner_gts_key_border_line")) {
            if (Rune.canSupportBeniComposeUX(mContext)) {
                return mSettingsHelper.updateBorderLineSettingsValue(value) ? Result.SUCCESS : Result.ERROR;
            } else {
                return Result.UNSUPPORTED;
            }
        } else {
            // A key that matches no branch, such as a misspelt key, yields ERROR rather than
            // UNSUPPORTED, and no settings are touched.
            return Result.ERROR;
        }
    }
}
