/*
 * Lists rows of the bearingsuct table under a banner ad; typing in the field filters them by
 * number, and a tap opens UserActivityUCT for the chosen row. onCreate first checks for an active
 * network connection. Without one it starts Interneterror and finishes before any view or database
 * setup; otherwise it loads the ad, wires the list and calls create_db. Each onResume reopens the
 * database and builds a new cursor, adapter, text watcher and filter query. onDestroy releases the
 * ad, the database and the cursor, and guards against the offline path, where sqlHelperUCT stays
 * null.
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

public class BearingsUCT extends AppCompatActivity {
    SimpleCursorAdapter userAdapter;
    DatabaseHelperUCT sqlHelperUCT;
    Cursor userCursor;
    ListView userList;
    Cursor userCursor1;
	EditText userFilter;
	TextWatcher filterWatcher;
	private AdView mAdView;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ConnectivityManager connMgr;
		NetworkInfo networkInfo;
		connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		networkInfo = connMgr.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so the null test must come
		// before isConnected.
		if ((networkInfo != null) && (networkInfo.isConnected()))// Если есть сеть
		{
			Log.v("status", "ONLINE");
		} else // Если сети нет
		{
			Log.v("status", "OFFLINE");
			startActivity(new Intent(getApplicationContext(), Interneterror.class));
			finish();
			// Returning here skips setContentView and all later setup. mAdView, userList and
			// sqlHelperUCT stay null for this instance, and the lifecycle methods below check for
			// that.
			return;
		}
        setContentView(R.layout.activity_main_uct);
		// The ad view can only be found after setContentView has inflated the layout that contains
		// ad_view.
		mAdView = (AdView) findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.build();
		mAdView.loadAd(adRequest);
        userList = (ListView) findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), UserActivityUCT.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        userFilter = (EditText) findViewById(R.id.userFilter);
        sqlHelperUCT = new DatabaseHelperUCT(getApplicationContext());
        sqlHelperUCT.create_db();
    }
     @Override
	public void onResume() {
        super.onResume();
        // sqlHelperUCT is null only when onCreate took the offline branch, so this skips all
        // database work for an instance that has no views set up.
        if (sqlHelperUCT == null) return;

        try {
            if (sqlHelperUCT.database != null) sqlHelperUCT.database.close();
            sqlHelperUCT.open();

            // changeCursor closes the old adapter's cursor, so the cursor from the previous resume
            // does not stay open.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelperUCT.database.rawQuery("select * from bearingsuct", null);
            String[] headers = new String[]{"number", "type_d",
                    "type_a", "type_w",
                    "type_b2", "picname"};
            // Columns and view ids pair by position: number to NumRu, type_d to NumEu, type_a to
            // InDia, type_w to OutDia, type_b2 to Wight, and picname to icon, which MyViewBinde
            // fills.
            userAdapter = new SimpleCursorAdapter(this, R.layout.item_uct, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon}, 0);

            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // Removing the previous watcher first keeps one watcher on the field. Otherwise each
            // resume would add another, and every keystroke would filter once per watcher.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            // The adapter's filter calls runQuery off the main thread and swaps the returned
            // cursor into the adapter, closing the cursor it replaces.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelperUCT.database.rawQuery("select * from bearingsuct", null);
                    } else {
                        // A bound argument wrapped in % finds the typed text anywhere in number.
                        // For example, 20 matches 1204 as well as 2007.
                        return sqlHelperUCT.database.rawQuery("select * from bearingsuct where number like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });

            // Text left in the field from before this resume is applied again to the new adapter,
            // so the list matches what is shown in the field.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException ignored) {
        }
    }
    @Override
	public void onDestroy() {
		// mAdView is null when onCreate took the offline branch, and it is released before
		// super.onDestroy.
		if (mAdView != null)
			mAdView.destroy();
        super.onDestroy();
        // onDestroy still runs after finish in the offline branch, when no database, adapter or
        // cursor was ever created.
        if (sqlHelperUCT == null) return;
        sqlHelperUCT.database.close();
        userAdapter.changeCursor(null);
        userCursor.close();
    }
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        public boolean setViewValue(View view, Cursor cursor, int i) {
            // Returning true marks the icon as bound here; false lets SimpleCursorAdapter set
            // other views as text. The try-with-resources closes the asset stream even if decoding
            // throws.
            if (view.getId() == R.id.icon) {
                ImageView iv = ((ImageView) view);
                try (InputStream in = getAssets().open(cursor.getString(i))) {
                    Bitmap bit = BitmapFactory.decodeStream(in);
                    iv.setImageBitmap(bit);
                } catch (IOException e) {
                    e.printStackTrace();
				}
				return true;
            } else
                return false;
		}
	}
    @Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
