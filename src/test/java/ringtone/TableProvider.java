/*
 * Keeps rows in a list in insert order and gives each an _id one past the number of rows already
 * held, so ids start at 1 and equal position plus one. query and update both use picked(), which
 * filters by a numeric last path segment and by one column-equals-argument selection. query then
 * copies the projected columns into a cursor, and update merges the new values into the matching
 * rows in place.
 */
package ringtone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's part under Robolectric: one in-memory table standing in for the media store or the
 * contacts provider. A URI that ends in an id, or a selection "column=?", picks rows.
 */
public class TableProvider extends ContentProvider {
    /**
     * Tests can reach this list directly, but a row put here without an _id can never match a URI
     * that ends in an id.
     */
    final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The values are copied, so the caller can change its ContentValues later without touching
        // the stored row.
        ContentValues row = new ContentValues(values);
        // The first insert gets _id 1 and a URI ending in /1, the next gets 2, and so on.
        row.put("_id", (long) rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The projection must not be null; a projected column that a row lacks comes out as null,
        // and the sort order argument is ignored, so rows keep insert order.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : picked(uri, selection, args)) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Returns the number of matched rows; each gets every key in values, replacing any old
        // value under that key.
        List<ContentValues> picked = picked(uri, selection, args);
        for (ContentValues row : picked) {
            row.putAll(values);
        }
        return picked.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private List<ContentValues> picked(Uri uri, String selection, String[] args) {
        String id = uri.getLastPathSegment().matches("\\d+") ? uri.getLastPathSegment() : null;
        // Everything before the first '=' is the column, so "title = ?" gives "title"; the
        // selection must contain '=' and args must hold the one value compared.
        String column = selection == null ? null : selection.substring(0, selection.indexOf('=')).trim();
        List<ContentValues> picked = new ArrayList<>();
        for (ContentValues row : rows) {
            // Both sides compare as strings, so a stored Long 3 matches the argument "3".
            if ((id == null || id.equals(row.getAsString("_id"))) && (column == null || args[0].equals(row.getAsString(column)))) {
                picked.add(row);
            }
        }
        return picked;
    }
}
