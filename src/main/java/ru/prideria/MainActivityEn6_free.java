/*
 * Lists the rows of the radiaballbearings6 table in a searchable list and lets the user record
 * stock for one bearing in the separate bearingwarehouse table, keyed by id_bearing. A tap opens
 * UserActivity6_free with the row id. A long press copies the bearing's columns into the
 * activity's EditText fields, overlays any matching warehouse row, then opens a dialog. The
 * dialog's inputs replace those field values and drive a delete, update or insert in
 * bearingwarehouse. The fields are the shared state between the long-press handler, the dialog's
 * click handler and onResume, which rebuilds the adapter and scrolls back to the position saved in
 * item_position.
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

public class MainActivityEn6_free extends AppCompatActivity {

    /**
     * Text typed here narrows the list to rows whose numberen contains it, through the adapter's
     * FilterQueryProvider set in onResume.
     */
    EditText userFilter;

    /**
     * Holders for the selected bearing's values: the long-press code writes them, the dialog's OK
     * handler overwrites them from its inputs, and the same handler reads them back to build the
     * warehouse ContentValues.
     */
    EditText
    pic,
    quantity,
    bearing_price,
    remarka,
    storage, item_position, id_position, boxc, widthb,
    outsidediameterd, innerdiameterd, mass, chamferr, numberru, numberen, picname;

    /**
     * Created once in onCreate and reopened on every onResume; its database backs the list cursor
     * and every filter query.
     */
    DatabaseHelper6_free sqlHelper6;
    /**
     * Replaced by a new instance on each long press and each dialog confirmation, and opened and
     * closed within that handler.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * userCursor is the list's current cursor; userCursor1 holds the warehouse lookup made during
     * a long press.
     */
    Cursor userCursor,userCursor1;
    SimpleCursorAdapter userAdapter;
    ListView userList;


    DatabaseHelperAll_free sqlHelper11;



    /**
     * Kept so the anonymous listeners can reach the activity for LayoutInflater and
     * AlertDialog.Builder, where this would mean the listener.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        userList = (ListView) findViewById(R.id.userList);
        // A tap stores the list position so onResume can scroll back to it, then passes the row's
        // _id (the adapter's long id) as the "id" extra.
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String  position1 = String.valueOf(position);
                item_position.setText(position1);
                Intent intent = new Intent(getApplicationContext(), UserActivity6_free.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

        });

        // The listeners above only run after onCreate returns, so these lookups are done before
        // any of them can read the fields.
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



        // Long press: load the bearing, load its stock, then ask for new stock values in a dialog.
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {



                String  position1 = String.valueOf(position);
                item_position.setText(position1);
                // This local helper hides the field of the same name, so closing its database
                // below leaves the list's connection open.
                DatabaseHelper6_free sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
                try {
                    sqlHelper6.open();

                    // When id is not positive, no bearing columns are copied and id_position keeps
                    // whatever value it had before.
                    if (id>0) {

                        // Columns are read by index: 0 is _id, 1–4 fill the numbers and diameters,
                        // 6 fills widthb, and 18–21 fill the four stock fields.
                        Cursor userCursor = sqlHelper6.database.rawQuery("select * from radiaballbearings6 where _id=?", new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();

                        String id_1 = userCursor.getString(0);
                        id_position.setText(id_1);
                        String fullName = userCursor.getString(1);
                        numberru.setText(fullName);
                        String fullName1 = userCursor.getString(2);
                        numberen.setText(fullName1);
                        String fullName3 = userCursor.getString(3);
                        innerdiameterd.setText(fullName3);
                        String fullName4 = userCursor.getString(4);
                        outsidediameterd.setText(fullName4);
                        String fullName6 = userCursor.getString(6);
                        widthb.setText(fullName6);

                        // These stock values from the bearing table are defaults; the warehouse
                        // lookup below replaces them or blanks them.
                        String fullName7 = userCursor.getString(18);
                        quantity.setText(fullName7);
                        String fullName8 = userCursor.getString(19);
                        bearing_price.setText(fullName8);
                        String fullName9 = userCursor.getString(20);
                        remarka.setText(fullName9);
                        String fullName10 = userCursor.getString(21);
                        storage.setText(fullName10);
                        userCursor.close();
                    }
                    sqlHelper6.database.close();
                }

                catch (SQLException ex) {
                    ex.printStackTrace();
                }

                // id_position must hold an integer here; with a positive id it has just been set
                // to this row's _id.
                int id_Str = Integer.parseInt(id_position.getText().toString());

                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();

                    // The warehouse table has a different column order: 10 is quantity, 7 price, 8
                    // remark and 9 storage.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[] {String.valueOf(id_Str)});
                    userCursor1.moveToFirst();
                    // moveToFirst returns false when no warehouse row exists, and the else branch
                    // blanks the four fields so stock from the bearing table or an earlier
                    // selection does not show in the dialog.
                    if (userCursor1.moveToFirst()) {

                        String fullName7 = userCursor1.getString(10);
                        quantity.setText(fullName7);
                        String fullName8 = userCursor1.getString(7);
                        bearing_price.setText(fullName8);
                        String fullName9 = userCursor1.getString(8);
                        remarka.setText(fullName9);
                        String fullName10 = userCursor1.getString(9);
                        storage.setText(fullName10);
                    } else {

                        quantity.setText("");
                        bearing_price.setText("");
                        remarka.setText("");
                        storage.setText("");

                    }
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();
                }

                catch (SQLException ex) {
                    ex.printStackTrace();
                }
                // The prompt layout is inflated without a parent because the dialog supplies its
                // own container.
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.prompt, null);
                // The bearing number is captured now for the dialog message, before the OK handler
                // can change any field.
                String str1 = numberru.getText().toString();
                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                mDialogBuilder.setView(promptsView);





                // Declared final so the OK listener can read the inputs when the button is
                // pressed.
                final EditText quantity2 = (EditText)promptsView.findViewById(R.id.quantity2);
                final EditText storage2 = (EditText)promptsView.findViewById(R.id.storage2);
                final EditText bearing_price2 = (EditText)promptsView.findViewById(R.id.bearing_price2);
                final EditText remarka2 = (EditText)promptsView.findViewById(R.id.remarka2);




               // Each input's hint shows the current value or a prompt when there is none; for
               // example a quantity of "5" gives the hint word_56 + " 5 " + word_57.
               if (quantity.getText().toString().equals("")){

                   quantity2.setHint(getString(R.string.title_175));
               }

               else {
                   String fullName7 = quantity.getText().toString();
                   quantity2.setHint(getString(R.string.word_56) + " " + fullName7 + " " + getString(R.string.word_57));
               }


                 if (bearing_price.getText().toString().equals("")){
                    bearing_price2.setHint(getString(R.string.word_55));
                 }

                 else {

                     bearing_price2.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));

                 }

                if (storage.getText().toString().equals("")){
                    storage2.setHint(getString(R.string.word_31));
                }

                else {

                    storage2.setHint(storage.getText().toString());
                }
                if (remarka.getText().toString().equals("")){
                    remarka2.setHint(getString(R.string.word_30));
                }

                else {

                    remarka2.setHint(remarka.getText().toString());
                }




                // With cancelable set to false the dialog closes only through its two buttons.
                mDialogBuilder
                        .setCancelable(false)
                        .setTitle(R.string.word_54).setIcon(R.drawable.kat1).setMessage(getString(R.string.title_173) + " " + str1)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    // An empty input leaves its field unchanged, because the bare
                                    // getText calls in the empty branches discard their result; a
                                    // non-empty input replaces the field.
                                    public void onClick(DialogInterface dialog,int id) {

                                          if (quantity2.getText().toString().equals("")) {
                                              quantity.getText().toString();
                                          }
                                          else {
                                              // The text as typed is what gets stored; the parsed
                                              // number only decides whether the quantity is zero,
                                              // so typing "007" stores "007".
                                              String fullName7 = quantity2.getText().toString();
                                              // Plain digits come out of URLEncoder unchanged, so
                                              // the parse sees the number as typed. Digits too long
                                              // for an int are not zero and are stored as typed.
                                              int quantity_int;
                                              try {
                                                  quantity_int = Integer.parseInt(URLEncoder.encode(quantity2.getText().toString()));
                                              } catch (NumberFormatException ex) {
                                                  quantity_int = -1;
                                              }
                                              // Typing "0" or "00" parses to 0, blanks all four
                                              // stock fields and so leads to a delete below; text
                                              // that does not parse becomes -1 and is stored as
                                              // typed.
                                              int number = Integer.parseInt("0");
                                              // A quantity of 0 clears the warehouse fields
                                              if (quantity_int == number) {
                                                  {
                                                      quantity.setText("");
                                                      storage.setText("");
                                                      bearing_price.setText("");
                                                      remarka.setText("");
                                                  }
                                              }
                                              else {
                                              quantity.setText(fullName7);
                                          }

                                          }

                                        if (storage2.getText().toString().equals("")) {

                                            storage.getText().toString();
                                        }
                                        else {
                                            String fullName7 = storage2.getText().toString();
                                            storage.setText(fullName7);

                                        }
                                        if (bearing_price2.getText().toString().equals("")) {

                                            bearing_price.getText().toString();
                                        }
                                        else {
                                            String fullName7 = bearing_price2.getText().toString();
                                            bearing_price.setText(fullName7);

                                        }
                                        // An empty remark input leaves remarka as it was.
                                        if (remarka2.getText().toString().equals("")) {

                                            bearing_price.getText().toString();
                                        }
                                        else {
                                            String fullName7 = remarka2.getText().toString();
                                            remarka.setText(fullName7);

                                        }



                                          // Same id the long press placed in id_position, reparsed
                                          // because this handler runs later.
                                          int id_Str = Integer.parseInt(id_position.getText().toString());
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try {
                                            sqlHelperWarehouse.open();

                                            // The row is looked up again to choose between update,
                                            // delete and insert.
                                            Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[] {String.valueOf(id_Str)});
                                            userCursor.moveToFirst();
                                            if (userCursor.moveToFirst()) {



                                                // An empty quantity here comes from typing zero or
                                                // from a bearing that had no stock with the quantity
                                                // input left blank; either way an existing row is
                                                // removed.
                                                if (quantity.getText().toString().equals("")) {
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_Str)});

                                                } else {

                                                     // All ten columns are rewritten from the fields,
                                                     // with numeric values stored as the strings shown in
                                                     // the fields.
                                                     ContentValues contVal = new ContentValues();
                                                    contVal.put("id_bearing", id_position.getText().toString());
                                                    contVal.put("numberru", numberru.getText().toString());
                                                    contVal.put("numberen", numberen.getText().toString());
                                                    contVal.put("innerdiameterd", innerdiameterd.getText().toString());
                                                    contVal.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    contVal.put("widthb", widthb.getText().toString());
                                                    contVal.put("quantity", quantity.getText().toString());
                                                    contVal.put("bearing_price", bearing_price.getText().toString());
                                                    contVal.put("remarka", remarka.getText().toString());
                                                    contVal.put("storage", storage.getText().toString());

                                                    // The where clause is built from the integer id
                                                    // rather than a bound argument, so whereArgs is
                                                    // null.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", contVal, "id_bearing" + "=" + String.valueOf(id_Str),null);

                                                }


                                            } else if (!quantity.getText().toString().equals(""))

                                            {
                                                // No warehouse row and a non-empty quantity creates
                                                // one; no row and an empty quantity writes nothing.
                                                ContentValues contVal = new ContentValues();
                                                contVal.put("id_bearing", id_position.getText().toString());
                                                contVal.put("numberru", numberru.getText().toString());
                                                contVal.put("numberen", numberen.getText().toString());
                                                contVal.put("innerdiameterd", innerdiameterd.getText().toString());
                                                contVal.put("outsidediameterd", outsidediameterd.getText().toString());
                                                contVal.put("widthb", widthb.getText().toString());
                                                contVal.put("quantity", quantity.getText().toString());
                                                contVal.put("bearing_price", bearing_price.getText().toString());
                                                contVal.put("remarka", remarka.getText().toString());
                                                contVal.put("storage", storage.getText().toString());

                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, contVal);



                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();


                                        }

                                        catch (SQLException ex) {
                                            ex.printStackTrace();
                                        }




                                        // Called directly to rebuild the list from a fresh query
                                        // and scroll back to the long-pressed position.
                                        onResume();





                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    // Cancelling discards the inputs; the fields keep the values
                                    // loaded by the long press.
                                    public void onClick(DialogInterface dialog,int id) {


                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = mDialogBuilder.create();


                alertDialog.show();

                // Returning true marks the long press as handled, so the tap listener does not
                // also fire.
                return true;
            }
        });

         userFilter = (EditText) findViewById(R.id.userFilter);
         userFilter.setHint(R.string.title_20);

        // create_db runs here so the database exists before onResume first opens it.
        sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
        sqlHelper6.create_db();

    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // The previous connection is closed before reopening, so repeated resumes do not stack
            // open connections.
            if (sqlHelper6.database != null) sqlHelper6.database.close();
            sqlHelper6.open();
            // The old cursor is kept until the new adapter is attached, then closed, so the list
            // never binds a closed cursor.
            Cursor oldCursor = userAdapter != null ? userAdapter.getCursor() : null;
            boolean firstAdapter = userAdapter == null;
            userCursor = sqlHelper6.database.rawQuery("select * from radiaballbearings6", null);
            // Columns map to view ids by position, for example picname to R.id.icon and quantity
            // to R.id.quantity.
            String[] headers = new String[] {"numberen","numberru","innerdiameterd","outsidediameterd","boxT","picname","quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item6_free,
                    userCursor, headers, new int[]{R.id.NumRu,R.id.NumEu, R.id.InDia, R.id.OutDia,R.id.Wight,R.id.icon,R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            if (oldCursor != null) oldCursor.close();

            // The watcher is added only with the first adapter; it reads the userAdapter field on
            // each change, so it always filters the current adapter.
            if (firstAdapter) userFilter.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {}
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            // Set on every new adapter, because the provider belongs to the adapter instance.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // An empty filter returns every row again.
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelper6.database.rawQuery("select * from radiaballbearings6", null);
                    }
                    else {
                        // The text is a bound argument wrapped in %, so "62" matches any numberen
                        // containing "62", such as "6205".
                        return sqlHelper6.database.rawQuery("select * from radiaballbearings6 where numberen" + " like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });

            // Reapplies the text already in the filter box so a resume keeps the filtered list.
            if(!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException ex) {
        }
        // Requires item_position to hold an integer; position 0 is skipped because a new list
        // already starts at the top.
        int str_item_int = Integer.parseInt(item_position.getText().toString());
        if (str_item_int > Integer.parseInt("0")){
            userList.setSelection(str_item_int);
            userList.smoothScrollToPosition(str_item_int);
        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    /**
     * Only action_settings is handled here, by opening StorageMain; every item is still passed to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_settings) {

            Intent intent = new Intent(getApplicationContext(), StorageMain.class);

            startActivity(intent);



        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

    }

    /**
     * Loads list icons from assets, using the column value as the asset path.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override

        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

            // Only the icon view is handled; returning false for others lets the adapter set their
            // text as usual.
            if(view.getId() == R.id.icon){
                ImageView iv = (ImageView)view;

                try {
                    // A missing or unreadable asset raises IOException, which is printed, and the
                    // ImageView keeps whatever image it had.
                    InputStream in = getAssets().open(cursor.getString(columnIndex));
                    try {
                        iv.setImageBitmap(BitmapFactory.decodeStream(in));
                    } finally {
                        // Closing in finally releases the stream even if decoding throws.
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                }
                // Returning true stops the adapter from also binding the path to the ImageView
                // itself.
                return true;
            }

            return false;

        }

    }




}
