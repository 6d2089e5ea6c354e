package ru.prideria;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity whose SettingSearh opens a search-settings dialog for the stored mode and criterion.
 * All settings live in SharedPreferences, one file per flag, each flag a string "0" or "1". The
 * activity keeps no search state of its own between calls.
 */
public class StorageMain extends AppCompatActivity {

    /**
     * Whole-database mode flag. Its file is "SearchTheEntireDatabase", but the key inside is
     * "SpeedThreshold". Every other flag uses a key equal to its file name.
     */
    SharedPreferences sPrefSearchTheEntireDatabase;
    /**
     * Storage-only mode flag; file and key are both "SearchOnlyStorage". The two mode buttons
     * always write this flag and "SpeedThreshold" with opposite values.
     */
    SharedPreferences sPrefSearchOnlyStorage;
    /**
     * The five criterion flags follow. Each criterion button writes all five: "1" to its own and
     * "0" to the other four. These fields are reassigned on every read and click, so they only
     * hold the last fetched handle.
     */
    SharedPreferences sPrefSearchGOST;
    SharedPreferences sPrefSearchISO;
    SharedPreferences sPrefSearchInnerdiameterd;
    SharedPreferences sPrefSearchOutsidediameterd;
    SharedPreferences sPrefSearchWidth;

    /**
     * The activity itself, fixed at construction. The builders and the anonymous listeners use it,
     * so the dialogs belong to this activity's window and theme.
     */
    final Context context = this;


