/*
 * Exercises the warehouse part of the app against the real catalogue database file. Most tests set
 * id_work to "7", stock six bearings by inserting rows into bearingwarehouse directly, and start
 * StorageMain. They then drive it through its menu dialogs with settings, excel and stockDialog,
 * and read back the list's rows, the stored preferences, the stock table through stock(), or the
 * Excel file the screen offered for sending. Import gets its picked file through PickedFiles, a
 * test content provider whose Uri carries the file's path. The helpers idle the main looper after
 * each dialog button so posted work has run before anything is checked, and list texts are
 * compared sorted.
 */
package ru.prideria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.prideria.Screens.idWork;
import static ru.prideria.Screens.idle;
import static ru.prideria.Screens.next;
import static ru.prideria.Screens.start;
import static ru.prideria.Screens.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.prideria.sqlite2xl.SQLite2ExcelBearings;
import ru.prideria.sqlite2xl.db.DBHelper;

/**
 * The warehouse, on the shipped catalogue or with six bearings in stock: StorageMain's stock list,
 * its dialogs, the Excel export and import, and the two screens started directly, Storage and
 * SQLite2ExcelBearings.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {
    /**
     * The catalogue file, opened directly to stock bearings and to read back what the screens
     * wrote.
     */
    private static final String CATALOGUE = "/data/data/ru.prideria/databases/bearingsfull2020insklad";
    /**
     * Used for strings, preferences, permissions and the content resolver across the tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stockListShowsStockedBearingsAndFiltersByTheChosenColumn() throws Exception {
        idWork("7");
        stockSixBearings();
        StorageMain activity = start(StorageMain.class);
        ListView list = activity.findViewById(R.id.userList);
        EditText filter = activity.findViewById(R.id.userFilter);
        // The default search lists only the stocked rows; texts sorts them, so the screen's own
        // order doesn't matter.
        assertEquals(Arrays.asList("180205", "204", "32204", "3506", "7205", "8105"), texts(list, R.id.NumRu));
        // "20" is in four Russian numbers, five ISO numbers, two bores, no outer diameter and one width.
        filter.setText("20");
        waitFor(() -> list.getCount() == 4);
        assertEquals(Arrays.asList("180205", "204", "32204", "7205"), texts(list, R.id.NumRu));
        int[] columns = {R.id.SearchISO, R.id.SearchInnerdiameterd, R.id.SearchOutsidediameterd, R.id.SearchWidth};
        // Worked from the six rows. ISO numbers 6205-2RS, 6204, NU204, 22206 and 30205 contain 20
        // but 51105 doesn't, giving 5. Bores 20 and 20 give 2. None of the outer diameters 52, 47,
        // 62 or 42 does. Only the width 20 does.
        int[] found = {5, 2, 0, 1};
        for (int i = 0; i < columns.length; i++) {
            settings(activity, columns[i]);
            // Typed again: the list rebuilt by the settings doesn't keep the text's filter.
            filter.setText("20");
            int expected = found[i];
            // The lambda needs an effectively final copy of found[i].
            waitFor(() -> list.getCount() == expected);
            assertEquals(expected, list.getCount());
        }
    }

    @Test
    public void stockIsAddedChangedAndDeletedFromTheListDialogs() throws Exception {
        idWork("7");
        stockSixBearings();
        StorageMain activity = start(StorageMain.class);
        ListView list = activity.findViewById(R.id.userList);
        EditText filter = activity.findViewById(R.id.userFilter);
        // The whole catalogue lists the stocked bearings with their stock, and finds any bearing by typing.
        settings(activity, R.id.SearchTheEntireDatabase);
        // Before any typing, the whole-catalogue setting still lists just the stocked rows.
        assertEquals(Arrays.asList("180205", "204", "32204", "3506", "7205", "8105"), texts(list, R.id.NumRu));
        // Quantities compared as sorted text: 40, 12, 4, 1, 7 and 2 become 1, 12, 2, 4, 40, 7.
        assertEquals(Arrays.asList("1", "12", "2", "4", "40", "7"), texts(list, R.id.quantity));
        filter.setText("1206");
        waitFor(() -> list.getCount() == 1);
        // 1206 has no stock row yet, so saving the dialog inserts one.
        stockDialog(list, "1206", "5", "300.00");
        // 1449 is the id_bearing the new row got from the catalogue entry of 1206; the test never
        // typed it.
        assertEquals("1449 5 300.00", stock("1206"));

        filter.setText("");
        // Back to stock only, now seven rows with 1206 among them.
        settings(activity, R.id.SearchOnlyStorage);
        assertEquals(Arrays.asList("1206", "180205", "204", "32204", "3506", "7205", "8105"), texts(list, R.id.NumRu));
        // An empty quantity field keeps the stored quantity.
        stockDialog(list, "1206", "", "350.00");
        assertEquals("1449 5 350.00", stock("1206"));
        // A quantity of 0 removes the stock row, and the list drops the bearing.
        stockDialog(list, "1206", "0", "");
        assertNull(stock("1206"));
        assertEquals(Arrays.asList("180205", "204", "32204", "3506", "7205", "8105"), texts(list, R.id.NumRu));
    }

    @Test
    public void settingsAndCurrencyAreStoredAndTheListFollowsThem() throws Exception {
        idWork("7");
        stockSixBearings();
        StorageMain activity = start(StorageMain.class);
        // Both buttons are pressed in one dialog before it is applied.
        settings(activity, R.id.SearchTheEntireDatabase, R.id.SearchISO);
        // Each setting lives in its own preferences file as "1" or "0". The whole-catalogue flag
        // is under the key SpeedThreshold; the others are under a key named like their file.
        assertEquals("1", pref("SearchTheEntireDatabase", "SpeedThreshold"));
        assertEquals("0", pref("SearchOnlyStorage", "SearchOnlyStorage"));
        assertEquals("1", pref("SearchISO", "SearchISO"));
        assertEquals("0", pref("SearchGOST", "SearchGOST"));
        shadowOf(activity).clickMenuItem(R.id.settings_currency);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Currency_1 is stored as "1", and the Price header changes at once, without a restart.
        dialog.findViewById(R.id.Currency_1).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1", pref("Currency", "Currency"));
        String dollars = app.getString(R.string.word_80) + " " + app.getString(R.string.curr1);
        assertEquals(dollars, ((TextView) activity.findViewById(R.id.Price)).getText().toString());

        // A new start reads both back: prices in dollars, the whole catalogue searched by ISO number.
        StorageMain again = start(StorageMain.class);
        // A second StorageMain in the same test reads back the preferences the first one wrote.
        assertEquals(dollars, ((TextView) again.findViewById(R.id.Price)).getText().toString());
        EditText filter = again.findViewById(R.id.userFilter);
        assertEquals(app.getString(R.string.title_20), filter.getHint().toString());
        ListView list = again.findViewById(R.id.userList);
        filter.setText("NU");
        // With both stored settings in force, the NU filter finds three rows, read from the NumRu
        // view.
        waitFor(() -> list.getCount() == 3);
        assertEquals(Arrays.asList("NU204", "NU305", "NUP206"), texts(list, R.id.NumRu));
    }

    @Test
    public void exportWritesTheStockSheetAndOffersItForSending() throws Exception {
        idWork("7");
        // Export writes to external storage, so the permission is granted first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stockSixBearings();
        StorageMain activity = start(StorageMain.class);
        excel(activity, R.id.Export_to_Excel);
        File file = sentFile(activity);
        assertTrue(file.getName().startsWith(app.getString(R.string.word_67) + "_"));
        HSSFSheet sheet = sheet(file);
        assertEquals(prettyNames(), cells(sheet.getRow(0)));
        // getLastRowNum is zero-based: the header is at 0 and the six stock rows are at 1 to 6.
        assertEquals(6, sheet.getLastRowNum());
        // The cells are the inserted row's values from its third column on, ending with the
        // quantity. 8105's empty remark still has a cell, shown as an empty string.
        assertEquals(Arrays.asList("180205", "6205-2RS", "25", "52", "15", "120.00", "закрытый, 2RS", "A-2", "40"),
                cells(sheet.getRow(1)));
        assertEquals(Arrays.asList("8105", "51105", "25", "42", "11", "180.00", "", "C-4", "2"), cells(sheet.getRow(6)));
    }

    @Test
    public void templateExportWritesImportTemplate() throws Exception {
        idWork("7");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StorageMain activity = start(StorageMain.class);
        excel(activity, R.id.Import_template);
        File file = sentFile(activity);
        // The template has a fixed name, raw column names in its header, and one sample row.
        assertEquals("ImportTemplate.xls", file.getName());
        HSSFSheet sheet = sheet(file);
        assertEquals(Arrays.asList("numberru", "quantity", "bearing_price", "remarka", "storage"), cells(sheet.getRow(0)));
        assertEquals(Arrays.asList("205", "10", "95.00", "пример", "A-1"), cells(sheet.getRow(1)));
    }

    @Test
    public void importFillsTheWarehouseAndSkipsABearingMissingFromTheCatalogue() throws Exception {
        idWork("7");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = new File(app.getCacheDir(), "stock.xls");
        // A header and four rows; 999999 is the number the import must skip.
        String[][] rows = {{"numberru", "quantity", "bearing_price", "remarka", "storage"},
                {"204", "3", "90.00", "new", "A-9"}, {"3506", "2", "2400.00", "new", "D-2"},
                {"999999", "1", "1.00", "unknown", "X"}, {"8105", "5", "170.00", "new", "C-4"}};
        try (HSSFWorkbook book = new HSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            HSSFSheet sheet = book.createSheet("bearingwarehouse");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            book.write(out);
        }
        // Registers PickedFiles under the files authority. Its query answers _data with the Uri's
        // path, so the authority followed by /cache/stock.xls resolves to /cache/stock.xls.
        Robolectric.setupContentProvider(PickedFiles.class, "ru.prideria.test.files");
        stockSixBearings();
        StorageMain activity = start(StorageMain.class);
        excel(activity, R.id.Import_from_Excel);
        // Import starts a picker for a result instead of reading a fixed path.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // receiveResult hands the chosen Uri to the activity as if the picker had returned it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://ru.prideria.test.files" + file.getPath())));

        // Every row of the sheet is read; the warehouse loses its old rows and keeps the known
        // numbers with the catalogue's data, skipping the unknown one.
        assertEquals(Arrays.asList("204", "3506", "8105", "999999"),
                texts(activity.findViewById(R.id.lv_users), R.id.listview_firsttextview));
        // lv_users above lists every sheet row, 999999 included, while userList lists only the
        // three stored. Here id_bearing comes from the catalogue (204 is 1, 3506 is 3402, 8105 is
        // 9527), while quantity and price come from the sheet.
        assertEquals("1 3 90.00", stock("204"));
        assertEquals("3402 2 2400.00", stock("3506"));
        assertEquals("9527 5 170.00", stock("8105"));
        // 180205 was stocked but is not in the sheet, so the import replaced the old rows rather
        // than adding to them.
        assertNull(stock("180205"));
        assertEquals(Arrays.asList("204", "3506", "8105"), texts(activity.findViewById(R.id.userList), R.id.NumRu));

        // A document picker's cursor has no `_data` column; the file is then read through the resolver.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(CATALOGUE, null, SQLiteDatabase.OPEN_READWRITE);
        // Emptied so the next assertion can pass only if the second import writes again.
        db.delete("bearingwarehouse", null, null);
        db.close();
        // The documents authority makes PickedFiles answer only _display_name, so the app has to
        // open the Uri through the content resolver.
        Robolectric.setupContentProvider(PickedFiles.class, "ru.prideria.test.documents");
        Uri document = Uri.parse("content://ru.prideria.test.documents" + file.getPath());
        // Gives the resolver the file's bytes for that Uri.
        shadowOf(app.getContentResolver()).registerInputStream(document, new FileInputStream(file));
        excel(activity, R.id.Import_from_Excel);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(document));
        assertEquals("9527 5 170.00", stock("8105"));
    }

    @Test
    public void idWorkEightShowsThePurchaseDialogForExportAndSearch() {
        idWork("8");
        StorageMain activity = start(StorageMain.class);
        // action_settings opens the Excel dialog and search opens the settings dialog; under "8",
        // both show the purchase dialog instead.
        for (int item : new int[]{R.id.action_settings, R.id.search}) {
            shadowOf(activity).clickMenuItem(item);
            android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString(R.string.title_169), shadowOf(dialog).getMessage().toString());
            // The negative button leads to Noadvertising; next takes that intent off the queue
            // before the second item is clicked.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertEquals(Noadvertising.class.getName(), next(activity));
        }
    }

    @Test
    public void freshInstallShowsTheEmptyWarehouseText() {
        idWork("7");
        // Nothing is stocked here, so the warehouse table is empty.
        StorageMain activity = start(StorageMain.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_no_baze).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.userList).getVisibility());
    }

    @Test
    public void storageShowsTheStockOfTypeOneAsOneTable() {
        // Stocked through the type-1 free search screen's own long-press dialog rather than SQL,
        // with storage place and remark given.
        MainActivity1_free bearings = start(MainActivity1_free.class);
        ListView list = bearings.findViewById(R.id.userList);
        stockDialog(list, "1206", "3", "150.00", "B-7", "note");
        stockDialog(list, "11204", "2", "90.00", "A-1", "");
        Storage activity = start(Storage.class);
        // Storage puts one TableLayout as the content's first child: a title row, a header row,
        // then one row per stocked bearing, so two bearings give four rows.
        TableLayout table = (TableLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(4, table.getChildCount());
        assertEquals(Collections.singletonList(app.getString(R.string.title_32)), cells((ViewGroup) table.getChildAt(0)));
        assertEquals(Arrays.asList("Гост", "ISO", "D", "d", "B", "Кол-во шт.", "Цена, руб.", "Прим.", "Склад"),
                cells((ViewGroup) table.getChildAt(1)));
        // Sizes follow header order, with outer diameter 62 before bore 30. The remark note and
        // place B-7 were passed to stockDialog in the other order.
        assertEquals(Arrays.asList("1206", "1206", "62", "30", "16", "3", "150.00", "note", "B-7"),
                cells((ViewGroup) table.getChildAt(2)));
        assertEquals(Arrays.asList("11204", "11204", "47", "20", "40", "2", "90.00", "", "A-1"),
                cells((ViewGroup) table.getChildAt(3)));
    }

    @Test
    public void sqlite2ExcelListsTheImportedStockAndExportsIt() throws Exception {
        // The import database as an import leaves it; opening the screen rebuilds the warehouse from it.
        SQLiteDatabase imported = app.openOrCreateDatabase(DBHelper.DB_NAME, Context.MODE_PRIVATE, null);
        // DBHelper's database is separate from the catalogue; its untyped table holds only the
        // columns an import brings.
        imported.execSQL("create table bearingwarehouse (numberru, quantity, bearing_price, remarka, storage)");
        imported.execSQL("insert into bearingwarehouse values ('7205', '7', '450.00', 'NSK', 'C-1'),"
                + " ('8105', '2', '180.00', 'x', 'C-4')");
        imported.close();
        SQLite2ExcelBearings activity = start(SQLite2ExcelBearings.class);
        assertEquals(Arrays.asList("7205", "8105"),
                texts(activity.findViewById(R.id.lv_users), R.id.listview_firsttextview));
        activity.findViewById(R.id.btn_export_with_exclude).performClick();
        HSSFSheet sheet = sheet(sentFile(activity));
        assertEquals(prettyNames(), cells(sheet.getRow(0)));
        assertEquals(2, sheet.getLastRowNum());
        // ISO 30205 and the sizes 25, 52 and 16.25 are not in the import table, so the export
        // takes them from the catalogue. Price, remark, place and quantity come from the import.
        assertEquals(Arrays.asList("7205", "30205", "25", "52", "16.25", "450.00", "NSK", "C-1", "7"), cells(sheet.getRow(1)));
    }

    /**
     * Answers a picked file's `_data` column with the path that follows the authority in its Uri, or, as a
     * document provider, only its `_display_name`.
     */
    public static class PickedFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The authority's ending picks the mode: a documents authority gives only
            // _display_name, and any other gives _data.
            boolean document = uri.getAuthority().endsWith("documents");
            MatrixCursor cursor = new MatrixCursor(new String[]{document ? "_display_name" : "_data"});
            // One row: the last path segment as the display name, or the whole Uri path as the
            // file path.
            cursor.addRow(new Object[]{document ? uri.getLastPathSegment() : uri.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining members return null or 0 and store nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the search settings from the menu, presses the buttons and applies them. */
    private static void settings(StorageMain activity, int... buttons) {
        // The search item opens the settings dialog; the cast expects an androidx AlertDialog.
        shadowOf(activity).clickMenuItem(R.id.search);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int button : buttons) {
            dialog.findViewById(button).performClick();
        }
        // The positive button applies the choices, and idle runs what the dialog posted to the
        // main looper before the caller checks anything.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Long-presses the list's row of that bearing and saves the stock dialog with the quantity and
     * price, and the storage place and remark if given.
     */
    private static void stockDialog(ListView list, String numberru, String quantity, String price,
                                    String... storageAndRemark) {
        // Precondition: the bearing is listed. There is no end check, so a missing number runs
        // past the adapter's rows.
        int row = 0;
        while (!numberru.equals(text(list, row, R.id.NumRu))) {
            row++;
        }
        // Calls the listener directly with a null view, passing the row's position and its adapter
        // id.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, list.getAdapter().getItemId(row));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.quantity2)).setText(quantity);
        ((EditText) dialog.findViewById(R.id.bearing_price2)).setText(price);
        // Storage place and remark are set only when both are given; otherwise those fields keep
        // what the dialog shows.
        if (storageAndRemark.length == 2) {
            ((EditText) dialog.findViewById(R.id.storage2)).setText(storageAndRemark[0]);
            ((EditText) dialog.findViewById(R.id.remarka2)).setText(storageAndRemark[1]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks an action in the Excel dialog of the menu and applies it. */
    private static void excel(StorageMain activity, int button) {
        // The action_settings item opens the Excel dialog.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The file the screen offered for sending, which lies in the warehouse folder on external storage. */
    private static File sentFile(Activity activity) {
        // The screen starts a chooser, and the ACTION_SEND it offers sits inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream Uri's path is taken as a file path on disk.
        File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Bearing_warehouse"), file.getParentFile());
        return file;
    }

    private static HSSFSheet sheet(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // HSSFWorkbook reads the whole stream in its constructor, so the stream can close
            // before the sheet is used.
            return new HSSFWorkbook(in).getSheetAt(0);
        }
    }

    /**
     * The nine header texts, in the export's column order.
     */
    private List<String> prettyNames() {
        return Arrays.asList(app.getString(R.string.title_42), app.getString(R.string.title_43),
                app.getString(R.string.title_44), app.getString(R.string.title_45), app.getString(R.string.title_46),
                app.getString(R.string.word_55), app.getString(R.string.word_30), app.getString(R.string.word_60),
                app.getString(R.string.word_56));
    }

    private static List<String> cells(Row row) {
        List<String> cells = new ArrayList<>();
        // POI's row iterator yields only cells that exist, so a missing cell shortens the list
        // instead of showing as empty.
        for (Cell cell : row) {
            cells.add(new DataFormatter().formatCellValue(cell));
        }
        return cells;
    }

    private static List<String> cells(ViewGroup row) {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Expects every child of the row to be a TextView.
            cells.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        return cells;
    }

    /** The texts the list's rows show in the view with that id, sorted. */
    private static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(text(list, i, id));
        }
        // Sorted as text, so comparisons don't depend on the list's order.
        Collections.sort(texts);
        return texts;
    }

    private static String text(ListView list, int row, int id) {
        // getView with a null convertView builds a fresh row view, which findViewById then reads.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Stocks six bearings of several types: rows of bearingwarehouse, which fill the catalogue's stock columns. */
    private void stockSixBearings() {
        // Has DatabaseHelper_free create the catalogue first, so the file can be opened read-write
        // below.
        new DatabaseHelper_free(app).create_db();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(CATALOGUE, null, SQLiteDatabase.OPEN_READWRITE);
        // Values are id, id_bearing, Russian and ISO numbers, bore, outer diameter, width, price,
        // remark, storage place and quantity, as stock() and the exported rows read them back.
        db.execSQL("insert into bearingwarehouse values"
                + " (1, 5, '180205', '6205-2RS', 25, 52, 15, '120.00', 'закрытый, 2RS', 'A-2', 40),"
                + " (2, 1, '204', '6204', 20, 47, 14, '85.50', 'ГОСТ 8338-75', 'A-1', 12),"
                + " (3, 1705, '32204', 'NU204', 20, 47, 14, '610.00', '', 'B-3', 4),"
                + " (4, 3402, '3506', '22206', 30, 62, 20, '2350.00', 'под заказ', 'D-1', 1),"
                + " (5, 8866, '7205', '30205', 25, 52, 16.25, '450.00', 'NSK', 'C-1', 7),"
                + " (6, 9527, '8105', '51105', 25, 42, 11, '180.00', '', 'C-4', 2)");
        db.close();
    }

    /** id_bearing, quantity and price of the stock row of that bearing, or null. */
    private static String stock(String numberru) {
        // Opens a fresh read-only connection on each call and closes it in finally, so each read
        // sees what the screens have committed.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(CATALOGUE, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select id_bearing, quantity, bearing_price from bearingwarehouse where numberru = ?",
                new String[]{numberru})) {
            // null when the bearing has no stock row.
            return c.moveToFirst() ? c.getString(0) + " " + c.getString(1) + " " + c.getString(2) : null;
        } finally {
            db.close();
        }
    }

    /**
     * null when the file has no such key.
     */
    private String pref(String file, String key) {
        return app.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }
}
