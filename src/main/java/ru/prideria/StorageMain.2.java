package ru.prideria;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.net.URLEncoder;
import java.sql.SQLException;
import ru.prideria.sqlite2xl.db.DBQueries;

/**
 * Main stock screen. A short tap opens a bearing's detail screen, and a long press opens a dialog
 * that edits that bearing's stock row. Two stored flags decide whether list ids are catalog ids or
 * stock-table ids.
 */
public class StorageMain extends AppCompatActivity {
    // Контекст для диалоговых окон
    final Context context = this;
    // Создаем переменные для таблиц
    TableLayout Table1, Table2;
    // Создаем переменные для вывода сообщения об отсутствии базы на SD карте
    TextView TextNoBaze;
    // Создаем переменные для progress_bar
    ProgressBar ProgressBar;
    /**
     * Caption shown next to the progress bar.
     */
    TextView    ProgressText;

    // Создаем переменные для вывода валюты
    TextView Price;
    /**
     * Holds the stored currency index, which picks the R.string.currN label shown in Price.
     */
    SharedPreferences sPrefCurrency;

    // Создаем переменные для настроечных файлов
    SharedPreferences   sPrefSearchOnlyStorage, sPrefSearchTheEntireDatabase, sPrefSearchGOST, sPrefSearchISO,
            sPrefSearchInnerdiameterd, sPrefSearchOutsidediameterd, sPrefSearchWidth;

    // Создаем переменную для вывода результатов запроса
    Cursor userCursor;
    // Создаем переменные для возврата данных из БД
    EditText   item_position, numberru, numberen, innerdiameterd, outsidediameterd, widthb,
            id_position, quantity, bearing_price, remarka, storage,
            trigger_export_excel, trigger_currency;

