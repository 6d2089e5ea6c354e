/*
 * Shows the bearing catalogue as a list filtered by text, opens UserActivity2_free on a short tap
 * and edits warehouse stock on a long press. A long press copies the catalogue row and any
 * warehouse row into the activity's EditText fields, which act as shared state for the prompt
 * dialog. On confirm, the dialog merges its inputs into those fields and then inserts, updates or
 * deletes the warehouse row. It then calls onResume to rebuild the list and scroll back to the
 * position saved in item_position. onCreate must run first: it binds these fields and creates the
 * catalogue database, and onResume reopens that database and reads item_position.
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

/**
 * Catalogue screen that lists bearings from radiaballbearings2 and keeps per-bearing stock
 * (quantity, price, remark, storage) in a separate bearingwarehouse table, keyed by the catalogue
 * _id.
 */
public class MainActivityEn2_free extends AppCompatActivity {
    /**
     * These EditTexts hold the selected bearing's catalogue values and stock values between the
     * long-press handler, the dialog's positive button and onResume; item_position holds the last
     * tapped list position as text.
     */
    EditText userFilter, id_position, item_position, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass,
            pic, picname, quantity, bearing_price, remarka, storage;
    /**
     * userCursor is reassigned by the long-press handler and the dialog, while the list adapter
     * keeps the cursor handed to it in onResume.
     */
    ListView userList;  DatabaseHelper2_free sqlHelper2;  Cursor userCursor;
    DatabaseHelper_warehouse sqlHelperWarehouse;  Cursor userCursor1;
    DatabaseHelperAll_free sqlHelper11;  SimpleCursorAdapter userAdapter;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one; otherwise every
     * resume would add another listener that filters on each keystroke.
     */
    TextWatcher filterWatcher;

