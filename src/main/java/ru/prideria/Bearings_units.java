/*
 * Shows a menu of five buttons that open BearingsUCP, BearingsUCF, BearingsUCFL, BearingsUCT and
 * BearingsUCFC, and preloads an interstitial ad. onCreate first checks for an active network.
 * Without one it starts Interneterror and finishes. Otherwise it wires the buttons and starts
 * loading the interstitial. onBackPressed shows the interstitial if it has finished loading, then
 * leaves the screen either way. getErrorReason turns load error codes into short text for the log.
 */
package ru.prideria;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Bearings_units extends Activity implements View.OnClickListener {
	Button Bearing1;
	Button Bearing2;
	Button Bearing3;
	Button Bearing4;
	Button Bearing5;
	private InterstitialAd interstitialAd;

	// Log tag for this activity, used to add context for log messages related
	// to this activity.
	private static final String LOG_TAG = "MainActivity";
	// Interstitial Ad unit ID.
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ConnectivityManager connMgr;
		NetworkInfo networkInfo;
		connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		networkInfo = connMgr.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when nothing is connected, so the null test guards the
		// isConnected call.
		if ((networkInfo != null) && (networkInfo.isConnected()))// Если есть сеть
		{
			Log.v("status", "ONLINE");
		} else // Если сети нет
		{
			Log.v("status", "OFFLINE");
			// super.onCreate is required even on the path that finishes at once; otherwise the
			// Activity framework throws when onCreate returns.
			super.onCreate(savedInstanceState);
			startActivity(new Intent(getApplicationContext(), Interneterror.class));
			finish();
			// Returning skips the layout and ad setup, leaving interstitialAd null, which
			// onBackPressed checks.
			return;
		}
		super.onCreate(savedInstanceState);
        setContentView(R.layout.bearings_units);
        Bearing1 = (Button) findViewById(R.id.bearing1);
        Bearing1.setOnClickListener(this);
        Bearing2 = (Button) findViewById(R.id.bearing2);
        Bearing2.setOnClickListener(this);
        Bearing3 = (Button) findViewById(R.id.bearing3);
        Bearing3.setOnClickListener(this);
        Bearing4 = (Button) findViewById(R.id.bearing4);
        Bearing4.setOnClickListener(this);
        Bearing5 = (Button) findViewById(R.id.bearing5);
        Bearing5.setOnClickListener(this);
		// Create the InterstitialAd and set the adUnitId.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		// Set the AdListener.
		interstitialAd.setAdListener(new AdListener() {
            @Override
			public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
			}

            @Override
			public void onAdFailedToLoad(int errorCode) {
                Log.d(LOG_TAG, String.format("onAdFailedToLoad (%s)",
                        getErrorReason(errorCode)));
            }
		});
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
		// Loading happens in the background, and isLoaded in onBackPressed reports whether it has
		// finished.
		interstitialAd.loadAd(adRequest);
    }
	 public void onClick(View v) {
		 // Dispatch is by view id. Any id without a case, including one added to the layout later,
		 // falls to default and does nothing.
		 switch (v.getId()) {
			 case R.id.bearing1:
				 startActivity(new Intent(getApplicationContext(), BearingsUCP.class));
				 break;
			 case R.id.bearing2:
				 startActivity(new Intent(getApplicationContext(), BearingsUCF.class));
				 break;
			 case R.id.bearing3:
				 startActivity(new Intent(getApplicationContext(), BearingsUCFL.class));
				 break;
			 case R.id.bearing4:
				 startActivity(new Intent(getApplicationContext(), BearingsUCT.class));
				 break;
			 case R.id.bearing5:
				 startActivity(new Intent(getApplicationContext(), BearingsUCFC.class));
				 break;
			default:
				break;
		}
	}
	@Override
	public void onBackPressed() {
		// The ad is shown, and then super.onBackPressed finishes this activity in the same call,
		// so the ad appears over the screen the user returns to.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
		}
		super.onBackPressed();
	}
	/**
	 * Gets a string error reason from an error code.
	 */
	private String getErrorReason(int errorCode) {
		// Codes outside the four listed cases leave errorReason empty, so the log line shows empty
		// parentheses.
		String errorReason = "";
		switch (errorCode) {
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
