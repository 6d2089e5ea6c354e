/*
 * Lists rows of the radiaballbearingsall table with an icon per row, lets the user narrow them to
 * exact inner diameter matches, and opens a detail screen for the tapped row. onCreate builds the
 * screen only while a network connection is up; otherwise it hands over to Interneterror and
 * leaves every field null. The connection, cursor, adapter and text watcher are rebuilt in each
 * onResume. Both the filter query provider and the watcher read the current userAdapter and
 * sqlHelper11 fields, and onDestroy closes the connection and cursor.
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

public class SearchGlobalInnerdiameterd extends AppCompatActivity {
    private AdView mAdView;
    SimpleCursorAdapter userAdapter;
    DatabaseHelperAll sqlHelper11;
    ListView userList;
    Cursor userCursor;
    Cursor userCursor1;
    EditText userFilter;
    /**
     * Holds the watcher added by the last onResume so the next onResume can remove it before
     * adding a new one.
     */
    TextWatcher filterWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getActiveNetworkInfo returns null when no network is active, and the null check below
        // treats that as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            Log.v("status", "ONLINE");
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_innerdiameterd);

            //admob
            mAdView = (AdView) findViewById(R.id.ad_view);

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")

                    .build();

            mAdView.loadAd(adRequest);
            userList = (ListView) findViewById(R.id.userList);
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Routes the row id, which the adapter takes from the cursor's _id column, to
                    // one of ten detail activities over half-open ranges. For example, id 1500 is
                    // at least 1447 and below 1704, so it opens UserActivity1, and id 1447 itself
                    // also opens UserActivity1. Ids below 1 match no branch, and the tap does
                    // nothing.
                    if ((id >= 1) && (id < 1447)){
                        Intent i= new Intent(getApplicationContext(), UserActivity.class);

                        i.putExtra("id", id);


                        startActivity(i);
                    }
                    else if ((id >= 1447) && (id < 1704)){
                        Intent i= new Intent(getApplicationContext(), UserActivity1.class);

                        i.putExtra("id", id);


                        startActivity(i);
                    }

                    else if ((id >= 1704) && (id < 3402)){
                        Intent i= new Intent(getApplicationContext(), UserActivity2.class);

                        i.putExtra("id", id);


                        startActivity(i);
                    }

                    else if ((id >= 3402) && (id < 4371)){
                        Intent i= new Intent(getApplicationContext(), UserActivity3.class);

                        i.putExtra("id", id);


                        startActivity(i);
                    }

                    else if ((id >= 4371) && (id < 6274)){
                        Intent i= new Intent(getApplicationContext(), UserActivity4.class);

                        i.putExtra("id", id);


                        startActivity(i);
                    }

                    else if ((id >= 6274) && (id < 8022)){
                        Intent i= new Intent(getApplicationContext(), UserActivity5.class);

                        i.putExtra("id", id);


                        startActivity(i);
                    }

                    else if ((id >= 8022) && (id < 8865)){
                        Intent i= new Intent(getApplicationContext(), UserActivity6.class);

                        i.putExtra("id", id);


                        startActivity(i);
                    }

                    else if ((id >= 8865) && (id < 9526)){
                        Intent i= new Intent(getApplicationContext(), UserActivity7.class);

                        i.putExtra("id", id);


                        startActivity(i);
                    }

                    else if ((id >= 9526) && (id < 9917)){
                        Intent i= new Intent(getApplicationContext(), UserActivity8.class);

                        i.putExtra("id", id);


                        startActivity(i);
                    }

                    else if (id >= 9917) {
                        Intent i= new Intent(getApplicationContext(), UserActivity9.class);

                        i.putExtra("id", id);


                        startActivity(i);
                    }
                }});



            userFilter = (EditText) findViewById(R.id.userFilter);
            // открываем подключение
            sqlHelper11 = new DatabaseHelperAll(getApplicationContext());
            // Only the helper is set up here; the connection is opened in onResume, which runs
            // after onCreate.
            sqlHelper11.create_db();

        } else {
            Log.v("status", "OFFLINE");
            super.onCreate(savedInstanceState);
            // The offline path starts Interneterror and finishes, so sqlHelper11 stays null and
            // onResume and onDestroy skip their work.
            Intent d = new Intent(getApplicationContext(), Interneterror.class);
             startActivity(d);
             finish();
        }
    }

    public void onResume(){
        super.onResume();
        // without a connection nothing was set up
        if (sqlHelper11 == null) {
            return;
        }
        try{
            // Closing the connection left by an earlier resume before open() keeps repeated
            // resumes from stacking connections; on the first resume database is still null, so
            // nothing is closed.
            if (sqlHelper11.database != null) sqlHelper11.database.close();
            sqlHelper11.open();
            if (userAdapter != null) {
                // changeCursor(null) detaches the old adapter's cursor and closes it before a
                // fresh one is queried.
                userAdapter.changeCursor(null);
            }
            userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);
            String[] headers = new String[]{"innerdiameterd", "numberru", "innerdiameterd", "outsidediameterd", "widthb", "picname"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.itemall,userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon },0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);




            // Swapping out the previous watcher leaves exactly one on the field, so each keystroke
            // filters once against the adapter built on this resume.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // The adapter's Filter runs the query provider below off the main thread and
                    // swaps the returned cursor into the list.
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall",  null);
                    }
                    else {
                        // The typed text is bound as a parameter and compared for equality, so no
                        // partial matches appear; while typing "25", the intermediate "2" shows
                        // only rows whose innerdiameterd equals 2.
                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where " +
                                "innerdiameterd" + "=?", new String[] {constraint.toString()});

                    }
                }
            });

            // The new adapter starts unfiltered, so text already in the field from before the
            // pause is applied again to keep the list matching it.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());

            userList.setAdapter(userAdapter);

        }
        catch (SQLException ex){

        }
    }

    public void onDestroy(){
        super.onDestroy();
        // Закрываем подключение и курсор
        if (sqlHelper11 != null && sqlHelper11.database != null) {
            sqlHelper11.database.close();
        }
        if (userCursor != null) {
            // userAdapter is assigned in onResume right after userCursor, so it is set whenever
            // the cursor is; the list is detached from the cursor before the cursor is closed.
            userAdapter.changeCursor(null);
            userCursor.close();
        }
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Renders the picname column as an image: its value is opened as a path inside the app's
     * assets, decoded to a Bitmap and set on the icon view.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor,
                                    int columnIndex) {
            int viewId = view.getId();
            if (viewId == R.id.icon) {
                ImageView iv = (ImageView) view;
                try {

                    InputStream istr = getAssets().open(cursor.getString(columnIndex));

                    Bitmap bitmap = BitmapFactory.decodeStream(istr);
                    istr.close();
                    iv.setImageBitmap(bitmap);
                } catch (IOException e) {

                    // A missing or unreadable asset is only logged, and the row is still shown.
                    e.printStackTrace();
                }
                // Returning true marks the icon as bound even when loading failed; returning false
                // for every other view lets the adapter fill it with its column as text.
                return true;

            }
            return false;
        }
    }

}
