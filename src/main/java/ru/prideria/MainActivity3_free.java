/*
 * Shows the rows of the radiaballbearings3 table in a ListView that can be filtered by numberru,
 * and lets the user edit the stock data for a bearing, which lives in a separate bearingwarehouse
 * table. A tap opens UserActivity3_free with the row's _id. A long press loads that row into the
 * form's EditTexts, overlays any warehouse values, and shows a prompt dialog. Confirming the
 * dialog merges its input into the form and then inserts, updates or deletes the warehouse row
 * before calling onResume to rebuild the list. onCreate must run create_db before onResume opens
 * the catalogue database, and the form EditTexts carry the state shared between the listeners, the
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

public class MainActivity3_free extends AppCompatActivity {

    DatabaseHelperAll_free sqlHelper11;
    SimpleCursorAdapter userAdapter;
    /**
     * Its adapter is replaced on every onResume, so any code keeping a reference to an older
     * adapter would be holding one the list no longer shows.
     */
    ListView userList;
    DatabaseHelper3_free sqlHelper3;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * userCursor is first the list cursor built in onResume, then is reassigned to the catalogue
     * row read on long press and to the warehouse row read in the dialog; userCursor1 holds only
     * the warehouse row read on long press.
     */
    Cursor userCursor, userCursor1;
    /**
     * These EditTexts act as holders for the selected row's columns between the long-press handler
     * and the dialog; item_position keeps the last touched list position so that onResume can
     * scroll back to it.
     */
    EditText userFilter, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, item_position, id_position;
    // Внутренний диаметр, Внешний диаметр,ширина, масса
    EditText pic, picname, quantity, bearing_price,storage,remarka;//остаток на складе, цена, место расположения
    /**
     * The watcher is kept in a field so that onResume can remove the previous one first; without
     * that, each resume would add another watcher and every keystroke would start the filter
     * several times.
     */
    TextWatcher filterWatcher;
    /**
     * The dialog is inflated and built with this activity reference rather than the application
     * context, because an AlertDialog needs an activity window to attach to.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);

        userList = (ListView) findViewById(R.id.userList);

        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // SimpleCursorAdapter reports the cursor's _id column as the row id, so the detail
            // activity receives the database key while item_position receives the visible list
            // position.
            public void onItemClick(AdapterView<?> parent, View v, int position, final long id) {
                //получаем позицию текущей строки и помещаем ее в свойство строки формы

                int pos = position;
                String s = String.valueOf(pos);
                item_position.setText(s);
                Intent intent = new Intent(getApplicationContext(), UserActivity3_free.class);
                intent.putExtra("id", id);
                startActivity(intent);


            }
        });
        // These lookups run after the listeners are registered, which works because the listeners
        // only read the fields later, when the user touches a row.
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



        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, final long id) {
                //менять цену, количество и местонахождение подшпилника
                //получаем позицию текущей строки и помещаем ее в свойство строки формы
                int pos = position;
                String s = String.valueOf(pos);
                item_position.setText(s);
                // A new helper is created on every long click and closed once the row is read.
                DatabaseHelper3_free sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());

                try {
                    sqlHelper3.open();
                    // Rows come from the _id column, so a non-positive id skips the lookup and
                    // leaves the form holding the previous row's values.
                    if (id > 0) {
                        //Получаем выбранный объект
                        userCursor =  sqlHelper3.database.rawQuery("select * from radiaballbearings3 where _id=?", new String[]{
                                String.valueOf(id)
                        });
                        // Columns are read by position from select *, so 0 is _id, 1 to 3 are the
                        // numbers and inner diameter, 5 and 6 are the outer diameter and width (4
                        // is skipped), and 11 to 14 are quantity, price, remark and storage;
                        // reordering the table's columns would put values into the wrong fields.
                        userCursor.moveToFirst();
                        final String nid = userCursor.getString(0);
                        id_position.setText(nid);
                        final String nnumberru = userCursor.getString(1);
                        numberru.setText(nnumberru);
                        final String nnumberen = userCursor.getString(2);
                        numberen.setText(nnumberen);
                        final String ninnerdiameterd = userCursor.getString(3);
                        innerdiameterd.setText(ninnerdiameterd);
                        final String noutsidediameterd = userCursor.getString(5);
                        outsidediameterd.setText(noutsidediameterd);
                        final String nwidthb = userCursor.getString(6);
                        widthb.setText(nwidthb);
                        final String nquantity = userCursor.getString(11);
                        quantity.setText(nquantity);
                        final String nbearing_price = userCursor.getString(12);
                        bearing_price.setText(nbearing_price);
                        final String nremarka = userCursor.getString(13);
                        remarka.setText(nremarka);
                        final String nstorage = userCursor.getString(14);
                        storage.setText(nstorage);
                        userCursor.close();
                    }
                    sqlHelper3.database.close();

                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
                //заполнение данных с базы Warehouse
                final int nid = Integer.parseInt(id_position.getText().toString());//преобразование в число
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    userCursor1 =  sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{
                            String.valueOf(nid)
                    });
                    userCursor1.moveToFirst();
                    // When a warehouse row exists, its columns 10, 7, 8 and 9 replace the stock
                    // values taken from the catalogue. When none exists, the four fields are
                    // cleared, so the dialog shows its default hints and a save without quantity
                    // writes nothing.
                    if (userCursor1.moveToFirst()) {
                        final String nquantityp = userCursor1.getString(10);
                        quantity.setText(nquantityp);
                        final String nbearing_pricep = userCursor1.getString(7);
                        bearing_price.setText(nbearing_pricep);
                        final String nremarkap = userCursor1.getString(8);
                        remarka.setText(nremarkap);
                        final String nstoragep = userCursor1.getString(9);
                        storage.setText(nstoragep);
                    } else {quantity.setText(""); bearing_price.setText("");
                        remarka.setText(""); storage.setText("");
                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();

                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

                LayoutInflater li = LayoutInflater.from(context);
                // The prompt layout is inflated without a parent and handed to the builder, which
                // places it inside the dialog.
                View promptsView = li.inflate(R.layout.prompt, null);
                // The bearing number is captured before the dialog opens so that the dialog
                // message can show which bearing is being edited.
                final String wnumberru = numberru.getText().toString();
                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                mDialogBuilder.setView(promptsView);
                final EditText userQuantity = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText userStorage = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText userBearing = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText userRemarka = (EditText) promptsView.findViewById(R.id.remarka2);
                // Each hint shows either a default prompt when the form field is empty or the
                // current value. For example, a quantity of 5 gives word_56 + " 5 " + word_57, so
                // the user sees the existing stock without it being pre-filled as text.
                if (quantity.getText().toString().equals("")) userQuantity.setHint(getString(R.string.title_175));else {//'пустое значение'
                    String h = "";
                    String d = String.valueOf(quantity.getText().toString());
                    h = d + " " + getString(R.string.word_57);
                    String f = getString(R.string.word_56);
                    f = f + " " + h;
                    userQuantity.setHint(f);
                }
                // The price hint is the current price followed by the word_58 string, for example
                // "120 " + word_58.
                if (bearing_price.getText().toString().equals("")) userBearing.setHint(getString(R.string.word_55));else {//'пустое значение'
                String h = "";
                    String d = String.valueOf(bearing_price.getText().toString());
                    h = d + " " + getString(R.string.word_58);
                    userBearing.setHint(h);
                }
                // Storage and remark hints show the stored text alone, with no added words.
                if (storage.getText().toString().equals("")) userStorage.setHint(getString(R.string.word_31));else {//'пустое значение'
                    String h = "";
                    String d = String.valueOf(storage.getText().toString());
                    h = d;
                    userStorage.setHint(h);
                }
                if (remarka.getText().toString().equals("")) userRemarka.setHint(getString(R.string.word_30));else {//'пустое значение'
                    String h = "";
                    String d = String.valueOf(remarka.getText().toString());
                    h = d;
                    userRemarka.setHint(h);
                }
                // set dialog message
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + wnumberru)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // An empty dialog field keeps the form's current value, and a
                                    // non-empty one overwrites it. The merged form fields then
                                    // become the data written to the warehouse table.
                                    public void onClick(DialogInterface dialog, int id) {
                                        //получаем введенную строку
                                        String s;
                                        if (userQuantity.getText().toString().equals("")) {
                                            //'пустое значение'
                                            s = quantity.getText().toString();
                                        } else {
                                            s = userQuantity.getText().toString();
                                            // A number too long for an int is not 0.
                                            // Entering 0 clears quantity, storage, price and
                                            // remark. The cleared quantity then makes the block
                                            // below delete the warehouse row, so 0 means "remove
                                            // this bearing from stock".
                                            int text1;
                                            // URLEncoder leaves plain digits unchanged, so "0" and
                                            // "00" both parse to 0 and clear the stock fields,
                                            // "007" parses to 7 and is stored as typed, and text
                                            // such as "abc" fails to parse, becomes -1, and is
                                            // stored as the quantity.
                                            try {
                                                text1 = Integer.parseInt(URLEncoder.encode(userQuantity.getText().toString()));
                                            } catch (NumberFormatException e) {
                                                text1 = -1;
                                            }
                                            int text2 = Integer.parseInt("0");
                                            if (text1 == text2) {quantity.setText("");
                                                storage.setText("");bearing_price.setText("");
                                            remarka.setText("");} else {quantity.setText(s);}
                                        }
                                        if (userStorage.getText().toString().equals("")) {
                                            //'пустое значение'
                                            s = storage.getText().toString();
                                        } else {
                                            s = userStorage.getText().toString();
                                            storage.setText(s);
                                        }
                                        if (userBearing.getText().toString().equals("")) {
                                            //'пустое значение'
                                            s = bearing_price.getText().toString();
                                        } else {
                                            s = userBearing.getText().toString();
                                            bearing_price.setText(s);
                                        }
                                        if (userRemarka.getText().toString().equals("")) {
                                            //'пустое значение'
                                            s = bearing_price.getText().toString();
                                        } else {
                                            s = userRemarka.getText().toString();
                                            remarka.setText(s);
                                        }

                                        //заполнение данных с базы Warehouse
                                        final int nid = Integer.parseInt(id_position.getText().toString());//преобразование в число
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try {
                                            sqlHelperWarehouse.open();
                                            // The warehouse lookup is repeated at save time rather
                                            // than reused from the long press, so the choice
                                            // between insert, update and delete reflects the table
                                            // as it is when the button is pressed.
                                            userCursor =  sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{
                                                    String.valueOf(nid)
                                            });
                                            userCursor.moveToFirst();
                                            // With an existing row, an empty quantity deletes it;
                                            // otherwise all ten columns are rewritten from the
                                            // form, including the catalogue columns copied
                                            // alongside the stock data.
                                            if (userCursor.moveToFirst()) {
                                                if (quantity.getText().toString().equals("")) {
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{
                                                            String.valueOf(nid)
                                                    });

                                                } else {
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

                                                    // The where clause is built by concatenating nid,
                                                    // which is an int, so only digits can enter the SQL
                                                    // text.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing" + "=" + String.valueOf(nid), null);
                                                }
                                            } else if (!quantity.getText().toString().equals("")) {
                                                // No warehouse row exists yet for this bearing, so
                                                // one is inserted from the form fields if quantity
                                                // is not empty.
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

                                                // A missing row with an empty quantity falls through
                                                // both branches, so cancelling the stock of an
                                                // unstocked bearing writes nothing.
                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();

                                        } catch (SQLException ex) {
                                            ex.printStackTrace();
                                        }

                                        // Calling onResume directly rebuilds the adapter with a
                                        // fresh cursor, so the list shows the new quantity, and it
                                        // scrolls back to the position saved in item_position.
                                        onResume(); // чтобы отобразить изменения
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancel writes nothing; the form fields keep the values
                                        // loaded by the long press until the next row is touched.
                                        dialog.cancel();
                                    }
                                });
                // create alert dialog
                AlertDialog alertDialog = mDialogBuilder.create();
                // show it
                alertDialog.show();


                // Returning true consumes the long press, so the click listener does not also fire
                // and start the detail activity.
                return true;
            }
        });

        userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_10);
        // The helper is created once here; onResume closes and reopens its database on each resume
        // but reuses this instance.
        sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());
        sqlHelper3.create_db();



    }

    public void onResume() {
        super.onResume();
        try {
            // changeCursor(null) detaches and closes the old list cursor before the database it
            // came from is closed and reopened, so each resume starts with one open connection.
            if (userAdapter != null) userAdapter.changeCursor(null);
            if (sqlHelper3.database != null) sqlHelper3.database.close();
            sqlHelper3.open();
            userCursor =  sqlHelper3.database.rawQuery("select * from radiaballbearings3", null);



            // Columns map to view ids by position, so picname feeds R.id.icon, where MyViewBinde
            // loads it as an image instead of setting text.
            String[] headers = new String[]{"numberru", "numberen", "innerdiameterd", "outsidediameterd","widthb","picname", "quantity"};
            // специальный класс, чтобы забинденные элементы могли изменять свое поведение и представление в зависимости от контекста
            userAdapter = new SimpleCursorAdapter(this, R.layout.item3_free,userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity},0);
            //при установке setViewBinder в ListView отображается картинка
            userAdapter.setViewBinder(new MyViewBinde());

            userList.setAdapter(userAdapter);

            //добавляем пермнную userFilter записываем фильтр далее записываем в EditText на форму
            userFilter.removeTextChangedListener(filterWatcher);
            // Each text change passes the whole current text to the filter, which calls runQuery
            // below and swaps the adapter's cursor for the result.
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {

                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                //при ихменении фильтра вызываем runQuery(CharSequence constraint)
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                // An empty constraint returns every row. Otherwise the text is wrapped in % signs
                // for LIKE, so typing "20" matches a numberru of "6205"; any % or _ the user types
                // also acts as a wildcard.
                public Cursor runQuery(CharSequence constraint) {
                    //если фильтр пустой берем из базы данные без фильтра
                    if (constraint == null || constraint.length() == 0) {

                        return  sqlHelper3.database.rawQuery("select * from radiaballbearings3", null);
                    } else {
                        //если введено значение, выбираем записи, где numberru содержит введенное пользователем
                        return  sqlHelper3.database.rawQuery("select * from radiaballbearings3 where numberru like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });
            // The filter text survives a return to this activity, so it is applied again to the
            // new adapter to keep the list filtered as it was left.
            if (!userFilter.getText().toString().isEmpty()) userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException ex) {
        }
        int index_bearing = Integer.parseInt("0");//преобразование в число
        // item_position holds the position stored by the last tap or long press; for example,
        // after touching row 12, the list selects row 12 and scrolls to it.
        int index = Integer.parseInt(item_position.getText().toString());//преобразование в число
        // Position 0 is already at the top, so scrolling happens only for positions greater than
        // zero.
        if (index > index_bearing) userList.setSelection(index);
        if (index > index_bearing) userList.smoothScrollToPosition(index);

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


        // The settings item opens StorageMain; the base implementation is still called afterwards,
        // and its result becomes the return value.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);

        }

        return super.onOptionsItemSelected(item);
    }
    public void onBackPressed() {


        super.onBackPressed();
    }

    //получаем код картинки

    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder
    {
        /**
         * Only the R.id.icon view is handled here. Returning true stops the adapter from setting
         * the column's text on the ImageView, and returning false for every other view lets the
         * adapter bind those as text.
         */
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex)
        {
            if (view.getId() == R.id.icon)
            {
                ImageView imageView = (ImageView)view;
                InputStream is = null;
                try
                {
                    is = getAssets().open(cursor.getString(columnIndex));
                    imageView.setImageBitmap(BitmapFactory.decodeStream(is));
                } catch (IOException e) {e.printStackTrace(); } finally {
                    if (is != null) try { is.close(); } catch (IOException e) { e.printStackTrace(); }
                }
                return true;
            }
            return false;
        }
    }
}
