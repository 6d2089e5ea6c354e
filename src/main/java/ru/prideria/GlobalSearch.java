/*
 * Offers three search buttons under a banner ad, and each button starts a different search screen
 * without extras. onCreate does not build the screen without a connected network and sends the
 * user to Interneterror instead. The activity itself is the click listener for all three buttons,
 * and onClick picks the target screen by the clicked view's id.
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
 * Implementing View.OnClickListener lets the three buttons share one handler, registered with
 * setOnClickListener(this).
 */
public class GlobalSearch extends Activity implements View.OnClickListener{
    Button SearchByNumberRu;
    Button SearchInnerdiameterd;
    Button SearchOutsidediameterd;
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState){
        ConnectivityManager connMgr;
        NetworkInfo networkInfo;
        // Without a connected network it opens Interneterror and returns before the layout is set
        // up.
        connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        networkInfo = connMgr.getActiveNetworkInfo();
        if ((networkInfo != null) && (networkInfo.isConnected()))// Если есть сеть
        {
            Log.v("status", "ONLINE");
        } else // Если сети нет
        {
            Log.v("status", "OFFLINE");
            // super.onCreate must run even on this early exit, because an activity whose onCreate
            // skips it fails with an exception.
            super.onCreate(savedInstanceState);
            startActivity(new Intent(getApplicationContext(), Interneterror.class));
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_globalsearch);
        mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // loadAd returns at once, and the ad arrives in the view asynchronously.
        mAdView.loadAd(adRequest);

        SearchByNumberRu  = (Button)findViewById(R.id.SearchByNumberRu);
        SearchByNumberRu.setOnClickListener(this);

        SearchInnerdiameterd  = (Button)findViewById(R.id.SearchInnerdiameterd);
        SearchInnerdiameterd.setOnClickListener(this);

        SearchOutsidediameterd  = (Button)findViewById(R.id.SearchOutsidediameterd);
        SearchOutsidediameterd.setOnClickListener(this);
    }

    public void onClick(View v) {
        // Ids other than the three buttons fall through the switch and do nothing.
        switch (v.getId()){
            case R.id.SearchByNumberRu:
                Intent intent8 = new Intent(getApplicationContext(), MainActivityGlobalSearch.class);
                startActivity(intent8);
                break;

            case R.id.SearchInnerdiameterd:
                Intent intent7 = new Intent(getApplicationContext(), SearchGlobalInnerdiameterd.class);
                startActivity(intent7);
                break;

            case R.id.SearchOutsidediameterd:
                Intent intent5 = new Intent(getApplicationContext(), SearchGlobalOutsidediameterd.class);
                startActivity(intent5);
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
