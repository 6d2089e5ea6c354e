/*
 * Shows a filterable list of bearings read from a bundled database, but only when a network
 * connection is active, and keeps a separate warehouse table of stock for those bearings. onCreate
 * checks connectivity, wires the list's tap and long-press handlers and prepares the list
 * database. onResume then reopens it, builds a cursor adapter with a text filter and scrolls back
 * to the remembered position. A long press copies the chosen row, plus any warehouse row for it,
 * into EditText fields that serve as shared state for an edit dialog. Confirming the dialog merges
 * its inputs into those fields, inserts, updates or deletes the warehouse row, and calls onResume
 * to reload; item_position carries the list position between the handlers and onResume.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.sql.SQLException;

//главный список товаров
public class MainActivity1  extends AppCompatActivity {
    /**
     * Ad banner view; it is created only on the online path and destroyed first thing in
     * onDestroy.
     */
    private AdView mAdView;
    /**
     * Activity context kept for inflating the prompt layout and building the dialog, which need
     * the activity rather than the application context.
     */
    final Context context = this;
    /**
     * Holds the last tapped or long-pressed list position as text; onResume parses it to scroll
     * the list back to that row.
     */
    EditText item_position;
    /**
     * Holds the _id of the long-pressed row; both warehouse lookups parse it as the id_bearing
     * key.
     */
    EditText id_position;
    /**
     * Layout fields used as scratch storage for one bearing: the long-press handler fills them
     * from both tables, the dialog reads and rewrites them, and the save step copies them into
     * ContentValues.
     */
    EditText numberru,numberen,innerdiameterd, outsidediameterd,widthb,boxc,chamferr,mass,
            pic,picname,quantity,bearing_price,remarka,storage;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Helper for the bearing list database; it stays null when offline, which onResume and
     * onDestroy treat as the signal to do nothing.
     */
    DatabaseHelper1_free sqlHelper1;
    /**
     * Warehouse helper; a new instance is created for each lookup and each save, opened, used and
     * closed again.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * userCursor is reassigned by list loading. onDestroy closes the one assigned last.
     */
    Cursor userCursor;
    /**
     * Warehouse cursor from the latest long press; it is closed inside the same handler that
     * opened it.
     */
    Cursor userCursor1;
    /**
     * Current list adapter; it is rebuilt on every onResume and read at call time by the filter
     * watcher.
     */
    SimpleCursorAdapter userAdapter;
    ListView userList;
    EditText userFilter;
    /**
     * Kept so that the next onResume can remove the watcher it added the time before.
     */
    TextWatcher filterWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //проверяем наличие Интернет
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network exists, so both checks are needed; the
        // layout and everything that depends on it is set up only in this branch.
        if (activeNetwork != null && activeNetwork.isConnected())
        {
            setContentView(R.layout.activity_main);

            // реклама
            mAdView = (AdView) findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            mAdView.loadAd(adRequest);

            //Отслеживаем ячейку списка
            userList = (ListView) findViewById(R.id.userList);
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> av, View view, int position, long id) {
                    // запускаем UserActivity для просмотра данных
                    Intent intent = new Intent(getApplicationContext(), UserActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });

            //Нажатие запоминает позицию и открывает UserActivity1
            userList = (ListView) findViewById(R.id.userList);
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> av, View view, int position,   long id) {
                    // item_position is looked up further down in onCreate, before any tap can
                    // arrive, so it is set by the time this runs; the stored position is used by
                    // onResume on return.
                    String position_id_items = String.valueOf(position);
                    item_position.setText(position_id_items);
                    Intent intent = new Intent(getApplicationContext(), UserActivity1.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });
            //Поля для вставки данных в Активити склад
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

            //Длинное нажатие для добавления, изменения или удаления товара на складе
            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> av, View view, int position,long id) {

                    String position_id_items = String.valueOf(position);
                    item_position.setText(position_id_items);
                    // This local helper shadows the field, so the helper that onResume and the
                    // filter provider use is not replaced here.
                    DatabaseHelper1_free sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
                    try {
                        sqlHelper1.open();
                        // принимаем параметр
                        if (id > 0) {
                            Cursor userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1 where _id=?", new String[]{String.valueOf(id)});
                            userCursor.moveToFirst();
                            String id_positions = userCursor.getString(0);
                            id_position.setText(id_positions);
                            String numberrus = userCursor.getString(1);
                            numberru.setText(numberrus);
                            String numberens = userCursor.getString(2);
                            numberen.setText(numberens);
                            String innerdiameterds = userCursor.getString(3);
                            innerdiameterd.setText(innerdiameterds);
                            String outsidediameterds = userCursor.getString(4);
                            outsidediameterd.setText(outsidediameterds);
                            String widthbs = userCursor.getString(5);
                            widthb.setText(widthbs);
                            String boxcs = userCursor.getString(6);
                            boxc.setText(boxcs);
                            String chamferrs = userCursor.getString(7);
                            chamferr.setText(chamferrs);
                            String masss = userCursor.getString(8);
                            mass.setText(masss);
                            String pics = userCursor.getString(9);
                            pic.setText(pics);
                            String picnames = userCursor.getString(10);
                            picname.setText(picnames);
                            String quantitys = userCursor.getString(11);
                            quantity.setText(quantitys);
                            String bearing_prices = userCursor.getString(12);
                            bearing_price.setText(bearing_prices);
                            String remarkas = userCursor.getString(13);
                            remarka.setText(remarkas);
                            String storages1 = userCursor.getString(14);
                            storage.setText(storages1);
                            userCursor.close();
                        }
                        sqlHelper1.database.close();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    // Выборка из БД склада
                    int id_bearing_positions = Integer.valueOf(id_position.getText().toString());
                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                    try {
                        sqlHelperWarehouse.open();
                        // принимаем параметр
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing_positions)});
                        userCursor1.moveToFirst();

                        if (userCursor1.moveToFirst()) {
                            // Warehouse columns 10, 7, 8 and 9 give quantity, price, remark and
                            // storage, and they replace the catalogue values just copied into
                            // those four fields.
                            String quantitys = userCursor1.getString(10);
                            quantity.setText(quantitys);
                            String prices_bearings = userCursor1.getString(7);
                            bearing_price.setText(prices_bearings);
                            String remarkas = userCursor1.getString(8);
                            remarka.setText(remarkas);
                            String storages = userCursor1.getString(9);
                            storage.setText(storages);
                        } else {
                            // With no warehouse row the four stock fields are blanked, so an empty
                            // quantity means not stocked both for the dialog hints and for the
                            // save step.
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

                    //Диалоговое окно

                    LayoutInflater li = LayoutInflater.from(context);
                    View promptsView = li.inflate(R.layout.prompt, null);
                    // Read once into a final local for the dialog message, so the message keeps
                    // this number while the dialog is open.
                    final String numberrus = numberru.getText().toString();
                    AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                    mDialogBuilder.setView(promptsView);
                    final EditText quantitys = (EditText) promptsView.findViewById(R.id.quantity2);
                    final EditText storageS = (EditText) promptsView.findViewById(R.id.storage2);
                    final EditText bearings = (EditText) promptsView.findViewById(R.id.bearing_price2);
                    final EditText remarkaS = (EditText) promptsView.findViewById(R.id.remarka2);

                    // Если радиалки нет на складе
                    if (quantity.getText().toString().equals("")) {
                        quantitys.setHint(getString(R.string.title_175));
                    }
                    // если товар есть на складе
                    else {
                        String num = quantity.getText().toString();
                        quantitys.setHint(getString(R.string.word_56) +" "+ num +" "+getString(R.string.word_57));
                    }

                    if (bearing_price.getText().toString().equals("")) {
                        bearings.setHint(getString(R.string.word_55));
                    }

                    else {
                        bearings.setHint(bearing_price.getText().toString() +" "+getString(R.string.word_58));
                    }

                    if (storage.getText().toString().equals("")) {
                        storageS.setHint(getString(R.string.word_31));
                    }

                    else {
                        storageS.setHint(storage.getText().toString());
                    }

                    if (remarka.getText().toString().equals("")) {
                        remarkaS.setHint(getString(R.string.word_30));
                    }

                    else {
                        remarkaS.setHint(remarka.getText().toString());
                    }
                    // установка сообщения в заголовке диалогового окна и выведем сообщение
                    mDialogBuilder
                            .setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(getString(R.string.title_173)+ " " +numberrus)
                            // positive button
                            .setPositiveButton(R.string.word_52,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            //Количество
                                            if (quantitys.getText().toString().equals("")) {
                                                String newName = quantity.getText().toString();
                                            }

                                            else {
                                                String newName = quantitys.getText().toString();
                                                // A number too long for an int is not zero, so it
                                                // is stored as typed. Any value
                                                // equal to zero, such as "0" or "00", clears all
                                                // four warehouse fields. An empty quantity then
                                                // makes the save step below delete the warehouse
                                                // row.
                                                int num;
                                                try {
                                                    // URLEncoder leaves plain digits unchanged, so "5"
                                                    // parses to 5 and is stored as "5"; text that does
                                                    // not parse, such as "abc", gives -1 and is also
                                                    // stored as typed.
                                                    num = Integer.parseInt(URLEncoder.encode(quantitys.getText().toString()));
                                                } catch (NumberFormatException e) {
                                                    num = -1;
                                                }
                                                int num2 = Integer.parseInt("0");

                                                if (num == num2) {
                                                    quantity.setText("");
                                                    storage.setText("");
                                                    bearing_price.setText("");
                                                    remarka.setText("");
                                                }

                                                else{
                                                quantity.setText(newName);}
                                            }
                                            //склад
                                            if (storageS.getText().toString().equals("")) {
                                                String newName = storage.getText().toString();
                                            }

                                            else {
                                                String newName = storageS.getText().toString();
                                                storage.setText(newName);
                                            }
                                            //Цена
                                            if (bearings.getText().toString().equals("")) {
                                                String newName = bearing_price.getText().toString();
                                            }

                                            else {
                                                String newName = bearings.getText().toString();
                                                bearing_price.setText(newName);
                                            }
                                            //Примечание
                                            if (remarkaS.getText().toString().equals("")) {
                                                String newName = bearing_price.getText().toString();
                                            }

                                            else {
                                                String newName = remarkaS.getText().toString();
                                                remarka.setText(newName);
                                            }

                                            // id_position still holds the id from the long press,
                                            // because only the long-press handler writes it.
                                            int id_bearing_pos = Integer.valueOf(id_position.getText().toString());
                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                            try {
                                                sqlHelperWarehouse.open();
                                                Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing_pos)});
                                                userCursor.moveToFirst();
                                                if (userCursor.moveToFirst()) {
                                                    // If a warehouse row exists for this bearing, an
                                                    // empty quantity removes it and any other quantity
                                                    // overwrites it. If no row exists, the current field
                                                    // values are inserted as a new row unless the quantity is empty.
                                                    if (quantity.getText().toString().equals("")) {
                                                        //Удаление товара со склада
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearing_pos)});
                                                    } else {
                                                        // Only identity, size and stock columns are written;
                                                        // chamfer, box, mass and picture values are not
                                                        // copied into the warehouse row.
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
                                                        // The key is an int parsed above, so joining it into
                                                        // the where clause yields text such as
                                                        // "id_bearing=42".
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing" + "=" + String.valueOf(id_bearing_pos), null);
                                                    }
                                                } else if (!quantity.getText().toString().equals("")) {
                                                    // Same column set as the update branch, used when
                                                    // the bearing has no warehouse row yet and a
                                                    // quantity was given.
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
                                                userCursor.close();
                                                sqlHelperWarehouse.database.close();
                                            } catch (SQLException e) {
                                                e.printStackTrace();

                                            }

                                            //обновляем список
                                            onResume();
                                        }
                                    })
                            .setNegativeButton(R.string.word_53,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Cancelling writes nothing; the fields keep the
                                            // values loaded by the long press.
                                            dialog.cancel();
                                        }
                                    });

                    // создаем диалоговое окно
                    AlertDialog alertDialog = mDialogBuilder.create();
                    // показываем его
                    alertDialog.show();

                    return true;
                }});

            //включим фильтрацию
            userFilter = (EditText) findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_10);

            // открываем подключение
            sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
            //Создаем БД, подчиненная бесплатный список
            sqlHelper1.create_db();

        }
        else {

            // Offline path: switch to the error screen and finish; sqlHelper1 stays null, so
            // onResume and onDestroy return early.
            Intent intent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(intent);
            finish();
        }
    }

    //загружаем список
    @Override
    public void onResume() {
        super.onResume();
        // Offline instances never built the list, so there is nothing to load.
        if (sqlHelper1 == null) return;
        // получаем данные из бд в виде курсора
        try {
            // Closing any earlier connection before opening keeps repeated calls, including the
            // ones made after the dialog, from opening a second connection on the same helper.
            if (sqlHelper1.database != null) sqlHelper1.database.close();
            sqlHelper1.open();
            // changeCursor(null) closes the adapter's old cursor, the previous userCursor or a
            // filter result, before the field is reassigned.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor =  sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);
            // определяем, какие столбцы из курсора будут выводиться в ListView
            String[] headers = new String[] {"numberru","numberen","innerdiameterd","outsidediameterd","widthb","picname","quantity"};
            // создаем адаптер, передаем в него курсор
            userAdapter = new SimpleCursorAdapter(this, R.layout.item1_free,
                    userCursor, headers, new int[]{R.id.NumRu,R.id.NumEu,R.id.InDia,R.id.OutDia,R.id.Wight, R.id.icon, R.id.quantity}, 0);

            userAdapter.setViewBinder(new MyViewBinde());

            userList.setAdapter(userAdapter);
            // добавляем слушатель ввода текста в текстовое поле
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    //выполняем фильтрацию при каждом изменении текста
                    userAdapter.getFilter().filter(s.toString());

                }});

            //устанавливаем провайдер фильтрации
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // Empty text returns the whole table; otherwise numberru is matched as a
                    // substring, so "20" matches any number containing 20. A % or _ typed by the
                    // user still acts as a LIKE wildcard.
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);
                    }
                    else {
                        return sqlHelper1.database.rawQuery("select * from radiaballbearings1 where numberru like ?",
                                new String[] {"%" + constraint.toString() + "%"});
                    }
                }
            });
            // если в текстовом поле есть текст, выполняем фильтрацию
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException ignored) { }

          /*
         *  создаем переход на нужное значение
        */
        int list_id_position = Integer.valueOf(item_position.getText().toString());
        if (list_id_position > 0) {
            userList.setSelection(list_id_position);
            userList.smoothScrollToPosition(list_id_position);
        }
    }
    //вставка фотки в список
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // Only the icon view is handled here; returning false for other views lets the adapter
            // bind them as text.
            switch (view.getId()) {
                case R.id.icon:
                    ImageView iv = (ImageView) view;
                    // The column value is used as an asset path, and try-with-resources closes the
                    // stream after decoding. On IOException the trace is printed and true is still
                    // returned, so the adapter attempts no default binding on the ImageView.
                    try (InputStream is = getAssets().open(cursor.getString(columnIndex))) {
                        iv.setImageBitmap(BitmapFactory.decodeStream(is));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return true;
                default:
                    return false;
            }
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
        int id = item.getItemId();
        // The settings item opens StorageMain; the return value still comes from the superclass.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext() , StorageMain.class);
            startActivity(intent);

        }

        return super.onOptionsItemSelected(item);
    }

    //закрываем подключение при выходе
    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy runs.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // закрываем подключение при выходе
        if (sqlHelper1 == null) return;
        sqlHelper1.database.close();

        // Detaching the adapter closes the cursor it currently shows, which may be a filter
        // result; userCursor is then closed in case it is a different cursor.
        userAdapter.changeCursor(null);
        userCursor.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
