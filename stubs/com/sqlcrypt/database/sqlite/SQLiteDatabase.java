package com.sqlcrypt.database.sqlite;

import android.database.CursorWrapper;

import com.sqlcrypt.database.Cursor;

/**
 * Stand-in for the encrypted SQLite library's database, over Android's own SQLite. Plain SQLite does not
 * encrypt: the password is accepted and kept, but the file is neither encrypted nor checked against it.
 */
public class SQLiteDatabase {

	/** Makes the cursors of queries; the stand-in always uses its own. */
	public interface CursorFactory {
	}

	private static class WrappedCursor extends CursorWrapper implements Cursor {
		WrappedCursor(android.database.Cursor cursor) {
			super(cursor);
		}
	}

	private final android.database.sqlite.SQLiteDatabase database;
	private String password;

	SQLiteDatabase(android.database.sqlite.SQLiteDatabase database, String password) {
		this.database = database;
		this.password = password;
	}

	public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
		return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags), password);
	}

	public void resetPassword(String password) {
		this.password = password;
	}

	public boolean isOpen() {
		return database.isOpen();
	}

	public void close() {
		database.close();
	}

	public String getPath() {
		return database.getPath();
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return new WrappedCursor(database.rawQuery(sql, selectionArgs));
	}

	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
		return new WrappedCursor(database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy));
	}

	public void execSQL(String sql) {
		database.execSQL(sql);
	}
}
