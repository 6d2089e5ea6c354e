/*
 * Shows a searchable list of bearings from the radiaballbearings5 table. onCreate checks
 * connectivity first. When online, it sets up the ad, the list and the filter field and prepares
 * DatabaseHelper5; when offline, it starts Interneterror and finishes. onResume reopens the
 * database, binds a fresh cursor and adapter, and connects the filter text to a query on
 * innerdiameterd. Tapping a row opens UserActivity5 with that row's id, and onDestroy closes the
 * database and the cursors.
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
 * Lists bearings from radiaballbearings5, narrowed by exact inner diameter. The screen
 * is built only when a network connection is active; otherwise Interneterror is started instead.
 */
public class SearchInnerdiameterd5 extends AppCompatActivity {

    private AdView mAdView;

    DatabaseHelper5 sqlHelper;
    Cursor userCursor;
    Cursor userCursor1;

    SimpleCursorAdapter userAdapter;
    ListView userList;
    EditText userFilter;
    TextWatcher filterWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //проверка соединения
        ConnectivityManager conMgr =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected. Only this branch creates sqlHelper, which onResume and onDestroy
        // both test for.
        if (netInfo != null && netInfo.isConnected())
        {
            Log.v("status", "ONLINE");

            setContentView(R.layout.activity_innerdiameterd);


            //Реклама
            mAdView = (AdView) findViewById(R.id.ad_view);

            // The builder registers one device as a test device for ad requests; other devices
            // receive ordinary ads.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();


            mAdView.loadAd(adRequest);

            userList = (ListView) findViewById(R.id.userList);
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity5.class);
                    // The id argument is the row's _id from the cursor, so UserActivity5 receives
                    // the bearing key as a long under the "id" extra.
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });


            userFilter = findViewById(R.id.userFilter);
            //Устанавливаем текст полю ввода
            userFilter.setHint(R.string.title_15);

            sqlHelper = new DatabaseHelper5(getApplicationContext());


            //копируем БД из assets
            sqlHelper.create_db();
        }

        else
        {
            Log.v("status", "OFFLINE");
            // вызываем активити
            Intent i = new Intent(getApplicationContext(),Interneterror.class);
            startActivity(i);
            finish();
        }
    }

    public void onResume() {

        super.onResume();
        // sqlHelper is only set on the online path of onCreate. Without it the list and filter
        // views were never looked up, so nothing is built.
        if (sqlHelper == null)
            return;

        try {
            // подключаемся к БД
            if (sqlHelper.database != null) sqlHelper.database.close();
            sqlHelper.open();


            if (userAdapter != null && userAdapter.getCursor() != null)
                userAdapter.getCursor().close();

            // получаем данные из бд в виде курсора
            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings5", null);


            // определяем, какие столбцы из курсора будут выводиться в ListView
            String[] headers = new String[]{"innerdiameterd", "numberru", "innerdiameterd","outsidediameterd", "boxB", "picname"};


            userAdapter = new SimpleCursorAdapter(this, R.layout.item5,
                    userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon}, 0);

            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);







            // Removing the previous watcher keeps a single listener on the field across repeated
            // resumes; otherwise each pass would add one more filter call per keystroke.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // filter runs runQuery below off the main thread, then swaps the cursor it
                    // returns into the adapter.
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {

                public Cursor runQuery(CharSequence constraint) {
                    // Empty text restores the full table. Otherwise a row is kept only when its
                    // innerdiameterd equals the whole typed text, so partial input matches
                    // nothing.
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper.database.rawQuery("select * from radiaballbearings5", null);
                    } else {
                        return sqlHelper.database.rawQuery("select * from radiaballbearings5 where innerdiameterd=?", new String[]{constraint.toString()});
                    }
                }
            });

           // The new adapter starts on the unfiltered cursor, so any text still in the field from
           // before is applied again.
           if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());




            userList.setAdapter(userAdapter);

        }


        catch (SQLException ignored) {}
}


    public void onDestroy(){
        super.onDestroy();

        // закрываем подключение при выходе
        if (sqlHelper != null)
            sqlHelper.database.close();

        // закрываем курсор
        if (userCursor != null) {
            // changeCursor(null) detaches the adapter from its cursor and closes the cursor it
            // held.
            userAdapter.changeCursor(null);
            userCursor.close();
        }
        if (userAdapter != null && userAdapter.getCursor() != null)
            userAdapter.getCursor().close();
    }



    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder
    {
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // Only the icon view is handled here: the picname value is opened as a path under
            // assets and decoded into a bitmap. Returning false for every other view leaves text
            // binding to the adapter.
            if ( view.getId() == R.id.icon) {
                try {
                    ImageView iv = (ImageView) view;
                    String xName = cursor.getString(columnIndex);
                    InputStream ims = getAssets().open(xName);
                    Bitmap bmp = BitmapFactory.decodeStream(ims);
                    ims.close();
                    iv.setImageBitmap(bmp);
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                // true is returned even after an IOException, so the adapter's own ImageView
                // binding never runs on the file name.
                return true;
            }
            return false;
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }
}
