/*
 * Collects three bearing dimensions and starts a search screen with them, and shows an
 * interstitial ad when the user goes back. onCreate first checks the active network. With no
 * connection it opens Interneterror and finishes; otherwise it sets the layout and starts loading
 * the ad, whose listener only logs. goNewView reads id_work from the PersonalAccount preferences:
 * the value 8 gets a timed dialog offering Noadvertising, and any other value sends the three
 * fields to SearchThreeParameters. onBackPressed shows the ad only if it has finished loading.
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
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class TP extends Activity{

    private EditText editTextD;
    private EditText editTextd;
    private EditText editTextB;
    Button forward;
    final Context context = this;

    private static final String LOG_TAG = "MainActivity";
    private static final String AD_UNIT_ID = "AD_UNIT_ID_PLACEHOLDER";
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Проверка на подключение к интернету
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, and it is handled the same way as a
        // network that is not connected.
        if (networkInfo != null && networkInfo.isConnected()) {
            Log.v("status","ONLINE");
        } else {
            Log.v("status","OFFLINE");
            // super.onCreate is still called on this early exit, since an Activity must call it
            // before finishing.
            super.onCreate(savedInstanceState);
            // Opens Interneterror and finishes this activity, whose layout is never set.
            Intent resultIntent = new Intent(this.getApplicationContext(), Interneterror.class);
            startActivity(resultIntent);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tp);
        forward  = (Button) findViewById(R.id.btnActTwo);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        // The listener only logs load results; onBackPressed checks isLoaded itself instead of
        // relying on these callbacks.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(LOG_TAG, String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode)));
            }
        });

        // The request carries a test device entry, and loading starts right away so the ad may be
        // ready by the time back is pressed.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    public void goNewView(View v){
        if(v.getId()==R.id.btnActTwo){
            // Читаем данные из настроек
            SharedPreferences sPref = getSharedPreferences("PersonalAccount", MODE_PRIVATE);

            String s_id_work  = sPref.getString("id_work", "не определено");
            // id_work must be stored as decimal integer text; parseInt throws
            // NumberFormatException on anything else, including the default text returned when the
            // key is missing.
            int id_work = Integer.parseInt(s_id_work);

            // Integer.parseInt("8") is simply 8, so only accounts with id_work 8 see the dialog,
            // and they never reach the search.
            if(id_work == Integer.parseInt("8")){
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(R.string.title_169);
                builder.setMessage(R.string.title_169);
                builder.setCancelable(true);
                // The negative button opens Noadvertising and then cancels the dialog.
                builder.setNegativeButton(R.string.title_167,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(getApplicationContext(), Noadvertising.class);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        });

                final AlertDialog dlg = builder.create();
                dlg.show();
                // The dialog closes on its own after the delay, whether or not its button was
                // pressed.
                final Timer t = new Timer();
                t.schedule(new TimerTask() {
                    public void run() {
                        dlg.dismiss(); // close the dialog
                        t.cancel(); // stop the timer thread
                    }
                }, 5000); // after 5 seconds
            }else {

                editTextD = (EditText) findViewById(R.id.editTextD);

                editTextd = (EditText) findViewById(R.id.editTextd);

                editTextB = (EditText) findViewById(R.id.editTextB);

                    // Field text is passed as-is under the keys TextD, Textd and TextB; the
                    // receiving activity must read the same keys, where D and d differ only in
                    // case.
                    Intent intent = new Intent(getApplicationContext(), SearchThreeParameters.class);
                    intent.putExtra("TextD", editTextD.getText().toString());
                    intent.putExtra("Textd", editTextd.getText().toString());
                    intent.putExtra("TextB", editTextB.getText().toString());
                    startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is shown only when it is loaded; in either case super.onBackPressed then handles
        // the back press as usual.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
        }
        super.onBackPressed();
    }

    /**
     * Maps the four listed AdRequest error codes to short text; any other code yields an empty
     * string, which the log line shows as empty parentheses.
     */
    private String getErrorReason(int errorCode) {
        String errorReason = "";
        switch(errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }
}
