/*
 * Stand-in for the launcher host app's (com.samsung.android.goodlock) analytics provider,
 * content://com.samsung.android.goodlock.analyticsprovider. It accepts the "SA.*" builder calls
 * of utils/AnalyticsInteractor and keeps each record (method and extras) in memory in this process.
 */
package com.samsung.android.goodlock;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnalyticsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.samsung.android.goodlock.analyticsprovider";
    private static final List<Pair<String, Bundle>> RECORDS = Collections.synchronizedList(new ArrayList<>());

    public static List<Pair<String, Bundle>> records() {
        return RECORDS;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (method == null || !method.startsWith("SA.")) {
            throw new IllegalArgumentException("unknown method " + method);
        }
        RECORDS.add(new Pair<>(method, extras == null ? new Bundle() : new Bundle(extras)));
        return new Bundle();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
