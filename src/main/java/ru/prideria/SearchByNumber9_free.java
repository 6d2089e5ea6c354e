/*
 * Menu screen that opens one of four search screens. onCreate inflates the start9_free layout and
 * registers the activity itself as the click listener of all four buttons. onClick then starts the
 * activity chosen by the clicked view's id, without finishing this menu, so Back returns here.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SearchByNumber9_free extends Activity implements View.OnClickListener {
    Button SearchByNumber;
    Button SearchInnerdiameterd;
    Button SearchOutsidediameterd;
    Button SearchWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start9_free);

        SearchByNumber = (Button) findViewById(R.id.SearchByNumber);
        // Each button needs this call after findViewById, or its clicks never reach onClick.
        SearchByNumber.setOnClickListener(this);
        SearchInnerdiameterd = (Button) findViewById(R.id.SearchInnerdiameterd);
        SearchInnerdiameterd.setOnClickListener(this);
        SearchOutsidediameterd = (Button) findViewById(R.id.SearchOutsidediameterd);
        SearchOutsidediameterd.setOnClickListener(this);
        SearchWidth = (Button) findViewById(R.id.SearchWidth);
        SearchWidth.setOnClickListener(this);

    }

    public void onClick(View v) {

        // One listener serves every button, so the view id is all that tells them apart; an id
        // with no case here does nothing.
        switch (v.getId()) {
            case R.id.SearchByNumber:
                startActivity(new Intent(getApplicationContext(), MainActivity9_free.class));
                break;
            case R.id.SearchInnerdiameterd:
                startActivity(new Intent(getApplicationContext(), SearchInnerdiameterd9_free.class));
                break;
            case R.id.SearchOutsidediameterd:
                startActivity(new Intent(getApplicationContext(), SearchOutsidediameterd9_free.class));
                break;
            case R.id.SearchWidth:
                startActivity(new Intent(getApplicationContext(), SearchWidth9_free.class));
                break;
        }
    }

}
