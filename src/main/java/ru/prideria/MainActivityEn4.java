/*
 * Shows a searchable list of bearings from the radiaballbearings4 table and lets the user attach
 * warehouse data (quantity, price, remark, storage place) to a bearing in the bearingwarehouse
 * table. onCreate builds the screen only when a network connection is active; otherwise it hands
 * off to Interneterror and finishes, leaving sqlHelper4 null so onResume does nothing. A tap opens
 * UserActivity4 for the row's id. A long press copies the bearing row and its warehouse row into
 * the EditText fields, which then serve as the state shared with the edit dialog. Confirming the
 * dialog inserts, updates or deletes the warehouse row and calls onResume, which rebuilds the
 * cursor, adapter and filter and scrolls back to the saved list position.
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

/**
 * Activity whose EditText fields carry state from the long-press handler to the dialog and then to
 * onResume.
 */
public class MainActivityEn4 extends AppCompatActivity {
    /**
     * Activity reference captured so anonymous listeners can build the LayoutInflater and
     * AlertDialog with an activity context rather than the application context.
     */
    final Context context = this;
    private AdView mAdView;
    EditText userFilter;
    /**
     * Holds, as text, the list position of the last tapped or long-pressed row; onResume parses it
     * to scroll the list back there.
     */
    EditText item_position;
    /**
     * Receives column 0 of the selected bearing row; it is parsed back to an int and used as the
     * id_bearing key of the warehouse table.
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
     * Current warehouse values of the selected bearing; empty text means no warehouse row, and an
     * empty quantity at save time means the row is deleted or never created.
     */
    EditText quantity, bearing_price, remarka, storage;
    DatabaseHelper4_free sqlHelper4;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * Cursor of the full bearing list backing userAdapter; replaced on every onResume and closed
     * in onDestroy.
     */
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    ListView userList;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one; without that, each
     * resume would add another listener and every keystroke would filter once per stacked copy.
     */
    TextWatcher filterWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the connection state at creation is checked, and the ad and the rest of the screen
        // are set up only in the connected branch.
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            setContentView(R.layout.activity_main);
            mAdView = (AdView) findViewById(R.id.ad_view);
            AdRequest adRequest1 = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
            mAdView.loadAd(adRequest1);
            userList = (ListView) findViewById(R.id.userList);
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The position is stored so the list can be scrolled back to this row when the
                    // activity resumes after UserActivity4 returns.
                    String bearing_position = String.valueOf(position);
                    item_position.setText(bearing_position);
                    Intent intent = new Intent(getApplicationContext(), UserActivity4.class);
                    // id is the row's _id value as SimpleCursorAdapter reports it for the clicked
                    // item.
                    intent.putExtra("id", id);

