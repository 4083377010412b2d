/*
 * Shows the main menu screen, with a looping frame animation, a banner ad and buttons that each
 * open another screen, and checks a server for newer menu files every time it is created. A
 * background task reads the locally stored menu version and compares it with the first line
 * fetched from the server. When the server's number is larger, the task downloads seven menu files
 * into private storage and then stores the new version. While the check runs, one dialog is shown;
 * a progress signal from the task swaps it for a download dialog, and the finished result closes
 * both.
 */
package com.bravaro.wine.barapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class RedWineBarActivity extends Activity {
	/**
	 * Holds the activity itself so the anonymous listener and the dialog builders can use it as
	 * their context.
	 */
	Context context = this;
	DatabaseAdapter dba;
	private AdView adView;
	ImageView animation;
	/**
	 * Checking dialog, shown first; it is closed by its own button, by updatedialog or by
	 * onFinishGetRequest.
	 */
	AlertDialog alert;
	/**
	 * Download dialog; it is not cancelable by the user, so it stays up until onFinishGetRequest
	 * cancels it.
	 */
	AlertDialog alert2;
	private TextView title;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_menu);

        title = (TextView) findViewById(R.id.titlebox);
		
		animation = (ImageView) findViewById(R.id.imageAnimation);
        animation.setBackgroundResource(R.drawable.animation);
		
        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
	 	LinearLayout layout =(LinearLayout) findViewById(R.id.forads);	
	 	layout.addView(adView);
	 	adView.loadAd(new AdRequest());
	 	
	 	AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("updates?") 
		       .setMessage("updating menus...")
		       .setIcon(getResources().getDrawable(R.drawable.logo))
		       .setNeutralButton("cancel", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   // Only dismisses the dialog; the running HttpTask is not cancelled, so it
		        	   // can still download and show the second dialog.
		        	   alert.cancel();
		        	} 
		       })
		       .setCancelable(false);
		alert = builder.create();
		AlertDialog.Builder downloadBuilder = new AlertDialog.Builder(context);
		downloadBuilder.setTitle("new menu found!") 
		       .setMessage("downloading new menus...")
		       .setIcon(getResources().getDrawable(R.drawable.downarrow))
		       .setCancelable(false);
		alert2 = downloadBuilder.create();
		
		// Shown before the task starts; the task's callbacks run later on the UI thread and cancel
		// it.
		alert.show();
		HttpTask tsk = new HttpTask();
		tsk.execute(new String[]{"http://www.tastingroom.example/android/update.txt"});
	 	
	 	dba = new DatabaseAdapter(this);
	 	dba.open();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      AnimationDrawable frameAnimation =
        (AnimationDrawable) animation.getBackground();
      if (hasFocus) {
        frameAnimation.start();
      } else {
        frameAnimation.stop();
      }
    }
    
    @Override
    protected void onDestroy() {
    	// The ad view is destroyed before the superclass call; the adapter is closed only if
    	// onCreate got far enough to create it.
    	adView.destroy();
        super.onDestroy();
        if (dba != null) {
            dba.close();
        }
    }

	/**
	 * Each of these four handlers ignores the clicked View and starts one screen with an explicit
	 * intent.
	 */
	public void onWineMenu(View v) { 
        Intent wineMenuList = new Intent(this, ZClass_Project1Activity.class);
        startActivity(wineMenuList);
	}
	
	public void onFood(View v) {
        Intent foodlist = new Intent(this, FoodList.class);
        startActivity(foodlist);
	}	
	
	public void onCheese(View v) { 
        Intent cheeselist = new Intent(this, CheeseList.class);
        startActivity(cheeselist);
	}
	
	public void onMyWineCellar(View v) {
		Intent cellarlist = new Intent(this, WineCellar.class);
        startActivity(cellarlist);
        
	}
	/**
	 * Called from onProgressUpdate on the UI thread when a newer menu was found; it swaps the
	 * checking dialog for the download dialog, and does nothing once the activity is finishing.
	 */
	private void updatedialog() {
		if (isFinishing()) return;
		alert.cancel();
		alert2.show();
	}
	/**
	 * Receives the task's result: 1 when the server version was not newer or the check failed, and
	 * 2 once a newer version was found. It writes that number as decimal text, for example "2", to
	 * hello_file.txt in private storage, replacing earlier contents.
	 */
	private void onFinishGetRequest(Integer result) {
        String FILENAME = "hello_file.txt";
        
        try {

        	FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
        	PrintWriter myout = new PrintWriter(
    				new BufferedWriter(
    				new OutputStreamWriter(fos)));
        	myout.print(result);
        	myout.close();
        	
        	
        } catch (FileNotFoundException e) {
			e.printStackTrace();
        } catch (IOException e) {
			e.printStackTrace();
		}
        // The file is written even while finishing; only the dialogs are skipped then. Both are
        // cancelled because either may be showing: alert when no update was found, alert2 after a
        // download.
        if (isFinishing()) return;
        alert.cancel();
        alert2.cancel();
    }
	
	/**
	 * The String parameter is the update URL, the progress value is only a signal, and the result
	 * is the 1 or 2 flag passed to onFinishGetRequest.
	 */
	private class HttpTask extends AsyncTask<String, Integer, Integer> {
    	@Override
    	protected Integer doInBackground(String... params) {
    		StringBuffer data = new StringBuffer();
    		String s = null;
    		String temp = null;
			HttpURLConnection connection = null;
			BufferedReader in = null;
			// Stays 1 unless the version check finds a newer menu.
			int updates = 1;
			URL url;
			InputStream updateIn;
			try {
				// Prefers the version saved by an earlier completed update; when no such file
				// exists yet, it falls back to the version bundled as a raw resource.
				updateIn = openFileInput("update");
			} catch (FileNotFoundException e2) {
				updateIn = getResources().openRawResource(R.raw.update);
				e2.printStackTrace();
			}
			BufferedReader inUpdate = new BufferedReader(new InputStreamReader(updateIn));
			
			try {
				url = new URL(params[0]);
				connection = (HttpURLConnection) url.openConnection();
				in = new BufferedReader(new InputStreamReader(
				connection.getInputStream()));
				// Only the first line of each source is read: the server's version here, the
				// stored version next.
				temp = in.readLine();
				s = inUpdate.readLine();
				// Both lines must parse as integers; a non-number or a null line throws
				// NumberFormatException, which goes to the catch that calls setOriginal(true).
				// Example: stored 5 and server 6 gives 5 < 6, so every file is downloaded; server
				// 5 or 4 leaves updates at 1 and writes nothing.
				int x = Integer.parseInt(s);
				// the server has a newer menu version than the stored one: download every menu file
				if(x < Integer.parseInt(temp)) {
					updates = 2;
					// Triggers onProgressUpdate on the UI thread to show the download dialog; the
					// value 3 is not read there.
					this.publishProgress(3);
		        	//update bottle
		    		data = new StringBuffer();
		    		url = new URL("http://www.tastingroom.example/android/bottle.txt");
					connection = (HttpURLConnection) url.openConnection();
					in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
					// Each line is re-joined with a newline, so the stored file always ends with
					// one, even if the server's last line did not.
					while((s = in.readLine()) != null) {
						data.append(s + "\n");
					}
					// MODE_PRIVATE replaces any earlier copy of this file in the app's private
					// storage; each later menu file is written the same way.
					FileOutputStream fos = openFileOutput("bottle", Context.MODE_PRIVATE);
		        	PrintWriter myout = new PrintWriter(
		    				new BufferedWriter(
		    				new OutputStreamWriter(fos)));
		        	myout.print(data);
		        	myout.close();
		        	
		        	//update glass
		        	data = new StringBuffer();
		    		url = new URL("http://www.tastingroom.example/android/glass.txt");
					connection = (HttpURLConnection) url.openConnection();
					in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
					while((s = in.readLine()) != null) {
						data.append(s + "\n");
					}
					fos = openFileOutput("glass", Context.MODE_PRIVATE);
		        	myout = new PrintWriter(
		    				new BufferedWriter(
		    				new OutputStreamWriter(fos)));
		        	myout.print(data);
		        	myout.close();
		        	//update beer
		        	data = new StringBuffer();
		    		url = new URL("http://www.tastingroom.example/android/beer.txt");
					connection = (HttpURLConnection) url.openConnection();
					in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
					while((s = in.readLine()) != null) {
						data.append(s + "\n");
					}
					fos = openFileOutput("beer", Context.MODE_PRIVATE);
		        	myout = new PrintWriter(
		    				new BufferedWriter(
		    				new OutputStreamWriter(fos)));
		        	myout.print(data);
		        	myout.close();
		        	//update cocktails
		        	data = new StringBuffer();
		    		url = new URL("http://www.tastingroom.example/android/cocktails.txt");
					connection = (HttpURLConnection) url.openConnection();
					in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
					while((s = in.readLine()) != null) {
						data.append(s + "\n");
					}
					fos = openFileOutput("cocktails", Context.MODE_PRIVATE);
		        	myout = new PrintWriter(
		    				new BufferedWriter(
		    				new OutputStreamWriter(fos)));
		        	myout.print(data);
		        	myout.close();
		        	//update flights
		        	data = new StringBuffer();
		    		url = new URL("http://www.tastingroom.example/android/flights.txt");
					connection = (HttpURLConnection) url.openConnection();
					in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
					while((s = in.readLine()) != null) {
						data.append(s + "\n");
					}
					fos = openFileOutput("flights", Context.MODE_PRIVATE);
		        	myout = new PrintWriter(
		    				new BufferedWriter(
		    				new OutputStreamWriter(fos)));
		        	myout.print(data);
		        	myout.close();
		        	//update foooods
		        	data = new StringBuffer();
		    		url = new URL("http://www.tastingroom.example/android/foooods.txt");
					connection = (HttpURLConnection) url.openConnection();
					in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
					while((s = in.readLine()) != null) {
						data.append(s + "\n");
					}
					fos = openFileOutput("foooods", Context.MODE_PRIVATE);
		        	myout = new PrintWriter(
		    				new BufferedWriter(
		    				new OutputStreamWriter(fos)));
		        	myout.print(data);
		        	myout.close();
		        	//update cheese
		        	data = new StringBuffer();
		    		url = new URL("http://www.tastingroom.example/android/cheese.txt");
					connection = (HttpURLConnection) url.openConnection();
					in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
					while((s = in.readLine()) != null) {
						data.append(s + "\n");
					}
					fos = openFileOutput("cheese", Context.MODE_PRIVATE);
		        	myout = new PrintWriter(
		    				new BufferedWriter(
		    				new OutputStreamWriter(fos)));
		        	myout.print(data);
		        	myout.close();
		        	// the new version is stored only once every menu is downloaded
					fos = openFileOutput("update", Context.MODE_PRIVATE);
					myout = new PrintWriter(
		    				new BufferedWriter(
		    				new OutputStreamWriter(fos)));
		        	// Because the version is written after all seven files, a failed download
		        	// leaves the old number in place, so the next launch compares again and
		        	// fetches every file.
		        	myout.print(temp);
		        	myout.close();
					// Passes false only after every file and the new version are written; both
					// exception paths pass true, and when no update is needed it is not called.
					DetailMenuList.setOriginal(false);
				} else {
					updates = 1;
				}
			} catch (MalformedURLException e){
				DetailMenuList.setOriginal(true);
			} catch (IOException | NumberFormatException e) {
				DetailMenuList.setOriginal(true);
			}  finally {
				// Runs on every path, closing whichever reader in holds and the stored-version
				// reader.
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				try {
					inUpdate.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return updates;
    	}
    	@Override
	    protected void onProgressUpdate(Integer... values) {
	        updatedialog();
	    }
    	@Override
    	protected void onPostExecute(Integer result) {
    		// Runs on the UI thread after doInBackground, so the result file is written and the
    		// dialogs are cancelled from there.
    		onFinishGetRequest(result);
    	}
    }
}
