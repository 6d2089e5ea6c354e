/*
 * Shows a searchable list of bearings from a local catalogue database and lets the user record
 * warehouse data (quantity, price, storage place and a remark) for a chosen bearing. onCreate
 * checks the network, wires the list listeners and form fields, and prepares the catalogue
 * database. onResume then opens that database and rebuilds the cursor adapter, the text filter and
 * the scroll position. A long press copies the bearing's catalogue values and any existing
 * warehouse row into the activity's EditText fields and opens a dialog. Its confirm button writes
 * those fields back as an insert, update or delete in the warehouse table and calls onResume to
 * refresh the list. The EditText fields are the state these steps share, so the save reads exactly
 * what the long-press handler and the dialog left there.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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

public class MainActivity4 extends AppCompatActivity {

    /**
     * Catalogue helper used by the adapter and its filter queries. It stays null when onCreate
     * takes the offline branch, and onResume and onDestroy check for that null before touching it.
     */
    DatabaseHelper4_free sqlHelper4;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Warehouse helper. It is created anew on each long press and each save, opened just before
     * its query and closed right after.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Cursor over the whole catalogue table that backs the list adapter until the adapter swaps it
     * for a filtered one.
     */
    Cursor userCursor;
    /**
     * Cursor for the warehouse lookup of the most recent long press. It is read once and closed at
     * once.
     */
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one. Without this, each
     * resume would stack another listener, and every keystroke would start several filter runs.
     */
    TextWatcher filterWatcher;
    ListView userList;
    /**
     * These EditTexts hold the activity's working state. item_position holds the list position of
     * the last clicked row. id_position and the name and dimension fields hold the catalogue
     * values of the long-pressed bearing. quantity, bearing_price, remarka and storage hold its
     * warehouse values.
     */
    EditText userFilter,item_position,id_position,numberru, numberen, innerdiameterd,
            outsidediameterd, widthb, boxc, chamferr, mass, quantity,
            bearing_price,pic, picname, remarka, storage;
    /**
     * The activity itself, used for the inflater and the dialog builder inside anonymous
     * listeners, where this would refer to the listener.
     */
    final Context context = this;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Не подключено
        ConnectivityManager connMng = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo actNwInfo = connMng.getActiveNetworkInfo();
        // With no active connected network, the error screen is opened and the activity finishes
        // before any view or database is set up. The null checks in onResume and onDestroy then
        // return early.
        if(actNwInfo == null || !actNwInfo.isConnected ()) {
            //Нет интернета — открываем экран ошибки подключения
            Intent intent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(intent);
            finish();
        }
        //Подключено
        else {

            setContentView(R.layout.activity_main);

            // Admob
            mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.ad_view);
            // The request names a test device, so that device is served test ads instead of live
            // ones.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            mAdView.loadAd(adRequest);

            //Получаем компонент ListView
            userList = (ListView) findViewById(R.id.userList);
            // A short click stores the row position for onResume's scroll restore and opens
            // UserActivity4, passing the row's _id value as the long extra "id".
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    String position_1 = String.valueOf(position);
                    // item_position is assigned only further down in onCreate, but this listener
                    // runs after onCreate has finished, so the field is set by the time a click
                    // arrives.
                    item_position.setText(position_1);

                    Intent intent = new Intent(getApplicationContext(), UserActivity4.class);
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
            //********************************************************** Выбор подшипников к внесению в базу данных на склад
            //Слушатель ListView: долгое нажатие на запись
            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, final View view, int position, long id) {

                    String position_1 = String.valueOf(position);
                    item_position.setText(position_1);
                    //-----------------------------------------
                    //Заполняем внутренние переменные данными из базы данных для текущего редактирования
                    DatabaseHelper4_free sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
                    try {
                        sqlHelper4.open();
                        // For an id of 0 or less the query is skipped, and the fields keep
                        // whatever text an earlier press left in them.
                        if (id > 0) {
                            //Заранее всё доступно для текущего редактирования
                            Cursor userCursor = sqlHelper4.database.rawQuery("select * from radiaballbearings4 where _id=?",
                                    new String[]{String.valueOf(id)});
                            userCursor.moveToFirst();
                            // Columns are read by position in the table's layout: 0 is _id, 1 and
                            // 2 are the two names, 3 is the inner diameter, 5 the outside diameter
                            // and 7 the width. Columns 4 and 6 are not copied.
                            String idState = userCursor.getString(0); // Уникальный номер из базы данных, то есть id
                            id_position.setText(idState);
                            String numberru_str = userCursor.getString(1);
                            numberru.setText(numberru_str); //rusName, numberru, numbers
                            String numberen_str = userCursor.getString(2);
                            numberen.setText(numberen_str); //euroName, numbers, numberen
                            String innerdiameterd_str = userCursor.getString(3);
                            innerdiameterd.setText(innerdiameterd_str); //Dn
                            String outsidediameterd_str = userCursor.getString(5);
                            outsidediameterd.setText(outsidediameterd_str); //D
                            String widthb_str = userCursor.getString(7);
                            widthb.setText(widthb_str); //B
                            userCursor.close();
                        }
                        sqlHelper4.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                    //-----------------------------------------
                    String idState = id_position.getText().toString();
                    // id_position must hold an integer here; the catalogue read above fills it
                    // with the row's _id.
                    int id_bearing = Integer.parseInt(idState);
                    int int_id = id_bearing;
                    //Заполняем поля подшипников для редактирования кол-ва из базы данных для текущего редактирования
                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                    try {
                        sqlHelperWarehouse.open();
                        //Обращение к базе данных и начало поиска текущей записи
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                new String[]{String.valueOf(int_id)});
                        userCursor1.moveToFirst();
                        // A bearing with no warehouse row gets all four fields cleared. This keeps
                        // values from a previously pressed bearing out of the dialog hints and out
                        // of the save. Columns read here are 10 for quantity, 7 for price, 8 for
                        // remark and 9 for storage.
                        if(userCursor1.moveToFirst()) {
                            String quantity_str = userCursor1.getString(10);
                            quantity.setText(quantity_str); // quantity
                            String bearing_price_str = userCursor1.getString(7);
                            bearing_price.setText(bearing_price_str); //bearing_price
                            String remarka_str = userCursor1.getString(8);
                            remarka.setText(remarka_str); //remarka
                            String storage_str = userCursor1.getString(9);
                            storage.setText(storage_str); //storage
                        }
                        else{
                            quantity.setText(""); // quantity
                            bearing_price.setText(""); //bearing_price
                            remarka.setText(""); //remarka
                            storage.setText(""); //storage

                        }
                        userCursor1.close();
                        sqlHelperWarehouse.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                    //диалог ввода количества, цены, места хранения и заметки
                    final View promptView = LayoutInflater.from(context).inflate(R.layout.prompt, null);

                    String idState1 = numberru.getText().toString();
                    final String id_item = idState1;

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(promptView);
                    // These dialog EditTexts shadow the activity fields of the same names. Inside
                    // the listeners below, the bare name is the dialog field and
                    // MainActivity4.this.x is the stored activity field.
                    final EditText quantity = (EditText) promptView.findViewById(R.id.quantity2);
                    final EditText storage = (EditText) promptView.findViewById(R.id.storage2);
                    final EditText bearing_price = (EditText) promptView.findViewById(R.id.bearing_price2);
                    final EditText remarka = (EditText) promptView.findViewById(R.id.remarka2);

                    //***************************************** Проверка на null для внесення имеющегося количества в диалоговое окно
                    if (MainActivity4.this.quantity.getText().toString().equals("")) {
                        quantity.setHint(getString(R.string.title_175));
                    } else {

                        String idState3 = MainActivity4.this.quantity.getText().toString();
                        final String quantity_item = idState3;
                        quantity.setHint(getString(R.string.word_56) + " " + quantity_item + " " + getString(R.string.word_57));
                    }

                    //***************************************** Проверка на null для внесення имеющейся цены в диалоговое окно
                    if (MainActivity4.this.bearing_price.getText().toString().equals("")) {
                        bearing_price.setHint(getString(R.string.word_55));
                    } else {
                        String idState3 = MainActivity4.this.bearing_price.getText().toString();
                        final String bearing_price_item = idState3;
                        bearing_price.setHint(bearing_price_item + " " + getString(R.string.word_58));
                    }

                    //***************************************** Проверка на null для внесення имеющегося хранения в диалоговое окно
                    if (MainActivity4.this.storage.getText().toString().equals("")) {
                        storage.setHint(getString(R.string.word_31));
                    } else {
                        storage.setHint(MainActivity4.this.storage.getText().toString());
                    }

                    //***************************************** Проверка на null для внесення имеющейся заметки в диалоговое окно
                    if (MainActivity4.this.remarka.getText().toString().equals("")) {
                        remarka.setHint(getString(R.string.word_30));
                    } else {
                        remarka.setHint(MainActivity4.this.remarka.getText().toString());
                    }

                    //*****************************************
                    builder.setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(getString(R.string.title_173) + " " + id_item).setPositiveButton(R.string.word_52,
                                    new DialogInterface.OnClickListener() {
                                        // A dialog field left empty keeps the stored activity
                                        // value, because that branch only reads it. A filled field
                                        // replaces the stored value. After the fields are merged,
                                        // the warehouse row is written and onResume rebuilds the
                                        // list.
                                        public void onClick(DialogInterface dialog, int id) {
                                            //формируем строку из нового значения
                                            //из якого значения -> в какое значение (в какое поле любое значение вносим)
                                            if(quantity.getText().toString().equals("")){
                                                MainActivity4.this.quantity.getText().toString();
                                            }
                                            else {
                                                String quantity_item = quantity.getText().toString();
                                                // A number too long for an int is not zero. Any form of
                                                // zero, such as "0" or "000", clears all four
                                                // warehouse fields, and the empty quantity then
                                                // makes the save below delete the row. Any other
                                                // number is stored as typed, so "007" is kept as
                                                // "007" and not as 7.
                                                int num;
                                                try {
                                                    // Plain digits pass through the encoder unchanged,
                                                    // so "12" parses to 12. A typed "+5" becomes "%2B5"
                                                    // and fails to parse, so num is -1 and "+5" is
                                                    // stored as text. "-0" keeps its minus sign and
                                                    // parses to 0, so it counts as zero.
                                                    num = Integer.parseInt(URLEncoder.encode(quantity.getText().toString()));
                                                } catch (NumberFormatException e) {
                                                    num = -1;
                                                }
                                                if(num==Integer.parseInt("0")) {
                                                    MainActivity4.this.quantity.setText("");
                                                    MainActivity4.this.storage.setText("");
                                                    MainActivity4.this.bearing_price.setText("");
                                                    MainActivity4.this.remarka.setText("");
                                                }
                                                else {
                                                    MainActivity4.this.quantity.setText(quantity_item);
                                                }
                                            }
                                            //формируем строку из нового значения хранения
                                            //из якого значения -> в какое значение (в какое поле любое значение вносим)
                                            if(storage.getText().toString().equals("")){
                                                MainActivity4.this.storage.getText().toString();
                                            }
                                            else {
                                                String storage_item = storage.getText().toString();
                                                MainActivity4.this.storage.setText(storage_item);
                                            }
                                            //формируем строку из новой цены
                                            //из якого значения -> в какое значение (в какое поле любое значение вносим)
                                            if(bearing_price.getText().toString().equals("")){
                                                MainActivity4.this.bearing_price.getText().toString();
                                            }
                                            else {
                                                String bearing_price_item = bearing_price.getText().toString();
                                                MainActivity4.this.bearing_price.setText(bearing_price_item);
                                            }
                                            //формируем строку из новой заметки
                                            //из якого значения -> в какое значение
                                            if(remarka.getText().toString().equals("")){
                                                MainActivity4.this.bearing_price.getText().toString();
                                            }
                                            else {
                                                // A typed remark replaces the stored one.
                                                String remarka_item = remarka.getText().toString();
                                                MainActivity4.this.remarka.setText(remarka_item);
                                            }
                                            //--------------------------------------------------------------------------------------------------
                                            //Обновлять ли значения по новой внутренней переменной в базе данных
                                            //Приблизительный текст для обновления (update or insert)
                                            //-----------------------------------------
                                            String idState = id_position.getText().toString();
                                            // The bearing id is read back from id_position, which
                                            // the long-press handler filled before the dialog
                                            // opened.
                                            int id_bearing = Integer.parseInt(idState);
                                            int int_id = id_bearing;
                                            //Здесь проверка на пустоту, то вносим изменения или удаля таку запись с БД
                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                            try {
                                                sqlHelperWarehouse.open();
                                                //Обращение к базе данных и начало поиска текущей записи
                                                Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                                        new String[]{String.valueOf(int_id)});
                                                userCursor.moveToFirst();
                                                // The warehouse row is keyed by id_bearing. If it
                                                // exists and the quantity is empty, the row is
                                                // deleted; otherwise it is overwritten with the
                                                // current field values. If no row exists, one is
                                                // inserted unless the quantity is empty.
                                                if(userCursor.moveToFirst()) {
                                                    if (MainActivity4.this.quantity.getText().toString().equals("")) {
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse",
                                                                "id_bearing = ?", new String[]{String.valueOf(int_id)});
                                                    } else {
                                                        ContentValues cv = new ContentValues();
                                                        // The row stores id_position's text as id_bearing,
                                                        // along with a copy of the bearing's names and
                                                        // dimensions taken from the fields filled on long
                                                        // press. Later catalogue edits therefore do not
                                                        // reach an existing warehouse row until it is saved
                                                        // again.
                                                        cv.put("id_bearing", id_position.getText().toString());

                                                        cv.put("numberru", numberru.getText().toString());
                                                        cv.put("numberen", numberen.getText().toString());

                                                        cv.put("innerdiameterd", innerdiameterd.getText().toString());
                                                        cv.put("outsidediameterd", outsidediameterd.getText().toString());
                                                        cv.put("widthb", widthb.getText().toString());

                                                        cv.put("quantity", MainActivity4.this.quantity.getText().toString());
                                                        cv.put("bearing_price", MainActivity4.this.bearing_price.getText().toString());

                                                        cv.put("remarka", MainActivity4.this.remarka.getText().toString());
                                                        cv.put("storage", MainActivity4.this.storage.getText().toString());

                                                        // The WHERE clause is built from the parsed int, so
                                                        // it selects the same id_bearing value that the
                                                        // delete branch passes as a bound argument.
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(int_id), null);
                                                    }
                                                }
                                                else if (!MainActivity4.this.quantity.getText().toString().equals("")) {
                                                                ContentValues cv = new ContentValues();
                                                                cv.put("id_bearing", id_position.getText().toString());

                                                                cv.put("numberru", numberru.getText().toString());
                                                                cv.put("numberen", numberen.getText().toString());

                                                                cv.put("innerdiameterd", innerdiameterd.getText().toString());
                                                                cv.put("outsidediameterd", outsidediameterd.getText().toString());
                                                                cv.put("widthb", widthb.getText().toString());

                                                                cv.put("quantity", MainActivity4.this.quantity.getText().toString());
                                                                cv.put("bearing_price", MainActivity4.this.bearing_price.getText().toString());

                                                                cv.put("remarka", MainActivity4.this.remarka.getText().toString());
                                                                cv.put("storage", MainActivity4.this.storage.getText().toString());

                                                                // Insert path for a bearing with no warehouse row
                                                                // and a non-empty quantity. It puts the same columns
                                                                // as the update branch.
                                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                                }
                                                userCursor.close();
                                                sqlHelperWarehouse.database.close();
                                            } catch (SQLException ex) {
                                                ex.printStackTrace();
                                            }
                                            //-----------------------------------------

                                            onResume();
                                        }
                                    }).setNegativeButton(R.string.word_53,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Cancel discards whatever was typed. The activity
                                            // fields still hold the values loaded on long press,
                                            // and setCancelable(false) means only the two buttons
                                            // can close the dialog.
                                            dialog.cancel();
                                        }
                                    });

                    // Building the dialog and showing it do not block, so this handler returns
                    // while the dialog is still open.
                    AlertDialog alert = builder.create();
                    alert.show();

                    // Returning true consumes the long press, so the short-click listener does not
                    // also open UserActivity4.
                    return true;
                }
            });
            userFilter = (EditText) findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_10);

            // The database is only prepared here; onResume, which runs after onCreate, opens it
            // and builds the list.
            sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
            sqlHelper4.create_db();
        }
    }
    ///////////////////////////////////////////////////////////////////////
    //Обновление данных адаптера, так как редактируемые данные видно сразу
    @Override
    public void onResume() {
        super.onResume();
        // Returns early when onCreate took the offline branch and never created the helper.
        if (sqlHelper4 == null) return;
        try {
            // Any connection left from the previous resume is closed before reopening. This
            // matters because the dialog's save calls onResume directly while the activity is
            // already resumed.
            if (sqlHelper4.database != null) sqlHelper4.database.close();
            sqlHelper4.open();
            // Detaching the adapter's cursor with changeCursor(null) closes the old cursor before
            // a new one is queried.
            if (userAdapter != null) userAdapter.changeCursor(null);
            //Обращение к базе данных
            userCursor = sqlHelper4.database.rawQuery("select * from radiaballbearings4", null);
            //Сведение таблицы курсора с таблицей адаптера отображения нашего списка
            String[] headers = new String[]{"numberru", "numberen", "boxFw", "innerdiameterd1", "boxB", "picname",
                    "quantity"};
            //Создание о. адаптера отображения таблицы бд с данным адаптером отображения списка
            userAdapter = new SimpleCursorAdapter(this, R.layout.item4_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            // The binder loads the image for the icon view; SimpleCursorAdapter binds every other
            // view as text.
            userAdapter.setViewBinder(new MyViewBinde());
            //Обновление данных адаптера
            userList.setAdapter(userAdapter);
            ///////////////////////////////////////////////////////////////////////
            //Не с самого начала ставим
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s,
                                              int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s,
                                          int start, int before, int count) {
                    // Each change in the search text is passed to the adapter's filter. The filter
                    // calls runQuery below and then swaps the adapter's cursor for the result.
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            //Задаём фильтры, запросы базы данных.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // An empty search returns the whole table. Otherwise the search is a substring
                    // match on numberru, so "62" matches both "6204" and "1620". A typed % or _
                    // acts as a LIKE wildcard.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper4.database.rawQuery("select * from radiaballbearings4", null);
                    } else {
                        return sqlHelper4.database.rawQuery("select * from radiaballbearings4 where numberru like ?",
                                new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });
            //фильтруем при обновлении экрана
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException ex) {
        }
        //Чтобы запомнить курсор
        String idState = item_position.getText().toString();
        // item_position must hold an integer, which the two click listeners write there. A
        // position above 0 scrolls back to the last clicked row; position 0 needs no scroll
        // because the list starts at the top.
        int id_bearing = Integer.parseInt(idState);
        int int_id = id_bearing;
        if(int_id>Integer.parseInt("0")) {
            int a = int_id;
            userList.setSelection(a);
            userList.smoothScrollToPosition(a);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item opens StorageMain. The event is still passed on to the superclass.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onDestroy() {
        // The ad view is destroyed first so its resources are freed even when the offline check
        // skipped the database.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // Nothing was opened on the offline branch, so there is nothing further to release.
        if (sqlHelper4 == null) return;
        sqlHelper4.database.close();
        // закрываем подключение при выходе
        userAdapter.changeCursor(null);
        userCursor.close();
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
//********************************************************
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        /**
         * Only the icon view is handled here. Its column value, picname, is used as a path inside
         * the app's assets, decoded into a bitmap and set on the ImageView. Returning true marks
         * the view as bound even when loading fails, and returning false for any other view lets
         * the adapter set its text.
         */
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        switch (view.getId()) {
            case R.id.icon: // ячейка с изображением
                // путь к файлу изображения
                String filepath = cursor.getString(columnIndex);

                // устанавливаем изображение в ImageView
                ImageView iv = (ImageView) view;

                InputStream ims;
                try {
                    // If the asset cannot be opened, the stack trace is printed and the ImageView
                    // is left as it was.
                    ims = getAssets().open(filepath);
                    Bitmap bm = BitmapFactory.decodeStream(ims);
                    iv.setImageBitmap(bm);
                    ims.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
        }
        return false;
        }
    }
}
