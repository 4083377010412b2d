/*
 * Shows a yes/no screen for sharing the "facebookMessage" extra. The share button sends that text
 * as the "message" parameter of a POST to me/feed through the Facebook client, shows a toast with
 * the outcome and closes the screen. The other button only closes it.
 */
package com.bravaro.wine.barapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.android.Facebook;

import java.io.IOException;

/**
 * Asks whether to post the "facebookMessage" extra to the user's Facebook wall.
 */
public class ShareOnFacebook extends Activity {

	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook_dialog);
		// Read once here; the share handler below uses this copy.
		final String message = getIntent().getStringExtra("facebookMessage");

		findViewById(R.id.FacebookShareButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Bundle parameters = new Bundle();
				parameters.putString("message", message);
				try {
					new Facebook(APP_ID).request("me/feed", parameters, "POST");
					Toast.makeText(ShareOnFacebook.this, "Posted to your wall!", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					Toast.makeText(ShareOnFacebook.this, "Could not post to your wall", Toast.LENGTH_SHORT).show();
				}
				// Runs after either toast, so the screen closes whether or not the post went
				// through.
				finish();
			}
		});
		findViewById(R.id.FacebookShareNotButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
