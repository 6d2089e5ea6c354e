/*
 * Shows bearing rows from a local database that match three size values passed in the launching
 * intent (outer diameter, inner diameter and width), and opens a detail screen for a tapped row.
 * onCreate checks the network first. When online it sets up the layout, the ad, the list's click
 * routing and the database helper. When offline it opens Interneterror and finishes, leaving
 * sqlHelper null so that onResume and onDestroy return at once. onResume reopens the database and
 * reruns the query each time the activity comes to the foreground, binding the rows through a
 * SimpleCursorAdapter whose ViewBinder loads each row's picture from assets.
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
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

public class SearchThreeParameters extends AppCompatActivity {

    /**
     * Stays null on the offline path; onResume and onDestroy use that null as their signal to do
     * nothing.
     */
    DatabaseHelperTP sqlHelper;
    /**
     * Result of the latest query, replaced on every onResume and closed in onDestroy.
     */
    Cursor userCursor;
    Cursor userCursor1;
    /**
     * Kept between resumes so that changeCursor(null) can close the previous cursor before a new
     * query runs.
     */
    SimpleCursorAdapter userAdapter;
    ListView mList;
    TextView header;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Used only to decide, once per creation, whether the screen is built or the user is sent
        // to the no-connection screen.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();


        // Both a non-null active network and a connected state are required; a network that exists
        // but is not connected takes the offline branch.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()){

            Log.v("status", "ONLINE");

            setContentView(R.layout.activity_threeparameters);

            mAdView = (AdView) findViewById(R.id.ad_view);
            // The request marks one device as a test device before the banner loads.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            mAdView.loadAd(adRequest);

            header = (TextView) findViewById(R.id.header);
            mList = (ListView) findViewById(R.id.list);
            // при выборе элемента из списка запускаем активность, соответствующую диапазону id
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row id picks one of ten detail activities by half-open range, each
                    // receiving the id as the "id" extra. The ranges touch end to end, so every id
                    // of 1 or more goes somewhere, and ids below 1 open nothing. For example, id
                    // 2000 falls in 1704 ≤ id < 3402 and opens UserActivity2, while id 9917 and
                    // above open UserActivity9.
                    if (id >= 1 && id < 1447){
                        Intent intent = new Intent(getApplicationContext(), UserActivity.class);
                        // добавляем в интент id выбранного элемента
                        intent.putExtra("id", id);
                        // запускаем активность
                        startActivity(intent);
                    } else if (id >= 1447 && id < 1704){
                        Intent intent = new Intent(getApplicationContext(), UserActivity1.class);
                        // добавляем в интент id выбранного элемента
                        intent.putExtra("id", id);
                        // запускаем активность
                        startActivity(intent);
                    } else if (id >= 1704 && id < 3402){
                        Intent intent = new Intent(getApplicationContext(), UserActivity2.class);
                        // добавляем в интент id выбранного элемента
                        intent.putExtra("id", id);
                        // запускаем активность
                        startActivity(intent);
                    } else if (id >= 3402 && id < 4371){
                        Intent intent = new Intent(getApplicationContext(), UserActivity3.class);
                        // добавляем в интент id выбранного элемента
                        intent.putExtra("id", id);
                        // запускаем активность
                        startActivity(intent);
                    } else if (id >= 4371 && id < 6274){
                        Intent intent = new Intent(getApplicationContext(), UserActivity4.class);
                        // добавляем в интент id выбранного элемента
                        intent.putExtra("id", id);
                        // запускаем активность
                        startActivity(intent);
                    } else if (id >= 6274 && id < 8022){
                        Intent intent = new Intent(getApplicationContext(), UserActivity5.class);
                        // добавляем в интент id выбранного элемента
                        intent.putExtra("id", id);
                        // запускаем активность
                        startActivity(intent);
                    } else if (id >= 8022 && id < 8865){
                        Intent intent = new Intent(getApplicationContext(), UserActivity6.class);
                        // добавляем в интент id выбранного элемента
                        intent.putExtra("id", id);
                        // запускаем активность
                        startActivity(intent);
                    } else if (id >= 8865 && id < 9526){
                        Intent intent = new Intent(getApplicationContext(), UserActivity7.class);
                        // добавляем в интент id выбранного элемента
                        intent.putExtra("id", id);
                        // запускаем активность
                        startActivity(intent);
                    } else if (id >= 9526 && id < 9917){
                        Intent intent = new Intent(getApplicationContext(), UserActivity8.class);
                        // добавляем в интент id выбранного элемента
                        intent.putExtra("id", id);
                        // запускаем активность
                        startActivity(intent);
                    } else if (id >= 9917){
                        Intent intent = new Intent(getApplicationContext(), UserActivity9.class);
                        // добавляем в интент id выбранного элемента
                        intent.putExtra("id", id);
                        // запускаем активность
                        startActivity(intent);
                    }
                }
            });


            // Created only when online. create_db runs here, before onResume opens the connection.
            sqlHelper = new DatabaseHelperTP(getApplicationContext());
            // создаем базу данных
            sqlHelper.create_db();
        } else {

            // The helper is never created on this branch, so the later lifecycle methods skip
            // their database work.
            Log.v("status", "OFFLINE");

            // finish() removes this activity, so going back from the error screen does not return
            // to an empty search screen.
            Intent intent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline case: onCreate already finished the activity and there is no database to query.
        if (sqlHelper == null) return;
        try {
            // открываем подключение
             if (sqlHelper.database != null) sqlHelper.database.close();
             sqlHelper.open();
            // Detaching the adapter's cursor closes the old result set before userCursor is
            // reassigned below.
            if (userAdapter != null) userAdapter.changeCursor(null);

            // получаем параметры поиска
            String TextD = getIntent().getExtras().getString("TextD");
            // From the queries below, TextD filters the outsidediameterd column, Textd filters
            // innerdiameterd, and TextB filters widthb.
            String Textd = getIntent().getExtras().getString("Textd");
            String TextB = getIntent().getExtras().getString("TextB");

            // заполненные параметры ищем точным совпадением, пустые - через like
            if ((TextD != null && TextD.length () != 0) || (Textd != null && Textd.length () != 0) || (TextB != null && TextB.length () != 0)) {
                if ((TextD == null || TextD.length () == 0) || (Textd != null && Textd.length () != 0) || (TextB != null && TextB.length () != 0)) {
                    if ((TextD != null && TextD.length () != 0) || (Textd == null || Textd.length () == 0) || (TextB != null && TextB.length () != 0)) {
                        if ((TextD != null && TextD.length () != 0) || (Textd != null && Textd.length () != 0) || (TextB == null || TextB.length () == 0)) {
                            if ((TextD == null || TextD.length () == 0) || (Textd == null || Textd.length () == 0) || (TextB != null && TextB.length () != 0)) {
                                if ((TextD != null && TextD.length () != 0) || (Textd == null || Textd.length () == 0) || (TextB == null || TextB.length () == 0)) {
                                    if ((TextD == null || TextD.length () == 0) || (Textd != null && Textd.length () != 0) || (TextB == null || TextB.length () == 0)) {
                                        // All three fields are filled, so all three columns must
                                        // match exactly.
                                        userCursor = sqlHelper.database.rawQuery("select * from radiaballbearingsall where outsidediameterd=? and innerdiameterd=? and widthb=?", new String[]{String.valueOf(TextD), String.valueOf(Textd), String.valueOf(TextB)});
                                    } else {
                                        userCursor = sqlHelper.database.rawQuery("select * from radiaballbearingsall where outsidediameterd=? and innerdiameterd like ? and widthb=?", new String[]{String.valueOf(TextD),"%" + Textd + "%", String.valueOf(TextB)});
                                    }
                                } else {
                                    userCursor = sqlHelper.database.rawQuery("select * from radiaballbearingsall where outsidediameterd like ? and innerdiameterd=? and widthb=?", new String[]{"%" + TextD + "%", String.valueOf(Textd), String.valueOf(TextB)});
                                }
                            } else {
                                userCursor = sqlHelper.database.rawQuery("select * from radiaballbearingsall where outsidediameterd=? and innerdiameterd=? and widthb like ?", new String[]{String.valueOf(TextD), String.valueOf(Textd),"%" + TextB + "%"});
                            }
                        } else {
                            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearingsall where outsidediameterd like ? and innerdiameterd like ? and widthb=?", new String[]{"%" + TextD + "%", "%" + Textd + "%", String.valueOf(TextB)});
                        }
                    } else {
                        userCursor = sqlHelper.database.rawQuery("select * from radiaballbearingsall where outsidediameterd like ? and innerdiameterd=? and widthb like ?", new String[]{"%" + TextD + "%", String.valueOf(Textd),"%" + TextB + "%"});
                    }
                } else {
                    userCursor = sqlHelper.database.rawQuery("select * from radiaballbearingsall where outsidediameterd=? and innerdiameterd like ? and widthb like ?", new String[]{String.valueOf(TextD),"%" + Textd + "%", "%" + TextB + "%"});
                }
            } else {
                // No field is filled. An empty string gives the pattern '%%', which matches any
                // non-null value, while a null extra is concatenated as the text "null" and
                // becomes '%null%'.
                userCursor = sqlHelper.database.rawQuery("select * from radiaballbearingsall where outsidediameterd like ? and innerdiameterd like ? and widthb like ?", new String[]{"%" + TextD + "%", "%" + Textd + "%", "%" + TextB + "%"});
            }
            // столбцы, отображаемые в списке
            String[] headers = new String[]{"numberru", "numberen", "innerdiameterd", "outsidediameterd", "widthb", "picname"};

            // The headers map one to one, in order, onto the view ids of R.layout.itemall.
            // CursorAdapter reads the row id from the cursor's _id column, and that id is what
            // onItemClick receives for range routing.
            userAdapter = new SimpleCursorAdapter(this, R.layout.itemall, userCursor, headers,
                    new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon}, 0);
            // The count covers every matching row, not only the visible ones.
            header.setText("Найдено совпадений: "+ String.valueOf(userCursor.getCount()));

            // The binder must be set so that the picname column loads an image instead of being
            // treated as text.
            userAdapter.setViewBinder(new MyViewBinde());
            mList.setAdapter(userAdapter);
        }
        catch (SQLException ignored) {}
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this guard the offline path would fail here, because the helper and the cursor
        // were never created.
        if (sqlHelper == null) return;
        // close the connection
        sqlHelper.database.close();
        // close the selection
        userCursor.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // Only the icon view is handled here, using the value from the picname column.
            if (view.getId() == R.id.icon){
                ImageView imageView = (ImageView) view;
                try {
                    // The column value is used directly as a path inside the app's assets.
                    InputStream is = getAssets().open(cursor.getString(columnIndex));
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    imageView.setImageBitmap(bitmap);
                    is.close();
                } catch (IOException e) {
                    // A missing or unreadable asset leaves the ImageView as it was, and true is
                    // still returned, so the adapter does not try to bind the file name itself.
                    e.printStackTrace();
                }
                return true;
            }
            // Returning false lets SimpleCursorAdapter apply its default text binding to the other
            // five columns.
            return false;
        }
    }
}
