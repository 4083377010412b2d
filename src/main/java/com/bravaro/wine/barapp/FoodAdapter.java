/*
 * Binds each Food to a fooditem row, reusing rows through a ViewHolder stored in the view's tag.
 * getView fills the text views from the Food at pos. It then restyles any row whose category is
 * not one of the five cheese categories. The price view is always blanked, so a row with an empty
 * name moves its description into the pairs view.
 */
package com.bravaro.wine.barapp;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class FoodAdapter extends ArrayAdapter<Food> {
	
	private Activity context;
	private List<Food> list;
	public static int position;
	
	public FoodAdapter(Activity cont, List<Food> items){
		super(cont, R.layout.fooditem,items);
		context = cont;
		list = items;
		
		
	}
	
	static class ViewHolder{
		protected TextView name;
		protected TextView description;
		protected TextView category;
		protected TextView price;
		protected TextView pairs;
	}
	
	/**
	 * A non-null view was inflated here earlier and already carries a ViewHolder tag, so only the
	 * null case inflates and looks up child views.
	 */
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
			viewHolder.pairs = (TextView) v.findViewById(R.id.pairs);
			v.setTag(viewHolder);
	     }

	    ViewHolder holder = (ViewHolder) v.getTag();
	    holder.name.setText(list.get(pos).getName());
	    holder.description.setText(list.get(pos).getDetails());
	    holder.category.setText(list.get(pos).getCat());
	    String category = list.get(pos).getCat();
	    holder.pairs.setText(list.get(pos).getPairs());
	    
	    // Any other category, including the empty one that Foods passes, gets bold medium pairs
	    // text. A price of "12" shows as "$12" in the category view, while an empty price or
	    // "Market Price" leaves the category text as set above.
	    if(category.equals("BLUE")||
	    category.equals("FIRM")||
	    category.equals("SEMI-FIRM")||
	    category.equals("SOFT")||
	    category.equals("TRIPLE CREME")){	
	    	// cheese categories keep the default look
	    }	    
	    else{	    	
	    	holder.pairs.setTextAppearance(context,android.R.style.TextAppearance_Medium);  
	    	holder.pairs.setTypeface(null, Typeface.BOLD);
	    	if(!list.get(pos).getPrice().equals("")&&
	    	   !list.get(pos).getPrice().equals("Market Price")){
	    	   holder.category.setText("$"+list.get(pos).getPrice());
	    	}    
	    }
	    
	    
	    
	    holder.price.setText("");
	    
	    // Price was just set to "", so this only tests the name: a row named "" shows its
	    // description through the pairs view and hides the name and description views.
	    if(holder.name.getText().equals("")&&holder.price.getText().equals("")){
	    		holder.pairs.setText(holder.description.getText());
	    		holder.description.setText("");
	    		holder.name.setVisibility(View.GONE);
	    		holder.description.setVisibility(View.GONE);
	    }
	    else{
	    	holder.name.setVisibility(View.VISIBLE);
	    	holder.description.setVisibility(View.VISIBLE);}
	  
	
		return v;
		
	}
	
	

	
}
