/*
 * Shows a searchable list of bearings from the radiaballbearings1 table and lets the user keep a
 * stock record for each one in the bearingwarehouse table. A tap opens a detail screen for the
 * row. A long press copies the row and its warehouse record into this screen's EditText fields,
 * then opens a dialog to edit quantity, price, storage and remark. On confirm, the handler merges
 * the dialog input into those fields and deletes, updates or inserts the warehouse row. The
 * EditText fields are the state shared by the long-press handler, the dialog and onResume.
 * onResume rebuilds the list cursor, adapter, filter and scroll position each time it runs.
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
 * The EditText fields hold text-form working values between a long press and its dialog. The two
 * helper fields open the bearing table and the warehouse table.
 */
public class MainActivity1_free extends AppCompatActivity {
    EditText bearing_price;
    /**
     * Holds the last clicked or long-pressed list position as text. onResume parses it with
     * Integer.parseInt to scroll the list back to that row.
     */
    EditText item_position;
    /**
     * Holds the _id of the long-pressed bearing. The dialog's confirm handler parses it into the
     * id_bearing key for the warehouse row.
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
    EditText quantity;
    EditText remarka;
    EditText storage;
    EditText userFilter;
    ListView userList;

    /**
     * Replaced with a new adapter on every onResume. The old adapter's cursor is detached first.
     */
    SimpleCursorAdapter userAdapter;
    DatabaseHelper1_free sqlHelper1;
    /**
     * Reassigned by onResume for the list and by the long-press and confirm handlers for
     * single-row lookups. The adapter keeps its own reference to the list cursor, so reassigning
     * this field does not change what the list shows.
     */
    Cursor userCursor;
    Cursor userCursor1;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Kept so that onResume can remove the previous watcher before adding a new one. Without this,
     * each resume would add another watcher and filter once per watcher on every keystroke.
     */
    TextWatcher userFilterWatcher;


