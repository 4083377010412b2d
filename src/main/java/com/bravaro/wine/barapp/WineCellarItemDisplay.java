/*
 * Shows one wine-cellar entry and lets the user add or edit its comment, remove it, photograph it
 * and share it. onCreate opens a DatabaseAdapter, loads the row whose _id came in the launching
 * intent, and copies every column into string fields. onSaveComment writes those fields back, and
 * the remove dialog deletes by name, so both rely on that copy. The picture is read from external
 * storage in onCreate and again in onResume, so a photo taken through take_picture appears on
 * return. The adapter stays open until onDestroy.
 */
package com.bravaro.wine.barapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

public class WineCellarItemDisplay extends Activity{
	DatabaseAdapter dba;
	AlertDialog alert;
	TextView tname, tvintage, tcountry, tcolor, tingredients, tcomments, ttaste, labelIngredients, labelTaste, labelColor;
	ImageView image;
	/**
	 * Column values copied from the database row; onSaveComment writes all of them back unchanged
	 * except comments.
	 */
	String name, vintage, country, color, taste, comments, wineimage, wineprice, ingredients, foodrel;
	Button add_edit_comments, save_comments, remove;
	EditText editComments;
	/**
	 * Row id taken from the "id" intent extra; it selects the row and also names the picture file
	 * <id>.jpg.
	 */
	long wine_id;
	Context context;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winecellaritem_display);
		context = this;
		tname = (TextView) findViewById(R.id.textWineCellarItemName);
		tvintage = (TextView) findViewById(R.id.textWineCellarItemVintage);
		tcountry = (TextView) findViewById(R.id.textWineCellarItemCountry);
		tcolor = (TextView) findViewById(R.id.textWineCellarItemColor);
		tingredients = (TextView) findViewById(R.id.textWineCellarItemIngredients);
		ttaste = (TextView) findViewById(R.id.textWineCellarItemTaste);
		tcomments = (TextView) findViewById(R.id.textWineCellarItemComments);
		editComments = (EditText) findViewById(R.id.editTextWineCellarItemComments);
		add_edit_comments = (Button) findViewById(R.id.button_WineCellarComments);
		save_comments = (Button) findViewById(R.id.button_wineCellarSaveComments);
		image = (ImageView) findViewById(R.id.imageWineCellarItem);
		//Get DB info
		dba = new DatabaseAdapter (this);
		dba.open();
		Bundle extras = getIntent().getExtras();
		wine_id = extras.getLong("id");
		// The selection string becomes, for example, "_id=7" for wine_id 7, with no selection
		// arguments.
		Cursor c = dba.fetchWine("_id" +"="+wine_id,null);
		c.moveToFirst();
		name = c.getString(c.getColumnIndexOrThrow("wineName"));
		vintage = c.getString(c.getColumnIndexOrThrow("vintageYear"));
		country = c.getString(c.getColumnIndexOrThrow("country"));
		color = c.getString(c.getColumnIndexOrThrow("color"));
		taste = c.getString(c.getColumnIndexOrThrow("taste"));
		comments = c.getString(c.getColumnIndexOrThrow("comments"));
		wineimage = c.getString(c.getColumnIndexOrThrow("wineImage"));
		wineprice = c.getString(c.getColumnIndexOrThrow("wineprice"));
		ingredients = c.getString(c.getColumnIndexOrThrow("ingredients"));
		foodrel = c.getString(c.getColumnIndexOrThrow("foodrel"));
		c.close();
		//get the picture
		if (!wineimage.equals("None")) {
			try {
				File sdCard = Environment.getExternalStorageDirectory();
				FileInputStream fis = new FileInputStream(sdCard.toString() + "/wines/"+String.valueOf(wine_id)+".jpg");
	        	BufferedInputStream buf = new BufferedInputStream(fis);
		        Bitmap myBitmap = BitmapFactory.decodeStream(buf);
		        image.setImageBitmap(myBitmap);
		        if ( fis != null )
		            fis.close();
		        if ( buf != null )
		            buf.close();
			}catch (Exception e){}
		}
		tname.setText(name);
		tvintage.setText(vintage);
		tcountry.setText(country);
		tcolor.setText(color);
		ttaste.setText(taste);  
		tcomments.setText(comments);
		remove = (Button) findViewById(R.id.removebutton);
		remove.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Remove from cellar")
				.setMessage("Are you sure that you want to remove this item from your Wine Cellar")
				.setIcon(getResources().getDrawable(R.drawable.removeback))
				.setPositiveButton("Yes, Remove it", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Deletes by wine name rather than by wine_id, then closes this screen
						// since the row is gone.
						dba.deletewine(name);
						alert.dismiss();
						finish();
						return;
					}
				}).setNegativeButton("No, Keep it", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						alert.dismiss();
						return;
					}
				});
				// The dialog is stored in the field so both button listeners can dismiss it.
				alert = builder.create();
				alert.show();
			}
		});
		//show price or taste
		if (taste.equals(wineprice)){
	        tingredients.setText("$"+wineprice);
	    }else{
	        tingredients.setText(taste+" $"+wineprice);
	    }
		labelIngredients = (TextView) findViewById(R.id.textlabel4);
		labelIngredients.setText("Info:");
		// INVISIBLE hides the taste and colour rows but keeps their space in the layout.
		ttaste.setVisibility(View.INVISIBLE);
		tcolor.setVisibility(View.INVISIBLE);
		labelTaste = (TextView) findViewById(R.id.textlabel5);
		labelColor = (TextView) findViewById(R.id.textlabel6);
		labelTaste.setVisibility(View.INVISIBLE);
		labelColor.setVisibility(View.INVISIBLE);
		//set the buttons text
		if (!comments.equals("Add Your Comments!")){
			add_edit_comments.setText("Edit Comment");
		}else{add_edit_comments.setText("Add Comment");}
	}
	//edit comments
	public void onAddEditComment(View v){
		 // swaps the read-only comment for the editor
		 editComments.setVisibility(View.VISIBLE);
		 add_edit_comments.setVisibility(View.GONE);
		 save_comments.setVisibility(View.VISIBLE);
		 final ScrollView scroll = (ScrollView)findViewById(R.id.ScrollView);
		 tcomments.setVisibility(View.GONE);
		 // The editor starts from the current comment text, so saving without typing rewrites the
		 // same value.
		 editComments.setText(comments);
		 // The scroll waits 100 ms so the editor is laid out before scrolling to the bottom.
		 scroll.postDelayed(new Runnable() {
	     public void run() {
	    	 scroll.fullScroll(View.FOCUS_DOWN);
	    	}
	 		}, 100L);
	}	
	public void onSaveComment(View v){
		 // The text is read before updateWine so the database, the comments field and the TextView
		 // all get the same value.
		 comments = editComments.getText().toString();
		 // Passes "1" in the argument that follows comments.
		 dba.updateWine(wine_id, name, vintage, country, taste, color, comments, "1", wineimage, wineprice, ingredients, foodrel);
		 tcomments.setText(comments);
		 editComments.setVisibility(View.GONE);
		 add_edit_comments.setVisibility(View.VISIBLE);
		 save_comments.setVisibility(View.GONE);
		 tcomments.setVisibility(View.VISIBLE);
		 // After any save the button reads "Edit Comment", even if the text saved was empty.
		 add_edit_comments.setText("Edit Comment");
	}
	//Take a picture
	public void take_picture(View v){
		Intent cameraIntent = new Intent (this, ZcameraActivity.class);		
		// The camera screen receives the row id as its "name" extra, matching the <id>.jpg file
		// name read here.
		cameraIntent.putExtra("name", String.valueOf(wine_id));
		startActivity(cameraIntent);	
	}
	
	//Post to facebook
	public void share_onFacebook(View v){
		Intent postOnFacebookWallIntent = new Intent (this, ShareOnFacebook.class);
		// Built from the name and comments fields, so it includes a comment saved earlier in this
		// session.
		String message = "is at the Blue Oak Tavern drinking "+ name + " and Comments: "+ comments;
		postOnFacebookWallIntent.putExtra("facebookMessage", message);
		startActivity(postOnFacebookWallIntent);
	}
	
	//update picture when coming back to activity
	@Override
	protected void onResume (){
	   super.onResume();
		// Also runs right after onCreate, and again after returning from the camera screen, so a
		// new photo is shown.
		if (!wineimage.equals("None")) {
			try {
				File sdCard = Environment.getExternalStorageDirectory();
				FileInputStream fis = new FileInputStream(sdCard.toString() + "/wines/"+String.valueOf(wine_id)+".jpg");
	        	BufferedInputStream buf = new BufferedInputStream(fis);
		        Bitmap myBitmap = BitmapFactory.decodeStream(buf);
		        image.setImageBitmap(myBitmap);
		        if ( fis != null )
		            fis.close();
		        if ( buf != null )
		            buf.close();
			}catch (Exception e){}
		}
	}

	@Override
    protected void onDestroy() {
      super.onDestroy();
      // Closes the adapter opened in onCreate.
      if (dba != null)
      { dba.close(); }
    }
	
}
