/*
 * Lists the rows of the radiaballbearings table and lets the user filter them by numberru, open
 * one row in a detail screen, or edit its stock record in bearingwarehouse. A short tap opens
 * UserActivity_free with the row id. A long press first loads the catalogue row and any matching
 * warehouse row into the activity's EditText fields. It then shows a dialog whose confirmation
 * deletes, updates or inserts the warehouse row from those fields. onResume rebuilds the list
 * adapter and filter and scrolls back to the position stored in item_position, so the long-press
 * path calls it after each write.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.BaseColumns;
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

public class MainActivity_free extends AppCompatActivity {

    DatabaseHelperAll_free sqlHelper11;
    /**
     * Created and given create_db in onCreate, then reopened by every onResume; its database backs
     * the list cursor and every filter query.
     */
    DatabaseHelper_free sqlHelper;
    /**
     * Recreated on each long press and on each dialog confirmation, and its database is closed
     * again at the end of each use.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    SimpleCursorAdapter userAdapter;
    /**
     * Holds the list cursor after onResume, but the long-press lookup and the dialog write also
     * assign and close their own cursors through this field.
     */
    Cursor userCursor;
    Cursor userCursor1;
    ListView userList;
    EditText userFilter;
    TextWatcher filterWatcher;
    /**
     * These fields carry the selected bearing's values from the long-press lookup into the dialog
     * and then into the ContentValues written to bearingwarehouse. item_position also holds the
     * last touched list position, which onResume parses to restore the scroll.
     */
    EditText numberru, numberen, innerdiameterd, outsidediameterd,
            widthb, boxc, chamferr, mass, item_position, pic, picname, id_position;
    EditText quantity, bearing_price, remarka, storage;
    /**
     * Used to inflate and build the dialog, because inside the anonymous listeners `this` is the
     * listener and not the activity.
     */
    final Context context = this;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        userList = (ListView)findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored as text so onResume can scroll back to it after returning
                // from the detail screen. For example, tapping the eighth row stores "7".
                String message = String.valueOf(position);
                item_position.setText(message);
                Intent intent = new Intent(getApplicationContext(), UserActivity_free.class);
                // id is the adapter's row id, taken from the cursor's _id column, so the detail
                // screen receives the database key and not the list position.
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

        // The long press has three steps: copy the catalogue row and its warehouse row into the
        // fields, prefill the dialog hints from them, and on OK write the result back.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                String message = String.valueOf(position);
                item_position.setText(message);

                // A separate helper instance is used for this single lookup, and its database is
                // closed at the end of the try block.
                DatabaseHelper_free sqlHelperItem = new DatabaseHelper_free(getApplicationContext());

                try {
                    sqlHelperItem.open();
                    // A row id that is not positive skips the lookup, so the fields keep whatever
                    // values they held before.
                    if (id > 0) {
                        // Columns are read by index from select *: 0 is _ID, then numberru,
                        // numberen, inner diameter, outer diameter and width in table order.
                        userCursor = sqlHelperItem.database.rawQuery("select * from radiaballbearings where " + BaseColumns._ID + "=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String ID = userCursor.getString(0);
                        id_position.setText(ID);

                        String numru = userCursor.getString(1);
                        numberru.setText(numru);
                        String numeu = userCursor.getString(2);
                        numberen.setText(numeu);
                        String key_inner = userCursor.getString(3);
                        innerdiameterd.setText(key_inner);
                        String key_outer = userCursor.getString(4);
                        outsidediameterd.setText(key_outer);
                        String key_width = userCursor.getString(5);
                        widthb.setText(key_width);
                        userCursor.close();

                    }
                    sqlHelperItem.database.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                // The warehouse record is keyed by the catalogue _ID just copied into id_position,
                // parsed back to an int.
                int warehouseID = Integer.parseInt(id_position.getText().toString());

                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                try {
                    sqlHelperWarehouse.open();
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(warehouseID)});
                    userCursor1.moveToFirst();

                    // Columns 7 to 10 of bearingwarehouse hold price, remark, storage and
                    // quantity. When no row exists, the four fields are cleared so the values of a
                    // previously pressed bearing are not carried into the dialog.
                    if (userCursor1.moveToFirst()) {

                        String Quantity = userCursor1.getString(10);
                        quantity.setText(Quantity);
                        String Bearing_price = userCursor1.getString(7);
                        bearing_price.setText(Bearing_price);
                        String Remarka = userCursor1.getString(8);
                        remarka.setText(Remarka);
                        String Storage = userCursor1.getString(9);
                        storage.setText(Storage);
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
                // Inflated with a null parent because the AlertDialog supplies its own container
                // for the view.
                View promptsView = li.inflate(R.layout.prompt, null);

                // Captured as a final local so the dialog message can use it.
                final String my_numru = numberru.getText().toString();

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(promptsView);


                final EditText quantity1 = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText storage1 = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText bearing_price1 = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText remarka1 = (EditText) promptsView.findViewById(R.id.remarka2);

                // Each hint shows the currently stored value, so leaving a dialog field blank
                // keeps that value. For example, a stored quantity of "12" gives the hint word_56
                // + " 12 " + word_57.
                if (quantity.getText().toString().equals("")) {
                    quantity1.setHint(getString(R.string.title_175));
                } else {
                    String my_quantity = quantity.getText().toString();
                    quantity1.setHint(getString(R.string.word_56) + " " + my_quantity + " " + getString(R.string.word_57));
                }

                if (bearing_price.getText().toString().equals("")) {
                    bearing_price1.setHint(getString(R.string.word_55));
                } else {
                    bearing_price1.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                }

                if (storage.getText().toString().equals("")) {

                    storage1.setHint(getString(R.string.word_31));
                } else {
                    storage1.setHint(storage.getText().toString());
                }

                if (remarka.getText().toString().equals("")) {

                    remarka1.setHint(getString(R.string.word_30));

                } else {

                    remarka1.setHint(remarka.getText().toString());
                }

                // setCancelable(false) means the dialog closes only through its buttons, so only
                // OK leads to a write.
                builder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + my_numru)
                        .setPositiveButton(R.string.word_52, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                int mycount;

                                // A blank quantity input leaves the quantity field as loaded.
                                if (quantity1.getText().toString().equals("")) {
                                    quantity.getText().toString();
                                }else {
                                    String ThisQuantity = quantity1.getText().toString();
                                    try {
                                        // URLEncoder returns digits and a leading minus unchanged,
                                        // so "5" parses to 5 and "-3" to -3. Text such as "a b"
                                        // becomes "a+b", fails to parse and gives -1.
                                        mycount = Integer.parseInt(URLEncoder.encode(quantity1.getText().toString()));
                                    } catch (NumberFormatException e) {
                                        mycount = -1; // digits too long for an int are not zero
                                    }

                                    // A value of 0 (also "00") clears all four warehouse fields,
                                    // which the write step below turns into deleting the row. Any
                                    // other value, including non-numeric text that became -1, is
                                    // copied into quantity exactly as typed.
                                    if (mycount == Integer.parseInt("0")) {

                                        quantity.setText("");
                                        storage.setText("");
                                        bearing_price.setText("");
                                        remarka.setText("");

                                    } else {

                                        quantity.setText(ThisQuantity);
                                    }
                                }

                                // Storage, price and remark follow the same rule: a blank input
                                // keeps the loaded value, and anything typed replaces it.
                                if (storage1.getText().toString().equals("")) {
                                    storage.getText().toString();
                                } else {
                                    String ThisStorage = storage1.getText().toString();
                                    storage.setText(ThisStorage);
                                }

                                if (bearing_price1.getText().toString().equals("")) {
                                    bearing_price.getText().toString();
                                } else {
                                    String ThisBearing = bearing_price1.getText().toString();
                                    bearing_price.setText(ThisBearing);
                                }
                                if (remarka1.getText().toString().equals("")) {
                                    bearing_price.getText().toString();
                                } else {
                                    String ThisRemarka = remarka1.getText().toString();
                                    remarka.setText(ThisRemarka);
                                }

                                    // Write step: look up the warehouse row again by the catalogue
                                    // id and choose delete, update or insert.
                                    int id_bearing_int = Integer.parseInt(id_position.getText().toString());

                                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                                    try {
                                    sqlHelperWarehouse.open();
                                    userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(
                                            id_bearing_int)});
                                    userCursor.moveToFirst();

                                    // With an existing row, an empty quantity deletes the row and
                                    // any other quantity rewrites it. With no row, a row is
                                    // inserted only when quantity is non-empty.
                                    if (userCursor.moveToFirst()) {

                                        if (quantity.getText().toString().equals("")) {

                                            sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearing_int)});

                                        } else {

                                            // The whole row is rewritten from the current fields,
                                            // including the catalogue values copied at long press,
                                            // so those stay in step with the catalogue.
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

                                            // The where clause is built from an int, so only
                                            // digits reach the SQL text.
                                            sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id_bearing_int), null);
                                        }
                                    } else {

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

                                        // A blank quantity never creates a row, so a bearing
                                        // entered with quantity 0 gets no warehouse record.
                                        if (!quantity.getText().toString().equals(""))
                                            sqlHelper.database.insert("bearingwarehouse", null, cv);
                                        }
                                    userCursor.close();
                                    sqlHelperWarehouse.database.close();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                    }

                                // Called directly to rebuild the adapter and scroll back to the
                                // position stored at the long press.
                                onResume();
                            }
                        })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();


                // Returning true consumes the long press, so the short-tap listener does not also
                // open the detail screen.
                return true;
            }
        });

        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_10);

        // create_db runs here, before the first onResume, which is the point where the database is
        // opened.
        sqlHelper = new DatabaseHelper_free(getApplicationContext());
        sqlHelper.create_db();

    }

    @Override
        public void onResume() {
        super.onResume();

        try {
            // The database is closed before reopening, so repeated onResume calls, including the
            // one made after a dialog write, do not stack open handles.
            if (sqlHelper.database != null) sqlHelper.database.close();
            sqlHelper.open();
            if (userAdapter != null) {
                // changeCursor(null) closes the cursor the old adapter still holds before a new
                // adapter replaces it.
                userAdapter.changeCursor(null);
            }
            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings", null);
            // Column names map by index to the view ids in the next array. picname goes to the
            // icon view, which MyViewBinde fills.
            String[] headers = new String[]{"numberru", "numberen", "innerdiameterd", "outsidediameterd", "widthb", "picname", "quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item1_free,
                    userCursor, headers,
                    new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // The previous watcher is removed so that after repeated onResume calls each keystroke
            // triggers only one filter pass.
            if (filterWatcher != null) {
                userFilter.removeTextChangedListener(filterWatcher);
            }
            filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // The adapter's filter calls runQuery below and swaps the returned cursor into
                    // the list.
                    userAdapter.getFilter().filter(s.toString());
                }
            };
            userFilter.addTextChangedListener(filterWatcher);

            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {

                    // An empty constraint restores the full table. Otherwise numberru is matched
                    // as a substring: typing "20" queries with "%20%".
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper.database.rawQuery("select * from radiaballbearings", null);
                    } else {
                        return sqlHelper.database.rawQuery("select * from radiaballbearings where numberru like ?",
                                new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });

            // Filter text left in the box is reapplied to the new adapter, so the list matches it
            // after returning from another screen.
            if(!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);

        }catch (SQLException ex) {

        }

        // Scrolls back to the last touched row. Position 0 is skipped because the list already
        // starts there.
        int Position1 = Integer.parseInt(item_position.getText().toString());
        if (Position1 > Integer.parseInt("0")){
            userList.setSelection(Position1);
            userList.smoothScrollToPosition(Position1);
        }

    }

    /**
     * Binds the picname column to the icon view by opening that value as an asset path and
     * decoding it into a bitmap. Returning true marks the view as handled, and false leaves every
     * other view to the adapter's default text binding.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder{
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            if(view.getId() == R.id.icon) {
                ImageView imageView = (ImageView) view;

                try {
                    InputStream in = getAssets().open(cursor.getString(columnIndex));
                    try {
                        imageView.setImageBitmap(BitmapFactory.decodeStream(in));
                    } finally {
                        // The asset stream is closed even if decoding throws.
                        in.close();
                    }
                } catch (IOException e) {
                    // When the asset cannot be opened, the ImageView is left unchanged.
                    e.printStackTrace();
                }
                // Returns true even after an IOException, so the adapter's own image binding is
                // not applied to this view.
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens StorageMain. The call still falls through to the superclass for
        // default handling.
        if (item.getItemId() == R.id.action_settings) {

            startActivity(new Intent( getApplicationContext(), StorageMain.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
