package com.pelnerix.etool;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Android's MediaStore provider (authority "media"), which Robolectric lacks: each
 * inserted row gets a file in the cache folder that the app writes through openOutputStream.
 */
public final class MediaStoreStandIn extends ContentProvider {
    public final List<ContentValues> rows = new ArrayList<>();
    /** While full, no row is made: the insert gives null, as on a full storage. */
    public boolean full;

    public static MediaStoreStandIn install() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    /** The file behind a row, by its index in rows. */
    public File file(int index) {
        return new File(getContext().getCacheDir(), "media-" + index);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (full) {
            return null;
        }
        rows.add(new ContentValues(values));
        int index = rows.size() - 1;
        Uri row = ContentUris.withAppendedId(uri, index);
        // Robolectric's ContentResolver hands out this stream for the row's uri.
        Shadows.shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
            try {
                return new FileOutputStream(file(index));
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        rows.get((int) ContentUris.parseId(uri)).putAll(values);
        return 1;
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
