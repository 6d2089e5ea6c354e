/*
 * Offers the same three-field form as TP but with no network check, ads or account check.
 * goNewView reads the D, d and B fields and starts SearchThreeParameters_free with them under the
 * keys TextD, Textd and TextB.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class TP_free extends Activity{

    private EditText editTextD;
    private EditText editTextd;
    private EditText editTextB;
    Button forward;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tp_free);
        forward  = (Button) findViewById(R.id.btnActTwo);
    }

    public void goNewView(View v){
        if(v.getId()==R.id.btnActTwo){
            // The fields are looked up on each click, so the current text is sent; empty fields go
            // out as empty strings.
            editTextD = (EditText) findViewById(R.id.editTextD);

            editTextd = (EditText) findViewById(R.id.editTextd);

            editTextB = (EditText) findViewById(R.id.editTextB);

            Intent intent = new Intent(getApplicationContext(), SearchThreeParameters_free.class);
            intent.putExtra("TextD", editTextD.getText().toString());
            intent.putExtra("Textd", editTextd.getText().toString());
            intent.putExtra("TextB", editTextB.getText().toString());
            startActivity(intent);
        }
    }
}
