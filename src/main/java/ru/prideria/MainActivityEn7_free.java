/*
 * Lists the rows of the radiaballbearings7 catalog table in a ListView, filtered by the numberen
 * column as the user types, and lets the user record stock for a bearing in the bearingwarehouse
 * table. A tap opens UserActivity7_free with the row id. A long press copies the row into the form
 * EditTexts, overlays any warehouse row for the same id_bearing, and shows a dialog for quantity,
 * storage, price and remark. Pressing the dialog's OK button inserts, updates or deletes the
 * warehouse row and then calls onResume, which rebuilds the list and scrolls back to the position
 * saved in item_position. The EditText fields act as state shared by the long-press handler, the
 * dialog callback and onResume.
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
 * The activity's EditText fields hold both what the user sees and the values passed between the
 * list handlers, the dialog and the database writes.
 */
public class MainActivityEn7_free extends AppCompatActivity {

    EditText userFilter;
    ListView userList;
    /**
     * Holds the last touched list position as text. onResume parses it with Integer.parseInt, so
     * it must contain an integer whenever the activity resumes.
     */
    EditText item_position;
    /**
     * Holds the catalog _id of the long-pressed row. The warehouse lookup and the dialog's save
     * step both parse it back to an int.
     */
    EditText id_position;
    /**
     * Filled from catalog columns 1 to 5 on a long press, and copied into the warehouse row on
     * save.
     */
    EditText numberru;
    EditText numberen;
    EditText outsidediameterd;
    EditText innerdiameterd;
    EditText widthb;
    EditText boxc;
    EditText pic;
    EditText picname;
    EditText chamferr;
    EditText mass;
    /**
     * The four stock fields are first taken from catalog columns 23 to 26. They are then replaced
     * by the warehouse row, or cleared when there is none, and finally changed by the dialog
     * input.
     */
    EditText quantity;
    EditText remarka;
    EditText storage;
    EditText bearing_price;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Opened in onResume and left open, because the filter query provider runs its queries on this
     * helper's database after onResume returns.
     */
    DatabaseHelper7_free sqlHelper7;
    /**
     * Recreated for each long press and each save, and its database is closed at the end of each.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Rebuilt on every onResume. The cursor of the previous adapter is closed first.
     */
    SimpleCursorAdapter userAdapter;
    /**
     * Kept so onResume can detach the previous watcher before attaching a new one, leaving one
     * filter watcher on the box.
     */
    TextWatcher filterWatcher;
    /**
     * Reused for the single-row catalog lookup, the warehouse lookup during save and the list
     * query in onResume. The adapter keeps its own reference to the list cursor.
     */
    Cursor userCursor;
    Cursor userCursor1;
    /**
     * Passed to the layout inflater and the dialog builder from inside anonymous listener classes,
     * where this would refer to the listener.
     */
    final Context context = this;

