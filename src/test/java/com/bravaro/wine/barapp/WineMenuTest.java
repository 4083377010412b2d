/*
 * Tests the wine menu and the drink lists it opens. Each child row of the expandable menu starts a
 * drink list headed by its title, and each type of drink lays out its rows in its own way. Add
 * stores a drink in the cellar once and opens it there.
 */
package com.bravaro.wine.barapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class WineMenuTest extends AppRun {

	@Test
	public void everyItemOfTheWineMenuOpensItsDrinkList() throws Exception {
		ZClass_Project1Activity wineMenu = (ZClass_Project1Activity) fromMainMenu(R.id.button_winemenu);
		ExpandableListAdapter groups = wineMenu.getExpandableListAdapter();
		// There are four groups. Each child is tapped in turn, and the list it starts is followed
		// before the next tap.
		assertEquals(4, groups.getGroupCount());
		for (int g = 0; g < groups.getGroupCount(); g++) {
			for (int c = 0; c < groups.getChildrenCount(g); c++) {
				// Builds the row with no recycled view, so each row gets its own click listener
				// that carries its title.
				View row = groups.getChildView(g, c, false, null, wineMenu.getExpandableListView());
				String item = ((TextView) row.findViewById(R.id.childname)).getText().toString();
				row.findViewById(R.id.childrow).performClick();
				Activity drinks = follow(wineMenu);
				assertEquals(item, text(drinks, R.id.textView1));
				// Every list must hold more than one row, and a failure names the item's title.
				assertTrue(item, ((ListView) drinks.findViewById(R.id.list)).getCount() > 1);
			}
		}
	}

	private static String drinks(String type) throws Exception {
		return rows((ListView) drinkList(type).findViewById(R.id.list));
	}

	@Test
	public void eachKindOfDrinkListShowsNameDetailsAndPrice() throws Exception {
		assertTrue(drinks("Bright Reds").startsWith("TextView: Marcel Lapierre Morgon $12\nTextView:  Red cherry and violets, light and juicy.\n"));
		// Whites rows are laid out differently from the others: an empty text view, then a line
		// with name, region and price, then an Add button.
		assertEquals("TextView: \nTextView: Trimbach Riesling-Alsace, France  $42\nButton: Add\n--\n"
				+ "TextView: \nTextView: Kistler Les Noisetiers-Sonoma Coast, California  $72\nButton: Add\n--\n", drinks("Whites"));
		assertTrue(drinks("Beer").startsWith("TextView: Deschutes Black Butte Porter\nTextView: Bend, Oregon. Chocolate and coffee. $6\n"));
		assertTrue(drinks("Cocktails").startsWith("TextView: French 75  $12\nTextView: Gin, lemon and sugar, topped with champagne\n"));
		assertTrue(drinks("Baby Got Blanc (Sauvignon Blanc)").startsWith("TextView: Cloudy Bay Sauvignon Blanc $6\nTextView: 2010 Marlborough, New Zealand\n"));
	}

	@Test
	public void addStoresTheDrinkOnceAndOpensItInTheCellar() throws Exception {
		// Starting the app first lets its start-up check finish before the drink list is opened.
		start();
		Activity list = add("Bright Reds", 0);
		// peek leaves the intent queued, so follow can still open it.
		Intent opened = shadowOf(list).peekNextStartedActivity();
		Activity item = follow(list);
		assertEquals("Marcel Lapierre Morgon", text(item, R.id.textWineCellarItemName));
		assertEquals("2010", text(item, R.id.textWineCellarItemVintage));
		assertEquals("Beaujolais, France", text(item, R.id.textWineCellarItemCountry));

		Activity again = add("Bright Reds", 0);
		// A second Add on the same drink starts the item with the same id, and the cellar holds
		// one row. The two defaults differ (0 and -1), so the ids cannot match when the extra is
		// missing.
		assertEquals(opened.getLongExtra("id", 0), shadowOf(again).getNextStartedActivity().getLongExtra("id", -1));
		DatabaseAdapter db = new DatabaseAdapter(list).open();
		assertEquals(1, db.fetchWineCellar().getCount());
		db.close();
	}
}
