/*
 * Shows a menu screen from the start6_free layout with five buttons, each opening a different
 * search activity of the 6_free group. onCreate inflates the layout and registers this activity as
 * the one click listener for all five buttons. onClick picks the target activity by the clicked
 * view's id. No network check or stored account value is consulted, so each button navigates
 * directly.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SearchByNumber6_free extends Activity implements View.OnClickListener {
	
	/**
	 * These fields are only used in onCreate to attach the listener; nothing reads them
	 * afterwards.
	 */
	Button SearchByNumber, SearchByNumberEn, SearchInnerdiameterd, SearchOutsidediameterd, SearchWidth;
	@Override
	public void onCreate(Bundle savedInstanceState) {
    		super.onCreate(savedInstanceState);
    		setContentView(R.layout.start6_free);
    		// Lookups must follow setContentView, otherwise findViewById finds no view and
    		// setOnClickListener fails on a null reference.
    		SearchByNumber = (Button) findViewById(R.id.SearchByNumber);
    		SearchByNumber.setOnClickListener(this);
    		SearchByNumberEn = (Button) findViewById(R.id.SearchByNumberEn);
    		SearchByNumberEn.setOnClickListener(this);
    		SearchInnerdiameterd = (Button) findViewById(R.id.SearchInnerdiameterd);
    		SearchInnerdiameterd.setOnClickListener(this);
    		SearchOutsidediameterd = (Button) findViewById(R.id.SearchOutsidediameterd);
    		SearchOutsidediameterd.setOnClickListener(this);
    		SearchWidth = (Button) findViewById(R.id.SearchWidth);
    		SearchWidth.setOnClickListener(this);
	}
	
	@Override
	  public void onClick(View v) {
		// A view id that matches no case falls through the switch and nothing happens.
		switch (v.getId()) {
		case R.id.SearchByNumber:
			startActivity(new Intent(getApplicationContext(),MainActivity6_free.class));
			break;
		case R.id.SearchByNumberEn:
			startActivity(new Intent(getApplicationContext(),MainActivityEn6_free.class));
			break;
		case R.id.SearchInnerdiameterd:
			startActivity(new Intent(getApplicationContext(),SearchInnerdiameterd6_free.class));
			break;
		case R.id.SearchOutsidediameterd:
			startActivity(new Intent(getApplicationContext(),SearchOutsidediameterd6_free.class));
			break;
		case R.id.SearchWidth:
			startActivity(new Intent(getApplicationContext(),SearchWidth6_free.class));
			break;
		}
	}     
}
