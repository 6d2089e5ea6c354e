/*
 * Shows a searchable list of radial ball bearings from one SQLite database and lets the user
 * record stock for a chosen bearing in a second, warehouse database. The EditText fields act as
 * shared state. A long press copies the bearing row and its warehouse row into them, then opens a
 * dialog whose positive button edits those fields and writes them to bearingwarehouse. A plain tap
 * saves the row position and opens a detail screen. onResume rebuilds the cursor, adapter and
 * width filter on every call, is also called directly after a save, and scrolls back to the
 * position kept in item_position.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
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

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.sql.SQLException;

public class SearchWidth1_free extends AppCompatActivity {

    /**
     * Kept because inside the anonymous listeners `this` is the listener, while the inflater and
     * dialog builder need the activity.
     */
    final Context context = this;
    DatabaseHelper1_free sqlHelper1;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Replaced with a new helper on every long press and on every save, and opened and closed
     * around each query.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    ListView userList;

	EditText userFilter;
	TextWatcher filterWatcher;

    /**
     * These fields carry values between the long press, the dialog and the save, and the save
     * reads them back into ContentValues, so their text decides what is stored.
     */
    EditText item_position, id_position, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, mass, chamferr, pic, picname;
    EditText quantity, bearing_price, remarka, storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        userList = (ListView) findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			 @Override
			 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				 // The position is kept as text so onResume can parse it and scroll back after the
				 // detail screen or a save.
				 String set_position = String.valueOf(position);			 
				 item_position.setText(set_position);	
				 Intent intent = new Intent(getApplicationContext(), UserActivity1_free.class);
				 // The id comes from the cursor's _id column, which SimpleCursorAdapter requires,
				 // and is sent as a long extra.
				 intent.putExtra("id", id);
				 startActivity(intent);
			 }
			 });	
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
        quantity = (EditText) findViewById(R.id.quantity1);
        bearing_price = (EditText) findViewById(R.id.bearing_price1);
        remarka = (EditText) findViewById(R.id.remarka1);
        storage = (EditText) findViewById(R.id.storage1);

		userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, final long id) {
				String set_position = String.valueOf(position);				
				item_position.setText(set_position);
//----------------------------------запрос из базы радиальных подшипников----------------------------------------------------------
				DatabaseHelper1_free sqlHelperItem = new DatabaseHelper1_free(getApplicationContext());
		 		try {
		 			sqlHelperItem.open();
		 			if (id > 0) {
		 			Cursor userCursor = sqlHelperItem.database.rawQuery("select * from radiaballbearings1 where _id=?", new String[]{String.valueOf(id)});
		 			userCursor.moveToFirst();
					// Columns are read by index: 0 is _id, 1 to 10 are the bearing data, and 11 to
					// 14 fill the stock fields provisionally; the warehouse lookup below
					// overwrites or clears those four.
					String set_id_position = userCursor.getString(0);
					id_position.setText(set_id_position);
					
					String set_numberru = userCursor.getString(1);
					numberru.setText(set_numberru);
					
		 			String set_numberen = userCursor.getString(2);
					numberen.setText(set_numberen);
					
					String set_d = userCursor.getString(3);
					innerdiameterd.setText(set_d);
					
					String set_D = userCursor.getString(4);
					outsidediameterd.setText(set_D);
					
					String set_B = userCursor.getString(5);
					widthb.setText(set_B);
					
					String set_C = userCursor.getString(6);
					boxc.setText(set_C);
					
					String set_chamferr = userCursor.getString(7);
					chamferr.setText(set_chamferr);
					
					String set_mass = userCursor.getString(8);
					mass.setText(set_mass);
					
					String set_pic = userCursor.getString(9);
					pic.setText(set_pic);
					
					String set_picname = userCursor.getString(10);
					picname.setText(set_picname);
		 			
					String set_quantity = userCursor.getString(11);
					quantity.setText(set_quantity);
					
					String set_bearing_price = userCursor.getString(12);
					bearing_price.setText(set_bearing_price);

					String set_remarka = userCursor.getString(13);
					remarka.setText(set_remarka);
					
					String set_storage = userCursor.getString(14);
					storage.setText(set_storage);
					userCursor.close();
		 		}
		 			sqlHelperItem.database.close();
		 		}
		 			    catch (SQLException e) {
		 			        e.printStackTrace();
		 			    }
//-----------запрос к базе запасов подшипников-------------------------------------------------------------
				int idBearing = Integer.parseInt(id_position.getText().toString());

				sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
		 		try {
		 			sqlHelperWarehouse.open();

		 				userCursor1 = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(idBearing)});
		 				userCursor1.moveToFirst();
		 				// In bearingwarehouse, column 7 holds price, 8 remarka, 9 storage and 10
		 				// quantity. With no row, all four fields are blanked, so values from the
		 				// radial table are never shown as stock.
		 				if (userCursor1.moveToFirst()){
							String set_quantity = userCursor1.getString(10);
							quantity.setText(set_quantity);

							String set_bearing_price = userCursor1.getString(7);
							bearing_price.setText(set_bearing_price);

							String set_remarka = userCursor1.getString(8);
							remarka.setText(set_remarka);

							String set_storage = userCursor1.getString(9);
							storage.setText(set_storage);
		 				}else{
							quantity.setText("");
							bearing_price.setText("");
							remarka.setText("");
							storage.setText("");
						}
						userCursor1.close();
						sqlHelperWarehouse.database.close();

		 		}
			    catch (SQLException e) {
			        e.printStackTrace();
			    }
