/*
 * Developer entries as constant resource ids: a drawable for the picture, a string for the name
 * title and a string for the greeting, exposed through DeveloperInfoInterface. ordinal() comes
 * from the enum itself, so declaration order sets each entry's position.
 */
package com.samsung.android.qstuner.moreinfo;

import com.samsung.android.qstuner.R;

public enum DeveloperSoloInfo implements DeveloperInfoInterface {
    GIYONG(
            R.drawable.about_profile_giyong,
            R.string.about_second_engineer_title,
            R.string.about_second_engineer_greeting
    ),
    SORA(
            R.drawable.about_profile_sora,
            R.string.about_sora_engineer_title,
            R.string.about_sora_engineer_greeting
    );

    int imageId;
    int nameId;
    int descriptionId;

    DeveloperSoloInfo(int imageId, int nameId, int descriptionId) {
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
