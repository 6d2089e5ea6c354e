/*
 * Lists bearings from one combined table that match three size values passed in the launching
 * intent: outer diameter, inner diameter and width. A filled value is matched exactly and an empty
 * one by substring. A tap opens a detail screen for the row, picked by which `_id` range it falls
 * in. A long press loads the row's number, sizes and stock data into hidden form fields, then
 * opens a dialog to edit quantity, price, storage and remark, and saves them to a separate
 * warehouse table. The form fields are the shared state between the lookup, the dialog and the
 * save. After saving, `onResume` rebuilds the list and scrolls back to the pressed row.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
 * Each long press opens and closes its own helpers and cursors, while the list keeps `sqlHelper12`
 * and `userCursor` open across `onResume` calls until `onDestroy`.
 */
public class SearchThreeParameters_free extends AppCompatActivity {

    /**
     * Holds the database that backs the list; `onCreate` runs its `create_db`, and every
     * `onResume` reopens it before querying.
     */
    DatabaseHelperTP_free sqlHelper12;
    /**
     * Used only on long press, to read number and sizes from the combined table by the row's
     * `_id`.
     */
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Catalog helpers, one per `_id` range; the long press builds only the one whose range holds
     * the pressed id and closes its database afterwards.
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
     * Warehouse helper, opened on long press to read stock data and again on dialog confirm to
     * write it.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;

    SimpleCursorAdapter userAdapter;
    /**
     * Cursor of the current list query; `onResume` replaces it through the adapter and `onDestroy`
     * closes the last one.
     */
    Cursor userCursor;
    /**
     * Holds the warehouse lookup made on long press; it is closed in the same handler.
     */
    Cursor userCursor1;
    ListView mList;
    /**
     * These fields are filled by the long press and read back by the dialog and its save step, so
     * their text is the state that links those steps.
     */
    EditText numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, quantity;
    /**
     * `item_position` holds the pressed list position as text, and `onResume` parses it to restore
     * scrolling; `id_position` holds the catalog `_id` as text, and it keys the warehouse rows.
     */
    EditText mass, pic, picname, header, bearing_price, remarka, storage, item_position, id_position;

