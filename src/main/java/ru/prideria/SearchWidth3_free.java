/*
 * Lists bearings from radiaballbearings3 and lets the user record warehouse stock for one of them.
 * A long press copies that bearing's columns and any matching bearingwarehouse row into the
 * activity's EditText fields. Those fields act as the shared state that the dialog's save button
 * later reads and merges its input into. Saving then deletes, updates or inserts the warehouse row
 * and calls onResume, which reopens radiaballbearings3, rebuilds the adapter and filter, and
 * scrolls back to the position stored in item_position. A plain tap stores the position and opens
 * UserActivity3_free with the row _id.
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
 * Lists bearings from radiaballbearings3. A tap opens the detail screen. A long press loads that
 * bearing and its warehouse row into hidden fields, then opens a dialog that saves changes to
 * bearingwarehouse, keyed by id_bearing.
 */
public class SearchWidth3_free extends AppCompatActivity {
    /**
     * Activity reference for the inflater and the dialog builder, since inside the listeners this
     * names the anonymous class.
     */
    final Context context = this;
    /**
     * Found in the layout and used as shared state: the long press fills the bearing's values and
     * id_position, the _id that keys bearingwarehouse. item_position holds the picked list
     * position, and onResume parses it, so it must hold an integer's digits.
     */
    EditText id_position, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc,chamferr, mass, pic,picname,item_position;