//---------------------------вывод диалогового окна для запасов_подшипников-----------------------------------------------------------------
				LayoutInflater layoutInflater = LayoutInflater.from(context);
				View promptView = layoutInflater.inflate(R.layout.prompt, null);
				// The bearing number is fixed now, so the dialog message names the bearing that
				// was long-pressed.
				final String NumberUser = numberru.getText().toString();
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				alertDialogBuilder.setView(promptView);

				final EditText quantity2 = (EditText) promptView.findViewById(R.id.quantity2);
				final EditText storage2 = (EditText) promptView.findViewById(R.id.storage2);
				final EditText bearing_price2 = (EditText) promptView.findViewById(R.id.bearing_price2);
				final EditText remarka2 = (EditText) promptView.findViewById(R.id.remarka2);


				// Each hint shows the current stock value, or a prompt when the value is empty;
				// the inputs themselves start blank.
				if (quantity.getText().toString().equals("")) {
					quantity2.setHint(getString(R.string.title_175	));
				}else{
					String setquantity = quantity.getText().toString();
					quantity2.setHint(getString(R.string.word_56) + " " + setquantity + " " + getString(R.string.word_57));
				}

				if (bearing_price.getText().toString().equals("")) {
					bearing_price2.setHint(getString(R.string.word_55));
				}else{
					bearing_price2.setHint(bearing_price.getText().toString() + " " +getString(R.string.word_58));
				}

				if (storage.getText().toString().equals("")) {
					storage2.setHint(getString(R.string.word_31));
				}else{

					storage2.setHint(storage.getText().toString());
				}

				if (remarka.getText().toString().equals("")) {
					remarka2.setHint(getString(R.string.word_30));
				}else{

					remarka2.setHint(remarka.getText().toString());
				}

				alertDialogBuilder
						.setCancelable(false)
						.setTitle(R.string.word_54)
						.setIcon(R.drawable.kat1)
						.setMessage(getString(R.string.title_173) + " " + NumberUser)
						.setPositiveButton(R.string.word_52,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {


									// An empty entry keeps the current quantity. Digits too long for
									// an int count as non-zero; any form of zero ("0", "00") clears
									// all four stock fields, and that causes the warehouse row to
									// be deleted further down.
									if (quantity2.getText().toString().equals("")) {
										// A blank entry only reads the current value into a local,
										// so the field keeps its value; the same holds for the
										// three fields below.
										String SavedText = quantity.getText().toString();
									}else{

										String SavedText8 = quantity2.getText().toString();
										int quantityInt;
										try {
											// URLEncoder leaves plain digits unchanged, so "12"
											// parses to 12 and sets the quantity to "12".
											quantityInt = Integer.parseInt(URLEncoder.encode(quantity2.getText().toString()));
										} catch (NumberFormatException e) {
											quantityInt = -1;
										}
										if (quantityInt == Integer.parseInt("0")){
											quantity.setText("");
											storage.setText("");
											bearing_price.setText("");
											remarka.setText("");
										}else {
											quantity.setText(SavedText8);
										}
									}

									if (storage2.getText().toString().equals("")) {
										String SavedText4 = storage.getText().toString();
									}else{

										String SavedText6 = storage2.getText().toString();
										storage.setText(SavedText6);
									}

									if (bearing_price2.getText().toString().equals("")) {
										String SavedText2 = bearing_price.getText().toString();

									}else{

										String SavedText5 = bearing_price2.getText().toString();
										bearing_price.setText(SavedText5);
									}

									if (remarka2.getText().toString().equals("")) {
										String SavedText3 = bearing_price.getText().toString();
									}else{

										String SavedText7 = remarka2.getText().toString();
										remarka.setText(SavedText7);
									}

									//---------------отправляем в базу запасов подшипников диалоговое окно

									int bearingId = Integer.parseInt(id_position.getText().toString());
									sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());

									try {
										// подключаемся к БД
										sqlHelperWarehouse.open();

										//проверим на наличие в базе по id_bearing

										Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(bearingId)});
										userCursor.moveToFirst();
										// Existing row: an empty quantity means delete, otherwise
										// overwrite it. No row: insert a new one unless the quantity is empty.
										if (userCursor.moveToFirst()){
											if (quantity.getText().toString().equals("")) {
												//количество пустое — удаляем запись о запасах
												String deleterecord = String.valueOf(bearingId);
												sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{deleterecord});

											}else{
												//иначе обновляем запись о запасах по id_bearing
												ContentValues cv = new ContentValues();

												// The update and the insert below write the same ten
												// columns, all taken from the on-screen fields.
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

												String updaterecord = String.valueOf(bearingId);
												// The where clause is built by concatenation;
												// bearingId is an int, so only digits reach the SQL.
												sqlHelperWarehouse.database.update("bearingwarehouse",cv, "id_bearing=" + updaterecord, null);

											}
										}else if (!quantity.getText().toString().equals("")) {
											// тогда заносим данные по кнопке диалоговое окно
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


											// вставляем запись и получаем ее ID в insertedId

											long insertedId = sqlHelperWarehouse.database.insert("bearingwarehouse", null, cv);
										}
										userCursor.close();
										sqlHelperWarehouse.database.close();

									} catch (SQLException e) {
										e.printStackTrace();
									}
									// Calling onResume directly rebuilds the list from fresh
									// cursors and scrolls back to the saved position.
									onResume();

								}
							})
						.setNegativeButton(R.string.word_53,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										// Cancelling writes nothing; the fields keep the values
										// loaded by the long press.
										dialog.cancel();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();



				// Returning true consumes the long press, so no item click follows it.
				return true;
			}



		});

    	userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_28);

        sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
        // The database is prepared here before the first onResume opens it.
        sqlHelper1.create_db();

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // подключаемся к БД
            if (sqlHelper1.database != null) sqlHelper1.database.close();
            sqlHelper1.open();
            // changeCursor(null) closes the previous cursor before a new adapter takes its place.
            if (userAdapter != null) userAdapter.changeCursor(null);
            userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);
            // Headers pair with view ids by index, so widthb fills both NumRu and Wight, and
            // picname reaches the icon through MyViewBinde.
            String[] headers = new String[] {  "widthb", "numberen", "innerdiameterd", "outsidediameterd", "widthb", "picname", "quantity" };
            userAdapter = new SimpleCursorAdapter(this, R.layout.item1_free,userCursor, headers, new int[] {R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity }, 0);
			userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // The previous watcher is removed first, so repeated resumes never stack watchers that
            // filter several times per keystroke.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // The filter runs off the UI thread and gets its new cursor from the
                    // FilterQueryProvider below.
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    // Empty text gives all rows; otherwise LIKE matches a substring of widthb, so
                    // "2" matches 12, 20 and 25.
                    if (constraint == null  ||  constraint.length () == 0) {

                        return sqlHelper1.database.rawQuery("select * from radiaballbearings1", null);
                    }
                    else {
                        return sqlHelper1.database.rawQuery("select * from radiaballbearings1 where widthb like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });

            // Text typed before the rebuild is applied again, so the fresh adapter shows the same
            // filtered rows.
            if(!(userFilter.getText().toString().isEmpty()))
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);

        }
        catch (SQLException ex) {

        }
        int position = Integer.parseInt(item_position.getText().toString());
        // Position 0 is already the top of the list, so only later rows are scrolled to.
        if (position > Integer.parseInt("0")) {
            userList.setSelection(position);
            userList.smoothScrollToPosition(position);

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

            if (id == R.id.action_settings) {
                // The settings item opens StorageMain; all items still go on to the default
                // handling below.
                Intent intent = new Intent(getApplicationContext(), StorageMain.class);
                startActivity(intent);
            }

            return super.onOptionsItemSelected(item);
        }

        @Override
        public void onBackPressed() {

            super.onBackPressed();
        }

	/**
	 * Loads bearing pictures for the list rows; views other than the icon are left to the
	 * adapter's default binding.
	 */
	public class MyViewBinde implements  SimpleCursorAdapter.ViewBinder {
		@Override
		public boolean setViewValue(View view, Cursor cursor, int column) {
			boolean bound = false;
			if (view.getId() == R.id.icon) {
				// Returning true tells the adapter that this view is handled here, so it does not
				// bind the column value itself.
				bound = true;
				// картинка подшипника из assets
				ImageView iw = (ImageView) view;
				// The column value is used as a path inside assets; try-with-resources closes the
				// stream, and on failure the image is left unchanged.
				try (InputStream in = getAssets().open(cursor.getString(column))) {
					iw.setImageBitmap(BitmapFactory.decodeStream(in));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return bound;
		}
	}
}
