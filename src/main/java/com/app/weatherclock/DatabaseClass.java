/*
 * Looks up a city's name by id in an in-memory SQLite database filled from cities.csv.
 */
package com.app.weatherclock;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** The city database: a cities table (id, Persian name) filled from the cities.csv asset. */
public class DatabaseClass {

	public String getCityName(Context context, String id) {
		// Each call builds a fresh in-memory database and loads every row, so the CREATE never
		// clashes and nothing outlives the call.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		try {
			db.execSQL("CREATE TABLE cities (id TEXT PRIMARY KEY, name TEXT)");
			BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("cities.csv"), "UTF-8"));
			for (String line = in.readLine(); line != null; line = in.readLine())
				db.execSQL("INSERT INTO cities VALUES (?, ?)", line.split(","));
			in.close();
			Cursor c = db.rawQuery("SELECT name FROM cities WHERE id = ?", new String[] { id });
			// An unknown id gives an empty string, never null.
			String name = c.moveToFirst() ? c.getString(0) : "";
			c.close();
			return name;
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			db.close();
		}
	}
}
