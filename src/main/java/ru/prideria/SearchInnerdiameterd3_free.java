/*
 * Lists bearings from radiaballbearings3 with their stock quantity, filtered by inner diameter,
 * and lets the user record warehouse stock for a bearing. A tap remembers the row position and
 * opens UserActivity3_free. A long press loads the bearing's catalog row through
 * DatabaseHelper3_free and overlays any stock already held in bearingwarehouse through
 * DatabaseHelper_warehouse. It then opens a dialog for quantity, price, storage place and remark.
 * The EditText fields carry the selected bearing from the long press into the dialog's save
 * handler, and item_position carries the list position into onResume. Saving deletes, updates or
 * inserts the warehouse row, then calls onResume to rebuild the list.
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

public class SearchInnerdiameterd3_free extends AppCompatActivity {

    /**
     * Helper behind the list, created in onCreate; the long press opens its own local helper
     * instead of this one.
     */
    DatabaseHelper3_free sqlHelper3;

    /**
     * Replaced by a new helper each time the long press or the dialog save reads or writes the
     * warehouse table.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;

    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;

    ListView userList;
    EditText userFilter;
    TextWatcher filterWatcher;
    /**
     * Holds the last tapped or long-pressed list position as text; onResume parses it to scroll
     * back to that row.
     */
    EditText item_position;

    /**
     * The activity itself, used from inside listeners as the context for inflating and building
     * the dialog.
     */
    final Context context = this;

    DatabaseHelperAll_free sqlHelper11;


    /**
     * These fields form the working copy of the selected bearing: the long press fills them from
     * the catalog row and the warehouse row, the dialog changes the stock fields, and the save
     * writes them all to bearingwarehouse.
     */
    EditText id_position;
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



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);


        userList = findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // The position is saved before leaving, so the onResume that runs on return
                // scrolls back to this row.
                String item_pos = String.valueOf(position);
                item_position.setText(item_pos);

                Intent intent = new Intent(getApplicationContext(), UserActivity3_free.class);
                // The row id is the _id of the catalog row, not the list position.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });


        // The listeners above use these fields, but clicks only arrive after onCreate returns, so
        // looking them up here is early enough.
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
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {

                String item_pos = String.valueOf(position);
                item_position.setText(item_pos);


                // A separate local helper, so this connection is opened and closed here without
                // touching the list's open connection in sqlHelper3.
                DatabaseHelper3_free sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());

                try {
                    // подключаемся к БД
                    sqlHelper3.open();

                    // Only a positive id is looked up; otherwise the working fields keep the
                    // values from the previous long press.
                    if(id > 0){
                        // получаем данные из бд в виде курсора
                        Cursor userCursor = sqlHelper3.database.rawQuery("select * from radiaballbearings3 where _id=?", new String[]{String.valueOf(id)});

                        // Columns are read by index: 0, 1, 2, 3, 5 and 6 go to id_position,
                        // numberru, numberen, innerdiameterd, outsidediameterd and widthb, and 11
                        // to 14 go to quantity, bearing_price, remarka and storage.
                        userCursor.moveToFirst();

                        String id_new = userCursor.getString(0);
                        id_position.setText(id_new);

                        String NUm_R = userCursor.getString(1);
                        numberru.setText(NUm_R);

                        String NUm_Eu = userCursor.getString(2);
                        numberen.setText(NUm_Eu);

                        String InnerD = userCursor.getString(3);
                        innerdiameterd.setText(InnerD);

                        String OutsideD = userCursor.getString(5);
                        outsidediameterd.setText(OutsideD);

                        String WightB = userCursor.getString(6);
                        widthb.setText(WightB);

                        String quantity_new = userCursor.getString(11);
                        quantity.setText(quantity_new);

                        String bearing_price_new = userCursor.getString(12);
                        bearing_price.setText(bearing_price_new);

                        String remarka_new = userCursor.getString(13);
                        remarka.setText(remarka_new);

                        String storage_new = userCursor.getString(14);
                        storage.setText(storage_new);
                        userCursor.close();
                    }
                    sqlHelper3.database.close();



                } catch (SQLException e) {
                    e.printStackTrace();
                }


                //общая бд записанные
                final int common_database_id = Integer.parseInt(id_position.getText().toString());

                // The id copied into id_position above links this bearing to its warehouse row
                // through the id_bearing column.
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                        try {

                            // подключаемся к БД
                            sqlHelperWarehouse.open();


                            userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(common_database_id)});

                            userCursor1.moveToFirst();


                            // A warehouse row replaces the four stock values just read from the
                            // catalog row, taking columns 10, 7, 8 and 9 for quantity, price,
                            // remark and storage.
                            if (userCursor1.moveToFirst()) {
                                String quantity_new = userCursor1.getString(10);
                                quantity.setText(quantity_new);

                                String bearing_price_new = userCursor1.getString(7);
                                bearing_price.setText(bearing_price_new);

                                String remarka_new = userCursor1.getString(8);
                                remarka.setText(remarka_new);

                                String storage_new = userCursor1.getString(9);
                                storage.setText(storage_new);

                            } else {
                                // With no warehouse row the four stock fields are emptied, so the
                                // dialog shows its default hints and the bearing counts as not in
                                // stock.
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



  /// Диалог
                View promptsView = LayoutInflater.from(context).inflate(R.layout.prompt, null);

                // Bearing number shown in the dialog message.
                final String id_edit_text = numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                //Устанавливаем просмотр.view.prompt.xml к alertdialog
                mDialogBuilder.setView(promptsView);

                // The four dialog inputs start empty. Each hint shows the current value, or a
                // default prompt when there is none, and the save handler treats an empty input as
                // keeping the current value.
                final EditText editQuantity = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText editStorage = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText editBearingPrice = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText editRemarka = (EditText) promptsView.findViewById(R.id.remarka2);


                //количество
                if(quantity.getText().toString().equals("")){ // если поле пустое
                    editQuantity.setHint(getString(R.string.title_175));
                }
                else {
                    String q = quantity.getText().toString();


                        String firstWord = getString(R.string.word_56);
                        String thirdWord = getString(R.string.word_57);
                    // For a stored quantity of 12 the hint is the word_56 text, a space, 12, a
                    // space and the word_57 text.
                    editQuantity.setHint(firstWord + ' ' + q + ' ' + thirdWord);
                }




                //стоимость
                if(bearing_price.getText().toString().equals("")){ // если поле пустое
                    editBearingPrice.setHint(R.string.word_55);
                }
                else {
                    // The price hint is the current price followed by the word_58 text.
                    editBearingPrice.setHint(bearing_price.getText().toString() + ' ' + getString(R.string.word_58));

                }





                //место хранения
                if(storage.getText().toString().equals("")){ // если поле пустое
                    editStorage.setHint(R.string.word_31);
                }
                else {
                    // Storage and remark hints show the stored text as it is, with no added words.
                    editStorage.setHint(storage.getText().toString());
                }






                //примечание
                if(remarka.getText().toString().equals("")){ // если поле пустое
                    editRemarka.setHint(R.string.word_30);
                }
                else {
                    editRemarka.setHint(remarka.getText().toString());
                }



                // Настраиваем сообщение в диалоговом окне:
                mDialogBuilder
                        .setCancelable(false)

                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + id_edit_text)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // Copies the non-empty inputs into the working fields first,
                                    // then writes to bearingwarehouse and refreshes the list. The
                                    // quantity must be settled before the write, because an empty
                                    // quantity there turns the write into a delete or skips the
                                    // insert.
                                    public void onClick(DialogInterface dialog, int id) {

                                        if (editQuantity.getText().toString().equals("")){ // если поле пустое

                                          String quantityTextView = quantity.getText().toString(); // ничего не изменяем

                                        }
                                        else {
                                           // A number too long for an int counts as non-zero
                                           // and is stored as typed. Zero, including 00,
                                           // clears all four stock fields, and the write below
                                           // then treats the empty quantity as a removal.
                                           String quantityTextView = editQuantity.getText().toString();
                                           int quantityInt;
                                           try {
                                               // For example 12 parses to 12 and is stored as 12,
                                               // while text that is not a whole number, such as 1.5
                                               // or abc, also gets -1 and is stored as typed.
                                               quantityInt = Integer.parseInt(URLEncoder.encode(editQuantity.getText().toString()));
                                           } catch (NumberFormatException e) {
                                               quantityInt = -1;
                                           }

                                            // ноль очищает все поля склада
                                            if (quantityInt == Integer.parseInt("0")){

                                                // Clearing all four fields together means a zero
                                                // quantity also wipes the price, storage and remark
                                                // held for this bearing.
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else
                                            quantity.setText(quantityTextView);
                                            }

                                        // Storage, price and remark change only when their input
                                        // has text, so a plain save cannot blank one of them; only
                                        // a zero quantity clears them.
                                        if (editStorage.getText().toString().equals("")){ // если поле пустое

                                         String storageTextView = storage.getText().toString(); // не вносим изменений
                                        }
                                        else {
                                             String storageTextView = editStorage.getText().toString();
                                            storage.setText(storageTextView);

                                        }


                                        if (editBearingPrice.getText().toString().equals("")){ // если поле пустое

                                         String bearingpriceTextView = bearing_price.getText().toString(); // ничего не не изменяем
                                        }
                                        else {
                                           String bearingpriceTextView = editBearingPrice.getText().toString();
                                            bearing_price.setText(bearingpriceTextView);

                                        }







                                        if (editRemarka.getText().toString().equals("")){ // если поле пустое

                                              String remarkaTextView = bearing_price.getText().toString(); // не вносим изменений
                                        }
                                        else {
                                            String remarkaTextView = editRemarka.getText().toString();
                                            remarka.setText(remarkaTextView);
                                        }


                    // запись
                int common_database_id = Integer.parseInt(id_position.getText().toString());


                                        //БД warehouse
                                                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                                                // There are three outcomes for this id_bearing. An
                                                // existing row with an empty quantity is deleted. An
                                                // existing row with a quantity is updated with every
                                                // field. With no row, a new one is inserted from the
                                                // fields unless the quantity is empty.
                                                try {

                                                    // подключаемся к БД
                                                    sqlHelperWarehouse.open();

                                                    // получаем данные из бд в виде курсора
                                                    Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                                            new String[]{String.valueOf(common_database_id)});
                                                    userCursor.moveToFirst();

                                                    // True when a row for this id_bearing already
                                                    // exists, which picks between the delete or update
                                                    // branch and the insert branch.
                                                    if (userCursor.moveToFirst()) {

                                                        // пустое количество удаляет запись со склада
                                                        if (quantity.getText().toString().equals("")) {
                                                            // The delete matches on id_bearing like the lookup,
                                                            // so it removes all rows held for this bearing.
                                                            sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?",
                                                                    new String[]{String.valueOf(common_database_id)});
                                                        }
                                                        else {


                                                        // Every working field is written, including the
                                                        // unchanged catalog values, so after the save the
                                                        // warehouse row mirrors the fields.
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

                                                        // The where clause matches the same integer id that
                                                        // the lookup used.
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(common_database_id), null);
                                                    }

                                                    } else if (!quantity.getText().toString().equals("")) {

                                                        // A bearing first gets a warehouse row here; with no
                                                        // row and an empty quantity nothing is written.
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

                                                } catch (SQLException e) {
                                                    e.printStackTrace();
                                                }



                                        // Rebuilds the list from the database so the new quantity
                                        // shows, then scrolls back to the long-pressed row saved
                                        // in item_position.
                                        onResume();

                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    // Cancel writes nothing; the working fields keep the values
                                    // loaded on the long press until the next one replaces them.
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel(); }} );

                // Настраиваем запрос на вызов основного окна:
                AlertDialog alertDialog = mDialogBuilder.create();
                // Отображаем запрос:
                alertDialog.show();


                // True consumes the long press, so the tap listener does not also fire and open
                // UserActivity3_free.
                return true;
            }
        });




        userFilter = findViewById(R.id.userFilter);
        //Устанавливаем текст полю ввода
        userFilter.setHint(R.string.title_15);

        // Created once here with no network check, so onResume uses it without a null test.
        sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());


        //копируем БД из assets
        sqlHelper3.create_db();

    }






    /**
     * Runs on every resume and after each dialog save. It reopens the connection, queries all rows
     * and binds a new adapter that includes the stock quantity. It then replaces the filter
     * watcher, reapplies the current filter and scrolls to the remembered position.
     */
    public void onResume() {



        super.onResume();

        try {
            // подключаемся к БД
            if (sqlHelper3.database != null) sqlHelper3.database.close();
            // The close just before drops the connection opened by the previous resume, so only
            // one stays open.
            sqlHelper3.open();


            // получаем данные из бд в виде курсора
            if (userAdapter != null) userAdapter.changeCursor(null);
            // The old cursor is detached just before this query, and changeCursor closes the
            // cursor it replaces.
            userCursor = sqlHelper3.database.rawQuery("select * from radiaballbearings3", null);


            // определяем, какие столбцы из курсора будут выводиться в ListView
            String[] headers = new String[]{"innerdiameterd", "numberru", "innerdiameterd","outsidediameterd", "widthb", "picname","quantity"};


            // Columns and view ids pair by position: innerdiameterd goes to NumRu and again to
            // InDia, numberru to NumEu, outsidediameterd to OutDia, widthb to Wight, picname to
            // icon and quantity to the quantity view.
            userAdapter = new SimpleCursorAdapter(this, R.layout.item3_free,
                    userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon,R.id.quantity}, 0);

            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);





            // Removing the previous watcher first keeps one watcher on the field; otherwise each
            // resume, including each dialog save, would add another.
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
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper3.database.rawQuery("select * from radiaballbearings3", null);
                    } else {
                        // No wildcards are added, so like matches the whole value: typing 25 finds
                        // 25 but not 250 unless the user types a percent sign.
                        return sqlHelper3.database.rawQuery("select * from radiaballbearings3 where innerdiameterd like ?", new String[]{constraint.toString()});
                    }
                }
            });

            // Keeps a narrowed list narrowed after returning from another screen or saving in the
            // dialog.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());

            userList.setAdapter(userAdapter);

        }


        catch (SQLException ignored) {}


        //позиция клика
        int position = Integer.parseInt(item_position.getText().toString());

        // Only positions above zero are restored; for example a stored 7 moves row 7 into view.
        if(position > Integer.parseInt("0")) {
            // прокручиваем список к последней выбранной позиции
            userList.setSelection(position);

            userList.smoothScrollToPosition(position);

        }

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    /**
     * The settings item opens StorageMain; the super call's result is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_settings) {

            startActivity(new Intent(getApplicationContext(), StorageMain.class));
        }

        return super.onOptionsItemSelected(item);
    }



    //Картинка подшипника из assets
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder
    {
        /**
         * Loads bearing pictures from the app assets for the icon view and leaves every other
         * view, including quantity, to the adapter's default text binding.
         */
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            if ( view.getId() == R.id.icon) {
                try {
                    ImageView iv = (ImageView) view;
                    // The picname value is used directly as the asset path.
                    String xName = cursor.getString(columnIndex);
                    InputStream ims = getAssets().open(xName);
                    Bitmap bmp = BitmapFactory.decodeStream(ims);
                    ims.close();
                    iv.setImageBitmap(bmp);
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                // True marks the icon as handled even when the asset fails to open, in which case
                // the view keeps whatever image it already had.
                return true;
            }
            return false;
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

}
