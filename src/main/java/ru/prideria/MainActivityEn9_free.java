/*
 * Shows the bearing catalogue table radiaballbearings9 as a list you can filter by numberen. A tap
 * opens UserActivity9_free for that row, and a long press opens a dialog for the row's stock data
 * (quantity, price, remark, storage), kept in the separate bearingwarehouse table keyed by
 * id_bearing. The long press loads the catalogue row and any warehouse row into the activity's
 * EditText fields. The dialog reads and changes those fields, and its save step writes them back.
 * onCreate must create the catalogue database before onResume opens it. Each onResume rebuilds the
 * cursor, adapter and filter, then scrolls back to the last touched position.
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
 * The EditText fields act as shared state between the long-press lookup, the dialog and the save,
 * which reads the fields rather than the database.
 */
public class MainActivityEn9_free extends AppCompatActivity {

    ListView userList;
    EditText userFilter;
    /**
     * Filled on long press from the catalogue row and then from the warehouse row. item_position
     * also holds the last touched list position, which onResume scrolls back to.
     */
    EditText item_position, id_position, numberru, numberen, innerdiameterd, outsidediameterd, widthb, chamferr, mass, pic, picname, boxc,
            quantity, bearing_price, remarka, storage;

    /**
     * Holds the activity itself, because inside the anonymous listeners below `this` means the
     * listener, not a Context for inflating views or building dialogs.
     */
    final Context context = this;

