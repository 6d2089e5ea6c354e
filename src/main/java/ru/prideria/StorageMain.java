/*
 * Drives the bearing stock screen: onCreate seeds the search and currency preferences on first
 * launch, sets the Price label and wires the list's tap and long-press handlers, and onResume
 * rebuilds the list from the catalog table alone or joined with bearingwarehouse, filtered on the
 * one column the stored flags select. Handlers share state through activity-level EditTexts and
 * through SharedPreferences read afresh at each decision. A long press opens an edit dialog whose
 * confirm inserts, updates or deletes a stock row, then calls onResume. Menu items open the
 * export/import, search and currency dialogs; an imported file goes through onActivityResult,
 * ExcelToSQLite, initViews and onResume.
 */
package ru.prideria;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.ajts.androidmads.library.ExcelToSQLite;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ru.prideria.library.SQLiteToExcel;
import ru.prideria.sqlite2xl.adapter.CustomAdapter;
import ru.prideria.sqlite2xl.db.DBHelper;
import ru.prideria.sqlite2xl.db.DBHelperAll;
import ru.prideria.sqlite2xl.db.DBHelperTemplate;
import ru.prideria.sqlite2xl.db.DBQueries;
import ru.prideria.sqlite2xl.model.Users;

/**
 * Activity holding the bearing input fields, the user list, Excel export support and the saved
 * search and currency settings.
 *
 * Main stock screen. A short tap opens a bearing's detail screen, and a long press opens a dialog
 * that edits that bearing's stock row. Two stored flags decide whether list ids are catalog ids or
 * stock-table ids.
 *
 * Activity that lets the user pick one of 25 currencies in a dialog, stores the choice in the
 * "Currency" preferences file and shows it in the Price label.
 *
 * Activity that exports the bearing warehouse database and an import template as .xls files and
 * starts picking an .xls file for import.
 *
 * Screen that lists bearings with a text filter. What it lists and which column the filter
 * searches come from SharedPreferences flags, read again on every onResume.
 *
 * Activity whose SettingSearh opens a search-settings dialog for the stored mode and criterion.
 * All settings live in SharedPreferences, one file per flag, each flag a string "0" or "1". The
 * activity keeps no search state of its own between calls.
 */
public class StorageMain extends AppCompatActivity {

    public static final int requestcode = 1;
    /**
     * Request code sent with the .xls pick in AlertDialogExportExcel; onActivityResult starts an
     * import only when the returning code equals it. Its value 1 is the same number the permission
     * requests pass, but permission answers arrive through a different callback, so the two uses
     * do not meet.
     */
    private static final int READ_REQUEST_CODE = 1;

    // Создаем переменные для доступа к базам данных
    DatabaseHelperAll_free sqlHelper11;

    Cursor userCursor1;
    /**
     * Cursor adapter behind userList. onResume replaces it in whichever criterion block matches,
     * first passing null to changeCursor so the old adapter closes its cursor. The text watcher
     * and the filter provider both reach the adapter through this field at call time, so they act
     * on the newest adapter rather than the one that existed when they were created.
     */
    SimpleCursorAdapter userAdapter;
    // Создаем переменную для вывода результатов запроса
    Cursor    userCursor;
    /**
     * Main bearing list. onResume shows it together with userFilter, Table1 and Table2 when the
     * stock table holds a row whose quantity is not empty text; otherwise it hides all four and
     * shows TextNoBaze instead.
     */
    ListView  userList;
    /**
     * Filter box above the list. onResume looks it up again in each criterion block, sets a hint
     * naming the searched column and, when the box already holds text, reapplies that text to the
     * new adapter so a rebuilt list keeps the user's filter.
     */
    EditText userFilter;
    /**
     * The watcher currently attached to userFilter. It is kept so the next onResume can remove it
     * before adding a new one; without that, every resume would stack another watcher and one
     * keystroke would start several filter passes on the same adapter.
     */
    TextWatcher filterWatcher;
    // Контекст для диалоговых окон
    final Context context = this;

    /**
     * Rows read through DBQueries.readUsers in initViews after an import and handed to
     * CustomAdapter for lv_users. Before the first import in this activity's life it is the empty
     * list created here.
     */
    List<Users> usersList = new ArrayList<>();
    /**
     * Stock table helper. onResume and the menu handler assign it, and both click handlers query
     * it.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Built in onCreate; initViews builds it anew and reads the stock through it.
     */
    DBQueries dbQueries;
    /**
     * Adapter and list view for lv_users, both set up in initViews after an import; the main
     * bearing list and its click handlers do not use them.
     */
    CustomAdapter lvUserAdapter;
    ListView lvUsers;

    // Создаем переменные для возврата данных из БД
    EditText id_position;
    /**
     * Holds, as text, the list position of the last tap or long press. onResume parses it with
     * Integer.parseInt and scrolls there when it is above 0, so its text must be digits whenever
     * onResume runs; the click handlers write String.valueOf(position) into it.
     */
    EditText item_position;

    EditText nameFie;
    /**
     * widthb, outsidediameterd, innerdiameterd, numberru and numberen carry the catalog data of
     * the bearing picked by the last long press. The long-press handler fills them from the
     * catalog or the stock table depending on the mode, and the dialog's confirm copies their text
     * into the ContentValues written to bearingwarehouse.
     */
    EditText widthb;
    EditText outsidediameterd;
    EditText innerdiameterd;
    EditText numberru;
    EditText numberen;
    /**
     * Stock quantity of the picked bearing as text. After the dialog's confirm an empty value is
     * the signal that deletes an existing stock row or skips inserting a new one; any other text
     * is written as it stands.
     */
    EditText quantity;
    /**
     * remarka, bearing_price and storage hold the picked bearing's remark, price and storage
     * place. They start with the loaded stock values, appear as hints in the edit dialog and are
     * overwritten only by non-empty dialog input or cleared by a zero quantity.
     */
    EditText remarka;
    EditText bearing_price;
    /**
     * Records which button of the Excel dialog was tapped last: "1" export, "2" import, "3"
     * template. The confirm button parses it; because the EditText belongs to the activity, its
     * text survives from one opening of the dialog to the next.
     */
    EditText trigger_export_excel;
    /**
     * Number 1 to 25 of the currency button tapped last, as text; the currency dialog's confirm
     * parses it. It keeps its text between openings, so confirming a reopened dialog without a tap
     * stores the previous pick again.
     */
    EditText trigger_currency;
    /**
     * Exporter object, replaced on each export call: built for DBHelperAll.DB_NAME by the data
     * export and for DBHelperTemplate.DB_NAME by the template export, both writing into
     * directory_path.
     */
    SQLiteToExcel sqliteToExcel;
    /**
     * Storage place of the picked bearing, stored in the stock table's storage column and shown as
     * a hint in the edit dialog.
     */
    EditText storage;

    // Создаем переменные для вывода валюты
    TextView    Price;

    // Создаем переменные для progress_bar
    ProgressBar  ProgressBar;
    /**
     * Label paired with the progress bar field; the import listener's onStart makes both visible
     * and initViews hides both once an import has completed.
     */
    TextView ProgressText;
    // Создаем переменные для таблиц
    TableLayout Table1;
    /**
     * Header tables above the list; onResume shows them with the list when stock exists and hides
     * them when the stock probe finds no row.
     */
    TableLayout      Table2;
    // Создаем переменные для вывода сообщения об отсутствии базы на SD карте
    TextView  TextNoBaze;

    // Создаем переменные для настроечных файлов
    SharedPreferences sPrefSearchTheEntireDatabase;
    /**
     * Preference handles. Each flag lives in its own file whose key matches the file name, except
     * the whole-catalog flag, which is stored under "SpeedThreshold" in the
     * "SearchTheEntireDatabase" file. The fields only keep the last handle; the code calls
     * getSharedPreferences again before each read or write.
     */
    SharedPreferences sPrefSearchOnlyStorage;
    /**
     * GOST, ISO, inner diameter, outer diameter and width are the five criterion flags. The
     * settings buttons write "1" to one of them and "0" to the other four, and onResume builds the
     * adapter for the one holding "1".
     */
    SharedPreferences sPrefSearchGOST;
    SharedPreferences sPrefSearchISO;
    SharedPreferences sPrefSearchInnerdiameterd;
    SharedPreferences sPrefSearchOutsidediameterd;
    SharedPreferences sPrefSearchWidth;
    /**
     * Holds the stored currency index, which picks the R.string.currN label shown in Price.
     *
     * Reassigned on every confirm to the same "Currency" preferences file, so any holder of this
     * field reads the same store.
     */
    SharedPreferences sPrefCurrency;

    /**
     * Key names matching the literals passed to getString and putString. SEARCHTHEENTIREDATABASE
     * holds "SpeedThreshold", which is the key inside the "SearchTheEntireDatabase" file, not that
     * file's name.
     */
    final String SEARCHONLYSTORAGE = "SearchOnlyStorage";
    final String SEARCHTHEENTIREDATABASE = "SpeedThreshold";
    final String SEARCHGOST = "SearchGOST";
    final String SEARCHISO = "SearchISO";
    final String SEARCHINNERDIAMETERD = "SearchInnerdiameterd";
    final String SEARCHOUTSIDEDIAMETERD = "SearchOutsidediameterd";
    final String SEARCHWIDTH = "SearchWidth";
    /**
     * Key and file name of the stored currency number, a digit string from "1" to "25"; first
     * launch writes "20".
     */
    final String CURRENCY = "Currency";

    /**
     * Export folder path, computed once when the activity object is created. It ends with a slash,
     * and the export callbacks build their URIs by appending a further "/" and the file name to
     * it.
     */
    String directory_path = Environment.getExternalStorageDirectory().getPath() + "/Bearing_warehouse/";

