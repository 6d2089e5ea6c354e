/*
 * Shows a searchable list of every row in the combined bearing table, and lets the user open a
 * row's detail screen or edit its warehouse stock record. onCreate registers the list's click and
 * long-click listeners and creates the combined database. onResume reopens it, builds a cursor
 * adapter whose filter reruns a LIKE query on numberru as the user types, and scrolls back to the
 * position saved in item_position. A short click routes the row _id by numeric band to one of ten
 * detail activities. A long click copies the row from the combined table, from its band table and
 * from the warehouse table into the EditText fields, then opens a dialog whose positive button
 * inserts, updates or deletes the warehouse row and calls onResume to refresh the list. The
 * EditText fields are the state shared between these steps: id_position carries the catalog id
 * into the warehouse queries, and item_position carries the list position into onResume.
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
 * Holds the views, one database helper per band table, the combined-table helper behind the list,
 * and the cursors that the listeners and lifecycle methods reuse.
 */
public class MainActivityGlobalSearch_free extends AppCompatActivity {
    /**
     * Inside the anonymous listeners, this names the listener rather than the activity, so the
     * activity is kept here for LayoutInflater.from and AlertDialog.Builder.
     */
    final Context context = this;
    ListView userList;
    /**
     * Rebuilt on every onResume. The previous adapter's cursor is closed before the new one
     * replaces it.
     */
    SimpleCursorAdapter userAdapter;
    EditText userFilter;
    /**
     * Receives column 0 of the band-table row. It is later parsed with Integer.parseInt as the
     * id_bearing key for both warehouse queries, so it must hold integer text by then.
     */
    EditText id_position;
    /**
     * Holds the clicked list position as text. onResume parses it to restore the scroll position,
     * so it must contain an integer string whenever onResume runs.
     */
    EditText item_position;
    /**
     * Together with innerdiameterd, outsidediameterd and widthb, this receives catalog columns
     * from the combined table. All of them are written back unchanged into each warehouse row that
     * is saved.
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
     * quantity, bearing_price, remarka and storage hold the stock values: first from the band
     * table, then overwritten or cleared by the warehouse lookup, then changed by the dialog
     * before being saved.
     */
    EditText quantity;
    EditText bearing_price;
    EditText remarka;
    EditText storage;

