// Stand-in for the GTS SDK's ResettableUserConfigItem (vendor SDK, no served package): a changed
// setting that resetUserConfigItems can put back.
package com.samsung.android.gtscell.data.cell;

public class ResettableUserConfigItem extends UserConfigItem {
    public ResettableUserConfigItem(String title) {
        super(title);
    }
}
