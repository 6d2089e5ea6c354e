/*
 * Shows a searchable list of bearings from the radiaballbearings8 table and lets the user edit
 * each bearing's warehouse stock. onResume opens the catalogue database and binds every row to the
 * list, loading each row's icon from the assets. A tap opens UserActivity8_free with the row id. A
 * long press copies the catalogue row into the activity's EditText fields, overlays any matching
 * bearingwarehouse row, and opens a dialog. Saving the dialog inserts, updates or deletes the
 * warehouse row and then calls onResume to rebuild the list. The EditTexts hold state between
 * these steps, and item_position stores the last touched position so the list can scroll back to
 * it.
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
 * One activity serves both the list and the stock dialog; the selected row lives only in the
 * EditText fields below, not in separate model objects.
 */
public class MainActivity8_free extends AppCompatActivity {

    /**
     * Kept as a field so the anonymous listeners can pass the activity to LayoutInflater and
     * AlertDialog.Builder without writing MainActivity8_free.this.
     */
    final Context context = this;
    /**
     * Created in onCreate and reopened on each onResume; its database must stay open while the
     * list is visible, because the filter query provider runs new queries on it.
     */
    DatabaseHelper8_free sqlHelper8;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Holds the list cursor built in onResume; the dialog's save step also reuses this field for
     * its warehouse lookup.
     */
    Cursor userCursor;
    /**
     * These views hold the selected bearing between the long-press load and the dialog save;
     * item_position also carries the last touched list position into onResume.
     */
    EditText bearing_price, item_position, id_position, numberru,numberen,innerdiameterd,outsidediameterd,widthb,boxc,pic,picname,mass,chamferr,quantity,remarka,storage;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Cursor for the warehouse lookup made during a long press; it is closed within the same
     * handler.
     */
    Cursor userCursor1;

    // loads the list icon from the assets by the file name stored in the column
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        /**
         * For the icon view the column value is an asset file name; the stream is opened, decoded
         * to a bitmap and shown, and true is returned so the adapter does not also bind it as
         * text. Every other view returns false and gets the adapter's default text binding. If the
         * asset cannot be opened, the image view keeps whatever it showed before.
         */
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            if (view.getId() == R.id.icon) {
                ImageView imageView = (ImageView) view;
                InputStream input = null;
                try {
                    input = getAssets().open(cursor.getString(columnIndex));
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    // The stream is closed once it has been decoded, because the bitmap no longer
                    // depends on it.
                    input.close();
                    imageView.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Only views, listeners and the database file are set up here; the list is filled in onResume,
     * which Android runs after onCreate.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);

        userList = findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored so that onResume, run on return from the detail screen,
                // can scroll the list back to this row.
                String strInt = String.valueOf(position);
                item_position.setText(strInt);
                Intent intent = new
                        Intent(getApplicationContext(), UserActivity8_free.class);
                // The id comes from the cursor's _id column, which SimpleCursorAdapter reports as
                // the item id, so the detail screen receives the database key rather than the list
                // position.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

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

        // A long press runs three stages in order: load the catalogue row, overlay its warehouse
        // stock, and show the edit dialog whose hints come from the values just loaded.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView < ? > parent, View view, int position, long id) {
                String strInt = String.valueOf(position);
                item_position.setText(strInt);

                    // This local helper shadows the field of the same name and is closed at the
                    // end of this block, so it does not affect the list's open connection.
                    DatabaseHelper8_free sqlHelper8 = new DatabaseHelper8_free(MainActivity8_free.this.
                            getApplicationContext());
                    try {
                        sqlHelper8.open();


                        // The row is read only for a positive id; otherwise the fields keep the
                        // values of the previously selected row.
                        if (id > 0) {
                            Cursor userCursor =  sqlHelper8.database.rawQuery("select * from radiaballbearings8 where _id=?", new String[]
                                    {
                                   String.valueOf(id)
                                    });


                        userCursor.moveToFirst();

                            // Column indices are positional: columns 0 to 4 and 6 go to the id and
                            // size fields, and columns 15 to 18 go to the four stock fields.
                            // Changing the table's column order changes what lands in each field.
                            String strInt1 = (userCursor.getString(0));
                            id_position.setText(strInt1);
                            String strInt2 = userCursor.getString(1);
                            numberru.setText(strInt2);
                            String strInt3 = userCursor.getString(2);
                            numberen.setText(strInt3);
                            String strInt4 = userCursor.getString(3);
                            innerdiameterd.setText(strInt4);
                            String strInt5 = userCursor.getString(4);
                            outsidediameterd.setText(strInt5);
                            String strInt6 = userCursor.getString(6);
                            widthb.setText(strInt6);
                            // These catalogue values act only as defaults, because the warehouse
                            // lookup below either replaces them or clears them.
                            String strInt7 = userCursor.getString(15);
                            quantity.setText(strInt7);
                            String strInt8 = userCursor.getString(16);
                            bearing_price.setText(strInt8);
                            String strInt9 = userCursor.getString(17);
                            remarka.setText(strInt9);
                            String strInt10 = userCursor.getString(18);
                            storage.setText(strInt10);
                            userCursor.close();

                        }
                        sqlHelper8.database.close();

                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }

                    // The id text set from column 0 is parsed back to an int and used as the
                    // id_bearing key for the warehouse table.
                    int s = Integer.parseInt(id_position.getText().toString());

                    sqlHelperWarehouse = new DatabaseHelper_warehouse(MainActivity8_free.this.
                            getApplicationContext());
                    {
                        try {
                            sqlHelperWarehouse.open();

                                userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]
                                        {
                                                String.valueOf(s)
                                        });

                            userCursor1.moveToFirst();

                            // Only this second moveToFirst decides the branch; it returns false
                            // when no warehouse row exists for the bearing.
                            if (userCursor1.moveToFirst()) {
                                // Warehouse columns are read by index: 10 for quantity, 7 for
                                // price, 8 for remark and 9 for storage.
                                String strInt_7 = userCursor1.getString(10);
                                quantity.setText(strInt_7);
                                String strInt_8 = userCursor1.getString(7);
                                bearing_price.setText(strInt_8);
                                String strInt_9 = userCursor1.getString(8);
                                remarka.setText(strInt_9);
                                String strInt_10 = userCursor1.getString(9);
                                storage.setText(strInt_10);
                            } else {
                                // With no warehouse row all four stock fields are emptied, so the
                                // dialog shows its generic hints and a blank quantity counts as no
                                // stock.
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
                    }

                // диалоговое окно для изменения данных склада
                LayoutInflater li = LayoutInflater.from(context);
                // The prompt layout is inflated without a parent because the dialog supplies its
                // own container.
                View promptsView = li.inflate(R.layout.prompt, null);


                // The Russian bearing number read here is added to the dialog message so the user
                // can see which bearing is being edited.
                String d = numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);

