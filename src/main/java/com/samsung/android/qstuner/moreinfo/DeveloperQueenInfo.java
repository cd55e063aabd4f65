/*
 * Developer entries for the slideshow, each pairing an image, a name and a description with its
 * own AnimationTemplate instance. MoreActivity.showNext walks values() in declaration order and
 * wraps to the first entry after the last.
 */
package com.samsung.android.qstuner.moreinfo;

import com.samsung.android.kinetictypography.Template;
import com.samsung.android.qstuner.R;

public enum DeveloperQueenInfo {
    GIYONG(
            R.drawable.about_profile_giyong,
            R.string.about_second_engineer_title,
            R.string.about_second_engineer_greeting,
            new AnimationTemplate()
    ),
    SORA(
            R.drawable.about_profile_sora,
            R.string.about_sora_engineer_title,
            R.string.about_sora_engineer_greeting,
            new AnimationTemplate()
    );

    int imageId;
    int nameId;
    int descriptionId;
    /**
     * showNext casts this to AnimationTemplate, so each entry must hold that type.
     */
    Template template;

    DeveloperQueenInfo(int imageId, int nameId, int descriptionId, Template template) {
        this.imageId = imageId;
        this.nameId = nameId;
        this.descriptionId = descriptionId;
        this.template = template;
    }
}
