// Stand-in for the GTS SDK's ResultCallback (vendor SDK, no served package).
package com.samsung.android.gtscell;

import com.samsung.android.gtscell.data.result.GtsItemResult;

public interface ResultCallback {
    void onResult(GtsItemResult result);
}
