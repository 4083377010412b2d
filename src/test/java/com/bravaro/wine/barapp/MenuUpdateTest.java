/*
 * Tests the start-up menu check against a local menu server that the app reaches through the HTTP
 * proxy settings. hello_file.txt records the outcome: 2 when new menus were downloaded and 1
 * otherwise. Each test compares what the cheese, salads and Bright Reds lists show after one or
 * more starts. The server is up, down, serving a folder with some files missing, or serving a
 * version that is no number.
 */
package com.bravaro.wine.barapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class MenuUpdateTest extends AppRun {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static String helloFile(Activity menu) throws Exception {
		// Reads the file that the menu check writes into the app's private files.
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
		menuServerUp(Paths.get("stubs/menu"));
		Activity menu = start();
		assertEquals("new menu found!", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle());
		assertEquals("2", helloFile(menu));
		String downloaded = menus(menu);
		assertTrue(downloaded, downloaded.contains("Foillard Fleurie $12"));
		assertTrue(downloaded, downloaded.contains("Spring Pea Salad"));
		assertTrue(downloaded, downloaded.contains("Moses Sleeper"));

		// A second start against the same server finds nothing newer. The dialog is "updates?",
		// the file says 1, and the lists still match the downloaded menus.
		menu = start();
		assertEquals("updates?", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle());
		assertEquals("1", helloFile(menu));
		assertEquals(downloaded, menus(menu));

		// With the server gone, the downloaded menus still show, so they stay on the device and
		// are not fetched again.
		menuServerDown();
		menu = start();
		assertEquals("1", helloFile(menu));
		assertEquals(downloaded, menus(menu));
	}

	@Test
	public void aMenuThatFailsToDownloadIsFetchedAgainAtTheNextStart() throws Exception {
		// This first server offers version 2 but only three menu files, so the other menus answer
		// 404. The next start against the full folder still finds a new menu and shows Moses
		// Sleeper.
		menuServerUp(serving("2", "bottle.txt", "glass.txt", "beer.txt"));
		start();
		menuServerDown();

		menuServerUp(Paths.get("stubs/menu"));
		Activity menu = start();
		assertEquals("new menu found!", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle());
		assertTrue(menus(menu).contains("Moses Sleeper"));
	}

	@Test
	public void aVersionThatIsNoNumberKeepsTheBundledMenus() throws Exception {
		// A version that is no number leaves hello_file at 1, and the bundled Bright Reds entry
		// stays in place.
		menuServerUp(serving("soon"));
		Activity menu = start();
		assertEquals("1", helloFile(menu));
		assertTrue(menus(menu).contains("Marcel Lapierre Morgon $12"));
	}

	@Test
	public void leavingTheStartBeforeTheMenuCheckEndsShowsNoDialog() throws Exception {
		menuServerUp(Paths.get("stubs/menu"));
		List<Runnable> check = new ArrayList<>();
		// Queues the check's background work instead of running it, so the activity can be
		// finished and destroyed first.
		ShadowPausedAsyncTask.overrideExecutor(check::add);
		ActivityController<RedWineBarActivity> start = Robolectric.buildActivity(RedWineBarActivity.class, launcher()).setup();
		start.get().finish();
		start.pause().stop().destroy();
		// The queued work runs now, and idle hands its result to the main thread. The file still
		// reads 2, while the latest dialog stays the "updates?" one shown at start.
		check.forEach(Runnable::run);
		shadowOf(getMainLooper()).idle();
		assertEquals("2", helloFile(start.get()));
		assertEquals("no dialog after leaving", "updates?", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle());
	}

	/** A folder for the menu server: update.txt holding {@code version}, and these of the stand-in's menus. */
	private Path serving(String version, String... menus) throws Exception {
		// The served folder holds TMP/android/update.txt. Returning the parent makes the path
		// /android/update.txt resolve to that file.
		Path android = tmp.newFolder("android").toPath();
		Files.write(android.resolve("update.txt"), version.getBytes());
		for (String m : menus) Files.copy(Paths.get("stubs/menu/android", m), android.resolve(m));
		return android.getParent();
	}

	@Test
	public void withNoServerTheBundledMenusShow() throws Exception {
		// No server was started, so start points the proxy at a closed port and every request
		// fails.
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
