/*
 * Lists the wine cellar rows from the database adapter and opens a detail screen for the row the
 * user taps; the adapter is opened in onCreate and closed in onDestroy.
 */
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

	private DatabaseAdapter dba;
	private Cursor cursor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winecellar);
		dba = new DatabaseAdapter(this);
		dba.open();
		displayAll();
	}
	
	public void displayAll() {
		cursor = dba.fetchWineCellar();
		// Handing the cursor to the activity ties its deactivation and closing to the activity's
		// lifecycle.
		startManagingCursor(cursor);

		// from and to pair up by position: wineName fills text_winename, vintageYear fills
		// text_vintageyear and country fills text_country. The cursor also needs an _id column for
		// SimpleCursorAdapter and for onListItemClick.
		String[] from = new String[] { "wineName","vintageYear","country"};
		int[] to = new int[] { R.id.text_winename, R.id.text_vintageyear, R.id.text_country };

		SimpleCursorAdapter adapter =
			new SimpleCursorAdapter(this, R.layout.winecellaritem, cursor, from, to);
		setListAdapter(adapter);
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        if (dba != null) {
            dba.close();
        }
    }
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The adapter returns its shared cursor for the item; getColumnIndexOrThrow throws if a
		// column is absent, and _id is parsed to a long and sent as the extra "id".
		Cursor row = (Cursor) getListAdapter().getItem(position);
		row.moveToPosition(position);
		String wineName = row.getString(row.getColumnIndexOrThrow("wineName"));
		Toast.makeText(this, "You selected: " + wineName, Toast.LENGTH_LONG).show();
		String detailId = row.getString(row.getColumnIndexOrThrow("_id"));
		
		Intent detailItem = new Intent(this, WineCellarItemDisplay.class);
		detailItem.putExtra("id", Long.parseLong(detailId));
		startActivity(detailItem);
	}

}
