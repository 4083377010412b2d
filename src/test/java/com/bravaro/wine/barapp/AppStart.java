package com.bravaro.wine.barapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * The app's start (README): launches the manifest's launcher activity under Robolectric as Android
 * would, lets the start-up menu check finish and prints what the screen shows.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity screen = AppRun.open(AppRun.launcher());
		// The menu check writes this file at its end, so the file's existence marks the check as
		// done.
		File done = app.getFileStreamPath("hello_file.txt");
		// Here the AsyncTask executor is not overridden, so the check runs on its own thread; this
		// waits up to 600 × 50 ms = 30 s, running main-thread posts between naps.
		for (int i = 0; i < 600 && !done.exists(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		System.out.println("== " + app.getPackageManager().getApplicationLabel(app.getApplicationInfo()) + ": " + screen.getClass().getSimpleName());
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			System.out.println("dialog shown: " + shadowOf((android.app.AlertDialog) d).getTitle());
		}
		// The file holds "1" or "2"; a missing file means the wait ran out first.
		System.out.println("menu check: " + (done.exists() ? new String(Files.readAllBytes(done.toPath())) : "not finished")
				+ " (1: nothing new, 2: new menus downloaded)");
		System.out.print(AppRun.screen(screen.getWindow().getDecorView()));
	}
}
