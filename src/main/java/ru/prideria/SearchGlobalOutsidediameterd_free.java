/*
 * Shows the combined bearing catalogue as a list filtered by outside diameter, and lets the user
 * open a row's detail screen or edit its warehouse stock. onCreate attaches the list listeners and
 * prepares the combined-table helper. onResume opens that helper, builds a SimpleCursorAdapter
 * with an asset-image binder and a filter provider, and scrolls back to the last chosen position.
 * A short click routes the row id by numeric range to one of ten detail activities. A long click
 * loads the row from the combined table, its range table and the warehouse table into the
 * activity's EditText fields, then opens a dialog whose confirm button rewrites those fields,
 * inserts, updates or deletes the warehouse row, and calls onResume to refresh the list.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.sql.SQLException;

public class SearchGlobalOutsidediameterd_free extends AppCompatActivity {
    /**
     * The activity itself, used to inflate the dialog layout and build the AlertDialog so the
     * dialog gets the activity's theme and window; the application context is used only for
     * helpers and intents.
     */
    final Context context = this;
    /**
     * Helper for the combined table that backs the list; its database is opened in each onResume
     * and closed in onDestroy, and the adapter cursor and filter provider both query it in
     * between.
     */
    DatabaseHelperAll_free sqlHelper11;
    /**
     * These per-range helpers are each created anew inside the long-click branch for their id
     * range, opened, queried once and closed; the fields only keep the most recent instance.
     */
    DatabaseHelper_free sqlHelper;
    DatabaseHelper1_free sqlHelper1;
    DatabaseHelper2_free sqlHelper2;
    DatabaseHelper3_free sqlHelper3;
    DatabaseHelper4_free sqlHelper4;
    DatabaseHelper5_free sqlHelper5;
    DatabaseHelper6_free sqlHelper6;
    DatabaseHelper7_free sqlHelper7;
    DatabaseHelper8_free sqlHelper8;
    DatabaseHelper9_free sqlHelper9;
    /**
     * Recreated on every long click and every dialog confirm, opened for one lookup or write and
     * closed right after.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Cursor over every row of the combined table given to the adapter; onResume replaces it each
     * time and onDestroy closes it.
     */
    Cursor userCursor;
    /**
     * Warehouse lookup cursor filled and closed inside the long-click handler.
     */
    Cursor userCursor1;
    /**
     * Rebuilt in each onResume; changeCursor(null) on the previous instance closes the cursor it
     * held before a new one is made.
     */
    SimpleCursorAdapter userAdapter;
    ListView userList;
    EditText userFilter;
    /**
     * Kept so onResume can remove the watcher it added last time before adding a new one; without
     * the removal every resume would add another watcher and each keystroke would run the filter
     * several times.
     */
    TextWatcher filterWatcher;
    /**
     * Holds the list position of the last clicked row as text; both click listeners write it and
     * onResume parses it to scroll back.
     */
    EditText item_position;
    /**
     * Holds the _id read from the range table during a long click; the warehouse lookup and the
     * dialog's write both parse it as an int and use it as id_bearing.
     */
    EditText id_position;
    /**
     * numberru, numberen, innerdiameterd, outsidediameterd and widthb are filled from the combined
     * table on a long click and copied into the warehouse row when the dialog is confirmed.
     */
    EditText numberru;
    EditText numberen;
    EditText innerdiameterd;
    EditText outsidediameterd;
    EditText widthb;
    EditText boxc;
    EditText chamferr;
    EditText mass;
    EditText pic;
    EditText picname;
    /**
     * quantity, bearing_price, remarka and storage end each long click holding the warehouse row's
     * values, or empty strings when there is no row; the dialog hints and the saved row are built
     * from them.
     */
    EditText quantity;
    EditText bearing_price;
    EditText remarka;
    EditText storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_main_free);
        // The listeners attached below only read the EditText fields when a click happens, after
        // onCreate has finished, so it is fine that those fields are looked up further down.
        userList = (ListView)findViewById(R.id.userList);
        /***Переход на другое activity по короткому нажатию***/
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // mylng is the row's _id from the adapter cursor, not its position. The ranges are
            // half-open and follow one another, so every id from 1 upward matches exactly one
            // branch: id 2000 is at least 1704 and below 3402 and opens UserActivity2_free, and
            // any id of 9917 or more opens UserActivity9_free. An id below 1 starts nothing,
            // though its position is still recorded.
            public void onItemClick(AdapterView<?> parent, View myView,int myItemInt, long mylng) {
                String myPosition = String.valueOf(myItemInt);
                // Recording the position means that when the detail activity closes, onResume
                // scrolls the list back to this row.
                item_position.setText(myPosition);
                if (mylng >= 1 && mylng < 1447) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity_free.class);
                    // The detail activity receives the id as a long extra under the key "id".
                    intent.putExtra("id", mylng);
                    startActivity(intent);
                } else if (mylng >= 1447 && mylng < 1704) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity1_free.class);
                    intent.putExtra("id", mylng);
                    startActivity(intent);
                } else if (mylng >= 1704 && mylng < 3402) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity2_free.class);
                    intent.putExtra("id", mylng);
                    startActivity(intent);
                } else if (mylng >= 3402 && mylng < 4371) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity3_free.class);
                    intent.putExtra("id", mylng);
                    startActivity(intent);
                } else if (mylng >= 4371 && mylng < 6274) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity4_free.class);
                    intent.putExtra("id", mylng);
                    startActivity(intent);
                } else if (mylng >= 6274 && mylng < 8022) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity5_free.class);
                    intent.putExtra("id", mylng);
                    startActivity(intent);
                } else if (mylng >= 8022 && mylng < 8865) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity6_free.class);
                    intent.putExtra("id", mylng);
                    startActivity(intent);
                } else if (mylng >= 8865 && mylng < 9526) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity7_free.class);
                    intent.putExtra("id", mylng);
                    startActivity(intent);
                } else if (mylng >= 9526 && mylng < 9917) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity8_free.class);
                    intent.putExtra("id", mylng);
                    startActivity(intent);
                } else if (mylng >= 9917) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity9_free.class);
                    intent.putExtra("id", mylng);
                    startActivity(intent);
                }
            }
        });
        item_position = (EditText) findViewById(R.id.item_position);
        id_position =(EditText) findViewById(R.id.id_position);
        numberru =(EditText) findViewById(R.id.numberru);
        numberen =(EditText) findViewById(R.id.numberen);
        innerdiameterd =(EditText) findViewById(R.id.innerdiameterd);
        outsidediameterd =(EditText) findViewById(R.id.outsidediameterd);
        widthb =(EditText) findViewById(R.id.widthb);
        boxc =(EditText) findViewById(R.id.boxc);
        chamferr =(EditText) findViewById(R.id.chamferr);
        mass =(EditText) findViewById(R.id.mass);
        pic =(EditText) findViewById(R.id.pic);
        picname =(EditText) findViewById(R.id.picname);
        quantity =(EditText) findViewById(R.id.quantity1);
        bearing_price =(EditText) findViewById(R.id.bearing_price1);
        remarka =(EditText) findViewById(R.id.remarka1);
        storage =(EditText) findViewById(R.id.storage1);

        // запускаем диалоговое окно по нажатию долгого нажатия
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long mylng) {
                String myPosition = String.valueOf(position);
                item_position.setText(myPosition);
                // A fresh helper is used here rather than sqlHelper11, and its database is closed
                // once the read is done, so the list's open handle is left alone.
                DatabaseHelperAll_free sqlHelperAll = new DatabaseHelperAll_free(getApplicationContext());
                try {
                    sqlHelperAll.open();
                    // The first row is read without checking the result of moveToFirst, so the id
                    // must exist in radiaballbearingsall; columns 1 to 5 fill numberru, numberen,
                    // innerdiameterd, outsidediameterd and widthb, in that order.
                    if(mylng>0) {Cursor userCursor= sqlHelperAll.database.rawQuery("select * from radiaballbearingsall where _id=?", new String[]{String.valueOf(mylng)});
                        userCursor.moveToFirst();
                        String numberrus=userCursor.getString(1);
                        numberru.setText(numberrus);
                        String numberens=userCursor.getString(2);
                        numberen.setText(numberens);
                        String innerdiameterds=userCursor.getString(3);
                        innerdiameterd.setText(innerdiameterds);
                        String outsidediameterds=userCursor.getString(4);
                        outsidediameterd.setText(outsidediameterds);
                        String widthbs=userCursor.getString(5);
                        widthb.setText(widthbs);
                        userCursor.close();
                    }
                    sqlHelperAll.database.close();
                } catch (SQLException e) { e.printStackTrace(); }
                // The same half-open ranges as the short click choose the range table. Each table
                // keeps the four stock columns at its own indices, for example quantity is column
                // 22 in radiaballbearings but 11 in radiaballbearings1, so each branch's indices
                // must match its table's column order.
                if (mylng >= 1 && mylng < 1447) {
                    sqlHelper = new DatabaseHelper_free(getApplicationContext());
                    try {
                        sqlHelper.open();
                        Cursor userCursor= sqlHelper.database.rawQuery("select * from radiaballbearings where _id=?", new String[]{String.valueOf(mylng)});
                        userCursor.moveToFirst();
                        // Column 0 is the table's _id; it lands in id_position and later keys the
                        // warehouse row.
                        String id_positions=userCursor.getString(0);
                        id_position.setText(id_positions);
                        String numberrus=userCursor.getString(1);
                        numberru.setText(numberrus);
                        // In radiaballbearings quantity, price, remark and storage are columns 22
                        // to 25.
                        String quantitys=userCursor.getString(22);
                        quantity.setText(quantitys);
                        String bearing_prices=userCursor.getString(23);
                        bearing_price.setText(bearing_prices);
                        String remarkas=userCursor.getString(24);
                        remarka.setText(remarkas);
                        String storages=userCursor.getString(25);
                        storage.setText(storages);
                        userCursor.close();
                        sqlHelper.database.close();
                    } catch (SQLException e) {  e.printStackTrace(); }
                } else
                if (mylng >= 1447 && mylng < 1704) {
                    sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
                    try {
                        sqlHelper1.open();
                        Cursor userCursor= sqlHelper1.database.rawQuery("select * from radiaballbearings1 where _id=?", new String[]{String.valueOf(mylng)});
                        userCursor.moveToFirst();
                        String id_positions=userCursor.getString(0);
                        id_position.setText(id_positions);
                        String numberrus=userCursor.getString(1);
                        numberru.setText(numberrus);
                        // In radiaballbearings1 the four stock fields are columns 11 to 14.
                        String quantitys=userCursor.getString(11);
                        quantity.setText(quantitys);
                        String bearing_prices=userCursor.getString(12);
                        bearing_price.setText(bearing_prices);
                        String remarkas=userCursor.getString(13);
                        remarka.setText(remarkas);
                        String storages=userCursor.getString(14);
                        storage.setText(storages);
                        userCursor.close();
                        sqlHelper1.database.close();
                    } catch (SQLException e) {  e.printStackTrace(); }
                } else
                if (mylng >= 1704 && mylng < 3402) {
                    sqlHelper2 = new DatabaseHelper2_free(getApplicationContext());
                    try {
                        sqlHelper2.open();
                        Cursor userCursor= sqlHelper2.database.rawQuery("select * from radiaballbearings2 where _id=?", new String[]{String.valueOf(mylng)});
                        userCursor.moveToFirst();
                        String id_positions=userCursor.getString(0);
                        id_position.setText(id_positions);
                        String numberrus=userCursor.getString(1);
                        numberru.setText(numberrus);
                        // In radiaballbearings2 the four stock fields are columns 13 to 16.
                        String quantitys=userCursor.getString(13);
                        quantity.setText(quantitys);
                        String bearing_prices=userCursor.getString(14);
                        bearing_price.setText(bearing_prices);
                        String remarkas=userCursor.getString(15);
                        remarka.setText(remarkas);
                        String storages=userCursor.getString(16);
                        storage.setText(storages);
                        userCursor.close();
                        sqlHelper2.database.close();
                    } catch (SQLException e) {  e.printStackTrace(); }
                } else
                if (mylng >= 3402 && mylng < 4371) {
                    sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());
                    try {
                        sqlHelper3.open();
                        Cursor userCursor= sqlHelper3.database.rawQuery("select * from radiaballbearings3 where _id=?", new String[]{String.valueOf(mylng)});
                        userCursor.moveToFirst();
                        String id_positions=userCursor.getString(0);
                        id_position.setText(id_positions);
                        String numberrus=userCursor.getString(1);
                        numberru.setText(numberrus);
                        // In radiaballbearings3 the four stock fields are columns 11 to 14, as in
                        // radiaballbearings1.
                        String quantitys=userCursor.getString(11);
                        quantity.setText(quantitys);
                        String bearing_prices=userCursor.getString(12);
                        bearing_price.setText(bearing_prices);
                        String remarkas=userCursor.getString(13);
                        remarka.setText(remarkas);
                        String storages=userCursor.getString(14);
                        storage.setText(storages);
                        userCursor.close();
                        sqlHelper3.database.close();
                    } catch (SQLException e) {  e.printStackTrace(); }
                 } else
                 if (mylng >= 4371 && mylng < 6274) {
                     sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
                     try {
                         sqlHelper4.open();
                         Cursor userCursor= sqlHelper4.database.rawQuery("select * from radiaballbearings4 where _id=?", new String[]{String.valueOf(mylng)});
                         userCursor.moveToFirst();
                         String id_positions=userCursor.getString(0);
                         id_position.setText(id_positions);
                         String numberrus=userCursor.getString(1);
                         numberru.setText(numberrus);
                         // In radiaballbearings4 the four stock fields are columns 15 to 18.
                         String quantitys=userCursor.getString(15);
                         quantity.setText(quantitys);
                         String bearing_prices=userCursor.getString(16);
                         bearing_price.setText(bearing_prices);
                         String remarkas=userCursor.getString(17);
                         remarka.setText(remarkas);
                         String storages=userCursor.getString(18);
                         storage.setText(storages);
                         userCursor.close();
                         sqlHelper4.database.close();
                     } catch (SQLException e) {  e.printStackTrace(); }
                } else
                 if (mylng >= 6274 && mylng < 8022) {
                     sqlHelper5 = new DatabaseHelper5_free(getApplicationContext());
                     try {
                         sqlHelper5.open();
                         // The mylng>0 check always holds inside this branch because the range
                         // starts at 6274, so the query and the close of this database always run.
                         if(mylng>0){Cursor userCursor= sqlHelper5.database.rawQuery("select * from radiaballbearings5 where _id=?", new String[]{String.valueOf(mylng)});
                             userCursor.moveToFirst();
                             String id_positions=userCursor.getString(0);
                             id_position.setText(id_positions);
                             String numberrus=userCursor.getString(1);
                             numberru.setText(numberrus);
                             // In radiaballbearings5 the four stock fields are columns 10 to 13.
                             String quantitys=userCursor.getString(10);
                             quantity.setText(quantitys);
                             String bearing_prices=userCursor.getString(11);
                             bearing_price.setText(bearing_prices);
                             String remarkas=userCursor.getString(12);
                             remarka.setText(remarkas);
                             String storages=userCursor.getString(13);
                             storage.setText(storages);
                             userCursor.close();
                             sqlHelper5.database.close();
                         }
                     } catch (SQLException e) {  e.printStackTrace(); }
                   } else
                   if (mylng >= 8022 && mylng < 8865) {
                       sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
                       try {
                           sqlHelper6.open();
                           Cursor userCursor= sqlHelper6.database.rawQuery("select * from radiaballbearings6 where _id=?", new String[]{String.valueOf(mylng)});
                           userCursor.moveToFirst();
                           String id_positions=userCursor.getString(0);
                           id_position.setText(id_positions);
                           String numberrus=userCursor.getString(1);
                           numberru.setText(numberrus);
                           // In radiaballbearings6 the four stock fields are columns 18 to 21.
                           String quantitys=userCursor.getString(18);
                           quantity.setText(quantitys);
                           String bearing_prices=userCursor.getString(19);
                           bearing_price.setText(bearing_prices);
                           String remarkas=userCursor.getString(20);
                           remarka.setText(remarkas);
                           String storages=userCursor.getString(21);
                           storage.setText(storages);
                           userCursor.close();
                           sqlHelper6.database.close();
                       } catch (SQLException e) {  e.printStackTrace(); }
                } else
                if (mylng >= 8865 && mylng < 9526) {
                    sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
                    try {
                        sqlHelper7.open();
                        Cursor userCursor= sqlHelper7.database.rawQuery("select * from radiaballbearings7 where _id=?", new String[]{String.valueOf(mylng)});
                        userCursor.moveToFirst();
                        String id_positions=userCursor.getString(0);
                        id_position.setText(id_positions);
                        String numberrus=userCursor.getString(1);
                        numberru.setText(numberrus);
                        // In radiaballbearings7 the four stock fields are columns 23 to 26.
                        String quantitys=userCursor.getString(23);
                        quantity.setText(quantitys);
                        String bearing_prices=userCursor.getString(24);
                        bearing_price.setText(bearing_prices);
                        String remarkas=userCursor.getString(25);
                        remarka.setText(remarkas);
                        String storages=userCursor.getString(26);
                        storage.setText(storages);
                        userCursor.close();
                        sqlHelper7.database.close();
                    } catch (SQLException e) {  e.printStackTrace(); }
                } else
                if (mylng >= 9526 && mylng < 9917) {
                    sqlHelper8 = new DatabaseHelper8_free(getApplicationContext());
                    try {
                        sqlHelper8.open();
                        Cursor userCursor= sqlHelper8.database.rawQuery("select * from radiaballbearings8 where _id=?", new String[]{String.valueOf(mylng)});
                        userCursor.moveToFirst();
                        String id_positions=userCursor.getString(0);
                        id_position.setText(id_positions);
                        String numberrus=userCursor.getString(1);
                        numberru.setText(numberrus);
                        // In radiaballbearings8 the four stock fields are columns 15 to 18.
                        String quantitys=userCursor.getString(15);
                        quantity.setText(quantitys);
                        String bearing_prices=userCursor.getString(16);
                        bearing_price.setText(bearing_prices);
                        String remarkas=userCursor.getString(17);
                        remarka.setText(remarkas);
                        String storages=userCursor.getString(18);
                        storage.setText(storages);
                        userCursor.close();
                        sqlHelper8.database.close();
                    } catch (SQLException e) {  e.printStackTrace(); }
                } else
                if (mylng >= 9917) {
                    sqlHelper9 = new DatabaseHelper9_free(getApplicationContext());
                    try {
                        sqlHelper9.open();
                        Cursor userCursor= sqlHelper9.database.rawQuery("select * from radiaballbearings9 where _id=?", new String[]{String.valueOf(mylng)});
                        userCursor.moveToFirst();
                        String id_positions=userCursor.getString(0);
                        id_position.setText(id_positions);
                        String numberrus=userCursor.getString(1);
                        numberru.setText(numberrus);
                        // In radiaballbearings9 the four stock fields are columns 13 to 16.
                        String quantitys=userCursor.getString(13);
                        quantity.setText(quantitys);
                        String bearing_prices=userCursor.getString(14);
                        bearing_price.setText(bearing_prices);
                        String remarkas=userCursor.getString(15);
                        remarka.setText(remarkas);
                        String storages=userCursor.getString(16);
                        storage.setText(storages);
                        userCursor.close();
                        sqlHelper9.database.close();
                    } catch (SQLException e) {  e.printStackTrace(); }
                }
                // данные склада, если они есть, заменяют значения из таблиц каталога
                int id_position_int=Integer.parseInt(id_position.getText().toString());
                // The id parsed just above comes from the range step, so this lookup finds the
                // warehouse row for the same item that was read from the catalogue tables.
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    // id_bearing is the warehouse column that links a stock row to the catalogue
                    // _id.
                    userCursor1=sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_position_int)});
                    userCursor1.moveToFirst();
                    // moveToFirst returns false when no stock row exists; warehouse columns 10, 7,
                    // 8 and 9 hold quantity, price, remark and storage.
                    if(userCursor1.moveToFirst()) {
                        String quantitys1=userCursor1.getString(10);
                        quantity.setText(quantitys1);
                        String bearing_prices1=userCursor1.getString(7);
                        bearing_price.setText(bearing_prices1);
                        String remarkas1=userCursor1.getString(8);
                        remarka.setText(remarkas1);
                        String storages1=userCursor1.getString(9);
                        storage.setText(storages1);
                    } else {
                        // When there is no warehouse row, the stock values read from the range
                        // table are discarded, so the dialog shows placeholder hints and the
                        // confirm step sees empty fields.
                        quantity.setText("");
                        bearing_price.setText("");
                        remarka.setText("");
                        storage.setText("");
                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();
                } catch (SQLException e) {  e.printStackTrace(); }
                LayoutInflater li = LayoutInflater.from(context);
                // Inflated with a null parent because the AlertDialog supplies the container
                // through setView.
                View promptsView = li.inflate(R.layout.prompt, null);
                // The Russian number is captured here to build the dialog message below.
                String numberru1 = numberru.getText().toString();
                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                mDialogBuilder.setView(promptsView);
                final EditText quantityd = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText storaged = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText bearingd = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText remarkad = (EditText) promptsView.findViewById(R.id.remarka2);
                /*******  Определение количества в диалоговом окне *****/
                if (quantity.getText().toString().equals("")) {
                    quantityd.setHint(getString(R.string.title_175));
                } else {
                    String quantity1 = quantity.getText().toString();
                    quantityd.setHint(getString(R.string.word_56) + ' ' + quantity1 + ' ' + getString(R.string.word_57));
                }
                /*******  Определение цены в диалоговом окне *****/
                if (bearing_price.getText().toString().equals("")) {
                    bearingd.setHint(getString(R.string.word_55));
                } else {
                    bearingd.setHint(bearing_price.getText().toString() + ' ' + getString(R.string.word_58));
                }
                /*******  Определение склада в диалоговом окне *****/
                if (storage.getText().toString().equals("")) {
                    storaged.setHint(getString(R.string.word_31));
                } else {
                    storaged.setHint(storage.getText().toString());
                }
                /*******  Определение примечания в диалоговом окне *****/
                if (remarka.getText().toString().equals("")) {
                    remarkad.setHint(getString(R.string.word_30));
                } else {
                    remarkad.setHint(remarka.getText().toString());
                }
                /***** Setup a dialog window *****/
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + ' ' + numberru1)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // Runs only on the positive button. It first copies the
                                    // non-empty inputs into the shared fields, then writes those
                                    // fields to the warehouse table, so the database write always
                                    // sees the merged values.
                                    public void onClick(DialogInterface dialog, int id) {
                                        // An empty quantity input keeps the current quantity field
                                        // as it is.
                                        if (quantityd.getText().toString().equals("")) {
                                            String quantityW = quantity.getText().toString();
                                        } else {
                                            String quantityW = quantityd.getText().toString();
                                            // количество 0 очищает складские поля
                                            String quantity_str = URLEncoder.encode(quantityd.getText().toString());
                                            // A number too long for an int is not zero.
                                            int quantity_int;
                                            try {
                                                // URL encoding leaves digits and a leading minus
                                                // unchanged, so "7" parses to 7, while input such as
                                                // "1 2" becomes "1+2", fails to parse and gets -1.
                                                quantity_int = Integer.parseInt(quantity_str);
                                            } catch (NumberFormatException e) {
                                                quantity_int = -1;
                                            }
                                            int zero = Integer.parseInt("0");
                                            // "0", "00" and "-0" all parse to 0 and clear all four
                                            // stock fields; any other input, including text that
                                            // failed to parse, is copied as typed into quantity.
                                            if (quantity_int == zero) {
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else {
                                                quantity.setText(quantityW);
                                            }
                                        }
                                        // These checks run after the zero check, so storage, price
                                        // or remark typed together with quantity 0 refill their
                                        // fields, but the warehouse row is still deleted below
                                        // because quantity stays empty.
                                        if (storaged.getText().toString().equals("")) {
                                            String storageW = storage.getText().toString();
                                        } else {
                                            String storageW = storaged.getText().toString();
                                            storage.setText(storageW);
                                        }
                                        // A price input replaces bearing_price only when it is not
                                        // empty.
                                        if (bearingd.getText().toString().equals("")) {
                                            String bearingW = bearing_price.getText().toString();
                                        } else {
                                            String bearingW = bearingd.getText().toString();
                                            bearing_price.setText(bearingW);
                                        }
                                        // The remark field changes only when the remark input is
                                        // not empty.
                                        if (remarkad.getText().toString().equals("")) {
                                            String remarkaW = bearing_price.getText().toString();
                                        } else {
                                            String remarkaW = remarkad.getText().toString();
                                            remarka.setText(remarkaW);
                                        }
                                        // This is the id of the row that opened the dialog, still
                                        // held in id_position because the dialog cannot be
                                        // dismissed except by its buttons.
                                        int id_position_int=Integer.parseInt(id_position.getText().toString());
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try {
                                            sqlHelperWarehouse.open();
                                            Cursor userCursor=sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_position_int)});
                                            userCursor.moveToFirst();
                                            // Three outcomes are possible. If a warehouse row
                                            // exists and quantity is now empty, the row is
                                            // deleted. If a row exists and quantity is set, every
                                            // column is rewritten. If no row exists and quantity is
                                            // set, a new one is inserted from the field values.
                                            if(userCursor.moveToFirst()) {
                                                if(quantity.getText().toString().equals("")) {
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_position_int)});
                                                } else {
                                                    ContentValues cv = new ContentValues();
                                                    // All ten columns are written from the fields; the
                                                    // dimension values come from the combined table read
                                                    // at long-click time and are not edited in the
                                                    // dialog.
                                                    cv.put("id_bearing", id_position.getText().toString());
                                                    cv.put("numberru", numberru.getText().toString());
                                                    cv.put("numberen", numberen.getText().toString());
                                                    cv.put("innerdiameterd", innerdiameterd.getText().toString());
                                                    cv.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    cv.put("widthb", widthb.getText().toString());
                                                    cv.put("quantity", quantity.getText().toString());
                                                    cv.put("bearing_price", bearing_price.getText().toString());
                                                    cv.put("remarka", remarka.getText().toString());
                                                    cv.put("storage", storage.getText().toString());
                                                    // The where clause is built from the parsed int, so
                                                    // it contains only the digits of the id.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing" +"="+ String.valueOf(id_position_int), null);
                                                }
                                            } else if (!quantity.getText().toString().equals("")) {
                                                ContentValues cv = new ContentValues();
                                                cv.put("id_bearing", id_position.getText().toString());
                                                cv.put("numberru", numberru.getText().toString());
                                                cv.put("numberen", numberen.getText().toString());
                                                cv.put("innerdiameterd", innerdiameterd.getText().toString());
                                                cv.put("outsidediameterd", outsidediameterd.getText().toString());
                                                cv.put("widthb", widthb.getText().toString());
                                                cv.put("quantity", quantity.getText().toString());
                                                cv.put("bearing_price", bearing_price.getText().toString());
                                                cv.put("remarka", remarka.getText().toString());
                                                cv.put("storage", storage.getText().toString());
                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();
                                        } catch (SQLException e) {  e.printStackTrace(); }
                                        // Calling onResume directly rebuilds the cursor and
                                        // adapter so the list shows the new quantity, reapplies
                                        // the filter text and scrolls back to item_position.
                                        onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancelling leaves both the tables and the fields
                                        // untouched; the fields keep the loaded values until the
                                        // next long click.
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alertDialog = mDialogBuilder.create();
                alertDialog.show();
                return true;
            }
        });
        userFilter=(EditText)findViewById(R.id.userFilter);
        // The filter box matches on outside diameter; see the provider in onResume.
        userFilter.setHint(R.string.title_27);
        sqlHelper11=new DatabaseHelperAll_free(getApplicationContext());
        // Runs once per activity creation, before the first onResume opens sqlHelper11.
        sqlHelper11.create_db();
    }
    /********* Передаем данные из database helper( создание курсора и др ) **********/
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Closing the handle from a previous resume before reopening means repeated calls,
            // including the direct one after a dialog confirm, do not pile up open handles.
            if (sqlHelper11.database != null) sqlHelper11.database.close();
            sqlHelper11.open();
            // changeCursor closes the cursor the adapter held, so the old list cursor is released
            // before a new one replaces it.
            if (userAdapter != null) userAdapter.changeCursor(null);
            // CursorAdapter needs an _id column, which this table provides; that column is the id
            // the click listeners route on.
            userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);
            // Columns are bound to views by position: outsidediameterd to NumRu, numberru to
            // NumEu, innerdiameterd to InDia, outsidediameterd again to OutDia, widthb to Wight,
            // picname to icon and quantity to quantity; both arrays must stay the same length and
            // order.
            String[] headers = new String[] {"outsidediameterd","numberru", "innerdiameterd", "outsidediameterd", "widthb","picname","quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.itemall_free, userCursor, headers, new int[] {R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            /********  Рисунки в списке загружаются из assets  ********/
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {}
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The adapter's filter calls the query provider off the main thread and swaps
                    // the resulting cursor into the adapter.
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // Empty text returns every row. Otherwise the typed text is bound as the LIKE
                    // pattern with no wildcards added, so "52" matches an outside diameter of 52
                    // but not 520 unless the user types "52%".
                    if (constraint == null || constraint.length() == 0)
                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);
                    else
                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where outsidediameterd like ?", new String[] { constraint.toString() });
                }
            });
            // Reapplies text already in the box, so a list that was filtered before opening a
            // detail screen or the dialog stays filtered after the rebuild.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException ignored) { }
        /******* Возврат к последней выбранной позиции списка **********/
        int sPosition = Integer.parseInt(item_position.getText().toString());
        // Only positions above 0 are restored; position 0 is already the top of a freshly set
        // adapter.
        int sP=Integer.parseInt("0");
        if (sPosition > sP){
            // setSelection jumps to the row at once, and smoothScrollToPosition then makes sure it
            // is brought into view.
            userList.setSelection(sPosition);
            userList.smoothScrollToPosition(sPosition);
        }
    }
    /******* Закрытие базы данных и курсора **********/
    @Override
    public void onDestroy() {
        // Closes the list database and detaches the adapter's cursor, which closes it, so nothing
        // opened by onResume outlives the activity.
        super.onDestroy();
        sqlHelper11.database.close();
        userAdapter.changeCursor(null);
        userCursor.close();
    }
    /******* Использование Menu.xml ***********/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    /****** Запуск activity с помощью Menu ***************/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item opens StorageMain; every item, this one included, is then passed to
        // the superclass, whose return value is used.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
    /******** Обработка перехода активность при нажатии back ********************/
    @Override
    public void onBackPressed() {
        // Only the default behaviour runs, which finishes this activity.
        super.onBackPressed();
    }
    /*******загрузка рисунка из assets по имени из базы данных в listview***********/
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // Only the icon view is bound here; its column value is picname, which names a file in
            // the app's assets.
            if (view.getId() == R.id.icon) {
                ImageView imageView = (ImageView) view;
                try {
                    // The picname string is used as an asset path; a missing file throws
                    // IOException, which is printed and leaves the image unchanged.
                    InputStream is = getAssets().open(cursor.getString(columnIndex));
                    imageView.setImageBitmap(BitmapFactory.decodeStream(is));
                    is.close();
                } catch (IOException e) {  e.printStackTrace(); }
                // Returning true for the icon, even after a failed load, stops SimpleCursorAdapter
                // from applying its own ImageView binding to the name.
                return true;
            }
            // For the other six views, false lets SimpleCursorAdapter apply its default text
            // binding.
            return false;
        }
    }
}
