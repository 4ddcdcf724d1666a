/*
 * Creates a single-table SQLite database and seeds it from ConsData. SQLiteOpenHelper calls
 * onCreate only when the database file does not yet exist, so the seed rows are written once per
 * install, and the seed data later edited by the app is kept.
 */
package com.Zallenex;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database that holds the table webSite and fills it once from ConsData.
 */
public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context, String name) {
		super(context, name, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE webSite (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "sitename TEXT, siteaddr TEXT, siteintr TEXT)");
		// The loop length comes from webSite alone, so url and introduction must be at least as
		// long. Each row i takes its three text columns from index i of the three arrays.
		for (int i = 0; i < ConsData.webSite.length; i++) {
			ContentValues cv = new ContentValues();
			cv.put("sitename", ConsData.webSite[i]);
			cv.put("siteaddr", ConsData.url[i]);
			cv.put("siteintr", ConsData.introduction[i]);
			db.insert("webSite", null, cv);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}
}
