/*
 * Shows a searchable list of radial ball bearings from a local SQLite catalogue and lets the user
 * record stock for a bearing in a separate warehouse table. onCreate checks connectivity, wires up
 * the list, its click handlers and an ad banner, and prepares the catalogue database. onResume
 * then opens that database, builds the cursor adapter with a text filter on the English number,
 * and scrolls back to the last chosen row. A long press loads the bearing's catalogue columns and
 * any warehouse row into the activity's EditText fields, then shows a dialog whose values are
 * written back as an insert, update or delete. Those EditText fields, the shared cursors and the
 * helpers carry state between these steps.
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

public class MainActivityEn extends AppCompatActivity {
    private AdView mAdView;
    final Context context = this;
    DatabaseHelper_free sqlHelper;
    DatabaseHelperAll_free sqlHelper11;
    DatabaseHelper_warehouse sqlHelperWarehouse;

    /**
     * These EditTexts hold the selected bearing's values between the long-click handler, the
     * dialog's save button and onResume. item_position keeps the last tapped list position, and
     * id_position keeps the catalogue _id used as the warehouse key.
     */
    EditText userFilter;
    TextWatcher filterWatcher;
    EditText item_position;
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

    /**
     * userCursor is reassigned in three places: onResume uses it for the list's cursor, the long
     * press uses it for the catalogue row, and the dialog uses it for the warehouse existence
     * check. userCursor1 only serves the warehouse lookup made when the dialog opens.
     */
    Cursor userCursor;
    Cursor userCursor1;
    ListView userList;
    SimpleCursorAdapter userAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole screen depends on the network check. With no active connected network, the
        // layout is never set and the activity hands over to Interneterror and finishes, leaving
        // sqlHelper null.
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected() ) {
        setContentView(R.layout.activity_main);

            mAdView = findViewById(R.id.ad_view);
            AdRequest adRequest1 = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            mAdView.loadAd(adRequest1);

            // находим список
            userList = findViewById(R.id.userList);

            // A ListView keeps one item click listener, so the listener set a few lines below
            // replaces this one.
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    Intent intent = new Intent(getApplicationContext(), UserActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });

            userList = findViewById(R.id.userList);

            // Records the tapped position in item_position before opening UserActivity with the
            // row's _id. onResume later reads that position to scroll the list back to the same
            // row.
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    String temp_position = String.valueOf(position);
                    item_position.setText(temp_position);

                    Intent intent = new Intent(getApplicationContext(), UserActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });

            // Looks up the form fields here, before any click can happen, so the handlers and
            // onResume find them already set.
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

            // A long press fills the form from two databases and then opens the stock dialog. The
            // catalogue helper is opened and closed inside this call, separate from the list's
            // sqlHelper, so the list's open connection is left alone.
            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    String temp_position = String.valueOf(position);
                    item_position.setText(temp_position);

                    DatabaseHelper_free sqlHelperItem = new DatabaseHelper_free(getApplicationContext());
                    try {
                        sqlHelperItem.open();
                        // The catalogue row is read only for a positive _id. Columns 0 to 5 are
                        // taken by index in table order (id, Russian and English numbers, inner
                        // and outer diameters, width). Otherwise id_position keeps whatever text
                        // it held before.
                        if (id > 0) {
                            userCursor = sqlHelperItem.database.rawQuery("select * from radiaballbearings where _id=?", new String[]{String.valueOf(id)});
                            userCursor.moveToFirst();
                            String id_position1 = userCursor.getString(0);
                            id_position.setText(id_position1);
                            String numberru1 = userCursor.getString(1);
                            numberru.setText(numberru1);
                            String numberen1 = userCursor.getString(2);
                            numberen.setText(numberen1);
                            String innerdiameterd1 = userCursor.getString(3);
                            innerdiameterd.setText(innerdiameterd1);
                            String outsidediameterd1 = userCursor.getString(4);
                            outsidediameterd.setText(outsidediameterd1);
                            String widthb1 = userCursor.getString(5);
                            widthb.setText(widthb1);
                            userCursor.close();
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } finally {
                        if (sqlHelperItem.database != null) sqlHelperItem.database.close();
                    }

                    // parseInt throws NumberFormatException if id_position does not hold a whole
                    // number, so this line depends on the lookup above having filled it.
                    int id_bearing = Integer.parseInt(id_position.getText().toString());

                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                    try {
                        sqlHelperWarehouse.open();
                        // Warehouse columns are also read by index: 10 is the quantity, 7 the
                        // price, 8 the remark and 9 the storage place, matching the table's column
                        // order.
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing)});
                        userCursor1.moveToFirst();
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
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } finally {
                        if (userCursor1 != null) userCursor1.close();
                        if (sqlHelperWarehouse.database != null) sqlHelperWarehouse.database.close();
                    }

                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    View promptView = layoutInflater.inflate(R.layout.prompt, null);
                    String temp_number = numberru.getText().toString();

                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setView(promptView);

                    final EditText quantity2 = (EditText) promptView.findViewById(R.id.quantity2);
                    final EditText storage2 = (EditText) promptView.findViewById(R.id.storage2);
                    final EditText bearing_price2 = (EditText) promptView.findViewById(R.id.bearing_price2);
                    final EditText remarka2 = (EditText) promptView.findViewById(R.id.remarka2);

                    // Each dialog field's hint shows the stored value when there is one, and a
                    // default prompt string when the stored value is empty. For example, a stored
                    // quantity of 12 gives a hint built from word_56, "12" and word_57.
                    if (quantity.getText().toString().equals("")) {
                        quantity2.setHint(R.string.title_175);
                    } else {
                        String temp_quantity_edit = quantity.getText().toString();
                        quantity2.setHint(getString(R.string.word_56) + " " + temp_quantity_edit + " " + getString(R.string.word_57));
                    }
                    if (bearing_price.getText().toString().equals("")) {
                        bearing_price2.setHint(R.string.word_55);
                    } else {
                        bearing_price2.setHint(bearing_price.getText().toString() + " " + getString(R.string.word_58));
                    }
                    if (storage.getText().toString().equals("")) {
                        storage2.setHint(R.string.word_31);
                    } else {
                        storage2.setHint(storage.getText().toString());
                    }
                    if (remarka.getText().toString().equals("")) {
                        remarka2.setHint(R.string.word_30);
                    } else {
                        remarka2.setHint(remarka.getText().toString());
                    }

                    alertDialogBuilder
                            .setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(getString(R.string.title_173) + " " + temp_number)
                            .setPositiveButton(R.string.word_52, new DialogInterface.OnClickListener() {
                                // An empty dialog field keeps the stored value. A non-empty one
                                // replaces it, except that a quantity equal to 0 clears the
                                // quantity, storage, price and remark fields. Non-numeric quantity
                                // text parses to -1, so it is never treated as zero and is stored
                                // as typed. For example, "0" empties the form, and "5" sets the
                                // quantity to "5".
                                public void onClick(DialogInterface dialog, int id) {
                                    if (quantity2.getText().toString().equals("")) {
                                        String temp_quantity = quantity.getText().toString();
                                    } else {
                                        String temp_quantity = quantity2.getText().toString();
                                        int int_quantity;
                                        try {
                                            int_quantity = Integer.parseInt(URLEncoder.encode(quantity2.getText().toString()));
                                        } catch (NumberFormatException e) {
                                            int_quantity = -1;
                                        }
                                        int int_quantity1 = Integer.parseInt("0");

                                        if (int_quantity == int_quantity1) {
                                            quantity.setText("");
                                            storage.setText("");
                                            bearing_price.setText("");
                                            remarka.setText("");
                                        } else {
                                            quantity.setText(temp_quantity);
                                        }
                                    }

                                    if (storage2.getText().toString().equals("")) {
                                        String temp_storage = storage.getText().toString();
                                    } else {
                                        String temp_storage = storage2.getText().toString();
                                        storage.setText(temp_storage);
                                    }

                                    if (bearing_price2.getText().toString().equals("")) {
                                        String temp_bearing_price = bearing_price.getText().toString();
                                    } else {
                                        String temp_bearing_price = bearing_price2.getText().toString();
                                        bearing_price.setText(temp_bearing_price);
                                    }

                                    if (remarka2.getText().toString().equals("")) {
                                        String temp_remarka = bearing_price.getText().toString();
                                    } else {
                                        String temp_remarka = remarka2.getText().toString();
                                        remarka.setText(temp_remarka);
                                    }

                                    // The warehouse row is keyed by the catalogue _id held in
                                    // id_position. The decision below reads the form fields after
                                    // the dialog's values have been applied to them.
                                    int id_bearing = Integer.parseInt(id_position.getText().toString());
                                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                    try {
                                        sqlHelperWarehouse.open();
                                        // The write depends on whether a row exists and on the
                                        // quantity. An existing row with an empty quantity is
                                        // deleted, an existing row is otherwise updated in full,
                                        // and a missing row is inserted if the quantity is set.
                                        userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing)});
                                        userCursor.moveToFirst();
                                        // Combined with the zero rule above: entering 0 for a
                                        // bearing that has a warehouse row deletes the row.
                                        // Entering 0 for a bearing without one writes nothing,
                                        // because the insert needs a non-empty quantity.
                                        if (userCursor.moveToFirst()) {
                                            if (quantity.getText().toString().equals("")) {
                                                sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearing)});
                                            } else {
                                                ContentValues cv1 = new ContentValues();
                                                cv1.put("id_bearing", id_position.getText().toString());
                                                cv1.put("numberru", numberru.getText().toString());
                                                cv1.put("numberen", numberen.getText().toString());
                                                cv1.put("innerdiameterd", innerdiameterd.getText().toString());
                                                cv1.put("outsidediameterd", outsidediameterd.getText().toString());
                                                cv1.put("widthb", widthb.getText().toString());
                                                cv1.put("quantity", quantity.getText().toString());
                                                cv1.put("bearing_price", bearing_price.getText().toString());
                                                cv1.put("remarka", remarka.getText().toString());
                                                cv1.put("storage", storage.getText().toString());

                                                // The update rewrites all ten columns from the form,
                                                // including the catalogue fields, so the warehouse
                                                // row mirrors the catalogue values shown at the time
                                                // of the press.
                                                sqlHelperWarehouse.database.update("bearingwarehouse", cv1, "id_bearing=" + String.valueOf(id_bearing), null);
                                            }

                                        } else if (!quantity.getText().toString().equals("")) {
                                            ContentValues cv1 = new ContentValues();
                                            cv1.put("id_bearing", id_position.getText().toString());
                                            cv1.put("numberru", numberru.getText().toString());
                                            cv1.put("numberen", numberen.getText().toString());
                                            cv1.put("innerdiameterd", innerdiameterd.getText().toString());
                                            cv1.put("outsidediameterd", outsidediameterd.getText().toString());
                                            cv1.put("widthb", widthb.getText().toString());
                                            cv1.put("quantity", quantity.getText().toString());
                                            cv1.put("bearing_price", bearing_price.getText().toString());
                                            cv1.put("remarka", remarka.getText().toString());
                                            cv1.put("storage", storage.getText().toString());

                                            sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv1);
                                        }
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (userCursor != null) userCursor.close();
                                        if (sqlHelperWarehouse.database != null) sqlHelperWarehouse.database.close();
                                    }
                                    // Calling onResume rebuilds the list adapter so the stock
                                    // column shows the change, and then scrolls back to the
                                    // pressed row using item_position.
                                    onResume();
                                }
                            })
                            .setNegativeButton(R.string.word_53,
                                    new DialogInterface.OnClickListener() {
                                        // Cancelling closes the dialog without writing. The form
                                        // fields still hold the values loaded on the press.
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    alertDialog.show();

                    // Returning true consumes the long press, so the ListView does not also
                    // deliver a normal click that would open UserActivity.
                    return true;
                }
            });
            userFilter = findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_20);

            // создаем базу данных
            sqlHelper = new DatabaseHelper_free(getApplicationContext());
            // create_db prepares the catalogue database here. onResume runs after onCreate and
            // opens it through the same helper.
            sqlHelper.create_db();

        } else {
            Intent intent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // sqlHelper is only set on the connected branch of onCreate. When the activity is leaving
        // for the error screen, this returns before any view or database work.
        if (sqlHelper == null) return;
        try {
            // Closing any earlier connection before reopening keeps repeated resumes, including
            // the direct call from the dialog, from stacking open databases. Clearing the
            // adapter's cursor with changeCursor closes that cursor as well.
            if (sqlHelper.database != null) sqlHelper.database.close();
            sqlHelper.open();
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings", null);

            // Columns are bound to views by array position, so the nth name in headers fills the
            // nth view id. For example, picname goes to R.id.icon, which MyViewBinde handles.
            String[] headers = new String[] {"numberen","numberru", "innerdiameterd", "outsidediameterd", "widthb","picname","quantity"};
            // создаем адаптер, передаем в него курсор
            userAdapter = new SimpleCursorAdapter(this, R.layout.item_free,
                    userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia,R.id.OutDia,R.id.Wight,R.id.icon,R.id.quantity}, 0);
            //адаптер для картинок их загрузка в том числе для обеспечения их скролинга
            userAdapter.setViewBinder(new MyViewBinde());

            userList.setAdapter(userAdapter);

            // A new adapter is created on each resume, so the previous watcher is removed first.
            // Without that, every resume would add another watcher filtering on each keystroke.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    userAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });
            // An empty filter returns every catalogue row. Any other text matches the English
            // number as a substring, so typing "620" matches "6205". Percent and underscore typed
            // by the user act as LIKE wildcards.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    if(constraint == null || constraint.length() == 0) {

                        return sqlHelper.database.rawQuery("select * from radiaballbearings", null);
                    }
                    else {
                        return sqlHelper.database.rawQuery("select * from radiaballbearings where numberen like ?",
                                new String[] {"%" + constraint.toString() + "%"});
                    }
                }
            });

            // The fresh adapter starts unfiltered, so the text already in the filter box is
            // applied again to keep the visible list consistent with it.
            if(!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);

        } catch (SQLException e) {
        }

        // Restores the last row the user tapped or long-pressed. Position 0 is skipped because the
        // list already starts there. parseInt throws NumberFormatException if item_position does
        // not hold a whole number.
        int temp_position = Integer.parseInt(item_position.getText().toString());
        int temp_position1 = Integer.parseInt("0");
        if (temp_position > temp_position1) {
            userList.setSelection(temp_position);
            userList.smoothScrollToPosition(temp_position);
        }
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
        // Only the settings item is handled here, and it opens StorageMain. Every item is still
        // passed to the superclass.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The ad view exists only on the connected path, hence the null check before releasing it.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();

        // The database and cursors exist only when onCreate reached the connected branch. The
        // adapter's cursor is detached and closed before the shared userCursor is closed.
        if (sqlHelper != null) {
            sqlHelper.database.close();
            userAdapter.changeCursor(null);
            userCursor.close();
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    /**
     * Loads row images for the icon view. The picname column value is used as a path inside the
     * app's assets, opened and decoded into a bitmap. Returning true tells the adapter this view
     * is bound even when loading failed, so it never tries to put text into the ImageView.
     * Returning false for other views lets the adapter apply its default text binding.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder{
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            if( view.getId() == R.id.icon) {
                ImageView image = (ImageView) view;
                try {
                    InputStream stream = getAssets().open(cursor.getString(columnIndex));
                    try {
                        image.setImageBitmap(BitmapFactory.decodeStream(stream));
                    } finally {
                        // The stream is closed in finally so it is released even if decoding
                        // throws. An IOException from opening or closing is only logged, and the
                        // ImageView keeps its previous image.
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                }
                return true;
            }
            return false;
        }
    }
}
