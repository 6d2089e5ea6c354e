/*
 * Shows the rows of the radiaballbearings9 table in a list with an ad banner, but only when a
 * network connection is active at creation; otherwise it opens the Interneterror screen and
 * finishes, leaving sqlHelper null so that onResume and onDestroy return at once. onCreate wires
 * the views and creates the database, and each onResume reopens the connection and builds a fresh
 * cursor adapter over the whole table. Typing in the filter field runs the adapter's query
 * provider, which requeries by exact boxc, and a view binder draws each row's picture from the app
 * assets.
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
 * Ad-supported list of radiaballbearings9 rows. A tap opens UserActivity9 with the row _id.
 */
public class SearchWidth9 extends AppCompatActivity {
    // AdView
    private AdView mAdView;

    /**
     * Assigned only on the online path, so null here is the signal that the offline branch ran.
     */
    DatabaseHelper9 sqlHelper;
    SimpleCursorAdapter userAdapter;
    Cursor userCursor;
    Cursor userCursor1;
    ListView userList;

    EditText userFilter;
    TextWatcher filterWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // проверка наличия интернета
        ConnectivityManager cm1 =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null test has to
        // come before isConnected.
        NetworkInfo ns = cm1.getActiveNetworkInfo();
        if (ns != null && ns.isConnected()) {
            Log.v("status", "ONLINE");

            setContentView(R.layout.activity_searchwidth);

            // AdView
            mAdView = findViewById(R.id.ad_view);

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            mAdView.loadAd(adRequest);
            userList = findViewById(R.id.userList);

            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos,
                                        long id) {

                    Intent intent = new Intent(getApplicationContext(), UserActivity9.class);
                    // The id is the row's _id value, which SimpleCursorAdapter reports for the
                    // tapped item, so UserActivity9 can look up the same row.
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });
            userFilter = findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_28);
            // создаем адаптер БД
            sqlHelper = new DatabaseHelper9(getApplicationContext());

            // создаем базу данных
            sqlHelper.create_db();
        } else {
            Log.v("status", "OFFLINE");
            Intent lvl = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(lvl);
            // Finishing removes this screen from the back stack, so leaving the error screen does
            // not return to a screen that never set a content view.
            finish();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sqlHelper == null) return;
        try {
            // открываем подключение
            if (sqlHelper.database != null) sqlHelper.database.close();
            // Any connection left from an earlier resume is closed just before this, so each
            // resume works on one new connection.
            sqlHelper.open();
            // changeCursor closes the cursor held by the previous adapter before the new adapter
            // replaces it.
            if (userAdapter != null) userAdapter.changeCursor(null);
            //получаем данные из бд в виде курсора
            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings9", null);
            // определяем, какие столбцы из курсора будут выводиться в ListView
            String[] headers = new String[]{"boxc", "numberru", "innerdiameterd", "outsidediameterd", "boxc", "picname"};

            // Columns pair with these view ids by position: boxc fills both NumRu and Wight, and
            // picname reaches the icon only through the view binder, so both arrays must keep the
            // same length and order.
            userAdapter = new SimpleCursorAdapter(this, R.layout.item9, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon}, 0);

            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // Each resume adds a watcher, so the old one is removed first; otherwise every
            // keystroke would start the filter once per watcher.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // The filter calls runQuery off the main thread and swaps the returned cursor
                    // into the adapter.
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            // при наборе текста в строке фильтра
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {

                    // Empty text lists every row. Otherwise boxc must equal the text exactly: "20"
                    // does not match "120", so nothing shows until the whole value is typed.
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper.database.rawQuery("select * from radiaballbearings9", null);
                    } else {
                        return sqlHelper.database.rawQuery("select * from radiaballbearings9 where boxc=?",
                                new String[]{constraint.toString()});
                    }
                }
            });
            // Text kept in the field from before, for example on return from UserActivity9, is
            // applied to the new adapter so the list matches it.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());

            userList.setAdapter(userAdapter);
        } catch (SQLException ignored) {

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sqlHelper == null) return;
        // закрываем подключение при выходе
        sqlHelper.database.close();
        // changeCursor(null) closes whichever cursor the adapter holds, including one swapped in
        // by filtering.
        userAdapter.changeCursor(null);
        userCursor.close();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override

        public boolean setViewValue(View view, Cursor cursor, int i) {
            int vId = view.getId();
            // Only the icon view is bound here: its column value is an asset path, decoded into a
            // bitmap. Returning true stops the adapter's default text binding; other views get
            // false and the adapter sets their text.
            if (vId == R.id.icon) {
                ImageView v = (ImageView) view;
                InputStream strm;
                try {
                    strm = getAssets().open(cursor.getString(i));
                    Bitmap bmp = BitmapFactory.decodeStream(strm);
                    v.setImageBitmap(bmp);
                    strm.close();

                } catch (IOException e) {
                    // When the asset cannot be opened the ImageView keeps whatever bitmap it
                    // showed before, which in a recycled row may be another row's picture.
                    e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }

        }
    }
}