                mDialogBuilder.setView(promptsView);

                final EditText userInputquantity = promptsView.findViewById(R.id.quantity2);
                final EditText userInputstorage = promptsView.findViewById(R.id.storage2);
                final EditText userInputprice = promptsView.findViewById(R.id.bearing_price2);
                final EditText userInputremarka = promptsView.findViewById(R.id.remarka2);


                // Each input starts empty and shows the current value as its hint. For example, a
                // quantity of 5 gives the hint word_56 + " 5 " + word_57, while an empty quantity
                // gives the title_175 hint.
                if ((quantity.getText().toString().equals(""))) {
                    userInputquantity.setHint(getString(R.string.title_175));
                } else {
                    String st = quantity.getText().toString();
                    userInputquantity.setHint(getString(R.string.word_56) + " " + st + " " +
                            getString(R.string.word_57));
                }

                if ((bearing_price.getText().toString().equals(""))) {
                    userInputprice.setHint(getString(R.string.word_55));
                } else {
                    String st = bearing_price.getText().toString();
                    userInputprice.setHint(st + " " +
                            getString(R.string.word_58));
                }

                if ((storage.getText().toString().equals(""))) {
                    userInputstorage.setHint(getString(R.string.word_31));
                } else {
                    userInputstorage.setHint(storage.getText().toString());
                }

                if ((remarka.getText().toString().equals(""))) {
                    userInputremarka.setHint(getString(R.string.word_30));
                } else {
                    userInputremarka.setHint(remarka.getText().toString());
                }


