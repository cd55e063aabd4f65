/*
 * Builds the about screen in one of three layouts chosen by Rune feature checks, then wires a
 * license dialog button, fills in the app version and runs a caller signature check. The first
 * layout cycles through DeveloperQueenInfo entries by posting showNext again on a Handler. The
 * other two layouts hand the profile list to an AboutProfileMakerBase implementation. The views
 * that showNext touches exist only in the first layout.
 */
package com.samsung.android.qstuner.moreinfo;

import com.samsung.android.view.SemRoundedCorners;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.samsung.android.kinetictypography.AnimationPreset;
import com.samsung.android.kinetictypography.DefaultListener;
import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.utils.AnimatableDrawableImageViewTarget;
import com.samsung.android.qstuner.utils.Rune;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MoreActivity extends Activity {
    public static final String TAG = "QuickStar_MoreActivity";

    /**
     * Set only in the second and third layout branches; it stays null for the slideshow layout,
     * which skips the action bar and list setup.
     */
    private AboutProfileMakerBase mProfileMaker;

    private void initVersionInfo() {
        String version = "";
        PackageManager packageManager = null;
        PackageInfo packageInfo = null;

        try {
            Context context = getApplicationContext();
            packageManager = context.getPackageManager();

            packageInfo = packageManager.getPackageInfo(
                context.getPackageName(), 0
            );

            // If the package lookup fails, version stays empty and the label reads "V " followed
            // by a newline and the about_version string.
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        TextView textView = findViewById(R.id.about_version_code);
        textView.setText("V " + version + "\n" + getString(R.string.about_version));
    }

    private void showLicenseDialog() {
        InputStream in = getResources().openRawResource(R.raw.about_glide_licence_osm);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String licenseContents = "";

        try {
            // Copies the raw resource one byte at a time into an in-memory buffer until read
            // returns -1 at the end of the stream.
            int b = in.read();
            while(b != -1) {
                out.write(b);
                b = in.read();
            }
            // Decodes the collected bytes with the MS949 charset; if reading fails,
            // licenseContents keeps its empty value and the dialog opens blank.
            licenseContents = new String(out.toByteArray(), "MS949");
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        AlertDialog.Builder licenseDialog = new AlertDialog.Builder(this);
        Dialog dialog;
        RelativeSizeSpan size = new RelativeSizeSpan(0.8f);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(licenseContents);
        // One span over the whole text draws it at 80 percent of the normal size.
        spannableStringBuilder.setSpan(size, 0, licenseContents.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        dialog = licenseDialog.setMessage(spannableStringBuilder)
                .setCancelable(true)
                .create();
        // Sizing the window after create and before show stretches the dialog to fill the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /** check permission : callingPackage's signature & myPackage's signature.
    *
    * @return true : pass this checkPermission, false : deny signature check */
    public boolean checkPackageSignaturesPermission() {
        String callingPackage = getCallingPackage();
        // A null or empty caller package fails the check at once, before any package lookup.
        if (TextUtils.isEmpty(callingPackage)) {
            Log.d(TAG, "checkPackageSignaturesPermission() callingPackage is empty..");
            return false;
        }

        boolean isSignatureEquals = false;
        try {
            PackageManager pm = getApplicationContext().getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(callingPackage, PackageManager.GET_SIGNATURES);
            PackageInfo myPkgInfo = pm.getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            // The strict single-signature branch runs when Rune.canThisAppSupportYourUX accepts
            // the version string; otherwise the looser any-match loop runs.
            if (Rune.canThisAppSupportYourUX(getApplicationContext(), "2.1.00.0")) {
                // both packages must have exactly one signature, and they must match
                if (myPkgInfo.signatures != null && myPkgInfo.signatures.length == 1) {
                    if (pkgInfo.signatures != null && pkgInfo.signatures.length == 1) {
                        Log.d(TAG, "checkPackageSignaturesPermission() Both have signature");
                        if (myPkgInfo.signatures[0].equals(pkgInfo.signatures[0])) {
                            Log.d(TAG, "checkPackageSignaturesPermission() signatures MATCH!!!");
                            isSignatureEquals = true;
                        }
                    }
                }
            } else { // any common signature is enough
                // The labeled break leaves both loops at the first shared signature, so the
                // remaining pairs are not compared.
                search:
                for (Signature s1 : myPkgInfo.signatures) {
                    for (Signature s2 : pkgInfo.signatures) {
                        if (s1.equals(s2)) {
                            isSignatureEquals = true;
                            break search;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found leaves isSignatureEquals false, so the method returns
            // false.
            e.printStackTrace();
        }
        Log.d(TAG, "checkPackageSignaturesPermission()" + isSignatureEquals);
        return isSignatureEquals;
    }

    public void favoriteClicked(View view) {
        // Plays the scale-in entrance animation on whichever view is passed in, with a fresh
        // listener not tied to any template.
        AnimationPreset.In.scaleIn(view, new DefaultListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Rune.canSupportQueenUX(getApplicationContext())) {
            setTheme(R.style.Theme_QuickStar_MoreActivity_DayNight);
            setContentView(R.layout.activity_about_queen);

            // Rounds the corners of the contents view and colors them with the info background,
            // with both calls using the same corner argument 3.
            SemRoundedCorners.setRoundedCorners(findViewById(R.id.contents), 3);
            SemRoundedCorners.setRoundedCornerColor(findViewById(R.id.contents), 3,
                getColor(R.color.color_about_info_background)
            );

            ImageView imageView = findViewById(R.id.favorite);
            imageView.setImageTintList(getColorStateList(R.color.color_about_info_favorite));

            mDeveloperInfoIdx = 0;
            // The first slide is delayed by 500 ms; after that, each showNext schedules the next
            // one itself.
            new Handler().postDelayed(() -> showNext(), 500);
        } else if (Rune.canSupportPeaceUX(getApplicationContext())) {
            setContentView(R.layout.activity_about_base);
            ViewGroup listParent = findViewById(R.id.qstar_profile_list_parent);
            mProfileMaker = new AboutProfileMakerPEACE(getApplicationContext(), listParent);
        } else {
            setContentView(R.layout.activity_about_base);
            ViewGroup listParent = findViewById(R.id.qstar_profile_list_parent);
            mProfileMaker = new AboutProfileMakerOHIO(getApplicationContext(), listParent);
        }

        if (mProfileMaker != null) {
            mProfileMaker.initActionBar(getActionBar());
            mProfileMaker.initProfileList();
        }

        Button button = findViewById(R.id.about_button_glide_licence);
        button.setOnClickListener(view -> showLicenseDialog());

        initVersionInfo();

        checkPackageSignaturesPermission();
    }

    private int mDeveloperInfoIdx;

    void showNext() {
        // Stops the cycle when the activity is finishing or being recreated for a configuration
        // change, because returning here posts no further showNext.
        if (isFinishing()) {
            return;
        }

        if (isChangingConfigurations()) {
            return;
        }

        DeveloperQueenInfo developerInfo = DeveloperQueenInfo.values()[mDeveloperInfoIdx];
        ImageView imageView = findViewById(R.id.developer_image);

        // The same drawable serves as the placeholder while Glide loads it, DiskCacheStrategy.DATA
        // caches the source data, and the result goes into an AnimatableDrawableImageViewTarget
        // that wraps the image view.
        Glide.with(this).load(developerInfo.imageId)
             .apply(new RequestOptions().placeholder(developerInfo.imageId).diskCacheStrategy(DiskCacheStrategy.DATA))
             .into(new AnimatableDrawableImageViewTarget(imageView));

        ((TextView)findViewById(R.id.developer_name)).setText(developerInfo.nameId);
        ((TextView)findViewById(R.id.developer_description)).setText(developerInfo.descriptionId);

        // Advances and wraps the index before playing, so with two entries it runs 0, 1, 0, 1 and
        // so on.
        mDeveloperInfoIdx++;
        mDeveloperInfoIdx %= DeveloperQueenInfo.values().length;

        ((AnimationTemplate)developerInfo.template).setRootView(findViewById(R.id.constraintLayout));
        // play runs init, which looks up its views under the root set just above, so setRootView
        // has to come first.
        developerInfo.template.play();

        // Each slide stays for 3000 ms before the next one is shown.
        new Handler().postDelayed(() -> showNext(), 3000);
    }
}
