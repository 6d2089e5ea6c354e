/*
 * Lists the rows of the radiaballbearings6 table in a filterable list, with each row's picture
 * loaded from the app assets. A tap opens UserActivity6_free for that row. A long press opens a
 * dialog for editing that bearing's stock record in the bearingwarehouse table, which is keyed by
 * id_bearing. The activity's EditText fields hold the shared state: the long-press handler fills
 * them, the dialog reads and overwrites them, and the save step writes them to the database.
 * onResume rebuilds the cursor, adapter and filter, then scrolls back to the position stored in
 * item_position.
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

public class MainActivity6_free  extends AppCompatActivity {

    /**
     * Declared but never assigned or used in the code shown.
     */
    DatabaseHelperAll_free sqlHelper11;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Reused for several queries: the long-press lookup, the save lookup and the list cursor built
     * in onResume. The adapter keeps its own reference, so reassigning this field does not change
     * what the list shows.
     */
    Cursor userCursor;
    Cursor userCursor1;
    /**
     * Connection that backs the list adapter and its filter queries. onResume reopens it, and it
     * must stay open while the list is displayed.
     */
    DatabaseHelper6_free sqlHelper6;
    SimpleCursorAdapter userAdapter;
    /**
     * These EditTexts act as scratch storage for the selected catalog row and its warehouse
     * values. The long-press handler, the dialog callbacks and onResume all communicate through
     * their text.
     */
    EditText userFilter, id_position, innerdiameterd, item_position, chamferr,  mass, numberru, numberen, outsidediameterd, boxc, widthb, pic, picname, quantity, storage, remarka, bearing_price;
    ListView userList;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one. Without this, each
     * resume would stack another listener on userFilter.
     */
    private TextWatcher filterWatcher;

    /** context. */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs once: it wires the views and listeners and creates the catalog database. Querying
        // and filling the list are left to onResume, which runs after onCreate and again after
        // every return to this screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);

        userList = findViewById(R.id.userList);
        // The list position goes into item_position so onResume can scroll back to it when the
        // user returns. The adapter's row id, which is the cursor's _id, goes to the detail screen
        // as the long extra "id".
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                String pos = String.valueOf(position);
                item_position.setText( pos);
                Intent intent = new Intent(getApplicationContext(), UserActivity6_free.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        item_position =  (EditText) findViewById(R.id.item_position);
        id_position =  (EditText) findViewById(R.id.id_position);
        numberru =  (EditText) findViewById(R.id.numberru);
        numberen = (EditText) findViewById(R.id.numberen);
        innerdiameterd =  (EditText) findViewById(R.id.innerdiameterd);
        outsidediameterd =  (EditText) findViewById(R.id.outsidediameterd);
        widthb = (EditText) findViewById(R.id.widthb);
        boxc =  (EditText) findViewById(R.id.boxc);
        chamferr = (EditText) findViewById(R.id.chamferr);
        mass = (EditText) findViewById(R.id.mass);
        pic = (EditText) findViewById(R.id.pic);
        picname = (EditText) findViewById(R.id.picname);

        quantity = (EditText) findViewById(R.id.quantity1);
        bearing_price = (EditText) findViewById(R.id.bearing_price1);
        remarka = (EditText) findViewById(R.id.remarka1);
        storage = (EditText) findViewById(R.id.storage1);

        // Loads the pressed row into the fields, then overrides its stock fields with the
        // warehouse record if one exists. It then shows a dialog whose hints display the current
        // values, and on confirmation saves, updates or deletes the warehouse record. Returning
        // true consumes the press, so the normal click that opens the detail screen does not also
        // fire.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

            @Override
            public boolean onItemLongClick(AdapterView<?>arg0, View arg1, int position, long id) {
                String pos = String.valueOf(position);
                item_position.setText( pos);
                // A local helper, separate from the field of the same name. Closing its database
                // at the end of this block leaves the field's instance alone, and the list adapter
                // still uses that instance.
                DatabaseHelper6_free sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
                try {
                    sqlHelper6.open();
                    // Lookup is by _id, which is the adapter's row id. Column indexes are
                    // positional: 0 is the id, 1 and 2 are the two numbers, 3 and 4 the diameters,
                    // 6 the width, and 18 to 21 are quantity, price, remark and storage in the
                    // catalog table.
                    if (id > 0) {
                        userCursor = sqlHelper6.database.rawQuery("select * from radiaballbearings6 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_bearing = userCursor.getString(0);
                        id_position.setText( id_bearing);
                        String num_Ru = userCursor.getString(1);
                        numberru.setText( num_Ru);
                        String num_Eu = userCursor.getString(2);
                        numberen.setText( num_Eu);
                        String inn_Dia = userCursor.getString(3);
                        innerdiameterd.setText( inn_Dia);
                        String out_Dia = userCursor.getString(4);
                        outsidediameterd.setText( out_Dia);
                        String Width = userCursor.getString(6);
                        widthb.setText( Width);
                        String quant = userCursor.getString(18);
                        quantity.setText( quant);
                        String bearing_prices = userCursor.getString(19);
                        bearing_price.setText( bearing_prices);
                        String remark = userCursor.getString(20);
                        remarka.setText( remark);
                        String storages = userCursor.getString(21);
                        storage.setText( storages);
                        userCursor.close();
                    }
                    sqlHelper6.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
                // The bearing id is read back from the id_position text filled above, and it
                // becomes the id_bearing key of the warehouse table.
                int id_b1 = Integer.parseInt(id_position.getText().toString());
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_b1)});

                    userCursor1.moveToFirst();

                    // Warehouse columns are read by position as well: 7 is price, 8 remark, 9
                    // storage and 10 quantity. When a warehouse row exists, its values replace the
                    // catalog ones shown a moment ago. When none exists, all four fields are
                    // blanked, so the dialog shows the "not set" hints.
                    if (userCursor1.moveToFirst()) {

                        String quant = userCursor1.getString(10);
                        quantity.setText( quant);

                        String price_b = userCursor1.getString(7);
                        bearing_price.setText(price_b);

                        String remark_b = userCursor1.getString(8);
                        remarka.setText(remark_b);

                        String storage_b = userCursor1.getString(9);
                        storage.setText( storage_b);

                    } else {
                        quantity.setText( "");
                        bearing_price.setText( "");
                        remarka.setText( "");
                        storage.setText( "");
                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.prompt, null);
                String numberruu = numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                // set prompt layout to dialog builder
                mDialogBuilder.setView(promptsView);

                final EditText quantity_b = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText storage_bear = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText price_bear = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText remark_bear = (EditText) promptsView.findViewById(R.id.remarka2);

                // Each hint shows either the stored value or a default prompt. For example, a
                // stored quantity of 12 gives the hint word_56 + " 12 " + word_57. An empty
                // quantity gives title_175 instead.
                if (quantity.getText().toString().equals("")) {
                    quantity_b.setHint(getString(R.string.title_175));
                } else {
                    String quanti = quantity.getText().toString();
                    quantity_b.setHint(getString(R.string.word_56) + " " + quanti + " "+ getString(R.string.word_57));
                }

                if (bearing_price.getText().toString().equals("")) {
                    price_bear.setHint(getString(R.string.word_55));
                } else {
                    price_bear.setHint(bearing_price.getText().toString() + " "+ getString(R.string.word_58));
                }
                if (storage.getText().toString().equals("")) {
                    storage_bear.setHint(getString(R.string.word_31));
                } else {
                    storage_bear.setHint(storage.getText().toString());
                }
                if (remarka.getText().toString().equals("")) {
                    remark_bear.setHint(getString(R.string.word_30));
                } else {
                    remark_bear.setHint(remarka.getText().toString());
                }
                // setCancelable(false) means the dialog closes only through one of its two
                // buttons. Back or an outside tap will not dismiss it.
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + numberruu)
                        .setPositiveButton(R.string.word_52,new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                    // Merge rule for every dialog field: an empty entry leaves the
                                    // matching activity field unchanged, and a non-empty entry
                                    // replaces it. The bare getText calls in the empty branches
                                    // discard their result, so the value stays as it was.
                                    if (quantity_b.getText().toString().equals("") ) {
                                        quantity.getText().toString();
                                    } else {
                                        String quant = quantity_b.getText().toString();

                                        // The entry is parsed as a number, so a non-numeric quantity
                                        // makes parseDouble throw. A value of 0 (for example "0" or
                                        // "00") clears all four fields, which leads to the
                                        // warehouse row being deleted below. Any other number, for
                                        // example "05", is stored exactly as typed.
                                        double userlength = Double.parseDouble((URLEncoder.encode(quantity_b.getText().toString())));
                                        int userlength1 = Integer.parseInt("0");
                                        if (userlength == userlength1) {
                                            quantity.setText("");
                                            storage.setText("");
                                            bearing_price.setText("");
                                            remarka.setText("");
                                        }
                                        else {
                                            quantity.setText(quant);
                                        }
                                    }
                                    if (storage_bear.getText().toString().equals("") ) {
                                        storage.getText().toString();
                                    } else {
                                        String userstorage = storage_bear.getText().toString();
                                        storage.setText(userstorage);
                                    }
                                    if (price_bear.getText().toString().equals("") ) {
                                        bearing_price.getText().toString();
                                    } else {
                                        String userbearing_price = price_bear.getText().toString();
                                        bearing_price.setText(userbearing_price);
                                    }
                                    // An empty remark entry leaves remarka as it is. The discarded
                                    // read of bearing_price in this branch changes nothing.
                                    if (remark_bear.getText().toString().equals("")) {
                                        bearing_price.getText().toString();
                                    } else {
                                        String userremarka = remark_bear.getText().toString();
                                        remarka.setText(userremarka);
                                    }

                                // The warehouse record is looked up again at save time by
                                // id_bearing, so whether to update or insert depends on the
                                // database state at this moment.
                                int id_b = Integer.parseInt(id_position.getText().toString());

                                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                try {
                                    sqlHelperWarehouse.open();
                                    userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_b)});

                                    userCursor.moveToFirst();

                                    // Rules: if a row exists and the quantity is empty, the row is
                                    // deleted. If a row exists and the quantity is set, the row is
                                    // updated. If no row exists and the quantity is set, a new one
                                    // is inserted with the current field values.
                                    if (userCursor.moveToFirst()) {

                                        if (quantity.getText().toString().equals("") ) {
                                            sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_b)});
                                        } else {
                                            // The catalog fields are copied into the warehouse row
                                            // next to the stock values. This lets the warehouse
                                            // table be read on its own without joining to the
                                            // catalog.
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
                                            // The where clause is built from id_b, which is the
                                            // int parsed above, so only a number is ever
                                            // concatenated into the SQL text.
                                            sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id_b), null);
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
                                } catch (SQLException ex) {
                                    ex.printStackTrace();
                                }
                                // Calls onResume directly to re-query the list and re-apply the
                                // current filter, so saved changes appear at once. It also scrolls
                                // back to the position stored in item_position.
                                onResume();
                            }
                        })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        // Cancelling discards the dialog entries. The activity
                                        // fields still hold the values loaded by the long press.
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = mDialogBuilder.create();
                alertDialog.show();

                return true;
            }
        });

        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint (R.string.title_10);


        sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
        // создаем базу данных
        sqlHelper6.create_db();
    }

    public void onResume() {
        // Runs after onCreate and after every return from another screen, as well as on the
        // explicit call from the save handler. Each run rebuilds the list from fresh database
        // state.
        super.onResume();
        try {
            // подключаемся к БД
            if (sqlHelper6.database != null) sqlHelper6.database.close();
            sqlHelper6.open();
            // changeCursor(null) detaches the previous cursor, and SimpleCursorAdapter closes the
            // old cursor when it does this, before a new adapter replaces it.
            if (userAdapter != null)
                userAdapter.changeCursor(null);
            userCursor = sqlHelper6.database.rawQuery("select * from radiaballbearings6", null);
            // Each column name maps, in order, to the view id at the same index in the int array.
            // For example, boxT fills R.id.Wight and picname fills R.id.icon. The image view is
            // handled by MyViewBinde instead of being set as text.
            String[] headers = new String[]{"numberru", "numberen", "innerdiameterd", "outsidediameterd", "boxT", "picname", "quantity",};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item6_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());

            userList.setAdapter(userAdapter);
            if (filterWatcher != null)
                userFilter.removeTextChangedListener(filterWatcher);
            filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Every keystroke triggers an asynchronous filter run. Its query comes from
                    // the FilterQueryProvider set below.
                    userAdapter.getFilter().filter(s.toString());
                }
            };
            userFilter.addTextChangedListener(filterWatcher);

            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                // An empty or null constraint returns every row. Otherwise numberru is matched
                // anywhere in the string; for example, typing 20 gives the pattern %20% and
                // matches 6205. The text is passed as a bound argument, never spliced into the
                // SQL.
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper6.database.rawQuery("select * from radiaballbearings6", null);
                    }
                    else {
                        return sqlHelper6.database.rawQuery("select * from radiaballbearings6 where " +
                                "numberru like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });
            // A new adapter starts unfiltered, so any text already in the search box is applied
            // again. This keeps the list filtered after returning from another screen or after a
            // save.
            if(!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException ex) { }
        // item_position holds the last tapped or long-pressed list position. A value of 0 leaves
        // the list at the top, and any larger value scrolls the list to that row.
        int item = Integer.parseInt(item_position.getText().toString());
        int itemm = Integer.parseInt("0");
        if (item > itemm) {
            userList.setSelection(item);
            userList.smoothScrollToPosition(item);
        }
    }

// отображение картинки подшипника------------------------------

    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        /**
         * Handles only the icon view: it reads the cursor value as a file path inside the assets
         * folder and decodes it into a bitmap. Returning true tells the adapter the view is
         * already bound. Returning false for every other view lets the adapter bind that column as
         * plain text.
         */
        public boolean setViewValue(View view, Cursor cursor,
                                    int columnIndex) {
            if (view.getId() == R.id.icon) {
                ImageView iv = (ImageView) view;
                InputStream st;
                try {
                    // If the asset cannot be opened, the IOException is caught and printed, and
                    // the ImageView keeps whatever image it had before.
                    st = getAssets().open(cursor.getString(columnIndex));
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeStream(st);
                    st.close();
                    iv.setImageBitmap(bitmap);


                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returns true even when loading failed, so the adapter never tries to set the
                // picture's file name as text.
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    /**
     * Only action_settings is handled here, and it opens StorageMain. Every item, handled or not,
     * is still passed to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Adds no behaviour beyond the default back handling, which finishes this activity.
        super.onBackPressed();
    }
}
