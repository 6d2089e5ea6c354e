/*
 * Entry menu with five buttons, each leading to a separate search screen. onCreate inflates
 * start_free and makes this activity the shared click listener of every button, and onClick maps
 * the clicked view's id to the activity to start. Two buttons open number searches, through
 * MainActivity_free and MainActivityEn_free. The other three open the inner diameter, outside
 * diameter and width searches, and the menu stays on the back stack beneath them.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SearchByNumber_free extends Activity implements View.OnClickListener {
    Button SearchByNumber;
    Button SearchByNumberEn;
    Button SearchInnerdiameterd;
    Button SearchOutsidediameterd;
    Button SearchWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_free);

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

    /**
     * Adding a button takes both a setOnClickListener call in onCreate and a matching case here;
     * an id with no case falls through and nothing starts.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.SearchByNumber:
                startActivity(new Intent(getApplicationContext(), MainActivity_free.class));
                break;
            case R.id.SearchByNumberEn:
                startActivity(new Intent(getApplicationContext(), MainActivityEn_free.class));
                break;
            case R.id.SearchInnerdiameterd:
                startActivity(new Intent(getApplicationContext(), SearchInnerdiameterd_free.class));
                break;
            case R.id.SearchOutsidediameterd:
                startActivity(new Intent(getApplicationContext(), SearchOutsidediameterd_free.class));
                break;
            case R.id.SearchWidth:
                startActivity(new Intent(getApplicationContext(), SearchWidth_free.class));
                break;
        }
    }

}
