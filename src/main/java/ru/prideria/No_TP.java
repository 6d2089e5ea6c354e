/*
 * Shows a screen with a single button, OffAdv, which opens the Noadvertising screen.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class No_TP extends Activity implements android.view.View.OnClickListener {
   EditText Key;
    Button OffAdv;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notp);

        OffAdv = (Button) findViewById(R.id.OffAdv);
        OffAdv.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {

        int ID = v.getId();
        switch (ID) {
            // Only OffAdv is registered with this listener, so the default branch is not reached
            // from this layout.
            case R.id.OffAdv: {

                startActivity(new Intent( getApplicationContext(), Noadvertising.class));

                break;
            }
            default:
                break;
        }
    }
}
