/*
 * SQLiteOpenHelper for the sqlite2ExcelDemo database, which creates the bearingwarehouse table the
 * first time the database is opened. It also has an asset-copy routine and an open by absolute
 * path. DBQueries reaches it through getWritableDatabase, getReadableDatabase and close.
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

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Also the asset name that create_db copies from.
     */
    public static String DB_NAME = "sqlite2ExcelDemo";

    /**
     * Must be the directory where SQLiteOpenHelper keeps databases for the package ru.prideria.
     * Otherwise create_db and open would address a different file from getReadableDatabase.
     */
    private static String DB_PATH = "/data/data/ru.prideria/databases/";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open.
     */
    private static int DB_VERSION = 1;

    /**
     * Set only by open(); close() shuts it before the helper's own connection.
     */
    public SQLiteDatabase database;

    private Context context;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DBConstants.CREATE_USER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + DBConstants.USER_TABLE);
    }

    //Copy the database from assets on first use
    public void create_db(){
        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            File file = new File(DB_PATH+DB_NAME);
            if (!file.exists()) {
                // Opening and closing once makes the helper create the databases folder and a
                // file, so the FileOutputStream below has a folder to write into and overwrites
                // that file.
                getReadableDatabase().close();
                myInput = context.getAssets().open(DB_NAME);
                String outFileName = DB_PATH+DB_NAME;
                myOutput = new FileOutputStream(outFileName);
                byte[]buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read reports end of stream with -1.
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
    /**
     * Opens the file by absolute path, so the version check and onCreate are not run.
     */
    public void open()throws SQLException{
        database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    }


    @Override
    public synchronized void close(){
        // Closes the connection from open() first, then the one cached by getReadableDatabase or
        // getWritableDatabase.
        if(database != null){
            database.close();
        }
        super.close();
    }




}
