/*
 * Starts Index_Sklad through its whole setup and prints a text picture of the start screen: the
 * labels of its first five buttons, the id_work value left in the PersonalAccount preferences, and
 * the message of a dialog if one is still showing. The checks are few: each label must be
 * non-empty, and id_work must end up as "8".
 */
package ru.prideria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: launches Index_Sklad as its host does (with the licence stand-in running) and
 * prints what the start screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Index_Sklad activity = Robolectric.buildActivity(Index_Sklad.class).setup().get();
        StringBuilder screen = new StringBuilder("Index_Sklad, the start screen:\n");
        for (int id : new int[] {R.id.bearing1, R.id.bearing2, R.id.bearing3, R.id.bearing4, R.id.bearing5}) {
            String text = ((Button) activity.findViewById(id)).getText().toString();
            assertFalse(text.isEmpty());
            screen.append("  [").append(text).append("]\n");
        }
        String idWork = activity.getSharedPreferences("PersonalAccount", Context.MODE_PRIVATE)
                .getString("id_work", null);
        screen.append("  stored id_work: ").append(idWork).append('\n');
        // getLatestDialog is null when no dialog was ever shown, and a dismissed one fails
        // isShowing, so in either case no dialog line is printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView message = dialog.findViewById(android.R.id.message);
            screen.append("  dialog: ").append(message == null ? "" : message.getText()).append('\n');
        }
        System.out.print(screen);
        // Asserted only after printing, so the screen's picture reaches the output even when the
        // value differs.
        assertEquals("8", idWork);
    }
}
