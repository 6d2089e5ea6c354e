/*
 * Shows a searchable list of bearings from the radiaballbearings7 table and lets the user record
 * stock for a chosen bearing in the bearingwarehouse table. onResume opens the catalog database,
 * builds a cursor adapter whose filter matches numberru, and scrolls back to the last touched row.
 * A tap opens UserActivity7_free for the row's id. A long press copies the catalog row and any
 * warehouse values into the activity's EditTexts, then shows a dialog whose answers update those
 * EditTexts and insert, update or delete the matching warehouse row. The EditTexts carry state
 * between the long press, the dialog and onResume, and the dialog calls onResume itself to rebuild
 * the list.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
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
 * The layout activity_main_free must provide the list, the filter box and every EditText looked up
 * in onCreate, because the handlers use these fields to hold values between steps as well as to
 * display them.
 */
public class MainActivity7_free extends AppCompatActivity {

    /**
     * Rebuilt on every onResume. The filter swaps its cursor, and the next rebuild closes that
     * cursor through changeCursor(null).
     */
    SimpleCursorAdapter userAdapter;
    /**
     * Holds the list's catalog cursor after onResume. The dialog's positive button reuses this
     * field for a warehouse query and closes that cursor. The adapter keeps its own reference to
     * the list cursor, and the onResume call that follows assigns a new one here.
     */
    Cursor userCursor;
    /**
     * Warehouse lookup cursor for the long press, opened and closed inside that handler.
     */
    Cursor userCursor1;
    /**
     * Kept so that the next onResume can remove the previous watcher before adding a new one.
     * Without this, every resume would add one more watcher, and each keystroke would filter once
     * per watcher.
     */
    TextWatcher filterWatcher;

