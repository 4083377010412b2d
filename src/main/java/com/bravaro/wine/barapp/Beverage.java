package com.bravaro.wine.barapp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// The Beverage class holds the title, details, price, country, color, taste, year of creation of every drink
public class Beverage {

	private String wine_name = "None";
	private String wine_details = "None";
	private String wprice = "None";
	private String country = "None";
	private String color = "None";
	private String taste = "None";
	private String year = "None";
	private boolean show = false;// whether to append the price to the details
	
	public Beverage(String name, String details) {
		wine_name = name;
		wine_details = details;
	}
	
	public Beverage(String name, String details, String price) {
		wine_name = name;
		wine_details = details;
		wprice = price;
	}
	public Beverage(String name, String details, String yr, String place, String price) {
		wine_name = name;
		wine_details = details;
		wprice = price;
		year = yr;
		country = place;
	}
	
	// groups of the glass pattern:
	// year ((range)*)-((range)*)-((range)*) (number)+.
	// group 1 is the year, groups 2 and 4 the name, group 6 the country and group 8 the price
	public Beverage(String name, String details,String type, boolean tobedifferent) {
		wine_name = name;
		wine_details = details;
	
		// A glass entry is parsed from its title line by the pattern below; if the pattern
		// does not match, the title stays the whole line and the price stays "None".
		if (type.equals("glass")) {
			 Pattern p = Pattern.compile("(\\d{4}) ((\\w|\\s|\\.|\\&)*)-((\\w|\\s|\\/|\\')*)-((\\w|\\s|;|,|.)*) (\\d+).");

			 Matcher m = p.matcher(name);
			 if ( m.find() ) {
				 year = m.group(1);
				 // The name is groups 2 and 4 joined with nothing between them, so the "-"
				 // that split them is dropped.
				 wine_name = m.group(2) + m.group(4);// only want wine name
				 country = m.group(6);
				 wprice = m.group(8);
				 show = false;
			 }	
			 // A price of "0000" stands for no price and is shown as empty.
			 if (wprice.equals("0000")) wprice = "";
		}
		else {// not glass
			show = true;
			// Bottle details are split on single spaces; the second word must be a number (the
			// year) or parseInt throws, and the last word is taken as the price.
			String[] temp = details.split(" ");
			// A year of 0 keeps the default "None" here; the check below turns a stored "0"
			// into "n/a".
			if (Integer.parseInt(temp[1]) != 0) year = temp[1];
			wprice = temp[temp.length-1];
			wine_details = "";
			for (int i = 2; i < temp.length-1; i++) {
				wine_details = wine_details + temp[i] + " ";
			}
			temp = details.split("-");
			for (int i = 0; i < temp.length; i++) {
				temp[i] = temp[i].trim();
			}
			String[] temp2 = temp[1].split(" ");
			for (int i = 0; i < temp2.length; i++) {
				temp2[i] = temp2[i].trim();
			}
			country = "";
			// The country is every word of the text after the first "-" except the last one,
			// each followed by a space.
			for (int i = 0; i < temp2.length-1; i++) {
				country =  country + temp2[i] + " ";
			}
			String[] temp3 = wine_details.split("-");
			// The name is the rebuilt details up to their first "-".
			wine_name = temp3[0];
		}
		if (year.equals("0")) year = "n/a";	
	}

	public String getTitle() {
		return wine_name;
	}
	public String getDetails() {
		return wine_details;
	}

	public String getPrice() {
		return wprice;
	}
	public String getCountry() {
		return country;
	}
	public String getColor() {
		return color;
	}
	public String getTaste() {
		return taste;
	}
	public String getYear() {
		return year;
	}
	
	/**
	 * True when the price belongs after the details rather than after the title.
	 */
	public boolean getShow() {
		return show;
	}
}
