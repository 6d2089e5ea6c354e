/*
 * Shows the same radiaballbearings7 list and diameter filter as the online screen, without the
 * network check or ad, and adds warehouse records kept in a separate bearingwarehouse table. A tap
 * opens the detail screen. A long press copies the tapped catalog row into the hidden EditText
 * fields, overlays any stored warehouse quantity, price, remark and storage, and opens a dialog to
 * edit those four values. Confirming merges the dialog input with the current values, then
 * inserts, updates or deletes the matching warehouse row. It then calls onResume again, which
 * rebuilds the list and scrolls back to the item whose position item_position recorded.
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

public class SearchInnerdiameterd7_free extends AppCompatActivity{


    ListView userList;
    /**
     * Opened by onCreate and reopened on each onResume for the list query; the long-press handler
     * uses its own local helper of the same type.
     */
    DatabaseHelper7_free sqlHelper7;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;
    Cursor userCursor, userCursor1;
    SimpleCursorAdapter userAdapter;
    TextWatcher filterWatcher;
    /**
     * item_position and id_position pass the long-pressed row's list position and _id between the
     * long-press handler, the dialog and onResume.
     */
    EditText userFilter, quantity,bearing_price,storage,remarka,item_position,id_position;

    /**
     * These fields buffer one catalog row, so the dialog's confirm handler can copy it into
     * bearingwarehouse.
     */
    EditText numberru;      //Российский номер
    EditText numberen;	    //Номер евро код
    EditText innerdiameterd;//Диаметер отверстия
    EditText outsidediameterd;// Диаметер наружний
    EditText widthb; // Общая ширина
    EditText boxc;  // Складская ячейка ТТ
    EditText chamferr;	// Площадка монтажная
    EditText mass;      // Вес
    EditText pic;       // Номер рисунка
    EditText picname;   // Файл рисунка подшипника



    /**
     * Kept so the anonymous listeners can inflate the prompt layout and build the dialog with this
     * activity as context.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        userList = (ListView) findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String pos = String.valueOf(position);
                // The position is stored before leaving, so the next onResume scrolls back to this
                // item.
                item_position.setText(pos);
                Intent intent = new Intent(getApplicationContext(), UserActivity7_free.class);
                // The adapter supplies the row's _id here, so UserActivity7_free receives the
                // table key under "id".
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

       item_position =(EditText)findViewById(R.id.item_position);
         id_position =(EditText)findViewById(R.id.id_position);
// Параметры
        numberru =(EditText)findViewById(R.id.numberru);            //Российский номер
        numberen =(EditText)findViewById(R.id.numberen);            //Номер евро код
        innerdiameterd =(EditText)findViewById(R.id.innerdiameterd);//Диаметер отверстия
        outsidediameterd =(EditText)findViewById(R.id.outsidediameterd);// Диаметер наружний
        widthb =(EditText)findViewById(R.id.widthb);                // Общая ширина
        boxc =(EditText)findViewById(R.id.boxc);                    // Складская ячейка ТТ
        chamferr =(EditText)findViewById(R.id.chamferr);            // Площадка монтажная
        mass =(EditText)findViewById(R.id.mass);                    // Вес
        pic =(EditText)findViewById(R.id.pic);                      // Номер рисунка
        picname =(EditText)findViewById(R.id.picname);              // Файл рисунка подшипника
// Параметры


        quantity = (EditText) findViewById(R.id.quantity1);             //Количество на Складе
        bearing_price = (EditText) findViewById(R.id.bearing_price1);   //Стоимость подшипника



        remarka = (EditText) findViewById(R.id.remarka1);               //Примечание
        storage = (EditText) findViewById(R.id.storage1);               //Закладка на складе



        // Returning true at the end consumes the long press, so the tap listener does not also
        // open the detail screen.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String pos = String.valueOf(position);
                item_position.setText(pos);


                // A separate local helper is used, so opening and closing it here does not touch
                // the connection behind the list's cursor.
                DatabaseHelper7_free sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
                try {
                    // таблица radiaballbearings7
                    sqlHelper7.open();
                    // Row ids from the table start at 1, so only positive ids are looked up.
                    if (id > 0) {
                        Cursor userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        // Indexes follow the table's column order: 0 _id, 1 numberru, 2 numberen,
                        // 3 innerdiameterd, 4 outsidediameterd, 5 widthb, 23 to 26 quantity,
                        // price, remark and storage. Reordering table columns shifts every field.
                        int index11 =0;
                        //_id - 0
                        String id_string = userCursor.getString(index11);
                        id_position.setText(id_string);

                         index11 =1;
                        //numberru = 1
                         String number = userCursor.getString(index11);
                        numberru.setText(number);

                         index11 =2;
                         //numberen = 2
                         String numberENcode = userCursor.getString(index11);
                        numberen.setText(numberENcode);

                        index11 =3;
                        //innerdiameterd = 3
                        String innerDiameterd = userCursor.getString(index11);
                        innerdiameterd.setText(innerDiameterd);

                        index11 =4;
                        //outsidediameterd = 4
                        String outsideDiameter = userCursor.getString(index11);
                        outsidediameterd.setText(outsideDiameter);

                        index11 =5;
                        //WidthB = 5
                        String width_position = userCursor.getString(index11);
                        widthb.setText(width_position);

                        index11 =23;
                        //quantity = 23
                        String quantity_position = userCursor.getString(index11);
                        quantity.setText(quantity_position);

                        index11 =24;
                        //bearing_price = 24
                        String price_position = userCursor.getString(index11);
                        bearing_price.setText(price_position);

                        index11 =25;
                        //remarka = 25
                        String remarka_position = userCursor.getString(index11);
                        remarka.setText(remarka_position);

                        index11 =26;
                        //storage = 26
                        String storage_position = userCursor.getString(index11);
                        storage.setText(storage_position);
                        userCursor.close();


                    }
                    // Only this local helper's connection is closed; the list keeps reading
                    // through sqlHelper7.
                    sqlHelper7.database.close();

                } catch (SQLException ex) {
                    ex.printStackTrace();
                }


                // id_position now holds the _id just read, and that value is the warehouse key
                // id_bearing.
                int int_position = Integer.parseInt(id_position.getText().toString());

                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    // таблица bearingwarehouse
                    sqlHelperWarehouse.open();
                    String cursor = "select * from bearingwarehouse where id_bearing=?";
                    String[] arg = new String[]{String.valueOf(int_position)};
                    userCursor1 = sqlHelperWarehouse.database.rawQuery(cursor, arg);
                    userCursor1.moveToFirst();




                    // Warehouse values replace the catalog's columns 23 to 26 when a row exists,
                    // and all four fields are cleared when none does.
                    if (userCursor1.moveToFirst()) {
                        // Indexes follow bearingwarehouse's column order: 7 price, 8 remark, 9
                        // storage, 10 quantity.
                        int index11 =10;
                        //quantity = 10
                        String quantity_pos = userCursor1.getString(index11);
                        quantity.setText(quantity_pos);
                        index11 =7;
                        //bearing_price = 7
                        String price_pos = userCursor1.getString(index11);
                        bearing_price.setText(price_pos);
                        index11 =8;
                        //remarka = 8
                        String remarka_pos = userCursor1.getString(index11);
                        remarka.setText(remarka_pos);

                        index11 =9;
                        //storage = 9
                        String storage_pos = userCursor1.getString(index11);
                        storage.setText(storage_pos);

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
                View prmView = li.inflate(R.layout.prompt, null);

                // The Russian number is read after the lookups, so the dialog message names the
                // long-pressed bearing.
                String number_text_1 = numberru.getText().toString();


                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(
                        context);

                mDialogBuilder.setView(prmView);
                final EditText userQuantity = (EditText) prmView.findViewById(R.id.quantity2);  //Количество на Складе
                final EditText userStorage = (EditText) prmView.findViewById(R.id.storage2);     //Закладка на складе
                final EditText userBearing = (EditText) prmView.findViewById(R.id.bearing_price2);//Стоимость подшипника
                final EditText userRemarka = (EditText) prmView.findViewById(R.id.remarka2);    //Примечание

                // Each dialog field is left empty and shows the current value only as a hint.
                // Leaving a field blank then means "keep it", as the confirm handler checks.
                if (quantity.getText().toString().equals(""))
                {
                    userQuantity.setHint(getString(R.string.title_175));
                }
                else {
                    String quantity_pos = quantity.getText().toString();
                    // A stored quantity of 12 is shown as the hint word_56, then "12", then
                    // word_57.
                    userQuantity.setHint(getString(R.string.word_56)+" "+quantity_pos+" "+ getString(R.string.word_57));
                }

                if (bearing_price.getText().toString().equals(""))
                {
                    userBearing.setHint(getString(R.string.word_55));
                }
                else {
                    String bearing_price_position = bearing_price.getText().toString();
                    userBearing.setHint(bearing_price_position+" "+ getString(R.string.word_58));
                }
                if (storage.getText().toString().equals(""))
                {
                    userStorage.setHint(getString(R.string.word_31));
                }
                else {
                    String storage_pos = storage.getText().toString();
                    userStorage.setHint(storage_pos);
                }

                if (remarka.getText().toString().equals(""))
                {
                    userRemarka.setHint(getString(R.string.word_30));
                }
                else {
                    String remarka_pos = remarka.getText().toString();
                    userRemarka.setHint(remarka_pos);
                }


                // set dialog message
                mDialogBuilder
                        .setCancelable(false)

                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173)+" "+number_text_1)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // Each dialog field overrides its main field only when the
                                    // user typed something, so blank dialog fields keep the
                                    // current values.
                                    public void onClick(DialogInterface dialog,int id) {
                                        // get user input and set it to result
                                        // edit text
                                        String quantity1 = "";
                                        String storage1 = "";
                                        String bearing_price1 = "";
                                        String remarka1 = "";

                                        // Example: with 5 stored and the dialog quantity left
                                        // blank, quantity1 stays "5"; typing "8" sets quantity to
                                        // "8".
                                        if (userQuantity.getText().toString().equals(""))
                                        {
                                            quantity1 = quantity.getText().toString();
                                        }
                                        else {
                                            quantity1 = userQuantity.getText().toString();
                                            // A number too long for an int counts as non-zero.
                                            // Zero, written as "0" or "000", empties all four fields,
                                            // so the existing warehouse row is deleted below.
                                            int quantityInt;
                                            try {
                                                quantityInt = Integer.parseInt(String.valueOf( URLEncoder.encode(userQuantity.getText().toString())));
                                            } catch (NumberFormatException e) {
                                                quantityInt = -1;
                                            }
                                            // Comparing with 0 picks the clearing branch; for "0"
                                            // all four fields empty, and the later check on an
                                            // empty quantity deletes the row.
                                            if (quantityInt ==  Integer.parseInt(String.valueOf("0")))
                                            {
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            }
                                            else
                                            {quantity.setText(quantity1);}
                                        }

                                        // Storage text, blank or not, is applied the same way as
                                        // quantity, just without the zero case.
                                        if (userStorage.getText().toString().equals(""))
                                        {
                                            storage1 = storage.getText().toString();
                                        }
                                        else {
                                            storage1 = userStorage.getText().toString();
                                            storage.setText(storage1);
                                        }

                                        if (userBearing.getText().toString().equals(""))
                                        {
                                            bearing_price1 = bearing_price.getText().toString();
                                        }
                                        else {
                                            bearing_price1 = userBearing.getText().toString();
                                            bearing_price.setText(bearing_price1);
                                        }

                                        if (userRemarka.getText().toString().equals(""))
                                        {
                                            bearing_price1 = bearing_price.getText().toString();
                                        }
                                        else {
                                            remarka1 = userRemarka.getText().toString();
                                            remarka.setText(remarka1);
                                        }


 // Начало Командный блок

                                        int int_position = Integer.parseInt(id_position.getText().toString());

                                        // A new helper is opened to write bearingwarehouse. If a
                                        // row exists, it is deleted when quantity is empty and
                                        // otherwise updated with every field. If no row exists,
                                        // one is inserted unless quantity is empty.
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                                        // The existing row is looked up again at confirm time, so
                                        // the choice between insert, update and delete uses the
                                        // table's current state.
                                        try {
                                            // таблица bearingwarehouse
                                            sqlHelperWarehouse.open();
                                            String cursor = "select * from bearingwarehouse where id_bearing=?";

                                          String[] arg = new String[]{String.valueOf(int_position)};
                                            Cursor userCursor = sqlHelperWarehouse.database.rawQuery(cursor, arg);
                                            userCursor.moveToFirst();

                                            if (userCursor.moveToFirst()) {
                                                if (quantity.getText().toString().equals(""))
                                                {
                                                    // An empty quantity, whether set by typing zero or
                                                    // already empty, removes the warehouse row for this
                                                    // bearing.
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(int_position)});
                                                }
                                                else {
                                                    ContentValues newValues = new ContentValues();
                                                    // Along with the four editable values, the catalog
                                                    // columns copied earlier are written, so the
                                                    // warehouse row is complete by itself.
                                                    newValues.put("id_bearing", id_position.getText().toString());
                                                    newValues.put("numberru", numberru.getText().toString());
                                                    newValues.put("numberen", numberen.getText().toString());
                                                    newValues.put("innerdiameterd", innerdiameterd.getText().toString());
                                                    newValues.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    newValues.put("widthb", widthb.getText().toString());
                                                    newValues.put("quantity", quantity.getText().toString());
                                                    newValues.put("bearing_price", bearing_price.getText().toString());
                                                    newValues.put("remarka", remarka.getText().toString());
                                                    newValues.put("storage", storage.getText().toString());

                                                    // The where clause is built from the parsed integer
                                                    // id, so only digits enter the SQL text.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", newValues,
                                                            "id_bearing=" + String.valueOf(int_position), null);
                                                }
                                            } else if (!quantity.getText().toString().equals("")) {
//-------------------------------Создание новой Записи____________________________________________________
                                                ContentValues newValues = new ContentValues();
                                                newValues.put("id_bearing", id_position.getText().toString());
                                                newValues.put("numberru", numberru.getText().toString());
                                                newValues.put("numberen", numberen.getText().toString());
                                                newValues.put("innerdiameterd", innerdiameterd.getText().toString());
                                                newValues.put("outsidediameterd", outsidediameterd.getText().toString());
                                                newValues.put("widthb", widthb.getText().toString());
                                                newValues.put("quantity", quantity.getText().toString());
                                                newValues.put("bearing_price", bearing_price.getText().toString());
                                                newValues.put("remarka", remarka.getText().toString());
                                                newValues.put("storage", storage.getText().toString());


                                                // A new row is created only for a bearing with no
                                                // warehouse row and a non-empty quantity.
                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, newValues);

                                            }
                                            userCursor.close();
                                            // The warehouse connection is closed before onResume
                                            // runs, since onResume reopens only sqlHelper7.
                                            sqlHelperWarehouse.database.close();
                                        } catch (SQLException ex) {
                                            ex.printStackTrace();
                                        }


                          // Конец Командный блок     ---------------------
                                        onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        // Cancel discards the dialog input; the main fields keep
                                        // the values loaded by the long press.
                                        dialog.cancel();
                                    }
                                });

                // create alert dialog
                AlertDialog alertDialog = mDialogBuilder.create();

                // show it
                alertDialog.show();

                return true;



            }
        });

        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_15);
        // create_db runs before onResume, which opens sqlHelper7 and queries the table.
        sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
        // создаем базу данных
        sqlHelper7.create_db();

    }

    @Override
    public void onResume() {
        super.onResume();
        // открываем подключение
        try {
            // Closing first lets the confirm handler's direct call to onResume reopen the database
            // without leaving a connection open.
            if (sqlHelper7.database != null) sqlHelper7.database.close();
            sqlHelper7.open();

            // changeCursor closes the previous cursor, so repeated resumes do not pile up open
            // queries.
            if (userAdapter != null) userAdapter.changeCursor(null);
             userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7", null);

            // Same pairing as the paid list, plus quantity shown in R.id.quantity of item7_free.
            String[] headers = new String[]{"innerdiameterd", "numberru", "innerdiameterd", "outsidediameterd",
                    "boxT", "picname",  "quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item7_free, userCursor,
                    headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight,
                    R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());


            // The new adapter replaces the old one, so the list shows the warehouse changes just
            // written.
            userList.setAdapter(userAdapter);

            // установка слушателя изменений в editText
            userFilter.removeTextChangedListener(filterWatcher);
            // Detaching the previous watcher keeps exactly one filter listener attached across
            // repeated onResume calls.
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Each keystroke starts an asynchronous filter, which calls runQuery and swaps
                    // the resulting cursor into the adapter.
                    userAdapter.getFilter().filter(s.toString());
                }
            });


            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {


                public Cursor runQuery(CharSequence constraint) {


                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper7.database.rawQuery("select * from radiaballbearings7",
                                null);
                    } else {
                        // LIKE with no wildcard in the typed text matches the whole value, so "2"
                        // does not match 25, while a typed % or _ acts as a wildcard.
                        return sqlHelper7.database.rawQuery("select * from radiaballbearings7 where "
                                + "innerdiameterd like ?", new String[]{constraint.toString()});
                    }
                }
            });

            // The rebuilt adapter starts unfiltered, so any text still in the box is applied
            // again.
            if (!String.valueOf(userFilter.getText().toString()).isEmpty()) {
                userAdapter.getFilter().filter(userFilter.getText().toString());
            }

            userList.setAdapter(userAdapter);

        } catch (SQLException ex) {
        }

        // item_position holds the last tapped or long-pressed position, so returning from the
        // dialog or the detail screen restores the place in the list.
        int pos = Integer.parseInt(item_position.getText().toString());
        // Position 0 is skipped, since setAdapter already leaves the list at its top.
        if(pos >Integer.parseInt("0")) {

            userList.setSelection(pos);
            // Scroll the item into view.
            userList.smoothScrollToPosition(pos);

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
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            // The settings item opens StorageMain; returning the superclass result keeps default
            // handling for the other items.
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);}
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int i) {
            // Non-icon views, including R.id.quantity, return false, so the adapter binds their
            // column text normally.
            if (view.getId() != R.id.icon) {
                return false;
            }

            ImageView photoImageView = (ImageView) view;
            // картинка берётся из assets по имени файла из базы
            try (InputStream stream = getAssets().open(cursor.getString(i))) {
                photoImageView.setImageBitmap(BitmapFactory.decodeStream(stream));
            } catch (IOException e1) {
                // A missing picture is only logged, and the row still shows with its text columns.
                e1.printStackTrace();
            }

            return true;
        }

    }
}
