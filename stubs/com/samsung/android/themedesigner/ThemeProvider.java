/*
 * Stand-in for the theme app's (com.samsung.android.themedesigner) theme provider,
 * content://com.samsung.android.themedesigner.ThemeProvider/<category>. It keeps the user's themes
 * in memory: insert adds one (title, unique_id, applied, preview, preview_dark) to the category
 * of the uri, query lists a category, and call "apply" / "unapply" / "delete" (arg: unique id)
 * changes them; an unknown id throws IllegalArgumentException.
 */
package com.samsung.android.themedesigner;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ThemeProvider extends ContentProvider {
    public static final String AUTHORITY = "com.samsung.android.themedesigner.ThemeProvider";
    private static final String[] COLUMNS = {"title", "unique_id", "applied", "preview", "preview_dark"};

    private final List<ContentValues> mThemes = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (ContentValues theme : mThemes) {
            if (!theme.getAsString("category").equals(uri.getLastPathSegment())) continue;
            Object[] row = new Object[COLUMNS.length];
            for (int i = 0; i < COLUMNS.length; i++) row[i] = theme.get(COLUMNS[i]);
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues theme = new ContentValues(values);
        theme.put("category", uri.getLastPathSegment());
        if (!theme.containsKey("applied")) theme.put("applied", 0);
        mThemes.add(theme);
        return Uri.withAppendedPath(uri, theme.getAsString("unique_id"));
    }

    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        ContentValues theme = find(arg);
        switch (method) {
            case "apply":
                for (ContentValues other : mThemes) {
                    if (other.getAsString("category").equals(theme.getAsString("category"))) {
                        other.put("applied", 0);
                    }
                }
                theme.put("applied", 1);
                break;
            case "unapply":
                theme.put("applied", 0);
                break;
            case "delete":
                mThemes.remove(theme);
                break;
            default:
                throw new IllegalArgumentException("unknown method " + method);
        }
        return new Bundle();
    }

    private ContentValues find(String uid) {
        for (ContentValues theme : mThemes) {
            if (theme.getAsString("unique_id").equals(uid)) return theme;
        }
        throw new IllegalArgumentException("unknown theme " + uid);
    }

    @Override
    public String getType(Uri uri) {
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