    // Создаем переменные для доступа к базам данных
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Stock table helper. The long-press save handler assigns it, and both click handlers query
     * it.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Item ids of this list are treated as row _id values, from the catalog or from the stock
     * table depending on the search mode.
     */
    ListView userList;
    EditText userFilter;
    /**
     * Built in onCreate and not read anywhere else in this class.
     */
    DBQueries dbQueries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_main_storage);
        // Creates the working folder on external storage on every start if it is absent. The
        // result of mkdirs is not checked.
        File folder = new File(Environment.getExternalStorageDirectory(), "/Bearing_warehouse/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // проверяем, первый ли раз открывается программа
        SharedPreferences hasVisited = getSharedPreferences("hasVisited", MODE_PRIVATE);
        // выполняем чтение
        boolean hasvisited = hasVisited.getBoolean("hasVisited", false);

        // Created on every start, whether or not this is the first run.
        dbQueries = new DBQueries(getApplicationContext());
        // First run only: every preference read without a usable default later in this class gets
        // a value here. The Integer.parseInt calls on those values depend on that, because their
        // "" defaults are not numbers.
        if (!hasvisited) {
            // выполняем запись
            SharedPreferences.Editor e = hasVisited.edit();
            // The visited flag lives in its own file, so it is written apart from the defaults
            // that follow.
            e.putBoolean("hasVisited", true);
            e.apply();
            //1. Ищем только на складе
            sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
            SharedPreferences.Editor ed3 = sPrefSearchOnlyStorage.edit();
            // "1" turns on storage mode. In that mode, list ids are _id values of the
            // bearingwarehouse table.
            ed3.putString("SearchOnlyStorage", "1");
            ed3.apply();
            //2. Ищем во всей базе
            sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
            SharedPreferences.Editor ed4 = sPrefSearchTheEntireDatabase.edit();
            // The key is "SpeedThreshold" even though the file is "SearchTheEntireDatabase". Every
            // reader in this class uses that key. With "0" here and "1" above, only the storage
            // branches run by default.
            ed4.putString("SpeedThreshold", "0");
            ed4.apply();
            //3. Настройка сортировки поиска по ГОСТ/ISO
            //3.1 Настройка сортировки поиска по ГОСТ
            sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
            SharedPreferences.Editor ed5 = sPrefSearchGOST.edit();
            // GOST ordering starts on and ISO ordering starts off. The remaining sort flags below
            // all start at "0".
            ed5.putString("SearchGOST", "1");
            ed5.apply();
            //3.2 Настройка сортировки поиска по ISO
            sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
            SharedPreferences.Editor ed6 = sPrefSearchISO.edit();
            ed6.putString("SearchISO", "0");
            ed6.apply();
            //4. Настройка сортировки поиска по внутреннему диаметру
            sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
            SharedPreferences.Editor ed7 = sPrefSearchInnerdiameterd.edit();
            ed7.putString("SearchInnerdiameterd", "0");
            ed7.apply();
            //5. Настройка сортировки поиска по внешнему диаметру
            sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
            SharedPreferences.Editor ed8 = sPrefSearchOutsidediameterd.edit();
            ed8.putString("SearchOutsidediameterd", "0");
            ed8.apply();
            //6. Настройка сортировки поиска по ширине
            sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
            SharedPreferences.Editor ed9 = sPrefSearchWidth.edit();
            ed9.putString("SearchWidth", "0");
            ed9.apply();
            //7. Настройка вывода валюты
            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
            SharedPreferences.Editor ed10 = sPrefCurrency.edit();
            // Default currency index 20, so a fresh install shows the R.string.curr20 label.
            ed10.putString("Currency", "20");
            ed10.apply();
        }

        // Связываем список и прогресс бар
        userList = (ListView) findViewById(R.id.userList);
        ProgressBar = (ProgressBar)findViewById(R.id.progress);
        ProgressText = (TextView)findViewById(R.id.progress_text);
        // Вывод валюты
        Price = (TextView) findViewById(R.id.Price);
        sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
        // Index n selects R.string.currN, for n from 1 to 25. Any other number matches no branch
        // and leaves Price as the layout sets it. A stored value that is not an integer throws
        // here.
        int Currency2 = Integer.parseInt(sPrefCurrency.getString("Currency", ""));
        if (Currency2 == Integer.parseInt("1")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr1));}
        if (Currency2 == Integer.parseInt("2")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr2));}
        if (Currency2 == Integer.parseInt("3")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr3));}
        if (Currency2 == Integer.parseInt("4")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr4));}
        if (Currency2 == Integer.parseInt("5")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr5));}
        if (Currency2 == Integer.parseInt("6")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr6));}
        if (Currency2 == Integer.parseInt("7")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr7));}
        if (Currency2 == Integer.parseInt("8")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr8));}
        if (Currency2 == Integer.parseInt("9")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr9));}
        if (Currency2 == Integer.parseInt("10")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr10));}
        if (Currency2 == Integer.parseInt("11")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr11));}
        if (Currency2 == Integer.parseInt("12")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr12));}
        if (Currency2 == Integer.parseInt("13")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr13));}
        if (Currency2 == Integer.parseInt("14")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr14));}
        if (Currency2 == Integer.parseInt("15")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr15));}
        if (Currency2 == Integer.parseInt("16")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr16));}
        if (Currency2 == Integer.parseInt("17")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr17));}
        if (Currency2 == Integer.parseInt("18")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr18));}
        if (Currency2 == Integer.parseInt("19")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr19));}
        if (Currency2 == Integer.parseInt("20")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr20));}
        if (Currency2 == Integer.parseInt("21")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr21));}
        if (Currency2== Integer.parseInt("22")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr22));}
        if (Currency2 == Integer.parseInt("23")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr23));}
        if (Currency2 == Integer.parseInt("24")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr24));}
        if (Currency2 == Integer.parseInt("25")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr25));}

        // определяем обработчик нажатия
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Short tap. Opens the detail activity for the tapped bearing. Which one opens depends
            // on the catalog _id range the bearing falls in.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // получаем нажатый элемент
                item_position.setText(String.valueOf(position));
                // получив настроечные данные
                sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                // Whole-database mode: the list id is already the catalog _id, so it is routed
                // directly.
                int SearchTheEntireDatabase2 = Integer.parseInt(sPrefSearchTheEntireDatabase.getString("SpeedThreshold", ""));
                if ( SearchTheEntireDatabase2 == Integer.parseInt("1") ) {
                    // The ranges are half-open and back to back. For example, id 1446 goes to
                    // UserActivity_free, 1447 goes to UserActivity1_free, and 9917 or higher goes
                    // to UserActivity9_free. An id of 0 or less starts nothing.
                    if ((id >= 1) && (id < 1447)) {
                        Intent intent = new Intent(getApplicationContext(), UserActivity_free.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    } else
                        if ((id >= 1447) && (id < 1704)) {
                            Intent intent = new Intent(getApplicationContext(), UserActivity1_free.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else
                            if ((id >= 1704) && (id < 3402)) {
                                Intent intent = new Intent(getApplicationContext(), UserActivity2_free.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            } else
                                if ((id >= 3402) && (id < 4371)) {
                                    Intent intent = new Intent(getApplicationContext(), UserActivity3_free.class);
                                    intent.putExtra("id", id);
                                    startActivity(intent);
                                } else
                                    if ((id >= 4371) && (id < 6274)) {
                                        Intent intent = new Intent(getApplicationContext(), UserActivity4_free.class);
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                    } else
                                        if ((id >= 6274) && (id < 8022)) {
                                            Intent intent = new Intent(getApplicationContext(), UserActivity5_free.class);
                                            intent.putExtra("id", id);
                                            startActivity(intent);
                                        } else
                                            if ((id >= 8022) && (id < 8865)) {
                                                Intent intent = new Intent(getApplicationContext(), UserActivity6_free.class);
                                                intent.putExtra("id", id);
                                                startActivity(intent);
                                            } else
                                                if ((id >= 8865) && (id < 9526)) {
                                                    Intent intent = new Intent(getApplicationContext(), UserActivity7_free.class);
                                                    intent.putExtra("id", id);
                                                    startActivity(intent);
                                                } else
                                                    if ((id >= 9526) && (id < 9917)) {
                                                        Intent intent = new Intent(getApplicationContext(), UserActivity8_free.class);
                                                        intent.putExtra("id", id);
                                                        startActivity(intent);
                                                    } else
                                                        if ((id >= 9917)) {
                                                            Intent intent = new Intent(getApplicationContext(), UserActivity9_free.class);
                                                            intent.putExtra("id", id);
                                                            startActivity(intent);
                                                        }
                }

                // получив настроечные данные
                sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                // Storage mode: the list id is a bearingwarehouse _id. It must first be mapped to
                // the catalog _id before routing. If both mode flags are "1", both branches run
                // and two activities are started.
                int SearchOnlyStorage2 = Integer.parseInt(sPrefSearchOnlyStorage.getString("SearchOnlyStorage", ""));
                if ( SearchOnlyStorage2 == Integer.parseInt("1") ) {

                    //set the conditions and read the value from the database
                    String selection21 = "select * from bearingwarehouse where _id=?";
                    String _id21 = String.valueOf(id);
                    String[] selectionArgs21 = new String[] {_id21};
                    userCursor = sqlHelperWarehouse.database.rawQuery(selection21, selectionArgs21);
                    userCursor.moveToFirst();
                    // Column 1 of the stock row holds the catalog _id that the row refers to. It
                    // is used as the key into radiaballbearingsall.
                    String _id211 = userCursor.getString(1);
                    // база

                    //set the conditions and read the value from the database
                    String selection22 = "select * from radiaballbearingsall where _id=?";
                    String _id22 = String.valueOf(_id211);
                    String[] selectionArgs22 = new String[] {_id22};
                    // Uses sqlHelper11, which onCreate assigns after this listener is registered.
                    // That is fine because taps only arrive after onCreate returns.
                    userCursor = sqlHelper11.database.rawQuery(selection22, selectionArgs22);
                    userCursor.moveToFirst();
                    // преобразуем строку в long
                    String _id221 = userCursor.getString(0);
                    // The catalog _id is parsed to long so that it goes through the same range
                    // routing as the whole-database branch.
                    long   id22 = Long.parseLong(_id221);

                    // база
                    if ((id22 >= 1) && (id22 < 1447)) {
                        Intent intent = new Intent(getApplicationContext(), UserActivity_free.class);
                        intent.putExtra("id", id22);
                        startActivity(intent);
                    } else
                        if ((id22 >= 1447) && (id22 < 1704)) {
                            Intent intent = new Intent(getApplicationContext(), UserActivity1_free.class);
                            intent.putExtra("id", id22);
                            startActivity(intent);
                        } else
                            if ((id22 >= 1704) && (id22 < 3402)) {
                                Intent intent = new Intent(getApplicationContext(), UserActivity2_free.class);
                                intent.putExtra("id", id22);
                                startActivity(intent);
                            } else
                                if ((id22 >= 3402) && (id22 < 4371)) {
                                    Intent intent = new Intent(getApplicationContext(), UserActivity3_free.class);
                                    intent.putExtra("id", id22);
                                    startActivity(intent);
                                } else
                                    if ((id22 >= 4371) && (id22 < 6274)) {
                                        Intent intent = new Intent(getApplicationContext(), UserActivity4_free.class);
                                        intent.putExtra("id", id22);
                                        startActivity(intent);
                                    } else
                                        if ((id22 >= 6274) && (id22 < 8022)) {
                                            Intent intent = new Intent(getApplicationContext(), UserActivity5_free.class);
                                            intent.putExtra("id", id22);
                                            startActivity(intent);
                                        } else
                                            if ((id22 >= 8022) && (id22 < 8865)) {
                                                Intent intent = new Intent(getApplicationContext(), UserActivity6_free.class);
                                                intent.putExtra("id", id22);
                                                startActivity(intent);
                                            } else
                                                if ((id22 >= 8865) && (id22 < 9526)) {
                                                    Intent intent = new Intent(getApplicationContext(), UserActivity7_free.class);
                                                    intent.putExtra("id", id22);
                                                    startActivity(intent);
                                                } else
                                                    if ((id22 >= 9526) && (id22 < 9917)) {
                                                        Intent intent = new Intent(getApplicationContext(), UserActivity8_free.class);
                                                        intent.putExtra("id", id22);
                                                        startActivity(intent);
                                                    } else
                                                        if ((id22 >= 9917)) {
                                                            Intent intent = new Intent(getApplicationContext(), UserActivity9_free.class);
                                                            intent.putExtra("id", id22);
                                                            startActivity(intent);
                                                        }
                }
            } // onItemClick
        }); // userList.setOnItemClickListener


        // Подключаем id переменным
        item_position = (EditText) findViewById (R.id.item_position);
        // These fields are bound after the listeners are registered. The listeners only read them
        // when a click arrives, which is after onCreate.
        id_position = (EditText) findViewById(R.id.id_position);
        numberru = (EditText) findViewById (R.id.numberru);
        numberen = (EditText) findViewById (R.id.numberen);
        innerdiameterd = (EditText) findViewById (R.id.innerdiameterd);
        outsidediameterd = (EditText) findViewById (R.id.outsidediameterd);
        widthb = (EditText) findViewById (R.id.widthb);
        quantity = (EditText) findViewById (R.id.quantity1);
        bearing_price = (EditText) findViewById (R.id.bearing_price1);
        remarka = (EditText) findViewById (R.id.remarka1);
        storage = (EditText) findViewById (R.id.storage1);
        trigger_export_excel = (EditText) findViewById (R.id.trigger_export_excel);
        trigger_currency = (EditText) findViewById (R.id.trigger_currency);

        // Текст если нет базы на SD карте
        TextNoBaze = (TextView) findViewById(R.id.text_no_baze);
        // Таблицы
        Table1 = (TableLayout) findViewById(R.id.table_1);
        Table2 = (TableLayout) findViewById(R.id.table_2);

        // Долгое нажатие на элемент. Показываем диалог редактирования позиции склада
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Long press. Loads the bearing's catalog data and stock data into the form fields,
            // then opens an edit dialog. Its positive button inserts, updates or deletes the stock
            // row.
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // получаем нажатый элемент
                item_position.setText(String.valueOf(position));
                // получив настроечные данные
                sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                // Whole-database mode: id is a catalog _id, and the stock row is looked up by its
                // id_bearing.
                int SearchTheEntireDatabase2 = Integer.parseInt(sPrefSearchTheEntireDatabase.getString("SpeedThreshold", ""));
                if ( SearchTheEntireDatabase2 == Integer.parseInt("1") ) {

                    // подключаемся к бд
                    sqlHelper11 = new DatabaseHelperAll_free(getApplicationContext());

                    // Открываем подключение к бд
                    try {
                        sqlHelper11.open();

                        // делаем запрос данных подшипника из таблицы radiaballbearingsall через cursor
                        if (id > 0) {
                            String selection = "select * from radiaballbearingsall where _id=?";
                            String _id = String.valueOf(id);
                            String[] selectionArgs = new String[]{_id};
                            userCursor = sqlHelper11.database.rawQuery(selection, selectionArgs);
                            userCursor.moveToFirst();
                            // Catalog columns 1 to 5 are the Russian number, the international
                            // number, the inner diameter, the outer diameter and the width.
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
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    //set the conditions and read the value from the database
                    String selection21 = "select * from bearingwarehouse where id_bearing=?";
                    String _id22 = String.valueOf(id);
                    String[] selectionArgs21 = new String[]{_id22};
                    userCursor = sqlHelperWarehouse.database.rawQuery(selection21, selectionArgs21);
                    userCursor.moveToFirst();
                    // The result of this call decides the branch. When the bearing has no stock
                    // row, the four stock fields are cleared so that values from the previous
                    // selection do not show in the dialog or get saved.
                    if (userCursor.moveToFirst()) {
                        // Stock table column layout as read here: 7 is price, 8 is remark, 9 is
                        // storage place, 10 is quantity.
                        quantity.setText(userCursor.getString(10));
                        bearing_price.setText(userCursor.getString(7));
                        remarka.setText(userCursor.getString(8));
                        storage.setText(userCursor.getString(9));
                    } else {
                        quantity.setText("");
                        storage.setText("");
                        bearing_price.setText("");
                        remarka.setText("");
                    }
                    // id_position carries the id into the save handler. There, in this mode, it is
                    // matched against id_bearing.
                    id_position.setText(String.valueOf(id));
                }

                // получив настроечные данные
                sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                // Storage mode: id is the stock row's own _id, and every field comes from that
                // single row.
                int SearchOnlyStorage2 = Integer.parseInt(sPrefSearchOnlyStorage.getString("SearchOnlyStorage", ""));
                if ( SearchOnlyStorage2 == Integer.parseInt("1") ) {
                    //set the conditions and read the value from the database
                    String selection21 = "select * from bearingwarehouse where _id=?";
                    String _id21 = String.valueOf(id);
                    String[] selectionArgs21 = new String[] {_id21};
                    userCursor = sqlHelperWarehouse.database.rawQuery(selection21, selectionArgs21);
                    userCursor.moveToFirst();

                    // In this mode id_position holds the stock _id, and the save handler matches
                    // it against _id.
                    id_position.setText(String.valueOf(id));
                    // Columns 2 to 6 of the stock row repeat the catalog description, one column
                    // after the catalog positions because of the link in column 1.
                    String numberru3 = userCursor.getString(2);
                    numberru.setText(numberru3);
                    String numberen3 = userCursor.getString(3);
                    numberen.setText(numberen3);
                    String innerdiameterd3 = userCursor.getString(4);
                    innerdiameterd.setText(innerdiameterd3);
                    String outsidediameterd3 = userCursor.getString(5);
                    outsidediameterd.setText(outsidediameterd3);
                    String widthb3 = userCursor.getString(6);
                    widthb.setText(widthb3);

                    String quantity3 = userCursor.getString(10);
                    quantity.setText(quantity3);
                    String bearing1 = userCursor.getString(7);
                    bearing_price.setText(bearing1);
                    String remarka3 = userCursor.getString(8);
                    remarka.setText(remarka3);
                    String storage3 = userCursor.getString(9);
                    storage.setText(storage3);
                }

                // получаем вид с файла prompt.xml, который применим для диалогового окна:
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.prompt, null);
                // Read after the fields above are filled, so the dialog title line names the
                // bearing that was just loaded.
                final String str = numberru.getText().toString();

                // создаем AlertDialog
                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                // настраиваем prompt.xml для нашего AlertDialog:
                mDialogBuilder.setView(promptsView);
                // настраиваем отображение поля для ввода текста в открытом диалоге:
                final EditText quantity3 = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText storage3 = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText bearing_price3 = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText remarka3 = (EditText) promptsView.findViewById(R.id.remarka2);

                // Each hint shows the current value. A dialog field left empty means "keep the
                // current value".
                if (quantity.getText().toString().equals("")) {
                    quantity3.setHint(getString(R.string.title_175));
                } else {
                    final String str4 = quantity.getText().toString();
                    quantity3.setHint(getString(R.string.word_56) + " " + str4 + " " + getString(R.string.word_57));
                }
                if (bearing_price.getText().toString().equals("")) {
                    bearing_price3.setHint(getString(R.string.word_55));
                } else {
                    final String str6 = bearing_price.getText().toString();
                    bearing_price3.setHint(str6 + " " + getString(R.string.word_58));
                }

                if (storage.getText().toString().equals("")) {
                    storage3.setHint(getString(R.string.word_31));
                } else {
                    final String str7 = storage.getText().toString();
                    storage3.setHint(str7);
                }
                if (remarka.getText().toString().equals("")) {
                    remarka3.setHint(getString(R.string.word_30));
                } else {
                    final String str8 = remarka.getText().toString();
                    remarka3.setHint(str8);
                }

                // Настраиваем сообщение в диалоговом окне:
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + str)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // The dialog cannot be cancelled (setCancelable(false)), so it
                                    // closes only through this button or the negative one. This
                                    // handler copies the entered values into the form fields, then
                                    // writes the stock row for each active mode.
                                    public void onClick(DialogInterface dialog, int id1) {
                                        // получаем введенное
                                        if (quantity3.getText().toString().equals("")) {
                                            final String quantity2 = quantity.getText().toString();
                                        } else {
                                            final String quantity2 = quantity3.getText().toString();
                                            // The entered text must be an integer, or this throws.
                                            // Any zero, such as "0" or "000", clears all four
                                            // stock fields. The empty quantity then leads to the
                                            // row being deleted below. Any other number keeps its
                                            // raw text, so "05" is stored as "05".
                                            if (Integer.parseInt(URLEncoder.encode(quantity3.getText().toString())) == Integer.parseInt("0"))
                                            {
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else {
                                                quantity.setText(quantity2);
                                            }
                                        }
                                        // Storage place, price and remark are replaced only when
                                        // the dialog field is not empty. A blank field cannot
                                        // clear them, and only a zero quantity can.
                                        if (storage3.getText().toString().equals("")) {
                                            final String storage2 = storage3.getText().toString();
                                        } else {
                                            final String storage2 = storage3.getText().toString();
                                            storage.setText(storage2);
                                        }
                                        if (bearing_price3.getText().toString().equals("")) {
                                            final String bearing_price2 = bearing_price3.getText().toString();
                                        } else {
                                            final String bearing_price2 = bearing_price3.getText().toString();
                                            bearing_price.setText(bearing_price2);
                                        }
                                        if (remarka3.getText().toString().equals("")) {
                                            final String remarka2 = remarka3.getText().toString();
                                        } else {
                                            final String remarka2 = remarka3.getText().toString();
                                            remarka.setText(remarka2);
                                        }
                                        // The list id is a long, but it is narrowed to int here,
                                        // so stock and catalog ids must fit in an int.
                                        final int id2 = Integer.parseInt(id_position.getText().toString());

                                        // получив настроечные данные
                                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                                        // If both mode flags are "1", this block and the storage
                                        // block below both run against the same id, each with its
                                        // own key column.
                                        int SearchTheEntireDatabase = Integer.parseInt(sPrefSearchTheEntireDatabase.getString("SpeedThreshold", ""));
                                        if (SearchTheEntireDatabase == Integer.parseInt("1")) {
                                            // подключаемся к базе данных
                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                            try {
                                                sqlHelperWarehouse.open();
                                                // query all columns from bearingwarehouse via cursor
                                                //set the conditions and read the value from the database
                                                String selection2 = "select * from bearingwarehouse where id_bearing=?";
                                                String _id2 = String.valueOf(id2);
                                                String[] selectionArgs2 = new String[]{_id2};
                                                userCursor = sqlHelperWarehouse.database.rawQuery(selection2, selectionArgs2);
                                                // The following moveToFirst is the one that decides
                                                // between insert and update.
                                                userCursor.moveToFirst();

                                                // проверка перед записью
                                                if (userCursor.moveToFirst()) {
                                                    // An existing row with an empty quantity is deleted.
                                                    // This covers a zero entered in the dialog, and a
                                                    // row whose quantity was already empty when the
                                                    // field was left blank.
                                                    if (quantity.getText().toString().equals(""))
                                                    {
                                                        //delete bearing position in warehouse
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?",
                                                                new String[]{String.valueOf(id2)});
                                                    }
                                                    else {
                                                        // заполняем поля данными
                                                        ContentValues contentValues = new ContentValues();
                                                        // Every column is rewritten from the form fields,
                                                        // including the description columns loaded on long
                                                        // press.
                                                        contentValues.put("id_bearing", id_position.getText().toString());
                                                        contentValues.put("numberru", numberru.getText().toString());
                                                        contentValues.put("numberen", numberen.getText().toString());
                                                        contentValues.put("innerdiameterd", innerdiameterd.getText().toString());
                                                        contentValues.put("outsidediameterd", outsidediameterd.getText().toString());
                                                        contentValues.put("widthb", widthb.getText().toString());
                                                        contentValues.put("quantity", quantity.getText().toString());
                                                        contentValues.put("bearing_price", bearing_price.getText().toString());
                                                        contentValues.put("remarka", remarka.getText().toString());
                                                        contentValues.put("storage", storage.getText().toString());
                                                        //обновляем строку
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", contentValues, "id_bearing=" + String.valueOf(id2), null);
                                                    }
                                                }
                                                else {
                                                    // Если записи нет, добавляем данные
                                                    ContentValues contentValues = new ContentValues();
                                                    contentValues.put("id_bearing", id_position.getText().toString());
                                                    contentValues.put("numberru", numberru.getText().toString());
                                                    contentValues.put("numberen", numberen.getText().toString());
                                                    contentValues.put("innerdiameterd", innerdiameterd.getText().toString());
                                                    contentValues.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    contentValues.put("widthb", widthb.getText().toString());
                                                    contentValues.put("quantity", quantity.getText().toString());
                                                    contentValues.put("bearing_price", bearing_price.getText().toString());
                                                    contentValues.put("remarka", remarka.getText().toString());
                                                    contentValues.put("storage", storage.getText().toString());
                                                    sqlHelperWarehouse.database.insert("bearingwarehouse", null, contentValues);
                                                }
                                            }
                                            catch (SQLException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // получив настроечные данные
                                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                                        int SearchOnlyStorage = Integer.parseInt(sPrefSearchOnlyStorage.getString("SearchOnlyStorage", ""));
                                        // Storage mode save, keyed by the stock row's _id, which
                                        // is the value long press put into id_position.
                                        if (SearchOnlyStorage == Integer.parseInt("1")) {
                                            // подключаемся к базе данных
                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                            try {
                                                sqlHelperWarehouse.open();
                                                // query all columns from bearingwarehouse via cursor
                                                //set the conditions and read the value from the database
                                                String selection2 = "select * from bearingwarehouse where _id=?";
                                                String _id2 = String.valueOf(id2);
                                                String[] selectionArgs2 = new String[]{_id2};
                                                userCursor = sqlHelperWarehouse.database.rawQuery(selection2, selectionArgs2);
                                                userCursor.moveToFirst();

                                                // проверка перед записью
                                                if (userCursor.moveToFirst()) {
                                                    // Same rule as above: an empty quantity removes the
                                                    // row.
                                                    if (quantity.getText().toString().equals(""))
                                                    {
                                                        //delete bearing position in warehouse
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "_id = ?",
                                                                new String[]{String.valueOf(id2)});
                                                    }
                                                    else {
                                                        // обновляем данные
                                                        ContentValues contentValues = new ContentValues();
                                                        // id_bearing is written from id_position, which in
                                                        // this mode holds the stock _id loaded on long
                                                        // press.
                                                        contentValues.put("id_bearing", id_position.getText().toString());
                                                        contentValues.put("numberru", numberru.getText().toString());
                                                        contentValues.put("numberen", numberen.getText().toString());
                                                        contentValues.put("innerdiameterd", innerdiameterd.getText().toString());
                                                        contentValues.put("outsidediameterd", outsidediameterd.getText().toString());
                                                        contentValues.put("widthb", widthb.getText().toString());
                                                        contentValues.put("quantity", quantity.getText().toString());
                                                        contentValues.put("bearing_price", bearing_price.getText().toString());
                                                        contentValues.put("remarka", remarka.getText().toString());
                                                        contentValues.put("storage", storage.getText().toString());
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", contentValues, "_id=" + String.valueOf(id2), null);
                                                    }
                                                }
                                                else {
                                                    // Если записи нет, добавляем данные
                                                    ContentValues contentValues = new ContentValues();
                                                    contentValues.put("id_bearing", id_position.getText().toString());
                                                    contentValues.put("numberru", numberru.getText().toString());
                                                    contentValues.put("numberen", numberen.getText().toString());
                                                    contentValues.put("innerdiameterd", innerdiameterd.getText().toString());
                                                    contentValues.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    contentValues.put("widthb", widthb.getText().toString());
                                                    contentValues.put("quantity", quantity.getText().toString());
                                                    contentValues.put("bearing_price", bearing_price.getText().toString());
                                                    contentValues.put("remarka", remarka.getText().toString());
                                                    contentValues.put("storage", storage.getText().toString());
                                                    sqlHelperWarehouse.database.insert("bearingwarehouse", null, contentValues);
                                                }
                                            }
                                            catch (SQLException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Closing a dialog does not make the system call onResume,
                                        // so it is called directly after the writes.
                                        onResume();
                                    }
                                }
                        )
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Discards the input. The form fields were already filled
                                        // by the long press and stay as loaded.
                                        dialog.cancel();
                                    }
                                }
                        )
                ;
                // создаем alert dialog и выводим на экран
                AlertDialog alertDialog = mDialogBuilder.create();
                alertDialog.show();
                // Returning true consumes the long press, so onItemClick is not also called for
                // it.
                return true;
            }
        });

        // поле фильтра списка
        userFilter = (EditText) findViewById(R.id.userFilter);

        // подключаем объект для работы с базой данных
        sqlHelper11 = new DatabaseHelperAll_free(getApplicationContext());
        // создаем базу данных
        sqlHelper11.create_db();
    }



}
