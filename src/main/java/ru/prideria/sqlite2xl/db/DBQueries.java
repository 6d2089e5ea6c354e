/*
 * Data access for the warehouse screen; open() must come before readUsers or insertUser, and
 * close() after them. readUsers reads every bearingwarehouse row through DBHelper and returns them
 * as Users. It also empties the warehouse table held by DatabaseHelper_warehouse and refills it.
 * Each refilled row joins a stored row's quantity, price, remark and storage with the
 * radiaballbearingsall catalog entry of the same numberru, read through DatabaseHelperAll_free.
 */
package ru.prideria.sqlite2xl.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import ru.prideria.DatabaseHelperAll_free;
import ru.prideria.DatabaseHelper_warehouse;
import ru.prideria.sqlite2xl.model.Users;

public class DBQueries {

    private Context context;
    private SQLiteDatabase database;
    /**
     * Created anew by each open() and closed by close().
     */
    private DBHelper dbHelper;

    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Kept as a field so each pass can close the previous lookup and finally can close the last
     * one.
     */
    Cursor userCursor;


    public DBQueries(Context context) {
        this.context = context;
    }

    public DBQueries open() throws SQLException {
        dbHelper = new DBHelper(context);
        // On first use this creates the file and runs DBHelper.onCreate.
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    public boolean insertUser(Users users) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBConstants.COLUMN_NUMBERRU, users.getNumberRu());
        contentValues.put(DBConstants.QUANTITY, users.getQuantity());
        contentValues.put(DBConstants.BEARING_PRICE, users.getBearingPrice());
        contentValues.put(DBConstants.REMARKA, users.getRemarka());
        contentValues.put(DBConstants.STORAGE, users.getStorage());

        // Only numberru and the four stock fields are written; insert returns -1 on failure
        // instead of throwing, which becomes false.
        long rowId = database.insert(DBConstants.USER_TABLE, null, contentValues);
        return rowId > -1;
    }

    public ArrayList<Users> readUsers() {
        ArrayList<Users> usersArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Takes the readable connection of the helper set up in open().
            database = dbHelper.getReadableDatabase();
            cursor = database.rawQuery(DBConstants.SELECT_QUERY, null);

            sqlHelperWarehouse = new DatabaseHelper_warehouse(context.getApplicationContext());
            // create_db then open gives a connection to the warehouse helper's database; the
            // delete that follows empties bearingwarehouse there, so after the loop it holds only
            // rows rebuilt in this call.
            sqlHelperWarehouse.create_db();
            sqlHelperWarehouse.open();
            //удаляем содержимое таблицы warehouse
            sqlHelperWarehouse.database.delete(DBConstants.USER_TABLE, null, null);

            sqlHelper11 = new DatabaseHelperAll_free(context.getApplicationContext());
            sqlHelper11.create_db();
            sqlHelper11.open();

            usersArrayList.clear();
            // An empty table skips the loop and leaves the result list empty.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    // Columns are found by name, so their order in bearingwarehouse does not
                    // matter here, unlike the positional catalog reads below.
                    String numberru = cursor.getString(cursor.getColumnIndex(DBConstants.COLUMN_NUMBERRU));
                    String quantity = cursor.getString(cursor.getColumnIndex(DBConstants.QUANTITY));
                    String bearingprice = cursor.getString(cursor.getColumnIndex(DBConstants.BEARING_PRICE));
                    String remarka = cursor.getString(cursor.getColumnIndex(DBConstants.REMARKA));
                    String storage = cursor.getString(cursor.getColumnIndex(DBConstants.STORAGE));

                    // The row joins the result before the catalog lookup, so the returned list
                    // holds every stored row even when no catalog match is found.
                    Users users = new Users(numberru, quantity, bearingprice, remarka, storage);
                    usersArrayList.add(users);

                    //ищем в таблице radiaballbearingsall запись по номеру подшипника
                    String selection = DBHelperAll.COLUMN_NUMBERRU + "=?";
                    String[] selectionArgs = new String[]{numberru};
                    try {
                        // The catalog connection is reopened and the previous cursor closed on
                        // each pass, so only one lookup cursor is open at a time.
                        sqlHelper11.database.close();
                        sqlHelper11.open();
                        if (userCursor != null) {
                            userCursor.close();
                        }
                        // numberru is bound through selectionArgs rather than spliced into the SQL
                        // text.
                        userCursor = sqlHelper11.database.rawQuery("select * from " + DBConstantsAll.TABLE + " where " + selection, selectionArgs);
                    } catch (java.sql.SQLException ex) {
                    }
                    // Positions 0 to 5 are stored as id_bearing, numberru, numberen,
                    // innerdiameterd, outsidediameterd and widthb, so the catalog's column order
                    // must match. A number missing from the catalog leaves no row, and that row is
                    // then not copied into the warehouse table.
                    if (!userCursor.moveToFirst()) {
                        // continue in a do-while jumps to the moveToNext test, so the loop moves
                        // on to the next stored row.
                        continue;
                    }
                    String idbearing = userCursor.getString(0);
                    String number2ru = userCursor.getString(1);
                    String numberen = userCursor.getString(2);
                    String innerdiameter = userCursor.getString(3);
                    String outsidediameter = userCursor.getString(4);
                    String diameter = userCursor.getString(5);

                    //заполняем таблицу warehouse: количество из выборки и данные из таблицы с каталогом
                    ContentValues cVU = new ContentValues();
                    cVU.put(DBConstants.COLUMN_IDBEARING, idbearing);
                    cVU.put(DBConstants.COLUMN_NUMBERRU, number2ru);
                    cVU.put(DBConstants.COLUMN_NUMBEREN, numberen);
                    cVU.put(DBConstants.COLUMN_INNERDIAMETERD, innerdiameter);
                    cVU.put(DBConstants.COLUMN_OUTSIDEDIAMETERD, outsidediameter);
                    cVU.put(DBConstants.COLUMN_WIDTHB, diameter);
                    cVU.put(DBConstants.QUANTITY, quantity);
                    cVU.put(DBConstants.BEARING_PRICE, bearingprice);
                    cVU.put(DBConstants.REMARKA, remarka);
                    cVU.put(DBConstants.STORAGE, storage);
                    // The row id is not checked, so a failed insert, for example a NULL in a NOT
                    // NULL column, loses only that row.
                    sqlHelperWarehouse.database.insert(DBConstants.USER_TABLE, null, cVU);

                } while (cursor.moveToNext());
            }
            // Closed here and again in finally; closing a Cursor that is already closed has no
            // effect.
            cursor.close();
        } catch (Exception ex) {
            final String myLog = "Exception";
            // Any exception ends the loop and returns the rows collected so far; the warehouse
            // table then holds only rows inserted before it.
            Log.v(myLog, ex.getMessage());
        } finally {
            // Cursors and helper connections are closed whether or not the loop failed, and the
            // null checks cover a failure before one was made; the DBHelper connection is left for
            // close().
            if (cursor != null) {
                cursor.close();
            }
            if (userCursor != null) {
                userCursor.close();
            }
            if (sqlHelperWarehouse != null && sqlHelperWarehouse.database != null) {
                sqlHelperWarehouse.database.close();
            }
            if (sqlHelper11 != null && sqlHelper11.database != null) {
                sqlHelper11.database.close();
            }
        }
        return usersArrayList;

    }
}
