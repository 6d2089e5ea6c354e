/*
 * Shows a searchable list of every catalogue row from the combined table radiaballbearingsall and
 * lets the user keep warehouse records for those rows. The screen is built only when a network
 * connection is active; otherwise the activity opens Interneterror and finishes. A tap opens a
 * detail activity, chosen by which _id range the row falls in. A long press fills a set of
 * EditText fields from the combined table, the range's own table and bearingwarehouse, then opens
 * a dialog whose confirm button inserts, updates or deletes the bearingwarehouse row and calls
 * onResume to rebuild the list. Those EditText fields are the shared state that carries values
 * from the long-press handler to the dialog callback and to onResume.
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
 * Because the layout is set only on the connected path, every view field stays null when the
 * device is offline. onResume depends on sqlHelper11 being null in that case, so it returns before
 * it touches any view.
 */
public class MainActivityGlobalSearch extends AppCompatActivity {
    private AdView mAdView;
    /**
     * These fields hold the state of the selected row between callbacks. item_position keeps the
     * list position that onResume scrolls back to. id_position keeps the catalogue _id that the
     * warehouse queries use. The others buffer the row's values until the dialog writes them to
     * bearingwarehouse.
     */
    EditText item_position, id_position, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, pic, picname, quantity, bearing_price, remarka, storage;
    /**
     * Each numbered helper serves one catalogue table and one _id range in the long-press handler.
     * Each is created again on every long press, and its database is closed once the read is done.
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
     * Set only at the end of the connected path in onCreate. It is the helper that onResume opens,
     * and its null check decides whether onResume does any work.
     */
    DatabaseHelperAll_free sqlHelper11;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    /**
     * userCursor is the list's cursor, which the adapter owns and which onDestroy closes.
     * userCursor1 is reused for the warehouse lookup in the long-press handler.
     */
    Cursor userCursor, userCursor1;
    SimpleCursorAdapter userAdapter;
    ListView userList;
    EditText userFilter;
    /**
     * Kept in a field so that onResume can remove the previous watcher before adding a new one,
     * which stops repeated resumes from stacking filter listeners.
     */
    TextWatcher filterWatcher;
    /**
     * The activity itself, kept for the LayoutInflater and AlertDialog.Builder calls inside
     * anonymous listeners, where this would refer to the listener.
     */
    final Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo w = connec.getActiveNetworkInfo();
        if (w != null && w.isConnected()) {
            setContentView(R.layout.activity_global_main);
            mAdView = findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            mAdView.loadAd(adRequest);
            // The list's row id is the _id of the combined table, which SimpleCursorAdapter passes
            // to the click listeners as the long argument.
            userList = (ListView) findViewById(R.id.userList);
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long code) {
                    // The position is saved so that onResume can scroll back to the row after the
                    // detail activity returns.
                    String itemposition = String.valueOf(position);
                    item_position.setText(itemposition);
                    // Each id range belongs to its own catalogue table and detail activity
                    if (code >= 1 && code < 1447) {
                        Intent intent = new Intent(getApplicationContext(), UserActivity.class);
                        // The detail activity receives the id as a long extra under the key "id".
                        intent.putExtra("id", code);
                        startActivity(intent);
                    } else if (code >= 1447 && code < 1704) {
                        Intent intent = new Intent(getApplicationContext(), UserActivity1.class);
                        intent.putExtra("id", code);
                        startActivity(intent);
                    } else if (code >= 1704 && code < 3402) {
                        Intent intent = new Intent(getApplicationContext(), UserActivity2.class);
                        intent.putExtra("id", code);
                        startActivity(intent);
                    } else if (code >= 3402 && code < 4371) {
                        Intent intent = new Intent(getApplicationContext(), UserActivity3.class);
                        intent.putExtra("id", code);
                        startActivity(intent);
                    } else if (code >= 4371 && code < 6274) {
                        Intent intent = new Intent(getApplicationContext(), UserActivity4.class);
                        intent.putExtra("id", code);
                        startActivity(intent);
                    } else if (code >= 6274 && code < 8022) {
                        Intent intent = new Intent(getApplicationContext(), UserActivity5.class);
                        intent.putExtra("id", code);
                        startActivity(intent);
                    } else if (code >= 8022 && code < 8865) {
                        Intent intent = new Intent(getApplicationContext(), UserActivity6.class);
                        intent.putExtra("id", code);
                        startActivity(intent);
                    } else if (code >= 8865 && code < 9526) {
                        Intent intent = new Intent(getApplicationContext(), UserActivity7.class);
                        intent.putExtra("id", code);
                        startActivity(intent);
                    } else if (code >= 9526 && code < 9917) {
                        Intent intent = new Intent(getApplicationContext(), UserActivity8.class);
                        intent.putExtra("id", code);
                        startActivity(intent);
                    } else if (code >= 9917) {
                        Intent intent = new Intent(getApplicationContext(), UserActivity9.class);
                        intent.putExtra("id", code);
                        startActivity(intent);
                    }
                }
            });
            // These lookups run after the click listeners are registered, but before any click can
            // fire, so the listeners always find the fields assigned.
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
            // Runs in three stages. First it reads the descriptive columns from the combined
            // table. Next it reads the id and stock columns from the per-range table. Last it
            // overlays any saved warehouse values. It then shows the edit dialog, and returns true
            // so that a plain click does not also fire.
            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long id) {
                    String itemposition = String.valueOf(position);
                    item_position.setText(itemposition);
                    // A local helper that hides the field of the same name. It is opened and
                    // closed within this block and never replaces the list's helper.
                    DatabaseHelperAll_free sqlHelper11 = new DatabaseHelperAll_free(getApplicationContext());
                    try {
                        sqlHelper11.open();
                        // Columns 1 to 5 of the combined table fill numberru, numberen,
                        // innerdiameterd, outsidediameterd and widthb. The warehouse insert and
                        // update later save these five fields.
                        if (id > 0) {
                            Cursor userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall where _id=?",
                                    new String[]{String.valueOf(id)});
                            userCursor.moveToFirst();
                            String value = userCursor.getString(1);
                            numberru.setText(value);
                            value = userCursor.getString(2);
                            numberen.setText(value);
                            value = userCursor.getString(3);
                            innerdiameterd.setText(value);
                            value = userCursor.getString(4);
                            outsidediameterd.setText(value);
                            value = userCursor.getString(5);
                            widthb.setText(value);
                            userCursor.close();
                        }
                        sqlHelper11.database.close();
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                    // The range checks match the tap dispatcher. Each table keeps _id in column 0
                    // and numberru in column 1, but its four stock columns sit at a different
                    // offset. For example, ids 1 to 1446 read columns 22 to 25, while ids 1447 to
                    // 1703 read columns 11 to 14.
                    if (id >= 1 && id < 1447) {
                        sqlHelper = new DatabaseHelper_free(getApplicationContext());
                        try {
                            sqlHelper.open();
                            Cursor userCursor = sqlHelper.database.rawQuery("select * from radiaballbearings where _id=?",
                                    new String[] { String.valueOf(id) });
                            userCursor.moveToFirst();
                            String value = userCursor.getString(0);
                            // id_position is the only place the catalogue _id is stored for this
                            // selection. The warehouse lookup below and the dialog's write both
                            // parse it back from this field.
                            id_position.setText(value);
                            value = userCursor.getString(1);
                            numberru.setText(value);
                            value = userCursor.getString(22);
                            // These catalogue stock values are only defaults. The warehouse query
                            // below replaces all four, or clears them when no warehouse row
                            // exists.
                            quantity.setText(value);
                            value = userCursor.getString(23);
                            bearing_price.setText(value);
                            value = userCursor.getString(24);
                            remarka.setText(value);
                            value = userCursor.getString(25);
                            storage.setText(value);
                            userCursor.close(); sqlHelper.database.close();
                        } catch(SQLException ex) {
                            ex.printStackTrace();
                        }
                    } else if (id >= 1447 && id < 1704) {
                        sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
                        try {
                            sqlHelper1.open();
                            Cursor userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1 where _id=?",
                                    new String[] { String.valueOf(id) });
                            userCursor.moveToFirst();
                            String value = userCursor.getString(0);
                            id_position.setText(value);
                            value = userCursor.getString(1);
                            numberru.setText(value);
                            value = userCursor.getString(11);
                            quantity.setText(value);
                            value = userCursor.getString(12);
                            bearing_price.setText(value);
                            value = userCursor.getString(13);
                            remarka.setText(value);
                            value = userCursor.getString(14);
                            storage.setText(value);
                            userCursor.close(); sqlHelper1.database.close();
                        } catch(SQLException ex) {
                            ex.printStackTrace();
                        }
                    } else if (id >= 1704 && id < 3402){
                        sqlHelper2 = new DatabaseHelper2_free(getApplicationContext());
                        try {
                            sqlHelper2.open();
                            Cursor userCursor = sqlHelper2.database.rawQuery("select * from radiaballbearings2 where _id=?",
                                    new String[] { String.valueOf(id) });
                            userCursor.moveToFirst();
                            String value = userCursor.getString(0);
                            id_position.setText(value);
                            value = userCursor.getString(1);
                            numberru.setText(value);
                            value = userCursor.getString(13);
                            quantity.setText(value);
                            value = userCursor.getString(14);
                            bearing_price.setText(value);
                            value = userCursor.getString(15);
                            remarka.setText(value);
                            value = userCursor.getString(16);
                            storage.setText(value);
                            userCursor.close(); sqlHelper2.database.close();
                        } catch(SQLException ex) {
                            ex.printStackTrace();
                        }
                    } else if (id >= 3402 && id < 4371){
                        sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());
                        try {
                            sqlHelper3.open();
                            Cursor userCursor = sqlHelper3.database.rawQuery("select * from radiaballbearings3 where _id=?",
                                    new String[] { String.valueOf(id) });
                            userCursor.moveToFirst();
                            String value = userCursor.getString(0);
                            id_position.setText(value);
                            value = userCursor.getString(1);
                            numberru.setText(value);
                            value = userCursor.getString(11);
                            quantity.setText(value);
                            value = userCursor.getString(12);
                            bearing_price.setText(value);
                            value = userCursor.getString(13);
                            remarka.setText(value);
                            value = userCursor.getString(14);
                            storage.setText(value);
                            userCursor.close(); sqlHelper3.database.close();
                        } catch(SQLException ex) {
                            ex.printStackTrace();
                        }
                    } else if (id >= 4371 && id < 6274){
                        sqlHelper4 = new DatabaseHelper4_free(getApplicationContext());
                        try {
                            sqlHelper4.open();
                            Cursor userCursor = sqlHelper4.database.rawQuery("select * from radiaballbearings4 where _id=?",
                                    new String[] { String.valueOf(id) });
                            userCursor.moveToFirst();
                            String value = userCursor.getString(0);
                            id_position.setText(value);
                            value = userCursor.getString(1);
                            numberru.setText(value);
                            value = userCursor.getString(15);
                            quantity.setText(value);
                            value = userCursor.getString(16);
                            bearing_price.setText(value);
                            value = userCursor.getString(17);
                            remarka.setText(value);
                            value = userCursor.getString(18);
                            storage.setText(value);
                            userCursor.close(); sqlHelper4.database.close();
                        } catch(SQLException ex) {
                            ex.printStackTrace();
                        }
                    } else if (id >= 6274 && id < 8022){
                        // Ids 6274 to 8021 read their stock fields from columns 10 to 13 of
                        // radiaballbearings5.
                        sqlHelper5 = new DatabaseHelper5_free(getApplicationContext());
                        try {
                            sqlHelper5.open();
                            if (id > 0) {
                                Cursor userCursor = sqlHelper5.database.rawQuery("select * from radiaballbearings5 where _id=?",
                                        new String[] { String.valueOf(id) });
                                userCursor.moveToFirst();
                                String value = userCursor.getString(0);
                                id_position.setText(value);
                                value = userCursor.getString(1);
                                numberru.setText(value);
                                value = userCursor.getString(10);
                                quantity.setText(value);
                                value = userCursor.getString(11);
                                bearing_price.setText(value);
                                value = userCursor.getString(12);
                                remarka.setText(value);
                                value = userCursor.getString(13);
                                storage.setText(value);
                                userCursor.close(); sqlHelper5.database.close();
                            }
                        } catch (SQLException ex) {
                            ex.printStackTrace();
                        }
                    } else if (id >= 8022 && id < 8865){
                        // Ids 8022 to 8864 read their stock fields from columns 18 to 21 of
                        // radiaballbearings6.
                        sqlHelper6 = new DatabaseHelper6_free(getApplicationContext());
                        try {
                            sqlHelper6.open();
                            Cursor userCursor = sqlHelper6.database.rawQuery("select * from radiaballbearings6 where _id=?",
                                    new String[] { String.valueOf(id) });
                            userCursor.moveToFirst();
                            String value = userCursor.getString(0);
                            id_position.setText(value);
                            value = userCursor.getString(1);
                            numberru.setText(value);
                            value = userCursor.getString(18);
                            quantity.setText(value);
                            value = userCursor.getString(19);
                            bearing_price.setText(value);
                            value = userCursor.getString(20);
                            remarka.setText(value);
                            value = userCursor.getString(21);
                            storage.setText(value);
                            userCursor.close(); sqlHelper6.database.close();
                        } catch(SQLException ex) {
                            ex.printStackTrace();
                        }
                    } else if (id >= 8865 && id < 9526){
                        // Ids 8865 to 9525 read their stock fields from columns 23 to 26 of
                        // radiaballbearings7.
                        sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
                        try {
                            sqlHelper7.open();
                            Cursor userCursor = sqlHelper7.database.rawQuery("select * from radiaballbearings7 where _id=?",
                                    new String[] { String.valueOf(id) });
                            userCursor.moveToFirst();
                            String value = userCursor.getString(0);
                            id_position.setText(value);
                            value = userCursor.getString(1);
                            numberru.setText(value);
                            value = userCursor.getString(23);
                            quantity.setText(value);
                            value = userCursor.getString(24);
                            bearing_price.setText(value);
                            value = userCursor.getString(25);
                            remarka.setText(value);
                            value = userCursor.getString(26);
                            storage.setText(value);
                            userCursor.close(); sqlHelper7.database.close();
                        } catch(SQLException ex) {
                            ex.printStackTrace();
                        }
                    } else if (id >= 9526 && id < 9917){
                        // Ids 9526 to 9916 read their stock fields from columns 15 to 18 of
                        // radiaballbearings8.
                        sqlHelper8 = new DatabaseHelper8_free(getApplicationContext());
                        try {
                            sqlHelper8.open();
                            Cursor userCursor = sqlHelper8.database.rawQuery("select * from radiaballbearings8 where _id=?",
                                    new String[] { String.valueOf(id) });
                            userCursor.moveToFirst();
                            String value = userCursor.getString(0);
                            id_position.setText(value);
                            value = userCursor.getString(1);
                            numberru.setText(value);
                            value = userCursor.getString(15);
                            quantity.setText(value);
                            value = userCursor.getString(16);
                            bearing_price.setText(value);
                            value = userCursor.getString(17);
                            remarka.setText(value);
                            value = userCursor.getString(18);
                            storage.setText(value);
                            userCursor.close(); sqlHelper8.database.close();
                        } catch(SQLException ex) {
                            ex.printStackTrace();
                        }
                    } else if (id >= 9917){
                        // Every id from 9917 upward reads its stock fields from columns 13 to 16
                        // of radiaballbearings9.
                        sqlHelper9 = new DatabaseHelper9_free(getApplicationContext());
                        try {
                            sqlHelper9.open();
                            Cursor userCursor = sqlHelper9.database.rawQuery("select * from radiaballbearings9 where _id=?",
                                    new String[] { String.valueOf(id) });
                            userCursor.moveToFirst();
                            String value = userCursor.getString(0);
                            id_position.setText(value);
                            value = userCursor.getString(1);
                            numberru.setText(value);
                            value = userCursor.getString(13);
                            quantity.setText(value);
                            value = userCursor.getString(14);
                            bearing_price.setText(value);
                            value = userCursor.getString(15);
                            remarka.setText(value);
                            value = userCursor.getString(16);
                            storage.setText(value);
                            userCursor.close(); sqlHelper9.database.close();
                        } catch(SQLException ex) {
                            ex.printStackTrace();
                        }
                    }
                    // The local int hides the field of the same name, which is why the EditText is
                    // reached through MainActivityGlobalSearch.this. The value is the _id written
                    // by whichever range branch ran above.
                    int id_position = Integer.parseInt(MainActivityGlobalSearch.this.id_position.getText().toString());
                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                    try {
                        sqlHelperWarehouse.open();
                        // bearingwarehouse is keyed by id_bearing. Its columns 7, 8, 9 and 10 hold
                        // price, remarka, storage and quantity, as read below.
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                new String[] { String.valueOf(id_position) });
                        userCursor1.moveToFirst();
                        // With a warehouse row, its four values replace the catalogue ones.
                        // Without a row, the four fields are cleared, so the dialog hints and the
                        // later write start from empty stock data.
                        if (userCursor1.moveToFirst()) {
                            String value = userCursor1.getString(10);
                            quantity.setText(value);
                            value = userCursor1.getString(7);
                            bearing_price.setText(value);
                            value = userCursor1.getString(8);
                            remarka.setText(value);
                            value = userCursor1.getString(9);
                            storage.setText(value);
                        } else {
                            quantity.setText("");
                            bearing_price.setText("");
                            remarka.setText("");
                            storage.setText("");
                        }
                        userCursor1.close(); sqlHelperWarehouse.database.close();
                    } catch(SQLException ex) {
                        ex.printStackTrace();
                    }
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    View prompt = layoutInflater.inflate(R.layout.prompt, null);
                    // The bearing number is captured as a final String because the dialog message
                    // is built now, and the anonymous listener can only capture final locals.
                    final String numeroru = numberru.getText().toString();
                    AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
                    mDialogBuilder.setView(prompt);
                    final EditText userQuantity = (EditText) prompt.findViewById(R.id.quantity2);
                    final EditText userStorage = (EditText) prompt.findViewById(R.id.storage2);
                    final EditText userBearing = (EditText) prompt.findViewById(R.id.bearing_price2);
                    final EditText userRemarka = (EditText) prompt.findViewById(R.id.remarka2);
                    // Each hint shows the current stored value when there is one, or a generic
                    // prompt string when the field is empty. An empty dialog input later means
                    // keep the current value, so the hint tells the user what will be kept.
                    if(quantity.getText().toString().equals("")) {
                        userQuantity.setHint(getString(R.string.title_175));
                    } else {
                        String valueQuantity = quantity.getText().toString();
                        userQuantity.setHint(""+getString(R.string.word_56)+" "+valueQuantity+" "+getString(R.string.word_57));
                    }
                    if(bearing_price.getText().toString().equals("")) {
                        userBearing.setHint(getString(R.string.word_55));
                    } else {
                        userBearing.setHint(""+bearing_price.getText().toString()+" "+getString(R.string.word_58));
                    }
                    if(storage.getText().toString().equals("")) {
                        userStorage.setHint(getString(R.string.word_31));
                    } else {
                        userStorage.setHint(""+storage.getText().toString());
                    }
                    if(remarka.getText().toString().equals("")) {
                        userRemarka.setHint(getString(R.string.word_30));
                    } else {
                        userRemarka.setHint(""+remarka.getText().toString());
                    }
                    mDialogBuilder
                            .setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(""+ getString(R.string.title_173) + " " + numeroru + "")
                            .setPositiveButton(R.string.word_52,new DialogInterface.OnClickListener() {
                                // Each of the four dialog inputs is handled the same way: empty
                                // input keeps the buffered field, and non-empty input overwrites
                                // it. The buffered fields then decide whether bearingwarehouse
                                // gets a delete, an update or an insert.
                                public void onClick(DialogInterface dialog,int id) {
                                    String numberofput = "";
                                    int resultnumberofput, resultnumberofzero;
                                    // An empty quantity input leaves the quantity field as it was,
                                    // so confirming an untouched dialog rewrites the current
                                    // values.
                                    if(userQuantity.getText().toString().equals("")) {
                                        numberofput=""+MainActivityGlobalSearch.this.quantity.getText().toString()+"";
                                    } else {
                                        numberofput=""+userQuantity.getText().toString()+"";
                                        try {
                                            // Input that is not an integer gives -1 and is treated
                                            // as any other non-zero value. For example, "5" parses
                                            // to 5 and "abc" falls to -1; both are copied into
                                            // quantity as typed.
                                            resultnumberofput = Integer.parseInt (URLEncoder.encode(userQuantity.getText().toString()));
                                        } catch (NumberFormatException e) {
                                            resultnumberofput = -1;
                                        }
                                        resultnumberofzero = Integer.parseInt ("0");
                                        // Entering 0 clears quantity, storage, price and remarka.
                                        // The empty quantity then causes the warehouse row to be
                                        // deleted, or no row to be inserted. A storage or price
                                        // typed in the same dialog is still copied back in by the
                                        // steps below.
                                        if (resultnumberofput == resultnumberofzero) {
                                            MainActivityGlobalSearch.this.quantity.setText("");
                                            MainActivityGlobalSearch.this.storage.setText("");
                                            MainActivityGlobalSearch.this.bearing_price.setText("");
                                            MainActivityGlobalSearch.this.remarka.setText("");
                                        } else {
                                            MainActivityGlobalSearch.this.quantity.setText(numberofput);
                                        }
                                    }
                                    String name_of_storage="";
                                    // Storage follows the rule that empty input keeps the current
                                    // field and any other input replaces it.
                                    if(userStorage.getText().toString().equals("")) {
                                        name_of_storage=""+MainActivityGlobalSearch.this.storage.getText().toString()+"";
                                    } else {
                                        name_of_storage=""+userStorage.getText().toString()+"";
                                        MainActivityGlobalSearch.this.storage.setText(name_of_storage);
                                    }
                                    String bearing_price="";
                                    // Price follows the same rule as storage.
                                    if(userBearing.getText().toString().equals("")) {
                                        bearing_price=""+MainActivityGlobalSearch.this.bearing_price.getText().toString()+"";
                                    } else {
                                        bearing_price=""+userBearing.getText().toString()+"";
                                        MainActivityGlobalSearch.this.bearing_price.setText(bearing_price);
                                    }
                                    String bearing_remarka="";
                                    if(userRemarka.getText().toString().equals("")) {
                                        bearing_remarka=""+MainActivityGlobalSearch.this.bearing_price.getText().toString()+"";
                                    } else {
                                        bearing_remarka=""+userRemarka.getText().toString()+"";
                                        MainActivityGlobalSearch.this.remarka.setText(bearing_remarka);
                                    }
                                    // The id is read again from the field rather than captured, so
                                    // it reflects whatever the last long press wrote there.
                                    int id_bearing = Integer.parseInt(MainActivityGlobalSearch.this.id_position.getText().toString());
                                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                    try {
                                        sqlHelperWarehouse.open();
                                        Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                                new String[] { String.valueOf(id_bearing) });
                                        userCursor.moveToFirst();
                                        // When a row exists, an empty quantity deletes it, and any
                                        // other quantity rewrites all ten columns. For example, an
                                        // existing row with quantity 4 and input "0" is deleted,
                                        // while input "7" updates it to 7.
                                        if (userCursor.moveToFirst()) {
                                            if (MainActivityGlobalSearch.this.quantity.getText().toString().equals("")) {
                                                sqlHelperWarehouse.database.delete("bearingwarehouse",
                                                        "id_bearing = ?", new String[] { String.valueOf(id_bearing) });
                                            } else {
                                                // All ten columns are rewritten from the buffered
                                                // fields, including the five descriptive values that
                                                // the long press read from the combined table.
                                                ContentValues cv = new ContentValues();
                                                cv.put("id_bearing", MainActivityGlobalSearch.this.id_position.getText().toString());
                                                cv.put("numberru", MainActivityGlobalSearch.this.numberru.getText().toString());
                                                cv.put("numberen", MainActivityGlobalSearch.this.numberen.getText().toString());
                                                cv.put("innerdiameterd", MainActivityGlobalSearch.this.innerdiameterd.getText().toString());
                                                cv.put("outsidediameterd", MainActivityGlobalSearch.this.outsidediameterd.getText().toString());
                                                cv.put("widthb", MainActivityGlobalSearch.this.widthb.getText().toString());
                                                cv.put("quantity", MainActivityGlobalSearch.this.quantity.getText().toString());
                                                cv.put("bearing_price", MainActivityGlobalSearch.this.bearing_price.getText().toString());
                                                cv.put("remarka", MainActivityGlobalSearch.this.remarka.getText().toString());
                                                cv.put("storage", MainActivityGlobalSearch.this.storage.getText().toString());
                                                sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id_bearing), null);
                                            }
                                        } else if (!MainActivityGlobalSearch.this.quantity.getText().toString().equals("")) {
                                            // With no existing row, a row is inserted only when
                                            // quantity is not empty.
                                            ContentValues cv = new ContentValues();
                                            // The inserted row takes the same ten columns as the
                                            // update, so a later long press finds it through
                                            // id_bearing.
                                            cv.put("id_bearing", MainActivityGlobalSearch.this.id_position.getText().toString());
                                            cv.put("numberru", MainActivityGlobalSearch.this.numberru.getText().toString());
                                            cv.put("numberen", MainActivityGlobalSearch.this.numberen.getText().toString());
                                            cv.put("innerdiameterd", MainActivityGlobalSearch.this.innerdiameterd.getText().toString());
                                            cv.put("outsidediameterd", MainActivityGlobalSearch.this.outsidediameterd.getText().toString());
                                            cv.put("widthb", MainActivityGlobalSearch.this.widthb.getText().toString());
                                            cv.put("quantity", MainActivityGlobalSearch.this.quantity.getText().toString());
                                            cv.put("bearing_price", MainActivityGlobalSearch.this.bearing_price.getText().toString());
                                            cv.put("remarka", MainActivityGlobalSearch.this.remarka.getText().toString());
                                            cv.put("storage", MainActivityGlobalSearch.this.storage.getText().toString());
                                            sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                        }
                                        // Both cursor and database are closed here, because the
                                        // helper is created again on the next confirm.
                                        userCursor.close(); sqlHelperWarehouse.database.close();
                                    } catch(SQLException ex) {
                                        ex.printStackTrace();
                                    }
                                    // Calling onResume directly rebuilds the list's cursor and
                                    // adapter and scrolls back to item_position, so the row's new
                                    // quantity shows at once.
                                    MainActivityGlobalSearch.this.onResume();
                                }
                            })
                            .setNegativeButton(R.string.word_53,new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    // Cancelling writes nothing. The buffered fields keep the
                                    // values loaded by the long press until the next long press
                                    // replaces them.
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialogAndroid = mDialogBuilder.create();
                    alertDialogAndroid.show();
                    return true;
                }
            });
            userFilter = (EditText) findViewById(R.id.userFilter);
            userFilter.setHint(R.string.title_10);
            // create_db must run before onResume opens the database, because the list query in
            // onResume reads radiaballbearingsall from it.
            sqlHelper11 = new DatabaseHelperAll_free(getApplicationContext());
            sqlHelper11.create_db();
        } else {
            // On the offline path sqlHelper11 stays null, so the onResume that follows returns at
            // once instead of touching views that were never created.
            Intent intent = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(intent);
            finish();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Guards against the offline path, where onCreate set no layout and no helper.
        if (sqlHelper11 == null) return;
        try {
            // The database is closed and reopened so that each call, including the one from the
            // dialog, queries fresh data.
            if (sqlHelper11.database != null) sqlHelper11.database.close();
            sqlHelper11.open();
            // changeCursor(null) closes the old list cursor before a new adapter replaces it.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);
            // The seven columns map in order onto the seven view ids below. picname goes to
            // R.id.icon, which MyViewBinde loads as an image; the rest are bound as text by the
            // adapter.
            String[] headers = new String[] {"numberru", "numberen", "innerdiameterd", "outsidediameterd", "widthb", "picname", "quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.itemall_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke re-runs the adapter's filter, which calls the
                    // FilterQueryProvider below to build a new cursor.
                    userAdapter.getFilter().filter(s.toString());
                }
            });
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // An empty constraint returns the full table. Any other text matches numberru
                    // as a substring, so typing "620" keeps every row whose numberru contains 620
                    // anywhere.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall", null);
                    } else {
                        return sqlHelper11.database.rawQuery("select * from radiaballbearingsall where numberru like ?",
                                new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });
            // Reapplies filter text that was already typed, so the rebuilt adapter shows the same
            // filtered rows the user saw before.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch(SQLException ex) {
        }
        int scrolllistview;
        // item_position holds the position saved by the last tap or long press. Only positions
        // above 0 need a scroll, because position 0 is already at the top of a new adapter.
        scrolllistview = Integer.parseInt (item_position.getText().toString());
        int zero = Integer.parseInt ("0");
        if (scrolllistview>zero) {
            // setSelection jumps to the row, and smoothScrollToPosition then brings it into view.
            userList.setSelection(scrolllistview);
            userList.smoothScrollToPosition(scrolllistview);
        }
    }
    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy so that its resources are released while
        // the activity is still alive.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // The list's database and cursor are closed only when the connected path ran.
        // changeCursor(null) detaches the cursor from the adapter before it is closed.
        if (sqlHelper11 != null) {
            sqlHelper11.database.close();
            userAdapter.changeCursor(null);
            userCursor.close();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings menu item opens StorageMain. Every item is also passed on to the
        // superclass.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
    public void onBackPressed(){
        super.onBackPressed();
    }
    /**
     * Binds the picname column by treating its value as a path inside the app's assets and
     * decoding it into the row's ImageView.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // Returning true tells SimpleCursorAdapter that the icon is already bound. Every other
            // view returns false, so the adapter applies its default text binding.
            if(view.getId()==R.id.icon) {
                ImageView iV = (ImageView) view;
                try {
                    // When the asset cannot be opened, the IOException is only printed, and the
                    // ImageView keeps whatever image the recycled row last had.
                    InputStream istr = getAssets().open(cursor.getString(columnIndex));
                    iV.setImageBitmap(BitmapFactory.decodeStream(istr));
                    istr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
    }
}
