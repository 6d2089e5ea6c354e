/*
 * Screen that entry screens open when they find no network. Its single button opens a fixed web
 * page through an implicit ACTION_VIEW intent.
 */
package ru.prideria;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Interneterror  extends AppCompatActivity implements View.OnClickListener {
    Button Bearing1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interneterror);

        Bearing1 = (Button) findViewById(R.id.bearing1);
        // The activity handles its own button's clicks.
        Bearing1.setOnClickListener(this);
    }
    public void onClick(View v) {
        // Only bearing1 is handled, and any other id is ignored.
        switch (v.getId()){
            case R.id.bearing1:
                Intent browserIntent= new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bearings-app.example/yandex_pay_bearings.html"));
                startActivity(browserIntent);
                break;
        }
    }
}
