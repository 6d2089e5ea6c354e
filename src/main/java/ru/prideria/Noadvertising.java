/*
 * Offers two actions: open a web page in the browser, or save a typed key and go to the Save
 * screen to check it. The key is written to the "PersAccount" preferences under "key", which Save
 * reads when it starts.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Noadvertising extends Activity implements android.view.View.OnClickListener {
    Button Bearing1;
    Button СheckСode;
    EditText Key;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_advertising);

        Bearing1 = (Button) findViewById(R.id.bearing1);
        Bearing1.setOnClickListener(this);

        СheckСode = (Button) findViewById(R.id.СheckСode);
        СheckСode.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        int ID = v.getId();
        switch (ID) {

            case R.id.bearing1: {

                // Opens a fixed external page through ACTION_VIEW, so the device's browser handles
                // it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/yandex_pay_bearings.html"));
                startActivity(browserIntent);

                break;
          }

            case R.id.СheckСode:
            {
                // The Key field is looked up at click time, so the text typed at that moment is
                // what gets saved.
                EditText editText = findViewById(R.id.Key);
                String myText = editText.getText().toString();
                SharedPreferences sPref = getSharedPreferences("PersAccount", 0);
                SharedPreferences.Editor editor = sPref.edit();
                // apply() writes asynchronously, but Save reads through the same in-process
                // preferences object and already sees the new value.
                editor.putString("key", myText);
                editor.apply();

                startActivity(new Intent( getApplicationContext(), Save.class));
                break;
            }


            default:
                break;
        }
    }


}
