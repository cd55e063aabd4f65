// Stand-in for the GTS SDK's GtsItem (vendor SDK, no served package): an item key and its value.
package com.samsung.android.gtscell.data;

public class GtsItem {
    private final String mKey;
    private final String mValue;

    public GtsItem(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }
}
