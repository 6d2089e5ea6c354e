/*
 * Checks every per-type search screen against the catalogue database itself. Search classes are
 * found by name through reflection, built as the package, the search, the type digit (none for
 * type 0) and the tier suffix, so a class not there fails in Class.forName unless walk is told to
 * skip it. For each class, walk compares the listed row ids with the type's table. It then picks a
 * value from the table, types it into the filter, and waits until the list, filtered off the main
 * thread, holds exactly the rows with that value. Two more tests click the per-type menus: one
 * sets id_work so the size buttons open their searches, and one first meets the purchase dialog
 * under "8".
 */
package ru.prideria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.prideria.Screens.idWork;
import static ru.prideria.Screens.next;
import static ru.prideria.Screens.start;
import static ru.prideria.Screens.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The five searches of each bearing type, in both tiers, and the per-type menus that open them.
 * Every search class of a kind is walked, so a copy reading another type's table or column fails.
 */
@RunWith(RobolectricTestRunner.class)
public class TypeSearchesTest {
    /**
     * The same catalogue file WarehouseTest opens, in the app's private databases folder, read
     * here straight through SQLite to get the expected rows.
     */
    private static final String DB = "/data/data/ru.prideria/databases/bearingsfull2020insklad";
    private static final String[] TIERS = {"", "_free"};
    /** The column each type's width search reads (the width its lists show). */
    private static final String[] WIDTH = {"widthb", "widthb", "boxb", "widthb", "boxB", "boxB", "boxT", "boxT",
            "boxTT", "boxc"};
    /**
     * Paired by index with SIZE_BUTTONS, in the order bore, outer diameter, width.
     */
    private static final String[] SIZE_SEARCHES = {"SearchInnerdiameterd", "SearchOutsidediameterd", "SearchWidth"};
    private static final int[] SIZE_BUTTONS = {R.id.SearchInnerdiameterd, R.id.SearchOutsidediameterd, R.id.SearchWidth};

    @Test
    public void russianNumberSearchesListAndFilterTheirTypesTable() throws Exception {
        walk("MainActivity", new String[] {"numberru"}, Set.of());
    }

    @Test
    public void internationalNumberSearchesListAndFilterTheirTypesTable() throws Exception {
        // Named as absent, so walk skips these two instead of failing when it looks up their
        // classes.
        walk("MainActivityEn", new String[] {"numberen"}, Set.of("MainActivityEn9", "MainActivityEn4_free"));
    }

    @Test
    public void boreSearchesListAndFilterTheirTypesTable() throws Exception {
        walk("SearchInnerdiameterd", new String[] {"innerdiameterd"}, Set.of());
    }

    @Test
    public void outerDiameterSearchesListAndFilterTheirTypesTable() throws Exception {
        walk("SearchOutsidediameterd", new String[] {"outsidediameterd"}, Set.of());
    }

    @Test
    public void widthSearchesListAndFilterTheirTypesTable() throws Exception {
        // WIDTH has ten entries, so walk takes the column at the type's index rather than one
        // column for all types.
        walk("SearchWidth", WIDTH, Set.of());
    }

    @Test
    public void typeMenusOpenTheirFiveSearches() throws Exception {
        // Set so the size buttons open their searches; under "8" they show a purchase dialog
        // instead, as the next test checks.
        idWork("9");
        String[] searches = {"MainActivity", "MainActivityEn", SIZE_SEARCHES[0], SIZE_SEARCHES[1], SIZE_SEARCHES[2]};
        int[] buttons = {R.id.SearchByNumber, R.id.SearchByNumberEn, SIZE_BUTTONS[0], SIZE_BUTTONS[1], SIZE_BUTTONS[2]};
        for (int type = 0; type <= 9; type++) {
            for (String tier : TIERS) {
                Activity menu = start(screen("SearchByNumber", type, tier));
                for (int i = 0; i < buttons.length; i++) {
                    if (i == 1 && (type == 4 || type == 9)) {
                        continue; // types 4 and 9 have no international-number button
                    }
                    menu.findViewById(buttons[i]).performClick();
                    // For type 0 in the ad tier this is ru.prideria.MainActivity; for type 7 with
                    // _free it is ru.prideria.MainActivity7_free.
                    assertEquals(name(searches[i], type, tier), next(menu));
                }
            }
        }
    }

