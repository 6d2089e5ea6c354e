/*
 * Shows a searchable list of bearings from the radiaballbearings3 table and lets the user record
 * warehouse stock for any of them. onCreate checks for a network connection, wires the list
 * listeners and prepares the database helper; onResume then builds the cursor adapter and the
 * numberen filter. A tap opens UserActivity3 with the row id. A long press copies that bearing's
 * columns and any bearingwarehouse row into hidden EditTexts, shows a dialog to edit quantity,
 * price, remark and storage, and then writes, updates or deletes the warehouse row. After that
 * write, onResume is called again to rebuild the list.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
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
 * Lists bearings from radiaballbearings3 with a numberen search filter. A tap opens
 * UserActivity3, and a long press edits that bearing's stock row in bearingwarehouse, keyed by
 * id_bearing.
 */
public class MainActivityEn3 extends AppCompatActivity {

    /**
     * The activity itself, kept as a Context so the inner listeners can inflate the prompt and
     * build the dialog without naming the outer class.
     */
    final Context context = this;
    /**
     * Search box whose text is passed to the adapter filter as a numberen substring.
     */
    EditText userFilter;
    /**
     * The watcher added to userFilter, held so onResume can remove it before adding a new one and
     * avoid stacking watchers over repeated resumes.
     */
    TextWatcher filterWatcher;
    /**
     * Holds the list position of the last tapped or long-pressed row as text; onResume parses it
     * to scroll back to that row.
     */
    EditText item_position;
    /**
     * Holds the _id of the long-pressed bearing as text; both warehouse queries and the write
     * parse it back to an int key for id_bearing.
     */
    EditText id_position;
    /**
     * These EditTexts work as scratch storage for the long-pressed bearing's columns, filled from
     * radiaballbearings3 and read back when the warehouse row is built.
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
     * The four stock fields, filled from the bearingwarehouse row and changed by the dialog before
     * being written back.
     */
    EditText quantity;
    EditText bearing_price;
    EditText remarka;
    EditText storage;
 // Ссылка на представление рекламы.
    private AdView mAdView;
    /**
     * Adapter built anew on each onResume; onDestroy detaches it from its cursor.
     */
    SimpleCursorAdapter userAdapter;
    /**
     * Cursor behind the list adapter, also reused in the dialog's save handler for the warehouse
     * lookup.
     */
    Cursor userCursor;
    /**
     * Cursor for the warehouse lookup made when a row is long-pressed.
     */
    Cursor userCursor1;
    ListView userList;
    /**
     * Helper for the bearing catalogue; stays null when there is no connection, and both onResume
     * and onDestroy use that null to skip all database work.
     */
    DatabaseHelperAll_free sqlHelper11;
    DatabaseHelper3_free sqlHelper3;
    DatabaseHelper_warehouse sqlHelperWarehouse;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an active, connected network the whole UI setup is skipped and the error screen
        // is opened instead.
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected){

            setContentView(R.layout.activity_main);
            mAdView = (AdView) findViewById(R.id.ad_view);
            // [START load_ad]
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            mAdView.loadAd(adRequest);
            // [END load_ad]
            userList=(ListView) findViewById(R.id.userList);

            // The listener reads item_position only when a row is clicked, so that field being
            // assigned a few statements later does not matter.
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The position is saved so onResume can scroll the list back to this row after
                    // the user returns.
                    String ___position= String.valueOf(position);
                    item_position.setText(___position);
                    Intent intent = new Intent(getApplicationContext(), UserActivity3.class);
                    // The adapter id is the _id of the row, which UserActivity3 receives as the
                    // long extra "id".
                    intent.putExtra("id", id);
                    startActivity(intent);

                }
            });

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


            quantity=(EditText) findViewById(R.id.quantity1);
            bearing_price=(EditText) findViewById(R.id.bearing_price1);
            remarka=(EditText) findViewById(R.id.remarka1);
            storage=(EditText) findViewById(R.id.storage1);

            userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                @Override
                public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                               int arg2, long id) {

                    String ___position= String.valueOf(arg2);
                    item_position.setText(___position);
                    // A separate helper instance is opened and closed here, so the list's own
                    // helper connection is left alone.
                    DatabaseHelper3_free itemHelper = new DatabaseHelper3_free(getApplicationContext());
                    try {

                        itemHelper.open();

                        // Only a positive id is looked up; otherwise the bearing fields keep
                        // whatever text they held before.
                        if (id > 0) {
                            Cursor itemCursor =  itemHelper.database.rawQuery("select * from radiaballbearings3 where _id=?", new String[]{String.valueOf(id)});
                            itemCursor.moveToFirst();

                            // Columns are read by position, so this depends on the column order of
                            // radiaballbearings3: 0 is _id, 1 numberru, 2 numberen, and 3, 5 and 6
                            // the dimensions. Index 4 is not read.
                            String _idd = itemCursor.getString( 0 );
                            id_position.setText(_idd);

                            String numberruu = itemCursor.getString( 1 );
                            numberru.setText(numberruu);

                            String numberenn = itemCursor.getString( 2 );
                            numberen.setText(numberenn);

                            String innerdiameterdd = itemCursor.getString( 3 );
                            innerdiameterd.setText(innerdiameterdd);

                            String outsidediameterdd = itemCursor.getString( 5 );
                            outsidediameterd.setText(outsidediameterdd);

                            String widthbb = itemCursor.getString( 6 );
                            widthb.setText(widthbb);

                            // Example: a long press on the row with _id 42 leaves id_position
                            // holding "42" and the size fields holding that row's values.
                            itemCursor.close();

                        }

                        itemHelper.database.close();

                    } catch (SQLException ex) {

                        ex.printStackTrace();
                    }

                    // The warehouse key comes from the text just written into id_position, not
                    // from the adapter id directly.
                    int bearing_id1 = Integer.parseInt(id_position.getText().toString());

                    sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                    try {

                        sqlHelperWarehouse.open();

                        // bearingwarehouse is keyed by id_bearing, which matches the _id of
                        // radiaballbearings3.
                        userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(bearing_id1)});
                        userCursor1.moveToFirst();

                        // moveToFirst returns false when the bearing has no warehouse row; then
                        // the stock fields are cleared, so values from an earlier long press never
                        // carry over.
                        if (userCursor1.moveToFirst()) {
                            // Warehouse columns are read by position: 10 quantity, 7 price, 8
                            // remark, 9 storage.
                            String quantityyy = userCursor1.getString(10);
                            quantity.setText(quantityyy);

                            String bearing_pricee = userCursor1.getString(7);
                            bearing_price.setText(bearing_pricee);

                            String remarkaa = userCursor1.getString(8);
                            remarka.setText(remarkaa);

                            String storagee = userCursor1.getString(9);
                            storage.setText(storagee);
                        }

                        else {

                            quantity.setText("");
                            bearing_price.setText("");
                            remarka.setText("");
                            storage.setText("");

                        }

                        userCursor1.close();
                        sqlHelperWarehouse.database.close();

                    } catch (
                            SQLException ex) {

                        ex.printStackTrace();
                    }

                    LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                    // The prompt layout supplies the four input fields; it is inflated with no
                    // parent because the dialog owns it.
                    View promptView = layoutInflaterAndroid.inflate(R.layout.prompt, null);



                    // The dialog message names the bearing by its numberru value, read before the
                    // dialog is built.
                    String numberru12=numberru.getText().toString();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setView(promptView);

                    final EditText quantity2 = (EditText) promptView.findViewById(R.id.quantity2);
                    final EditText storage2 = (EditText) promptView.findViewById(R.id.storage2);
                    final EditText bearing_price2 = (EditText) promptView.findViewById(R.id.bearing_price2);
                    final EditText remarka2 = (EditText) promptView.findViewById(R.id.remarka2);

                    // Each hint shows the current stored value, or a prompt string when there is
                    // none, so an empty input later means keep what is stored.
                    if(quantity.getText().toString().equals("")){

                        quantity2.setHint(getString(R.string.title_175));

                    }
                    else{
                        String quantity_button11 = quantity.getText().toString();
                        // Example: a stored quantity of 12 yields a hint made of word_56, "12" and
                        // word_57 joined by spaces.
                        quantity2.setHint(getString(R.string.word_56)+" "+quantity_button11+ " "+getString(R.string.word_57));
                    }

                    if(bearing_price.getText().toString().equals("")){

                        bearing_price2.setHint(getString(R.string.word_55));

                    }
                    else{

                        bearing_price2.setHint(bearing_price.getText().toString()+" "+getString(R.string.word_58));

                    }
                    if(storage.getText().toString().equals("")){

                        storage2.setHint(getString(R.string.word_31));

                    }
                    else{

                        storage2.setHint(storage.getText().toString());

                    }
                    if(remarka.getText().toString().equals("")){

                        remarka2.setHint(getString(R.string.word_30));

                    }
                    else{

                        remarka2.setHint(remarka.getText().toString());

                    }
                    alertDialogBuilder
                            .setCancelable(false)
                            .setTitle(R.string.word_54)
                            .setIcon(R.drawable.kat1)
                            .setMessage(getString(R.string.title_173) + " " + numberru12)
                            .setPositiveButton(R.string.word_52,

                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // An empty input leaves quantity unchanged; the local
                                            // assigned here is not used.
                                            if(quantity2.getText().toString().equals("")){

                                                String quantity22 = quantity.getText().toString();

                                            }
                                            else{

                                                String quantity221 = quantity2.getText().toString();
                                                // The typed text is URL-encoded before parsing, so
                                                // text with spaces or symbols becomes unparsable and
                                                // falls to -1; plain digits pass through unchanged.
                                                String quantity_str = URLEncoder.encode(quantity2.getText().toString());
                                                int quantity_int;
                                                try {
                                                    quantity_int = Integer.parseInt(quantity_str);
                                                } catch (NumberFormatException e) {
                                                    quantity_int = -1;
                                                }
                                                // Only an exact 0 clears the record: "0" empties all
                                                // four stock fields, which makes the save step below
                                                // delete the row or skip the insert. Any other
                                                // value, including text that failed to parse as -1,
                                                // is stored as typed.
                                                if(quantity_int != Integer.parseInt("0")){

                                                    quantity.setText(quantity221);

                                                }
                                                else{

                                                    quantity.setText("");
                                                    storage.setText("");
                                                    bearing_price.setText("");
                                                    remarka.setText("");

                                                }

                                            }
                                            // Storage, price and remark follow the same rule: a
                                            // non-empty input replaces the stored text, an empty
                                            // one keeps it.
                                            if(storage2.getText().toString().equals("")){
                                                String storage22 = storage.getText().toString();
                                            }
                                            else{
                                                String storage221 = storage2.getText().toString();
                                                storage.setText(storage221);
                                            }
                                            if(bearing_price2.getText().toString().equals("")){
                                                String bearing_price22 = bearing_price.getText().toString();
                                            }
                                            else{
                                                String bearing_price221 = bearing_price2.getText().toString();
                                                bearing_price.setText(bearing_price221);
                                            }
                                            if(remarka2.getText().toString().equals("")){
                                                String remarka22 = bearing_price.getText().toString();
                                            }
                                            else{
                                                String remarka221 = remarka2.getText().toString();
                                                remarka.setText(remarka221);
                                            }
                                            // The key is parsed again from id_position, which
                                            // still holds the _id written during the long press.
                                            int bearing_id = Integer.parseInt(id_position.getText().toString());

                                            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

                                            try {

                                                sqlHelperWarehouse.open();

                                                // The row is looked up again at save time to choose
                                                // between delete, update and insert.
                                                userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(bearing_id)});
                                                userCursor.moveToFirst();

                                                // If a warehouse row exists, an empty quantity
                                                // deletes it and any other quantity updates it in
                                                // place. If no row exists, one is inserted unless
                                                // the quantity is empty.
                                                if (userCursor.moveToFirst()) {

                                                    if(quantity.getText().toString().equals("")){

                                                        // An empty quantity, from entering 0 or from a row
                                                        // that had none, removes the stock record.
                                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(bearing_id)});

                                                    }

                                                    else{
                                                        // The update rewrites every column from the
                                                        // EditTexts, so the bearing's catalogue values are
                                                        // copied in again along with the stock fields.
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
                                                        sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(bearing_id), null);
                                                    }

                                                }

                                                // записи на складе нет — добавляем
                                                else if (!quantity.getText().toString().equals("")) {
                                                    // The new row copies the same ten columns used by
                                                    // the update, keyed by id_bearing.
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

                                            }

                                            catch (SQLException ex) {

                                                ex.printStackTrace();

                                            }
                                            // onResume is called directly to rebuild the adapter
                                            // and cursor, reapply the filter text and scroll back
                                            // to the saved position, so the list reflects the
                                            // write just made.
                                            onResume();
                                        }
                                    })

                            .setNegativeButton(R.string.word_53,


                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Cancel closes the dialog without writing anything;
                                            // the EditTexts keep the values loaded on long press.
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alertD = alertDialogBuilder.create();
                    alertD.show();

                    // Returning true marks the long press as consumed, so a plain click is not
                    // also delivered for this touch.
                    return true;
                }
            });


            userFilter = (EditText) findViewById( R.id.userFilter );
            // The filter box starts with a hint; its text is empty until the user types.
            userFilter.setHint( R.string.title_20);

            // This runs before onResume, which then opens sqlHelper3 and queries
            // radiaballbearings3 for the list.
            sqlHelper3 = new DatabaseHelper3_free(getApplicationContext());
            sqlHelper3.create_db();





        }else{
            // On this path sqlHelper3 stays null and no views are bound.
            Intent int_net = new Intent(getApplicationContext(), Interneterror.class);
            startActivity(int_net);}

    }

    @Override
    public  void onResume (){
        super.onResume();
        finish();
        // With no helper, the offline branch of onCreate ran and there is no list to build.
        if (sqlHelper3 == null) return;

        try{

            // changeCursor closes the previous cursor, and the database is closed before
            // reopening, so repeated resumes, including the direct call after a save, do not leave
            // earlier cursors or connections open.
            if (userAdapter != null) userAdapter.changeCursor(null);
            if (sqlHelper3.database != null && sqlHelper3.database.isOpen()) sqlHelper3.database.close();
            sqlHelper3.open();
            userCursor =  sqlHelper3.database.rawQuery("select * from radiaballbearings3", null);
            // The column names and view ids pair up by position, seven each; the picname column
            // goes to the icon view, which MyViewBinde handles.
            String[] headers = new String[] { "numberen", "numberru", "innerdiameterd","outsidediameterd","widthb","picname", "quantity"};
            userAdapter = new SimpleCursorAdapter(this, R.layout.item3_free,userCursor, headers, new int[]{R.id.NumRu,R.id.NumEu, R.id.InDia,R.id.OutDia,R.id.Wight,R.id.icon,R.id.quantity},0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // Filter text that survives a resume is applied to the fresh adapter so the list stays
            // narrowed.
            if (!userFilter.getText ().toString ().isEmpty ()) userAdapter.getFilter ().filter ( userFilter.getText ().toString () );
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // Each keystroke passes the full current text to the filter, which then runs
                    // the query provider below.
                    userAdapter.getFilter().filter(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    // An empty or null constraint returns the full table; otherwise numberen is
                    // matched anywhere, so "20" matches "6205" and "2012" alike.
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper3.database.rawQuery("select * from radiaballbearings3", null);
                    } else {
                        // The constraint is passed as a bound argument inside the % wildcards
                        // rather than joined into the SQL text.
                        return sqlHelper3.database.rawQuery("select * from radiaballbearings3"+" where numberen like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });
            userList.setAdapter(userAdapter);
        } catch (SQLException ex){}
        // The saved position from the last click decides whether to scroll; position 0 is the top
        // already, so only values above 0 scroll.
        int positionrow = Integer.parseInt(item_position.getText().toString());
        if (positionrow > Integer.parseInt("0")){

            userList.setSelection(positionrow);
            userList.smoothScrollToPosition(positionrow);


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
        // Only action_settings is handled here; every item is still passed on to the superclass.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), StorageMain.class);
            startActivity(intent);

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The ad view exists only when onCreate took the connected branch, hence the null check.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // With no helper, no database or adapter was created, so there is nothing more to release.
        if (sqlHelper3 == null) return;


        sqlHelper3.database.close();

        // Detaching the adapter closes its cursor, and then userCursor is closed as well.
        userAdapter.changeCursor(null);
        userCursor.close();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }


    /**
     * Binds only the icon view, treating the picname column value as a path inside the app's
     * assets and drawing the decoded bitmap.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder
    {
        @Override
        public boolean setViewValue(View aView, Cursor aCursor, int aColumnIndex)
        {
            int id = aView.getId();
            // Returning false hands every other view back to SimpleCursorAdapter for its default
            // text binding.
            if (id != R.id.icon)
                return (false);
            ImageView imageView = (ImageView) aView;
            AssetManager mngr = getAssets ();
            InputStream in = null;
            String assetPath = aCursor.getString(aColumnIndex);
            try
            {
                in = mngr.open(assetPath);
                // Example: a picname of "img/6205.png" opens that asset and sets the decoded image
                // on the row's ImageView.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                imageView.setImageBitmap(bitmap);
                in.close();
            } catch (IOException e)
            {
                // When the asset cannot be opened, the error is printed and true is still
                // returned, so the image view keeps whatever it showed before.
                e.printStackTrace ();
            }
            return true;
        }
    }

}
