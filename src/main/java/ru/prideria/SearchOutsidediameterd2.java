/*
 * Shows the radiaballbearings2 catalog only while a network connection is active. Otherwise it
 * opens Interneterror and finishes. onCreate checks connectivity, loads a banner ad, wires the row
 * tap and prepares the DatabaseHelper2 database. onResume then reopens that database, builds a
 * fresh cursor adapter and attaches a filter that re-queries on each keystroke. MyViewBinde fills
 * the icon view from an asset file named in the picname column. On the offline path sqlHelper
 * stays null, and onResume and onDestroy return early in that case.
 */
package ru.prideria;

import android.content.Context;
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
 * Lists every row of radiaballbearings2 and narrows the list to rows whose outside diameter equals
 * the typed text. Tapping a row opens UserActivity2 for that record.
 */
public class SearchOutsidediameterd2 extends AppCompatActivity {
	/** Поиск подшипников по наружному диаметру **/
    DatabaseHelper2 sqlHelper;
    /**
     * Cursor over the whole table that each onResume builds the adapter on. onDestroy closes it.
     */
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    ListView userList;
    EditText userFilter;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one. Without this,
     * every resume would stack one more listener on the field.
     */
    TextWatcher filterWatcher;
	private AdView mAdView;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // проверка доступа к интернету
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnected.
        NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();

        if (activeNetworkInfo != null
                && activeNetworkInfo.isConnected()) {
            Log.v("status", "ONLINE");
    		setContentView(R.layout.activity_outsidediameterd);
    		
    		mAdView = (AdView) findViewById(R.id.ad_view);
    		// The request marks one device as a test device, so that device gets test ads instead
    		// of live ones.
    		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
    		mAdView.loadAd(adRequest);
    		
            userList = (ListView) findViewById(R.id.userList);
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    				Intent intent = new Intent(getApplicationContext(), UserActivity2.class);
    				// id is the row's _id, which SimpleCursorAdapter reports from the cursor's _id
    				// column. It is passed as a long extra named id.
    				intent.putExtra("id", id);
    				startActivity(intent);	
    			}		
    		});
            userFilter = (EditText) findViewById(R.id.userFilter);
    	    userFilter.setHint(R.string.title_27);
    		sqlHelper = new DatabaseHelper2(getApplicationContext());
    		// create_db runs here, before onResume first calls open on the same helper.
    		sqlHelper.create_db();    
        } else {
            Log.v("status", "OFFLINE");
            startActivity(new Intent (getApplicationContext(), Interneterror.class));
            // sqlHelper is never assigned on this path, which is the null case that onResume and
            // onDestroy test for.
            finish();
        }
    }  

    @Override
	public void onResume() {
        super.onResume();
        if (sqlHelper == null) return;

        try {
    	      // Any connection left from an earlier resume is closed first, so each resume queries
    	      // through a freshly opened database.
    	      if (sqlHelper.database != null) sqlHelper.database.close();
    	      sqlHelper.open();
    		// changeCursor(null) detaches the old adapter's cursor and closes it before the
    		// replacement adapter is built.
    		if (userAdapter != null) userAdapter.changeCursor(null);
    		userCursor =  sqlHelper.database.rawQuery("select * from radiaballbearings2", null);
        	
    		// Columns pair with the view ids on the next line by position: outsidediameterd goes
    		// to NumRu, numberru to NumEu, innerdiameterd to InDia, outsidediameterd again to
    		// OutDia, boxb to Wight and picname to icon.
    		String[] headers = new String[] {"outsidediameterd","numberru","innerdiameterd","outsidediameterd","boxb", "picname" };

    		userAdapter = new SimpleCursorAdapter(this, R.layout.item2, userCursor, headers, new int[]{R.id.NumRu,R.id.NumEu,R.id.InDia,R.id.OutDia,R.id.Wight, R.id.icon}, 0);
       		
    		userAdapter.setViewBinder(new MyViewBinde());
    		userList.setAdapter(userAdapter);
    			
    		userFilter.removeTextChangedListener(filterWatcher);
    		userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
    			public void afterTextChanged(Editable s) {
    			}
    			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    			}
    			public void onTextChanged(CharSequence s, int start, int before, int count) {
    				// The adapter's Filter runs the FilterQueryProvider below off the UI thread,
    				// then swaps in the returned cursor.
    				userAdapter.getFilter().filter(s.toString());
    			}
    		});
    			
    		userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
    			public Cursor runQuery(CharSequence constraint) {
    				if (constraint == null || constraint.length() == 0) {    				
    					return sqlHelper.database.rawQuery("select * from radiaballbearings2", null);
    				}
    				else {
    					// The match is exact equality with the typed text. Typing 47 first queries
    					// for 4, then for 47, and 4 does not match a row whose value is 40.
    					return sqlHelper.database.rawQuery("select * from radiaballbearings2 where outsidediameterd=?", new String[] {constraint.toString()});
    				}
    			}
    		});
    		// The new adapter starts unfiltered, so text still in the field after a resume is
    		// applied again here.
    		if (!userFilter.getText().toString().isEmpty())     		
    				userAdapter.getFilter().filter(userFilter.getText().toString());
    			userList.setAdapter(userAdapter);
    			
    			
           } catch (SQLException ex) {
        	   
        }
        
    } 
    
    @Override
    public void onDestroy() {
    	super.onDestroy();  	
    	if (sqlHelper == null) return;
    	// The order is: close the database, then detach the adapter's cursor, then close
    	// userCursor.
    	sqlHelper.database.close();
    	userAdapter.changeCursor(null);
    	userCursor.close();
    }
    
    public void onBackPressed() {
        super.onBackPressed();
    }
   
	///**** Вывод картинки подшипника из папки assets ****///
	public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
		   
  		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
  		   // Only the icon view is handled here. Returning false for other views lets the adapter
  		   // bind their text itself.
  		   if (view.getId() == R.id.icon) {
  			   ImageView image = (ImageView) view;
  			   try {
  		               // get input stream
  			       InputStream ims = getAssets().open(cursor.getString(columnIndex));
  			       // load image as Bitmap
  		   	       Bitmap bitmap = BitmapFactory.decodeStream(ims);
  		           image.setImageBitmap(bitmap);
  		           ims.close();
  			   } catch (IOException ex) {
  				   ex.printStackTrace();
  			   }
  		   // True is returned even when the asset fails to open, so the adapter never tries to
  		   // bind the file name as text.
  		   return true;
  		   }
  		   return false;
  		}
  		}
}
