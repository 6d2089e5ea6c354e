/*
 * Checks the key saved by Noadvertising against a server and shows the result. It builds a request
 * URL from the device's ANDROID_ID and that key, and HandleXML fetches and parses the reply. It
 * then shows the returned key and device id. The returned key is treated as a status code from 0
 * to 2, and codes 1 and 2 are stored in the "PersonalAccount" preferences under "Id_key".
 */
package ru.prideria;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

public class Save extends Activity {

    EditText id_key, deviceId;
    SharedPreferences sPref, sPrefdeviceId;
    final String SAVED_TEXT = "saved_text";
    final String SAVED_DEVICEID = "saved_deviceid";

    /**
     * AddUrl is built as url + androidId + url2 + key + url4, so url2 introduces the key and url4
     * ends the query string.
     */
    private String url = "https://www.vendor.example/export_bearings.php?t=prognoz&did=";
    private String url2 = "&r=";
    private String url4 = "&f=15";

    private HandleXML obj;


/**
 * Fills both fields from the "Id_key" and "DeviceId" preferences, using an empty string when
 * nothing is saved.
 */
void loadText() {
    sPref = getSharedPreferences("Id_key", 0);
    String savedText = sPref.getString(SAVED_TEXT, "");
    id_key.setText(savedText);

    sPrefdeviceId = getSharedPreferences("DeviceId", 0);
    String saveddeviceid = sPrefdeviceId.getString(SAVED_DEVICEID, "");
    deviceId.setText(saveddeviceid);
 }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);setContentView(R.layout.activity_checkcodesave);


        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // R.id.id_key is used both as this TextView and as the id_key EditText, so the key
        // displayed here is the same text read back into m_id_key.
        TextView textView = findViewById(R.id.id_key);
        SharedPreferences sPref = getSharedPreferences("PersAccount", 0);
        // When Noadvertising has not saved a key, a fixed placeholder default is shown and sent
        // instead.
        String key = sPref.getString("key", "не определено");
        textView.setText(key);

        id_key = (EditText) findViewById(R.id.id_key);
        deviceId = (EditText) findViewById(R.id.deviceId);

        String m_id_key = id_key.getText().toString();
        String AddUrl = url+androidId+url2+m_id_key+url4;

       obj = new HandleXML(AddUrl);
        // After fetchXML starts, the code waits in a loop while obj.parsingComplete is true. The
        // getters are read only after that loop ends.
        obj.fetchXML();

        while(obj.parsingComplete);

        // The reply overwrites the sent key in the field, so the value parsed below is the
        // server's answer and not the user's key.
        id_key.setText(obj.getId_key());
        deviceId.setText(obj.getDeviceId());

        // the returned key is read as the result code of the check
        int wrongkey1 = Integer.parseInt(id_key.getText().toString());

        // Code 0 only shows the title_170 text and stores nothing. Values other than 0, 1 or 2
        // show no answer.
        if (wrongkey1 == Integer.parseInt("0"))
        {
            TextView answer = findViewById(R.id.answer);
            answer.setText(R.string.title_170);
        }

        // Code 1 shows title_171 and stores the literal "1" under "Id_key".
        if (wrongkey1 == Integer.parseInt("1"))
        {
            TextView answer = findViewById(R.id.answer);
            answer.setText(R.string.title_171);

            String my_id_key2 = id_key.getText().toString();
            sPref = getSharedPreferences("PersonalAccount", 0);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString("Id_key", "1");
            // commit() writes synchronously, so the value is on disk before onCreate returns.
            ed.commit();
        }

        // Code 2 stores the field's text, which is the same "2" that was parsed, so "Id_key" ends
        // up holding the status code.
        if (wrongkey1 == Integer.parseInt("2"))
        {

            TextView answer = findViewById(R.id.answer);
            answer.setText(R.string.title_172);

            EditText editText = findViewById(R.id.id_key);
            String myText = editText.getText().toString();
            sPref = getSharedPreferences("PersonalAccount", 0);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString("Id_key", myText);
            ed.commit();

        }

    }
}
