/*
 * Shows the start2_free layout and routes each of its five buttons directly to MainActivity2_free,
 * MainActivityEn2_free, SearchInnerdiameterd2_free, SearchOutsidediameterd2_free or
 * SearchWidth2_free. Nothing checks the network, reads preferences or shows a dialog, so every tap
 * opens its screen immediately.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SearchByNumber2_free extends Activity implements View.OnClickListener {
    /**
     * Stored only for the lookups in onCreate; onClick identifies buttons by view id.
     */
    Button SearchByNumber,SearchByNumberEn, SearchInnerdiameterd,SearchOutsidediameterd,SearchWidth;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before findViewById, which cannot find the buttons until it is.
        setContentView(R.layout.start2_free);
        // находим элементы
        SearchByNumber= (Button) findViewById(R.id.SearchByNumber);
        SearchByNumber.setOnClickListener(this);
        SearchByNumberEn= (Button) findViewById(R.id.SearchByNumberEn);
        SearchByNumberEn.setOnClickListener(this);
        SearchInnerdiameterd= (Button) findViewById(R.id.SearchInnerdiameterd);
        SearchInnerdiameterd.setOnClickListener(this);
        SearchOutsidediameterd= (Button) findViewById(R.id.SearchOutsidediameterd);
        SearchOutsidediameterd.setOnClickListener(this);
        SearchWidth= (Button) findViewById(R.id.SearchWidth);
        SearchWidth.setOnClickListener(this);

    }
    /**
     * Each of the five buttons has this activity as its listener; the switch on v.getId() chooses
     * the target and starts a new instance of it, leaving this menu on the back stack.
     */
    public void onClick(View v) {
        // проверяем значения - где нажата кнопка
        switch (v.getId()) {
            case R.id.SearchByNumber:
                Intent browserIntent = new Intent(getApplicationContext(), MainActivity2_free.class);
                startActivity(browserIntent);
                break;
            case R.id.SearchByNumberEn:
                Intent browserIntentEn = new Intent(getApplicationContext(), MainActivityEn2_free.class);
                startActivity(browserIntentEn);
                break;
            case R.id.SearchInnerdiameterd:
                Intent browserIntent1 = new Intent(getApplicationContext(), SearchInnerdiameterd2_free.class);
                startActivity(browserIntent1);
                break;
            case R.id.SearchOutsidediameterd:
                Intent browserIntent2 = new Intent(getApplicationContext(), SearchOutsidediameterd2_free.class);
                startActivity(browserIntent2);
                break;
            case R.id.SearchWidth:
                Intent browserIntent3 = new Intent(getApplicationContext(), SearchWidth2_free.class);
                startActivity(browserIntent3);
                break;
            default:
                break;
        }
    }

}
