/*
 * Builds the drink list for the one menu section named by the "type" intent extra. onCreate first
 * picks the data source: if the private "bottle" file opens, the static useoriginal is set false
 * and every section reads its private file; otherwise raw resources are used. The type then
 * selects one of several parsers, each for its own text layout. Each item becomes a Beverage
 * handed to a Detail_Adapter on the list view. Read errors are caught, and the items parsed so far
 * are still shown.
 */
package com.bravaro.wine.barapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

// Contains a list of beers, drinks, wine 
//
// The Add button of an item stores it in the wine database
// 
// if there is a "bottle" file in the app's files
// useoriginal will be false and the menus are read from the app's files
// else they are read from the raw resources
public class DetailMenuList extends Activity {
	
	/**
	 * Static, so RedWineBarActivity's menu check can set it.
	 */
	static boolean useoriginal = true;
	
	 /**
	  * Sets the shared flag, but onCreate overwrites it each time from its own "bottle" file
	  * check.
	  */
	 public static void setOriginal(boolean set){
		 useoriginal = set;
	 }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailmain);
		
		ListView lv1=(ListView)findViewById(R.id.list);
		TextView title=(TextView)findViewById(R.id.textView1);
		List<Beverage> listOfwine = new ArrayList<Beverage>();
		// The extra serves as the shown title, as the key that picks the parser, and for several
		// files as the section heading to seek.
		String type = getIntent().getStringExtra("type");
		title.setText(type);
		
		// check whether there is a bottle file
	    try {
			// Only the "bottle" file is checked, yet the result sets the source for glass, beer,
			// cocktails and flights too.
			InputStream filein = openFileInput("bottle");
	        
			if(filein != null){
	        	useoriginal = false;
	        	filein.close();
	        }
		  } catch (java.io.FileNotFoundException e) {
	    	   useoriginal = true;
		  } catch (java.io.IOException e) {
	       //Error reading file.
		  }
		
		try {
			
			BufferedReader fr;
			// Bright Reds, Bold Reds, Dry Reds, Bright Whites, Bold Whites, Dry Whites, Sweet and Sippers
			if( type.equals("Bright Reds") || type.equals("Bold Reds") || type.equals("Dry Reds") || 
				type.equals("Bright Whites") || type.equals("Bold Whites") || type.equals("Dry Whites") ||
				type.equals("Sweet and Sippers") || type.equals("On Tap") ) {
				
				if(useoriginal){
					fr = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.glass)));
				}
				else{
					fr = new BufferedReader(new InputStreamReader(openFileInput("glass")));
				}
				String str;
				String details = "";
				boolean searching = true;
				// Skips lines until one equals the type exactly, which leaves the reader just
				// after that section heading.
				while (searching) {
					str = fr.readLine();
					if (str.equals(type))
					{
						searching = false;
					}
				}
				str = fr.readLine();
				// Items run until a line naming another glass section, a "!!!" line, or the end of
				// the file; each item is a block of lines ended by a blank line.
				while (str != null && !str.contains("Bright Reds") && !str.contains("Bold Reds") && !str.contains("Dry Reds")&& 
						!str.contains("Bright White") && !str.contains("Bold White") && !str.contains("Dry White") && 
						!str.contains("Sweet and Sippers") && !str.contains("!!!")){ 
					String title2 = str;
								
					while (!str.equals("")) { // details of wine
						details = details + str + " ";
						str = fr.readLine();
					}
					// The lines were joined with trailing spaces, so this drops the first line's
					// text and the final space: lines "T" and "Nice" give "T Nice " and leave "
					// Nice".
					details = details.substring(title2.length(), details.length()-1);
					// The first line is the title, and the "glass" constructor parses year, name,
					// country and price out of it.
					listOfwine.add(new Beverage(title2,details, "glass",false));
					details = "";
					str = fr.readLine();
			   }
			   fr.close();
			}
			// bottle list: Reds, Whites, Champagne and Sippers
			else if (type.equals("Reds") || type.equals("Champagne and Sippers") || type.equals("Whites")){
				if(useoriginal){
					fr = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.bottle)));
				}
				else{
					fr = new BufferedReader(new InputStreamReader(openFileInput("bottle")));
				}
				
				String str;
				String details = "";
				// str2 is the heading that ends the section: "Whites" for Reds and for Champagne
				// and Sippers, and "Champagne and Sippers" for Whites, or else the end of the
				// file.
				String str2 = "Whites";
				if(type.equals("Whites"))
					str2 = "Champagne and Sippers";
				boolean searching = true;
				while(searching){
					str = fr.readLine();
					if(str.equals(type))
					{
						searching = false;
					}
				}
				
					str = fr.readLine();
					while(str != null && !str.contains(str2) ){ // until the next section
				
						while(!str.equals("")){ //details of wine
							// Joining with a leading space makes details start with a space, which
							// is why the "bottle" constructor reads the year from split index 1.
							details = details + " " + str;
							str=fr.readLine();
						}
						details = details.substring(0,details.length()-1);
						// The title is empty here; the "bottle" constructor fills name, country,
						// year and price from details and sets show so the adapter appends the
						// price.
						listOfwine.add(new Beverage("", details,"bottle", false));
						details = "";
						str = fr.readLine();
					}
					fr.close();
			}
			else if (type.equals("Beer")){
				String str;
				if(useoriginal){
					fr = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.beer)));
				}
				else{
					fr = new BufferedReader(new InputStreamReader(openFileInput("beer")));
				}
				String details = "";
				str = fr.readLine();
				// Each beer item is a name line followed by lines joined with no separator until
				// the text holds "!"; a line containing "*", or the end of the file, stops the
				// list.
				while ( str != null && !str.contains("*")) {
					String title2 = str; // name of the drink
					while (!details.contains("!")) {// details of the drink
						details = details + fr.readLine();
						
					}
					// Price is given the same text as details, which makes Detail_Adapter show the
					// bare title on the title line.
					listOfwine.add(new Beverage(title2, details.substring(0, details.length()-1), details.substring(0, details.length()-1)));
					str = fr.readLine();
					details = "";
				}
				fr.close();
			}
			else if (type.equals("Cocktails")) {
				String str;
				if(useoriginal){
					fr = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.cocktails)));
				}
				else{
					fr = new BufferedReader(new InputStreamReader(openFileInput("cocktails")));
				}
				String details = "";
				str = fr.readLine();
				while ( str != null && !str.contains("*")) {
					String title2 = str; // name of the drink
					while (!details.contains("!")) {// details of the drink
						details = details + fr.readLine();
						
					}
					// the last word of the title is the price
					String[] temp2 = title2.split(" ");
					String temptitle = "";
					for (int i = 0; i < temp2.length-1; i++){
						temptitle = temptitle + temp2[i] + " ";
					}
					listOfwine.add(new Beverage(temptitle, details.substring(0, details.length()-1), temp2[temp2.length-1]));
					str = fr.readLine();
					details = "";
				}
				fr.close();
				
			}
			else if(	
					// flights
					type.equals("Three Little Chards (Chardonnay)") || type.equals("Baby Got Blanc (Sauvignon Blanc)") ||
					type.equals("That Was a Crazy Game of Pinot Noir (Pinot Noir)") || type.equals("Don't Cry for Me, Portugal (Portuguese Red Blends)") ||
					type.equals("Cab-bey Road (Cabernet Sauvignon)")){
			   	                 
				if(useoriginal){
					fr = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.flights)));
				}
				else{
					fr = new BufferedReader(new InputStreamReader(openFileInput("flights")));
				}
				
				String str;
				String details = "";
				boolean searching = true;
				while (searching) {
					str = fr.readLine();
					// Flight sections begin with a line of "*" plus the type name, and reading
					// stops at the next line containing "*".
					if (str.equals("*" + type))
					{
						searching = false;
					}
				}
				
				str = fr.readLine();
				while ( str != null && !str.contains("*")) {
					while (!details.contains("!")) {// details of the drink
						details = details + fr.readLine();
					}
					
					// Splits on spaces: "2018 Napa Valley 15!" gives year "2018", the middle words
					// "Napa Valley " as the country argument, and the last word minus its final
					// character, "15", as the price.
					String[] temp = details.split(" ");
					String temp2 = "";
					for (int i = 1; i < temp.length-1; i++) {
						temp2 = temp2 + temp[i] + " ";
					}
					String t = temp[temp.length-1];
					t = t.substring(0, temp[temp.length-1].length()-1);			
		
					// str, the line read before the details, becomes the item title.
					listOfwine.add(new Beverage(str, details.substring(0, details.length() -3),temp[0], temp2, t));
					details = "";
					str = fr.readLine();
					
				}
				fr.close();
				}
			else {// fall back to the beer file, read like a flight
				// Any other type reads the beer file with the flight layout and seeks no heading,
				// so the file's first line is taken as the first title.
				if(useoriginal){
					fr = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.beer)));
				}
				else{
					fr = new BufferedReader(new InputStreamReader(openFileInput("beer")));
				}
				
				String str;
				String details = "";
				str = fr.readLine();
				while ( str != null && !str.contains("*")) {
					while (!details.contains("!")) {// details of the drink
						details = details + fr.readLine();
					}
					
					String[] temp = details.split(" ");
					String temp2 = "";
					for (int i = 1; i < temp.length-1; i++) {
						temp2 = temp2 + temp[i] + " ";
					}
					String t = temp[temp.length-1];
					t = t.substring(0, temp[temp.length-1].length()-1);
					
					listOfwine.add(new Beverage(str, details.substring(0, details.length() -3),temp[0], temp2, t));
					details = "";
					str = fr.readLine();
				}
				fr.close();
			}

	    }catch (java.io.FileNotFoundException e) {
	    	   //file not found
		  } catch (java.io.IOException e) {
	       // Error reading file.
		  }

		// Runs even when parsing stopped early, so the list shows whatever was read.
		Detail_Adapter adapter = new Detail_Adapter(this, listOfwine);
		lv1.setAdapter(adapter);

	}

}
