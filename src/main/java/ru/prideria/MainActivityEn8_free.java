/*
 * Lists the rows of the radiaballbearings8 table in a ListView that can be filtered, and lets the
 * user record stock for a row in a separate bearingwarehouse table. onResume reopens the catalogue
 * database, builds a SimpleCursorAdapter filtered on numberen, and scrolls back to the position
 * kept in the item_position field. A tap opens UserActivity8_free with the row's _id. A long press
 * copies the catalogue row and any matching warehouse row into EditText fields, then shows a
 * dialog whose OK button merges the entries into those fields and inserts, updates or deletes the
 * warehouse row. The EditText fields are the state shared between the long-press handler, the
 * dialog and onResume.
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

public class MainActivityEn8_free extends AppCompatActivity {
    DatabaseHelperAll_free sqlHelper11;
    ListView userList;
    /**
     * Used for three queries: the long-press lookup, the warehouse lookup in the dialog's save
     * step and the adapter's list cursor in onResume, so each use replaces the previous one.
     */
    Cursor userCursor;
    Cursor userCursor1;
    DatabaseHelper8_free sqlHelper8;
    TextWatcher filterWatcher;
    /**
     * A new helper is created on each long press and on each dialog save, and is opened and closed
     * within that handler.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    SimpleCursorAdapter userAdapter;
    EditText userFilter;

    /**
     * These fields carry the selected row's values between handlers; the dialog's save step reads
     * the warehouse values from here, not from a cursor.
     */
    EditText item_position, id_position, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc,
            chamferr, mass, picname, pic;
    EditText quantity, storage, bearing_price, remarka;

    /**
     * Kept as a field so the anonymous listeners can pass the activity to LayoutInflater and
     * AlertDialog.Builder, where "this" would be the listener.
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
                String item_position_onitemclick = String.valueOf(position);

                // The position is kept as text in the item_position field, and onResume parses it
                // back to restore the scroll position.
                item_position.setText(item_position_onitemclick);//номер по порядку в списке сохраняем для восстановления после onresume

                Intent intent = new Intent(getApplicationContext(), UserActivity8_free.class); //запуск следующей активности с подробной
                // For a SimpleCursorAdapter the id passed to the click handler is the row's _id
                // value, so the next screen can look up the same row.
                intent.putExtra("id", id); // id на базу данных для подробной страницы 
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


        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long aLong) {

                String item_position_onitemclick = String.valueOf(position);
                item_position.setText(item_position_onitemclick);//номер по порядку в списке сохраняем для восстановления после onresume

                //перенос данных из базы в поля
                DatabaseHelper8_free sqlHelperItem = new DatabaseHelper8_free(getApplicationContext());
                try {
                    sqlHelperItem.open();
                    // Only a positive _id triggers the catalogue lookup; otherwise the fields keep
                    // whatever the previous press left in them.
                    if (aLong > 0) {
                        // Columns are read by index, so the mapping below depends on the table's
                        // column order: 0 id, 1 numberru, 2 numberen, 3 inner and 4 outer
                        // diameter, 6 widthb, 15 to 18 quantity, price, remark and storage.
                        userCursor = sqlHelperItem.database.rawQuery("select * from radiaballbearings8 where _id=?", new String[]{String.valueOf(aLong)});
                        userCursor.moveToFirst();

                        String id_str = userCursor.getString(0);//Номер ID строки, для последующей записи в базу на складе
                        id_position.setText(id_str);

                        String numberru_str = userCursor.getString(1);
                        numberru.setText(numberru_str);

                        String numberen_str = userCursor.getString(2);
                        numberen.setText(numberen_str);

                        String innerdiameterd_str = userCursor.getString(3);
                        innerdiameterd.setText(innerdiameterd_str);

                        String outsidediameterd_str = userCursor.getString(4);
                        outsidediameterd.setText(outsidediameterd_str);

                        String widthb_str = userCursor.getString(6);
                        widthb.setText(widthb_str);

                        // These stock values from the catalogue table are provisional; the
                        // warehouse block below either overwrites them or clears them.
                        String quantity_str = userCursor.getString(15);
                        quantity.setText(quantity_str);

                        String bearing_price_str = userCursor.getString(16);
                        bearing_price.setText(bearing_price_str);

                        String remarka_str = userCursor.getString(17);
                        remarka.setText(remarka_str);

                        String storage_str = userCursor.getString(18);
                        storage.setText(storage_str);
                        userCursor.close();
                    }
                    sqlHelperItem.database.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                //перенос данных из базы на складе в поля
                int id_bearing_int = Integer.parseInt(id_position.getText().toString());
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing_int)});
                    userCursor1.moveToFirst();

                    // moveToFirst returns false when no warehouse row exists; clearing the four
                    // fields then keeps the previous bearing's stock from showing in the hints or
                    // being saved.
                    if (userCursor1.moveToFirst()) {
                        // The warehouse table is also read by index: 7 price, 8 remark, 9 storage,
                        // 10 quantity.
                        String quantity_warehouse = userCursor1.getString(10);
                        quantity.setText(quantity_warehouse);

                        String bearing_price_warehouse = userCursor1.getString(7);
                        bearing_price.setText(bearing_price_warehouse);

                        String remarka_warehouse = userCursor1.getString(8);
                        remarka.setText(remarka_warehouse);

                        String storage_warehouse = userCursor1.getString(9);
                        storage.setText(storage_warehouse);
                    } else {
                        quantity.setText("");
                        bearing_price.setText("");
                        remarka.setText("");
                        storage.setText("");
                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                //падение форм для заполнения данных
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.prompt, null);
                // Captured once here for the dialog message, before the user can change anything.
                final String numberru_str = numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                mDialogBuilder.setView(promptsView);
                final EditText userInput = promptsView.findViewById(R.id.quantity2);
                final EditText userInputSpin = promptsView.findViewById(R.id.storage2);
                final EditText userInput4 = promptsView.findViewById(R.id.bearing_price2);
                final EditText userInput5 = promptsView.findViewById(R.id.remarka2);

                // Hints show the current values so that a blank entry visibly means "keep". For
                // example, a stored quantity of "12" gives the hint word_56 + " 12 " + word_57.
                if (quantity.getText().toString().equals("")) { //проверка базы на склад для подстановки предыдущего значения
                    userInput.setHint(getString(R.string.title_175));
                } else {
                    String quantalt_finish = quantity.getText().toString();
                    userInput.setHint(getString(R.string.word_56)+ " " + quantalt_finish + " " + getString(R.string.word_57));
                }
                if (bearing_price.getText().toString().equals("")) {
                    userInput4.setHint(getString(R.string.word_55));
                } else {
                    userInput4.setHint(bearing_price.getText().toString() + " "+ getString(R.string.word_58));
                }
                if (storage.getText().toString().equals("")) {
                    userInputSpin.setHint(getString(R.string.word_31));
                } else {
                    userInputSpin.setHint(storage.getText().toString());
                }
                if (remarka.getText().toString().equals("")) {
                    userInput5.setHint(getString(R.string.word_30));
                } else {
                    userInput5.setHint(remarka.getText().toString());
                }

                //настройки диалогового окна
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + numberru_str)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // Runs only on OK. It first merges each dialog entry into the
                                    // activity's fields, then writes to the warehouse based on the
                                    // merged quantity.
                                    public void onClick(DialogInterface dialog, int id) {

                                        String quantalt_count8;
                                        // An empty quantity box keeps the current field value. For
                                        // example, with a stored quantity of "12" and an empty
                                        // box, quantalt_count8 is "12" and the save step updates
                                        // the row with 12.
                                        if (userInput.getText().toString().equals("")) { //Проверка на пустоту
                                            quantalt_count8 = quantity.getText().toString(); //записываем то что есть

                                        } else {
                                            quantalt_count8 = userInput.getText().toString(); //записываем введенное

                                            // The entry is parsed as an integer. Exactly 0 blanks
                                            // all four stock fields, which makes the save step
                                            // below delete an existing warehouse row instead of
                                            // updating it. Digits too long for an int are not zero.
                                            int result;
                                            try {
                                                // Encoding digit-only text leaves it unchanged. For
                                                // example, "0" or "00" parses to 0 and clears the
                                                // fields, "5" stores "5", and "abc" becomes -1, so
                                                // "abc" is stored as the quantity text.
                                                result = Integer.parseInt(URLEncoder.encode(userInput.getText().toString ()));
                                            } catch (NumberFormatException e) {
                                                result = -1;
                                            }
                                            int result_check = Integer.parseInt("0");

                                            if (result == result_check){
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else {
                                                quantity.setText(quantalt_count8); //возвращаем записанное
                                            }
                                        }

                                        // Empty storage, price and remark boxes leave the field as
                                        // it was. A filled box overwrites it even after a zero
                                        // quantity cleared it, but the blank quantity still leads
                                        // to the row being deleted.
                                        if (userInputSpin.getText().toString().equals("")) { //Проверка на пустоту
                                            userInputSpin.getText().toString();

                                        } else {
                                            String storage_input = userInputSpin.getText().toString();
                                            storage.setText(storage_input);
                                        }

                                        if (userInput4.getText().toString().equals("")) { //Проверка на пустоту
                                            userInput4.getText().toString();

                                        } else {
                                            String bearing_price_input = userInput4.getText().toString();
                                            bearing_price.setText(bearing_price_input);
                                        }
                                        if (userInput5.getText().toString().equals("")) { //Проверка на пустоту
                                            userInput5.getText().toString();

                                        } else {
                                            String remarka_input = userInput5.getText().toString();
                                            remarka.setText(remarka_input);
                                        }


                                        //перенос данных в Количество
                                        int Count1 = Integer.parseInt(id_position.getText().toString());
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext ());
                                        try {
                                            sqlHelperWarehouse.open();
                                            // Existing row: update it, or delete it when quantity
                                            // is blank. No row: insert one when quantity is set.
                                            userCursor = sqlHelperWarehouse.database.rawQuery ("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(Count1)});
                                            userCursor.moveToFirst();

                                            if (userCursor.moveToFirst()) { //если такая запись уже есть то обновляем

                                                // A blank merged quantity deletes the row. This
                                                // happens only when the user entered zero, or when a
                                                // blank stock row was already stored and the box was
                                                // left empty.
                                                if (quantity.getText().toString().equals("")) { //Проверка на пустоту

                                                    //Удаление записи из БД
                                                    sqlHelperWarehouse.database.delete ("bearingwarehouse", "id_bearing = ?",
                                                            new String[]{String.valueOf(Count1)});


                                                } else {
                                                    //Запись в базу данных
                                                    ContentValues cv = new ContentValues();
                                                    // Every value is stored as the text currently in its
                                                    // field, so the bearing's catalogue data is copied
                                                    // into the warehouse row alongside the stock
                                                    // entries.
                                                    cv.put("id_bearing", id_position.getText().toString()); //Колонка 
                                                    cv.put("numberru", numberru.getText().toString()); //Колонка 
                                                    cv.put("numberen", numberen.getText().toString()); //Колонка 
                                                    cv.put("innerdiameterd", innerdiameterd.getText().toString()); 
                                                    cv.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    cv.put("widthb", widthb.getText().toString());
                                                    cv.put("quantity", quantity.getText().toString());
                                                    cv.put("bearing_price", bearing_price.getText().toString());
                                                    cv.put("remarka", remarka.getText().toString());
                                                    cv.put("storage", storage.getText().toString());


                                                    // обновляем по id
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(Count1), null);
                                                }
                                            } else if (!quantity.getText().toString().equals("")) { //если такой записи нет, то записываем
                                                //Запись в базу данных
                                                ContentValues cv = new ContentValues();
                                                cv.put("id_bearing", id_position.getText().toString()); //Колонка 
                                                cv.put("numberru", numberru.getText().toString()); //Колонка 
                                                cv.put("numberen", numberen.getText().toString()); //Колонка 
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
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }

                                        // Calls onResume directly to reopen the database, rebuild
                                        // the adapter and scroll back to the saved position.
                                        onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancel writes nothing, but the fields keep the values
                                        // loaded by the long press until the next press overwrites
                                        // them.
                                        dialog.cancel(); //Отмена диологового окна
                                    }
                                });

                // создаем AlertDialog
                AlertDialog alertDialog = mDialogBuilder.create();
                alertDialog.show();

                // Returning true consumes the long press, so the tap listener does not also start
                // UserActivity8_free.
                return true;
            }
        });




        userFilter = findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_20);
        sqlHelper8 = new DatabaseHelper8_free(getApplicationContext ());
        // Prepares the catalogue database before onResume, which runs after onCreate and opens
        // sqlHelper8.
        sqlHelper8.create_db();

    }

    /**
     * Binds only the icon view, treating that column's text (picname) as an asset file path. Every
     * other view falls back to the adapter's default text binding because false is returned.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View v, Cursor cur, int column) {

            if (v.getId() == R.id.icon) { //если вызов для нашей картинки
                ImageView view = (ImageView) v;
                try {
                    // try-with-resources closes the asset stream. A missing asset is logged and
                    // leaves the ImageView showing whatever it had.
                    try (InputStream stream = getAssets().open(cur.getString(column))) {
                        view.setImageBitmap(BitmapFactory.decodeStream(stream));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returning true tells the adapter the view is already bound, so it does not try
                // to set text on an ImageView.
                return true; //для картинки всегда возвращаем true
            }
            return false; //во всех остальных случаях биндер вернет false
        }
    }

    //Вызов при возврате
    @Override
    public void onResume() {
        super.onResume();

            try {
                // Closing first means repeated calls, including the one from the dialog, reopen a
                // single connection rather than stacking them.
                if (sqlHelper8.database != null) sqlHelper8.database.close();
                sqlHelper8.open();
                // changeCursor(null) closes the old adapter's cursor before userCursor is replaced
                // by the new query.
                if (userAdapter != null) userAdapter.changeCursor(null);
                userCursor = sqlHelper8.database.rawQuery("select * from radiaballbearings8", null);

                // Columns map to view ids by position: numberen to NumRu, numberru to NumEu, boxTT
                // to Wight, picname to icon and quantity to quantity.
                String[] headers = new String[]{"numberen", "numberru", "innerdiameterd", "outsidediameterd", "boxTT", "picname", "quantity"};
                userAdapter = new SimpleCursorAdapter(this, R.layout.item8_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
                userAdapter.setViewBinder(new MyViewBinde());


                userList.setAdapter(userAdapter); //передаем адаптер


                // The old watcher is removed before a new one is added, so calling onResume
                // repeatedly leaves exactly one watcher, which points at the current adapter.
                userFilter.removeTextChangedListener(filterWatcher);
                userFilter.addTextChangedListener(filterWatcher = new TextWatcher() { //устанавливаем слушатель изменения текста в фильтре
                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        // Filtering runs through the FilterQueryProvider below, and the adapter
                        // swaps in the cursor it returns.
                        userAdapter.getFilter().filter(s.toString()); //вызываем фильтрацию 

                    }
                });

                userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                    // Called by the adapter's filter with the typed text. The returned cursor
                    // becomes the adapter's cursor, and it is queried on the connection opened in
                    // onResume.
                    public Cursor runQuery(CharSequence str) { // при установке текста в фильтре происходит выборка 


                        if ((str != null) && (str.length() != 0)) { //проверяем условие

                            // This is a substring match on numberen. For example, "620" matches
                            // "6200" and "16206".
                            return sqlHelper8.database.rawQuery("select * from radiaballbearings8 where numberen like ?",
                                    new String[]{"%" + str.toString() + "%"});
                        } else { //если фильтр пустой, то выводим список целиком
                            // A null or empty filter returns the full table, the same query used
                            // to build the adapter.
                            return sqlHelper8.database.rawQuery("select * from radiaballbearings8", null);
                        }


                    }
                });

                // Reapplies any text already in the filter box, so a filtered list stays filtered
                // after returning from another screen or saving stock.
                if (!userFilter.getText().toString().isEmpty()) { //если в фильтре что-то есть, то делаем выборку для адаптера
                    userAdapter.getFilter().filter(userFilter.getText().toString());
                }
                userList.setAdapter(userAdapter);
            } catch (SQLException e) {
            }


        // item_position holds the last tapped or long-pressed position as text, and onResume
        // parses it here.
        int item_position_int_resume = Integer.parseInt(item_position.getText().toString());

        // Position 0 or below skips scrolling. For example, "37" selects and scrolls to row 37 of
        // the rebuilt, possibly filtered, list.
        if (item_position_int_resume > Integer.parseInt("0")) {

            userList.setSelection(item_position_int_resume);
            userList.smoothScrollToPosition(item_position_int_resume);//прокрутка к сохранённой позиции при возврате
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the settings item is handled, and it opens StorageMain. Every item, including that
        // one, is still passed to the superclass.
        if (item.getItemId() == R.id.action_settings) {

            Intent intent = new Intent (getApplicationContext(), StorageMain.class);
            startActivity (intent);

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
