/*
 * Supplies the About screen's profile list as one fixed layout rather than as rows built from
 * developer data.
 */
package com.samsung.android.qstuner.moreinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.samsung.android.qstuner.R;

/**
 * The single profile of this level (activity_about_ohio_profile_list).
 */
public class AboutProfileMakerOHIO extends AboutProfileMakerBase {

    public AboutProfileMakerOHIO(Context context, ViewGroup listParent) {
        super(context, listParent);
    }

    @Override
    public void initProfileList() {
        // attachToRoot is true, so the inflated layout joins mListParent right here; each further
        // call adds another copy.
        LayoutInflater.from(mContext).inflate(R.layout.activity_about_ohio_profile_list, mListParent, true);
    }
}
