/*
 * Shows a menu of five buttons that start the _free variants of the UCP, UCF, UCFL, UCT and UCFC
 * list screens. It reuses the bearings_units layout with no network check and no ads. The activity
 * is the listener for all five buttons, and onClick tells them apart by view id.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Bearings_units_free extends Activity implements View.OnClickListener {
	Button Bearing1;
	Button Bearing2;
	Button Bearing3;
	Button Bearing4;
	Button Bearing5;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout must define bearing1 through bearing5, since each is looked up and given a
		// listener below.
		setContentView(R.layout.bearings_units);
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
    }
	 public void onClick(View v) {
		 // Ids with no matching case fall to default and do nothing. Each started screen is
		 // stacked on this one, so Back returns to this menu.
		 switch (v.getId()) {
			 case R.id.bearing1:
				 startActivity(new Intent(getApplicationContext(), BearingsUCP_free.class));
				 break;
			 case R.id.bearing2:
				 startActivity(new Intent(getApplicationContext(), BearingsUCF_free.class));
				 break;
			 case R.id.bearing3:
				 startActivity(new Intent(getApplicationContext(), BearingsUCFL_free.class));
				 break;
			 case R.id.bearing4:
				 startActivity(new Intent(getApplicationContext(), BearingsUCT_free.class));
				 break;
			 case R.id.bearing5:
				 startActivity(new Intent(getApplicationContext(), BearingsUCFC_free.class));
				 break;
			default:
				break;
		}
	}
 }
