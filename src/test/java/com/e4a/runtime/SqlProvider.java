package com.e4a.runtime;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stands in for one of the phone's content providers: an in-memory SQLite database whose tables and views
 * are named after the paths of the uris ("content://sms/inbox" is the view inbox, "content://sms" the table
 * sms, "data/phones" the view data_phones).
 */
public abstract class SqlProvider extends ContentProvider {

	private final String[] schema;
	private SQLiteDatabase database;

	protected SqlProvider(String... schema) {
		this.schema = schema;
	}

	private static String table(Uri uri) {
		// The leading slash is dropped and the remaining slashes become underscores, so
		// "/data/phones" gives data_phones. With no path, the authority names the table.
		String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "").replace('/', '_');
		// Quoted so that any name is read as an identifier.
		return "\"" + (path.isEmpty() ? uri.getAuthority() : path) + "\"";
	}

	private void changed(Uri uri) {
		getContext().getContentResolver().notifyChange(uri, null);
	}

	@Override
	public boolean onCreate() {
		// A null path gives an in-memory database that lives only as long as this provider.
		database = SQLiteDatabase.create(null);
		for (String statement : schema) {
			database.execSQL(statement);
		}
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return database.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// "_id" lets an empty set of values still insert a row.
		long id = database.insert(table(uri), "_id", values);
		// Observers are notified after every write, even one that changed no rows.
		changed(uri);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = database.update(table(uri), values, selection, selectionArgs);
		changed(uri);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = database.delete(table(uri), selection, selectionArgs);
		changed(uri);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
