/*
 * Static helpers for the theme screen: a dp-to-pixel conversion, two bitmap transforms that each
 * return a new ARGB_8888 bitmap and leave the input untouched, and a check that passes the
 * installed theme app's version code to Rune.supportThemeParkVersion. showDialog is the follow-up
 * when that check says an update is needed: it sends the user to the app's store page.
 */
package com.samsung.android.qstuner.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.ThemeProviderHelper;

/**
 * Helpers of the theme screen: preview bitmaps and the theme app version gate.
 */
public class QStarThemeParkUtil {
    private static final String TAG = "QStarThemeParkUtil";
    /**
     * Store link built from the theme app's package name, opened through ACTION_VIEW in
     * showDialog.
     */
    private static final String THEME_DESIGNER_MARKET_URI =
            "samsungapps://ProductDetail/" + ThemeProviderHelper.PACKAGE_NAME_THEMEPARK;

    public static int dp2px(float dp) {
        // Uses the system display metrics rather than a Context's, so app-level density overrides
        // are ignored; for example, 8 dp at density 2.75 gives 22 px after rounding.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        // The rounded rect drawn first acts as a mask: with SRC_IN the bitmap keeps only the
        // pixels inside that shape, and the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    public static Bitmap drawBorder(Bitmap bitmap, int color, int radius, int width) {
        // A mutable copy, so the stroke is drawn without touching the caller's bitmap.
        Bitmap output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // bitmap; width 4 on 100x100 strokes the rect from 2 to 98 and covers 0 to 100.
        float half = width / 2f;
        canvas.drawRoundRect(new RectF(half, half, output.getWidth() - half, output.getHeight() - half),
                radius, radius, paint);
        return output;
    }

    /**
     * True when the theme app is missing or older than Rune.QSTUNER_SUPPORT_THEMEPARK_VERSION.
     */
    public static boolean isThemeParkUpdateNeeded(Context context) {
        // Stays 0 when the package lookup fails, so a missing app reaches Rune with version code
        // 0.
        long versionCode = 0;
        try {
            // getLongVersionCode needs API 28 or higher.
            versionCode = context.getPackageManager()
                    .getPackageInfo(ThemeProviderHelper.PACKAGE_NAME_THEMEPARK, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "theme app not installed");
        }
        return !Rune.supportThemeParkVersion(versionCode);
    }

    /** Asks the user to update the theme app and opens its store page on consent. */
    public static void showDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.qs_interface_with_theme_park_update_dialog_message)
                .setPositiveButton(R.string.qs_interface_with_theme_park_update_dialog_update, (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(THEME_DESIGNER_MARKET_URI));
                    // NEW_TASK lets the start work when context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // With no app able to open the store link, the user gets a short error
                        // toast instead of a crash.
                        Toast.makeText(context, R.string.toast_error_occurred, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
