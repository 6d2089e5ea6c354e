/*
 * Shows a searchable list of bearings from a combined table and lets the user keep stock details
 * for any row in a separate warehouse table. onResume fills the list and wires the search filter.
 * A tap opens one of ten detail activities, chosen by id range. A long press loads the row's data
 * from the combined, per-range and warehouse tables into the activity's EditText fields and opens
 * an edit dialog. Confirming writes those fields back to the warehouse and calls onResume, which
 * rebuilds the list and scrolls back to the position kept in item_position.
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

public class MainActivityGlobalEn_free extends AppCompatActivity {

    /**
     * Kept as a field so the anonymous listeners below can pass the activity itself to
     * LayoutInflater and AlertDialog.Builder, where a bare this would refer to the listener
     * object.
     */
    final Context context = this;
    /**
     * These fields double as the working copy of the selected bearing. The long-click handler
     * fills them from the databases, the dialog edits them, and the confirm button reads them back
     * when writing the warehouse row. item_position holds the touched list position as text for
     * onResume, and id_position holds column 0 of the range table, which is the key matched
     * against id_bearing.
     */
    EditText id_position, item_position, numberen, numberru, innerdiameterd, outsidediameterd, widthb,
            boxc, chamferr, mass, picname, pic, bearing_price, quantity, storage, remarka;
    /**
     * Search box; its text goes to the adapter's filter on each change and is applied again in
     * onResume.
     */
    EditText userFilter;
    ListView userList;
    /**
     * One helper per range of row ids. The long-click handler creates the matching one on demand
     * and closes its database after a single lookup.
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
     * Opened twice per long press: once to read any existing stock row, and once on confirm to
     * insert, update or delete it.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Owns the combined table behind the list. Its database stays open between onResume and
     * onDestroy because the adapter's cursor and the filter queries read from it.
     */
    DatabaseHelperAll_free sqlHelper11;
    /**
     * The watcher currently registered on userFilter. onResume removes it before adding a new one,
     * so repeated resumes do not stack listeners that would filter the list once per registration.
     */
    TextWatcher filterWatcher;
    /**
     * Holds whichever cursor was opened last: the list query from onResume, or a single-row lookup
     * from the long-click handler or the dialog.
     */
    Cursor userCursor;
    /**
     * Single-row cursor on the warehouse table, read while preparing the dialog.
     */
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    /**
     * Sets up views and listeners and creates the combined database. The list itself is filled in
     * onResume, which Android calls after onCreate, so create_db has already run when onResume
     * first opens the database.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_main_free);

        userList = findViewById(R.id.userList);

        // A tap opens a detail screen. The adapter's id is the _id of the combined table, and the
        // branches pick the activity by half-open range. For example, id 2000 lies in 1704..3401
        // and opens UserActivity2_free, any id of 9917 or more opens UserActivity9_free, and an id
        // below 1 opens nothing. The id travels as a long extra named "id".
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // получаем позицию строки для дальнейшего восстановления списка
                String item = String.valueOf(position);
                // Saved before leaving so that onResume, which runs on return, can scroll the list
                // back to this row.
                item_position.setText(item);
                Intent intent;
                // переход к окну подробностей на выбранную запись
                if (id >= 1 && id < 1447) {
                    // Each boundary value ends one branch and starts the next, so every id of 1 or
                    // more maps to exactly one detail activity.
                    intent = new Intent(getApplicationContext(), UserActivity_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (id >= 1447 && id < 1704) {
                    intent = new Intent(getApplicationContext(), UserActivity1_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (id >= 1704 && id < 3402) {
                    intent = new Intent(getApplicationContext(), UserActivity2_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (id >= 3402 && id < 4371) {
                    intent = new Intent(getApplicationContext(), UserActivity3_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (id >= 4371 && id < 6274) {
                    intent = new Intent(getApplicationContext(), UserActivity4_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (id >= 6274 && id < 8022) {
                    intent = new Intent(getApplicationContext(), UserActivity5_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                else if (id >= 8022 && id < 8865) {
                    intent = new Intent(getApplicationContext(), UserActivity6_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (id >= 8865 && id < 9526) {
                    intent = new Intent(getApplicationContext(), UserActivity7_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (id >= 9526 && id < 9917) {
                    intent = new Intent(getApplicationContext(), UserActivity8_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (id >= 9917) {
                    intent = new Intent(getApplicationContext(), UserActivity9_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });

        // These lookups come after the listeners are attached but before either can fire, because
        // click events only arrive once onCreate has returned and the list has data.
        item_position = findViewById(R.id.item_position);
        id_position = findViewById(R.id.id_position);
        numberru = findViewById(R.id.numberru);
        numberen = findViewById(R.id.numberen);
        innerdiameterd = findViewById(R.id.innerdiameterd);
        outsidediameterd = findViewById(R.id.outsidediameterd);
        widthb = findViewById(R.id.widthb);
        boxc = findViewById(R.id.boxc);
        chamferr = findViewById(R.id.chamferr);
        mass = findViewById(R.id.mass);
        pic = findViewById(R.id.pic);
        picname = findViewById(R.id.picname);
        quantity = findViewById(R.id.quantity1);
        bearing_price = findViewById(R.id.bearing_price1);
        remarka = findViewById(R.id.remarka1);
        storage = findViewById(R.id.storage1);

        // A long press collects the row's data into the EditText fields in three stages, each
        // later stage overwriting the earlier one. The combined table gives the names and
        // dimensions, the per-range table gives id_position, and the warehouse table gives the
        // stock values or blanks. It then opens the edit dialog and returns true, so the press is
        // consumed and no tap follows.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // получаем позицию строки для дальнейшего восстановления списка
                String item = String.valueOf(position);
                item_position.setText(item);

                // значение джоина из DatabaseHelperAll
                DatabaseHelperAll_free sqlHelperAll = new DatabaseHelperAll_free(getApplicationContext());
                // A fresh helper is used here and its database closed after the read, separate
                // from sqlHelper11, which keeps the list's database open.
                try {
                    sqlHelperAll.open();
                    if (id > 0) {
                        // Columns 1 to 5 of the combined table fill, in order, numberru, numberen
                        // and the three dimension fields. The id is bound as a query argument
                        // rather than joined into the SQL text.
                        Cursor allCursor = sqlHelperAll.database.rawQuery("select * from radiaballbearingsall where _id=?", new String[]{String.valueOf(id)});
                        allCursor.moveToFirst();
                        String numberru1 = allCursor.getString(1);
                        numberru.setText(numberru1);
                        String numberen1 = allCursor.getString(2);
                        numberen.setText(numberen1);
                        String innerdiameterd1 = allCursor.getString(3);
                        innerdiameterd.setText(innerdiameterd1);
                        String outsidediameterd1 = allCursor.getString(4);
                        outsidediameterd.setText(outsidediameterd1);
                        String widthb1 = allCursor.getString(5);
                        widthb.setText(widthb1);
                        // The cursor is closed before its database, so it never outlives the
                        // connection.
                        allCursor.close();
                    }
                    sqlHelperAll.database.close();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                }

                // создаем объект для данных по конкретной строке
                if (id >= 1 && id < 1447) {
                    // Same id ranges as the tap handler. Each range table has its own layout, so
                    // the four stock columns sit at different indices. For example, id 5000 falls
                    // in 4371..6273, reads radiaballbearings4 and takes those columns from 15 to
                    // 18, while id 100 reads radiaballbearings and uses 22 to 25. In every branch,
                    // column 0 fills id_position.
                    sqlHelper = new DatabaseHelper_free(getApplicationContext());
                    // открываем подключение
                    try {
                        sqlHelper.open();
                        // The same _id that identifies the row in the combined table is used to
                        // find it in the range table.
                        userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_position1 = userCursor.getString(0);
                        id_position.setText(id_position1);
                        String numberru1 = userCursor.getString(1);
                        numberru.setText(numberru1);
                        // These stock values are overwritten by the warehouse lookup below, either
                        // with the saved stock row or with empty text.
                        String quantity1 = userCursor.getString(22);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor.getString(23);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor.getString(24);
                        remarka.setText(remarka1);
                        String storage1 = userCursor.getString(25);
                        storage.setText(storage1);
                        userCursor.close();
                        // Each branch closes its cursor and database right after reading, so no
                        // range database stays open after the press.
                        sqlHelper.database.close();
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                } else if (id >= 1447 && id < 1704) {
                    sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
                    // открываем подключение
                    try {
                        sqlHelper1.open();
                        userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_position1 = userCursor.getString(0);
                        id_position.setText(id_position1);
                        String numberru1 = userCursor.getString(1);
                        numberru.setText(numberru1);
                        String quantity1 = userCursor.getString(11);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor.getString(12);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor.getString(13);
                        remarka.setText(remarka1);
                        String storage1 = userCursor.getString(14);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper1.database.close();
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                } else if (id >= 1704 && id < 3402) {
                    sqlHelper2 = new DatabaseHelper2_free(getApplicationContext());
                    // открываем подключение
                    try {
                        sqlHelper2.open();
                        userCursor = sqlHelper2.database.rawQuery("select * from radiaballbearings2 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_position1 = userCursor.getString(0);
                        id_position.setText(id_position1);
                        String numberru1 = userCursor.getString(1);
                        numberru.setText(numberru1);
                        String quantity1 = userCursor.getString(13);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor.getString(14);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor.getString(15);
                        remarka.setText(remarka1);
                        String storage1 = userCursor.getString(16);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper2.database.close();
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                } else if (id >= 3402 && id < 4371) {
                    sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());
                    // открываем подключение
                    try {
                        sqlHelper3.open();
                        userCursor = sqlHelper3.database.rawQuery("select * from radiaballbearings3 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_position1 = userCursor.getString(0);
                        id_position.setText(id_position1);
                        String numberru1 = userCursor.getString(1);
                        numberru.setText(numberru1);
                        String quantity1 = userCursor.getString(11);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor.getString(12);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor.getString(13);
                        remarka.setText(remarka1);
                        String storage1 = userCursor.getString(14);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper3.database.close();
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                } else if (id >= 4371 && id < 6274) {
                    sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
                    // открываем подключение
                    try {
                        sqlHelper4.open();
                        userCursor = sqlHelper4.database.rawQuery("select * from radiaballbearings4 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_position1 = userCursor.getString(0);
                        id_position.setText(id_position1);
                        String numberru1 = userCursor.getString(1);
                        numberru.setText(numberru1);
                        String quantity1 = userCursor.getString(15);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor.getString(16);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor.getString(17);
                        remarka.setText(remarka1);
                        String storage1 = userCursor.getString(18);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper4.database.close();
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                } else if (id >= 6274 && id < 8022) {
                    sqlHelper5 = new DatabaseHelper5_free(getApplicationContext());
                    try {
                        // открываем подключение
                        sqlHelper5.open();
                        if (id > 0) {
                            userCursor = sqlHelper5.database.rawQuery("select * from radiaballbearings5 where _id=?", new String[]{String.valueOf(id)});
                            userCursor.moveToFirst();
                            String id_position1 = userCursor.getString(0);
                            id_position.setText(id_position1);
                            String numberru1 = userCursor.getString(1);
                            numberru.setText(numberru1);
                            // This table keeps its stock columns at 10 to 13, the lowest indices
                            // among the ranges.
                            String quantity1 = userCursor.getString(10);
                            quantity.setText(quantity1);
                            String bearing_price1 = userCursor.getString(11);
                            bearing_price.setText(bearing_price1);
                            String remarka1 = userCursor.getString(12);
                            remarka.setText(remarka1);
                            String storage1 = userCursor.getString(13);
                            storage.setText(storage1);
                            userCursor.close();
                            sqlHelper5.database.close();
                        }
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                } else if (id >= 8022 && id < 8865) {
                    sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
                    // открываем подключение
                    try {
                        sqlHelper6.open();
                        userCursor = sqlHelper6.database.rawQuery("select * from radiaballbearings6 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_position1 = userCursor.getString(0);
                        id_position.setText(id_position1);
                        String numberru1 = userCursor.getString(1);
                        numberru.setText(numberru1);
                        String quantity1 = userCursor.getString(18);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor.getString(19);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor.getString(20);
                        remarka.setText(remarka1);
                        String storage1 = userCursor.getString(21);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper6.database.close();
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                } else if (id >= 8865 && id < 9526) {
                    sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
                    // открываем подключение
                    try {
                        sqlHelper7.open();
                        // This table keeps its stock columns at 23 to 26, the highest indices
                        // among the ranges.
                        userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_position1 = userCursor.getString(0);
                        id_position.setText(id_position1);
                        String numberru1 = userCursor.getString(1);
                        numberru.setText(numberru1);
                        String quantity1 = userCursor.getString(23);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor.getString(24);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor.getString(25);
                        remarka.setText(remarka1);
                        String storage1 = userCursor.getString(26);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper7.database.close();
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                } else if (id >= 9526 && id < 9917) {
                    sqlHelper8 = new DatabaseHelper8_free(getApplicationContext());
                    // открываем подключение
                    try {
                        sqlHelper8.open();
                        userCursor = sqlHelper8.database.rawQuery("select * from radiaballbearings8 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_position1 = userCursor.getString(0);
                        id_position.setText(id_position1);
                        String numberru1 = userCursor.getString(1);
                        numberru.setText(numberru1);
                        String quantity1 = userCursor.getString(15);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor.getString(16);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor.getString(17);
                        remarka.setText(remarka1);
                        String storage1 = userCursor.getString(18);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper8.database.close();
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                } else if (id >= 9917) {
                    sqlHelper9 = new DatabaseHelper9_free(getApplicationContext());
                    // открываем подключение
                    try {
                        sqlHelper9.open();
                        userCursor = sqlHelper9.database.rawQuery("select * from radiaballbearings9 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_position1 = userCursor.getString(0);
                        id_position.setText(id_position1);
                        String numberru1 = userCursor.getString(1);
                        numberru.setText(numberru1);
                        String quantity1 = userCursor.getString(13);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor.getString(14);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor.getString(15);
                        remarka.setText(remarka1);
                        String storage1 = userCursor.getString(16);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper9.database.close();
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                }

                // By this point id_position holds column 0 of the range row as text. It is parsed
                // as the warehouse key and must contain an integer.
                int post1 = Integer.parseInt(id_position.getText().toString());

                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                // открываем подключение
                try {
                    sqlHelperWarehouse.open();
                    // Warehouse rows are keyed by id_bearing, the range table's column 0, not by
                    // the list id. In this table, columns 7 to 10 hold price, remark, storage and
                    // quantity.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(post1)});
                    userCursor1.moveToFirst();
                    boolean isExtit = userCursor1.moveToFirst();
                    // moveToFirst returns false on an empty result. Here that means the bearing
                    // has no stock entry, so the four fields are cleared rather than left with
                    // range-table values.
                    if (isExtit) {
                        String quantity2 = userCursor1.getString(10);
                        quantity.setText(quantity2);
                        String bearing_price2 = userCursor1.getString(7);
                        bearing_price.setText(bearing_price2);
                        String remarka2 = userCursor1.getString(8);
                        remarka.setText(remarka2);
                        String storage2 = userCursor1.getString(9);
                        storage.setText(storage2);
                    } else {
                        quantity.setText("");
                        bearing_price.setText("");
                        remarka.setText("");
                        storage.setText("");
                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                }

                // The dialog layout is inflated with a null parent because the AlertDialog
                // attaches it itself.
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.prompt, null);

                // Captured now, so the dialog message shows the bearing name as it was at the
                // moment of the press.
                String numberru_str = numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                mDialogBuilder.setView(promptsView);

                // The four dialog inputs map to quantity, storage, price and remark. They are
                // final so the confirm listener can read them.
                final EditText userInput1 = promptsView.findViewById(R.id.quantity2);
                final EditText userInput4 = promptsView.findViewById(R.id.storage2);
                final EditText userInput5 = promptsView.findViewById(R.id.bearing_price2);
                final EditText userInput6 = promptsView.findViewById(R.id.remarka2);

                // Hints show the current value, or a prompt when the field is empty. The inputs
                // therefore start empty, and an untouched input means keep the current value.
                if (quantity.getText().toString().equals("")) userInput1.setHint(getString(R.string.title_175));
                else {
                    String quantity_str = quantity.getText().toString();
                    userInput1.setHint(getString(R.string.word_56) + " " + quantity_str + " " + getString(R.string.word_57));
                }
                if (bearing_price.getText().toString().equals("")) userInput5.setHint(getString(R.string.word_55));
                else userInput5.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                if (storage.getText().toString().equals("")) userInput4.setHint(getString(R.string.word_31));
                else userInput4.setHint(storage.getText().toString());
                if (remarka.getText().toString().equals("")) userInput6.setHint(getString(R.string.word_30));
                else userInput6.setHint(remarka.getText().toString());

                // Not cancelable, so only the two buttons close the dialog; a back press or an
                // outside touch does nothing.
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173)+" "+numberru_str)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {

                                    // Merges the inputs into the activity's fields, then writes
                                    // the warehouse row from those fields. Only non-empty inputs
                                    // replace a field. A quantity that parses to zero clears all
                                    // four stock fields, and the write below treats that as having
                                    // no stock entry.
                                    public void onClick(DialogInterface dialog, int id) {

                                            // An empty input keeps the quantity already loaded.
                                            if (userInput1.getText().toString().equals("")) {
                                                quantity.getText().toString();
                                            } else {
                                                String quantity_str = userInput1.getText().toString();
                                                // Encoding leaves a plain digit string unchanged;
                                                // for example "05" stays "05" and parses to 5.
                                                // Digits too long for an int are not zero.
                                                String code1 = URLEncoder.encode(userInput1.getText().toString());
                                                // Input that does not parse as an int becomes -1 and
                                                // so is never treated as zero. For example, "abc"
                                                // gives -1 and quantity becomes "abc" exactly as
                                                // typed.
                                                int f;
                                                try {
                                                    f = Integer.parseInt(code1);
                                                } catch (NumberFormatException e) {
                                                    f = -1;
                                                }
                                                // The comparison is numeric, so "0", "00" and "000"
                                                // all count as zero.
                                                int zero = Integer.parseInt("0");
                                                // Zero blanks storage, price and remark as well as
                                                // quantity. An existing row is then deleted below,
                                                // and a missing one is not created.
                                                if (f == zero) {
                                                    quantity.setText("");
                                                    storage.setText("");
                                                    bearing_price.setText("");
                                                    remarka.setText("");
                                                } else {
                                                    quantity.setText(quantity_str);
                                                }
                                            }
                                            // Storage, price and remark follow the same rule: an
                                            // empty input leaves the field as loaded, and any
                                            // other text replaces it.
                                            if (userInput4.getText().toString().equals("")) {
                                                storage.getText().toString();
                                            } else {
                                                String input_str = userInput4.getText().toString();
                                                storage.setText(input_str);
                                            }
                                            if (userInput5.getText().toString().equals("")) {
                                                bearing_price.getText().toString();
                                            } else {
                                                String input_str = userInput5.getText().toString();
                                                bearing_price.setText(input_str);
                                            }
                                            if (userInput6.getText().toString().equals("")) {
                                                bearing_price.getText().toString();
                                            } else {
                                                String input_str = userInput6.getText().toString();
                                                remarka.setText(input_str);
                                            }
                                            // The key comes from id_position, set during the long
                                            // press. The same value decides whether the row exists
                                            // and which row is updated or deleted.
                                            int post = Integer.parseInt(id_position.getText().toString());

                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                                            // открываем подключение
                                            try {
                                                sqlHelperWarehouse.open();
                                                userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(post)});
                                                userCursor.moveToFirst();
                                                boolean isExit = userCursor.moveToFirst();
                                                // There are four outcomes. An existing row with an
                                                // empty quantity is deleted. An existing row with a
                                                // quantity is updated from all ten fields. A missing
                                                // row is inserted only when a quantity is present. A
                                                // missing row with an empty quantity writes nothing.
                                                if (isExit) {
                                                    if (quantity.getText().toString().equals("")) {
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(post)});
                                                    } else {
                                                        // The update rewrites every column from the fields,
                                                        // including the name and dimensions loaded from the
                                                        // combined table during the long press.
                                                        ContentValues newValues = new ContentValues();
                                                        newValues.put("id_bearing", id_position.getText().toString());
                                                        newValues.put("numberru", numberru.getText().toString());
                                                        newValues.put("numberen", numberen.getText().toString());
                                                        newValues.put("innerdiameterd", innerdiameterd.getText().toString());
                                                        newValues.put("outsidediameterd", outsidediameterd.getText().toString());
                                                        newValues.put("widthb", widthb.getText().toString());
                                                        newValues.put("quantity", quantity.getText().toString());
                                                        newValues.put("bearing_price", bearing_price.getText().toString());
                                                        newValues.put("remarka", remarka.getText().toString());
                                                        newValues.put("storage", storage.getText().toString());
                                                        // The where clause is built from the int key, for
                                                        // example id_bearing=42, so it matches the same row
                                                        // as the query above.
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", newValues, "id_bearing=" + String.valueOf(post), null);
                                                    }
                                                } else if (!quantity.getText().toString().equals("")) {
                                                    ContentValues newValues = new ContentValues();
                                                    newValues.put("id_bearing", id_position.getText().toString());
                                                    newValues.put("numberru", numberru.getText().toString());
                                                    newValues.put("numberen", numberen.getText().toString());
                                                    newValues.put("innerdiameterd", innerdiameterd.getText().toString());
                                                    newValues.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    newValues.put("widthb", widthb.getText().toString());
                                                    newValues.put("quantity", quantity.getText().toString());
                                                    newValues.put("bearing_price", bearing_price.getText().toString());
                                                    newValues.put("remarka", remarka.getText().toString());
                                                    newValues.put("storage", storage.getText().toString());
                                                    // The inserted row stores its own copy of the
                                                    // bearing's name and dimensions alongside the stock
                                                    // values.
                                                    sqlHelperWarehouse.database.insert("bearingwarehouse", null, newValues);
                                                }
                                                userCursor.close();
                                                sqlHelperWarehouse.database.close();
                                            } catch (SQLException sqle) {
                                                sqle.printStackTrace();
                                            }
                                        // Rebuilds the list directly, so the changed quantity
                                        // shows without leaving the activity. onResume also
                                        // applies the search text again and scrolls back to
                                        // item_position.
                                        onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    // Cancel discards the inputs; the activity's fields keep the
                                    // values loaded by the long press.
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                // show does not block, so the long-click handler returns true at once while the
                // dialog waits for a button.
                AlertDialog alertDialog = mDialogBuilder.create();

                alertDialog.show();
                return true;
            }
        });


        // поиск в списке
        userFilter = findViewById(R.id.userFilter);
        // Only the hint is set here; the text watcher is attached in onResume, because it needs
        // the adapter built there.
        userFilter.setHint(R.string.title_20);

        // Only create_db runs here; opening the database is left to onResume.
        sqlHelper11 = new DatabaseHelperAll_free(getApplicationContext());

        // создаем базу данных
        sqlHelper11.create_db();
    }

    /**
     * Runs on first start and on each return from another screen, and the dialog also calls it
     * after a save. It reopens the combined database, builds a new adapter on a fresh query,
     * reattaches the search filter and restores the scroll position.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Any connection the helper still holds is closed before reopening, so repeated calls do
        // not open a second one on top of it.
        try {
            // открываем подключение
            if (sqlHelper11.database != null) sqlHelper11.database.close();
            sqlHelper11.open();
            //получаем данные из бд в виде курсора
            if (userAdapter != null) userAdapter.changeCursor(null);
            // The previous adapter's cursor was released just above, since changeCursor(null)
            // closes it. The query loads every row including _id, which the adapter needs and
            // which supplies the ids used by both click handlers.
            userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);
            // определяем, какие столбцы из курсора будут выводиться в ListView
            String[] headers = new String[]{"numberen", "numberru", "innerdiameterd", "outsidediameterd", "widthb", "picname", "quantity"};
            // создаем адаптер, передаем в него курсор
            userAdapter = new SimpleCursorAdapter(this, R.layout.itemall_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            // Each header is bound to the view id at the same index, so column i fills view i.
            // picname goes to the icon view and is handled by MyViewBinde; every other column uses
            // the adapter's default text binding.
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // The new watcher reads the userAdapter field at call time, so it always filters the
            // adapter that onResume built last.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // при изменении текста выполняем фильтрацию
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The adapter's filter calls the FilterQueryProvider below off the main thread
                    // and swaps in the cursor it returns.
                    userAdapter.getFilter().filter(s.toString());
                }

            });
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // An empty search shows every row. Otherwise a row matches when numberen
                    // contains the text anywhere, so typing "62" keeps any number containing 62.
                    // The text is bound as an argument with % wildcards on both sides.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);
                    } else {
                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where numberen like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            }); userList.setAdapter(userAdapter);
            // A new adapter starts unfiltered, so any search text still in the box is applied
            // again.
            if (!userFilter.getText().toString().isEmpty()) userAdapter.getFilter().filter(userFilter.getText().toString());
        } catch (SQLException sqle) {
        }
        // восстановление строки ListView
        int y = Integer.parseInt(item_position.getText().toString());
        // item_position must hold an integer here. Position 0 is skipped because a fresh list
        // already starts at the top. For example, after touching row 40 the list is placed at row
        // 40 on return.
        int x = Integer.parseInt("0");
        if (y > x) {
            // setSelection jumps to the row at once, and smoothScrollToPosition then animates any
            // remaining distance so the row stays visible.
            userList.setSelection(y);
            userList.smoothScrollToPosition(y);
        }
    }

    /**
     * Closes the list's database, then releases the adapter's cursor before closing userCursor. It
     * relies on onResume having set userAdapter and userCursor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // закрываем подключение при выходе
        sqlHelper11.database.close();
        // changeCursor(null) detaches the adapter from its cursor and closes it.
        userAdapter.changeCursor(null);
        userCursor.close();
    }

    /**
     * Menu items come from menu_main; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Only the settings item is handled, by opening StorageMain. Every selection is still passed
     * on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), StorageMain.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the default back handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // загрузка картинок из assets для иконок списка
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        /**
         * Binds the picname column to the list icon by treating its value as a file path inside
         * the app's assets.
         */
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // Returning true for the icon view, even when loading fails, keeps the adapter from
            // applying its own image handling. Returning false hands every other view back to
            // default text binding.
            if (view.getId() == R.id.icon) {
                ImageView iv = (ImageView) view;
                // try-with-resources closes the asset stream after decoding. If the asset cannot
                // be opened, the error is printed and the image view is left as it was.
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
}