    @Test
    public void adTierSizeSearchesAskToBuyOnlyWhenIdWorkIs8() throws Exception {
        for (int type = 1; type <= 9; type++) {
            Activity menu = start(screen("SearchByNumber", type, ""));
            for (int i = 0; i < SIZE_BUTTONS.length; i++) {
                // Set again before each click because the previous round left "9", and the menu
                // reads id_work at click time.
                idWork("8");
                menu.findViewById(SIZE_BUTTONS[i]).performClick();
                String where = "SearchByNumber" + type + " " + SIZE_SEARCHES[i];
                // null means no screen was started, so the click stopped at the dialog.
                assertNull(where, next(menu));
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(where, dialog.isShowing());
                assertEquals(where, menu.getString(R.string.title_169), text(dialog, android.R.id.message));
                // only types 1 and 2 (androidx dialogs; 4-9 use the framework's) title the bore dialog
                int title = dialog instanceof androidx.appcompat.app.AlertDialog ? R.id.alertTitle
                        : Resources.getSystem().getIdentifier("alertTitle", "id", "android");
                // text gives an empty string for a missing title view, so a dialog without a title
                // passes the same as one with an empty title.
                assertEquals(where, i == 0 && type <= 2 ? menu.getString(R.string.title_168) : "", text(dialog, title));
                dialog.dismiss();
                idWork("9");
                menu.findViewById(SIZE_BUTTONS[i]).performClick();
                // With "9", the same button on the same menu now opens the size search of that
                // type.
                assertEquals(name(SIZE_SEARCHES[i], type, ""), next(menu));
            }
        }
    }

    /**
     * Starts every class of one search (types 0-9, both tiers, but the absent ones), checks its list
     * holds its type's table, then types a value of the column the search reads (per type, or one for
     * all) that only one row of that table has (or, where none is, the fewest rows), and checks the
     * list narrows to those rows.
     */
    private static void walk(String search, String[] columns, Set<String> absent) throws Exception {
        SQLiteDatabase db = null;
        for (int type = 0; type <= 9; type++) {
            for (String tier : TIERS) {
                // Names are built the way screen() builds them, so the set holds full simple names
                // such as MainActivityEn9.
                if (absent.contains(search + (type == 0 ? "" : type) + tier)) {
                    continue;
                }
                Activity activity = start(screen(search, type, tier));
                // Opened once, after the first screen has started, and read-only, so the expected
                // rows are the ones the screens themselves read.
                if (db == null) {
                    db = SQLiteDatabase.openDatabase(DB, null, SQLiteDatabase.OPEN_READONLY);
                }
                String table = "radiaballbearings" + (type == 0 ? "" : type);
                // A single column serves all types; ten columns are indexed by type.
                String column = columns[columns.length == 1 ? 0 : type];
                String where = activity.getClass().getSimpleName() + " on " + table + "." + column;
                ListAdapter list = ((ListView) activity.findViewById(R.id.userList)).getAdapter();
                // The comparison keeps order, so the screen must list rows in the order this
                // unordered query returns them. Its item ids must also be the table's _id values.
                assertEquals(where, ids(db.rawQuery("select _id from " + table, null)), ids(list));

                // the value fewest rows hold (one row for most types), found by substring as by equality
                Cursor value = db.rawQuery("select cast(" + column + " as text) from " + table + " t where " + column
                        + " is not null and (select count(*) from " + table + " u where u." + column + " like '%' || t."
                        + column + " || '%') = (select count(*) from " + table + " u where u." + column + " = t."
                        + column + ") group by " + column + " order by count(*) limit 1", null);
                // The query keeps a value v only if every row whose column contains v as text also
                // equals v, then takes the rarest such value. With 20, 120 and 25 present, 20 is
                // dropped because 120 contains it, while 120 and 25 stay. Typing the kept value
                // narrows a substring filter to the same rows as the equality query below. The
                // assertion fails when no non-null value qualifies.
                assertTrue(where + ": no value to filter on", value.moveToFirst());
                String typed = value.getString(0);
                value.close();
                ((EditText) activity.findViewById(R.id.userFilter)).setText(typed);
                List<Long> expected = ids(db.rawQuery("select _id from " + table + " where " + column + " = ?",
                        new String[] {typed}));
                // The filter queries on its own thread. waitFor pumps the main looper up to 250
                // times with 20 ms sleeps and then falls through, so a list that never matches
                // fails on the assertion below with both lists shown.
                waitFor(() -> list.getCount() == expected.size());
                assertEquals(where + " = " + typed, expected, ids(list));
            }
        }
        db.close();
    }

    /**
     * An absent view counts as empty text, which the dialog title checks rely on.
     */
    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Reads the first column of every row, then closes the cursor.
     */
    private static List<Long> ids(Cursor cursor) {
        List<Long> ids = new ArrayList<>();
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
        }
        cursor.close();
        return ids;
    }

    private static List<Long> ids(ListAdapter list) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            ids.add(list.getItemId(i));
        }
        return ids;
    }

    private static String name(String screen, int type, String tier) {
        return "ru.prideria." + screen + (type == 0 ? "" : type) + tier;
    }

    /**
     * Class.forName throws when no class has that name, and asSubclass throws when the class isn't
     * an Activity.
     */
    private static Class<? extends Activity> screen(String screen, int type, String tier) throws Exception {
        return Class.forName(name(screen, type, tier)).asSubclass(Activity.class);
    }
}
