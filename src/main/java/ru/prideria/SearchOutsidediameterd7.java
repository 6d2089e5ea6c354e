/*
 * Lists rows of the radiaballbearings7 table in a ListView under an ad banner, filtered by exact
 * outside diameter as the user types. onCreate checks connectivity first: online, it sets up the
 * layout, the banner, the tap handler that opens UserActivity7 with the row id, and the database
 * helper; offline, it opens Interneterror and finishes, leaving sqlHelper null. onResume and
 * onDestroy return early on that null. Otherwise onResume reopens the database and rebuilds the
 * cursor, adapter, text watcher and filter provider, and onDestroy closes the database and
 * cursors.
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

public class SearchOutsidediameterd7 extends AppCompatActivity {

    private AdView mAdView;
    ListView userList;
    EditText userFilter;
    TextWatcher filterWatcher;
    SimpleCursorAdapter userAdapter;
    Cursor userCursor;
    Cursor userCursor1;
    /**
     * Stays null when onCreate takes the offline branch; onResume and onDestroy test it before
     * touching the database.
     */
    DatabaseHelper7 sqlHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (isConnected) {
            String status="ONLINE";
            Log.v("status", status);

            // The layout is only set in the online branch, so none of the views below exist when
            // offline.
            setContentView(R.layout.activity_outsidediameterd);

            //Создаем рекламу
            mAdView = (AdView) findViewById(R.id.ad_view);
            // The banner request is built and loaded once per activity creation.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            mAdView.loadAd(adRequest);

            userList = (ListView)findViewById(R.id.userList);

            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                    Intent explicitIntent = new Intent(getApplicationContext(),UserActivity7.class);
                    explicitIntent.putExtra("id", id);
                    startActivity(explicitIntent);


                }



            });



            userFilter = (EditText)findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_27);

            sqlHelper = new DatabaseHelper7(getApplicationContext());
            // создаем базу данных
            sqlHelper.create_db();


        }

        else {
            String statusd="OFFLINE";
            Log.v("status", statusd);
            // finish removes this activity, so pressing back from Interneterror does not return to
            // an empty screen.
            Intent intent = new Intent(getApplicationContext(),Interneterror.class);
            startActivity(intent);
            finish();


        }
    }
    @Override
    public void onResume() {

        super.onResume();
        if (sqlHelper == null) return;

        // открываем подключение
        try {
            // The earlier connection is closed before open, so repeated resumes keep only one
            // open.
            if (sqlHelper.database != null) sqlHelper.database.close();
            sqlHelper.open();

            if (userAdapter != null) userAdapter.changeCursor(null);
            //получаем данные из бд
            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings7", null);

            // определяем, какие столбцы из курсора будут выводиться в ListView
            String[] headers = new String[] {"outsidediameterd","numberru", "innerdiameterd", "outsidediameterd", "boxT", "picname"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item7, userCursor, headers, new int[]{R.id.NumRu,R.id.NumEu,R.id.InDia,R.id.OutDia,R.id.Wight,R.id.icon}, 0);

            userAdapter.setViewBinder( new MyViewBinde());

            // устанавливаем адаптер
            userList.setAdapter(userAdapter);

            // добавляем текстовый слушатель к текстовому полю
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke runs the query provider below and swaps its cursor into the
                    // adapter.
                    userAdapter.getFilter().filter(s.toString());
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

            });

            // устанавливаем провайдер фильтрации
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {

                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper.database.rawQuery("select * from radiaballbearings7", null);
                    }
                    else {
                        // Matching uses =, so partial text does not match: "6" finds only rows
                        // whose outsidediameterd equals 6, not 62.
                        return sqlHelper.database.rawQuery("select * from radiaballbearings7 where outsidediameterd=?", new String[]{constraint.toString()});

                    }
                }
            });
            // если в текстовом поле есть текст, выполняем фильтрацию
            // данное условие не обязательно
            // выполняется, если мы previously выполняли поиск и таким образом сохранили введенный текст
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);

        }
        catch(SQLException ex){}


    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }



    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {


        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

            int id_image = view.getId();
            if (id_image == R.id.icon) {
                ImageView iv = (ImageView) view;
                // try-with-resources closes the asset stream even if decoding throws.
                try (InputStream in = getAssets().open(cursor.getString(columnIndex))) {
                    iv.setImageBitmap(BitmapFactory.decodeStream(in));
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
        // Nothing was opened when the offline branch ran, so there is nothing to close.
        if (sqlHelper == null) return;

        // закрываем подключение
        sqlHelper.database.close();
        //закрываем курсор
        userAdapter.changeCursor(null);
        // The adapter's current cursor, which a filter may have replaced, is released first, then
        // userCursor is closed as well.
        userCursor.close();


    }

}
