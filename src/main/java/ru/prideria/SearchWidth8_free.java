/*
 * Lists radiaballbearings8 rows with a stock quantity column and lets the user edit each bearing's
 * stock in the bearingwarehouse table. A tap stores the list position and opens
 * UserActivity8_free. A long press loads the catalogue row through DatabaseHelper8_free into the
 * activity's EditText fields and overlays any matching warehouse row read through
 * DatabaseHelper_warehouse. It then shows a dialog whose confirm button merges the entered values
 * into those fields, inserts, updates or deletes the warehouse row, and calls onResume to rebuild
 * the list. The EditText fields are the state shared by the long-press handler, the dialog
 * callback and onResume, which reads item_position to scroll back.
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

/**
 * List of bearings from radiaballbearings8, filtered by boxTT. A tap opens the item's
 * card. A long press edits that item's stock row in bearingwarehouse, which is linked to the
 * catalogue by id_bearing.
 */
public class SearchWidth8_free extends AppCompatActivity {

    /**
     * The activity reference is final so the anonymous listeners can use it for the layout
     * inflater and the dialog builder.
     */
    final Context context = this;

    ListView userList;
    EditText userFilter;
    TextWatcher filterWatcher;
    DatabaseHelper8_free sqlHelper8;
    DatabaseHelperAll_free sqlHelper11;
    DatabaseHelper_warehouse sqlHelperWarehouse;
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;

    /**
     * Holds the last tapped or long-pressed list position as text. onResume parses it with
     * Integer.parseInt to restore the scroll position, so it is expected to hold an integer string
     * whenever onResume runs.
     */
    EditText item_position;
    /**
     * Holds the _id of the long-pressed catalogue row. It is the id_bearing key for every
     * warehouse lookup and write that follows.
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
     * quantity, bearing_price, remarka and storage hold the selected bearing's stock values. They
     * are filled from the warehouse row, overwritten by dialog entries, and then written back as
     * they stand.
     */
    EditText quantity;
    EditText bearing_price;
    EditText remarka;
    EditText storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        userList = findViewById(R.id.userList);

        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position is stored before the card opens, so the onResume that runs on
                // return can scroll the list back to this row.
                String position_four = String.valueOf(position);
                item_position.setText(position_four);
                Intent intent = new Intent(getApplicationContext(), UserActivity8_free.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        // The fields are found after the listeners are registered. That order works because the
        // listeners run only on user taps, which come after onCreate returns.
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

        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                String position_four = String.valueOf(position);
                item_position.setText(position_four);
                // This separate helper instance is opened and closed inside the handler just for
                // the single-row lookup, apart from the list's sqlHelper8.
                DatabaseHelper8_free sqlHelperItem = new DatabaseHelper8_free(getApplicationContext());
                try {
                    sqlHelperItem.open();

                    // When id is not positive, the lookup is skipped and the catalogue fields keep
                    // the values left by the previous long press.
                    if (id > 0) {
                        // получаем элемент по id из БД
                        Cursor userCursor = sqlHelperItem.database.rawQuery("select * from radiaballbearings8 where _id=?",
                                new String[]{String.valueOf(id)});
                        userCursor.moveToFirst();
                        // Columns are read by position: 0 goes to id_position, 1 is numberru, 2 is
                        // numberen, 3 and 4 are the diameters, and 6 is widthb, with column 5
                        // skipped. A change in the table's column order would shift every one of
                        // these.
                        String idText = userCursor.getString(0);
                        id_position.setText(idText);
                        String number = userCursor.getString(1);
                        numberru.setText(number);
                        String numberen1 = userCursor.getString(2);
                        numberen.setText(numberen1);
                        String innerdia = userCursor.getString(3);
                        innerdiameterd.setText(innerdia);
                        String outsidedia = userCursor.getString(4);
                        outsidediameterd.setText(outsidedia);
                        String widthb1 = userCursor.getString(6);
                        widthb.setText(widthb1);

                        // These four fields are always replaced below, by the warehouse row or by
                        // empty text. The catalogue columns 15 to 18 never reach the dialog.
                        String quantity1 = userCursor.getString(15);
                        quantity.setText(quantity1);
                        String bearing_price1 = userCursor.getString(16);
                        bearing_price.setText(bearing_price1);
                        String remarka1 = userCursor.getString(17);
                        remarka.setText(remarka1);
                        String storage1 = userCursor.getString(18);
                        storage.setText(storage1);
                        userCursor.close();
                    }
                    sqlHelperItem.database.close();

                } catch (SQLException exception) {
                    exception.printStackTrace();
                }
                // The key comes from column 0 of the row just read, or from the previous long
                // press if the lookup was skipped.
                int id1 = Integer.parseInt(id_position.getText().toString());
                sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                try {
                    sqlHelperWarehouse.open();

                    // The stock row is matched on id_bearing, and only the first matching row is
                    // read.
                    userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                            new String[]{String.valueOf(id1)});
                    userCursor1.moveToFirst();
                    // moveToFirst returns false when the bearing has no stock row. The fields are
                    // then cleared so values from an earlier bearing do not show as this one's
                    // stock.
                    if (userCursor1.moveToFirst()) {
                        // Warehouse columns are also read by position: 10 is quantity, 7 is price,
                        // 8 is remarka and 9 is storage.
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
                    userCursor1.close();
                    sqlHelperWarehouse.database.close();

                } catch (SQLException exception) {
                    exception.printStackTrace();
                }

                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.prompt, null);