    /**
     * These EditTexts carry the selected bearing's values from the long press through the dialog
     * to the warehouse write. The stock fields also feed the dialog hints.
     */
    EditText boxc, chamferr, innerdiameterd, outsidediameterd, numberen, numberru, pic, picname, mass, widthb, userFilter;
    /**
     * item_position holds the list position that onResume scrolls to. id_position holds the
     * catalog _id, which is used as id_bearing in the warehouse table.
     */
    EditText quantity, bearing_price, remarka, storage, item_position, id_position;
    ListView userList;
    /**
     * Catalog helper used by onResume and by the filter query provider. Its database stays open
     * while the list is shown, because the adapter's cursors read from it.
     */
    DatabaseHelper7_free sqlHelper7;
    /**
     * Recreated for each warehouse read and write, and its database is closed after each one.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;

    /**
     * The activity context used by the layout inflater and the dialog builder. Inside the
     * anonymous listeners, this refers to the listener, not the activity.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);

        userList = findViewById(R.id.userList);

        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {

                // Storing the tapped position lets onResume scroll back to this row when the user
                // returns from UserActivity7_free.
                String checkposition = String.valueOf(position);
                item_position.setText(checkposition);

                // id is the row's _id. The adapter's cursor supplies it because CursorAdapter
                // requires an _id column, which select * includes.
                Intent intent = new Intent(getApplicationContext(), UserActivity7_free.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });


        item_position = (EditText) findViewById(R.id.item_position);
        id_position = (EditText) findViewById(R.id.id_position);
        numberru = (EditText) findViewById(R.id.numberru);//Camp "Номер по ISO"
        numberen = (EditText) findViewById(R.id.numberen);//Camp "ENG номер"
        innerdiameterd = (EditText) findViewById(R.id.innerdiameterd); //Camp "Внутренний диаметр"
        outsidediameterd = (EditText) findViewById(R.id.outsidediameterd); //Camp "Внешний диаметр"
        widthb = (EditText) findViewById(R.id.widthb);//Camp "Ширина"
        boxc = (EditText) findViewById(R.id.boxc);//Camp "Грузоподъемность динамическая"
        chamferr = (EditText) findViewById(R.id.chamferr);//Camp "Максимальное фаска"
        mass = (EditText) findViewById(R.id.mass);//Camp "Масса"
        pic = (EditText) findViewById(R.id.pic);//Camp "Рисунок"
        picname = (EditText) findViewById(R.id.picname);//Camp "Название рисунка"
        quantity = (EditText) findViewById(R.id.quantity1);//Camp "количество"
        bearing_price = (EditText) findViewById(R.id.bearing_price1);//Camp "Цена подшипника"
        remarka = (EditText) findViewById(R.id.remarka1);//Camp "Примечания"
        storage = (EditText) findViewById(R.id.storage1);// Camp "Склад"

        // The long press fills the EditTexts from the catalog row, replaces the stock fields with
        // warehouse values or clears them, then asks for new stock values. Returning true consumes
        // the long press, so the tap listener does not also fire.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                                public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                                                    String checkposition = String.valueOf(position);
                                                    item_position.setText(checkposition);

                                                    // A separate helper instance, not the field, opened
                                                    // and closed within this handler.
                                                    DatabaseHelper7_free sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
                                                    try {
                                                        sqlHelper7.open();
                                                        // Only a positive id is looked up. Columns are read
                                                        // by index: 0 to 5 as _id, numberru, numberen,
                                                        // innerdiameterd, outsidediameterd and widthb, and
                                                        // 23 to 26 as the catalog's quantity, price, remark
                                                        // and storage.
                                                        if (id > 0) {
                                                            Cursor userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7 where _id=?", new String[]{String.valueOf(id)});
                                                            userCursor.moveToFirst();

                                                            String id_bearing = userCursor.getString(0);
                                                            id_position.setText(id_bearing);

                                                            String number_ru = userCursor.getString(1);
                                                            numberru.setText(number_ru);
                                                            String number_en = userCursor.getString(2);
                                                            numberen.setText(number_en);
                                                            String inner_d = userCursor.getString(3);
                                                            innerdiameterd.setText(inner_d);
                                                            String outside_d = userCursor.getString(4);
                                                            outsidediameterd.setText(outside_d);
                                                            // The local String named widthb shadows the field,
                                                            // so the field has to be reached through
                                                            // MainActivity7_free.this.
                                                            String widthb = userCursor.getString(5);
                                                            MainActivity7_free.this.widthb.setText(widthb);

                                                            // These four catalog values are temporary. The
                                                            // warehouse lookup below replaces them when a row
                                                            // exists and clears them when none does.
                                                            String c_quantity = userCursor.getString(23);
                                                            quantity.setText(c_quantity);

                                                            String c_price = userCursor.getString(24);
                                                            bearing_price.setText(c_price);

                                                            String c_remarka = userCursor.getString(25);
                                                            remarka.setText(c_remarka);

                                                            String c_storage = userCursor.getString(26);
                                                            storage.setText(c_storage);
                                                            userCursor.close();
                                                        }
                                                        sqlHelper7.database.close();
                                                    } catch (SQLException e) {
                                                        e.printStackTrace();
                                                    }

                                                    // g is the _id just copied into id_position. It keys
                                                    // the warehouse row through that table's id_bearing
                                                    // column.
                                                    int g = Integer.parseInt(id_position.getText().toString());
                                                    {
                                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                                        try {
                                                            sqlHelperWarehouse.open();

                                                            userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(g)});

                                                            userCursor1.moveToFirst();

                                                            // Move to cursor with data
                                                            if (userCursor1.moveToFirst()) {

                                                                String c_quantity = userCursor1.getString(10); //quantity
                                                                quantity.setText(c_quantity);

                                                                String c_price = userCursor1.getString(7); //bearing_price
                                                                bearing_price.setText(c_price);

                                                                String c_remarka = userCursor1.getString(8); //Примечания
                                                                remarka.setText(c_remarka);

                                                                String c_storage = userCursor1.getString(9); //Склад
                                                                storage.setText(c_storage);

                                                            } else {

                                                                // When there is no warehouse row, the four stock
                                                                // fields are emptied. An empty quantity then means
                                                                // the bearing is not in stock, which the dialog's
                                                                // insert rule relies on.
                                                                quantity.setText("");
                                                                bearing_price.setText("");
                                                                remarka.setText("");
                                                                storage.setText("");
                                                            }
                                                            // Both the cursor and the warehouse database are
                                                            // closed before the dialog opens, so nothing stays
                                                            // open while waiting for the user.
                                                            userCursor1.close();
                                                            sqlHelperWarehouse.database.close();
                                                        } catch (SQLException e) {
                                                            e.printStackTrace();
                                                        }


                                                    }

                                                    // get prompt.xml view

                                                    LayoutInflater li = LayoutInflater.from(context);
                                                    // The prompt layout supplies quantity2, storage2,
                                                    // bearing_price2 and remarka2. Inflating with a null
                                                    // parent is the usual way to build dialog content.
                                                    final View promptsView = li.inflate(R.layout.prompt, null);

                                                    // Read now, after the long press has filled
                                                    // numberru, to build the dialog message naming the
                                                    // bearing.
                                                    String get_promptsView_bearing = numberru.getText().toString();
                                                    AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                                                    mDialogBuilder.setView(promptsView); //start prompt.xml

                                                    final EditText quantity2 = (EditText) promptsView.findViewById(R.id.quantity2);
                                                    final EditText storage2 = (EditText) promptsView.findViewById(R.id.storage2);
                                                    final EditText bearing_price2 = (EditText) promptsView.findViewById(R.id.bearing_price2);
                                                    final EditText remarka2 = (EditText) promptsView.findViewById(R.id.remarka2);

                                                    // Hints show the current stock. With quantity "5",
                                                    // the hint is word_56, then 5, then word_57,
                                                    // separated by spaces. An empty field shows a
                                                    // generic prompt instead. The price hint gets
                                                    // word_58 appended, and storage and remark show
                                                    // their current text.
                                                    if (quantity.getText().toString().equals("")) {
                                                        quantity2.setHint(getString(R.string.title_175));
                                                    } else {
                                                        String quantity_str = quantity.getText().toString();
                                                        quantity2.setHint(getString(R.string.word_56) + " " + quantity_str + " " + getString(R.string.word_57));
                                                    }
                                                    if (bearing_price.getText().toString().equals("")) {
                                                        bearing_price2.setHint(getString(R.string.word_55));
                                                    } else {
                                                        bearing_price2.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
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

                                                    //setting dialog
                                                    mDialogBuilder
                                                            .setCancelable(false)
                                                            .setTitle(R.string.word_54)
                                                            .setIcon(R.drawable.kat1)
                                                            .setMessage(getString(R.string.title_173) + " " + get_promptsView_bearing)
                                                            .setPositiveButton(R.string.word_52,
                                                                    new DialogInterface.OnClickListener() {
                                                                        // Applies the dialog. Each non-empty dialog field
                                                                        // replaces the matching EditText, and an empty one
                                                                        // leaves it unchanged. The warehouse row is then
                                                                        // written to match quantity, storage, price and
                                                                        // remark.
                                                                        public void onClick(DialogInterface dialog, int id) {
                                                                            if (quantity2.getText().toString().equals("")) {
                                                                                String quantity_str = quantity.getText().toString();
                                                                            } else {
                                                                                // The new quantity is kept in quantity_str and shown only when
                                                                                // it is not zero.
                                                                                String quantity_str = quantity2.getText().toString();

                                                                                //Check for "0"
                                                                                String get_quantity = URLEncoder.encode(quantity2.getText().toString());
                                                                                // Any quantity that parses to 0 clears all four
                                                                                // stock fields. The empty quantity then makes the
                                                                                // branch below delete the warehouse row, so entering
                                                                                // 0 removes the bearing from stock. A number too
                                                                                // long for an int is not 0.
                                                                                int quantity_int;
                                                                                // URLEncoder leaves digits and '-' unchanged, so a
                                                                                // numeric entry parses as typed. "00" and "-0" parse
                                                                                // to 0 and clear the fields, while "3" parses to 3
                                                                                // and is kept.
                                                                                try {
                                                                                    quantity_int = Integer.parseInt(get_quantity);
                                                                                } catch (NumberFormatException e) {
                                                                                    quantity_int = -1;
                                                                                }
                                                                                if (quantity_int == Integer.parseInt("0")) {
                                                                                    MainActivity7_free.this.quantity.setText("");
                                                                                    MainActivity7_free.this.storage.setText("");
                                                                                    MainActivity7_free.this.bearing_price.setText("");
                                                                                    MainActivity7_free.this.remarka.setText("");
                                                                                } else {
                                                                                    MainActivity7_free.this.quantity.setText(quantity_str);
                                                                                }
                                                                            }
                                                                            // Storage, price and remark follow the same rule
                                                                            // without a zero check. After a 0 entry, a non-empty
                                                                            // storage2, bearing_price2 or remarka2 is still
                                                                            // written back. The quantity stays empty, though, so
                                                                            // the branch below deletes an existing row and
                                                                            // creates none.
                                                                            if (storage2.getText().toString().equals("")) {
                                                                                String storage_str = storage.getText().toString();
                                                                            } else {
                                                                                String storage_str = storage2.getText().toString();
                                                                                storage.setText(storage_str);
                                                                            }
                                                                            if (bearing_price2.getText().toString().equals("")) {
                                                                                String bearing_price_str = bearing_price.getText().toString();
                                                                            } else {
                                                                                String bearing_price_str = bearing_price2.getText().toString();
                                                                                bearing_price.setText(bearing_price_str);
                                                                            }
                                                                            if (remarka2.getText().toString().equals("")) {
                                                                                String remarka_str = bearing_price.getText().toString();
                                                                            } else {
                                                                                String remarka_str = remarka2.getText().toString();
                                                                                remarka.setText(remarka_str);
                                                                            }
                                                                            // The id_bearing key again comes from id_position,
                                                                            // which the long press filled before the dialog
                                                                            // opened.
                                                                            int g = Integer.parseInt(id_position.getText().toString());

                                                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                                                            try {
                                                                                sqlHelperWarehouse.open();

                                                                                // This cursor only decides between the update or
                                                                                // delete path and the insert path, depending on
                                                                                // whether a warehouse row already exists for g.
                                                                                userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(g)});

                                                                                userCursor.moveToFirst();

                                                                                // Move to cursor with data
                                                                                if (userCursor.moveToFirst()) {
                                                                                    // When a row exists, an empty quantity deletes it;
                                                                                    // otherwise every listed column is rewritten from
                                                                                    // the EditTexts. For example, with a stored quantity
                                                                                    // of 5, entering 0 deletes the row, entering 8
                                                                                    // updates it to 8, and leaving the field blank
                                                                                    // rewrites it with 5.
                                                                                    if (quantity.getText().toString().equals("")) {
                                                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(g)});
                                                                                    } else {
                                                                                    ContentValues cvws = new ContentValues(); //Change Bearing Warehouse
                                                                                    cvws.put("id_bearing", id_position.getText().toString());
                                                                                    cvws.put("numberru", numberru.getText().toString());
                                                                                    cvws.put("numberen", numberen.getText().toString());
                                                                                    cvws.put("innerdiameterd", innerdiameterd.getText().toString());
                                                                                    cvws.put("outsidediameterd", outsidediameterd.getText().toString());
                                                                                    cvws.put("widthb", widthb.getText().toString());
                                                                                    cvws.put("quantity", quantity.getText().toString());
                                                                                    cvws.put("bearing_price", bearing_price.getText().toString());
                                                                                    cvws.put("remarka", remarka.getText().toString());
                                                                                    cvws.put("storage", storage.getText().toString());
                                                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cvws, "id_bearing=" + String.valueOf(g), null);
                                                                                }
                                                                                } else {
                                                                                    // With no row yet, the same values are gathered but
                                                                                    // inserted only when quantity is non-empty. For a
                                                                                    // bearing not in stock, entering 0 or leaving
                                                                                    // quantity blank writes nothing.
                                                                                    ContentValues cvwi = new ContentValues();//Add to Bearing Warehouse
                                                                                    cvwi.put("id_bearing", id_position.getText().toString());
                                                                                    cvwi.put("numberru", numberru.getText().toString());
                                                                                    cvwi.put("numberen", numberen.getText().toString());
                                                                                    cvwi.put("innerdiameterd", innerdiameterd.getText().toString());
                                                                                    cvwi.put("outsidediameterd", outsidediameterd.getText().toString());
                                                                                    cvwi.put("widthb", widthb.getText().toString());
                                                                                    cvwi.put("quantity", quantity.getText().toString());
                                                                                    cvwi.put("bearing_price", bearing_price.getText().toString());
                                                                                    cvwi.put("remarka", remarka.getText().toString());
                                                                                    cvwi.put("storage", storage.getText().toString());
                                                                                    if (!quantity.getText().toString().equals(""))
                                                                                        sqlHelperWarehouse.database.insert("bearingwarehouse", null, cvwi);

                                                                                }
                                                                                // The cursor and the warehouse database are closed
                                                                                // before the list is rebuilt.
                                                                                userCursor.close();
                                                                                sqlHelperWarehouse.database.close();
                                                                            } catch (SQLException e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                            // Calling onResume directly reopens the catalog and
                                                                            // rebuilds the adapter from a fresh query. It also
                                                                            // reapplies the filter text and scrolls back to the
                                                                            // long-pressed position stored in item_position.
                                                                            onResume();
                                                                        }
                                                                    })
                                                            .setNegativeButton(R.string.word_53,
                                                                    new DialogInterface.OnClickListener() {
                                                                        // setCancelable(false) blocks dismissal by back or
                                                                        // an outside touch, so this button is the only way
                                                                        // out without saving. It leaves both tables
                                                                        // unchanged, though the EditTexts keep the values
                                                                        // loaded by the long press.
                                                                        public void onClick(DialogInterface dialog, int id) {
                                                                            dialog.cancel();
                                                                        }

                                                                    });
                                                    AlertDialog alertDialog = mDialogBuilder.create();
                                                    alertDialog.show();


                                                    return true;
                                                }
                                            }
        );

        // The text listener for this box is attached in onResume, not here, because the adapter it
        // filters is created there.
        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_10);
        // The helper is created and create_db is called here. onResume, which the lifecycle runs
        // after onCreate, opens the database and builds the list.
        sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
        // Create database
        sqlHelper7.create_db();

    }

    // Execute when the activity is resumed
    public void onResume() {

        // Runs on each return to the activity, and also when the dialog's positive button calls it
        // directly. Everything below rebuilds the list from scratch.
        super.onResume();
        // Open database
        try {
            // Closes the connection from the previous pass before opening again, so each pass
            // starts from a fresh open.
            if (sqlHelper7.database != null) sqlHelper7.database.close();
            sqlHelper7.open();
            // Get all data
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7", null);
            // headers pair with the view ids by index: numberru to NumRu, numberen to NumEu,
            // innerdiameterd to InDia, outsidediameterd to OutDia, boxT to Wight, picname to icon
            // and quantity to quantity. The picname value goes through MyViewBinde rather than
            // being set as text.
            String[] headers = new String[]{"numberru", "numberen", "innerdiameterd", "outsidediameterd", "boxT", "picname", "quantity"};
            // Initialize adapter
            userAdapter = new SimpleCursorAdapter(this, R.layout.item7_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // Add filter text
            userFilter.removeTextChangedListener(filterWatcher);
            // The watcher reads the userAdapter field when text changes, so it always filters the
            // adapter built by the latest pass.
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s,
                                              int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    // Each change runs runQuery below on the filter's worker thread. The returned
                    // cursor is then swapped into the adapter, which closes the cursor it
                    // replaces.
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            //Filter definition
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    Cursor mCursor;
                    // Null or empty text shows every row. Otherwise numberru is matched as a bound
                    // substring pattern: typing 62 gives "%62%", which matches 6205 and 1620.
                    if (constraint == null || constraint.length() == 0) {

                        mCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7", null);

                    } else {
                        //filter definition
                        mCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7 where numberru like ?",
                                new String[]{"%" + constraint.toString() + "%"});
                    }
                    return mCursor;
                }
            });

            // The new adapter starts unfiltered, so any text left in userFilter from before is
            // applied again.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());

            userList.setAdapter(userAdapter);

        } catch (SQLException e) {
        }

        // item_position holds the last tapped or long-pressed position, and its text has to parse
        // as an integer. Position 0 is skipped because the list already starts there. setSelection
        // jumps to the row and smoothScrollToPosition then brings it into view.
        int setsel = Integer.parseInt(item_position.getText().toString());
        if (setsel > Integer.parseInt("0")) {
            userList.setSelection(setsel);
            userList.smoothScrollToPosition(setsel);
        }

    }


    /**
     * menu_main supplies action_settings, the only item handled below. Returning true makes the
     * menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Only action_settings is acted on, by opening StorageMain. super is still called for every
     * item, so other ids get the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), StorageMain.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Defers to the default back handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    // Binds the list icon from an asset named in the cursor
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // Only the icon view is bound here: the picname value is opened as a path in the app's
            // assets and decoded to a bitmap. Returning true stops the adapter from binding it as
            // text. Returning false for every other view lets the adapter set their text itself.
            if (view.getId() == R.id.icon) {
                // The current resource picture
                ImageView imageView = (ImageView) view;
                try { // Set the image
                    AssetManager manager = getAssets();
                    InputStream inputStream = manager.open(cursor.getString(columnIndex));
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    imageView.setImageBitmap(bitmap);

                } catch (IOException e) {
                    // On an IOException, such as a missing asset, no bitmap is set, so a recycled
                    // row keeps the image it showed before. A stream that does not decode gives a
                    // null bitmap, which clears the image.
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
    }

}
