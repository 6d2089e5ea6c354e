/*
 * Shows the rows of the radiaballbearings1 catalog table in a filterable list and lets the user
 * edit per-bearing stock data kept in a separate bearingwarehouse table. onResume reopens the
 * catalog database and builds a cursor adapter whose view binder loads row images from assets. The
 * filter field runs a LIKE query on numberen. A tap opens UserActivity1_free with the row id. A
 * long press copies the catalog row and any matching warehouse row into the activity's EditText
 * fields and opens a dialog; confirming it inserts, updates or deletes the warehouse row and then
 * calls onResume to rebuild the list. Those EditTexts are the shared state between the handlers,
 * and item_position carries the last touched list position so onResume can scroll back to it.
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

@SuppressWarnings("ALL")
public class MainActivityEn1_free extends AppCompatActivity
{
    /**
     * Held because inside the anonymous listeners "this" is the listener, not the activity; the
     * long-press handler uses it for the layout inflater and the dialog builder.
     */
    final Context context = this;
    /**
     * These fields carry one catalog row plus its warehouse values from the long-press read to the
     * dialog's write. The positive button builds the ContentValues from their current text, so
     * whatever they hold at that moment is what gets stored.
     */
    EditText id_position, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, pic, picname,
            quantity, bearing_price, item_position, remarka, storage;

    EditText userFilter;
    /**
     * Kept in a field so onResume can remove the watcher it added last time before adding a new
     * one. Without that, every resume would stack another watcher, and each one would trigger a
     * filter on every keystroke.
     */
    TextWatcher filterWatcher;
    ListView userList;
    SimpleCursorAdapter userAdapter;
    /**
     * userCursor is reassigned by onResume, by the long-press lookup and by the dialog's write.
     * The list's own cursor is later closed through userAdapter.getCursor(), not through this
     * field. userCursor1 holds only the warehouse lookup.
     */
    Cursor userCursor, userCursor1;
    /**
     * Catalog helper, created once in onCreate and reopened on every onResume; both the list query
     * and the filter queries go through its database.
     */
    DatabaseHelper1_free sqlHelper1;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_main_free);

        userList = findViewById(R.id.userList);

        // The listener only runs after onCreate has returned, so item_position, which is assigned
        // further down, is set by the time it is used.
        userList.setOnItemClickListener
                (new AdapterView.OnItemClickListener() {
                     @Override
                     public void onItemClick(AdapterView<?>parent, View view, int position,long id) {
                         String stringValue = String.valueOf(position);;
                         // Stores the tapped position so that onResume, which runs again when the
                         // user comes back from UserActivity1_free, can scroll the list back to
                         // it.
                         item_position.setText(stringValue);
                         Intent intent = new Intent(getApplicationContext(), UserActivity1_free.class);
                         // id is the row's _id column as supplied by the cursor adapter, and it is
                         // passed on as a long extra under the key "id".
                         intent.putExtra("id", id);;
                         startActivity(intent);
                     }
                 });

        //---------------------------------------------------------------------------------------------------
        //TODO Видимость элементов
        item_position = findViewById(R.id.item_position);
        // onResume parses item_position with Integer.parseInt, so its text has to hold an integer;
        // the click handlers write list positions there.
        id_position = findViewById(R.id.id_position);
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
        quantity = findViewById(R.id.quantity1);
        bearing_price = findViewById(R.id.bearing_price1);
        remarka = findViewById(R.id.remarka1);
        storage = findViewById(R.id.storage1);
        //---------------------------------------------------------------------------------------------------

        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
                {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        //---------------------------------------------------------------------------------------------------
                        //TODO техническое сообщение
                        String stringValue = String.valueOf(position);;
                        // Records the position for the scroll restore in onResume, which the
                        // dialog's positive button triggers.
                        item_position.setText(stringValue);
                        //---------------------------------------------------------------------------------------------------
                        //TODO Чтение базы данных подшипники
                        DatabaseHelper1_free sqlHelperItem = new DatabaseHelper1_free(getApplicationContext());
                        try
                        {
                            sqlHelperItem.open();
                            // For an id of zero or less nothing is read, and the fields keep the
                            // values of the previously pressed row.
                            if (id > 0)
                            {
                                userCursor = sqlHelperItem.database.rawQuery("select * from radiaballbearings1 where _id=?", new String[]{String.valueOf(id)});
                                userCursor.moveToFirst();
                                // The indexes follow the column order of select *: 0 is _id, 1 to
                                // 10 are the catalog columns, and 11 to 14 fill quantity, price,
                                // remark and storage. The warehouse read below may overwrite those
                                // last four.
                                String idn = userCursor.getString(0);
                                id_position.setText(idn);
                                String numberruViews = userCursor.getString(1);
                                numberru.setText(numberruViews);
                                String numberenViews = userCursor.getString(2);
                                numberen.setText(numberenViews);
                                String innerdiameterdViews = userCursor.getString(3);
                                innerdiameterd.setText(innerdiameterdViews);
                                String outsidediameterdViews = userCursor.getString(4);
                                outsidediameterd.setText(outsidediameterdViews);
                                String widthbViews = userCursor.getString(5);
                                widthb.setText(widthbViews);
                                String boxcViews = userCursor.getString(6);
                                boxc.setText(boxcViews);
                                String chamferrViews = userCursor.getString(7);
                                chamferr.setText(chamferrViews);
                                String massViews = userCursor.getString(8);
                                mass.setText(massViews);
                                String picViews = userCursor.getString(9);
                                pic.setText(picViews);
                                String picnameViews = userCursor.getString(10);
                                picname.setText(picnameViews);
                                String quantityViews = userCursor.getString(11);
                                quantity.setText(quantityViews);
                                String bearing_priceViews = userCursor.getString(12);
                                bearing_price.setText(bearing_priceViews);
                                String remarkaViews = userCursor.getString(13);
                                remarka.setText(remarkaViews);
                                String storageViews = userCursor.getString(14);
                                storage.setText(storageViews);
                                userCursor.close();
                            }
                            // The database handle is closed directly through the helper's database
                            // field once the single-row read is done.
                            sqlHelperItem.database.close();
                        } catch (SQLException e)
                        {
                            e.printStackTrace();
                        }
                        //---------------------------------------------------------------------------------------------------
                        //TODO Чтение базы данных склад
                        int id_bearing1 = Integer.parseInt(id_position.getText().toString());
                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                        try
                        {
                            sqlHelperWarehouse.open();

                            userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing1)});
                            userCursor1.moveToFirst();
                            //------------------------------------------------------------------------------------------
                            if (userCursor1.moveToFirst())
                            {
                                String quantityViews = userCursor1.getString(10);
                                quantity.setText(quantityViews);
                                String bearing_priceViews = userCursor1.getString(7);
                                bearing_price.setText(bearing_priceViews);
                                String remarkaViews = userCursor1.getString(8);
                                remarka.setText(remarkaViews);
                                String storageViews = userCursor1.getString(9);
                                storage.setText(storageViews);
                            } else
                            {
                                quantity.setText("");
                                bearing_price.setText("");
                                remarka.setText("");
                                storage.setText("");
                            }
                            userCursor1.close();
                            sqlHelperWarehouse.database.close();
                            //------------------------------------------------------------------------------------------
                        } catch (SQLException e)
                        {
                            e.printStackTrace();
                        }
                        //---------------------------------------------------------------------------------------------------
                        // TODO Подсказка в Item
                        LayoutInflater li = LayoutInflater.from(context);
                        // Inflated without a parent because the dialog supplies the container
                        // through setView.
                        View promptsView = li.inflate(R.layout.prompt, null);
                        // Captured now for the dialog message, while numberru still holds the
                        // pressed row's value.
                        String numberr = numberru.getText().toString();
                        //---------------------------------------------------------------------------------------------------
                        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                        mDialogBuilder.setView(promptsView);
                        final EditText userQuantity = promptsView.findViewById(R.id.quantity2);
                        final EditText userStorage = promptsView.findViewById(R.id.storage2);
                        final EditText userBearing = promptsView.findViewById(R.id.bearing_price2);
                        final EditText userRemarka = promptsView.findViewById(R.id.remarka2);

                        // The inputs start empty and show the current values only as hints, so
                        // leaving a box empty means "keep". For example, with quantity "5" the
                        // hint becomes word_56 + " 5 " + word_57, and with no stock it shows
                        // title_175 instead.
                        if (quantity.getText().toString().equals("")){
                            userQuantity.setHint(getString(R.string.title_175));

                        }else
                        {
                            String quantityTets = quantity.getText().toString();
                            String txt = getString(R.string.word_56)+" "+ quantityTets +" "+getString(R.string.word_57);

                            userQuantity.setHint(txt);
                        }

                        // The same pattern is used for price, storage and remark: a blank current
                        // value gets a fixed prompt, and an existing value becomes the hint.
                        if (bearing_price.getText().toString().equals("")){
                            userBearing.setHint(getString(R.string.word_55));

                        }else
                        {
                            String txtBearing = bearing_price.getText().toString()+" "+getString(R.string.word_58);
                            userBearing.setHint(txtBearing);
                        }

                        if (storage.getText().toString().equals("")){
                            userStorage.setHint(getString(R.string.word_31));

                        }else
                        {
                            String storArea = storage.getText().toString();
                            userStorage.setHint(storArea);
                        }
                        //=================================================================================================
                        if (remarka.getText().toString().equals("")){
                            userRemarka.setHint(getString(R.string.word_30));

                        }else
                        {
                            String remark = remarka.getText().toString();
                            userRemarka.setHint(remark);
                        }
                        //=================================================================================================
                        mDialogBuilder
                                .setCancelable(false)
                                .setTitle(R.string.word_54)
                                .setIcon(R.drawable.kat1)
                                .setMessage(getString(R.string.title_173)+" "+numberr)
                                .setPositiveButton(R.string.word_52, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        //---------------------------------------------------------------------------------------------------------------------
                                        //TODO НОВЫЕ ДАННЫЕ count =========================================================================================
                                        if (userQuantity.getText().toString().equals("")) {

                                            String quantityNew = quantity.getText().toString();
                                        } else
                                        {
                                            //------------------------------------------------------------------------------
                                            String quantityNew = userQuantity.getText().toString();
                                            // Anything that is not an integer is stored as typed,
                                            // since it cannot be compared with zero.
                                            // Plain digits pass URL encoding unchanged, so "12"
                                            // gives 12.
                                            int toInt;
                                            try
                                            {
                                                // Traced cases: "0" parses to 0 and clears the
                                                // fields; "7" parses to 7 and is stored; "abc" fails
                                                // to parse, becomes -1 and is stored as "abc".
                                                toInt =Integer.parseInt(URLEncoder.encode(userQuantity.getText().toString()));
                                            } catch (NumberFormatException e)
                                            {
                                                toInt = -1;
                                            }
                                            // tempNumber is simply zero, the quantity that means
                                            // "remove this stock entry".
                                            int tempNumber= Integer.parseInt("0");
                                            // a quantity of zero clears the warehouse fields
                                            if (toInt == tempNumber ){
                                                // Emptying quantity here is what later routes the
                                                // write to the delete branch, and the other three
                                                // fields are cleared along with it.
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else
                                            {
                                                quantity.setText(quantityNew);
                                            }

                                        }
                                        //=================================================================================================================
                                        //TODO НОВЫЕ ДАННЫЕ storage =======================================================================================
                                        if (userStorage.getText().toString().equals("")) {

                                            String storageNew = storage.getText().toString();
                                        } else
                                        {
                                            String storageNew = userStorage.getText().toString();
                                            storage.setText(storageNew);
                                        }
                                        //=================================================================================================================
                                        //TODO НОВЫЕ ДАННЫЕ bearing ======================================================================================--------
                                        if (userBearing.getText().toString().equals("")) {

                                            String bearingNew = bearing_price.getText().toString();
                                        } else
                                        {
                                            String bearingNew = userBearing.getText().toString();
                                            bearing_price.setText(bearingNew);
                                        }
                                        //TODO НОВЫЕ ДАННЫЕ remarka ======================================================================================--------
                                        if (userRemarka.getText().toString().equals("")) {

                                            String remarkNew = bearing_price.getText().toString();
                                        } else
                                        {
                                            String remarkNew = userRemarka.getText().toString();
                                            remarka.setText(remarkNew);
                                        }
                                        //=================================================================================================================
                                        int id_bearing = Integer.parseInt(id_position.getText().toString());
                                        //=================================================================================================================
                                        //TODO Если значение================================================================================================
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try
                                        {
                                            sqlHelperWarehouse.open();

                                            // Acts as an upsert on id_bearing: an existing row is
                                            // deleted or updated, and a missing row is inserted
                                            // when the quantity is not empty.
                                            userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing)});
                                            userCursor.moveToFirst();
                                            // Four outcomes follow. If a row exists and quantity
                                            // is empty, the row is deleted. If a row exists and
                                            // quantity is filled, the row is updated. If no row
                                            // exists and quantity is filled, a row is inserted. If
                                            // no row exists and quantity is empty, nothing is
                                            // written.
                                            if (userCursor.moveToFirst())
                                            {
                                                if (quantity.getText().toString().equals(""))
                                                {
                                                    // удаляем по id
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearing)});

                                                }else {
                                                    // The warehouse row stores a copy of the catalog's
                                                    // numbers and dimensions alongside the stock fields,
                                                    // so both the update and the insert write all ten
                                                    // columns from the current field text.
                                                    ContentValues cv = new ContentValues();
                                                    cv.put("id_bearing", id_position.getText().toString());
                                                    cv.put("numberru",  numberru.getText().toString());
                                                    cv.put("numberen", numberen.getText().toString());
                                                    cv.put("innerdiameterd",  innerdiameterd.getText().toString());
                                                    cv.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    cv.put("widthb",  widthb.getText().toString());
                                                    cv.put("quantity", quantity.getText().toString());
                                                    cv.put("bearing_price",  bearing_price.getText().toString());
                                                    cv.put("remarka", remarka.getText().toString());
                                                    cv.put("storage", storage.getText().toString());

                                                    // id_bearing is an int from Integer.parseInt, so the
                                                    // concatenated where clause contains only a number.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse",
                                                            cv,  "id_bearing=" + String.valueOf(id_bearing), null);
                                                }
                                                //Если нет значения =============================================================================================
                                            } else if (!quantity.getText().toString().equals("")) {

                                                ContentValues cv = new ContentValues();
                                                cv.put("id_bearing", id_position.getText().toString());
                                                cv.put("numberru",  numberru.getText().toString());
                                                cv.put("numberen", numberen.getText().toString());
                                                cv.put("innerdiameterd",  innerdiameterd.getText().toString());
                                                cv.put("outsidediameterd", outsidediameterd.getText().toString());
                                                cv.put("widthb",  widthb.getText().toString());
                                                cv.put("quantity", quantity.getText().toString());
                                                cv.put("bearing_price",  bearing_price.getText().toString());
                                                cv.put("remarka", remarka.getText().toString());
                                                cv.put("storage", storage.getText().toString());

                                                // The insert uses the same ten columns, with
                                                // id_bearing taken from id_position as text.
                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();

                                        } catch (SQLException e)
                                        {
                                            // Only java.sql.SQLException is caught, the checked
                                            // exception that the helper's open() declares. Runtime
                                            // errors from the android.database calls are not
                                            // caught here, and in the caught case onResume still
                                            // runs afterwards.
                                            e.printStackTrace();
                                        }
                                        //=================================================================================================================
                                        onResume();
                                    }
                                })
                                .setNegativeButton(R.string.word_53,
                                        new DialogInterface.OnClickListener() {
                                            // Cancelling writes nothing to the database, but the
                                            // fields keep what the long press loaded, until the
                                            // next long press overwrites them.
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog alertDialog = mDialogBuilder.create();
                        // Returning true consumes the long press, so the single-tap listener does
                        // not also open UserActivity1_free.
                        alertDialog.show();
                        //---------------------------------------------------------------------------------------------------
                        return true;
                    }
                });
        //=======================================================================================================
        //---------------------------------------------------------------------------------------------------
        userFilter = findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_20);
        //===================================================================================================
        sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
        // Runs before the first onResume, which reopens this helper's database and queries it.
        sqlHelper1.create_db();
        //---------------------------------------------------------------------------------------------------
    }
    //=======================================================================================================
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            //---------------------------------------------------------------------------------------------------
            if (view.getId() == R.id.icon) {
                ImageView imageview = (ImageView) view;
                try (InputStream imageStream = getAssets().open(cursor.getString(columnIndex))) {
                    imageview.setImageBitmap(
                            BitmapFactory.decodeStream(imageStream)
                    );
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returning true tells SimpleCursorAdapter that the view is bound, so its default
                // image binding is skipped even when loading failed.
                return true;
            }
            // Returning false lets the adapter bind every text view in its default way.
            return false;
        }
    }
    //=======================================================================================================
    // TODO открываем подключение
    @Override
    public void onResume() {
        super.onResume();
        //---------------------------------------------------------------------------------------------------
        try
        {
            // Closes the cursor and connection left by the previous resume before new ones replace
            // them; on the first resume the adapter is still null and this step is skipped.
            if (userAdapter != null && userAdapter.getCursor() != null)
                userAdapter.getCursor().close();
            if (sqlHelper1.database != null && sqlHelper1.database.isOpen())
                sqlHelper1.database.close();
            sqlHelper1.open();;
            // Unfiltered catalog query; the adapter requires the _id column, which select *
            // includes.
            userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);
            //---------------------------------------------------------------------------------------------------
            String[] headers = new String[]{"numberen", "numberru", "innerdiameterd",
                    "outsidediameterd", "widthb", "picname", "quantity"};
            //---------------------------------------------------------------------------------------------------
            userAdapter = new SimpleCursorAdapter(this, R.layout.item1_free,
                    userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            // headers and view ids pair by index, so picname is bound to R.id.icon, the only view
            // the binder intercepts, and quantity is bound to R.id.quantity.
            userAdapter.setViewBinder(new MyViewBinde());
            //--------------------------------------------------------------------------------------
            userList.setAdapter(userAdapter);
            //--------------------------------------------------------------------------------------
            //--------------------------------------------------------------------------------------
            userFilter.removeTextChangedListener(filterWatcher);
            // Each resume creates a new adapter, so the watcher is replaced in order to filter the
            // current adapter rather than one already discarded.
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Each text change starts the adapter's Filter, which calls runQuery off the
                    // UI thread and swaps in the cursor it returns.
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            //--------------------------------------------------------------------------------------
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {

                    // An empty or null constraint brings back the full list. Any other text
                    // matches anywhere in numberen, so "62" matches "6205". The text is bound as a
                    // parameter rather than spliced into the SQL.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);
                    }
                    else {
                        // SQLite's LIKE ignores case for ASCII letters, so a lowercase search also
                        // finds uppercase designations.
                        return sqlHelper1.database.rawQuery("select * from radiaballbearings1 where numberen like ?",
                                new String[] { "%" + constraint.toString() + "%" });
                    }
                }
            });
            // A new adapter starts unfiltered, so text left in the filter box is applied again and
            // the list matches what the user sees typed.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            //--------------------------------------------------------------------------------------
            userList.setAdapter(userAdapter);
        } catch(SQLException  mSQLException)
        {
        }
        //--------------------------------------------------------------------------------------
        int item_positionInt1 = Integer.parseInt(item_position.getText().toString());
        int tempItem = Integer.parseInt("0");
        // Only positions above zero are restored, because position 0 is already at the top of a
        // freshly set list.
        if ( item_positionInt1 > tempItem ){
            // setSelection jumps to the row at once, and smoothScrollToPosition then keeps it in
            // view.
            userList.setSelection(item_positionInt1);
            userList.smoothScrollToPosition(item_positionInt1);
        }
    }
    //=======================================================================================================
    @SuppressWarnings("deprecation")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    //=======================================================================================================
    @SuppressWarnings("deprecation")
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_settings:
                // Opens StorageMain from the settings item. Every item, including this one, is
                // then passed on to the superclass.
                startActivity(new Intent(getApplicationContext(), StorageMain.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    //=======================================================================================================
    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed()
    {
        // Only the default back behaviour is used here; it finishes the activity.
        super.onBackPressed();
    }
    //=======================================================================================================
}
