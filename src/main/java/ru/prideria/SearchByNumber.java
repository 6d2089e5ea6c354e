/*
 * Shows a menu of five search modes, by Russian number, English number, inner diameter, outer
 * diameter or width, and each button opens the matching screen. The menu is built only when an
 * active network connection is reported. Without one, the activity opens Interneterror and closes
 * itself.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class SearchByNumber extends Activity implements android.view.View.OnClickListener{

    Button SearchByNumber;
    Button SearchByNumberEn;
    Button SearchInnerdiameterd;
    Button SearchOutsidediameterd;
    Button SearchWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a non-null active network that reports isConnected counts as online. A network that
        // is still connecting takes the offline branch.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork && activeNetwork.isConnected()) {
            Log.v("status", "ONLINE");


            // The layout and button listeners are set only in the online branch, so offline no
            // views are created before the activity finishes.
            setContentView(R.layout.start);

            SearchByNumber = (Button) findViewById(R.id.SearchByNumber);
            SearchByNumber.setOnClickListener(this);

            SearchByNumberEn = (Button) findViewById(R.id.SearchByNumberEn);
            SearchByNumberEn.setOnClickListener(this);

            SearchInnerdiameterd = (Button) findViewById(R.id.SearchInnerdiameterd);
            SearchInnerdiameterd.setOnClickListener(this);

            SearchOutsidediameterd = (Button) findViewById(R.id.SearchOutsidediameterd);
            SearchOutsidediameterd.setOnClickListener(this);

            SearchWidth = (Button) findViewById(R.id.SearchWidth);
            SearchWidth.setOnClickListener(this);
        }
        else {
            Log.v("status", "OFFLINE");
            startActivity(new Intent( getApplicationContext(), Interneterror.class));
            // finish() removes this screen, so going back from the error screen does not return to
            // an empty activity. The return stops the rest of onCreate.
            finish();
            return;
        }

    }

        @Override
        public void onClick(View v) {

            // Each button opens its search screen from the application context and leaves this
            // menu on the back stack.
            switch (v.getId()) {

                case R.id.SearchByNumber: {

                    startActivity(new Intent( getApplicationContext(), MainActivity.class));

                    break;

                }
                case R.id.SearchByNumberEn: {

                    startActivity(new Intent( getApplicationContext(), MainActivityEn.class));

                    break;

                }
                case R.id.SearchInnerdiameterd: {

                    startActivity(new Intent( getApplicationContext(), SearchInnerdiameterd.class));

                    break;

                }
                case R.id.SearchOutsidediameterd: {

                    startActivity(new Intent( getApplicationContext(), SearchOutsidediameterd.class));

                    break;

                }
                case R.id.SearchWidth: {

                    startActivity(new Intent( getApplicationContext(), SearchWidth.class));

                    break;

                }

                default:
                    break;

            }

        }



    }
