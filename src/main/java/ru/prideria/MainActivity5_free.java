/*
 * Shows a searchable list of bearings from the radiaballbearings5 table and lets the user record
 * warehouse stock for any one of them in the bearingwarehouse table. onCreate finds the views,
 * sets the tap and long-press handlers and creates the bearing database; onResume reopens it,
 * rebuilds the cursor adapter with an image binder and a numberru filter, and scrolls back to the
 * position kept in item_position. A long press copies the bearing row and any matching warehouse
 * row into the activity's EditText fields, then opens a dialog. The dialog's answers are merged
 * into those same fields, written back to bearingwarehouse, and onResume is called to refresh the
 * list, so the fields act as shared state between these three steps.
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

public class MainActivity5_free extends AppCompatActivity {

    /**
     * Created and prepared in onCreate, then reopened on every onResume; the filter query provider
     * also reads its database, so it must stay open while the list is shown.
     */
    DatabaseHelper5_free sqlHelper5;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Shared by the list and the two database lookups in the long-press code; the adapter keeps
     * the cursor object it was built with, so reassigning this field later does not change what
     * the list shows.
     */
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    ListView userList;
    EditText userFilter; // поиск по Number RU
    TextWatcher filterWatcher;
    /**
     * Holds the last touched list position as text; onResume parses it with Integer.parseInt, so
     * it must contain an integer whenever onResume runs.
     */
    EditText item_position; // позиция в списке
    /**
     * Holds the _id of the bearing loaded by the last long press; both warehouse lookups and the
     * saved id_bearing column are taken from this text.
     */
    EditText id_position; // row bearing table
    EditText numberru;
    EditText numberen;
    EditText innerdiameterd;
    EditText outsidediameterd;
    EditText widthb;
    EditText remarka;
    /**
     * These four fields carry the warehouse values from the long-press load, through the dialog,
     * into the ContentValues that are saved.
     */
    EditText storage;
    EditText quantity;
    EditText bearing_price;
    EditText boxc;
    EditText mass;
    EditText pic;
    EditText picname;
    EditText chamferr;

    /**
     * Kept because inside the anonymous listeners "this" is the listener, while the inflater and
     * dialog builder need the activity.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);

        userList= (ListView)findViewById(R.id.userList);

        // Storing the tapped position lets onResume scroll back to it when the user returns from
        // the detail screen; for example tapping the eighth row stores "7".
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String positionS = String.valueOf(position);
                item_position.setText(positionS);

                // открываем вторую activity
                Intent intent = new Intent(getApplicationContext(), UserActivity5_free.class);
                // With a SimpleCursorAdapter the id passed here is the row's _id value, which
                // UserActivity5_free receives under the key "id".
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        // The listeners above read these fields, which is possible because clicks can only arrive
        // after onCreate has finished assigning them.
        item_position=(EditText)findViewById(R.id.item_position);
        id_position=(EditText)findViewById(R.id.id_position);
        numberru=(EditText)findViewById(R.id.numberru);
        numberen=(EditText)findViewById(R.id.numberen);
        innerdiameterd =(EditText)findViewById(R.id.innerdiameterd);
        outsidediameterd =(EditText)findViewById(R.id.outsidediameterd);
        widthb=(EditText)findViewById(R.id.widthb);
        boxc=(EditText)findViewById(R.id.boxc);
        chamferr =(EditText)findViewById(R.id.chamferr);
        mass=(EditText)findViewById(R.id.mass);
        pic=(EditText)findViewById(R.id.pic);
        picname=(EditText)findViewById(R.id.picname);

        quantity=(EditText)findViewById(R.id.quantity1);
        bearing_price=(EditText)findViewById(R.id.bearing_price1);
        remarka=(EditText)findViewById(R.id.remarka1);
        storage=(EditText)findViewById(R.id.storage1);

        // Handles one full edit cycle: load the bearing, load its warehouse row, ask for new
        // values, then save and refresh.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {// если кликаем и отдерживаем
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long id) {

                String positionS = String.valueOf(position);
                item_position.setText(positionS);

                // подключаемся к БД
                DatabaseHelper5_free sqlHelper5 = new DatabaseHelper5_free(getApplicationContext());
                try {

                    sqlHelper5.open();
                    // When id is not positive the bearing fields keep whatever the previous long
                    // press put there, and id_position keeps the previous id.
                    if (id > 0) {
                        // получаем из БД данные о подшипнике с указанным id
                        userCursor = sqlHelper5.database.rawQuery("select * from radiaballbearings5 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String ID_BEARING = userCursor.getString(0);
                        id_position.setText(ID_BEARING);
                        String Number_Ru = userCursor.getString(1);
                        numberru.setText(Number_Ru);
                        String Number_EU = userCursor.getString(2);
                        numberen.setText(Number_EU);
                        String Inner_dia = userCursor.getString(3);
                        innerdiameterd.setText(Inner_dia);
                        String Outside_dia = userCursor.getString(4);
                        outsidediameterd.setText(Outside_dia);
                        String Widths = userCursor.getString(5);
                        widthb.setText(Widths);

                        // These four values are only a starting point; the warehouse lookup below
                        // always overwrites them, either with the warehouse row or with empty
                        // text.
                        String quantitys = userCursor.getString(10);
                        quantity.setText(quantitys);
                        String bearing_prices = userCursor.getString(11);
                        bearing_price.setText(bearing_prices);
                        String remarkas = userCursor.getString(12);
                        remarka.setText(remarkas);
                        String storages = userCursor.getString(13);
                        storage.setText(storages);
                        userCursor.close();


                    }
                    sqlHelper5.database.close();
                } catch (SQLException ex) {

                    ex.printStackTrace();
                }

                // id_position must hold an integer at this point; an empty or non-numeric value
                // throws NumberFormatException, which the surrounding code does not catch.
                int bearing_id= Integer.parseInt(id_position.getText().toString());

                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    // подключаемся к БД
                    sqlHelperWarehouse.open();

                    // получаем данные из бд в виде курсора
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(bearing_id)});
                    userCursor1.moveToFirst();

                    // If the bearing has no warehouse row the four fields are emptied, so the
                    // dialog below shows its generic hints instead of stock values.
                    if (userCursor1.moveToFirst())
                    {
                        String quantitys = userCursor1.getString(10);
                        quantity.setText(quantitys);
                        String bearing_prices = userCursor1.getString(7);
                        bearing_price.setText(bearing_prices);
                        String remarkas = userCursor1.getString(8);
                        remarka.setText(remarkas);
                        String storages = userCursor1.getString(9);
                        storage.setText(storages);

                    } else
                    {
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

                // The prompt layout is inflated with no parent because the dialog supplies its own
                // container through setView.
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.prompt, null);

                // Read after the load above, so the dialog message names the bearing that was just
                // pressed.
                String number_ru = numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                // set prompt.xml to alertdialog builder
                mDialogBuilder.setView(promptsView);

                // get the user input
                EditText quantity2 = (EditText) promptsView.findViewById(R.id.quantity2);
                EditText storage2 = (EditText) promptsView.findViewById(R.id.storage2);
                EditText bearing_price2 = (EditText) promptsView.findViewById(R.id.bearing_price2);
                EditText remarka2 = (EditText) promptsView.findViewById(R.id.remarka2);

                // Each hint shows the current stored value, or a generic prompt when it is empty;
                // for example a stored quantity of "12" gives the hint word_56, then "12", then
                // word_57.
                if (quantity.getText().toString().equals(""))
                {
                    quantity2.setHint(getString(R.string.title_175));
                }else
                {
                    String quantity_display = quantity.getText().toString();
                    quantity2.setHint(getString(R.string.word_56) + " " + quantity_display + " " + getString(R.string.word_57));
                }
                if (bearing_price.getText().toString().equals(""))
                {
                    bearing_price2.setHint(getString(R.string.word_55));
                }else
                {
                    String bearing_prices = bearing_price.getText().toString();
                    bearing_price2.setHint(bearing_prices + " " +getString(R.string.word_58));
                }
                if (storage.getText().toString().equals(""))
                {
                    storage2.setHint(getString(R.string.word_31));
                }else
                {
                    storage2.setHint(storage.getText().toString());
                }
                if (remarka.getText().toString().equals(""))
                {
                    remarka2.setHint(getString(R.string.word_30));
                }else
                {
                    remarka2.setHint(remarka.getText().toString());
                }

                // set dialog message
                mDialogBuilder.setCancelable(false).setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1).setMessage(getString(R.string.title_173) + " " + number_ru)
                        .setPositiveButton(R.string.word_52, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // For each of the four inputs an empty answer leaves the stored
                                // field unchanged and a non-empty answer replaces it.
                                if (quantity2.getText().toString().equals(""))
                                {
                                    String quantityS = quantity.getText().toString();
                                }else
                                {
                                    String quantityS = quantity2.getText().toString();

                                    // A number too long for an int is not 0; it is stored as typed.
                                    int quantity_int;
                                    try {
                                        // URLEncoder leaves digits and a minus sign unchanged, so
                                        // an answer like "5" parses to 5 and "-3" to -3; text that
                                        // is not a whole number falls back to -1.
                                        quantity_int =  Integer.parseInt(URLEncoder.encode(quantity2.getText().toString()));
                                    } catch (NumberFormatException e) {
                                        quantity_int = -1;
                                    }

                                    // The comparison is with 0: an answer of "0" or "00" parses to
                                    // 0 and empties all four warehouse fields, while "abc" gives
                                    // -1 and is kept as the quantity text.
                                    int quantity_int_test =  Integer.parseInt("0");
                                    // нулевое количество очищает все поля склада
                                    if (quantity_int==quantity_int_test)
                                    {
                                        quantity.setText("");
                                        storage.setText("");
                                        bearing_price.setText("");
                                        remarka.setText("");

                                    }else
                                        {
                                        quantity.setText(quantityS);
                                    }

                                }

                                // Storage, price and remark follow the same rule as quantity,
                                // except that zero has no special meaning for them.
                                if (storage2.getText().toString().equals(""))
                                {
                                    String storageS = storage.getText().toString();
                                }else
                                {
                                    String storageS = storage2.getText().toString();
                                    storage.setText(storageS);
                                }
                                if (bearing_price2.getText().toString().equals(""))
                                {
                                    String bearing_priceS = bearing_price.getText().toString();
                                }else
                                    {
                                    String bearing_priceS = bearing_price2.getText().toString();
                                    bearing_price.setText(bearing_priceS);
                                }
                                if (remarka2.getText().toString().equals(""))
                                {
                                    String remarkaS = bearing_price.getText().toString();
                                }else
                                {
                                    String remarkaS = remarka2.getText().toString();
                                    remarka.setText(remarkaS);
                                }

                                // The id is read again when the button is pressed, from the same
                                // field the long press filled.
                                int bearing_id1 = Integer.parseInt(id_position.getText().toString());

                                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                try {
                                    // подключаемся к БД
                                    sqlHelperWarehouse.open();

                                    // получаем данные из бд в виде курсора
                                    userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(bearing_id1)});
                                    userCursor.moveToFirst();

                                    // When a row exists, an empty quantity deletes it and any
                                    // other value updates all its columns. When no row exists, one
                                    // is inserted unless quantity is empty.
                                    if (userCursor.moveToFirst())
                                    {
                                        // The "0" answer above reaches this branch, because it
                                        // left the quantity field empty, so entering zero removes
                                        // the bearing from the warehouse.
                                        if (quantity.getText().toString().equals("")) {
                                             sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(bearing_id1)});
                                        }else
                                        {
                                        // подготовим данные для вставки в виде пар: наименование столбца - значение
                                        ContentValues cv = new ContentValues();
                                        // The size and number columns are copied from the form
                                        // too, so the warehouse row repeats the bearing's
                                        // description next to its stock data.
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

                                        // обновляем запись
                                            sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(bearing_id1), null);
                                        }

                                    } else if (!quantity.getText().toString().equals(""))

                                        {

                                            // подготовим данные для вставки в виде пар: наименование столбца - значение
                                            ContentValues cv = new ContentValues();
                                            // Same column set as the update above; this branch
                                            // runs only when no warehouse row exists and a
                                            // quantity was given, so an empty quantity with no row
                                            // writes nothing.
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

                                            // вставляем запись
                                            sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                        }
                                    // Both the lookup cursor and the warehouse connection are
                                    // closed before the list is refreshed.
                                    userCursor.close();
                                    sqlHelperWarehouse.database.close();

                                } catch (SQLException ex) {

                                    ex.printStackTrace();
                                }

                                // Called directly to rebuild the adapter from a fresh query, so
                                // the list shows the changed quantity; it also restores the scroll
                                // position from item_position.
                                onResume();
                            }
                        })
                        .setNegativeButton(R.string.word_53, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                // create alert dialog
                AlertDialog alertDialog1 = mDialogBuilder.create();
                // show it
                alertDialog1.show();

                // Returning true consumes the long press so the normal tap handler does not also
                // start UserActivity5_free.
                return true;
            }

        });

        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_10);

        // создаем базу данных
        sqlHelper5 = new DatabaseHelper5_free(getApplicationContext());

        // Must run before onResume, which dereferences sqlHelper5 and opens its database.
        sqlHelper5.create_db();

    }

    @Override
    public void onResume() {

        super.onResume();

        try {
            // подключаемся к БД
            if (sqlHelper5.database != null) sqlHelper5.database.close();
            sqlHelper5.open();

            // получаем данные из бд в виде курсора
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper5.database.rawQuery("select * from radiaballbearings5", null);



            // Matched by position to the view ids below: numberru to NumRu, boxB to Wight, picname
            // to the icon (handled by the binder) and quantity to the quantity view.
            String[] headers = new String[]{"numberru", "numberen", "innerdiameterd", "outsidediameterd", "boxB","picname", "quantity"};

            // используем адаптер данных
            userAdapter = new SimpleCursorAdapter(this, R.layout.item5_free, userCursor, headers,
                    new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            // Without this binder the adapter would try to show the picname text in the ImageView.
            userAdapter.setViewBinder(new MyViewBinde());

            userList.setAdapter(userAdapter);// поставить адаптер в список

            // Removing the watcher from the previous onResume keeps a single watcher on the field,
            // so each keystroke runs one filter pass against the current adapter.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The filter runs through the FilterQueryProvider set below, which swaps the
                    // adapter's cursor for the query result.
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {

                    // An empty filter returns every row; otherwise numberru is matched as a
                    // substring, so typing "20" also matches "6205".
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper5.database.rawQuery("select * from radiaballbearings5", null);
                    } else {
                        return sqlHelper5.database.rawQuery("select * from radiaballbearings5 where numberru like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });

            // After the adapter is rebuilt, any text still in the search field is applied again so
            // the list stays filtered on return.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());


            userList.setAdapter(userAdapter);

        } catch (SQLException ex) {
        }

        // Only a position above 0 is scrolled to, since position 0 is already at the top.
        int item_pos = Integer.parseInt(item_position.getText().toString());
        int num_r = Integer.parseInt("0");

        if (item_pos >num_r ) {

            userList.setSelection(item_pos);
            userList.smoothScrollToPosition(item_pos);

        }
    }

    // адаптер картинок
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            int viewId = view.getId();

            if (viewId == R.id.icon) {
                ImageView iv = (ImageView) view;

                // The try-with-resources closes the asset stream; a missing file logs an
                // IOException and leaves the image view as it was.
                try (InputStream in = getAssets().open(cursor.getString(columnIndex))) {
                    iv.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {

                    e.printStackTrace();
                }
                // Returning true tells the adapter this view is done; returning false for every
                // other view lets the adapter fill it with the column text.
                return true;

            }

            return false;
        }
    }

    // Создание меню (ActionBar)...
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // переход к складу
        if (item.getItemId() == R.id.action_settings) {
            // The settings item opens the warehouse screen; other items fall through to the
            // superclass handler.
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Delegates to the default behaviour, which finishes this activity.
        super.onBackPressed();
    }
}
