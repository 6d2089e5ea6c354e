/*
 * Shows a bearing catalogue from a local database as a filterable list, but only while a network
 * connection is up; otherwise it starts Interneterror and finishes. onCreate checks connectivity,
 * loads a banner ad, wires item clicks and prepares the database helper. onResume then reopens the
 * database, builds a fresh cursor and adapter, and attaches a text filter that requeries by inner
 * diameter. Image cells are filled by MyViewBinde from asset files named in the picname column. On
 * the offline path sqlHelper stays null, so onResume and onDestroy skip their database work.
 */
package ru.prideria;

import android.content.Context;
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

public class SearchInnerdiameterd9 extends AppCompatActivity {

    EditText userFilter;
    ListView userList;
    /**
     * Set only on the online path of onCreate, so null tells the later lifecycle callbacks that no
     * database was prepared.
     */
    DatabaseHelper9 sqlHelper;
    SimpleCursorAdapter userAdapter;
    TextWatcher filterWatcher;
    Cursor userCursor;
    Cursor userCursor1;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActiveNetworkInfo can return null when no network is active, and the check below
        // treats that the same as a disconnected network.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // Подключено
            Log.v("status", "ONLINE");


            setContentView(R.layout.activity_innerdiameterd);
            
            // Google ad

            mAdView = (AdView) findViewById(R.id.ad_view);

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID") //Тестовый телефон
                    .build();
            mAdView.loadAd(adRequest);

            // конец Google ad

            userList = (ListView) findViewById(R.id.userList);
            
            // обработка нажатия на пункт списка
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // For a cursor-backed list, the id handed to onItemClick is the row's _id, so
                    // UserActivity9 receives the database key as a long under "id".
                    Intent intent = new Intent(getApplicationContext(), UserActivity9.class);
                    intent.putExtra("id", id);
                    startActivity(intent); // запускаем UserActivity9
                }
            });

            userFilter = (EditText) findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_15);
            // создаем объект для создания и управления версиями БД
            sqlHelper = new DatabaseHelper9(getApplicationContext());

            // проверяем необходимость создания файла базы данных
            sqlHelper.create_db();
            
        } else {
            // Не подключено
            Log.v("status", "OFFLINE");
            startActivity(new Intent(getApplicationContext(), Interneterror.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline path: onCreate created no helper and called finish, so there is nothing to open.
        if (sqlHelper == null) return;

        try {

            // Closing and reopening gives each resume a fresh connection, for example after
            // UserActivity9 returns; changeCursor(null) then closes the old cursor before the new
            // one replaces it.
            if (sqlHelper.database != null) sqlHelper.database.close();
            sqlHelper.open();
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper.database.rawQuery(
                    "select * from radiaballbearings9", null);
            // Columns pair by position with the view ids below, so innerdiameterd fills both NumRu
            // and InDia, boxc goes to Wight, and picname goes to icon, where MyViewBinde takes
            // over.
            String[] headers = new String[]{"innerdiameterd", "numberru", "innerdiameterd", "outsidediameterd", "boxc", "picname"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item9,
                    userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // Removing the previous watcher first keeps a single listener. Without it, each resume
            // would add another one and run the filter once per listener.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Each keystroke starts a filter pass: the adapter runs runQuery below off the
                    // UI thread and swaps in the cursor it returns.
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // An empty box restores the full list. Any other text keeps only rows whose
                    // innerdiameterd equals it, so typing 20 matches 20 but not 200 or 120.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper.database.rawQuery(
                                "select * from radiaballbearings9", null);
                    } else {
                        return sqlHelper.database
                                .rawQuery(
                                        "select * from radiaballbearings9 where innerdiameterd=?",
                                        new String[]{constraint.toString()});
                    }
                }
            });
            // Reapplies text left in the box across a resume; otherwise the rebuilt list would be
            // unfiltered while the box still shows the old query.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException sqle) {
        }
    }

    /**
     * Takes over binding only for the icon view. Returning true marks the view as handled here,
     * and false leaves the view to SimpleCursorAdapter's default text binding.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnNum) {

            // определяем какой ImageView нужно загружать и делаем это с помощью
            // BitmapFactory

            if (view.getId() == R.id.icon) {

                ImageView picture = (ImageView) view;

                // A missing or unreadable asset only prints a stack trace and leaves the image
                // unchanged; try-with-resources closes the stream either way.
                try (InputStream stream = getAssets().open(cursor.getString(columnNum))) {
                    // в столбце хранится имя файла из assets
                    picture.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // закрываем подключение при выходе
        if (sqlHelper != null) {
            // Reached only when onCreate took the online path. It closes the database and releases
            // the adapter's cursor so neither outlives the activity.
            sqlHelper.database.close();
            userAdapter.changeCursor(null);
            userCursor.close();
        }
    }

    // обработка нажатия кнопки Back
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
