/*
 * Four developer entries in declaration order, each mapping one profile to its picture drawable
 * and its name and greeting strings. The accessors return the stored ids. The inherited ordinal()
 * gives the first entry 0 and the last 3, so callers that index by ordinal see this order.
 */
package com.samsung.android.qstuner.moreinfo;

import com.samsung.android.qstuner.R;

public enum DeveloperVinceInfo implements DeveloperInfoInterface {
    CHANGMIN(
            R.drawable.about_profile_changmin,
            R.string.about_changmin_engineer_title,
            R.string.about_changmin_engineer_greeting
    ),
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

    /**
     * These fields are package-private, so code in the same package can read them directly as well
     * as through the accessors.
     */
    int imageId;
    int nameId;
    int descriptionId;

    DeveloperVinceInfo(int imageId, int nameId, int descriptionId) {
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
