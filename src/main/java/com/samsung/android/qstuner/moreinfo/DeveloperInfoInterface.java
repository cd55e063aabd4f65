/*
 * Ordinal plus image, name and description resource ids for one developer entry.
 */
package com.samsung.android.qstuner.moreinfo;

public interface DeveloperInfoInterface {
    int ordinal();
    int imageId();
    int nameId();
    int descriptionId();
}
