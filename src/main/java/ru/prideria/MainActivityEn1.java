/*
 * Lists catalogue rows from the radiaballbearings1 table with an image per row, filters them by
 * the numberen column as the user types, and lets a long press add, change or remove the matching
 * stock record in the bearingwarehouse table. onCreate wires the views and listeners and prepares
 * the catalogue database, and onResume opens it, queries the rows and builds the adapter and
 * filter. A long press copies one catalogue row and any matching warehouse values into hidden
 * EditText fields. A dialog then edits four of those values, and the OK button writes them back
 * and calls onResume to rebuild the list. The EditText fields are the shared state between these
 * steps, and item_position carries the tapped list position from a click or long press to the
 * scroll in onResume.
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

/**
 * Without a network connection onCreate hands over to Interneterror and finishes, leaving
 * sqlHelper1 and mAdView null, and onResume and onDestroy check those fields for null.
 */
public class MainActivityEn1 extends AppCompatActivity {

    /**
     * Rebuilt on every onResume over a fresh catalogue cursor; the TextWatcher and the
     * FilterQueryProvider both reach it through this field.
     */
    SimpleCursorAdapter userAdapter;
    /**
     * Looked up twice in onCreate; both lookups return the same view, so the second click listener
     * is the one kept.
     */
    ListView userList;
    EditText userFilter;
    /**
     * These views are written by the long press and the dialog, then read back as text when the
     * warehouse row is saved, so their contents outlive a single dialog.
     */
    EditText item_position, id_position, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, pic, picname, quantity, bearing_price, remarka, storage; // автоматические поля для ввода
    /**
     * Non-null only on the connected path of onCreate; onResume and onDestroy use that as their
     * signal to touch the database.
     */
    DatabaseHelper1_free sqlHelper1; // работа с базой данных
    DatabaseHelperAll_free sqlHelper11; // работа с базой данных
    /**
     * userCursor holds the list query from onResume. onDestroy closes the last one.
     */
    Cursor userCursor, userCursor1; // для вывода данных в Listview
    /**
     * Kept in a field so onResume can detach the watcher it added last time before adding a new
     * one, leaving one watcher on userFilter across repeated resumes.
     */
    TextWatcher filterWatcher;

    final Context context = this; // переменная для вывода диалогового окна