                // настраиваем диалоговое окно:
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + d)
                        .setPositiveButton(R.string.word_52,

                                new DialogInterface.OnClickListener() {
                                    // For each input, an empty entry leaves the matching field as
                                    // it was and a typed entry replaces it. The warehouse write
                                    // then uses the fields, so unchanged values are written back
                                    // as they were.
                                    public void onClick(DialogInterface dialog, int id) {

                                        if ((userInputquantity.getText().toString().equals(""))) {

                                            String inputValue = quantity.getText().toString();

                                        } else {
                                            String st = userInputquantity.getText().toString();
                                            // A typed quantity made only of zeros, such as "0" or
                                            // "00", counts as zero. Zero clears all four stock
                                            // fields, and the empty quantity later makes the save
                                            // step delete the warehouse row.
                                            if (st.matches("[+-]?0+"))
                                            {
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");

                                            }
                                            else
                                            { quantity.setText(st); }
                                        }

                                        // Storage follows the same rule: a blank entry keeps the
                                        // loaded location.
                                        if ((userInputstorage.getText().toString().equals(""))) {

                                            String inputValue = storage.getText().toString();

                                        } else {
                                            String st = userInputstorage.getText().toString();
                                            storage.setText(st);
                                        }

                                        if ((userInputprice.getText().toString().equals(""))) {

                                            String inputValue = bearing_price.getText().toString();

                                        } else {
                                            String st = userInputprice.getText().toString();
                                            bearing_price.setText(st);
                                        }

                                        // A blank remark entry keeps the loaded remark; a typed
                                        // one replaces it.
                                        if ((userInputremarka.getText().toString().equals(""))) {

                                            String inputValue = bearing_price.getText().toString();

                                        } else {
                                            String st = userInputremarka.getText().toString();
                                            remarka.setText(st);
                                        }

                                        // The key is parsed again from id_position, so the save
                                        // applies to the same bearing that the long press loaded.
                                        int s = Integer.parseInt(id_position.getText().toString());

                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(MainActivity8_free.this.
                                                getApplicationContext());
                                        {
                                            try {
                                                sqlHelperWarehouse.open();

                                                    // The warehouse row is looked up again by bearing
                                                    // id. An existing row is updated or deleted, and a
                                                    // missing one is inserted if quantity is not empty.
                                                    userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]
                                                            {
                                                                    String.valueOf(s)
                                                            });
                                                    userCursor.moveToFirst();

                                                    // Because the row is looked up again at save time,
                                                    // the choice between update, delete and insert
                                                    // reflects the table as it is now, not as it was
                                                    // when the dialog opened.
                                                    if (userCursor.moveToFirst()) {

                                                        // An empty quantity deletes the row. This happens
                                                        // when a zero was typed, or when the quantity was
                                                        // already empty and left blank.
                                                        if (quantity.getText().toString().equals(""))
                                                        {
                                                            sqlHelperWarehouse.database.delete("bearingwarehouse",
                                                                        "id_bearing = ?", new String[]{String.valueOf(s)});
                                                        }

                                                        else
                                                        {
                                                            // The catalogue identity and size fields are copied
                                                            // with the stock values, so each warehouse row
                                                            // carries its own copy of the bearing's number and
                                                            // dimensions.
                                                            ContentValues values = new ContentValues();
                                                            values.put("id_bearing", id_position.getText().toString());
                                                            values.put("numberru", numberru.getText().toString());
                                                            values.put("numberen", numberen.getText().toString());
                                                            values.put("innerdiameterd", innerdiameterd.getText().toString());
                                                            values.put("outsidediameterd", outsidediameterd.getText().toString());
                                                            values.put("widthb", widthb.getText().toString());
                                                            values.put("quantity", quantity.getText().toString());
                                                            values.put("bearing_price", bearing_price.getText().toString());
                                                            values.put("remarka", remarka.getText().toString());
                                                            values.put("storage", storage.getText().toString());

                                                            // The where clause is built from the parsed int s,
                                                            // so it matches the same id_bearing used in the
                                                            // lookup.
                                                            sqlHelperWarehouse.database.update("bearingwarehouse", values, "id_bearing=" + String.valueOf(s), null);
                                                        }
                                                    }
                                                    else if (!quantity.getText().toString().equals("")) {

                                                            // A new row is inserted only when there is a
                                                            // quantity; a blank quantity with no existing row
                                                            // writes nothing.
                                                            ContentValues values = new ContentValues();
                                                            values.put("id_bearing", id_position.getText().toString());
                                                            values.put("numberru", numberru.getText().toString());
                                                            values.put("numberen", numberen.getText().toString());
                                                            values.put("innerdiameterd", innerdiameterd.getText().toString());
                                                            values.put("outsidediameterd", outsidediameterd.getText().toString());
                                                            values.put("widthb", widthb.getText().toString());
                                                            values.put("quantity", quantity.getText().toString());
                                                            values.put("bearing_price", bearing_price.getText().toString());
                                                            values.put("remarka", remarka.getText().toString());
                                                            values.put("storage", storage.getText().toString());

                                                            sqlHelperWarehouse.database.insert("bearingwarehouse", null, values);

                                                    }
                                                    // The cursor and connection are closed before
                                                    // onResume runs, so the list rebuild starts without
                                                    // this warehouse connection still open.
                                                    userCursor.close();
                                                    sqlHelperWarehouse.database.close();

                                            } catch (SQLException ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                        // Calling onResume directly reruns the list query and the
                                        // scroll to item_position, so the list reflects the save
                                        // at once.
                                        MainActivity8_free.this.onResume();

                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancelling writes nothing; the fields keep the values
                                        // loaded by the long press until the next selection.
                                        dialog.cancel();
                                    }
                                });

                // создаем алерт диалог
                AlertDialog alertDialog = mDialogBuilder.create();

                // показываем алерт диалог
                alertDialog.show();


                // Returning true consumes the long press, so the click listener does not also open
                // the detail screen.
                return true;
            }
        });

        userFilter = findViewById(R.id.userFilter);
        // The hint is set in code from a string resource instead of in the layout.
        userFilter.setHint(R.string.title_10);

        sqlHelper8 = new DatabaseHelper8_free(getApplicationContext());
        // The database file is prepared here, before onResume first calls open on this helper.
        sqlHelper8.create_db();
    }
    EditText userFilter;
    TextWatcher userFilterWatcher;
    SimpleCursorAdapter userAdapter;
    ListView userList;
    /**
     * Each call rebuilds the cursor, the adapter and the filter from scratch, including the direct
     * call made after a dialog save.
     */
    public void onResume() {
        super.onResume();

        try {

            // Any earlier connection is closed before reopening, so repeated calls do not keep
            // several connections open.
            if (sqlHelper8.database != null) sqlHelper8.database.close();
            sqlHelper8.open();
            userCursor = sqlHelper8.database.rawQuery("select * from radiaballbearings8", null);
            // changeCursor(null) closes the old adapter's cursor before that adapter is replaced.
            if (userAdapter != null) userAdapter.changeCursor(null);

            // The seven column names pair by position with the seven view ids below; picname goes
            // to the icon view, which MyViewBinde binds as an asset image.
            String[] headers = new String[]{"numberru", "numberen", "innerdiameterd", "outsidediameterd", "boxTT","picname","quantity"};

            userAdapter = new SimpleCursorAdapter(this, R.layout.item8_free, userCursor, headers,
                    new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight,R.id.icon,R.id.quantity}, 0);

            userAdapter.setViewBinder(new
                    MyViewBinde());

            userList.setAdapter(userAdapter);

            // добавляем фильтрацию
            userFilter.removeTextChangedListener(userFilterWatcher);
            // The previous watcher was removed just above, so each keystroke filters once, and
            // only the new adapter.
            userFilterWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // Each text change sends the whole current text to the adapter's filter, which
                    // gets its new cursor from the query provider below.
                    userAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            userFilter.addTextChangedListener(userFilterWatcher);
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // Empty text restores the full table; any other text matches numberru anywhere
                    // in the value, so typing 62 matches 6204 as well as 1620.
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper8.database.rawQuery("select * from radiaballbearings8", null);

                    } else {
                        return sqlHelper8.database.rawQuery("select * from radiaballbearings8 where " +
                                        "numberru like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });

            // A new adapter starts unfiltered, so any text still in the search box is applied
            // again to keep the list consistent with it.
            if (!userFilter.getText().toString().isEmpty()) {
                userAdapter.getFilter().filter(userFilter.getText().toString());
            }
            userList.setAdapter(userAdapter);
        } catch (SQLException ex) {
        }

        // The stored position is restored after the rebuild; for example, a stored 12 selects and
        // scrolls to row 12. Position 0 is skipped because a new list already starts at the top.
        int item = Integer.parseInt(item_position.getText().toString());
        if (item>Integer.parseInt("0")){
            userList.setSelection(item);
            userList.smoothScrollToPosition(item);}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; it opens StorageMain, and every selection is
        // still passed to the superclass.
        int id = item.getItemId();


        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(),StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back navigation uses the default behaviour, finishing this activity.
        super.onBackPressed();
    }

}
