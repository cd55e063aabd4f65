/*
 * Builds an about screen with a collapsing app bar, an app header, version and license links, and
 * one animated row per developer entry. onCreate must run initLayout before initBasicInfos,
 * because initBasicInfos writes to the bottom-bar views that initLayout looks up. A scroll
 * listener on the app bar cross-fades the expanded and collapsed title frames and fades in the
 * bottom-bar links as the bar collapses. Tapping either license link reads a raw text resource and
 * shows it in a full-screen dialog.
 */
package com.samsung.android.qstuner.moreinfo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.utils.ActivityInsetsUtils;
import com.samsung.android.qstuner.utils.AnimatableDrawableImageViewTarget;
import com.samsung.android.qstuner.utils.Rune;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NewAboutActivity extends Activity {
    /**
     * Read in initBasicInfos: when true the thanks view is made visible, and nothing there hides
     * it when false.
     */
    final static boolean SHOW_SPECIAL_THANKS_TO = true;
    final static int APP_ICON_ID = R.mipmap.ic_launcher_rio_main_icon_image_v3_210126;
    final static int APP_TITLE_ID = R.string.app_name;
    final static int SPECIAL_THANKS_TO_STRING_ID = R.string.special_thanks_to;
    /**
     * Timings are in milliseconds. Each row waits ordinal × ANIMATION_DELAY_BY_ITEM, and text
     * views also add NAME_VIEW_DELAY or COMMENT_VIEW_DELAY. For ordinal 2, the image starts at
     * 600, the name at 700 and the comment at 800.
     */
    public static final int ANIMATION_DURATION = 300;
    public static final int ANIMATION_DELAY_BY_ITEM = 300;
    public static final int NAME_VIEW_DELAY = 100;
    public static final int COMMENT_VIEW_DELAY = 200;

    /**
     * These are assigned in initLayout and later read by initBasicInfos and by the app-bar offset
     * listener.
     */
    TextView mVersionBottomBarView;
    TextView mOslBottomBarView;
    View mTitleFrameView;
    View mCollapsedTitleFrameView;

    /**
     * Tests the Vince, Utah and Tiger UX checks in that order, and the first one that passes picks
     * the list. The Solo list is the fallback when none pass.
     */
    private DeveloperInfoInterface[] getDeveloperInfoInterface() {
        if (Rune.canSupportVinceUX(getApplicationContext())) {
            return DeveloperVinceInfo.values();
        }

        if (Rune.canSupportUtahUX(getApplicationContext())) {
            return DeveloperUtahInfo.values();
        }

        if (Rune.canSupportTigerUX(getApplicationContext())) {
            return DeveloperTigerInfo.values();
        }

        return DeveloperSoloInfo.values();
    }

    /**
     * The expanded and collapsed icon and title views get the same resources, so the scroll
     * cross-fade swaps between matching content.
     */
    private void initBasicInfos() {
        ImageView appIconView = findViewById(R.id.app_icon);
        appIconView.setImageResource(APP_ICON_ID);

        ImageView collapsedAppIconView = findViewById(R.id.collapsed_app_icon);
        collapsedAppIconView.setImageResource(APP_ICON_ID);

        TextView titleView = findViewById(R.id.title);
        titleView.setText(APP_TITLE_ID);

        TextView collapsedTitleView = findViewById(R.id.collapsed_title);
        collapsedTitleView.setText(APP_TITLE_ID);

        TextView versionView = findViewById(R.id.version);
        versionView.setText(getMyPackageVersionName());

        TextView oslView = findViewById(R.id.osl);
        oslView.setOnClickListener(view -> {
            showLicenseDialog();
        });

        mVersionBottomBarView.setText(getMyPackageVersionName());

        mOslBottomBarView.setOnClickListener(view -> {
            showLicenseDialog();
        });

        TextView thanksToView = findViewById(R.id.thanks_to);
        thanksToView.setText(SPECIAL_THANKS_TO_STRING_ID);

        if (SHOW_SPECIAL_THANKS_TO) {
            thanksToView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each row is inflated without being attached, filled in, then added to the frame. Its
     * animations are keyed by the entry's ordinal, so later entries appear later.
     */
    private void initDevMembersLayout() {
        ViewGroup devFrameView = findViewById(R.id.dev_members_frame);

        for (DeveloperInfoInterface devInfo : getDeveloperInfoInterface()) {
            final View itemView = getLayoutInflater().inflate(R.layout.layout_about_item, devFrameView, false);

            ImageView imageView = itemView.findViewById(R.id.dev_image);
            imageView.setClipToOutline(true);
            // The same resource serves as both the source and the placeholder, so the image shows
            // at once while the load completes. DATA caches only the source data on disk.
            Glide.with(this)
                    .load(devInfo.imageId())
                    .apply(new RequestOptions()
                            .placeholder(devInfo.imageId())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                    )
                    .into(new AnimatableDrawableImageViewTarget(imageView));

            TextView nameView = itemView.findViewById(R.id.dev_name);
            nameView.setText(devInfo.nameId());

            TextView commentView = itemView.findViewById(R.id.dev_comment);
            commentView.setText(devInfo.descriptionId());

            // Text alignment follows the app's layout direction: END for right-to-left and START
            // otherwise, both vertically centred.
            if (getApplicationContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                nameView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                commentView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            } else {
                nameView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                commentView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }

            devFrameView.addView(itemView);

            startTextAnimation(devInfo.ordinal(), nameView, NAME_VIEW_DELAY);
            startTextAnimation(devInfo.ordinal(), commentView, COMMENT_VIEW_DELAY);
            startImageAnimation(devInfo.ordinal(), imageView);
        }
    }

    private void initLayout() {
        setContentView(R.layout.activity_about_rio);
        getActionBar().hide();

        mTitleFrameView = findViewById(R.id.title_frame);
        mCollapsedTitleFrameView = findViewById(R.id.collapsed_title_frame);

        mVersionBottomBarView = findViewById(R.id.bottom_bar_version);
        mOslBottomBarView = findViewById(R.id.bottom_bar_osl);
        AppBarLayout appBarLayout = findViewById(R.id.appbar);

        // verticalOffset runs from 0 when expanded to -scrollRange when collapsed, so
        // significanceVar rises from 0 to 1. For example, an offset of -150 with a range of 300
        // gives 0.5: both title frames are at half alpha, and the license link is visible because
        // 0.5 > 0.1.
        appBarLayout.addOnOffsetChangedListener((layout, verticalOffset) -> {
            int scrollRange = layout.getTotalScrollRange();
            float significanceVar = ((float) Math.abs(verticalOffset) / scrollRange);

            mCollapsedTitleFrameView.setAlpha(significanceVar);
            mTitleFrameView.setAlpha(1 - significanceVar);

            // The bottom bar changes only when the app bar can scroll. The license link stays GONE
            // until the bar is more than 10% collapsed.
            if (scrollRange > 0) {
                mVersionBottomBarView.setAlpha(significanceVar);
                mOslBottomBarView.setAlpha(significanceVar);
                mOslBottomBarView.setVisibility((significanceVar > .1F ? View.VISIBLE : View.GONE));
            }
        });
    }

    /**
     * Copies the license resource into memory one byte at a time and decodes it as MS949. If
     * reading throws, the stack trace is printed and the dialog shows whatever text was appended,
     * which is empty if decoding never ran.
     */
    private void showLicenseDialog() {
        StringBuilder oslStringBuilder = new StringBuilder();
        InputStream oslInputStream = getResources().openRawResource(R.raw.about_glide_licence_osm);
        ByteArrayOutputStream oslByteStream = new ByteArrayOutputStream();

        try {
            for (int readByte = oslInputStream.read(); readByte != -1; readByte = oslInputStream.read()) {
                oslByteStream.write(readByte);
            }
            oslStringBuilder.append(new String(oslByteStream.toByteArray(), "MS949"));
            oslInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this, R.style.OSLDialog);
        // Spanning every character scales the whole message to 80% of its normal text size.
        RelativeSizeSpan biggerSize = new RelativeSizeSpan(0.8f);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(oslStringBuilder.toString());
        spannableString.setSpan(biggerSize, 0, oslStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setMessage(spannableString)
                .setCancelable(true);

        Dialog oslDialog = builder.create();
        // The window size is set after create() so that the dialog fills the screen.
        oslDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        oslDialog.show();
    }

    /**
     * Starts fully transparent and fades in with acceleration after index × 300 ms. A
     * ViewPropertyAnimator starts on its own, so no start() call is needed.
     */
    private void startImageAnimation(int index, ImageView imageView) {
        imageView.setAlpha(0f);

        imageView.animate()
                .alpha(1)
                .setDuration(ANIMATION_DURATION)
                .setStartDelay(index * ANIMATION_DELAY_BY_ITEM)
                .setInterpolator(new AccelerateInterpolator());
    }

    /**
     * A slide in from 100 px to the right and a fade-in play together over 300 ms. Adding the
     * per-view delay to the row delay makes the name, then the comment, follow the row's image.
     */
    private void startTextAnimation(int index, TextView textView, int delay) {
        textView.setAlpha(0);

        ObjectAnimator animation1 = ObjectAnimator.ofFloat(textView, "translationX", 100f, 0);
        ObjectAnimator animation2 = ObjectAnimator.ofFloat(textView, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animation1, animation2);

        set.setDuration(ANIMATION_DURATION);
        set.setInterpolator(new AccelerateInterpolator());
        set.setStartDelay(index * ANIMATION_DELAY_BY_ITEM + delay);
        set.start();
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public String getMyPackageVersionName() {
        try {
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds the layout-fullscreen flag to the existing flags so content can draw beneath the
        // status bar. The insets helper below then pads the main view for the system bars, if that
        // view exists.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        initLayout();
        initBasicInfos();
        initDevMembersLayout();

        View rootView = findViewById(R.id.main_view);
        if (rootView != null) {
            ActivityInsetsUtils.INSTANCE.applySystemBarWindowInsets(rootView);
        }
    }
}
