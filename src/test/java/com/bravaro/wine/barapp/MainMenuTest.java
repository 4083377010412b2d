/*
 * Starts the app through its launcher and checks the main menu: no action bar, an AdView as the
 * first child of forads, the update-check dialog, and the pour animation that follows window
 * focus. It also checks which activity each of the four buttons starts.
 */
package com.bravaro.wine.barapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainMenuTest extends AppRun {

	@Test
	public void launcherShowsTheMenuAndItsButtonsOpenTheFourMenus() throws Exception {
		Activity menu = start();
		assertTrue(menu instanceof RedWineBarActivity);
		assertFalse(menu.getWindow().hasFeature(Window.FEATURE_ACTION_BAR));
		assertTrue(((LinearLayout) menu.findViewById(R.id.forads)).getChildAt(0) instanceof AdView);

		// The first dialog shown is titled "updates?". It is no longer showing once start has let
		// the menu check end with no server reachable.
		AlertDialog check = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("updates?", shadowOf(check).getTitle());
		assertFalse(check.isShowing());

		AnimationDrawable pour = (AnimationDrawable) menu.findViewById(R.id.imageAnimation).getBackground();
		// Gaining focus starts the animation and losing it stops it, so the drawable is checked
		// after each change.
		menu.onWindowFocusChanged(true);
		assertTrue(pour.isRunning());
		menu.onWindowFocusChanged(false);
		assertFalse(pour.isRunning());

		int[] buttons = {R.id.button_winemenu, R.id.button_food, R.id.button_cheese, R.id.button_mywinecellar};
		Class<?>[] opens = {ZClass_Project1Activity.class, FoodList.class, CheeseList.class, WineCellar.class};
		// opens[i] is the activity that button i must start. Each click is checked before the
		// next, so getNextStartedActivity sees one intent at a time.
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(opens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
