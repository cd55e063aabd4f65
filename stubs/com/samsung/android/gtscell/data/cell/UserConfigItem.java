// Stand-in for the GTS SDK's UserConfigItem (vendor SDK, no served package): a setting the user
// changed, listed by its title.
package com.samsung.android.gtscell.data.cell;

public class UserConfigItem {
    private final String mTitle;

    public UserConfigItem(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
