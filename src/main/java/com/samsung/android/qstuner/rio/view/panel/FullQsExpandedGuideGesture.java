/*
 * Shows a full-screen translucent overlay window that marks two gesture areas with labels. The
 * constructor inflates the layout and looks up the two gesture images and two labels.
 * createGuideGesture adds the overlay hidden, and the other methods then relabel, pad and size the
 * areas. showGuideGesture and hideGuideGesture fade the overlay in and out, and removeGuideGesture
 * detaches it. createGuideGesture must run before showing, and removeGuideGesture undoes it.
 */
package com.samsung.android.qstuner.rio.view.panel;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

public class FullQsExpandedGuideGesture extends LinearLayout {
    public static final String TAG = "QuickStar_FullQsExpandedGuideGesture";
    private WindowManager mWindowManager;
    private View mView;
    private Context mContext;
    private ImageView mLeftGesture, mRightGesture;
    private TextView mLeftTextView, mRightTextView;
    /**
     * The value is in raw pixels and is applied only to the outer side of each label: left padding
     * for the left label, right padding for the right one.
     */
    private static final int mTextViewPadding = 50;
    /**
     * This fade length, in milliseconds, is used for both fade-in and fade-out.
     */
    private static final int mAnimationDuration = 300;

    public FullQsExpandedGuideGesture(Context context) {
        super(context);
        mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(WindowManager.class);
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.full_qs_expanded_settings_guide_gesture, null);
        }
        mLeftGesture = mView.findViewById(R.id.full_qs_expanded_settings_gesture_left);
        mRightGesture = mView.findViewById(R.id.full_qs_expanded_settings_gesture_right);

        mLeftTextView = mView.findViewById(R.id.full_qs_expanded_settings_gesture_text_left);
        mRightTextView = mView.findViewById(R.id.full_qs_expanded_settings_gesture_text_right);
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name. getIdentifier returns 0 when
     * the name is unknown, and the method then returns 0 as the height.
     */
    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public void createGuideGesture() {
        try {
            // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission. Any failure
            // here, including a missing permission, is only logged, and the view then stays
            // unattached.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            // Short-edges mode lets the overlay extend into a display cutout along the short
            // edges, so the guides can cover the status bar area.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            mView.setSystemUiVisibility(flags);
            // The view is added as GONE, so nothing appears until showGuideGesture makes it
            // visible.
            mView.setVisibility(View.GONE);
            mWindowManager.addView(mView, params);
        } catch (Exception e) {
            Log.e(TAG, "createGuideGesture() ", e);
        }
    }

    public void hideGuideGesture() {
        if (mView == null) return;
        // Fading alpha to 0 and then switching to GONE leaves alpha at 0, which showGuideGesture
        // must animate back to 1.
        mView.animate().
                alpha(0.0f).
                setDuration(mAnimationDuration).
                withEndAction(
                        new Runnable() {
                            @Override
                            public void run() {
                                mView.setVisibility(View.GONE);
                            }
                        }).
                start();
    }

    public void removeGuideGesture() {
        try {
            // Calling this when the view was never added makes removeView throw; the exception is
            // only logged.
            mWindowManager.removeView(mView);
        } catch (Exception e) {
            Log.e(TAG, "removeGuideGesture() ", e);
        }
    }

    public void setGuideGesturePosition(String side) {
        // side must not be null. "right" puts the notification label on the left and the
        // quick-settings label on the right, and "left" swaps them. Any other value keeps the
        // current texts but still applies the padding.
        if (side.equals("right")) {
            mLeftTextView.setText(mContext.getString(R.string.full_qs_expanded_check_box_title_notificaiton));
            mRightTextView.setText(mContext.getString(R.string.full_qs_expanded_check_box_title_quick_setting));
        } else if (side.equals("left")) {
            mLeftTextView.setText(mContext.getString(R.string.full_qs_expanded_check_box_title_quick_setting));
            mRightTextView.setText(mContext.getString(R.string.full_qs_expanded_check_box_title_notificaiton));
        }
        int statusBarHeight = getStatusBarHeight(mContext);
        // The labels get top padding equal to the status bar height, so their text starts below
        // the status bar.
        mLeftTextView.setPadding(mTextViewPadding, statusBarHeight, 0, 0);
        mRightTextView.setPadding(0, statusBarHeight, mTextViewPadding, 0);
    }

    public void setGuideGestureSize(int leftGestureWidthPercent) {
        Display display = mWindowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);

        float density = getResources().getDisplayMetrics().density;
        // The screen width is converted to dp and the left share is truncated to whole dp. For
        // example, 1080 px at density 3 gives 360 dp; at 40 percent the left area is 144 dp, so
        // its right edge is set to 432 px.
        float dpWidth = metrics.widthPixels / density;
        float leftGestureWidthDp = (int)(dpWidth / 100.0f * leftGestureWidthPercent);

        int statusBarHeight = getStatusBarHeight(mContext);
        mLeftGesture.setRight((int)(leftGestureWidthDp * density));
        mLeftGesture.setBottom(statusBarHeight);

        // The right area's left edge is set to its current right edge minus the remaining width.
        // With the numbers above, (360 − 144) × 3 = 648 px, so a right edge at 1080 gives a left
        // edge of 432, meeting the left area.
        mRightGesture.setLeft((int)(mRightGesture.getRight() - (int)(dpWidth - leftGestureWidthDp) * density));
        mRightGesture.setBottom(statusBarHeight);
    }

    public void showGuideGesture() {
        if (mView == null) return;
        mView.animate().
                alpha(1.0f).
                setDuration(mAnimationDuration).
                withStartAction(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The view is made VISIBLE as the fade starts, because after
                                // create or hide it is GONE and the alpha change alone would not
                                // show it.
                                mView.setVisibility(View.VISIBLE);
                            }
                        }
                ).
                start();
    }
}
