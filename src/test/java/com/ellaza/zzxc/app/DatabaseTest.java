/*
 * Expects DBManager's private static db to be open already when the test starts and reads it
 * through reflection. It then checks the database's file name and tables, and how getInstance
 * behaves before and after the database is closed.
 */
package com.ellaza.zzxc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ellaza.zzxc.app.database.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	@Test
	public void startOpensZsyzWithItsTablesAndAClosedOneIsOpenedAgain() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		Field f = DBManager.class.getDeclaredField("db");
		f.setAccessible(true);
		SQLiteDatabase db = (SQLiteDatabase) f.get(null);
		// The file must be named zsyz and hold the focusAd, cate and pro tables.
		assertTrue(db.getPath(), db.isOpen() && db.getPath().endsWith("/zsyz"));
		Cursor c = db.rawQuery("select name from sqlite_master where type='table' and name in ('focusAd','cate','pro')", null);
		assertEquals(3, c.getCount());
		c.close();

		DBManager first = DBManager.getInstance(ctx);
		assertSame(first, DBManager.getInstance(ctx));
		// After the database is closed, getInstance is expected to build a new manager and reopen
		// the static db; while the database is open it must keep returning the same one.
		db.close();
		assertNotSame(first, DBManager.getInstance(ctx));
		assertTrue(((SQLiteDatabase) f.get(null)).isOpen());
	}
}
