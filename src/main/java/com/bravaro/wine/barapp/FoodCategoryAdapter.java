/*
 * Shows one clickable row per menu category, reusing the fooditem layout. The Food's price value
 * holds the category name, so getView blanks the other text, shows that value large and green, and
 * hides the description. A tap on the row's layclick area opens Foods with that name as the "cat"
 * extra.
 */
package com.bravaro.wine.barapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class FoodCategoryAdapter extends ArrayAdapter<Food> {
	

	private Activity context;
	private List<Food> list;
	public static int position;
	
	public FoodCategoryAdapter(Activity cont, List<Food> items){
		super(cont, R.layout.fooditem,items);
		context = cont;
		list = items;
		
		
	}
	
	static class ViewHolder{
		protected TextView name;
		protected TextView description;
		protected TextView category;
		protected TextView price;
		protected LinearLayout click;
	}
	
	public View getView(final int pos, View view, ViewGroup parent){
		View v = view;
		if(v==null){
			LayoutInflater inflater = context.getLayoutInflater();
			v = inflater.inflate(R.layout.fooditem, null);
		    final ViewHolder viewHolder = new ViewHolder();
			viewHolder.name = (TextView) v.findViewById(R.id.text_foodname);
			viewHolder.category = (TextView) v.findViewById(R.id.text_foodcategory);
			viewHolder.price = (TextView) v.findViewById(R.id.text_foodprice);
			viewHolder.description = (TextView) v.findViewById(R.id.text_fooddescription);
			viewHolder.click = (LinearLayout) v.findViewById(R.id.layclick);
			v.setTag(viewHolder);
	     }

	    ViewHolder holder = (ViewHolder) v.getTag();
	    // Cleared on every bind because a recycled row may still hold text from an earlier
	    // position.
	    holder.name.setText("");
	    holder.description.setText("");
	    holder.category.setText("");
	
	
	    holder.price.setText(list.get(pos).getPrice());
	    
	    holder.price.setTextSize(20);
    	holder.price.setTextColor(Color.parseColor("#75933D"));
    	
    	
    	
    	holder.description.setVisibility(View.GONE);
    	// A fresh listener is attached on every call, so a recycled row opens the category at its
    	// current pos, not the one it was first built for.
    	holder.click.setOnClickListener(new OnClickListener() {
    	public void onClick(View v) {
    		// the category name is stored in the price field
    		Intent send = new Intent(context, Foods.class);
    		send.putExtra("cat", list.get(pos).getPrice());		
    		context.startActivity(send);
    		}	
    	});
    		
    	
	    
	  
	
		return v;
		
	}
	
	

}
