/*
 * Shows radial ball bearings from the catalog database in a ListView and lets the user filter them
 * by inner diameter and record warehouse stock for each one. A tap opens UserActivity1_free with
 * the row id. A long press copies the catalog row into the EditText fields and overlays any
 * matching bearingwarehouse row. It then opens a dialog whose confirm button inserts, updates or
 * deletes that warehouse row. The EditText fields are the state shared by the long-press handler,
 * the dialog callback and onResume; item_position keeps the last clicked list position, which
 * onResume scrolls back to. onCreate must run first so that sqlHelper1, the views and the database
 * exist before onResume builds the cursor and adapter.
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

public class SearchInnerdiameterd1_free extends AppCompatActivity {
    ListView userList;
    SimpleCursorAdapter userAdapter;
    DatabaseHelper1_free sqlHelper1;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * userCursor is reused by the long press, the dialog callback and onResume, so each of them
     * reassigns it before use; userCursor1 holds only the warehouse lookup made during the long
     * press.
     */
    Cursor userCursor,userCursor1;
    TextWatcher filterWatcher;
    /**
     * These fields hold the selected bearing's catalog and stock values between the long press and
     * the dialog's confirm button, and the warehouse row is written from them.
     */
    EditText userFilter,item_position,id_position,numberru,numberen,innerdiameterd,outsidediameterd,widthb,boxc, chamferr,mass,pic,picname,quantity,bearing_price,remarka,storage;
    /**
     * The activity itself, kept so the inner listeners can inflate the prompt layout and build the
     * dialog.
     */
    final Context context = this;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        userList = (ListView) findViewById(R.id.userList);
        // The position is stored before leaving, so that onResume can scroll back to the same row
        // when the user returns.
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                String strI = String.valueOf(position);
                item_position.setText(strI);
                Intent intent = new Intent(getApplicationContext(), UserActivity1_free.class);
                // The id passed here is the row id that the cursor adapter reads from the _id
                // column of radiaballbearings1.
                intent.putExtra("id", id);
                startActivity(intent);
            }});
        item_position = (EditText) findViewById(R.id.item_position);
        id_position = (EditText) findViewById(R.id.id_position);
        numberru =  (EditText) findViewById(R.id.numberru);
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
        remarka =(EditText) findViewById(R.id.remarka1);
        storage =  (EditText) findViewById(R.id.storage1);
        // A long press runs three stages in order: load the catalog row, overlay warehouse stock,
        // then show the edit dialog. Each stage reads the field values left by the one before it.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> adapterView, View v, int position, long id) {
                String strI = String.valueOf(position);
                item_position.setText(strI);
                DatabaseHelper1_free catalogHelper = new DatabaseHelper1_free(getApplicationContext());
                try{
                    catalogHelper.open();
                    // With a non-positive id the catalog query is skipped, and the fields keep
                    // whatever the previous long press left in them.
                    if (id > 0) {
                        // Columns are read by index, so the code depends on the table's column
                        // order: 0 is _id, 3 is the inner diameter, and 11 to 14 hold quantity,
                        // price, remark and storage.
                        userCursor = catalogHelper.database.rawQuery("select * from radiaballbearings1 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String strid = userCursor.getString(0);
                        id_position.setText(strid);
                        String strNumru = userCursor.getString(1);
                        numberru.setText(strNumru);
                        String strNumen = userCursor.getString(2);
                        numberen.setText(strNumen);
                        String strinnerdiameterd = userCursor.getString(3);
                        innerdiameterd.setText(strinnerdiameterd);
                        String stroutsidediameterd_min = userCursor.getString(4);
                        outsidediameterd.setText(stroutsidediameterd_min);
                        String strwidthb = userCursor.getString(5);
                        widthb.setText(strwidthb);
                        String strwidthb_min = userCursor.getString(6);
                        boxc.setText(strwidthb_min);
                        String strchamferr = userCursor.getString(7);
                        chamferr.setText(strchamferr);
                        String strmass = userCursor.getString(8);
                        mass.setText(strmass);
                        String strpic = userCursor.getString(9);
                        pic.setText(strpic);
                        String strpicname = userCursor.getString(10);
                        picname.setText(strpicname);
                        String strquantity = userCursor.getString(11);
                        quantity.setText(strquantity);
                        String strbearing_price = userCursor.getString(12);
                        bearing_price.setText(strbearing_price);
                        String strRemarka = userCursor.getString(13);
                        remarka.setText(strRemarka);
                        String strStorage = userCursor.getString(14);
                        storage.setText(strStorage);
                        userCursor.close();
                    }
                    catalogHelper.database.close();
                }
                catch (SQLException ex) {
                    ex.printStackTrace();
                }
                // The warehouse lookup keys on the catalog _id just written into id_position, so
                // that field must hold an integer at this point.
                int strIdBearing = Integer.parseInt(id_position.getText().toString());
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try{
                    sqlHelperWarehouse.open();
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(strIdBearing)});
                    userCursor1.moveToFirst();
                    // moveToFirst returns false when no warehouse row matches, and the else branch
                    // then clears the four stock fields.
                    if (userCursor1.moveToFirst()){
                        // Warehouse columns 10, 7, 8 and 9 replace the catalog's stock values, so
                        // warehouse data wins whenever a row exists.
                        String strwhquantity = userCursor1.getString(10);
                        quantity.setText(strwhquantity);
                        String strbearing_price = userCursor1.getString(7);
                        bearing_price.setText(strbearing_price);
                        String strRemarka1 = userCursor1.getString(8);
                        remarka.setText(strRemarka1);
                        String strStorage1 = userCursor1.getString(9);
                        storage.setText(strStorage1);
                    }
                    else{

                        quantity.setText("");
                        bearing_price.setText("");
                        remarka.setText("");
                        storage.setText("");

                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();

                }catch(SQLException ex){
                    ex.printStackTrace();
                }

                // The prompt layout supplies four inputs, and their hints show the current values.
                // An input left empty later means that the current value is kept.
                LayoutInflater li = LayoutInflater.from(context);
                final View promptsView = li.inflate(R.layout.prompt, null);
                String strnumberru = numberru.getText().toString();
                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                mDialogBuilder.setView(promptsView);
                final EditText quantity10 = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText storage11 = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText bearingprice = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText remarka1 = (EditText) promptsView.findViewById(R.id.remarka2);
                // With no quantity the hint is a fixed prompt. With quantity 5 the hint reads
                // word_56, then " 5 ", then word_57.
                if (quantity.getText().toString().equals(""))
                    quantity10.setHint(getString(R.string.title_175));
                else {
                    String quantity_str = quantity.getText().toString();
                    quantity10.setHint(getString(R.string.word_56) + " " + quantity_str + " " + getString(R.string.word_57));
                }

                if (bearing_price.getText().toString().equals(""))
                    bearingprice.setHint(getString(R.string.word_55));
                else
                    bearingprice.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));

                if (storage.getText().toString().equals(""))
                    storage11.setHint(getString(R.string.word_31));
                else
                    storage11.setHint(storage.getText().toString());

                if (remarka.getText().toString().equals(""))
                    remarka1.setHint(getString(R.string.word_30));
                else
                    remarka1.setHint(remarka.getText().toString());

                // Because the dialog is not cancelable, it closes only through one of its two
                // buttons, so a touch outside it cannot dismiss it.
                mDialogBuilder.setCancelable(false).
                        setTitle(R.string.word_54).
                        setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + strnumberru)
                        .setPositiveButton(R.string.word_52, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // An empty quantity input leaves the quantity field as it was
                                // loaded, so the stored stock is kept.
                                if (quantity10.getText().toString().equals("")) {
                                    String strquanty11 = quantity.getText().toString();
                                } else {

                                    String strquanty11 = quantity10.getText().toString();
                                    // The entered quantity is read as an integer. Zero, including
                                    // "00", clears all four stock fields, and the empty quantity
                                    // then deletes the warehouse row below. Digits too long for an
                                    // int are not zero.
                                    int intQuantity;
                                    try {
                                        // For a string of digits, URLEncoder.encode returns the
                                        // same text, so "12" parses to 12; any text that is not an
                                        // integer falls to the catch below.
                                        intQuantity = Integer.parseInt(URLEncoder.encode(quantity10.getText().toString()));
                                    } catch (NumberFormatException ex) {
                                        // -1 never equals zero, so the typed text is kept as it
                                        // stands: "abc" becomes the quantity text.
                                        intQuantity = -1;
                                    }
                                    if (intQuantity == Integer.parseInt("0")) {
                                        quantity.setText("");
                                        storage.setText("");
                                        bearing_price.setText("");
                                        remarka.setText("");
                                    } else
                                        quantity.setText(strquanty11);
                                }

                                // Storage, price and remark follow the same rule: an empty input
                                // keeps the field's current text, and a non-empty input replaces
                                // it.
                                if (storage11.getText().toString().equals("")) {
                                    String strstorage11 = storage.getText().toString();

                                } else {
                                    String strstorage11 = storage11.getText().toString();
                                    storage.setText(strstorage11);
                                }
                                if (bearingprice.getText().toString().equals("")) {
                                    String strbearing_price10 = bearing_price.getText().toString();
                                } else {
                                    String strbearing_price10 = bearingprice.getText().toString();
                                    bearing_price.setText(strbearing_price10);
                                }
                                if (remarka1.getText().toString().equals("")) {
                                    String strremarka11 = bearing_price.getText().toString();
                                } else {
                                    String strremarka11 = remarka1.getText().toString();
                                    remarka.setText(strremarka11);
                                }
                                // The warehouse row is found by the catalog _id that the long
                                // press put in id_position.
                                int strIdBearing = Integer.parseInt(id_position.getText().toString());
                                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                try {
                                    sqlHelperWarehouse.open();
                                    // This query decides between update, delete and insert, so it
                                    // must run after the fields above are final.
                                    userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(strIdBearing)});
                                    userCursor.moveToFirst();
                                    // If a warehouse row exists it is updated, or deleted when
                                    // quantity is empty. If none exists, a new row is inserted
                                    // unless the quantity is empty.
                                    if (userCursor.moveToFirst()) {
                                        if (quantity.getText().toString().equals("")) {

                                            // The delete matches on id_bearing, so every warehouse
                                            // row for this bearing is removed.
                                            sqlHelperWarehouse.database.delete("bearingwarehouse",
                                                    "id_bearing = ?",
                                                    new String[]{String.valueOf(strIdBearing)});

                                        }
                                       else {
                                            // The row copies the bearing's catalog identity and
                                            // dimensions along with its stock values, so the
                                            // warehouse table can be read without joining the
                                            // catalog.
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
                                            // The update keys on the same id_bearing used by the
                                            // lookup; the new row's values come entirely from the
                                            // fields.
                                            sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(strIdBearing), null);
                                        }
                                    } else if (!quantity.getText().toString().equals("")) {
                                        // With no existing row and a non-empty quantity a row is
                                        // inserted; an empty quantity with no row writes nothing.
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
                                } catch (SQLException ex) {
                                    ex.printStackTrace();
                                }
                                // Calling onResume directly rebuilds the list from a fresh cursor
                                // and scrolls back to the stored position, so the list shows the
                                // new stock.
                                SearchInnerdiameterd1_free.this.onResume();
                            }
                        })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        // Cancel writes nothing, although the fields keep the
                                        // values loaded during the long press.
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alertDialog = mDialogBuilder.create();
                alertDialog.show();
                // Returning true consumes the long press, so onItemClick does not also fire and
                // open the detail screen.
                return true;

            }});
        userFilter = (EditText)findViewById(R.id.userFilter);
                userFilter.setHint(R.string.title_15);
                // The database is created here, before the first onResume opens it.
                sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
                // создаем базу данных
                sqlHelper1.create_db();
    }
                /**
                 * Runs on each return to the activity and after each dialog save: it reopens the
                 * catalog, builds a fresh cursor and adapter, reapplies the filter and restores
                 * the scroll position.
                 */
                public void onResume() {
                    super.onResume();
                    try {
                // Any connection left open by an earlier resume is closed before the reopen, so
                // repeated resumes do not keep several open.
                if (sqlHelper1.database != null) sqlHelper1.database.close();
                sqlHelper1.open();
                // The old cursor is closed only after the new adapter is attached, so the list
                // never binds to a closed cursor.
                Cursor oldCursor = userAdapter != null ? userAdapter.getCursor() : null;
                userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);
                // Columns map pairwise to the view ids below: innerdiameterd fills NumRu, numberru
                // fills NumEu, innerdiameterd also fills InDia, and picname goes to the icon.
                // Quantity comes from the catalog table, not from the warehouse.
                String[] headers = new String[]{"innerdiameterd", "numberru", "innerdiameterd", "outsidediameterd", "widthb", "picname","quantity"};
                userAdapter = new SimpleCursorAdapter(this, R.layout.item1_free, userCursor, headers, new int[] {R.id.NumRu,R.id.NumEu, R.id.InDia ,R.id.OutDia,R.id.Wight,R.id.icon, R.id.quantity}, 0);
                // The binder turns the picname value into an image. Every other column is bound by
                // the adapter's default text binding.
                userAdapter.setViewBinder(new MyViewBinde());

                userList.setAdapter(userAdapter);
                if (oldCursor != null) oldCursor.close();

            // добавляем фильтрацию
                if (filterWatcher == null) userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                    }
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    // при изменении текста выполняем фильтрацию
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        userAdapter.getFilter().filter(s.toString());
                    }
                });
                // The query provider belongs to the adapter, so it has to be set again on every
                // new adapter built above.
                userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                    public Cursor runQuery(CharSequence constraint) {
                        // An empty filter returns every catalog row.
                        if (constraint == null || constraint.length() == 0) {
                            return sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);
                        } else {
                            // The typed text is passed as the LIKE pattern without added
                            // wildcards, so "10" matches only rows whose inner diameter is 10
                            // unless the user types % or _ themselves.
                            return sqlHelper1.database.rawQuery("select * from radiaballbearings1 where innerdiameterd like ?", new String[]{constraint.toString()});
                        }
                    }
                });

                // если введено что-нибудь в фильтре
                if( !userFilter.getText().toString().isEmpty() )
                    userAdapter.getFilter().filter(userFilter.getText().toString());
                userList.setAdapter(userAdapter);
            }
                    catch (SQLException ignored) {}
                    // The scroll position comes from the position stored by the click handlers, so
                    // item_position must hold an integer here.
                    int strQuantity = Integer.parseInt(item_position.getText().toString());
                    // A stored position of 0 skips scrolling.
                    if (strQuantity > Integer.parseInt("0")) {
                        userList.setSelection(strQuantity);
                        userList.smoothScrollToPosition(strQuantity);
                    }
            }
    public boolean onCreateOptionsMenu(Menu menu) {

            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_main, menu);
            return true;
    }
    // обрабатываем нажатие варианта меню
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {

            int id = item.getItemId();
            if(id == R.id.action_settings) {
                // запускаем StorageMain
                startActivity(new Intent(getApplicationContext(), StorageMain.class));
            }
            return super.onOptionsItemSelected(item);
        }

    // обработка нажатия кнопки Назад
        @Override
        public void onBackPressed() {
            // Back uses the default behaviour and simply finishes the activity.
            super.onBackPressed();
        }

    // устанавливаем изображение 
        public class MyViewBinde  implements SimpleCursorAdapter.ViewBinder {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int i) {
                if(view.getId() ==  R.id.icon) {
                    ImageView imageView = (ImageView) view;
                    try {
                        InputStream assetStream = getAssets().open(cursor.getString(i));
                        imageView.setImageBitmap(BitmapFactory.decodeStream(assetStream));
                        assetStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Returning true marks the icon as bound even when the asset failed to open,
                    // and the failure is only logged. Returning false for the other views hands
                    // them to the adapter's default text binding.
                    return true;
                }
                return false;
            }

        }
}
