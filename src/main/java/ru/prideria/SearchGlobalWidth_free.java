/*
 * Shows a searchable list of bearings read from one combined table, filtered by the width column,
 * and lets the user open a detail screen or edit a warehouse record for any row. A short click
 * picks one of ten detail activities from the row id's range. A long click reads the combined
 * table, then the per-range table for that id, then the warehouse table, and writes what it finds
 * into the activity's EditText fields. Those fields are the shared state: the dialog's hints are
 * built from them, its OK button edits them, and the save step reads them back to insert, update
 * or delete the warehouse row. onResume rebuilds the adapter and the filter each time it runs, and
 * the save step calls it again so the list reloads and scrolls back to the kept position.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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

/**
 * Activity that hosts the width search list; every database read and write happens on the UI
 * thread inside listener callbacks or lifecycle methods.
 */
public class SearchGlobalWidth_free extends AppCompatActivity {
    /**
     * These EditText fields carry state between the long-click lookup, the edit dialog and the
     * save step. item_position holds the last clicked list position, which onResume parses to
     * scroll back, and id_position holds the bearing id used as the warehouse key.
     */
    EditText item_position, id_position, numberru, numberen, innerdiameterd, outsidediameterd, widthb,
            picname, pic, mass, storage, chamferr, boxc, quantity, bearing_price, remarka;
    /**
     * The list of rows from the combined table; its adapter is replaced on every onResume.
     */
    ListView userList;
    /**
     * Text box whose contents are passed to the adapter's filter on every change.
     */
    EditText userFilter;
    /**
     * Adapter rebuilt on every onResume; its cursor is closed before a new one is queried, and
     * onDestroy detaches it.
     */
    SimpleCursorAdapter userAdapter;
    /**
     * Kept so the next onResume can remove the previous watcher before adding a new one, leaving
     * only one watcher on the box.
     */
    TextWatcher filterWatcher;
    /**
     * userCursor is reused by the list query and by the per-range and warehouse queries in the
     * listeners; userCursor1 is used only for the warehouse lookup during a long click.
     */
    Cursor userCursor, userCursor1;
    /**
     * Helper for the combined table; create_db runs in onCreate and its database stays open for
     * the list and the filter queries until onDestroy.
     */
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Ten per-range helpers, one per id range; each is created fresh inside the long-click branch
     * that uses it and its database is closed after the single read.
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
     * Helper for the warehouse table, created anew both for the lookup during a long click and for
     * the save from the dialog.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Kept as a field so the inflater and the dialog builder inside the anonymous listeners get
     * the activity, since "this" there would be the listener object.
     */
    final Context context = this;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // The layout must contain the list, the filter box and all the EditText fields looked up
        // below, or findViewById returns null and later setText calls fail.
        setContentView(R.layout.activity_global_main_free);
        userList = (ListView) findViewById(R.id.userList);

