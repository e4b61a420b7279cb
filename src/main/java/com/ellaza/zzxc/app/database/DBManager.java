/*
 * Hands out one shared manager holding a writable database from DBHelper; getInstance builds a new
 * manager whenever the static connection is missing or closed.
 */
package com.ellaza.zzxc.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBManager {

	private DBHelper dbHelper;
	private static SQLiteDatabase db;
	private static DBManager instance;

	private DBManager(Context ctx) {
		if (this.dbHelper == null) {
			this.dbHelper = new DBHelper(ctx);
		}
		if (this.db == null || !db.isOpen()) {
			this.db = this.dbHelper.getWritableDatabase();
		}
	}

	public static DBManager getInstance(Context ctx) {
		if (instance == null || db == null || !db.isOpen()) {
			instance = new DBManager(ctx);
		}
		return instance;
	}


}