                // The designation is captured before the dialog is built, so the message names the
                // bearing that was long-pressed.
                final String numberru_new = numberru.getText().toString();

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptsView);

                final EditText quantity2 = promptsView.findViewById(R.id.quantity2);
                final EditText storage2 = promptsView.findViewById(R.id.storage2);
                final EditText bearing_price2 = promptsView.findViewById(R.id.bearing_price2);
                final EditText remarka2 = promptsView.findViewById(R.id.remarka2);

                // Each hint shows the current value, or a prompt string when the field is empty.
                // For example, a quantity of "5" gives the hint word56 + " 5 " + word57.
                if (quantity.getText().toString().equals("")) {
                    quantity2.setHint(getString(R.string.title_175));
                } else {
                    String word56 = getString(R.string.word_56);
                    String word57 = getString(R.string.word_57);
                    String quantity111 = quantity.getText().toString();
                    quantity2.setHint(word56 + " " + quantity111 + " " + word57);
                }

                if (bearing_price.getText().toString().equals("")) {
                    bearing_price2.setHint(getString(R.string.word_55));
                } else {
                    String word58 = getString(R.string.word_58);
                    String bearing_price111 = bearing_price.getText().toString();
                    bearing_price2.setHint(bearing_price111 + " " + word58);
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
                // настраиваем отображение диалогового окна

                final String title_173 = getString(R.string.title_173);

                // Because the dialog is not cancelable, back or an outside tap does not dismiss
                // it; only the two buttons close it.
                alertDialogBuilder.setCancelable(false)
                        .setTitle(R.string.word_54)
                        .setIcon(R.drawable.kat1)
                        .setMessage(title_173 + " " + numberru_new)
                        .setPositiveButton(R.string.word_52,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // пустые поля диалога оставляют прежние значения

                                        if (quantity2.getText().toString().equals("")) {
                                            quantity.getText().toString();
                                        } else {
                                            // Entering 0 clears quantity and the other three
                                            // fields, which leads to a delete below. Any non-empty
                                            // storage, price or remark entered in the same dialog
                                            // still overwrites its cleared field afterwards, but
                                            // the empty quantity still decides the delete.
                                            String number2 = quantity2.getText().toString();
                                            // Digits pass through URL encoding unchanged, so "12"
                                            // parses to 12. Digits too long for an int count as
                                            // non-zero.
                                            String quantity_str = URLEncoder.encode(quantity2.getText().toString());
                                            int quantity11;
                                            try {
                                                quantity11 = Integer.parseInt(quantity_str);
                                            } catch (NumberFormatException e) {
                                                // Text that does not parse becomes -1, which is
                                                // never equal to 0, so the raw entry is stored as
                                                // the quantity.
                                                quantity11 = -1;
                                            }
                                            int quantity22 = Integer.parseInt("0");
                                            if (quantity11 == quantity22) {
                                                quantity.setText("");
                                                storage.setText("");
                                                bearing_price.setText("");
                                                remarka.setText("");
                                            } else {
                                                quantity.setText(number2);
                                            }
                                        }

                                        if (storage2.getText().toString().equals("")) {
                                            storage.getText().toString();
                                        } else {
                                            String storage3 = storage2.getText().toString();
                                            storage.setText(storage3);
                                        }
                                        if (bearing_price2.getText().toString().equals("")) {
                                            bearing_price.getText().toString();
                                        } else {
                                            String bearing_price3 = bearing_price2.getText().toString();
                                            bearing_price.setText(bearing_price3);
                                        }
                                        if (remarka2.getText().toString().equals("")) {
                                            bearing_price.getText().toString();
                                        } else {
                                            String remarka3 = remarka2.getText().toString();
                                            remarka.setText(remarka3);
                                        }

                                        // Stock rows are written in three cases. If a row exists
                                        // and quantity is empty, the row is deleted. If a row
                                        // exists and quantity is set, the row is updated. If no
                                        // row exists, a row is inserted if quantity is set.
                                        int id_position_new = Integer.parseInt(id_position.getText().toString());
                                        // The warehouse row is queried again here, because
                                        // userCursor1 from the long press was already closed.
                                        sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
                                        try {
                                            sqlHelperWarehouse.open();

                                            Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
                                                    new String[]{String.valueOf(id_position_new)});
                                            userCursor.moveToFirst();
                                            if (userCursor.moveToFirst()) {
                                                if (quantity.getText().toString().equals("")) {
                                                    // удаляем из БД
                                                    sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_position_new)});
                                                } else {
                                                    ContentValues cv = new ContentValues();
                                                    // An update copies the catalogue fields along with
                                                    // the four stock fields, so the warehouse row also
                                                    // carries the bearing's designation and sizes as
                                                    // they were shown.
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
                                                    // The where clause is built from id_position_new,
                                                    // which went through Integer.parseInt and so holds
                                                    // only an integer.
                                                    sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id_position_new), null);
                                                }
                                            } else if (!quantity.getText().toString().equals("")) {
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
                                                // An insert happens only when quantity is set.
                                                // Entering 0 for a bearing with no stock row
                                                // therefore writes nothing.
                                                sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
                                            }
                                            userCursor.close();
                                            sqlHelperWarehouse.database.close();
                                        } catch (SQLException exception) {
                                            exception.printStackTrace();
                                        }
                                        // onResume is called directly so the list is requeried
                                        // with the new quantity and scrolled back to
                                        // item_position.
                                        onResume();
                                    }
                                })
                        .setNegativeButton(R.string.word_53,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancelling discards the dialog entries. The fields still
                                        // hold the values loaded during the long press.
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                return true;

            }
        });
        userFilter = findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_28);

        sqlHelper8 = new DatabaseHelper8_free(getApplicationContext());
        sqlHelper8.create_db();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Any connection left from the previous resume is closed before open, so each resume
            // works on one fresh connection.
            if (sqlHelper8.database != null) sqlHelper8.database.close();
            sqlHelper8.open();
            // The old adapter's cursor, which may be a filter result, is detached and closed
            // before the new query.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper8.database.rawQuery("select * from radiaballbearings8", null);
            // определяем, какие столбцы из курсора будут выводиться в ListView
            String[] headers = new String[]{"boxTT", "numberru", "innerdiameterd", "outsidediameterd", "boxTT", "picname", "quantity"};
            // создаем адаптер
            userAdapter = new SimpleCursorAdapter(this, R.layout.item8_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0);
            // The headers pair by index with the view ids. boxTT fills both NumRu and Wight,
            // quantity fills the quantity view, and the binder turns picname into the icon image.
            userAdapter.setViewBinder(new MyViewBinde());
            // устанавливаем адаптер
            userList.setAdapter(userAdapter);

            // The watcher from the previous resume is removed first, so one text change triggers
            // one filter call.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change runs the filter, whose result cursor replaces the adapter's
                    // current one.
                    userAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // An empty or null constraint returns every row. Other text goes to LIKE without
            // wildcards, so it matches a whole boxTT value only. SQLite ignores ASCII case in LIKE.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {
                        return sqlHelper8.database.rawQuery("select * from radiaballbearings8", null);
                    } else {
                        return sqlHelper8.database.rawQuery("select * from radiaballbearings8 where boxTT like ?",
                                new String[]{constraint.toString()});
                    }
                }
            });

            // Text typed before the pause is applied again, because the new adapter starts
            // unfiltered.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());

            userList.setAdapter(userAdapter);
        } catch (SQLException exception) {

        }
        // A stored position of 0 needs no scroll. For a value of "12", the list jumps to row 12
        // and then smooth-scrolls there.
        int position121 = Integer.parseInt(item_position.getText().toString());
        int position122 = Integer.parseInt("0");
        if (position121 > position122) {
            userList.setSelection(position121);
            userList.smoothScrollToPosition(position121);
        }
    }

    // создаем класс для установки изображений/текста во ViewBinder
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

            // Only the icon view is bound here. The picname text is opened as an asset path, and
            // try-with-resources closes the stream even when decoding fails.
            if (view.getId() == R.id.icon) {
                ImageView pic = (ImageView) view;

                try (InputStream in = getAssets().open(cursor.getString(columnIndex))) {
                    pic.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returning true keeps SimpleCursorAdapter from also applying the picname text to
                // the ImageView; returning false for other views lets it set their text.
                return true;

            }
            return false;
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

        switch (item.getItemId()) {
            // The settings item opens StorageMain. Every item, this one included, still passes on
            // to the superclass handler.
            case R.id.action_settings:
                Intent intent = new Intent(getApplicationContext(), StorageMain.class);
                startActivity(intent);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
