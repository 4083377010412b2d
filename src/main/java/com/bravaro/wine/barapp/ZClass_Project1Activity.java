/*
 * Builds a two-level expandable list from a raw text resource and attaches a banner ad. onCreate
 * reads the resource line by line: a line containing ';' starts a new group, and a line containing
 * '!' adds a Beverage to the current group's list. The group names and the per-group lists go to
 * MyAdapter in matching order. Tapping any child opens a Yes/No confirmation dialog.
 */
package com.bravaro.wine.barapp;

import android.app.AlertDialog;
import android.app.ExpandableListActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ZClass_Project1Activity extends ExpandableListActivity  {

    private AdView adView;
    private MyAdapter expListAdapter;    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_2);
    
        ArrayList<String> groups = new ArrayList<String>();
        ArrayList<ArrayList<Beverage>> subgroups = new ArrayList<ArrayList<Beverage>>();
        ArrayList<Beverage> subcat = new ArrayList<Beverage>();
        String line;
        try {
        	   // lines ending in ';' start a group, lines containing '!' are its items
        	   BufferedReader fr = new BufferedReader(new InputStreamReader(this.getResources().openRawResource(R.raw.input)));
                  
               // Each line drops its last character, the marker when it ends the line, e.g.
               // "Reds;" becomes the group "Reds" and "Merlot!" becomes the item "Merlot".
               while ((line = fr.readLine()) != null) {
                   if (line.contains(";")) {
                      // The previous group's items are stored only when it has at least one.
                      if (!subcat.isEmpty()) {
                         subgroups.add(subcat);
                      }
                      subcat = new ArrayList<Beverage>();
                      groups.add(line.substring(0, line.length()-1 ));
                   }
                   else if(line.contains("!")){
                      subcat.add(new Beverage(line.substring(0, line.length()-1), "" ));
                   }
               }
               // Stores the last group's items, which no later ';' line would flush; with no
               // groups at all this adds one empty list.
               subgroups.add(subcat);
               fr.close();
           } catch (FileNotFoundException e) {
           } catch (IOException e) {
           }
    
        expListAdapter = new MyAdapter(this, groups, subgroups);
        setListAdapter(expListAdapter);
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		LinearLayout adLayout = (LinearLayout)findViewById(R.id.forAdsInlist);
		adLayout.addView(adView);
		adView.loadAd(new AdRequest());
    }
    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {

    	
    	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	    builder.setMessage("Are you sure you want to exit?")
    	           .setCancelable(false)
    	           .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    	               public void onClick(DialogInterface dialog, int id) {
    	               }
    	           })
    	           .setNegativeButton("No", new DialogInterface.OnClickListener() {
    	               public void onClick(DialogInterface dialog, int id) {
    	                    dialog.cancel();
    	               }
    	           });
    	    
    	    AlertDialog alert = builder.create();
    	    alert.show();
    	
    	
        // Returning false reports the click as not handled by this method.
        return false;
    }

}
