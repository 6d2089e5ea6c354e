/*
 * Shows the radiaballbearings2 catalog with an outside-diameter filter and keeps a per-bearing
 * stock record in the separate bearingwarehouse database. A long press copies the catalog row and
 * any warehouse row into EditText fields of the layout. Those fields are the shared state between
 * the listener, the dialog and onResume. The dialog's OK handler merges the typed values into
 * those fields and then inserts, updates or deletes the warehouse row, after which it calls
 * onResume. onResume rebuilds the adapter and filter every time and scrolls back to the position
 * stored in item_position by the last tap or long press. MyViewBinde loads each row's icon from
 * assets.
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

/**
 * Lists every row of radiaballbearings2 and filters it by outside diameter. A tap opens
 * UserActivity2_free for that row. A long press opens a dialog that edits the row's stock entry in
 * bearingwarehouse.
 */
public class SearchOutsidediameterd2_free extends AppCompatActivity {

    ListView userList;
    DatabaseHelper2_free sqlHelper;
    Cursor userCursor;
    /**
     * Warehouse cursor from a long press. It is closed before that listener returns.
     */
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    /**
     * Held so onResume can unregister the previous watcher before adding another. Without this,
     * each resume would add one more.
     */
    TextWatcher filterWatcher;
    //EditText
    EditText item_position;
    /**
     * Holds the _id of the last long-pressed row as text. Warehouse queries parse it back to an
     * int.
     */
    EditText id_position;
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
    EditText userFilter;
    /**
     * These four fields hold the warehouse values, or blanks, for the current bearing. The dialog
     * reads them for hints and writes merged values into them before saving.
     */
    EditText quantity;
    EditText bearing_price;
    EditText remarka;
    EditText storage;

