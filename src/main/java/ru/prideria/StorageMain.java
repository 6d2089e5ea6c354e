package ru.prideria;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;

import ru.prideria.library.SQLiteToExcel;
import ru.prideria.sqlite2xl.adapter.CustomAdapter;
import ru.prideria.sqlite2xl.db.DBQueries;
import ru.prideria.sqlite2xl.model.Users;

/**
 * Activity holding the bearing input fields, the user list, Excel export support and the saved
 * search and currency settings.
 */
public class StorageMain extends AppCompatActivity {

    /**
     * Both request codes are 1, so a result handler cannot tell these requests apart by code
     * alone.
     */
    public static final int requestcode = 1;
    private static final int READ_REQUEST_CODE = 1;

    DatabaseHelperAll_free sqlHelper11;

    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    Cursor    userCursor;
    ListView  userList;
    EditText userFilter;
    final Context context = this;

    List<Users> usersList = new ArrayList<>();
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DBQueries dbQueries;
    CustomAdapter lvUserAdapter;
    ListView lvUsers;

    EditText id_position;
    EditText item_position;

    EditText nameFie;
    EditText widthb;
    EditText outsidediameterd;
    EditText innerdiameterd;
    EditText numberru;
    EditText numberen;
    EditText quantity;
    EditText remarka;
    EditText bearing_price;
    EditText trigger_export_excel;
    EditText trigger_currency;
    SQLiteToExcel sqliteToExcel;
    EditText storage;

    TextView    Price;

    ProgressBar  ProgressBar;
    TextView ProgressText;
    TableLayout Table1;
    TableLayout      Table2;
    TextView  TextNoBaze;

    SharedPreferences sPrefSearchTheEntireDatabase;
    SharedPreferences sPrefSearchOnlyStorage;
    SharedPreferences sPrefSearchGOST;
    SharedPreferences sPrefSearchISO;
    SharedPreferences sPrefSearchInnerdiameterd;
    SharedPreferences sPrefSearchOutsidediameterd;
    SharedPreferences sPrefSearchWidth;
    SharedPreferences sPrefCurrency;

    /**
     * These strings are the stored preference keys; changing a value leaves previously saved
     * settings unread.
     */
    final String SEARCHONLYSTORAGE = "SearchOnlyStorage";
    /**
     * The key stays "SpeedThreshold" despite the constant's name; renaming it loses the stored
     * entire-database setting.
     */
    final String SEARCHTHEENTIREDATABASE = "SpeedThreshold";
    final String SEARCHGOST = "SearchGOST";
    final String SEARCHISO = "SearchISO";
    final String SEARCHINNERDIAMETERD = "SearchInnerdiameterd";
    final String SEARCHOUTSIDEDIAMETERD = "SearchOutsidediameterd";
    final String SEARCHWIDTH = "SearchWidth";
    final String CURRENCY = "Currency";

    /**
     * Built once when the activity is constructed; the trailing slash lets file names be appended
     * directly.
     */
    String directory_path = Environment.getExternalStorageDirectory().getPath() + "/Bearing_warehouse/";


}