    /**
     * Wires the list listeners, finds the form views and prepares the catalog database, which
     * onResume opens next in the lifecycle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        // The listeners read the EditText fields only when an item is touched, after onCreate has
        // assigned them below.
        userList = (ListView) findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is recorded so that onResume, which runs on return from the detail
                // screen, scrolls the list back to this row.
                String item_pos = String.valueOf(position);
                item_position.setText(item_pos);
                Intent intent = new Intent(getApplicationContext(), UserActivity7_free.class);
                // For a cursor-backed adapter the item id is the row's _id value, so the detail
                // screen receives the catalog key.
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

        // A long press opens the stock-editing dialog for the pressed row. Returning true consumes
        // the gesture, so the click listener does not also fire.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String item_pos = String.valueOf(position);
                item_position.setText(item_pos);

                // This local helper hides the field of the same name. The list's database handle
                // in the field is not the one closed at the end of this block.
                DatabaseHelper7_free sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
                try {
                    sqlHelper7.open();

                    // Only positive ids are looked up. Otherwise the form keeps the values from
                    // the previous long press.
                    if (id > 0) {
                        userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        // Columns are read by position from select *, so these indices depend on
                        // the table's column order: 0 is _id, 1 to 5 are names and sizes, 23 to 26
                        // are stock values.
                        String id_position1 = userCursor.getString(0);
                        id_position.setText(id_position1);
                        String numberru1 = userCursor.getString(1);
                        numberru.setText(numberru1);
                        String numberen1 = userCursor.getString(2);
                        numberen.setText(numberen1);
                        String innerdiameterd1 = userCursor.getString(3);
                        innerdiameterd.setText(innerdiameterd1);
                        String outsidediameterd1 = userCursor.getString(4);
                        outsidediameterd.setText(outsidediameterd1);
                        String widthb1 = userCursor.getString(5);
                        widthb.setText(widthb1);

                        String quantity1 = userCursor.getString(23);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor.getString(24);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor.getString(25);
                        remarka.setText(remarka1);
                        String storage1 = userCursor.getString(26);
                        storage.setText(storage1);
                        userCursor.close();
                    }
                    sqlHelper7.database.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                // Parsed from the text just set, or from the previous row when the lookup was
                // skipped. Non-numeric text would throw NumberFormatException here.
                int id_bearing_int = Integer.parseInt(id_position.getText().toString());

                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    // In bearingwarehouse, select * puts the price at column 7, the remark at 8,
                    // the storage at 9 and the quantity at 10.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing_int)});
                    userCursor1.moveToFirst();

                    // With a warehouse row, its values replace the catalog's stock values. Without
                    // one, the four fields are cleared so the dialog shows its default prompts
                    // instead of catalog values.
                    if (userCursor1.moveToFirst()) {
                        String quantity1 = userCursor1.getString(10);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor1.getString(7);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor1.getString(8);
                        remarka.setText(remarka1);
                        String storage1 = userCursor1.getString(9);
                        storage.setText(storage1);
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

                // This will get the layout view that contains the dialog.
                LayoutInflater li = LayoutInflater.from(context);
                // The layout is inflated without a parent, because the dialog builder attaches it
                // as the dialog's content view.
                View promptsView = li.inflate(R.layout.prompt, null);
                // The Russian number is read now for the dialog message, after the row lookup has
                // filled it.
                String numberru_str = numberru.getText().toString();

                //Create the alertdialog
                AlertDialog.Builder alert = new AlertDialog.Builder(
                        context);
                alert.setView(promptsView);

                //Get the view
                final EditText userInput1 = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText userInput2 = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText userInput3 = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText userInput4 = (EditText) promptsView.findViewById(R.id.remarka2);

                // The dialog inputs start empty and show current values only as hints, so a blank
                // input later means keep the value. For example, a quantity of 12 gives the hint
                // word_56, then " 12 ", then word_57.
                if (quantity.getText().toString().equals("")) {
                    userInput1.setHint(getString(R.string.title_175));
                } else {
                    String quantity3 = quantity.getText().toString();
                    userInput1.setHint(getString(R.string.word_56) + " " + quantity3 + " " + getString(R.string.word_57));
                }
                if (bearing_price.getText().toString().equals("")) {
                    userInput3.setHint(getString(R.string.word_55));
                } else {
                    userInput3.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                }
                if (storage.getText().toString().equals("")) {
                    userInput2.setHint(getString(R.string.word_31));
                } else {
                    userInput2.setHint(storage.getText().toString());
                }
                if (remarka.getText().toString().equals("")) {
                    userInput4.setHint(getString(R.string.word_30));
                } else {
                    userInput4.setHint(remarka.getText().toString());
                }

                //Get the action
                alert.setCancelable(false)
                        .setTitle(R.string.word_54).setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + numberru_str)
                        .setPositiveButton(R.string.word_52, new DialogInterface.OnClickListener() {
                            // Applies the inputs to the form fields first, then writes the form to
                            // the warehouse table, then refreshes the list.
                            public void onClick(DialogInterface dialog, int which) {
                                // A blank quantity input leaves the current quantity in place.
                                if (userInput1.getText().toString().equals("")) {
                                    quantity.getText().toString();
                                }
                                else {
                                    String data1 = userInput1.getText().toString();
                                    // Encoding leaves digits and '-' unchanged, so "00" parses to
                                    // 0 and clears the fields. A leading space becomes '+', so "
                                    // 0" parses as "+0", which is also 0. Text such as "abc" fails
                                    // to parse, becomes -1, and is stored as typed.
                                    String quantity_str = URLEncoder.encode(userInput1.getText().toString());
                                    // Entering 0 clears all four fields, and the save step below
                                    // then deletes the warehouse row, because an empty quantity
                                    // means "not in stock". For example, typing "0" for an
                                    // existing row removes it. Digits too long for an int are not
                                    // zero and are stored as typed.
                                    int quantity_int;
                                    try {
                                        quantity_int = Integer.parseInt(quantity_str);
                                    } catch (NumberFormatException ex) {
                                        quantity_int = -1;
                                    }
                                    if (quantity_int == Integer.parseInt("0")) {
                                        quantity.setText("");
                                        storage.setText("");
                                        bearing_price.setText("");
                                        remarka.setText("");
                                    } else {
                                        // The raw input is stored, not the encoded form used only
                                        // for the zero test.
                                        quantity.setText(data1);
                                    }
                                }

                                // A blank storage input keeps the current storage.
                                if (userInput2.getText().toString().equals("")) {
                                    storage.getText().toString();
                                }
                                else {
                                    String data2 = userInput2.getText().toString();
                                    storage.setText(data2);
                                }

                                // A blank price input keeps the current price.
                                if (userInput3.getText().toString().equals("")) {
                                    bearing_price.getText().toString();
                                }
                                else {
                                    String data3 = userInput3.getText().toString();
                                    bearing_price.setText(data3);
                                }

                                // A blank remark input keeps the current remark, since the else
                                // branch is skipped.
                                if (userInput4.getText().toString().equals("")) {
                                    bearing_price.getText().toString();
                                }
                                else {
                                    String data4 = userInput4.getText().toString();
                                    remarka.setText(data4);
                                }
                                // The key comes from id_position, set by the long press that
                                // opened this dialog.
                                int j = Integer.parseInt(id_position.getText().toString());


                                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                try {
                                    sqlHelperWarehouse.open();
                                    // The lookup decides between delete, update and insert, using
                                    // the quantity now held in the form.
                                    userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(j)});
                                    userCursor.moveToFirst();

                                    // A warehouse row already exists for this bearing. It is
                                    // deleted when the quantity is empty and updated otherwise.
                                    // With no existing row, a new one is inserted unless the
                                    // quantity is empty.
                                    if (userCursor.moveToFirst()) {
                                        if (quantity.getText().toString().equals("")) {
                                            sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(j)});
                                        }
                                        else {
                                            // All ten columns, including id_bearing and the
                                            // catalog names and sizes, are copied from the form,
                                            // so an update also refreshes the catalog data kept in
                                            // the warehouse row. The update's where clause is
                                            // built from the int j, so it contains only digits.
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
                                            //обновляем по id
                                            sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing" + "=" + String.valueOf(j), null);
                                        }

                                    }
                                    else if (!quantity.getText().toString().equals("")) {
                                        // An insert happens only when there is no row and the
                                        // quantity is non-empty, so a zero entered for an
                                        // unstocked bearing writes nothing.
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
                                    // After closing, the callback calls onResume directly, which
                                    // reopens the catalog and rebuilds the adapter so the list
                                    // shows the new quantity.
                                    userCursor.close();
                                    sqlHelperWarehouse.database.close();

                                } catch (SQLException ex) {
                                    ex.printStackTrace();
                                }
                                //refresh activicy
                                onResume();
                            }
                        }).setNegativeButton(R.string.word_53, new DialogInterface.OnClickListener() {
                    // Cancel writes nothing, but the form fields keep the values loaded by the
                    // long press.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                //create alert dialog
                AlertDialog alertDialog = alert.create();

                //show it
                alertDialog.show();

                return true;
            }
        });

        // The filter box drives the adapter filter that onResume installs.
        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_20);

        // create_db runs once here, before onResume first calls open on the same helper.
        sqlHelper7= new DatabaseHelper7_free(getApplicationContext());
        sqlHelper7.create_db();
    }

    /**
     * Rebuilds the list on every resume, and also when the dialog's save step calls it, then
     * restores the filter and the scroll position.
     */
    public void onResume() {
        super.onResume();

        try {
            // Closing the previous handle before open keeps repeated calls from the lifecycle and
            // from the dialog from stacking open handles.
            if (sqlHelper7.database != null) sqlHelper7.database.close();
            sqlHelper7.open();
            // The old adapter's cursor is closed before a new one replaces it.
            if (userAdapter != null && userAdapter.getCursor() != null) userAdapter.getCursor().close();
            userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7", null);
            // Columns and view ids are paired by index: numberen to R.id.NumRu, numberru to
            // R.id.NumEu, boxT to R.id.Wight, picname to R.id.icon and quantity to R.id.quantity.
            String[] headers = new String[]{"numberen", "numberru", "innerdiameterd", "outsidediameterd", "boxT", "picname", "quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item7_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);

            // The binder handles the icon view. All other views get the adapter's default text
            // binding.
            userAdapter.setViewBinder(new MyViewBinde());

            userList.setAdapter(userAdapter);

            // The old watcher still refers to the old adapter, so it is removed before the new one
            // is added.
            userFilter.removeTextChangedListener(filterWatcher);
            filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Filtering runs the query provider in the background and then swaps the
                    // result cursor into the adapter, which closes the cursor it replaces.
                    userAdapter.getFilter().filter(s.toString());
                }
            };
            // After the new adapter is installed, any text still in the box is reapplied below, so
            // the list matches the filter after the user returns to this screen.
            userFilter.addTextChangedListener(filterWatcher);

            // Empty text returns every row. Otherwise the text is wrapped in % for a substring
            // match, so "620" matches "6201" and "16200". SQLite's LIKE ignores case for ASCII
            // letters.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper7.database.rawQuery("select * from radiaballbearings7", null);
                    }
                    return sqlHelper7.database.rawQuery(
                            "select * from radiaballbearings7 where numberen like ?",
                            new String[]{"%" + constraint.toString() + "%"});
                }
            });
            // если в фильтре что-то есть
            if(!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());

            userList.setAdapter(userAdapter);
        } catch (SQLException ex) {
        }

        // Position 0 is already the top of the list, so only larger positions are scrolled to.
        // setSelection jumps at once, then the smooth scroll settles on the row.
        int i = Integer.parseInt(item_position.getText().toString());
        if (i > Integer.parseInt("0")) {
            userList.setSelection(i);
            userList.smoothScrollToPosition(i);
        }
    }

    /**
     * Puts the menu_main items into the action bar.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The settings item opens StorageMain. Every item, this one included, is still passed to the
     * superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), StorageMain.class));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads row thumbnails from the app's assets, using the picname column as the asset path.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        public boolean setViewValue(View aView, Cursor aCursor, int aColumnIndex) {

            // Returning false for other views lets the adapter set their text itself.
            if (aView.getId() == R.id.icon) {

                ImageView thumbnail = (ImageView) aView;
                // The column value is a path relative to the assets root.
                String assetPath = aCursor.getString(aColumnIndex);

                try {
                    // get input stream
                    InputStream ims = getAssets().open(assetPath);
                    // decode image as Bitmap
                    Bitmap drawable = BitmapFactory.decodeStream(ims);
                    // The stream is closed once the bitmap is decoded from it.
                    ims.close();
                    // set image to ImageView

                    thumbnail.setImageBitmap(drawable);

                } catch (IOException ex) {
                    // A missing or unreadable asset is only logged. The method still returns true,
                    // so the adapter does not try to bind text to the image view.
                    ex.printStackTrace();
                }

                return  true;
            }
            return false;
        }
    }

    /**
     * Defers to the default back handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
