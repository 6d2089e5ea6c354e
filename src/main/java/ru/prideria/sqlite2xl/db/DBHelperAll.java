/*
 * Helper for the database file named by DB_NAME, filled by create_db from the asset of the same
 * name. open() then reads that file read-write by absolute path. onCreate and onUpgrade do
 * nothing, so every table comes from the copied asset. The class also holds the column names of
 * the radiaballbearingsall catalog, which DBQueries and the export screen use. The export screen
 * also passes DB_NAME to SQLiteToExcel as the database to read.
 */
package ru.prideria.sqlite2xl.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

public class DBHelperAll extends SQLiteOpenHelper {


    /**
     * Used both as the asset name and as the database file name, so the two must match.
     */
    public static String DB_NAME = "bearingsfull2020insklad";

    /**
     * create_db and open both build their file path from this folder.
     */
    private static String DB_PATH = "/data/data/ru.prideria/databases/";

    private static int DB_VERSION = 1;

    public SQLiteDatabase database;

    private Context context;

    public static final String COLUMN_ID = "_id";
    static final String TABLE = "radiaballbearingsall";
    public static final String COLUMN_NUMBERRU = "numberru";
    public static final String COLUMN_NUMBEREN = "numberen";
    public static final String COLUMN_INNERDIAMETERD = "innerdiameterd";
    public static final String COLUMN_OUTSIDEDIAMETERD = "outsidediameterd";
    public static final String COLUMN_WIDTHB = "widthb";

    public static final String COLUMN_PICNAME = "picname";

    public static final String QUANTITY = "quantity";
    public static final String BEARING_PRICE = "bearing_price";
    public static final String REMARKA = "remarka";
    public static final String STORAGE = "storage";

    public DBHelperAll(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * Empty because the tables arrive with the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //Copy the database from assets on first use
    public void create_db(){
        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            File file = new File(DB_PATH+DB_NAME);
            // The copy runs only when no file exists at the path, so an existing copy is never
            // replaced by the asset.
            if (!file.exists()) {
                // Creates the folder and a placeholder file that the copy then writes over.
                getReadableDatabase().close();
                myInput = context.getAssets().open(DB_NAME);
                String outFileName = DB_PATH+DB_NAME;
                myOutput = new FileOutputStream(outFileName);
                byte[]buffer = new byte[1024];
                int length;
                while( (length = myInput.read(buffer)) > 0){
                    myOutput.write(buffer,0,length);
                }
                myOutput.flush();
                myOutput.close();
                myInput.close();
            }
        }catch(IOException e){
            //copy errors are ignored
        }
    }
    public void open()throws SQLException{
        // Must follow create_db, since it opens the copied file directly and does not create one.
        database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    }


    @Override
    public synchronized void close(){
        // Closes the path-opened connection, then the helper's cached one.
        if(database != null){
            database.close();
        }
        super.close();
    }




}
