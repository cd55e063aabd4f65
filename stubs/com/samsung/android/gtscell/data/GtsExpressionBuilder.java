// Stand-in for the GTS SDK's GtsExpressionBuilder (vendor SDK, no served package).
package com.samsung.android.gtscell.data;

public class GtsExpressionBuilder {
    private String mTitle;
    private String mSubTitle;
    private Boolean mOnOff;

    public GtsExpressionBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    public GtsExpressionBuilder setSubTitle(String subTitle) {
        mSubTitle = subTitle;
        return this;
    }

    public GtsExpressionBuilder setOnOffExpression(boolean on) {
        mOnOff = on;
        return this;
    }

    public GtsExpressionRaw build() {
        return new GtsExpressionRaw(mTitle, mSubTitle, mOnOff);
    }
}
