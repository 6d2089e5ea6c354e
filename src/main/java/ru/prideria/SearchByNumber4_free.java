/*
 * A menu for start4_free that wires four buttons to this activity and, on a click, opens the
 * matching screen chosen by view id. It has no network check and no id_work gate, so every button
 * launches its target straight away. Nothing is stored between clicks.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SearchByNumber4_free extends Activity implements View.OnClickListener {
    Button SearchByNumber;
    Button SearchInnerdiameterd;
    Button SearchOutsidediameterd;
    Button SearchWidth;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start4_free);

        // The lookups rely on setContentView having run first. An id absent from start4_free makes
        // findViewById return null, and the next line would then throw.
        SearchByNumber = (Button) findViewById(R.id.SearchByNumber);
        SearchByNumber.setOnClickListener(this);
        SearchInnerdiameterd = (Button) findViewById(R.id.SearchInnerdiameterd);
        SearchInnerdiameterd.setOnClickListener(this);
        SearchOutsidediameterd = (Button) findViewById(R.id.SearchOutsidediameterd);
        SearchOutsidediameterd.setOnClickListener(this);
        SearchWidth = (Button) findViewById(R.id.SearchWidth);
        SearchWidth.setOnClickListener(this);

    }

    public void onClick(View v) {

        // Each case launches through this activity, so the target joins the current task and Back
        // returns to this menu.
        switch (v.getId()) {
            case R.id.SearchByNumber:
                Intent myIntent = new Intent(getApplicationContext(), MainActivity4_free.class);
                startActivity(myIntent);
                break;
            case R.id.SearchInnerdiameterd:

                Intent myIntent1 = new Intent(getApplicationContext(), SearchInnerdiameterd4_free.class);
                startActivity(myIntent1);
                break;
            case R.id.SearchOutsidediameterd:

                Intent myIntent2 = new Intent(getApplicationContext(), SearchOutsidediameterd4_free.class);
                startActivity(myIntent2);
                break;
            case R.id.SearchWidth:

                Intent myIntent3 = new Intent(getApplicationContext(), SearchWidth4_free.class);
                startActivity(myIntent3);
                break;
        }
    }

}
