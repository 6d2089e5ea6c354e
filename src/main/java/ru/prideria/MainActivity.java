/*
 * Shows radiaballbearings under a banner ad, filters the list by numberru, and lets a long click
 * edit a bearing's stock entry in bearingwarehouse. A short click opens UserActivity with the row
 * id. A long click loads the row's catalogue and stock columns into the layout's EditText fields
 * and overlays any bearingwarehouse values for the same id. It then shows a dialog whose confirm
 * button merges the entries and inserts, updates or deletes that warehouse row. These EditText
 * fields are the state shared by the listeners, the dialog and onResume, which reloads the list,
 * reapplies the filter and scrolls back to the position stored in item_position.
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

public class MainActivity extends AppCompatActivity {

    /**
     * Null when onCreate took the offline branch, which onDestroy checks for.
     */
    private AdView mAdView;

    /**
     * Assigned only on the online path of onCreate. Its database is the connection behind both the
     * list cursor and the filter queries.
     */
    DatabaseHelper_free sqlHelper;
    /**
     * Holds the list cursor from onResume. The dialog's confirm handler also uses this field
     * briefly for its warehouse lookup, and onResume then assigns it again.
     */
    Cursor userCursor;
    SimpleCursorAdapter userAdapter;
    ListView userList;
    EditText userFilter;
    /**
     * Remembered so each onResume can remove the previous watcher before adding a new one.
     */
    TextWatcher filterWatcher;
    /**
     * Holds the last clicked list position as text. onResume parses it and scrolls there when it
     * is above 0.
     */
    EditText item_position;
    /**
     * Holds the _id of the long-clicked row. Both the warehouse lookup and the saved id_bearing
     * come from it.
     */
    EditText id_position;
    /**
     * These fields receive the catalogue columns of the long-clicked row, and they are copied into
     * the warehouse row on save.
     */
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
     * A new helper is created for each warehouse read and each save, and its database is closed
     * after use.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;

    /**
     * Cursor of the warehouse lookup made on a long click.
     */
    Cursor userCursor1;
    /**
     * Current stock values for the selected bearing. An empty quantity on save means the warehouse
     * row is removed or not created.
     */
    EditText quantity;
    EditText bearing_price;
    EditText remarka;
    EditText storage;
    /**
     * The activity itself, used to inflate and build the dialog inside listeners, where this would
     * name the listener.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // All setup happens only with a connected network. Otherwise the else branch hands over to
        // Interneterror.
        if (null != activeNetwork && activeNetwork.isConnected()) {
            setContentView(R.layout.activity_main);
            // Загрузка рекламы
            mAdView= (AdView) findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            // loadAd returns at once, and the ad is filled in asynchronously.
            mAdView.loadAd(adRequest);

            userList = (ListView) findViewById(R.id.userList);
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                public void onItemClick(AdapterView<?> parent, View itemClicked, int position,
                                        long id)
                {
                    String str=String.valueOf(position);

                    // The clicked position is stored so that onResume can scroll back to this row
                    // after returning from UserActivity.
                    item_position.setText(str);

                    Intent intent = new Intent(getApplicationContext(), UserActivity.class);
                    // id is the row's _id value, which the cursor adapter takes from the _id
                    // column of radiaballbearings.
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });


            // item_position is assigned after the click listeners are set. The listeners only read
            // it when a row is clicked, and by then it has been assigned.
            item_position=(EditText) findViewById(R.id.item_position);
            id_position=(EditText) findViewById(R.id.id_position);
            numberru=(EditText) findViewById(R.id.numberru);
            numberen=(EditText) findViewById(R.id.numberen);
            innerdiameterd=(EditText) findViewById(R.id.innerdiameterd);
            outsidediameterd=(EditText) findViewById(R.id.outsidediameterd);
            widthb=(EditText) findViewById(R.id.widthb);
            boxc=(EditText) findViewById(R.id.boxc);
            chamferr=(EditText) findViewById(R.id.chamferr);
            mass=(EditText) findViewById(R.id.mass);
            pic=(EditText) findViewById(R.id.pic);
            picname=(EditText) findViewById(R.id.picname);

            // The stock fields use the ids ending in 1. The dialog has its own fields, with ids
            // ending in 2.
            quantity=(EditText) findViewById(R.id.quantity1);
            bearing_price=(EditText) findViewById(R.id.bearing_price1);
            remarka=(EditText) findViewById(R.id.remarka1);
            storage=(EditText) findViewById(R.id.storage1);

            // A long click turns a list row into a stock editor for that bearing.
            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
            {
                public boolean onItemLongClick(AdapterView<?> parent, View itemClicked, int position,
                                               long id)
                {
                    String str=String.valueOf(position);

                    item_position.setText(str);

                    // A new helper is created for each long click, and its database is closed once
                    // the row has been read.
                    DatabaseHelper_free sqlHelper = new DatabaseHelper_free(getApplicationContext());

                    try {
                        sqlHelper.open();
                        // With an id of 0 or below no row is read, and id_position keeps whatever
                        // it held before.
                        if (id>0)
                        {
                            // The _id is passed as a bound argument rather than written into the
                            // SQL text.
                            Cursor userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings where _id=?",
                                    new String[]{String.valueOf(id)});

                            // Columns are read by position, so these indexes follow the column
                            // order of radiaballbearings: 0 is _id, 1 to 5 are the numbers and
                            // sizes, and 22 to 25 are the stock fields.
                            userCursor.moveToFirst();
                            String texts0 = userCursor.getString(0);
                            id_position.setText(texts0);
                            String texts1 = userCursor.getString(1);
                            numberru.setText(texts1);
                            String texts2 = userCursor.getString(2);
                            numberen.setText(texts2);
                            String texts3 = userCursor.getString(3);
                            innerdiameterd.setText(texts3);
                            String texts4 = userCursor.getString(4);
                            outsidediameterd.setText(texts4);
                            String texts5 = userCursor.getString(5);
                            widthb.setText(texts5);

                            String texts22 = userCursor.getString(22);
                            quantity.setText(texts22);
                            String texts23 = userCursor.getString(23);
                            bearing_price.setText(texts23);
                            String texts24 = userCursor.getString(24);
                            remarka.setText(texts24);
                            String texts25 = userCursor.getString(25);
                            storage.setText(texts25);
                            userCursor.close();
                        }
                        // Closes the connection of this local helper, not the one held by the
                        // activity's sqlHelper field for the list.
                        sqlHelper.database.close();
                    }
                    catch (SQLException err){
                        err.printStackTrace();
                    }

                    // Parses the _id just written to id_position. For example, a row with _id 42
                    // gives bearing_position 42 for the warehouse query.
                    int  bearing_position = Integer.parseInt(id_position.getText().toString());

                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                    try
                    {
                        sqlHelperWarehouse.open();

                        // bearingwarehouse is looked up by id_bearing, which holds the catalogue
                        // _id of the bearing.
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                new String[]{String.valueOf(bearing_position)});
                        userCursor1.moveToFirst();
                        // A warehouse row, if present, overrides the stock values just read from
                        // catalogue columns 22–25. Without one the fields are cleared, so the
                        // dialog hints fall back to their default prompts.
                        if (userCursor1.moveToFirst())
                        {
                            // Warehouse columns are read by position: index 10 holds the quantity,
                            // 7 the price, 8 the remark and 9 the storage place.
                            String texts10 = userCursor1.getString(10);
                            quantity.setText(texts10);
                            String texts7 = userCursor1.getString(7);
                            bearing_price.setText(texts7);
                            String texts8 = userCursor1.getString(8);
                            remarka.setText(texts8);
                            String texts9 = userCursor1.getString(9);
                            storage.setText(texts9);
                        } else {
                            quantity.setText("");
                            bearing_price.setText("");
                            remarka.setText("");
                            storage.setText("");
                        }
                        // The cursor and connection are closed before the dialog opens, so nothing
                        // stays open while the dialog waits for input.
                        userCursor1.close();
                        sqlHelperWarehouse.database.close();
                    }
                    catch (SQLException err){
                        err.printStackTrace();
                    }

                    LayoutInflater li1 = LayoutInflater.from(context);
                    // Inflated with a null parent because the dialog supplies the container when
                    // setView places it.
                    View promptsView1 = li1.inflate(R.layout.prompt, null);

                    // Read once here for the dialog message.
                    String bearing_nameru = numberru.getText().toString();
                    // создаем AlertDialog
                    AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                    // настраиваем prompt.xml для нашего AlertDialog
                    mDialogBuilder.setView(promptsView1);
                    // настраиваем отображение поля для ввода текста в открытом диалоге
                    final EditText userQuantity = (EditText) promptsView1.findViewById(R.id.quantity2);
                    final EditText userStorage = (EditText) promptsView1.findViewById(R.id.storage2);
                    final EditText userBearing = (EditText) promptsView1.findViewById(R.id.bearing_price2);
                    final EditText userRemarka = (EditText) promptsView1.findViewById(R.id.remarka2);

                    // Each hint shows the current stored value, or a default prompt when the field
                    // is empty. For example, a quantity of 5 shows word_56, then 5, then word_57.
                    if (quantity.getText().toString().equals(""))
                    {
                        userQuantity.setHint(getString(R.string.title_175));
                    } else {String titletext1 = quantity.getText().toString();userQuantity.setHint(getString(R.string.word_56)+" "+titletext1+" "+getString(R.string.word_57));}
                    if (bearing_price.getText().toString().equals(""))
                    {
                        userBearing.setHint(getString(R.string.word_55));
                    } else {userBearing.setHint(bearing_price.getText().toString()+" "+getString(R.string.word_58));}
                    if (storage.getText().toString().equals(""))
                    {
                        userStorage.setHint(getString(R.string.word_31));
                    } else {userStorage.setHint(storage.getText().toString());}
                    if (remarka.getText().toString().equals(""))
                    {
                        userRemarka.setHint(getString(R.string.word_30));
                    } else {userRemarka.setHint(remarka.getText().toString());}

                    // настраиваем сообщение в диалоговом окне
                    mDialogBuilder
                            .setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(getString(R.string.title_173)+" "+bearing_nameru)
                            .setPositiveButton(R.string.word_52, new DialogInterface.OnClickListener() {
                                // Confirm merges the dialog entries into the stock fields. An
                                // empty entry keeps the current value, and a non-empty one
                                // replaces it.
                                public void onClick(DialogInterface dialog, int id) {
                                    String newtextquantity;
                                    String newtextbearing_price;
                                    String newtextstorage;
                                    String newtextremarka;

                                    // Переносим введённое значение, если поле не пустое
                                    if (userQuantity.getText().toString().equals(""))
                                    {
                                        newtextquantity = quantity.getText().toString();
                                    } else {
                                        newtextquantity = userQuantity.getText().toString();
                                        // При введении цифры 0 в поле текст в ячейках будет удален
                                        int  zero;
                                        try {
                                            // Only an entry that parses to the integer 0 counts as
                                            // a reset. "0" or "00" give 0, while "abc" fails to
                                            // parse and becomes -1, so it is stored as the new
                                            // quantity.
                                            zero = Integer.parseInt(URLEncoder.encode(userQuantity.getText().toString()));
                                        } catch (NumberFormatException e) {
                                            zero = -1;
                                        }
                                        // Clearing all four fields makes the save below delete the
                                        // warehouse row, or skip the insert when no row exists.
                                        if (zero == Integer.parseInt(("0")))
                                        {quantity.setText(""); storage.setText(""); bearing_price.setText(""); remarka.setText("");}
                                        else {quantity.setText(newtextquantity);}
                                    }
                                    // Переносим введённое значение, если поле не пустое
                                    if (userStorage.getText().toString().equals(""))
                                    {
                                        newtextstorage = storage.getText().toString();
                                    } else {
                                        newtextstorage = userStorage.getText().toString();
                                        storage.setText(newtextstorage);
                                    }
                                    // Переносим введённое значение, если поле не пустое
                                    if (userBearing.getText().toString().equals(""))
                                    {
                                        newtextbearing_price = bearing_price.getText().toString();
                                    } else {
                                        newtextbearing_price = userBearing.getText().toString();
                                        bearing_price.setText(newtextbearing_price);
                                    }
                                    // Переносим введённое значение, если поле не пустое
                                    if (userRemarka.getText().toString().equals(""))
                                    {
                                        newtextremarka = bearing_price.getText().toString();
                                    } else {
                                        newtextremarka = userRemarka.getText().toString();
                                        remarka.setText(newtextremarka);
                                    }

                                    // Reads id_position again. It still holds the _id set by the
                                    // long click that opened this dialog.
                                    int  bearing_position = Integer.parseInt(id_position.getText().toString());
                                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                                    try
                                    {
                                        sqlHelperWarehouse.open();

                                        userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                                new String[]{String.valueOf(bearing_position)});
                                        userCursor.moveToFirst();
                                        // If a row exists, an empty quantity deletes it (for
                                        // example after entering 0). Any other quantity rewrites
                                        // the ten columns put into cv.
                                        if (userCursor.moveToFirst())
                                        {
                                            if (quantity.getText().toString().equals("")) {sqlHelperWarehouse.database.delete("bearingwarehouse",
                                                    "id_bearing = ?",
                                                    new String[]{String.valueOf(bearing_position)});} else {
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

                                                // The where clause embeds bearing_position, an int
                                                // parsed above, so only digits enter the SQL text.
                                                sqlHelperWarehouse.database.update("bearingwarehouse", cv,"id_bearing="+String.valueOf(bearing_position), null);
                                            }
                                        } else if (!quantity.getText().toString().equals("")) {
                                            // If no warehouse row exists yet for this catalogue
                                            // id and the quantity is not empty, a new one is
                                            // inserted with the catalogue columns copied
                                            // alongside the stock values.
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
                                            // insert gets a null column hack, and cv always holds
                                            // ten values here.
                                            sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                        }
                                        userCursor.close();
                                        sqlHelperWarehouse.database.close();

                                    }
                                    catch (SQLException err){
                                        err.printStackTrace();
                                    }

                                    // Calling onResume directly reloads the list from the
                                    // database, reapplies the filter and scrolls back to
                                    // item_position, so the new quantity shows at once.
                                    onResume();
                                }
                            })
                            .setNegativeButton(R.string.word_53,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Cancel discards the dialog entries, and nothing is
                                            // written.
                                            dialog.cancel();
                                        }
                                    });

                    // создаем алерт диалог
                    AlertDialog alertDialog = mDialogBuilder.create();
                    // показываем алерт диалог
                    alertDialog.show();
                    // Returning true consumes the long click, so the short click listener does not
                    // also open UserActivity.
                    return true;
                }
            });

            userFilter = (EditText) findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_10);
            // Created only on the online path. onResume and onDestroy test it for null.
            sqlHelper = new DatabaseHelper_free(getApplicationContext());
            sqlHelper.create_db();
        } else {
            // This branch sets no layout and leaves sqlHelper null, which makes onResume and
            // onDestroy skip their database work.
            Intent intent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(intent);
            finish();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (sqlHelper == null) return;
        // открываем подключение
        try {
            // Closes the connection from the previous resume, or from before the dialog's reload,
            // before opening a new one.
            if (sqlHelper.database != null) sqlHelper.database.close();
            sqlHelper.open();
            // changeCursor closes the previous adapter's cursor before a new query replaces
            // userCursor.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings", null);
            // Column names and view ids pair by position: numberru goes to NumRu, picname to icon
            // and quantity to R.id.quantity.
            String[] headers = new String[] {"numberru",
                    "numberen",
                    "innerdiameterd",
                    "outsidediameterd",
                    "widthb",
                    "picname",
                    "quantity"};


            // Flag 0 means the adapter neither requeries by itself nor watches for content
            // changes. Fresh data comes only from rebuilding the adapter here.
            userAdapter = new SimpleCursorAdapter(this, R.layout.item_free,
                    userCursor, headers, new int[]{R.id.NumRu,R.id.NumEu,R.id.InDia,R.id.OutDia,R.id.Wight,R.id.icon,R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // Removing the old watcher leaves one watcher on the field. Otherwise each resume,
            // including the reload after a save, would add another.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Reads the userAdapter field at each keystroke, so it filters whichever
                    // adapter the latest resume built.
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null  ||  constraint.length () == 0)

                        return sqlHelper.database.rawQuery("select * from radiaballbearings", null);

                    // Typing "180" queries with "%180%", which keeps every row whose numberru
                    // contains 180 anywhere.
                    return sqlHelper.database.rawQuery("select * from radiaballbearings where numberru like ?",
                            new String[] {"%" + constraint.toString () + "%"});
                }
            });

            // The rebuilt adapter shows every row, so text still in the filter box is applied
            // again.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        }
        catch (SQLException err){
        }
        // The position is kept as text in item_position. For example, after clicking row 37 this
        // parses 37, and the list is brought back to that row.
        int  bearing_position = Integer.parseInt(item_position.getText().toString());

        // Position 0 is skipped because the new adapter already starts at the top.
        if (bearing_position>Integer.parseInt(("0")))
        {
            // setSelection jumps to the row, and smoothScrollToPosition also scrolls to it.
            userList.setSelection(bearing_position );
            userList.smoothScrollToPosition(bearing_position );
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu_main show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only action_settings is handled, and it opens StorageMain. The item is still passed on
        // to the superclass.
        int id = item.getItemId();
        if (id == R.id.action_settings)
        {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy(){
        // Уничтожение adView
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // sqlHelper.database is the connection opened in onResume; it and the list cursor are
        // closed here only after the activity has been destroyed.
        if (sqlHelper != null) {
            sqlHelper.database.close();
            userAdapter.changeCursor(null);
            userCursor.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only the icon view is bound by hand. Returning false for every other view lets the adapter
     * set the column text, including quantity.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            switch (view.getId()) {
                case R.id.icon:
                    // Картинка подшипника берётся из assets по имени файла в столбце
                    ImageView icon = (ImageView) view;
                    // Starts as null so the finally block closes the stream only when open
                    // succeeded.
                    InputStream is = null;
                    try {
                        is = getAssets().open(cursor.getString(columnIndex));
                        icon.setImageBitmap(BitmapFactory.decodeStream(is));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // True is returned even when the asset is missing, so the adapter never tries
                    // to treat the file name as an image.
                    return true;
            }
            return false;
        }
    }
}
