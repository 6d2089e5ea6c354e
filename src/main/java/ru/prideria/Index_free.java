/*
 * Menu screen that connects six buttons to destinations. Five of them start activities in the app,
 * and the sixth opens a web page in the device's browser. It reads no preferences and checks no
 * connectivity.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Index_free extends Activity implements View.OnClickListener{
    Button Bearing1;
    Button Bearing2;
    Button Bearing3;
    Button Bearing4;
    Button Bearing5;
    Button Bearing6;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be set first so that each findViewById below finds its button.
        setContentView(R.layout.index_free);

        Bearing1  = (Button)findViewById(R.id.bearing1);
        Bearing1.setOnClickListener(this);

        Bearing2  = (Button)findViewById(R.id.bearing2);
        Bearing2.setOnClickListener(this);

        Bearing3  = (Button)findViewById(R.id.bearing3);
        Bearing3.setOnClickListener(this);

        Bearing4  = (Button)findViewById(R.id.bearing4);
        Bearing4.setOnClickListener(this);

        Bearing5  = (Button)findViewById(R.id.bearing5);
        Bearing5.setOnClickListener(this);

        Bearing6  = (Button)findViewById(R.id.bearing6);
        // Every button reports to this activity's onClick.
        Bearing6.setOnClickListener(this);
    }

    /**
     * Picks the destination from the tapped view's id. Ids that are not listed do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bearing1:
                // Explicit intents built from the application context start the in-app screens on
                // top of this one.
                Intent intent = new Intent(getApplicationContext(), Bearings_free.class);
                startActivity(intent);
                break;

            case R.id.bearing2:
                Intent intent2 = new Intent(getApplicationContext(), GlobalSearch_free.class);
                startActivity(intent2);
                break;

            case R.id.bearing3:
                Intent intent3 = new Intent(getApplicationContext(), TP_free.class);
                startActivity(intent3);
                break;

            case R.id.bearing4:
                Intent intent4 = new Intent(getApplicationContext(), Bearings_units_free.class);
                startActivity(intent4);
                break;

            case R.id.bearing5:
                Intent intent5 = new Intent(getApplicationContext(), StorageMain.class);
                startActivity(intent5);
                break;

            case R.id.bearing6:
                // An implicit ACTION_VIEW intent with an https Uri lets the system choose an app,
                // usually a browser, to show the page.
                Intent browserIntentUser= new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bearings-app.example/user_bearings.php"));
                startActivity(browserIntentUser);
                break;
        }
    }

    /**
     * Adds nothing to the default Back handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
