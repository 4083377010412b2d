/*
 * Shows a cheese menu as a list. onCreate sets the title, then checks whether a private file named
 * "cheese" can be opened and records that in update; only after that does it call saycheese, which
 * reads from that file or from the raw resource. Records are a type line, a name line, a pairing
 * line, then description lines ended by "!!!"; a lone "!!!" in place of a type line ends the list.
 * Each record becomes a Food with the fixed price text "price" and is shown through a FoodAdapter.
 */
package com.bravaro.wine.barapp;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists cheeses from the raw "cheese" resource, or from the app's own "cheese" file when there
 * is one.
 */
public class CheeseList extends ListActivity{

	/**
	 * Set by onCreate before saycheese runs, and saycheese reads it to pick the source, so that
	 * call order matters.
	 */
	boolean update =false;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foodlist);
		TextView title = (TextView) findViewById(R.id.text_TitleFoodType);
		title.setText("Cheese Menu");
		
        try {
			// openFileInput throws FileNotFoundException when the private file is absent, which
			// leaves update false so the raw resource is used.
			InputStream filein = openFileInput("cheese");
	        
			// update is set only when the file opens; the stream is not read here.
			if(filein != null){
				update = true;
				filein.close();
	        }
		  } catch (java.io.FileNotFoundException e) {
	    	   
		  } catch (java.io.IOException e) {
	       // Error reading file.
		  }
        
		saycheese();
	}
	
	public void saycheese(){
		List<Food> cheeselist = new ArrayList<Food>();
		// The raw resource is opened first as the default; if update is true it is closed and
		// replaced by the private file.
		BufferedReader input = new BufferedReader(new InputStreamReader(this.getResources().openRawResource(R.raw.cheese)));
		try {
			if(update) {
				input.close();
			    input = new BufferedReader(new InputStreamReader(openFileInput("cheese")));
			}
			String str;
			String name, des, price, pairs, type;
			price = "price";
		    // Each pass reads one record. The first description line gets "\n" and later lines are
		    // appended after a space, so "Creamy" then "Mild" then "!!!" gives "Creamy\n Mild".
		    str = input.readLine();
		    while((str != null)){
		    	// A "!!!" where a type line is expected marks the end of the data.
		    	if(str.equals("!!!"))
		    		break;
		    	type = str;
		    	name = input.readLine();
		    	pairs = input.readLine();
		    	str = input.readLine();
		    	des = str + "\n";
		    	str = input.readLine();
		    	while(!str.equals("!!!")){
		    		des = des + " " + str;
		    		str = input.readLine();
		    	}
		    	cheeselist.add(new Food(name, des, price, type, pairs));
		    	// Reads the next record's type line, which comes after the "!!!" that closed the
		    	// description.
		    	str = input.readLine();
		    }
		    input.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		FoodAdapter adapter = new FoodAdapter(this, cheeselist);
		setListAdapter(adapter);
	}
}
