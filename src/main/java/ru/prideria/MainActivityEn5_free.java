/*
 * Shows a searchable list of bearings from the radiaballbearings5 table and lets the user record
 * warehouse stock for one bearing in the bearingwarehouse table. onCreate finds the views,
 * attaches the list listeners and prepares the catalog database. onResume reopens that database,
 * builds a SimpleCursorAdapter filtered on numberen and scrolls back to the last touched position.
 * A tap opens UserActivity5_free with the row's _id. A long press copies the catalog row and any
 * stock row into the activity's EditText fields, then shows a dialog whose entries are merged into
 * those fields and written back to bearingwarehouse. The fields are shared state between the
 * long-press handler, the dialog button and onResume.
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

public class MainActivityEn5_free extends AppCompatActivity {
    final Context context = this;
    /**
     * These fields buffer the selected bearing between steps: the long press fills them, the
     * dialog's positive button edits them, and the database write reads them back, so their text
     * must still describe the same row when the button is pressed.
     */
    EditText item_position, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, pic, picname, id_position, quantity, storage, remarka, bearing_price;
    ListView userList;
    EditText userFilter;

    /**
     * Opened in onResume and left open, because the filter provider below queries through it long
     * after onResume returns.
     */
    DatabaseHelper5_free sqlHelper5;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    SimpleCursorAdapter userAdapter;
    /**
     * Assigned in onResume and also reassigned by the long-press and dialog queries, so it does
     * not always point at the cursor the adapter shows.
     */
    Cursor userCursor;
    Cursor userCursor1;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Kept so onResume can detach the previous watcher before adding a new one; otherwise each
     * resume would stack another watcher and run the filter several times per keystroke.
     */
    TextWatcher filterWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);

        userList = (ListView) findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The list position is saved as text so onResume can later parse it and scroll
                // back to this row.
                String IdName = String.valueOf(position);
                item_position.setText(IdName);

                Intent userActivity = new Intent(getApplicationContext(), UserActivity5_free.class);
                // id is the row's _id column, which SimpleCursorAdapter requires, and is the key
                // UserActivity5_free receives.
                userActivity.putExtra("id", id);
                startActivity(userActivity);
            }
        });

        // onResume parses item_position with Integer.parseInt, so its text must always be an
        // integer, both from the layout and from the listeners that set it.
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


        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                String IdName = String.valueOf(position);
                item_position.setText(IdName);

                // A separate local helper gives this handler its own connection, opened and closed
                // here, apart from the one the list uses.
                DatabaseHelper5_free sqlHelper5 = new DatabaseHelper5_free(getApplicationContext());
                try {
                    sqlHelper5.open();
                    // Only positive ids are looked up; the column indices assume the table's
                    // column order, so moving a column would put the wrong value into these
                    // fields.
                    if (id > 0) {
                        userCursor = sqlHelper5.database.rawQuery("select * from radiaballbearings5 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String id_edit = userCursor.getString(0);
                        id_position.setText(id_edit);
                        String NumberRu = userCursor.getString(1);
                        numberru.setText(NumberRu);
                        String NumberEn = userCursor.getString(2);
                        numberen.setText(NumberEn);
                        String InnerDiameter = userCursor.getString(3);
                        innerdiameterd.setText(InnerDiameter);
                        String OutsideDiameter = userCursor.getString(4);
                        outsidediameterd.setText(OutsideDiameter);
                        String widthbs = userCursor.getString(5);
                        widthb.setText(widthbs);
                        // Columns 10 to 13 give provisional stock values; the warehouse lookup
                        // below either replaces them or blanks them.
                        String quantity_storage_text = userCursor.getString(10);
                        quantity.setText(quantity_storage_text);
                        String bearing_price_text = userCursor.getString(11);
                        bearing_price.setText(bearing_price_text);
                        String remarka_text = userCursor.getString(12);
                        remarka.setText(remarka_text);
                        String storage_text = userCursor.getString(13);
                        storage.setText(storage_text);
                        userCursor.close();
                    }
                    sqlHelper5.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

                // id_position now holds the _id just read, and it becomes the id_bearing key for
                // the stock table.
                int id_position_int = Integer.parseInt(id_position.getText().toString());
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    // bearingwarehouse lays out its columns differently: index 7 is price, 8
                    // remark, 9 storage and 10 quantity, unlike indices 10 to 13 in the catalog.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_position_int)});
                    userCursor1.moveToFirst();
                    // moveToFirst returns false when the bearing has no stock row, and then all
                    // four fields are blanked so the dialog shows its default hints rather than
                    // catalog values.
                    if (userCursor1.moveToFirst()) {
                        String quantity_storage_text1 = userCursor1.getString(10);
                        quantity.setText(quantity_storage_text1);
                        String bearing_price_text2 = userCursor1.getString(7);
                        bearing_price.setText(bearing_price_text2);
                        String remarka_text1 = userCursor1.getString(8);
                        remarka.setText(remarka_text1);
                        String storage_text2 = userCursor1.getString(9);
                        storage.setText(storage_text2);
                    } else {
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

                // A fresh prompt view is inflated for each long press, so its four inputs always
                // start empty and show the current values only as hints.
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View promptView = layoutInflater.inflate(R.layout.prompt, null);

                final String numberru_str = numberru.getText().toString();

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptView);

                final EditText quantity_storage1 = (EditText) promptView.findViewById(R.id.quantity2);
                final EditText storage_storage1 = (EditText) promptView.findViewById(R.id.storage2);
                final EditText bearing_price_storage1 = (EditText) promptView.findViewById(R.id.bearing_price2);
                final EditText remarka_storage1 = (EditText) promptView.findViewById(R.id.remarka2);

                // Each hint shows the stored value when there is one, else a generic prompt; for
                // quantity "12" the hint is word_56 text, then " 12 ", then word_57 text.
                if (quantity.getText().toString().equals("")) {
                    quantity_storage1.setHint(getString(R.string.title_175));
                } else {
                    String text1 = quantity.getText().toString();
                    quantity_storage1.setHint(getString(R.string.word_56) + " " + text1 + " " + getString(R.string.word_57));
                }

                if (bearing_price.getText().toString().equals("")) {
                    bearing_price_storage1.setHint(getString(R.string.word_55));
                } else {
                    bearing_price_storage1.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                }

                if (storage.getText().toString().equals("")) {
                    storage_storage1.setHint(getString(R.string.word_31));
                } else {
                    storage_storage1.setHint(storage.getText().toString());
                }

                if (remarka.getText().toString().equals("")) {
                    remarka_storage1.setHint(getString(R.string.word_30));
                } else {
                    remarka_storage1.setHint(remarka.getText().toString());
                }

                // setup a dialog window
                alertDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + numberru_str)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // Merges the dialog into the fields: an empty input keeps the
                                    // field's current value and a non-empty one replaces it, then
                                    // the result is written to bearingwarehouse.
                                    public void onClick(DialogInterface dialog, int id) {
                                        // get user input and set it to result
                                        // edit text
                                        if (quantity_storage1.getText().toString().equals("")) {
                                            String b0 = quantity.getText().toString();
                                        } else {
                                            String b1 = quantity_storage1.getText().toString();
                                            // For plain digits the encoding leaves the text
                                            // unchanged, so "12" gives 12. Digits too long for an
                                            // int are not zero and are stored as typed.
                                            int i2;
                                            // Text that is not an integer becomes -1, which is not
                                            // 0, so it is kept as typed instead of clearing the
                                            // row.
                                            try {
                                                i2 = Integer.parseInt(URLEncoder.encode(quantity_storage1.getText().toString()));
                                            } catch (NumberFormatException ex) {
                                                i2 = -1;
                                            }
                                            // Typing 0 blanks quantity and the three other fields.
                                            // Trace: "0" gives i2 = 0, quantity becomes "", and
                                            // the write step below then deletes an existing stock
                                            // row or skips the insert.
                                            if (i2 == Integer.parseInt("0")) {
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else {
                                                quantity.setText(b1);
                                            }
                                        }
                                        // Storage follows the same rule: a blank input keeps the
                                        // loaded value, and any text replaces it.
                                        if (storage_storage1.getText().toString().equals("")) {
                                            String b3 = storage.getText().toString();
                                        } else {
                                            String b5 = storage_storage1.getText().toString();
                                            storage.setText(b5);
                                        }

                                        if (bearing_price_storage1.getText().toString().equals("")) {
                                            String b6 = bearing_price.getText().toString();
                                        } else {
                                            String b7 = bearing_price_storage1.getText().toString();
                                            bearing_price.setText(b7);
                                        }

                                        if (remarka_storage1.getText().toString().equals("")) {
                                            String b6 = bearing_price.getText().toString();
                                        } else {
                                            String b7 = remarka_storage1.getText().toString();
                                            remarka.setText(b7);
                                        }

                                        // The key is parsed again from id_position, which still
                                        // holds the long-pressed row's _id because nothing in the
                                        // dialog changes it.
                                        int id_position_int1 = Integer.parseInt(id_position.getText().toString());
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try {
                                            sqlHelperWarehouse.open();
                                            userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_position_int1)});
                                            userCursor.moveToFirst();
                                            // If a row exists, it is deleted or updated. If none
                                            // exists, one is inserted unless the quantity is
                                            // empty. There is at most one stock row per
                                            // id_bearing under this flow.
                                            if (userCursor.moveToFirst()) {
                                                String actBar_text2 = quantity.getText().toString();
                                                if (actBar_text2.equals("")) {
                                                    // An emptied quantity removes the stock row, so a
                                                    // bearing with no quantity never keeps a row with
                                                    // stale price or storage.
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_position_int1)});
                                                } else {
                                                    // All ten columns are rewritten from the fields, so
                                                    // the catalog's number and size values are copied
                                                    // into the stock row along with the edited stock
                                                    // values.
                                                    ContentValues updatedValues = new ContentValues();       //объект для обновления
                                                    updatedValues.put("id_bearing", id_position.getText().toString());//обновляемые данные
                                                    updatedValues.put("numberru", numberru.getText().toString());//обновляемые данные
                                                    updatedValues.put("numberen", numberen.getText().toString());//обновляемые данные
                                                    updatedValues.put("innerdiameterd", innerdiameterd.getText().toString());//обновляемые данные
                                                    updatedValues.put("outsidediameterd", outsidediameterd.getText().toString());//обновляемые данные
                                                    updatedValues.put("widthb", widthb.getText().toString());//обновляемые данные
                                                    updatedValues.put("quantity", quantity.getText().toString());//обновляемые данные
                                                    updatedValues.put("bearing_price", bearing_price.getText().toString());//обновляемые данные
                                                    updatedValues.put("remarka", remarka.getText().toString());//обновляемые данные
                                                    updatedValues.put("storage", storage.getText().toString());//обновляемые данные

                                                    // The where clause is built from the parsed int, so
                                                    // it matches every row whose id_bearing equals that
                                                    // number.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", updatedValues, "id_bearing=" + String.valueOf(id_position_int1), null);
                                                }
                                            } else if (!quantity.getText().toString().equals("")) {
                                                ContentValues updatedValues = new ContentValues();       //объект для обновления
                                                updatedValues.put("id_bearing", id_position.getText().toString());//обновляемые данные
                                                updatedValues.put("numberru", numberru.getText().toString());//обновляемые данные
                                                updatedValues.put("numberen", numberen.getText().toString());//обновляемые данные
                                                updatedValues.put("innerdiameterd", innerdiameterd.getText().toString());//обновляемые данные
                                                updatedValues.put("outsidediameterd", outsidediameterd.getText().toString());//обновляемые данные
                                                updatedValues.put("widthb", widthb.getText().toString());//обновляемые данные
                                                updatedValues.put("quantity", quantity.getText().toString());//обновляемые данные
                                                updatedValues.put("bearing_price", bearing_price.getText().toString());//обновляемые данные
                                                updatedValues.put("remarka", remarka.getText().toString());//обновляемые данные
                                                updatedValues.put("storage", storage.getText().toString());//обновляемые данные

                                                // A new row is inserted only when none existed and
                                                // quantity is non-empty, so entering 0 or leaving
                                                // the input blank for an unstocked bearing writes
                                                // nothing.
                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, updatedValues);
                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();
                                        } catch (SQLException ex) {
                                            ex.printStackTrace();
                                        }
                                        // Calling onResume rebuilds the adapter from the catalog
                                        // table and scrolls back to the saved item_position, so
                                        // the list reflects the change.
                                        onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancel only closes the dialog; the fields keep what the
                                        // long press loaded, and the database is left untouched.
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertD = alertDialogBuilder.create();
                alertD.show();
                // Returning true consumes the long press, so the item click listener does not also
                // open UserActivity5_free.
                return true;
            }
        });

        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_20);

        // create_db runs once here, before onResume's first call to open on the same helper.
        sqlHelper5 = new DatabaseHelper5_free(getApplicationContext());
        sqlHelper5.create_db();
    }

    public void onResume() {
        super.onResume();
        try {
            // The previous handle is closed before open replaces it, so repeated resumes do not
            // leave an older connection behind.
            if (sqlHelper5.database != null) sqlHelper5.database.close();
            sqlHelper5.open();
            if (userAdapter != null) {
                // changeCursor closes the adapter's old cursor before the new query replaces it.
                userAdapter.changeCursor(null);
            }
            userCursor = sqlHelper5.database.rawQuery("select * from radiaballbearings5", null);
            // headers and the view ids pair up by index: numberen goes to NumRu, numberru to
            // NumEu, boxB to Wight, picname to icon and quantity to quantity.
            String[] headers = new String[]{"numberen", "numberru", "innerdiameterd", "outsidediameterd", "boxB", "picname", "quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item5_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);

            // The binder handles only the icon view; every other view gets the adapter's default
            // text binding.
            userAdapter.setViewBinder(new MyViewBinde());

            userList.setAdapter(userAdapter);

            // Removing the old watcher first means exactly one watcher is attached after each
            // resume.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every text change starts a new filter pass, which runs the query provider
                    // below and swaps in the cursor it returns.
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // An empty constraint returns the whole table; otherwise numberen is matched
                    // with % on both sides, so typing "620" matches "6204". Both queries use
                    // sqlHelper5.database, which must still be open.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper5.database.rawQuery("select * from radiaballbearings5", null);
                    } else {
                        return sqlHelper5.database.rawQuery("select * from radiaballbearings5 where numberen like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });

            // Text already in the search box is applied again after the rebuild, so the list
            // matches the box after returning from another screen.
            if (!userFilter.getText().toString().isEmpty()) {
                userAdapter.getFilter().filter(userFilter.getText().toString());
            }
            userList.setAdapter(userAdapter);
        } catch (SQLException ex) {
        }
        // Position 0 is the top of a new list, so only a positive value needs a jump; setSelection
        // jumps at once and smoothScrollToPosition animates to the same row.
        int val = Integer.parseInt(item_position.getText().toString());
        if (val > Integer.parseInt("0")) {
            userList.setSelection(val);
            userList.smoothScrollToPosition(val);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_main into the action bar.
        getMenuInflater().inflate(R.menu.menu_main, menu);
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
            // The action_settings item opens StorageMain instead of a settings screen.
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }

        // The superclass result is returned for every item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loads each row's icon from the app assets, using the cursor column bound to the icon view as
     * the asset path.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // Returning true marks the view as bound; returning false lets SimpleCursorAdapter set
            // text on the other views.
            if (view.getId() == R.id.icon) {
                ImageView iView = (ImageView) view;
                try {
                    InputStream iconStream = getAssets().open(cursor.getString(columnIndex));
                    try {
                        iView.setImageBitmap(BitmapFactory.decodeStream(iconStream));
                    } finally {
                        iconStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
    }
}