    /**
     * Serves the list query and the filter queries, and is closed and reopened on each onResume.
     */
    DatabaseHelper9_free sqlHelper9;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one; otherwise each
     * resume would add one more watcher and run the filter once per watcher.
     */
    TextWatcher filterWatcher;
    DatabaseHelperAll_free sqlHelper11;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * userCursor is reused for the list query, the long-press lookup and the dialog's warehouse
     * lookup. The adapter keeps its own reference to the list cursor, so reassigning this field
     * does not change what the list shows.
     */
    Cursor userCursor, userCursor1;
    SimpleCursorAdapter userAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);

        userList = findViewById(R.id.userList);
        // On a tap, the position is saved first so that onResume, run on return from the edit
        // screen, scrolls back to it. The row's _id is passed as a long extra named "id".
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String str = String.valueOf(position);
                item_position.setText(str);
                // переход к окну редактирования
                Intent intent = new Intent(getApplicationContext(), UserActivity9_free.class);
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

        // On a long press, the catalogue row is read, then the warehouse row, then the dialog is
        // built with the current values as hints; the database write happens only from the
        // dialog's positive button.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                String str = String.valueOf(position);
                item_position.setText(str);

                // A new helper is opened for this lookup and closed once the row has been read;
                // sqlHelper9 keeps serving the list and its filter.
                DatabaseHelper9_free sqlHelperItem = new DatabaseHelper9_free(getApplicationContext());
                try {
                    sqlHelperItem.open();
                    // A non-positive id skips the lookup, so the fields keep whatever they held
                    // from an earlier long press, and the warehouse lookup below uses that earlier
                    // id.
                    if (id > 0L) {
                        // The getString indices below follow the table's column order under select
                        // *: 0 is _id, 1 to 4 are the two numbers and the diameters, 6 is widthb
                        // (5 is skipped), and 13 to 16 are the stock columns.
                        userCursor = sqlHelperItem.database.rawQuery("select * from radiaballbearings9 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String idbearing = userCursor.getString(0);
                        id_position.setText(idbearing);
                        String numberruw = userCursor.getString(1);
                        numberru.setText(numberruw);
                        String numberenw = userCursor.getString(2);
                        numberen.setText(numberenw);
                        String innerdiameterdw = userCursor.getString(3);
                        innerdiameterd.setText(innerdiameterdw);
                        String outsidediameterdw = userCursor.getString(4);
                        outsidediameterd.setText(outsidediameterdw);
                        String widthbw = userCursor.getString(6);
                        widthb.setText(widthbw);

                        // Stock values from the catalogue row go in first; when a warehouse row
                        // exists the block below overwrites them, and when none exists it clears
                        // them.
                        String quantitywww = userCursor.getString(13);
                        quantity.setText(quantitywww);
                        String bearing_pricewww = userCursor.getString(14);
                        bearing_price.setText(bearing_pricewww);
                        String remarkawww = userCursor.getString(15);
                        remarka.setText(remarkawww);
                        String storagewww = userCursor.getString(16);
                        storage.setText(storagewww);
                        userCursor.close();

                    }
                    sqlHelperItem.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

                // Expects id_position to hold integer text, set just above from column 0 or left
                // from an earlier press.
                final int save_id10 = Integer.parseInt(id_position.getText().toString());

                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    // The warehouse table has its own column order: 7 is price, 8 is remark, 9 is
                    // storage and 10 is quantity.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(save_id10)});
                    userCursor1.moveToFirst();
                    // moveToFirst returns false on an empty cursor, so this branch tells whether
                    // this bearing has any stock row. With no row, the four fields are emptied so
                    // the hints below show their placeholder texts.
                    if (userCursor1.moveToFirst()) {
                        String quantity1 = userCursor1.getString(10);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor1.getString(7);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor1.getString(8);
                        remarka.setText(remarka1);
                        String storage1 = userCursor1.getString(9);
                        storage.setText(storage1);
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

                // Inflated with a null parent because the dialog supplies the parent when it is
                // shown.
                View promptsView = LayoutInflater.from(context).inflate(R.layout.prompt, null);
                // Read now, while numberru holds this row's value, for the dialog message.
                final String text0 = numberru.getText().toString();

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(promptsView);

                final EditText quantity2 = promptsView
                        .findViewById(R.id.quantity2);
                final EditText storage2 = promptsView
                        .findViewById(R.id.storage2);
                final EditText bearing_price2 = promptsView
                        .findViewById(R.id.bearing_price2);
                final EditText remarka2 = promptsView
                        .findViewById(R.id.remarka2);

                // Current values go into hints, not text, so a field the user leaves blank is read
                // as keep the current value. For example, a quantity of "5" gives the hint word_56
                // + " 5 " + word_57, and an empty quantity shows title_175.
                if (quantity.getText().toString().equals("")) { quantity2.setHint(getString(R.string.title_175)); }
                else { final String text2 = quantity.getText().toString(); quantity2.setHint(getString(R.string.word_56)+" "+text2+" "+getString(R.string.word_57)); }

                if (bearing_price.getText().toString().equals("")) { bearing_price2.setHint(getString(R.string.word_55)); }
                else { final String text3=bearing_price.getText().toString(); bearing_price2.setHint(text3+" "+getString(R.string.word_58)); }

                if (storage.getText().toString().equals("")) { storage2.setHint(getString(R.string.word_31)); }
                else { storage2.setHint(storage.getText().toString()); }

                if (remarka.getText().toString().equals("")) { remarka2.setHint(getString(R.string.word_30)); }
                else { final String text5 = remarka.getText().toString(); remarka2.setHint(text5); }

                // Not cancelable, so only the two buttons close the dialog, and back or an outside
                // touch does nothing.
                builder.setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173)+" "+text0)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {

                                    // This id parameter hides the long-pressed row id, so the row
                                    // is found again from id_position. Each dialog field updates
                                    // its activity field only when something was typed in it.
                                    public void onClick(DialogInterface dialog, int id) {
                                        String text7;
                                        if (quantity2.getText().toString().equals("")) { text7=quantity.getText().toString(); }
                                        else {
                                            text7 = quantity2.getText().toString();
                                            // A quantity of zero means remove from stock. Typing
                                            // "0" clears all four fields, and the empty quantity
                                            // then makes the save step below delete the warehouse
                                            // row. Typing "5" just sets the quantity to 5.
                                            // Digits too long for an int are not zero.
                                            int quantity_int;
                                            try { quantity_int=Integer.parseInt(URLEncoder.encode(quantity2.getText().toString())); }
                                            catch (NumberFormatException e) { quantity_int=-1; }
                                            if (quantity_int==0){quantity.setText(""); storage.setText(""); bearing_price.setText(""); remarka.setText("");}
                                            else {quantity.setText(text7);}
                                        }

                                        String text9;
                                        // A non-empty storage entry replaces the storage field; an
                                        // empty one leaves it as loaded.
                                        if (storage2.getText().toString().equals("")) { text9=storage.getText().toString(); }
                                        else {text9 = storage2.getText().toString(); storage.setText(text9);}

                                        String text10;
                                        // The price follows the same rule: typed text replaces the
                                        // field, and a blank keeps the loaded price.
                                        if (bearing_price2.getText().toString().equals("")) { text10=bearing_price.getText().toString(); }
                                        else {text10 = bearing_price2.getText().toString(); bearing_price.setText(text10);}

                                        String text12;
                                        if (remarka2.getText().toString().equals("")) { text12=bearing_price.getText().toString(); }
                                        else {text12 = remarka2.getText().toString(); remarka.setText(text12);}

                                        // Read again at save time from id_position, which the long
                                        // press set for this row.
                                        final int save_id11 = Integer.parseInt(id_position.getText().toString());

                                        // A separate warehouse helper is opened for each save and
                                        // its database is closed after the write below.
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try {
                                            sqlHelperWarehouse.open();
                                            userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(save_id11)});
                                            userCursor.moveToFirst();
                                            // If a warehouse row exists, it is deleted when
                                            // quantity ended up empty and otherwise fully
                                            // overwritten. If no row exists, a new one is
                                            // inserted when quantity is set.
                                            if (userCursor.moveToFirst()) {

                                                // An empty quantity here is either no stock loaded
                                                // and none typed, or a typed "0" that cleared the
                                                // fields above.
                                                if (quantity.getText().toString().equals("")) {
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(save_id11)});
                                                } else {
                                                    // создаем объект для данных
                                                    ContentValues cv = new ContentValues();
                                                    // получаем данные из полей ввода
                                                    String id_bearing_1 = id_position.getText().toString();
                                                    // The catalogue fields are copied along with the
                                                    // stock fields, so the warehouse row holds the
                                                    // bearing's numbers and sizes as well as its stock.
                                                    String numberru_1 = numberru.getText().toString();
                                                    String numberen_1 = numberen.getText().toString();
                                                    String innerdiameterd_1 = innerdiameterd.getText().toString();
                                                    String outsidediameterd_1 = outsidediameterd.getText().toString();
                                                    String widthb_1 = widthb.getText().toString();

                                                    String quantity_1 = quantity.getText().toString();
                                                    String bearing_price_1 = bearing_price.getText().toString();
                                                    String remarka_1 = remarka.getText().toString();
                                                    String storage_1 = storage.getText().toString();

                                                    // подготовим данные в виде пар: наименование столбца - значение
                                                    cv.put("id_bearing", id_bearing_1);
                                                    cv.put("numberru", numberru_1);
                                                    cv.put("numberen", numberen_1);
                                                    cv.put("innerdiameterd", innerdiameterd_1);
                                                    cv.put("outsidediameterd", outsidediameterd_1);
                                                    cv.put("widthb", widthb_1);

                                                    cv.put("quantity", quantity_1);
                                                    cv.put("bearing_price", bearing_price_1);
                                                    cv.put("remarka", remarka_1);
                                                    cv.put("storage", storage_1);

                                                    // обновляем запись
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(save_id11), null);
                                                }

                                            } else if (!quantity.getText().toString().equals("")) {
                                                // создаем объект для данных
                                                ContentValues cv = new ContentValues();
                                                // получаем данные из полей ввода
                                                String id_bearing_1 = id_position.getText().toString();
                                                // Insert path: no warehouse row existed and a
                                                // quantity is now set. The same ten columns are
                                                // filled as in the update.
                                                String numberru_1 = numberru.getText().toString();
                                                String numberen_1 = numberen.getText().toString();
                                                String innerdiameterd_1 = innerdiameterd.getText().toString();
                                                String outsidediameterd_1 = outsidediameterd.getText().toString();
                                                String widthb_1 = widthb.getText().toString();

                                                String quantity_1 = quantity.getText().toString();
                                                String bearing_price_1 = bearing_price.getText().toString();
                                                String remarka_1 = remarka.getText().toString();
                                                String storage_1 = storage.getText().toString();

                                                // подготовим данные для вставки в виде пар: наименование столбца - значение
                                                cv.put("id_bearing", id_bearing_1);
                                                cv.put("numberru", numberru_1);
                                                cv.put("numberen", numberen_1);
                                                cv.put("innerdiameterd", innerdiameterd_1);
                                                cv.put("outsidediameterd", outsidediameterd_1);
                                                cv.put("widthb", widthb_1);

                                                cv.put("quantity", quantity_1);
                                                cv.put("bearing_price", bearing_price_1);
                                                cv.put("remarka", remarka_1);
                                                cv.put("storage", storage_1);

                                                // вставляем запись
                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                            }
                                            // The lookup cursor and the warehouse database are
                                            // closed after the write, on both the update and the
                                            // insert path.
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();

                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }

                                        // Called directly so the list is queried again and shows
                                        // the change, and the view scrolls back to item_position.
                                        onResume();

                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancel writes nothing. The activity fields keep the
                                        // values loaded for this row until the next long press.
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Returning true consumes the long press, so the list does not also deliver a tap
                // and open the edit screen.
                return true;
            }
        });

        userFilter = findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_20);

        // create_db runs here, before the first onResume, which opens the database it prepared.
        sqlHelper9 = new DatabaseHelper9_free(getApplicationContext());
        sqlHelper9.create_db();
    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            // changeCursor(null) closes the old list cursor before the database under it is closed
            // and reopened.
            if (userAdapter != null) userAdapter.changeCursor(null);
            if (sqlHelper9.database != null) sqlHelper9.database.close();
            sqlHelper9.open();
            userCursor = sqlHelper9.database.rawQuery("select * from radiaballbearings9", null);
            // Columns map to view ids by position: numberen fills NumRu, numberru fills NumEu,
            // boxc fills Wight, picname fills icon through the binder, and so on.
            String[] headers = new String[] { "numberen", "numberru", "innerdiameterd", "outsidediameterd", "boxc", "picname", "quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item9_free, userCursor, headers, new int[]{ R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            // The binder handles only the icon view; the other views use the adapter's default
            // text binding.
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // добавляем слушатель для строки текстового фильтра
            userFilter.removeTextChangedListener(filterWatcher);
            // Each keystroke sends the whole text to the adapter's filter, which calls runQuery
            // below and swaps in the cursor it returns.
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

            // задаем адаптеру столбец для фильтрации и запрос фильтрации
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {

                // An empty constraint gives the full table. Other text is matched anywhere in
                // numberen, so "20" matches "6204" and "2012". The text is bound as an argument,
                // and a % or _ typed into it still acts as a wildcard.
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper9.database.rawQuery("select * from radiaballbearings9",
                                null);
                    } else {
                        return sqlHelper9.database.rawQuery(
                                "select * from radiaballbearings9 where numberen like ?",
                                new String[] { "%" + constraint.toString()+"%" });
                    }
                }
            });

            // After the adapter is rebuilt, any text still in the filter box is applied again, so
            // the list matches the box when the user returns.
            if(!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());


            userList.setAdapter(userAdapter);

        } catch (SQLException ex) {

        }

        // Expects item_position to hold integer text. Only positions above 0 scroll, since
        // position 0 is already at the top; a stored 12 selects row 12 and scrolls to it.
        final int value = Integer.parseInt(item_position.getText().toString()); /// получение положения элемента в списке
        final int value0 = Integer.parseInt(String.valueOf(0));
        if(value>value0){
            userList.setSelection(value);
            userList.smoothScrollToPosition(value);
        }

    }

    // добавляем основное меню
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens StorageMain; all items then go to the default handling.
        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loads list icons from the app's assets, using the path stored in the row's picname column.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder
    {

        @Override
        public boolean setViewValue(View view, Cursor cur, int i)
        {
            // поле с картинкой
            if (view.getId() == R.id.icon)
            {


                // i is the cursor column bound to this view, picname per the mapping in onResume.
                int thisIcon = i;
                ImageView iv = (ImageView)view;
                try
                {
                    // путь к рисунку в assets берём из столбца курсора
                    InputStream ims = getAssets().open(cur.getString(thisIcon));
                    Bitmap bmp = BitmapFactory.decodeStream(ims);
                    ims.close();
                    iv.setImageBitmap(bmp);
                }
                catch(IOException e)
                {
                    // On a missing or unreadable asset the error is logged and the image view is
                    // left as it was.
                    e.printStackTrace();
                }
                // Returning true tells the adapter this view is bound, so its default image
                // binding does not run.
                return true;
            }

            // False lets the adapter bind every other view with its default text binding.
            return false;
        }
    }
}