    /**
     * Used inside the anonymous listeners for LayoutInflater and AlertDialog.Builder, where this
     * would refer to the listener object.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        userList= (ListView) findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position is saved in item_position so that onResume can scroll
                    // the rebuilt list back to it after returning from UserActivity2_free.
                    String listItemPosition = String.valueOf(position); item_position.setText(listItemPosition);
                    Intent intent = new Intent(getApplicationContext(), UserActivity2_free.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
        });
         // onResume parses this field's text as an int on every resume, so it is bound here in
         // onCreate, which runs before the first onResume.
         item_position=(EditText) findViewById(R.id.item_position);
         id_position=(EditText) findViewById(R.id.id_position); numberru=(EditText) findViewById(R.id.numberru);
         numberen=(EditText) findViewById(R.id.numberen); innerdiameterd=(EditText) findViewById(R.id.innerdiameterd);
         outsidediameterd=(EditText) findViewById(R.id.outsidediameterd); widthb=(EditText) findViewById(R.id.widthb);
         boxc=(EditText) findViewById(R.id.boxc); chamferr=(EditText) findViewById(R.id.chamferr);
         mass=(EditText) findViewById(R.id.mass); pic=(EditText) findViewById(R.id.pic); picname=(EditText) findViewById(R.id.picname);
         quantity=(EditText) findViewById(R.id.quantity1);
         bearing_price=(EditText) findViewById(R.id.bearing_price1);
         remarka=(EditText) findViewById(R.id.remarka1);
         storage=(EditText) findViewById(R.id.storage1);
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
               String listItemPosition = String.valueOf(position); item_position.setText(listItemPosition);
                // Uses its own catalogue helper for this single lookup and closes its database
                // afterwards, apart from sqlHelper2, which backs the list.
                DatabaseHelper2_free sqlHelperItem = new DatabaseHelper2_free(getApplicationContext());
                String name;
                try {
                    sqlHelperItem.open();
                    // The ListView row id is the cursor's _id. When it is not positive the query
                    // is skipped and the catalogue fields keep the values from an earlier long
                    // press.
                    if(id>0) { userCursor = sqlHelperItem.database.rawQuery("select * from radiaballbearings2 where _id=?",  new String[]{String.valueOf(id)});
                        // Column 0 is stored as text in id_position; it is parsed back to an int
                        // below and again in the dialog, and it becomes the id_bearing key of the
                        // warehouse row.
                        userCursor.moveToFirst(); name = userCursor.getString(0); id_position.setText(name);
                        name = userCursor.getString(1); numberru.setText(name); name = userCursor.getString(2); numberen.setText(name);
                        // Column 3 is skipped, so innerdiameterd comes from column 4,
                        // outsidediameterd from column 5 and widthb from column 6.
                        name = userCursor.getString(4); innerdiameterd.setText(name); name = userCursor.getString(5); outsidediameterd.setText(name);
                        name = userCursor.getString(6); widthb.setText(name); userCursor.close(); }
                    sqlHelperItem.database.close(); }
                    catch (SQLException e){e.printStackTrace();}
                String id_bearing_text = id_position.getText().toString();
                int ID_bearing=Integer.parseInt(id_bearing_text);
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse" +
                                    " where id_bearing=?",
                            new String[]{String.valueOf(ID_bearing)});
                    userCursor1.moveToFirst();
                    // moveToFirst returns false when the bearing has no warehouse row; the stock
                    // fields are then cleared, so an empty quantity field later means no stock
                    // entry exists.
                    if(userCursor1.moveToFirst()) {
                         // These positional reads depend on the bearingwarehouse column order,
                         // while the dialog writes the same values back by column name.
                         name = userCursor1.getString(10); quantity.setText(name);
                         name = userCursor1.getString(7); bearing_price.setText(name);
                         name = userCursor1.getString(8); remarka.setText(name);
                         name = userCursor1.getString(9); storage.setText(name); }
                    else { quantity.setText(""); bearing_price.setText(""); remarka.setText(""); storage.setText(""); }
                    userCursor1.close(); sqlHelperWarehouse.database.close(); }
                    catch (SQLException e) {e.printStackTrace();}
               LayoutInflater li = LayoutInflater.from(context);
               // Inflated without a parent because the dialog takes ownership of the view through
               // setView.
               View promptsView = li.inflate(R.layout.prompt, null);
               String Num_ru=numberru.getText().toString();

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);

                mDialogBuilder.setView(promptsView);
                final EditText userQuantity = (EditText) promptsView.findViewById(R.id.quantity2);
                final EditText userStorage = (EditText) promptsView.findViewById(R.id.storage2);
                final EditText userbearing = (EditText) promptsView.findViewById(R.id.bearing_price2);
                final EditText userremarka = (EditText) promptsView.findViewById(R.id.remarka2);
                    // Each hint shows the stored value, so the user can see what an empty input
                    // keeps; with quantity 5 the hint reads word_56, 5 and word_57 joined by
                    // spaces.
                    if(quantity.getText().toString().equals(""))
                    { userQuantity.setHint(getString(R.string.title_175)); }
                    else {
                        String tQuantity = quantity.getText().toString();
                        userQuantity.setHint(getString(R.string.word_56) + " " + tQuantity + " " + getString(R.string.word_57));
                    }
                    if(bearing_price.getText().toString().equals(""))
                    { userbearing.setHint(getString(R.string.word_55)); }
                    else {
                        String tbearing = bearing_price.getText().toString();
                        userbearing.setHint(tbearing + " " + getString(R.string.word_58));
                    }
                    if(storage.getText().toString().equals("")) { userStorage.setHint(getString(R.string.word_31)); }
                    else { userStorage.setHint(storage.getText().toString()); }
                    if(remarka.getText().toString().equals("")) { userremarka.setHint(getString(R.string.word_30));}
                    else {   String tremarka = remarka.getText().toString();
                        userremarka.setHint(tremarka);
                    }
                // Not cancelable, so the dialog closes only through one of its two buttons.
                mDialogBuilder.setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(getString(R.string.title_173) + " " + Num_ru)
                        .setPositiveButton(R.string.word_52, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String userName;
                                // A blank quantity input keeps the existing quantity. A typed
                                // value too long for an int is not zero.
                                if(userQuantity.getText().toString().equals("")) {
                                    userName = quantity.getText().toString();
                                }
                                else { userName = userQuantity.getText().toString(); int zero;
                                    // Non-numeric input fails to parse and becomes -1, so it is
                                    // stored as typed. "00" parses to 0 and clears the entry,
                                    // while "007" parses to 7 and is stored as "007".
                                    try { zero = Integer.parseInt(URLEncoder.encode(userQuantity.getText().toString())); } catch (NumberFormatException e) { zero = -1; }
                                    // a quantity of zero clears the warehouse entry
                                    if(zero == Integer.parseInt("0")) {
                                    // The other three fields are cleared too; storage, price or
                                    // remark typed in the same dialog are still copied into the
                                    // fields below, but with quantity empty nothing is written.
                                    quantity.setText("");
                                    storage.setText("");
                                    bearing_price.setText("");
                                    remarka.setText("");
                                }
                                else{
                                quantity.setText(userName); } }
                                 // For storage, price and remark, a non-empty input overwrites the
                                 // field and an empty one leaves the field as loaded by the long
                                 // press.
                                 if(userStorage.getText().toString().equals("")) {
                                    userName = storage.getText().toString();
                                } else { userName = userStorage.getText().toString(); storage.setText(userName); }
                            if(userbearing.getText().toString().equals("")) {
                                userName = bearing_price.getText().toString();
                            }
                            else { userName = userbearing.getText().toString(); bearing_price.setText(userName);  }
                            if(userremarka.getText().toString().equals("")) {
                                userName = bearing_price.getText().toString();
                            }
                            else { userName = userremarka.getText().toString(); remarka.setText(userName);  }

                                // The key comes from id_position as set by the long press that
                                // opened this dialog.
                                String id_bearing_text = id_position.getText().toString();
                                int ID_bearing=Integer.parseInt(id_bearing_text);
                                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                try {
                                    sqlHelperWarehouse.open();
                                    userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse" +
                                                    " where id_bearing=?",
                                            new String[]{String.valueOf(ID_bearing)});
                                    userCursor.moveToFirst();
                                    // Row exists and quantity empty gives delete; row exists and
                                    // quantity set gives an update of every column; no row and
                                    // quantity set gives insert; no row and quantity empty writes
                                    // nothing.
                                    if(userCursor.moveToFirst()) {
                                     if (quantity.getText().toString().equals("")) {
                                        sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(ID_bearing)}); }
                                    else {
                                     ContentValues contentValues = new ContentValues();
                                     contentValues.put("id_bearing",id_position.getText().toString());
                                     contentValues.put("numberru",numberru.getText().toString());
                                     contentValues.put("numberen",numberen.getText().toString());
                                     contentValues.put("innerdiameterd",innerdiameterd.getText().toString());
                                     contentValues.put("outsidediameterd",outsidediameterd.getText().toString());
                                     contentValues.put("widthb",widthb.getText().toString());
                                     contentValues.put("quantity",quantity.getText().toString());
                                     contentValues.put("bearing_price",bearing_price.getText().toString());
                                     contentValues.put("remarka",remarka.getText().toString());
                                     contentValues.put("storage",storage.getText().toString());
                                     // The where clause is built from the parsed int, so only
                                     // digits enter the SQL text.
                                     sqlHelperWarehouse.database.update("bearingwarehouse", contentValues, "id_bearing"+ "=" + String.valueOf(ID_bearing), null); } }
                                    else if (!quantity.getText().toString().equals("")) {
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("id_bearing",id_position.getText().toString());
                                        contentValues.put("numberru",numberru.getText().toString());
                                        contentValues.put("numberen",numberen.getText().toString());
                                        contentValues.put("innerdiameterd",innerdiameterd.getText().toString());
                                        contentValues.put("outsidediameterd",outsidediameterd.getText().toString());
                                        contentValues.put("widthb",widthb.getText().toString());
                                        contentValues.put("quantity",quantity.getText().toString());
                                        contentValues.put("bearing_price",bearing_price.getText().toString());
                                        contentValues.put("remarka",remarka.getText().toString());
                                        contentValues.put("storage",storage.getText().toString());
                                        sqlHelperWarehouse.database.insert("bearingwarehouse", null, contentValues);
                                    }
                                    userCursor.close(); sqlHelperWarehouse.database.close();
                                }
                                catch (SQLException e) {e.printStackTrace();}
                                // Called directly to rebuild the list from a fresh query, so the
                                // changed stock shows, and to scroll back to item_position.
                                onResume();
                            }
                        })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancelling discards the dialog inputs; the EditText
                                        // fields keep what the long press loaded.
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = mDialogBuilder.create();

                alertDialog.show();

                // Returning true consumes the long press, so the short-click listener does not
                // also open UserActivity2_free.
                return true;
            } });
        userFilter=(EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_20);

        // create_db runs once here; onResume opens the database afterwards.
        sqlHelper2 = new DatabaseHelper2_free(getApplicationContext()); sqlHelper2.create_db();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Closes any database left open by an earlier resume, including the direct call from
            // the dialog, before opening it again.
            if (sqlHelper2.database != null) sqlHelper2.database.close();
            sqlHelper2.open();
            // changeCursor closes the adapter's previous cursor, so each rebuild releases the old
            // list query.
            if (userAdapter != null) { userAdapter.changeCursor(null); }
            userCursor=sqlHelper2.database.rawQuery("select * from radiaballbearings2", null);
            // Columns map to view ids pairwise by index; picname goes to R.id.icon, which
            // MyViewBinde fills with an image instead of text.
            String[] headers=new String[]{"numberen", "numberru", "innerdiameterd", "outsidediameterd", "boxb", "picname", "quantity"};
            userAdapter=new SimpleCursorAdapter(this, R.layout.item2_free, userCursor, headers, new int[]
                    {R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) { }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                // Each text change runs the adapter's filter, which obtains its new cursor from
                // the FilterQueryProvider below.
                public void onTextChanged(CharSequence s, int start, int before, int count) { userAdapter.getFilter().filter(s.toString()); } });
            // An empty constraint returns every catalogue row; otherwise numberen is matched as a
            // substring, so "62" matches "6204". Any % or _ typed by the user acts as a LIKE
            // wildcard.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper2.database.rawQuery("select * from radiaballbearings2",null); }
                    else {
                        return sqlHelper2.database.rawQuery("select * from radiaballbearings2 where "+ "numberen" + " like ?", new String[]{"%" + constraint.toString() + "%"});}  }
            });
            // The adapter is new on each resume, so filter text already in the box is applied
            // again to keep the list consistent with it.
            if(!userFilter.getText().toString().isEmpty()) { userAdapter.getFilter().filter(userFilter.getText().toString()); }
            userList.setAdapter(userAdapter);
        } catch (SQLException ex) { }

        // Position 0 is not scrolled because a new list starts at the top; position 12 gives
        // setSelection(12) followed by a smooth scroll to 12.
        String item_position1 = item_position.getText().toString();
        int Item_position1=Integer.parseInt(item_position1);
        if (Item_position1 > Integer.parseInt("0")) { userList.setSelection(Item_position1);
            userList.smoothScrollToPosition(Item_position1); } }

    /**
     * Only the icon view is handled: the column value is opened as an asset path and decoded into
     * a bitmap on each bind. It returns true even when opening fails, leaving the ImageView
     * unchanged, and returns false for other views so the adapter binds their text itself.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder  {
        @Override  public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            if(view.getId()==R.id.icon)  {  ImageView image=(ImageView)view;
                try  {  InputStream istr=getAssets().open(cursor.getString(columnIndex));
                    Bitmap img= BitmapFactory.decodeStream(istr); image.setImageBitmap(img); istr.close();
                }
                catch (IOException e) {  e.printStackTrace();  } return true;  }
            return false;  }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) { getMenuInflater().inflate(R.menu.menu_main, menu); return true; }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item opens StorageMain; super is still called for every item.
        if (id == R.id.action_settings) { Intent intent = new Intent(getApplicationContext(),
                StorageMain.class); startActivity(intent); }
        return super.onOptionsItemSelected(item); }

        @Override public void onBackPressed() { super.onBackPressed(); }
}
