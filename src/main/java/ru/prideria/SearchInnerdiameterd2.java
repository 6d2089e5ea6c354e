/*
 * Shows the bearings of table radiaballbearings2 in a list with a banner ad, but only when a
 * network is connected. Otherwise it opens Interneterror and finishes, and sqlHelper stays null.
 * onCreate copies the database and wires the views. Each onResume reopens the database and
 * rebuilds the cursor, adapter, filter watcher and filter query. The inner MyViewBinde loads each
 * row's picture, and onDestroy releases the connection and cursor.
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

/**
 * Read-only inner-diameter search over table radiaballbearings2 through DatabaseHelper2. A tap
 * opens UserActivity2, and there is no stock editing.
 */
public class SearchInnerdiameterd2 extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Null means the offline branch ran, and onResume and onDestroy return early on that check.
     */
    DatabaseHelper2 sqlHelper;
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    EditText userFilter;
    /**
     * Kept so the next onResume can remove this watcher before adding a new one. Without that,
     * each resume would attach one more watcher and run the filter once more per keystroke.
     */
    TextWatcher filterWatcher;

    ListView userList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //check connection
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            Log.v("status", "ONLINE");
            setContentView(R.layout.activity_innerdiameterd);

            mAdView = findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            mAdView.loadAd(adRequest);

            userList = (ListView) findViewById(R.id.userList);
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity2.class);
                    // For a SimpleCursorAdapter the id argument is the row's _id column, so the
                    // detail screen receives the database key rather than the list position.
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });

            userFilter = findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_15);
            sqlHelper = new DatabaseHelper2(getApplicationContext());
            // The copy from assets happens here, before onResume calls open on the same helper.
            sqlHelper.create_db();
        } else {
            Log.v("status", "OFFLINE");
            Intent i = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(i);
            // Finishing removes this screen from the back stack, so Back from the error screen
            // does not return to an empty list.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sqlHelper == null) return;

        // open database
        try {
            // Any connection left from an earlier resume is closed before reopening, so one helper
            // never holds two open handles.
            if (sqlHelper.database != null) sqlHelper.database.close();
            sqlHelper.open();
            // get all data
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings2", null);
            // specify columns that we want to take out
            String[] headers = new String[]{"innerdiameterd", "numberru", "innerdiameterd", "outsidediameterd", "boxb", "picname"};
            // create adapter that will export data in a list
            userAdapter = new SimpleCursorAdapter(this, R.layout.item2, userCursor,
                    headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon}, 0);
            // The binder must be set before the list draws, or the icon view would get the picname
            // text through the default binding.
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            // On the first resume filterWatcher is still null, and a new watcher is then stored in
            // the same statement.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                // when text changes, then apply a filter to the list view
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    userAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }
            });
            // The filter runs its query on a worker thread and swaps the result into the adapter,
            // so it relies on sqlHelper.database staying open until onDestroy.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {

                    if (constraint == null || constraint.length() == 0) {
                        // Same query as the initial cursor, so clearing the field restores the
                        // full list.
                        return sqlHelper.database.rawQuery("select * from radiaballbearings2", null);
                    } else {
                        // Matches innerdiameterd exactly with =, so "20" does not match "20.5". An
                        // empty constraint shows all rows.
                        return sqlHelper.database.rawQuery("select * from radiaballbearings2 where innerdiameterd=?",
                                new String[]{constraint.toString()});
                    }
                }
            });
            //filter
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
        // The connection is closed before the cursor is detached and closed, and userAdapter is
        // assumed non-null once sqlHelper exists.
        sqlHelper.database.close();
        userAdapter.changeCursor(null);
        userCursor.close();
    }

    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // The icon view gets a bitmap from the asset named in picname. A failed open is logged
            // and the image left unchanged.
            if(view.getId() == R.id.icon){

                ImageView imageView = (ImageView) view;

                // The try-with-resources block closes the asset stream whether decoding succeeds
                // or throws.
                try (InputStream in = getAssets().open(cursor.getString(columnIndex))) {
                    imageView.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // true marks the icon as bound. false lets the adapter set the text of every other
                // view.
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

}
