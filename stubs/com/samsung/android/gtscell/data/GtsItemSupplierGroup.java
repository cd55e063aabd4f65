// Stand-in for the GTS SDK's GtsItemSupplierGroup (vendor SDK, no served package).
package com.samsung.android.gtscell.data;

import java.util.List;

public class GtsItemSupplierGroup {
    private final String mTitle;
    private final List<GtsItemSupplier> mSuppliers;

    public GtsItemSupplierGroup(String title, List<GtsItemSupplier> suppliers) {
        mTitle = title;
        mSuppliers = suppliers;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<GtsItemSupplier> getSuppliers() {
        return mSuppliers;
    }
}
