/*
 * Shows the start1 menu of five buttons when a network connection is up, and otherwise opens
 * Interneterror and finishes at once. One onClick serves all five buttons. The two by-number
 * buttons always open MainActivity1 or MainActivityEn1. The inner-diameter, outside-diameter and
 * width buttons first read id_work from the PersonalAccount preferences: a value that parses to 8
 * brings up a dialog whose button opens Noadvertising, and a Timer closes that dialog after five
 * seconds; any other number opens SearchInnerdiameterd1, SearchOutsidediameterd1 or SearchWidth1.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

public class SearchByNumber1 extends Activity implements View.OnClickListener {
    /**
     * These references serve only the lookups and listener wiring in onCreate; onClick tells the
     * buttons apart by view id, not by comparing with these fields.
     */
    Button SearchByNumber,SearchByNumberEn, SearchInnerdiameterd,SearchOutsidediameterd,SearchWidth;
 /**
  * The Activity itself, not getApplicationContext, is handed to each AlertDialog.Builder, since a
  * dialog window has to be attached to an Activity.
  */
 final Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The connection test runs before super.onCreate; getActiveNetworkInfo returns null when
        // no network is active, and the null check sends that case down the offline branch just
        // like a network that exists but is not connected.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

        if(netInfo != null && netInfo.isConnected()){
            Log.v("status","ONLINE");


        // The layout is inflated and the buttons wired only on this branch, so on the offline
        // branch no view or listener ever exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start1);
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
        else {
            Log.v("status","OFFLINE");
            // super.onCreate still has to run here, because Android requires every onCreate to
            // call through to Activity even when the activity finishes immediately.
            super.onCreate(savedInstanceState);
            // This activity is finished here, so leaving Interneterror with back does not return
            // to its empty window.
            Intent browserIntent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(browserIntent);
            finish();

        }
    }
    // обработка нажатий
    public void onClick(View v) {
        // Parsed into subst, the number 8 that the three gated cases compare against; this literal
        // always parses.
        String substance ="8";
        // Preferences are read on every click, so a new id_work saved under PersonalAccount takes
        // effect on the next tap without reopening this screen.
        SharedPreferences prefs1 = getSharedPreferences("PersonalAccount", Context.MODE_PRIVATE);

        // When id_work is absent the default string is returned; only the three gated cases pass
        // the value to Integer.parseInt, so they rely on it holding a decimal integer, while the
        // two by-number buttons work whatever is stored.
        String id_worki =prefs1.getString("id_work", "не определено");
        int subst =Integer.parseInt(substance);
        // проверяем значения - где нажата кнопка
        switch (v.getId()) {
            case R.id.SearchByNumber:
                Intent browserIntent = new Intent(getApplicationContext(), MainActivity1.class);
                startActivity(browserIntent);
                break;
                case R.id.SearchByNumberEn:
                    Intent browserIntentEn = new Intent(getApplicationContext(), MainActivityEn1.class);
                    startActivity(browserIntentEn);
                    break;
            case R.id.SearchInnerdiameterd:
                // Example: a stored "8" parses to 8, equals subst and shows the dialog; a stored
                // "3" parses to 3 and opens SearchInnerdiameterd1 instead.
                if (Integer.parseInt(id_worki) == subst) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    // Only this case gives its dialog a title; the outside-diameter and width
                    // dialogs carry just the message.
                    builder.setTitle(R.string.title_168);
                    builder.setMessage(R.string.title_169);
                    // Cancelable, so the back key closes the dialog without opening Noadvertising.
                    builder.setCancelable(true);
                    builder.setNegativeButton(R.string.title_167,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Opens Noadvertising first, then cancels the dialog so it is
                                    // gone when the user comes back to this screen.
                                    Intent I_purchase = new Intent(getApplicationContext(), Noadvertising.class);
                                    startActivity(I_purchase);
                                    dialog.cancel();

                                }
                            });

                    final AlertDialog alertDialog = builder.create();

                    alertDialog.show();
                    // Each tap makes its own Timer: its single task fires once after 5000 ms on
                    // the Timer thread, dismisses this dialog and then cancels the timer so that
                    // thread ends.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            timer.cancel(); //this will cancel the timer of the system
                        }
                    }, 5000); // the timer will count 5 seconds....
                } else {

                    Intent browserIntent1 = new Intent(getApplicationContext(), SearchInnerdiameterd1.class);
                    startActivity(browserIntent1);
                }
                break;
            case R.id.SearchOutsidediameterd:
                // Same gate and five-second timer as the inner-diameter case; only the missing
                // title and the target screen differ.
                if (Integer.parseInt(id_worki) == subst) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setMessage(R.string.title_169);
                    builder.setMessage(R.string.title_169);
                    builder.setCancelable(true);
                    builder.setNegativeButton(R.string.title_167,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent I_purchase = new Intent(getApplicationContext(), Noadvertising.class);
                                    startActivity(I_purchase);
                                    dialog.cancel();

                                }
                            });

                    final AlertDialog alertDialog = builder.create();

                    alertDialog.show();
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            timer.cancel(); //this will cancel the timer of the system
                        }
                    }, 5000); // the timer will count 5 seconds....
                } else {

                    Intent browserIntent2 = new Intent(getApplicationContext(), SearchOutsidediameterd1.class);
                    startActivity(browserIntent2);
                }
                break;
            case R.id.SearchWidth:
                if (Integer.parseInt(id_worki) == subst) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setMessage(R.string.title_169);
                    builder.setMessage(R.string.title_169);
                    builder.setCancelable(true);
                    builder.setNegativeButton(R.string.title_167,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent I_purchase = new Intent(getApplicationContext(), Noadvertising.class);
                                    startActivity(I_purchase);
                                    dialog.cancel();

                                }
                            });

                    final AlertDialog alertDialog = builder.create();

                    alertDialog.show();
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            timer.cancel(); //this will cancel the timer of the system
                        }
                    }, 5000); // the timer will count 5 seconds....
                } else {

                    Intent browserIntent3 = new Intent(getApplicationContext(), SearchWidth1.class);
                    startActivity(browserIntent3);
                }
                break;
            default:
                break;
        }
    }

}
