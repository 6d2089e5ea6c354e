/*
 * Lists bearings from radiaballbearings5 filtered by inner diameter and lets the user record stock
 * for any of them in bearingwarehouse. The layout's EditTexts double as shared state: a tap or
 * long press stores the list position in item_position. A long press also loads the catalogue row
 * and then the warehouse row into id_position and the other fields. The dialog merges typed values
 * into those fields, then deletes, updates or inserts the warehouse row and calls onResume.
 * onResume rebuilds the list and scrolls back to the stored position; tapping a row opens
 * UserActivity5_free.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

/**
 * Lists bearings filtered by inner diameter and keeps a per-bearing warehouse entry
 * (quantity, price, storage, remark) in a separate database.
 */
public class SearchInnerdiameterd5_free extends AppCompatActivity {

    /**
     * sqlHelper serves the catalogue list and its filter for the activity's lifetime;
     * sqlHelperWarehouse is created anew for each warehouse read or write.
     */
    DatabaseHelper5_free sqlHelper;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    TextWatcher filterWatcher;
    ListView userList;
    /**
     * These views carry the selected bearing between the long-press handler, the dialog and
     * onResume. id_position holds its _id, item_position its list position, and the rest hold its
     * catalogue and warehouse values.
     */
    EditText item_position, id_position, numberru, numberen, innerdiameterd, outsidediameterd, widthb,
            boxc, chamferr, mass, pic, picname, userFilter, quantity, bearing_price, remarka, storage ;
    /**
     * Kept because inside the listeners this refers to the listener object, while the inflater and
     * the dialog builder need the activity.
     */
    final Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        userList = findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String pos = String.valueOf(position);
                // Stored so that onResume can scroll back to this row after UserActivity5_free
                // closes.
                SearchInnerdiameterd5_free.this.item_position.setText(pos);

