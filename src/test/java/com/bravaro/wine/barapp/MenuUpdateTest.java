package com.bravaro.wine.barapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;

public class MenuUpdateTest extends AppRun {

	private static String helloFile(Activity menu) throws Exception {
		return new String(Files.readAllBytes(menu.getFileStreamPath("hello_file.txt").toPath()));
	}

	/** The cheese, food and drink menus, each as its rows show it; cheese first, as a user may open it. */
	private static String menus(Activity menu) throws Exception {
		Intent salads = new Intent(menu, Foods.class).putExtra("cat", "Salads");
		return rows(((ListActivity) open(new Intent(menu, CheeseList.class))).getListView())
				+ rows(((ListActivity) open(salads)).getListView())
				+ rows((ListView) drinkList("Bright Reds").findViewById(R.id.list));
	}

	@Test
	public void aNewerMenuIsDownloadedAndStaysAfterLaterStarts() throws Exception {
		menuServerUp();
		Activity menu = start();
		assertEquals("new menu found!", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle());
		assertEquals("2", helloFile(menu));
		String downloaded = menus(menu);
		assertTrue(downloaded, downloaded.contains("Foillard Fleurie $12"));
		assertTrue(downloaded, downloaded.contains("Spring Pea Salad"));
		assertTrue(downloaded, downloaded.contains("Moses Sleeper"));

		menu = start();
		assertEquals("updates?", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle());
		assertEquals("1", helloFile(menu));
		assertEquals(downloaded, menus(menu));

		menuServerDown();
		menu = start();
		assertEquals("1", helloFile(menu));
		assertEquals(downloaded, menus(menu));
	}

	@Test
	public void withNoServerTheBundledMenusShow() throws Exception {
		Activity menu = start();
		assertEquals("1", helloFile(menu));
		String bundled = menus(menu);
		assertTrue(bundled, bundled.contains("Marcel Lapierre Morgon $12"));
		assertTrue(bundled, bundled.contains("Roasted Beet Salad"));
		assertFalse(bundled, bundled.contains("Foillard"));
		assertFalse(bundled, bundled.contains("Spring Pea Salad"));
		assertFalse(bundled, bundled.contains("Moses Sleeper"));
	}
}
