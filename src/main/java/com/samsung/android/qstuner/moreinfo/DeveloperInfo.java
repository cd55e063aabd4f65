/*
 * Lists a fixed set of entries for the more-info screen, each pairing a drawable, a name string
 * and a description string resource with an animation template. The fields are package-private, so
 * code in this package reads them directly without getters.
 */
package com.samsung.android.qstuner.moreinfo;

import com.samsung.android.kinetictypography.Template;
import com.samsung.android.qstuner.R;

public enum DeveloperInfo {
    /**
     * Each constant builds its own AnimationTemplate, so no two entries share a template instance.
     */
    GIYONG(R.drawable.icon_628, R.string.dev_name_giyong, R.string.dev_description_giyong, new AnimationTemplate()),
    WONYOUNG(R.drawable.icon_633, R.string.dev_name_wonyoung, R.string.dev_description_wonyoung, new AnimationTemplate()),
    SORA(R.drawable.icon_627, R.string.dev_name_sora, R.string.dev_description_sora, new AnimationTemplate()),
    EMIN(R.drawable.icon_631, R.string.dev_name_emin, R.string.dev_description_emin, new AnimationTemplate()),
    YEONGMAN(R.drawable.icon_634, R.string.dev_name_yeongman, R.string.dev_description_yeongman, new AnimationTemplate());

    /**
     * These hold resource IDs from R, not the images or text themselves.
     */
    int imageId;
    int nameId;
    int descriptionId;
    Template template;

    DeveloperInfo(int imageId, int nameId, int descriptionId, Template template) {
        this.imageId = imageId;
        this.nameId = nameId;
        this.descriptionId = descriptionId;
        this.template = template;
    }
}
