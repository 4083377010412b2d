/*
 * Tests the food and cheese screens reached from the main menu by comparing their rows' text
 * dumps. It also tests the food table of DatabaseAdapter by inserting, updating and fetching one
 * row.
 */
package com.bravaro.wine.barapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ListActivity;
import android.database.Cursor;
import android.widget.ListView;

import org.junit.Test;

public class FoodMenuTest extends AppRun {

	@Test
	public void aTappedFoodCategoryShowsItsItemsAndNote() throws Exception {
		ListActivity categories = (ListActivity) fromMainMenu(R.id.button_food);
		ListView list = categories.getListView();
		// There are four food categories. Row 2 is Flatbreads, and its other text views are empty.
		assertEquals(4, list.getCount());
		assertEquals("TextView: \nTextView: \nTextView: Flatbreads\nTextView: \n", screen(list.getAdapter().getView(2, null, list)));

		// The click is wired to layclick inside the row, so the test taps that view and not the
		// list item. The tap starts the items screen, which follow then opens.
		list.getAdapter().getView(2, null, list).findViewById(R.id.layclick).performClick();
		// The first row carries only the category's note. Each later row is one item with its
		// name, price and description.
		assertEquals("TextView: \nTextView: \nTextView: Every flatbread can be made on gluten free crust.\n--\n"
				+ "TextView: Margherita\nTextView: $11\nTextView: \nTextView: Tomato, mozzarella and basil.\nTextView: \n--\n"
				+ "TextView: Fig and Prosciutto\nTextView: $13\nTextView: \nTextView: Figs, prosciutto, gorgonzola and honey.\nTextView: \n--\n",
				rows(((ListActivity) follow(categories)).getListView()));
	}

	@Test
	public void theCheeseListShowsTypeNamePairingAndDescription() throws Exception {
		ListView cheeses = ((ListActivity) fromMainMenu(R.id.button_cheese)).getListView();
		assertEquals(5, cheeses.getCount());
		assertEquals("TextView: Roquefort\nTextView: BLUE\nTextView: \n"
				+ "TextView: Sheep's milk blue from the caves of\n Roquefort-sur-Soulzon, France.\nTextView: Pairs with Sauternes\n",
				screen(cheeses.getAdapter().getView(0, null, cheeses)));
	}

	@Test
	public void theFoodTableStoresUpdatesAndFetchesFood() throws Exception {
		// The table is empty right after start, so the single insert below is the only row.
		DatabaseAdapter db = new DatabaseAdapter(start()).open();
		assertTrue(db.isEmpty());
		long id = db.insertFood("Margherita", "Tomato and basil", "flatbread", "none", "11", "vegetarian", "Chianti");
		assertFalse(db.isEmpty());
		assertTrue(db.updateFood(id, "Margherita", "Tomato, mozzarella and basil", "flatbread", "none", "12", "vegetarian", "Chianti"));
		// id + 1 is the id after the only row inserted, so no row matches and the update reports
		// false.
		assertFalse(db.updateFood(id + 1, "Nothing", "", "", "", "", "", ""));
		// Only the price column is asked for, so getString(0) reads it. It holds the updated 12,
		// not the 11 that was inserted.
		Cursor c = db.fetchFood(new String[] {DatabaseAdapter.KEY_FOODPRICE}, "foodName=?", new String[] {"Margherita"}, null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("12", c.getString(0));
		c.close();
		db.close();
	}
}
