package ru.prideria;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.io.IOException;
import java.sql.SQLException;

/**
 * Screen that lists bearings with a text filter. What it lists and which column the filter
 * searches come from SharedPreferences flags, read again on every onResume.
 */
public class StorageMain extends AppCompatActivity {
    ListView userList;
    EditText userFilter;
    SimpleCursorAdapter userAdapter;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;
    Cursor userCursor;
    /**
     * Each of these preference files holds one flag under its own key, stored as a string, and "1"
     * means enabled.
     */
    SharedPreferences sPrefSearchOnlyStorage;
    SharedPreferences sPrefSearchISO;
    SharedPreferences sPrefSearchTheEntireDatabase;
    SharedPreferences sPrefSearchOutsidediameterd;
    SharedPreferences sPrefSearchWidth;
    SharedPreferences sPrefSearchGOST;
    SharedPreferences sPrefSearchInnerdiameterd;

    TextView TextNoBaze;
    TableLayout Table1, Table2;
    EditText item_position;
    EditText storage, quantity;
    TextView Price;

    @Override
    public void onResume() {
        // A new warehouse helper is made on every resume, so each return to the screen opens the
        // database and queries it again.
        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
        try {
            sqlHelperWarehouse.open();
            // This cursor only decides whether the warehouse has any row whose quantity is neither
            // the empty string nor NULL (NULL != '' is not true in SQL). The search modes below
            // reassign userCursor before it is bound to the list.
            userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where quantity!=?", new String[]{""});
            userCursor.moveToFirst();

            // moveToFirst is true only if the query returned at least one row. That single check
            // chooses between the search screen and the empty-warehouse message.
            if (userCursor.moveToFirst()) {

        //Полная база подшипников в программе

                sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", 0);
                // Every search flag is stored as a decimal string, and only "1" turns a mode on. A
                // missing key returns the "" default, and Integer.parseInt("") throws
                // NumberFormatException, which none of the SQLException handlers here catch. Each
                // flag must therefore be written as a number before this screen resumes.
                if (Integer.parseInt(sPrefSearchTheEntireDatabase.getString("SpeedThreshold", "")) == Integer.parseInt("1")) {
            //Номер GOST
                    sPrefSearchGOST = getSharedPreferences("SearchGOST", Context.MODE_PRIVATE);
                    // Full-catalog GOST mode: the list shows all of radiaballbearingsall, and the
                    // filter matches numberru anywhere in the number.
                    if (Integer.parseInt(sPrefSearchGOST.getString("SearchGOST", "")) == Integer.parseInt("1")) {
                        try {
                            userFilter = (EditText) findViewById(R.id.userFilter);
                            // The hint changes with the mode, so the field shows which value it
                            // searches.
                            userFilter.setHint(R.string.title_10);
                            sqlHelper11.open();
                            sqlHelperWarehouse.open();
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
                            // Each entry of headers is bound to the view id at the same position
                            // in this array, so both arrays must keep the same length and order.
                            // For example, the sixth column, picname, goes to R.id.icon and is
                            // drawn by MyViewBinde. CursorAdapter also needs a column named _id in
                            // the result, and select * has to keep returning one.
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
                            // Without this binder, the picname column would go through the
                            // adapter's default image binding, not through the asset loading.
                            userAdapter.setViewBinder(new MyViewBinde());
                            userList.setAdapter(userAdapter);


                            // Text left in the field from before the resume is applied again at
                            // once, so the rebuilt list matches what the field shows.
                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());

                            // Every keystroke passes the full current text to the filter, so each
                            // query sees the whole string and not just the change.
                            userFilter.addTextChangedListener(new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    userAdapter.getFilter().filter(s.toString());
                                }
                            });
                            // The adapter's filter calls runQuery on a worker thread. The cursor
                            // it returns replaces the one shown in the list.
                            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                                public Cursor runQuery(CharSequence str) {
                                    if (str != null && str.length() != 0) {
                                        // The text is wrapped in %, so it matches anywhere in the
                                        // number. For example, "20" finds both 6204 and 2007. An
                                        // empty or null query falls through to the unfiltered list
                                        // below.
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where numberru like ?", new String[]{"%" + str.toString() + "%"});
                                    } else {
                                        // Clearing the text brings back the same rows as the
                                        // initial query of this mode.
                                        return  sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                                    }
                                }
                            });
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
}
            //Номер ISO
                    sPrefSearchISO = getSharedPreferences("SearchISO", Context.MODE_PRIVATE);
                    // ISO mode in the full catalog: it is built like the GOST block, but the
                    // filter matches numberen.
                    if (Integer.parseInt(sPrefSearchISO.getString("SearchISO", "")) == Integer.parseInt("1")) {
                        userFilter = (EditText) findViewById(R.id.userFilter);
                        userFilter.setHint(R.string.title_20);
                        try {
                            sqlHelper11.open();
                            userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                            // Unlike the other modes, numberen comes first here, so the ISO number
                            // fills the R.id.NumRu view and the GOST number fills R.id.NumEu. The
                            // number being searched then sits in the first field of the row.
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


                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());

                            userFilter.addTextChangedListener(new TextWatcher() {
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
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where numberen like ?", new String[]{"%" + str.toString() + "%"});
                                    } else {
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                                    }
                                }
                            });
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
            //Внутренний диаметр
                    sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", Context.MODE_PRIVATE);
                    // Inner-diameter mode in the full catalog: the filter compares the whole
                    // innerdiameterd value.
                    if (Integer.parseInt(sPrefSearchInnerdiameterd.getString("SearchInnerdiameterd", "")) == Integer.parseInt("1")) {
                        userFilter = (EditText) findViewById(R.id.userFilter);
                        userFilter.setHint(R.string.title_15);
                        try {
                            sqlHelper11.open();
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


                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());

                            userFilter.addTextChangedListener(new TextWatcher() {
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
                                        // There are no % wildcards around the text, so LIKE
                                        // matches the whole value. Typing 20 finds diameter 20 but
                                        // not 120 or 200. A % or _ typed by the user still acts as
                                        // a wildcard.
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where innerdiameterd like ?", new String[]{str.toString()});
                                    } else {
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                                    }
                                }
                            });
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }

        }
            //Внешний диаметр
                    sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", Context.MODE_PRIVATE);
                    // Outside-diameter mode in the full catalog: the filter compares the whole
                    // outsidediameterd value.
                    if (Integer.parseInt(sPrefSearchOutsidediameterd.getString("SearchOutsidediameterd", "")) == Integer.parseInt("1")) {
                        userFilter = (EditText) findViewById(R.id.userFilter);
                        userFilter.setHint(R.string.title_27);
                        try {
                            sqlHelper11.open();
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


                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());

                            userFilter.addTextChangedListener(new TextWatcher() {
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
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where outsidediameterd like ?", new String[]{str.toString()});
                                    } else {
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                                    }
                                }
                            });
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
            //Ширина подшипника
                    sPrefSearchWidth = getSharedPreferences("SearchWidth", Context.MODE_PRIVATE);
                    // Width mode in the full catalog: the filter compares the whole widthb value.
                    if (Integer.parseInt(sPrefSearchWidth.getString("SearchWidth", "")) == Integer.parseInt("1")) {
                        userFilter = (EditText) findViewById(R.id.userFilter);
                        userFilter.setHint(R.string.title_28);
                        try {
                            sqlHelper11.open();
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


                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());

                            userFilter.addTextChangedListener(new TextWatcher() {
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
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where widthb like ?", new String[]{str.toString()});
                                    } else {
                                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where quantity!=?", new String[]{""});
                                    }
                                }
                            });
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
                }
        //Только база подшипников
                sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", 0);
                // The checks run in a fixed order: full catalog, then warehouse only, and inside
                // each the modes GOST, ISO, inner diameter, outside diameter, width. Each enabled
                // mode replaces the adapter, hint and query provider. If several flags are "1",
                // the last enabled one in this order decides what the list shows and how it
                // filters.
                if (Integer.parseInt(sPrefSearchOnlyStorage.getString("SearchOnlyStorage", "")) == Integer.parseInt("1")) {
            //Номер GOST
                    sPrefSearchGOST = getSharedPreferences("SearchGOST", Context.MODE_PRIVATE);
                    if (Integer.parseInt(sPrefSearchGOST.getString("SearchGOST", "")) == Integer.parseInt("1")) {
                        try {
                            userFilter = (EditText) findViewById(R.id.userFilter);
                            userFilter.setHint(R.string.title_10);
                            sqlHelper11.open();
                            // The WHERE test on a bearingwarehouse column turns this LEFT JOIN
                            // into a match-only list. A catalog row with no warehouse partner has
                            // NULL there, and in SQL NULL != '' is not true, so that row is
                            // dropped. Only bearings present in the warehouse are shown. Because
                            // of select *, columns both tables share, such as numberru and
                            // quantity, appear twice in the result.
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


                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());

                            userFilter.addTextChangedListener(new TextWatcher() {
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
                                        // Matches against the warehouse copy of numberru, anywhere
                                        // in the number. Rows with no warehouse partner stay
                                        // excluded, because their numberru there is NULL.
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.numberru like ?", new String[]{"%" + str.toString() + "%"});
                                    } else {
                                        // With empty text, this mode keeps only joined rows whose
                                        // warehouse quantity is neither empty nor NULL. Catalog
                                        // rows without a warehouse entry stay out, as in the
                                        // initial query.
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.quantity != ?", new String[]{""});
                                    }
                                }
                            });
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
            //Номер ISO
                    sPrefSearchISO = getSharedPreferences("SearchISO", Context.MODE_PRIVATE);
                    if (Integer.parseInt(sPrefSearchISO.getString("SearchISO", "")) == Integer.parseInt("1")) {
                        try {
                            userFilter = (EditText) findViewById(R.id.userFilter);
                            userFilter.setHint(R.string.title_20);
                            sqlHelper11.open();
                            // Same warehouse-only join as the GOST mode. Only the hint and the
                            // column searched by the filter differ.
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


                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());

                            userFilter.addTextChangedListener(new TextWatcher() {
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
                                        // Same as the GOST search in this mode, but it matches the
                                        // warehouse numberen anywhere in the number.
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.numberen like ?", new String[]{"%" + str.toString() + "%"});
                                    } else {
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.quantity != ?", new String[]{""});
                                    }
                                }
                            });
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
            //Внутренний диаметр
                    sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", Context.MODE_PRIVATE);
                    if (Integer.parseInt(sPrefSearchInnerdiameterd.getString("SearchInnerdiameterd", "")) == Integer.parseInt("1")) {
                        try {
                            userFilter = (EditText) findViewById(R.id.userFilter);
                            userFilter.setHint(R.string.title_15);
                            sqlHelper11.open();
                            // Same warehouse-only join as the GOST mode. Only the hint and the
                            // column searched by the filter differ.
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


                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());

                            userFilter.addTextChangedListener(new TextWatcher() {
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
                                        // Same as the full-catalog inner-diameter search: no
                                        // wildcards, so only the whole value matches, now limited
                                        // to bearings present in the warehouse.
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.innerdiameterd like ?", new String[]{str.toString()});
                                    } else {
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.quantity != ?", new String[]{""});
                                    }
                                }
                            });
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
        }
            //Внешний диаметр
                    sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", Context.MODE_PRIVATE);
                    if (Integer.parseInt(sPrefSearchOutsidediameterd.getString("SearchOutsidediameterd", "")) == Integer.parseInt("1")) {
                        try {
                            userFilter = (EditText) findViewById(R.id.userFilter);
                            userFilter.setHint(R.string.title_27);
                            sqlHelper11.open();
                            // Same warehouse-only join as the GOST mode. Only the hint and the
                            // column searched by the filter differ.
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


                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());

                            userFilter.addTextChangedListener(new TextWatcher() {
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
                                        // Whole-value match on the warehouse outside diameter,
                                        // like the inner-diameter case.
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.outsidediameterd like ?", new String[]{str.toString()});
                                    } else {
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.quantity != ?", new String[]{""});
                                    }
                                }
                            });
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
            //Ширина подшипника
                    sPrefSearchWidth = getSharedPreferences("SearchWidth", Context.MODE_PRIVATE);
                    if (Integer.parseInt(sPrefSearchWidth.getString("SearchWidth", "")) == Integer.parseInt("1")) {
                        try {
                            userFilter = (EditText) findViewById(R.id.userFilter);
                            userFilter.setHint(R.string.title_28);
                            sqlHelper11.open();
                            // Same warehouse-only join as the GOST mode. Only the hint and the
                            // column searched by the filter differ.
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


                            if (!userFilter.getText().toString().isEmpty())
                                userAdapter.getFilter().filter(userFilter.getText().toString());

                            userFilter.addTextChangedListener(new TextWatcher() {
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
                                        // Whole-value match on the warehouse width, like the
                                        // inner-diameter case.
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.widthb like ?", new String[]{str.toString()});
                                    } else {
                                        return sqlHelper11.database.rawQuery("SELECT * FROM radiaballbearingsall LEFT JOIN bearingwarehouse ON radiaballbearingsall.numberru = bearingwarehouse.numberru WHERE bearingwarehouse.quantity != ?", new String[]{""});
                                    }
                                }
                            });
                            userList.setAdapter(userAdapter);
                        } catch (SQLException e) {
                        }
                    }
                }

                // item_position must hold decimal text. An empty or non-numeric value throws
                // NumberFormatException, which the handler below does not catch.
                int position = Integer.parseInt(item_position.getText().toString());

                // Position 0 is the top, where a newly set list already starts, so only positive
                // positions need a scroll.
                if (position > Integer.parseInt("0")) {

                    // setSelection moves the list at once. The smooth scroll after it only
                    // animates toward the same row.
                    userList.setSelection(position);
                    userList.smoothScrollToPosition(position);
                }
                // The warehouse has at least one row, so the search field, both tables and the
                // list are shown, and the empty-warehouse text is hidden.
                userFilter.setVisibility(View.VISIBLE);
                Table1.setVisibility(View.VISIBLE);
                Table2.setVisibility(View.VISIBLE);
                userList.setVisibility(View.VISIBLE);
                TextNoBaze.setVisibility(View.GONE);
            } else {
                // No warehouse row has a non-empty quantity, so all search controls are hidden and
                // only TextNoBaze is shown. None of the search modes is built in this case.
                userFilter.setVisibility(View.GONE);
                Table1.setVisibility(View.GONE);
                Table2.setVisibility(View.GONE);
                userList.setVisibility(View.GONE);
                TextNoBaze.setVisibility(View.VISIBLE);
            }
        } catch (
                SQLException e) {
            // Only an SQLException from opening the warehouse database or the first query ends up
            // here. The views then keep the visibility they had before this resume.
            e.printStackTrace();
        }
        // Runs after the list is rebuilt. The platform requires super.onResume in every onResume,
        // so any early exit added above must still reach this call.
        super.onResume();
    }

   /**
    * Draws the picname column as an image from the app's assets and leaves every other column to
    * the adapter's default text binding.
    */
   public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // Only the icon view is handled here. Returning false for all other views lets
            // SimpleCursorAdapter set their text from the column.
            if (view.getId() == R.id.icon) {
                ImageView iv = (ImageView) view;

                try {
                    // load the image from the asset file named in the column

                    Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open(cursor.getString(columnIndex)));



                    iv.setImageBitmap(bitmap);
                } catch (IOException e) {
                    // If the asset cannot be opened, no image is set, so the ImageView keeps
                    // whatever it showed before, including in a reused row.
                    e.printStackTrace();
                }

                // Returning true even after a failed load stops the adapter from binding the file
                // name to the ImageView itself, since its default would read the text as a
                // resource id or URI.
                return true;
            } else
                return false;
        }
    }

}