    /**
     * Activity context kept for inflating the dialog layout and building the dialog inside the
     * anonymous listeners.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_threeparameters_free);

        header = findViewById(R.id.header);
        mList = findViewById(R.id.list);
        // Tap handler: it stores the position for the later scroll restore, then routes by `_id`
        // to one detail screen.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved before navigation, so that `onResume` scrolls the list back to this row
                // when the user returns from the detail screen.
                String positionS = String.valueOf(position);
                item_position.setText ( positionS );

                // The `_id` ranges split the combined table into ten catalogs, the same ranges the
                // long press uses to pick a catalog table, so both listeners must change together.
                // For example, id 3500 falls in 3402 to 4370 and opens `UserActivity3_free`. An id
                // below 1 starts no screen.
                if(id>=1 && id<1447){
                    Intent intent=new Intent(getApplicationContext(),UserActivity_free.class);
                    // The detail screen receives the same `_id` as a long extra under the key
                    // "id".
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                else if(id>=1447 && id<1704){
                    Intent intent=new Intent(getApplicationContext(),UserActivity1_free.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                else if(id>=1704 && id<3402){
                    Intent intent=new Intent(getApplicationContext(),UserActivity2_free.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                else if(id>=3402 && id<4371){
                    Intent intent=new Intent(getApplicationContext(),UserActivity3_free.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                else if(id>=4371 && id<6274){
                    Intent intent=new Intent(getApplicationContext(),UserActivity4_free.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                else if(id>=6274 && id<8022){
                    Intent intent=new Intent(getApplicationContext(),UserActivity5_free.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                else if(id>=8022 && id<8865){
                    Intent intent=new Intent(getApplicationContext(),UserActivity6_free.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                else if(id>=8865 && id<9526){
                    Intent intent=new Intent(getApplicationContext(),UserActivity7_free.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                else if(id>=9526 && id<9917){
                    Intent intent=new Intent(getApplicationContext(),UserActivity8_free.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                else if(id>=9917){
                    Intent intent=new Intent(getApplicationContext(),UserActivity9_free.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }

            }
        });

        // These lookups run after the tap listener is attached, but before any click can arrive,
        // so the listener always finds these fields set.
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

        // Long-press handler. It fills the form from the databases, overlays warehouse data and
        // then shows the edit dialog. Returning true consumes the press, so no tap follows it.
        mList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                //Позиция в списке
                String positionS = String.valueOf(position);
                // Written again so that the dialog's confirm step can scroll back to this row
                // after rebuilding the list.
                item_position.setText(positionS);

                //Все подшипники
                sqlHelper11 = new DatabaseHelperAll_free(getApplicationContext());
                // Step one reads the common fields (Russian and English number, inner and outer
                // diameter, width) from columns 1 to 5 of the combined table.
                try {
                    sqlHelper11.open();

                    if (id > 0) {
                        // This local cursor is separate from the `userCursor` field that feeds the
                        // list, so closing it leaves the list untouched.
                        Cursor userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String number_ru = userCursor.getString(1);
                        numberru.setText(number_ru);
                        String number_en = userCursor.getString(2);
                        numberen.setText(number_en);
                        String InD = userCursor.getString(3);
                        innerdiameterd.setText(InD);
                        String OutD = userCursor.getString(4);
                        outsidediameterd.setText(OutD);
                        String W = userCursor.getString(5);
                        widthb.setText(W);
                        userCursor.close();

                    }
                    // The database is closed whatever the id was, because each press opens a fresh
                    // helper.
                    sqlHelper11.database.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

                //Каталог 1
                if (id >= 1 && id < 1447) {
                    // Step two reads the catalog table for this id's range. It writes the `_id`
                    // into `id_position` and fills quantity, price, remark and storage from that
                    // table's columns.
                    sqlHelper = new DatabaseHelper_free(getApplicationContext());
                    try {
                        sqlHelper.open();

                        // Each catalog table keeps quantity, price, remark and storage as four
                        // adjacent columns at its own offset. Here they are columns 22 to 25,
                        // while the next table uses 11 to 14, so check the offsets when a table's
                        // layout changes.
                        Cursor userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        //Id
                        String Posit = userCursor.getString(0);
                        // `id_position` is the key later parsed at the warehouse lookup and at the
                        // save step; it comes from column 0, the row's `_id`.
                        id_position.setText(Posit);

                        //Номер
                        String number_ru = userCursor.getString(1);
                        numberru.setText(number_ru);

                        //Кол-во
                        String Q_bearing = userCursor.getString(22);
                        quantity.setText(Q_bearing);

                        //Цена
                        String bearing_Price1 = userCursor.getString(23);
                        bearing_price.setText(bearing_Price1);

                        //Примечание
                        String remark1 = userCursor.getString(24);
                        remarka.setText(remark1);

                        //Склад
                        String storage1 = userCursor.getString(25);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper.database.close();

                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }

                //Каталог 2
                else if (id >= 1447 && id < 1704 ) {
                    // Same reading as the first catalog, with `radiaballbearings1` and its stock
                    // columns at 11 to 14.
                    sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
                    try {
                        sqlHelper1.open();

                        Cursor userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        //Id
                        String Posit = userCursor.getString(0);
                        id_position.setText(Posit);

                        //Номер
                        String number_ru = userCursor.getString(1);
                        numberru.setText(number_ru);

                        //Кол-во
                        String Q_bearing = userCursor.getString(11);
                        quantity.setText(Q_bearing);

                        //Цена
                        String bearing_Price1 = userCursor.getString(12);
                        bearing_price.setText(bearing_Price1);

                        //Примечание
                        String remark1 = userCursor.getString(13);
                        remarka.setText(remark1);

                        //Склад
                        String storage1 = userCursor.getString(14);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper1.database.close();

                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }

                //Каталог 3
                else if (id >= 1704 && id < 3402 ) {
                    // Catalog for ids 1704 to 3401; stock columns 13 to 16.
                    sqlHelper2 = new DatabaseHelper2_free(getApplicationContext());
                    try {
                        sqlHelper2.open();

                        Cursor userCursor = sqlHelper2.database.rawQuery("select * from radiaballbearings2 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        //Id
                        String Posit = userCursor.getString(0);
                        id_position.setText(Posit);

                        //Номер
                        String number_ru = userCursor.getString(1);
                        numberru.setText(number_ru);

                        //Кол-во
                        String Q_bearing = userCursor.getString(13);
                        quantity.setText(Q_bearing);

                        //Цена
                        String bearing_Price1 = userCursor.getString(14);
                        bearing_price.setText(bearing_Price1);

                        //Примечание
                        String remark1 = userCursor.getString(15);
                        remarka.setText(remark1);

                        //Склад
                        String storage1 = userCursor.getString(16);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper2.database.close();

                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }

                //Каталог 4
                else if (id >= 3402 && id < 4371 ) {
                    // Catalog for ids 3402 to 4370; stock columns 11 to 14.
                    sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());
                    try {
                        sqlHelper3.open();

                        Cursor userCursor = sqlHelper3.database.rawQuery("select * from radiaballbearings3 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        //Id
                        String Posit = userCursor.getString(0);
                        id_position.setText(Posit);

                        //Номер
                        String number_ru = userCursor.getString(1);
                        numberru.setText(number_ru);

                        //Кол-во
                        String Q_bearing = userCursor.getString(11);
                        quantity.setText(Q_bearing);

                        //Цена
                        String bearing_Price1 = userCursor.getString(12);
                        bearing_price.setText(bearing_Price1);

                        //Примечание
                        String remark1 = userCursor.getString(13);
                        remarka.setText(remark1);

                        //Склад
                        String storage1 = userCursor.getString(14);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper3.database.close();

                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }

                //Каталог 5
                else if (id >= 4371 && id < 6274 ) {
                    // Catalog for ids 4371 to 6273; stock columns 15 to 18.
                    sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
                    try {
                        sqlHelper4.open();

                        Cursor userCursor = sqlHelper4.database.rawQuery("select * from radiaballbearings4 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        //Id
                        String Posit = userCursor.getString(0);
                        id_position.setText(Posit);

                        //Номер
                        String number_ru = userCursor.getString(1);
                        numberru.setText(number_ru);

                        //Кол-во
                        String Q_bearing = userCursor.getString(15);
                        quantity.setText(Q_bearing);

                        //Цена
                        String bearing_Price1 = userCursor.getString(16);
                        bearing_price.setText(bearing_Price1);

                        //Примечание
                        String remark1 = userCursor.getString(17);
                        remarka.setText(remark1);

                        //Склад
                        String storage1 = userCursor.getString(18);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper4.database.close();

                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }

                //Каталог 6
                else if (id >= 6274 && id < 8022 ) {
                    // Catalog for ids 6274 to 8021; stock columns 10 to 13.
                    sqlHelper5 = new DatabaseHelper5_free(getApplicationContext());
                    try {
                        sqlHelper5.open();
                        if (id > 0) {
                            Cursor userCursor = sqlHelper5.database.rawQuery("select * from radiaballbearings5 where _id=?", new String[]{String.valueOf(id)});
                            userCursor.moveToFirst();

                            //Id
                            String Posit = userCursor.getString(0);
                            id_position.setText(Posit);

                            //Номер
                            String number_ru = userCursor.getString(1);
                            numberru.setText(number_ru);

                            //Кол-во
                            String Q_bearing = userCursor.getString(10);
                            quantity.setText(Q_bearing);

                            //Цена
                            String bearing_Price1 = userCursor.getString(11);
                            bearing_price.setText(bearing_Price1);

                            //Примечание
                            String remark1 = userCursor.getString(12);
                            remarka.setText(remark1);

                            //Склад
                            String storage1 = userCursor.getString(13);
                            storage.setText(storage1);
                            userCursor.close();
                            sqlHelper5.database.close();
                        }

                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }

                //Каталог 7
                else if (id >= 8022 && id < 8865 ) {
                    // Catalog for ids 8022 to 8864; stock columns 18 to 21.
                    sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
                    try {
                        sqlHelper6.open();

                        Cursor userCursor = sqlHelper6.database.rawQuery("select * from radiaballbearings6 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        //Id
                        String Posit = userCursor.getString(0);
                        id_position.setText(Posit);

                        //Номер
                        String number_ru = userCursor.getString(1);
                        numberru.setText(number_ru);

                        //Кол-во
                        String Q_bearing = userCursor.getString(18);
                        quantity.setText(Q_bearing);

                        //Цена
                        String bearing_Price1 = userCursor.getString(19);
                        bearing_price.setText(bearing_Price1);

                        //Примечание
                        String remark1 = userCursor.getString(20);
                        remarka.setText(remark1);

                        //Склад
                        String storage1 = userCursor.getString(21);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper6.database.close();

                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }

                //Каталог 8
                else if (id >= 8865 && id < 9526 ) {
                    // Catalog for ids 8865 to 9525; stock columns 23 to 26.
                    sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
                    try {
                        sqlHelper7.open();

                        Cursor userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        //Id
                        String Posit = userCursor.getString(0);
                        id_position.setText(Posit);

                        //Номер
                        String number_ru = userCursor.getString(1);
                        numberru.setText(number_ru);

                        //Кол-во
                        String Q_bearing = userCursor.getString(23);
                        quantity.setText(Q_bearing);

                        //Цена
                        String bearing_Price1 = userCursor.getString(24);
                        bearing_price.setText(bearing_Price1);

                        //Примечание
                        String remark1 = userCursor.getString(25);
                        remarka.setText(remark1);

                        //Склад
                        String storage1 = userCursor.getString(26);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper7.database.close();

                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }

                //Каталог 9
                else if (id >= 9526 && id < 9917 ) {
                    // Catalog for ids 9526 to 9916; stock columns 15 to 18.
                    sqlHelper8 = new DatabaseHelper8_free(getApplicationContext());
                    try {
                        sqlHelper8.open();

                        Cursor userCursor = sqlHelper8.database.rawQuery("select * from radiaballbearings8 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        //Id
                        String Posit = userCursor.getString(0);
                        id_position.setText(Posit);

                        //Номер
                        String number_ru = userCursor.getString(1);
                        numberru.setText(number_ru);

                        //Кол-во
                        String Q_bearing = userCursor.getString(15);
                        quantity.setText(Q_bearing);

                        //Цена
                        String bearing_Price1 = userCursor.getString(16);
                        bearing_price.setText(bearing_Price1);

                        //Примечание
                        String remark1 = userCursor.getString(17);
                        remarka.setText(remark1);

                        //Склад
                        String storage1 = userCursor.getString(18);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper8.database.close();

                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }

                //Каталог 10
                else if (id >= 9917 ) {
                    // The last branch has no upper bound, so every id from 9917 up reads
                    // `radiaballbearings9`, with stock columns 13 to 16.
                    sqlHelper9 = new DatabaseHelper9_free(getApplicationContext());
                    try {
                        sqlHelper9.open();

                        Cursor userCursor = sqlHelper9.database.rawQuery("select * from radiaballbearings9 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        //Id
                        String Posit = userCursor.getString(0);
                        id_position.setText(Posit);

                        //Номер
                        String number_ru = userCursor.getString(1);
                        numberru.setText(number_ru);

                        //Кол-во
                        String Q_bearing = userCursor.getString(13);
                        quantity.setText(Q_bearing);

                        //Цена
                        String bearing_Price1 = userCursor.getString(14);
                        bearing_price.setText(bearing_Price1);

                        //Примечание
                        String remark1 = userCursor.getString(15);
                        remarka.setText(remark1);

                        //Склад
                        String storage1 = userCursor.getString(16);
                        storage.setText(storage1);
                        userCursor.close();
                        sqlHelper9.database.close();

                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }

                // Parses the `_id` that a catalog branch just wrote; the warehouse table is keyed
                // by this catalog id, not by the list position.
                int id_bearing_selected = Integer.parseInt(id_position.getText().toString());

                //Данные склада
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                // Step three: a warehouse row for this bearing overrides the four stock fields
                // read from the catalog, taking quantity from column 10, price from 7, remark from
                // 8 and storage from 9.
                try {
                    sqlHelperWarehouse.open();

                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing_selected)});
                    userCursor1.moveToFirst();

                    // `moveToFirst` is false when no warehouse row exists. The stock fields are
                    // then cleared, so the dialog shows its "no data" hints rather than the
                    // catalog values.
                    if (userCursor1.moveToFirst()) {

                        //Кол-во
                        String Q_bearing = userCursor1.getString(10);
                        quantity.setText(Q_bearing);

                        //Цена
                        String bearing_Price1 = userCursor1.getString(7);
                        bearing_price.setText(bearing_Price1);

                        //Примечание
                        String remark1 = userCursor1.getString(8);
                        remarka.setText(remark1);

                        //Склад
                        String storage1 = userCursor1.getString(9);
                        storage.setText(storage1);

                    } else {

                        //Кол-во
                        quantity.setText("");

                        //Цена
                        bearing_price.setText("");

                        //Примечание
                        remarka.setText("");

                        //Склад
                        storage.setText("");
                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();

                } catch (SQLException ex) {
                    ex.printStackTrace();
                }



                // The dialog layout is inflated fresh on each press; its four inputs are reached
                // through `promptsView`, not through the activity.
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.prompt, null);

                // Captured before the dialog is built, so the message names the bearing that was
                // pressed.
                String number_ru_selected = numberru.getText().toString();


                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(
                        context);

                mDialogBuilder.setView(promptsView);


                // These inputs are final because the confirm listener reads them after the dialog
                // closes.
                final EditText UserInputQ = promptsView
                        .findViewById(R.id.quantity2);
                final EditText UserInputSt = promptsView
                        .findViewById(R.id.storage2);
                final EditText UserInputPr = promptsView
                        .findViewById(R.id.bearing_price2);
                final EditText UserInputRem = promptsView
                        .findViewById(R.id.remarka2);

                // Each input starts empty and shows the current value as its hint. For example, a
                // quantity of 5 gives the hint `word_56` + " 5 " + `word_57`, while an empty
                // quantity gives `title_175`. Leaving an input empty keeps the current value.
                if (quantity.getText().toString().equals ( "" )) {
                    //если пустая инфо о количестве
                    UserInputQ.setHint ( getString(R.string.title_175) );
                } else {
                    String qu1 = quantity.getText().toString();
                    UserInputQ.setHint ( getString(R.string.word_56) + " " + qu1 +" " + getString(R.string.word_57) );
                }
                // With a price the hint is the price followed by `word_58`; with none it is
                // `word_55`.
                if (bearing_price.getText().toString().equals ( "" )) {
                    //если цена пуста
                    UserInputPr.setHint ( getString(R.string.word_55) );
                } else {
                    UserInputPr.setHint (  bearing_price.getText().toString() + " "+ getString(R.string.word_58));
                }

                // Storage and remark hints show the stored text itself, or a fixed string when it
                // is empty.
                if (storage.getText().toString().equals ( "" )) {
                    //если нет информации о складе
                    UserInputSt.setHint ( getString(R.string.word_31) );
                } else {
                    UserInputSt.setHint ( storage.getText().toString() );
                }

                if (remarka.getText().toString().equals ( "" )) {
                    //если нет примечания
                    UserInputRem.setHint ( getString(R.string.word_30) );
                } else {
                    UserInputRem.setHint ( remarka.getText().toString() );
                }

                // set dialog message
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + number_ru_selected)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // Confirm merges the inputs into the form fields, writes the
                                    // warehouse row for `id_position`, then rebuilds the list and
                                    // scrolls back. This handler's `id` parameter is the dialog
                                    // button, not the bearing id.
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        //Подтвердил
                                        if (UserInputQ.getText().toString().equals ( "" )) {
                                            //если пустая
                                            quantity.getText().toString();
                                        } else {
                                            // Taken before the zero check, so a non-zero entry is
                                            // written as typed, keeping any leading zeros.
                                            String figure1 = UserInputQ.getText().toString();
                                            // URLEncoder leaves digits unchanged, so this compares
                                            // the typed number with zero. A number too long for an
                                            // int counts as non-zero. An entry of 0 or 00 clears
                                            // quantity, storage, price and remark, and the save
                                            // step below then deletes an existing warehouse row.
                                            // Any other number, for example 007, is stored exactly
                                            // as typed.
                                            int figureQ;
                                            try {
                                                figureQ = Integer.parseInt ( URLEncoder.encode ( UserInputQ.getText().toString() ) );
                                            } catch (NumberFormatException ex) {
                                                figureQ = -1;
                                            }
                                            // `Integer.parseInt("0")` is just 0, so this branch
                                            // runs only when the typed text parses to zero.
                                            if (figureQ == Integer.parseInt ( "0" )) {
                                                quantity.setText ( ""  );
                                                storage.setText ( ""  );
                                                bearing_price.setText ( "" );
                                                remarka.setText ( "" );
                                            } else {
                                                quantity.setText ( figure1  );
                                            }
                                        }
                                        // Storage, price and remark follow the quantity step.
                                        // Entering zero quantity together with new storage text
                                        // still clears quantity, and the non-empty quantity check
                                        // at the save step then skips the write.
                                        if (UserInputSt.getText().toString().equals ( "" )) {
                                            //если пустая
                                            storage.getText().toString();
                                        } else {
                                            // A non-empty storage input replaces the field; an
                                            // empty one leaves it unchanged.
                                            String figure1 = UserInputSt.getText().toString();
                                            storage.setText ( figure1 );
                                        }

                                        // A non-empty price input replaces the field as typed; an
                                        // empty one leaves it unchanged.
                                        if (UserInputPr.getText().toString().equals ( "" )) {
                                            //если пустая
                                            bearing_price.getText().toString();
                                        } else {
                                            String figure1 = UserInputPr.getText().toString();
                                            bearing_price.setText ( figure1 );
                                        }

                                        // A non-empty remark input replaces the field; an empty
                                        // one leaves the remark unchanged.
                                        if (UserInputRem.getText().toString().equals ( "" )) {
                                            //если пустая
                                            bearing_price.getText().toString();
                                        } else {
                                            String figure1 = UserInputRem.getText().toString();
                                            remarka.setText ( figure1 );
                                        }


                                        // Reparsed here because the dialog runs after the
                                        // long-press handler has returned; `id_position` still
                                        // holds the pressed bearing's id.
                                        int id_bearing_selected = Integer.parseInt(id_position.getText().toString());

                                        //Данные склада
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try {
                                            sqlHelperWarehouse.open();

                                            // This lookup decides among update, delete and insert
                                            // for the same `id_bearing` key.
                                            Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing_selected)});
                                            userCursor.moveToFirst();

                                            // An existing row with an empty quantity is deleted.
                                            // With a quantity, it is rewritten with every column.
                                            // With no row and a quantity, a new one is inserted
                                            // from the same fields.
                                            if (userCursor.moveToFirst()) {

                                                if (quantity.getText().toString().equals ( "" )) {


                                                    // An empty quantity here comes either from a zero
                                                    // entry or from an empty stored quantity that was
                                                    // not edited; both remove the row.
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearing_selected)});

                                                } else {

                                                    // All ten columns are rewritten, including the sizes
                                                    // copied from the combined table on long press, so
                                                    // the warehouse row mirrors the current form.
                                                    ContentValues contentValues1 = new ContentValues();
                                                    contentValues1.put("id_bearing", id_position.getText().toString());
                                                    contentValues1.put("numberru", numberru.getText().toString());
                                                    contentValues1.put("numberen", numberen.getText().toString());
                                                    contentValues1.put("innerdiameterd", innerdiameterd.getText().toString());
                                                    contentValues1.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    contentValues1.put("widthb", widthb.getText().toString());

                                                    contentValues1.put("quantity", quantity.getText().toString());
                                                    contentValues1.put("bearing_price", bearing_price.getText().toString());
                                                    contentValues1.put("remarka", remarka.getText().toString());
                                                    contentValues1.put("storage", storage.getText().toString());

                                                    // The key goes into the where clause as a number
                                                    // parsed from `id_position`, so only digits reach
                                                    // the SQL text.
                                                    String whereClause = "id_bearing=" + String.valueOf(id_bearing_selected);
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", contentValues1, whereClause, null);

                                                }

                                            } else if (!quantity.getText().toString().equals ( "" )) {

                                                // No existing row and a non-empty quantity: the same
                                                // ten fields form a new row, so a bearing gets a
                                                // warehouse entry only once it has a quantity.
                                                ContentValues contentValues1 = new ContentValues();
                                                contentValues1.put("id_bearing", id_position.getText().toString());
                                                contentValues1.put("numberru", numberru.getText().toString());
                                                contentValues1.put("numberen", numberen.getText().toString());
                                                contentValues1.put("innerdiameterd", innerdiameterd.getText().toString());
                                                contentValues1.put("outsidediameterd", outsidediameterd.getText().toString());
                                                contentValues1.put("widthb", widthb.getText().toString());

                                                contentValues1.put("quantity", quantity.getText().toString());
                                                contentValues1.put("bearing_price", bearing_price.getText().toString());
                                                contentValues1.put("remarka", remarka.getText().toString());
                                                contentValues1.put("storage", storage.getText().toString());

                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, contentValues1);

                                            }
                                            // The local cursor and the warehouse database are
                                            // closed before the list is rebuilt.
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();

                                        } catch (SQLException ex) {
                                            ex.printStackTrace();
                                        }

                                        // Calling `onResume` directly reruns the list query and
                                        // rebinds a new adapter, so the list reflects the saved
                                        // data.
                                        onResume();
                                        // `item_position` still holds the position written on long
                                        // press, so the list returns to the edited row.
                                        int item_new_position = Integer.parseInt(item_position.getText().toString());
                                        mList.setSelection(item_new_position);
                                        mList.smoothScrollToPosition(item_new_position);
                                    }

                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    // Cancel writes nothing; the form fields keep the values
                                    // loaded on long press.
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        // Отменяем просмотр AlertDialog.
                                        dialog.cancel();
                                    }
                                });

                // Показываем сообщение.
                AlertDialog alertDialog = mDialogBuilder.create();
                alertDialog.show();

                // Returning true consumes the long press, so the tap listener does not also fire
                // and open a detail screen.
                return true;

            }

        });

        // `create_db` runs once here, before the first `onResume` opens this database; `onResume`
        // depends on `sqlHelper12` being set.
        sqlHelper12 = new DatabaseHelperTP_free(getApplicationContext());
        sqlHelper12.create_db();
    }

    /**
     * Runs the search and binds the list on every resume, and also when the dialog's confirm
     * handler calls it.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            // Closes any previous handle before reopening, so repeated resumes and the direct call
            // from the dialog do not leave an extra handle open.
            if (sqlHelper12.database != null) sqlHelper12.database.close();
            sqlHelper12.open();
            // `changeCursor` on a cursor adapter closes the cursor it held, so the previous
            // query's cursor is released before a new one replaces it.
            if (userAdapter != null) userAdapter.changeCursor(null);

            // The three values come from the launching intent. `TextD` is matched against
            // `outsidediameterd`, `Textd` against `innerdiameterd` and `TextB` against `widthb`.
            Bundle extras = getIntent().getExtras();

            String TextD = extras.getString("TextD");
            String Textd = extras.getString("Textd");
            String TextB = extras.getString("TextB");

            //Заполненные параметры ищутся точно, пустые - по подстроке
            if (TextD != null && TextD.length() != 0 || Textd != null && Textd.length() != 0
                    || TextB != null && TextB.length() != 0) {
                // The nested tests choose among eight queries by which values are filled. With all
                // three filled, for example D=22, d=8, B=7, every test passes and the exact query
                // on all three runs.
                if (TextD == null && TextD.length() == 0 || Textd != null && Textd.length() != 0
                        || TextB != null && TextB.length() != 0) {
                    if (TextD != null && TextD.length() != 0 || Textd == null && Textd.length() == 0
                            || TextB != null && TextB.length() != 0) {
                        if (TextD != null && TextD.length() != 0 || Textd != null && Textd.length() != 0
                                || TextB == null && TextB.length() == 0) {
                            if (TextD == null && TextD.length() == 0 || Textd == null && Textd.length() == 0
                                    || TextB != null && TextB.length() != 0) {
                                if (TextD != null && TextD.length() != 0 || Textd == null && Textd.length() == 0
                                        || TextB == null && TextB.length() == 0) {
                                    if (TextD == null && TextD.length() == 0
                                            || Textd != null && Textd.length() != 0
                                            || TextB == null && TextB.length() == 0) {
                                        // Reached when all three values are filled; every column
                                        // must equal its value.
                                        userCursor = sqlHelper12.database.rawQuery("select * from radiaballbearingsall where outsidediameterd=? and innerdiameterd=? and widthb=?", new String[]{String.valueOf(TextD), String.valueOf(Textd), String.valueOf(TextB)});
                                    } else {
                                        // Substring match on the inner diameter only; the other
                                        // two must be equal.
                                        userCursor = sqlHelper12.database.rawQuery("select * from radiaballbearingsall where outsidediameterd=? and innerdiameterd like ? and widthb=?", new String[]{String.valueOf(TextD), "%" + Textd + "%", String.valueOf(TextB)});
                                    }
                                } else {
                                    // Reached, for example, when D is empty and d and B are
                                    // filled. The D pattern becomes "%%", which matches any
                                    // non-null outer diameter, while d and B must be equal.
                                    userCursor = sqlHelper12.database.rawQuery("select * from radiaballbearingsall where outsidediameterd like ? and innerdiameterd=? and widthb=?", new String[]{"%" + TextD + "%", String.valueOf(Textd), String.valueOf(TextB)});
                                }
                            } else {
                                // Substring match on width, with exact outer and inner diameters.
                                userCursor = sqlHelper12.database.rawQuery("select * from radiaballbearingsall where outsidediameterd=? and innerdiameterd=? and widthb like ?", new String[]{String.valueOf(TextD), String.valueOf(Textd), "%" + TextB + "%"});
                            }
                        } else {
                            // Substring match on both diameters, with exact width.
                            userCursor = sqlHelper12.database.rawQuery("select * from radiaballbearingsall where outsidediameterd like ? and innerdiameterd like ? and widthb=?", new String[]{"%" + TextD + "%", "%" + Textd + "%", String.valueOf(TextB)});
                        }
                    } else {
                        // Substring match on outer diameter and width, with exact inner diameter.
                        userCursor = sqlHelper12.database.rawQuery("select * from radiaballbearingsall where outsidediameterd like ? and innerdiameterd=? and widthb like ?", new String[]{"%" + TextD + "%", String.valueOf(Textd), "%" + TextB + "%"});
                    }
                } else {
                    // Exact outer diameter, with substring match on inner diameter and width.
                    userCursor = sqlHelper12.database.rawQuery("select * from radiaballbearingsall where outsidediameterd=? and innerdiameterd like ? and widthb like ?", new String[]{String.valueOf(TextD), "%" + Textd + "%", "%" + TextB + "%"});
                }
            } else {
                // Reached when none of the three is filled. Each empty value gives the pattern
                // "%%", so every row with non-null sizes is listed.
                userCursor = sqlHelper12.database.rawQuery("select * from radiaballbearingsall where outsidediameterd like ? and innerdiameterd like ? and widthb like ?", new String[]{"%" + TextD + "%", "%" + Textd + "%", "%" + TextB + "%"});
            }

            // отображаем данные
            String[] headers = new String[]{"numberru", "numberen", "innerdiameterd", "outsidediameterd", "widthb", "picname", "quantity"};

            //загружаем layout из ресурсов, для отображения в каждой строке списка item
            // создаем адаптер, передаем в него курсор
            userAdapter = new SimpleCursorAdapter(this, R.layout.itemall_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            //Вывод общего количества записей
            String ValueHeader = getString(R.string.word_62) + " " + String.valueOf(userCursor.getCount());
            // The header shows `word_62` followed by the number of rows the query returned.
            header.setText(ValueHeader);
            // The binder loads images for the `picname` column; every other column is bound as
            // plain text by the adapter.
            userAdapter.setViewBinder(new SearchThreeParameters_free.MyViewBinde());
            mList.setAdapter(userAdapter);


        } catch (SQLException ex) {
        }


        // Scroll restore reads the position saved by a tap or long press. Position 0 is skipped,
        // since a new list already starts at the top.
        int ItemPosition = Integer.parseInt(item_position.getText().toString());
        final int PosDef = Integer.parseInt("0");

        if (ItemPosition > PosDef) {
            mList.setSelection(ItemPosition);
            mList.smoothScrollToPosition(ItemPosition);
        }

    }

    /**
     * Releases the list's database and its last cursor; this relies on `onResume` having run at
     * least once, so that `userCursor` is set.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        sqlHelper12.database.close();
        userCursor.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The settings item opens the `StorageMain` screen; every item is then passed to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

    int id = item.getItemId();
        if (id == R.id.action_settings) {
        startActivity(new Intent(getApplicationContext(), StorageMain.class));
    }
        return super.onOptionsItemSelected(item);
}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Binds the image column: the cell's text is taken as a file path inside the app's assets and
     * decoded into the row's `ImageView`.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder{
        @Override
        public boolean setViewValue(View view, Cursor cursor, int i) {

            // Only the `icon` view gets custom binding; returning false for other views lets the
            // adapter set their text itself.
            if(view.getId() == R.id.icon){
                ImageView imageview = (ImageView) view;

                try{
                    // The column value, for example the `picname` stored for the bearing, is used
                    // as is as the asset path.
                    InputStream stream = getAssets().open(cursor.getString(i));
                    Bitmap picture = BitmapFactory.decodeStream(stream);
                    imageview.setImageBitmap(picture);
                    stream.close();
                }
                catch(IOException e){
                    e.printStackTrace();
                }
                // Returns true even when the asset fails to open. The adapter then skips its own
                // binding, and the view keeps whatever image it last showed.
                return true;
            }
            return false;
        }
    }


}
