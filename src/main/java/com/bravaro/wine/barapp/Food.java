package com.bravaro.wine.barapp;

/**
 * A food item; pairs is empty unless the five-argument constructor is used.
 */
public class Food {
	private String foodname; //rep name of food
	private String description; //rep description of food
	private String price; // price
	private String cat; // vegetarian, gluten free, etc
	private String pairs; //recommended wine pairing
	
	//Constructors
	public Food(String name, String d, String p, String c){
		foodname = name;
		description = d;
		price = p;
		cat = c;
		// Empty rather than null, so getPairs never returns null for this constructor.
		pairs = "";
	}
	public Food(String name, String d, String p, String c, String pair){
		foodname = name;
		description = d;
		price = p;
		cat = c;
		pairs = pair;
	}
	
	//return name of the food
	public String getName(){
		return foodname;
	}
	
	//return description of food
	public String getDetails(){
		return description;
	}
	
	//return price of food
	public String getPrice(){
		return price;
	}
	
	//return category of food (vegitarian etc)
	public String getCat(){
		return cat;
	}
	
	//return recommended wine pairing
	public String getPairs(){		
		return pairs;		
	}

}
