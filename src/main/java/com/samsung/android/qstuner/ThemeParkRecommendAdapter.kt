/*
 * Lists the recommended quick-panel themes with a rounded, bordered image each and, on a tap,
 * hands the chosen theme's colors to the theme designer app. recommendComponentList starts empty
 * and is filled from ThemeParkRecommendPreload by loadRecommendContents. A tap on an unchecked
 * recommend starts the designer for a result and reports the title to the listener. A checked
 * recommend only shows a toast, and a missing or unsupported designer leads to its store page.
 */
package com.samsung.android.qstuner

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.qstuner.rio.view.themepark.ThemeParkSettingsActivity
import com.samsung.android.qstuner.utils.QStarThemeParkUtil
import com.samsung.android.qstuner.utils.Rune

import java.util.ArrayList

open class ThemeParkRecommendAdapter(val activity: ThemeParkSettingsActivity): RecyclerView.Adapter<ThemeParkRecommendAdapter.ThemeParkRecommendViewHolder>() {
    private var themeParkRecommendPreload = ThemeParkRecommendPreload.getInstance(activity);
    /**
     * Empty until loadRecommendContents runs, so no rows are shown before that.
     */
    private var recommendComponentList: ArrayList<ThemeParkRecommendInfo>
    /**
     * Reference width for the corner radius; the drawn image itself is not resized here.
     */
    private val imageViewWidth = QStarThemeParkUtil.dp2px(99f)
    private var mListener: OnItemClickListener? = null
    /**
     * One Toast is reused so that repeated taps replace its text instead of queuing new toasts.
     */
    private var toastMessage : Toast? = null
    inner class ThemeParkRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var packageImage: ImageView? = null
        var packageTitle: TextView? = null

