/*
 * Tests the wine cellar. Drinks added from their lists through Add appear in the cellar list, and
 * an item keeps a saved comment and asks before it is removed. A photo taken from an item is
 * stored under its row id, and the share button posts a message built from the item. Cellar items
 * are opened from the intent that Add starts, so each test goes through a drink list first.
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
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class WineCellarTest extends AppRun {

	/** Adds the drink from its list, and opens the cellar item that Add starts. */
	private static ActivityController<WineCellarItemDisplay> addAndOpen(String type, int row) throws Exception {
		// add returns the list activity. Its next started intent carries the item's row id, and
		// the item display is built from that intent.
		Intent item = shadowOf(add(type, row)).getNextStartedActivity();
		return Robolectric.buildActivity(WineCellarItemDisplay.class, item).setup();
	}

	@Test
	public void theCellarListsTheWinesAddedAndOpensTheOneTapped() throws Exception {
		// Adds row 0 of Bright Reds and row 1 of Beer. The cellar lists them in that order, with
		// None for the beer's vintage and country.
		add("Bright Reds", 0);
		add("Beer", 1);
		ListActivity cellar = (ListActivity) fromMainMenu(R.id.button_mywinecellar);
		assertEquals("TextView: Marcel Lapierre Morgon\nTextView: 2010\nTextView: Beaujolais, France\n--\n"
				+ "TextView: Pilsner Urquell\nTextView: None\nTextView: None\n--\n", rows(cellar.getListView()));

		// Tapping row 1 shows a toast with its name and starts the item display for Pilsner
		// Urquell.
		shadowOf(cellar.getListView()).performItemClick(1);
		assertEquals("You selected: Pilsner Urquell", ShadowToast.getTextOfLatestToast());
		assertEquals("Pilsner Urquell", text(follow(cellar), R.id.textWineCellarItemName));
	}

	@Test
	public void aSavedCommentStaysAndRemoveAsksFirst() throws Exception {
		// Both calls add the same cocktail. Add stores a drink only once, so the second item
		// display reads the same row and shows the comment the first one saved.
		WineCellarItemDisplay item = addAndOpen("Cocktails", 1).get();
		assertEquals("Add Comment", text(item, R.id.button_WineCellarComments));
		item.findViewById(R.id.button_WineCellarComments).performClick();
		EditText editor = (EditText) item.findViewById(R.id.editTextWineCellarItemComments);
		assertEquals(View.VISIBLE, editor.getVisibility());
		editor.setText("Bitter and bright");
		item.findViewById(R.id.button_wineCellarSaveComments).performClick();

		item = addAndOpen("Cocktails", 1).get();
		assertEquals("Bitter and bright", text(item, R.id.textWineCellarItemComments));
		assertEquals("Edit Comment", text(item, R.id.button_WineCellarComments));

		// Opened before the removal so that the row count can still be read after the item has
		// finished.
		DatabaseAdapter db = new DatabaseAdapter(item).open();
		item.findViewById(R.id.removebutton).performClick();
		// The negative button keeps the row and leaves the item open; the positive button below
		// deletes the row and finishes the item. The idle lets the dialog's click handler run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(item.isFinishing());
		assertEquals(1, db.fetchWineCellar().getCount());

		item.findViewById(R.id.removebutton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(item.isFinishing());
		assertEquals(0, db.fetchWineCellar().getCount());
		db.close();
	}

	@Test
	public void aPhotoIsStoredUnderTheRowIdAndTheItemSharesItsMessage() throws Exception {
		ActivityController<WineCellarItemDisplay> opened = addAndOpen("Bright Reds", 0);
		WineCellarItemDisplay item = opened.get();
		ImageView photo = (ImageView) item.findViewById(R.id.imageWineCellarItem);
		// No photo file exists yet, so the image view holds no bitmap.
		assertFalse(photo.getDrawable() instanceof BitmapDrawable);

		item.findViewById(R.id.camera_button).performClick();
		Activity camera = follow(item);
		SurfaceView surface = (SurfaceView) camera.findViewById(R.id.surface_camera);
		// The fake holder does not call the callbacks itself. The test runs surfaceCreated and
		// surfaceChanged to open the camera and start the preview before it taps.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback c : holder.getCallbacks()) {
			c.surfaceCreated(holder);
			c.surfaceChanged(holder, 0, 320, 240);
		}
		surface.performClick();
		// The picture callback ran within the click, so the camera activity has finished and the
		// file is named after wine_id.
		assertTrue(camera.isFinishing());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "wines/" + item.wine_id + ".jpg").exists());
		// Pausing and resuming makes the item load the stored photo, which then shows as a bitmap.
		opened.pause().resume();
		assertTrue(photo.getDrawable() instanceof BitmapDrawable);

		item.findViewById(R.id.fb_button).performClick();
		Activity share = follow(item);
		share.findViewById(R.id.FacebookShareButton).performClick();
		// The Facebook client logs each request under the tag Facebook. The entry shows the
		// method, path, app id and the message built from the bar's name, the wine and its
		// comment.
		assertEquals("POST me/feed (app YOUR_FACEBOOK_APP_ID): is at the Blue Oak Tavern drinking Marcel Lapierre Morgon and Comments: Add Your Comments!",
				ShadowLog.getLogsForTag("Facebook").get(0).msg);
		assertEquals("Posted to your wall!", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());

		item.findViewById(R.id.fb_button).performClick();
		share = follow(item);
		share.findViewById(R.id.FacebookShareNotButton).performClick();
		assertTrue(share.isFinishing());
		// Declining closes the screen without sending, so the log still holds only the first
		// request.
		assertEquals(1, ShadowLog.getLogsForTag("Facebook").size());
	}
}
