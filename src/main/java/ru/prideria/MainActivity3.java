/*
 * Shows a searchable list of radial ball bearings read from the radiaballbearings3 table, with an
 * ad banner, and lets the user keep per-bearing stock records in the bearingwarehouse table. The
 * screen is built only when a network connection is active; otherwise it opens Interneterror and
 * finishes. A tap opens UserActivity3 for the row's _id. A long press copies the bearing's columns
 * into the form EditTexts, overlays any stock row for that bearing, and opens a dialog whose OK
 * button inserts, updates or deletes the stock row from those same EditTexts, then calls onResume.
 * The EditTexts are the shared state between the long-press handler, the dialog and onResume,
 * which rebuilds the cursor, adapter and filter each time and scrolls back to the position kept in
 * item_position.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.sql.SQLException;

public class MainActivity3 extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Kept as a field so the anonymous listeners can pass the activity to LayoutInflater and
     * AlertDialog.Builder, since inside a listener "this" is the listener object.
     */
    final Context context = this;
    /**
     * These fields hold the selected bearing between steps: the long press fills them, the dialog
     * writes its entries back into them, and the save reads them to build the database row.
     */
    EditText item_position,id_position, quantity, storage, bearing_price, remarka, userFilter,
            numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, pic, picname;

    ListView userList;
    /**
     * Left null when there is no connection, and onResume and onDestroy return early on null, so
     * nothing touches the database in that case.
     */
    DatabaseHelper3_free sqlHelper3;
    DatabaseHelper_warehouse sqlHelperWarehouse;

    SimpleCursorAdapter userAdapter;
    /**
     * userCursor backs the list adapter and is replaced on every onResume; userCursor1 is the
     * stock lookup made by the long press and is closed there.
     */
    Cursor userCursor, userCursor1;
    /**
     * The current watcher is kept so onResume can remove it before adding a new one; without that,
     * each resume would stack one more watcher on the filter box.
     */
    TextWatcher filterWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if(isConnected){

            setContentView(R.layout.activity_main);


            mAdView = findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

            mAdView.loadAd(adRequest);


            userList = (ListView) findViewById(R.id.userList);
            // The tap stores the list position in item_position so onResume can scroll back to it
            // on return. The id argument is the row's _id, which SimpleCursorAdapter takes from
            // the cursor.
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String string = String.valueOf(position);
                    item_position.setText(string);


                    Intent intent = new Intent(getApplicationContext(), UserActivity3.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });

            // The listeners above read these fields only when the user clicks, and by then all of
            // them are assigned.
            item_position = (EditText) findViewById(R.id.item_position);
            id_position= (EditText) findViewById(R.id.id_position);
            numberru= (EditText) findViewById(R.id.numberru);
            numberen= (EditText) findViewById(R.id.numberen);
            innerdiameterd= (EditText) findViewById(R.id.innerdiameterd);
            outsidediameterd= (EditText) findViewById(R.id.outsidediameterd);
            widthb= (EditText) findViewById(R.id.widthb);
            boxc= (EditText) findViewById(R.id.boxc);
            chamferr= (EditText) findViewById(R.id.chamferr);
            mass= (EditText) findViewById(R.id.mass);
            pic= (EditText) findViewById(R.id.pic);
            picname= (EditText) findViewById(R.id.picname);
            quantity = (EditText) findViewById(R.id.quantity1);
            bearing_price = (EditText) findViewById(R.id.bearing_price1);
            remarka = (EditText) findViewById(R.id.remarka1);
            storage = (EditText) findViewById(R.id.storage1);
            userFilter = (EditText) findViewById(R.id.userFilter);

            // Returning true at the end consumes the long press, so the ordinary click handler
            // does not also open UserActivity3.
            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                    String string = String.valueOf(position);
                    item_position.setText(string);
                    // A local helper that shadows the field; it is opened and closed within this
                    // handler, apart from the list's own connection.
                    DatabaseHelper3_free sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());
                    try {
                        sqlHelper3.open();
                        // When id is not positive, nothing is loaded and the fields keep their
                        // earlier values, including the id_position that the stock lookup below
                        // uses.
                        if (id > 0) {
                            // Columns are read by position: 0 is _id, 1 and 2 are the two numbers,
                            // 3, 5 and 6 are the dimensions, and 11 to 14 are quantity, price,
                            // remark and storage. Changing the table's column order would put the
                            // wrong values in these fields.
                            Cursor userCursor = sqlHelper3.database.rawQuery("select * from radiaballbearings3 where _id=?", new String[]{String.valueOf(id)});
                            userCursor.moveToFirst();
                            String string00 = userCursor.getString(0);
                            id_position.setText(string00);
                            String string2 = userCursor.getString(1);
                            numberru.setText(string2);
                            String string3 = userCursor.getString(2);
                            numberen.setText(string3);
                            String string4 = userCursor.getString(3);
                            innerdiameterd.setText(string4);
                            String string5 = userCursor.getString(5);
                            outsidediameterd.setText(string5);
                            String string6 = userCursor.getString(6);
                            widthb.setText(string6);
                            String string7 = userCursor.getString(11);
                            quantity.setText(string7);
                            String string8 = userCursor.getString(12);
                            bearing_price.setText(string8);
                            String string9 = userCursor.getString(13);
                            remarka.setText(string9);
                            String string10 = userCursor.getString(14);
                            storage.setText(string10);
                            userCursor.close();
                        }
                        sqlHelper3.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }

                    // складские данные по выбранному подшипнику
                    int id_ret = Integer.parseInt(id_position.getText().toString());
                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                    try {
                        sqlHelperWarehouse.open();
                        // Values from a stock row (columns 10, 7, 8 and 9) replace the catalogue
                        // values just loaded. With no stock row the four fields are emptied, so
                        // the dialog hints below show their default prompts.
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_ret)});
                        userCursor1.moveToFirst();
                        // moveToFirst returns false on an empty result, which selects between
                        // copying the stock row and clearing the fields.
                        if (userCursor1.moveToFirst()) {
                            String string11 = userCursor1.getString(10);
                            quantity.setText(string11);
                            String string81 = userCursor1.getString(7);
                            bearing_price.setText(string81);
                            String string9 = userCursor1.getString(8);
                            remarka.setText(string9);
                            String string10 = userCursor1.getString(9);
                            storage.setText(string10);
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
                    // The prompt layout supplies the four entry boxes. Their hints show the
                    // current values, so blank entries can mean "keep as is".
                    LayoutInflater li = LayoutInflater.from(context);
                    View promptsView = li.inflate(R.layout.prompt, null);
                    String message = numberru.getText().toString();
                    AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                    mDialogBuilder.setView(promptsView);
                    final EditText edittextBuy = (EditText) promptsView.findViewById(R.id.quantity2);
                    final EditText edittextStorage = (EditText) promptsView.findViewById(R.id.storage2);
                    final EditText edittextBtp = (EditText) promptsView.findViewById(R.id.bearing_price2);
                    final EditText edittextMark = (EditText) promptsView.findViewById(R.id.remarka2);
                    // An empty quantity gets a generic hint; otherwise the hint wraps the current
                    // quantity in two words, for example quantity 5 gives word_56, then 5, then
                    // word_57.
                    if (quantity.getText().toString().equals("")) {
                        edittextBuy.setHint(getString(R.string.title_175));
                    } else {
                        String quantityText = quantity.getText().toString();
                        edittextBuy.setHint(getString(R.string.word_56)+" "+quantityText+" "+getString(R.string.word_57));
                    }
                    if (bearing_price.getText().toString().equals("")) {
                        edittextBtp.setHint(getString(R.string.word_55));
                    } else {
                        edittextBtp.setHint(bearing_price.getText().toString()+" "+getString(R.string.word_58));
                    }
                    if (storage.getText().toString().equals("")) {
                        edittextStorage.setHint(getString(R.string.word_31));
                    } else {
                        edittextStorage.setHint(storage.getText().toString());
                    }
                    if (remarka.getText().toString().equals("")) {
                        edittextMark.setHint(getString(R.string.word_30));
                    } else {
                        edittextMark.setHint(remarka.getText().toString());
                    }

                    // диалог редактирования складских данных
                    mDialogBuilder
                            .setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(getString(R.string.title_173) +" "+ message)
                            .setPositiveButton(R.string.word_52,
                                    new DialogInterface.OnClickListener() {
                                        // A blank entry leaves its form field unchanged. A
                                        // non-blank entry replaces the field, except that a
                                        // quantity of zero clears all four stock fields.
                                        public void onClick(DialogInterface dialog, int id) {
                                            if (edittextBuy.getText().toString().equals("")) {
                                                String string = quantity.getText().toString();
                                            } else {
                                                String tmp = edittextBuy.getText().toString();
                                                String URLString = URLEncoder.encode(edittextBuy.getText().toString());
                                                // A number too long for an int is not zero. Any text whose
                                                // value is 0, such as "0" or "00", clears all four
                                                // stock fields, so the block below deletes the
                                                // warehouse row. "5" sets the quantity to 5 and the
                                                // row is updated or inserted.
                                                int num;
                                                try {
                                                    num = Integer.parseInt(URLString);
                                                } catch (NumberFormatException e) {
                                                    num = -1;
                                                }
                                                if (num==Integer.parseInt("0")) {
                                                    quantity.setText("");
                                                    storage.setText("");
                                                    bearing_price.setText("");
                                                    remarka.setText("");
                                                }
                                                else { quantity.setText(tmp); }
                                            }
                                            // This runs after the zero check, so text typed here
                                            // still goes into storage even when quantity 0 has
                                            // just cleared it. The quantity stays empty, though,
                                            // so the row is still deleted below.
                                            if (edittextStorage.getText().toString().equals("")) {
                                                String string = storage.getText().toString();
                                            } else {
                                                String tmp = edittextStorage.getText().toString();
                                                storage.setText(tmp);
                                            }
                                            if (edittextBtp.getText().toString().equals("")) {
                                                String string = bearing_price.getText().toString();
                                            } else {
                                                String tmp = edittextBtp.getText().toString();
                                                bearing_price.setText(tmp);
                                            }
                                            if (edittextMark.getText().toString().equals("")) {
                                                String string = bearing_price.getText().toString();
                                            } else {
                                                String tmp = edittextMark.getText().toString();
                                                remarka.setText(tmp);
                                            }

                                            // The key is the bearing id that the long press put
                                            // into id_position, so the save always targets the
                                            // bearing whose dialog is open.
                                            int id_w = Integer.parseInt(id_position.getText().toString());
                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                            try {
                                                sqlHelperWarehouse.open();
                                                // The stock table is queried again at save time so
                                                // the choice between update and insert reflects the
                                                // database as it is now.
                                                Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_w)});
                                                userCursor.moveToFirst();
                                                // Upsert keyed by id_bearing. If a row exists and
                                                // the quantity is empty, it is deleted. If a row
                                                // exists with a quantity, it is updated. If there is
                                                // no row, one is inserted from the current field
                                                // values when the quantity is not empty.
                                                if (userCursor.moveToFirst()) {
                                                    if (quantity.getText().toString().equals("")) {
                                                        String table = "bearingwarehouse";
                                                        String whereClause = "id_bearing = ?";
                                                        String[] whereArgs = new String[]{String.valueOf(id_w)};
                                                        sqlHelperWarehouse.database.delete(table, whereClause, whereArgs);
                                                    } else {
                                                        ContentValues cv_update = new ContentValues();
                                                        // Besides the stock values, the bearing's catalogue
                                                        // columns (numbers and dimensions) are copied into
                                                        // the stock row, so that row carries its own
                                                        // description of the bearing.
                                                        cv_update.put("id_bearing", id_position.getText().toString());
                                                        cv_update.put("numberru", numberru.getText().toString());
                                                        cv_update.put("numberen", numberen.getText().toString());
                                                        cv_update.put("innerdiameterd", innerdiameterd.getText().toString());
                                                        cv_update.put("outsidediameterd", outsidediameterd.getText().toString());
                                                        cv_update.put("widthb", widthb.getText().toString());
                                                        cv_update.put("quantity", quantity.getText().toString());
                                                        cv_update.put("bearing_price", bearing_price.getText().toString());
                                                        cv_update.put("remarka", remarka.getText().toString());
                                                        cv_update.put("storage", storage.getText().toString());
                                                        // The where clause is built by concatenating id_w,
                                                        // which is an int parsed above, so only digits reach
                                                        // the SQL text.
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", cv_update, "id_bearing=" + String.valueOf(id_w), null);
                                                    }
                                                } else if (!quantity.getText().toString().equals("")) {
                                                    ContentValues cv_insert = new ContentValues();
                                                    cv_insert.put("id_bearing", id_position.getText().toString());
                                                    cv_insert.put("numberru", numberru.getText().toString());
                                                    cv_insert.put("numberen", numberen.getText().toString());
                                                    cv_insert.put("innerdiameterd", innerdiameterd.getText().toString());
                                                    cv_insert.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    cv_insert.put("widthb", widthb.getText().toString());
                                                    cv_insert.put("quantity", quantity.getText().toString());
                                                    cv_insert.put("bearing_price", bearing_price.getText().toString());
                                                    cv_insert.put("remarka", remarka.getText().toString());
                                                    cv_insert.put("storage", storage.getText().toString());
                                                    sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv_insert);
                                                }
                                                userCursor.close();
                                                sqlHelperWarehouse.database.close();
                                            } catch (SQLException ex) {
                                                ex.printStackTrace();
                                            }
                                            // Called directly to reopen the catalogue database,
                                            // rebuild the adapter, reapply the filter text and
                                            // scroll back to the saved position.
                                            onResume();
                                        }
                                    })
                            .setNegativeButton(R.string.word_53,
                                    new DialogInterface.OnClickListener() {
                                        // Cancelling writes nothing, although the form fields keep
                                        // the values the long press loaded into them.
                                        public void onClick(DialogInterface dialog, int id) {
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


            // The database is prepared here with create_db, before the first onResume opens it;
            // onResume always follows onCreate, so sqlHelper3 is set by then.
            userFilter.setHint(R.string.title_10);
            // открываем подключение
            sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());

            sqlHelper3.create_db();

        }else{
            // Offline path: sqlHelper3 stays null, which is what the null guards in onResume and
            // onDestroy check for.
            Intent in = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(in);
            finish();
        }
    }

    /**
     * Rebuilds the list from scratch each time, so it can be called again after a save. The
     * previous connection is closed before reopening, and the old adapter's cursor is detached,
     * which closes it, before the new query.
     */
    public void onResume() {
        super.onResume();
        if (sqlHelper3 == null) return;

        try {

            if (sqlHelper3.database != null) sqlHelper3.database.close();
            sqlHelper3.open();
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper3.database.rawQuery("select * from radiaballbearings3", null);

            // Each column name binds to the view id at the same index. picname goes to the
            // ImageView and is handled by MyViewBinde; the other columns are set as text by the
            // adapter.
            String[] headers = new String[] {"numberru","numberen","innerdiameterd","outsidediameterd","widthb","picname","quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item3_free, userCursor,
                    headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            userFilter.removeTextChangedListener(filterWatcher);
            // Each keystroke sends the whole box text to the adapter's filter, which runs the
            // FilterQueryProvider below off the UI thread and swaps in the returned cursor.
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
                    // Empty text returns every row. Any other text is a substring match on
                    // numberru, bound as a parameter: typing 62 becomes the pattern %62% and
                    // matches 6204 as well as 1620. A % or _ typed by the user acts as a LIKE
                    // wildcard.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper3.database.rawQuery("select * from radiaballbearings3", null);
                    } else {
                        return sqlHelper3.database.rawQuery("select * from radiaballbearings3 where numberru like ?", new String[] { "%"+constraint.toString()+"%"});
                    }
                }
            });
            // The new adapter starts unfiltered, so any text already in the box is applied again
            // to keep the list filtered after returning to this screen or saving.
            if(!userFilter.getText().toString().isEmpty()) {
                userAdapter.getFilter().filter(userFilter.getText().toString());
            }
            userList.setAdapter(userAdapter);
        } catch(SQLException ex) {
        }

        // Scrolling happens only for positions above 0, because position 0 is already at the top
        // of the list.
        int position = Integer.parseInt(item_position.getText().toString());
        String test_position = "0";
        if (position > Integer.parseInt(test_position)) {
            userList.setSelection(position);
            userList.smoothScrollToPosition(position);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Only the icon view is handled here: its column value is an asset file name, which is opened
     * and decoded into the ImageView. Returning false for every other view lets the adapter bind
     * it as text.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder   {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            if (view.getId() == R.id.icon) {
                ImageView imageV = (ImageView) view;
                // try-with-resources closes the asset stream after decoding. If the file cannot be
                // opened, the exception is printed and the image is not set.
                try (InputStream is = getAssets().open(cursor.getString(columnIndex))) {
                    // имя файла картинки берём из курсора и загружаем её из assets
                    imageV.setImageBitmap(BitmapFactory.decodeStream(is));
                } catch (IOException e) {    e.printStackTrace(); }
                return true;
            }
            return false;
        }
    }

    /**
     * The settings item opens StorageMain; super is still called so the default menu handling runs
     * for every item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The ad is destroyed first. When offline the database was never opened, so the method returns
     * early. Otherwise the connection is closed, then the adapter's cursor is detached and
     * userCursor is closed.
     */
    @Override
    public void onDestroy() {
        if(mAdView !=  null) { mAdView.destroy(); }
        super.onDestroy();
        //закрываем подключение при выходе
        if (sqlHelper3 == null) return;
        sqlHelper3.database.close();
        userAdapter.changeCursor(null);
        userCursor.close();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }
}
