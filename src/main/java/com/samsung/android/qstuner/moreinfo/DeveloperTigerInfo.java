/*
 * Holds two developer entries, each fixing a picture drawable, a name title string and a greeting
 * string, and serves them through DeveloperInfoInterface. The enum's own ordinal() satisfies the
 * interface's ordinal method, so reordering the constants changes each entry's ordinal.
 */
package com.samsung.android.qstuner.moreinfo;

import com.samsung.android.qstuner.R;

public enum DeveloperTigerInfo implements DeveloperInfoInterface {
    GIYONG(
            R.drawable.about_profile_giyong,
            R.string.about_second_engineer_title,
            R.string.about_second_engineer_greeting
    ),
    INAH(
            R.drawable.about_profile_inah,
            R.string.about_inah_engineer_title,
            R.string.about_inah_engineer_greeting

    );

    int imageId;
    int nameId;
    int descriptionId;

    DeveloperTigerInfo(int imageId, int nameId, int descriptionId) {
        this.imageId = imageId;
        this.nameId = nameId;
        this.descriptionId = descriptionId;
    }

    @Override
    public int imageId() {
        return imageId;
    }

    @Override
    public int nameId() {
        return nameId;
    }

    @Override
    public int descriptionId() {
        return descriptionId;
    }
}
