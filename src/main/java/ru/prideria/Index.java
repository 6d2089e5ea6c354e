/*
 * Entry screen that checks for a network connection and sends the user to Interneterror when there
 * is none. When online, it may fetch a per-device value from a web service into two text fields.
 * If that value is below 8 it shows a dialog that closes itself, and it saves the value under
 * "id_work" in the "PersonalAccount" preferences. The fetch runs on the first launch, tracked by
 * "hasVisited" in "my_score", and on later launches while the saved value differs from 8. Four
 * buttons then open the main sections.
 */
package ru.prideria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

public class Index extends Activity implements View.OnClickListener {
    Button Bearing1;
    Button Bearing2;
    Button Bearing3;
    Button Bearing4;
    EditText id_work;
    EditText deviceId;
    /**
     * Final so the anonymous dialog listener can use this activity as the builder context.
     */
    final Context context = this;

    private static final String MY_SCORE = "my_score";

    public void onCreate(Bundle savedInstanceState) {

        // Connectivity is checked before super.onCreate, so each branch below makes its own
        // super.onCreate call.
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo info = connec.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {

            Log.v("status", "ONLINE");

            super.onCreate(savedInstanceState);
            setContentView(R.layout.index);

            SharedPreferences score = getSharedPreferences(MY_SCORE, 0);

            // The visit flag is written before the fetch. Every later launch therefore takes the
            // else-if branch, whatever the fetch returns.
            if (!score.getBoolean("hasVisited", false)) {
                Editor scoreEdit = score.edit();
                scoreEdit.putBoolean("hasVisited", true);
                scoreEdit.apply();

                // The device's Android ID goes into the did query parameter, so the server's
                // answer is tied to this device.
                String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                {
                    String urlString = "https://www.bearings-app.example/export_AndroidUserBeringsIdSklad.php?t=app&did=" + android_id + "&r=1&f=15";

                    id_work = (EditText) findViewById(R.id.id_work);
                    deviceId = (EditText) findViewById(R.id.deviceId);

                    WorkHandleXML obj = new WorkHandleXML(urlString);
                    // fetchXML returns at once. The loop below spins until the fetch thread clears
                    // parsingComplete, so the two fields are filled only after the download
                    // finishes.
                    obj.fetchXML();

                    while (obj.parsingComplete) ;
                    id_work.setText(obj.getId_work());
                    deviceId.setText(obj.getDeviceId());

                    // This local String hides the id_work EditText field for the rest of the
                    // block. It rereads the text just set, so the shown, compared and saved values
                    // are the same.
                    String id_work = ((EditText) findViewById(R.id.id_work)).getText().toString();

                    // Example: "5" gives 5 < 8 and a dialog titled title_164, "5", title_165. "8"
                    // or "12" shows no dialog.
                    if (Integer.parseInt(id_work) < Integer.parseInt("8")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(getResources().getString(R.string.title_164) + " " + id_work + " " + getResources().getString(R.string.title_165));
                        builder.setMessage(R.string.title_166);
                        builder.setCancelable(true);
                        // The negative button opens Noadvertising and then cancels the dialog.
                        builder.setNegativeButton(R.string.title_167, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(getApplicationContext(), Noadvertising.class);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        });

                        final AlertDialog dlg = builder.create();
                        dlg.show();

                        // The dialog is dismissed 5000 ms after it is shown. The task then cancels
                        // its own Timer so the timer thread ends.
                        final Timer t = new Timer();
                        t.schedule(new TimerTask() {
                            public void run() {
                                dlg.dismiss(); // when the task active then close the dialog
                                t.cancel(); // also stop the timer thread
                            }
                        }, 5000); // after 5 seconds the task runs
                    }

                    {
                        // Saved for the else-if check on the next launch.
                        String id_work_inet = ((EditText) findViewById(R.id.id_work)).getText().toString();
                        SharedPreferences yourPrefs = getSharedPreferences("PersonalAccount", Context.MODE_PRIVATE);
                        Editor editor = yourPrefs.edit();
                        editor.putString("id_work", id_work_inet);
                        editor.apply();
                    }
                }
            } else if (Integer.parseInt(getSharedPreferences("PersonalAccount", Context.MODE_PRIVATE).getString("id_work", "не определено")) != Integer.parseInt("8")) {
                String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                {
                    // Same request, wait, dialog and save as the first-launch branch.
                    String urlString = "https://www.bearings-app.example/export_AndroidUserBeringsIdSklad.php?t=app&did=" + android_id + "&r=1&f=15";

                    id_work = (EditText) findViewById(R.id.id_work);
                    deviceId = (EditText) findViewById(R.id.deviceId);

                    WorkHandleXML obj = new WorkHandleXML(urlString);
                    obj.fetchXML();

                    while (obj.parsingComplete) ;
                    id_work.setText(obj.getId_work());
                    deviceId.setText(obj.getDeviceId());

                    String id_work = ((EditText) findViewById(R.id.id_work)).getText().toString();

                    if (Integer.parseInt(id_work) < Integer.parseInt("8")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(getResources().getString(R.string.title_164) + " " + id_work + " " + getResources().getString(R.string.title_165));
                        builder.setMessage(R.string.title_166);
                        builder.setCancelable(true);
                        builder.setNegativeButton(R.string.title_167, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(getApplicationContext(), Noadvertising.class);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        });

                        final AlertDialog dlg = builder.create();
                        dlg.show();

                        final Timer t = new Timer();
                        t.schedule(new TimerTask() {
                            public void run() {
                                dlg.dismiss(); // when the task active then close the dialog
                                t.cancel(); // also stop the timer thread
                            }
                        }, 5000); // after 5 seconds the task runs
                    }

                    {
                        String id_work_inet = ((EditText) findViewById(R.id.id_work)).getText().toString();
                        SharedPreferences yourPrefs = getSharedPreferences("PersonalAccount", Context.MODE_PRIVATE);
                        Editor editor = yourPrefs.edit();
                        editor.putString("id_work", id_work_inet);
                        editor.apply();
                    }
                }
            }

            // Buttons are wired whenever the device is online, whether or not a fetch happened.
            Bearing1 = (Button) findViewById(R.id.bearing1);
            Bearing1.setOnClickListener(this);

            Bearing2 = (Button) findViewById(R.id.bearing2);
            Bearing2.setOnClickListener(this);

            Bearing3 = (Button) findViewById(R.id.bearing3);
            Bearing3.setOnClickListener(this);

            Bearing4 = (Button) findViewById(R.id.bearing4);
            Bearing4.setOnClickListener(this);
        } else {
            super.onCreate(savedInstanceState);
            Log.v("status", "OFFLINE");
            // Offline: opens Interneterror, then finish removes this screen so Back does not
            // return to it.
            Intent intent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Each button opens one section through an explicit intent. Ids that are not listed do
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bearing1:
                Intent intent = new Intent(getApplicationContext(), Bearings.class);
                startActivity(intent);
                break;

            case R.id.bearing2:
                Intent intent2 = new Intent(getApplicationContext(), GlobalSearch.class);
                startActivity(intent2);
                break;

            case R.id.bearing3:
                Intent intent3 = new Intent(getApplicationContext(), TP.class);
                startActivity(intent3);
                break;

            case R.id.bearing4:
                Intent intent4 = new Intent(getApplicationContext(), Bearings_units.class);
                startActivity(intent4);
                break;
        }
    }
}
