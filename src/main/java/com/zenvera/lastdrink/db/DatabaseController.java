package com.zenvera.lastdrink.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the offers that the user saved (pinned), kept in a local SQLite table.
 */
public class DatabaseController {

	private static final String TABLE = "saved_offers";
	private static final String COLUMN_ID = "offer_id";

	private static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			super(context, "lastdrink.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " TEXT PRIMARY KEY)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public static List<String> getSavedIds(Context context) {
		List<String> ids = new ArrayList<String>();
		Helper helper = new Helper(context);
		Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[] { COLUMN_ID }, null, null, null, null, null);
		while (cursor.moveToNext()) {
			ids.add(cursor.getString(0));
		}
		cursor.close();
		helper.close();
		return ids;
	}

	/**
	 * Saving an id that is already saved leaves it saved once.
	 */
	public static void saveId(Context context, String id) {
		Helper helper = new Helper(context);
		ContentValues values = new ContentValues();
		values.put(COLUMN_ID, id);
		helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
		helper.close();
	}

	public static void deleteSavedId(Context context, String id) {
		Helper helper = new Helper(context);
		helper.getWritableDatabase().delete(TABLE, COLUMN_ID + " = ?", new String[] { id });
		helper.close();
	}

	public static boolean containsId(Context context, String id) {
		Helper helper = new Helper(context);
		long count = DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE, COLUMN_ID + " = ?", new String[] { id });
		helper.close();
		return count > 0;
	}
}
