/*
 * Defines the database file and its schema, and lets SQLiteOpenHelper create them. On first open,
 * onCreate runs both create statements to build the "wine" and "food" tables, whose column names
 * match the keys in DatabaseAdapter. Every column except _id is text and not null.
 */
package com.bravaro.wine.barapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, whose body is empty, so the existing
	 * tables would stay as they are.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "yiwpw";

	/**
	 * _id is an autoincrement integer key, and it is the id that insertWine returns and
	 * Detail_Adapter passes on.
	 */
	private static final String DATABASE_CREATE_WINETABLE = "create table wine "
			+ "(_id integer primary key autoincrement, "
			+ "wineName text not null, vintageYear text not null, "
			+ "country text not null, taste text not null, "
			+ "color text not null, comments text not null, "
			+ "winecellar text not null, "
			+ "wineprice text not null, ingredients text not null, "
			+ "foodrel text not null, wineImage text not null);";

	private static final String DATABASE_CREATE_FOODTABLE = "create table food "
			+ "(_id integer primary key autoincrement, "
			+ "foodName text not null, foodDescription text not null, "
			+ "foodType text not null, "
			+ "foodCategory text not null, foodPrice text not null, "
			+ "foodWineRel text not null, foodImage text not null);";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Runs only when the database file is first created, so both tables must be made here.
		db.execSQL(DATABASE_CREATE_WINETABLE);
		db.execSQL(DATABASE_CREATE_FOODTABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