                Intent intent = new Intent(getApplicationContext(), UserActivity5_free.class);
                // SimpleCursorAdapter takes the id from the cursor's _id column, so
                // UserActivity5_free receives the bearing's _id, not the list position.
                intent.putExtra("id", id);
                startActivity(intent);


            }
        });

        item_position = findViewById(R.id.item_position);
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

        // A long press fills the fields from both databases, then opens an edit dialog for that
        // bearing's warehouse entry.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // получение выбранносго элемента списка
                String pos = String.valueOf(position);


                SearchInnerdiameterd5_free.this.item_position.setText(pos);

                // A separate helper and connection handle this single-row read and are closed
                // after it, leaving sqlHelper's connection to the list.
                DatabaseHelper5_free sqlHelperItem = new DatabaseHelper5_free(getApplicationContext());

                try {
                    sqlHelperItem.open();

                    // For an id that is not positive, the fields keep whatever the previous long
                    // press put there.
                    if(id>0) {
                        userCursor = sqlHelperItem.database.rawQuery("select * from radiaballbearings5 where _id=?", new String[]{String.valueOf(id)});

                        // Values are read by column position, so the code treats indexes 0 to 5 as
                        // _id, numberru, numberen, innerdiameterd, outsidediameterd and widthb, in
                        // that order.
                        userCursor.moveToFirst();
                        String  Id = userCursor.getString(0);
                        SearchInnerdiameterd5_free.this.id_position.setText(Id);

                        String  numberrupos = userCursor.getString(1);
                        SearchInnerdiameterd5_free.this.numberru.setText(numberrupos);

                        String  numberenpos = userCursor.getString(2);
                        SearchInnerdiameterd5_free.this.numberen.setText(numberenpos);

                        String  innerdiameterdpos = userCursor.getString(3);
                        SearchInnerdiameterd5_free.this.innerdiameterd.setText(innerdiameterdpos);

                        String  outsidediameterdpos = userCursor.getString(4);
                        SearchInnerdiameterd5_free.this.outsidediameterd.setText(outsidediameterdpos);

                        String  widthbpos = userCursor.getString(5);
                        SearchInnerdiameterd5_free.this.widthb.setText(widthbpos);

                        // Columns 10–13 of radiaballbearings5 only give interim values. The
                        // warehouse lookup below overwrites or clears them.
                        String quantitypos = userCursor.getString(10);
                        SearchInnerdiameterd5_free.this.quantity.setText(quantitypos);

                        String bearing_pricepos = userCursor.getString(11);
                        SearchInnerdiameterd5_free.this.bearing_price.setText(bearing_pricepos);

                        String remarkapos = userCursor.getString(12);
                        SearchInnerdiameterd5_free.this.remarka.setText(remarkapos);

                        String storagepos = userCursor.getString(13);
                        SearchInnerdiameterd5_free.this.storage.setText(storagepos);
                        userCursor.close();
                    }
                    sqlHelperItem.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

                int idpos;
                // idpos is taken from the text of id_position, so that text must hold a number
                // here. For a row with _id 42, the warehouse is searched for id_bearing 42.
                idpos = Integer.valueOf(SearchInnerdiameterd5_free.this.id_position.getText().toString());

                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();

                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(idpos)});

                    // The warehouse row takes precedence over columns 10–13 read above. With no
                    // warehouse row, the four fields are blanked rather than left with the
                    // catalogue values.
                    userCursor1.moveToFirst();
                    if(userCursor1.moveToFirst()) {


                        // Warehouse values are also read by position, in an order unlike the
                        // catalogue's: 10 as quantity, 7 as price, 8 as remark and 9 as storage.
                        String quantitypos = userCursor1.getString(10);
                        SearchInnerdiameterd5_free.this.quantity.setText(quantitypos);

                        String bearing_pricepos = userCursor1.getString(7);
                        SearchInnerdiameterd5_free.this.bearing_price.setText(bearing_pricepos);

                        String remarkapos = userCursor1.getString(8);
                        SearchInnerdiameterd5_free.this.remarka.setText(remarkapos);

                        String storagepos = userCursor1.getString(9);
                        SearchInnerdiameterd5_free.this.storage.setText(storagepos);
                    }else{

                        SearchInnerdiameterd5_free.this.quantity.setText("");
                        SearchInnerdiameterd5_free.this.bearing_price.setText("");
                        SearchInnerdiameterd5_free.this.remarka.setText("");
                        SearchInnerdiameterd5_free.this.storage.setText("");
                    }
                    // Both the cursor and the warehouse connection are closed before the dialog
                    // opens; the save handler opens its own.
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();

                } catch (SQLException ex2) {
                    ex2.printStackTrace();
                }
                //Всплывающее окно
                View promptsView = LayoutInflater.from(context).inflate(R.layout.prompt, null);
                String numberrupos= SearchInnerdiameterd5_free.this.numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);

                // set prompt layout to alertdialog builder
                mDialogBuilder.setView(promptsView);

                // These locals shadow the activity fields of the same names. Below, the
                // unqualified names mean the dialog inputs and the SearchInnerdiameterd5_free.this
                // names mean the activity fields.
                final EditText quantity = promptsView.findViewById(R.id.quantity2);
                final EditText storage = promptsView.findViewById(R.id.storage2);
                final EditText bearing_price = promptsView.findViewById(R.id.bearing_price2);
                final EditText remarka = promptsView.findViewById(R.id.remarka2);

                // An empty quantity shows a prompt. Otherwise the hint wraps the current count, so
                // 5 becomes word_56, then " 5 ", then word_57.
                if(SearchInnerdiameterd5_free.this.quantity.getText().toString().equals("")){
                    quantity.setHint(getString(R.string.title_175));
                }else{
                    String quant =SearchInnerdiameterd5_free.this.quantity.getText().toString();
                    quantity.setHint(getString(R.string.word_56)+" "+quant+" "+getString(R.string.word_57));
                }
                if(SearchInnerdiameterd5_free.this.bearing_price.getText().toString().equals("")){
                    bearing_price.setHint(getString(R.string.word_55));
                }else{
                    // When a price is stored, the hint shows that price followed by word_58.
                    bearing_price.setHint(SearchInnerdiameterd5_free.this.bearing_price.getText().toString()+" "+getString(R.string.word_58));
                }
                if(SearchInnerdiameterd5_free.this.storage.getText().toString().equals("")){
                    storage.setHint(getString(R.string.word_31));
                }else{
                    storage.setHint(SearchInnerdiameterd5_free.this.storage.getText().toString());
                }
                if(SearchInnerdiameterd5_free.this.remarka.getText().toString().equals("")){
                    remarka.setHint(getString(R.string.word_30));
                }else{
                    remarka.setHint(SearchInnerdiameterd5_free.this.remarka.getText().toString());
                }
                // set dialog message
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173)+" "+numberrupos)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // Typed values are copied into the activity fields first,
                                    // because the database step below reads only those fields and
                                    // not the dialog inputs.
                                    public void onClick(DialogInterface dialog, int id) {
                                        if(quantity.getText().toString().equals("")){
                                            String quantornull=SearchInnerdiameterd5_free.this.quantity.getText().toString();
                                        }else{
                                            String quantornull=quantity.getText().toString();
                                            // A typed quantity of 0 empties all four warehouse
                                            // fields, and an empty quantity makes the branch below
                                            // delete the warehouse row. Digits too long for an
                                            // int are not zero.
                                            int quantint;
                                            try {
                                                // URLEncoder.encode leaves plain digits unchanged,
                                                // so "12" parses to 12, while "abc" fails and
                                                // becomes -1. The field receives the raw text, so
                                                // "007" is kept as "007", and "00" parses to 0 and
                                                // clears the fields.
                                                quantint = Integer.parseInt(URLEncoder.encode(quantity.getText().toString()));
                                            } catch (NumberFormatException ex) {
                                                quantint = -1;
                                            }
                                            if (quantint == Integer.parseInt("0")){
                                                SearchInnerdiameterd5_free.this.quantity.setText("");
                                                SearchInnerdiameterd5_free.this.storage.setText("");
                                                SearchInnerdiameterd5_free.this.bearing_price.setText("");
                                                SearchInnerdiameterd5_free.this.remarka.setText("");
                                            }else{
                                                SearchInnerdiameterd5_free.this.quantity.setText(quantornull);
                                            }

                                        }
                                        // Storage, price and remark follow the same rule: a blank
                                        // input keeps the activity field, and typed text
                                        // overwrites it.
                                        if(storage.getText().toString().equals("")){
                                            String storageornull=SearchInnerdiameterd5_free.this.storage.getText().toString();
                                        }else{
                                            String storageornull=storage.getText().toString();
                                            SearchInnerdiameterd5_free.this.storage.setText(storageornull);
                                        }
                                        if(bearing_price.getText().toString().equals("")){
                                            String bearing_priceornull=SearchInnerdiameterd5_free.this.bearing_price.getText().toString();
                                        }else{
                                            String bearing_priceornull=bearing_price.getText().toString();
                                            SearchInnerdiameterd5_free.this.bearing_price.setText(bearing_priceornull);
                                        }
                                        if(remarka.getText().toString().equals("")){
                                            String remarkaornull=SearchInnerdiameterd5_free.this.bearing_price.getText().toString();
                                        }else{
                                            String remarkaornull=remarka.getText().toString();
                                            SearchInnerdiameterd5_free.this.remarka.setText(remarkaornull);
                                        }

                                        int idpos;
                                        // The same id_position value used in the long press
                                        // selects the warehouse row, for example id_bearing 42.
                                        idpos = Integer.valueOf(SearchInnerdiameterd5_free.this.id_position.getText().toString());

                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                                        try {
                                            sqlHelperWarehouse.open();

                                            userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(idpos)});

                                            userCursor.moveToFirst();
                                            // If a warehouse row exists for this bearing, it is
                                            // deleted when quantity is empty and updated
                                            // otherwise. If no row exists, a new row is built from
                                            // the activity fields when the quantity is not empty.
                                            if(userCursor.moveToFirst()){

                                                // Quantity is empty here either because it was
                                                // already empty and left blank, or because 0 was
                                                // typed. In both cases the bearing's warehouse row
                                                // is removed.
                                                if (SearchInnerdiameterd5_free.this.quantity.getText().toString().equals("")){

                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(idpos)});

                                                }else{
                                                    // All ten columns are rewritten from the fields, so
                                                    // values loaded by the long press and left untouched
                                                    // are written back unchanged.
                                                    ContentValues cv4 = new ContentValues();
                                                    cv4.put("id_bearing", SearchInnerdiameterd5_free.this.id_position.getText().toString());
                                                    cv4.put("numberru", SearchInnerdiameterd5_free.this.numberru.getText().toString());
                                                    cv4.put("numberen", SearchInnerdiameterd5_free.this.numberen.getText().toString());
                                                    cv4.put("innerdiameterd", SearchInnerdiameterd5_free.this.innerdiameterd.getText().toString());
                                                    cv4.put("outsidediameterd", SearchInnerdiameterd5_free.this.outsidediameterd.getText().toString());
                                                    cv4.put("widthb", SearchInnerdiameterd5_free.this.widthb.getText().toString());
                                                    cv4.put("quantity", SearchInnerdiameterd5_free.this.quantity.getText().toString());
                                                    cv4.put("bearing_price", SearchInnerdiameterd5_free.this.bearing_price.getText().toString());
                                                    cv4.put("remarka", SearchInnerdiameterd5_free.this.remarka.getText().toString());
                                                    cv4.put("storage", SearchInnerdiameterd5_free.this.storage.getText().toString());
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv4, "id_bearing=" + String.valueOf(idpos), null);
                                                }

                                            }else if (!SearchInnerdiameterd5_free.this.quantity.getText().toString().equals("")) {
                                                // With no row and a non-empty quantity, a new row is
                                                // added; with no row and an empty quantity, nothing
                                                // is written.
                                                ContentValues cv4 = new ContentValues();
                                                cv4.put("id_bearing", SearchInnerdiameterd5_free.this.id_position.getText().toString());
                                                cv4.put("numberru", SearchInnerdiameterd5_free.this.numberru.getText().toString());
                                                cv4.put("numberen", SearchInnerdiameterd5_free.this.numberen.getText().toString());
                                                cv4.put("innerdiameterd", SearchInnerdiameterd5_free.this.innerdiameterd.getText().toString());
                                                cv4.put("outsidediameterd", SearchInnerdiameterd5_free.this.outsidediameterd.getText().toString());
                                                cv4.put("widthb", SearchInnerdiameterd5_free.this.widthb.getText().toString());
                                                cv4.put("quantity", SearchInnerdiameterd5_free.this.quantity.getText().toString());
                                                cv4.put("bearing_price", SearchInnerdiameterd5_free.this.bearing_price.getText().toString());
                                                cv4.put("remarka", SearchInnerdiameterd5_free.this.remarka.getText().toString());
                                                cv4.put("storage", SearchInnerdiameterd5_free.this.storage.getText().toString());
                                                sqlHelper.database.insert("bearingwarehouse", null, cv4);
                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();


                                        } catch (SQLException ex) {
                                            ex.printStackTrace();
                                        }
                                        // Calling onResume rebuilds the adapter, reapplies the
                                        // filter text, and scrolls back to the position in
                                        // item_position.
                                        onResume();

                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        // Cancel discards the dialog inputs, and the fields keep
                                        // what the long press loaded.
                                        dialog.cancel();
                                    }
                                });

                // create alert dialog
                AlertDialog alertDialog = mDialogBuilder.create();

                // show it
                alertDialog.show();
                // Returning true consumes the long press, so the tap listener does not also fire
                // for it.
                return true;
            }
        });


        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_15);
        // создаем базу данных
        sqlHelper = new DatabaseHelper5_free(getApplicationContext());
        // create_db runs in onCreate, ahead of onResume, which then opens the database it
        // prepared.
        sqlHelper.create_db();

        }
        @Override
        public void onResume() {
            super.onResume();
            // открываем подключение
            try {
                // Each pass closes the previous connection and adapter cursor before building new
                // ones, since this method also runs after every dialog save.
                if (sqlHelper.database != null) sqlHelper.database.close();
                sqlHelper.open();
                //получаем данные из бд в виде курсора
                if (userAdapter != null && userAdapter.getCursor() != null) userAdapter.getCursor().close();
                userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings5", null);
                // определяем, какие столбцы из курсора будут выводиться в ListView
                String[] headers = new String[]{"innerdiameterd", "numberru", "innerdiameterd", "outsidediameterd", "boxB", "picname", "quantity"};

                userAdapter = new SimpleCursorAdapter(this, R.layout.item5_free, userCursor, headers, new int[]{R.id.NumRu,R.id.NumEu,R.id.InDia,R.id.OutDia,R.id.Wight, R.id.icon,R.id.quantity}, 0);
                userAdapter.setViewBinder(new MyViewBinde());
                userList.setAdapter(userAdapter);
                // Removing the previous watcher leaves a single listener on the field, however
                // often onResume runs.
                userFilter.removeTextChangedListener(filterWatcher);
                userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        userAdapter.getFilter().filter(s.toString());
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    public void afterTextChanged(Editable s) {
                    }
                });
                userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                    public Cursor runQuery(CharSequence constraint) {
                        // Empty text shows the whole table. Otherwise LIKE is used with no
                        // wildcards added, so the whole value must match, ignoring ASCII case. A
                        // typed % or _ still acts as a wildcard, so "1%" keeps every diameter that
                        // starts with 1.
                        if (constraint == null || constraint.length() == 0) {
                            return sqlHelper.database.rawQuery("select * from radiaballbearings5", null);
                        } else {
                            return sqlHelper.database.rawQuery("select * from radiaballbearings5 where innerdiameterd like ?",
                                    new String[] { constraint.toString() });
                        }
                    }

                });
                // если введено значение в поле фильтра
                if (!userFilter.getText().toString().isEmpty())
                    userAdapter.getFilter().filter(userFilter.getText().toString());
                userList.setAdapter(userAdapter);
            } catch (SQLException e) {}

            // item_position must hold a number here. Position 0 needs no scroll because the list
            // already starts at the top. For position 12, setSelection jumps to that row and
            // smoothScrollToPosition scrolls to it.
            int pos = Integer.parseInt(item_position.getText().toString());

            if (pos > Integer.parseInt("0")) {
                userList.setSelection(pos);
                userList.smoothScrollToPosition(pos);
            }

        }

        public class MyViewBinde implements SimpleCursorAdapter.ViewBinder{
            @Override
            public boolean setViewValue( View view, Cursor cursor, int columnIndex ){
                // Only the icon view is bound here: picname is opened from assets and decoded into
                // a bitmap. Other views get false, which leaves their text to the adapter.
                if( view.getId() == R.id.icon){
                    ImageView iv = (ImageView) view;
                    InputStream inputStream = null;
                    try {
                        inputStream = getAssets().open(cursor.getString(columnIndex));
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        iv.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block closes the stream whenever open succeeded, whether or
                        // not decoding worked.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // true skips the adapter's default ImageView binding, even when the asset
                    // could not be opened.
                    return true;
                }

                return false;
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
            // The settings item opens StorageMain. Every item still goes to the superclass, and
            // its result is returned.
            if (id == R.id.action_settings) {
                Intent intent = new Intent(getApplicationContext(), StorageMain.class);
                startActivity(intent);
            }

            return super.onOptionsItemSelected(item);
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
        }
}
