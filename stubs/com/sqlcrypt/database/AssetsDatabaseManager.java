package com.sqlcrypt.database;

import android.content.Context;

import com.sqlcrypt.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the encrypted SQLite library's asset manager: a database named without a path is copied
 * from the app's assets into its databases folder on first use, then opened and kept open.
 */
public class AssetsDatabaseManager {

	private static AssetsDatabaseManager manager;
	private final Context context;
	private final Map<String, SQLiteDatabase> databases = new HashMap<String, SQLiteDatabase>();

	private AssetsDatabaseManager(Context context) {
		this.context = context;
	}

	public static void initManager(Context context) {
		if (manager == null) {
			manager = new AssetsDatabaseManager(context);
		}
	}

	public static AssetsDatabaseManager getManager() {
		return manager;
	}

	/** Throws IOException when the assets have no database of that name. */
	public SQLiteDatabase getDatabase(String name, String password) throws IOException {
		SQLiteDatabase database = databases.get(name);
		if (database != null && database.isOpen()) {
			return database;
		}
		File file = context.getDatabasePath(name);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				for (int count; (count = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, count);
				}
			}
		}
		database = SQLiteDatabase.openDatabase(file.getPath(), password, null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
		databases.put(name, database);
		return database;
	}

	public void closeAllDatabase() {
		for (SQLiteDatabase database : databases.values()) {
			database.close();
		}
		databases.clear();
	}
}