    /**
     * Refers to the activity itself. Inside the anonymous listeners `this` is the listener, so
     * this field supplies the inflater and dialog builder context.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);

        userList = findViewById(R.id.userList);
        // Stores the tapped position so the list scrolls back to it when onResume runs after the
        // detail screen closes. The row's database id goes to UserActivity1_free as the "id"
        // extra.
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View v, int position, long id) {

                String kol_pozic = String.valueOf(position);
                item_position.setText(kol_pozic);
                Intent intent = new Intent(getApplicationContext(), UserActivity1_free.class);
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

        // Loads the bearing row and then its warehouse record into the fields, fills the dialog
        // hints from them, and shows the edit dialog. The dialog's confirm button performs the
        // write.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View v, int position, final long id) {

                String kol_pozic = String.valueOf(position);
                item_position.setText(kol_pozic);

                // This local helper shadows the field of the same name. It is opened and closed
                // only within this handler.
                DatabaseHelper1_free sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());

                try {
                    sqlHelper1.open();
                    // When id is not positive, no row is read and the fields keep their earlier
                    // contents.
                    if (id > 0) {
                        userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1 where _id=?", new String[]{String.valueOf(id)});

                        // Indices follow the table's column order: 0 is _id, 1 and 2 are numberru
                        // and numberen, 3 to 8 are the sizes and mass, and 9 and 10 are pic and
                        // picname. Indices 11 to 14 fill quantity, price, remark and storage,
                        // which the warehouse lookup below then overwrites.
                        userCursor.moveToFirst();
                        String id_pos = userCursor.getString(0);
                        id_position.setText(id_pos);
                        String pos_ru = userCursor.getString(1);
                        numberru.setText(pos_ru);
                        String pos_en = userCursor.getString(2);
                        numberen.setText(pos_en);
                        String in_d = userCursor.getString(3);
                        innerdiameterd.setText(in_d);
                        String out_d = userCursor.getString(4);
                        outsidediameterd.setText(out_d);
                        String hight_b = userCursor.getString(5);
                        widthb.setText(hight_b);
                        String size_c = userCursor.getString(6);
                        boxc.setText(size_c);
                        String size_r = userCursor.getString(7);
                        chamferr.setText(size_r);
                        String mass_m = userCursor.getString(8);
                        mass.setText(mass_m);
                        String pic_url = userCursor.getString(9);
                        pic.setText(pic_url);

                        String picname_val = userCursor.getString(10);
                        picname.setText(picname_val);

                        String quantity_m = userCursor.getString(11);
                        quantity.setText(quantity_m);
                        String bearing_price_m = userCursor.getString(12);
                        bearing_price.setText(bearing_price_m);
                        String remark_m = userCursor.getString(13);
                        remarka.setText(remark_m);
                        String storage_m = userCursor.getString(14);
                        storage.setText(storage_m);
                        userCursor.close();

                    }
                    sqlHelper1.database.close();

                } catch (SQLException e) {
                    e.printStackTrace();
                }

                // The _id text becomes the warehouse key. For example, a row with _id 42 is read
                // back as "42", parsed to 42, and queried as id_bearing "42".
                int id_position_number = Integer.parseInt(id_position.getText().toString());
                int id_stor = id_position_number;

                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                try {
                    sqlHelperWarehouse.open();
                    // Only the first matching warehouse row is used, even if several rows share
                    // the id_bearing.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_stor)});
                    userCursor1.moveToFirst();
                    // moveToFirst returns false on an empty cursor. That case means no stock
                    // record exists, so the four stock fields are cleared rather than left with
                    // values from the bearing row.
                    if (userCursor1.moveToFirst() == true) {
                        // In the warehouse table, column 10 is quantity, 7 is price, 8 is remark
                        // and 9 is storage.
                        String quantity_m = userCursor1.getString(10);
                        quantity.setText(quantity_m);
                        String bearing_price_m = userCursor1.getString(7);
                        bearing_price.setText(bearing_price_m);
                        String remark_m = userCursor1.getString(8);
                        remarka.setText(remark_m);
                        String storage_m = userCursor1.getString(9);
                        storage.setText(storage_m);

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
                // Inflated with no parent because the AlertDialog builder attaches the view
                // itself.
                View promptsView = li.inflate(R.layout.prompt, null);
                String num_ru = numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                mDialogBuilder.setView(promptsView);
                final EditText userQuantity = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText userStorage = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText userBearing = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText userRemarka = (EditText) promptsView.findViewById(R.id.remarka2);

                // Each hint shows the current value, or a default prompt when that value is empty.
                // A dialog field left blank keeps the current value on confirm, so the hint shows
                // what will be kept.
                if (quantity.getText().toString().equals("")) {
                    userQuantity.setHint(getString(R.string.title_175));
                } else {
                    String quantity_m = quantity.getText().toString();
                    // For a stored quantity of 5, the hint reads word_56, then " 5 ", then
                    // word_57.
                    userQuantity.setHint(getString(R.string.word_56) + " " + quantity_m + " " + getString(R.string.word_57));
                }
                if  (bearing_price.getText().toString().equals("")) {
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

                // set dialog message
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + num_ru)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // Merges the dialog input into the screen fields in the order
                                    // quantity, storage, price, remark. It then deletes, updates
                                    // or inserts the warehouse row based on the merged quantity
                                    // field.
                                    public void onClick(DialogInterface dialog, int id) {
                                        String userQuantityT = "", userStorageT = "", userBearingT = "", userRemarkaT = "";
                                        // An empty input keeps the value already in the quantity
                                        // field unchanged.
                                        if (userQuantity.getText().toString().equals("")) {
                                            userQuantityT = quantity.getText().toString();
                                        } else {
                                            userQuantityT = userQuantity.getText().toString();
                                            // жесткая проверка
                                            String userQuantityString = URLEncoder.encode(userQuantity.getText().toString());
                                            int userQuantityInt0 = Integer.parseInt("0");
                                            int userQuantityInt;
                                            try {
                                                userQuantityInt = Integer.parseInt(userQuantityString);
                                            } catch (NumberFormatException e) {
                                                // A number too long for an int is not 0; it is stored as typed.
                                                userQuantityInt = -1;
                                            }
                                            // Any input that parses to zero, such as "0" or "00",
                                            // clears all four stock fields. An empty quantity then
                                            // deletes an existing warehouse row, or skips the
                                            // insert when none exists.
                                            if (userQuantityInt == userQuantityInt0) {
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else {
                                                quantity.setText(userQuantityT);
                                            }
                                        }
                                        // These steps run after the quantity step, so a storage,
                                        // price or remark typed alongside a zero quantity refills
                                        // its field. Quantity stays empty, though, so the row is
                                        // still deleted or not inserted.
                                        if (userStorage.getText().toString().equals("")) {
                                            userStorageT = storage.getText().toString();
                                        } else {
                                            userStorageT = userStorage.getText().toString();
                                            storage.setText(userStorageT);
                                        }
                                        if (userBearing.getText().toString().equals("")) {
                                            userBearingT = bearing_price.getText().toString();
                                        } else {
                                            userBearingT = userBearing.getText().toString();
                                            bearing_price.setText(userBearingT);
                                        }
                                        if (userRemarka.getText().toString().equals("")) {
                                            userRemarkaT = bearing_price.getText().toString();
                                        } else {
                                            userRemarkaT = userRemarka.getText().toString();
                                            remarka.setText(userRemarkaT);
                                        }

                                        // The id is parsed again from id_position, which still
                                        // holds the _id loaded by the long press.
                                        int id_stor = Integer.parseInt(id_position.getText().toString());

                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                                        // здесь обновляем запись

                                        try {
                                            sqlHelperWarehouse.open();
                                            // This query only decides between the update and
                                            // delete path and the insert path. None of its column
                                            // values are read.
                                            userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_stor)});
                                            userCursor.moveToFirst();
                                            if (userCursor.moveToFirst() == true) {
                                                // An empty quantity is treated as no stock, so the
                                                // existing record is removed.
                                                if (quantity.getText().toString().equals("")) {
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_stor)});
                                                } else {
                                                    ContentValues cv = new ContentValues();
                                                    // Only the number, the three sizes and the four
                                                    // stock fields go into the warehouse row. Mass,
                                                    // chamfer, box size and the picture fields are not
                                                    // copied.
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

                                                    // The where clause is built from the integer id, so
                                                    // it matches the same id_bearing value the lookup
                                                    // used.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id_stor), null);
                                                }

                                            } else if (!quantity.getText().toString().equals("")) {
                                                // Without an existing row, a row is inserted only
                                                // when quantity is not empty.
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

                                                // The new row takes id_bearing from id_position, so
                                                // a later long press on the same bearing finds it.
                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);

                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();

                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                        // Calling onResume directly rebuilds the list cursor and
                                        // adapter, re-applies the filter text, and scrolls back to
                                        // the stored position.
                                        onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancelling writes nothing, but the screen fields still
                                        // hold the values loaded by the long press.
                                        dialog.cancel();

                                    }
                                });

                // create alert dialog
                AlertDialog alertDialog = mDialogBuilder.create();

                // show it
                alertDialog.show();

                // Returning true consumes the long press, so the tap listener does not also open
                // the detail screen.
                return true;
            }
        });


        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_10);

        // sqlHelper1 must be assigned here because onResume, which runs after onCreate, opens it.
        sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
        // создаем базу данных
        sqlHelper1.create_db();

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // A database left open by an earlier resume is closed before reopening. On the first
            // resume, the helper created in onCreate is opened.
            if (sqlHelper1.database != null) sqlHelper1.database.close();
            sqlHelper1.open();
            // changeCursor(null) closes the previous adapter's cursor before a new query replaces
            // it.
            if (userAdapter != null)
                userAdapter.changeCursor(null);
            userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);
            // Each column name binds to the view id at the same index in the array below. picname
            // binds to R.id.icon, which the view binder loads as an asset image.
            String[] headers = new String[]{"numberru", "numberen", "innerdiameterd", "outsidediameterd", "widthb", "picname", "quantity"};

            // Flag 0 registers no content observer, so the list changes only when onResume builds
            // a new cursor or a filter runs.
            userAdapter = new SimpleCursorAdapter(this, R.layout.item1_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());

            userList.setAdapter(userAdapter);

            if (userFilterWatcher != null)
                userFilter.removeTextChangedListener(userFilterWatcher);
            userFilterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // когда текст изменился
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    // когда текст собирается изменится
                }

                // Runs the adapter filter on every keystroke, which calls the FilterQueryProvider
                // below with the whole current text.
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // этот метод отрабатывает, когда текст изменился
                    userAdapter.getFilter().filter(s.toString());
                }
            };
            userFilter.addTextChangedListener(userFilterWatcher);
            // Empty text returns the whole table. Other text matches numberru as a substring,
            // bound as a parameter: for example, "62" becomes "%62%" and matches any number that
            // contains 62.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);

                    } else {
                        return sqlHelper1.database.rawQuery("select * from radiaballbearings1 where " +
                                "numberru like ?", new String[]{"%" + constraint.toString() + "%"});

                    }
                }
            });

            // The new adapter starts unfiltered, so text still in the filter box, such as after
            // returning from the detail screen, is applied again.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException ex) {

        }

        int kol_position = 0;
        // The stored position must be an integer string, or parseInt throws. A position of 0 skips
        // scrolling because the list already starts at the top.
        kol_position = Integer.parseInt(item_position.getText().toString());
        int kol_pozic0 = 0;
        kol_pozic0 = Integer.parseInt("0");
        if (kol_position > kol_pozic0) {
            userList.setSelection(kol_position);
            userList.smoothScrollToPosition(kol_position);
        }
    }

    /**
     * Binds picname values as images loaded from the app's assets. It returns false for every
     * other view, so SimpleCursorAdapter binds those views as text.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        public boolean setViewValue(View aView, Cursor aCursor, int aColumnIndex) {
            if (aView.getId() == R.id.icon) {
                ImageView img = (ImageView) aView;
                InputStream istr;

                try {
                    // The column value is used as an asset path. If the file is missing, the
                    // IOException is printed and the view keeps its previous image.
                    istr = getAssets().open(aCursor.getString(aColumnIndex));
                    Bitmap bmp = BitmapFactory.decodeStream(istr);
                    img.setImageBitmap(bmp);
                    istr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returns true even on failure, so the adapter does not try to set text on the
                // ImageView.
                return true;
            } else
                return false;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.action_settings) {
            // The settings item opens StorageMain. The call still falls through to super, so other
            // items get default handling.
            startActivity(new Intent(getApplicationContext(), StorageMain.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