    /**
     * Assigned a new helper on every long press and every OK click. Each use opens and closes its
     * own connection.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;

    /**
     * Captured so the anonymous listeners can give LayoutInflater and AlertDialog.Builder the
     * activity as context. An application context cannot host a dialog.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        userList = (ListView) findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String Position = String.valueOf(position);
                // The row position is stored as text so onResume can scroll back to it after
                // UserActivity2_free returns.
                item_position.setText(Position);
                Intent intent = new Intent(getApplicationContext(), UserActivity2_free.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        item_position =  (EditText) findViewById(R.id.item_position);
        id_position = (EditText) findViewById(R.id.id_position);
        numberru = (EditText) findViewById(R.id.numberru);
        numberen = (EditText) findViewById(R.id.numberen);
        innerdiameterd = (EditText) findViewById(R.id.innerdiameterd);
        outsidediameterd = (EditText) findViewById(R.id.outsidediameterd);
        widthb = (EditText) findViewById(R.id.widthb);
        boxc = (EditText) findViewById(R.id.boxc);
        chamferr = (EditText) findViewById(R.id.chamferr);
        mass = (EditText) findViewById(R.id.mass);
        pic = (EditText) findViewById (R.id.pic);
        picname = (EditText) findViewById (R.id.picname);

        quantity = (EditText) findViewById (R.id.quantity1);
        bearing_price = (EditText) findViewById (R.id.bearing_price1);
        remarka = (EditText) findViewById (R.id.remarka1);
        storage = (EditText) findViewById (R.id.storage1);
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String Position = String.valueOf(position);
                item_position.setText(Position);
                // A separate local helper is used here rather than the sqlHelper field that feeds
                // the list. It is opened and closed within this block.
                DatabaseHelper2_free sqlHelper = new DatabaseHelper2_free(getApplicationContext());
                //Cursor
                try {
                    sqlHelper.open();
                    // When id is not positive the lookup is skipped, and id_position keeps
                    // whatever value it held before.
                    if (id > 0) {
                        // Values are read by fixed column index from select *, so they depend on
                        // the column order of radiaballbearings2. Index 0 is _id, and 1, 2 and 4
                        // to 6 are the number and size fields.
                        Cursor userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings2 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_ = userCursor.getString(0);
                        id_position.setText(id_);
                        String numberru_ = userCursor.getString(1);
                        numberru.setText(numberru_);
                        String numberen_ = userCursor.getString(2);
                        numberen.setText(numberen_);
                        String innerdiameterd_ = userCursor.getString(4);
                        innerdiameterd.setText(innerdiameterd_);
                        String outsidediameterd_ = userCursor.getString(5);
                        outsidediameterd.setText(outsidediameterd_);
                        String widthb_ = userCursor.getString(6);
                        widthb.setText(widthb_);
                        userCursor.close();
                    }
                    // Only this listener's connection is closed. The list's connection through the
                    // field stays open.
                    sqlHelper.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
                //WareHouse
                int id_bearing = Integer.parseInt(id_position.getText().toString());
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    // The warehouse rows are looked up by id_bearing, which holds the catalog _id.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing)});
                    userCursor1.moveToFirst();
                    //Проверка позиции на отсутсвие в БД
                    boolean Null_Postion = userCursor1.moveToFirst();
                    if (Null_Postion){
                        // Warehouse columns are read by fixed index: 10 quantity, 7 price, 8
                        // remark, 9 storage. They fill the stock fields.
                        String quantity_ = userCursor1.getString(10);
                        quantity.setText(quantity_);
                        String bearing_price_ = userCursor1.getString(7);
                        bearing_price.setText(bearing_price_);
                        String remarka_ = userCursor1.getString(8);
                        remarka.setText(remarka_);
                        String storage_ = userCursor1.getString(9);
                        storage.setText(storage_);
                    }
                    else {
                        // With no warehouse entry the stock fields are blanked. Values from an
                        // earlier long press never carry into the dialog.
                        quantity.setText("");
                        bearing_price.setText("");
                        remarka.setText("");
                        storage.setText("");
                    }
                    // The cursor and the connection are both closed before the dialog opens. The
                    // OK handler reopens the database on its own.
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
                LayoutInflater li = LayoutInflater.from(context);
                // The layout is inflated with no parent because the dialog supplies its container
                // through setView.
                View promptsView = li.inflate(R.layout.prompt, null);
                String Numberru;
                // The catalog number is read now, so the dialog message names the bearing from
                // this long press.
                Numberru = numberru.getText ().toString ();
                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                mDialogBuilder.setView(promptsView);
                final EditText quantity2 = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText storage2 = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText bearing_price2 = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText remarka2 = (EditText) promptsView.findViewById(R.id.remarka2);
                // Each hint shows either the current stock value or a default prompt. For example,
                // a quantity of 5 gives the word_56 text, then 5, then the word_57 text.
                if (quantity.getText().toString().equals("")) {
                    quantity2.setHint(getString(R.string.title_175));
                } else {
                    String quantity1  = quantity.getText().toString();
                    quantity2.setHint(getString(R.string.word_56) + " " + quantity1 + " " +  getString(R.string.word_57));
                }
                if (bearing_price.getText().toString().equals("")) {
                    bearing_price2.setHint(getString(R.string.word_55));
                } else {
                    bearing_price2.setHint(bearing_price.getText().toString() + " " +getString(R.string.word_58));
                }
                if (storage.getText().toString().equals("")) {
                    storage2.setHint(getString(R.string.word_31));
                } else {
                    storage2.setHint(storage.getText().toString());
                }
                if (remarka.getText().toString().equals("")) {
                    remarka2.setHint(getString(R.string.word_30));
                } else {
                    remarka2.setHint(remarka.getText().toString());
                }
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + Numberru )
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        //Количество
                                        if (quantity2.getText().toString().equals("")) {
                                            String quantity1 = quantity.getText().toString();
                                        } else {
                                            String quantity1 = quantity2.getText().toString();
                                            // An over-long number is kept as typed. Entering 0 blanks
                                            // all four stock fields, and a blank quantity is what
                                            // leads to the row being deleted below.
                                            int quant;
                                            try {
                                                // Input that does not parse, such as abc, becomes
                                                // -1. That is not zero, so the field receives the
                                                // typed text as is. Input of 00 parses to 0 and
                                                // blanks the fields, while 007 parses to 7 and
                                                // stores 007.
                                                quant = Integer.parseInt(URLEncoder.encode(quantity2.getText().toString()));
                                            } catch (NumberFormatException ex) {
                                                quant = -1;
                                            }
                                            // The value of quant0 is 0, the quantity that clears
                                            // the stock entry.
                                            int quant0 = Integer.parseInt("0");
                                            if (quant == quant0) {
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            }else {
                                                quantity.setText(quantity1);
                                            }
                                        }
                                        //Место хранения
                                        if (storage2.getText().toString().equals("")) {
                                            String storage1 = storage.getText().toString();
                                        } else {
                                            String storage1 = storage2.getText().toString();
                                            storage.setText(storage1);
                                        }
                                        //Цена
                                        if (bearing_price2.getText().toString().equals("")) {
                                            String bearing_price1 = bearing_price.getText().toString();
                                        } else {
                                            String bearing_price1 = bearing_price2.getText().toString();
                                            bearing_price.setText(bearing_price1);
                                        }
                                        //Примечание
                                        if (remarka2.getText().toString().equals("")) {
                                            String remarka1 = bearing_price.getText().toString();
                                        } else {
                                            String remarka1 = remarka2.getText().toString();
                                            remarka.setText(remarka1);
                                        }
                                        // The bearing id is re-read from id_position when OK is
                                        // clicked.
                                        int id = Integer.parseInt(id_position.getText().toString());
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try {
                                            sqlHelperWarehouse.open();
                                            // The warehouse is queried again when OK is clicked
                                            // rather than reusing the long-press result.
                                            Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id)});
                                            userCursor.moveToFirst();
                                            boolean Null_Postion = userCursor.moveToFirst();
                                            // If a warehouse row exists it is deleted or updated.
                                            // If none exists, a row is inserted unless the quantity is empty.
                                            if (Null_Postion){
                                                // An emptied quantity removes the position from the warehouse
                                                if (quantity.getText().toString().equals("")){
                                                    // Every warehouse row with this id_bearing is
                                                    // removed.
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id)});
                                                }
                                                else {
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
                                                    // The where clause is built from the int id and
                                                    // changes every row with that id_bearing.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id), null);
                                                }
                                            } else if (!quantity.getText().toString().equals("")) {
                                                // The insert copies the catalog identity and size
                                                // fields next to the stock fields, so a warehouse
                                                // row can be shown without joining back to
                                                // radiaballbearings2.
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
                                                // Only this branch adds a row. It is reached only
                                                // when no row existed and the merged quantity is
                                                // non-empty.
                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();
                                        } catch (SQLException ex) {
                                            ex.printStackTrace();
                                        }
                                        // onResume is called directly so the list is rebuilt from
                                        // a fresh query and scrolled back to item_position.
                                        onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancel discards the dialog input. The fields filled by
                                        // the long press keep their values.
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alertDialog = mDialogBuilder.create();
                alertDialog.show();
                // Returning true consumes the long press, so the tap listener does not also start
                // UserActivity2_free.
                return true;
            }
        });
        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_27);
        sqlHelper = new DatabaseHelper2_free(getApplicationContext());
        // create_db runs once here. Each onResume afterwards closes and reopens the same helper.
        sqlHelper.create_db();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any connection from an earlier resume is closed, then the helper is reopened for
            // this resume's queries.
            if (sqlHelper.database != null) sqlHelper.database.close();
            sqlHelper.open();
            // changeCursor(null) closes the old adapter's cursor before the new adapter takes a
            // fresh one.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings2", null);
            // The columns pair by position with the view ids on the next line: outsidediameterd to
            // NumRu, numberru to NumEu, innerdiameterd to InDia, outsidediameterd to OutDia, boxb
            // to Wight, picname to icon and quantity to quantity.
            String[] headers = new String[]{"outsidediameterd", "numberru", "innerdiameterd", "outsidediameterd", "boxb", "picname", "quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item2_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every edit runs the adapter's Filter. The Filter calls the provider below
                    // and swaps in its cursor.
                    userAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper.database.rawQuery("select * from radiaballbearings2", null);
                    } else {
                        // LIKE is given the typed text with no added wildcards, so plain digits
                        // match whole values only. A typed underscore or percent sign still acts
                        // as a wildcard: 4_ matches every two-character value that starts with 4,
                        // such as 40 to 49.
                        return sqlHelper.database.rawQuery("select * from radiaballbearings2 where outsidediameterd like ?", new String[]{constraint.toString() });
                    }
                }
            });
            // The rebuilt adapter starts unfiltered, so text left in the field is applied again.
            if (!userFilter.getText().toString().isEmpty()) {
                userAdapter.getFilter().filter(userFilter.getText().toString());

            }
            userList.setAdapter(userAdapter);

        } catch (SQLException ex) {
        }
        int item_position_;
        // This reads the position saved by the last tap or long press.
        item_position_ =  Integer.parseInt(item_position.getText().toString());
        int item_position0 =  Integer.parseInt("0");
        // Position 0 is skipped because a freshly set adapter already shows the top of the list.
        if (item_position_  > item_position0) {
            userList.setSelection(item_position_);
            // setSelection jumps to the row first, and the smooth scroll then settles the list on
            // it.
            userList.smoothScrollToPosition(item_position_);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Only the action_settings item opens StorageMain. Every item still goes on to the
        // superclass handler.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // Only the icon view is bound here. Returning false lets the adapter bind the text
            // columns, including quantity.
            if (view.getId() == R.id.icon) {
                ImageView imageView = (ImageView) view;
                try {
                    // The picname value is used as a path inside the app's assets.
                    InputStream assetStream = getAssets().open(cursor.getString(columnIndex));
                    imageView.setImageBitmap(BitmapFactory.decodeStream(assetStream));
                    assetStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // True is returned even if the asset could not be opened, so the adapter never
                // binds the file name as text.
                return true;
            }
            return false;
        }
    }

}
