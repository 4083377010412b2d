/*
 * Lists the dishes of the one category named by the "cat" intent extra. If a private file named
 * foooods exists, letsEat reads it instead of the bundled raw resource. It skips the category list
 * and any lines before the one matching the category name. Each dish is read as name, price, then
 * description lines closed by "!!"; "!!!" or end of file ends the category.
 */
package com.bravaro.wine.barapp;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Foods extends ListActivity {
	boolean update = false;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foodlist);
		
		// update must be set here, before letsEat runs, because it decides which source is read.
		try {
			openFileInput("foooods").close();
			update = true;
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			
		}
		
		TextView title = (TextView) findViewById(R.id.text_TitleFoodType);
		title.setText("Food Menu");
		letsEat();
		
		
		
	}
	
	public void letsEat(){
		ArrayList<Food> theList = new ArrayList<Food>();
			
			String cat = getIntent().getStringExtra("cat");
			Food item = null;
			BufferedReader fr;
			fr = new BufferedReader(new InputStreamReader(this.getResources().openRawResource(R.raw.foooods)));
			if(update){
			try {	
			fr.close();
			fr = new BufferedReader(new InputStreamReader(openFileInput("foooods")));
			} catch (IOException e){}
			}
			String line; 
			String name = "name";
			String details = "description";
			String price = "$10";
			String gcat = "";
			try {
				line = fr.readLine();
				while(!line.equals("catend")){				//skip the list of category names
					line = fr.readLine();
				}
				line = fr.readLine();	
				// cat must equal a line exactly; if no line matches, readLine reaches null and
				// this check throws.
				while(!line.equals(cat)){				//skip to desired part of the file
					
					line = fr.readLine();
				}
				line = fr.readLine();
				while(line!=null&&!line.equals("!!!")){
					name = line;
					line = fr.readLine();
					price = line;
					line = fr.readLine();
					details = line;
					line = fr.readLine();
					// A line "abcdefg" starts a new paragraph; other lines are joined with a
					// space, so "Grilled" then "fish" gives "Grilled fish".
					while(!line.equals("!!")){
						if(line.equals("abcdefg")){
							details+="\n\n";
						}
						else {
						details += " " + line;
						}
						line = fr.readLine();
					}
				// gcat is empty, so FoodAdapter treats every dish as non-cheese and shows its
				// price in the category view.
				item = new Food(name, details, price, gcat);
				theList.add(item);
				
				line = fr.readLine();
									
			}
			fr.close();
			} catch (IOException e) {}
			
			FoodAdapter adapter = new FoodAdapter(Foods.this, theList);
			
			setListAdapter(adapter);
		
	}

}
