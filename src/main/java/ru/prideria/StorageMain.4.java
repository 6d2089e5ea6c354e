package ru.prideria;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.prideria.library.SQLiteToExcel;
import ru.prideria.sqlite2xl.db.DBHelperAll;
import ru.prideria.sqlite2xl.db.DBHelperTemplate;

/**
 * Activity that exports the bearing warehouse database and an import template as .xls files and
 * starts picking an .xls file for import.
 */
public class StorageMain extends AppCompatActivity{

    final Context context = this;
    /**
     * Holds the name of the last exported file; onCompleted reads the name back from here, so it
     * is set before each export starts.
     */
    EditText nameFie;
    SQLiteToExcel sqliteToExcel;
    /**
     * Records the action picked in the dialog as "1" (export), "2" (import) or "3" (template);
     * only the positive button acts on it.
     */
    EditText trigger_export_excel;
    String directory_path;



    //Окно диалога Экспорта и импрота из Excel
    private void AlertDialogExportExcel() {

        // Created before the dialog opens so the folder exists whichever action is picked.
        File workDir = new File(Environment.getExternalStorageDirectory(), "/Bearing_warehouse/");

        if (!workDir.exists()) {
            workDir.mkdirs();
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.prompt_export_excel, null);
        alertDialog.setView(dialogView);
        final Button Export_to_Excel = (Button) dialogView.findViewById(R.id.Export_to_Excel);
        final Button Import_from_Excel = (Button) dialogView.findViewById(R.id.Import_from_Excel);
        final Button Import_Template = (Button) dialogView.findViewById(R.id.Import_template);

        //Экспорт в Excel
        Export_to_Excel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trigger_export_excel.setText("1");
            }
        });

        //Импорт из Excel
        Import_from_Excel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trigger_export_excel.setText("2");
            }
        });

        //Экспортировать Excel Шаблон
        Import_Template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trigger_export_excel.setText("3");
            }
        });

        alertDialog
                .setCancelable(true)
                .setTitle(R.string.word_71)
                .setIcon(R.drawable.excel_in_out)
                
                .setPositiveButton(R.string.word_66, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Reads the choice recorded by the dialog buttons; each branch below
                        // matches one value.
                        int trigger_export = Integer.parseInt(trigger_export_excel.getText().toString());

                        //Экспорт в Excel
                        if (trigger_export == Integer.parseInt("1")) {

                            // Below API 23 storage permission is granted at install, so the action
                            // runs directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ActivityCompat.checkSelfPermission(StorageMain.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    Export_SQLite_Db_as_Excel_File();
                                } else {
                                    // When the permission is not granted, only the request is
                                    // made; the export does not run in this call.
                                    ActivityCompat.requestPermissions(StorageMain.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }
                            } else {
                                Export_SQLite_Db_as_Excel_File();
                            }
                        }

                        //Импорт из Excel
                        if (trigger_export == Integer.parseInt("2")) {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ActivityCompat.checkSelfPermission(StorageMain.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    String mime = "*/application/vnd.ms-excel";
                                    intent.setType(mime);
                                    try {
                                        // Request code 1 identifies this pick when the result
                                        // comes back to the activity.
                                        startActivityForResult(intent, 1);
                                    } catch (ActivityNotFoundException activityNotFoundException) {
                                        Toast.makeText(getApplicationContext(), "Что то пошло не так", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    ActivityCompat.requestPermissions(StorageMain.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }
                            } else {

                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                String mime = "*/application/vnd.ms-excel";
                                intent.setType(mime);
                                try {
                                    startActivityForResult(intent, 1);
                                } catch (ActivityNotFoundException activityNotFoundException) {
                                    Toast.makeText(getApplicationContext(), "Что то пошло не так", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        //Экспортировать Excel Шаблон
                        if (trigger_export == Integer.parseInt("3")) {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ActivityCompat.checkSelfPermission(StorageMain.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    Export_Template();
                                } else {
                                    ActivityCompat.requestPermissions(StorageMain.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }
                            } else {
                                Export_Template();
                            }

                        }

                    }
                });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }



    //Экспорт в Excel
    public void Export_SQLite_Db_as_Excel_File() {

        // Same folder as the one the dialog creates, made again here because this method is public
        // and can be called without the dialog.
        File workDir = new File(Environment.getExternalStorageDirectory(), "/Bearing_warehouse/");

        if (!workDir.exists()) {
            workDir.mkdirs();
        }

        sqliteToExcel = new SQLiteToExcel(getApplicationContext(), DBHelperAll.DB_NAME, directory_path);

        // These columns are left out of the sheet; all others are exported.
        List<String> ex = new ArrayList<>();
        ex.add("_id");
        ex.add("pic");
        ex.add("picname");

        ex.add("id_bearing");

        // Maps database column names to localized header titles; unmapped columns keep their raw
        // names.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("numberru", getString(R.string.title_42));
        hashMap.put("numberen", getString(R.string.title_43));
        hashMap.put("innerdiameterd", getString(R.string.title_44));
        hashMap.put("outsidediameterd", getString(R.string.title_45));
        hashMap.put("widthb", getString(R.string.title_46));

        hashMap.put("quantity", getString(R.string.word_56));
        hashMap.put("bearing_price", getString(R.string.word_55));
        hashMap.put("remarka", getString(R.string.word_30));
        hashMap.put("storage", getString(R.string.word_60));

        sqliteToExcel.setExcludeColumns(ex);
        sqliteToExcel.setPrettyNameMapping(hashMap);
        sqliteToExcel.setCustomFormatter(new SQLiteToExcel.ExportCustomFormatter() {
            @Override
            public String process(String tableName, String value) {
                // Values pass through unchanged unless the name given is contact_person_name.
                if ("contact_person_name".equals(tableName)) {
                    return "Sale";
                } else {
                    return value;
                }
            }
        });

        // Underscores instead of slashes and colons keep the timestamp usable inside a file name.
        SimpleDateFormat formatter = new SimpleDateFormat("dd_MM_yyyy HH_mm_ss");
        Date now = new Date();
        String nowtime = formatter.format(now);

        // A new timestamped name on each export, so earlier exports keep their own names.
        final String namefile = getString(R.string.word_67) + "_" + nowtime + ".xls";
        nameFie = (EditText) findViewById(R.id.nameFie);
        nameFie.setText(namefile);

        sqliteToExcel.exportSingleTable("bearingwarehouse", namefile, new SQLiteToExcel.ExportListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted(String filePath) {

                // The URI is built from directory_path and the text in nameFie, not from filePath,
                // so nameFie must still hold the name set before the export.
                nameFie = (EditText) findViewById(R.id.nameFie);
                String NAME_Filename = (String)nameFie.getText().toString();
                final Uri U_path = Uri.parse("file://" + directory_path + "/" + NAME_Filename);

                // An empty VM policy lets the file:// URI be passed to other apps
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("application/vnd.ms-excel");
                Email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.word_68));
                // The file name goes in the body as well as the attachment.
                Email.putExtra(Intent.EXTRA_TEXT, NAME_Filename);
                Email.putExtra(Intent.EXTRA_STREAM, U_path);
                startActivity(Intent.createChooser(Email, "Send Email"));
                Toast.makeText(getApplicationContext(), getString(R.string.word_69) + " " + NAME_Filename + getString(R.string.word_70), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Exception e) {
                // Export failures are only reported as a short toast with the exception message.
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    //Экспортировать Шаблон
    public void Export_Template() {

        // Exports the template database's exporttemplate table so the user gets a sheet with the
        // expected columns to fill in for import.
        sqliteToExcel = new SQLiteToExcel(getApplicationContext(), DBHelperTemplate.DB_NAME, directory_path);

        List<String> ex = new ArrayList<>();
        // Only the row id is left out; with an empty mapping, headers keep the raw column names.
        ex.add("_id");
        HashMap<String, String> hashMap = new HashMap<>();
        sqliteToExcel.setExcludeColumns(ex);
        sqliteToExcel.setPrettyNameMapping(hashMap);
        sqliteToExcel.setCustomFormatter(new SQLiteToExcel.ExportCustomFormatter() {
            @Override
            public String process(String tableName, String value) {
                if ("contact_person_name".equals(tableName)) {
                    return "Sale";
                } else {
                    return value;
                }
            }
        });

        // A fixed name, so every template export targets the same file in directory_path.
        final String namefile = "ImportTemplate.xls";
        nameFie = (EditText) findViewById(R.id.nameFie);
        nameFie.setText(namefile);

        sqliteToExcel.exportSingleTable("exporttemplate", namefile, new SQLiteToExcel.ExportListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted(String filePath) {

                nameFie = (EditText) findViewById(R.id.nameFie);
                String NAME_Filename = (String)nameFie.getText().toString();
                final Uri U_path = Uri.parse("file://" + directory_path + "/" + NAME_Filename);

                // An empty VM policy lets the file:// URI be passed to other apps
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("application/vnd.ms-excel");
                Email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.word_68));
                Email.putExtra(Intent.EXTRA_TEXT, NAME_Filename);
                Email.putExtra(Intent.EXTRA_STREAM, U_path);
                startActivity(Intent.createChooser(Email, "Send Email"));
                Toast.makeText(getApplicationContext(), getString(R.string.word_69) + " " + NAME_Filename + getString(R.string.word_70), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

}
