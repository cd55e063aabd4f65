// Stand-in for the GTS SDK's GtsConfiguration (vendor SDK, no served package): the request
// settings the GTS app passes along with an item; the project reads none of them.
package com.samsung.android.gtscell.data;

public class GtsConfiguration {
}
