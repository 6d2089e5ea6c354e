/*
 * Shows the start2 menu of five buttons when the device is connected, and otherwise opens
 * Interneterror and finishes. A single onClick handles every button. The two by-number buttons
 * open MainActivity2 or MainActivityEn2 unconditionally. The inner-diameter, outside-diameter and
 * width buttons read id_work from PersonalAccount: when it parses to 8 they show a dialog that
 * leads to Noadvertising and closes itself after five seconds through a Timer; for any other
 * number they open SearchInnerdiameterd2, SearchOutsidediameterd2 or SearchWidth2.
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

public class SearchByNumber2 extends Activity implements View.OnClickListener {
    /**
     * Used only while wiring listeners in onCreate; onClick dispatches on v.getId() rather than on
     * these fields.
     */
    Button SearchByNumber,SearchByNumberEn, SearchInnerdiameterd,SearchOutsidediameterd,SearchWidth;
   /**
    * Holds the Activity so the dialog builders in onClick receive an Activity context, which a
    * dialog window needs.
    */
   final Context context = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate; a null from getActiveNetworkInfo means no active network
        // and, like a network that is not connected, leads to the offline branch.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

        if(netInfo != null && netInfo.isConnected()){
            Log.v("status","ONLINE");


        // Only the online branch inflates start2 and registers listeners, so the buttons exist
        // only when a connection was found.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start2);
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
            // super.onCreate must be called on this path too, since Android requires it in every
            // onCreate, even one that finishes right away.
            super.onCreate(savedInstanceState);
            // This activity is finished, so going back from Interneterror does not land here.
            Intent browserIntent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(browserIntent);
            finish();

        }
    }
    public void onClick(View v) {
        // Parsed into subst, giving 8 as the value the gated buttons compare id_work against.
        String substance ="8";
        // Read anew on each click, so a changed id_work in PersonalAccount applies from the next
        // tap.
        SharedPreferences prefs1 = getSharedPreferences("PersonalAccount", Context.MODE_PRIVATE);
        // Absent keys yield the default string; the gated cases feed the value to Integer.parseInt
        // and so need a decimal integer, while the by-number cases never parse it.
        String id_worki =prefs1.getString("id_work", "не определено");
        int subst =Integer.parseInt(substance);
        // проверяем значения - где нажата кнопка
        switch (v.getId()) {
            case R.id.SearchByNumber:
                Intent browserIntent = new Intent(getApplicationContext(), MainActivity2.class);
                startActivity(browserIntent);
                break;
                case R.id.SearchByNumberEn:
                    Intent browserIntentEn = new Intent(getApplicationContext(), MainActivityEn2.class);
                    startActivity(browserIntentEn);
                    break;
            case R.id.SearchInnerdiameterd:
                // Example: stored "8" gives 8 == subst and the dialog appears; stored "5" gives 5
                // and SearchInnerdiameterd2 opens.
                if (Integer.parseInt(id_worki) == subst) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    // Here alone the dialog has a title; the other two gated cases set only the
                    // message.
                    builder.setTitle(R.string.title_168);
                    builder.setMessage(R.string.title_169);
                    // Cancelable, so the back key closes it without opening Noadvertising.
                    builder.setCancelable(true);
                    builder.setNegativeButton(R.string.title_167,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Starts Noadvertising, then cancels the dialog so it is not
                                    // left open over this screen.
                                    Intent I_purchase = new Intent(getApplicationContext(), Noadvertising.class);
                                    startActivity(I_purchase);
                                    dialog.cancel();

                                }
                            });

                    final AlertDialog alertDialog = builder.create();

                    alertDialog.show();
                    // A new Timer per tap; its one task runs once after 5000 ms on the Timer
                    // thread, dismisses the dialog and cancels the timer so the thread stops.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            timer.cancel(); //this will cancel the timer of the system
                        }
                    }, 5000); // the timer will count 5 seconds....
                } else {

                    Intent browserIntent1 = new Intent(getApplicationContext(), SearchInnerdiameterd2.class);
                    startActivity(browserIntent1);
                }
                break;
            case R.id.SearchOutsidediameterd:
                // Same check and timed dialog as the inner-diameter case, without a title; a value
                // other than 8 opens SearchOutsidediameterd2.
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

                    Intent browserIntent2 = new Intent(getApplicationContext(), SearchOutsidediameterd2.class);
                    startActivity(browserIntent2);
                }
                break;
            case R.id.SearchWidth:
                // Same check again; a value other than 8 opens SearchWidth2.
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

                    Intent browserIntent3 = new Intent(getApplicationContext(), SearchWidth2.class);
                    startActivity(browserIntent3);
                }
            break;
            default:
                break;
        }
    }

}
