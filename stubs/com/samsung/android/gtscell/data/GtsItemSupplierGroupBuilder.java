// Stand-in for the GTS SDK's GtsItemSupplierGroupBuilder (vendor SDK, no served package).
package com.samsung.android.gtscell.data;

import java.util.ArrayList;
import java.util.List;

public class GtsItemSupplierGroupBuilder {
    private final String mTitle;
    private final List<GtsItemSupplier> mSuppliers = new ArrayList<>();

    public GtsItemSupplierGroupBuilder(String title) {
        mTitle = title;
    }

    public GtsItemSupplierGroupBuilder add(GtsItemSupplier supplier) {
        mSuppliers.add(supplier);
        return this;
    }

    public GtsItemSupplierGroup build() {
        return new GtsItemSupplierGroup(mTitle, new ArrayList<>(mSuppliers));
    }
}