    /**
     * Stays null when onCreate takes the offline path, which is why onDestroy checks it.
     */
    private AdView mAdView;
    /**
     * Binds list cells: only the icon view is handled here, and every other view falls back to the
     * adapter's default text binding.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder{
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            int i = view.getId();
            // For the icon view the column value (picname, per the headers in onResume) names a
            // file under assets.
            if ( i == R.id.icon ) {
                // картинка берётся из assets по имени файла из столбца
                ImageView img = (ImageView)view;
                try {
                    InputStream istr = getAssets().open(cursor.getString(columnIndex));
                    // The stream is closed only after a successful decode; if open or decode
                    // throws, the image keeps whatever it showed before.
                    img.setImageBitmap(BitmapFactory.decodeStream(istr));
                    istr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returns true even after an IOException, so the adapter never tries to set text
                // on the ImageView.
                return true;
            }
            // False tells SimpleCursorAdapter to bind this view itself, which for the TextViews
            // means setting the column's string.
            return false;
        }
    }

    // База данных склада
    DatabaseHelper_warehouse sqlHelperWarehouse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Проверка на наличие интернета
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so both the null check and
        // isConnected are needed.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {

            setContentView(R.layout.activity_main);

            // Загрузка рекламного баннера
            mAdView = (AdView) findViewById(R.id.ad_view);
            // Builds the banner request and registers one device id as a test device, so that
            // device receives test ads.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            mAdView.loadAd(adRequest);

            userList = (ListView) findViewById(R.id.userList);
            // Однократное нажатие
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Never runs, because the listener set a few lines below on the same ListView
                    // replaces this one.
                    Intent intent = new Intent(getApplicationContext(), UserActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });

            // отображение данных (начало)
            userList = (ListView) findViewById(R.id.userList);
            // Этот обработчик заменяет предыдущий
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                //  OnItemClick для открытия подробной информации
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position is stored as text so onResume can parse it back and scroll
                    // there after UserActivity1 returns.
                    String pos_value = String.valueOf(position);
                    // запоминаем позицию строки для возврата к ней в onResume
                    item_position.setText(pos_value);
                    Intent intent = new Intent(getApplicationContext(), UserActivity1.class);
                    // With SimpleCursorAdapter the id is the row's _id column, so UserActivity1
                    // receives the catalogue key rather than the list position.
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });
            // Автоматическое поле ввода позиции и id
            item_position = (EditText) findViewById(R.id.item_position);
            // id_position holds the catalogue _id of the row last long-pressed; the dialog's OK
            // handler parses it to find the warehouse row.
            id_position = (EditText) findViewById(R.id.id_position);


            // Информация о подшипнике из справочника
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

            // Информация для базы данных склада
            quantity = (EditText) findViewById(R.id.quantity1); // для диалогового окна
            bearing_price = (EditText) findViewById(R.id.bearing_price1);
            remarka = (EditText) findViewById(R.id.remarka1);
            storage = (EditText) findViewById(R.id.storage1);

            // Добавление нового изделия на склад
            // Длительное нажатие
            // вызов диалогового окна с заполнением его в видимом виде
            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override

                public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long id) {

                    // Поля заполняются из справочника, затем из базы склада, если там есть запись
                    // с тем же id_bearing; иначе поля склада очищаются

                    String pos_value = String.valueOf(position);
                    // запоминаем позицию строки для возврата к ней в onResume
                    item_position.setText(pos_value);

                    // A local helper that shadows the field, so the database the list reads from
                    // stays open while this one is opened and closed.
                    DatabaseHelper1_free sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
                    try {
                        sqlHelper1.open();

                        // Fields are filled only for a positive id; otherwise they keep the values
                        // from the previous long press.
                        if (id > 0) {
                            // Columns are read by index, so this relies on the table's column
                            // order: 0 is _id, 1 to 10 are the catalogue data, and 11 to 14 are
                            // quantity, price, remark and storage.
                            Cursor userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1 where _id=?", new String[]{String.valueOf(id)});
                            userCursor.moveToFirst();


                            String _id = userCursor.getString(0);
                            id_position.setText(_id);

                            String numberru_G = userCursor.getString(1);
                            numberru.setText(numberru_G);

                            String numberen_G = userCursor.getString(2);
                            numberen.setText(numberen_G);

                            String innerdiameterd_G = userCursor.getString(3);
                            innerdiameterd.setText(innerdiameterd_G);

                            String outsidediameterd_G = userCursor.getString(4);
                            outsidediameterd.setText(outsidediameterd_G);

                            String widthb_G = userCursor.getString(5);
                            widthb.setText(widthb_G);

                            String boxc_G = userCursor.getString(6);
                            boxc.setText(boxc_G);

                            String chamferr_G = userCursor.getString(7);
                            chamferr.setText(chamferr_G);

                            String mass_G = userCursor.getString(8);
                            mass.setText(mass_G);

                            String pic_G = userCursor.getString(9);
                            pic.setText(pic_G);

                            String picname_G = userCursor.getString(10);
                            picname.setText(picname_G);

                            // Поля для диалогового окна
                            String quantity_G = userCursor.getString(11);
                            quantity.setText(quantity_G);

                            String bearing_price_G = userCursor.getString(12);
                            bearing_price.setText(bearing_price_G);

                            String remarka_G = userCursor.getString(13);
                            remarka.setText(remarka_G);

                            String storage_G = userCursor.getString(14);
                            storage.setText(storage_G);
                            userCursor.close();
                        }
                        sqlHelper1.database.close();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }


                    // Reads the id back from the text field rather than from the id argument, so
                    // the lookup uses whatever id_position holds at this point.
                    int id_bearings1 = Integer.parseInt(id_position.getText().toString());
                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                    try {
                        sqlHelperWarehouse.open();
                        // Warehouse rows are keyed by id_bearing, the catalogue _id, not by their
                        // own row id.
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearings1)});
                        userCursor1.moveToFirst();

                        // moveToFirst returns false when no row has this id_bearing. For example,
                        // a bearing never stocked takes the else branch and all four stock fields
                        // are emptied.
                        if (userCursor1.moveToFirst()) {
                            // Только если мы нашли соответствие заполним нашу форму
                            // Поля для диалогового окна
                            String quantity_G = userCursor1.getString(10);
                            quantity.setText(quantity_G);

                            String bearing_price_G = userCursor1.getString(7);
                            bearing_price.setText(bearing_price_G);

                            String remarka_G = userCursor1.getString(8);
                            remarka.setText(remarka_G);

                            String storage_G = userCursor1.getString(9);
                            storage.setText(storage_G);
                        } else {
                            // Иначе очищаем поля склада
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

                    //Создаем AlertDialog через Builder
                    LayoutInflater li = LayoutInflater.from(context);

                    //получаем вид с файла prompt.xml, который применим для диалогового окна:
                    View promptsView = li.inflate(R.layout.prompt, null);

                    // Captured now so the dialog message shows the bearing's numberru value after
                    // the prefix string title_173.
                    String num_ru = numberru.getText().toString();

                    // The dialog is built as not cancelable, so it closes only through its two
                    // buttons.
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);

                    //устанавливаем prompt.xml в AlertDialog
                    mBuilder.setView(promptsView);


                    // поля ввода диалогового окна

                    final EditText userInput4 = (EditText) promptsView
                            .findViewById(R.id.quantity2);

                    final EditText userInput5 = (EditText) promptsView
                            .findViewById(R.id.storage2);

                    final EditText userInput6 = (EditText) promptsView
                            .findViewById(R.id.bearing_price2);

                    final EditText userInput7 = (EditText) promptsView
                            .findViewById(R.id.remarka2);

                    // обработка случая когда данных склада нет и подсказки задаются по умолчанию
                    if (quantity.getText().toString().equals("")) {
                        userInput4.setHint(getString(R.string.title_175));
                    } else {
                        String quantity_str   = quantity.getText().toString();
                        userInput4.setHint(getString(R.string.word_56) + " " + quantity_str + " " + getString(R.string.word_57));
                    }

                    if (bearing_price.getText().toString().equals("")) {
                        userInput6.setHint(getString(R.string.word_55));
                    } else {
                        userInput6.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                    }

                    if (storage.getText().toString().equals("")) {
                        userInput5.setHint(getString(R.string.word_31));
                    } else {
                        userInput5.setHint(storage.getText().toString());

                    }

                    if (remarka.getText().toString().equals("")) {
                        userInput7.setHint(getString(R.string.word_30));
                    } else {
                        userInput7.setHint(remarka.getText().toString());

                    }

                    // Собственно само диалоговое окно
                    // задаем сообщение
                    mBuilder.setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(getString(R.string.title_173) + " " + num_ru)
                            .setPositiveButton(R.string.word_52, new DialogInterface.OnClickListener() {
                                        // Merges the four dialog inputs into the hidden fields,
                                        // writes the warehouse row, then refreshes the list; an
                                        // input left blank keeps the field's current value.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // если ничего не ввели, оставляем прежнее значение

                                            if (userInput4.getText().toString().equals("")) {
                                                quantity.getText().toString();
                                            } else {
                                                String quantity_str = userInput4.getText().toString();
                                                // A number too long for an int is not zero.
                                                // URLEncoder leaves digits and '-' unchanged, so
                                                // "12" parses to 12. The text is stored exactly as
                                                // typed: "007" is stored as "007" but compares as 7.
                                                int quantity_id;
                                                try {
                                                    quantity_id = Integer.parseInt(URLEncoder.encode(userInput4.getText().toString()));
                                                } catch (NumberFormatException e) {
                                                    quantity_id = -1;
                                                }

                                                // количество 0 очищает поля, и запись удаляется со склада
                                                if (quantity_id == Integer.parseInt("0")) {
                                                    // Zero empties all four fields, and with quantity
                                                    // empty the write step below deletes an existing row
                                                    // or skips the insert. For example, "0" and "-0"
                                                    // both parse to 0 and clear the record.
                                                    quantity.setText("");
                                                    storage.setText("");
                                                    bearing_price.setText("");
                                                    remarka.setText("");
                                                }
                                                else {
                                                    // Any other input is kept as typed. For example,
                                                    // "abc" fails to parse, becomes -1 and is stored as
                                                    // "abc"; "1 2" encodes to "1+2", also fails and is
                                                    // stored as "1 2".
                                                    quantity.setText(quantity_str);
                                                }

                                            }

                                            if (userInput5.getText().toString().equals("")) {
                                                storage.getText().toString();
                                            } else {
                                                // Storage, price and remark are copied only when the
                                                // user typed something; no parsing or checking is
                                                // applied to them.
                                                String storage_num = userInput5.getText().toString();
                                                storage.setText(storage_num);
                                            }

                                            if (userInput6.getText().toString().equals("")) {
                                                bearing_price.getText().toString();

                                            } else {
                                                String bearing_price_num = userInput6.getText().toString();
                                                bearing_price.setText(bearing_price_num);
                                            }

                                            if (userInput7.getText().toString().equals("")) {
                                                bearing_price.getText().toString();

                                            } else {
                                                String remarka_a = userInput7.getText().toString();
                                                remarka.setText(remarka_a);
                                            }

                                            // Замена записи если она найдена (соответствие идентификатора записи)
                                            // или добавление записи если соответствие не найдено
                                            int id_bearings = Integer.parseInt(id_position.getText().toString());

                                            // A fresh warehouse helper repeats the id_bearing
                                            // lookup, because the row may differ from what the
                                            // long press saw.
                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                            try {
                                                sqlHelperWarehouse.open();
                                                Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearings)});
                                                userCursor.moveToFirst();

                                                // If a record exists, an empty quantity deletes it
                                                // and anything else updates it in place. If no
                                                // record exists, a row is inserted unless quantity
                                                // is empty.
                                                if (userCursor.moveToFirst()) {
                                                    // Запись с этим id уже есть на складе
                                                    if (quantity.getText().toString().equals("")) {
                                                        // Запись по этому id удаляется
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearings)});
                                                    } else {
                                                        // id_bearing is written from id_position, the same
                                                        // value the where clause matches, so an update never
                                                        // moves the record to another bearing.
                                                        ContentValues cv1 = new ContentValues(); // переносим информацию с помощью ContentValues в базу данных склада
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
                                                        // замена по условию
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", cv1, "id_bearing=" + String.valueOf(id_bearings), null);
                                                    }
                                                } else if (!quantity.getText().toString().equals("")) {
                                                    // Если запись не найдена, добавляем новую
                                                    ContentValues cv1 = new ContentValues();

                                                    // Insert writes the same ten columns as the update;
                                                    // any other bearingwarehouse columns get SQLite's
                                                    // column default or NULL.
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
                                                    // вставка данных
                                                    sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv1);
                                                }
                                                // Both the cursor and this database are closed
                                                // before the refresh, so the warehouse stays closed
                                                // between dialogs.
                                                userCursor.close();
                                                sqlHelperWarehouse.database.close();
                                            } catch (SQLException e) {
                                                e.printStackTrace();
                                            }

                                            // Calls the lifecycle method directly: it reopens the
                                            // catalogue, rebuilds the adapter, reapplies the
                                            // filter and scrolls back to item_position.
                                            onResume();
                                        }


                                    }
                            )
                            .setNegativeButton(R.string.word_53,
                                    new DialogInterface.OnClickListener() {
                                        // Cancel writes nothing, but the hidden fields keep the
                                        // values loaded by this long press.
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    }
                            );

                    // создаем AlertDialog
                    AlertDialog alertDialog = mBuilder.create();

                    // и отображаем его:
                    alertDialog.show();

                    // Returning true also stops the ListView from treating the release as a click,
                    // so UserActivity1 is not opened after a long press.
                    return true; // true если событие полностью обработано, false, если нужна дополнительная обработка


                }
            }

            );
            // отображение данных (конец)

            userFilter = (EditText) findViewById(R.id.userFilter);
            // Only the hint is set here; the watcher that filters the list is attached in
            // onResume, once an adapter exists.
            userFilter.setHint(R.string.title_20);

            sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
            // Must run before the first onResume, which opens this database; the non-null
            // sqlHelper1 is also what lets onResume proceed.
            sqlHelper1.create_db(); //закачиваем базу данных
        }
        else {
            // The offline path skips all setup, and finish() removes this activity from the back
            // stack.
            Intent intent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early on the offline path, where no views or database were set up.
        if (sqlHelper1 == null) return;
        try {
            // Closes the database left open by a previous resume before reopening it, so each
            // resume works on one freshly opened connection.
            if (sqlHelper1.database != null) sqlHelper1.database.close();
            sqlHelper1.open();
            // changeCursor(null) detaches the previous adapter's cursor and closes it before a new
            // one replaces it.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);

            // Английский вариант
            String[] headers = new String[]{"numberen", "numberru","innerdiameterd", "outsidediameterd", "widthb", "picname", "quantity"};
            // Headers pair with view ids by position: numberen to NumRu, numberru to NumEu, the
            // dimensions to InDia, OutDia and Wight, picname to icon and quantity to quantity.
            userAdapter = new SimpleCursorAdapter(this, R.layout.item1_free, userCursor, headers, new int[]{R.id.NumRu,R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // Removing the previous watcher first keeps keystrokes from filtering through stale
            // adapters after several resumes.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // Each keystroke hands the text to the adapter's filter, which asks the
                    // FilterQueryProvider below for a new cursor and swaps it in.
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // An empty or null constraint restores the unfiltered list; for example,
                    // deleting the last character of the filter text shows every row again.
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);
                    }
                    else {
                        // The text is bound as a LIKE pattern wrapped in %, so "620" matches any
                        // numberen containing 620, such as "6205"; SQLite LIKE ignores ASCII case,
                        // and a typed % or _ acts as a wildcard.
                        return sqlHelper1.database.rawQuery("select * from radiaballbearings1 where numberen like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });
            // если в текстовом поле есть текст, выполняем фильтрацию
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());


            // Sets the same adapter that was already set above; the filter started just before
            // keeps running on it.
            userList.setAdapter(userAdapter);


        } catch (SQLException ignored) { }

        // возврат к запомненной позиции списка
        int id_bb = Integer.parseInt(item_position.getText().toString());

        // Position 0 is skipped because the list already starts at the top; for example, a stored
        // "12" selects row 12 and then scrolls there smoothly.
        if ((Integer.parseInt(item_position.getText().toString())) > Integer.parseInt("0")) {
            userList.setSelection(id_bb);
            userList.smoothScrollToPosition(id_bb);
        }
    }


    /**
     * Fills the action bar from menu_main; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings entry opens StorageMain; the event is still passed to the superclass
        // afterwards.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

/**
 * The banner is destroyed before super.onDestroy so the ad view's resources are released while the
 * activity still exists.
 */
@Override
public void onDestroy() {
    if (mAdView != null) {
        mAdView.destroy();
    }
    super.onDestroy();
    // Закрываем базу данных и курсор
    if (sqlHelper1 != null) {
        // Runs only on the connected path; the database is closed first, then the adapter's
        // current cursor, which may be a filter result, and finally the cursor from the last
        // onResume.
        sqlHelper1.database.close();
        userAdapter.changeCursor(null);
        userCursor.close();
    }
}

    /**
     * Passes straight to the default back handling; the trailing return has no effect.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        return;
    }

}
