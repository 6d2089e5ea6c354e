/*
 * Copy-from-assets helper over the same database file as DBHelperAll, carrying the column names of
 * an exporttemplate table. create_db copies the asset only when no file exists at the path. open()
 * then opens that file read-write by absolute path. onCreate and onUpgrade do nothing, so all
 * tables come from the asset.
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

public class DBHelperTemplate extends SQLiteOpenHelper {


    /**
     * Same name as DBHelperAll.DB_NAME, so both helpers address one file, and whichever create_db
     * runs first fills it for the other.
     */
    public static String DB_NAME = "bearingsfull2020insklad";

    private static String DB_PATH = "/data/data/ru.prideria/databases/";

    private static int DB_VERSION = 1;

    public SQLiteDatabase database;

    private Context context;

    public static final String COLUMN_ID = "_id";
    /**
     * The exporttemplate table and the columns named below.
     */
    static final String TABLE = "exporttemplate";
    public static final String COLUMN_NUMBERRU = "numberru";
    public static final String QUANTITY = "quantity";
    public static final String BEARING_PRICE = "bearing_price";
    public static final String REMARKA = "remarka";
    public static final String STORAGE = "storage";

    public DBHelperTemplate(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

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
            // Skips the copy when the file is already there, including one left by DBHelperAll.
            if (!file.exists()) {
                // Opening and closing once creates the databases folder and a file for the copy to
                // overwrite.
                getReadableDatabase().close();
                myInput = context.getAssets().open(DB_NAME);
                String outFileName = DB_PATH+DB_NAME;
                myOutput = new FileOutputStream(outFileName);
                byte[]buffer = new byte[1024];
                int length;
                while( (length = myInput.read(buffer)) > 0){
                    // Writes only the bytes read in this pass, so the last, shorter chunk is not
                    // padded.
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
        // Opens the copied file directly, without the helper's version check or onCreate.
        database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    }


    @Override
    public synchronized void close(){
        // Closes the connection from open() before the helper's own.
        if(database != null){
            database.close();
        }
        super.close();
    }




}
