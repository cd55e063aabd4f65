/*
 * Defines a fixed set of constants, each bundling three Android resource ids: an image drawable, a
 * name string and a description string. The constructor stores them in package-visible fields, so
 * code in the same package reads them straight from a constant.
 */
package com.samsung.android.qstuner.moreinfo;

import com.samsung.android.qstuner.R;

public enum NewDeveloperInfo {
    YEONGMAN(R.drawable.ic_developer_yeongman, R.string.developer_name_yeongman,
            R.string.developer_info_yeongman),
    YOUNGIN(R.drawable.ic_developer_youngin,
            R.string.developer_name_youngin, R.string.developer_info_youngin),
    GIYONG(R.drawable.ic_developer_giyong, R.string.developer_name_giyong,
            R.string.developer_info_giyong),
    WONYOUNG(R.drawable.ic_developer_wonyoung, R.string.developer_name_wonyoung,
            R.string.developer_info_wonyoung),
    SORA(R.drawable.ic_developer_sora, R.string.developer_name_sora,
            R.string.developer_info_sora),
    EMIN(R.drawable.ic_developer_emin, R.string.developer_name_emin,
            R.string.developer_info_emin);

    /**
     * The constructor takes its arguments in the order image, name, description, which differs
     * from this field order; new entries must follow the constructor order.
     */
    int descriptionId;
    int imageId;
    int nameId;

    // 생성자를 추가한다.
    NewDeveloperInfo(int imageId, int nameId, int descriptionId) {
        this.imageId = imageId;
        this.nameId = nameId;
        this.descriptionId = descriptionId;
    }
}
