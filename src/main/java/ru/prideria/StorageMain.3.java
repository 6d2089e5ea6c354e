package ru.prideria;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that lets the user pick one of 25 currencies in a dialog, stores the choice in the
 * "Currency" preferences file and shows it in the Price label.
 */
public class StorageMain extends AppCompatActivity {

    /**
     * Reassigned on every confirm to the same "Currency" preferences file, so any holder of this
     * field reads the same store.
     */
    SharedPreferences sPrefCurrency;
    /**
     * Label rewritten on confirm with word_80 plus the chosen currency string; it must be non-null
     * before the dialog is confirmed.
     */
    TextView Price;
    /**
     * Holds the pending choice as text from "1" to "25" between a button tap and the confirm
     * press; it must be non-null before any currency button or the confirm button is pressed.
     */
    EditText trigger_currency;
    final Context context = this;

    /**
     * Builds and shows the currency picker. Tapping a currency button only stages its number in
     * trigger_currency; nothing is stored until the positive button is pressed. Dismissing by back
     * or an outside touch (the dialog is cancelable) keeps the old stored value and label.
     */
    private void AlertDialogCurrency(){

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        // The layout must contain views with ids Currency_1 to Currency_25; findViewById returns
        // null for a missing id and the setOnClickListener call below would then throw.
        View mView = getLayoutInflater().inflate(R.layout.config_currency,null);
        mBuilder.setView(mView);
        // Button N, the text "N" written by its listener, the stored value "N" and the string
        // resource currN must stay aligned; adding a currency means extending all four.
        Button Button_Currency_1 = mView.findViewById(R.id.Currency_1);
        Button Button_Currency_2 = mView.findViewById(R.id.Currency_2);
        Button Button_Currency_3 = mView.findViewById(R.id.Currency_3);
        Button Button_Currency_4 = mView.findViewById(R.id.Currency_4);
        Button Button_Currency_5 = mView.findViewById(R.id.Currency_5);
        Button Button_Currency_6 = mView.findViewById(R.id.Currency_6);
        Button Button_Currency_7 = mView.findViewById(R.id.Currency_7);
        Button Button_Currency_8 = mView.findViewById(R.id.Currency_8);
        Button Button_Currency_9 = mView.findViewById(R.id.Currency_9);
        Button Button_Currency_10 = mView.findViewById(R.id.Currency_10);
        Button Button_Currency_11 = mView.findViewById(R.id.Currency_11);
        Button Button_Currency_12 = mView.findViewById(R.id.Currency_12);
        Button Button_Currency_13 = mView.findViewById(R.id.Currency_13);
        Button Button_Currency_14 = mView.findViewById(R.id.Currency_14);
        Button Button_Currency_15 = mView.findViewById(R.id.Currency_15);
        Button Button_Currency_16 = mView.findViewById(R.id.Currency_16);
        Button Button_Currency_17 = mView.findViewById(R.id.Currency_17);
        Button Button_Currency_18 = mView.findViewById(R.id.Currency_18);
        Button Button_Currency_19 = mView.findViewById(R.id.Currency_19);
        Button Button_Currency_20 = mView.findViewById(R.id.Currency_20);
        Button Button_Currency_21 = mView.findViewById(R.id.Currency_21);
        Button Button_Currency_22 = mView.findViewById(R.id.Currency_22);
        Button Button_Currency_23 = mView.findViewById(R.id.Currency_23);
        Button Button_Currency_24 = mView.findViewById(R.id.Currency_24);
        Button Button_Currency_25 = mView.findViewById(R.id.Currency_25);

        // Repeated taps overwrite the staged value, so only the last button tapped before confirm
        // counts.
        Button_Currency_1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("1");
            }
        });
        Button_Currency_2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("2");
            }
        });
        Button_Currency_3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("3");
            }
        });
        Button_Currency_4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("4");
            }
        });
        Button_Currency_5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("5");
            }
        });
        Button_Currency_6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("6");
            }
        });
        Button_Currency_7.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("7");
            }
        });
        Button_Currency_8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("8");
            }
        });
        Button_Currency_9.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("9");
            }
        });
        Button_Currency_10.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("10");
            }
        });
        Button_Currency_11.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("11");
            }
        });
        Button_Currency_12.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("12");
            }
        });
        Button_Currency_13.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("13");
            }
        });
        Button_Currency_14.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("14");
            }
        });
        Button_Currency_15.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("15");
            }
        });
        Button_Currency_16.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("16");
            }
        });
        Button_Currency_17.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("17");
            }
        });
        Button_Currency_18.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("18");
            }
        });
        Button_Currency_19.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("19");
            }
        });
        Button_Currency_20.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("20");
            }
        });
        Button_Currency_21.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("21");
            }
        });
        Button_Currency_22.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("22");
            }
        });
        Button_Currency_23.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("23");
            }
        });
        Button_Currency_24.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("24");
            }
        });
        Button_Currency_25.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                trigger_currency.setText("25");
            }
        });

        // On confirm, store the chosen currency number and update the price label
        mBuilder.setCancelable(true).setPositiveButton(R.string.word_66,

                new DialogInterface.OnClickListener() {
                    // Runs on the positive button only. For a staged value N in 1..25 it writes
                    // "N" under key "Currency" and sets Price to word_80, a space and currN; any
                    // other number matches no branch and changes neither the store nor the label.
                    public void onClick(DialogInterface dialog, int id) {

                        // Integer.parseInt throws NumberFormatException if the text is empty or
                        // not a decimal integer, for example when confirm is pressed before any
                        // currency button has been tapped.
                        int trigger_to_int = Integer.parseInt(trigger_currency.getText().toString());
                        // The branches are independent ifs rather than else-ifs; since the 25
                        // compared values are distinct, at most one of them runs.
                        if(trigger_to_int ==Integer.parseInt("1")){
                            // Preferences file and key are both "Currency"; any code reading the
                            // choice must use the same file name and MODE_PRIVATE.
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            // Stored as a String, not an int, so readers must call getString;
                            // getInt on this key throws ClassCastException.
                            ed.putString("Currency", "1");
                            // apply() updates the in-memory map at once and writes to disk in the
                            // background, so a read right after this sees the new value, but a
                            // process kill just after may lose the write.
                            ed.apply();
                            // Example: staged "3" yields the text of word_80, one space, then the
                            // text of curr3. The leading "" only forces string concatenation.
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr1);
                            Price.setText(txt_Currency);

                        }
                        if(trigger_to_int ==Integer.parseInt("2")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "2");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr2);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("3")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "3");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr3);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("4")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "4");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr4);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("5")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "5");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr5);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("6")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "6");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr6);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("7")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "7");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr7);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("8")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "8");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr8);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("9")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "9");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr9);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("10")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "10");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr10);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("11")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "11");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr11);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("12")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "12");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr12);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("13")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "13");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr13);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("14")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "14");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr14);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("15")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "15");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr15);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("16")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "16");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr16);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("17")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "17");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr17);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("18")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "18");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr18);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("19")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "19");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr19);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("20")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "20");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr20);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("21")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "21");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr21);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("22")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "22");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr22);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("23")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "23");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr23);
                            Price.setText(txt_Currency);
                        }
                        if(trigger_to_int ==Integer.parseInt("24")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "24");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr24);
                            Price.setText(txt_Currency);
                        }
                        // Last branch; 25 is the highest value any button stages, matching
                        // Currency_25.
                        if(trigger_to_int ==Integer.parseInt("25")){
                            sPrefCurrency = getSharedPreferences("Currency", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPrefCurrency.edit();
                            ed.putString("Currency", "25");
                            ed.apply();
                            String txt_Currency = ""+getString(R.string.word_80)+" "+getString(R.string.curr25);
                            Price.setText(txt_Currency);
                        }
                    }
                });
        // create() must follow all builder setup; changes made to mBuilder after this point do not
        // reach the dialog already shown.
        AlertDialog mDialog = mBuilder.create();
        mDialog.show();
    }

}
