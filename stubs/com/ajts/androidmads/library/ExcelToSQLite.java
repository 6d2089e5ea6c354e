/*
 * A stand-in for the outside library com.ajts.androidmads.library.ExcelToSQLite, which is not
 * served here. Written from its callers (StorageMain), with only what they call.
 */
package com.ajts.androidmads.library;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads every sheet of an .xls file into the table named after the sheet, in the database file
 * that the context keeps under dbName. The first row of a sheet holds the column names; each
 * further row becomes one table row, every cell stored as the text the sheet shows. The import
 * runs on the calling thread, and the listener is called on that thread.
 */
public class ExcelToSQLite {

    private Context context;
    private String dbName;
    private boolean dropTable;

    /**
     * @param dropTable when true, each sheet's table is dropped first, so the import replaces its
     *                  rows and columns; otherwise the rows are added to the table as it is.
     */
    public ExcelToSQLite(Context context, String dbName, boolean dropTable) {
        this.context = context;
        this.dbName = dbName;
        this.dropTable = dropTable;
    }

    public void importFromFile(String filePath, ImportListener listener) {
        listener.onStart();
        try (InputStream in = new FileInputStream(filePath);
             HSSFWorkbook workbook = new HSSFWorkbook(in)) {
            File dbFile = context.getDatabasePath(dbName);
            dbFile.getParentFile().mkdirs();
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            try {
                database.beginTransaction();
                for (int s = 0; s < workbook.getNumberOfSheets(); s++) {
                    importSheet(database, workbook.getSheetAt(s));
                }
                database.setTransactionSuccessful();
            } finally {
                if (database.inTransaction()) {
                    database.endTransaction();
                }
                database.close();
            }
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onCompleted(dbName);
    }

    private void importSheet(SQLiteDatabase database, Sheet sheet) {
        String table = "\"" + sheet.getSheetName() + "\"";
        Row header = sheet.getRow(sheet.getFirstRowNum());
        if (header == null) {
            return;
        }
        DataFormatter formatter = new DataFormatter();
        // The cell positions that carry a column name, and those names quoted for SQL.
        List<Integer> cells = new ArrayList<>();
        List<String> columns = new ArrayList<>();
        for (int c = 0; c < header.getLastCellNum(); c++) {
            String name = header.getCell(c) == null ? "" : formatter.formatCellValue(header.getCell(c)).trim();
            if (!name.isEmpty()) {
                cells.add(c);
                columns.add("\"" + name + "\"");
            }
        }
        if (columns.isEmpty()) {
            return;
        }
        if (dropTable) {
            database.execSQL("DROP TABLE IF EXISTS " + table);
        }
        database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + String.join(" TEXT, ", columns) + " TEXT)");

        String marks = String.join(", ", Collections.nCopies(columns.size(), "?"));
        String insert = "INSERT INTO " + table + " (" + String.join(", ", columns) + ") VALUES (" + marks + ")";
        for (int r = sheet.getFirstRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
            Row row = sheet.getRow(r);
            if (row == null) {
                continue;
            }
            Object[] values = new Object[cells.size()];
            boolean empty = true;
            for (int i = 0; i < cells.size(); i++) {
                Cell cell = row.getCell(cells.get(i));
                if (cell != null) {
                    values[i] = formatter.formatCellValue(cell);
                    empty = empty && values[i].toString().isEmpty();
                }
            }
            if (!empty) {
                database.execSQL(insert, values);
            }
        }
    }

    public interface ImportListener {
        void onStart();

        void onCompleted(String dbName);

        void onError(Exception e);
    }
}
