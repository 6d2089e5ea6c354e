/*
 * Shows the rows of table radiaballbearings6 in a filterable list and lets the user edit a stock
 * record for a chosen row in the separate bearingwarehouse table. A tap opens UserActivity6_free
 * for the row's _id. A long press copies the row into the activity's EditText fields and overlays
 * them with any stock row found by id_bearing. It then opens a dialog whose hints show the current
 * stock values. The dialog's positive button merges the typed values into those fields, deletes,
 * updates or inserts the warehouse row, and calls onResume to rebuild the list. The EditTexts are
 * shared state between the long-press handler, the dialog callback and onResume, which reads
 * item_position to restore the scroll position.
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
 * Activity whose EditText fields double as a scratch record for the last long-pressed row, read
 * back when the dialog writes to the warehouse table.
 */
public class SearchWidth6_free extends AppCompatActivity {
    /**
     * Kept as a field so the anonymous listeners can pass the activity itself to LayoutInflater
     * and AlertDialog.Builder, which need an activity context for the dialog.
     */
    final Context context = this;
    /**
     * Opened in onResume, which closes any previous connection first; the filter query provider
     * also runs its queries on this helper's database.
     */
    DatabaseHelper6_free sqlHelper6;
    /**
     * Replaced by a new helper on each long press and each dialog confirm, and its database is
     * opened and closed around each lookup or write.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Rebuilt on every onResume; the previous adapter's cursor is released with changeCursor(null)
     * before the new query runs.
     */
    SimpleCursorAdapter userAdapter;
    Cursor userCursor;
    ListView userList;
    DatabaseHelperAll_free sqlHelper11;

