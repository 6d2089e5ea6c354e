/*
 * Screen that lists stock rows and exports the bearingwarehouse table to a timestamped .xls file
 * in a folder on external storage, then offers the file to a send chooser. onCreate loads the
 * layout and runs initViews, which fills the list through DBQueries.readUsers. readUsers also
 * refills the warehouse table through another helper as it reads. onCreate then makes sure the
 * output folder exists. Export runs only when the exclude-export button is pressed. Its file name
 * is put into the nameFie field, and the completion callback reads the name back from that field.
 */
package ru.prideria.sqlite2xl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.prideria.R;
import ru.prideria.library.SQLiteToExcel;
import ru.prideria.sqlite2xl.adapter.CustomAdapter;
import ru.prideria.sqlite2xl.db.DBConstants;
import ru.prideria.sqlite2xl.db.DBHelperAll;
import ru.prideria.sqlite2xl.db.DBQueries;
import ru.prideria.sqlite2xl.model.Users;
import ru.prideria.sqlite2xl.util.Utils;

public class SQLite2ExcelBearings extends AppCompatActivity {

    EditText edtUser, edtContactNo, nameFie;
    Button btnSaveUser;
    Button btnExport, btnExportExclude;
    ListView lvUsers;
    CustomAdapter lvUserAdapter;
    //For database
    DBQueries dbQueries;
    List<Users> usersList = new ArrayList<>();
    //For Excel file
    SQLiteToExcel sqliteToExcel;
    //For file path
    String directory_path = Environment.getExternalStorageDirectory().getPath() + "/Bearing_warehouse/";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqlite_2_xl_bearings);

        // Must run before the listener below is registered, because it is what binds
        // btnExportExclude.
        initViews();

        //Create folder in external storage
        File folder = new File(Environment.getExternalStorageDirectory(), "/Bearing_warehouse/");
        // This block and the outDir block below target the same path, so once this mkdirs succeeds
        // the second block finds the folder and skips its log line.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        //Create output directory
        File outDir = new File(directory_path);
        if (!outDir.exists()) {
            boolean isDirectoryCreated = outDir.mkdirs();
            Log.v("File Created", String.valueOf(isDirectoryCreated));
        }

        //Button click event to convert and export SQLite database to Excel
        btnExportExclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new exporter is built on each click; it reads the database named by
                // DBHelperAll.DB_NAME and writes into directory_path.
                sqliteToExcel = new SQLiteToExcel(getApplicationContext(), DBHelperAll.DB_NAME, directory_path);

                //Create list of columns you want to exclude fields
                List<String> excludeField = new ArrayList<>();
                // Columns named in this list are left out of the exported sheet.
                excludeField.add(DBHelperAll.COLUMN_ID);
                excludeField.add("pic");
                excludeField.add(DBHelperAll.COLUMN_PICNAME);
                excludeField.add("id_bearing");

                // Maps raw column names to header titles taken from string resources.
                HashMap<String, String> prettyNames = new HashMap<>();
                prettyNames.put(DBHelperAll.COLUMN_NUMBERRU, getString(R.string.title_42));
                prettyNames.put(DBHelperAll.COLUMN_NUMBEREN, getString(R.string.title_43));
                prettyNames.put(DBHelperAll.COLUMN_INNERDIAMETERD, getString(R.string.title_44));
                prettyNames.put(DBHelperAll.COLUMN_OUTSIDEDIAMETERD, getString(R.string.title_45));
                prettyNames.put(DBHelperAll.COLUMN_WIDTHB, getString(R.string.title_46));
                prettyNames.put(DBHelperAll.QUANTITY, getString(R.string.word_56));
                prettyNames.put(DBConstants.BEARING_PRICE, getString(R.string.word_55));
                prettyNames.put(DBHelperAll.REMARKA, getString(R.string.word_30));
                prettyNames.put(DBHelperAll.STORAGE, getString(R.string.word_60));
                sqliteToExcel.setExcludeColumns(excludeField);
                sqliteToExcel.setPrettyNameMapping(prettyNames);
                // process gets a table name and a cell value and returns the text to write. Only a
                // table called contact_person_name has its values replaced with Sale, so for the
                // exported bearingwarehouse table every value passes through unchanged.
                sqliteToExcel.setCustomFormatter(new SQLiteToExcel.ExportCustomFormatter() {
                    @Override
                    public String process(String tableName, String value) {
                        return "contact_person_name".equals(tableName) ? "Sale" : value;
                    }
                });

                // Underscores stand in for the usual date and time separators, giving two-digit
                // day and month, four-digit year, one space, then hours, minutes and seconds. The
                // name becomes the word_67 string, a space, that stamp and .xls.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yyyy HH_mm_ss");
                String datetime = sdf.format(new Date());
                String fileName = getString(R.string.word_67) + " " + datetime + ".xls";
                // The name is stored in nameFie so onCompleted can read it back; the file itself
                // is written under fileName as passed here.
                nameFie = (EditText) findViewById(R.id.nameFie);
                nameFie.setText(fileName);

                //Start converting
                sqliteToExcel.exportSingleTable(DBConstants.USER_TABLE, fileName, new SQLiteToExcel.ExportListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted(String filePath) {
                        // The share URI is built from directory_path plus the text now in nameFie,
                        // not from the filePath argument.
                        nameFie = (EditText) findViewById(R.id.nameFie);
                        String exportedFileName = nameFie.getText().toString();
                        Uri muri = Uri.parse("file://" + directory_path + "/" + exportedFileName);
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        // ACTION_SEND with the file as EXTRA_STREAM, wrapped in a chooser so the
                        // user picks the receiving app.
                        Intent i = new Intent(android.content.Intent.ACTION_SEND);
                        i.setType("application/vnd.ms-excel");
                        i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
                        i.putExtra(android.content.Intent.EXTRA_TEXT, "I'm email body.");
                        i.putExtra(Intent.EXTRA_STREAM, muri);
                        startActivity(Intent.createChooser(i, "Send Email"));
                        Toast.makeText(getApplicationContext(), getString(R.string.word_69) + " " + exportedFileName + getString(R.string.word_70), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Exception e) {
                        // A failure is reported only as a snackbar on the pressed button, showing
                        // the exception's message.
                        Utils.showSnackBar(view, e.getMessage());
                    }
                });
            }
        });
    }

    //Initialize views
    void initViews() {
        // Shows the up arrow; its press arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Init database helper
        dbQueries = new DBQueries(getApplicationContext());
        //Input views
        edtUser = findViewById(R.id.edt_user);
        edtContactNo = findViewById(R.id.edt_c_no);
        //Buttons
        btnSaveUser = findViewById(R.id.btn_save_user);
        btnExport = findViewById(R.id.btn_export);
        btnExportExclude = findViewById(R.id.btn_export_with_exclude);
        //Listview
        lvUsers = findViewById(R.id.lv_users);
        //Set adapter with existing data
        dbQueries.open();
        // Called between open and close because readUsers relies on the helper that open creates;
        // each launch of this screen therefore also rebuilds the warehouse table.
        usersList = dbQueries.readUsers();
        // The adapter keeps this list, so the rows shown are those read at this launch.
        lvUserAdapter = new CustomAdapter(getApplicationContext(), usersList);
        lvUsers.setAdapter(lvUserAdapter);
        dbQueries.close();
    }

    //Menu click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so any menu item counts as handled even though only the
        // home arrow acts.
        return true;
    }
}
