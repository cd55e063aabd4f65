/*
 * Three developer entries, each carrying the drawable, title string and greeting string resource
 * ids of one profile, read through the DeveloperInfoInterface accessors.
 */
package com.samsung.android.qstuner.moreinfo;

import com.samsung.android.qstuner.R;

public enum DeveloperUtahInfo implements DeveloperInfoInterface {
    INAH(
            R.drawable.about_profile_inah,
            R.string.about_inah_engineer_title,
            R.string.about_inah_engineer_greeting
    ),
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

    /**
     * Stores the three ids unchanged with no check, so a wrong id only shows up when a view
     * resolves it.
     */
    DeveloperUtahInfo(int imageId, int nameId, int descriptionId) {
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
