/*
 * Checks the way from the start screens down to the search screens. Each test starts a menu,
 * clicks its buttons in order and compares the class name of the activity each click started with
 * the expected one. Index_Sklad and Index store id_work during setup, and whether a button opens
 * an ad-tier class or its _free twin follows the stored value. assertOpens pairs button ids with
 * expected classes by position, and each click's intent is taken off Robolectric's queue before
 * the next click.
 */
package ru.prideria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.prideria.Screens.next;
import static ru.prideria.Screens.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The start screens and the menus they lead to: which screen each button opens. */
@RunWith(RobolectricTestRunner.class)
public class StartMenusTest {
    /**
     * The button ids the menus share. A menu with fewer sections is checked against a prefix of
     * this array; for example, five expected classes use bearing1 to bearing5.
     */
    private static final int[] BUTTONS = {R.id.bearing1, R.id.bearing2, R.id.bearing3, R.id.bearing4,
            R.id.bearing5, R.id.bearing6, R.id.bearing7, R.id.bearing8, R.id.bearing9, R.id.bearing10};

    /** Clicks each button in turn and checks the screen it opens. */
    private static void assertOpens(Activity activity, int[] buttons, Class<?>... screens) {
        // Bound by the classes, so buttons must be at least as long. next consumes each click's
        // intent before the following click, so results never mix.
        for (int i = 0; i < screens.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(activity));
        }
    }

    private static String storedIdWork() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PersonalAccount", Context.MODE_PRIVATE)
                .getString("id_work", null);
    }

    @Test
    public void indexSkladStoresTheRefusedIdWorkAndOpensEachTiersSections() {
        Index_Sklad activity = start(Index_Sklad.class);
        assertEquals("8", storedIdWork());
        assertOpens(activity, BUTTONS, Bearings.class, GlobalSearch.class, TP.class, Bearings_units.class,
                StorageMain.class);

        // Rewritten without restarting the screen, and the same clicks then open the _free
        // classes, so Index_Sklad reads id_work at click time rather than once at start.
        Screens.idWork("7");
        assertOpens(activity, BUTTONS, Bearings_free.class, GlobalSearch_free.class, TP_free.class,
                Bearings_units_free.class, StorageMain.class);
    }

    @Test
    public void indexSkladWithoutNetworkOpensInterneterror() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen start Interneterror from its own setup, with no
        // click needed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(Interneterror.class.getName(), next(start(Index_Sklad.class)));
    }

    @Test
    public void indexStoresTheRefusedIdWorkAndOpensItsFourSections() {
        Index activity = start(Index.class);
        assertEquals("8", storedIdWork());
        assertOpens(activity, BUTTONS, Bearings.class, GlobalSearch.class, TP.class, Bearings_units.class);
    }

    @Test
    public void indexFreeOpensItsSectionsAndTheUsersPage() {
        Index_free activity = start(Index_free.class);
        assertOpens(activity, BUTTONS, Bearings_free.class, GlobalSearch_free.class, TP_free.class,
                Bearings_units_free.class, StorageMain.class);
        // Kept out of assertOpens because this button opens a web page, which has no component, so
        // next would return null.
        activity.findViewById(R.id.bearing6).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.bearings-app.example/user_bearings.php", intent.getDataString());
    }

    @Test
    public void bearingsMenusOpenEachTypesSearchMenu() {
        for (Class<? extends Activity> menu : List.of(Bearings.class, Bearings_free.class)) {
            Activity activity = start(menu);
            String tier = menu == Bearings.class ? "" : "_free";
            for (int type = 0; type < 10; type++) {
                activity.findViewById(BUTTONS[type]).performClick();
                // Type 0 has no digit. On Bearings_free, type 0 therefore expects
                // SearchByNumber_free and type 3 expects SearchByNumber3_free; the menu's simple
                // name labels a failure.
                assertEquals(menu.getSimpleName(), "ru.prideria.SearchByNumber" + (type == 0 ? "" : type) + tier,
                        next(activity));
            }
        }
    }

    @Test
    public void globalSearchMenusOpenTheirSearches() {
        assertOpens(start(GlobalSearch.class),
                new int[] {R.id.SearchByNumberRu, R.id.SearchInnerdiameterd, R.id.SearchOutsidediameterd},
                MainActivityGlobalSearch.class, SearchGlobalInnerdiameterd.class, SearchGlobalOutsidediameterd.class);
        assertOpens(start(GlobalSearch_free.class),
                new int[] {R.id.SearchByNumberRu, R.id.SearchByNumberEn, R.id.SearchInnerdiameterd,
                        R.id.SearchOutsidediameterd, R.id.SearchWidth},
                MainActivityGlobalSearch_free.class, MainActivityGlobalEn_free.class,
                SearchGlobalInnerdiameterd_free.class, SearchGlobalOutsidediameterd_free.class,
                SearchGlobalWidth_free.class);
    }
}
