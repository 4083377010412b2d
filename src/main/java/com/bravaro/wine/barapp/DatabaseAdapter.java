/*
 * Wraps the SQLite database built by DatabaseHelper, with methods for the "wine" and "food"
 * tables. Callers must call open first, because it creates the helper and the writable database
 * that every query uses, and call close afterwards. Row values come from two private builders, one
 * per table, so insert and update write the same columns for a table. insertWine looks the name up
 * first and returns the existing row id instead of adding a second row with that name.
 */
package com.bravaro.wine.barapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseAdapter {

	// Database fields
	public static final String KEY_ID = "_id";
	/**
	 * Same column name as KEY_ID, since both tables name their primary key "_id".
	 */
	public static final String KEY_ID2 = "_id";
	public static final String KEY_WINENAME = "wineName";
	public static final String KEY_VINTAGEYEAR = "vintageYear";
	public static final String KEY_COUNTRY = "country";
	public static final String KEY_TASTE = "taste";
	public static final String KEY_COLOR = "color";
	public static final String KEY_COMMENTS = "comments";
	public static final String KEY_WINEIMAGE = "wineImage";
	/**
	 * Stored as text; fetchWineCellar selects rows where it equals 1, and Detail_Adapter writes
	 * "1".
	 */
	public static final String KEY_WINECELLAR = "winecellar";
	public static final String KEY_FOODNAME = "foodName";
	public static final String KEY_FOODDESCRIPTION = "foodDescription";
	public static final String KEY_FOODTYPE = "foodType";
	public static final String KEY_FOODIMAGE = "foodImage";
	public static final String KEY_FOODPRICE = "foodPrice";
	// gluten free, vegetarian, vegan, etc
	public static final String KEY_FOODCATEGORY = "foodCategory";
	public static final String KEY_WINEPRICE = "wineprice";
	public static final String KEY_WINEINGREDIENTS = "ingredients";
	public static final String KEY_FOODREL = "foodrel";
	public static final String KEY_FOODWINE = "foodWineRel";

	private DatabaseHelper dbhelper;
	private Context context;
	/**
	 * Null until open is called, and every query method goes through it.
	 */
	private SQLiteDatabase database;

	private static final String DATABASE_TABLE = "wine";
	private static final String DATABASE_TABLE2 = "food";

	public DatabaseAdapter(Context context) {
		this.context = context;
	}

	public DatabaseAdapter open() throws SQLException {
		dbhelper = new DatabaseHelper(context);
		database = dbhelper.getWritableDatabase();
		return this;
	}
	
	// close db
	public void close() {
		// Closes the database opened through the helper; this needs open to have run first, since
		// dbhelper is set only there.
		dbhelper.close();
	}
	
	// insert food into db
	public long insertFood(String foodname,String fooddescription, String foodtype, 
						   String foodimage, String foodprice, 
						   String foodcategory, String foodwine){
		
		ContentValues initialValues = createFoodContentValues( 
				foodname, fooddescription ,foodtype ,
				foodimage ,foodprice ,foodcategory, foodwine);

		// Returns the new row id, or -1 when SQLite rejects the insert.
		return database.insert(DATABASE_TABLE2, null, initialValues);
		
	}
	
	// check if the database is empty
	public boolean isEmpty(){
		// Runs an unfiltered query just to count food rows; an empty table gives a count of 0 and
		// so returns true.
		Cursor cursor = database.query(DATABASE_TABLE2, null,
				null, null, null, null, null);
		if(cursor.getCount() <= 0){
			cursor.close();
			return true;
		}
		cursor.close();
		return false;
	}
	
	// update a food row and change values
	public boolean updateFood(long rowId, String foodname,
			String fooddescription, String foodtype, 
			   String foodimage, String foodprice, 
			   String foodcategory, String foodwine){
		
		ContentValues updateValues = createFoodContentValues(
				foodname, fooddescription ,foodtype ,
				foodimage ,foodprice ,foodcategory, foodwine);
		
		// rowId is joined into the where clause, for example "_id=5"; the result is true only if
		// at least one row changed.
		return database.update(DATABASE_TABLE2, updateValues, 
		KEY_ID + "=" + rowId, null) > 0;
	}
	
	// fetch a food row from db
	public Cursor fetchFood(String[] list, String where,
			String[] params, String orderBy){
		
		// Passes straight to the query: a null list selects every column, params bind to "?" marks
		// in where, and a null orderBy keeps the database order.
		return database.query(DATABASE_TABLE2, list, where, 
				params, null, null, orderBy);
	}
	
	//create ContentValues
	private ContentValues createFoodContentValues(String foodname,String fooddescription, String foodtype, 
			   String foodimage, String foodprice, 
			   String foodcategory, String foodwine) {
			ContentValues values = new ContentValues();
			values.put(KEY_FOODNAME, foodname);
			values.put(KEY_FOODDESCRIPTION, fooddescription);
			values.put(KEY_FOODTYPE, foodtype);
			values.put(KEY_FOODIMAGE, foodimage);
			values.put(KEY_FOODPRICE, foodprice);
			values.put(KEY_FOODCATEGORY, foodcategory);
			values.put(KEY_FOODWINE, foodwine);
			
			return values;
	}

	// insert wine into db
	// if wine is already present it will not insert the wine
	public long insertWine(String winename, String vintageyear,
			String country, String taste, 
			String color, String comments, String winecellar, 
			String wineimage, String wineprice, String ingredients, String foodrel) {

		// Looks the name up with a bound parameter. If any row matches, the first row's _id is
		// returned and nothing is written, so adding the same name twice yields the same id.
		Cursor cursor = fetchWine("wineName=?", new String[]{winename});
		
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			long id = cursor.getLong(cursor.getColumnIndex(KEY_ID));
			cursor.close();
			return id;
		}
		else{
			cursor.close();
			ContentValues initialValues = createContentValues(winename,
					vintageyear, country, taste, color, comments, winecellar,
					wineimage, wineprice, ingredients, foodrel);
	
			// Returns the id of the new row, or -1 on failure.
			return database.insert(DATABASE_TABLE, null, initialValues);
		}
	}
	
	// update a wine row in db
	public boolean updateWine(long rowId, String winename,
			String vintageyear, String country, String taste, String color,
			String comments, String winecellar, String wineimage, 
			String wineprice, String ingredients, String foodrel) {
		ContentValues updateValues = createContentValues(winename, vintageyear,
				country, taste, color, comments, winecellar, 
				wineimage, wineprice, ingredients, foodrel);

		// Uses the same pattern as updateFood and returns true when at least one wine row changed.
		return database.update(DATABASE_TABLE, updateValues, KEY_ID + "="
				+ rowId, null) > 0;
	}
	
	public void deletewine (String name){
		// Removes every wine row whose name matches exactly, not just the first one.
		database.delete(DATABASE_TABLE, "wineName=?", new String[]{name});
	}

	// returns a list of all fields in all wine on db
	public Cursor fetchAllWine() {
		// Selects all twelve listed columns with no filter or ordering.
		return database.query(DATABASE_TABLE, new String[] { KEY_ID,
				KEY_WINENAME, KEY_VINTAGEYEAR, KEY_COUNTRY, KEY_TASTE,
				KEY_COLOR, KEY_COMMENTS, KEY_WINECELLAR, KEY_WINEIMAGE, KEY_WINEPRICE,
				KEY_WINEINGREDIENTS, KEY_FOODREL  }, null, null, null, null, null);
	}
	// returns a list of all wine in cellar (winecellar=1)
	public Cursor fetchWineCellar() {
		// Returns only id, name, year and country, so callers can't read other columns from this
		// cursor.
		return database.query(DATABASE_TABLE, new String[] { 
				KEY_ID, KEY_WINENAME, KEY_VINTAGEYEAR, KEY_COUNTRY}, 
				"winecellar=1", null, null , null, null);
	}
	// returns list of rows with information from wine
	public Cursor fetchWine(String where, String[] params) {
		

		// A null where returns every wine row; insertWine relies on this method for its duplicate
		// check.
		return database.query(DATABASE_TABLE, new String[] { KEY_ID,
				KEY_WINENAME, KEY_VINTAGEYEAR, KEY_COUNTRY, KEY_TASTE,
				KEY_COLOR, KEY_COMMENTS,KEY_WINECELLAR, KEY_WINEIMAGE, KEY_WINEPRICE,
				KEY_WINEINGREDIENTS, KEY_FOODREL }, where, 
				params, null, null, null);

	}

	/**
	 * The keys mirror the wine table columns in DatabaseHelper, which marks each one not null, so
	 * a null value here makes the insert or update fail.
	 */
	private ContentValues createContentValues(String winename,
			String vintageyear, String country, String taste, String color,
			String comments, String winecellar, String wineimage, 
			String wineprice, String ingredients, String foodrel) {
		ContentValues values = new ContentValues();
		values.put(KEY_WINENAME, winename);
		values.put(KEY_VINTAGEYEAR, vintageyear);
		values.put(KEY_COUNTRY, country);
		values.put(KEY_TASTE, taste);
		values.put(KEY_COLOR, color);
		values.put(KEY_COMMENTS, comments);
		values.put(KEY_WINECELLAR, winecellar);
		values.put(KEY_WINEIMAGE, wineimage);		
		values.put(KEY_WINEPRICE, wineprice);
		values.put(KEY_WINEINGREDIENTS, ingredients);
		values.put(KEY_FOODREL, foodrel);		
		return values;
	}

}
