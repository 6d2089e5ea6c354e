/*
 * Shows a menu of five search buttons and opens a separate search screen for whichever one is
 * tapped. The activity is the click listener for every button and picks the target screen from the
 * tapped view's id.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class GlobalSearch_free extends Activity implements View.OnClickListener{
    Button SearchByNumberRu;
    Button SearchByNumberEn;
    Button SearchInnerdiameterd;
    Button SearchOutsidediameterd;
    Button SearchWidth;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below. Before it is set, each
        // lookup returns null and the setOnClickListener call that follows it throws.
        setContentView(R.layout.activity_globalsearch_free);

        SearchByNumberRu  = (Button)findViewById(R.id.SearchByNumberRu);
        // Each button registers this activity as its listener, so all taps end up in onClick.
        SearchByNumberRu.setOnClickListener(this);

        SearchByNumberEn  = (Button)findViewById(R.id.SearchByNumberEn);
        SearchByNumberEn.setOnClickListener(this);

        SearchInnerdiameterd  = (Button)findViewById(R.id.SearchInnerdiameterd);
        SearchInnerdiameterd.setOnClickListener(this);

        SearchOutsidediameterd  = (Button)findViewById(R.id.SearchOutsidediameterd);
        SearchOutsidediameterd.setOnClickListener(this);

        SearchWidth  = (Button)findViewById(R.id.SearchWidth);
        SearchWidth.setOnClickListener(this);
    }

    /**
     * Each case builds an explicit intent from the application context for one target activity and
     * starts it on top of this one. The Ru and En number searches go to two different activities.
     * A view id that is not listed matches no case and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.SearchByNumberEn:
                Intent intent9 = new Intent(getApplicationContext(), MainActivityGlobalEn_free.class);
                startActivity(intent9);
                break;

            case R.id.SearchByNumberRu:
                Intent intent8 = new Intent(getApplicationContext(), MainActivityGlobalSearch_free.class);
                startActivity(intent8);
                break;

            case R.id.SearchInnerdiameterd:
                Intent intent7 = new Intent(getApplicationContext(), SearchGlobalInnerdiameterd_free.class);
                startActivity(intent7);
                break;

            case R.id.SearchOutsidediameterd:
                Intent intent5 = new Intent(getApplicationContext(), SearchGlobalOutsidediameterd_free.class);
                startActivity(intent5);
                break;

            case R.id.SearchWidth:
                Intent intent6 = new Intent(getApplicationContext(), SearchGlobalWidth_free.class);
                startActivity(intent6);
                break;
        }
    }
}