    /**
     * Reads the two mode flags and, within each mode, the five criterion flags. It shows one
     * dialog for each criterion flag that holds "1". Every key read here must already hold an
     * integer string. A missing key comes back as "", and Integer.parseInt("") throws
     * NumberFormatException, which leaves this method before any later dialog is built. show()
     * returns without waiting for the user, so every flag below is read with the values it had
     * when this call began.
     */
    private void SettingSearh(){
        // Context.getSharedPreferences returns one cached instance per name within the process.
        // Fetching it again here and in every listener therefore sees whatever apply() already put
        // in memory.
        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
        // The default "" means a missing "SpeedThreshold" key reaches Integer.parseInt("") and
        // throws NumberFormatException. A stored value that is not a number throws the same way.
        // This key must be written before SettingSearh runs.
        int numberTheEntireDatabase = Integer.parseInt(sPrefSearchTheEntireDatabase.getString("SpeedThreshold", ""));
        // Integer.parseInt("1") is simply the int 1, so this is a numeric comparison. A stored
        // "01" or "+1" also enters this branch, while "1.0" already failed in parseInt above. Any
        // other number, "0" included, skips all five whole-database dialogs.
        if (numberTheEntireDatabase == Integer.parseInt("1")){ // режим поиска по всей базе данных
            // The five criterion checks in this branch are separate ifs, not an else-if chain. If
            // more than one criterion flag holds "1", each matching dialog is created and shown,
            // so several can be open at once.
            sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
            // A missing "SearchGOST" key becomes "", and parseInt throws before any whole-database
            // dialog is shown.
            int searchgost = Integer.parseInt(sPrefSearchGOST.getString("SearchGOST", ""));
            if (searchgost == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Whole-database GOST layout. It must contain all seven button ids looked up
                // below. findViewById returns null for an id the layout lacks, and the
                // setOnClickListener call on that null would throw.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_gost_all,
                        null);
                // The custom view carries the seven choice buttons. The dialog's positive button
                // is added by the builder and is not part of this view.
                builder.setView(promptsView);
                // Not cancelable, so Back and touches outside the dialog do not close it. The
                // positive button is the only way out, and the only path that calls onResume().
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    // AlertDialog dismisses itself when one of its standard
                                    // buttons is pressed, so this handler only has to trigger the
                                    // refresh.
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Calls this activity's onResume() directly rather than
                                        // through the lifecycle, so its resume logic runs again
                                        // after the user is done with the buttons. The apply()
                                        // calls in the listeners have already updated the
                                        // in-memory preferences, so reads made there see the new
                                        // flags even if the disk write is still pending.
                                        onResume();
                                    }
                                });
                // The dialog is created before the buttons are wired. The lookups below search the
                // inflated view directly, and the listeners attach to views this dialog now owns.
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                // All ten dialog variants wire the same seven ids; only the inflated layout
                // differs between branches. Pressing any of these buttons does not close the
                // dialog or change its layout.
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Storage-only mode button. It writes SearchOnlyStorage "1" and SpeedThreshold
                    // "0", so the next SettingSearh runs only the storage branch. Criterion flags
                    // are left as they are, and this whole-database dialog stays open.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        // apply() updates memory at once and writes to disk later. The two mode
                        // flags live in different files and take two separate edits, so they are
                        // not saved as one unit.
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Writing "0" here keeps the whole-database branch from also running on
                        // the next call.
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    // Whole-database mode button, the mirror of the one above: SearchOnlyStorage
                    // "0", SpeedThreshold "1". Inside this dialog it rewrites both flags with the
                    // values they most likely already hold.
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        // The storage flag is cleared before the whole-database flag is set.
                        // Because the two are separate edits, the end state is the same in either
                        // order.
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // After this write only the whole-database branch passes its test on the
                        // next SettingSearh, provided nothing else has set SearchOnlyStorage back
                        // to "1".
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    // GOST criterion button. It writes "1" to SearchGOST and "0" to the other four
                    // criterion flags. Afterwards exactly one criterion holds "1", so the next
                    // call opens only the GOST dialog for each active mode.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // The four clearing writes remove any earlier selection. Without one of
                        // them, two criterion dialogs could open together on the next call.
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    // ISO criterion button. It makes the same five writes as the GOST button, with
                    // the "1" going to SearchISO. Each flag is a separate file and edit, so their
                    // order does not change the result.
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // Only SearchISO gets "1"; the four flags around it are set to "0".
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    // Inner-diameter criterion button: "1" to SearchInnerdiameterd, "0" to GOST,
                    // ISO, outside and width. The dialog's layout does not change until it is
                    // closed and SettingSearh runs again.
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // The single "1" among the five criterion writes in this handler.
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    // Outside-diameter criterion button: "1" to SearchOutsidediameterd, "0" to the
                    // other four. It leaves both mode flags untouched.
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        // The single "1" in this handler; the writes before and after it clear the
                        // rest.
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    // Width criterion button: "1" to SearchWidth, "0" to the other four. After it
                    // the next call opens the width dialog of each active mode.
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        // Written last, but the order is irrelevant to the final state because
                        // each of the five writes targets its own file.
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // show() returns at once, so the ISO, inner, outside and width checks below run
                // while this dialog is still up. If one of those flags also holds "1", another
                // dialog opens in front of this one.
                dialogTypeBearings.show();
            }
            // ISO check for whole-database mode. It runs right after the GOST dialog's show(),
            // before anything there could be pressed, so it reads the same stored state.
            sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
            // A missing "SearchISO" key throws here, after the GOST dialog may already be on
            // screen.
            int searchiso = Integer.parseInt(sPrefSearchISO.getString("SearchISO", ""));
            // Independent of the GOST test above: both dialogs appear if both flags hold "1".
            if (searchiso == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Whole-database ISO layout. Like every layout here, it needs all seven button
                // ids.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_iso_all,
                        null);
                builder.setView(promptsView);
                // Same dialog setup as the GOST variant; only the layout differs. Title and button
                // text come from the shared string resources.
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Rerun of this activity's onResume() after the dialog is
                                        // dismissed.
                                        onResume();
                                    }
                                });
                // Created before wiring so the buttons below belong to this dialog's view.
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                // Lookup fails with a null, and the listener call then throws, if the ISO layout
                // lacks this id.
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Storage-only button in the whole-database ISO dialog. It switches the mode
                    // flags to storage and leaves the ISO selection in place.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // "0" stops the whole-database branch from running on the next call.
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-database button; here it rewrites the mode the dialog was opened for.
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Sets "SpeedThreshold" to "1" and does not check SearchOnlyStorage beyond
                        // the write just above.
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button inside the ISO dialog. It moves the single "1" from ISO to GOST, and
                // the next call shows the GOST layout.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // Clears the ISO flag this dialog was opened for.
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button: rewrites the current selection, with "1" for ISO and "0" for the
                // other four.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // The only "1" written by this handler.
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button: "1" to SearchInnerdiameterd, "0" to the other four
                // criterion flags.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // The only "1" in this handler.
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outside-diameter button: "1" to SearchOutsidediameterd, "0" to the rest.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        // The only "1" in this handler.
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button: "1" to SearchWidth, "0" to the rest.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        // The only "1" in this handler.
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Returns at once; the inner, outside and width checks follow while this dialog
                // may still be open.
                dialogTypeBearings.show();
            }
            // Inner-diameter check for whole-database mode, reading the value stored before this
            // call.
            sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
            // A missing "SearchInnerdiameterd" key throws here.
            int searchinnerdiameterd = Integer.parseInt(sPrefSearchInnerdiameterd.getString("SearchInnerdiameterd", ""));
            // Separate if: a "1" here opens its own dialog alongside any already shown.
            if (searchinnerdiameterd == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Whole-database inner-diameter layout; it must carry all seven ids.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_inner_all,
                        null);
                builder.setView(promptsView);
                // Same non-cancelable setup: only the positive button closes this dialog.
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Direct onResume() call after the dialog is dismissed.
                                        onResume();
                                    }
                                });
                // Dialog built before the buttons are wired.
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                // The same seven lookups as every other variant.
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Storage-only button: SearchOnlyStorage "1", SpeedThreshold "0"; the
                    // criterion flags stay.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Clears whole-database mode for the next call.
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-database button: SearchOnlyStorage "0", SpeedThreshold "1".
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Sets whole-database mode, the mode this dialog was opened for.
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button: "1" to SearchGOST, "0" to ISO, inner, outside and width.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // Clears the inner-diameter flag this dialog was opened for.
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button: "1" to SearchISO, "0" to the other four.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // The only "1" in this handler.
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button: rewrites the current selection with the same values.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // The only "1" in this handler.
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outside-diameter button: "1" to SearchOutsidediameterd, "0" to the other four.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        // The only "1" in this handler.
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button: "1" to SearchWidth, "0" to the other four.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        // The only "1" in this handler.
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Non-blocking; the outside and width checks run next.
                dialogTypeBearings.show();
            }
            // Outside-diameter check for whole-database mode.
            sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
            // A missing "SearchOutsidediameterd" key throws here.
            int searchoutsidediameterd = Integer.parseInt(sPrefSearchOutsidediameterd.getString("SearchOutsidediameterd", ""));
            // Separate if; another dialog opens when this flag holds "1" as well.
            if (searchoutsidediameterd == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Whole-database outside-diameter layout; all seven ids required.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_out_all,
                        null);
                builder.setView(promptsView);
                // Only the positive button can close this dialog.
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Direct onResume() call once the user presses the
                                        // positive button.
                                        onResume();
                                    }
                                });
                // Built before the listeners are attached.
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                // Same lookups; a missing id means a null here and a throw at its
                // setOnClickListener.
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Storage-only button: moves the mode flags to storage; selection unchanged.
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Clears whole-database mode.
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-database button: SearchOnlyStorage "0", SpeedThreshold "1".
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Sets whole-database mode.
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button: single "1" to SearchGOST.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        // Clears the outside-diameter flag this dialog was opened for.
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button: single "1" to SearchISO.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // The only "1" in this handler.
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button: single "1" to SearchInnerdiameterd.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // The only "1" in this handler.
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outside-diameter button: rewrites the current selection with the same values.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        // The only "1" in this handler.
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button: single "1" to SearchWidth.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        // The only "1" in this handler.
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Non-blocking; the width check still runs after this.
                dialogTypeBearings.show();
            }
            // Width check for whole-database mode, the last of the five.
            sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
            // A missing "SearchWidth" key throws here.
            int searchwidth = Integer.parseInt(sPrefSearchWidth.getString("SearchWidth", ""));
            // Separate if, so a width dialog can join any shown above.
            if (searchwidth == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Whole-database width layout; all seven ids required.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_wight_all,
                        null);
                builder.setView(promptsView);
                // Non-cancelable; the positive button is the only exit.
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Direct onResume() call after dismissal.
                                        onResume();
                                    }
                                });
                // Dialog built before wiring.
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                // Same seven lookups.
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Storage-only button: SearchOnlyStorage "1", SpeedThreshold "0".
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Clears whole-database mode.
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-database button: SearchOnlyStorage "0", SpeedThreshold "1".
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Sets whole-database mode.
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button: single "1" to SearchGOST.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        // Clears the width flag this dialog was opened for.
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button: single "1" to SearchISO.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // The only "1" in this handler.
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button: single "1" to SearchInnerdiameterd.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // The only "1" in this handler.
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outside-diameter button: single "1" to SearchOutsidediameterd.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        // The only "1" in this handler.
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button: rewrites the current selection with the same values.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        // The only "1" in this handler.
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Last whole-database dialog; control falls through to the storage-mode check.
                dialogTypeBearings.show();
            }
        }
        // Storage-mode check. It runs after the whole-database branch whatever that branch did,
        // and reads the value stored before this call.
        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
        // Same rule as "SpeedThreshold": a missing "SearchOnlyStorage" key yields "", and parseInt
        // throws. Any dialogs the whole-database branch already showed stay on screen when that
        // happens.
        int numberOnlyStorage = Integer.parseInt(sPrefSearchOnlyStorage.getString("SearchOnlyStorage", ""));
        // This check is not an else of the whole-database test above. If both mode flags hold "1",
        // both branches run and up to ten dialogs can be opened by one call.
        if (numberOnlyStorage == Integer.parseInt("1")){
            // ПОИСК ТОЛЬКО ПО БАЗЕ

            // поиск подшипников только по ГОСТ
            sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
            // The same five criterion flags are read again here. show() above did not block, so
            // they still hold their stored values.
            int searchgost = Integer.parseInt(sPrefSearchGOST.getString("SearchGOST", ""));
            // Separate if, as in the whole-database branch; several storage dialogs can open at
            // once.
            if (searchgost == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Storage-only GOST layout. The storage branch inflates its own set of layouts,
                // but every one of them must carry the same seven ids.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_storage_gost,
                        null);
                // The custom view holds the choice buttons; the positive button comes from the
                // builder.
                builder.setView(promptsView);
                // Not cancelable: Back and outside touches are ignored.
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Direct onResume() call after the positive button
                                        // dismisses the dialog.
                                        onResume();
                                    }
                                });
                // Created before the buttons are wired.
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                // The same seven lookups as in the whole-database dialogs.
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Storage-only button inside a storage dialog: rewrites SearchOnlyStorage "1"
                    // and SpeedThreshold "0".
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Keeps the whole-database branch off for the next call.
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-database button: SearchOnlyStorage "0", SpeedThreshold "1". The next call
                // then takes the whole-database branch and its layouts.
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Sets whole-database mode; the criterion selection carries over
                        // unchanged.
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button: rewrites the current selection with the same values.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // Clears the inner-diameter flag.
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button: single "1" to SearchISO, "0" to the others.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // The only "1" in this handler.
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button: single "1" to SearchInnerdiameterd.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // The only "1" in this handler.
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outside-diameter button: single "1" to SearchOutsidediameterd.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        // The only "1" in this handler.
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button: single "1" to SearchWidth.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        // The only "1" in this handler.
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Non-blocking; the ISO check below runs immediately.
                dialogTypeBearings.show();
            }
            // ISO check for storage mode.
            sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
            // A missing "SearchISO" key throws here.
            int searchiso = Integer.parseInt(sPrefSearchISO.getString("SearchISO", ""));
            // Separate if; this dialog may join the GOST one above.
            if (searchiso == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Storage-only ISO layout; all seven ids required.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_storage_iso,
                        null);
                builder.setView(promptsView);
                // Only the positive button closes it.
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Direct onResume() call after dismissal.
                                        onResume();
                                    }
                                });
                // Built before wiring.
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                // Same seven lookups.
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Storage-only button: SearchOnlyStorage "1", SpeedThreshold "0".
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Clears whole-database mode.
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-database button: SearchOnlyStorage "0", SpeedThreshold "1".
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Sets whole-database mode.
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button: single "1" to SearchGOST.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // Clears the ISO flag this dialog was opened for.
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button: rewrites the current selection with the same values.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // The only "1" in this handler.
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button: single "1" to SearchInnerdiameterd.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // The only "1" in this handler.
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outside-diameter button: single "1" to SearchOutsidediameterd.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        // The only "1" in this handler.
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button: single "1" to SearchWidth.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        // The only "1" in this handler.
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Non-blocking; the inner-diameter check follows.
                dialogTypeBearings.show();
            }
            // Inner-diameter check for storage mode.
            sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
            // A missing "SearchInnerdiameterd" key throws here.
            int searchinnerdiameterd = Integer.parseInt(sPrefSearchInnerdiameterd.getString("SearchInnerdiameterd", ""));
            // Separate if, independent of the checks above.
            if (searchinnerdiameterd == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Storage-only inner-diameter layout; all seven ids required.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_storage_inner,
                        null);
                builder.setView(promptsView);
                // Only the positive button closes it.
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Direct onResume() call after dismissal.
                                        onResume();
                                    }
                                });
                // Built before wiring.
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                // Same seven lookups.
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Storage-only button: SearchOnlyStorage "1", SpeedThreshold "0".
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Clears whole-database mode.
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-database button: SearchOnlyStorage "0", SpeedThreshold "1".
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Sets whole-database mode.
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button: single "1" to SearchGOST.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // Clears the inner-diameter flag this dialog was opened for.
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button: single "1" to SearchISO.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // The only "1" in this handler.
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button: rewrites the current selection with the same values.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // The only "1" in this handler.
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outside-diameter button: single "1" to SearchOutsidediameterd.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        // The only "1" in this handler.
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button: single "1" to SearchWidth.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        // The only "1" in this handler.
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Non-blocking; the outside-diameter check follows.
                dialogTypeBearings.show();
            }
            // Outside-diameter check for storage mode.
            sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
            // A missing "SearchOutsidediameterd" key throws here.
            int searchoutsidediameterd = Integer.parseInt(sPrefSearchOutsidediameterd.getString("SearchOutsidediameterd", ""));
            // Separate if, independent of the checks above.
            if (searchoutsidediameterd == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Storage-only outside-diameter layout; all seven ids required.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_storage_out,
                        null);
                builder.setView(promptsView);
                // Only the positive button closes it.
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Direct onResume() call after dismissal.
                                        onResume();
                                    }
                                });
                // Built before wiring.
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                // Same seven lookups.
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Storage-only button: SearchOnlyStorage "1", SpeedThreshold "0".
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Clears whole-database mode.
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-database button: SearchOnlyStorage "0", SpeedThreshold "1".
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Sets whole-database mode.
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button: single "1" to SearchGOST.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        // Clears the outside-diameter flag this dialog was opened for.
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button: single "1" to SearchISO.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // The only "1" in this handler.
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button: single "1" to SearchInnerdiameterd.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // The only "1" in this handler.
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outside-diameter button: rewrites the current selection with the same values.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        // The only "1" in this handler.
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button: single "1" to SearchWidth.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        // The only "1" in this handler.
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Non-blocking; the width check follows.
                dialogTypeBearings.show();
            }
            // Width check for storage mode, the last check in the method.
            sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
            // A missing "SearchWidth" key throws here.
            int searchwidth = Integer.parseInt(sPrefSearchWidth.getString("SearchWidth", ""));
            // Separate if, independent of the checks above.
            if (searchwidth == Integer.parseInt("1")){
                // диалог настройки поиска
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Storage-only width layout; all seven ids required.
                View promptsView = getLayoutInflater().inflate(R.layout.prompt_setting_search_storage_wight,
                        null);
                builder.setView(promptsView);
                // Only the positive button closes it.
                builder.setCancelable(false)
                        .setTitle(R.string.word_65)
                        .setPositiveButton(R.string.word_66,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Direct onResume() call after dismissal.
                                        onResume();
                                    }
                                });
                // Built before wiring.
                AlertDialog dialogTypeBearings = builder.create();

                // кнопки
                Button SearchOnlyStorage = (Button) promptsView.findViewById(R.id.SearchOnlyStorage);
                // Same seven lookups.
                Button SearchTheEntireDatabase = (Button) promptsView.findViewById(R.id.SearchTheEntireDatabase);
                Button SearchGOST = (Button) promptsView.findViewById(R.id.SearchGOST);
                Button SearchISO = (Button) promptsView.findViewById(R.id.SearchISO);
                Button SearchInnerdiameterd = (Button) promptsView.findViewById(R.id.SearchInnerdiameterd);
                Button SearchOutsidediameterd = (Button) promptsView.findViewById(R.id.SearchOutsidediameterd);
                Button SearchWidth = (Button) promptsView.findViewById(R.id.SearchWidth);

                // действия
                SearchOnlyStorage.setOnClickListener(new View.OnClickListener() {
                    // Storage-only button: SearchOnlyStorage "1", SpeedThreshold "0".
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "1"); // положим 1 поиск подшипников только из базы
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Clears whole-database mode.
                        ed0.putString("SpeedThreshold", "0"); // поиск подшипников только из базы
                        ed0.apply();
                    }
                });
                // Whole-database button: SearchOnlyStorage "0", SpeedThreshold "1".
                SearchTheEntireDatabase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // отключаем поиск подшипников только из базы
                        sPrefSearchOnlyStorage = getSharedPreferences("SearchOnlyStorage", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed1 = sPrefSearchOnlyStorage.edit();
                        ed1.putString("SearchOnlyStorage", "0"); // положим 0
                        ed1.apply();

                        // режим поиска по всей базе данных
                        sPrefSearchTheEntireDatabase = getSharedPreferences("SearchTheEntireDatabase", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed0 = sPrefSearchTheEntireDatabase.edit();
                        // Sets whole-database mode.
                        ed0.putString("SpeedThreshold", "1"); // поиск по всей базе данных
                        ed0.apply();
                    }
                });
                // GOST button: single "1" to SearchGOST.
                SearchGOST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // поиск подшипников только по ГОСТ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "1"); // положим 1 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        // Clears the width flag this dialog was opened for.
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // ISO button: single "1" to SearchISO.
                SearchISO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();

                        // поиск подшипников только по ISO
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        // The only "1" in this handler.
                        ed2.putString("SearchISO", "1"); // положим 1 "поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Inner-diameter button: single "1" to SearchInnerdiameterd.
                SearchInnerdiameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();

                        // поиск подшипников только по InnerDiameterD
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        // The only "1" in this handler.
                        ed4.putString("SearchInnerdiameterd", "1"); // положим 1 "поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Outside-diameter button: single "1" to SearchOutsidediameterd.
                SearchOutsidediameterd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        // поиск подшипников только по OutsideDiameterD
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        // The only "1" in this handler.
                        ed6.putString("SearchOutsidediameterd", "1"); // положим 1 "поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        ed8.putString("SearchWidth", "0"); // положим 0 "отключить поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // Width button: rewrites the current selection with the same values.
                SearchWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ВЫКЛЮЧАЕМ ВСЕ ОСТАЛЬНЫЕ ПОИСКИ
                        sPrefSearchGOST = getSharedPreferences("SearchGOST", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed = sPrefSearchGOST.edit();
                        ed.putString("SearchGOST", "0"); // положим 0 "поиск тольчо по ГОСТ"
                        ed.apply();
                        sPrefSearchISO = getSharedPreferences("SearchISO", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed2 = sPrefSearchISO.edit();
                        ed2.putString("SearchISO", "0"); // положим 0 "отключить поиск тольчо по ISO"
                        ed2.apply();
                        sPrefSearchInnerdiameterd = getSharedPreferences("SearchInnerdiameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed4 = sPrefSearchInnerdiameterd.edit();
                        ed4.putString("SearchInnerdiameterd", "0"); // положим 0 "отключить поиск тольчо по InnerDiameterD"
                        ed4.apply();
                        sPrefSearchOutsidediameterd = getSharedPreferences("SearchOutsidediameterd", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed6 = sPrefSearchOutsidediameterd.edit();
                        ed6.putString("SearchOutsidediameterd", "0"); // положим 0 "отключить поиск тольчо по OutsideDiameterD"
                        ed6.apply();
                        // поиск подшипников только по Width
                        sPrefSearchWidth = getSharedPreferences("SearchWidth", MODE_PRIVATE);
                        // сохраняем нужную строку
                        SharedPreferences.Editor ed8 = sPrefSearchWidth.edit();
                        // The only "1" in this handler.
                        ed8.putString("SearchWidth", "1"); // положим 1 "поиск тольчо по Width"
                        ed8.apply();
                    }
                });
                // The last dialog this method can show; the method returns while it is still open.
                dialogTypeBearings.show();
            }
        }
    }


}