    /**
     * Holds the bearingwarehouse lookup made during a long press and is closed right after its
     * values are copied out.
     */
    Cursor userCursor1;
    EditText userFilter;
    /**
     * Kept so onResume can remove the watcher it added last time before adding a new one;
     * otherwise every resume would stack another watcher that filters the list.
     */
    TextWatcher filterWatcher;
    /**
     * List position as text, written by both click handlers and parsed in onResume to scroll back
     * to the same row.
     */
    EditText item_position;
    /**
     * Receives column 0 of the long-pressed row and is parsed as the integer id_bearing key for
     * every warehouse read and write.
     */
    EditText id_position;
    EditText numberru;
    EditText numberen;
    EditText innerdiameterd;
    EditText outsidediameterd;
    EditText mass;
    EditText widthb;
    EditText boxc;
    EditText chamferr;
    EditText pic;
    EditText picname;
    /**
     * Filled first from columns 18 to 21 of the bearing row, then overwritten or cleared by the
     * warehouse lookup before the dialog uses it.
     */
    EditText quantity;
    EditText bearing_price;
    EditText remarka;
    EditText storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        userList = (ListView) findViewById(R.id.userList);
        // Tap: records the position for the later scroll restore and passes the row _id, a long
        // from the cursor adapter, as extra "id".
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                String no = String.valueOf(pos);
                item_position.setText(no);
                Intent intent = new Intent(getApplicationContext(), UserActivity6_free.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // These lookups run after the listeners are registered but before any click can be
        // delivered, so the handlers always see the fields set.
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

        // Long press: load the row, overlay warehouse stock, then show an edit dialog; the
        // database work happens on the UI thread before the dialog is shown.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int pos,
                                           long id) {
                String no = String.valueOf(pos);
                item_position.setText(no);

                // A separate helper is used here so the list's open connection in sqlHelper6 is
                // not closed by this lookup.
                DatabaseHelper6_free sqlHelperItem = new DatabaseHelper6_free(getApplicationContext());
                try {
                    sqlHelperItem.open();
                    // For id 0 or below no query runs, and the fields keep the values from the
                    // previous press.
                    if (id > 0) {
                        // Values are read by column index, so they depend on the column order of
                        // radiaballbearings6; index 5 is skipped and widthb comes from index 6.
                        Cursor userCursor = sqlHelperItem.database.rawQuery("select * from radiaballbearings6 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String no1 = userCursor.getString(0);
                        id_position.setText(no1);
                        String no2 = userCursor.getString(1);
                        numberru.setText(no2);
                        String no3 = userCursor.getString(2);
                        numberen.setText(no3);
                        String no4 = userCursor.getString(3);
                        innerdiameterd.setText(no4);
                        String no5 = userCursor.getString(4);
                        outsidediameterd.setText(no5);
                        String no6 = userCursor.getString(6);
                        widthb.setText(no6);

                        // Columns 18 to 21 give starting stock values, which the warehouse lookup
                        // below replaces or clears.
                        String no19 = userCursor.getString(18);
                        quantity.setText(no19);
                        String no20 = userCursor.getString(19);
                        bearing_price.setText(no20);
                        String no21 = userCursor.getString(20);
                        remarka.setText(no21);
                        String no22 = userCursor.getString(21);
                        storage.setText(no22);
                        userCursor.close();
                    }
                    sqlHelperItem.database.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                // id_position must hold an integer here, either the value just read or one left by
                // an earlier press; other text makes parseInt throw.
                int id_bearing = Integer.parseInt(id_position.getText().toString());
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    // Warehouse columns are also read by index: 10 quantity, 7 price, 8 remark, 9
                    // storage.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing)});
                    userCursor1.moveToFirst();
                    // проверка на наличие данных

                    if (userCursor1.moveToFirst()) {
                        // A stock row exists, so its values take precedence over the copies held
                        // in the bearing row.
                        String no19 = userCursor1.getString(10);
                        quantity.setText(no19);
                        String no20 = userCursor1.getString(7);
                        bearing_price.setText(no20);
                        String no21 = userCursor1.getString(8);
                        remarka.setText(no21);
                        String no22 = userCursor1.getString(9);
                        storage.setText(no22);

                    } else {
                        // No stock row: the four fields are cleared so the dialog below falls back
                        // to its generic hints.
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

                // Inflated with a null parent because the AlertDialog supplies the container when
                // setView attaches it.
                LayoutInflater dialogInflater = LayoutInflater.from(context);
                View dialogView = dialogInflater.inflate(R.layout.prompt, null);


                // Read after the lookups so the dialog message names the part number of the row
                // that was just loaded.
                String codeinput = numberru.getText().toString();


                final AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setView(dialogView);

                // The dialog's inputs start empty; current values are shown only as hints, so
                // blank input means "keep the current value" in the positive handler.
                final EditText quantitytext = (EditText) dialogView.findViewById(R.id.quantity2);
                final EditText storagetext = (EditText) dialogView.findViewById(R.id.storage2);
                final EditText bearingtext = (EditText) dialogView.findViewById(R.id.bearing_price2);
                final EditText remarkatext = (EditText) dialogView.findViewById(R.id.remarka2);
                //изменить quantity
                if (quantity.getText().toString().equals("")) {
                    // Empty quantity shows a prompt string; otherwise, for example, quantity "5"
                    // gives the hint word_56 + " 5 " + word_57.
                    quantitytext.setHint(getString(R.string.title_175));
                } else {
                    String quant_parse = quantity.getText().toString();
                    quantitytext.setHint(getString(R.string.word_56) + " " + quant_parse + " " + getString(R.string.word_57));
                }
                //изменить bearing_price
                if (bearing_price.getText().toString().equals("")) {
                    bearingtext.setHint(getString(R.string.word_55));
                } else {
                    bearingtext.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                }
                //изменить storage
                if (storage.getText().toString().equals("")) {
                    storagetext.setHint(getString(R.string.word_31));
                } else {
                    storagetext.setHint(storage.getText().toString());
                }
                //изменить remarka
                if (remarka.getText().toString().equals("")) {
                    remarkatext.setHint(getString(R.string.word_30));
                } else {
                    remarkatext.setHint(remarka.getText().toString());
                }


                // Not cancelable, so the dialog closes only through its two buttons and not with
                // Back or an outside touch.
                alert.setCancelable(false).
                        setTitle(R.string.word_54).
                        setIcon(R.drawable.kat1).
                        setMessage(getString(R.string.title_173) + " " + codeinput)
                        .setPositiveButton(R.string.word_52, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                String quantity_new;

                                // Blank input keeps the current quantity. Otherwise "12" sets
                                // quantity to 12, digits too long for an int are kept as typed,
                                // and "0" clears quantity and the other three fields.
                                if (quantitytext.getText().toString().equals("")) {
                                    quantity_new = quantity.getText().toString();
                                } else {
                                    quantity_new = quantitytext.getText().toString();
                                    String no9 = quantitytext.getText().toString();
                                    int val1;
                                    try {
                                        // URLEncoder leaves digits and '-' unchanged, so "00"
                                        // parses to 0 and clears the fields, "-3" parses to -3 and
                                        // is kept, and non-numeric text falls to -1 and is kept as
                                        // typed.
                                        val1 = Integer.parseInt(URLEncoder.encode(quantitytext.getText().toString()));
                                    } catch (NumberFormatException e) {
                                        val1 = -1;
                                    }
                                    if (val1 == Integer.parseInt("0")) {
                                        quantity.setText("");
                                        storage.setText("");
                                        bearing_price.setText("");
                                        remarka.setText("");
                                    } else {
                                        quantity.setText(no9);
                                    }
                                }
                                // The database write below takes its values from the EditTexts, so
                                // only the setText calls in these branches change what is stored.
                                String storage_new;
                                // Blank storage input keeps the current storage text; any other
                                // text replaces it.
                                if (storagetext.getText().toString().equals("")) {
                                    storage_new = storage.getText().toString();
                                } else {
                                    storage_new = storagetext.getText().toString();
                                    String no10 = storagetext.getText().toString();
                                    storage.setText(no10);
                                }
                                String bearing_price_new;
                                // Blank price input keeps the current price; otherwise the typed
                                // text becomes the new price.
                                if (bearingtext.getText().toString().equals("")) {
                                    bearing_price_new = bearing_price.getText().toString();
                                } else {
                                    bearing_price_new = bearingtext.getText().toString();
                                    String no11 = bearingtext.getText().toString();
                                    bearing_price.setText(no11);
                                }
                                String remarka_new;
                                if (remarkatext.getText().toString().equals("")) {
                                    remarka_new = bearing_price.getText().toString();
                                } else {
                                    remarka_new = remarkatext.getText().toString();
                                    String no12 = remarkatext.getText().toString();
                                    remarka.setText(no12);
                                }

                                // Same id_bearing key that the long press used, read again from
                                // id_position when the button is pressed.
                                int warehouse = Integer.parseInt(id_position.getText().toString());
                                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                try {
                                    sqlHelperWarehouse.open();
                                    Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(warehouse)});
                                    userCursor.moveToFirst();

                                    // There are three outcomes. An existing row with an empty
                                    // quantity is deleted. An existing row with a quantity is
                                    // updated. A missing row is inserted unless the quantity is empty.
                                    if (userCursor.moveToFirst()) {// проверка на наличие данных
                                        // Quantity is empty here after a "0" entry, or when the
                                        // input was left blank and no stock existed, so the stock
                                        // row is removed.
                                        if (quantity.getText().toString().equals("")) {
                                            sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(warehouse)});
                                        } else {

                                            // обновление
                                            ContentValues cv = new ContentValues();
                                            // All ten columns are rewritten from the fields, so a
                                            // stock row always carries the catalog values shown at
                                            // the time of the edit.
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
                                            // обновляем по id
                                            sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing" + "=" + String.valueOf(warehouse), null);
                                        }
                                    } else if (!quantity.getText().toString().equals("")) {
                                        // добавление
                                        ContentValues cv1 = new ContentValues();
                                        // Insert runs only for a non-empty quantity, so blank or
                                        // "0" input for a part with no stock row writes nothing.
                                        cv1.put("id_bearing", id_position.getText().toString());
                                        cv1.put("numberru", numberru.getText().toString());
                                        cv1.put("numberen", numberen.getText().toString());
                                        cv1.put("innerdiameterd", innerdiameterd.getText().toString());
                                        cv1.put("outsidediameterd", outsidediameterd.getText().toString());
                                        cv1.put("widthb", widthb.getText().toString());
                                        cv1.put("quantity", quantity.getText().toString());
                                        cv1.put("bearing_price", bearing_price.getText().toString());
                                        cv1.put("remarka", remarka.getText().toString());
                                        cv1.put("storage", storage.getText().toString());
                                        sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv1);
                                    }
                                    userCursor.close();
                                    sqlHelperWarehouse.database.close();

                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                // Calls onResume directly to requery the list, so the changed
                                // quantity column is shown, and to scroll back to item_position.
                                onResume();
                            }
                        })
                        .setNegativeButton(R.string.word_53, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel leaves both the fields and the warehouse table as they
                                // were after the long press.
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();

                // Returning true consumes the long press, so onItemClick does not also fire and
                // open the detail screen.
                return true;


            }
        });
        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_28);
        // создаем адаптер БД
        sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());

        // создаем базу данных
        sqlHelper6.create_db();
    }

    @Override
    public void onResume() {
        // Rebuilds the list on each resume, including when the dialog handler calls it directly
        // after a save.
        super.onResume();
        try {
            // открываем подключение
            if (sqlHelper6.database != null) sqlHelper6.database.close();
            sqlHelper6.open();
            // changeCursor(null) closes the old adapter's cursor before the new query replaces it.
            if (userAdapter != null) userAdapter.changeCursor(null);
            //получаем данные из бд в виде курсора
            userCursor = sqlHelper6.database.rawQuery("select * from radiaballbearings6", null);
            // определяем, какие столбцы из курсора будут выводиться в ListView
            String[] headers = new String[]{"boxT", "numberru", "innerdiameterd", "outsidediameterd", "boxT", "picname", "quantity"};

            // Column names map to view ids by position: boxT feeds both NumRu and Wight, picname
            // goes to the icon that MyViewBinde loads, and quantity goes to the quantity text.
            userAdapter = new SimpleCursorAdapter(this, R.layout.item6_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);

            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // Removing first keeps a single active watcher; on the first resume filterWatcher is
            // still null.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Each keystroke queues a filter request; the adapter's Filter runs runQuery
                    // off the UI thread and swaps in the returned cursor.
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            // при наборе текста в строке фильтра
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {

                    // Empty text gives the whole table; other text is a substring match on boxT,
                    // so "20" matches "120" and "205".
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper6.database.rawQuery("select * from radiaballbearings6", null);
                    } else {
                        return sqlHelper6.database.rawQuery("select * from radiaballbearings6 where boxT like ?",
                                new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });
            // The new adapter starts unfiltered, so any text left in the filter box is applied
            // again.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());

            userList.setAdapter(userAdapter);
        } catch (SQLException ignored) {

        }
        // item_position must hold an integer here; position 0 needs no scroll because the list
        // already starts at the top.
        int pozici = Integer.parseInt(item_position.getText().toString());
        if (pozici > Integer.parseInt("0")) {
            userList.setSelection(pozici);
            userList.smoothScrollToPosition(pozici);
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

        // Only the settings item is handled here, by opening StorageMain; every item still reaches
        // the superclass.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * For the icon view the column value is an asset path that is decoded into a bitmap. Returning
     * true stops the adapter's default binding; false lets the adapter set the text of every other
     * view. On an IOException the image is left as it was.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override

        public boolean setViewValue(View view, Cursor cursor, int i) {
            int vId = view.getId();
            if (vId == R.id.icon) {
                ImageView v = (ImageView) view;
                InputStream strm;
                try {
                    strm = getAssets().open(cursor.getString(i));
                    Bitmap bmp = BitmapFactory.decodeStream(strm);
                    v.setImageBitmap(bmp);
                    strm.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }
        }
    }
}