    /**
     * Builds the screen once per activity instance. Order matters: the first-run block seeds every
     * preference before the Price code parses "Currency"; the click listeners are attached before
     * the EditTexts they write are bound, which works because they run only after onCreate
     * returns; and sqlHelper11 is created here but its database is opened by onResume, which the
     * framework calls after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout; every findViewById below depends on this running first, or it would
        // return null.
        setContentView(R.layout.activity_main_storage);
        // Creates the Bearing_warehouse folder on external storage when it is absent, so the
        // exporters have a target. mkdirs also creates missing parent folders; its true or false
        // result is not looked at.
        File folder = new File(Environment.getExternalStorageDirectory(), "/Bearing_warehouse/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // проверяем, первый ли раз открывается программа
        SharedPreferences hasVisited = getSharedPreferences("hasVisited", MODE_PRIVATE);
        // выполняем чтение
        boolean hasvisited = hasVisited.getBoolean("hasVisited", false);

        // DBQueries for the application context; initViews replaces it with a fresh instance after
        // each successful import.
        dbQueries = new DBQueries(getApplicationContext());
        // First launch only: hasVisited stays false until this block stores true. The block seeds
        // the seven flags and the currency so every later Integer.parseInt on them finds a number.
        // Traced defaults: stock-only "1", whole catalog "0", GOST "1", the other four criteria
        // "0", currency "20", so the first onResume lists stock by GOST number and Price shows
        // curr20.
        if (!hasvisited) {
            // выполняем запись
            SharedPreferences.Editor e = hasVisited.edit();
            e.putBoolean("hasVisited", true);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so reads later in this onCreate and in onResume already see the new values.
            e.apply();
            //1. Ищем только на складе
            sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
            SharedPreferences.Editor ed3 = sPrefSearchOnlyStorage.edit();
            // Stock-only mode starts on, so the first list holds bearings that have a stock row.
            ed3.putString("SearchOnlyStorage", "1");
            ed3.apply();
            //2. Ищем во всей базе
            sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
            SharedPreferences.Editor ed4 = sPrefSearchTheEntireDatabase.edit();
            // The whole-catalog flag goes under the key "SpeedThreshold"; every reader uses that
            // key with this file name, so renaming either side would break all the mode checks in
            // the click handlers, onResume and SettingSearh.
            ed4.putString("SpeedThreshold", "0");
            ed4.apply();
            //3. Настройка сортировки поиска по ГОСТ/ISO
            //3.1 Настройка сортировки поиска по ГОСТ
            sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
            SharedPreferences.Editor ed5 = sPrefSearchGOST.edit();
            // GOST is the starting criterion; ISO and the three size criteria are seeded "0"
            // below, leaving exactly one criterion flag at "1".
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
            // Seeds currency number 20; the Price mapping below turns it into R.string.curr20.
            ed10.putString("Currency", "20");
            ed10.apply();
        }

        // Связываем список и прогресс бар
        userList = (ListView) findViewById(R.id.userList);
        // Import progress views; the import listener shows them when it starts and initViews hides
        // them again afterwards.
        ProgressBar = (ProgressBar)findViewById(R.id.progress);
        ProgressText = (TextView)findViewById(R.id.progress_text);
        // Вывод валюты
        Price = (TextView) findViewById(R.id.Price);
        // Reads the currency file here, outside the first-run block, so first and later launches
        // take the same path to the label.
        sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
        // Precondition: the stored text must be a whole number, or parseInt throws and onCreate
        // fails; the first-run seeding and the currency dialog write only the digits 1 to 25.
        int Currency2 = Integer.parseInt(sPrefCurrency.getString("Currency", ""));
        // Twenty-five exclusive checks map the stored number N to word_80, a space and
        // R.string.currN; stored "3", for example, gives word_80 + " " + curr3. A value outside 1
        // to 25 matches none, leaving the layout's own text in Price.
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
        // Last mapping. The currency dialog's confirm repeats the same number-to-string mapping
        // when the user picks a new currency, so the two lists must stay in step.
        if (Currency2 == Integer.parseInt("25")) {Price.setText(getString(R.string.word_80) + " " + getString(R.string.curr25));}

        // определяем обработчик нажатия
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Short tap opens the bearing's detail screen. The row id from the adapter is a
            // catalog _id in whole-catalog mode and a bearingwarehouse _id in stock-only mode, so
            // each mode has its own path to a catalog id before routing. The onCreate seeding and
            // the settings buttons store the two mode flags as opposite values, so one path runs
            // per tap.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // получаем нажатый элемент
                item_position.setText(String.valueOf(position));
                // получив настроечные данные
                sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                // Whole-catalog flag, read afresh on each tap so a change made in the settings
                // dialog applies without rebuilding this listener.
                int SearchTheEntireDatabase2 = Integer.parseInt(sPrefSearchTheEntireDatabase.getString("SpeedThreshold", ""));
                // In this mode id is already the catalog _id and goes straight to range routing.
                if ( SearchTheEntireDatabase2 == Integer.parseInt("1") ) {
                    // Routing by id range: half-open intervals pick one of ten detail activities,
                    // each given the id as a long extra named "id". Trace: id 5000 fails the first
                    // four tests and lands in [4371, 6274), so UserActivity4_free opens. An id of
                    // 0 or less matches no range and no screen opens.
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
                // Stock-only flag; when it is "1", id is a bearingwarehouse _id and has to be
                // translated into a catalog id before routing.
                int SearchOnlyStorage2 = Integer.parseInt(sPrefSearchOnlyStorage.getString("SearchOnlyStorage", ""));
                if ( SearchOnlyStorage2 == Integer.parseInt("1") ) {

                    //set the conditions and read the value from the database
                    String selection21 = "select * from bearingwarehouse where _id=?";
                    // First lookup: the stock row whose _id equals the tapped id.
                    String _id21 = String.valueOf(id);
                    String[] selectionArgs21 = new String[] {_id21};
                    // Runs on sqlHelperWarehouse, which onResume or the menu handler assigned and
                    // opened; the cursor replaces the one in the userCursor field.
                    userCursor = sqlHelperWarehouse.database.rawQuery(selection21, selectionArgs21);
                    userCursor.moveToFirst();
                    // Column 1 of the stock row is taken as the catalog key. If no stock row has
                    // this _id, moveToFirst returns false and getString throws, so the tap ends in
                    // an exception.
                    String _id211 = userCursor.getString(1);
                    // база

                    //set the conditions and read the value from the database
                    String selection22 = "select * from radiaballbearingsall where _id=?";
                    // Second lookup: the catalog row whose _id equals that key, read through
                    // sqlHelper11, which onResume reopened before building the list.
                    String _id22 = String.valueOf(_id211);
                    String[] selectionArgs22 = new String[] {_id22};
                    userCursor = sqlHelper11.database.rawQuery(selection22, selectionArgs22);
                    userCursor.moveToFirst();
                    // преобразуем строку в long
                    String _id221 = userCursor.getString(0);
                    // Column 0 of the catalog row is its _id, parsed to long so it can enter the
                    // same range routing as the whole-catalog path. Trace: stock _id 4 whose
                    // column 1 holds "2000" finds catalog row 2000, id22 becomes 2000 and
                    // UserActivity2_free opens.
                    long   id22 = Long.parseLong(_id221);

                    // база
                    if ((id22 >= 1) && (id22 < 1447)) {
                        // Same ten ranges as the whole-catalog chain, applied to the translated
                        // catalog id; the two chains must be changed together to keep both modes
                        // opening the same screen for a bearing.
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
        // Views bound after the listeners above; those listeners read and write these fields only
        // when a row is clicked, by which time this binding has run.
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
        // Scratch fields for the dialogs: the Excel dialog writes its choice into
        // trigger_export_excel and the currency dialog writes its choice into trigger_currency.
        trigger_export_excel = (EditText) findViewById (R.id.trigger_export_excel);
        trigger_currency = (EditText) findViewById (R.id.trigger_currency);

        // Текст если нет базы на SD карте
        TextNoBaze = (TextView) findViewById(R.id.text_no_baze);
        // Таблицы
        Table1 = (TableLayout) findViewById(R.id.table_1);
        // Header tables; onResume toggles them together with the list.
        Table2 = (TableLayout) findViewById(R.id.table_2);

        // Долгое нажатие на элемент. Показываем диалог редактирования позиции склада
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Long press loads the bearing into the activity's EditTexts and opens an edit dialog
            // whose confirm writes the stock row. As with the short tap, what id means and which
            // table supplies the fields depend on the mode flag.
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // получаем нажатый элемент
                item_position.setText(String.valueOf(position));
                // получив настроечные данные
                sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                // Whole-catalog mode: catalog data comes from radiaballbearingsall and the stock
                // part from bearingwarehouse, matched on id_bearing.
                int SearchTheEntireDatabase2 = Integer.parseInt(sPrefSearchTheEntireDatabase.getString("SpeedThreshold", ""));
                if ( SearchTheEntireDatabase2 == Integer.parseInt("1") ) {

                    // подключаемся к бд
                    DatabaseHelperAll_free sqlHelper11 = new DatabaseHelperAll_free(getApplicationContext());

                    // Открываем подключение к бд
                    try {
                        // A local helper with the same name as the field is opened and closed
                        // here, so this branch leaves alone the catalog handle that onResume and
                        // the filter provider use.
                        sqlHelper11.open();

                        // делаем запрос данных подшипника из таблицы radiaballbearingsall через cursor
                        if (id > 0) {
                            // Skipped for ids of 0 or less; the catalog fields then keep whatever
                            // the previous long press left in them.
                            String selection = "select * from radiaballbearingsall where _id=?";
                            String _id = String.valueOf(id);
                            String[] selectionArgs = new String[]{_id};
                            Cursor userCursor = sqlHelper11.database.rawQuery(selection, selectionArgs);
                            userCursor.moveToFirst();
                            // Catalog columns 1 to 5 are read as numberru, numberen, inner
                            // diameter, outer diameter and width, in that order; a change to the
                            // table's column order would shift these values into the wrong fields.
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
                            userCursor.close();
                        }
                        // Closes only the local helper's database, not the field helper's.
                        sqlHelper11.database.close();
                    } catch (SQLException e) {
                        // This is java.sql.SQLException, the checked type imported here; it is
                        // printed and the handler continues with the stock lookup.
                        e.printStackTrace();
                    }
                    //set the conditions and read the value from the database
                    String selection21 = "select * from bearingwarehouse where id_bearing=?";
                    // Stock lookup by id_bearing, the column that links a stock row to its catalog
                    // _id in this mode.
                    String _id22 = String.valueOf(id);
                    String[] selectionArgs21 = new String[]{_id22};
                    Cursor userCursor = sqlHelperWarehouse.database.rawQuery(selection21, selectionArgs21);
                    userCursor.moveToFirst();
                    // True only when a stock row exists for this bearing. Stock columns 10, 7, 8
                    // and 9 are read as quantity, price, remark and storage.
                    if (userCursor.moveToFirst()) {
                        quantity.setText(userCursor.getString(10));
                        bearing_price.setText(userCursor.getString(7));
                        remarka.setText(userCursor.getString(8));
                        storage.setText(userCursor.getString(9));
                    } else {
                        // No stock row yet: the four stock fields are cleared so values from an
                        // earlier long press do not appear in the dialog's hints or end up in a
                        // new row.
                        quantity.setText("");
                        storage.setText("");
                        bearing_price.setText("");
                        remarka.setText("");
                    }
                    userCursor.close();
                    // id_position gets the catalog _id here; the confirm handler finds the stock
                    // row by id_bearing with it and fills id_bearing from it on insert.
                    id_position.setText(String.valueOf(id));
                }

                // получив настроечные данные
                sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                // Stock-only mode: id is a bearingwarehouse _id and every field comes from that
                // one stock row.
                int SearchOnlyStorage2 = Integer.parseInt(sPrefSearchOnlyStorage.getString("SearchOnlyStorage", ""));
                if ( SearchOnlyStorage2 == Integer.parseInt("1") ) {
                    //set the conditions and read the value from the database
                    String selection21 = "select * from bearingwarehouse where _id=?";
                    String _id21 = String.valueOf(id);
                    String[] selectionArgs21 = new String[] {_id21};
                    Cursor userCursor = sqlHelperWarehouse.database.rawQuery(selection21, selectionArgs21);
                    // The row was listed, so it is expected to exist; on an empty cursor the
                    // getString calls below would throw.
                    userCursor.moveToFirst();

                    // id_position gets the stock _id in this mode, which the confirm handler
                    // matches against _id rather than id_bearing.
                    id_position.setText(String.valueOf(id));
                    // Stock columns 2 to 6 hold the bearing data from numberru to widthb, and
                    // columns 7 to 10 hold price, remark, storage and quantity.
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
                    userCursor.close();
                }

                // получаем вид с файла prompt.xml, который применим для диалогового окна:
                LayoutInflater li = LayoutInflater.from(context);
                // The prompt layout supplies the dialog's four inputs; it is inflated without a
                // parent because the dialog attaches it through setView.
                View promptsView = li.inflate(R.layout.prompt, null);
                // Captured before the dialog opens so the message names the bearing picked now:
                // title_173, a space, then its numberru.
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

                // Hints show the current stock values, so an input left empty visibly means keep.
                // Without a quantity the hint is title_175; with quantity "12" it reads word_56,
                // 12 and word_57 joined by spaces.
                if (quantity.getText().toString().equals("")) {
                    quantity3.setHint(getString(R.string.title_175));
                } else {
                    final String str4 = quantity.getText().toString();
                    quantity3.setHint(getString(R.string.word_56) + " " + str4 + " " + getString(R.string.word_57));
                }
                // Price hint: the stored price followed by a space and word_58, or word_55 when no
                // price is stored.
                if (bearing_price.getText().toString().equals("")) {
                    bearing_price3.setHint(getString(R.string.word_55));
                } else {
                    final String str6 = bearing_price.getText().toString();
                    bearing_price3.setHint(str6 + " " + getString(R.string.word_58));
                }

                // Storage and remark hints show the stored text itself, falling back to word_31
                // and word_30 when the field is empty.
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
                                    // Confirm: merges dialog input into the activity fields,
                                    // writes one stock row in the way that matches the mode, then
                                    // rebuilds the list through onResume. The field updates must
                                    // finish before the ContentValues below read them.
                                    public void onClick(DialogInterface dialog, int id1) {
                                        // получаем введенное
                                        if (quantity3.getText().toString().equals("")) {
                                            // Empty quantity input: the quantity field keeps its
                                            // loaded value, so an existing row is updated rather
                                            // than deleted.
                                            final String quantity2 = quantity.getText().toString();
                                        } else {
                                            final String quantity2 = quantity3.getText().toString();
                                            // Too many digits for an int counts as non-zero.
                                            // Any zero, such as "0" or "000", clears all four
                                            // stock fields. The empty quantity then leads to the
                                            // row being deleted below. Any other number keeps its
                                            // raw text, so "05" is stored as "05".
                                            int quantityInt;
                                            try {
                                                // URLEncoder.encode leaves digits and '-' unchanged
                                                // but rewrites '+' as "%2B", so "-0" parses as zero
                                                // and clears the fields, while "+0" fails to parse,
                                                // counts as -1 and is kept as typed.
                                                quantityInt = Integer.parseInt(URLEncoder.encode(quantity3.getText().toString()));
                                            } catch (NumberFormatException e) {
                                                quantityInt = -1;
                                            }
                                            if (quantityInt == Integer.parseInt("0"))
                                            {
                                                // Clearing the four fields marks the row for
                                                // deletion below. A non-empty storage, price or
                                                // remark typed in the same dialog is still copied in
                                                // by the next steps, but the empty quantity decides
                                                // the write.
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else {
                                                // Stores quantity2, the raw input text, not the
                                                // parsed number.
                                                quantity.setText(quantity2);
                                            }
                                        }
                                        // Empty storage input keeps the loaded storage text and a
                                        // non-empty one replaces it; price and remark below follow
                                        // the same rule.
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
                                        // id_position was set by the long press that opened this
                                        // dialog; parsed as int it is the catalog _id in
                                        // whole-catalog mode or the stock _id in stock-only mode.
                                        final int id2 = Integer.parseInt(id_position.getText().toString());

                                        // получив настроечные данные
                                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                                        // Whole-catalog mode, read afresh at confirm time: the
                                        // stock row is looked up by id_bearing equal to id2.
                                        int SearchTheEntireDatabase = Integer.parseInt(sPrefSearchTheEntireDatabase.getString("SpeedThreshold", ""));
                                        if (SearchTheEntireDatabase == Integer.parseInt("1")) {
                                            // подключаемся к базе данных
                                            DatabaseHelper_warehouse sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                            // Another local helper hides the field of the same
                                            // name; it is opened and its database closed inside
                                            // this branch.
                                            try {
                                                sqlHelperWarehouse.open();
                                                // query all columns from bearingwarehouse via cursor
                                                //set the conditions and read the value from the database
                                                String selection2 = "select * from bearingwarehouse where id_bearing=?";
                                                String _id2 = String.valueOf(id2);
                                                String[] selectionArgs2 = new String[]{_id2};
                                                Cursor userCursor = sqlHelperWarehouse.database.rawQuery(selection2, selectionArgs2);
                                                userCursor.moveToFirst();

                                                // проверка перед записью
                                                if (userCursor.moveToFirst()) {
                                                    // A stock row exists: an empty quantity deletes it,
                                                    // any other quantity rewrites all ten columns.
                                                    // Trace: entering 0 clears quantity, so the delete
                                                    // by id_bearing = id2 runs.
                                                    if (quantity.getText().toString().equals(""))
                                                    {
                                                        //delete bearing position in warehouse
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?",
                                                                new String[]{String.valueOf(id2)});
                                                    }
                                                    else {
                                                        // заполняем поля данными
                                                        ContentValues contentValues = new ContentValues();
                                                        // id_bearing is rewritten with the same id it was
                                                        // matched on, keeping the link to the catalog row.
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
                                                else if (!quantity.getText().toString().equals("")) {
                                                    // Если записи нет и количество не пустое, добавляем данные
                                                    ContentValues contentValues = new ContentValues();
                                                    // No stock row and a non-empty quantity: a new row
                                                    // is inserted, linked to the catalog through
                                                    // id_bearing. With an empty quantity and no row,
                                                    // nothing is written.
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
                                                // Closes the cursor and the local helper's database;
                                                // the field helper used by the list stays open.
                                                userCursor.close();
                                                sqlHelperWarehouse.database.close();
                                            }
                                            catch (SQLException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // получив настроечные данные
                                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                                        // Stock-only mode: the row is addressed by its own _id,
                                        // which id2 holds here.
                                        int SearchOnlyStorage = Integer.parseInt(sPrefSearchOnlyStorage.getString("SearchOnlyStorage", ""));
                                        if (SearchOnlyStorage == Integer.parseInt("1")) {
                                            // подключаемся к базе данных
                                            DatabaseHelper_warehouse sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                            try {
                                                sqlHelperWarehouse.open();
                                                // query all columns from bearingwarehouse via cursor
                                                //set the conditions and read the value from the database
                                                String selection2 = "select * from bearingwarehouse where _id=?";
                                                String _id2 = String.valueOf(id2);
                                                String[] selectionArgs2 = new String[]{_id2};
                                                Cursor userCursor = sqlHelperWarehouse.database.rawQuery(selection2, selectionArgs2);
                                                userCursor.moveToFirst();

                                                // проверка перед записью
                                                if (userCursor.moveToFirst()) {
                                                    // Empty quantity deletes the row by _id; the list
                                                    // drops it on the onResume call below.
                                                    if (quantity.getText().toString().equals(""))
                                                    {
                                                        //delete bearing position in warehouse
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "_id = ?",
                                                                new String[]{String.valueOf(id2)});
                                                    }
                                                    else {
                                                        // обновляем данные
                                                        ContentValues contentValues = new ContentValues();
                                                        // id_bearing stays: id_position holds the stock _id
                                                        // here, not the bearing's.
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
                                                else if (!quantity.getText().toString().equals("")) {
                                                    // Если записи нет и количество не пустое, добавляем данные
                                                    ContentValues contentValues = new ContentValues();
                                                    // Runs when no row has this _id and the quantity is
                                                    // not empty; id_bearing is filled from id_position
                                                    // as in the other mode.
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
                                                // Closes the cursor and this branch's helper
                                                // database before the list is rebuilt.
                                                userCursor.close();
                                                sqlHelperWarehouse.database.close();
                                            }
                                            catch (SQLException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Calls onResume directly so the saved or deleted row
                                        // shows at once; onResume also scrolls back to the
                                        // position in item_position and calls super.onResume.
                                        onResume();
                                    }
                                }
                        )
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancel leaves the EditTexts with the values the long
                                        // press loaded, and no database write happens.
                                        dialog.cancel();
                                    }
                                }
                        )
                ;
                // создаем alert dialog и выводим на экран
                AlertDialog alertDialog = mDialogBuilder.create();
                alertDialog.show();
                // Returning true marks the long press as handled, so the short-tap listener does
                // not also run and open a detail screen.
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

    /**
     * Shows the currency picker. A button tap only records its number in trigger_currency; nothing
     * is saved until the positive button, which stores the number under "Currency" and rewrites
     * Price with the same mapping onCreate uses. Dismissing the dialog leaves the stored currency
     * unchanged.
     */
    private void AlertDialogCurrency(){

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        // config_currency has to contain the 25 buttons Currency_1 to Currency_25; a missing id
        // gives null and the matching setOnClickListener call below throws.
        View mView = getLayoutInflater().inflate(R.layout.config_currency,null);
        mBuilder.setView(mView);
        Button Button_Currency_1 = mView.findViewById(R.id.Currency_1);
        Button Button_Currency_2 = mView.findViewById(R.id.Currency_2);
        Button Button_Currency_3 = mView.findViewById(R.id.Currency_3);
        Button Button_Currency_4 = mView.findViewById(R.id.Currency_4);
        Button Button_Currency_5 = mView.findViewById(R.id.Currency_5);
        Button Button_Currency_6 = mView.findViewById(R.id.Currency_6);
        Button Button_Currency_7 = mView.findViewById(R.id.Currency_7);
        Button Button_Currency_8 = mView.findViewById(R.id.Currency_8);
        Button Button_Currency_9 = mView.findViewById(R.id.Currency_9);
        Button Button_Currency_10 = mView.findViewById(R.id.Currency_10);
        Button Button_Currency_11 = mView.findViewById(R.id.Currency_11);
        Button Button_Currency_12 = mView.findViewById(R.id.Currency_12);
        Button Button_Currency_13 = mView.findViewById(R.id.Currency_13);
        Button Button_Currency_14 = mView.findViewById(R.id.Currency_14);
        Button Button_Currency_15 = mView.findViewById(R.id.Currency_15);
        Button Button_Currency_16 = mView.findViewById(R.id.Currency_16);
        Button Button_Currency_17 = mView.findViewById(R.id.Currency_17);
        Button Button_Currency_18 = mView.findViewById(R.id.Currency_18);
        Button Button_Currency_19 = mView.findViewById(R.id.Currency_19);
        Button Button_Currency_20 = mView.findViewById(R.id.Currency_20);
        Button Button_Currency_21 = mView.findViewById(R.id.Currency_21);
        Button Button_Currency_22 = mView.findViewById(R.id.Currency_22);
        Button Button_Currency_23 = mView.findViewById(R.id.Currency_23);
        Button Button_Currency_24 = mView.findViewById(R.id.Currency_24);
        Button Button_Currency_25 = mView.findViewById(R.id.Currency_25);

        // Buttons 1 to 25 follow one pattern: a tap writes the button's number into
        // trigger_currency, so of several taps the last one counts.
        Button_Currency_1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("1");
            }
        });
        Button_Currency_2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("2");
            }
        });
        Button_Currency_3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("3");
            }
        });
        Button_Currency_4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("4");
            }
        });
        Button_Currency_5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("5");
            }
        });
        Button_Currency_6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("6");
            }
        });
        Button_Currency_7.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("7");
            }
        });
        Button_Currency_8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("8");
            }
        });
        Button_Currency_9.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("9");
            }
        });
        Button_Currency_10.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("10");
            }
        });
        Button_Currency_11.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("11");
            }
        });
        Button_Currency_12.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("12");
            }
        });
        Button_Currency_13.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("13");
            }
        });
        Button_Currency_14.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("14");
            }
        });
        Button_Currency_15.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("15");
            }
        });
        Button_Currency_16.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("16");
            }
        });
        Button_Currency_17.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("17");
            }
        });
        Button_Currency_18.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("18");
            }
        });
        Button_Currency_19.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("19");
            }
        });
        Button_Currency_20.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("20");
            }
        });
        Button_Currency_21.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("21");
            }
        });
        Button_Currency_22.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("22");
            }
        });
        Button_Currency_23.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("23");
            }
        });
        Button_Currency_24.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("24");
            }
        });
        // Last button; the confirm handler accepts the numbers 1 to 25, matching the buttons one
        // to one.
        Button_Currency_25.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("25");
            }
        });

        // On confirm, store the chosen currency number and update the price label
        mBuilder.setCancelable(true).setPositiveButton(R.string.word_66,

                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // trigger_currency starts as "0" in the layout, so confirm pressed before
                        // any currency button has been tapped matches no branch below.
                        int trigger_to_int = Integer.parseInt(trigger_currency.getText().toString());
                        // Confirm branch for number 1; the others differ only in N. The checks are
                        // exclusive, so one branch runs per confirm. Trace: last tap on Currency_7
                        // gives trigger "7", the branch for 7 stores "7" and shows curr7, and the
                        // next onCreate reads 7 and shows curr7 again.
                        if(trigger_to_int ==Integer.parseInt("1")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "1");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr1);
                            Price.setText(txt_Currency);

                        }
                        if(trigger_to_int ==Integer.parseInt("2")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "2");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr2);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("3")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "3");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr3);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("4")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "4");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr4);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("5")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "5");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr5);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("6")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "6");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr6);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("7")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "7");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr7);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("8")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "8");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr8);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("9")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "9");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr9);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("10")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "10");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr10);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("11")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "11");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr11);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("12")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "12");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr12);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("13")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "13");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr13);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("14")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "14");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr14);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("15")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "15");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr15);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("16")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "16");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr16);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("17")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "17");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr17);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("18")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "18");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr18);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("19")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "19");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr19);
                            Price.setText(txt_Currency);
                        }
                        // Number 20 is also the first-run default seeded in onCreate.
                        if(trigger_to_int ==Integer.parseInt("20")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "20");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr20);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("21")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "21");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr21);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("22")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "22");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr22);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("23")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "23");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr23);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("24")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "24");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr24);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("25")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "25");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr25);
                            Price.setText(txt_Currency);
                        }
                    }
                });
        // The dialog is cancelable, so back or a touch outside closes it without storing anything.
        AlertDialog mDialog = mBuilder.create();
        mDialog.show();
    }

    //Окно диалога Экспорта и импрота из Excel
    private void AlertDialogExportExcel() {

        // AlertDialogExportExcel: three buttons record a choice in trigger_export_excel and the
        // positive button runs it: 1 exports the stock table, 2 opens a file picker for import, 3
        // exports the import template. The working folder is created first so the exporters have a
        // target.
        File workDir = new File(Environment.getExternalStorageDirectory(), "/Bearing_warehouse/");

        if (!workDir.exists()) {
            workDir.mkdirs();
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.prompt_export_excel, null);
        alertDialog.setView(dialogView);
        final Button Export_to_Excel = (Button) dialogView.findViewById(R.id.Export_to_Excel);
        final Button Import_from_Excel = (Button) dialogView.findViewById(R.id.Import_from_Excel);
        final Button Import_Template = (Button) dialogView.findViewById(R.id.Import_template);

        //Экспорт в Excel
        Export_to_Excel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only records the choice; the confirm reads it, and of several taps the
                // last one counts.
                trigger_export_excel.setText("1");
            }
        });

        //Импорт из Excel
        Import_from_Excel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trigger_export_excel.setText("2");
            }
        });

        //Экспортировать Excel Шаблон
        Import_Template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trigger_export_excel.setText("3");
            }
        });

        alertDialog
                .setCancelable(true)
                .setTitle(R.string.word_71)
                .setIcon(R.drawable.excel_in_out)
                
                .setPositiveButton(R.string.word_66, new DialogInterface.OnClickListener() {
                    // Dispatch on the recorded choice. Because trigger_export_excel keeps its
                    // text, confirming without a tap repeats the action chosen in an earlier
                    // opening.
                    public void onClick(DialogInterface dialog, int id) {

                        int trigger_export = Integer.parseInt(trigger_export_excel.getText().toString());

                        //Экспорт в Excel
                        if (trigger_export == Integer.parseInt("1")) {

                            // From API 23, WRITE_EXTERNAL_STORAGE is a runtime permission: if
                            // granted, the export runs now; if not, this click only requests it
                            // with code 1 and exports nothing, so the user confirms again after
                            // granting. Older versions grant it at install time and export
                            // directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ActivityCompat.checkSelfPermission(StorageMain.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    Export_SQLite_Db_as_Excel_File();
                                } else {
                                    ActivityCompat.requestPermissions(StorageMain.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }
                            } else {
                                Export_SQLite_Db_as_Excel_File();
                            }
                        }

                        //Импорт из Excel
                        if (trigger_export == Integer.parseInt("2")) {

                            // The import choice passes the same permission gate before the picker
                            // opens.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ActivityCompat.checkSelfPermission(StorageMain.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                                    // ACTION_GET_CONTENT lets the user pick a file in another app;
                                    // the picked Uri comes back to onActivityResult.
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    String mime = "*/application/vnd.ms-excel";
                                    intent.setType(mime);
                                    try {
                                        // READ_REQUEST_CODE identifies this pick when the result
                                        // comes back to the activity.
                                        startActivityForResult(intent, READ_REQUEST_CODE);
                                    } catch (ActivityNotFoundException activityNotFoundException) {
                                        // No app can handle the pick: a short toast is shown and
                                        // nothing else happens.
                                        Toast.makeText(getApplicationContext(), "Что то пошло не так", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    ActivityCompat.requestPermissions(StorageMain.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }
                            } else {

                                // Pre-API-23 path: the same picker opens without a runtime check.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                String mime = "*/application/vnd.ms-excel";
                                intent.setType(mime);
                                try {
                                    startActivityForResult(intent, READ_REQUEST_CODE);
                                } catch (ActivityNotFoundException activityNotFoundException) {
                                    Toast.makeText(getApplicationContext(), "Что то пошло не так", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        //Экспортировать Excel Шаблон
                        if (trigger_export == Integer.parseInt("3")) {

                            // The template export passes the same permission gate.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ActivityCompat.checkSelfPermission(StorageMain.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    Export_Template();
                                } else {
                                    ActivityCompat.requestPermissions(StorageMain.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }
                            } else {
                                Export_Template();
                            }

                        }

                    }
                });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }



    //Экспорт в Excel
    public void Export_SQLite_Db_as_Excel_File() {

        // Exports the bearingwarehouse table of DBHelperAll.DB_NAME to a timestamped .xls in
        // directory_path, with some columns dropped and the rest renamed to localized headers,
        // then offers the file for sending. The file name travels through nameFie so the
        // completion callback can rebuild the path.
        File workDir = new File(Environment.getExternalStorageDirectory(), "/Bearing_warehouse/");

        if (!workDir.exists()) {
            workDir.mkdirs();
        }

        // Source database and target folder are fixed here; the table is chosen in
        // exportSingleTable below.
        sqliteToExcel = new SQLiteToExcel(getApplicationContext(), DBHelperAll.DB_NAME, directory_path);

        // Columns left out of the sheet: _id, pic, picname and id_bearing.
        List<String> ex = new ArrayList<>();
        ex.add("_id");
        ex.add("pic");
        ex.add("picname");

        ex.add("id_bearing");

        // Maps column names to sheet headers taken from string resources, so the header text
        // follows the app's current language.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("numberru", getString(R.string.title_42));
        hashMap.put("numberen", getString(R.string.title_43));
        hashMap.put("innerdiameterd", getString(R.string.title_44));
        hashMap.put("outsidediameterd", getString(R.string.title_45));
        hashMap.put("widthb", getString(R.string.title_46));

        hashMap.put("quantity", getString(R.string.word_56));
        hashMap.put("bearing_price", getString(R.string.word_55));
        hashMap.put("remarka", getString(R.string.word_30));
        hashMap.put("storage", getString(R.string.word_60));

        sqliteToExcel.setExcludeColumns(ex);
        sqliteToExcel.setPrettyNameMapping(hashMap);
        // Values pass through unchanged unless the formatter's first argument equals
        // "contact_person_name", in which case "Sale" is written instead.
        sqliteToExcel.setCustomFormatter(new SQLiteToExcel.ExportCustomFormatter() {
            @Override
            public String process(String tableName, String value) {
                if ("contact_person_name".equals(tableName)) {
                    return "Sale";
                } else {
                    return value;
                }
            }
        });

        // Timestamp pattern: two-digit day, month and four-digit year, a space, then hour in
        // 24-hour form, minute and second, each part separated by underscores. The file name
        // becomes word_67, an underscore, that timestamp and ".xls".
        SimpleDateFormat formatter = new SimpleDateFormat("dd_MM_yyyy HH_mm_ss");
        Date now = new Date();
        String nowtime = formatter.format(now);

        final String namefile = getString(R.string.word_67) + "_" + nowtime + ".xls";
        nameFie = (EditText) findViewById(R.id.nameFie);
        // The name is parked in nameFie; onCompleted reads it back from there rather than using
        // the local namefile.
        nameFie.setText(namefile);

        // Starts the single-table export; the listener receives onCompleted with the written path
        // or onError with the exception.
        sqliteToExcel.exportSingleTable("bearingwarehouse", namefile, new SQLiteToExcel.ExportListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted(String filePath) {

                nameFie = (EditText) findViewById(R.id.nameFie);
                String NAME_Filename = nameFie.getText().toString();
                final Uri U_path = Uri.parse("file://" + directory_path + "/" + NAME_Filename);

                // An empty VM policy lets the file:// URI be passed to other apps
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // Share intent typed as an Excel sheet, carrying the file as EXTRA_STREAM and its
                // name as text; the chooser lets the user pick the sending app.
                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("application/vnd.ms-excel");
                Email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.word_68));
                Email.putExtra(Intent.EXTRA_TEXT, NAME_Filename);
                Email.putExtra(Intent.EXTRA_STREAM, U_path);
                startActivity(Intent.createChooser(Email, "Send Email"));
                // Toast: word_69, a space, the file name and word_70 with no space before it.
                Toast.makeText(getApplicationContext(), getString(R.string.word_69) + " " + NAME_Filename + getString(R.string.word_70), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Exception e) {
                // On failure the exception message is shown and no share starts.
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    //Экспортировать Шаблон
    public void Export_Template() {

        // Exports the exporttemplate table of DBHelperTemplate.DB_NAME as ImportTemplate.xls in
        // directory_path and offers it for sending the same way as the data export. Only _id is
        // left out, and the name mapping is empty, so no column gets a pretty name.
        sqliteToExcel = new SQLiteToExcel(getApplicationContext(), DBHelperTemplate.DB_NAME, directory_path);

        List<String> ex = new ArrayList<>();
        ex.add("_id");
        HashMap<String, String> hashMap = new HashMap<>();
        sqliteToExcel.setExcludeColumns(ex);
        sqliteToExcel.setPrettyNameMapping(hashMap);
        sqliteToExcel.setCustomFormatter(new SQLiteToExcel.ExportCustomFormatter() {
            @Override
            public String process(String tableName, String value) {
                if ("contact_person_name".equals(tableName)) {
                    return "Sale";
                } else {
                    return value;
                }
            }
        });

        // Fixed file name, unlike the timestamped data export.
        final String namefile = "ImportTemplate.xls";
        nameFie = (EditText) findViewById(R.id.nameFie);
        nameFie.setText(namefile);

        sqliteToExcel.exportSingleTable("exporttemplate", namefile, new SQLiteToExcel.ExportListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted(String filePath) {

                nameFie = (EditText) findViewById(R.id.nameFie);
                String NAME_Filename = nameFie.getText().toString();
                // Same URI construction as the data export: directory_path, a "/" and
                // "ImportTemplate.xls" read back from nameFie.
                final Uri U_path = Uri.parse("file://" + directory_path + "/" + NAME_Filename);

                // An empty VM policy lets the file:// URI be passed to other apps
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("application/vnd.ms-excel");
                Email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.word_68));
                Email.putExtra(Intent.EXTRA_TEXT, NAME_Filename);
                Email.putExtra(Intent.EXTRA_STREAM, U_path);
                startActivity(Intent.createChooser(Email, "Send Email"));
                Toast.makeText(getApplicationContext(), getString(R.string.word_69) + " " + NAME_Filename + getString(R.string.word_70), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Exception e) {
                // On failure the exception message is shown and no share starts.
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Rebuilds the main list. It reopens the stock helper and probes for a stock row with
     * non-empty quantity; if one exists, each mode has five criterion blocks, and a block whose
     * flag is "1" builds a new cursor, adapter, text watcher and filter provider. The blocks are
     * independent ifs, so if more than one flag held "1" the later block's adapter would remain.
     * It is also called directly after a save, a settings confirm and an import.
     */
    @Override
    public void onResume() {
        // Closes the previous helper's database before replacing it, so repeated calls do not pile
        // up open handles; on the first call the field is still null and this is skipped.
        if (sqlHelperWarehouse != null) sqlHelperWarehouse.database.close();
        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
        try {
            sqlHelperWarehouse.open();
            // Existence probe: a row counts only if quantity is not empty text. A NULL quantity
            // fails too, since NULL != '' is not true in SQL.
            userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where quantity!=?", new String[]{""});
            userCursor.moveToFirst();

            // The second moveToFirst decides; false means no stock row and the else branch hides
            // the list.
            if (userCursor.moveToFirst()) {
                // The probe cursor is closed at once; only the yes or no answer is needed.
                userCursor.close();

        //Полная база подшипников в программе

                sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                // Whole-catalog mode: lists catalog rows, filtered on the chosen column.
                if (Integer.parseInt(sPrefSearchTheEntireDatabase.getString("SpeedThreshold", "")) == Integer.parseInt("1")) {
            //Номер GOST
                    sPrefSearchGOST = getSharedPreferences("SearchGOST", Context.MODE_PRIVATE);
                    // GOST criterion: the filter does a contains match on numberru.
                    if (Integer.parseInt(sPrefSearchGOST.getString("SearchGOST", "")) == Integer.parseInt("1")) {
                        try {
                            // Hint title_10 tells the user which column the box searches.
                            userFilter = (EditText) findViewById(R.id.userFilter);
                            userFilter.setHint(R.string.title_10);
                            // Both helpers are closed and reopened so the adapter, the filter
                            // provider and the click handlers work on fresh handles; this is the
                            // one block that also reopens the warehouse helper.
                            if (sqlHelper11.database != null) sqlHelper11.database.close();
                            sqlHelper11.open();
                            if (sqlHelperWarehouse.database != null) sqlHelperWarehouse.database.close();
                            sqlHelperWarehouse.open();
                            // changeCursor(null) closes the old adapter's cursor before a new
                            // adapter replaces it.
                            if (userAdapter != null) userAdapter.changeCursor(null);
                            // Initial rows: catalog rows whose quantity is not empty text; rows
                            // with a NULL quantity drop out for the reason given at the probe
                            // above.
                            userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                            // Ten columns bound in order to the ten views of item_storage; picname
                            // goes to the icon view, which MyViewBinde fills from an asset file.
                            String[] headers = new String[]{
                                    "numberru",
                                    "numberen",
                                    "innerdiameterd",
                                    "outsidediameterd",
                                    "widthb",
                                    "picname",
                                    "quantity",
                                    "bearing_price",
                                    "remarka",
                                    "storage"};
                            // Flag 0 registers no content observer, so the list changes only
                            // through filtering or a rebuild.
                            userAdapter = new SimpleCursorAdapter(this, R.layout.item_storage, userCursor, headers, new int[]{
                                    R.id.NumRu,
                                    R.id.NumEu,
                                    R.id.InDia,
                                    R.id.OutDia,
                                    R.id.Wight,
                                    R.id.icon,
                                    R.id.quantity,
                                    R.id.Price,
                                    R.id.Note,
                                    R.id.storage}, 0);
                            // The binder takes over the icon view so picname is treated as an
                            // asset path instead of being handed to the adapter's default image
                            // binding.
                            userAdapter.setViewBinder(new MyViewBinde());
                            userList.setAdapter(userAdapter);


                            // Removes the watcher added by the previous onResume before adding a
                            // new one; on the first call filterWatcher is still null.
                            userFilter.removeTextChangedListener(filterWatcher);
                            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Each text change runs the adapter's filter, which calls the
                                    // provider below on a worker thread and then swaps in the
                                    // returned cursor on the main thread.
                                    userAdapter.getFilter().filter(s.toString());
                                }
                            });
                            // Provider used by the filter: a contains match on numberru, or the
                            // initial query when the box is empty. Trace: typing "20" runs
                            // numberru like '%20%', which matches a numberru such as "6204".
                            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                                public Cursor runQuery(CharSequence str) {
                                    if (str != null && str.length() != 0) {
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where numberru like ?", new String[]{"%" + str.toString() + "%"});
                                    } else {
                                        return  sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                                    }
                                }
                            });

                            // Reapplies text already in the box, so returning to the screen or
                            // saving a row keeps the filtered view.
                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
}
            //Номер ISO
                    sPrefSearchISO = getSharedPreferences("SearchISO", Context.MODE_PRIVATE);
                    // ISO criterion: built like the GOST block but searches numberen.
                    if (Integer.parseInt(sPrefSearchISO.getString("SearchISO", "")) == Integer.parseInt("1")) {
                        userFilter = (EditText) findViewById(R.id.userFilter);
                        userFilter.setHint(R.string.title_20);
                        try {
                            if (sqlHelper11.database != null) sqlHelper11.database.close();
                            sqlHelper11.open();
                            if (userAdapter != null) userAdapter.changeCursor(null);
                            userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                            // numberen comes first here, so the NumRu view shows the ISO number
                            // and NumEu the GOST one; the other blocks bind numberru first.
                            String[] headers = new String[]{
                                    "numberen",
                                    "numberru",
                                    "innerdiameterd",
                                    "outsidediameterd",
                                    "widthb",
                                    "picname",
                                    "quantity",
                                    "bearing_price",
                                    "remarka",
                                    "storage"};
                            userAdapter = new SimpleCursorAdapter(this, R.layout.item_storage, userCursor, headers, new int[]{
                                    R.id.NumRu,
                                    R.id.NumEu,
                                    R.id.InDia,
                                    R.id.OutDia,
                                    R.id.Wight,
                                    R.id.icon,
                                    R.id.quantity,
                                    R.id.Price,
                                    R.id.Note,
                                    R.id.storage}, 0);
                            userAdapter.setViewBinder(new MyViewBinde());
                            userList.setAdapter(userAdapter);


                            userFilter.removeTextChangedListener(filterWatcher);
                            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    userAdapter.getFilter().filter(s.toString());
                                }
                            });
                            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                                public Cursor runQuery(CharSequence str) {
                                    if (str != null && str.length() != 0) {
                                        // Contains match on numberen: typing "62" keeps every row
                                        // whose numberen holds "62" anywhere.
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where numberen like ?", new String[]{"%" + str.toString() + "%"});
                                    } else {
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                                    }
                                }
                            });

                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
            //Внутренний диаметр
                    sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", Context.MODE_PRIVATE);
                    // Inner-diameter criterion.
                    if (Integer.parseInt(sPrefSearchInnerdiameterd.getString("SearchInnerdiameterd", "")) == Integer.parseInt("1")) {
                        userFilter = (EditText) findViewById(R.id.userFilter);
                        userFilter.setHint(R.string.title_15);
                        try {
                            if (sqlHelper11.database != null) sqlHelper11.database.close();
                            sqlHelper11.open();
                            if (userAdapter != null) userAdapter.changeCursor(null);
                            // Same initial rows as the GOST block; only the filter column and the
                            // hint differ.
                            userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                            String[] headers = new String[]{
                                    "numberru",
                                    "numberen",
                                    "innerdiameterd",
                                    "outsidediameterd",
                                    "widthb",
                                    "picname",
                                    "quantity",
                                    "bearing_price",
                                    "remarka",
                                    "storage"};
                            userAdapter = new SimpleCursorAdapter(this, R.layout.item_storage, userCursor, headers, new int[]{
                                    R.id.NumRu,
                                    R.id.NumEu,
                                    R.id.InDia,
                                    R.id.OutDia,
                                    R.id.Wight,
                                    R.id.icon,
                                    R.id.quantity,
                                    R.id.Price,
                                    R.id.Note,
                                    R.id.storage}, 0);
                            userAdapter.setViewBinder(new MyViewBinde());
                            userList.setAdapter(userAdapter);


                            userFilter.removeTextChangedListener(filterWatcher);
                            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    userAdapter.getFilter().filter(s.toString());
                                }
                            });
                            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                                public Cursor runQuery(CharSequence str) {
                                    if (str != null && str.length() != 0) {
                                        // LIKE without wildcards matches the whole value, ignoring
                                        // ASCII case: "20" matches a diameter stored as "20" but
                                        // not "200". A '%' or '_' typed by the user still acts as
                                        // a wildcard, so "2%" matches every diameter starting with
                                        // 2.
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where innerdiameterd like ?", new String[]{str.toString()});
                                    } else {
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                                    }
                                }
                            });

                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }

        }
            //Внешний диаметр
                    sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", Context.MODE_PRIVATE);
                    // Outer-diameter criterion.
                    if (Integer.parseInt(sPrefSearchOutsidediameterd.getString("SearchOutsidediameterd", "")) == Integer.parseInt("1")) {
                        userFilter = (EditText) findViewById(R.id.userFilter);
                        userFilter.setHint(R.string.title_27);
                        try {
                            if (sqlHelper11.database != null) sqlHelper11.database.close();
                            sqlHelper11.open();
                            if (userAdapter != null) userAdapter.changeCursor(null);
                            userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                            String[] headers = new String[]{
                                    "numberru",
                                    "numberen",
                                    "innerdiameterd",
                                    "outsidediameterd",
                                    "widthb",
                                    "picname",
                                    "quantity",
                                    "bearing_price",
                                    "remarka",
                                    "storage"};
                            userAdapter = new SimpleCursorAdapter(this, R.layout.item_storage, userCursor, headers, new int[]{
                                    R.id.NumRu,
                                    R.id.NumEu,
                                    R.id.InDia,
                                    R.id.OutDia,
                                    R.id.Wight,
                                    R.id.icon,
                                    R.id.quantity,
                                    R.id.Price,
                                    R.id.Note,
                                    R.id.storage}, 0);
                            userAdapter.setViewBinder(new MyViewBinde());
                            userList.setAdapter(userAdapter);


                            userFilter.removeTextChangedListener(filterWatcher);
                            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    userAdapter.getFilter().filter(s.toString());
                                }
                            });
                            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                                public Cursor runQuery(CharSequence str) {
                                    if (str != null && str.length() != 0) {
                                        // Whole-value match on outsidediameterd, following the
                                        // same LIKE rules as the inner diameter.
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where outsidediameterd like ?", new String[]{str.toString()});
                                    } else {
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                                    }
                                }
                            });

                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
            //Ширина подшипника
                    sPrefSearchWidth = getSharedPreferences("SearchWidth", Context.MODE_PRIVATE);
                    // Width criterion.
                    if (Integer.parseInt(sPrefSearchWidth.getString("SearchWidth", "")) == Integer.parseInt("1")) {
                        userFilter = (EditText) findViewById(R.id.userFilter);
                        userFilter.setHint(R.string.title_28);
                        try {
                            if (sqlHelper11.database != null) sqlHelper11.database.close();
                            sqlHelper11.open();
                            if (userAdapter != null) userAdapter.changeCursor(null);
                            userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                            String[] headers = new String[]{
                                    "numberru",
                                    "numberen",
                                    "innerdiameterd",
                                    "outsidediameterd",
                                    "widthb",
                                    "picname",
                                    "quantity",
                                    "bearing_price",
                                    "remarka",
                                    "storage"};
                            userAdapter = new SimpleCursorAdapter(this, R.layout.item_storage, userCursor, headers, new int[]{
                                    R.id.NumRu,
                                    R.id.NumEu,
                                    R.id.InDia,
                                    R.id.OutDia,
                                    R.id.Wight,
                                    R.id.icon,
                                    R.id.quantity,
                                    R.id.Price,
                                    R.id.Note,
                                    R.id.storage}, 0);
                            userAdapter.setViewBinder(new MyViewBinde());
                            userList.setAdapter(userAdapter);


                            userFilter.removeTextChangedListener(filterWatcher);
                            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    userAdapter.getFilter().filter(s.toString());
                                }
                            });
                            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                                public Cursor runQuery(CharSequence str) {
                                    if (str != null && str.length() != 0) {
                                        // Whole-value match on widthb: "15" matches a width stored
                                        // as "15" but not "15.5".
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where widthb like ?", new String[]{str.toString()});
                                    } else {
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                                    }
                                }
                            });

                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
                }
        //Только база подшипников
                sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                // Stock-only mode: rows come from the catalog joined with the stock table on
                // numberru.
                if (Integer.parseInt(sPrefSearchOnlyStorage.getString("SearchOnlyStorage", "")) == Integer.parseInt("1")) {
            //Номер GOST
                    sPrefSearchGOST = getSharedPreferences("SearchGOST", Context.MODE_PRIVATE);
                    if (Integer.parseInt(sPrefSearchGOST.getString("SearchGOST", "")) == Integer.parseInt("1")) {
                        try {
                            userFilter = (EditText) findViewById(R.id.userFilter);
                            userFilter.setHint(R.string.title_10);
                            if (sqlHelper11.database != null) sqlHelper11.database.close();
                            sqlHelper11.open();
                            if (userAdapter != null) userAdapter.changeCursor(null);
                            // The WHERE on a bearingwarehouse column drops catalog rows without a
                            // stock match, whose id_bearing is NULL, so this LEFT JOIN lists only
                            // bearings with a stock row. A catalog row whose numberru appears in
                            // two stock rows shows twice.
                            userCursor = sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.id_bearing != ?", new String[]{""});
                            String[] headers = new String[]{
                                    "numberru",
                                    "numberen",
                                    "innerdiameterd",
                                    "outsidediameterd",
                                    "widthb",
                                    "picname",
                                    "quantity",
                                    "bearing_price",
                                    "remarka",
                                    "storage"};
                            userAdapter = new SimpleCursorAdapter(this, R.layout.item_storage, userCursor, headers, new int[]{
                                    R.id.NumRu,
                                    R.id.NumEu,
                                    R.id.InDia,
                                    R.id.OutDia,
                                    R.id.Wight,
                                    R.id.icon,
                                    R.id.quantity,
                                    R.id.Price,
                                    R.id.Note,
                                    R.id.storage}, 0);
                            userAdapter.setViewBinder(new MyViewBinde());
                            userList.setAdapter(userAdapter);


                            userFilter.removeTextChangedListener(filterWatcher);
                            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    userAdapter.getFilter().filter(s.toString());
                                }
                            });
                            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                                public Cursor runQuery(CharSequence str) {
                                    if (str != null && str.length() != 0) {
                                        // Contains match on the stock row's numberru.
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.numberru like ?", new String[]{"%" + str.toString() + "%"});
                                    } else {
                                        // Empty box: rows whose stock quantity is not empty text;
                                        // the initial cursor above tests id_bearing instead, so
                                        // the two row sets can differ.
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.quantity != ?", new String[]{""});
                                    }
                                }
                            });

                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
            //Номер ISO
                    sPrefSearchISO = getSharedPreferences("SearchISO", Context.MODE_PRIVATE);
                    // ISO criterion in stock-only mode.
                    if (Integer.parseInt(sPrefSearchISO.getString("SearchISO", "")) == Integer.parseInt("1")) {
                        try {
                            userFilter = (EditText) findViewById(R.id.userFilter);
                            userFilter.setHint(R.string.title_20);
                            if (sqlHelper11.database != null) sqlHelper11.database.close();
                            sqlHelper11.open();
                            if (userAdapter != null) userAdapter.changeCursor(null);
                            // Same joined initial rows as the stock-only GOST block.
                            userCursor = sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.id_bearing != ?", new String[]{""});
                            // Unlike the whole-catalog ISO block, numberru stays first here, so
                            // NumRu keeps showing the GOST number.
                            String[] headers = new String[]{
                                    "numberru",
                                    "numberen",
                                    "innerdiameterd",
                                    "outsidediameterd",
                                    "widthb",
                                    "picname",
                                    "quantity",
                                    "bearing_price",
                                    "remarka",
                                    "storage"};
                            userAdapter = new SimpleCursorAdapter(this, R.layout.item_storage, userCursor, headers, new int[]{
                                    R.id.NumRu,
                                    R.id.NumEu,
                                    R.id.InDia,
                                    R.id.OutDia,
                                    R.id.Wight,
                                    R.id.icon,
                                    R.id.quantity,
                                    R.id.Price,
                                    R.id.Note,
                                    R.id.storage}, 0);
                            userAdapter.setViewBinder(new MyViewBinde());
                            userList.setAdapter(userAdapter);


                            userFilter.removeTextChangedListener(filterWatcher);
                            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    userAdapter.getFilter().filter(s.toString());
                                }
                            });
                            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                                public Cursor runQuery(CharSequence str) {
                                    if (str != null && str.length() != 0) {
                                        // Contains match on the stock row's numberen.
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.numberen like ?", new String[]{"%" + str.toString() + "%"});
                                    } else {
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.quantity != ?", new String[]{""});
                                    }
                                }
                            });

                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
            //Внутренний диаметр
                    sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", Context.MODE_PRIVATE);
                    // Inner-diameter criterion in stock-only mode.
                    if (Integer.parseInt(sPrefSearchInnerdiameterd.getString("SearchInnerdiameterd", "")) == Integer.parseInt("1")) {
                        try {
                            userFilter = (EditText) findViewById(R.id.userFilter);
                            userFilter.setHint(R.string.title_15);
                            if (sqlHelper11.database != null) sqlHelper11.database.close();
                            sqlHelper11.open();
                            if (userAdapter != null) userAdapter.changeCursor(null);
                            userCursor = sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.id_bearing != ?", new String[]{""});
                            String[] headers = new String[]{
                                    "numberru",
                                    "numberen",
                                    "innerdiameterd",
                                    "outsidediameterd",
                                    "widthb",
                                    "picname",
                                    "quantity",
                                    "bearing_price",
                                    "remarka",
                                    "storage"};
                            userAdapter = new SimpleCursorAdapter(this, R.layout.item_storage, userCursor, headers, new int[]{
                                    R.id.NumRu,
                                    R.id.NumEu,
                                    R.id.InDia,
                                    R.id.OutDia,
                                    R.id.Wight,
                                    R.id.icon,
                                    R.id.quantity,
                                    R.id.Price,
                                    R.id.Note,
                                    R.id.storage}, 0);
                            userAdapter.setViewBinder(new MyViewBinde());
                            userList.setAdapter(userAdapter);


                            userFilter.removeTextChangedListener(filterWatcher);
                            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    userAdapter.getFilter().filter(s.toString());
                                }
                            });
                            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                                public Cursor runQuery(CharSequence str) {
                                    if (str != null && str.length() != 0) {
                                        // Whole-value match on the stock row's innerdiameterd,
                                        // with the same wildcard rules as in whole-catalog mode.
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.innerdiameterd like ?", new String[]{str.toString()});
                                    } else {
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.quantity != ?", new String[]{""});
                                    }
                                }
                            });

                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
        }
            //Внешний диаметр
                    sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", Context.MODE_PRIVATE);
                    // Outer-diameter criterion in stock-only mode.
                    if (Integer.parseInt(sPrefSearchOutsidediameterd.getString("SearchOutsidediameterd", "")) == Integer.parseInt("1")) {
                        try {
                            userFilter = (EditText) findViewById(R.id.userFilter);
                            userFilter.setHint(R.string.title_27);
                            if (sqlHelper11.database != null) sqlHelper11.database.close();
                            sqlHelper11.open();
                            if (userAdapter != null) userAdapter.changeCursor(null);
                            userCursor = sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.id_bearing != ?", new String[]{""});
                            String[] headers = new String[]{
                                    "numberru",
                                    "numberen",
                                    "innerdiameterd",
                                    "outsidediameterd",
                                    "widthb",
                                    "picname",
                                    "quantity",
                                    "bearing_price",
                                    "remarka",
                                    "storage"};
                            userAdapter = new SimpleCursorAdapter(this, R.layout.item_storage, userCursor, headers, new int[]{
                                    R.id.NumRu,
                                    R.id.NumEu,
                                    R.id.InDia,
                                    R.id.OutDia,
                                    R.id.Wight,
                                    R.id.icon,
                                    R.id.quantity,
                                    R.id.Price,
                                    R.id.Note,
                                    R.id.storage}, 0);
                            userAdapter.setViewBinder(new MyViewBinde());
                            userList.setAdapter(userAdapter);


                            userFilter.removeTextChangedListener(filterWatcher);
                            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    userAdapter.getFilter().filter(s.toString());
                                }
                            });
                            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                                public Cursor runQuery(CharSequence str) {
                                    if (str != null && str.length() != 0) {
                                        // Whole-value match on the stock row's outsidediameterd.
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.outsidediameterd like ?", new String[]{str.toString()});
                                    } else {
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.quantity != ?", new String[]{""});
                                    }
                                }
                            });

                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
            //Ширина подшипника
                    sPrefSearchWidth = getSharedPreferences("SearchWidth", Context.MODE_PRIVATE);
                    // Width criterion in stock-only mode.
                    if (Integer.parseInt(sPrefSearchWidth.getString("SearchWidth", "")) == Integer.parseInt("1")) {
                        try {
                            userFilter = (EditText) findViewById(R.id.userFilter);
                            userFilter.setHint(R.string.title_28);
                            if (sqlHelper11.database != null) sqlHelper11.database.close();
                            sqlHelper11.open();
                            if (userAdapter != null) userAdapter.changeCursor(null);
                            userCursor = sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.id_bearing != ?", new String[]{""});
                            String[] headers = new String[]{
                                    "numberru",
                                    "numberen",
                                    "innerdiameterd",
                                    "outsidediameterd",
                                    "widthb",
                                    "picname",
                                    "quantity",
                                    "bearing_price",
                                    "remarka",
                                    "storage"};
                            userAdapter = new SimpleCursorAdapter(this, R.layout.item_storage, userCursor, headers, new int[]{
                                    R.id.NumRu,
                                    R.id.NumEu,
                                    R.id.InDia,
                                    R.id.OutDia,
                                    R.id.Wight,
                                    R.id.icon,
                                    R.id.quantity,
                                    R.id.Price,
                                    R.id.Note,
                                    R.id.storage}, 0);
                            userAdapter.setViewBinder(new MyViewBinde());
                            userList.setAdapter(userAdapter);


                            userFilter.removeTextChangedListener(filterWatcher);
                            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    userAdapter.getFilter().filter(s.toString());
                                }
                            });
                            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                                public Cursor runQuery(CharSequence str) {
                                    if (str != null && str.length() != 0) {
                                        // Whole-value match on the stock row's widthb.
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.widthb like ?", new String[]{str.toString()});
                                    } else {
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.quantity != ?", new String[]{""});
                                    }
                                }
                            });

                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
                }

                // Restores the scroll position recorded by the last tap or long press;
                // item_position must hold digits here. Position 0 needs no scroll, so only
                // positions above 0 move the list.
                int position = Integer.parseInt(item_position.getText().toString());

                if (position > Integer.parseInt("0")) {

                    userList.setSelection(position);
                    userList.smoothScrollToPosition(position);
                }
                // Stock exists: list, filter and header tables become visible and the no-base text
                // is hidden.
                userFilter.setVisibility(View.VISIBLE);
                Table1.setVisibility(View.VISIBLE);
                Table2.setVisibility(View.VISIBLE);
                userList.setVisibility(View.VISIBLE);
                TextNoBaze.setVisibility(View.GONE);
            } else {
                // No stock row with a quantity: the probe cursor is closed, list, filter and
                // tables are hidden and TextNoBaze shown, whatever the mode; the adapter is not
                // rebuilt in this case.
                userCursor.close();
                userFilter.setVisibility(View.GONE);
                Table1.setVisibility(View.GONE);
                Table2.setVisibility(View.GONE);
                userList.setVisibility(View.GONE);
                TextNoBaze.setVisibility(View.VISIBLE);
            }
        } catch (
                SQLException e) {
            // A failure to open the stock helper is only printed; the list keeps its previous
            // adapter and visibility.
            e.printStackTrace();
        }
        // super.onResume runs last, after the list is rebuilt; Activity requires the call, and
        // each direct call from the code above passes through it as well.
        super.onResume();
    }

   /**
    * Binds the picture column: for the icon view it loads an image from the app's assets, using
    * the column's text as the asset path; for other views it returns false so the adapter binds
    * text as usual.
    */
   public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            if (view.getId() == R.id.icon) {
                ImageView iv = (ImageView) view;

                try {
                    // load the image from the asset file named in the column

                    InputStream istr = getAssets().open(cursor.getString(columnIndex));
                    // decodeStream returns null when the data is not a decodable image, and
                    // setImageBitmap(null) then shows no picture.
                    Bitmap bitmap = BitmapFactory.decodeStream(istr);



                    iv.setImageBitmap(bitmap);
                    istr.close();
                } catch (IOException e) {
                    // A missing asset is printed and the icon view is left as it was.
                    e.printStackTrace();
                }

                // true tells the adapter the icon is handled, even after an IOException, so it
                // does not run its own image binding on it.
                return true;
            } else
                return false;
        }
    }

    /**
     * Shows the search-settings dialog that matches the stored state: first the mode, then which
     * of the five criteria holds "1", each pair with its own layout. Every dialog carries the same
     * seven buttons, each writing its flags at once, and the single OK button calls onResume to
     * apply them. No button can run before this method returns, so all checks see the flags as
     * they were on entry and, with consistent flags, one dialog opens.
     */
    private void SettingSearh(){
        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
        // Whole-catalog flag; the stock-only check further down is a separate if, not an else.
        int numberTheEntireDatabase = Integer.parseInt(sPrefSearchTheEntireDatabase.getString("SpeedThreshold", ""));
        if (numberTheEntireDatabase == Integer.parseInt("1")){ // режим поиска по всей базе данных
            sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
            int searchgost = Integer.parseInt(sPrefSearchGOST.getString("SearchGOST", ""));
            // GOST stored as the criterion: the whole-catalog GOST layout is used.
            if (searchgost == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_gost_all,
                        null);
                builder.setView(promptsView);
                // Not cancelable: the dialog closes through its positive button, which rebuilds
                // the list.
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Rebuilds the list with whatever flags the buttons wrote
                                        // while the dialog was open.
                                        onResume();
                                    }
                                });
                // The dialog is created before its buttons are wired; it is shown only after all
                // seven listeners are set.
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                // The seven buttons must exist in each prompt_setting_search_* layout used here;
                // findViewById returns null otherwise and setOnClickListener throws.
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Stock-only button: writes "1" for stock-only and "0" for whole catalog. The
                    // criterion flags stay as they are, so the current criterion carries over to
                    // the other mode.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // The whole-catalog key "SpeedThreshold" is set to "0" in the same tap,
                        // keeping the two mode flags opposite as the click handlers expect.
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-catalog button: the mirror image, stock-only "0" and whole catalog "1".
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button: writes "1" for GOST and "0" for the other four criteria, so one
                // criterion stays selected. Tapping GOST and then Width leaves Width as the one at
                // "1".
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button: same pattern with the "1" on SearchISO.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button: "1" on SearchInnerdiameterd, "0" on the rest.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outer-diameter button: "1" on SearchOutsidediameterd, "0" on the rest.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button: "1" on SearchWidth, "0" on the other four criteria.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Shown after all its listeners are set; the method then goes on to the remaining
                // checks.
                dialogTypeBearings.show();
            }
            // ISO check, a separate if. Because no button has run yet, it sees the same flags as
            // on entry and is false when the GOST dialog was just prepared.
            sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
            int searchiso = Integer.parseInt(sPrefSearchISO.getString("SearchISO", ""));
            if (searchiso == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Layout for whole-catalog mode with ISO as the criterion.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_iso_all,
                        null);
                builder.setView(promptsView);
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    // Applies the flags chosen in this dialog by rebuilding the
                                    // list.
                                    public void onClick(DialogInterface dialog, int id) {
                                        onResume();
                                    }
                                });
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Stock-only button of the ISO dialog: switches the mode pair to stock-only
                    // and keeps ISO as the criterion.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-catalog button: keeps this mode and writes the pair again.
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // Switches the criterion from ISO to GOST; the whole-catalog GOST dialog would
                // appear the next time settings open.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Keeps ISO; writing the same five values again changes nothing stored.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Switches the criterion to inner diameter and clears the other four flags.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Switches the criterion to outer diameter.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Switches the criterion to width.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Shows the whole-catalog ISO dialog.
                dialogTypeBearings.show();
            }
            // Inner-diameter check in whole-catalog mode.
            sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
            int searchinnerdiameterd = Integer.parseInt(sPrefSearchInnerdiameterd.getString("SearchInnerdiameterd", ""));
            if (searchinnerdiameterd == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Layout for whole-catalog mode with inner diameter as the criterion.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_inner_all,
                        null);
                builder.setView(promptsView);
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Rebuilds the list so a new mode or criterion takes
                                        // effect as soon as OK is pressed.
                                        onResume();
                                    }
                                });
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Stock-only button: moves to stock-only mode, keeping the inner-diameter
                    // criterion.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-catalog button: writes the pair for the mode already in use.
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button: makes GOST the criterion and clears the inner-diameter flag with
                // the rest.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button: makes ISO the criterion.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Keeps inner diameter as the criterion.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outer-diameter button.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Shows the whole-catalog inner-diameter dialog.
                dialogTypeBearings.show();
            }
            // Outer-diameter check in whole-catalog mode.
            sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
            int searchoutsidediameterd = Integer.parseInt(sPrefSearchOutsidediameterd.getString("SearchOutsidediameterd", ""));
            if (searchoutsidediameterd == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Layout for whole-catalog mode with outer diameter as the criterion.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_out_all,
                        null);
                builder.setView(promptsView);
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Rebuilds the list on OK.
                                        onResume();
                                    }
                                });
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Stock-only button: moves to stock-only mode, keeping outer diameter as the
                    // criterion.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-catalog button: writes the pair for the current mode.
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Keeps outer diameter as the criterion.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Shows the whole-catalog outer-diameter dialog.
                dialogTypeBearings.show();
            }
            // Width check in whole-catalog mode, the last of the five.
            sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
            int searchwidth = Integer.parseInt(sPrefSearchWidth.getString("SearchWidth", ""));
            if (searchwidth == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Layout for whole-catalog mode with width as the criterion.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_wight_all,
                        null);
                builder.setView(promptsView);
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Rebuilds the list on OK.
                                        onResume();
                                    }
                                });
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Stock-only button: moves to stock-only mode, keeping width as the criterion.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-catalog button: writes the pair for the current mode.
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button, clearing the width flag with the others.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outer-diameter button.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Keeps width as the criterion.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Shows the whole-catalog width dialog.
                dialogTypeBearings.show();
            }
        }
        // Stock-only check, independent of the whole-catalog branch above; since the mode buttons
        // keep the two flags opposite, one of the two branches prepares a dialog.
        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
        int numberOnlyStorage = Integer.parseInt(sPrefSearchOnlyStorage.getString("SearchOnlyStorage", ""));
        // Stock-only mode: the same five criterion checks follow, each with a stock-only layout.
        if (numberOnlyStorage == Integer.parseInt("1")){
            // ПОИСК ТОЛЬКО ПО БАЗЕ

            // поиск подшипников только по ГОСТ
            sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
            int searchgost = Integer.parseInt(sPrefSearchGOST.getString("SearchGOST", ""));
            // GOST stored as the criterion in stock-only mode.
            if (searchgost == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Layout for stock-only mode with GOST as the criterion.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_storage_gost,
                        null);
                builder.setView(promptsView);
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Rebuilds the list on OK.
                                        onResume();
                                    }
                                });
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Stock-only button: writes the pair for the current mode.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-catalog button: moves to whole-catalog mode, keeping GOST as the
                // criterion.
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // Keeps GOST as the criterion.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outer-diameter button.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Shows the stock-only GOST dialog.
                dialogTypeBearings.show();
            }
            sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
            int searchiso = Integer.parseInt(sPrefSearchISO.getString("SearchISO", ""));
            // ISO stored as the criterion in stock-only mode.
            if (searchiso == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Layout for stock-only mode with ISO as the criterion.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_storage_iso,
                        null);
                builder.setView(promptsView);
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Rebuilds the list on OK.
                                        onResume();
                                    }
                                });
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Stock-only button: writes the pair for the current mode.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-catalog button: moves to whole-catalog mode, keeping ISO; the list then
                // shows the ISO number in the NumRu view.
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Keeps ISO as the criterion.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outer-diameter button.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Shows the stock-only ISO dialog.
                dialogTypeBearings.show();
            }
            sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
            int searchinnerdiameterd = Integer.parseInt(sPrefSearchInnerdiameterd.getString("SearchInnerdiameterd", ""));
            // Inner diameter stored as the criterion in stock-only mode.
            if (searchinnerdiameterd == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Layout for stock-only mode with inner diameter as the criterion.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_storage_inner,
                        null);
                builder.setView(promptsView);
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Rebuilds the list on OK.
                                        onResume();
                                    }
                                });
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Stock-only button: writes the pair for the current mode.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-catalog button: moves to whole-catalog mode, keeping inner diameter.
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Keeps inner diameter as the criterion.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outer-diameter button.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Shows the stock-only inner-diameter dialog.
                dialogTypeBearings.show();
            }
            sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
            int searchoutsidediameterd = Integer.parseInt(sPrefSearchOutsidediameterd.getString("SearchOutsidediameterd", ""));
            // Outer diameter stored as the criterion in stock-only mode.
            if (searchoutsidediameterd == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Layout for stock-only mode with outer diameter as the criterion.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_storage_out,
                        null);
                builder.setView(promptsView);
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Rebuilds the list on OK.
                                        onResume();
                                    }
                                });
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Stock-only button: writes the pair for the current mode.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-catalog button: moves to whole-catalog mode, keeping outer diameter.
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Keeps outer diameter as the criterion.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Shows the stock-only outer-diameter dialog.
                dialogTypeBearings.show();
            }
            sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
            int searchwidth = Integer.parseInt(sPrefSearchWidth.getString("SearchWidth", ""));
            // Width stored as the criterion in stock-only mode.
            if (searchwidth == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Layout for stock-only mode with width as the criterion.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_storage_wight,
                        null);
                builder.setView(promptsView);
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Rebuilds the list on OK.
                                        onResume();
                                    }
                                });
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Stock-only button: writes the pair for the current mode.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-catalog button: moves to whole-catalog mode, keeping width.
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outer-diameter button.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Keeps width as the criterion.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Shows the stock-only width dialog, the last case.
                dialogTypeBearings.show();
            }
        }
    }

    /**
     * Inflates menu_storage into the action bar; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_storage, menu);
        return true;
    }
    /**
     * Routes menu items by the number stored as "id_work" in the PersonalAccount preferences.
     * Below 8, export and currency open their dialogs and search opens the settings only when
     * stock has a row with a quantity; from 8 upward currency still works, while export and search
     * show a short message at exactly 8 and are consumed with no effect above 8. Other items go to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The stored id_work text must parse as an int; the same read is repeated below for the
        // export and search items.
        if (Integer.parseInt(getSharedPreferences("PersonalAccount",MODE_PRIVATE).getString("id_work","\u043d\u0435 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u043e"))<Integer.parseInt("8")) {
            // Replaces the field helper with a new one; the next onResume closes its database
            // before opening its own.
            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
            try {
                sqlHelperWarehouse.open();

       // Same stock probe as in onResume: search settings are offered only when a row with
       // non-empty quantity exists.
       userCursor =  sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where quantity!=?",
               new String[] { ""});
       userCursor.moveToFirst();

       // With such a row, export, search and currency open their dialogs. Without one, the else
       // path offers export and currency, and the search item falls through to the default
       // handling at the end.
       if (userCursor.moveToFirst()) {


     // Handle action bar item clicks here. The action bar will
     // automatically handle clicks on the Home/Up button, so long
     // as you specify a parent activity in AndroidManifest.xml.
     int id = item.getItemId();

     //noinspection SimplifiableIfStatement
     if (id == R.id.action_settings) {
         // Opens the Excel dialog and consumes the click.
         AlertDialogExportExcel();
         return true;
     }

           // Opens the search-settings dialog, which exists only on this with-stock path.
           if (id == R.id.search) {

               SettingSearh();

               return true;
           }

     // Opens the currency dialog.
     if (id == R.id.settings_currency) {
         AlertDialogCurrency();
         return true;
     }
     }else {

           // Handle action bar item clicks here. The action bar will
           // automatically handle clicks on the Home/Up button, so long
           // as you specify a parent activity in AndroidManifest.xml.
           int id = item.getItemId();

           //noinspection SimplifiableIfStatement
           if (id == R.id.action_settings) {
               // No stock row: export is still available, so a first import can fill the table.
               AlertDialogExportExcel();
               return true;
           }

           // No stock row: currency is still available.
           if (id == R.id.settings_currency) {

               AlertDialogCurrency();

               return true;
           }

       }
            } catch (SQLException e) {
                // An error opening the stock helper is printed and the click falls through to the
                // default handling.
                e.printStackTrace();
            }
        }
        else
        {
            // Handle action bar item clicks here. The action bar will
            // automatically handle clicks on the Home/Up button, so long
            // as you specify a parent activity in AndroidManifest.xml.
            int id = item.getItemId();

            //noinspection SimplifiableIfStatement
            if (id == R.id.action_settings) {

                // id_work exactly 8: shows a framework AlertDialog with title_169 and a title_167
                // button that opens Noadvertising; above 8 nothing shows.
                if (Integer.parseInt(getSharedPreferences("PersonalAccount",MODE_PRIVATE).getString("id_work","\u043d\u0435 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u043e"))==Integer.parseInt("8")) {

                    final android.app.AlertDialog.Builder dialog2 = new android.app.AlertDialog.Builder(context);
                    dialog2.setMessage(R.string.title_169);
                    dialog2.setMessage(R.string.title_169);
                    dialog2.setCancelable(true);
                    dialog2.setNegativeButton(R.string.title_167,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The button opens Noadvertising and closes the message.
                                    Intent intentNO = new Intent(getApplicationContext(), Noadvertising.class);
                                    startActivity(intentNO);
                                    dialog.cancel();
                                }
                            });
                    // Kept in a final local so the timer task below can dismiss it.
                    final android.app.AlertDialog dlg = dialog2.create();
                    dlg.show();

                    // A Timer closes the message after 5 * 1000 = 5000 ms unless the user acted
                    // first; timer.cancel in the task ends the Timer's thread after its single
                    // run.
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's thread, not the main thread; Dialog.dismiss
                            // posts the work to the dialog's own thread in that case.
                            dlg.dismiss();
                            timer.cancel();
                        }
                    };
                    timer.schedule(task, 5 * 1000);

                }
                // Returned for each id_work of 8 or more, so the export item is consumed even when
                // no message shows.
                return true;
            }

// Search item for id_work of 8 or more: same message and timer as the export item.
if (id == R.id.search) {


    if (Integer.parseInt(getSharedPreferences("PersonalAccount",MODE_PRIVATE).getString("id_work","\u043d\u0435 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u043e"))==Integer.parseInt("8")) {

        final android.app.AlertDialog.Builder dialog2 = new android.app.AlertDialog.Builder(context);
        dialog2.setMessage(R.string.title_169);
        dialog2.setMessage(R.string.title_169);
        dialog2.setCancelable(true);
        dialog2.setNegativeButton(R.string.title_167,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intentNO = new Intent(getApplicationContext(), Noadvertising.class);
                        startActivity(intentNO);
                        dialog.cancel();
                    }
                });
        final android.app.AlertDialog dlg = dialog2.create();
        dlg.show();

        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                dlg.dismiss();
                timer.cancel();
            }
        };
        timer.schedule(task, 5 * 1000);

    }
    // The search item is consumed here whether or not the message showed.
    return true;
}

            //noinspection SimplifiableIfStatement
            if (id == R.id.settings_currency) {

                // Currency opens for each id_work of 8 or more.
                AlertDialogCurrency();

                return true;
            }


        }
        // Items not handled above, and the search item when stock is empty, go to
        // AppCompatActivity's default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes the Excel import started by the picker: resolves the picked Uri to a readable file
     * path, copying the file into the cache when the provider gives none, and imports it into
     * DBHelper.DB_NAME with ExcelToSQLite. On success initViews refreshes lv_users and then the
     * main list through onResume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent Data) {
        // super runs first so the base class can route results meant for fragments.
        super.onActivityResult(requestCode, resultCode, Data);
        // Only a result with READ_REQUEST_CODE, RESULT_OK and non-null data starts an import;
        // anything else is ignored.
        if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_OK && Data != null) {
            Uri selectedFile = Data.getData();
            // Queries the Uri with no projection, so every column the provider offers is available
            // and "_data" can be looked for among them.
            Cursor returnCursor =
                    getContentResolver().query(selectedFile, null, null, null, null);
            // A null cursor or an empty one ends the handler without importing.
            if (returnCursor != null) {
                if (returnCursor.moveToFirst()) {
                    int dataColumn = returnCursor.getColumnIndex("_data");
                    // getColumnIndex gives -1 when "_data" is absent, and the ternary turns that
                    // into null instead of reading a bad column.
                    String name = dataColumn >= 0 ? returnCursor.getString(dataColumn) : null;
                    // The cursor is closed as soon as the path is read; nothing else from it is
                    // used.
                    returnCursor.close();
                    // A document picker gives no "_data" path, so the picked file is copied into
                    // the cache and imported from there.
                    if (name == null) {
                        // Fixed cache name: each new import overwrites the previous copy, since
                        // FileOutputStream truncates an existing file.
                        File copy = new File(getCacheDir(), "import.xls");
                        // try-with-resources closes both streams even when the copy fails.
                        try (InputStream in = getContentResolver().openInputStream(selectedFile);
                             OutputStream out = new FileOutputStream(copy)) {
                            byte[] buffer = new byte[8192];
                            // Copies in 8192-byte chunks until read reports the end of the stream.
                            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                        } catch (IOException e) {
                            Toast.makeText(getApplicationContext(), "Error : " + e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                            // A failed copy stops here, so the import does not run on an
                            // incomplete file.
                            return;
                        }
                        // From here on the import reads the cache copy.
                        name = copy.getPath();
                    }
                    // The import target is DBHelper.DB_NAME, a different constant from the
                    // DBHelperAll.DB_NAME the data export reads.
                    ExcelToSQLite excelToSQLite = new ExcelToSQLite(getApplicationContext(), DBHelper.DB_NAME, true);
                    excelToSQLite.importFromFile(name, new ExcelToSQLite.ImportListener() {
                        @Override
                        public void onStart() {
                            // Shows the progress bar and text; initViews hides them again after a
                            // successful import.
                            ProgressBar.setVisibility(View.VISIBLE);
                            ProgressText.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onCompleted(String dbName) {
                            // Toast word_84 confirms the import; initViews then reloads lv_users
                            // through DBQueries and calls onResume to rebuild the main list.
                            Toast.makeText(getApplicationContext(), getString(R.string.word_84), Toast.LENGTH_SHORT)
                                    .show();
                            initViews();
                        }

                        @Override
                        public void onError(Exception e) {
                            // On error only the exception message is shown; the lists are not
                            // reloaded.
                            Toast.makeText(getApplicationContext(), "Error : " + e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        }


    }

    @Override
    public void onBackPressed() {
        // Delegates to the default back handling, which finishes this activity unless something
        // else consumes the press.
        super.onBackPressed();
    }

    /**
     * Called after a successful import. Reads rows through a new DBQueries, shows them in
     * lv_users, hides the progress views and calls onResume so the main list and its visibility
     * reflect the new data.
     */
    void initViews() {
        // Shows the up arrow in the action bar; getSupportActionBar returns null when the theme
        // has no action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbQueries = new DBQueries(getApplicationContext());

        lvUsers = findViewById(R.id.lv_users);


        // The database is opened only for the read and closed again once the adapter is set.
        dbQueries.open();
        usersList = dbQueries.readUsers();

        lvUserAdapter = new CustomAdapter(getApplicationContext(), usersList);
        lvUsers.setAdapter(lvUserAdapter);
        dbQueries.close();


        ProgressBar.setVisibility(View.GONE);
        ProgressText.setVisibility(View.GONE);
        // The direct call rebuilds the main list and passes through super.onResume.
        onResume();


    }

}
