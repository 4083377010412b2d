/*
 * Activity for the top-level food menu: letsEat reads category names from the raw foooods resource
 * and lists them through FoodCategoryAdapter, whose rows open Foods.
 */
package com.bravaro.wine.barapp;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FoodList extends ListActivity{
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foodlist);
		TextView title = (TextView) findViewById(R.id.text_TitleFoodType);
		title.setText("Food Menu");
		letsEat();
		
		
		
	}
	
	public void letsEat(){
		ArrayList<Food> theList = new ArrayList<Food>();
		
			Food item = null;
			BufferedReader fr;
			fr = new BufferedReader(new InputStreamReader(this.getResources().openRawResource(R.raw.foooods)));
			String line; 
			String name = "name";
			String details = "description";
			String gcat = "category";
			try {
				line = fr.readLine();
				// The resource must contain a "catend" line; without it readLine eventually
				// returns null and this check throws.
				while(!line.equals("catend")){				//each line before "catend" is a category name
					// The name, description and category strings never appear, since
					// FoodCategoryAdapter clears those views; only the third argument is shown.
					item = new Food(name, details, line, gcat);
					theList.add(item);
					
					line = fr.readLine();
										
				}
				fr.close();
			} catch (IOException e) {
			
			}
			
			FoodCategoryAdapter adapter = new FoodCategoryAdapter(FoodList.this, theList);
			
			setListAdapter(adapter);
		
	}

}