    /**
     * Current warehouse values for the chosen bearing. The dialog shows them as hints, and an
     * empty quantity at save time means the row is removed or never created.
     */
    EditText quantity,    bearing_price,    remarka,    storage;
    DatabaseHelper3_free sqlHelper3;
    /**
     * Replaced by a new helper on each long press and each save, then opened and closed within
     * that handler.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    Cursor userCursor,userCursor1;
    SimpleCursorAdapter userAdapter;
    ListView userList;
    EditText userFilter;
    TextWatcher filterWatcher;
    DatabaseHelperAll_free sqlHelper11;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        userList = (ListView)findViewById(R.id.userList);
          userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Storing the position lets onResume scroll back to this row when the user returns
                // from the detail screen.
                String obj = String.valueOf(i);
                item_position.setText(obj);
                Intent intent = new Intent(getApplicationContext(), UserActivity3_free.class);
                intent.putExtra("id", l);
                startActivity(intent);
            }
        });

        item_position = (EditText)findViewById(R.id.item_position);
        id_position = (EditText)findViewById(R.id.id_position);
        numberru = (EditText)findViewById(R.id.numberru);
        numberen = (EditText)findViewById(R.id.numberen);
        innerdiameterd = (EditText)findViewById(R.id.innerdiameterd);
        outsidediameterd = (EditText)findViewById(R.id.outsidediameterd);
        widthb = (EditText)findViewById(R.id.widthb);
        boxc = (EditText)findViewById(R.id.boxc);
        chamferr=(EditText) findViewById(R.id.chamferr);
        mass = (EditText)findViewById(R.id.mass);
        pic = (EditText)findViewById(R.id.pic);
        picname = (EditText)findViewById(R.id.picname);

        quantity = (EditText) findViewById(R.id.quantity1);
        bearing_price = (EditText) findViewById(R.id.bearing_price1);
        remarka = (EditText) findViewById(R.id.remarka1);
        storage= (EditText) findViewById(R.id.storage1);
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                String obj = String.valueOf(i);
                item_position.setText(obj);
                // A separate helper is opened and closed here, leaving sqlHelper3's database,
                // which backs the list, open.
                DatabaseHelper3_free sqlHelperItem = new DatabaseHelper3_free(getApplicationContext());
                try {
                    sqlHelperItem.open();
                    // l is the row _id. A non-positive value skips the query and leaves the fields
                    // holding the values from the previous long press.
                    if (l>0) {
                        // Columns are read by index, so the table's column order must stay fixed:
                        // 0 id, 1 and 2 numbers, 3, 5 and 6 dimensions.
                        Cursor userCursor = sqlHelperItem.database.rawQuery("select * from radiaballbearings3 where _id=?", new String[]{String.valueOf(l)});
                        userCursor.moveToFirst();

                        String id_position1 = userCursor.getString(0);
                        id_position.setText(id_position1);
                        String numberru1= userCursor.getString(1);
                        numberru.setText(numberru1);
                        String numberen1= userCursor.getString(2);
                        numberen.setText(numberen1);
                        String innerdiameterd1 = userCursor.getString(3);
                        innerdiameterd.setText(innerdiameterd1);
                        String outsidediameterd1 = userCursor.getString(5);
                        outsidediameterd.setText(outsidediameterd1);
                        String widthb1 = userCursor.getString(6);
                        widthb.setText(widthb1);
                        userCursor.close();                    }
                    sqlHelperItem.database.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Parsed from id_position, which the query above just filled from column 0, the
                // bearing's _id.
                final int item_id= Integer.parseInt(id_position.getText().toString());
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    // Matched through id_bearing, which the save button writes from the same
                    // id_position value.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(item_id)});
                    userCursor1.moveToFirst();
                    // The second moveToFirst alone decides the branch. It is false when the
                    // bearing has no warehouse row; the fields are then cleared so values from an
                    // earlier bearing are neither shown nor saved.
                    if (userCursor1.moveToFirst()){
                        // Warehouse columns are read by index (7 price, 8 remark, 9 storage, 10
                        // quantity), so that table's column order must stay fixed.
                        String quantity2 = userCursor1.getString(10);
                        quantity.setText(quantity2);
                        String bearing_price2 = userCursor1.getString(7);
                        bearing_price.setText(bearing_price2);
                        String remarka2 = userCursor1.getString(8);
                        remarka.setText(remarka2);
                        String storage2 = userCursor1.getString(9);
                        storage.setText(storage2);
                    }
                    else {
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
                // The prompt is inflated fresh on each press. Its four inputs start empty and show
                // current values only as hints, so leaving one blank keeps the current value.
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.prompt, null);
                String NumRu= numberru.getText().toString();
                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                mDialogBuilder.setView(promptsView);
                final EditText quantity2 = (EditText) promptsView
                        .findViewById(R.id.quantity2);
                final EditText storage2 = (EditText) promptsView
                        .findViewById(R.id.storage2);
                final EditText bearing_price2 = (EditText) promptsView
                        .findViewById(R.id.bearing_price2);
                final EditText remarka2= (EditText) promptsView
                        .findViewById(R.id.remarka2);
                // Example: a stored quantity of 12 gives a hint of word_56, then 12, then word_57.
                // An empty quantity shows the title_175 prompt instead.
                if (quantity.getText().toString().equals("")){quantity2.setHint(getString(R.string.title_175));}
                else
                {String quantty=quantity.getText().toString();
                    quantity2.setHint(getString(R.string.word_56)+" "+quantty+" "+getString(R.string.word_57));}
                if (bearing_price.getText().toString().equals("")){bearing_price2.setHint(getString(R.string.word_55));}else{
                    bearing_price2.setHint(bearing_price.getText().toString()+" "+getString(R.string.word_58));
                }
                if (storage.getText().toString().equals("")){storage2.setHint(getString(R.string.word_31));}else {
                    storage2.setHint(storage.getText().toString());
                }
                if (remarka.getText().toString().equals("")){remarka2.setHint(getString(R.string.word_30));}else {
                    remarka2.setHint(remarka.getText().toString());
                }
                // Not cancelable, so only the two buttons close the dialog, and the negative one
                // writes nothing.
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + NumRu)
                        .setPositiveButton(R.string.word_52, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // For each of the four inputs, blank keeps the field and any text
                                // replaces it. Quantity is handled first because a zero there
                                // clears the other three fields before their inputs are applied.
                                if (quantity2.getText().toString().equals("")) {String q_t1= quantity.getText().toString();} else
                                { String q_t = quantity2.getText().toString();
                                    // Digits too long for an int are not zero, so they are
                                    // kept as typed. A quantity of zero clears
                                    // all four stock fields, and the empty quantity then removes
                                    // the row below.
                                    int q_n;
                                    try {
                                        // URLEncoder.encode leaves digits unchanged, so "7" parses
                                        // as 7 and "00" as 0. Text such as "abc" fails to parse
                                        // and becomes -1, so it is kept as typed.
                                        q_n = Integer.parseInt(URLEncoder .encode(quantity2.getText().toString()));
                                    } catch (NumberFormatException e) {
                                        q_n = -1;
                                    }
                                    // Worked case: typing 0 for quantity and A1 for storage clears
                                    // all four fields, then sets storage back to A1. Quantity
                                    // stays empty, so the save below still deletes the row.
                                    if (q_n != Integer.parseInt("0")){
                                        quantity.setText(q_t);
                                    }
                                    else {
                                        quantity.setText("");
                                        storage.setText("");
                                        bearing_price.setText("");
                                        remarka.setText("");
                                    }
                                }
                                if (storage2.getText().toString().equals("")) { String storage1= storage.getText().toString();} else {
                                    String storage1 = storage2.getText().toString();
                                    storage.setText(storage1);
                                }
                                if (bearing_price2.getText().toString().equals("")) { String bearing_price1= bearing_price.getText().toString();} else {
                                    String bearing_price1= bearing_price2.getText().toString();
                                    bearing_price.setText(bearing_price1);
                                }
                                if (remarka2.getText().toString().equals("")) { String remarka1= bearing_price.getText().toString();} else {
                                    String remarka1= remarka2.getText().toString();
                                    remarka.setText(remarka1);
                                }
                                int item_id= Integer.parseInt(id_position.getText().toString());
                                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                try {
                                    sqlHelperWarehouse.open();
                                    // The row is looked up again at save time, so whether it
                                    // exists now, not what the long press found, decides between
                                    // update and insert.
                                    Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(item_id)});
                                    userCursor.moveToFirst();
                                    // An existing row is deleted when the quantity ended up empty,
                                    // and is otherwise overwritten with every column. With no
                                    // existing row, a new one is inserted unless the quantity is empty.
                                    if (userCursor.moveToFirst()){
                                        if (quantity.getText().toString().equals("")){
                                            sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?",
                                                    new String[] { String.valueOf(item_id) });

                                        }

                                        else {
                                            ContentValues values = new ContentValues();
                                            // The update rewrites all ten columns, including
                                            // id_bearing with its unchanged value, not only the
                                            // four stock fields.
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
                                            // The where clause is built from the parsed int, so it
                                            // matches the same id_bearing the query above used.
                                            sqlHelperWarehouse.database.update("bearingwarehouse", values,"id_bearing="+String.valueOf(item_id), null);
                                        }
                                    }
                                    else if (!quantity.getText().toString().equals("")) {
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
                                        // A new row stores the bearing's numbers and dimensions
                                        // alongside the stock values, the same ten columns the
                                        // update writes.
                                        sqlHelperWarehouse.database.insert("bearingwarehouse", null, values);
                                    }
                                    userCursor.close();
                                    sqlHelperWarehouse.database.close();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                // Calling onResume directly rebuilds the list from a fresh query
                                // and scrolls back to the long-pressed row stored in
                                // item_position.
                                onResume();
                            }
                        })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alertDialog = mDialogBuilder.create();
                alertDialog.show();
// Returning true consumes the long press, so the click listener does not also open the detail
// screen.
return true;
            }
        });
        userFilter = (EditText)findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_28);
        sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());
        sqlHelper3.create_db();

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Closing first means each call, including the one after a save, starts with a freshly
            // opened database.
            if (sqlHelper3.database != null) sqlHelper3.database.close();
            sqlHelper3.open();
            // changeCursor(null) closes the old adapter's current cursor, which may be a filter
            // result, before the new query replaces it.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper3.database.rawQuery("select * from radiaballbearings3", null);
            // Columns and view ids pair by position: "widthb" fills both NumRu and Wight, and
            // "picname" goes to the icon binder. Both arrays must keep the same length and order.
            String[] headers = {"widthb", "numberen", "innerdiameterd", "outsidediameterd","widthb","picname","quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item3_free,  userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia,R.id.OutDia, R.id.Wight,R.id.icon,R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            // Removing the previous watcher keeps one listener on the field, so repeated calls to
            // onResume do not filter several times per keystroke.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            // An empty constraint returns every row. Otherwise the text is passed to LIKE without
            // wildcards, so it must match the whole widthb value. SQLite compares ASCII letters
            // case-insensitively here.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                // Called each time the filter runs; the cursor it returns replaces the adapter's
                // current one.
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper3.database.rawQuery("select * from radiaballbearings3", null);
                    }
                    else {
                        return sqlHelper3.database.rawQuery("select * from radiaballbearings3 where widthb like ?",
                                new String[]{constraint.toString()});
                    }
                }
            });
            // The fresh adapter starts unfiltered, so text left in the field is applied again.
            if (!userFilter.getText().toString().isEmpty()) {
                userAdapter.getFilter().filter(userFilter.getText().toString());}

            userList.setAdapter(userAdapter);
        } catch (SQLException ex) {
        }

        // item_position holds the last tapped or long-pressed position. Position 0 is skipped
        // because a new list already shows its top; otherwise the list jumps there, then scrolls
        // smoothly to the same row.
        final int item_id= Integer.parseInt(item_position.getText().toString());
        if (item_id>Integer.parseInt("0")) {
            userList.setSelection(item_id);
            userList.smoothScrollToPosition(item_id);
        }
    }

    public  class MyViewBinde implements SimpleCursorAdapter.ViewBinder  {
        public boolean setViewValue(View view, Cursor cursor, int i) {
            // picname names an asset file that is decoded into the icon. Returning true there
            // stops default text binding, and false lets the adapter write every other column as
            // text. A file that cannot be opened is logged and leaves the image as it was.
            if (view.getId() == R.id.icon) {
                ImageView imageView = (ImageView) view;
                String name = cursor.getString(i);
                try {
                    InputStream inputStream = getAssets().open(name);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    imageView.setImageBitmap(bitmap);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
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
        // The settings item opens StorageMain. Every item, this one included, is still passed on
        // to the superclass.
        if (item.getItemId() == R.id.action_settings) {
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
