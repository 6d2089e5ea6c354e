/*
 * Shows a catalog of bearing rows from the radiaballbearings7 table in a filterable list and lets
 * the user record stock for one bearing in a separate bearingwarehouse table. A tap opens
 * UserActivity7 with the row id. A long press loads the catalog row, and any warehouse row, into
 * the activity's EditText fields, which act as shared state. It then shows a dialog whose answers
 * are written back as an insert, update or delete. onResume rebuilds the cursor and adapter and
 * scrolls back to the pressed position; it is also called directly after each confirmed dialog.
 * Without an active network connection, onCreate skips all setup and moves on to Interneterror.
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

public class MainActivityEn7 extends AppCompatActivity {
    /**
     * Banner view, kept so onDestroy can release it; it stays null when onCreate takes the offline
     * branch.
     */
    private AdView mAdView;
    ListView userList;
    /**
     * Catalog helper behind the list; it is null until onCreate finds a connection, and onResume
     * and onDestroy test it for that reason.
     */
    DatabaseHelper7_free sqlHelper7;
    /**
     * Warehouse helper, created anew for each long press and each confirmed dialog, and opened and
     * closed within that handler.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Set by onResume to the list cursor; the dialog's confirm handler reuses the field for its
     * warehouse lookup and closes it before calling onResume, which assigns a fresh list cursor.
     */
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one; otherwise each
     * resume would add another watcher, and each keystroke would start one filter per watcher.
     */
    TextWatcher filterWatcher;
    /**
     * Scratch record for the selected bearing: the long press fills these, the dialog reads and
     * overwrites them, and the confirm handler builds its ContentValues from them. item_position
     * also carries the last pressed list position into onResume.
     */
    EditText userFilter,item_position,id_position,numberru,numberen,innerdiameterd,outsidediameterd,widthb,
            boxc,chamferr,mass,pic,picname,quantity,bearing_price,remarka,storage;
    /**
     * Alias for the activity, needed inside anonymous listeners where this would refer to the
     * listener.
     */
    final Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActiveNetworkInfo returns null when no network is active, so both the null check and
        // isConnected are needed.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()){
            setContentView(R.layout.activity_main);
            mAdView = (AdView) findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            mAdView.loadAd(adRequest);
            userList = (ListView) findViewById(R.id.userList);
            // Storing the position lets onResume scroll back after UserActivity7 returns; id is
            // the adapter's row id, taken from the cursor's _id column.
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String item_posit = String.valueOf(position);
                    item_position.setText(item_posit);
                    Intent intent = new Intent(getApplicationContext(), UserActivity7.class);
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

            // Long press is the stock-editing path; returning true consumes the event so the tap
            // handler does not also run.
            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){


                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                    String item_posit = String.valueOf(position);
                    item_position.setText(item_posit);

                    // A local helper shadows the field here; it is opened and closed within this
                    // block.
                    DatabaseHelper7_free sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
                    try {
                        sqlHelper7.open();
                        if (id > 0) {
                            // Columns are read by position from select *: 0 is the id, 1 to 5 are
                            // the numbers and dimensions, and 23 to 26 are the stock fields, so
                            // they follow the table's column order.
                            Cursor userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7 where _id=?",
                                    new String[]{String.valueOf(id)});
                            userCursor.moveToFirst();
                            String id1;
                            id1 = userCursor.getString(0);
                            id_position.setText(id1);
                            String numberru1;
                            numberru1 = userCursor.getString(1);
                            numberru.setText(numberru1);
                            String numberen1;
                            numberen1 = userCursor.getString(2);
                            numberen.setText(numberen1);
                            String innerdiameterd1;
                            innerdiameterd1 = userCursor.getString(3);
                            innerdiameterd.setText(innerdiameterd1);
                            String outsidediameterd1;
                            outsidediameterd1 = userCursor.getString(4);
                            outsidediameterd.setText(outsidediameterd1);
                            String widthb1;
                            widthb1 = userCursor.getString(5);
                            widthb.setText(widthb1);
                            String quantity1;
                            // These catalog stock values are only defaults; the warehouse lookup
                            // below replaces or clears all four.
                            quantity1 = userCursor.getString(23);
                            quantity.setText(quantity1);
                            String bearing_price1;
                            bearing_price1 = userCursor.getString(24);
                            bearing_price.setText(bearing_price1);
                            String remarka1;
                            remarka1 = userCursor.getString(25);
                            remarka.setText(remarka1);
                            String storage1;
                            storage1 = userCursor.getString(26);
                            storage.setText(storage1);
                            userCursor.close();
                        }
                        sqlHelper7.database.close();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }


                    // id_position hands the catalog id to the warehouse query, because warehouse
                    // rows are keyed by id_bearing.
                    String idstr = id_position.getText().toString();
                    int id_int = Integer.parseInt(idstr);
                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                    try {
                        sqlHelperWarehouse.open();
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                new String[] {String.valueOf(id_int)});
                        userCursor1.moveToFirst();
                        // A warehouse row supplies columns 10, 7, 8 and 9 for quantity, price,
                        // remark and storage. With no row, all four are cleared, so a catalog
                        // quantity of "5" with no warehouse row leaves quantity empty and the
                        // dialog shows the title_175 hint.
                        if (userCursor1.moveToFirst()) {
                            String quantity1;
                            quantity1 = userCursor1.getString(10);
                            quantity.setText(quantity1);
                            String bearing_price1;
                            bearing_price1 = userCursor1.getString(7);
                            bearing_price.setText(bearing_price1);
                            String remarka1;
                            remarka1 = userCursor1.getString(8);
                            remarka.setText(remarka1);
                            String storage1;
                            storage1 = userCursor1.getString(9);
                            storage.setText(storage1);
                        } else {
                            quantity.setText("");
                            bearing_price.setText("");
                            remarka.setText("");
                            storage.setText("");
                        }
                        userCursor1.close();
                        sqlHelperWarehouse.database.close();

                    }catch(SQLException e)
                    {
                        e.printStackTrace();
                    }

                    // The four dialog inputs start empty and only their hints show the current
                    // values, so an input left blank means keep the current value.
                    LayoutInflater li = LayoutInflater.from(context);
                    View skip = li.inflate(R.layout.prompt, null);
                    String messageallproduct = numberru.getText().toString();
                    AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                    mDialogBuilder.setView(skip);
                    final EditText quantity_new = (EditText) skip.findViewById(R.id.quantity2);
                    final EditText storage_new = (EditText) skip.findViewById(R.id.storage2);
                    final EditText bearing_price_new = (EditText) skip.findViewById(R.id.bearing_price2);
                    final EditText remarka_new = (EditText) skip.findViewById(R.id.remarka2);


                    // Hint choice: an empty quantity gives the generic prompt; otherwise a current
                    // quantity of "12" gives word_56, then 12, then word_57, joined by spaces.
                    if(quantity.getText().toString().equals("")) {
                        quantity_new.setHint(getString(R.string.title_175));
                    } else
                    {
                        String quantity_current=quantity.getText().toString();
                        String quantity_new_hint=getString(R.string.word_56) + " " + quantity_current + " " + getString(R.string.word_57);
                        quantity_new.setHint(quantity_new_hint);
                    }
                    if(bearing_price.getText().toString().equals("")) {
                        bearing_price_new.setHint(getString(R.string.word_55));
                    } else
                    {
                        bearing_price_new.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                    }
                    if(storage.getText().toString().equals("")) {
                        storage_new.setHint(getString(R.string.word_31));
                    } else
                    {
                        storage_new.setHint(storage.getText().toString());
                    }
                    if(remarka.getText().toString().equals("")) {
                        remarka_new.setHint(getString(R.string.word_30));
                    } else
                    {
                        remarka_new.setHint(remarka.getText().toString());
                    }
                    // Not cancelable, so only the two buttons close the dialog and no stock change
                    // is written unless the positive button is pressed.
                    mDialogBuilder
                            .setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(getString(R.string.title_173) + " " + messageallproduct)
                            .setPositiveButton(R.string.word_52,new DialogInterface.OnClickListener() {
                                // Copies each non-blank input into its scratch field, then writes
                                // the result to the warehouse table for the pressed bearing.
                                public void onClick(DialogInterface dialog,int id) {
                                    if(quantity_new.getText().toString().equals("")) {
                                        quantity.getText().toString();
                                    } else
                                    {
                                        String quantity_str;
                                        quantity_str = quantity_new.getText().toString();

                                        // Any input that parses to zero, such as "0" or "000",
                                        // clears all four stock fields, and the row is then
                                        // deleted below. Digits too long for an int are not
                                        // zero and are stored as typed.
                                        int quantity_int;
                                        try {
                                            // URL encoding leaves digits and a minus sign as
                                            // typed, so "-3" parses to -3 and is stored as typed;
                                            // a plus sign becomes %2B and fails to parse.
                                            quantity_int = Integer.parseInt(URLEncoder.encode(quantity_new.getText().toString()));
                                        } catch (NumberFormatException e) {
                                            // -1 only marks "not zero"; the text stored is still
                                            // the original input.
                                            quantity_int = -1;
                                        }
                                        if(quantity_int == Integer.parseInt("0")) {
                                            quantity.setText("");
                                            storage.setText("");
                                            bearing_price.setText("");
                                            remarka.setText("");
                                        }
                                        else {
                                            quantity.setText(quantity_str);
                                        }

                                    }
                                    // Storage, price and remark follow the same rule: blank input
                                    // keeps the current field, anything else replaces it.
                                    if(storage_new.getText().toString().equals("")) {
                                        storage.getText().toString();
                                    } else
                                    {
                                        String storage_str;
                                        storage_str = storage_new.getText().toString();
                                        storage.setText(storage_str);
                                    }
                                    if(bearing_price_new.getText().toString().equals("")) {
                                        bearing_price.getText().toString();
                                    } else
                                    {
                                        String bearing_price_str;
                                        bearing_price_str = bearing_price_new.getText().toString();
                                        bearing_price.setText(bearing_price_str);
                                    }
                                    if(remarka_new.getText().toString().equals("")) {
                                        bearing_price.getText().toString();
                                    } else
                                    {
                                        String remarka_str;
                                        remarka_str = remarka_new.getText().toString();
                                        remarka.setText(remarka_str);
                                    }
                                    // Re-read when the button is pressed; it still holds the
                                    // long-pressed row's id, since nothing between the press and
                                    // the click changes it.
                                    String idstr = id_position.getText().toString();
                                    int id_int = Integer.parseInt(idstr);
                                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                    try {
                                        sqlHelperWarehouse.open();
                                        userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                                new String[] {String.valueOf(id_int)});
                                        userCursor.moveToFirst();
                                        // Four outcomes. If a row exists and quantity is empty,
                                        // the row is deleted; if a row exists and quantity is set,
                                        // all ten columns are updated. If there is no row and
                                        // quantity is set, a row is inserted; if there is no row
                                        // and quantity is empty, nothing is written. For example,
                                        // typing "0" on an existing row clears quantity and
                                        // deletes the row.
                                        if(userCursor.moveToFirst()) {
                                            if(quantity.getText().toString().equals("")) {
                                                sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[] {String.valueOf(id_int)});
                                            } else
                                            {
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
                                            // The where clause matches on id_bearing, so every
                                            // warehouse row with this bearing id receives the new
                                            // values.
                                            sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id_int), null);
                                            }
                                        } else if (!quantity.getText().toString().equals("")) {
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
                                    }catch(SQLException e)
                                    {
                                        e.printStackTrace();
                                    }
                                    // Called directly so the list is rebuilt with the new stock
                                    // and scrolled back to item_position without leaving the
                                    // activity.
                                    MainActivityEn7.this.onResume();
                                }
                            })
                            .setNegativeButton(R.string.word_53,new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    // если кнопка "Нет", то просто
                                    // отменяем диалоговое окно
                                    dialog.cancel();
                                }
                            });

                    // создаем alert dialog и показываем его
                    mDialogBuilder.create().show();
                    return true;
                }
            });

            // Only the hint is set here; the text watcher and filter query are attached in
            // onResume, because the adapter they use is recreated there.
            userFilter = (EditText) findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_20);
            sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
            // Runs before the first onResume, which opens the database through this same helper.
            sqlHelper7.create_db();
        }
        else {
            // Offline: the helper fields stay null, so onResume returns early and onDestroy skips
            // database cleanup.
            Intent intent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(intent);
            finish();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Null means onCreate took the offline branch and no list was set up.
        if (sqlHelper7 == null) return;
        try {
            // Closes the previous connection before reopening, since this runs on every return to
            // the activity and after each confirmed dialog.
            if (sqlHelper7.database != null) sqlHelper7.database.close();
            sqlHelper7.open();
            // changeCursor closes the old adapter's cursor before the new query replaces it.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7", null);
            // Column names and view ids pair by index, so reordering one array without the other
            // sends values to different views.
            String[] headers = new String[] {"numberen","numberru","innerdiameterd","outsidediameterd","boxT","picname","quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item7_free,
                    userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia,R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity},0);
            // The binder handles only the icon view; other views fall back to the adapter's text
            // binding.
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke starts an asynchronous filter, and the cursor it shows comes
                    // from the query provider below.
                    userAdapter.getFilter().filter(s.toString());

                }
            });
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // Empty text returns the whole table; otherwise the text matches anywhere
                    // inside numberen, so "62" matches both "6205" and "1620".
                    if(constraint == null || constraint.length() == 0) {
                        return    sqlHelper7.database.rawQuery("select * from radiaballbearings7", null);
                    }
                    else {
                        // The text is bound as a parameter, but % or _ typed by the user still act
                        // as LIKE wildcards.
                        return sqlHelper7.database.rawQuery("select * from radiaballbearings7 where numberen like ?",
                                new String[] { "%" + constraint.toString() + "%" });
                    }
                }
            });
            // Reapplies any text left in the filter field, so the rebuilt list matches it.
            if(!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());


            userList.setAdapter(userAdapter);
        } catch (SQLException ex) {
        }

        // Restores the last pressed position; for example, a press on position 14 selects and
        // scrolls to 14, while 0 or below leaves the list at its top.
        String pos1="";
        pos1 = item_position.getText().toString();
        int pos1_int=Integer.parseInt(pos1);
        if (pos1_int <= Integer.parseInt("0")){
            //Do nothing
        } else
        {
            userList.setSelection(pos1_int);
            userList.smoothScrollToPosition(pos1_int);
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

        // The settings item opens StorageMain; the call then still goes to the default handler.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * For the icon view, the column value is used as a path inside the app's assets and decoded
     * into a bitmap. Returning true tells the adapter the view is handled; an asset that fails to
     * open is logged and the image is left as it was. The stream is closed by try-with-resources.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder
    {   @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

        int id = view.getId();
        if (id  == R.id.icon) {
            ImageView iv = (ImageView) view;
            try (InputStream is = getAssets().open(cursor.getString(columnIndex))) {
                iv.setImageBitmap(BitmapFactory.decodeStream(is));
            } catch (IOException e) {
                e.printStackTrace();

            }
            return true;
        }
        return false;

    }

    }

    /**
     * The ad view is released before the superclass call; the database and cursors are closed only
     * when the online setup in onCreate ran.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();

        if (sqlHelper7 != null) {
            sqlHelper7.database.close();
            userAdapter.changeCursor(null);
            userCursor.close();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
