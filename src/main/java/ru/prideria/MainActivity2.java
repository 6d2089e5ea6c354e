/*
 * Shows a searchable list of bearings from the radiaballbearings2 table and lets the user keep
 * warehouse data for each bearing in the bearingwarehouse table. A tap opens UserActivity2 with
 * the row's _id. A long press copies the bearing row and any warehouse row into the activity's
 * EditText fields, then opens a dialog. Confirming the dialog inserts, updates or deletes the
 * warehouse row keyed by id_bearing, then calls onResume to rebuild the list. The EditText fields
 * carry state between the long press, the dialog and onResume. With no network at start the
 * activity opens Interneterror and finishes.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.sql.SQLException;

public class MainActivity2 extends AppCompatActivity {
	
	/**
	 * Banner view; destroyed in onDestroy before the activity is torn down.
	 */
	private AdView mAdView;

	/**
	 * Helper behind the main list; assigned only on the connected path, so onResume returns early
	 * while it is null.
	 */
	DatabaseHelper2_free sqlHelper2;
	DatabaseHelper_warehouse sqlHelperWarehouse;
	DatabaseHelperAll_free sqlHelper11;
	Cursor userCursor1;
	/**
	 * Cursor currently held by userAdapter; closed in onDestroy.
	 */
	Cursor userCursor;
	SimpleCursorAdapter userAdapter;
	ListView userList;
	EditText userFilter;
	/**
	 * Holds the last tapped list position as text; onResume parses it to scroll back to that row.
	 */
	EditText item_position;
	/**
	 * Holds the _id of the long-pressed bearing as text; it is the id_bearing key for every
	 * warehouse query.
	 */
	EditText id_position;
	EditText numberru;
	EditText numberen;
	EditText innerdiameterd;
	EditText outsidediameterd;
	EditText widthb;
	EditText boxc;
	EditText chamferr;
	EditText mass;
	EditText pic;
	EditText picname;
	
	/**
	 * Warehouse values for the selected bearing; the dialog reads them for hints and writes new
	 * input back into them before saving.
	 */
	EditText quantity;
	EditText bearing_price;
	EditText remarka;
	EditText storage;
	/**
	 * onResume runs many times, so this keeps userFilter from getting a further TextWatcher on
	 * each resume.
	 */
	boolean filterWatcherAdded;
	/**
	 * The activity itself, kept for the dialog and inflater calls inside anonymous listeners,
	 * where this is the listener.
	 */
	final Context context = this;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Network state is read before super.onCreate; a null active network counts as
		// disconnected.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
		super.onCreate(savedInstanceState);
		if(isConnected) {
		setContentView(R.layout.activity_main);
		//рекламный блок в приложении
		
		mAdView = (AdView) findViewById(R.id.ad_view);
		
		AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice("YOUR_TEST_DEVICE_ID")  // id of the testing device
			.build();
		
		mAdView.loadAd(adRequest);
		
		userList = (ListView) findViewById(R.id.userList);
		userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Saving the position lets onResume restore the scroll after UserActivity2
				// returns.
				String pos = String.valueOf(position);
				item_position.setText(pos);
				Intent intent = new Intent(getApplicationContext(), UserActivity2.class);
				// With a cursor-backed adapter, id is the row's _id column value, not the list
				// position.
				intent.putExtra("id", id);
				startActivity(intent);
			}
		});
		
		// находим поля ввода
		item_position = (EditText) findViewById(R.id.item_position);
		id_position = (EditText) findViewById(R.id.id_position);
		numberru = (EditText) findViewById(R.id.numberru);
		numberen = (EditText) findViewById(R.id.numberen);
		innerdiameterd = (EditText) findViewById(R.id.innerdiameterd);
		outsidediameterd = (EditText) findViewById(R.id.outsidediameterd);
		widthb = (EditText) findViewById(R.id.widthb);
		boxc = (EditText) findViewById(R.id.boxc);
		chamferr = (EditText) findViewById(R.id.chamferr);
		mass = (EditText) findViewById(R.id.mass);
		pic = (EditText) findViewById(R.id.pic);
		picname = (EditText) findViewById(R.id.picname);
		
		
		
		quantity = (EditText)findViewById(R.id.quantity1);
		bearing_price = (EditText)findViewById(R.id.bearing_price1);
		remarka = (EditText)findViewById(R.id.remarka1);
		storage = (EditText)findViewById(R.id.storage1);
		
		
		// при длинном нажатии на элемент
		userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				
				String pos = String.valueOf(position);
				item_position.setText(pos);
				
				// This local helper hides the field of the same name; it is opened and closed
				// within this handler.
				DatabaseHelper2_free sqlHelper2 = new DatabaseHelper2_free(getApplicationContext());
				try {
					sqlHelper2.open();
					// If id is not positive, no row is read and id_position keeps its earlier
					// text.
					if (id > 0) {
						Cursor userCursor = sqlHelper2.database.rawQuery("select * from radiaballbearings2 where _id=?",
						new String[]{String.valueOf(id)});
						// Columns are read by index: 0, 1, 2, then 4 to 6; column 3 is skipped.
						userCursor.moveToFirst();
						
						//показываем в полях данные нажатой строки таблицы.
						String id1 = userCursor.getString(0);
						id_position.setText(id1);
						String numberru1 = userCursor.getString(1);
						numberru.setText(numberru1);
						
						String numberen1 = userCursor.getString(2);
						numberen.setText(numberen1);
						
						String innerdiameterd1 = userCursor.getString(4);
						innerdiameterd.setText(innerdiameterd1);
						
						String outsidediameterd1 = userCursor.getString(5);
						outsidediameterd.setText(outsidediameterd1);
						
						String widthb1 = userCursor.getString(6);
						widthb.setText(widthb1);
						userCursor.close();
						
					}
					sqlHelper2.database.close();
				} catch (SQLException sqlEx) {
					sqlEx.printStackTrace();
				}
				
				//значение в поле id_position заносим в int id_bearing_int
				int id_bearing_int = Integer.parseInt(id_position.getText().toString());
				
				sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
				try {
					sqlHelperWarehouse.open();
					//id_bearing - это id записи из первой таблицы
					userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
					new String[]{String.valueOf(id_bearing_int)});
					
					userCursor1.moveToFirst();
					// moveToFirst returns false when no warehouse row exists; the else branch then
					// blanks the four fields so the previous bearing's values do not show up as
					// hints.
					if (userCursor1.moveToFirst()) {
						
						// Warehouse columns are read by index 10, 7, 8 and 9, in that order.
						String quantity1 = userCursor1.getString(10);
						quantity.setText(quantity1);
						String bearing_price1 = userCursor1.getString(7);
						bearing_price.setText(bearing_price1);
						String remarka1 = userCursor1.getString(8);
						remarka.setText(remarka1);
						String storage1 = userCursor1.getString(9);
						storage.setText(storage1);
						
					} else {
						
						quantity.setText("");
						bearing_price.setText("");
						remarka.setText("");
						storage.setText("");
						
					}
					userCursor1.close();
					sqlHelperWarehouse.database.close();
				} catch (SQLException sqlEx) {
					sqlEx.printStackTrace();
				}
				
				// A fresh prompt view is inflated on each long press, so inputs never carry over
				// between dialogs.
				LayoutInflater layoutInflater = LayoutInflater.from(context);
				View promptView = layoutInflater.inflate(R.layout.prompt, null);
				String numberru_str = numberru.getText().toString();
				
				
				
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				alertDialogBuilder.setView(promptView);
				
				final EditText userInput = (EditText) promptView.findViewById(R.id.quantity2);
				// The name does not match the view: this field reads the storage2 input and is
				// copied into storage.
				final EditText quantityinput2 = (EditText) promptView.findViewById(R.id.storage2);
				final EditText bearing_price2 = (EditText) promptView.findViewById(R.id.bearing_price2);
				final EditText remarka2 = (EditText) promptView.findViewById(R.id.remarka2);
				
				// Each hint shows the current stored value, or a default prompt string when the
				// field is empty.
				if(quantity.getText().toString().equals("")){
					userInput.setHint(getString(R.string.title_175));
				}else{
					String HintOfquantity = quantity.getText().toString();
					userInput.setHint(getString(R.string.word_56)+" "+HintOfquantity+" "+getString(R.string.word_57));
				}
				if(bearing_price.getText().toString().equals("")){
					bearing_price2.setHint(getString(R.string.word_55));
				}else{
					bearing_price2.setHint(bearing_price.getText().toString()+" "+getString(R.string.word_58));
				}
				if(storage.getText().toString().equals("")){
					quantityinput2.setHint(getString(R.string.word_31));
				}else{
					quantityinput2.setHint(storage.getText().toString());
				}
				if(remarka.getText().toString().equals("")){
					remarka2.setHint(getString(R.string.word_30));
				}else {
					remarka2.setHint(remarka.getText().toString());
				}
				
				
				// setCancelable(false) means only the two buttons close the dialog. Each setter
				// returns the same builder, so alertDialogBuilder.create() below includes all of
				// these settings.
				AlertDialog.Builder Dialogbuild1 = alertDialogBuilder
				.setCancelable(false)
				.setTitle(R.string.word_54)
				.setIcon(R.drawable.kat1)
				.setMessage(getString(R.string.title_173) + " " + numberru_str)
				.setPositiveButton(R.string.word_52,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
						// An empty input leaves the current quantity unchanged.
						if (userInput.getText().toString().equals("")) {
							quantity.getText().toString();
						} else {
							String input_str = userInput.getText().toString();
							int zero;
							try {
								// Input that does not parse gives -1 and is stored as typed. A
								// value equal to 0 blanks all four fields, which the save step
								// turns into a delete. For example, "0" or "00" removes the row,
								// while "12" sets quantity to "12".
								zero = Integer.parseInt(URLEncoder.encode(userInput.getText().toString()));
							} catch (NumberFormatException e) {
								zero = -1;
							}
							if (zero == Integer.parseInt("0"))
							{
								quantity.setText("");
								storage.setText("");
								bearing_price.setText("");
								remarka.setText("");
								
							} else {
								
								quantity.setText(input_str);
								
								
							}
						}
						// The storage, price and remark inputs follow the same rule: empty keeps
						// the old value, anything else replaces it.
						if (quantityinput2.getText().toString().equals("")) {
							storage.getText().toString();
						} else {
							String input_str = quantityinput2.getText().toString();
							
							storage.setText(input_str);
							
							
						}
						if (bearing_price2.getText().toString().equals("")) {
							bearing_price.getText().toString();
						} else {
							String CENA = bearing_price2.getText().toString();
							
							bearing_price.setText(CENA);
							
						}
						if (remarka2.getText().toString().equals("")) {
							bearing_price.getText().toString();
						} else {
							String REMARCA = remarka2.getText().toString();
							
							remarka.setText(REMARCA);
							
							
						}
						
						
						
						
						// id_position is parsed again because this runs later, when the button is
						// pressed.
						int id_bearing_int = Integer.parseInt(id_position.getText().toString());
						
						
						sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
						try {
							sqlHelperWarehouse.open();
							Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?",
							new String[]{String.valueOf(id_bearing_int)});
							
							userCursor.moveToFirst();
							// If a row exists it is deleted or updated. If none exists, a row is
							// inserted only when quantity is non-empty, so a blank quantity never
							// creates a row.
							if (userCursor.moveToFirst()) {
								
								if (quantity.getText().toString().equals("")) {
									// An empty quantity, including one cleared by the "0" input
									// above, removes the warehouse row.
									sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[] { String.valueOf(id_bearing_int)});
								} else {
									ContentValues cv = new ContentValues();
									
									cv.put("id_bearing", id_position.getText().toString());
									cv.put("numberru", numberru.getText().toString());
									cv.put("numberen", numberen.getText().toString());
									cv.put("innerdiameterd", innerdiameterd.getText().toString());
									cv.put("outsidediameterd", outsidediameterd.getText().toString());
									cv.put("widthb", widthb.getText().toString());
									
									cv.put("quantity", quantity.getText().toString());
									cv.put("bearing_price", bearing_price.getText().toString());
									cv.put("remarka", remarka.getText().toString());
									cv.put("storage", storage.getText().toString());
									
									// The where clause is built from the parsed int, so only one
									// id_bearing's rows are updated.
									sqlHelperWarehouse.database.update("bearingwarehouse", cv, "id_bearing=" + String.valueOf(id_bearing_int), null);
								}
								
								
							} else {
								
								ContentValues cv = new ContentValues();
								
								cv.put("id_bearing", id_position.getText().toString());
								cv.put("numberru", numberru.getText().toString());
								cv.put("numberen", numberen.getText().toString());
								cv.put("innerdiameterd", innerdiameterd.getText().toString());
								cv.put("outsidediameterd", outsidediameterd.getText().toString());
								cv.put("widthb", widthb.getText().toString());
								
								cv.put("quantity", quantity.getText().toString());
								cv.put("bearing_price", bearing_price.getText().toString());
								cv.put("remarka", remarka.getText().toString());
								cv.put("storage", storage.getText().toString());
								
								if (!quantity.getText().toString().equals("")) {
									sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
								}
							}
							userCursor.close();
							sqlHelperWarehouse.database.close();
							
						} catch (SQLException sqlEx) {
							sqlEx.printStackTrace();
						}
						
						// Calling onResume directly reopens the database, rebuilds the adapter,
						// reapplies the search text and restores the scroll position.
						onResume();
						
					}
					
				})
				.setNegativeButton(R.string.word_53,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
						dialog.cancel();
					}
				});
				AlertDialog alertDialog = alertDialogBuilder.create();
				
				alertDialog.show();
				
				
				
				
				// Returning true consumes the long press, so the item click listener does not also
				// fire.
				return true;
				}
				
			});
			
			// поиск
			userFilter = (EditText) findViewById(R.id.userFilter);
			userFilter.setHint(R.string.title_10);
			// The database is created here once; onResume, which runs after onCreate, opens it and
			// loads the list.
			sqlHelper2 = new DatabaseHelper2_free(getApplicationContext());
			
			sqlHelper2.create_db();
			
		}else{
			// On this path sqlHelper2 stays null, so the onResume that may follow returns at once.
			Intent intent54 = new Intent(getApplicationContext(), Interneterror.class);
			startActivity(intent54);
			finish();
		}
	}
	
	
	/**
	 * Binds the icon view by treating the column value as an asset path and decoding it into a
	 * bitmap. It returns true for the icon view only; other views return false and get the
	 * adapter's default text binding.
	 */
	public class MyViewBinde implements SimpleCursorAdapter.ViewBinder{
		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
			switch (view.getId()) {
				case R.id.icon:
				
				ImageView imageView1 = (ImageView) view;
				// try-with-resources closes the asset stream. On IOException the image is left
				// unset and true is still returned.
				try (InputStream assetStream = getAssets().open(cursor.getString(columnIndex))) {
					imageView1.setImageBitmap(BitmapFactory.decodeStream(assetStream));
				} catch (IOException e) {
					e.printStackTrace();
				}
				return true;
			}
			return false;
		}
		
	}
	
	
	
	/**
	 * Rebuilds the database connection, cursor and adapter on every resume, then restores the
	 * filter and scroll position.
	 */
	@Override
	public void onResume(){
		
		super.onResume();
		if (sqlHelper2 == null) return;
		try {
			
			// Closes any connection left from before, so repeated resumes do not stack open
			// connections.
			if (sqlHelper2.database != null) sqlHelper2.database.close();
			sqlHelper2.open();
			// changeCursor(null) makes the old adapter close its cursor before a new one is
			// queried.
			if (userAdapter != null) userAdapter.changeCursor(null);
			userCursor = sqlHelper2.database.rawQuery("select * from radiaballbearings2", null);
			
			// Columns map to view ids by position: boxb fills Wight, and picname goes through
			// MyViewBinde into the icon.
			String[] headers = new String[]{"numberru", "numberen", "innerdiameterd", "outsidediameterd", "boxb", "picname", "quantity"};
			
			userAdapter = new SimpleCursorAdapter(this, R.layout.item2_free,
			userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight,  R.id.icon, R.id.quantity}, 0);
			userAdapter.setViewBinder(new MyViewBinde());
			userList.setAdapter(userAdapter);
			
			if (!filterWatcherAdded) {
			filterWatcherAdded = true;
			userFilter.addTextChangedListener(new TextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
					// Reads the userAdapter field at the time of typing, so the single watcher
					// always filters the adapter from the latest resume.
					userAdapter.getFilter().filter(charSequence.toString());
				}
			});
			}
			// The provider is set again each time because every resume creates a new adapter.
			userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
				@Override
				public Cursor runQuery(CharSequence constraint) {
					// An empty or null search returns the full table.
					if (constraint == null || constraint.length() == 0) {
						return sqlHelper2.database.rawQuery(
						"select * from radiaballbearings2", null);
					}
					
					// Substring match on numberru: typing "20" matches any number containing "20".
					// SQLite LIKE ignores ASCII case.
					return sqlHelper2.database.rawQuery(
					"select * from radiaballbearings2 where numberru like ?",
					new String[]{"%" + constraint.toString() + "%"}
					
					);
				}
			});

			// Reapplies any text already in the search box, so the rebuilt list matches it.
			if (!userFilter.getText().toString().isEmpty())
			userAdapter.getFilter().filter(userFilter.getText().toString());
			userList.setAdapter(userAdapter);
			
			
		} catch (SQLException sqlEx) {
		}
		
		// Position 0 is skipped because a new adapter already starts at the top.
		int select = (Integer.parseInt(item_position.getText().toString()));
		if (select > (Integer.parseInt("0"))) {
			userList.setSelection(select);
			userList.smoothScrollToPosition(select);
		}
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item opens StorageMain; every item still goes to the superclass handler.
		if (id == R.id.action_settings) {
			
			Intent intent = new Intent(getApplicationContext(), StorageMain.class);
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	//удаление  рекламы
	@Override
	public void onDestroy() {
		// The ad view is destroyed before super.onDestroy.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
		// Guarded by the null check, since sqlHelper2 is null when the activity finished on the
		// offline path.
		if (sqlHelper2 != null)
		sqlHelper2.database.close();
		// The adapter releases the cursor before it is closed.
		if (userCursor != null) {
		userAdapter.changeCursor(null);
		userCursor.close();
		}
	}
	
	/**
	 * Uses the default back behaviour with no extra steps.
	 */
	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
}
