/*
 * Builds the About screen's profile list with one inflated row per DeveloperInfo constant, in
 * declaration order, filling each row's picture, name and greeting from that constant's resource
 * ids.
 */
package com.samsung.android.qstuner.moreinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.samsung.android.qstuner.R;

/**
 * One AboutProfilePeaceRow per developer, the picture alternating between left and right.
 */
public class AboutProfileMakerPEACE extends AboutProfileMakerBase {

    public AboutProfileMakerPEACE(Context context, ViewGroup listParent) {
        super(context, listParent);
    }

    @Override
    public void initProfileList() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (DeveloperInfo info : DeveloperInfo.values()) {
            // Even ordinals get the left-picture layout and odd ones the right, so ordinals 0, 1,
            // 2 give left, right, left.
            int layout = info.ordinal() % 2 == 0
                    ? R.layout.activity_about_peace_left_picture_profile
                    : R.layout.activity_about_peace_right_picture_profile;
            // Inflated unattached so the row can be cast and filled before addView puts it in the
            // list.
            AboutProfilePeaceRow row = (AboutProfilePeaceRow) inflater.inflate(layout, mListParent, false);
            row.setImagePicture(info.imageId, false);
            row.setNameTitle(mContext.getString(info.nameId));
            row.setGreetingText(mContext.getString(info.descriptionId));
            mListParent.addView(row);
        }
    }
}
