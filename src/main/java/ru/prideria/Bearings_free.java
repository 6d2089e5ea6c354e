/*
 * Shows a screen of ten buttons, each starting its own SearchByNumber*_free activity. The activity
 * is the click listener for every button, and onClick tells them apart by view id. Button n opens
 * the screen with suffix n−1: bearing1 opens SearchByNumber_free, bearing2 opens
 * SearchByNumber1_free, and so on up to bearing10, which opens SearchByNumber9_free.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Bearings_free extends Activity implements View.OnClickListener {
	Button Bearing1;
	Button Bearing2;
	Button Bearing3;
	Button Bearing4;
	Button Bearing5;
	Button Bearing6;
	Button Bearing7;
	Button Bearing8;
	Button Bearing9;
	Button Bearing10;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bearings_free);
        // Each findViewById must find its id in the bearings_free layout, or the
        // setOnClickListener call on the next line fails with a NullPointerException.
        Bearing1 = (Button) findViewById(R.id.bearing1);
        Bearing1.setOnClickListener(this);
        Bearing2 = (Button) findViewById(R.id.bearing2);
        Bearing2.setOnClickListener(this);
        Bearing3 = (Button) findViewById(R.id.bearing3);
        Bearing3.setOnClickListener(this);
        Bearing4 = (Button) findViewById(R.id.bearing4);
        Bearing4.setOnClickListener(this);
        Bearing5 = (Button) findViewById(R.id.bearing5);
        Bearing5.setOnClickListener(this);
		Bearing6 = (Button) findViewById(R.id.bearing6);
		Bearing6.setOnClickListener(this);
		Bearing7 = (Button) findViewById(R.id.bearing7);
		Bearing7.setOnClickListener(this);
		Bearing8 = (Button) findViewById(R.id.bearing8);
		Bearing8.setOnClickListener(this);
		Bearing9 = (Button) findViewById(R.id.bearing9);
		Bearing9.setOnClickListener(this);
		Bearing10 = (Button) findViewById(R.id.bearing10);
          Bearing10.setOnClickListener(this);



	}
	 @Override
	 public void onClick(View v) {
		 // Dispatch depends only on the clicked view's id, so a new button needs both a listener
		 // registration in onCreate and a case here. A button registered without a case falls to
		 // default and does nothing.
		 switch (v.getId()) {
			 case R.id.bearing1:
				 // Each case starts a new activity on top of this one without finishing it, so
				 // Back returns to this menu.
				 startActivity(new Intent(getApplicationContext(), SearchByNumber_free.class));
				 break;
			 case R.id.bearing2:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber1_free.class));
				 break;
			 case R.id.bearing3:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber2_free.class));
				 break;
			 case R.id.bearing4:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber3_free.class));
				 break;
			 case R.id.bearing5:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber4_free.class));
				 break;
			 case R.id.bearing6:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber5_free.class));
				 break;
			 case R.id.bearing7:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber6_free.class));
				 break;
			 case R.id.bearing8:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber7_free.class));
				 break;
			 case R.id.bearing9:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber8_free.class));
				 break;
			 case R.id.bearing10:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber9_free.class));
				 break;
			 default:
				 break;
		 }
	 }
 }
