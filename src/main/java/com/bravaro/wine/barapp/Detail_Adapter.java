/*
 * Shows Beverage items in detail_row views, each row with an "Add" button. getView picks the title
 * text from the item's fields and appends the price to the details when the item's show flag is
 * set. The button's listener stores the item as a wine cellar row through DatabaseAdapter, then
 * opens WineCellarItemDisplay with that row id. Row views are recycled, with a ViewHolder kept in
 * each view's tag.
 */
package com.bravaro.wine.barapp;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class Detail_Adapter extends ArrayAdapter<Beverage> 
{
	private Activity context;
	private List<Beverage> list;
	public static int position;
	public  DatabaseAdapter dba ;
	
	public Detail_Adapter(Activity c, List<Beverage> l)
	{
		super(c, R.layout.detail_row, l);
		
		context = c;
		list = l;
	}
	static class ViewHolder 
	{
		protected TextView title;
		protected TextView details;
		protected Button button;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View view = null;
		
		// A row view is inflated only when none is offered for reuse, so the view lookups run once
		// per view and are then kept in the tag.
		if (convertView == null)
		{
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(R.layout.detail_row, null);
			
			final ViewHolder viewHolder = new ViewHolder();
			viewHolder.title = (TextView) view.findViewById(R.id.textView1);
			viewHolder.details = (TextView) view.findViewById(R.id.textView2);
			viewHolder.button = (Button) view.findViewById(R.id.button1);
			
			view.setTag(viewHolder);
		}
		else
		{
			view = convertView;
		}
		
		ViewHolder holder = (ViewHolder) view.getTag();
		// There are three title cases. Price equal to details, as with beer items, shows the title
		// alone. A real title with show unset shows the title, " $" and the price, for example
		// "Merlot $9". Anything else, including bottle items whose show is set, gets an empty
		// title.
		if(list.get(position).getPrice().equals(list.get(position).getDetails())){
			holder.title.setText(list.get(position).getTitle());
		}
		else if(!list.get(position).getTitle().equals("None")  && !list.get(position).getTitle().equals("") && !list.get(position).getShow())
			holder.title.setText(list.get(position).getTitle() + " $" + list.get(position).getPrice());
		
		else
			holder.title.setText("");
		
		// Bottle items carry their price on the details line instead, ending in, for example, "
		// $40".
		if (list.get(position).getShow()){
			holder.details.setText(list.get(position).getDetails() + " $" + list.get(position).getPrice());
		}		
		else{
			holder.details.setText(list.get(position).getDetails());
		}
				
		holder.button.setText("Add");
		holder.button.setOnClickListener(new View.OnClickListener()
		{
			// The listener captures the final position, so a tap adds the item the row was bound
			// to; rebinding a recycled view sets a new listener.
			public void onClick(View v) { 
				
				dba = new DatabaseAdapter(context);
				dba.open();
             	
                Beverage b = list.get(position);
         		String wineName = b.getTitle();
         		String wineYear      = b.getYear();
         		String wineCountry   = b.getCountry();
         		String wineDetails   = b.getDetails();
         		String wineColor     = "Color";
         		String wineComments  = "Add Your Comments!";
         		// "1" places the row in the list that fetchWineCellar selects.
         		String wineCellar    = "1";
         		String wineImage     = list.get(position).getTitle();
         		String winePrice     = b.getPrice();
         		String wineIngredients = "ingredients";
         		String wineFoodRel = "foodrel";
         		
         		// If a wine with this name is already stored, its existing id comes back, so
         		// repeated taps open the same row.
         		long id = dba.insertWine(wineName, wineYear, wineCountry, wineDetails, 
         				 wineColor, wineComments, wineCellar, wineImage, winePrice, 
         				 wineIngredients, wineFoodRel);
               
                Intent i = new Intent(context, WineCellarItemDisplay.class);
                i.putExtra("id", id);
                
    			// The database is closed before the next activity starts, and the id extra is all
    			// that screen receives.
    			dba.close();
    			
                context.startActivity(i);
				
			}
		});		
		return view;
	}
}
