/*
 * Stand-in for SQLCipher for Android (net.sqlcipher), whose native libraries exist only for
 * Android ABIs and cannot load on the JVM that Robolectric runs on. Only the members that the
 * app calls are here. It hands every call on to android.database.sqlite, a plain SQLite
 * database: the password is not applied, so the database file is not encrypted.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import net.sqlcipher.Cursor;

public class SQLiteDatabase {
	private final android.database.sqlite.SQLiteDatabase database;

	private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
		this.database = database;
	}

	/** SQLCipher loads its native libraries here; plain SQLite needs none. */
	public static void loadLibs(Context context) {
	}

	/**
	 * The factory is Android's CursorFactory here, unlike SQLCipher, which declares its own nested
	 * CursorFactory.
	 */
	public static SQLiteDatabase openOrCreateDatabase(String path, String password, CursorFactory factory) {
		return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, factory));
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return new ResultCursor(database.rawQuery(sql, selectionArgs));
	}

	public void execSQL(String sql) {
		database.execSQL(sql);
	}

	public void execSQL(String sql, Object[] bindArgs) {
		database.execSQL(sql, bindArgs);
	}

	public void close() {
		database.close();
	}

	private static final class ResultCursor extends CursorWrapper implements Cursor {
		ResultCursor(android.database.Cursor cursor) {
			super(cursor);
		}
	}
}
