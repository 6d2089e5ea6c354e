/*
 * Lists radial bearings from another database under a banner ad, filters them by exact boxb value
 * and opens a detail screen on tap. onCreate does the setup only when an active network connection
 * exists; otherwise it opens an error screen and finishes. onResume reopens the database and
 * rebuilds the cursor, adapter and filter on each call, and onDestroy closes them.
 */
package ru.prideria;

import android.content.Intent;
import android.database.Cursor;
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

public class SearchWidth2 extends AppCompatActivity {

    DatabaseHelper2 sqlHelper;
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    ListView userList;

	EditText userFilter;
	TextWatcher filterWatcher;
	private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	ConnectivityManager connectivityManager = (ConnectivityManager)
    	getSystemService(CONNECTIVITY_SERVICE);
    	NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    	// The layout, ad, list and database are set up only inside this branch; the offline branch
    	// sets none of them up.
    	if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
    	// здесь выполняем интернет требуемых операций
    	Log.v("status", "ONLINE");

        setContentView(R.layout.activity_searchwidth);

        mAdView = (AdView) findViewById(R.id.ad_view);
        // Ads are requested for the given test device id.
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("YOUR_TEST_DEVICE_ID")
        .build();
        mAdView.loadAd(adRequest);


        userList = (ListView) findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			 @Override
			 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				 Intent intent = new Intent(getApplicationContext(), UserActivity2.class);
				 // The row's _id goes to UserActivity2 as a long extra.
				 intent.putExtra("id", id);
				 startActivity(intent);
			 }
			 });

    	userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_28);

        sqlHelper = new DatabaseHelper2(getApplicationContext());
        // The database is prepared here so onResume can open it.
        sqlHelper.create_db();

    	} else {
    	// здесь обрабатываем отсутствие соединения
    		
    	Log.v("status", "OFFLINE");
    	Intent intent = new Intent(getApplicationContext(), Interneterror.class);
    	startActivity(intent);
    	finish();
    	}
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // подключаемся к БД
            if (sqlHelper.database != null) sqlHelper.database.close();
            sqlHelper.open();
            // The old cursor is closed through the adapter before a new one replaces it.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings2", null);
            // Pairs by index: boxb fills NumRu and Wight, numberru fills NumEu, and picname goes
            // to the icon through MyViewBinde.
            String[] headers = new String[] {  "boxb", "numberru", "innerdiameterd", "outsidediameterd", "boxb", "picname" };
            userAdapter = new SimpleCursorAdapter(this, R.layout.item2,userCursor, headers, new int[] {R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon}, 0);
			userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            
// Фильтр по ширине--------------------------------------------------------------------------            
            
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

            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null  ||  constraint.length () == 0) {

                        return sqlHelper.database.rawQuery("select * from radiaballbearings2", null);
                    }
                    else {
                        // Unlike a LIKE search this is an exact match, so "10" matches a boxb of
                        // 10 but not 100.
                        return sqlHelper.database.rawQuery("select * from radiaballbearings2 where boxb=?", new String[]{constraint.toString()});
                    }
                }
            });

            // Text typed before the rebuild is applied again to the new adapter.
            if(!(userFilter.getText().toString().isEmpty()))
                userAdapter.getFilter().filter(userFilter.getText().toString());
//--------------------------------------------            
            userList.setAdapter(userAdapter);
            
        }
        catch (SQLException ex) {
 
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // закрываем подключение при выходе
        if (sqlHelper != null) {
            // The database is closed, then the adapter lets go of its cursor and userCursor is
            // closed.
            sqlHelper.database.close();
            userAdapter.changeCursor(null);
            userCursor.close();
        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

	/**
	 * Loads bearing pictures for the list rows; views other than the icon are left to the
	 * adapter's default binding.
	 */
	public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
		public boolean setViewValue(View view, Cursor cursor, int column) {
			boolean bound = false;
			if (view.getId() == R.id.icon) {
				bound = true;
				// картинка подшипника из assets
				ImageView iw = (ImageView) view;
				// The column value is an asset path; the stream closes automatically, and a failed
				// load leaves the image unchanged.
				try (InputStream in = getAssets().open(cursor.getString(column))) {
					iw.setImageBitmap(BitmapFactory.decodeStream(in));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return bound;
		}
	}



}
