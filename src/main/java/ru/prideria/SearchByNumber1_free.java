/*
 * Shows the start1_free layout and sends each of its five buttons straight to its screen:
 * MainActivity1_free, MainActivityEn1_free, SearchInnerdiameterd1_free,
 * SearchOutsidediameterd1_free or SearchWidth1_free. No network check, preference read or dialog
 * takes place, so every tap opens a screen at once.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SearchByNumber1_free extends Activity implements View.OnClickListener {
    /**
     * Kept only for the wiring in onCreate; onClick matches on view id.
     */
    Button SearchByNumber,SearchByNumberEn, SearchInnerdiameterd,SearchOutsidediameterd,SearchWidth;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the findViewById calls, which find nothing until a
        // layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start1_free);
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
     * This activity is the listener for all five buttons, and the switch on v.getId() picks the
     * target; each tap starts a new instance of that screen, with this menu left beneath it on the
     * back stack.
     */
    public void onClick(View v) {
        // проверяем значения - где нажата кнопка
        switch (v.getId()) {
            case R.id.SearchByNumber:
                Intent browserIntent = new Intent(getApplicationContext(), MainActivity1_free.class);
                startActivity(browserIntent);
                break;
            case R.id.SearchByNumberEn:
                Intent E_purchase = new Intent(getApplicationContext(), MainActivityEn1_free.class);
                startActivity(E_purchase);
                break;
            case R.id.SearchInnerdiameterd:
                Intent browserIntent1 = new Intent(getApplicationContext(), SearchInnerdiameterd1_free.class);
                startActivity(browserIntent1);
                break;
            case R.id.SearchOutsidediameterd:
                Intent browserIntent2 = new Intent(getApplicationContext(), SearchOutsidediameterd1_free.class);
                startActivity(browserIntent2);
                break;
            case R.id.SearchWidth:
                Intent browserIntent3 = new Intent(getApplicationContext(), SearchWidth1_free.class);
                startActivity(browserIntent3);
                break;
            default:
                break;
        }
    }

}
