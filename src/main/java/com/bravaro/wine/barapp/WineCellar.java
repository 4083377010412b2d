package com.bravaro.wine.barapp;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

public class WineCellar extends ListActivity {

	private DatabaseAdapter dbhelper;
	private Cursor cursor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winecellar);
		dbhelper = new DatabaseAdapter(this);
		dbhelper.open();
		displayAll();
	}
	
	public void displayAll() {
		cursor = dbhelper.fetchWineCellar();
		startManagingCursor(cursor);

		String[] from = new String[] { "wineName","vintageYear","country"};
		int[] to = new int[] { R.id.text_winename, R.id.text_vintageyear, R.id.text_country };

		SimpleCursorAdapter notes =
			new SimpleCursorAdapter(this, R.layout.winecellaritem, cursor, from, to);
		setListAdapter(notes);
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        if (dbhelper != null) {
            dbhelper.close();
        }
    }
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Cursor row = (Cursor) getListAdapter().getItem(position);
		row.moveToPosition(position);
		String cString = row.getString(row.getColumnIndexOrThrow("wineName"));
		CharSequence c = cString.toString();
		Toast.makeText(this, "You selected: " + c, Toast.LENGTH_LONG).show();
		String detailId = row.getString(row.getColumnIndexOrThrow("_id"));
		
		Intent detailItem = new Intent(this, WineCellarItemDisplay.class);
		detailItem.putExtra("id", Long.parseLong(detailId));
		startActivity(detailItem);
	}

}
