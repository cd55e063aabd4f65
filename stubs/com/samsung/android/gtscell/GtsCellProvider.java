// Stand-in for the GTS SDK's GtsCellProvider (vendor SDK, no served package): a ContentProvider
// base that takes the GTS app's requests through call() and hands them to the abstract methods.
package com.samsung.android.gtscell;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.gtscell.data.GtsConfiguration;
import com.samsung.android.gtscell.data.GtsExpressionRaw;
import com.samsung.android.gtscell.data.GtsItem;
import com.samsung.android.gtscell.data.GtsItemSupplier;
import com.samsung.android.gtscell.data.GtsItemSupplierGroup;
import com.samsung.android.gtscell.data.cell.UserConfigItem;
import com.samsung.android.gtscell.data.result.GtsItemResult;

import java.util.ArrayList;
import java.util.List;

public abstract class GtsCellProvider extends ContentProvider {
    private static final String METHOD_IS_ACTIVE = "isActive";
    private static final String METHOD_GET_ITEM_GROUPS = "getGtsItemGroups";
    private static final String METHOD_GET_PRIVATE_CATEGORY = "getPrivateCategory";
    private static final String METHOD_GET_USER_CONFIG_ITEMS = "getUserConfigItems";
    private static final String METHOD_RESET_USER_CONFIG_ITEMS = "resetUserConfigItems";
    private static final String METHOD_SET_ITEM = "setGtsItem";

    private static final String KEY_ACTIVE = "active";
    private static final String KEY_GROUPS = "groups";
    private static final String KEY_ITEMS = "items";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUB_TITLE = "subTitle";
    private static final String KEY_ON_OFF = "onOff";
    private static final String KEY_KEY = "key";
    private static final String KEY_VALUE = "value";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_TITLES = "titles";
    private static final String KEY_RESULT = "result";
    private static final String KEY_REASON = "reason";
    private static final String KEY_MESSAGE = "message";

    public abstract boolean isActive();

    public abstract List<GtsItemSupplierGroup> getGtsItemGroups(String category);

    public abstract String getPrivateCategory(String category);

    public abstract List<UserConfigItem> getUserConfigItems();

    public abstract void resetUserConfigItems(ResultCallback resultCallback);

    public abstract void setGtsItem(String category, GtsItem item, GtsConfiguration configuration,
            ResultCallback resultCallback);

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * method names the request; arg is the category; extras carry the item key and value for
     * setGtsItem. Callback results that arrive before the method returns go into the reply.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle reply = new Bundle();
        switch (method) {
            case METHOD_IS_ACTIVE:
                reply.putBoolean(KEY_ACTIVE, isActive());
                break;
            case METHOD_GET_ITEM_GROUPS:
                ArrayList<Bundle> groups = new ArrayList<>();
                for (GtsItemSupplierGroup group : getGtsItemGroups(arg)) {
                    groups.add(groupToBundle(group));
                }
                reply.putParcelableArrayList(KEY_GROUPS, groups);
                break;
            case METHOD_GET_PRIVATE_CATEGORY:
                reply.putString(KEY_CATEGORY, getPrivateCategory(arg));
                break;
            case METHOD_GET_USER_CONFIG_ITEMS:
                ArrayList<String> titles = new ArrayList<>();
                for (UserConfigItem item : getUserConfigItems()) {
                    titles.add(item.getTitle());
                }
                reply.putStringArrayList(KEY_TITLES, titles);
                break;
            case METHOD_RESET_USER_CONFIG_ITEMS:
                resetUserConfigItems(result -> putResult(reply, result));
                break;
            case METHOD_SET_ITEM:
                GtsItem item = new GtsItem(extras.getString(KEY_KEY), extras.getString(KEY_VALUE));
                setGtsItem(arg, item, new GtsConfiguration(), result -> putResult(reply, result));
                break;
            default:
                return null;
        }
        return reply;
    }

    private static Bundle groupToBundle(GtsItemSupplierGroup group) {
        Bundle groupBundle = new Bundle();
        groupBundle.putString(KEY_TITLE, group.getTitle());
        ArrayList<Bundle> items = new ArrayList<>();
        for (GtsItemSupplier supplier : group.getSuppliers()) {
            GtsExpressionRaw expression = supplier.getExpression();
            Bundle itemBundle = new Bundle();
            itemBundle.putString(KEY_KEY, supplier.getKey());
            itemBundle.putString(KEY_TITLE, expression.getTitle());
            itemBundle.putString(KEY_SUB_TITLE, expression.getSubTitle());
            if (expression.getOnOff() != null) {
                itemBundle.putBoolean(KEY_ON_OFF, expression.getOnOff());
            }
            itemBundle.putString(KEY_VALUE, supplier.getItem().getValue());
            items.add(itemBundle);
        }
        groupBundle.putParcelableArrayList(KEY_ITEMS, items);
        return groupBundle;
    }

    private static void putResult(Bundle reply, GtsItemResult result) {
        if (result instanceof GtsItemResult.Pass) {
            reply.putString(KEY_RESULT, "Pass");
            reply.putString(KEY_KEY, ((GtsItemResult.Pass) result).key);
        } else if (result instanceof GtsItemResult.Error) {
            GtsItemResult.Error error = (GtsItemResult.Error) result;
            reply.putString(KEY_RESULT, "Error");
            reply.putString(KEY_KEY, error.key);
            reply.putString(KEY_REASON, error.reason.name());
            reply.putString(KEY_MESSAGE, error.message);
        } else if (result instanceof GtsItemResult.ResetPass) {
            reply.putString(KEY_RESULT, "ResetPass");
        } else if (result instanceof GtsItemResult.ResetError) {
            reply.putString(KEY_RESULT, "ResetError");
            reply.putString(KEY_REASON, ((GtsItemResult.ResetError) result).reason.name());
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
