/*
 * Shows a progress dialog with a title, a message and an animated loading image loaded through
 * Glide. The user cannot cancel it. show locks the host activity's orientation and makes its
 * window ignore touches, and dismiss undoes both, so every show must be paired with a dismiss.
 */
package com.samsung.android.qstuner.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.samsung.android.qstuner.R;

public class QStarProgressDialog extends Dialog {
	private final Activity mActivity;
	private final String mTitle;
	private final String mMessage;
	private Window mWindow;

	public QStarProgressDialog(Activity activity, String title, String message) {
		super(activity);
		this.mActivity = activity;
		this.mTitle = title;
		this.mMessage = message;
		// The window is taken in the constructor so onCreate can change its size and background.
		this.mWindow = getWindow();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this order
		// cannot be swapped.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qstar_themepark_settings_progress_bar);
		setCanceledOnTouchOutside(false);
		// Neither back nor an outside tap closes the dialog, so only an explicit dismiss releases
		// the activity.
		setCancelable(false);

		((TextView) findViewById(R.id.dialog_progress_title)).setText(mTitle);
		((TextView) findViewById(R.id.dialog_progress_message)).setText(mMessage);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mWindow.setAttributes(params);
		mWindow.setBackgroundDrawableResource(R.drawable.qstar_theme_park_progress_bar_shape);

		ImageView mImageView = findViewById(R.id.dialog_progress_loading);
		AnimatableDrawableImageViewTarget target = new AnimatableDrawableImageViewTarget(mImageView);
		// Uses the animatable target so the loading drawable starts animating once Glide delivers
		// it.
		Glide.with(mActivity).load(R.drawable.qstar_theme_park_item_loading).into(target);
	}

	@Override
	public void show() {
		mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		super.show();
	}

	@Override
	public void dismiss() {
		// Resets orientation to UNSPECIFIED, not to whatever the activity had requested before
		// show.
		mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		super.dismiss();
	}
}
