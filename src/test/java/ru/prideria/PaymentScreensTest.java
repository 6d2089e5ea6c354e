/*
 * Drives the screens on the way to the ad-free tier under Robolectric. Each test starts one
 * activity with Screens.start, clicks a button or fills a field, and then checks the intent the
 * activity queued or the value it stored. Save is checked by what it shows for a key already in
 * the PersAccount preferences. Robolectric gives each test a fresh application, so stored keys
 * don't carry over between tests.
 */
package ru.prideria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.prideria.Screens.next;
import static ru.prideria.Screens.start;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens that lead to buying the ad-free tier, and the key check against the licence server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

    @Test
    public void internetErrorButtonOpensThePayPage() {
        Interneterror activity = start(Interneterror.class);
        activity.findViewById(R.id.bearing1).performClick();
        // Robolectric queues the started intent instead of launching it, and
        // getNextStartedActivity takes it off the queue. This click opens a web page rather than a
        // component, so the action and data are read instead of using next.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.bearings-app.example/yandex_pay_bearings.html", intent.getDataString());
    }

    @Test
    public void noAdvertisingStoresTheKeyAndOpensSave() {
        Noadvertising activity = start(Noadvertising.class);
        ((EditText) activity.findViewById(R.id.Key)).setText("12345");
        activity.findViewById(R.id.СheckСode).performClick();
        assertEquals("12345", activity.getSharedPreferences("PersAccount", Context.MODE_PRIVATE).getString("key", null));
        assertEquals(Save.class.getName(), next(activity));
    }

    @Test
    public void saveShowsTheServersWrongKeyAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        // Committed synchronously before Save starts, so the key is already stored when the screen
        // reads it during setup.
        context.getSharedPreferences("PersAccount", Context.MODE_PRIVATE).edit().putString("key", "12345").commit();
        Save activity = start(Save.class);
        assertEquals("0", ((EditText) activity.findViewById(R.id.id_key)).getText().toString());
        assertEquals(context.getString(R.string.title_170),
                ((TextView) activity.findViewById(R.id.answer)).getText().toString());
    }

    @Test
    public void noTpOpensNoAdvertising() {
        No_TP activity = start(No_TP.class);
        activity.findViewById(R.id.OffAdv).performClick();
        assertEquals(Noadvertising.class.getName(), next(activity));
    }
}