                    startActivity(intent);
                }
            });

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
                public boolean onItemLongClick(final AdapterView<?> parent, final View v, final int position, final long id) {
                    String bearing_position = String.valueOf(position);
                    item_position.setText(bearing_position);
// отправляем запрос для выбранной позиции подшипника
                    DatabaseHelper4_free sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
                    try {
                        sqlHelper4.open();
                        // When id is not positive no lookup runs and the fields keep the values of
                        // the previously selected bearing.
                        if (id > 0) {
                            Cursor userCursor = sqlHelper4.database.rawQuery("select * from radiaballbearings4 where _id=?", new String[]{String.valueOf(id)});
//  Получаем первую строку курсора
                            userCursor.moveToFirst();
                            // Columns are read by index: 0 id, 1 and 2 the two bearing numbers, 3
                            // inner diameter, 5 outer diameter, 7 width; columns 4 and 6 are
                            // skipped.
                            String idColIndex = userCursor.getString(0);
                            id_position.setText(idColIndex);
                            String nameIndex = userCursor.getString(1);
                            numberru.setText(nameIndex);
                            String ageIndex = userCursor.getString(2);
                            numberen.setText(ageIndex);
                            String i1Index = userCursor.getString(3);
                            innerdiameterd.setText(i1Index);
                            String i2Index = userCursor.getString(5);
                            outsidediameterd.setText(i2Index);
                            String i3Index = userCursor.getString(7);
                            widthb.setText(i3Index);
                            userCursor.close();
                        }
                        sqlHelper4.database.close();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    // The id read back from the text field, not the listener's id parameter, keys
                    // the warehouse lookup.
                    int id_position_execution = Integer.parseInt(id_position.getText().toString());

// загружаем складские данные для этого подшипника
                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                    try {
                        sqlHelperWarehouse.open();
                        // Warehouse columns are also read by index: 10 quantity, 7 price, 8
                        // remark, 9 storage.
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_position_execution)});
                        userCursor1.moveToFirst();
                        // moveToFirst returns false on an empty result, which selects the clearing
                        // branch below.
                        if (userCursor1.moveToFirst()) {
                            String quantitys = userCursor1.getString(10);
                            quantity.setText(quantitys);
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

                    // The dialog layout is inflated with a null parent, so it is attached only
                    // through setView below.
                    LayoutInflater li = LayoutInflater.from(context);
                    View promptsView = li.inflate(R.layout.prompt, null);

                    // Captured before the dialog is built so its message shows the bearing number
                    // read above.
                    final String numberru_str = numberru.getText().toString();
                    AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                    mDialogBuilder.setView(promptsView);
                    final EditText userQuantity = promptsView
                            .findViewById(R.id.quantity2);
                    final EditText userStorage = promptsView
                            .findViewById(R.id.storage2);
                    final EditText userBearing = promptsView
                            .findViewById(R.id.bearing_price2);
                    final EditText userRemarka = promptsView
                            .findViewById(R.id.remarka2);

                    // Each hint shows the stored value when there is one, or a generic prompt; the
                    // inputs themselves start empty, so an untouched input means keep the current
                    // value.
                    if (quantity.getText().toString().equals("")) {
                        userQuantity.setHint(getString(R.string.title_175));
                    } else {
                        String V2 = quantity.getText().toString();
                        userQuantity.setHint(getString(R.string.word_56) + " " + V2+" "+getString(R.string.word_57));
                    }

                    if (bearing_price.getText().toString().equals("")) {
                        userBearing.setHint(getString(R.string.word_55));
                    } else {
                        userBearing.setHint(bearing_price.getText().toString()+" "+getString(R.string.word_58));
                    }

                    if (storage.getText().toString().equals("")) {
                        userStorage.setHint(getString(R.string.word_31));
                    } else {
                        userStorage.setHint(storage.getText().toString());
                    }

                    if (remarka.getText().toString().equals("")) {
                        userRemarka.setHint(getString(R.string.word_30));
                    } else {
                        userRemarka.setHint(remarka.getText().toString());
                    }

                    // Non-cancelable, so the dialog closes only through its two buttons.
                    mDialogBuilder.setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(getString(R.string.title_173)+" "+numberru_str)
                            .setPositiveButton(R.string.word_52,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,int id) {
                                            // An empty input leaves quantity as it is; the call in
                                            // this branch has no effect.
                                            if (userQuantity.getText().toString().equals("")){
                                                quantity.getText().toString();
                                            } else {
                                                String V = userQuantity.getText().toString();
                                                // Only the encoded copy is parsed; the raw text V is
                                                // what gets stored in the field.
                                                String V2 = URLEncoder.encode(userQuantity.getText().toString());
                                                // A quantity that does not parse as an int (e.g. too
                                                // many digits) counts as non-zero. URLEncoder leaves
                                                // plain digits unchanged, so "12" stays "12".
                                                int E;
                                                try {
                                                    E = Integer.parseInt((V2));
                                                } catch (NumberFormatException e) {
                                                    E = -1;
                                                }
// нулевое количество очищает складские данные подшипника
                                                if (!(E == Integer.parseInt("0")) ) {
                                                    quantity.setText(V);
                                                }else{
                                                    quantity.setText("");
                                                    storage.setText("");
                                                    bearing_price.setText("");
                                                    remarka.setText("");
                                                }
                                            }

                                            // These inputs are applied after the quantity step, so
                                            // a storage, price or remark typed together with a
                                            // zero quantity refills its field, but quantity stays
                                            // empty and the save below still deletes or skips the
                                            // row.
                                            if (userStorage.getText().toString().equals("")){
                                                storage.getText().toString();
                                            } else {
                                                String V = userStorage.getText().toString();
                                                storage.setText(V);
                                            }

                                            if (userBearing.getText().toString().equals("")){
                                                bearing_price.getText().toString();
                                            } else {
                                                String V = userBearing.getText().toString();
                                                bearing_price.setText(V);
                                            }

                                            if (userRemarka.getText().toString().equals("")){
                                                bearing_price.getText().toString();
                                            } else {
                                                String V = userRemarka.getText().toString();
                                                remarka.setText(V);
                                            }

                                            // The key is parsed again from the field that the
                                            // long-press handler filled before the dialog was
                                            // shown.
                                            int id_position_execution = Integer.parseInt(id_position.getText().toString());

                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                            try {
                                                sqlHelperWarehouse.open();
                                                Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_position_execution)});
                                                userCursor.moveToFirst();
                                                // Row exists and quantity empty deletes it; row
                                                // exists and quantity set updates every column; no
                                                // row and quantity set inserts one; no row and
                                                // quantity empty writes nothing.
                                                if (userCursor.moveToFirst()) {
                                                    if (quantity.getText().toString().equals("")) {
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_position_execution)});
                                                    } else {
                                                        ContentValues newValues = new ContentValues();
                                                        newValues.put("id_bearing", id_position.getText().toString());
                                                        newValues.put("numberru", numberru.getText().toString());
                                                        newValues.put("numberen", numberen.getText().toString());
                                                        newValues.put("innerdiameterd", innerdiameterd.getText().toString());
                                                        newValues.put("outsidediameterd", outsidediameterd.getText().toString());
                                                        newValues.put("widthb", widthb.getText().toString());
                                                        newValues.put("quantity", quantity.getText().toString());
                                                        newValues.put("bearing_price", bearing_price.getText().toString());
                                                        newValues.put("remarka", remarka.getText().toString());
                                                        newValues.put("storage", storage.getText().toString());
                                                        // All ten columns are rewritten from the current
                                                        // fields, including the bearing number and
                                                        // dimensions copied from the bearing row.
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", newValues, "id_bearing=" + id_position_execution, null);
                                                    }
                                                } else if (!quantity.getText().toString().equals("")) {
                                                    ContentValues newValues = new ContentValues();
                                                    newValues.put("id_bearing", id_position.getText().toString());
                                                    newValues.put("numberru", numberru.getText().toString());
                                                    newValues.put("numberen", numberen.getText().toString());
                                                    newValues.put("innerdiameterd", innerdiameterd.getText().toString());
                                                    newValues.put("outsidediameterd", outsidediameterd.getText().toString());
                                                    newValues.put("widthb", widthb.getText().toString());
                                                    newValues.put("quantity", quantity.getText().toString());
                                                    newValues.put("bearing_price", bearing_price.getText().toString());
                                                    newValues.put("remarka", remarka.getText().toString());
                                                    newValues.put("storage", storage.getText().toString());
                                                    // The inserted row copies the bearing's numbers and
                                                    // dimensions alongside the warehouse values.
                                                    sqlHelperWarehouse.database.insert("bearingwarehouse", null, newValues);
                                                }
                                                userCursor.close();
                                                sqlHelperWarehouse.database.close();
                                            } catch (SQLException e) {
                                                e.printStackTrace();
                                            }
                                            // onResume is called directly to rebuild the list
                                            // cursor and adapter, so the saved change shows and
                                            // the list returns to the position in item_position.
                                            onResume();
                                        }
                                    })
                            .setNegativeButton(R.string.word_53,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,int id) {
                                            // Cancel discards the inputs; the long-press handler
                                            // only read from the database, so nothing has been
                                            // written at this point.
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alertDialog = mDialogBuilder.create();
                    alertDialog.show();
                    // Returning true consumes the long press, so the ordinary item click does not
                    // fire as well.
                    return true;
                }
            });
            userFilter = (EditText) findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_20);
            // The helper is created only on the connected path; onResume relies on a null
            // sqlHelper4 to skip its work after the offline redirect.
            sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
            sqlHelper4.create_db();
        }else {
            // Offline: the error screen is started and this activity finished, so none of the
            // views or helpers above are set up.
            startActivity(new Intent(getApplicationContext(), Interneterror.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null means onCreate took the offline path and the list views were never bound.
        if (sqlHelper4 == null) return;
        try {
            // The database is closed and reopened on each resume, so the list reads current data
            // after the dialog or another activity changed it.
            if (sqlHelper4.database != null) sqlHelper4.database.close();
            sqlHelper4.open();
            // Detaching the old cursor lets the old adapter close it before a new cursor and
            // adapter replace it.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper4.database.rawQuery("select * from radiaballbearings4", null);
            // Column names pair positionally with the view ids below: numberen fills NumRu,
            // numberru fills NumEu, and picname goes to the icon, which MyViewBinde handles.
            String[] headers = new String[]{"numberen", "numberru", "boxFw", "innerdiameterd1", "boxB", "picname", "quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item4_free, userCursor,
                    headers, new int[]{R.id.NumRu,R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);

//  это вставка для использования изображения в нашем формате
            userAdapter.setViewBinder(new MyViewBinde());

            userList.setAdapter(userAdapter);
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // The filter runs the query provider off the UI thread, and the adapter then
                    // swaps in the returned cursor.
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            // The provider reads sqlHelper4.database at query time, so it uses the connection
            // reopened by the latest onResume.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    // An empty filter restores the full table.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper4.database.rawQuery("select * from radiaballbearings4", null);
                    }
                    else {
                        // The constraint is passed as a bound argument wrapped in wildcards;
                        // typing 620 matches every numberen containing 620, such as 6204 or 16200.
                        return sqlHelper4.database.rawQuery("select * from radiaballbearings4 where " +
                                "numberen like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });
// проверяем есть ли запрос и фильтруем снова адаптер согласно нового запроса
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());

// добавляем адаптер списку
            userList.setAdapter(userAdapter);
        } catch (SQLException e)
        {
        }
// тут же мы выставляем наш ListView на позицию, предложенную по item_position
        String bearing_position = item_position.getText().toString();
        // The stored position is parsed from the text written by a click handler; position 0 is
        // not scrolled to, as that row is already at the top.
        int leftDistance_position = Integer.parseInt(bearing_position);
        if (leftDistance_position > Integer.parseInt("0")){
            // setSelection jumps to the row and smoothScrollToPosition then animates it into view.
            userList.setSelection(leftDistance_position);
            userList.smoothScrollToPosition(leftDistance_position);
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
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The settings action opens StorageMain; the call still falls through to the superclass,
        // whose result is returned.
        if (id == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), StorageMain.class));
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onDestroy() {
// Удаление ссылки AdView перед уничтожением активности
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // sqlHelper4 is null on the offline path, where no database, adapter or cursor was
        // created.
        if (sqlHelper4 != null) {
            sqlHelper4.database.close();
            userAdapter.changeCursor(null);
            userCursor.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    /**
     * Binds the picname column of each row to the icon ImageView by loading an image file from the
     * app's assets.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int column) {
            if (view.getId() == R.id.icon) {
                ImageView imageView = (ImageView) view;
                try {
// в imgFilePath сохраняем путь к картинке, записанный в таблице БД
                    String imgFilePath = cursor.getString(column);
                    // The column value is used as a path relative to the assets folder; a missing
                    // file raises IOException and leaves whatever image the view already had.
                    InputStream istr = getAssets().open(imgFilePath);
                    imageView.setImageBitmap(BitmapFactory.decodeStream(istr));
                    istr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // true tells the adapter the icon is bound, even when loading failed, so it does
                // not try to put text into an ImageView.
                return true;

            }
            // false lets SimpleCursorAdapter bind every other view with its default text binding.
            return false;
        }


    }

}
