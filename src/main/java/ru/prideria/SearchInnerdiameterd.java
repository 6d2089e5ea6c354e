/*
 * Shows the bearing catalog from the radiaballbearings table as a filterable list and lets the
 * user record stock for a bearing in a separate warehouse database. onCreate checks for an active
 * network, wires the list listeners and creates the catalog database; with no connection it opens
 * Interneterror and finishes instead. onResume reopens the catalog, rebuilds the cursor adapter
 * and its inner-diameter filter, then scrolls back to the position saved in item_position. A long
 * press copies the bearing's catalog fields and any warehouse row into the activity's EditText
 * fields and opens a dialog. Confirming the dialog updates, inserts or deletes the
 * bearingwarehouse row and then calls onResume to refresh the list, so those EditTexts are the
 * state shared by the long-press handler, the dialog callback and onResume.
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

public class SearchInnerdiameterd extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Catalog helper, created only on the online path of onCreate, so onResume and onDestroy treat
     * null as the sign that setup never happened.
     */
    DatabaseHelper_free sqlHelper;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Warehouse helper, created anew on each long press and each dialog confirmation; its database
     * is closed after each use.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Holds the adapter's catalog cursor, which onDestroy closes; the long-press handler uses it
     * for a one-row query and then points it back at the adapter's cursor.
     */
    Cursor userCursor;
    /**
     * Cursor for the single bearingwarehouse row read on a long press; closed in the same handler.
     */
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    EditText userFilter;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one; without that each
     * resume would add another watcher and every keystroke would run the filter several times.
     */
    TextWatcher filterWatcher;

    /**
     * List position of the last tapped or long-pressed row, kept as text; onResume parses it to
     * scroll back there.
     */
    EditText item_position;
    /**
     * Catalog _id of the long-pressed bearing, copied from column 0; it is the id_bearing key used
     * in the warehouse table.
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
    /**
     * These four hold the warehouse stock of the current bearing; an empty string means no stock
     * is recorded, which the dialog hints and the save logic both test for.
     */
    EditText quantity;
    EditText bearing_price;
    EditText remarka;
    EditText storage;

    ListView userList;
    /**
     * The activity itself, captured for the inflater and dialog builder inside the anonymous
     * listeners.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //check connection
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no default network, which counts as offline.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        super.onCreate(savedInstanceState);
        if (isConnected) {
            setContentView(R.layout.activity_main);

            mAdView = findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            mAdView.loadAd(adRequest);

            userList = (ListView) findViewById(R.id.userList);
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                    Intent intent = new Intent(getApplicationContext(), UserActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }

            });
            userList = (ListView) findViewById(R.id.userList);
            // Besides opening UserActivity, stores the tapped position as text so onResume can
            // scroll back to this row when the user returns.
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                    String position_int = String.valueOf(position);
                    item_position.setText(position_int);
                    Intent intent = new Intent(getApplicationContext(), UserActivity.class);
                    // The id handed in by the cursor adapter is the row's _id value; UserActivity
                    // receives it as a long under the key id.
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });

            // Looked up before any click can fire, so the listeners above always find these fields
            // set.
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

            // The stock fields use the layout ids ending in 1; the dialog's entry fields below use
            // the ids ending in 2.
            quantity = (EditText) findViewById(R.id.quantity1);
            bearing_price = (EditText) findViewById(R.id.bearing_price1);
            remarka = (EditText) findViewById(R.id.remarka1);
            storage = (EditText) findViewById(R.id.storage1);

            // Long press: load the bearing and its stock into the fields, then ask for new stock
            // values in a dialog.
            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                @Override
                public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long id) {

                    // Saved so the refresh that follows a confirmed dialog lands on this row
                    // again.
                    String position_int = String.valueOf(position);
                    item_position.setText(position_int);

                    // A local helper, shadowing the field of the same name, serves this lookup;
                    // its database is closed at the end of the try block.
                    DatabaseHelper_free sqlHelper = new DatabaseHelper_free(getApplicationContext());
                    // access database
                    try {
                        sqlHelper.open();
                        // For an id of 0 or less no lookup runs, and the catalog fields keep
                        // whatever the previous long press put in them.
                        if (id > 0) {
                            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings where _id=?",
                                    new String[]{String.valueOf(id)});
                            // Columns are read by index 0 to 5, so the column order of
                            // radiaballbearings decides which field each value lands in.
                            userCursor.moveToFirst();

                            String id_position_str = userCursor.getString(0);
                            id_position.setText(id_position_str);
                            String numberru_str = userCursor.getString(1);
                            numberru.setText(numberru_str);
                            String numberen_str = userCursor.getString(2);
                            numberen.setText(numberen_str);
                            String innerdiameterd_str = userCursor.getString(3);
                            innerdiameterd.setText(innerdiameterd_str);
                            String outsidediameterd_str = userCursor.getString(4);
                            outsidediameterd.setText(outsidediameterd_str);
                            String widthb_str = userCursor.getString(5);
                            widthb.setText(widthb_str);
                            userCursor.close();
                            // Points userCursor back at the adapter's cursor, so onDestroy closes
                            // the list cursor rather than the one just closed.
                            userCursor = userAdapter.getCursor();

                        } // if
                        sqlHelper.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                    // The warehouse key is read back from the id_position text, the catalog row's
                    // first column.
                    int id_position_int = Integer.parseInt(id_position.getText().toString());
                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                    try {
                        sqlHelperWarehouse.open();
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                new String[]{String.valueOf(id_position_int)});
                        userCursor1.moveToFirst();
                        // moveToFirst returns false on an empty result; no warehouse row means the
                        // stock fields are cleared, so the dialog shows its generic hints.
                        if (userCursor1.moveToFirst()) {
                            // Warehouse columns are read by index 7 to 10, so the table's column
                            // order decides which field gets which value.
                            String quantity_str = userCursor1.getString(10);
                            quantity.setText(quantity_str);
                            String bearing_price_str = userCursor1.getString(7);
                            bearing_price.setText(bearing_price_str);
                            String remarka_str = userCursor1.getString(8);
                            remarka.setText(remarka_str);
                            String storage_str = userCursor1.getString(9);
                            storage.setText(storage_str);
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
                    // get prompt view
                    LayoutInflater li = LayoutInflater.from(context);
                    View promptsView = li.inflate(R.layout.prompt, null);

                    // Copied into a final local so the dialog message can use it.
                    final String numberru_str = numberru.getText().toString();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    // устанавливаем promptsView для alertdialog builder
                    alertDialogBuilder.setView(promptsView);

                    final EditText quantity2 = (EditText) promptsView.findViewById(R.id.quantity2);
                    final EditText storage2 = (EditText) promptsView.findViewById(R.id.storage2);
                    final EditText bearing_price2 = (EditText) promptsView.findViewById(R.id.bearing_price2);
                    final EditText remarka2 = (EditText) promptsView.findViewById(R.id.remarka2);

                    // Each entry field hints at the stored value when there is one, else a generic
                    // prompt; e.g. a stored quantity of 5 gives the hint word_56 + " 5 " +
                    // word_57.
                    if (quantity.getText().toString().equals("")) {
                        quantity2.setHint(getString(R.string.title_175));
                    } else {
                        String quantity_str = quantity.getText().toString();
                        quantity2.setHint(getString(R.string.word_56) + " " + quantity_str + " " + getString(R.string.word_57));
                    }
                    if (bearing_price.getText().toString().equals("")) {
                        bearing_price2.setHint(getString(R.string.word_55));
                    } else {
                        bearing_price2.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                    }
                    if (storage.getText().toString().equals("")) {
                        storage2.setHint(getString(R.string.word_31));
                    } else {
                        storage2.setHint(storage.getText().toString());
                    }

                    if (remarka.getText().toString().equals("")) {
                        remarka2.setHint(getString(R.string.word_30));
                    } else {
                        remarka2.setHint(remarka.getText().toString());
                    }

                    // настраиваем отображение поля для ввода текста в открытом диалоге
                    alertDialogBuilder
                            .setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(getString(R.string.title_173) + " " + numberru_str)
                            .setPositiveButton(R.string.word_52,
                                    new DialogInterface.OnClickListener() {
                                        // Copies the dialog entries into the activity fields, then
                                        // writes those fields to the warehouse table.
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            // An empty quantity entry keeps the stored quantity.
                                            // Digits too long for an int are not zero. An
                                            // entry of 0 clears all four stock fields, and an
                                            // empty quantity leads to the warehouse row being
                                            // deleted below.
                                            if (quantity2.getText().toString().equals("")) {
                                                String quantity_old = quantity.getText().toString();
                                            } else {
                                                String quantity_old = quantity2.getText().toString();
                                                int quantity_old1;
                                                try {
                                                    // Any entry that is not a plain integer throws
                                                    // NumberFormatException and becomes -1; e.g. "0"
                                                    // gives 0 and clears the fields, "12" sets quantity
                                                    // to 12, "abc" gives -1 and is stored as typed.
                                                    quantity_old1 = Integer.parseInt(URLEncoder.encode(quantity2.getText().toString()));
                                                } catch (NumberFormatException ex) {
                                                    quantity_old1 = -1;
                                                }
                                                int quantity_new = Integer.parseInt("0");
                                                if (quantity_old1 == quantity_new) {
                                                    quantity.setText("");
                                                    storage.setText("");
                                                    bearing_price.setText("");
                                                    remarka.setText("");
                                                } else {
                                                    quantity.setText(quantity_old);
                                                }
                                            }
                                            // For storage, price and remark a non-empty entry
                                            // overwrites the field; an empty entry writes nothing,
                                            // so the loaded value stays.
                                            if (storage2.getText().toString().equals("")) {
                                                String storage_old = storage.getText().toString();
                                            } else {
                                                String storage_old = storage2.getText().toString();
                                                storage.setText(storage_old);
                                            }
                                            if (bearing_price2.getText().toString().equals("")) {
                                                String bearing_price_old = bearing_price.getText().toString();
                                            } else {
                                                String bearing_price_old = bearing_price2.getText().toString();
                                                bearing_price.setText(bearing_price_old);
                                            }
                                            if (remarka2.getText().toString().equals("")) {
                                                String remarka_old = bearing_price.getText().toString();
                                            } else {
                                                String remarka_old = remarka2.getText().toString();
                                                remarka.setText(remarka_old);
                                            }

                                            // Re-read from the field, which still holds the key
                                            // loaded by the long press that opened this dialog.
                                            int id_position_int = Integer.parseInt(id_position.getText().toString());
                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                            try {
                                                sqlHelperWarehouse.open();
                                                userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                                        new String[]{String.valueOf(id_position_int)});
                                                userCursor.moveToFirst();
                                                // Row exists and quantity empty: delete; row exists
                                                // and quantity set: update all ten columns; no row
                                                // and quantity set: insert; no row and quantity
                                                // empty: nothing is written.
                                                if (userCursor.moveToFirst()) {
                                                    if (quantity.getText().toString().equals("")) {
                                                        //удаляем подшипники которых нет на складе
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_position_int)});
                                                    } else {
                                                        // если подшипник не пустой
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
                                                        // The where clause is built from the parsed int, so
                                                        // it holds only a number.
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id_position_int), null);
                                                    }
                                                }
                                                else if (!quantity.getText().toString().equals("")) {
                                                    //добавляем УНИКАЛЬНЫЙ подшипник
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

                                            } catch (SQLException ex) {
                                                ex.printStackTrace();
                                            }
                                            // Rebuilds the list from a fresh catalog cursor and
                                            // scrolls back to item_position, so the list reflects
                                            // the new stock.
                                            onResume();
                                        }
                                    })
                            .setNegativeButton(R.string.word_53,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Discards the entries; neither the fields nor the
                                            // warehouse table change.
                                            dialog.cancel();
                                        }
                                    });
                    // создаем alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // показываем alert dialog
                    alertDialog.show();

                    // Returning true consumes the long press, so the item click listener does not
                    // also fire and open UserActivity.
                    return true;
                }
            });

            userFilter = findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_15);

            sqlHelper = new DatabaseHelper_free(getApplicationContext());

            // Runs here so it comes before onResume first opens the catalog database.
            sqlHelper.create_db();
        } else {
            // On this path sqlHelper stays null, so onResume and onDestroy return early.
            Intent i = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null only on the offline path, where the views were never looked up either.
        if (sqlHelper == null) return;

        // open database
        try {
            // Closes the database left open by a previous resume before opening it again.
            if (sqlHelper.database != null) sqlHelper.database.close();
            sqlHelper.open();
            if (userAdapter != null) {
                // changeCursor closes the adapter's old cursor, so each resume doesn't leave the
                // last list cursor open.
                userAdapter.changeCursor(null);
            }
            // get all data
            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings", null);
            // specify columns that we want to take out
            String[] headers = new String[]{"innerdiameterd", "numberru", "innerdiameterd", "outsidediameterd", "widthb", "picname", "quantity"};
            // create adapter that will export data in a list
            userAdapter = new SimpleCursorAdapter(this, R.layout.item_free, userCursor,
                    headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            userFilter.removeTextChangedListener(filterWatcher);
            // The assignment inside the call keeps this watcher so the next resume can remove it.
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                // when text changes, then apply a filter to the list view
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    userAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }
            });
            // The adapter's filter calls this off the UI thread; the cursor it returns replaces
            // the adapter's current one.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {

                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper.database.rawQuery("select * from radiaballbearings", null);
                    } else {
                        return sqlHelper.database.rawQuery("select * from radiaballbearings where innerdiameterd like ?",
                                new String[]{constraint.toString()});
                    }
                }
            });
            //filter
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException ex) {
        }

        // item_position must hold an integer text; e.g. "7" selects row 7 and scrolls to it, while
        // 0 leaves the list at the top.
        int position_int = Integer.parseInt(item_position.getText().toString());
        int position_int_NULL = Integer.parseInt("0");

        if (position_int > position_int_NULL) {
            userList.setSelection(position_int);
            userList.smoothScrollToPosition(position_int);
        }
    }

    // Initialize the contents of the Activity's options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    // Called whenever an item in your options menu is selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        int id = item.getItemId();
        // The settings item opens StorageMain; every item still goes on to the superclass handler.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Null when the activity took the offline path.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // The offline path opened no database or cursor, so there is nothing more to release.
        if (sqlHelper == null) return;
        sqlHelper.database.close();
        userAdapter.changeCursor(null);
        userCursor.close();
    }

    /**
     * Loads row images from the app's assets: the bound column value is the asset path. Returning
     * false for other views leaves them to the adapter's default text binding.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            if(view.getId() == R.id.icon){

                ImageView imageView = (ImageView) view;

                try {
                    // If the asset is missing, the IOException is printed, the image view keeps
                    // its previous picture, and the view still counts as bound.
                    InputStream stream = getAssets().open(cursor.getString(columnIndex));
                    try {
                        imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
                    } finally {
                        // The finally block closes the stream even when decoding throws.
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

}//activity
