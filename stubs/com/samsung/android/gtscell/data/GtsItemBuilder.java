// Stand-in for the GTS SDK's GtsItemBuilder (vendor SDK, no served package).
package com.samsung.android.gtscell.data;

public class GtsItemBuilder {
    private final String mKey;
    private String mText;

    public GtsItemBuilder(String key) {
        mKey = key;
    }

    public GtsItemBuilder setText(String text) {
        mText = text;
        return this;
    }

    public GtsItem build() {
        return new GtsItem(mKey, mText);
    }
}
