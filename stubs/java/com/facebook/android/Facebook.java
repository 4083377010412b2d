/*
 * Stand-in for the Facebook Android SDK (a sign-in service that can't be had here).
 * It reaches no network: each request is written to the log under the tag "Facebook".
 */
package com.facebook.android;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public class Facebook {

	private final String appId;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
		Log.i("Facebook", httpMethod + " " + graphPath + " (app " + appId + "): " + parameters.getString("message"));
	}
}
