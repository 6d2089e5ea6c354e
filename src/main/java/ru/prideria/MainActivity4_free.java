/*
 * Lists the rows of the radiaballbearings4 table with a search box, and lets the user edit each
 * row's stock record in the bearingwarehouse table. A tap opens UserActivity4_free with the row
 * id. A long press loads the row and its warehouse record into the activity's EditText fields,
 * then shows a prompt dialog. Confirming it merges the dialog input with those fields and updates,
 * deletes or inserts the warehouse record, then calls onResume to rebuild the list. The EditTexts
 * are the shared state between the long-press handler, the dialog and onResume, and onCreate must
 * prepare the database with create_db before onResume opens it.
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

public class MainActivity4_free extends AppCompatActivity {
    /**
     * Captured so the anonymous listeners below can build the inflater and dialog with the
     * activity, since inside them `this` is the listener object.
     */
    final Context context = this;

    ListView userList;
    DatabaseHelper4_free sqlHelper4;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;

    /**
     * userCursor backs the list adapter built in onResume; userCursor1 holds the warehouse lookup
     * made on each long press.
     */
    Cursor userCursor, userCursor1;
    EditText userFilter;

    /**
     * These fields hold the selected row's values: the long-press handler fills them from both
     * tables, the dialog reads them for hints and fallbacks, and the confirm handler writes them
     * back to the warehouse table.
     */
    EditText id_position;
    EditText item_position;
    EditText quantity;
    EditText bearing_price;
    EditText remarka;
    EditText storage;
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


    SimpleCursorAdapter userAdapter;
    /**
     * Kept in a field so onResume can remove the previous watcher before adding a new one;
     * otherwise each resume would stack another watcher on userFilter.
     */
    private TextWatcher filterWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);

        userList = (ListView) findViewById(R.id.userList);
        // A tap records the list position for onResume's scroll restore, then opens the detail
        // screen for the tapped row.
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item_position_str = String.valueOf(position);
                item_position.setText(item_position_str);

                Intent intent = new Intent(getApplicationContext(), UserActivity4_free.class);
                // For a cursor-backed adapter the id passed here is the row's _id column value,
                // not the list position.
                intent.putExtra("id", id);
                startActivity(intent);

            }
        });

        item_position = (EditText) findViewById(R.id.item_position);
        id_position= (EditText) findViewById(R.id.id_position);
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
        quantity= (EditText) findViewById(R.id.quantity1);
        bearing_price= (EditText) findViewById(R.id.bearing_price1);
        remarka= (EditText) findViewById(R.id.remarka1);
        storage= (EditText) findViewById(R.id.storage1);

        // A long press reads the bearing row and its warehouse record, shows the stock dialog and,
        // on confirm, writes the merged values to bearingwarehouse.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, final long id) {
                String item_position_str = String.valueOf(position);
                item_position.setText(item_position_str);

                //Cursor from database 1
                DatabaseHelper4_free sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
                // This uses a local DatabaseHelper4_free that shadows the field of the same name,
                // and it closes its own database handle once the row is read.
                try {
                    sqlHelper4.open();
                    // With id 0 or below nothing is loaded, so id_position and the size fields
                    // keep the values of the previously selected row.
                    if (id > 0) {
                        Cursor userCursor = sqlHelper4.database.rawQuery("select * from radiaballbearings4 where _id=?",
                                new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        // Columns are read by position, so they depend on the column order of
                        // radiaballbearings4: 0 is taken as the id, 1 and 2 as the two numbers, 3,
                        // 5 and 7 as the sizes; columns 4 and 6 are not read.
                        String id_ = userCursor.getString(0);
                        id_position.setText(id_);
                        String numberru_ = userCursor.getString(1);
                        numberru.setText(numberru_);
                        String numberen_ = userCursor.getString(2);
                        numberen.setText(numberen_);
                        String innerdiameterd_ = userCursor.getString(3);
                        innerdiameterd.setText(innerdiameterd_);
                        String outsidediameterd_ = userCursor.getString(5);
                        outsidediameterd.setText(outsidediameterd_);
                        String widthb_ = userCursor.getString(7);
                        widthb.setText(widthb_);
                        userCursor.close();

                    }
                    sqlHelper4.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

                // id_position was just filled from column 0 of the bearing row, and this number is
                // the key linking that row to its bearingwarehouse record.
                int id_bearing = Integer.parseInt(id_position.getText().toString());
                //Cursor from warehouse database
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                try {
                    sqlHelperWarehouse.open();
                    // At most the first matching warehouse record is used; any further rows with
                    // the same id_bearing are ignored.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                            new String[]{String.valueOf(id_bearing)});
                    userCursor1.moveToFirst();
                    // moveToFirst returns false on an empty result, which picks the branch that
                    // clears the fields. The values are read by column position: 10 quantity, 7
                    // price, 8 remark, 9 storage.
                    if (userCursor1.moveToFirst()) {
                        //database dont null
                        String quantity_ = userCursor1.getString(10);
                        quantity.setText(quantity_);
                        String bearing_price_ = userCursor1.getString(7);
                        bearing_price.setText(bearing_price_);
                        String remarka_ = userCursor1.getString(8);
                        remarka.setText(remarka_);
                        String storage_ = userCursor1.getString(9);
                        storage.setText(storage_);
                        //end database dont null
                    } else {
                        //database is null
                        quantity.setText("");
                        // Clearing all four fields, together with the line above, stops the
                        // previous row's stock values from showing up as hints or being saved for
                        // this row.
                        bearing_price.setText("");
                        remarka.setText("");
                        storage.setText("");
                        // end database is null
                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

                LayoutInflater li = LayoutInflater.from(context);
                // Inflated with a null root because the dialog supplies the parent; the four
                // inputs are looked up in this view, not in the activity layout.
                final View promptsView = li.inflate(R.layout.prompt, null);


                // Copied into a final local so the dialog message can show the bearing number.
                final String numberr_ = numberru.getText().toString();

                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setView(promptsView);

                final EditText userstorage = promptsView.findViewById(R.id.storage2);
                final EditText userquantity = promptsView.findViewById(R.id.quantity2);
                final EditText userbearing_price = promptsView.findViewById(R.id.bearing_price2);
                final EditText userremarka = promptsView.findViewById(R.id.remarka2);

                //всплывающие хинты
                if (quantity.getText().toString().equals("")) {
                    // Each hint shows the stored value when there is one, otherwise a generic
                    // prompt. For example, a stored quantity of "12" gives word_56 + " 12 " +
                    // word_57 as the hint.
                    userquantity.setHint(getString(R.string.title_175));
                } else {
                    String x = quantity.getText().toString();
                    userquantity.setHint(getString(R.string.word_56) + " " + x + " " + getString(R.string.word_57));
                }

                if (bearing_price.getText().toString().equals("")) {
                    userbearing_price.setHint(getString(R.string.word_55));
                } else {
                    userbearing_price.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                }

                if (storage.getText().toString().equals("")) {
                    userstorage.setHint(getString(R.string.word_31));
                } else {
                    userstorage.setHint(storage.getText().toString());
                }

                if (remarka.getText().toString().equals("")) {
                    userremarka.setHint(getString(R.string.word_30));
                } else {
                    userremarka.setHint(remarka.getText().toString());
                }

                // set dialog message
                builder.setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + numberr_)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // For each of the four fields a blank dialog input keeps the
                                    // stored value and a non-blank input replaces it. The
                                    // warehouse table is then written from the EditText fields,
                                    // not from the dialog.
                                    public void onClick(DialogInterface dialog, int which) {

                                        //Поле количество
                                        String quantity_userint;
                                        if (userquantity.getText().toString().equals("")) {
                                            quantity_userint = quantity.getText().toString();
                                        } else {
                                            quantity_userint = userquantity.getText().toString();
                                            // Quantity input is parsed as an int, with -1 when it
                                            // is not a number. For example, "0" or "00" gives 0
                                            // and clears all four stock fields, "5" sets quantity
                                            // to "5", and "abc" gives -1 so the text "abc" itself
                                            // is stored as the quantity.
                                            int zero = Integer.parseInt("0");
                                            int quantity_userint1;
                                            try {
                                                quantity_userint1 = Integer.parseInt(URLEncoder.encode(userquantity.getText().toString()));
                                            } catch (NumberFormatException e) {
                                                quantity_userint1 = -1;
                                            }
                                            // Clearing quantity here is what drives the write step
                                            // below: an empty quantity deletes an existing
                                            // warehouse record, or skips the insert when none
                                            // exists.
                                            if (quantity_userint1 == zero) {

                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");

                                            } else {
                                                quantity.setText(quantity_userint);
                                            }
                                        }


                                        //поле placement
                                        String placement_userint;
                                        // Storage, price and remark follow the same rule: blank
                                        // input keeps the current field text, and only non-blank
                                        // input overwrites the field that will be saved.
                                        if (userstorage.getText().toString().equals("")) {
                                            placement_userint = storage.getText().toString();
                                        } else {
                                            placement_userint = userstorage.getText().toString();
                                            storage.setText(placement_userint);
                                        }

                                        //Поле priceu
                                        String priceu_userint;
                                        if (userbearing_price.getText().toString().equals("")) {
                                            priceu_userint = bearing_price.getText().toString();
                                        } else {
                                            priceu_userint = userbearing_price.getText().toString();
                                            bearing_price.setText(priceu_userint);
                                        }

                                        //Поле примечание
                                        String remarka_userint;
                                        if (userremarka.getText().toString().equals("")) {
                                            remarka_userint = bearing_price.getText().toString();
                                        } else {
                                            remarka_userint = userremarka.getText().toString();
                                            remarka.setText(remarka_userint);
                                        }

                                        ////////////////////////////////////sign int ///////////////////
                                        int id_bearing = Integer.parseInt(id_position.getText().toString());
                                        //Cursor from warehouse database
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                                        // The warehouse table is queried again by id_bearing, and
                                        // whether a record now exists decides between
                                        // update-or-delete and insert.
                                        try {
                                            sqlHelperWarehouse.open();
                                            Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                                    new String[]{String.valueOf(id_bearing)});
                                            userCursor.moveToFirst();
                                            // moveToFirst is true when a record exists, which
                                            // leads to delete or update; otherwise an insert may
                                            // follow.
                                            if (userCursor.moveToFirst()) {
                                                //database dont null

                                                //if quantity is empty, delete the record from database
                                                if (quantity.getText().toString().equals("")) {
                                                    // Deletion happens when quantity ended up empty,
                                                    // either because the user entered 0 or because both
                                                    // the stored and entered quantity were blank.
                                                    long id1 = id_bearing;
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing" + " = ?", new String[]{String.valueOf(id1)});

                                                } else {
                                                    //update warehouse record
                                                    // get ContentValues
                                                    ContentValues values1 = new ContentValues();
                                                    // Every column is rewritten from the EditText fields
                                                    // as text, including the bearing number and sizes
                                                    // copied from radiaballbearings4, so the record
                                                    // mirrors the current field state.
                                                    String id = id_position.getText().toString();
                                                    values1.put("id_bearing", id);

                                                    String numberruuserint = numberru.getText().toString();
                                                    values1.put("numberru", numberruuserint);

                                                    String numberenuserint = numberen.getText().toString();
                                                    values1.put("numberen", numberenuserint);

                                                    String innerdiameterduserint = innerdiameterd.getText().toString();
                                                    values1.put("innerdiameterd", innerdiameterduserint);

                                                    String outsidediameterduserint = outsidediameterd.getText().toString();
                                                    values1.put("outsidediameterd", outsidediameterduserint);

                                                    String widthbuserint = widthb.getText().toString();
                                                    values1.put("widthb", widthbuserint);

                                                    String quantityuserint = quantity.getText().toString();
                                                    values1.put("quantity", quantityuserint);

                                                    String priceuserint = bearing_price.getText().toString();
                                                    values1.put("bearing_price", priceuserint);

                                                    String remarkauserint = remarka.getText().toString();
                                                    values1.put("remarka", remarkauserint);

                                                    String placementuserint = storage.getText().toString();
                                                    values1.put("storage", placementuserint);

                                                    // update
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", values1, "id_bearing=" + String.valueOf(id_bearing), null);
                                                }
                                            } else {
                                                //if database is null

                                                //insert new warehouse record
                                                // get ContentValues
                                                ContentValues values1 = new ContentValues();
                                                // No record exists for this bearing yet; the same
                                                // column set is built for an insert.
                                                String id = id_position.getText().toString();
                                                values1.put("id_bearing", id);

                                                String numberruuserint = numberru.getText().toString();
                                                values1.put("numberru", numberruuserint);

                                                String numberenuserint = numberen.getText().toString();
                                                values1.put("numberen", numberenuserint);

                                                String innerdiameterduserint = innerdiameterd.getText().toString();
                                                values1.put("innerdiameterd", innerdiameterduserint);

                                                String outsidediameterduserint = outsidediameterd.getText().toString();
                                                values1.put("outsidediameterd", outsidediameterduserint);

                                                String widthbuserint = widthb.getText().toString();
                                                values1.put("widthb", widthbuserint);

                                                String quantityuserint = quantity.getText().toString();
                                                values1.put("quantity", quantityuserint);

                                                String priceuserint = bearing_price.getText().toString();
                                                values1.put("bearing_price", priceuserint);

                                                String remarkauserint = remarka.getText().toString();
                                                values1.put("remarka", remarkauserint);

                                                // The insert below runs only when quantity is
                                                // non-empty, so entering 0 or leaving quantity blank
                                                // for a bearing without a record writes nothing.
                                                String placementuserint = storage.getText().toString();
                                                values1.put("storage", placementuserint);

                                                // insert
                                                if (!quantity.getText().toString().equals(""))
                                                    sqlHelperWarehouse.database.insert("bearingwarehouse", null, values1);

                                            }
                                            // After closing, the handler calls onResume directly
                                            // to rebuild the list from a fresh cursor and scroll
                                            // back to item_position.
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();
                                        } catch (SQLException ex) {
                                            ex.printStackTrace();
                                        }

                                        ////////////////////////////////////sign int ///////////////////


                                        onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    // Cancel writes nothing, but the fields filled by the long
                                    // press keep that row's values.
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                // create alert dialog
                AlertDialog alertDialog = builder.create();

                // show it
                alertDialog.show();

                // Returning true consumes the long press, so the tap listener does not also open
                // UserActivity4_free.
                return true;
            }
        });
        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_10);

        // create_db runs here so that onResume, which follows onCreate, can open the database;
        // onResume only opens it.
        sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
        sqlHelper4.create_db();

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The previous handle is closed first, so repeated resumes and the dialog's direct
            // call reopen the database instead of keeping several handles open.
            if (sqlHelper4.database != null) sqlHelper4.database.close();
            sqlHelper4.open();
            // changeCursor(null) closes the old adapter cursor before a new one replaces it.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper4.database.rawQuery("select * from radiaballbearings4", null);
            // Columns map to view ids by position: numberru→NumRu, numberen→NumEu, boxFw→InDia,
            // innerdiameterd1→OutDia, boxB→Wight, picname→icon, quantity→quantity. Both arrays
            // must keep the same length and order.
            String[] headers = new String[]{"numberru", "numberen", "boxFw", "innerdiameterd1", "boxB", "picname", "quantity"};
            // The view binder attached below handles the icon column; all other columns are bound
            // as text by the adapter.
            userAdapter = new SimpleCursorAdapter(this, R.layout.item4_free, userCursor,
                    headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);

            //  связваем наш  с адаптером все
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            userFilter.removeTextChangedListener(filterWatcher);
            filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change of the search text runs the adapter filter, which calls runQuery
                    // below off the UI thread and swaps in the cursor it returns.
                    userAdapter.getFilter().filter(s.toString());
                }
            };
            userFilter.addTextChangedListener(filterWatcher);

            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                // An empty constraint returns the full table. Otherwise numberru is matched as a
                // substring; for example typing "620" gives the pattern "%620%", so any number
                // containing 620 is shown.
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper4.database.rawQuery("select * from radiaballbearings4", null);
                    } else {
                        return sqlHelper4.database.rawQuery("select * from radiaballbearings4 where numberru like ?",
                                new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });

            // Applies the text already in the search box to the new adapter, so the list stays
            // filtered after returning from another screen or from the dialog.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());

            userList.setAdapter(userAdapter);

        } catch (SQLException ex) {

        }
        //set select position lisvew
        int param = Integer.parseInt(item_position.getText().toString());
        int x = Integer.parseInt("0");

        // Scrolls only for positions above 0, since position 0 is already at the top. For example,
        // a long press on row 15 stores "15", and after the refresh the list selects and scrolls
        // to row 15.
        if (param > x) {
            userList.setSelection(param);
            userList.smoothScrollToPosition(param);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu;this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            // The settings item opens StorageMain; every item, this one included, is then passed
            // to the superclass.
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * For the icon view the column value (picname) is used as a path inside the app's assets; the
     * file is decoded into a bitmap and shown. Returning true tells the adapter the view is bound,
     * even when opening fails and the image is left as it was. Returning false for other views
     * leaves them to the adapter's default text binding.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

            if(view.getId() == R.id.icon) {
                ImageView image = (ImageView) view;
                InputStream inputStream;
                try {
                    inputStream = getAssets().open(cursor.getString(columnIndex));
                    Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    image.setImageBitmap(bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
    }

}
