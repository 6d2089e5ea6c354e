/*
 * This menu inflates start5_free and sends each of five buttons to its own screen through one
 * onClick that switches on the view id. It reads no preferences and checks no network, so every
 * click launches its target immediately. No state survives between clicks.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SearchByNumber5_free extends Activity implements View.OnClickListener {
    Button SearchByNumber;
    Button SearchByNumberEn;
    Button SearchInnerdiameterd;
    Button SearchOutsidediameterd;
    Button SearchWidth;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start5_free);

            // setContentView must precede these lookups. An id missing from start5_free gives null
            // from findViewById, and the listener call would throw.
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

    public void onClick(View v) {

        // Targets start through this activity, so they stack on the current task and Back returns
        // to this menu.
        switch (v.getId()) {
            case R.id.SearchByNumber:
                Intent myIntent = new Intent(getApplicationContext(), MainActivity5_free.class);
                startActivity(myIntent);
                break;

            case R.id.SearchByNumberEn:
                Intent myIntent1 = new Intent(getApplicationContext(), MainActivityEn5_free.class);
                startActivity(myIntent1);
                break;

            // The dimension searches open directly here, with no id_work check and no dialog.
            case R.id.SearchInnerdiameterd:

                    Intent myIntent2 = new Intent(getApplicationContext(), SearchInnerdiameterd5_free.class);
                    startActivity(myIntent2);
                break;

            case R.id.SearchOutsidediameterd:

                    Intent myIntent3 = new Intent(getApplicationContext(), SearchOutsidediameterd5_free.class);
                    startActivity(myIntent3);
                break;

            case R.id.SearchWidth:

                    Intent myIntent4 = new Intent(getApplicationContext(), SearchWidth5_free.class);
                    startActivity(myIntent4);
                break;


        }
    }

}