    /**
     * Each helper from sqlHelper to sqlHelper9 serves one band table, radiaballbearings to
     * radiaballbearings9, and is recreated on each long click in its band.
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
     * Backs the list and its filter. It is created once in onCreate and reopened on every
     * onResume.
     */
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Kept so that onResume can remove the watcher it added last time before adding a new one.
     * Without this, each resume would add one more watcher, and every keystroke would filter
     * several times.
     */
    TextWatcher filterWatcher;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Reassigned by every query in this class, both the list query in onResume and the lookups in
     * the listeners. After a long click it therefore no longer refers to the adapter's cursor,
     * which is reached through userAdapter.getCursor().
     */
    Cursor userCursor;
    /**
     * Used only for the warehouse lookup in the long-click handler, so the band-table cursor and
     * the warehouse cursor are not confused.
     */
    Cursor userCursor1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_main_free);

        userList = (ListView)findViewById(R.id.userList);

        // A short click opens the detail screen for the row. The adapter supplies the _id column
        // of radiaballbearingsall as id.
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                // Saves the position so that onResume can scroll back to this row after the detail
                // screen closes.
                String listPosition = String.valueOf(position);
                item_position.setText(listPosition);
                // Half-open ranges split the _id values among the ten detail activities. For
                // example, id 2000 falls in [1704, 3402), so UserActivity2_free starts with extra
                // "id" = 2000L. Ids below 1 match no branch, and nothing starts.
                if (id >=1 && id < 1447) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity_free.class);
                    // Passed as a long, because id has type long. The receiving activity must read
                    // it with a long getter.
                    intent.putExtra("id", id);
                    startActivity(intent);}
                else if (id >=1447 && id < 1704) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity1_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);}
                else if (id >=1704 && id < 3402) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity2_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);}
                else if (id >=3402 && id < 4371) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity3_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);}
                else if (id >=4371 && id < 6274) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity4_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);}
                else if (id >=6274 && id < 8022) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity5_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);}
                else if (id >=8022 && id < 8865) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity6_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);}
                else if (id >=8865 && id < 9526) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity7_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);}
                else if (id >=9526 && id < 9917) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity8_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);}
                else if (id >=9917) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity9_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);}
            }
        });
        // These views are looked up after the listeners are registered. That order works because
        // the listeners read the fields only when a click happens, which is after onCreate has
        // returned.
        item_position = (EditText) findViewById(R.id.item_position); //позиция в списке
        id_position = (EditText) findViewById(R.id.id_position); //строка ID таблицы
        numberru = (EditText) findViewById(R.id.numberru); // строка Номер бренд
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

        // A long click loads the row's catalog and stock data into the fields, then asks the user
        // for new stock values and saves them to the warehouse table.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                // Records the position for the scroll restore in onResume, which runs after the
                // dialog is saved.
                String listPosition = String.valueOf(position);
                item_position.setText(listPosition);

                // First lookup: positions 1 to 5 of the combined-table row fill numberru,
                // numberen, the two diameters and the width. These are the catalog values later
                // written into the warehouse row.
                DatabaseHelperAll_free sqlHelperAll = new DatabaseHelperAll_free(getApplicationContext());
                try {
                    sqlHelperAll.open();
                    // For id 0 or below no query runs, but the database is still closed below.
                    if (id > 0) {
                        userCursor = sqlHelperAll.database.rawQuery("select * from radiaballbearingsall where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String NumberWrite = userCursor.getString(1);
                        numberru.setText(NumberWrite);
                        String numberens = userCursor.getString(2);
                        numberen.setText(numberens);
                        String InDia = userCursor.getString(3);
                        innerdiameterd.setText(InDia);
                        String OutDia = userCursor.getString(4);
                        outsidediameterd.setText(OutDia);
                        String Width = userCursor.getString(5);
                        widthb.setText(Width);
                        userCursor.close();
                    }
                    // A new helper is built on every long click and closed here, so no connection
                    // stays open between clicks.
                    sqlHelperAll.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

                // Second lookup, in the band table selected by id. For example, id 5000 lies in
                // [4371, 6274), so radiaballbearings4 is read. Column 0 goes to id_position and
                // column 1 to numberru. The four stock fields come from positions that differ per
                // table: 22 to 25 here, 11 to 14 for band 1, 15 to 18 for band 4.
                if (id >=1 && id < 1447) {
                    sqlHelper = new DatabaseHelper_free(getApplicationContext());
                    try {
                        sqlHelper.open();//IMPORTANT! открытие БД

                            // The same _id is used as the key here as in the combined table, so a
                            // band table's _id values must match those of the combined table for
                            // the row to be found.
                            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings where _id=?", new String[]{String.valueOf(id)});
                            userCursor.moveToFirst();
                            String IdPosition = userCursor.getString(0);
                            id_position.setText(IdPosition);//записываем id таблицы
                            String NumberWrite = userCursor.getString(1);
                            numberru.setText(NumberWrite);
                            String Quantity = userCursor.getString(22);
                            quantity.setText(Quantity);
                            String BearingPrice = userCursor.getString(23);
                            bearing_price.setText(BearingPrice);
                            String Remarks = userCursor.getString(24);
                            remarka.setText(Remarks);
                            String Storage = userCursor.getString(25);
                            storage.setText(Storage);
                            userCursor.close(); sqlHelper.database.close();

                    }
                    catch (SQLException ex){ ex.printStackTrace(); }
                }

                else if (id >=1447 && id < 1704) {
                    sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
                    try {
                        sqlHelper1.open();//IMPORTANT! открытие БД

                        userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String IdPosition = userCursor.getString(0);
                        id_position.setText(IdPosition);//записываем id таблицы
                        String NumberWrite = userCursor.getString(1);
                        numberru.setText(NumberWrite);
                        String Quantity = userCursor.getString(11);
                        quantity.setText(Quantity);
                        String BearingPrice = userCursor.getString(12);
                        bearing_price.setText(BearingPrice);
                        String Remarks = userCursor.getString(13);
                        remarka.setText(Remarks);
                        String Storage = userCursor.getString(14);
                        storage.setText(Storage);
                        userCursor.close(); sqlHelper1.database.close();

                    }
                    catch (SQLException ex){ ex.printStackTrace(); }
                }

                else if (id >=1704 && id < 3402) {
                    sqlHelper2 = new DatabaseHelper2_free(getApplicationContext());
                    try {
                        sqlHelper2.open();//IMPORTANT! открытие БД

                        userCursor = sqlHelper2.database.rawQuery("select * from radiaballbearings2 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String IdPosition = userCursor.getString(0);
                        id_position.setText(IdPosition);//записываем id таблицы
                        String NumberWrite = userCursor.getString(1);
                        numberru.setText(NumberWrite);
                        String Quantity = userCursor.getString(13);
                        quantity.setText(Quantity);
                        String BearingPrice = userCursor.getString(14);
                        bearing_price.setText(BearingPrice);
                        String Remarks = userCursor.getString(15);
                        remarka.setText(Remarks);
                        String Storage = userCursor.getString(16);
                        storage.setText(Storage);
                        userCursor.close(); sqlHelper2.database.close();

                    }
                    catch (SQLException ex){ ex.printStackTrace(); }
                }

                else if (id >=3402 && id < 4371) {
                    sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());
                    try {
                        sqlHelper3.open();//IMPORTANT! открытие БД

                        userCursor = sqlHelper3.database.rawQuery("select * from radiaballbearings3 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String IdPosition = userCursor.getString(0);
                        id_position.setText(IdPosition);//записываем id таблицы
                        String NumberWrite = userCursor.getString(1);
                        numberru.setText(NumberWrite);
                        String Quantity = userCursor.getString(11);
                        quantity.setText(Quantity);
                        String BearingPrice = userCursor.getString(12);
                        bearing_price.setText(BearingPrice);
                        String Remarks = userCursor.getString(13);
                        remarka.setText(Remarks);
                        String Storage = userCursor.getString(14);
                        storage.setText(Storage);
                        userCursor.close(); sqlHelper3.database.close();

                    }
                    catch (SQLException ex){ ex.printStackTrace(); }
                }

                else if (id >=4371 && id < 6274) {
                    sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
                    try {
                        sqlHelper4.open();//IMPORTANT! открытие БД

                        userCursor = sqlHelper4.database.rawQuery("select * from radiaballbearings4 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String IdPosition = userCursor.getString(0);
                        id_position.setText(IdPosition);//записываем id таблицы
                        String NumberWrite = userCursor.getString(1);
                        numberru.setText(NumberWrite);
                        String Quantity = userCursor.getString(15);
                        quantity.setText(Quantity);
                        String BearingPrice = userCursor.getString(16);
                        bearing_price.setText(BearingPrice);
                        String Remarks = userCursor.getString(17);
                        remarka.setText(Remarks);
                        String Storage = userCursor.getString(18);
                        storage.setText(Storage);
                        userCursor.close(); sqlHelper4.database.close();

                    }
                    catch (SQLException ex){ ex.printStackTrace(); }
                }

                else if (id >=6274 && id < 8022) {
                    sqlHelper5 = new DatabaseHelper5_free(getApplicationContext());
                    try {
                        sqlHelper5.open();//IMPORTANT! открытие БД
                        // Only this band wraps its lookup in an id check. Because the band starts
                        // at 6274, the check holds for every id that reaches it.
                        if(id > 0) {
                            userCursor = sqlHelper5.database.rawQuery("select * from radiaballbearings5 where _id=?", new String[]{String.valueOf(id)});
                            userCursor.moveToFirst();
                            String IdPosition = userCursor.getString(0);
                            id_position.setText(IdPosition);
                            String NumberWrite = userCursor.getString(1);
                            numberru.setText(NumberWrite);
                            String Quantity = userCursor.getString(10);
                            quantity.setText(Quantity);
                            String BearingPrice = userCursor.getString(11);
                            bearing_price.setText(BearingPrice);
                            String Remarks = userCursor.getString(12);
                            remarka.setText(Remarks);
                            String Storage = userCursor.getString(13);
                            storage.setText(Storage);
                            userCursor.close(); sqlHelper5.database.close();
                        }
                    }
                    catch (SQLException ex){ ex.printStackTrace(); }
                }

                else if (id >=8022 && id < 8865) {
                    sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
                    try {
                        sqlHelper6.open();//IMPORTANT! открытие БД

                        userCursor = sqlHelper6.database.rawQuery("select * from radiaballbearings6 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String IdPosition = userCursor.getString(0);
                        id_position.setText(IdPosition);
                        String NumberWrite = userCursor.getString(1);
                        numberru.setText(NumberWrite);
                        String Quantity = userCursor.getString(18);
                        quantity.setText(Quantity);
                        String BearingPrice = userCursor.getString(19);
                        bearing_price.setText(BearingPrice);
                        String Remarks = userCursor.getString(20);
                        remarka.setText(Remarks);
                        String Storage = userCursor.getString(21);
                        storage.setText(Storage);
                        userCursor.close(); sqlHelper6.database.close();

                    }
                    catch (SQLException ex){ ex.printStackTrace(); }
                }

                else if (id >=8865 && id < 9526) {
                    sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
                    try {
                        sqlHelper7.open();//IMPORTANT! открытие БД

                        userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String IdPosition = userCursor.getString(0);
                        id_position.setText(IdPosition);
                        String NumberWrite = userCursor.getString(1);
                        numberru.setText(NumberWrite);
                        String Quantity = userCursor.getString(23);
                        quantity.setText(Quantity);
                        String BearingPrice = userCursor.getString(24);
                        bearing_price.setText(BearingPrice);
                        String Remarks = userCursor.getString(25);
                        remarka.setText(Remarks);
                        String Storage = userCursor.getString(26);
                        storage.setText(Storage);
                        userCursor.close(); sqlHelper7.database.close();

                    }
                    catch (SQLException ex){ ex.printStackTrace(); }
                }

                else if (id >=9526 && id < 9917) {
                    sqlHelper8 = new DatabaseHelper8_free(getApplicationContext());
                    try {
                        sqlHelper8.open();//IMPORTANT! открытие БД

                        userCursor = sqlHelper8.database.rawQuery("select * from radiaballbearings8 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String IdPosition = userCursor.getString(0);
                        id_position.setText(IdPosition);
                        String NumberWrite = userCursor.getString(1);
                        numberru.setText(NumberWrite);
                        String Quantity = userCursor.getString(15);
                        quantity.setText(Quantity);
                        String BearingPrice = userCursor.getString(16);
                        bearing_price.setText(BearingPrice);
                        String Remarks = userCursor.getString(17);
                        remarka.setText(Remarks);
                        String Storage = userCursor.getString(18);
                        storage.setText(Storage);
                        userCursor.close(); sqlHelper8.database.close();

                    }
                    catch (SQLException ex){ ex.printStackTrace(); }
                }

                else if (id >=9917) {
                    sqlHelper9 = new DatabaseHelper9_free(getApplicationContext());
                    try {
                        sqlHelper9.open();//IMPORTANT! открытие БД

                        userCursor = sqlHelper9.database.rawQuery("select * from radiaballbearings9 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String IdPosition = userCursor.getString(0);
                        id_position.setText(IdPosition);
                        String NumberWrite = userCursor.getString(1);
                        numberru.setText(NumberWrite);
                        String Quantity = userCursor.getString(13);
                        quantity.setText(Quantity);
                        String BearingPrice = userCursor.getString(14);
                        bearing_price.setText(BearingPrice);
                        String Remarks = userCursor.getString(15);
                        remarka.setText(Remarks);
                        String Storage = userCursor.getString(16);
                        storage.setText(Storage);
                        userCursor.close(); sqlHelper9.database.close();

                    }
                    catch (SQLException ex){ ex.printStackTrace(); }
                }

//-----------------------------------------------------------------

                int id_bearing_int = Integer.parseInt(id_position.getText().toString());//извлекаем id таблицы
                 // Third lookup: the warehouse row whose id_bearing equals the band-table id. Both
                 // branches below write all four stock fields, so the values copied from the band
                 // table are always replaced.
                 sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                 try {
                     sqlHelperWarehouse.open();
                     userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing =?", new String[]{String.valueOf(id_bearing_int)});
                     // userCursor1 holds the warehouse lookup apart from userCursor, which the
                     // per-band branch above used for the catalog row and has closed.
                     userCursor1.moveToFirst();
                     // moveToFirst returns false when no warehouse row exists for this id.
                     if (userCursor1.moveToFirst()) {
                         // Warehouse positions 10, 7, 8 and 9 map to quantity, price, remarks and
                         // storage. That order differs from the order of the ContentValues keys
                         // used when saving.
                         String Quantity = userCursor1.getString(10);
                         quantity.setText(Quantity);
                         String BearingPrice = userCursor1.getString(7);
                         bearing_price.setText(BearingPrice);
                         String Remarks = userCursor1.getString(8);
                         remarka.setText(Remarks);
                         String Storage = userCursor1.getString(9);
                         storage.setText(Storage);
                     }

                     else {
                         // Clearing the fields makes the dialog below show its default hints
                         // rather than the values of an earlier item.
                         quantity.setText(""); bearing_price.setText("");
                         remarka.setText(""); storage.setText("");
                     }
                     userCursor1.close(); sqlHelperWarehouse.database.close();
                }
                 catch (SQLException ex){ ex.printStackTrace(); }

                // The prompt layout is inflated with no parent because AlertDialog.Builder.setView
                // attaches it.
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.prompt, null);
                // Read after all three lookups, so the dialog message names the current item's
                // numberru.
                String numbRu = numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                mDialogBuilder.setView(promptsView);
                        // Declared final so the positive-button listener can read what the user
                        // typed.
                        final EditText quanti = (EditText) promptsView.findViewById(R.id.quantity2);
                        final EditText stor = (EditText) promptsView.findViewById(R.id.storage2);
                        final EditText brprice = (EditText) promptsView.findViewById(R.id.bearing_price2);
                        final EditText remar = (EditText) promptsView.findViewById(R.id.remarka2);

                // Each hint shows either a default prompt or the current stored value. For
                // example, quantity "12" produces the hint word_56 + " 12 " + word_57, and an
                // empty quantity produces title_175.
                if (quantity.getText().toString().equals("")) quanti.setHint(getString(R.string.title_175));
                else {String Quant = quantity.getText().toString();
                    quanti.setHint(getString(R.string.word_56)+" " + Quant +" "+ getString(R.string.word_57));}
                if (bearing_price.getText().toString().equals("")) brprice.setHint(getString(R.string.word_55));
                else brprice.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                if (storage.getText().toString().equals("")) stor.setHint(getString(R.string.word_31));
                else stor.setHint(storage.getText().toString());
                if (remarka.getText().toString().equals("")) remar.setHint(getString(R.string.word_30));
                else remar.setHint(remarka.getText().toString());



                        // setCancelable(false) allows the dialog to close only through its two
                        // buttons, so back or an outside touch cannot close it halfway.
                        mDialogBuilder
                                .setCancelable(false)
                                .setTitle(R.string.word_54)
                                .setIcon(R.drawable.kat1)
                                .setMessage(getString(R.string.title_173)+ " "+ numbRu)
                                .setPositiveButton(R.string.word_52,
                                        new DialogInterface.OnClickListener() {
                                            // A dialog field left empty keeps the current value of
                                            // its field. A non-empty entry replaces it. The
                                            // updated fields then decide the database write below.
                                            public void onClick(DialogInterface dialog, int id) {
                                                if (quanti.getText().toString().equals("")) {
                                                    String quant = quantity.getText().toString();
                                                }
                                                else {
                                                    String quant = quanti.getText().toString();
                                                    int kol;
                                                    try {
                                                        // URLEncoder.encode returns digit-only text
                                                        // unchanged, so "007" parses to 7, and "0" or "00"
                                                        // parse to 0. Text such as "abc" throws, so kol
                                                        // becomes -1 and "abc" is stored as the quantity.
                                                        kol = Integer.parseInt(URLEncoder.encode(quanti.getText().toString()));
                                                    } catch (NumberFormatException ex) {
                                                        kol = -1; // digits too long for an int are not zero
                                                    }
                                                    int zero = Integer.parseInt("0");
                                                    // A quantity of zero clears all four stock fields.
                                                    // With quantity empty, the save step below deletes
                                                    // an existing warehouse row and skips the insert
                                                    // when there is none.
                                                    if (kol == zero) {
                                                        quantity.setText("");
                                                        storage.setText("");
                                                        bearing_price.setText("");
                                                        remarka.setText("");
                                                    }
                                                    else quantity.setText(quant);
                                                }
                                                // Storage, price and remarks follow the same rule:
                                                // only non-empty dialog text replaces the field.
                                                if (stor.getText().toString().equals("")) {
                                                    String storage_str = storage.getText().toString();
                                                }
                                                else {
                                                    String storage_str = stor.getText().toString();
                                                    storage.setText(storage_str);
                                                }

                                                if (brprice.getText().toString().equals("")) {
                                                    String br = bearing_price.getText().toString();
                                                }
                                                else {
                                                    String br = brprice.getText().toString();
                                                    bearing_price.setText(br);
                                                }

                                                if (remar.getText().toString().equals("")) {
                                                    String br = bearing_price.getText().toString();
                                                }
                                                else {
                                                    String br = remar.getText().toString();
                                                    remarka.setText(br);
                                                }

                                                // id_position has not changed since the long click,
                                                // so this is the same key the lookup above used.
                                                int id_bearing_int = Integer.parseInt(id_position.getText().toString());
                                                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                                try {
                                                    sqlHelperWarehouse.open();
                                                    // The warehouse table is queried again to choose
                                                    // between update or delete when a row exists, and
                                                    // insert when it does not.
                                                    userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing =?", new String[]{String.valueOf(id_bearing_int)});
                                                    userCursor.moveToFirst();
                                                    if (userCursor.moveToFirst()){

                                                        // An empty quantity, either cleared by a zero entry
                                                        // or never set, removes the warehouse row for this
                                                        // item.
                                                        if (quantity.getText().toString().equals("")){
                                                            sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearing_int)});
                                                        }else {
                                                            // The whole row is rewritten from the current
                                                            // fields, including the catalog values copied from
                                                            // the combined table, and not only the stock
                                                            // columns.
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
                                                            // The where clause is built from the parsed int
                                                            // id_bearing_int, so only a number is ever concatenated into
                                                            // it.
                                                            sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing" + "=" + String.valueOf(id_bearing_int), null);
                                                        }


                                                    }else {
                                                        // With no warehouse row yet, one is inserted from
                                                        // the current field values when quantity is set.
                                                        // id_bearing is taken from id_position, which
                                                        // matches the lookup key.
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
                                                        // Insert only when a quantity is present. If the
                                                        // user gives no quantity for an item with no
                                                        // warehouse row, nothing is written.
                                                        if (!quantity.getText().toString().equals(""))
                                                            sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                                    }
                                                    // Both the cursor and the database are closed inside
                                                    // the try before onResume reopens the combined
                                                    // database.
                                                    userCursor.close(); sqlHelperWarehouse.database.close();
                                                }catch (SQLException ex){ ex.printStackTrace(); }

                                               // Calling onResume directly reopens the combined
                                               // database, rebuilds the adapter so the list's
                                               // quantity column reflects the save, reapplies the
                                               // filter text and scrolls back to item_position.
                                               onResume();
                                            }
                                        })
                                .setNegativeButton(R.string.word_53,
                                        new DialogInterface.OnClickListener() {
                                            // Cancel closes the dialog without touching the
                                            // database. The fields keep the values loaded by the
                                            // lookups.
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });

                        AlertDialog alertDialog = mDialogBuilder.create();

                        alertDialog.show();

        // Returning true consumes the long press, so the short-click listener does not also open
        // the detail screen.
        return true;}
        });

        userFilter = (EditText) findViewById(R.id.userFilter);

        // The search box gets its hint here. Its text watcher is attached in onResume, together
        // with the adapter it filters.
        userFilter.setHint(R.string.title_10);
        sqlHelper11 = new DatabaseHelperAll_free(getApplicationContext()); // создаем объект для создания и управления версиями БД
        // Only creates the combined database here. onResume opens the connection that the list and
        // filter use.
        sqlHelper11.create_db(); // проверка и создание подключения к БД
    }

    /**
     * Runs on every return to the foreground and after each dialog save. It closes any open
     * connection, then opens a new one, so each resume starts from a freshly opened database.
     */
    public void onResume() { // обновление доячерней активити (возврат результата работы дочерей активити)

        super.onResume();
        try{
            if (sqlHelper11.database != null) sqlHelper11.database.close();
            sqlHelper11.open();//IMPORTANT! открытие БД

            // On the first resume there is no adapter yet. On later resumes the old adapter's
            // cursor is closed before the new query replaces it.
            if (userAdapter != null) userAdapter.getCursor().close();
            // Loads every row. The _id column that CursorAdapter requires comes in through select
            // *.
            userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);

            // Each column name maps by index to a view id. picname goes to R.id.icon, which
            // MyViewBinde turns into an image instead of text.
            String[] headers = new String[] {"numberru","numberen","innerdiameterd","outsidediameterd","widthb", "picname", "quantity"};

            userAdapter=new SimpleCursorAdapter(this, R.layout.itemall_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);

            userAdapter.setViewBinder(new MyViewBinde());

            userList.setAdapter(userAdapter);//отображения

            // фильтрация из строки поиска***************************************************************
            userFilter.removeTextChangedListener(filterWatcher);
            // Each keystroke passes the whole search text to the adapter's filter. The filter runs
            // runQuery off the main thread and swaps in the resulting cursor.
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {}
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    userAdapter.getFilter().filter(s.toString());} });

            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // An empty search shows the full table. Otherwise the text is bound into LIKE
                    // '%text%' on numberru, so typing "62" matches both "6204" and "1620". Any %
                    // or _ the user types also act as wildcards.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);}
                    else {
                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where numberru like ?", new String[]{"%" + constraint.toString() + "%"});}
                    }  });

            // Reapplies the existing search text to the new adapter, so the list stays filtered
            // after the user returns from a detail screen or a dialog save.
            if (!userFilter.getText().toString().isEmpty()){
                userAdapter.getFilter().filter(userFilter.getText().toString());}
            userList.setAdapter(userAdapter);
        }
        catch (SQLException ex){}

        // Restores the scroll position saved by the click listeners. For example, "25" selects and
        // scrolls to row 25. Position 0 is skipped because a new list already starts at the top.
        int item_position_int = Integer.parseInt(item_position.getText().toString());
        int pEnd = Integer.parseInt("0");

        if (item_position_int > pEnd) {
            userList.setSelection(item_position_int);
            userList.smoothScrollToPosition(item_position_int);}//автоматически прокрутка
    }

    /**
     * Closes the combined database and detaches the adapter's cursor.
     * CursorAdapter.changeCursor(null) closes the cursor it held.
     */
    public void onDestroy() {
        super.onDestroy();
        sqlHelper11.database.close();//IMPORTANT! закрытие БД и курсора
        userAdapter.changeCursor(null);
        userCursor.close();//IMPORTANT! закрытие БД и курсора
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens StorageMain. Every item still goes on to the superclass handler.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);

            startActivity(intent); }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only delegates, so Back finishes the activity as usual.
        super.onBackPressed();
    }

    // вывод рисунков, отфильтрованных данных **************************************
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        /**
         * For the icon view, the column value is used as a path into the app's assets and decoded
         * into a bitmap. Returning true stops the adapter's default text binding. Every other view
         * returns false, so the adapter binds its text as usual.
         */
        public boolean setViewValue(View aView, Cursor aCursor, int aColumnIndex) {
            if (aView.getId() == R.id.icon) {
                ImageView img = (ImageView) aView;
                InputStream istr = null;
                try {
                    // getString returns the picname value. The asset must exist at exactly that
                    // path, or an IOException is printed and the image is left unset.
                    istr = getAssets().open(aCursor.getString(aColumnIndex));
                    Bitmap bmp = BitmapFactory.decodeStream(istr);
                    img.setImageBitmap(bmp);
                    istr.close();
                } catch (IOException e) {e.printStackTrace();}return true;
            }
            return false;
        }
    }
}
