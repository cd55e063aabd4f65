package com.samsung.android.qstuner.moreinfo;

import android.app.ActionBar;
import android.content.Context;
import android.view.ViewGroup;

import com.samsung.android.qstuner.R;

/**
 * Fills the About screen's profile list (qstar_profile_list_parent) for one platform level and
 * sets up its action bar.
 */
public abstract class AboutProfileMakerBase {
    protected final Context mContext;
    protected final ViewGroup mListParent;

    public AboutProfileMakerBase(Context context, ViewGroup listParent) {
        mContext = context;
        mListParent = listParent;
    }

    public void initActionBar(ActionBar actionBar) {
        actionBar.setTitle(R.string.menu_information);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public abstract void initProfileList();
}
