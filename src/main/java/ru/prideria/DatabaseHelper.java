/*
 * Provides a SQLite database that ships in the app's assets. On first use it is copied to a fixed
 * path in the app's databases folder, and then opened read-write. create_db must run before open,
 * because open expects the file to be at that path. The subclass hooks that create and upgrade the
 * schema are empty, so the file's schema is whatever the asset contains.
 */
package ru.prideria;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

public class DatabaseHelper extends SQLiteOpenHelper {
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_NUMBERRU = "numberru";
	public static final String COLUMN_NUMBEREN = "numberen";
	public static final String COLUMN_INNERDIAMETERD = "innerdiameterd";
	public static final String COLUMN_OUTSIDEDIAMETERD = "outsidediameterd";
	public static final String COLUMN_WIDTHB = "widthb";
	public static final String COLUMN_PICNAME = "picname";
	static final String TABLE = "radiaballbearings";
	private static String DB_NAME = "bearingsfull2019uct";
	private static String DB_PATH = "/data/data/ru.prideria/databases/";
	private static final int SCHEMA = 1;
	private Context myContext;
	public SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, SCHEMA);
		myContext = context;
	}
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		// This runs only for handles obtained through the helper, such as the getReadableDatabase
		// call in create_db. It switches those handles out of write-ahead logging.
		db.disableWriteAheadLogging();
	}
	public void create_db() {
		boolean db_file;
		File f;
		try {
			f = new File(DB_PATH + DB_NAME);
			db_file = f.exists();
			if (!db_file) {
				// Opening and closing through the helper creates the databases folder and an empty
				// file at the path. The copy below then overwrites that file with the asset's
				// bytes.
				getReadableDatabase().close();
				InputStream myInput = myContext.getAssets().open(DB_NAME);
				String outFileName = DB_PATH + DB_NAME;
				OutputStream myOutput = new FileOutputStream(outFileName);
				byte[] buffer = new byte[1024];
				int length;
				// read returns −1 at end of stream, so the loop stops there. Each pass writes only
				// the length bytes actually read, for example a final chunk of 300 bytes.
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.flush();
				myOutput.close();
				myInput.close();
			}
		} catch (IOException ignored) {
		}
	}
	public void onCreate(SQLiteDatabase db) {
	}
	public void onUpgrade(SQLiteDatabase db, int oldVersion,
						  int newVersion) {
	}
	public void open() throws SQLException {
		// SQLiteDatabase.openDatabase opens the file directly, bypassing the helper. onOpen is not
		// called for this handle, and it is held separately in database.
		String dbPath = DB_PATH + DB_NAME;
		database = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}
	/**
	 * close shuts the handle from open as well as any handle the helper itself holds.
	 */
	public synchronized void close() {
		if (database != null)
			database.close();
		super.close();
	}
}
