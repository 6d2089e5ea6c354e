/*
 * Lists every bearing from a combined table, narrows the list by the inner diameter typed into a
 * filter field, and on a tap opens one of ten detail screens chosen by the row id's range. A long
 * press loads the row's name and dimensions from the combined table, its id and stock columns from
 * the per-range table, then any warehouse entry for that id, and opens a dialog to edit quantity,
 * price, storage and remark. On confirm the non-empty dialog inputs overwrite the form EditTexts,
 * and the warehouse row for that bearing is updated, deleted or inserted; onResume is then called
 * to rebuild the list. The form EditTexts are the state shared by the long-press handler, the
 * dialog and onResume, which parses item_position to scroll back to the last touched row. onCreate
 * must run create_db before the first onResume opens the combined database.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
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

public class SearchGlobalInnerdiameterd_free extends AppCompatActivity {
    /**
     * Kept as a field because the listeners below are anonymous classes, where "this" is the
     * listener; the LayoutInflater and AlertDialog.Builder need the activity.
     */
    final Context context = this;
    /**
     * Binds the icon view by loading an image from the app's assets. The text in the bound column
     * is used as the asset path. Returning true tells SimpleCursorAdapter the view is handled, so
     * it does not try its own image binding; every other view returns false and gets the adapter's
     * default text binding.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int indexcolumn) {
            if (view.getId() == R.id.icon) {
                ImageView imageView = (ImageView) view;
                    try {
                        String bitmapphoto = cursor.getString(indexcolumn);
                        AssetManager am = getAssets();
                        // The path is relative to the assets root, exactly as stored in the column
                        // (the picname column, by the mapping built in onResume).
                        InputStream is1 = am.open(bitmapphoto);
                        // BitmapFactory returns null for data it cannot decode, in which case
                        // setImageBitmap(null) leaves the ImageView blank.
                        Bitmap imagePhoto = BitmapFactory.decodeStream(is1);
                        imageView.setImageBitmap(imagePhoto);
                        is1.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                // True is returned even after a failed load, so the adapter never applies the path
                // text to the ImageView itself.
                return true;
            }
            return false;
        }
    }
    /**
     * Helper for the combined table; opened in onResume and kept open for the adapter cursor and
     * the filter queries, closed in onDestroy.
     */
    DatabaseHelperAll_free sqlHelper11;
    /**
     * One helper per id range, matching the ranges in the tap handler. Each is created afresh on a
     * long press in its range, opened, queried once and its database closed again.
     */
    DatabaseHelper_free sqlHelper;
    DatabaseHelper1_free sqlHelper1;
    DatabaseHelper2_free sqlHelper2;
    DatabaseHelper3_free sqlHelper3;
    DatabaseHelper4_free sqlHelper4;
    DatabaseHelper5_free sqlHelper5;
    DatabaseHelper6_free sqlHelper6;
    DatabaseHelper7_free sqlHelper7;
    DatabaseHelper8_free sqlHelper8;
    DatabaseHelper9_free sqlHelper9;
    /**
     * Recreated twice per edit: once for the lookup before the dialog opens and once for the save
     * when the user confirms.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * userCursor holds the list cursor; the long-press lookups and the save use local cursors.
     * userCursor1 holds only the warehouse lookup made before the dialog opens.
     */
    Cursor userCursor;
    Cursor userCursor1;
    /**
     * Replaced on every onResume; the previous adapter's cursor is released first through
     * changeCursor(null).
     */
    SimpleCursorAdapter userAdapter;
    EditText userFilter;
    /**
     * Kept so onResume can remove the watcher it added last time; without it each resume would add
     * another watcher and the same text would be filtered several times.
     */
    TextWatcher filterWatcher;
    ListView userList;
    /**
     * Holds the list position of the last tapped or long-pressed row as text; onResume parses it
     * to restore the scroll position.
     */
    EditText item_position;
    /**
     * Holds the _id read from the per-range table; it is the key that links a bearing to
     * bearingwarehouse.id_bearing.
     */
    EditText id_position;
    /**
     * These fields hold the selected bearing's name and dimensions; the save copies them into the
     * warehouse row.
     */
    EditText numberru;
    EditText numberen;
    EditText innerdiameterd;
    EditText outsidediameterd;
    EditText widthb;
    EditText boxc;
    EditText chamferr;
    EditText mass;
    EditText pic;
    EditText picname;
    /**
     * These four first receive per-range values, then warehouse values or blanks, then the
     * dialog's inputs; the save writes whatever they hold at that moment.
     */
    EditText quantity;
    EditText bearing_price;
    EditText remarka;
    EditText storage;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, or the casts and setText calls fail.
        setContentView(R.layout.activity_global_main_free);
        userList = (ListView) findViewById(R.id.userList);
        // The fourth argument is the adapter's row id, which for a cursor adapter is the _id
        // column, so it identifies the table range rather than the list position.
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView <?> adapter, View view, int arg2, long id) {
                // Stored so that onResume, which runs when the detail screen closes, can scroll
                // back to this row.
                String item = String.valueOf(arg2);
                item_position.setText(item);
                // The id range tells which table, and so which detail screen, the row belongs to
                if (id >= 1 && id < 1447) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity_free.class);
                    // Put as a long, so the detail screen has to read it with getLongExtra.
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (id >= 1447 && id < 1704) {
                    Intent intent1 = new Intent(getApplicationContext(), UserActivity1_free.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                } else if (id >= 1704 && id < 3402) {
                    Intent intent1 = new Intent(getApplicationContext(), UserActivity2_free.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                } else if (id >= 3402 && id < 4371) {
                    Intent intent1 = new Intent(getApplicationContext(), UserActivity3_free.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                } else if (id >= 4371 && id < 6274) {
                    Intent intent1 = new Intent(getApplicationContext(), UserActivity4_free.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                } else if (id >= 6274 && id < 8022) {
                    Intent intent1 = new Intent(getApplicationContext(), UserActivity5_free.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                } else if (id >= 8022 && id < 8865) {
                    Intent intent1 = new Intent(getApplicationContext(), UserActivity6_free.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                } else if (id >= 8865 && id < 9526) {
                    Intent intent1 = new Intent(getApplicationContext(), UserActivity7_free.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                } else if (id >= 9526 && id < 9917) {
                    Intent intent1 = new Intent(getApplicationContext(), UserActivity8_free.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                } else if (id >= 9917) {
                    Intent intent1 = new Intent(getApplicationContext(), UserActivity9_free.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                }
            }
        });
        item_position = (EditText)findViewById(R.id.item_position);
        id_position = (EditText)findViewById(R.id.id_position);
        numberru = (EditText)findViewById(R.id.numberru);
        numberen = (EditText)findViewById(R.id.numberen);
        innerdiameterd = (EditText)findViewById(R.id.innerdiameterd);
        outsidediameterd = (EditText)findViewById(R.id.outsidediameterd);
        widthb = (EditText)findViewById(R.id.widthb);
        boxc = (EditText)findViewById(R.id.boxc);
        chamferr = (EditText)findViewById(R.id.chamferr);
        mass = (EditText)findViewById(R.id.mass);
        pic = (EditText)findViewById(R.id.pic);
        picname = (EditText)findViewById(R.id.picname);
        quantity = (EditText)findViewById(R.id.quantity1);
        bearing_price = (EditText)findViewById(R.id.bearing_price1);
        remarka = (EditText)findViewById(R.id.remarka1);
        storage = (EditText)findViewById(R.id.storage1);
        // The parameter named pos is the adapter's row id (the _id column), not the list position;
        // arg2 is the position.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View view, int arg2, final long pos) {
                    String item = String.valueOf(arg2);
                    item_position.setText(item);
                // Columns 1 to 5 of the combined table are the Russian and English numbers, inner
                // and outer diameters and width; the per-range tables keep their stock columns at
                // other indices, so both are read.
                DatabaseHelperAll_free sqlHelperAll = new DatabaseHelperAll_free(getApplicationContext());
                try {
                    sqlHelperAll.open();
                    if (pos > 0) {
                        // The id is bound as a query argument, and the combined table shares its
                        // _id values with the per-range tables.
                        Cursor userCursor = sqlHelperAll.database.rawQuery("select * from radiaballbearingsall where _id=?", new String[]{String.valueOf(pos)});
                        userCursor.moveToFirst();
                        String numberrufind = userCursor.getString(1);
                        numberru.setText(numberrufind);
                        String numberenfind = userCursor.getString(2);
                        numberen.setText(numberenfind);
                        String innerdiameterdfind = userCursor.getString(3);
                        innerdiameterd.setText(innerdiameterdfind);
                        String outsidediameterdfind = userCursor.getString(4);
                        outsidediameterd.setText(outsidediameterdfind);
                        String widthbfind = userCursor.getString(5);
                        widthb.setText(widthbfind);
                        userCursor.close();
                    }
                    // Only the helper's database connection is closed; the helper object is
                    // dropped when the method returns.
                    sqlHelperAll.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
                // Same range boundaries as the tap handler. Each per-range table keeps quantity,
                // price, remark and storage at different indices: for instance pos 2000 selects
                // radiaballbearings2, whose values sit in columns 13 to 16, while
                // radiaballbearings holds them in 22 to 25.
                if (pos >=1 && pos < 1447) {
                    sqlHelper = new DatabaseHelper_free(getApplicationContext());
                    try {
                        sqlHelper.open();
                        Cursor userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings where _id=?", new String[]{String.valueOf(pos)});
                        userCursor.moveToFirst();
                        // Column 0 is _id; it is copied into id_position, which the warehouse
                        // lookup and the save both parse.
                        String id = userCursor.getString(0);
                        id_position.setText(id);
                        // The per-range table's name replaces the one read from the combined table
                        // just above, and becomes the dialog's message text.
                        String numberrufind = userCursor.getString(1);
                        numberru.setText(numberrufind);
                        // These values are provisional: the warehouse lookup below either
                        // overwrites them or clears all four.
                        String quantityfind = userCursor.getString(22);
                        quantity.setText(quantityfind);
                        String bearing_pricefind = userCursor.getString(23);
                        bearing_price.setText(bearing_pricefind);
                        String remarkafind = userCursor.getString(24);
                        remarka.setText(remarkafind);
                        String storagefind = userCursor.getString(25);
                        storage.setText(storagefind);
                        userCursor.close();
                        sqlHelper.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (pos >=1447 && pos < 1704) {
                    sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
                    try {
                        sqlHelper1.open();
                        Cursor userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1 where _id=?", new String[]{String.valueOf(pos)});
                        userCursor.moveToFirst();
                        String id = userCursor.getString(0);
                        id_position.setText(id);
                        String numberrufind = userCursor.getString(1);
                        numberru.setText(numberrufind);
                        String quantityfind = userCursor.getString(11);
                        quantity.setText(quantityfind);
                        String bearing_pricefind = userCursor.getString(12);
                        bearing_price.setText(bearing_pricefind);
                        String remarkafind = userCursor.getString(13);
                        remarka.setText(remarkafind);
                        String storagefind = userCursor.getString(14);
                        storage.setText(storagefind);
                        userCursor.close();
                        sqlHelper1.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (pos >=1704 && pos < 3402) {
                    sqlHelper2 = new DatabaseHelper2_free(getApplicationContext());
                    try {
                        sqlHelper2.open();
                        Cursor userCursor = sqlHelper2.database.rawQuery("select * from radiaballbearings2 where _id=?", new String[]{String.valueOf(pos)});
                        userCursor.moveToFirst();
                        String id = userCursor.getString(0);
                        id_position.setText(id);
                        String numberrufind = userCursor.getString(1);
                        numberru.setText(numberrufind);
                        String quantityfind = userCursor.getString(13);
                        quantity.setText(quantityfind);
                        String bearing_pricefind = userCursor.getString(14);
                        bearing_price.setText(bearing_pricefind);
                        String remarkafind = userCursor.getString(15);
                        remarka.setText(remarkafind);
                        String storagefind = userCursor.getString(16);
                        storage.setText(storagefind);
                        userCursor.close();
                        sqlHelper2.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (pos >= 3402 && pos < 4371) {
                    sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());
                    try {
                        sqlHelper3.open();
                        Cursor userCursor = sqlHelper3.database.rawQuery("select * from radiaballbearings3 where _id=?", new String[]{String.valueOf(pos)});
                        userCursor.moveToFirst();
                        String id = userCursor.getString(0);
                        id_position.setText(id);
                        String numberrufind = userCursor.getString(1);
                        numberru.setText(numberrufind);
                        String quantityfind = userCursor.getString(11);
                        quantity.setText(quantityfind);
                        String bearing_pricefind = userCursor.getString(12);
                        bearing_price.setText(bearing_pricefind);
                        String remarkafind = userCursor.getString(13);
                        remarka.setText(remarkafind);
                        String storagefind = userCursor.getString(14);
                        storage.setText(storagefind);
                        userCursor.close();
                        sqlHelper3.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                } else if (pos >= 4371 && pos < 6274) {
                    sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
                    try {
                        sqlHelper4.open();
                        Cursor userCursor = sqlHelper4.database.rawQuery("select * from radiaballbearings4 where _id=?", new String[]{String.valueOf(pos)});
                        userCursor.moveToFirst();
                        String id = userCursor.getString(0);
                        id_position.setText(id);
                        String numberrufind = userCursor.getString(1);
                        numberru.setText(numberrufind);
                        String quantityfind = userCursor.getString(15);
                        quantity.setText(quantityfind);
                        String bearing_pricefind = userCursor.getString(16);
                        bearing_price.setText(bearing_pricefind);
                        String remarkafind = userCursor.getString(17);
                        remarka.setText(remarkafind);
                        String storagefind = userCursor.getString(18);
                        storage.setText(storagefind);
                        userCursor.close();
                        sqlHelper4.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
            } else if (pos >=6274 && pos < 8022) {
                sqlHelper5 = new DatabaseHelper5_free(getApplicationContext());
                try {
                    sqlHelper5.open();
                    // Only this branch re-checks pos > 0; the range test above already requires
                    // pos of at least 6274.
                    if (pos > 0) {
                        Cursor userCursor = sqlHelper5.database.rawQuery("select * from radiaballbearings5 where _id=?", new String[]{String.valueOf(pos)});
                        userCursor.moveToFirst();
                        String id = userCursor.getString(0);
                        id_position.setText(id);
                        String numberrufind = userCursor.getString(1);
                        numberru.setText(numberrufind);
                        String quantityfind = userCursor.getString(10);
                        quantity.setText(quantityfind);
                        String bearing_pricefind = userCursor.getString(11);
                        bearing_price.setText(bearing_pricefind);
                        String remarkafind = userCursor.getString(12);
                        remarka.setText(remarkafind);
                        String storagefind = userCursor.getString(13);
                        storage.setText(storagefind);
                        userCursor.close();
                        sqlHelper5.database.close();
                    }
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            } else if (pos >= 8022 && pos < 8865) {
                sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
                try {
                    sqlHelper6.open();
                    Cursor userCursor = sqlHelper6.database.rawQuery("select * from radiaballbearings6 where _id=?", new String[]{String.valueOf(pos)});
                    userCursor.moveToFirst();
                    String id = userCursor.getString(0);
                    id_position.setText(id);
                    String numberrufind = userCursor.getString(1);
                    numberru.setText(numberrufind);
                    String quantityfind = userCursor.getString(18);
                    quantity.setText(quantityfind);
                    String bearing_pricefind = userCursor.getString(19);
                    bearing_price.setText(bearing_pricefind);
                    String remarkafind = userCursor.getString(20);
                    remarka.setText(remarkafind);
                    String storagefind = userCursor.getString(21);
                    storage.setText(storagefind);
                    userCursor.close();
                    sqlHelper6.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            } else if (pos >= 8865 && pos < 9526) {
                sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
                try {
                    sqlHelper7.open();
                    Cursor userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7 where _id=?", new String[]{String.valueOf(pos)});
                    userCursor.moveToFirst();
                    String id = userCursor.getString(0);
                    id_position.setText(id);
                    String numberrufind = userCursor.getString(1);
                    numberru.setText(numberrufind);
                    String quantityfind = userCursor.getString(23);
                    quantity.setText(quantityfind);
                    String bearing_pricefind = userCursor.getString(24);
                    bearing_price.setText(bearing_pricefind);
                    String remarkafind = userCursor.getString(25);
                    remarka.setText(remarkafind);
                    String storagefind = userCursor.getString(26);
                    storage.setText(storagefind);
                    userCursor.close();
                    sqlHelper7.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            } else if (pos >= 9526 && pos < 9917) {
                sqlHelper8 = new DatabaseHelper8_free(getApplicationContext());
                try {
                    sqlHelper8.open();
                    Cursor userCursor = sqlHelper8.database.rawQuery("select * from radiaballbearings8 where _id=?", new String[]{String.valueOf(pos)});
                    userCursor.moveToFirst();
                    String id = userCursor.getString(0);
                    id_position.setText(id);
                    String numberrufind = userCursor.getString(1);
                    numberru.setText(numberrufind);
                    String quantityfind = userCursor.getString(15);
                    quantity.setText(quantityfind);
                    String bearing_pricefind = userCursor.getString(16);
                    bearing_price.setText(bearing_pricefind);
                    String remarkafind = userCursor.getString(17);
                    remarka.setText(remarkafind);
                    String storagefind = userCursor.getString(18);
                    storage.setText(storagefind);
                    userCursor.close();
                    sqlHelper8.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            } else if (pos >= 9917) {
                sqlHelper9 = new DatabaseHelper9_free(getApplicationContext());
                try {
                    sqlHelper9.open();
                    Cursor userCursor = sqlHelper9.database.rawQuery("select * from radiaballbearings9 where _id=?", new String[]{String.valueOf(pos)});
                    userCursor.moveToFirst();
                    String id = userCursor.getString(0);
                    id_position.setText(id);
                    String numberrufind = userCursor.getString(1);
                    numberru.setText(numberrufind);
                    String quantityfind = userCursor.getString(13);
                    quantity.setText(quantityfind);
                    String bearing_pricefind = userCursor.getString(14);
                    bearing_price.setText(bearing_pricefind);
                    String remarkafind = userCursor.getString(15);
                    remarka.setText(remarkafind);
                    String storagefind = userCursor.getString(16);
                    storage.setText(storagefind);
                    userCursor.close();
                    sqlHelper9.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
                // The id read from the per-range table keys the warehouse lookup; if no range
                // branch ran, id_position still holds the id from an earlier press.
                int id_bearing = Integer.parseInt(id_position.getText().toString());
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    // Kept in the userCursor1 field rather than a local, and closed again a few
                    // lines below.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing)});
                    userCursor1.moveToFirst();
                    // moveToFirst returns false when no warehouse row exists for this id. In the
                    // warehouse table, columns 7 to 10 are price, remark, storage and quantity.
                    if (userCursor1.moveToFirst()) {
                        String quantityfind = userCursor1.getString(10);
                        quantity.setText(quantityfind);
                        String bearing_pricefind = userCursor1.getString(7);
                        bearing_price.setText(bearing_pricefind);
                        String remarkafind = userCursor1.getString(8);
                        remarka.setText(remarkafind);
                        String storagefind = userCursor1.getString(9);
                        storage.setText(storagefind);
                    } else {
                        quantity.setText("");
                        bearing_price.setText("");
                        remarka.setText("");
                        storage.setText("");
                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
                LayoutInflater li = LayoutInflater.from(context);
                // A null parent is passed because the dialog supplies the container when the view
                // is set on it.
                View promptsView = li.inflate(R.layout.prompt, null);
                // Read after the lookups, so it is the name from the per-range table.
                String product_bearing = numberru.getText().toString();
                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                mDialogBuilder.setView(promptsView);
                final EditText userinputquantity = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText userinputstorage = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText userinputbearing_price = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText userinputremarka = (EditText) promptsView.findViewById(R.id.remarka2);

                // Each hint shows the current value, or a generic prompt when the field is empty.
                // For example a stored quantity of 12 gives the hint word_56, then 12, then
                // word_57, separated by spaces.
                if (quantity.getText().toString().equals("")) {
                    userinputquantity.setHint(getString(R.string.title_175));
                } else {
                    String findquantity = quantity.getText().toString();
                    userinputquantity.setHint(getString(R.string.word_56) + " " + findquantity + " " + getString(R.string.word_57));
                }

                if (bearing_price.getText().toString().equals("")) {
                    userinputbearing_price.setHint(getString(R.string.word_55));
                } else {
                    String findprice = bearing_price.getText().toString();
                    userinputbearing_price.setHint(findprice + " " + getString(R.string.word_58));
                }

                if (storage.getText().toString().equals("")) {
                    userinputstorage.setHint(getString(R.string.word_31));
                } else {
                    String findstorage = storage.getText().toString();
                    userinputstorage.setHint(findstorage);
                }

                if (remarka.getText().toString().equals("")) {
                    userinputremarka.setHint(getString(R.string.word_30));
                } else {
                    String findremarka = remarka.getText().toString();
                    userinputremarka.setHint(findremarka);
                }

                // setCancelable(false) stops Back and outside touches from closing the dialog, so
                // it ends only through one of its two buttons.
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + product_bearing)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // Copies the dialog inputs into the form fields, then writes
                                    // the warehouse row. An empty input keeps the field's current
                                    // value, so leaving every box blank re-saves the looked-up
                                    // values.
                                    public void onClick(DialogInterface dialog, final int id) {

                                        // An empty quantity box leaves the quantity field
                                        // unchanged; the local variable is not used further.
                                        if (userinputquantity.getText().toString().equals("")) {
                                            String isEmptyquantity = quantity.getText().toString();
                                        } else {
                                            String isOkquantity = userinputquantity.getText().toString();
                                            // The quantity field takes digits only, which encoding
                                            // leaves unchanged. A number too long for an int counts
                                            // as non-zero. "007" parses to 7 and is stored as
                                            // typed. "00" parses to 0.
                                            String URLEncoderquantity = URLEncoder.encode(userinputquantity.getText().toString());
                                            // A text that does not parse gets -1, so it is never
                                            // taken for zero and the typed text is kept.
                                            int resultquantity;
                                            try {
                                                resultquantity = Integer.parseInt(URLEncoderquantity);
                                            } catch (NumberFormatException ex) {
                                                resultquantity = -1;
                                            }
                                            // Parsing "0" yields 0, the value that triggers
                                            // clearing.
                                            int resultStartquantity = Integer.parseInt("0");
                                            // A quantity of zero clears the warehouse entry
                                            if (resultquantity == resultStartquantity) {
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else {
                                                // The typed text is stored, not the parsed number,
                                                // so "007" is saved as "007".
                                                quantity.setText(isOkquantity);
                                            }
                                        }

                                        // Storage, price and remark are applied after the quantity
                                        // step, so entering 0 with a new storage refills storage,
                                        // but quantity stays empty and the save below deletes the
                                        // row or writes none.
                                        if (userinputstorage.getText().toString().equals("")) {
                                            String isEmpty = storage.getText().toString();
                                        } else {
                                            String isOk = userinputstorage.getText().toString();
                                            storage.setText(isOk);
                                        }

                                        if (userinputbearing_price.getText().toString().equals("")) {
                                            String isEmpty = bearing_price.getText().toString();
                                        } else {
                                            String isOk = userinputbearing_price.getText().toString();
                                            bearing_price.setText(isOk);
                                        }

                                        // An empty remark box leaves the remark field unchanged;
                                        // the local variable is not used further.
                                        if (userinputremarka.getText().toString().equals("")) {
                                            String isEmpty = bearing_price.getText().toString();
                                        } else {
                                            String isOk = userinputremarka.getText().toString();
                                            remarka.setText(isOk);
                                        }

                                        // Parsed again because the save runs later, in the dialog
                                        // callback.
                                        int id_bearing = Integer.parseInt(id_position.getText().toString());
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try {
                                            sqlHelperWarehouse.open();
                                            // Whether a row already exists for this id decides
                                            // between update, delete and insert.
                                            Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing)});
                                            userCursor.moveToFirst();
                                            if (userCursor.moveToFirst()) {
                                                String checkquantity = quantity.getText().toString();
                                                // With a quantity the existing row is rewritten with
                                                // all ten columns; with an empty quantity, for
                                                // example after entering 0, the row is deleted.
                                                if (!checkquantity.equals("")) {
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
                                                    // id_bearing is an int, so the where clause is
                                                    // "id_bearing=" followed only by its digits.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id_bearing), null);
                                                } else {
                                                    // Here the id is bound as an argument; either way
                                                    // every warehouse row with this id_bearing is
                                                    // deleted.
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearing)});
                                                }
                                            } else if (!quantity.getText().toString().equals("")) {
                                                // Same ten columns as the update, so a later update
                                                // overwrites every field of the inserted row.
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
                                            // The cursor is closed only after the write, and the
                                            // database connection last.
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();
                                        } catch (SQLException ex) {
                                            ex.printStackTrace();
                                        }
                                        // Called directly to rebuild the cursor and adapter, so
                                        // the new quantity shows in the list at once; this also
                                        // runs super.onResume again.
                                        onResume();
                                    }

                                })

                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancel writes nothing; the form fields keep the values
                                        // loaded by the lookup until the next long press.
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = mDialogBuilder.create();
                alertDialog.show();
                // Returning true consumes the long press, so the tap listener does not also fire
                // and open a detail screen.
                return true;
            }
        });
        userFilter = (EditText)findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_15);
        // create_db runs here, before onResume opens the same helper's database.
        sqlHelper11 = new DatabaseHelperAll_free(getApplicationContext());
        sqlHelper11.create_db();
     }
    /**
     * Rebuilds the list on every resume: reopens the combined database, creates a new cursor and
     * adapter, reinstalls the filter watcher and query provider, reapplies any filter text and
     * scrolls back to the stored position.
     */
    public void onResume() {
        super.onResume();
        try {
            // The connection is closed before opening again, so the repeated calls from the dialog
            // and the lifecycle do not stack open connections.
            if (sqlHelper11.database != null) sqlHelper11.database.close();
            sqlHelper11.open();
            // changeCursor on a CursorAdapter closes the old cursor, so the previous list cursor
            // is released before the new query.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);
            // Columns pair with view ids by index: innerdiameterd appears twice, so it fills both
            // NumRu and InDia; numberru goes to NumEu, and picname goes to the icon through the
            // view binder.
            String[]headers = new String[]{"innerdiameterd", "numberru", "innerdiameterd", "outsidediameterd", "widthb", "picname", "quantity"};
            // CursorAdapter needs an _id column in the cursor; "select *" provides it. Flag 0
            // turns off automatic requery.
            userAdapter = new SimpleCursorAdapter(this, R.layout.itemall_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            userFilter.removeTextChangedListener(filterWatcher);
            // The new watcher is stored in filterWatcher as it is added, so the next resume can
            // remove it.
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Each keystroke sends the whole text to the adapter's filter, which calls
                    // runQuery off the main thread and swaps in the returned cursor.
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // Empty or null text returns the whole table again.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);
                    } else {
                        // The text is the LIKE pattern as typed, with no wildcards added, so "20"
                        // matches only inner diameters equal to 20 (LIKE ignores ASCII case),
                        // while "2%" matches all that start with 2.
                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where innerdiameterd like ?", new String[]{constraint.toString()});
                    }
                }
            });
            // Reapplies the current text after the rebuild, so returning from a detail screen or a
            // save keeps the list filtered.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException ex) { }
        // The position stored by the last tap or long press. Zero is not scrolled to, since the
        // list already starts at the top; any larger value both selects and smooth-scrolls to the
        // row.
        int item_position_int = Integer.parseInt(item_position.getText().toString());
        int pEnd = Integer.parseInt("0");
        if (item_position_int > pEnd) {
            userList.setSelection(item_position_int);
            userList.smoothScrollToPosition(item_position_int);
        }
    }
    /**
     * Closes the combined database, then detaches the list cursor from the adapter and closes it.
     */
    public void onDestroy(){
        super.onDestroy();
        sqlHelper11.database.close();
        userAdapter.changeCursor(null);
        userCursor.close();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_main supplies the options menu; returning true makes it visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the action_settings item is handled here, and it opens StorageMain; every item is
        // still passed to the superclass.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Delegates to the default back handling, which finishes the activity.
     */
    public void onBackPressed(){ super.onBackPressed(); }
}
