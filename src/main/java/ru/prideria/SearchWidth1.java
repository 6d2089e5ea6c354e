/*
 * Shows a list of bearings from radiaballbearings1 that can be narrowed by width, but only while a
 * network connection is active. Offline, onCreate hands off to Interneterror and finishes, leaving
 * sqlHelper null; onResume and onDestroy test for that to skip all database work. Online, onCreate
 * sets up the ad, the list tap and the filter field and prepares the database. onResume then
 * reopens the database, queries every row and rebuilds the adapter and its filter each time the
 * screen returns. MyViewBinde supplies each row's picture from the app assets.
 */
package ru.prideria;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * Lists bearings from radiaballbearings1 under a banner ad, filtered by exact width. A tap opens
 * UserActivity1 with the row _id.
 */
public class SearchWidth1 extends AppCompatActivity {
    DatabaseHelper1 sqlHelper;
    Cursor userCursor,userCursor1;

    ListView userList;
    SimpleCursorAdapter userAdapter;
    EditText userFilter;
    TextWatcher filterWatcher;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnected.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            Log.v("status", "ONLINE");
            setContentView(R.layout.activity_searchwidth);
            mAdView = (AdView) findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);
            userList = (ListView)findViewById(R.id.userList);
            // With a cursor-backed adapter, l is the row's _id, which the detail screen receives
            // as the "id" extra.
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity1.class);
                    intent.putExtra("id", l);
                    startActivity(intent);
                }
            });
            userFilter = (EditText)findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_28);
            sqlHelper = new DatabaseHelper1(getApplicationContext());
            sqlHelper.create_db();
        }

        else
        {
            Log.v("status", "OFFLINE");
            Intent intent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(intent);
            finish();

        }

    }


    @Override
    public void onResume() {

        super.onResume();
        // Null only after the offline branch of onCreate, where the list and filter views were
        // never looked up either.
        if (sqlHelper == null) return;
        try {
            if (sqlHelper.database != null) sqlHelper.database.close();
            sqlHelper.open();
            // changeCursor(null) closes the old adapter's current cursor before a new query
            // replaces it; that cursor may be a filter result rather than userCursor.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings1", null);
            // Columns pair with view ids by position: widthb fills both NumRu and Wight, numberru
            // goes to NumEu and picname to the icon. Both arrays must keep the same length and
            // order.
            String[] headers = {"widthb", "numberru", "innerdiameterd", "outsidediameterd","widthb","picname"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item1,  userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia,R.id.OutDia, R.id.Wight,R.id.icon}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            // Removing the previous watcher keeps one listener on the field. Without it, each
            // resume would add another, and every keystroke would filter several times.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            // Empty text returns all rows. Any other text must equal widthb exactly, so typing "1"
            // does not match a width of 10.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper.database.rawQuery("select * from radiaballbearings1", null);
                    }
                    else {
                        return sqlHelper.database.rawQuery("select * from radiaballbearings1 where widthb=?",
                                new String[]{constraint.toString()});
                    }
                }
            });
            // The new adapter starts unfiltered, so text already in the field is applied again.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException ex) {
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        if (sqlHelper == null) return;
        sqlHelper.database.close();
        userAdapter.changeCursor(null);
        userCursor.close();
    }

    public  class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        public boolean setViewValue(View view, Cursor cursor, int i) {
            // Only the icon view is bound here, from the picname asset file. Returning true stops
            // the adapter from also setting text, and false lets it write the column as text into
            // every other view.
            if (view.getId() == R.id.icon) {
                ImageView imageView = (ImageView) view;
                String name = cursor.getString(i);
                try {
                    InputStream inputStream = getAssets().open(name);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    imageView.setImageBitmap(bitmap);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