            // Short click: remembers the position, then opens the detail screen that matches the
            // row id's range.
            userList.setOnItemClickListener (new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                    // Storing the position lets onResume scroll back to this row after the detail
                    // screen closes.
                    String item_position = String.valueOf(i);
                    SearchGlobalWidth_free.this.item_position.setText(item_position);
                    // The ranges are half-open and contiguous, so each id of 1 or more matches
                    // exactly one branch; for example id 5000 satisfies 4371 <= 5000 < 6274 and
                    // opens UserActivity4_free. An id below 1 matches no branch and starts
                    // nothing. The same boundaries appear in the long-click listener and must be
                    // changed together.
                    if (id >= 1 && id < 1447) {
                        // переход на страницу редактирования пользователя
                        Intent intent = new Intent (getApplicationContext(), UserActivity_free.class);
                        // The row id is passed as a long under the key "id"; the detail screen has
                        // to read it back with the same key and type.
                        intent.putExtra ("id", id);
                        startActivity (intent);
                    } else if (id >= 1447 && id < 1704) {
                        // переход на страницу редактирования пользователя
                        Intent intent = new Intent (getApplicationContext(), UserActivity1_free.class);
                        intent.putExtra ("id", id);
                        startActivity (intent);
                    } else if (id >= 1704 && id < 3402) {
                        // переход на страницу редактирования пользователя
                        Intent intent = new Intent (getApplicationContext(), UserActivity2_free.class);
                        intent.putExtra ("id", id);
                        startActivity (intent);
                    } else if (id >= 3402 && id < 4371) {
                        // переход на страницу редактирования пользователя
                        Intent intent = new Intent (getApplicationContext(), UserActivity3_free.class);
                        intent.putExtra ("id", id);
                        startActivity (intent);
                    } else if (id >= 4371 && id < 6274) {
                        // переход на страницу редактирования пользователя
                        Intent intent = new Intent (getApplicationContext(), UserActivity4_free.class);
                        intent.putExtra ("id", id);
                        startActivity (intent);
                    } else if (id >= 6274 && id < 8022) {
                        // переход на страницу редактирования пользователя
                        Intent intent = new Intent (getApplicationContext(), UserActivity5_free.class);
                        intent.putExtra ("id", id);
                        startActivity (intent);
                    } else if (id >= 8022 && id < 8865){
                        // переход на страницу редактирования пользователя
                        Intent intent = new Intent (getApplicationContext(), UserActivity6_free.class);
                        intent.putExtra ("id", id);
                        startActivity (intent);
                    } else if (id >= 8865 && id < 9526) {
                        // переход на страницу редактирования пользователя
                        Intent intent = new Intent (getApplicationContext(), UserActivity7_free.class);
                        intent.putExtra ("id", id);
                        startActivity (intent);
                    } else if (id >= 9526 && id < 9917) {
                        // переход на страницу редактирования пользователя
                        Intent intent = new Intent (getApplicationContext(), UserActivity8_free.class);
                        intent.putExtra ("id", id);
                        startActivity (intent);
                    } else if (id >= 9917) {
                        Intent intent = new Intent (getApplicationContext(), UserActivity9_free.class);
                        intent.putExtra ("id", id);
                        startActivity (intent);
                    }
                }
            });

            // Each field is bound after the listeners are set but before any click can arrive, so
            // the listeners can write to them.
            item_position = (EditText) findViewById(R.id.item_position);
            id_position = (EditText) findViewById(R.id.id_position);
            numberru = (EditText) findViewById(R.id.numberru);
            numberen = (EditText) findViewById(R.id.numberen);
            innerdiameterd = (EditText) findViewById(R.id.innerdiameterd);
            outsidediameterd = (EditText) findViewById(R.id.outsidediameterd);
            widthb = (EditText) findViewById(R.id.widthb);
            boxc = (EditText) findViewById(R.id.boxc);
            chamferr = (EditText) findViewById(R.id.chamferr);
            mass = (EditText) findViewById(R.id.mass);
            pic = (EditText) findViewById(R.id.pic);
            picname = (EditText) findViewById(R.id.picname);
            quantity = (EditText) findViewById(R.id.quantity1);
            bearing_price = (EditText) findViewById(R.id.bearing_price1);
            remarka = (EditText) findViewById(R.id.remarka1);
            storage = (EditText) findViewById(R.id.storage1);

            // Long click: loads one bearing from three sources in a fixed order, then shows a
            // dialog to edit its warehouse quantity, price, storage and remark.
            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, final long id) {

                String item_position = String.valueOf(i);
                SearchGlobalWidth_free.this.item_position.setText(item_position);

                // A separate helper instance for the combined table, opened and closed just for
                // this one lookup.
                DatabaseHelperAll_free sqlHelperAll = new DatabaseHelperAll_free(getApplicationContext());
                try {
                    sqlHelperAll.open();
                    // Only positive ids are looked up; for any other id the name and dimension
                    // fields keep whatever the previous long click left in them.
                    if (id > 0) {
                        // Columns are read by position, so here index 1 is taken as the Russian
                        // number and indexes 2 to 5 as the dimensions; adding or reordering
                        // columns in this table would shift them.
                        userCursor =  sqlHelperAll.database.rawQuery("select * from radiaballbearingsall where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String numberru = userCursor.getString(1);
                        SearchGlobalWidth_free.this.numberru.setText(numberru);

                        String numberen = userCursor.getString(2);
                        SearchGlobalWidth_free.this.numberen.setText(numberen);

                        String innerdiameterd = userCursor.getString(3);
                        SearchGlobalWidth_free.this.innerdiameterd.setText(innerdiameterd);

                        String outsidediameterd = userCursor.getString(4);
                        SearchGlobalWidth_free.this.outsidediameterd.setText(outsidediameterd);

                        String widthb = userCursor.getString(5);
                        SearchGlobalWidth_free.this.widthb.setText(widthb);
                        userCursor.close();
                    }
                    // The combined database opened for this lookup is closed whether or not the
                    // query ran.
                    sqlHelperAll.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

                // The per-range lookup supplies the bearing id, which the warehouse step below
                // parses, so it must run first. The quantity, price, remark and storage read here
                // are then always replaced by the warehouse step, either with the warehouse row's
                // values or with blanks.
                if (id >= 1 && id < 1447) {
                    sqlHelper = new DatabaseHelper_free(getApplicationContext());
                    try {
                        sqlHelper.open();
                        userCursor =  sqlHelper.database.rawQuery("select * from radiaballbearings where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String id_position = userCursor.getString(0);
                        SearchGlobalWidth_free.this.id_position.setText(id_position);

                        String numberru = userCursor.getString(1);
                        SearchGlobalWidth_free.this.numberru.setText(numberru);

                        // In this table the four stock columns sit at 22 to 25; each per-range
                        // table has its own positions, listed in its own branch.
                        String quantity = userCursor.getString(22);
                        SearchGlobalWidth_free.this.quantity.setText(quantity);

                        String bearingprice = userCursor.getString(23);
                        SearchGlobalWidth_free.this.bearing_price.setText(bearingprice);

                        String remarka = userCursor.getString(24);
                        SearchGlobalWidth_free.this.remarka.setText(remarka);

                        String storage = userCursor.getString(25);
                        SearchGlobalWidth_free.this.storage.setText(storage);
                        userCursor.close();
                        sqlHelper.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (id >= 1447 && id < 1704) {
                    sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
                    try {
                        sqlHelper1.open();
                        userCursor =  sqlHelper1.database.rawQuery("select * from radiaballbearings1 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String id_position = userCursor.getString(0);
                        SearchGlobalWidth_free.this.id_position.setText(id_position);

                        String numberru = userCursor.getString(1);
                        SearchGlobalWidth_free.this.numberru.setText(numberru);

                        // This table keeps the stock columns at 11 to 14.
                        String quantity = userCursor.getString(11);
                        SearchGlobalWidth_free.this.quantity.setText(quantity);

                        String bearingprice = userCursor.getString(12);
                        SearchGlobalWidth_free.this.bearing_price.setText(bearingprice);

                        String remarka = userCursor.getString(13);
                        SearchGlobalWidth_free.this.remarka.setText(remarka);

                        String storage = userCursor.getString(14);
                        SearchGlobalWidth_free.this.storage.setText(storage);
                        userCursor.close();
                        sqlHelper1.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (id >= 1704 && id < 3402) {
                    sqlHelper2 = new DatabaseHelper2_free(getApplicationContext());
                    try {
                        sqlHelper2.open();
                        userCursor =  sqlHelper2.database.rawQuery("select * from radiaballbearings2 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String id_position = userCursor.getString(0);
                        SearchGlobalWidth_free.this.id_position.setText(id_position);

                        String numberru = userCursor.getString(1);
                        SearchGlobalWidth_free.this.numberru.setText(numberru);

                        // This table keeps the stock columns at 13 to 16.
                        String quantity = userCursor.getString(13);
                        SearchGlobalWidth_free.this.quantity.setText(quantity);

                        String bearingprice = userCursor.getString(14);
                        SearchGlobalWidth_free.this.bearing_price.setText(bearingprice);

                        String remarka = userCursor.getString(15);
                        SearchGlobalWidth_free.this.remarka.setText(remarka);

                        String storage = userCursor.getString(16);
                        SearchGlobalWidth_free.this.storage.setText(storage);
                        userCursor.close();
                        sqlHelper2.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (id >= 3402 && id < 4371) {
                    sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());
                    try {
                        sqlHelper3.open();
                        userCursor =  sqlHelper3.database.rawQuery("select * from radiaballbearings3 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String id_position = userCursor.getString(0);
                        SearchGlobalWidth_free.this.id_position.setText(id_position);

                        String numberru = userCursor.getString(1);
                        SearchGlobalWidth_free.this.numberru.setText(numberru);

                        // This table keeps the stock columns at 11 to 14, the same layout as the
                        // second table.
                        String quantity = userCursor.getString(11);
                        SearchGlobalWidth_free.this.quantity.setText(quantity);

                        String bearingprice = userCursor.getString(12);
                        SearchGlobalWidth_free.this.bearing_price.setText(bearingprice);

                        String remarka = userCursor.getString(13);
                        SearchGlobalWidth_free.this.remarka.setText(remarka);

                        String storage = userCursor.getString(14);
                        SearchGlobalWidth_free.this.storage.setText(storage);
                        userCursor.close();
                        sqlHelper3.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (id >= 4371 && id < 6274) {
                    sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
                    try {
                        sqlHelper4.open();
                        userCursor =  sqlHelper4.database.rawQuery("select * from radiaballbearings4 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String id_position = userCursor.getString(0);
                        SearchGlobalWidth_free.this.id_position.setText(id_position);

                        String numberru = userCursor.getString(1);
                        SearchGlobalWidth_free.this.numberru.setText(numberru);

                        // This table keeps the stock columns at 15 to 18.
                        String quantity = userCursor.getString(15);
                        SearchGlobalWidth_free.this.quantity.setText(quantity);

                        String bearingprice = userCursor.getString(16);
                        SearchGlobalWidth_free.this.bearing_price.setText(bearingprice);

                        String remarka = userCursor.getString(17);
                        SearchGlobalWidth_free.this.remarka.setText(remarka);

                        String storage = userCursor.getString(18);
                        SearchGlobalWidth_free.this.storage.setText(storage);
                        userCursor.close();
                        sqlHelper4.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (id >= 6274 && id < 8022) {
                    sqlHelper5 = new DatabaseHelper5_free(getApplicationContext());
                    try {
                        sqlHelper5.open();
                        if (id > 0) {
                            userCursor = sqlHelper5.database.rawQuery("select * from radiaballbearings5 where _id=?", new String[]{String.valueOf(id)});
                            userCursor.moveToFirst();

                            String id_position = userCursor.getString(0);
                            SearchGlobalWidth_free.this.id_position.setText(id_position);

                            String numberru = userCursor.getString(1);
                            SearchGlobalWidth_free.this.numberru.setText(numberru);

                            // This table keeps the stock columns at 10 to 13.
                            String quantity = userCursor.getString(10);
                            SearchGlobalWidth_free.this.quantity.setText(quantity);

                            String bearingprice = userCursor.getString(11);
                            SearchGlobalWidth_free.this.bearing_price.setText(bearingprice);

                            String remarka = userCursor.getString(12);
                            SearchGlobalWidth_free.this.remarka.setText(remarka);

                            String storage = userCursor.getString(13);
                            SearchGlobalWidth_free.this.storage.setText(storage);
                            userCursor.close();
                            sqlHelper5.database.close();
                        }
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (id >= 8022 && id < 8865) {
                    sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
                    try {
                        sqlHelper6.open();
                        userCursor =  sqlHelper6.database.rawQuery("select * from radiaballbearings6 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String id_position = userCursor.getString(0);
                        SearchGlobalWidth_free.this.id_position.setText(id_position);

                        String numberru = userCursor.getString(1);
                        SearchGlobalWidth_free.this.numberru.setText(numberru);

                        // This table keeps the stock columns at 18 to 21.
                        String quantity = userCursor.getString(18);
                        SearchGlobalWidth_free.this.quantity.setText(quantity);

                        String bearingprice = userCursor.getString(19);
                        SearchGlobalWidth_free.this.bearing_price.setText(bearingprice);

                        String remarka = userCursor.getString(20);
                        SearchGlobalWidth_free.this.remarka.setText(remarka);

                        String storage = userCursor.getString(21);
                        SearchGlobalWidth_free.this.storage.setText(storage);
                        userCursor.close();
                        sqlHelper6.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (id >= 8865 && id < 9526) {
                    sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
                    try {
                        sqlHelper7.open();
                        userCursor =  sqlHelper7.database.rawQuery("select * from radiaballbearings7 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String id_position = userCursor.getString(0);
                        SearchGlobalWidth_free.this.id_position.setText(id_position);

                        String numberru = userCursor.getString(1);
                        SearchGlobalWidth_free.this.numberru.setText(numberru);

                        // This table keeps the stock columns at 23 to 26.
                        String quantity = userCursor.getString(23);
                        SearchGlobalWidth_free.this.quantity.setText(quantity);

                        String bearingprice = userCursor.getString(24);
                        SearchGlobalWidth_free.this.bearing_price.setText(bearingprice);

                        String remarka = userCursor.getString(25);
                        SearchGlobalWidth_free.this.remarka.setText(remarka);

                        String storage = userCursor.getString(26);
                        SearchGlobalWidth_free.this.storage.setText(storage);
                        userCursor.close();
                        sqlHelper7.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (id >= 9526 && id < 9917) {
                    sqlHelper8 = new DatabaseHelper8_free(getApplicationContext());
                    try {
                        sqlHelper8.open();
                        userCursor =  sqlHelper8.database.rawQuery("select * from radiaballbearings8 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String id_position = userCursor.getString(0);
                        SearchGlobalWidth_free.this.id_position.setText(id_position);

                        String numberru = userCursor.getString(1);
                        SearchGlobalWidth_free.this.numberru.setText(numberru);

                        // This table keeps the stock columns at 15 to 18, the same layout as the
                        // fifth table.
                        String quantity = userCursor.getString(15);
                        SearchGlobalWidth_free.this.quantity.setText(quantity);

                        String bearingprice = userCursor.getString(16);
                        SearchGlobalWidth_free.this.bearing_price.setText(bearingprice);

                        String remarka = userCursor.getString(17);
                        SearchGlobalWidth_free.this.remarka.setText(remarka);

                        String storage = userCursor.getString(18);
                        SearchGlobalWidth_free.this.storage.setText(storage);
                        userCursor.close();
                        sqlHelper8.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (id >= 9917) {
                    sqlHelper9 = new DatabaseHelper9_free(getApplicationContext());
                    try {
                        sqlHelper9.open();
                        userCursor =  sqlHelper9.database.rawQuery("select * from radiaballbearings9 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String id_position = userCursor.getString(0);
                        SearchGlobalWidth_free.this.id_position.setText(id_position);

                        String numberru = userCursor.getString(1);
                        SearchGlobalWidth_free.this.numberru.setText(numberru);

                        // This table keeps the stock columns at 13 to 16, the same layout as the
                        // third table.
                        String quantity = userCursor.getString(13);
                        SearchGlobalWidth_free.this.quantity.setText(quantity);

                        String bearingprice = userCursor.getString(14);
                        SearchGlobalWidth_free.this.bearing_price.setText(bearingprice);

                        String remarka = userCursor.getString(15);
                        SearchGlobalWidth_free.this.remarka.setText(remarka);

                        String storage = userCursor.getString(16);
                        SearchGlobalWidth_free.this.storage.setText(storage);
                        userCursor.close();
                        sqlHelper9.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }

                // The warehouse key comes from the id_position text set by the per-range lookup
                // above, so this depends on one of those branches having run; text that is not an
                // integer makes parseInt throw here.
                int id_bearing = Integer.parseInt(SearchGlobalWidth_free.this.id_position.getText().toString());
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    // The warehouse row is matched on id_bearing, not on _id, so one bearing maps
                    // to at most the first matching row read here.
                    userCursor1 =  sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing)});
                    userCursor1.moveToFirst();

                    // When a warehouse row exists, its values override the per-range ones; the
                    // positions 10, 7, 8 and 9 follow the warehouse table's column order, not the
                    // insert order used by the save step.
                    if (userCursor1.moveToFirst()) {

                        String quantity = userCursor1.getString(10);
                        SearchGlobalWidth_free.this.quantity.setText(quantity);

                        String bearingprice = userCursor1.getString(7);
                        SearchGlobalWidth_free.this.bearing_price.setText(bearingprice);

                        String remarka = userCursor1.getString(8);
                        SearchGlobalWidth_free.this.remarka.setText(remarka);

                        String storage = userCursor1.getString(9);
                        SearchGlobalWidth_free.this.storage.setText(storage);
                    } else {
                        // With no warehouse row all four fields are blanked, which makes the
                        // dialog below show its default prompts instead of current values.
                        quantity.setText("");
                        bearing_price.setText("");
                        remarka.setText("");
                        storage.setText("");
                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

                // Builds the edit dialog from the prompt layout; its four input boxes start empty
                // and show the current values only as hints.
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.prompt, null);
                // Captured as final so the dialog message can show the bearing number read during
                // this long click.
                final String numberru = SearchGlobalWidth_free.this.numberru.getText().toString();
                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                mDialogBuilder.setView(promptsView);
                final EditText userQuantity = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText userStorage = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText userBearing = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText userRemarka = (EditText) promptsView.findViewById(R.id.remarka2);

                // Each hint shows either a default prompt string when the field is blank or the
                // current value; for quantity the value is wrapped between two word strings, and
                // for price it is followed by one.
                if (SearchGlobalWidth_free.this.quantity.getText().toString().equals("")) {
                    String quantity = getString(R.string.title_175);
                    userQuantity.setHint(quantity);
                } else {
                    String quantity = SearchGlobalWidth_free.this.quantity.getText().toString();
                    userQuantity.setHint(getString(R.string.word_56) + " " + quantity + " " + getString(R.string.word_57));
                }
                if (SearchGlobalWidth_free.this.bearing_price.getText().toString().equals("")) {
                    String bearing_price = getString(R.string.word_55);
                    userBearing.setHint(bearing_price);
                } else {
                    String bearing_price = SearchGlobalWidth_free.this.bearing_price.getText().toString();
                    userBearing.setHint(bearing_price + " " + getString(R.string.word_58));
                }
                if (SearchGlobalWidth_free.this.storage.getText().toString().equals("")) {
                    String storage = getString(R.string.word_31);
                    userStorage.setHint(storage);
                } else {
                    String storage = SearchGlobalWidth_free.this.storage.getText().toString();
                    userStorage.setHint(storage);
                }
                if (SearchGlobalWidth_free.this.remarka.getText().toString().equals("")) {
                    String remarka = getString(R.string.word_30);
                    userRemarka.setHint(remarka);
                } else {
                    String remarka = SearchGlobalWidth_free.this.remarka.getText().toString();
                    userRemarka.setHint(remarka);
                }

                // Not cancelable, so the dialog closes only through its two buttons and a back
                // press does not dismiss it.
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + numberru)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // OK button: merges the typed values into the screen fields,
                                    // then writes the result to the warehouse table and reloads
                                    // the list.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // An empty quantity box keeps the current screen value;
                                        // nothing in the screen fields changes in this branch.
                                        if (userQuantity.getText().toString().equals("")) {
                                            String quantity = SearchGlobalWidth_free.this.quantity.getText().toString();
                                        } else {
                                            String quantity = userQuantity.getText().toString();
                                            // A quantity of exactly 0 clears all four fields. The
                                            // empty quantity then makes the save step below delete
                                            // the warehouse row. Any other number only replaces
                                            // the quantity; digits too long for an int are not zero.
                                            int quantityInt;
                                            try {
                                                // URLEncoder leaves ASCII digits as they are, so
                                                // "12" parses to 12, while text such as "1 2"
                                                // becomes "1+2" and fails to parse, ending as -1.
                                                quantityInt = Integer.parseInt(URLEncoder.encode(userQuantity.getText().toString()));
                                            } catch (NumberFormatException ex) {
                                                quantityInt = -1;
                                            }
                                            // Parsing compares numbers, so "0" and "00" both count
                                            // as zero, while "05" does not.
                                            if (quantityInt == Integer.parseInt("0")) {
                                                SearchGlobalWidth_free.this.quantity.setText("");
                                                SearchGlobalWidth_free.this.storage.setText("");
                                                SearchGlobalWidth_free.this.bearing_price.setText("");
                                                SearchGlobalWidth_free.this.remarka.setText("");
                                            } else {
                                                // The typed text is stored as entered, not the
                                                // parsed number, so "05" stays "05" and non-numeric
                                                // text such as "abc" is kept as well.
                                                SearchGlobalWidth_free.this.quantity.setText(quantity);
                                            }
                                        }
                                        // Storage, price and remark follow the same rule: an empty
                                        // box keeps the screen value and any text replaces it.
                                        // Because they run after the quantity step, text typed
                                        // here is set again even after a zero quantity cleared the
                                        // fields, but the empty quantity still leads to the delete
                                        // below.
                                        if (userStorage.getText().toString().equals("")) {
                                            String storage = SearchGlobalWidth_free.this.storage.getText().toString();
                                        } else {
                                            String storage = userStorage.getText().toString();
                                            SearchGlobalWidth_free.this.storage.setText(storage);
                                        }
                                        if (userBearing.getText().toString().equals("")) {
                                            String bearingprice = SearchGlobalWidth_free.this.bearing_price.getText().toString();
                                        } else {
                                            String bearingprice = userBearing.getText().toString();
                                            SearchGlobalWidth_free.this.bearing_price.setText(bearingprice);
                                        }
                                        if (userRemarka.getText().toString().equals("")) {
                                            String remarka = SearchGlobalWidth_free.this.bearing_price.getText().toString();
                                        } else {
                                            String remarka = userRemarka.getText().toString();
                                            SearchGlobalWidth_free.this.remarka.setText(remarka);
                                        }
                                        // The key is parsed again from id_position, which still
                                        // holds the id loaded by the long click that opened this
                                        // dialog.
                                        int id_bearing = Integer.parseInt(SearchGlobalWidth_free.this.id_position.getText().toString());
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try {
                                            sqlHelperWarehouse.open();
                                            // A fresh lookup decides between delete, update and
                                            // insert, so the choice reflects the table at the
                                            // moment OK is pressed.
                                            userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing)});
                                            userCursor.moveToFirst();

                                            // The write depends on the current state. If a row
                                            // exists and the quantity is empty, the row is
                                            // deleted. If a row exists and the quantity is set,
                                            // the row is updated in place. If no row exists and the
                                            // quantity is set, a new row is inserted from the
                                            // current screen fields.
                                            if (userCursor.moveToFirst()) {

                                                if (SearchGlobalWidth_free.this.quantity.getText().toString().equals("")) {
                                                    // Deletes every warehouse row with this bearing id,
                                                    // not only the first one read above.
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse",
                                                            "id_bearing = ?", new String[]{String.valueOf(id_bearing)});

                                                } else {
                                                    // The update rewrites all ten columns from the
                                                    // screen fields, including the name and dimensions
                                                    // loaded from the combined table.
                                                    ContentValues cv = new ContentValues();
                                                    cv.put("id_bearing", id_position.getText().toString());
                                                    cv.put("numberru", SearchGlobalWidth_free.this.numberru.getText().toString());
                                                    cv.put("numberen", SearchGlobalWidth_free.this.numberen.getText().toString());
                                                    cv.put("innerdiameterd", SearchGlobalWidth_free.this.innerdiameterd.getText().toString());
                                                    cv.put("outsidediameterd", SearchGlobalWidth_free.this.outsidediameterd.getText().toString());
                                                    cv.put("widthb", SearchGlobalWidth_free.this.widthb.getText().toString());
                                                    cv.put("quantity", SearchGlobalWidth_free.this.quantity.getText().toString());
                                                    cv.put("bearing_price", SearchGlobalWidth_free.this.bearing_price.getText().toString());
                                                    cv.put("remarka", SearchGlobalWidth_free.this.remarka.getText().toString());
                                                    cv.put("storage", SearchGlobalWidth_free.this.storage.getText().toString());
                                                    // id_bearing is an int, so the where clause is a
                                                    // bare number such as id_bearing=42 and needs no
                                                    // bound argument.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id_bearing), null);
                                                }

                                            } else if (!SearchGlobalWidth_free.this.quantity.getText().toString().equals("")) {

                                                ContentValues cv = new ContentValues();
                                                cv.put("id_bearing", id_position.getText().toString());
                                                cv.put("numberru", SearchGlobalWidth_free.this.numberru.getText().toString());
                                                cv.put("numberen", SearchGlobalWidth_free.this.numberen.getText().toString());
                                                cv.put("innerdiameterd", SearchGlobalWidth_free.this.innerdiameterd.getText().toString());
                                                cv.put("outsidediameterd", SearchGlobalWidth_free.this.outsidediameterd.getText().toString());
                                                cv.put("widthb", SearchGlobalWidth_free.this.widthb.getText().toString());
                                                cv.put("quantity", SearchGlobalWidth_free.this.quantity.getText().toString());
                                                cv.put("bearing_price", SearchGlobalWidth_free.this.bearing_price.getText().toString());
                                                cv.put("remarka", SearchGlobalWidth_free.this.remarka.getText().toString());
                                                cv.put("storage", SearchGlobalWidth_free.this.storage.getText().toString());
                                                // A new row is inserted with the same ten columns
                                                // the update writes; the table's own key is left for
                                                // the database to assign.
                                                SearchGlobalWidth_free.this.sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();
                                        } catch (SQLException ex) {
                                            ex.printStackTrace();
                                        }
                                        // Calling onResume directly rebuilds the adapter from the
                                        // combined table, reapplies any filter text and scrolls
                                        // back to the stored position.
                                        onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    // Cancel closes the dialog without writing anything; the
                                    // screen fields keep the values loaded by the long click.
                                    public void onClick(DialogInterface dialog,int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alertDialog = mDialogBuilder.create();
                alertDialog.show();
                // Returning true consumes the long press, so the short-click listener does not
                // also fire and open a detail screen.
                return true;
                }
            });
        userFilter = (EditText) findViewById(R.id.userFilter);
        // The hint is set in code, so it overrides any hint given in the layout.
        userFilter.setHint(R.string.title_28);

        sqlHelper11 = new DatabaseHelperAll_free(getApplicationContext());
        // Runs in onCreate, so it finishes before the first onResume queries the combined table
        // through the same helper.
        sqlHelper11.create_db();
    }

    /**
     * Runs on first display, on each return to this screen and on each save from the dialog, and
     * each time it rebuilds the list, adapter, watcher and filter from scratch.
     */
    public void onResume () {
        super.onResume();

        try
        {
            sqlHelper11.open();
            // Closing the old adapter's cursor first keeps repeated calls from leaving earlier
            // cursors open.
            if (userAdapter != null && userAdapter.getCursor() != null) userAdapter.getCursor().close();
            userCursor =  sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);
            // Columns map to the view ids by position, so widthb is bound both to the first text
            // view and to the width view, and picname goes to the icon, which the custom binder
            // handles.
            String[] headers = new String[] {"widthb", "numberru", "innerdiameterd", "outsidediameterd", "widthb", "picname", "quantity"};
            // Flag 0 turns off automatic requery and content observers; the list refreshes only
            // when this method builds a new adapter or the filter swaps the cursor.
            userAdapter = new SimpleCursorAdapter(this, R.layout.itemall_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            // Each call creates a new watcher tied to the new adapter; removing the previous one
            // first keeps a single watcher and avoids filtering through an old adapter.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {

                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke starts a filter pass; the adapter runs the query provider
                    // below off the UI thread and then swaps in the returned cursor.
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // An empty or null constraint returns the whole table, so clearing the box
                    // restores the full list.
                    if(constraint == null || constraint.length()==0){
                        return  sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);
                    }else{
                        // The text is passed to LIKE without added wildcards, so "20" matches only
                        // a width of exactly 20; the user can type % or _ to match more widely.
                        return  sqlHelper11.database.rawQuery("select * from radiaballbearingsall where widthb like ?", new String[]{constraint.toString()});
                    }
                }
            });
            // Reapplies any text already in the box, so returning to this screen keeps the list
            // filtered the way the user left it.
            if(!userFilter.getText().toString().isEmpty()){
                userAdapter.getFilter().filter(userFilter.getText().toString());
            }
            userList.setAdapter(userAdapter);
        }
        catch (SQLException e)
        {

        }

        // The stored position must be integer text; it holds the last clicked row and drives the
        // scroll back after a detail screen or a save.
        int item_position = Integer.parseInt(SearchGlobalWidth_free.this.item_position.getText().toString());
        // Position 0 is already at the top, so only later positions need a scroll.
        if (item_position > Integer.parseInt("0")) {
            userList.setSelection(item_position);
            userList.smoothScrollToPosition(item_position);
        }
    }

    /**
     * Closes the combined database when the activity ends, then detaches the cursor from the
     * adapter before closing the shared cursor field.
     */
    public void onDestroy () {
        super.onDestroy();
// закрываем подключение при выходе
        sqlHelper11.database.close();
        userAdapter.changeCursor(null);
        userCursor.close();
        if (userAdapter != null && userAdapter.getCursor() != null) userAdapter.getCursor().close();
    }

    /**
     * Uses the same main menu resource as other screens; returning true makes the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; it opens the storage screen, and every item is
        // still passed to the superclass, whose result is returned.
        int id = item.getItemId();


        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the icon column by loading an image from the app's assets instead of setting text.
     */
    public class MyViewBinde  implements SimpleCursorAdapter.ViewBinder {
        /**
         * Called by the adapter for each bound column; returning true means the binder handled the
         * view, false leaves the adapter's default text binding in place.
         */
        public boolean setViewValue (View view, Cursor cursor, int colIndex) {
            // если холбэк для изображений
            if (view.getId() == R.id.icon) {
                // получаем картинку и устанавливаем
                ImageView img = (ImageView) view;
                // The picname column must hold an asset path; a missing file throws IOException,
                // which is only printed and leaves the icon without a new image.
                try {
                    InputStream ims = getAssets().open(cursor.getString(colIndex));
                    Bitmap bitmap = BitmapFactory.decodeStream(ims);
                    // The stream is closed after decoding, since the decoded bitmap no longer
                    // needs it.
                    ims.close();
                    img.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // True is returned even when loading failed, so the adapter never tries to set
                // text on the ImageView.
                return true;
            } else
                return false;
        }
    }

    /**
     * Only defers to the default back handling, which finishes this activity and leads to
     * onDestroy.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
