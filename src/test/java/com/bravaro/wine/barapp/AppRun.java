package com.bravaro.wine.barapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Path;

import tastingroom.MenuServer;

/**
 * Runs the app as Android does: from the manifest's launcher, following the activities it starts.
 * The bar's menu server is the stand-in in stubs/, reached through http.proxyHost and http.proxyPort.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

	/**
	 * The running menu server, or null when none is up.
	 */
	HttpServer server;

	void menuServerUp(Path folder) throws IOException {
		// Port 0 takes a free port, which the proxy then points to.
		server = MenuServer.start(folder, 0);
		proxy(server.getAddress().getPort());
	}

	void menuServerDown() throws IOException {
		if (server != null) server.stop(0);
		server = null;
		// A free port is bound and then closed by the try, so the proxy points where nothing
		// listens and the app's requests are refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			proxy(closed.getLocalPort());
		}
	}

	private static void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/**
	 * Clears the proxy so the next test in this JVM does not inherit it.
	 */
	@After
	public void menuServerGone() {
		if (server != null) server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** The manifest's launcher, as Android starts the app. */
	static Intent launcher() {
		Context app = RuntimeEnvironment.getApplication();
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	/** Starts the launcher activity; its menu check runs to its end before this returns. */
	Activity start() throws Exception {
		// With no server set up, a start runs with the menu server unreachable.
		if (server == null) menuServerDown();
		// AsyncTasks run inline, so the menu check ends during open; idle then runs the work it
		// posted to the main thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity menu = open(launcher());
		shadowOf(getMainLooper()).idle();
		return menu;
	}

	/** Starts the app and taps a main menu button; returns the screen that the button opens. */
	Activity fromMainMenu(int button) throws Exception {
		Activity main = start();
		main.findViewById(button).performClick();
		return follow(main);
	}

	static Activity open(Intent intent) throws ClassNotFoundException {
		// The intent must be explicit; without a component this throws.
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume to visible.
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** Opens the activity that {@code from} started last. */
	static Activity follow(Activity from) throws ClassNotFoundException {
		// getNextStartedActivity consumes the intent, and it is null if nothing was started.
		return open(shadowOf(from).getNextStartedActivity());
	}

	/** The drink list that the wine menu opens for {@code type}. */
	static Activity drinkList(String type) throws ClassNotFoundException {
		return open(new Intent(RuntimeEnvironment.getApplication(), DetailMenuList.class).putExtra("type", type));
	}

	/** Taps Add on the drink list's row; returns the list, which has started the cellar item. */
	static Activity add(String type, int row) throws ClassNotFoundException {
		Activity list = drinkList(type);
		ListView rows = (ListView) list.findViewById(R.id.list);
		// A fresh row is built (null convertView), and its button1 is tapped.
		rows.getAdapter().getView(row, null, rows).findViewById(R.id.button1).performClick();
		return list;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** What a view shows: a line for each visible text ("Button: Add") or image. */
	static String screen(View v) {
		// Hidden and gone views, with all their children, add nothing.
		if (v.getVisibility() != View.VISIBLE) return "";
		// Subclasses print their own name, e.g. "Button: Add" or "EditText: ...".
		if (v instanceof TextView) return v.getClass().getSimpleName() + ": " + ((TextView) v).getText() + "\n";
		if (v instanceof ImageView) {
			// The background wins over the drawable, so an animated background shows as its
			// drawable class.
			Object shows = v.getBackground() != null ? v.getBackground() : ((ImageView) v).getDrawable();
			return "ImageView: " + (shows == null ? "nothing" : shows.getClass().getSimpleName()) + "\n";
		}
		String s = "";
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += screen(((ViewGroup) v).getChildAt(i));
		}
		return s;
	}

	/** What each row of the list shows, rows parted by "--". */
	static String rows(ListView list) {
		String s = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) s += screen(list.getAdapter().getView(i, null, list)) + "--\n";
		return s;
	}
}
