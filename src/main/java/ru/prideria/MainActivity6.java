/*
 * Shows the bearings table radiaballbearings6 in a filterable list and lets the user record
 * warehouse stock for a chosen bearing in the bearingwarehouse table. onCreate builds the screen
 * only when a network connection is active; otherwise it opens Interneterror and finishes. A short
 * tap opens UserActivity6. A long tap loads the bearing row and its warehouse row into the
 * layout's EditText fields and then shows a dialog whose confirm button inserts, updates or
 * deletes the warehouse row. onResume rebuilds the cursor, adapter and filter each time and
 * scrolls back to the position stored in item_position, so those EditText fields are the state
 * shared by the handlers, the dialog and onResume.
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

/********************************************************************************************
 * Активность при выборе группы 6 подшипников - просмотр подшипников и                      *
 * добавление их наличия на складе.                                                         *
 ********************************************************************************************/
public class MainActivity6 extends AppCompatActivity {

    /**
     * Captured so the anonymous listeners below can pass the activity to LayoutInflater and
     * AlertDialog.Builder, because inside a listener `this` is the listener.
     */
    final Context context = this;
    /**
     * Assigned only at the end of the connected branch of onCreate, so it stays null after the
     * offline branch and onResume and onDestroy return early on that null.
     */
    DatabaseHelper6_free sqlHelper6;
    /**
     * Replaced with a new helper on every long tap and on every dialog confirm, so it only ever
     * refers to the helper from the latest such action.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Cursor behind the list adapter, replaced on each onResume and closed in onDestroy.
     */
    Cursor userCursor;
    /**
     * Warehouse lookup cursor for the long tap, opened and closed within that handler.
     */
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    ListView userList;
    EditText userFilter;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one; otherwise every
     * resume would add another watcher and each keystroke would start the filter once per watcher.
     */
    TextWatcher filterWatcher;
    /**
     * Holds the _id of the bearing read by the last long tap; both warehouse blocks parse it as an
     * int to key the bearingwarehouse row.
     */
    EditText  id_position; // id позиции
    /**
     * List position kept as text, written by both tap handlers and parsed back by onResume to
     * restore the scroll position.
     */
    EditText item_position; // Для позиции списка
    EditText numberru;  // Номер по СНГ
    EditText numberen;  // Номер по ЕС
    EditText innerdiameterd; // диаметр отверстия
    EditText outsidediameterd; // диаметр подшипника
    EditText widthb; // ширина подшипника
    EditText boxc; // рисунок сепаратора
    EditText chamferr; // фаска rs
    EditText mass; // масса подшипника
    EditText pic; // картинка
    EditText picname; // картинка из Assets
    // Переменные для БД
    EditText bearing_price1;   // Цена из БД
    /**
     * The four stock fields hold the current warehouse values: filled from the warehouse row on a
     * long tap, changed by the dialog, then written back to the database.
     */
    EditText quantity1;        // Количество из БД
    EditText remarka1;         // Примечание из БД
    EditText storage1;         // Склад из БД
    /**
     * Only assigned when online, which is why onDestroy checks it for null.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActiveNetworkInfo returns null when there is no active network, so the null check
        // comes before isConnected.
        ConnectivityManager nManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = nManager.getActiveNetworkInfo();
        if (wifi != null && wifi.isConnected()) {


            // Every view lookup and listener below depends on this layout, so the whole UI is
            // built only in the connected branch.
            setContentView(R.layout.activity_main);

            // Находим баннер рекламы
            mAdView = findViewById(R.id.ad_view);
            // Инициируем рекламу
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            // The request built above marks one device id as a test device and is then loaded into
            // the banner.
            mAdView.loadAd(adRequest);

            // находим список
            userList = findViewById(R.id.userList);

            // A short tap saves the tapped position in item_position so that onResume can scroll
            // back to it. It then opens UserActivity6 with the row id as a long extra named "id".
            // For a SimpleCursorAdapter that id is the row's _id column.
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,  long id) {
                    // Stored as text in item_position, e.g. position 7 becomes "7", which onResume
                    // parses back to scroll there after returning from UserActivity6.
                    String passedPosition = String.valueOf(position);
                    item_position.setText(passedPosition);
                    //         Отправка данных и переход
                    Intent intent= new Intent(getApplicationContext(), UserActivity6.class);
                    // UserActivity6 has to read this extra as a long, because the value put here
                    // is the long row id.
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });

            // Идентифицируем объекты------------------------------------------------------

            id_position = findViewById(R.id.id_position);
            item_position =  findViewById(R.id.item_position);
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
            //-----------------------------------------------------------------------------
            // Идентифицируем поля ввода данных при выборе подшипника
            quantity1 = findViewById(R.id.quantity1);
            bearing_price1 = findViewById(R.id.bearing_price1);
            remarka1 = findViewById(R.id.remarka1);
            storage1 = findViewById(R.id.storage1);

            
            // обработчик выбора елемента списка
            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // The long tap also records the position, because the dialog's confirm button
                    // calls onResume, which scrolls back to this row.
                    String passedPosition = String.valueOf(position);
                    item_position.setText(passedPosition);
                    // Начало блока для данных подшипника------------------------------------
                    // открываем подключение к БД
                    DatabaseHelper6_free sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
                    // проверка существования записи
                    try {
                        // The helper is opened before its database field is used for the query
                        // below.
                        sqlHelper6.open();
                        // получаем элемент по id из бд
                        if(id > 0) {

                            // Columns are read by their position, so this mapping depends on the
                            // column order of radiaballbearings6. Columns 0–4, 6 and 18–21 go into
                            // the fields, and every other column is skipped.
                            Cursor userCursor =  sqlHelper6.database.rawQuery("select * from radiaballbearings6 where _id=?",
                                    new String[]{String.valueOf(id)});
                            // говорим  перейти к первой записи
                            userCursor.moveToFirst();
                            // заносим данные из курсора
                            String name = userCursor.getString(0);
                            // Column 0 is the row's _id; putting it in id_position is what links
                            // this bearing to its warehouse row below.
                            id_position.setText(name);
                            name = userCursor.getString(1);
                            numberru.setText(name);
                            name = userCursor.getString(2);
                            numberen.setText(name);
                            name = userCursor.getString(3);
                            innerdiameterd.setText(name);
                            name = userCursor.getString(4);
                            outsidediameterd.setText(name);
                            name = userCursor.getString(6);
                            widthb.setText(name);
                            // Columns 18 to 21 prefill the stock fields, but the warehouse block
                            // below sets all four again, either from the warehouse row or to empty
                            // strings.
                            name = userCursor.getString(18);
                            quantity1.setText(name);
                            name = userCursor.getString(19);
                            bearing_price1.setText(name);
                            name = userCursor.getString(20);
                            remarka1.setText(name);
                            name = userCursor.getString(21);
                            storage1.setText(name);
                            // The cursor is closed before the helper's database is closed.
                            userCursor.close();

                        }
                        sqlHelper6.database.close();
                    }
                    catch(SQLException e) {
                        e.printStackTrace();
                    }
                    // Конец блока для данных подшипника-------------------------------------
                    // Начало блока для данных склада подшипника-----------------------------
                    // получаем id подшипника
                    final int id_bearing = Integer.parseInt(id_position.getText().toString());
                    // открываем подключение к БД
                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                    // проверка существования записи
                    try {
                        sqlHelperWarehouse.open();
                        // получаем элемент по id из бд
                           userCursor1 =  sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                new String[]{String.valueOf(id_bearing)});
                        // говорим  перейти к первой записи
                        userCursor1.moveToFirst();

                        // moveToFirst returns false on an empty result, so a bearing with no
                        // warehouse row takes the else branch and all four stock fields are
                        // cleared.
                        if(userCursor1.moveToFirst()) {

                            // заносим данные из курсора
                             String name = userCursor1.getString(10); //quantity
                             quantity1.setText(name);
                             name = userCursor1.getString(7); //bearing_price
                             bearing_price1.setText(name);
                             name = userCursor1.getString(8); //remarka
                             remarka1.setText(name);
                             name = userCursor1.getString(9); //storage
                             storage1.setText(name);
                        }
                        else {
                            quantity1.setText("");
                            bearing_price1.setText("");
                            remarka1.setText("");
                            storage1.setText("");
                        }
                        // The cursor is closed before the database so both are released before the
                        // dialog opens.
                        userCursor1.close();
                        sqlHelperWarehouse.database.close();
                    }
                    catch(SQLException e) {
                        e.printStackTrace();
                    }
                    // Конец блока для данных склада подшипника-----------------------------

                    // Начало блока для ввода данных записи о складе подшипника-------------

                    LayoutInflater li = LayoutInflater.from(context);
                    // загружаем разметку диалога
                    final View promptsView = li.inflate(R.layout.prompt, null);

                    // узнаем номер выбранного подшипника
                    final String NumItem = numberru.getText().toString();

                    AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);

                    // настраиваем prompt.xml для нашего AlertDialog
                    mDialogBuilder.setView(promptsView);

                    // настраиваем отображение поля для ввода текста в открытом диалоге
                    final EditText quantity2 =  promptsView.findViewById(R.id.quantity2);
                    final EditText storage2 =  promptsView.findViewById(R.id.storage2);
                    final EditText bearing_price2 =  promptsView.findViewById(R.id.bearing_price2);
                    final EditText remarka2 =  promptsView.findViewById(R.id.remarka2);

                    // Each hint shows the current stock value: an empty field gives a generic
                    // prompt, otherwise e.g. quantity "12" gives word_56 + " 12 " + word_57.
                    if( quantity1.getText().toString().equals("") ) {
                        quantity2.setHint(getString(R.string.title_175));
                    }
                    else {
                        String quantity_try = quantity1.getText().toString();
                        quantity2.setHint(getString(R.string.word_56) + " " + quantity_try + " " + getString(R.string.word_57));
                    }

                    if( bearing_price1.getText().toString().equals("")) {
                        bearing_price2.setHint(getString(R.string.word_55));
                    }
                    else {
                        // A stored price such as "350" becomes the hint "350" + " " + word_58.
                        bearing_price2.setHint(bearing_price1.getText().toString()+ " " + getString(R.string.word_58));
                    }

                    if( storage1.getText().toString().equals("")) {
                        storage2.setHint(getString(R.string.word_31));
                    }
                    else {
                        // Storage and remark hints show the stored text itself, so an empty dialog
                        // field visibly means "keep this value".
                        storage2.setHint(storage1.getText().toString());
                    }

                    if( remarka1.getText().toString().equals("") ) {
                        remarka2.setHint(getString(R.string.word_30));
                    }
                    else {
                        remarka2.setHint(remarka1.getText().toString());
                    }

                    // setCancelable(false) means only the two buttons close the dialog; back and
                    // outside taps do nothing.
                    mDialogBuilder
                            .setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(getString(R.string.title_173) + " " + NumItem)
                            .setPositiveButton(R.string.word_52,
                                    new DialogInterface.OnClickListener() {
                                        // Each of the four dialog fields, when non-empty, replaces
                                        // the matching stock field and an empty one leaves it as
                                        // loaded; the stock fields are then written to
                                        // bearingwarehouse, and onResume is called directly to
                                        // rebuild the list and scroll back.
                                        public void onClick(DialogInterface dialog,int id) {
                                            // если заполняем поле то берем текст из него
                                            if( quantity2.getText().toString().equals("")) {
                                                // берем данные из первого поля ввода
                                                String name = quantity1.getText().toString();
                                            }
                                            else {
                                                String name = quantity2.getText().toString();
                                                // set the value to quantity1
                                                // a number too long for an int is not zero
                                                int quantity_zero;
                                                try {
                                                    // URLEncoder leaves digits unchanged, so "15" parses
                                                    // to 15 and "00" parses to 0; non-numeric text such
                                                    // as "abc" throws, becomes -1, and is therefore
                                                    // stored as the quantity text.
                                                    quantity_zero = Integer.parseInt(URLEncoder.encode(quantity2.getText().toString()));
                                                }
                                                catch(NumberFormatException e) {
                                                    quantity_zero = -1;
                                                }

                                                // A zero quantity empties all four stock fields; the
                                                // blocks that follow still run, so entering 0
                                                // together with a new storage refills storage1 while
                                                // quantity1 stays empty, which makes the save step
                                                // delete an existing row.
                                                if(quantity_zero == Integer.parseInt("0")){
                                                    //   Ноль - сбрасываем все параметры
                                                    quantity1.setText("");
                                                    storage1.setText("");
                                                    bearing_price1.setText("");
                                                    remarka1.setText("");
                                                }
                                                else {
                                                    String quantity = name;
                                                    quantity1.setText(quantity);
                                                }
                                            }

                                            // Storage follows the same rule as quantity: a typed
                                            // value replaces storage1, an empty field keeps it.
                                            if( storage2.getText().toString().equals("")) {
                                                // берем данные из первого поля ввода
                                                String name = storage1.getText().toString();
                                            }
                                            else {
                                                String name = storage2.getText().toString();
                                                // set the value to storage1
                                                String storage = name;
                                                storage1.setText(storage);
                                            }
                                            if( bearing_price2.getText().toString().equals("")) {
                                                // берем данные из первого поля ввода
                                                String name = bearing_price1.getText().toString();
                                            }
                                            else {
                                                // A typed price replaces bearing_price1 as plain
                                                // text with no numeric check.
                                                String name = bearing_price2.getText().toString();
                                                // set the value to bearing_price1
                                                String bearing_price = name;
                                                bearing_price1.setText(bearing_price);
                                            }
                                            if( remarka2.getText().toString().equals("")) {
                                                // берем данные из первого поля ввода
                                                String name = bearing_price1.getText().toString();
                                            }
                                            else {
                                                // A typed remark replaces remarka1; this runs after
                                                // the zero-quantity reset, so a new remark survives
                                                // it.
                                                String name = remarka2.getText().toString();
                                                // set the value to remarka1
                                                String remarka = name;
                                                remarka1.setText(remarka);
                                            }
                                            //--------------------------------------------------------------------

                                            // Начало блока для ввода данных в базу-------------------------------
                                            // получаем id подшипника
                                            final int id_bearing = Integer.parseInt(id_position.getText().toString());
                                            // открываем подключение к БД
                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                            // проверка существования записи
                                            try {
                                                sqlHelperWarehouse.open();
                                                // получаем элемент по id из бд
                                                Cursor userCursor =  sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                                        new String[]{String.valueOf(id_bearing)});
                                                // говорим  перейти к первой записи
                                                userCursor.moveToFirst();
                                                // заносим данные из курсора
                                                if(userCursor.moveToFirst()) {

                                                    // When a warehouse row already exists, an empty
                                                    // quantity deletes it and any other quantity
                                                    // overwrites every stored column. When no row
                                                    // exists, a new one is inserted from the same
                                                    // fields unless the quantity is empty.
                                                    if (quantity1.getText().toString().equals("")) {
                                                        //---------СТЕРЕТЬ------------------------------
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearing)});

                                                    }
                                                    else {
                                                        //--ОБНОВИМ ЗНАЧЕНИЕ--------------------------
                                                        ContentValues cv = new ContentValues();
                                                        // All four stock columns and the six bearing columns
                                                        // are written by name, so the stored row always
                                                        // mirrors what the fields show after the dialog.
                                                        cv.put("id_bearing", id_position.getText().toString()); //id_bearing
                                                        cv.put("numberru", numberru.getText().toString()); //numberru
                                                        cv.put("numberen", numberen.getText().toString()); // numberen
                                                        cv.put("innerdiameterd", innerdiameterd.getText().toString()); // d
                                                        cv.put("outsidediameterd", outsidediameterd.getText().toString());  // D
                                                        cv.put("widthb", widthb.getText().toString());  // b
                                                        cv.put("quantity", quantity1.getText().toString());
                                                        cv.put("bearing_price", bearing_price1.getText().toString());
                                                        cv.put("remarka", remarka1.getText().toString());
                                                        cv.put("storage", storage1.getText().toString());
                                                        // The where clause is built from the int id, e.g.
                                                        // "id_bearing=57", so it can only contain digits and
                                                        // a sign.
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing="+ String.valueOf(id_bearing), null);
                                                    }

                                                }
                                                else if (!quantity1.getText().toString().equals("")) {
                                                    //---------ВПИСАТЬ------------------------------------

                                                    ContentValues cv = new ContentValues();
                                                    cv.put("id_bearing", id_position.getText().toString()); //id_bearing
                                                    cv.put("numberru", numberru.getText().toString()); //numberru
                                                    cv.put("numberen", numberen.getText().toString()); // numberen
                                                    cv.put("innerdiameterd", innerdiameterd.getText().toString()); // d
                                                    cv.put("outsidediameterd", outsidediameterd.getText().toString());  // D
                                                    cv.put("widthb", widthb.getText().toString());  // b
                                                    cv.put("quantity", quantity1.getText().toString());
                                                    cv.put("bearing_price", bearing_price1.getText().toString());
                                                    cv.put("remarka", remarka1.getText().toString());
                                                    cv.put("storage", storage1.getText().toString());
                                                    // The null column hack argument is unused here
                                                    // because the ContentValues always holds ten keys.
                                                    sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);

                                                }
                                                // Cursor and database are closed after the write so
                                                // the following onResume starts from its own
                                                // connection.
                                                userCursor.close();
                                                sqlHelperWarehouse.database.close();
                                            }
                                            catch(SQLException e) {
                                                e.printStackTrace();
                                            }
                                            // Конец блока для ввода данных в базу-------------------------------

                                         onResume();

                                        }
                                    })
                            .setNegativeButton(R.string.word_53,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,int id) {
                                            // Cancel closes the dialog without touching the
                                            // database; the stock fields keep the values loaded by
                                            // the long tap.
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog dialog = mDialogBuilder.create();
                    // The dialog is shown without blocking, so the long tap handler returns true
                    // right after and the short tap listener does not also fire.
                    dialog.show();
                    //-------------------------------------------------------------------
                    return true;
                }
            });



            // находим фильтр
            userFilter = findViewById(R.id.userFilter);
            // The filter hint is set here; the watcher that drives the filter is attached in
            // onResume.
            userFilter.setHint(R.string.title_10);

            // открываем подключение
            sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
            // create_db runs once here, before the first onResume, which is the first place the
            // helper's database is queried.
            sqlHelper6.create_db();
           }

        else
        {
            // Offline branch: the activity sends the user to the network error screen.
            Intent intent= new Intent(getApplicationContext(), Interneterror.class);
            startActivity(intent);
            // finish removes this activity so back does not return to an empty screen.
            finish();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // sqlHelper6 is null after the offline branch of onCreate, so nothing below may run then.
        if (sqlHelper6 == null) return;
        try {
            // Any open connection is closed before reopening, so each resume, including the direct
            // call from the dialog, starts from a freshly opened database.
            if (sqlHelper6.database != null) sqlHelper6.database.close();
            sqlHelper6.open();
            // changeCursor(null) closes the adapter's old cursor before a new one is made.
            if (userAdapter != null) userAdapter.changeCursor(null);

            // select * includes the _id column that SimpleCursorAdapter requires for row ids.
            userCursor =  sqlHelper6.database.rawQuery("select * from radiaballbearings6", null);

            // Columns and view ids are matched by their order in the two arrays. boxT is shown in
            // R.id.Wight, and picname goes to R.id.icon through the binder.
            String[] headers = new String[] {"numberru", "numberen", "innerdiameterd", "outsidediameterd", "boxT", "picname", "quantity"};

            // Flag 0 turns off automatic requery, so fresh data comes only from rebuilding the
            // adapter here.
            userAdapter = new SimpleCursorAdapter(this, R.layout.item6_free,userCursor, headers,
                    new int[]{R.id.NumRu, R.id.NumEu,R.id.InDia, R.id.OutDia,R.id.Wight,R.id.icon,R.id.quantity},0 );

            // ViewBinder загружает картинки из Assets
            userAdapter.setViewBinder(new MyViewBinde());

            userList.setAdapter(userAdapter);
            // Removing the stored watcher first keeps exactly one watcher on the filter field
            // across resumes.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {}
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Each text change runs the adapter filter, which goes through the
                    // FilterQueryProvider below on a background thread.
                    userAdapter.getFilter().filter(s.toString());
                }});

            userAdapter.setFilterQueryProvider(new FilterQueryProvider()  {

                // An empty or null constraint returns the whole table; otherwise numberru is
                // matched anywhere, e.g. "62" becomes "%62%" and matches any number containing 62.
                public Cursor runQuery(CharSequence constraint) {

                    if (constraint==null ||constraint.length()==0)   {
                        return sqlHelper6.database.rawQuery("select * from radiaballbearings6", null);

                    }
                    else{
                        return sqlHelper6.database.rawQuery( "select * from radiaballbearings6 where "
                                + "numberru" + " like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });
            // если фильтр не пуст - применяем его
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());

            // The adapter is set again after its filter provider is attached.
            userList.setAdapter(userAdapter);
        }

        catch(SQLException e)
        {
        }

                // Назначаем номер позиции, перемещаемся и возвращаемся в если надо
        int itemPositionArg = Integer.parseInt(item_position.getText().toString());

        // Only positions above zero scroll, since position 0 is already the top of the list.
        if(itemPositionArg > Integer.parseInt("0") ) { //Для того чтобы случайным числом не перейти на позицию
            userList.setSelection(itemPositionArg);        //так как начальное равно нулю
            // setSelection jumps to the row at once and smoothScrollToPosition then brings it into
            // view.
            userList.smoothScrollToPosition(itemPositionArg);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Раздуваем меню; это добавляет элементы на панель действий, если она есть.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Обрабатываем нажатия на кнопку панели

        if (item.getItemId() == R.id.action_settings) {

            // The settings menu item opens StorageMain; the event is still passed to the
            // superclass afterwards.
            Intent intent1= new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent1);
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Used for the icon column only: the cursor value there is an asset file name, which is opened
     * and decoded into the ImageView.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        public boolean setViewValue(View aView, Cursor aCursor, int aColumnIndex) {

            // Returning true marks the icon as handled; every other view returns false so the
            // adapter sets its text itself.
            if (aView.getId() == R.id.icon) {
                ImageView image = (ImageView) aView;
                // try-with-resources closes the asset stream; a missing asset raises IOException,
                // which is printed and leaves the image as it was.
                try (InputStream is = getAssets().open(aCursor.getString(aColumnIndex))) {
                    image.setImageBitmap(BitmapFactory
                            .decodeStream(is));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
    }


    @Override
    public void onDestroy() {
        // mAdView is null when onCreate took the offline branch.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();

        // закрываем подключение и курсор
        if (sqlHelper6 == null) return;
        sqlHelper6.database.close();
        // Detaching the adapter's cursor first releases it from the list before the cursor is
        // closed.
        userAdapter.changeCursor(null);
        userCursor.close();
    }

    /**
     * Delegates to the default back handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        // Закрываем активити
        super.onBackPressed();

    }

}
