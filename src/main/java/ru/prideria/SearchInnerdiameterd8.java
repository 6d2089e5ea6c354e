/*
 * Shows the radiaballbearings8 table of the database behind DatabaseHelper8 as a list with
 * thumbnails. The user can narrow it to rows whose innerdiameterd equals the typed text, and a
 * tapped row opens UserActivity8. onCreate checks connectivity first. When online it builds the
 * views, the ad banner and the helper; when offline it starts Interneterror and finishes, leaving
 * sqlHelper null. onResume rebuilds cursor, adapter and filter on every resume, and onDestroy
 * releases them.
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

public class SearchInnerdiameterd8 extends AppCompatActivity{



    ListView userList;
    DatabaseHelper8 sqlHelper;
    Cursor userCursor, userCursor1;
    SimpleCursorAdapter userAdapter;
    EditText userFilter;
    TextWatcher filterWatcher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getActiveNetworkInfo returns null when no network is active, and the check below treats
        // that as offline, just like a network that is not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            Log.v("status","ONLINE");


//-----------------------------------Реклама
            setContentView(R.layout.activity_innerdiameterd);
            mAdView = (AdView) findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
            mAdView.loadAd(adRequest);
            userList = (ListView) findViewById(R.id.userList);
            // The id handed to the listener is the row's _id value as read by the cursor adapter,
            // so UserActivity8 receives the database key rather than the list position.
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity8.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });
            userFilter = (EditText) findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_15);
            sqlHelper = new DatabaseHelper8(getApplicationContext());
            // создаем базу данных
            sqlHelper.create_db();
        } else {
            Log.v("status","OFFLINE");
            Intent intent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(intent);
            finish();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // без сети база не создавалась
        if (sqlHelper == null) {
            return;
        }
        // открываем подключение
        try {
            // Any connection left from an earlier resume is closed before open() is called again;
            // the queries below read sqlHelper.database, so open() must come first.
            if (sqlHelper.database != null) sqlHelper.database.close();
            sqlHelper.open();

            // changeCursor(null) detaches the previous adapter from its cursor and closes that
            // cursor before a fresh cursor and adapter replace them.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings8", null);

            // Column names pair by index with the view ids below: the first name fills R.id.NumRu,
            // the second R.id.NumEu, and so on, so picname, sixth, lands on R.id.icon, where
            // MyViewBinde loads the picture.
            String[] headers = new String[]{"innerdiameterd", "numberru", "innerdiameterd", "outsidediameterd",
                    "boxTT", "picname"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item8, userCursor,
                    headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight,
                    R.id.icon}, 0);
            userAdapter.setViewBinder(new MyViewBinde());


            userList.setAdapter(userAdapter);

            // установка слушателя изменений в editText
            userFilter.removeTextChangedListener(filterWatcher);
            // Each resume creates a new watcher; removing the one kept in filterWatcher first
            // leaves a single watcher, otherwise each keystroke would start the filter once per
            // earlier resume.
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // filter() runs the FilterQueryProvider set below off the UI thread, then
                    // swaps the returned cursor into the adapter.
                    userAdapter.getFilter().filter(s.toString());
                }
            });


            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {


                public Cursor runQuery(CharSequence constraint) {


                    // An empty or cleared field brings back the full table.
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper.database.rawQuery("select * from radiaballbearings8",
                                null);
                    } else {
                        // The typed text must equal the stored value: typing "8" keeps rows whose
                        // innerdiameterd is 8 and drops 80. The text is passed as a bound
                        // argument, not pasted into the SQL.
                        return sqlHelper.database.rawQuery("select * from radiaballbearings8 where "
                                + "innerdiameterd=?", new String[]{constraint.toString()});
                    }
                }
            });

            // The new adapter starts unfiltered, so text left in the field from before the pause
            // is applied again.
            if (!String.valueOf(userFilter.getText().toString()).isEmpty()) {
                userAdapter.getFilter().filter(userFilter.getText().toString());
            }

            userList.setAdapter(userAdapter);

        } catch (SQLException ex) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Закрываем подключение и курсор
        if (sqlHelper != null) {
            // The adapter may hold a cursor returned by the filter rather than userCursor;
            // changeCursor(null) closes whichever it holds, and userCursor is closed as well.
            sqlHelper.database.close();
            userAdapter.changeCursor(null);
            userCursor.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int i) {
            // Returning false hands every non-icon view to the adapter's default text binding.
            if (view.getId() != R.id.icon) {
                return false;
            }

            ImageView photoImageView = (ImageView) view;
            // картинка берётся из assets по имени файла из базы
            try (InputStream stream = getAssets().open(cursor.getString(i))) {
                photoImageView.setImageBitmap(BitmapFactory.decodeStream(stream));
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // true tells the adapter the icon is bound, so it does not try its own binding for it.
            return true;
        }

    }


    private AdView mAdView;
}
