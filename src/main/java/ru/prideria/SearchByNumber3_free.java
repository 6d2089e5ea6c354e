/*
 * Shows the start3_free menu and turns each of its five buttons into the launch of a separate
 * screen. onCreate inflates the layout before it looks up any button, then registers this activity
 * as the one click listener for all five. onClick picks the target class from the clicked view's
 * id. No state is kept between clicks, and each tap starts a new activity on top of this one.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SearchByNumber3_free extends Activity implements View.OnClickListener {
    Button SearchByNumber;
    Button SearchByNumberEn;
    Button SearchInnerdiameterd;
    Button SearchOutsidediameterd;
    Button SearchWidth;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start3_free);

        // Every id here must exist in start3_free: findViewById returns null for an absent id, and
        // the setOnClickListener call that follows would then throw.
        SearchByNumber = (Button)findViewById(R.id.SearchByNumber);
        SearchByNumber.setOnClickListener(this);
        SearchByNumberEn = (Button)findViewById(R.id.SearchByNumberEn);
        SearchByNumberEn.setOnClickListener(this);
        SearchInnerdiameterd = (Button)findViewById(R.id.SearchInnerdiameterd);
        SearchInnerdiameterd.setOnClickListener(this);
        SearchOutsidediameterd = (Button)findViewById(R.id.SearchOutsidediameterd);
        SearchOutsidediameterd.setOnClickListener(this);
        SearchWidth = (Button)findViewById(R.id.SearchWidth);
        SearchWidth.setOnClickListener(this);

    }

    public void onClick(View v) {

        // The application context only supplies the package for the target class. The launch
        // itself goes through this activity, so the new screen joins the current task and Back
        // returns here. An id without a case does nothing.
        switch (v.getId()) {
            case R.id.SearchByNumber:
                Intent myIntent = new Intent(getApplicationContext(), MainActivity3_free.class);
                    startActivity(myIntent);
                break;

            case R.id.SearchByNumberEn:
                Intent myIntent1 = new Intent(getApplicationContext(),MainActivityEn3_free.class);
                    startActivity(myIntent1);
                break;

            case R.id.SearchInnerdiameterd:
                Intent myIntent2 = new Intent(getApplicationContext(), SearchInnerdiameterd3_free.class);
                    startActivity(myIntent2);
                break;

            case R.id.SearchOutsidediameterd:
                Intent myIntent3 = new Intent(getApplicationContext(), SearchOutsidediameterd3_free.class);
                    startActivity(myIntent3);
                break;

            case R.id.SearchWidth:
                Intent myIntent4 = new Intent(getApplicationContext(), SearchWidth3_free.class);
                    startActivity(myIntent4);
                break;

        }
    }

}
