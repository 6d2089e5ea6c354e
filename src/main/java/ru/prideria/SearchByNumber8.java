/*
 * Menu screen for the 8 group, guarded by a connectivity test in onCreate. When connected it shows
 * start8 and routes five buttons through onClick. When offline it starts Interneterror and
 * finishes. The Russian and English by-number buttons open their screens unconditionally. The
 * inner diameter, outside diameter and width buttons parse id_work from the PersonalAccount
 * preferences: a value of 8 shows a five-second dialog whose button leads to Noadvertising, and
 * any other value opens the matching search activity.
 */
package ru.prideria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

public class SearchByNumber8 extends Activity implements View.OnClickListener {
	
	Button SearchByNumber, SearchByNumberEn, SearchInnerdiameterd, SearchOutsidediameterd, SearchWidth;
	/**
	 * The activity reference used by AlertDialog.Builder inside the click handler; dialogs need an
	 * activity context to attach their window.
	 */
	final Context context = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	// A null NetworkInfo means no active network, and this is checked first so isConnected is
    	// never called on null.
    	NetworkInfo ni = ((ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    	if (ni != null && ni.isConnected()) { 
    		Log.v("status", "ONLINE");
    		// Both branches call super.onCreate, as the framework throws for an Activity that
    		// omits it.
    		super.onCreate(savedInstanceState);
    		setContentView(R.layout.start8);
    		SearchByNumber = (Button) findViewById(R.id.SearchByNumber);
    		SearchByNumber.setOnClickListener(this);
    		SearchByNumberEn = (Button) findViewById(R.id.SearchByNumberEn);
    		SearchByNumberEn.setOnClickListener(this);
    		SearchInnerdiameterd = (Button) findViewById(R.id.SearchInnerdiameterd);
    		SearchInnerdiameterd.setOnClickListener(this);
    		SearchOutsidediameterd = (Button) findViewById(R.id.SearchOutsidediameterd);
    		SearchOutsidediameterd.setOnClickListener(this);
    		SearchWidth = (Button) findViewById(R.id.SearchWidth);
    		SearchWidth.setOnClickListener(this);
    	} else {
    		Log.v("status", "OFFLINE" );
    		super.onCreate(savedInstanceState);
    		// finish() is called, so this activity does not stay beneath Interneterror.
    		startActivity(new Intent(getApplicationContext(), Interneterror.class));
    		finish();
    	}
	}
	
	@Override
	  public void onClick(View v) {
		
		// id_work value for which the searches show the Noadvertising prompt
		int g8 = Integer.parseInt("8");
			switch (v.getId()) {
			case R.id.SearchByNumber:
				startActivity(new Intent(getApplicationContext(),MainActivity8.class));
				break;
			case R.id.SearchByNumberEn:
				startActivity(new Intent(getApplicationContext(),MainActivityEn8.class));
				break;
			case R.id.SearchInnerdiameterd:
				// Reading id_work on each click makes the gate follow the current stored value.
				// Integer.parseInt throws NumberFormatException when the stored text is not a
				// decimal integer.
				String id_work0 = getSharedPreferences("PersonalAccount", Context.MODE_PRIVATE).getString("id_work", "\u043d\u0435 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u043e");
				int vpa0 = Integer.parseInt(id_work0);
				if(vpa0 == g8) {
	    			 AlertDialog.Builder builder = new AlertDialog.Builder(context);
					 builder.setMessage(R.string.title_169);
					 builder.setMessage(R.string.title_169);
					 // Cancelable, so back dismisses the prompt without opening anything.
					 builder.setCancelable(true);
					 // Pressing the single negative button opens Noadvertising and cancels the
					 // dialog; this menu stays on the back stack.
					 builder.setNegativeButton(R.string.title_167, new DialogInterface.OnClickListener() {
					  public void onClick(DialogInterface dialog, int id) {
							Intent Noadvertising = new Intent(getApplicationContext(), Noadvertising.class);
							startActivity(Noadvertising);  
					
					   dialog.cancel();
					  }
					 });
					 AlertDialog alert11 = builder.create();
					 alert11.show();
					    // Each press creates its own Timer, which cancels itself after the one
					    // dismissal so its thread can end. The captured alert11 and timer0 must
					    // stay effectively final.
					    Timer timer0 = new Timer();
					    timer0.schedule(new TimerTask() {
					      @Override
					      public void run() {
					    	  alert11.dismiss();
					      timer0.cancel(); //this will cancel the timer of the system
					      }
					    }, 5000); // the timer will count 5 seconds....
					    
				} else startActivity(new Intent(getApplicationContext(),SearchInnerdiameterd8.class));
				break;
			case R.id.SearchOutsidediameterd:
				// Distinct local names are needed because every case shares the scope of the
				// switch block.
				String id_work1 = getSharedPreferences("PersonalAccount", Context.MODE_PRIVATE).getString("id_work", "\u043d\u0435 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u043e");
				int vpa1 = Integer.parseInt(id_work1);
				if(vpa1 == g8) {
	    			 AlertDialog.Builder builder = new AlertDialog.Builder(context);
					 builder.setMessage(R.string.title_169);
					 builder.setMessage(R.string.title_169);
					 builder.setCancelable(true);
					 builder.setNegativeButton(R.string.title_167, new DialogInterface.OnClickListener() {
					  public void onClick(DialogInterface dialog, int id) {
							Intent Noadvertising = new Intent(getApplicationContext(), Noadvertising.class);
							startActivity(Noadvertising);  
					
					   dialog.cancel();
					  }
					 });
					 AlertDialog alert11 = builder.create();
					 alert11.show();
					    Timer timer0 = new Timer();
					    timer0.schedule(new TimerTask() {
					      @Override
					      public void run() {
					    	  alert11.dismiss();
					      timer0.cancel(); //this will cancel the timer of the system
					      }
					    }, 5000); // the timer will count 5 seconds....
					    
				} else startActivity(new Intent(getApplicationContext(),SearchOutsidediameterd8.class));
				break;
			case R.id.SearchWidth:
				// Same gate as the two cases above; any change to the rule or the delay must be
				// repeated in all three.
				String id_work2 = getSharedPreferences("PersonalAccount", Context.MODE_PRIVATE).getString("id_work", "\u043d\u0435 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u043e");
				int vpa2 = Integer.parseInt(id_work2);
				if(vpa2 == g8) {
	    			 AlertDialog.Builder builder = new AlertDialog.Builder(context);
					 builder.setMessage(R.string.title_169);
					 builder.setMessage(R.string.title_169);
					 builder.setCancelable(true);
					 builder.setNegativeButton(R.string.title_167, new DialogInterface.OnClickListener() {
					  public void onClick(DialogInterface dialog, int id) {
							Intent Noadvertising = new Intent(getApplicationContext(), Noadvertising.class);
							startActivity(Noadvertising);  
					
					   dialog.cancel();
					  }
					 });
					 AlertDialog alert11 = builder.create();
					 alert11.show();
					    Timer timer0 = new Timer();
					    timer0.schedule(new TimerTask() {
					      @Override
					      public void run() {
					    	  alert11.dismiss();
					      timer0.cancel(); //this will cancel the timer of the system
					      }
					    }, 5000); // the timer will count 5 seconds....
					    
				} else startActivity(new Intent(getApplicationContext(),SearchWidth8.class));
				break;
			}
	}
}
