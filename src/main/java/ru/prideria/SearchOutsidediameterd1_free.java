/*
 * Shows the radial ball bearing catalogue from radiaballbearings1 as a list filtered by outside
 * diameter, and lets the user record stock for a bearing in the bearingwarehouse table. onResume
 * rebuilds the cursor adapter, its filter and the scroll position each time the screen returns. A
 * tap opens the detail screen for the row. A long press copies the catalogue row and any warehouse
 * row into the screen's EditText fields and opens an entry dialog, whose save button writes those
 * fields back as an insert, update or delete of the warehouse row and then calls onResume to
 * refresh the list. The EditText fields are the state shared between the lookup, the dialog and
 * the save.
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

public class SearchOutsidediameterd1_free extends AppCompatActivity {

    /**
     * Activity reference used by the layout inflater and the dialog builder inside listeners,
     * where a plain this would be the anonymous listener.
     */
    final Context context = this;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Helper for the catalogue database; onResume reopens it, and the filter provider queries its
     * database while the list is shown.
     */
    DatabaseHelper1_free sqlHelper1;
    /**
     * Helper for the warehouse database; the long-press lookup and the dialog save each replace it
     * with a new instance and close its database when they finish.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    SimpleCursorAdapter userAdapter;
    /**
     * Apart from the filter box, these fields hold the selected bearing: its list position, its
     * catalogue _id and its stock values, which are read back when the dialog saves.
     */
    EditText userFilter, item_position, id_position, pic, quantity, bearing_price, remarka, storage;
    /**
     * Catalogue columns of the selected bearing, filled by the long press and copied into the
     * warehouse row on save.
     */
    EditText numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, picname;
    ListView userList;
    /**
     * userCursor backs the list adapter; userCursor1 holds the warehouse lookup during a long
     * press.
     */
    Cursor userCursor, userCursor1;
    /**
     * Kept so that onResume can remove the watcher it added on the previous resume before adding a
     * new one, leaving exactly one attached.
     */
    TextWatcher filterWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_free);

        userList = (ListView) findViewById(R.id.userList);

        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position2, long id2) {
                // Stores the tapped position in item_position so that the next onResume can scroll
                // back to it after the detail screen closes.
                String item_position2 = String.valueOf(position2);
                item_position.setText(item_position2);
                Intent intent = new Intent(getApplicationContext(), UserActivity1_free.class);
                // id2 is the row id reported by the cursor adapter, which is the _id of the
                // catalogue row; the detail screen receives it under the key "id".
                intent.putExtra("id", id2);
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

        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position1, long id1) {
                // Records the position in the same way as a tap, so the refresh after saving
                // scrolls back to this row.
                String item_position1 = String.valueOf(position1);
                item_position.setText(item_position1);

                DatabaseHelper1_free sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
                try {
                    sqlHelper1.open();
                    // A non-positive id skips the catalogue read, so the fields keep the values
                    // from the previous selection.
                    if (id1 > 0) {
                        Cursor userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1 where _id=?",
                                new String[]{String.valueOf(id1)});

                        userCursor.moveToFirst();

                        // Columns are read by index: 0 goes to id_position, and 1 to 14 go to
                        // numberru through storage in the order below. Any change to the table's
                        // column order would shift every field.
                        String id = userCursor.getString(0);
                        id_position.setText(id);
                        String numberru = userCursor.getString(1);
                        SearchOutsidediameterd1_free.this.numberru.setText(numberru);
                        String numberen = userCursor.getString(2);
                        SearchOutsidediameterd1_free.this.numberen.setText(numberen);
                        String innerdiameterd = userCursor.getString(3);
                        SearchOutsidediameterd1_free.this.innerdiameterd.setText(innerdiameterd);
                        String outsidediameterd = userCursor.getString(4);
                        SearchOutsidediameterd1_free.this.outsidediameterd.setText(outsidediameterd);
                        String widthb = userCursor.getString(5);
                        SearchOutsidediameterd1_free.this.widthb.setText(widthb);
                        String boxc = userCursor.getString(6);
                        SearchOutsidediameterd1_free.this.boxc.setText(boxc);
                        String chamferr = userCursor.getString(7);
                        SearchOutsidediameterd1_free.this.chamferr.setText(chamferr);
                        String mass = userCursor.getString(8);
                        SearchOutsidediameterd1_free.this.mass.setText(mass);
                        String pic = userCursor.getString(9);
                        SearchOutsidediameterd1_free.this.pic.setText(pic);
                        String picname = userCursor.getString(10);
                        SearchOutsidediameterd1_free.this.picname.setText(picname);
                        String quantity = userCursor.getString(11);
                        SearchOutsidediameterd1_free.this.quantity.setText(quantity);
                        String bearing_price = userCursor.getString(12);
                        SearchOutsidediameterd1_free.this.bearing_price.setText(bearing_price);
                        String remarka = userCursor.getString(13);
                        SearchOutsidediameterd1_free.this.remarka.setText(remarka);
                        String storage = userCursor.getString(14);
                        SearchOutsidediameterd1_free.this.storage.setText(storage);
                        userCursor.close();
                    }
                    sqlHelper1.database.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                // The catalogue _id from column 0 keys the warehouse lookup, because a warehouse
                // row is linked to its bearing through id_bearing.
                int id_bearing = Integer.parseInt(id_position.getText().toString());

                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();

                    // Columns 7 to 10 of the warehouse row hold price, remark, storage and
                    // quantity. They overwrite the catalogue values just loaded into the same four
                    // fields.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing)});
                    userCursor1.moveToFirst();
                    // moveToFirst returns false on an empty cursor, so a bearing with no stock
                    // takes the else branch and its four stock fields are cleared instead of
                    // keeping catalogue or earlier values.
                    if (userCursor1.moveToFirst()) {
                        String quantity1 = userCursor1.getString(10);
                        SearchOutsidediameterd1_free.this.quantity.setText(quantity1);
                        String bearing_price1 = userCursor1.getString(7);
                        SearchOutsidediameterd1_free.this.bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor1.getString(8);
                        SearchOutsidediameterd1_free.this.remarka.setText(remarka1);
                        String storage1 = userCursor1.getString(9);
                        SearchOutsidediameterd1_free.this.storage.setText(storage1);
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

                // The prompt layout supplies four inputs. Their hints show the current stock
                // values, so the user can see what a blank entry will keep.
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.prompt, null);

                String numberru2 = numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);

                mDialogBuilder.setView(promptsView);

                final EditText quantity2 = (EditText) promptsView
                        .findViewById(R.id.quantity2);
                final EditText storage2 = (EditText) promptsView
                        .findViewById(R.id.storage2);
                final EditText bearing_price2 = (EditText) promptsView
                        .findViewById(R.id.bearing_price2);
                final EditText remarka2 = (EditText) promptsView
                        .findViewById(R.id.remarka2);

                // A blank field gets a generic hint; otherwise the hint wraps the value in text.
                // For example, quantity "4" gives word_56, then 4, then word_57. The price,
                // storage and remark hints below follow the same pattern.
                if (quantity.getText().toString().equals("")) {
                    quantity2.setHint(getString(R.string.title_175));
                } else {
                    String quantity2a = quantity.getText().toString();
                    quantity2.setHint(getString(R.string.word_56) + " " + quantity2a + " " + getString(R.string.word_57));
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

                // set dialog message
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + numberru2)

                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // Merges the dialog input into the stock fields and then saves
                                    // them: a blank input keeps the current value and a filled one
                                    // replaces it.
                                    public void onClick(DialogInterface dialog, int id) {
                                        // copy the user input into the fields
                                        if (quantity2.getText().toString().equals("")) {
                                            quantity.getText().toString();
                                        } else {
                                            String quantity = quantity2.getText().toString();
                                            int quantityInt;
                                            try {
                                                // Text that is not an integer becomes -1, so only
                                                // input that parses to zero triggers clearing. "0"
                                                // and "00" clear the fields, while "5" or "abc" are
                                                // stored as typed.
                                                quantityInt = Integer.parseInt(URLEncoder.encode(quantity2.getText().toString()));
                                            } catch (NumberFormatException e) {
                                                quantityInt = -1;
                                            }
                                            // Zero clears all four stock fields. The save below
                                            // then finds a blank quantity, so it deletes an
                                            // existing row or inserts nothing, even if storage,
                                            // price or remark are refilled in the next steps.
                                            if (quantityInt == Integer.parseInt("0")) {
                                                SearchOutsidediameterd1_free.this.quantity.setText("");
                                                SearchOutsidediameterd1_free.this.storage.setText("");
                                                SearchOutsidediameterd1_free.this.bearing_price.setText("");
                                                SearchOutsidediameterd1_free.this.remarka.setText("");
                                            } else {
                                                SearchOutsidediameterd1_free.this.quantity.setText(quantity);
                                            }
                                        }
                                        if (storage2.getText().toString().equals("")) {
                                            storage.getText().toString();
                                        } else {
                                            String storage = storage2.getText().toString();
                                            SearchOutsidediameterd1_free.this.storage.setText(storage);
                                        }

                                        if (bearing_price2.getText().toString().equals("")) {
                                            bearing_price.getText().toString();
                                        } else {
                                            String bearing_price = bearing_price2.getText().toString();
                                            SearchOutsidediameterd1_free.this.bearing_price.setText(bearing_price);
                                        }

                                        if (remarka2.getText().toString().equals("")) {
                                            bearing_price.getText().toString();
                                        } else {
                                            String remarka = remarka2.getText().toString();
                                            SearchOutsidediameterd1_free.this.remarka.setText(remarka);
                                        }

                                        // Reads the id back from id_position, so the save targets
                                        // the bearing that this long press loaded.
                                        int id_bearing = Integer.parseInt(id_position.getText().toString());

                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                                        try {
                                            sqlHelperWarehouse.open();

                                            // Looks the row up again at save time to choose
                                            // between delete, update and insert.
                                            Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing)});
                                            userCursor.moveToFirst();
                                            if (userCursor.moveToFirst()) {
                                                // One warehouse row per id_bearing. If a row exists,
                                                // a blank quantity deletes it and any other quantity
                                                // overwrites it. If no row exists, the else branch
                                                // inserts one unless the quantity is blank.
                                                if (quantity.getText().toString().equals("")) {
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearing)});
                                                } else {
                                                    ContentValues cv = new ContentValues();
                                                    cv.put("id_bearing", id_position.getText().toString());
                                                    cv.put("numberru", SearchOutsidediameterd1_free.this.numberru.getText().toString());
                                                    cv.put("numberen", SearchOutsidediameterd1_free.this.numberen.getText().toString());
                                                    cv.put("innerdiameterd", SearchOutsidediameterd1_free.this.innerdiameterd.getText().toString());
                                                    cv.put("outsidediameterd", SearchOutsidediameterd1_free.this.outsidediameterd.getText().toString());
                                                    cv.put("widthb", SearchOutsidediameterd1_free.this.widthb.getText().toString());
                                                    cv.put("quantity", SearchOutsidediameterd1_free.this.quantity.getText().toString());
                                                    cv.put("bearing_price", SearchOutsidediameterd1_free.this.bearing_price.getText().toString());
                                                    cv.put("remarka", SearchOutsidediameterd1_free.this.remarka.getText().toString());
                                                    cv.put("storage", SearchOutsidediameterd1_free.this.storage.getText().toString());

                                                    // The update rewrites every stock and catalogue
                                                    // column of the row. Only the quantity decides
                                                    // whether the row is kept.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id_bearing), null);
                                                }
                                            } else if (!quantity.getText().toString().equals("")) {
                                                ContentValues cv = new ContentValues();

                                                cv.put("id_bearing", id_position.getText().toString());
                                                cv.put("numberru", SearchOutsidediameterd1_free.this.numberru.getText().toString());
                                                cv.put("numberen", SearchOutsidediameterd1_free.this.numberen.getText().toString());
                                                cv.put("innerdiameterd", SearchOutsidediameterd1_free.this.innerdiameterd.getText().toString());
                                                cv.put("outsidediameterd", SearchOutsidediameterd1_free.this.outsidediameterd.getText().toString());
                                                cv.put("widthb", SearchOutsidediameterd1_free.this.widthb.getText().toString());
                                                cv.put("quantity", SearchOutsidediameterd1_free.this.quantity.getText().toString());
                                                cv.put("bearing_price", SearchOutsidediameterd1_free.this.bearing_price.getText().toString());
                                                cv.put("remarka", SearchOutsidediameterd1_free.this.remarka.getText().toString());
                                                cv.put("storage", SearchOutsidediameterd1_free.this.storage.getText().toString());

                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                        // Calling onResume directly rebuilds the list so that the
                                        // new quantity column shows, and scrolls back to the
                                        // long-pressed position.
                                        onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancel writes nothing; the fields keep what the lookup
                                        // loaded.
                                        dialog.cancel();
                                    }
                                });

                // create alert dialog
                AlertDialog alertDialog = mDialogBuilder.create();

                // show it
                alertDialog.show();
                // Returning true consumes the long press, so the tap handler does not also open
                // the detail screen.
                return true;
            }
        });
        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_27);
        // Created here so that onResume, which runs after onCreate, can open its database.
        sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());

        sqlHelper1.create_db();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Closes a database left open by an earlier resume before opening it again.
            if (sqlHelper1.database != null) sqlHelper1.database.close();
            sqlHelper1.open();
            // Detaching the old cursor lets the adapter close it before the new query replaces it.
            if (userAdapter != null) userAdapter.changeCursor(null);

            userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);

            // выводимые столбцы
            String[] headers = new String[]{"outsidediameterd", "numberen", "innerdiameterd", "outsidediameterd", "widthb", "picname", "quantity"};

            // Headers and view ids pair by position, so the outsidediameterd column is shown in
            // NumRu and OutDia, and picname goes to the icon. Flag 0 turns off automatic requery,
            // so the list changes only through the filter or the next onResume.
            userAdapter = new SimpleCursorAdapter(this, R.layout.item1_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);

            // The binder turns the picname column into an image; all other columns use the
            // adapter's default text binding.
            MyViewBinde viewBinder = new MyViewBinde();
            userAdapter.setViewBinder(viewBinder);

            userList.setAdapter(userAdapter);

            userFilter.removeTextChangedListener(filterWatcher);
            // Each keystroke reruns the filter with the full text of the box.
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {}
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            // добавляем провайдер данных фильтрации
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    // Empty text returns the whole table, for example after the box is cleared.
                    if (constraint == null || constraint.length() == 0)
                        return sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);
                    else
                        return sqlHelper1.database.rawQuery("select * from radiaballbearings1 where outsidediameterd like ?",
                                new String[]{constraint.toString()});
                }
            });

            // After the adapter is rebuilt, reapplies any filter text still in the box so the list
            // matches it on return.
            if (!userFilter.getText().toString().isEmpty()) {
                userAdapter.getFilter().filter(userFilter.getText().toString());
            }
            userList.setAdapter(userAdapter);
        } catch (SQLException ignored) {
        }

        // item_position holds the last tapped or long-pressed position. Position 0 is already the
        // top, so only positions above 0 are scrolled to; for example, 12 selects and scrolls to
        // row 12.
        int item_position2 = Integer.parseInt(item_position.getText().toString());

        if (item_position2 > Integer.parseInt("0")) {
            userList.setSelection(item_position2);
            userList.smoothScrollToPosition(item_position2);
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

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item opens StorageMain; every item is also passed on to the superclass.
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Binds the icon column as a picture loaded from the app's assets instead of as text.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // The picname value is a path inside the assets. It is opened, decoded and closed for
            // each bound row.
            if (view.getId() == R.id.icon) { // Параметры картинки
                ImageView iv = (ImageView) view;
                try {
                    InputStream assetStream = getAssets().open(cursor.getString(columnIndex));
                    Bitmap bitmap = BitmapFactory.decodeStream(assetStream);
                    assetStream.close();
                    iv.setImageBitmap(bitmap);

                } catch (IOException e) {
                    // If the open fails, no bitmap is set, but true is still returned, so the
                    // default binding is skipped for this view.
                    e.printStackTrace();
                }
                return true;
            }
            // false lets the adapter set the text of every view other than the icon itself.
            return false;
        }
    }
}
