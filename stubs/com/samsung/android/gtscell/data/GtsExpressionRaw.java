// Stand-in for the GTS SDK's GtsExpressionRaw (vendor SDK, no served package): how the GTS app
// shows an item (title, subtitle, on/off state or null when the item has no switch).
package com.samsung.android.gtscell.data;

public class GtsExpressionRaw {
    private final String mTitle;
    private final String mSubTitle;
    private final Boolean mOnOff;

    public GtsExpressionRaw(String title, String subTitle, Boolean onOff) {
        mTitle = title;
        mSubTitle = subTitle;
        mOnOff = onOff;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public Boolean getOnOff() {
        return mOnOff;
    }
}
