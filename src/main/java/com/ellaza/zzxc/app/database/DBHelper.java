/*
 * Opens the app's local SQLite database through Android's SQLiteOpenHelper and creates three
 * tables, for focus ads, categories and products, when the file is first created.
 */
package com.ellaza.zzxc.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "zsyz";
	/**
	 * Raising this number makes the helper call onUpgrade on existing databases, which as written
	 * leaves the tables unchanged.
	 */
	private static final int DATABASE_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// 焦点广告
	private final String FOCUS_AD_TABLE_CREATE = "create table if not exists focusAd"
			+ " (lnk text, img text, inid integer, type integer)";

	/**
	 * No table declares a primary key or unique column, so rows with equal ids can coexist.
	 */
	private final String Cate_TABLE_CREATE = "create table if not exists cate"
			+ " (id integer, imgs text, img text, ti text, tnum integer, tcount integer)";

	private final String Pro_TABLE_CREATE = "create table if not exists pro"
			+ "(type integer, id integer, ti text,"
			+ "num integer, dpri integer, img text,"
			+ "pri integer, con text, fpri integer)";

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(FOCUS_AD_TABLE_CREATE);
		db.execSQL(Cate_TABLE_CREATE);
		db.execSQL(Pro_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
