package ru.prideria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens that lead to buying the ad-free tier, and the key check against the licence server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void internetErrorButtonOpensThePayPage() {
        Interneterror activity = Robolectric.buildActivity(Interneterror.class).setup().get();
        activity.findViewById(R.id.bearing1).performClick();
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.bearings-app.example/yandex_pay_bearings.html", intent.getDataString());
    }

    @Test
    public void noAdvertisingStoresTheKeyAndOpensSave() {
        Noadvertising activity = Robolectric.buildActivity(Noadvertising.class).setup().get();
        ((EditText) activity.findViewById(R.id.Key)).setText("12345");
        activity.findViewById(R.id.СheckСode).performClick();
        assertEquals("12345", activity.getSharedPreferences("PersAccount", 0).getString("key", null));
        assertEquals(Save.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void saveShowsTheServersWrongKeyAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("PersAccount", 0).edit().putString("key", "12345").commit();
        Save activity = Robolectric.buildActivity(Save.class).setup().get();
        assertEquals("0", ((EditText) activity.findViewById(R.id.id_key)).getText().toString());
        assertEquals(context.getString(R.string.title_170),
                ((TextView) activity.findViewById(R.id.answer)).getText().toString());
    }

    @Test
    public void noTpOpensNoAdvertising() {
        No_TP activity = Robolectric.buildActivity(No_TP.class).setup().get();
        activity.findViewById(R.id.OffAdv).performClick();
        assertEquals(Noadvertising.class.getName(), next(activity).getComponent().getClassName());
    }
}
