// Stand-in for the GTS SDK's GtsItemSupplier (vendor SDK, no served package): an item key with
// the two builders run each time the GTS app asks for the item's look and value.
package com.samsung.android.gtscell.data;

import java.util.function.Function;

public class GtsItemSupplier {
    private final String mKey;
    private final Function<GtsExpressionBuilder, GtsExpressionRaw> mExpression;
    private final Function<GtsItemBuilder, GtsItem> mItem;

    public GtsItemSupplier(String key, Function<GtsExpressionBuilder, GtsExpressionRaw> expression,
            Function<GtsItemBuilder, GtsItem> item) {
        mKey = key;
        mExpression = expression;
        mItem = item;
    }

    public String getKey() {
        return mKey;
    }

    public GtsExpressionRaw getExpression() {
        return mExpression.apply(new GtsExpressionBuilder());
    }

    public GtsItem getItem() {
        return mItem.apply(new GtsItemBuilder(mKey));
    }
}
