package ru.prideria;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ajts.androidmads.library.ExcelToSQLite;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import ru.prideria.sqlite2xl.adapter.CustomAdapter;
import ru.prideria.sqlite2xl.db.DBHelper;
import ru.prideria.sqlite2xl.db.DBQueries;
import ru.prideria.sqlite2xl.model.Users;

public class StorageMain extends AppCompatActivity {

    DatabaseHelper_warehouse sqlHelperWarehouse;

    Cursor userCursor;

    ProgressBar ProgressBar;
    TextView ProgressText;

    final Context context = this;

    DBQueries dbQueries;
    CustomAdapter lvUserAdapter;
    ListView lvUsers;
    List<Users> usersList = new ArrayList<>();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_storage, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu handling depends on id_work read as an integer: below 8 uses the warehouse branch,
        // 8 and above uses the else branch, and only exactly 8 gets the timed dialog.
        if (Integer.parseInt(getSharedPreferences("PersonalAccount",MODE_PRIVATE).getString("id_work","\u043d\u0435 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u043e"))<Integer.parseInt("8")) {
            sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
            try {
                sqlHelperWarehouse.open();

       // Selects rows whose quantity is not an empty string; the export, search and currency items
       // are handled here only when at least one row matches.
       userCursor =  sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where quantity!=?",
               new String[] { ""});
       userCursor.moveToFirst();

       // With no matching rows, export and currency go to the else branch below, which lacks
       // search, so search falls through to super.onOptionsItemSelected.
       if (userCursor.moveToFirst()) {


     // Handle action bar item clicks here. The action bar will
     // automatically handle clicks on the Home/Up button, so long
     // as you specify a parent activity in AndroidManifest.xml.
     int id = item.getItemId();

     //noinspection SimplifiableIfStatement
     if (id == R.id.action_settings) {
         AlertDialogExportExcel();
         return true;
     }

           if (id == R.id.search) {

               SettingSearh();

               return true;
           }

     if (id == R.id.settings_currency) {
         AlertDialogCurrency();
         return true;
     }
     }else {

           // Handle action bar item clicks here. The action bar will
           // automatically handle clicks on the Home/Up button, so long
           // as you specify a parent activity in AndroidManifest.xml.
           int id = item.getItemId();

           //noinspection SimplifiableIfStatement
           if (id == R.id.action_settings) {
               AlertDialogExportExcel();
               return true;
           }

           if (id == R.id.settings_currency) {

               AlertDialogCurrency();

               return true;
           }

       }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        else
        {
            // Handle action bar item clicks here. The action bar will
            // automatically handle clicks on the Home/Up button, so long
            // as you specify a parent activity in AndroidManifest.xml.
            int id = item.getItemId();

            //noinspection SimplifiableIfStatement
            if (id == R.id.action_settings) {

                // Only exactly 8 shows the dialog; above 8 the item is still consumed (returns
                // true) with nothing shown.
                if (Integer.parseInt(getSharedPreferences("PersonalAccount",MODE_PRIVATE).getString("id_work","\u043d\u0435 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u043e"))==Integer.parseInt("8")) {

                    final android.app.AlertDialog.Builder dialog2 = new android.app.AlertDialog.Builder(context);
                    dialog2.setMessage(R.string.title_169);
                    dialog2.setMessage(R.string.title_169);
                    dialog2.setCancelable(true);
                    dialog2.setNegativeButton(R.string.title_167,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intentNO = new Intent(getApplicationContext(), Noadvertising.class);
                                    startActivity(intentNO);
                                    dialog.cancel();
                                }
                            });
                    final android.app.AlertDialog dlg = dialog2.create();
                    dlg.show();

                    // Closes the dialog after 5 * 1000 = 5000 ms; the task cancels its own timer
                    // so the timer thread stops after one run.
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            dlg.dismiss();
                            timer.cancel();
                        }
                    };
                    // Tapping the negative button opens Noadvertising before the timeout; the
                    // timer still fires later and dismisses the dialog again.
                    timer.schedule(task, 5 * 1000);

                }
                return true;
            }

