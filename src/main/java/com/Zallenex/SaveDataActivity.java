/*
 * Shows the uname layout and fills its site spinner with the fixed names from ConsData.webSite.
 */
package com.Zallenex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SaveDataActivity extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uname);
		init();
	}
	/**
	 * Fills Spinner02 from ConsData.webSite.
	 */
	private void init() {
		Spinner site =(Spinner)findViewById(R.id.Spinner02);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_item, ConsData.webSite);
		// The dropdown layout is set separately; without it the open list would reuse the compact
		// closed-state item layout.
		adapter.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		site.setAdapter(adapter);
	}
}
