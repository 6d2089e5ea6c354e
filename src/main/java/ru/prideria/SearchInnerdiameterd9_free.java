/*
 * Lists bearings from a local catalogue database with a text filter, and lets a long press record
 * stock for one bearing in a separate warehouse database. A long press copies the catalogue row
 * into the activity's EditText fields, overlays any warehouse values for that bearing, and opens a
 * dialog. The dialog's entries are merged back into those fields and then written to
 * bearingwarehouse as an insert, update or delete. The EditText fields are the state shared by the
 * lookup, the dialog and the save step. onResume rebuilds the list from a fresh connection each
 * time and is also called directly after a save.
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

public class SearchInnerdiameterd9_free extends AppCompatActivity {

    EditText userFilter;
    /**
     * Remembered so onResume can detach the previous watcher before adding a new one.
     */
    TextWatcher filterWatcher;
    ListView userList;
    /**
     * Helper for the catalogue database that onResume and the filter read; the long-press handler
     * creates its own local instance under the same name.
     */
    DatabaseHelper9_free sqlHelper9;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Replaced with a new instance on each lookup and each save, and its connection is closed at
     * the end of each.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;

    /**
     * Holds, as text, the list position of the last clicked or long-pressed row; onResume parses
     * it to scroll back.
     */
    EditText item_position;
    /**
     * Receives column 0 of the catalogue row and is parsed as an int to find and key warehouse
     * rows by id_bearing.
     */
    EditText id_position;
    /**
     * These fields hold the selected bearing: the long press fills them from both databases, the
     * dialog edits quantity, price, remark and storage, and the save step writes them all out.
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
    EditText quantity;
    EditText bearing_price;
    EditText remarka;
    EditText storage;

    /**
     * The activity itself, kept for inflating and building the dialog inside the anonymous
     * listeners, where this refers to the listener.
     */
    final Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main_free);




            userList = (ListView) findViewById(R.id.userList);

            // обработка нажатия на пункт списка
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Recorded so onResume can scroll back to this row when the user returns from
                    // UserActivity9_free.
                    String position_item = String.valueOf(position);
                    item_position.setText(position_item);
                    Intent intent = new Intent(getApplicationContext(), UserActivity9_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent); // запускаем UserActivity9_free
                }
            });

            // Looked up after the listeners are registered, which works because those listeners
            // run only on later clicks.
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



            // ВЫПОЛНЯЕМ ПО ДОЛГОМУ НАЖАТИЮ
            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                    String position_item = String.valueOf(position);
                    item_position.setText(position_item);

                    // получаем из БД данные
                    DatabaseHelper9_free sqlHelper9 = new DatabaseHelper9_free(getApplicationContext());

                    try {
                        sqlHelper9.open();

                        // Only a positive id is looked up. Columns are read by index: 0 is the id,
                        // 1 to 4 are the numbers and diameters, 6 is the width, and 13 to 16 are
                        // quantity, price, remark and storage.
                        if (id > 0) {
                            Cursor userCursor = sqlHelper9.database.rawQuery(
                                    "select * from radiaballbearings9 where _id=?",
                                    new String[]{String.valueOf(id)});

                            userCursor.moveToFirst();

                            String id_position1 = userCursor.getString(0);
                            id_position.setText(id_position1);
                            String numberru_1 = userCursor.getString(1);
                            numberru.setText(numberru_1);
                            String numberen_1 = userCursor.getString(2);
                            numberen.setText(numberen_1);
                            String innerdiameterd_1 = userCursor.getString(3);
                            innerdiameterd.setText(innerdiameterd_1);
                            String outsidediameterd_1 = userCursor.getString(4);
                            outsidediameterd.setText(outsidediameterd_1);
                            String widthb_1 = userCursor.getString(6);
                            widthb.setText(widthb_1);
                            String quantity_1 = userCursor.getString(13);
                            quantity.setText(quantity_1);
                            String bearing_price_1 = userCursor.getString(14);
                            bearing_price.setText(bearing_price_1);
                            String remarka_1 = userCursor.getString(15);
                            remarka.setText(remarka_1);
                            String storage_1 = userCursor.getString(16);
                            storage.setText(storage_1);
                            userCursor.close();
                        }
                        sqlHelper9.database.close();
                    } catch (SQLException sqle){
                        sqle.printStackTrace();
                    }

                    // Reads back the id just written. If the lookup was skipped, the text from an
                    // earlier long press is used, and an empty field makes parseInt throw.
                    int id_position3 = Integer.parseInt(id_position.getText().toString());
                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext()); // получаем данные из БД склада

                    try {
                        sqlHelperWarehouse.open();

                        // Warehouse rows are keyed by id_bearing. When such a row exists, its
                        // columns 10, 7, 8 and 9 replace the catalogue's quantity, price, remark
                        // and storage.
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[] {String.valueOf(id_position3)});

                        userCursor1.moveToFirst();

                        if (userCursor1.moveToFirst()) {

                            String quantity2 =userCursor1.getString(10);
                            quantity.setText(quantity2);
                            String bearing_price2 = userCursor1.getString(7);
                            bearing_price.setText(bearing_price2);
                            String remarka2 = userCursor1.getString(8);
                            remarka.setText(remarka2);
                            String storage2 = userCursor1.getString(9);
                            storage.setText(storage2);
                        }
                                else { quantity.setText("");
                            bearing_price.setText("");
                            remarka.setText("");
                            storage.setText(""); }
                        userCursor1.close();
                        sqlHelperWarehouse.database.close();

                    } catch (SQLException sqle1){
                        sqle1.printStackTrace();
                    }

                // запускаем диалоговое окно
                View promptsView = LayoutInflater.from(context).inflate(R.layout.prompt,null);

                // Bearing number shown in the dialog message, taken from the field filled above.
                String position_item1 = numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);

                mDialogBuilder.setView(promptsView);

                final EditText userQuantity = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText userStorage = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText userBearing = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText userRemarka = (EditText) promptsView.findViewById(R.id.remarka2);

                // Each hint shows the stored value when there is one and a prompt text otherwise;
                // for example, quantity 5 gives word_56 + " 5 " + word_57.
                if (quantity.getText().toString().equals("")) {
                    userQuantity.setHint(getString(R.string.title_175));
                }
                else {
                    String quantity_1 = quantity.getText().toString();

                    userQuantity.setHint(getString(R.string.word_56)+" "+ quantity_1 +" "+getString(R.string.word_57));
                }

                if (bearing_price.getText().toString().equals("")) {
                    userBearing.setHint(getString(R.string.word_55));
                }
                else {
                    userBearing.setHint(bearing_price.getText().toString()+" "+ getString(R.string.word_58));
                }

                if (storage.getText().toString().equals("")) {
                    userStorage.setHint(getString(R.string.word_31));
                }
                else {
                    userStorage.setHint(storage.getText().toString());
                }

                if (remarka.getText().toString().equals("")) {
                    userRemarka.setHint(getString(R.string.word_30));
                }
                else {
                    userRemarka.setHint(remarka.getText().toString());
                }


                // Because the dialog is not cancelable, it closes only through its two buttons.
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + position_item1)
                        .setPositiveButton(R.string.word_52,

                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {

                                        String quantity11 = quantity.getText().toString();

                                        // An empty entry keeps the stored quantity. A number equal
                                        // to 0, such as "0" or "00", blanks all four stock fields,
                                        // and the save step below turns that into a delete. Any
                                        // other number, even one too long for an int, becomes the
                                        // new quantity.
                                        if (userQuantity.getText().toString().equals("")) {

                                            quantity11 = quantity.getText().toString();
                                        } else {

                                            quantity11 = userQuantity.getText().toString();

                                            int quantityInt;
                                            try {
                                                // URLEncoder leaves digits unchanged, so an entry
                                                // such as "007" parses to 7. Text that is not an int
                                                // becomes -1, which never equals 0.
                                                quantityInt = Integer.parseInt(URLEncoder.encode(userQuantity.getText().toString()));
                                            } catch (NumberFormatException e) {
                                                quantityInt = -1;
                                            }
                                            if (quantityInt == Integer.parseInt("0")) {
                                                // Вводимое значение - 0, значит удаляем строку из кладовой
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else {

                                                quantity.setText(quantity11);
                                            }
                                        }


                                        // Storage, price and remark follow one rule: a blank entry
                                        // leaves the field as it is, and any other text replaces
                                        // it. These run after the zero check, so text typed here
                                        // still refills a field that a zero entry blanked. The
                                        // quantity stays blank, so an existing row is still
                                        // deleted.
                                        if (userStorage.getText().toString().equals("")) {

                                            String storage11 = storage.getText().toString();
                                        } else {

                                            String storage11 = userStorage.getText().toString();

                                            storage.setText(storage11);
                                        }



                                        if (userBearing.getText().toString().equals("")) {

                                            String bearing_price111 = bearing_price.getText().toString();
                                        } else {

                                            String bearing_price111 = userBearing.getText().toString();

                                            bearing_price.setText(bearing_price111);
                                        }


                                        if (userRemarka.getText().toString().equals("")) {

                                            String remarka111 = bearing_price.getText().toString();
                                        } else {

                                            String remarka111 = userRemarka.getText().toString();

                                            remarka.setText(remarka111);
                                        }



                                        // Taken from the field the long press filled, so the save
                                        // targets the same bearing the dialog was opened for.
                                        int id_position2 = Integer.parseInt(id_position.getText().toString());

                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext()); // получаем данные из БД склада

                                        try {
                                            sqlHelperWarehouse.open();

                                            Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[] {String.valueOf(id_position2)});

                                            userCursor.moveToFirst();

                                            // What happens depends on whether a stock row exists.
                                            // An existing row with a blank quantity is deleted. An
                                            // existing row with a quantity gets every listed
                                            // column overwritten. A missing row is inserted from
                                            // the current fields, unless the quantity is blank.
                                            if (userCursor.moveToFirst()) {

                                                // проверка на 0
                                                if (quantity.getText().toString().equals("")) {

                                                    // Removes the stock row, binding the parsed id as
                                                    // the id_bearing argument.
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[] {String.valueOf(id_position2)});
                                                }
                                                else {

                                                    // создаем объект для данных

                                                    ContentValues cv = new ContentValues();

                                                    cv.put("id_bearing",id_position.getText().toString());
                                                    cv.put("numberru",numberru.getText().toString());
                                                    cv.put("numberen",numberen.getText().toString());
                                                    cv.put("innerdiameterd",innerdiameterd.getText().toString());
                                                    cv.put("outsidediameterd",outsidediameterd.getText().toString());
                                                    cv.put("widthb",widthb.getText().toString());
                                                    cv.put("quantity", quantity.getText().toString());
                                                    cv.put("bearing_price", bearing_price.getText().toString());
                                                    cv.put("remarka", remarka.getText().toString());
                                                    cv.put("storage", storage.getText().toString());

                                                    // The row is matched on the parsed int id, the same
                                                    // key the lookup used, and every column in cv is
                                                    // overwritten.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id_position2), null);
                                                }

                                            } else if (!quantity.getText().toString().equals("")) {

                                                // создаем объект для данных
                                                ContentValues cv = new ContentValues();



                                                cv.put("id_bearing",id_position.getText().toString());
                                                cv.put("numberru",numberru.getText().toString());
                                                cv.put("numberen",numberen.getText().toString());
                                                cv.put("innerdiameterd",innerdiameterd.getText().toString());
                                                cv.put("outsidediameterd",outsidediameterd.getText().toString());
                                                cv.put("widthb",widthb.getText().toString());
                                                cv.put("quantity",quantity.getText().toString());
                                                cv.put("bearing_price",bearing_price.getText().toString());

                                                cv.put("remarka",remarka.getText().toString());
                                                cv.put("storage", storage.getText().toString());

                                                // Uses the same columns as the update, so a new row
                                                // carries the catalogue fields plus the stock
                                                // values.
                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();

                                        } catch (SQLException sqle1){
                                            sqle1.printStackTrace();
                                        }

                                        // Calling onResume directly rebuilds the list from a new
                                        // cursor and scrolls back to item_position.
                                        onResume();
                                    }
                                })

                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Nothing is saved, and the fields keep what the long
                                        // press put in them.
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alertDialog = mDialogBuilder.create();
                alertDialog.show();
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return true;
                }
            });

            userFilter = (EditText) findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_15);
            // создаем объект для создания и управления версиями БД
            sqlHelper9 = new DatabaseHelper9_free(getApplicationContext());

            // проверяем необходимость создания файла базы данных
            sqlHelper9.create_db();


    }


    @Override
    public void onResume() {
        super.onResume();

        try {

            // No null check is needed because onCreate always creates sqlHelper9. Reopening gives
            // a fresh connection, and changeCursor(null) closes the previous cursor.
            if (sqlHelper9.database != null) sqlHelper9.database.close();
            sqlHelper9.open();
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper9.database.rawQuery(
                    "select * from radiaballbearings9", null);
            // Columns pair by position with the view ids: innerdiameterd fills both NumRu and
            // InDia, picname goes to the icon through MyViewBinde, and quantity fills
            // R.id.quantity.
            String[] headers = new String[]{"innerdiameterd", "numberru", "innerdiameterd", "outsidediameterd", "boxc", "picname","quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item9_free,
                    userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);


            // Removing first keeps a single watcher however often onResume runs, including the
            // direct call after a save.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // LIKE gets the typed text as the whole pattern with no wildcards added. So 20
                    // matches only 20 unless the user types % or _; for example, 2% matches 20 and
                    // 25.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper9.database.rawQuery(
                                "select * from radiaballbearings9", null);
                    } else {
                        return sqlHelper9.database
                                .rawQuery(
                                        "select * from radiaballbearings9 where innerdiameterd like ?",
                                        new String[]{constraint.toString()});
                    }
                }
            });
            // Reapplies text kept in the box so the rebuilt list matches it.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException sqle) {
        }


        // возвращаемся к последней выбранной позиции списка
        int position_item = Integer.parseInt(item_position.getText().toString());

        if (position_item > Integer.parseInt("0")) {
            userList.setSelection(position_item);
            userList.smoothScrollToPosition(position_item);
        }

    }

    /**
     * For the icon view, the picname text is an asset path decoded into a bitmap, and returning
     * true skips default binding. Every other view returns false and gets the default text.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnNum) {

            // определяем какой ImageView нужно загружать и делаем это с помощью
            // BitmapFactory

            if (view.getId() == R.id.icon) {

                ImageView picture = (ImageView) view;

                // A missing asset only prints the stack trace; try-with-resources closes the
                // stream.
                try (InputStream stream = getAssets().open(cursor.getString(columnNum))) {
                    // в столбце хранится имя файла из assets
                    picture.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }

            return false;
        }
    }


    // ДЛЯ МЕНЮ НАСТРОЕК

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    // обработка выбора пункта меню
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only action_settings is handled, by opening StorageMain; every item still goes on to the
        // default handling.
        if (id == R.id.action_settings) {

            startActivity(new Intent(getApplicationContext(), StorageMain.class));
        }

        return super.onOptionsItemSelected(item);
    }

    // обработка нажатия кнопки Back
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