        init{
            packageImage = itemView.findViewById(R.id.theme_park_recommend_item_image)
            packageTitle = itemView.findViewById(R.id.theme_park_recommend_item_name)
        }
        fun bind(activity: ThemeParkSettingsActivity, themeParkRecommendInfo: ThemeParkRecommendInfo) {
            // Drawables are looked up by name, the prefix plus the recommend's id. An unknown name
            // gives id 0, decodeResource then returns null, and the bitmap.width access throws,
            // which onBindViewHolder catches.
            val id = activity.resources.getIdentifier(THEME_RESOURCE_NAME + themeParkRecommendInfo.id, "drawable", activity.packageName);
            val bitmap = BitmapFactory.decodeResource(activity.resources, id)
            // Example: a bitmap exactly as wide as imageViewWidth has a scale of 1 and gets a
            // corner radius of dp2px(10f).
            val scaleFactor = bitmap.width.toFloat() / imageViewWidth
            val cornerBitmap = QStarThemeParkUtil.getRoundedCornerBitmap(
                bitmap,
                QStarThemeParkUtil.dp2px(scaleFactor * 10f)
            );

            val resultBitmap = QStarThemeParkUtil.drawBorder(
                cornerBitmap,
                packageImage!!.resources.getColor(R.color.qstar_white_empty_space),
                QStarThemeParkUtil.dp2px(scaleFactor * 10f),
                QStarThemeParkUtil.dp2px(1f)
            );

            packageImage!!.setImageBitmap(resultBitmap)
            packageTitle!!.text = themeParkRecommendInfo.title

            itemView.setOnClickListener {
                val packageManager = activity.applicationContext.packageManager;
                val intent = packageManager.getLaunchIntentForPackage(THEME_DESIGNER_PACKAGE_NAME);
                if(intent != null
                    && Rune.supportThemeParkVersion(
                        activity.applicationContext.packageManager
                        .getPackageInfo(THEME_DESIGNER_PACKAGE_NAME,0).longVersionCode)) {
                    // checked is set by ThemeParkAdapter for recommends that are already
                    // installed, so those only show the upload message.
                    if(!themeParkRecommendInfo.checked){
                        applyRecommendOverlay(themeParkRecommendInfo)
                        if(mListener != null) {
                            mListener!!.onItemClick(themeParkRecommendInfo.title)
                        }
                    } else {
                        showToastMessage(activity.getString(R.string.qs_interface_with_theme_park_recommend_upload_message));
                    }
                } else {
                    // Store-page fallback. It is started from the application context, which is
                    // why FLAG_ACTIVITY_NEW_TASK is added.
                    val uri: Uri = Uri.parse(THEME_DESIGNER_MARKET_URI);
                    val intent1: Intent = Intent().setData(uri);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    try {
                        ContextCompat.startActivity(activity.applicationContext, intent1, null);

                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity, R.string.toast_error_occurred, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "ThemeParkRecommendAdapter"

        const val THEME_DESIGNER_PACKAGE_NAME = "com.samsung.android.themedesigner"
        const val THEME_DESIGNER_ACTION_NAME = "com.samsung.android.themedesigner.quickstar"
        const val THEME_DESIGNER_MARKET_URI = "samsungapps://ProductDetail/com.samsung.android.themedesigner"
        const val THEME_BODY_COLOR_NAME = "quickstar_body_color"
        const val THEME_BODY_COLOR_NIGHT_NAME = "quickstar_body_color_night"

        const val THEME_BODY_TEXT_COLOR_NAME = "quickstar_body_text_color"
        const val THEME_BODY_TEXT_COLOR_NIGHT_NAME = "quickstar_body_text_color_night"

        const val THEME_QTILE_ON_COLOR_NAME = "quickstar_qtile_on_color"
        const val THEME_QTILE_ON_COLOR_NIGHT_NAME = "quickstar_qtile_on_color_night"

        const val THEME_QTILE_ON_ICON_COLOR_NAME = "quickstar_qtile_on_icon_color"
        const val THEME_QTILE_ON_ICON_COLOR_NIGHT_NAME = "quickstar_qtile_on_icon_color_night"

        const val THEME_QTILE_OFF_COLOR_NAME = "quickstar_qtile_off_color"
        const val THEME_QTILE_OFF_COLOR_NIGHT_NAME = "quickstar_qtile_off_color_night"

        const val THEME_QTILE_OFF_ICON_COLOR_NAME = "quickstar_qtile_off_icon_color"
        const val THEME_QTILE_OFF_ICON_COLOR_NIGHT_NAME = "quickstar_qtile_off_icon_color_night"

        const val THEME_NOTI_COLOR_NAME = "quickstar_noti_color"
        const val THEME_NOTI_COLOR_NIGHT_NAME = "quickstar_noti_color_night"

        const val THEME_NOTI_TEXT_COLOR_NAME = "quickstar_noti_text_color"
        const val THEME_NOTI_TEXT_COLOR_NIGHT_NAME = "quickstar_noti_text_color_night"

        const val THEME_TITLE_NAME = "quickstar_title"
        const val THEME_BLUR_LEVEL_NAME = "quickstar_blur_level"
        const val THEME_RESOURCE_NAME = "qstar_theme_park_item_recommend_"
        const val QUICK_STAR_CODE = 101
    }

    init{
        recommendComponentList = ArrayList();
        // Stable ids are the positions, as getItemId returns them.
        setHasStableIds(true);
    }

    override fun onBindViewHolder(
        holder: ThemeParkRecommendViewHolder,
        position: Int
    ) {
        try {
            // Any exception, including a bad index or a failed drawable decode, is printed and
            // leaves the holder unbound.
            val themeParkRecommendInfo = recommendComponentList[position];
            holder.bind(activity, themeParkRecommendInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThemeParkRecommendViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.qstar_themepark_settings_recommend_item_list_view, parent, false)
        return ThemeParkRecommendViewHolder(view);
    }

    /**
     * Packs the day and night colors, the blur level and the title into one explicit intent for
     * the designer's quickstar action. It is started for a result with QUICK_STAR_CODE so that the
     * activity can tell this result apart from others.
     */
    private fun applyRecommendOverlay(themeParkRecommendInfo: ThemeParkRecommendInfo) {
        val intent = Intent()
        intent.setPackage(THEME_DESIGNER_PACKAGE_NAME);
        intent.action = THEME_DESIGNER_ACTION_NAME
        intent.putExtra("require_v2", true);
        intent.putExtra(THEME_BODY_COLOR_NAME, themeParkRecommendInfo.bodyColor);
        intent.putExtra(THEME_BODY_TEXT_COLOR_NAME, themeParkRecommendInfo.bodyTextColor);
        intent.putExtra(THEME_NOTI_COLOR_NAME, themeParkRecommendInfo.notiColor);
        intent.putExtra(THEME_NOTI_TEXT_COLOR_NAME, themeParkRecommendInfo.notiTextColor);
        intent.putExtra(THEME_QTILE_ON_COLOR_NAME, themeParkRecommendInfo.qtileOnColor);
        intent.putExtra(THEME_QTILE_ON_ICON_COLOR_NAME, themeParkRecommendInfo.qtileIconOnColor);
        intent.putExtra(THEME_QTILE_OFF_COLOR_NAME, themeParkRecommendInfo.qtileOffColor);
        intent.putExtra(THEME_QTILE_OFF_ICON_COLOR_NAME, themeParkRecommendInfo.qtileIconOffColor);

        intent.putExtra(THEME_BODY_COLOR_NIGHT_NAME, themeParkRecommendInfo.bodyColorNight);
        intent.putExtra(THEME_BODY_TEXT_COLOR_NIGHT_NAME, themeParkRecommendInfo.bodyTextColorNight);
        intent.putExtra(THEME_NOTI_COLOR_NIGHT_NAME, themeParkRecommendInfo.notiColorNight);
        intent.putExtra(THEME_NOTI_TEXT_COLOR_NIGHT_NAME, themeParkRecommendInfo.notiTextColorNight);
        intent.putExtra(THEME_QTILE_ON_COLOR_NIGHT_NAME, themeParkRecommendInfo.qtileOnColorNight);
        intent.putExtra(THEME_QTILE_ON_ICON_COLOR_NIGHT_NAME, themeParkRecommendInfo.qtileIconOnColorNight);
        intent.putExtra(THEME_QTILE_OFF_COLOR_NIGHT_NAME, themeParkRecommendInfo.qtileOffColorNight);
        intent.putExtra(THEME_QTILE_OFF_ICON_COLOR_NIGHT_NAME, themeParkRecommendInfo.qtileIconOffColorNight);

        intent.putExtra(THEME_BLUR_LEVEL_NAME, themeParkRecommendInfo.getBlurLevel());
        intent.putExtra(THEME_TITLE_NAME, themeParkRecommendInfo.title);

        ActivityCompat.startActivityForResult(
            activity,
            intent,
            QUICK_STAR_CODE,
            null
        )
    }

    private fun showToastMessage(message: String){
        // The first call creates the toast on the application context; later calls only change its
        // text.
        if (toastMessage == null) toastMessage = Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT)
        else toastMessage!!.setText(message)
        toastMessage!!.show()
    }
    override fun getItemCount(): Int {
        return recommendComponentList.size;
    }

    override fun getItemId(position: Int): Long {
        // The position serves as the stable id, so ids shift if the list is replaced with a
        // different order.
        return position.toLong();
    }

    fun loadRecommendContents() {
        // Does not notify the RecyclerView; the caller must refresh it after this call.
        recommendComponentList = themeParkRecommendPreload.recommendInfoList
    }

    interface OnItemClickListener {
        /**
         * Receives the recommend's title, not a package name, since the click handler passes
         * themeParkRecommendInfo.title.
         */
        fun onItemClick(pkgName: String)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.mListener = listener
    }
}
