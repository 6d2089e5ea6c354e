/*
 * Lists the rows of the radiaballbearings2 table in a ListView that narrows as the user types part
 * of a numberru value. A tap opens UserActivity2_free for the tapped row's id. A long press copies
 * that row and its bearingwarehouse record into the activity's EditText fields, then opens a
 * dialog for quantity, price, storage and remark. Confirming the dialog inserts, updates or
 * deletes the warehouse row, then calls onResume to rebuild the list. The EditText fields are
 * shared state: the long press fills them, the dialog edits them, and the save builds its row from
 * them; item_position carries the last clicked list position into onResume.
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
 * Each database helper is opened, queried and closed inside a single handler, except sqlHelper2,
 * which stays open between onResume calls because the list's cursor and filter depend on it.
 */
public class MainActivity2_free extends AppCompatActivity {

    /**
     * Replaced on every onResume; the filter watcher and the filter provider always act on the
     * current instance.
     */
    SimpleCursorAdapter userAdapter;
    /**
     * Created once in onCreate and reopened in each onResume; the filter provider queries this
     * connection, so it must stay open while the list is shown.
     */
    DatabaseHelper2_free sqlHelper2;
    /**
     * Reassigned with a new helper on every long press and every dialog confirmation.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Cursor that backs the list; changeCursor(null) in the next onResume releases it.
     */
    Cursor userCursor;
    /**
     * Cursor over the warehouse row read during a long press; it is closed before the dialog
     * opens.
     */
    Cursor userCursor1;
    ListView userList;
    /**
     * These fields buffer one bearing between the database reads, the dialog and the ContentValues
     * written back, so what a save writes depends on what the last long press and the dialog left
     * in them.
     */
    EditText item_position, innerdiameterd, id_position, boxc, outsidediameterd, numberru, widthb, numberen,
            chamferr, mass, pic, picname, quantity, bearing_price, remarka, storage;
    EditText userFilter;
    /**
     * Held in a field so that onResume can remove the previous watcher before adding a new one.
     */
    TextWatcher filterWatcher;
    /**
     * The anonymous listeners use this reference for the inflater and the dialog builder, where a
     * bare this would mean the listener object.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        userList = (ListView) findViewById(R.id.userList);
        // A tap stores the list position before starting the detail screen, so onResume can scroll
        // back to this row on return.
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String positions = String.valueOf(position);
                item_position.setText(positions);
                Intent intent = new Intent(getApplicationContext(), UserActivity2_free.class);
                // With SimpleCursorAdapter, id is the row's _id value, which the detail activity
                // receives under the key "id".
                intent.putExtra("id", id);
                startActivity(intent);
            }

        });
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
        // A long press loads the bearing and its warehouse entry, then opens the editing dialog.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final String positions = String.valueOf(position);
                item_position.setText(positions);
                // This local helper shadows the sqlHelper2 field, and only its connection is
                // closed at the end of this block.
                DatabaseHelper2_free sqlHelper2 = new DatabaseHelper2_free(getApplicationContext());
                try {
                    sqlHelper2.open();
                    // When id is not positive, the fields keep the values left by the previous
                    // long press.
                    if (id > 0) {
                        // Columns are read by index: 0 is the id, 1 and 2 are the two numbers, and
                        // 4 to 6 are the dimensions; column 3 is not read.
                        Cursor userCursor = sqlHelper2.database.rawQuery("select * from radiaballbearings2 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_bearing = userCursor.getString(0);
                        id_position.setText(id_bearing);
                        String numberru_show = userCursor.getString(1);
                        numberru.setText(numberru_show);
                        String numberen_show = userCursor.getString(2);
                        numberen.setText(numberen_show);
                        String innerdiameterd_show = userCursor.getString(4);
                        innerdiameterd.setText(innerdiameterd_show);
                        String outsidediameterd_show = userCursor.getString(5);
                        outsidediameterd.setText(outsidediameterd_show);
                        String widthb_show = userCursor.getString(6);
                        widthb.setText(widthb_show);
                        userCursor.close();
                    }
                    sqlHelper2.database.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Reads the id back from the field filled above, so the warehouse lookup uses
                // whichever bearing id that field holds now.
                int id_bearing_int = Integer.parseInt(id_position.getText().toString());
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    // Warehouse rows are keyed by id_bearing. Column 10 holds the quantity, 7 the
                    // price, 8 the remark and 9 the storage.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing_int)});
                    userCursor1.moveToFirst();
                    if (userCursor1.moveToFirst()) {
                        String quantity_show = userCursor1.getString(10);
                        quantity.setText(quantity_show);
                        String bearing_price_show = userCursor1.getString(7);
                        bearing_price.setText(bearing_price_show);
                        String remarka_show = userCursor1.getString(8);
                        remarka.setText(remarka_show);
                        String storage_show = userCursor1.getString(9);
                        storage.setText(storage_show);
                    } else {
                        quantity.setText("");
                        bearing_price.setText("");
                        remarka.setText("");
                        storage.setText("");
                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                LayoutInflater li = LayoutInflater.from(context);
                // The dialog content comes from the prompt layout, which has its own quantity,
                // storage, price and remark inputs.
                View promptsView = li.inflate(R.layout.prompt, null);
                final String view_numberru = numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                // Use prompt.xml as the dialog content
                final AlertDialog.Builder alertDialogBuilder = mDialogBuilder.setView(promptsView);

                final EditText userQuantity = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText userStorage = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText userBearing = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText userRemarka = (EditText) promptsView.findViewById(R.id.remarka2);

                // Each hint shows the stored value when there is one and a default prompt
                // otherwise. For example, a stored quantity of "5" gives the hint word_56 + " 5 "
                // + word_57.
                if (quantity.getText().toString().equals("")) {
                    userQuantity.setHint(getString(R.string.title_175));
                } else {
                    final String quantity_sh = quantity.getText().toString();
                    userQuantity.setHint(getString(R.string.word_56) + " " + quantity_sh + " " + getString(R.string.word_57));
                }
                if (bearing_price.getText().toString().equals("")) {
                    userBearing.setHint(getString(R.string.word_55));
                } else {
                    userBearing.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                }
                if (storage.getText().toString().equals("")) {
                    userStorage.setHint(getString(R.string.word_31));
                } else {
                    userStorage.setHint(storage.getText().toString());
                }
                if (remarka.getText().toString().equals("")) {
                    userRemarka.setHint(getString(R.string.word_30));
                } else {
                    userRemarka.setHint(remarka.getText().toString());
                }

                // Because the dialog is not cancelable, only its two buttons close it.
                alertDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + view_numberru)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // Each non-empty dialog input overwrites the matching buffered
                                    // field; an empty input leaves the loaded value in place. The
                                    // buffered fields are then written to bearingwarehouse.
                                    public void onClick(DialogInterface dialog, int id) {
                                        if (userQuantity.getText().toString().equals("")) {
                                            quantity.getText().toString();
                                        } else {
                                            final String quantity_text = userQuantity.getText().toString();
                                            // A quantity of zero clears the warehouse entry
                                            int quantity_int;
                                            // Input that does not parse as an int becomes -1. Such
                                            // text is not treated as zero and is stored as typed,
                                            // so "abc" sets quantity to "abc".
                                            try {
                                                quantity_int = Integer.parseInt(URLEncoder.encode(userQuantity.getText().toString()));
                                            } catch (NumberFormatException e) {
                                                quantity_int = -1;
                                            }
                                            // Any input that parses to 0, such as "0" or "00",
                                            // empties all four fields. An empty quantity later
                                            // deletes the existing row or skips the insert.
                                            if (quantity_int == (Integer.parseInt("0"))) {
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else {
                                                quantity.setText(quantity_text);
                                            }
                                        }
                                        // These copies run after the zero check. Storage, price or
                                        // remark typed together with a zero quantity refill their
                                        // fields, but quantity stays empty, so the row is still
                                        // deleted.
                                        if (userStorage.getText().toString().equals("")) {
                                            storage.getText().toString();
                                        } else {
                                            final String storage_text = userStorage.getText().toString();
                                            storage.setText(storage_text);
                                        }
                                        if (userBearing.getText().toString().equals("")) {
                                            bearing_price.getText().toString();
                                        } else {
                                            final String bearing_text = userBearing.getText().toString();
                                            bearing_price.setText(bearing_text);
                                        }
                                        // A non-empty remark input replaces the buffered remark;
                                        // an empty one keeps the loaded remark.
                                        if (userRemarka.getText().toString().equals("")) {
                                            bearing_price.getText().toString();
                                        } else {
                                            final String remarka_text = userRemarka.getText().toString();
                                            remarka.setText(remarka_text);
                                        }
                                        // The id set by the long press is read again because this
                                        // callback runs later, after the dialog closes.
                                        int id_bearing_int = Integer.parseInt(id_position.getText().toString());
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try {
                                            sqlHelperWarehouse.open();
                                            // Checks for a warehouse row a second time at save
                                            // time to choose between update, delete and insert.
                                            Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing_int)});
                                            userCursor.moveToFirst();
                                            // With an existing row, an empty quantity deletes it
                                            // and any other value rewrites every column. Without
                                            // an existing row, a new one is inserted from the
                                            // current field values when the quantity is not empty.
                                            if (userCursor.moveToFirst()) {
                                                if (quantity.getText().toString().equals("")) {
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearing_int)});
                                                } else {
                                                    // The row is rebuilt from the buffered fields, with
                                                    // every value stored as text, so the bearing data
                                                    // and the warehouse values are all rewritten
                                                    // together.
                                                    ContentValues R1 = new ContentValues();
                                                    R1.put("id_bearing", id_position.getText().toString());
                                                    R1.put("numberru", numberru.getText().toString());
                                                    R1.put("numberen", numberen.getText().toString());
                                                    R1.put("innerdiameterd", innerdiameterd.getText().toString());
                                                    R1.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    R1.put("widthb", widthb.getText().toString());
                                                    R1.put("quantity", quantity.getText().toString());
                                                    R1.put("bearing_price", bearing_price.getText().toString());
                                                    R1.put("remarka", remarka.getText().toString());
                                                    R1.put("storage", storage.getText().toString());
                                                    // The where clause is built from the parsed int, so
                                                    // it contains only digits.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", R1, "id_bearing=" + String.valueOf(id_bearing_int), null);
                                                }
                                            } else if (!quantity.getText().toString().equals("")) {
                                                // A new row is created only for a non-empty
                                                // quantity; an empty quantity with no existing row
                                                // writes nothing.
                                                ContentValues R2 = new ContentValues();
                                                R2.put("id_bearing", id_position.getText().toString());
                                                R2.put("numberru", numberru.getText().toString());
                                                R2.put("numberen", numberen.getText().toString());
                                                R2.put("innerdiameterd", innerdiameterd.getText().toString());
                                                R2.put("outsidediameterd", outsidediameterd.getText().toString());
                                                R2.put("widthb", widthb.getText().toString());
                                                R2.put("quantity", quantity.getText().toString());
                                                R2.put("bearing_price", bearing_price.getText().toString());
                                                R2.put("remarka", remarka.getText().toString());
                                                R2.put("storage", storage.getText().toString());
                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, R2);
                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                       // Calling onResume directly rebuilds the adapter, reapplies
                                       // the current filter and scrolls back to the stored
                                       // position.
                                       onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    // Cancelling writes nothing; the buffered fields still hold
                                    // the values loaded by the long press.
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                // Returning true consumes the long press, so the tap listener does not also open
                // the detail screen.
                return true;
            }
        });

        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_10);
        sqlHelper2 = new DatabaseHelper2_free(getApplicationContext());
        // Prepares the database before onResume first opens it; onCreate always runs before
        // onResume.
        sqlHelper2.create_db();

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Closes the connection from an earlier onResume so repeated calls, including the
            // direct call after a save, do not leave connections open.
            if (sqlHelper2.database != null) sqlHelper2.database.close();
            sqlHelper2.open();
            // changeCursor closes the adapter's old cursor before a new one is queried.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper2.database.rawQuery("select * from radiaballbearings2", null);
            // Headers pair with the view ids by position, so picname goes to R.id.icon, which
            // MyViewBinde handles, and boxb goes to R.id.Wight.
            String[] headers = new String[]{"numberru", "numberen", "innerdiameterd", "outsidediameterd", "boxb", "picname", "quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item2_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());

            userList.setAdapter(userAdapter);
            // Re-filter the list whenever the filter text changes
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filtering runs through the adapter's Filter, which calls the provider below
                    // to get a new cursor.
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            // Filter rows by the Russian bearing number
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                // An empty or null constraint returns all rows. Otherwise the text is bound into
                // LIKE '%text%', so typing "20" matches numberru values that contain "20", such as
                // "1205".
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0)
                        return sqlHelper2.database.rawQuery("select * from radiaballbearings2", null);
                    else
                        return sqlHelper2.database.rawQuery("select * from radiaballbearings2 where numberru like ?", new String[]{"%" + constraint.toString() + "%"});

                }
            });
            // Reapplies the text still in the filter box, so a rebuilt list shows the same
            // filtered rows as before.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);

        } catch (SQLException ex) {
        }
        // Restores the position saved by the last tap or long press; position 0 is skipped because
        // the list already starts at the top.
        int s = Integer.parseInt(item_position.getText().toString());
        if (s > Integer.parseInt("0")) {
            userList.setSelection(s);
            userList.smoothScrollToPosition(s);
        }

    }

    // Loads the list item picture from the assets
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        /**
         * For the icon view, the column value is an asset path. The image is decoded from it, and
         * true tells the adapter the view is bound. Every other view returns false and gets the
         * adapter's default text binding.
         */
        public boolean setViewValue(View v, Cursor c, int n) {
            if (v.getId() == R.id.icon) {
                ImageView img = (ImageView) v;
                String imgPath = c.getString(n);
                // try-with-resources closes the asset stream whether decoding succeeds or not. A
                // missing asset is only logged, and the view keeps whatever image it already had.
                try (InputStream in = getAssets().open(imgPath)) {
                    img.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            } else
                return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item opens StorageMain; every other item goes only to the superclass
            // handler.
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