if (id == R.id.search) {


    // Same exact-8 gate as the export item; every other value consumes the search click without
    // any action.
    if (Integer.parseInt(getSharedPreferences("PersonalAccount",MODE_PRIVATE).getString("id_work","\u043d\u0435 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u043e"))==Integer.parseInt("8")) {

        final android.app.AlertDialog.Builder dialog2 = new android.app.AlertDialog.Builder(context);
        dialog2.setMessage(R.string.title_169);
        dialog2.setMessage(R.string.title_169);
        dialog2.setCancelable(true);
        dialog2.setNegativeButton(R.string.title_167,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intentNO = new Intent(getApplicationContext(), Noadvertising.class);
                        startActivity(intentNO);
                        dialog.cancel();
                    }
                });
        final android.app.AlertDialog dlg = dialog2.create();
        dlg.show();

        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                dlg.dismiss();
                timer.cancel();
            }
        };
        timer.schedule(task, 5 * 1000);

    }
    return true;
}

            //noinspection SimplifiableIfStatement
            if (id == R.id.settings_currency) {

                AlertDialogCurrency();

                return true;
            }


        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent Data) {
        super.onActivityResult(requestCode, resultCode, Data);
        // Only a result with request code 1, RESULT_OK and non-null data starts an import;
        // anything else is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && Data != null) {
            Uri selectedFile = Data.getData();
            Cursor returnCursor =
                    getContentResolver().query(selectedFile, null, null, null, null);
            if (returnCursor != null) {
                if (returnCursor.moveToFirst()) {
                    // The file path comes from the "_data" column of the first row of the returned
                    // Uri's cursor.
                    String name = returnCursor
                            .getString(returnCursor.getColumnIndex("_data"));
                    returnCursor.close();
                    // Imports into the database named by DBHelper.DB_NAME, the same database that
                    // initViews reads through DBQueries.
                    ExcelToSQLite excelToSQLite = new ExcelToSQLite(getApplicationContext(), DBHelper.DB_NAME, true);
                    excelToSQLite.importFromFile(name, new ExcelToSQLite.ImportListener() {
                        @Override
                        public void onStart() {
                            ProgressBar.setVisibility(View.VISIBLE);
                            ProgressText.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onCompleted(String dbName) {
                            Toast.makeText(getApplicationContext(), getString(R.string.word_84), Toast.LENGTH_SHORT)
                                    .show();
                            // After a successful import the list is rebuilt from the database,
                            // which also hides the progress views.
                            initViews();
                        }

                        @Override
                        public void onError(Exception e) {
                            Toast.makeText(getApplicationContext(), "Error : " + e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Rebuilds the user list from the database; the adapter gets the List that readUsers returned,
     * so the database can be closed afterwards.
     */
    void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbQueries = new DBQueries(getApplicationContext());

        lvUsers = findViewById(R.id.lv_users);


        dbQueries.open();
        usersList = dbQueries.readUsers();

        lvUserAdapter = new CustomAdapter(getApplicationContext(), usersList);
        lvUsers.setAdapter(lvUserAdapter);
        dbQueries.close();


        ProgressBar.setVisibility(View.GONE);
        ProgressText.setVisibility(View.GONE);
        onResume();


    }

    /**
     * Treats the icon column's value as a path inside the app's assets and shows the decoded
     * bitmap.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            int id = view.getId();
            if (id == R.id.icon) {
                ImageView image = (ImageView) view;
                Bitmap bitmap;
                try {
                    // If the asset cannot be opened, the IOException is only logged and the view
                    // keeps its previous image.
                    bitmap = BitmapFactory.decodeStream(getAssets().open(cursor.getString(columnIndex)));
                    image.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // Returning true tells SimpleCursorAdapter this view is bound; every other view
                // gets its default binding from the false return.
                return  true;
            }
            return false;
        }

    }

}
