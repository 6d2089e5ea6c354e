/*
 * This menu is shown only with a connected network. Otherwise it launches Interneterror and
 * finishes itself. When online, it inflates start6, and one onClick dispatches five buttons by
 * view id. The two number searches, MainActivity6 and MainActivityEn6, always open. The three
 * dimension searches read id_work from the private PersonalAccount preferences first. When id_work
 * equals 8, a dialog that disappears after five seconds offers Noadvertising instead of the
 * search, and any other value opens the search screen.
 */
package ru.prideria;

import android.app.Activity;
import android.app.AlertDialog;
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

import java.util.Timer;
import java.util.TimerTask;

public class SearchByNumber6 extends Activity implements View.OnClickListener {
    Button SearchByNumber;
    Button SearchByNumberEn;
    Button SearchInnerdiameterd;
    Button SearchOutsidediameterd;
    Button SearchWidth;
    /**
     * This field keeps the activity as the builder's context. An AlertDialog cannot be shown from
     * the application context because it needs an activity window.
     */
    final Context context = this;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The check below treats a null NetworkInfo, meaning no active network, the same as one
        // that is not connected.
        final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            Log.v("status", "ONLINE");
            setContentView(R.layout.start6);

            SearchByNumber = (Button) findViewById(R.id.SearchByNumber);
            SearchByNumber.setOnClickListener(this);
            // The start6 layout must define all five button ids. Otherwise findViewById yields
            // null and the setOnClickListener call fails.
            SearchByNumberEn = (Button) findViewById(R.id.SearchByNumberEn);
            SearchByNumberEn.setOnClickListener(this);
            SearchInnerdiameterd = (Button) findViewById(R.id.SearchInnerdiameterd);
            SearchInnerdiameterd.setOnClickListener(this);
            SearchOutsidediameterd = (Button) findViewById(R.id.SearchOutsidediameterd);
            SearchOutsidediameterd.setOnClickListener(this);
            SearchWidth = (Button) findViewById(R.id.SearchWidth);
            SearchWidth.setOnClickListener(this);
        } else {// network is not connected
            // Offline: no layout is set and the button fields stay null. This activity is
            // finished, so it does not stay beneath Interneterror.
            Log.v("status", "OFFLINE");
            Intent myIntent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(myIntent);
            finish();
        }
    }
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.SearchByNumber:
                // Neither number search looks at id_work. Only the dimension cases below do.
                Intent myIntent = new Intent(getApplicationContext(), MainActivity6.class);
                startActivity(myIntent);
                break;

            case R.id.SearchByNumberEn:
                Intent myIntent1 = new Intent(getApplicationContext(), MainActivityEn6.class);
                startActivity(myIntent1);
                break;

            case R.id.SearchInnerdiameterd:
                // Nothing is cached: id_work is fetched on each click. parseInt requires a decimal
                // integer string and throws NumberFormatException otherwise, including when the
                // key is missing and the non-numeric default comes back.
                SharedPreferences personalPref = this.getSharedPreferences("PersonalAccount", MODE_PRIVATE);
                int lvl = Integer.parseInt(personalPref.getString("id_work", "не определено"));

                // Example: a saved "8" parses to 8, so the dialog appears and no search starts. A
                // saved "2" parses to 2 and opens SearchInnerdiameterd6.
                if ( lvl ==  Integer.parseInt("8")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(R.string.title_169);
                    builder.setMessage(R.string.title_169);

                    // Cancelable means Back closes the dialog without going to Noadvertising.
                    builder.setCancelable(true);

                    builder.setNegativeButton(
                            R.string.title_167,
                            new DialogInterface.OnClickListener() {
                                // Tapping the one button starts Noadvertising from this activity
                                // and then cancels the dialog.
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent myIntent = new Intent(getApplicationContext(), Noadvertising.class);
                                    startActivity(myIntent);
                                    dialog.cancel();
                                }
                            });

                    final AlertDialog dlg = builder.create();

                    dlg.show();

                    // A new Timer thread is made per gated click and fires once after 5000 ms, so
                    // each dialog has its own countdown.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            dlg.dismiss(); // when the task active then close the dialog
                            timer.cancel(); // also stop the timer thread
                        }
                    }, 5000);
                }
                else {
                    Intent myIntent2 = new Intent(getApplicationContext(), SearchInnerdiameterd6.class);
                    startActivity(myIntent2);
                }
                break;
            case R.id.SearchOutsidediameterd:
                // This case applies the same gate as the inner-diameter case. The only change is
                // the target SearchOutsidediameterd6.
                SharedPreferences personalPref1 = this.getSharedPreferences("PersonalAccount", MODE_PRIVATE);
                int lvl1 = Integer.parseInt(personalPref1.getString("id_work", "не определено"));

                if ( lvl1 ==  Integer.parseInt("8")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(R.string.title_169);
                    builder.setMessage(R.string.title_169);

                    builder.setCancelable(true);

                    builder.setNegativeButton(
                            R.string.title_167,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent myIntent = new Intent(getApplicationContext(), Noadvertising.class);
                                    startActivity(myIntent);
                                    dialog.cancel();
                                }
                            });

                    final AlertDialog dlg = builder.create();

                    dlg.show();

                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            dlg.dismiss(); // when the task active then close the dialog
                            timer.cancel(); // also stop the timer thread
                        }
                    }, 5000);
                }
                else {
                    Intent myIntent3 = new Intent(getApplicationContext(), SearchOutsidediameterd6.class);
                    startActivity(myIntent3);
                }
                break;
            // This is the width variant of the gate. Its break lies inside the else, but since
            // this is the last case, both branches end the switch.
            case R.id.SearchWidth:
                SharedPreferences personalPref2 = this.getSharedPreferences("PersonalAccount", MODE_PRIVATE);
                int lvl2 = Integer.parseInt(personalPref2.getString("id_work", "не определено"));

                if ( lvl2 ==  Integer.parseInt("8")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(R.string.title_169);
                    builder.setMessage(R.string.title_169);

                    builder.setCancelable(true);

                    builder.setNegativeButton(
                            R.string.title_167,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent myIntent = new Intent(getApplicationContext(), Noadvertising.class);
                                    startActivity(myIntent);
                                    dialog.cancel();
                                }
                            });

                    final AlertDialog dlg = builder.create();

                    dlg.show();

                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            dlg.dismiss(); // when the task active then close the dialog
                            timer.cancel(); // also stop the timer thread
                        }
                    }, 5000);
                }
                else {
                    Intent myIntent4 = new Intent(getApplicationContext(), SearchWidth6.class);
                    startActivity(myIntent4);
                    break;
                }


        }
    }

}
