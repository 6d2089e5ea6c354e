package ru.prideria.library;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Writes one table of a database file to an .xls file: one sheet named after the table, the
 * column names (or their pretty names) in the first row, then one row per table row. The export
 * runs on the calling thread, and the listener is called on that thread.
 */
public class SQLiteToExcel {

    /**
     * The folder where the database helpers (DBHelperAll, DBHelperTemplate) keep their files; the
     * database is opened from there rather than through the context.
     */
    private static String DB_PATH = "/data/data/ru.prideria/databases/";

    private String dbName;
    private String exportPath;
    private List<String> excludeColumns = new ArrayList<>();
    private HashMap<String, String> prettyNameMapping = new HashMap<>();
    private ExportCustomFormatter customFormatter;

    public SQLiteToExcel(Context context, String dbName, String exportPath) {
        this.dbName = dbName;
        this.exportPath = exportPath;
    }

    public void setExcludeColumns(List<String> excludeColumns) {
        this.excludeColumns = excludeColumns;
    }

    public void setPrettyNameMapping(HashMap<String, String> prettyNameMapping) {
        this.prettyNameMapping = prettyNameMapping;
    }

    public void setCustomFormatter(ExportCustomFormatter customFormatter) {
        this.customFormatter = customFormatter;
    }

    public void exportSingleTable(String table, String fileName, ExportListener listener) {
        listener.onStart();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        File file;
        try {
            database = SQLiteDatabase.openDatabase(DB_PATH + dbName, null, SQLiteDatabase.OPEN_READONLY);
            cursor = database.rawQuery("SELECT * FROM " + table, null);

            // Only the columns that are not excluded, in the table's order.
            List<Integer> columns = new ArrayList<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                if (excludeColumns == null || !excludeColumns.contains(cursor.getColumnName(i))) {
                    columns.add(i);
                }
            }

            HSSFWorkbook workbook = new HSSFWorkbook();
            HSSFSheet sheet = workbook.createSheet(table);
            HSSFRow header = sheet.createRow(0);
            for (int c = 0; c < columns.size(); c++) {
                String name = cursor.getColumnName(columns.get(c));
                if (prettyNameMapping != null && prettyNameMapping.containsKey(name)) {
                    name = prettyNameMapping.get(name);
                }
                header.createCell(c).setCellValue(name);
            }
            int r = 1;
            while (cursor.moveToNext()) {
                HSSFRow row = sheet.createRow(r++);
                for (int c = 0; c < columns.size(); c++) {
                    String value = cursor.getString(columns.get(c));
                    if (customFormatter != null) {
                        value = customFormatter.process(table, value);
                    }
                    if (value != null) {
                        row.createCell(c).setCellValue(value);
                    }
                }
            }

            file = new File(exportPath, fileName);
            FileOutputStream out = new FileOutputStream(file);
            try {
                workbook.write(out);
            } finally {
                out.close();
                workbook.close();
            }
        } catch (Exception e) {
            listener.onError(e);
            return;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        listener.onCompleted(file.getPath());
    }

    public interface ExportCustomFormatter {
        String process(String tableName, String value);
    }

    public interface ExportListener {
        void onStart();

        void onCompleted(String filePath);

        void onError(Exception e);
    }
}
