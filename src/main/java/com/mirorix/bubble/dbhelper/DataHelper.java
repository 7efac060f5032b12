/*
 * Keeps the game's SQLite file. onCreate makes the three tables, seeds the player row with a
 * random 32-character id, and seeds the account row. Each public method opens the database, runs
 * one statement or query, then closes the helper, so a caller may make a new DataHelper for every
 * call. Counter updates add to the stored values rather than replace them.
 */
package com.mirorix.bubble.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mirorix.bubble.model.CustomInfo;
import com.mirorix.recommend.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The game's database: one row of twelve player counters, one row of seven account values, and the
 * billing records not yet reported.
 */
public class DataHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "bubble.db";
	private final Context context;

	public DataHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The pid and all_level columns come first, then p1 to p12; every counter starts at 0.
		db.execSQL("CREATE TABLE player (pid TEXT, all_level INTEGER DEFAULT 0" + columns("p", 12) + ")");
		db.execSQL("CREATE TABLE account (id INTEGER" + columns("a", 7) + ")");
		db.execSQL("CREATE TABLE billing (id INTEGER PRIMARY KEY AUTOINCREMENT, record TEXT)");
		db.execSQL("INSERT INTO player (pid) VALUES (?)", new Object[] { UUID.randomUUID().toString().replace("-", "") });
		db.execSQL("INSERT INTO account (id) VALUES (1)");
	}

	/**
	 * The list starts with a comma so it can follow fixed columns; columns("a", 2) gives ", a1
	 * INTEGER DEFAULT 0, a2 INTEGER DEFAULT 0".
	 */
	private static String columns(String prefix, int count) {
		StringBuilder sql = new StringBuilder();
		for (int i = 1; i <= count; i++) {
			sql.append(", ").append(prefix).append(i).append(" INTEGER DEFAULT 0");
		}
		return sql.toString();
	}

	/**
	 * The constructor always asks for version 1, so this is not called for this database.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Adds each value to one of the row's counters, in order. */
	private void add(String table, String prefix, int[] values) {
		// There is no WHERE clause, so every row changes, and onCreate makes one. For {5, 0, 2} on
		// account the SQL is "UPDATE account SET a1 = a1 + ?, a2 = a2 + ?, a3 = a3 + ?". Pass at
		// least one value and no more than the table has counters.
		StringBuilder sql = new StringBuilder("UPDATE " + table + " SET ");
		Object[] args = new Object[values.length];
		for (int i = 0; i < values.length; i++) {
			sql.append(i == 0 ? "" : ", ").append(prefix).append(i + 1).append(" = ").append(prefix).append(i + 1).append(" + ?");
			args[i] = values[i];
		}
		getWritableDatabase().execSQL(sql.toString(), args);
		close();
	}

	public void updatePlayerInfo(int... values) {
		add("player", "p", values);
	}

	public void updateUserAccout(int... values) {
		add("account", "a", values);
	}

	/** The seven account values; the first is the coins. */
	public int[] getUserAccount() {
		int[] values = new int[7];
		try (Cursor cursor = getReadableDatabase().rawQuery("SELECT a1, a2, a3, a4, a5, a6, a7 FROM account", null)) {
			// Reads the single row made by onCreate; the columns come back in a1 to a7 order.
			cursor.moveToFirst();
			for (int i = 0; i < values.length; i++) {
				values[i] = cursor.getInt(i);
			}
		}
		close();
		return values;
	}

	public void activeAllLevel() {
		getWritableDatabase().execSQL("UPDATE player SET all_level = 1");
		close();
	}

	public CustomInfo getCustomInfo() {
		try (Cursor cursor = getReadableDatabase().rawQuery("SELECT pid FROM player", null)) {
			cursor.moveToFirst();
			return new CustomInfo(cursor.getString(0), Tools.getAssetsFolderData(context, "channelid"));
		} finally {
			close();
		}
	}

	public void addBillingRecord(String record) {
		getWritableDatabase().execSQL("INSERT INTO billing (record) VALUES (?)", new Object[] { record });
		close();
	}

	public List<String> getBillingRecords() {
		List<String> records = new ArrayList<String>();
		try (Cursor cursor = getReadableDatabase().rawQuery("SELECT record FROM billing ORDER BY id", null)) {
			while (cursor.moveToNext()) {
				records.add(cursor.getString(0));
			}
		}
		close();
		return records;
	}

	public void deleteBillingRecord(String record) {
		// Removes every row with this exact text, so two equal records both go.
		getWritableDatabase().execSQL("DELETE FROM billing WHERE record = ?", new Object[] { record });
		close();
	}
}
