/*
 * Lists rows of the radiaballbearings6 table in a ListView, filtered by outside diameter as the
 * user types, and lets a long press edit warehouse stock for a row. The layout's EditText fields
 * hold the state that passes between handlers: the long-press handler fills them from the
 * catalogue row and then from its bearingwarehouse row, the dialog's positive button edits them
 * and writes them back with update, insert or delete, and onResume reads item_position to scroll
 * back. A tap opens UserActivity6_free with the row id instead. onResume reopens the catalogue
 * database and rebuilds the cursor, adapter, text watcher and filter provider on every call,
 * including the call made after a warehouse write.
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

public class SearchOutsidediameterd6_free extends AppCompatActivity {

    /**
     * AlertDialog.Builder and the LayoutInflater in the long-press handler are given this
     * activity, not the application context, so the dialog gets the activity's theme.
     */
    final Context context = this;
    /**
     * Holds the last tapped or long-pressed list position as decimal text; onResume parses it back
     * to an int.
     */
    EditText item_position;
    /**
     * Holds the catalogue _id of the long-pressed row as text, which doubles as the id_bearing key
     * of the warehouse table.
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
    EditText bearing_price;
    EditText remarka;
    EditText storage;
    DatabaseHelperAll_free sqlHelper11;
    ListView userList;
    EditText userFilter;
    SimpleCursorAdapter userAdapter;
    TextWatcher filterWatcher;
    Cursor userCursor;
    /**
     * Cursor over the warehouse row read during a long press; closed in the same handler.
     */
    Cursor userCursor1;
    /**
     * Catalogue helper created once in onCreate; onResume closes and reopens its database on every
     * call.
     */
    DatabaseHelper6_free sqlHelper6;
    /**
     * Reassigned to a new helper on every long press and on every confirmed dialog, so it never
     * outlives one operation.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            // The layout must contain every id looked up below, including the editing fields that
            // are only used as state.
            setContentView(R.layout.activity_main_free);

            userList = (ListView) findViewById(R.id.userList);


            // The listener refers to item_position, which is assigned further down; that is fine
            // because clicks can only arrive after onCreate has returned.
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position is kept in item_position so that onResume can scroll
                    // back to it after UserActivity6_free returns.
                    String item_position_1 = String.valueOf(position);
                    item_position.setText(item_position_1);
                    // id is the adapter row id, which a cursor adapter takes from the cursor's _id
                    // column, so it is the catalogue _id.
                    Intent explicitIntent = new Intent(getApplicationContext(), UserActivity6_free.class);
                    explicitIntent.putExtra("id", id);
                    startActivity(explicitIntent);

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
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the position just as a tap does, so returning from the dialog via
                    // onResume scrolls back to this row.
                    String item_position_1 = String.valueOf(position);
                    item_position.setText(item_position_1);
                    // создаем подключение к базе данных
                    DatabaseHelper6_free sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
                    try {
                        sqlHelper6.open();
                        // A non-positive id reads nothing, and the fields keep whatever an earlier
                        // long press left in them.
                        if(id>0)
                        {
                            Cursor userCursor = sqlHelper6.database.rawQuery("select * from radiaballbearings6 where _id=?", new String[]{String.valueOf(id)});
                            //курсор переходит на первую строку
                            userCursor.moveToFirst();


                            // Columns are read by position in "select *": 0 _id, 1 numberru, 2
                            // numberen, 3 innerdiameterd, 4 outsidediameterd, 6 widthb, 18
                            // quantity, 19 bearing_price, 20 remarka, 21 storage. Reordering the
                            // table's columns shifts every one of these.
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
                            String widthb1 = userCursor.getString(6);
                            widthb.setText(widthb1);
                            String quantity1 = userCursor.getString(18);
                            quantity.setText(quantity1);
                            String bearing_price1 = userCursor.getString(19);
                            bearing_price.setText(bearing_price1);
                            String remarka1 = userCursor.getString(20);
                            remarka.setText(remarka1);
                            String storage1 = userCursor.getString(21);
                            storage.setText(storage1);
                            userCursor.close();




                        }
                        sqlHelper6.database.close();
                    }
                    //перехват ошибки
                    catch (SQLException ex) {
                        ex.printStackTrace();
                    }


                    // Дозаписываем данные из складской базы данных
                    int id_position23 = Integer.parseInt(id_position.getText().toString()) ;
                    // создаем подключение к базе данных
                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                    try {
                        sqlHelperWarehouse.open();

                        // Warehouse columns are read by position too: 7 bearing_price, 8 remarka,
                        // 9 storage, 10 quantity.
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_position23)});
                        //курсор переходит на первую строку
                        userCursor1.moveToFirst();

                        // The warehouse values replace the catalogue ones just loaded; without a
                        // warehouse row the four fields are blanked, so catalogue columns 18 to 21
                        // never reach the dialog.
                        if (userCursor1.moveToFirst()) {
                            String quantity_1 = userCursor1.getString(10);
                            quantity.setText(quantity_1);
                            String price = userCursor1.getString(7);
                            bearing_price.setText(price);
                            String remark = userCursor1.getString(8);
                            remarka.setText(remark);
                            String storage_1 = userCursor1.getString(9);
                            storage.setText(storage_1);
                        } else {

                            quantity.setText("");
                            bearing_price.setText("");
                            remarka.setText("");
                            storage.setText("");
                        }
                        userCursor1.close();
                        sqlHelperWarehouse.database.close();
                    }
                    //перехват ошибки
                    catch (SQLException ex) {
                        ex.printStackTrace();
                    }

                    // get prompt.xml view
                    LayoutInflater li = LayoutInflater.from(context);
                    // Inflated with a null root because the AlertDialog supplies the parent when
                    // it shows the view.
                    View promptsView = li.inflate(R.layout.prompt, null);
                    String numberru_single = numberru.getText().toString();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    // set prompt.xml to alertdialog builder
                    alertDialogBuilder.setView(promptsView);
                    final EditText quantity_user = (EditText) promptsView.findViewById(R.id.quantity2);
                    final EditText storage_user = (EditText) promptsView.findViewById(R.id.storage2);
                    final EditText bearing_price_user = (EditText) promptsView.findViewById(R.id.bearing_price2);
                    final EditText remarka_user = (EditText) promptsView.findViewById(R.id.remarka2);
                    // The hints show the current value, or a prompt string when it is empty;
                    // quantity "5" gives the hint word_56 + " 5 " + word_57.
                    if (quantity.getText().toString().equals("")) {
                        quantity_user.setHint(getString(R.string.title_175));
                    } else {
                        String quantity_replace = quantity.getText().toString();
                        quantity_user.setHint(getString(R.string.word_56) + " " + quantity_replace + " " + getString(R.string.word_57));


                    }

                    if (bearing_price.getText().toString().equals("")) {
                        bearing_price_user.setHint(getString(R.string.word_55));
                    } else {

                        bearing_price_user.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                    }

                    if (storage.getText().toString().equals("")) {
                        storage_user.setHint(getString(R.string.word_31));

                    } else {
                        storage_user.setHint(storage.getText().toString());
                    }

                    if (remarka.getText().toString().equals("")) {
                        remarka_user.setHint(getString(R.string.word_30));

                    } else {
                        remarka_user.setHint(remarka.getText().toString());
                    }

                    // Not cancelable, so the dialog can only be closed by one of its two buttons,
                    // not by back or an outside touch.
                    alertDialogBuilder
                            .setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(getString(R.string.title_173) + " " + numberru_single)

                            .setPositiveButton(R.string.word_52,
                                    new DialogInterface.OnClickListener() {
                                        // For each dialog field, empty input keeps the current
                                        // field value, since the local copies in those branches
                                        // are never used, and non-empty input replaces the value
                                        // before the warehouse write below.
                                        public void onClick(DialogInterface dialog, int id) {

                                            //проверка ввода данных
                                            if (quantity_user.getText().toString().equals("")) {
                                                String quantity_0 = quantity.getText().toString();

                                            } else {
                                                String quantity_1 = quantity_user.getText().toString();
                                                // A quantity equal to 0 clears quantity, price,
                                                // remark and storage, so the branch above deletes
                                                // the warehouse row. URLEncoder leaves digits
                                                // unchanged, so "0" and "00" both parse to 0, while
                                                // "5" is stored as typed, as is a number too long
                                                // for an int.
                                                int quantity_int;
                                                // The -1 fallback routes unparsable input such as
                                                // "abc" or "1.5" to the else branch, so it is stored
                                                // as typed.
                                                try {
                                                    quantity_int = Integer.parseInt(URLEncoder.encode(quantity_user.getText().toString()));
                                                } catch (NumberFormatException e) {
                                                    quantity_int = -1;
                                                }
                                                if (quantity_int == Integer.parseInt("0")) {
                                                    storage.setText("");
                                                    bearing_price.setText("");
                                                    remarka.setText("");
                                                    quantity.setText("");

                                                }
                                                else{

                                                    quantity.setText(quantity_1);
                                                }
                                            }

                                            if (storage_user.getText().toString().equals("")) {
                                                String storage_0 = storage.getText().toString();

                                            }
                                            else {
                                                String storage_11 = storage_user.getText().toString();
                                                storage.setText(storage_11);
                                            }

                                            if (bearing_price_user.getText().toString().equals("")) {
                                                String price_0 = bearing_price.getText().toString();

                                            }
                                            else {
                                                String price_11 = bearing_price_user.getText().toString();
                                                bearing_price.setText(price_11);
                                            }
                                            if (remarka_user.getText().toString().equals("")) {
                                                String remarka_0 = bearing_price.getText().toString();

                                            }
                                            else {
                                                String remarka11 = remarka_user.getText().toString();
                                                remarka.setText(remarka11);
                                            }
                                            // The id is re-read from the field at click time, so
                                            // the write targets the row whose values the long
                                            // press loaded.
                                            final int id_position23 = Integer.parseInt(id_position.getText().toString()) ;
                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                            try {
                                                sqlHelperWarehouse.open();

                                                Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_position23)});
                                                //курсор переходит на первую строку
                                                userCursor.moveToFirst();

                                                // The warehouse row is keyed by id_bearing, which is
                                                // the catalogue _id. With an existing row, an empty
                                                // quantity deletes it and any other quantity
                                                // overwrites all of its columns. With no row, a new
                                                // one is inserted from the current field values,
                                                // unless the quantity is empty.
                                                if (userCursor.moveToFirst()) {
                                                    if (quantity.getText().toString().equals("")) {
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_position23)});

                                                    } else {
                                                        // All ten columns are copied from the fields as
                                                        // strings, so an update rewrites the whole warehouse
                                                        // row, not only the edited values.
                                                        ContentValues cv_1 = new ContentValues();
                                                        cv_1.put("id_bearing", id_position.getText().toString());
                                                        cv_1.put("numberru", numberru.getText().toString());
                                                        cv_1.put("numberen", numberen.getText().toString());
                                                        cv_1.put("innerdiameterd", innerdiameterd.getText().toString());
                                                        cv_1.put("outsidediameterd", outsidediameterd.getText().toString());
                                                        cv_1.put("widthb", widthb.getText().toString());
                                                        cv_1.put("quantity", quantity.getText().toString());
                                                        cv_1.put("bearing_price", bearing_price.getText().toString());
                                                        cv_1.put("remarka", remarka.getText().toString());
                                                        cv_1.put("storage", storage.getText().toString());
                                                        //Изменяем данные строки с id = id
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", cv_1, "id_bearing" + "=" + String.valueOf(id_position23), null);
                                                    }
                                                }
                                                else if (!quantity.getText().toString().equals("")) {

                                                    ContentValues cv_1 = new ContentValues();
                                                    cv_1.put("id_bearing", id_position.getText().toString());
                                                    cv_1.put("numberru", numberru.getText().toString());
                                                    cv_1.put("numberen", numberen.getText().toString());
                                                    cv_1.put("innerdiameterd", innerdiameterd.getText().toString());
                                                    cv_1.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    cv_1.put("widthb", widthb.getText().toString());
                                                    cv_1.put("quantity", quantity.getText().toString());
                                                    cv_1.put("bearing_price", bearing_price.getText().toString());
                                                    cv_1.put("remarka", remarka.getText().toString());
                                                    cv_1.put("storage", storage.getText().toString());

                                                    // The new row's id_bearing is the catalogue _id,
                                                    // which ties it to the lookup made on the next long
                                                    // press.
                                                    sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv_1);


                                                }
                                                userCursor.close();
                                                sqlHelperWarehouse.database.close();

                                            }
                                            //перехват ошибки
                                            catch (SQLException ex) {
                                                ex.printStackTrace();
                                            }
                                            // Calling onResume directly rebuilds the list cursor
                                            // and scrolls back to item_position without going
                                            // through the lifecycle.
                                            onResume();

                                        }
                                    })
                            .setNegativeButton(R.string.word_53,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Cancelling writes nothing; the fields keep the
                                            // values loaded by the long press.
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();


                    // Returning true consumes the long press, so the item click listener does not
                    // also open UserActivity6_free.
                    return true;
                }
            });


            userFilter = (EditText) findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_27);

            // create_db runs here, before the first onResume, which is where the database is
            // opened.
            sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
            // создаем базу данных
            sqlHelper6.create_db();

    }

    @Override
    public void onResume() {

        super.onResume();
        // открываем подключение
        try {
            // The earlier connection is closed before reopening, because onResume also runs after
            // every dialog confirmation, not only on lifecycle changes.
            if (sqlHelper6.database != null) sqlHelper6.database.close();
            sqlHelper6.open();
            // changeCursor(null) closes the cursor the adapter held, including one a filter had
            // swapped in.
            if (userAdapter != null) userAdapter.changeCursor(null);

            //получаем данные из бд
            userCursor = sqlHelper6.database.rawQuery("select * from radiaballbearings6", null);

            // определяем, какие столбцы из курсора будут выводиться в ListView
            String[] headers = new String[] {"outsidediameterd","numberru", "innerdiameterd", "outsidediameterd", "boxT", "picname", "quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item6_free, userCursor, headers, new int[]{R.id.NumRu,R.id.NumEu,R.id.InDia,R.id.OutDia,R.id.Wight,R.id.icon, R.id.quantity}, 0);

           userAdapter.setViewBinder( new MyViewBinde());

            // устанавливаем адаптер
            userList.setAdapter(userAdapter);

            // добавляем текстовый слушатель к текстовому полю
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke runs the filter query provider below on a background thread
                    // and swaps the result cursor into the adapter.
                    userAdapter.getFilter().filter(s.toString());
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

            });

            // устанавливаем провайдер фильтрации
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {

                    // Empty or cleared text brings back the whole table.
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper6.database.rawQuery("select * from radiaballbearings6", null);
                    }
                    else {
                        // The typed text is bound as the LIKE pattern without added wildcards, so
                        // "62" matches only 62, while typed % or _ widen the match, as in "6%".
                        return sqlHelper6.database.rawQuery("select * from radiaballbearings6 where outsidediameterd like ?", new String[]{constraint.toString()});

                    }
                }
            });
            // если в текстовом поле есть текст, выполняем фильтрацию
            // данное условие не обязательно
            // выполняется, если мы previously выполняли поиск и таким образом сохранили введенный текст
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);

        }
        catch(SQLException ex){}

        // item_position's text must parse as an int here; only positions above 0 scroll, for
        // example 12 gives setSelection(12) and then a smooth scroll to 12.
        int item_position2345 = Integer.parseInt(item_position.getText().toString());
        if(item_position2345 > Integer.parseInt("0"))
        {
           userList.setSelection(item_position2345);
            userList.smoothScrollToPosition(item_position2345);
        }

    }

    /**
     * Returning true makes the inflated menu_main visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // подгружаем разметку меню
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    /**
     * Only action_settings is handled here; every item is still passed to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // получаем нажатый пункт меню
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            //переходим в заданную активити
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same binder as in SearchOutsidediameterd6. The icon image is loaded from assets by picname,
     * and every other column is left to the adapter's default text binding.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {


        /**
         * Returns true even after an IOException, so the adapter never tries its default text
         * binding on the ImageView; false hands any other view back to the adapter.
         */
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

            int id_image = view.getId();
            if (id_image == R.id.icon) {
                ImageView iv = (ImageView) view;
                try {
                    InputStream assetStream = getAssets().open(cursor.getString(columnIndex));
                    iv.setImageBitmap(BitmapFactory.decodeStream(assetStream));
                    assetStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

}
