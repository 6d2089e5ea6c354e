/*
 * Lists the rows of radiaballbearings9 in a filterable ListView and lets the user record warehouse
 * stock for a chosen bearing in bearingwarehouse. A tap opens UserActivity9_free with the row id.
 * A long press first loads the bearing row into the activity's EditTexts and then overlays them
 * with the matching warehouse row, found by id_bearing. It then opens a dialog whose hints show
 * the current stock. On confirm, the typed values are copied back into those EditTexts, and their
 * contents decide whether the warehouse row is deleted, updated or inserted, after which onResume
 * rebuilds the list. The EditTexts act as shared state between the reads, the dialog and the
 * write, and item_position also carries the last touched list position so onResume can scroll back
 * to it.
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

public class MainActivity9_free extends AppCompatActivity{

    /**
     * userCursor backs the list adapter and is replaced on every onResume; userCursor1 holds only
     * the warehouse lookup made during a long press.
     */
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    ListView userList;
    EditText userFilter;
    /**
     * Kept as a field so onResume can detach the previous watcher before attaching a new one;
     * without this each resume would add another listener filtering through a stale adapter.
     */
    TextWatcher filterWatcher;
    /**
     * These EditTexts carry data between steps: the long press fills them from the database, the
     * dialog writes into them, and the confirm handler builds its ContentValues from their text.
     */
    EditText numberru, numberen, innerdiameterd, outsidediameterd,
            widthb, boxc, chamferr, pic, picname, mass,item_position, id_position,
            quantity, storage, remarka, bearing_price;

    DatabaseHelperAll_free sqlHelper11;
    /**
     * Opened in onResume and left open, because the adapter's filter queries run against
     * sqlHelper9.database later. The long-press handler declares a local of the same name, so it
     * does not touch this field.
     */
    DatabaseHelper9_free sqlHelper9;
    DatabaseHelper_warehouse sqlHelperWarehouse;

    /**
     * Needed inside the anonymous listeners below, where this would refer to the listener rather
     * than the activity.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);

        userList = (ListView)findViewById(R.id.userList);

        // The id passed on is the item id the cursor adapter reports, which is the row's _id
        // column. The position goes into item_position so that onResume can scroll back to it
        // after returning.
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String idStr = String.valueOf(position);
                item_position.setText(idStr);

                Intent intent = new Intent(getApplicationContext(), UserActivity9_free.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        // onResume parses this field's text with Integer.parseInt, so it must already hold an
        // integer string by the time the first resume runs.
        item_position = (EditText)findViewById(R.id.item_position);
        id_position = (EditText)findViewById(R.id.id_position);

        numberru = (EditText)findViewById(R.id.numberru);//NumberRU
        numberen = (EditText)findViewById(R.id.numberen);
        innerdiameterd = (EditText)findViewById(R.id.innerdiameterd);//InnerDiameterD/РазмерВнутреннегоДиаметра
        outsidediameterd = (EditText)findViewById(R.id.outsidediameterd);//OutsideDiameterD/НаружныйДиаметр
        widthb = (EditText)findViewById(R.id.widthb);//WidthB/Ширина
        boxc = (EditText)findViewById(R.id.boxc);//BoxC
        chamferr = (EditText)findViewById(R.id.chamferr);//ChamferR/Фаскаr
        mass = (EditText)findViewById(R.id.mass);//Mass/Масса
        pic = (EditText)findViewById(R.id.pic);
        picname = (EditText)findViewById(R.id.picname);

        quantity = (EditText)findViewById(R.id.quantity1);
        bearing_price = (EditText)findViewById(R.id.bearing_price1);
        remarka = (EditText)findViewById(R.id.remarka1);
        storage = (EditText)findViewById(R.id.storage1);

        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            // Returning true at the end marks the long press as handled, so the plain click
            // listener is not also fired for the same gesture.
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, final long id) {
                String idStr = String.valueOf(position);
                item_position.setText(idStr);

                // A new helper is created on every long click and closed once the row is read.
                DatabaseHelper9_free sqlHelper9 = new DatabaseHelper9_free(getApplicationContext());
                try {
                    sqlHelper9.open();

                    // Only a positive item id triggers the bearing lookup. Otherwise the fields
                    // keep whatever text they held from an earlier long press.
                    if (id > 0){
                        // Columns are read by index, so this depends on the table's column order.
                        // Index 0 is _id, 1 to 4 are the numbers and diameters, 6 is width, and 13
                        // to 16 are the stock columns. Index 5 is not read.
                        Cursor userCursor = sqlHelper9.database.rawQuery("select * from radiaballbearings9 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        String idStr1 = userCursor.getString(0);//_id
                        id_position.setText(idStr1);
                        String NumRu = userCursor.getString(1);//NumberRU
                        numberru.setText(NumRu);
                        String NumEn = userCursor.getString(2);//NumberEN
                        numberen.setText(NumEn);
                        String InDia = userCursor.getString(3);//InnerDiameterD
                        innerdiameterd.setText(InDia);
                        String OutDia = userCursor.getString(4);//OutsideDiameterD
                        outsidediameterd.setText(OutDia);
                        String Width = userCursor.getString(6);//WidthB
                        widthb.setText(Width);

                        // These four values are provisional: the warehouse lookup below overwrites
                        // them when a stock row exists and clears them when none does.
                        String quantity_str = userCursor.getString(13);//quantity
                        quantity.setText(quantity_str);
                        String bearing_price_str = userCursor.getString(14);//bearing_price
                        bearing_price.setText(bearing_price_str);
                        String remarka_str = userCursor.getString(15);//remarka
                        remarka.setText(remarka_str);
                        String storage_str = userCursor.getString(16);//storage
                        storage.setText(storage_str);
                        userCursor.close();
                    }
                    sqlHelper9.database.close();
                }
                catch (SQLException e) {
                    e.printStackTrace();
                }

                // id_position now holds the bearing's _id from column 0; its integer value is the
                // key matched against bearingwarehouse.id_bearing here and in the confirm handler.
                int id_pos = Integer.parseInt(id_position.getText().toString());
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_pos)});
                    userCursor1.moveToFirst();
                    // moveToFirst returns false on an empty result, which selects the no-stock
                    // branch. The warehouse table keeps its stock columns at indexes 7 to 10, not
                    // at the bearing table's 13 to 16.
                    if (userCursor1.moveToFirst()) {//имеется
                        String quantity_str = userCursor1.getString(10);//quantity
                        quantity.setText(quantity_str);
                        String bearing_price_str = userCursor1.getString(7);//bearing_price
                        bearing_price.setText(bearing_price_str);
                        String remarka_str = userCursor1.getString(8);//remarka
                        remarka.setText(remarka_str);
                        String storage_str = userCursor1.getString(9);//storage
                        storage.setText(storage_str);
                    } else {//не имеется
                        // Clearing the fields makes the dialog show its default hints. An empty
                        // quantity also means no stock row exists, which the confirm handler
                        // relies on.
                        quantity.setText("");
                        bearing_price.setText("");
                        remarka.setText("");
                        storage.setText("");
                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();
                }
                catch (SQLException e) {
                    e.printStackTrace();
                }

                LayoutInflater li = LayoutInflater.from(context);
                // Inflated with a null parent because the dialog, not the activity, owns this view
                // once setView is called.
                View promptsView = li.inflate(R.layout.prompt, null);

                // Captured before the dialog is built so the message shows the bearing number of
                // the row that was long-pressed.
                final String num = numberru.getText().toString();

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                alertDialogBuilder.setView(promptsView);

                final EditText quantity2 = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText storage2 = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText bearing_price2 = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText remarka2 = (EditText) promptsView.findViewById(R.id.remarka2);

                //Количество
                if (quantity.getText().toString().equals("")){
                    quantity2.setHint(getString(R.string.title_175));
                }else {
                    String text = quantity.getText().toString();
                    quantity2.setHint(getString(R.string.word_56)+" "+text+" "+getString(R.string.word_57));
                }
                //-----------------------------------------------------------
                //Стоимость подшипника
                if (bearing_price.getText().toString().equals("")){
                    bearing_price2.setHint(getString(R.string.word_55));
                }else {
                    String PriceU = bearing_price.getText().toString()
                            +" "+getString(R.string.word_58);
                    bearing_price2.setHint(PriceU);
                }
                //-----------------------------------------------------------
                //Полка/место хранения
                if (storage.getText().toString().equals("")){
                    storage2.setHint(getString(R.string.word_31));
                }else {
                    storage2.setHint(storage.getText().toString());
                }
                //-----------------------------------------------------------
                //Примечание
                if (remarka.getText().toString().equals("")){
                    remarka2.setHint(getString(R.string.word_30));
                }else {
                    remarka2.setHint(remarka.getText().toString());
                }
                //-----------------------------------------------------------

                alertDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173)+" "+num)
                        .setPositiveButton(R.string.word_52,new DialogInterface.OnClickListener() {
                                    // The id parameter here is the clicked button's id and shadows
                                    // the row id of the enclosing long-click handler.
                                    public void onClick(DialogInterface dialog,int id) {
                                        //Количество
                                        if (quantity2.getText().toString().equals("")){
                                            quantity.getText().toString();
                                        }else {
                                            // Typing 0 makes p1 equal p2, which clears all four
                                            // stock fields and later deletes the warehouse row.
                                            // Typing 12 stores "12". Text that is not a number
                                            // gives p1 = -1, so it is stored exactly as typed.
                                            String current_max1 = URLEncoder.encode(quantity2.getText().toString());
                                            String current_max2 = "0";
                                            // A number too long for an int is not 0.
                                            // URLEncoder leaves digits unchanged, so "12" stays
                                            // "12".
                                            int p1;
                                            try {
                                                p1 = Integer.parseInt(current_max1);
                                            } catch (NumberFormatException e) {
                                                p1 = -1;
                                            }
                                            int p2 = Integer.parseInt(current_max2);
                                            String str = quantity2.getText().toString();
                                            if (p1 == p2) {
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else {
                                                quantity.setText(str);
                                            }
                                        }
                                        //----------------------------------------------------
                                        //Полка/место хранения
                                        if (storage2.getText().toString().equals("")){
                                            storage.getText().toString();
                                        }else{
                                            String strs = storage2.getText().toString();
                                            storage.setText(strs);
                                        }
                                        //-----------------------------------------------------
                                        //Стоимость подшипника
                                        if (bearing_price2.getText().toString().equals("")){
                                            bearing_price.getText().toString();
                                        }else{
                                            String input_str = bearing_price2.getText().toString();
                                            bearing_price.setText(input_str);
                                        }
                                        //-----------------------------------------------------
                                        //Примечание
                                        if (remarka2.getText().toString().equals("")){
                                            bearing_price.getText().toString();
                                        }else{
                                            String input_str = remarka2.getText().toString();
                                            remarka.setText(input_str);
                                        }
                                        //-----------------------------------------------------

                                        int idPos = Integer.parseInt(id_position.getText().toString());
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try {
                                            sqlHelperWarehouse.open();
                                            Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(idPos)});
                                            userCursor.moveToFirst();
                                            if (userCursor.moveToFirst()) {//имеется
                                                if (quantity.getText().toString().equals("")){
                                                    // An empty quantity here comes either from entering
                                                    // 0 in the dialog or from a row loaded with an empty
                                                    // quantity and left unchanged.
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(idPos)});
                                                }else {
                                                    // All ten columns are rewritten, including the
                                                    // bearing's numbers and sizes, which are copied from
                                                    // the fields the long press filled.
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

                                                    // Matches on id_bearing, so every warehouse row
                                                    // carrying this bearing id receives the same values.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(idPos), null);
                                                }
                                            }else if (!quantity.getText().toString().equals("")) {//не имеется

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

                                                // A new row stores the bearing _id as id_bearing; a
                                                // later long press on the same bearing finds it and
                                                // takes the update or delete path.
                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();
                                        }
                                        catch (SQLException l) {
                                            l.printStackTrace();
                                        }
                                        // Reruns the resume logic directly so the list shows the
                                        // new quantities and scrolls back to the stored position;
                                        // it closes and reopens sqlHelper9.database in the
                                        // process.
                                        onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        // Cancel discards the dialog's entries. The activity
                                        // fields still hold what the long press loaded, and
                                        // nothing is written.
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                return true;
            }
        });

        userFilter = (EditText)findViewById(R.id.userFilter);
        // The filter box is set up here, but its watcher is attached in onResume because it must
        // point at the adapter created there.
        userFilter.setHint(R.string.title_10);

        // create_db runs once per activity creation, before the first onResume opens the database
        // and queries radiaballbearings9.
        sqlHelper9 = new DatabaseHelper9_free(getApplicationContext());
        sqlHelper9.create_db();
    }

    public void onResume() {
        super.onResume();
        try {
            // Closing any open connection first keeps repeated resumes, including the direct call
            // from the dialog, from leaving earlier connections open.
            if (sqlHelper9.database != null) sqlHelper9.database.close();
            sqlHelper9.open();
            // changeCursor(null) closes the previous cursor before a new one replaces it.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper9.database.rawQuery("select * from radiaballbearings9", null);
            // Columns map to view ids pairwise and in order. boxc is shown in R.id.Wight, picname
            // goes to R.id.icon through the custom binder, and quantity is read from
            // radiaballbearings9 itself.
            String[] headers = new String[] {"numberru", "numberen", "innerdiameterd", "outsidediameterd", "boxc", "picname", "quantity" };
            // создаем адаптер, передаем в него курсор
            userAdapter = new SimpleCursorAdapter(this, R.layout.item9_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity }, 0);
            // The binder handles only the icon; every other view gets the adapter's default text
            // binding.
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            userFilter.removeTextChangedListener(filterWatcher);
            // Each keystroke sends the current text to the adapter's filter, which calls the query
            // provider below and swaps in the cursor it returns.
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // An empty constraint returns every row. Otherwise numberru is matched
                    // anywhere in the string, so typing 62 matches 6204 and 1620. The text is
                    // bound as a parameter, but % or _ typed by the user still act as LIKE
                    // wildcards.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper9.database.rawQuery("select * from radiaballbearings9", null);
                    }
                    else {
                        return sqlHelper9.database.rawQuery("select * from radiaballbearings9 where numberru like ?",
                                new String[]{"%"+constraint.toString()+"%"});
                    }
                }
            });

            // Text left in the box from before the pause is applied again, so the rebuilt list
            // stays filtered.
            if(!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());

            userList.setAdapter(userAdapter);

        }
        catch (SQLException ex) {
        }

        // Position 0 and the first row are both skipped by the check below. For example, after a
        // long press on position 7, the list is scrolled to and selects row 7 on return.
        int yourPosition = Integer.parseInt(item_position.getText().toString());
        String zero = "0";
        int zero1 = Integer.parseInt(zero);

        // scroll back to the last clicked row
        if(yourPosition > zero1){
            userList.setSelection(yourPosition);
            userList.smoothScrollToPosition(yourPosition);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true shows the menu inflated from menu_main.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the settings item is handled here; it opens StorageMain. All items still pass
        // through to the superclass.
        if (id == R.id.action_settings) {
            Intent loginIntent;
            loginIntent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(loginIntent);
        }

        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Custom binding is needed for the icon because SimpleCursorAdapter would otherwise treat the
     * picname text as an image resource or URI.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // The picname value is used as a path inside the app's assets and decoded into a
            // bitmap. Views other than R.id.icon return false so the adapter binds their text
            // itself.
            if (view.getId() == R.id.icon) {
                ImageView image = (ImageView) view;
                try {
                    InputStream ims = getAssets().open(cursor.getString(columnIndex));
                    image.setImageBitmap(BitmapFactory.decodeStream(ims));
                    ims.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returns true even when opening the asset fails, so the adapter never tries its
                // own binding for the ImageView.
                return true;
            }
            return false;
        }
    }
}
