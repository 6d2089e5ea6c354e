/*
 * Robolectric tests that drive the catalogue screens and check them against the catalogue database
 * itself. Each test starts a list, search or menu screen and acts on it through its views or
 * listeners. It then checks which screen the next started intent names and the id it carries, and
 * often starts that card with the same intent to read its fields. Expected values are literals or
 * come from first(), which queries the database file at DB directly.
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

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bearing and unit cards and the screens that open them: a row opens its type's card, a long press
 * keeps the bearing's stock, the global and three-dimension searches, the unit lists.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * The stock assertions rely on the screens writing to this same file.
     */
    private static final String DB = "/data/data/ru.prideria/databases/bearingsfull2020insklad";

    /**
     * Position 3 of the free type-3 list is bearing 3608 with _id 3405; its card must show 3608,
     * 22308, 40, 90 and 33.
     */
    @Test
    public void rowOpensTheCardOfItsBearing() {
        MainActivity3_free list = start(MainActivity3_free.class);
        ListView rows = list.findViewById(R.id.userList);
        assertEquals("3608", shown(rows, 3, R.id.NumRu));
        Intent intent = assertOpens(list, rows, "UserActivity3_free", 3405);
        assertCard(start(UserActivity3_free.class, intent), "3608", "22308", "40", "90", "33");
    }

    @Test
    public void everyCardShowsItsBearingsNumbersAndSizes() throws Exception {
        new DatabaseHelper_free(RuntimeEnvironment.getApplication()).create_db();
        // One _id per card type: index 0 opens UserActivity, and index k from 1 to 9 opens
        // UserActivity followed by k.
        long[] rowOfType = {4, 1452, 1708, 3405, 4374, 6277, 8025, 8869, 9530, 9921};
        for (int type = 0; type < 10; type++) {
            String[] all = first("select numberru, numberen, innerdiameterd, outsidediameterd, widthb"
                    + " from radiaballbearingsall where _id = ?", String.valueOf(rowOfType[type]));
            // Both tiers share the expected row; for example, type 3 starts UserActivity3 and
            // UserActivity3_free, each with id 3405.
            for (String tier : new String[]{"", "_free"}) {
                Intent intent = new Intent().putExtra("id", rowOfType[type]);
                assertCard(start(screen("UserActivity" + (type == 0 ? "" : type) + tier), intent), all);
            }
        }
    }

    @Test
    public void cardsShowTheDrawingChamferAndMassOfTheirRow() {
        new DatabaseHelper_free(RuntimeEnvironment.getApplication()).create_db(); // as the lists do
        // The row's pic: 11 for the type-2 bearing 1708, 18 for the type-9 bearing 9917.
        Object[][] cases = {{UserActivity2.class, 1708L, R.drawable.bearing11, "1.1", "0.26"},
                {UserActivity9_free.class, 9917L, R.drawable.bearing18, "1.5", "2.6"}};
        // Each case is the card class, the row _id, the expected drawable resource, and the
        // chamfer and mass texts.
        for (Object[] c : cases) {
            Activity card = start((Class<? extends Activity>) c[0], new Intent().putExtra("id", (long) c[1]));
            ImageView drawing = card.findViewById(R.id.imageView);
            assertEquals(c[2], shadowOf(drawing.getDrawable()).getCreatedFromResId());
            assertEquals(c[3], ((TextView) card.findViewById(R.id.chamferr)).getText().toString());
            assertEquals(c[4], ((TextView) card.findViewById(R.id.mass)).getText().toString());
            assertEquals(View.VISIBLE, card.findViewById(R.id.TableRow18).getVisibility());
            assertEquals(View.VISIBLE, card.findViewById(R.id.TableRow19).getVisibility());
        }
        // An id with no row shows the bare form.
        Activity bare = start(UserActivity2.class, new Intent().putExtra("id", 999999L));
        assertEquals("", ((TextView) bare.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void longPressStoresChangesAndDeletesTheStock() {
        // Row 3 of the free type-1 list is bearing 1305, whose _id is the 1450 in the stock query.
        MainActivity1_free list = start(MainActivity1_free.class);
        ListView rows = list.findViewById(R.id.userList);
        assertEquals("1305", shown(rows, 3, R.id.NumRu));
        String stock = "select quantity, bearing_price, remarka, storage, numberru, widthb"
                + " from bearingwarehouse where id_bearing = 1450";
        assertNull(first(stock));
        stockDialog(rows, 3, "0", "", "", ""); // 0 for a bearing without stock stores nothing
        assertNull(first(stock));

        // stockDialog takes quantity, storage, price, remark, while the query lists quantity,
        // price, remark, storage, so A-3 comes fourth; numberru 1305 and widthb 17 are stored
        // without being typed.
        stockDialog(rows, 3, "5", "A-3", "150.00", "new");
        assertEquals("[5, 150.00, new, A-3, 1305, 17]", Arrays.toString(first(stock)));

        // Empty fields keep the stored values; the dialog shows them as hints.
        AlertDialog dialog = stockDialog(rows, 3, "8", "", "", "");
        assertEquals("A-3", ((EditText) dialog.findViewById(R.id.storage2)).getHint().toString());
        assertEquals("[8, 150.00, new, A-3, 1305, 17]", Arrays.toString(first(stock)));

        // Quantity 0 on a bearing that has stock removes its row, while the first call, with
        // nothing stored, left the table unchanged.
        stockDialog(rows, 3, "0", "", "", "");
        assertNull(first(stock));
    }

    @Test
    public void screensWithoutNetworkOpenInterneterror() {
        // With no active network, each listed screen must hand over to Interneterror.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, SearchByNumber1.class,
                SearchInnerdiameterd1.class, BearingsUCF.class, Bearings_units.class, GlobalSearch.class,
                MainActivity2.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            assertEquals(Interneterror.class.getName(), next(controller.get()));
            // Finished, so back from Interneterror doesn't land on its empty window.
            assertTrue(screen.getSimpleName(), controller.get().isFinishing());
            controller.destroy();
        }
    }

    @Test
    public void savedStockShowsInTheListRow() {
        // The non-free type-3 list has the same row order as the free one, so row 3 is again 3608.
        MainActivity3 list = start(MainActivity3.class);
        ListView rows = list.findViewById(R.id.userList);
        assertEquals("3608", shown(rows, 3, R.id.NumRu));
        stockDialog(rows, 3, "5", "", "", "");
        // The row's quantity view shows the saved stock and is empty again once quantity 0 has
        // removed it.
        assertEquals("5", shown(rows, 3, R.id.quantity));
        stockDialog(rows, 3, "0", "", "", "");
        assertEquals("", shown(rows, 3, R.id.quantity));
    }

    @Test
    public void globalSearchOpensTheCardOfTheBearingsType() throws Exception {
        // 8864 is the last bearing of type 6, 8865 the first of type 7; 9917 and up are type 9.
        String[][] cases = {{"46307", "8864", "UserActivity6"}, {"7204", "8865", "UserActivity7"},
                {"9039412", "9917", "UserActivity9"}};
        // Each case is search text, expected _id and card. The tier suffix goes on both screen and
        // card, so 7204 in MainActivityGlobalSearch_free must open UserActivity7_free with id
        // 8865.
        for (String tier : new String[]{"", "_free"}) {
            for (String[] c : cases) {
                Activity search = start(screen("MainActivityGlobalSearch" + tier));
                ListView rows = search.findViewById(R.id.userList);
                ((EditText) search.findViewById(R.id.userFilter)).setText(c[0]);
                // Waits for the filter to narrow the list to one row before reading its id.
                waitFor(() -> rows.getCount() == 1);
                assertEquals("[" + c[1] + "]", ids(rows).toString());
                assertOpens(search, rows, c[2] + tier, Long.parseLong(c[1]));
            }
        }
    }

    @Test
    public void otherGlobalSearchesFindTheRowWithTheirValue() throws Exception {
        // Each case names a search screen with its tier already in the name, the text typed, the
        // single _id expected and the card it opens.
        String[][] cases = {
                {"SearchGlobalInnerdiameterd", "10", "1446", "UserActivity"},
                {"SearchGlobalInnerdiameterd_free", "100", "9920", "UserActivity9_free"},
                {"SearchGlobalOutsidediameterd", "26", "4375", "UserActivity4"},
                {"SearchGlobalOutsidediameterd_free", "110", "4370", "UserActivity3_free"},
                {"SearchGlobalWidth_free", "21.25", "8869", "UserActivity7_free"},
                {"MainActivityGlobalEn_free", "NN3010K", "3401", "UserActivity2_free"}};
        for (String[] c : cases) {
            Activity search = start(screen(c[0]));
            ListView rows = search.findViewById(R.id.userList);
            ((EditText) search.findViewById(R.id.userFilter)).setText(c[1]);
            waitFor(() -> rows.getCount() == 1);
            assertEquals(c[0], "[" + c[2] + "]", ids(rows).toString());
            assertOpens(search, rows, c[3], Long.parseLong(c[2]));
        }
    }

    @Test
    public void threeDimensionSearchFindsByOuterBoreAndWidth() throws Exception {
        idWork("9"); // the ad tier: TP searches for every id_work but 8
        for (Activity tp : new Activity[]{start(TP_free.class), start(TP.class)}) {
            ((EditText) tp.findViewById(R.id.editTextD)).setText("62");
            ((EditText) tp.findViewById(R.id.editTextd)).setText("25");
            ((EditText) tp.findViewById(R.id.editTextB)).setText("17");
            // The button must start SearchThreeParameters of the same tier, which is then started
            // with that intent.
            tp.findViewById(R.id.btnActTwo).performClick();
            Intent intent = shadowOf(tp).getNextStartedActivity();
            String tier = tp instanceof TP ? "" : "_free";
            assertEquals("ru.prideria.SearchThreeParameters" + tier, intent.getComponent().getClassName());
            Activity found = start(screen("SearchThreeParameters" + tier), intent);
            ListView rows = found.findViewById(R.id.list);
            // 6277 (25x62x25.4) and 8868 (25x62x18.25) share D and d but not B.
            assertEquals("[4, 1450, 1708]", ids(rows).toString());
            // Row 1708 lies in the type-2 range, so it opens the type-2 card of the tier.
            assertOpens(found, rows, "UserActivity2" + tier, 1708);
        }
    }

    @Test
    public void threeDimensionSearchOfTheAdTierOffersThePurchaseForIdWork8() {
        // With id_work 8, the button shows a dialog whose message is title_169 instead of starting
        // a search.
        idWork("8");
        TP tp = start(TP.class);
        tp.findViewById(R.id.btnActTwo).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(tp.getString(R.string.title_169),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(next(tp));
        // The negative button leads to Noadvertising, which is checked after idle().
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Noadvertising.class.getName(), next(tp));
    }

    @Test
    public void unitListsShowFilterAndOpenTheirUnits() throws Exception {
        // Five types times two tiers give ten lists; for UCFL and _free that means
        // BearingsUCFL_free over table bearingsucfl, opening UserActivityUCFL_free.
        for (String type : new String[]{"UCT", "UCP", "UCF", "UCFL", "UCFC"}) {
            for (String tier : new String[]{"", "_free"}) {
                Activity list = start(screen("Bearings" + type + tier));
                ListView rows = list.findViewById(R.id.userList);
                String table = "bearings" + type.toLowerCase();
                // The list must show every row of its table; first() returns count(*) as text, so
                // it is compared with the row count as a string.
                assertEquals(table, first("select count(*) from " + table)[0], String.valueOf(rows.getCount()));
                // In each unit table the first row shown is the 204 unit, and the row matching 205
                // has _id 2.
                assertEquals(type + "204", shown(rows, 0, R.id.NumRu));
                ((EditText) list.findViewById(R.id.userFilter)).setText("205");
                waitFor(() -> rows.getCount() == 1);
                assertEquals(1, rows.getCount());
                assertEquals(type + "205", shown(rows, 0, R.id.NumRu));
                Intent intent = assertOpens(list, rows, "UserActivity" + type + tier, 2);
                Activity card = start(screen("UserActivity" + type + tier), intent);
                assertEquals(type + "205", ((TextView) card.findViewById(R.id.number)).getText().toString());
            }
        }
    }

    @Test
    public void unitMenusOpenTheFiveUnitLists() {
        // buttons[i] must open lists[i]; the order is not alphabetical, so bearing4 opens
        // BearingsUCT.
        int[] buttons = {R.id.bearing1, R.id.bearing2, R.id.bearing3, R.id.bearing4, R.id.bearing5};
        String[] lists = {"UCP", "UCF", "UCFL", "UCT", "UCFC"};
        for (Activity menu : new Activity[]{start(Bearings_units.class), start(Bearings_units_free.class)}) {
            // The tier comes from the menu's class, so both menus check the same five buttons.
            String tier = menu instanceof Bearings_units ? "" : "_free";
            for (int i = 0; i < buttons.length; i++) {
                menu.findViewById(buttons[i]).performClick();
                assertEquals("ru.prideria.Bearings" + lists[i] + tier, next(menu));
            }
        }
    }

    /** Long-presses the row, fills the stock dialog and saves it. */
    private static AlertDialog stockDialog(ListView rows, int position, String quantity, String storage,
                                           String price, String remark) {
        // Calls the long-click listener directly with a null view, so the listener must work from
        // the position and the adapter's item id alone.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, position, rows.getItemIdAtPosition(position));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.quantity2)).setText(quantity);
        ((EditText) dialog.findViewById(R.id.storage2)).setText(storage);
        ((EditText) dialog.findViewById(R.id.bearing_price2)).setText(price);
        ((EditText) dialog.findViewById(R.id.remarka2)).setText(remark);
        // Saves through the positive button and runs idle() before returning, so callers query the
        // database only afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    /** Clicks the row with that _id and checks the card it starts and the id it passes. */
    private static Intent assertOpens(Activity screen, ListView rows, String card, long id) {
        // indexOf boxes the long id and compares it with the Long item ids; an id not shown gives
        // -1.
        int position = ids(rows).indexOf(id);
        click(rows, position);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("ru.prideria." + card, intent.getComponent().getClassName());
        // The default 0 makes a missing extra fail for any expected id other than 0.
        assertEquals(id, intent.getLongExtra("id", 0));
        return intent;
    }

    /**
     * expected needs at least five values, matched in order to the name, year, inner diameter,
     * outer diameter and width fields; the card's class name labels a failure.
     */
    private static void assertCard(Activity card, String... expected) {
        int[] fields = {R.id.name, R.id.year, R.id.innerdiameterd, R.id.outsidediameterd, R.id.widthb};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(card.getClass().getSimpleName(), expected[i],
                    ((TextView) card.findViewById(fields[i])).getText().toString());
        }
    }

    /**
     * Resolves a simple name in ru.prideria, so callers can append tier suffixes such as _free;
     * asSubclass throws if the class is not an Activity.
     */
    private static Class<? extends Activity> screen(String name) throws ClassNotFoundException {
        return Class.forName("ru.prideria." + name).asSubclass(Activity.class);
    }

    private static void click(ListView rows, int position) {
        // Renders a fresh row view through the adapter and passes it with the position and item
        // id, as a tap would.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position,
                rows.getItemIdAtPosition(position));
    }

    private static String shown(ListView rows, int position, int viewId) {
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(viewId)).getText().toString();
    }

    private static List<Long> ids(ListView rows) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            ids.add(rows.getItemIdAtPosition(i));
        }
        return ids;
    }

    /** The first row of a query on the app's catalogue, as text, or null when there is none. */
    private static String[] first(String sql, String... args) {
        // Opens a new read-write connection on each call and closes it in finally, after the
        // cursor, so no connection stays open between queries.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB, null, SQLiteDatabase.OPEN_READWRITE);
        try (Cursor c = db.rawQuery(sql, args)) {
            // A missing row gives null, which the stock test takes to mean that no stock is
            // stored.
            if (!c.moveToFirst()) {
                return null;
            }
            String[] row = new String[c.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                // getString reads every column as text, so numbers come back as strings such as
                // 150.00.
                row[i] = c.getString(i);
            }
            return row;
        } finally {
            db.close();
        }
    }
}
