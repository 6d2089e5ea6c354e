/*
 * Shows a menu of ten buttons and a banner ad, but only while a network connection is active;
 * otherwise it opens Interneterror and closes before any layout is set. onCreate runs the
 * connectivity check first. Then it inflates the layout, loads the ad and registers the activity
 * as the click listener of every button. onClick must therefore map each button ID to its target
 * screen. onDestroy releases the ad view only when onCreate got far enough to create it.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Menu of ten buttons, each opening one bearing type's search menu, with a banner ad. All clicks
 * go through the single onClick below.
 */
public class Bearings extends Activity implements View.OnClickListener {
	/**
	 * Assigned in onCreate; onClick tells the buttons apart by view ID rather than through these
	 * references.
	 */
	Button Bearing1;
	Button Bearing2;
	Button Bearing3;
	Button Bearing4;
	Button Bearing5;
	Button Bearing6;
	Button Bearing7;
	Button Bearing8;
	Button Bearing9;
	Button Bearing10;
	private AdView mAdView;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		ConnectivityManager connMgr;
		NetworkInfo networkInfo;
		connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, and the next check
		// treats that the same as a disconnected network.
		networkInfo = connMgr.getActiveNetworkInfo();
		if ((networkInfo != null) && (networkInfo.isConnected()))// Если есть сеть
		{
			Log.v("status", "ONLINE");
		} else // Если сети нет
		{
			Log.v("status", "OFFLINE");
			// super.onCreate must run on this path too, because Android throws if an activity's
			// onCreate returns without calling it.
			super.onCreate(savedInstanceState);
			startActivity(new Intent(getApplicationContext(), Interneterror.class));
			finish();
			// Returning here skips the layout, ad and button setup, so nothing of this screen is
			// ever shown.
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bearings);
		// findViewById only finds views after setContentView, so the ad and the buttons are looked
		// up after the layout is set.
		mAdView = (AdView) findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.build();
		mAdView.loadAd(adRequest);
        // Every button shares this activity as its listener, so adding a button means registering
        // it here and adding its ID to onClick.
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
		Bearing6 = (Button) findViewById(R.id.bearing6);
		Bearing6.setOnClickListener(this);
		Bearing7 = (Button) findViewById(R.id.bearing7);
		Bearing7.setOnClickListener(this);
		Bearing8 = (Button) findViewById(R.id.bearing8);
		Bearing8.setOnClickListener(this);
		Bearing9 = (Button) findViewById(R.id.bearing9);
		Bearing9.setOnClickListener(this);
		Bearing10 = (Button) findViewById(R.id.bearing10);
          Bearing10.setOnClickListener(this);



	}
	 @Override
	 public void onClick(View v) {
		 // Button bearingN opens SearchByNumber(N-1). For example, bearing1 opens SearchByNumber
		 // and bearing10 opens SearchByNumber9.
		 switch (v.getId()) {
			 case R.id.bearing1:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber.class));
				 break;
			 case R.id.bearing2:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber1.class));
				 break;
			 case R.id.bearing3:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber2.class));
				 break;
			 case R.id.bearing4:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber3.class));
				 break;
			 case R.id.bearing5:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber4.class));
				 break;
			 case R.id.bearing6:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber5.class));
				 break;
			 case R.id.bearing7:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber6.class));
				 break;
			 case R.id.bearing8:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber7.class));
				 break;
			 case R.id.bearing9:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber8.class));
				 break;
			 case R.id.bearing10:
				 startActivity(new Intent(getApplicationContext(), SearchByNumber9.class));
				 break;
			 // Only the ten IDs above are registered with this listener, so no other view reaches
			 // this branch from this screen.
			 default:
				 break;
		 }
	 }
	@Override
	public void onDestroy() {
		// mAdView is still null when onCreate left through the offline branch, hence the check.
		if (mAdView != null)
			mAdView.destroy();
		super.onDestroy();
	}
 }
