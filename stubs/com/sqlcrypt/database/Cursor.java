package com.sqlcrypt.database;

/**
 * Stand-in for the encrypted SQLite library's cursor: Android's own cursor.
 */
public interface Cursor extends android.database.Cursor {
}
