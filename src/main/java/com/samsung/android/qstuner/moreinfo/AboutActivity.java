/*
 * Reuses the parent screen, then closes itself unless the caller's package passes the signature
 * check; setting INTERNAL_TEST to true skips that check.
 */
package com.samsung.android.qstuner.moreinfo;

import android.os.Bundle;

public class AboutActivity extends MoreActivity {
    public static final String TAG = "QuickStar_AboutActivity";
    private static final boolean INTERNAL_TEST = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (INTERNAL_TEST == false) {
            if (checkPackageSignaturesPermission() == false) {
                finish();
            }
        }
    }
}
