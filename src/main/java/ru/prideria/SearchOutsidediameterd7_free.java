/*
 * Lists ball bearings from the radiaballbearings7 table and filters them by outside diameter as
 * the user types. A long press records stock for a bearing in a separate bearingwarehouse table.
 * onResume builds the list: it reopens the catalogue database, binds a fresh cursor to a
 * SimpleCursorAdapter, and installs a text watcher and a query provider that re-run the select for
 * each filter string. A short press opens the detail activity with the row id. A long press copies
 * the row into the layout's EditText fields, overlays any warehouse values, then shows a dialog
 * whose confirm handler writes the fields back to bearingwarehouse and calls onResume to rebuild
 * the list. Those EditText fields act as shared state between the load, the dialog and the save,
 * and item_position carries the last touched row so the list can scroll back to it.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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

public class SearchOutsidediameterd7_free extends AppCompatActivity {
	/** Поиск подшипников по наружному диаметру **/
    DatabaseHelper7_free sqlHelper7;
    /**
     * Created anew for each warehouse read or write and closed after it; both the long-press
     * handler and the dialog's confirm handler reassign this field.
     */
    DatabaseHelper_warehouse sqlHelperWarehouse;
    DatabaseHelperAll_free sqlHelper11;
    /**
     * Cursor behind the list adapter; before it is replaced in onResume, changeCursor(null) closes
     * whatever cursor the adapter currently holds.
     */
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    TextWatcher filterWatcher;
    ListView userList;
    /**
     * Form fields used as shared state: the long-press handler fills them from the two tables, the
     * dialog reads them for hints and overwrites them, and the save step reads them back into
     * ContentValues.
     */
    EditText userFilter,item_position,id_position,numberru,numberen,innerdiameterd,
    outsidediameterd,widthb,boxc,chamferr,mass,pic,picname,quantity,remarka,storage,bearing_price;
    /**
     * Kept final so the anonymous listeners can build the dialog and inflate its layout with the
     * activity as context.
     */
    final Context context = this;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    		super.onCreate(savedInstanceState);
    		setContentView(R.layout.activity_main_free);
    		userList = (ListView) findViewById(R.id.userList);
    		userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    				String position_str=String.valueOf(position);
    				// The tapped position is stored so that onResume, which runs on return from
    				// the detail screen, can scroll back to the same row.
    				item_position.setText(position_str);
    				Intent intent = new Intent(getApplicationContext(), UserActivity7_free.class);
    				// id is the row's _id value as reported by the cursor adapter, passed on as
    				// the "id" extra.
    				intent.putExtra("id", id);
    				startActivity(intent);	
    			}		
    		});

  		item_position=(EditText)findViewById(R.id.item_position);
  		id_position=(EditText)findViewById(R.id.id_position);
    		numberru=(EditText)findViewById(R.id.numberru);
    		numberen=(EditText)findViewById(R.id.numberen);
    		innerdiameterd=(EditText)findViewById(R.id.innerdiameterd);
    		outsidediameterd=(EditText)findViewById(R.id.outsidediameterd);
    		widthb=(EditText)findViewById(R.id.widthb);
    		boxc=(EditText)findViewById(R.id.boxc);
    		chamferr=(EditText)findViewById(R.id.chamferr);
    		mass=(EditText)findViewById(R.id.mass);
    		pic=(EditText)findViewById(R.id.pic);  		
    		picname=(EditText)findViewById(R.id.picname);
    		quantity=(EditText)findViewById(R.id.quantity1);
    		bearing_price=(EditText)findViewById(R.id.bearing_price1); 	
    		remarka=(EditText)findViewById(R.id.remarka1);
    		storage=(EditText)findViewById(R.id.storage1);

    		userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
    		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, final long id) {
    			
    			String position_str=String.valueOf(position);
    			item_position.setText(position_str);
 				// A local helper shadows the field of the same name; this block opens it, reads
 				// one row and closes its database.
 				DatabaseHelper7_free sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());
 				 				
 				try {
 		 			sqlHelper7.open();
 		 			// A row is only read for a positive id; otherwise the fields keep whatever the
 		 			// previous long press put there.
 		 			if (id>0){
	 		 			Cursor userCursor =  sqlHelper7.database.rawQuery("select * from radiaballbearings7 where _id=?", new String[]{String.valueOf(id)});
	 		 			userCursor.moveToFirst();
	 		 			// Columns are read by fixed index: 0 to 5 are id, numbers and dimensions,
	 		 			// and 23 to 26 are quantity, price, remark and storage. Changing the
	 		 			// table's column order changes what lands in each field.
	 		 			String id_str=userCursor.getString(0);
	 		 			id_position.setText(id_str);
	 		 			String number_str=userCursor.getString(1);
	 		 			numberru.setText(number_str);
	 		 			String number1String = userCursor.getString(2);
	 		 			numberen.setText(number1String);
	 		 			String number2String = userCursor.getString(3);
	 		 			innerdiameterd.setText(number2String);
	 		 			String number3String = userCursor.getString(4);
	 		 			outsidediameterd.setText(number3String);
	 		 			String number4String = userCursor.getString(5);
	 		 			widthb.setText(number4String);
	 		 			String number6String = userCursor.getString(23);
	 		 			quantity.setText(number6String);
	 		 			String number7String = userCursor.getString(24);
	 		 			bearing_price.setText(number7String);
	 		 			String number8String = userCursor.getString(25);
	 		 			remarka.setText(number8String);
	 		 			String number9String = userCursor.getString(26);
	 		 			storage.setText(number9String);
	 		 			userCursor.close();
 		 			}
 		 			sqlHelper7.database.close();
 					
 			} catch (SQLException ex) {
 		        		ex.printStackTrace();
 			}

			// Captured before the dialog is built so its message shows the catalogue number of the
			// pressed row.
			final String numberru_str_final=numberru.getText().toString();
  			// Depends on id_position holding a decimal integer; parseInt throws
  			// NumberFormatException for empty or non-numeric text, and that exception is not
  			// caught here.
  			final int id_bearing_str_final=Integer.parseInt(id_position.getText().toString());

  			sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
  			
 			try {
 				sqlHelperWarehouse.open();
  	 			userCursor1 =  sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing_str_final)});
  	 			userCursor1.moveToFirst();
  	 			// If a warehouse row exists, its values replace those read from radiaballbearings7
  	 			// (quantity at 10, price 7, remark 8, storage 9). If there is none, the four
  	 			// fields are blanked.
  	 			if (userCursor1.moveToFirst()) {
  		 			String number6String = userCursor1.getString(10);
  		 			quantity.setText(number6String);
  		 			String number7String = userCursor1.getString(7);
  		 			bearing_price.setText(number7String);
  		 			String number8String = userCursor1.getString(8);
  		 			remarka.setText(number8String);
  		 			String number9String = userCursor1.getString(9);
  		 			storage.setText(number9String);
  	 			} else {
  	  	 			quantity.setText("");
  	  	 			bearing_price.setText("");
  	  	 			remarka.setText("");
  	  	 			storage.setText("");

  	 			}
  	 			userCursor1.close();
  	 			sqlHelperWarehouse.database.close();
   		
  			} catch (SQLException ex) {
  	        		ex.printStackTrace();
  			}
    			    			
//********************        Диалоговое окно ввода данных    ********************************
    			LayoutInflater li = LayoutInflater.from(context);
    			// Inflated with no parent because the dialog supplies the container through
    			// setView.
    			View promptsView = li.inflate(R.layout.prompt, null);
    			
    			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
    			
    			// устанавливаем prompt.xml
    			alertDialogBuilder.setView(promptsView);
    			
    			// The four prompt fields map onto quantity, storage, bearing_price and remarka; an
    			// input left empty keeps the current form value in the confirm handler.
    			final EditText quantity1 = (EditText)promptsView.findViewById(R.id.quantity2);
    			final EditText storage1 = (EditText)promptsView.findViewById(R.id.storage2);
    			final EditText bearing_price1 = (EditText)promptsView.findViewById(R.id.bearing_price2);
    			final EditText remarka1 = (EditText)promptsView.findViewById(R.id.remarka2);
    			
    			// Each hint shows the current value, or a generic prompt when none is stored, so
    			// the user sees what an empty entry will keep; for example quantity "12" gives
    			// word_56 + " 12 " + word_57.
    			if (quantity.getText().toString().equals("")){
    				quantity1.setHint(getString(R.string.title_175));
    			}  else  {
    				// если  quantity не пустой то выводим количество
        			final String value_quantity_hint = quantity.getText().toString();
	    			quantity1.setHint(getString(R.string.word_56)+" "+value_quantity_hint+" "+getString(R.string.word_57));
    			}
    	
    			if (bearing_price.getText().toString().equals("")){
    				bearing_price1.setHint(getString(R.string.word_55));
    			}  else  {
    				// если  bearing_price не пустой то выводим значение цены подшипника
        			bearing_price1.setHint(bearing_price.getText().toString()+" "+getString(R.string.word_58));
    			}

    			if (storage.getText().toString().equals("")){
    				storage1.setHint(getString(R.string.word_31));
    			}  else  {
    				// если  storage не пустой то выводим место хранения
    				storage1.setHint(storage.getText().toString());
    			}  		
        			
    			if (remarka.getText().toString().equals("")){
    				remarka1.setHint(getString(R.string.word_30));
    			}  else  {
    				// если  remarka не пустой то выводим значение примечания
    				remarka1.setHint(remarka.getText().toString());
    			}  			
    			
    			 // Not cancellable by back or an outside touch, so the dialog closes only through
    			 // one of its two buttons.
    			 alertDialogBuilder
    				.setCancelable(false)      
    				.setTitle(R.string.word_54)
    				.setIcon(R.drawable.kat1)
    				      
    				.setMessage(getString(R.string.title_173)+" "+numberru_str_final)
    				     
    				.setPositiveButton(R.string.word_52,
    				    new DialogInterface.OnClickListener() {
    				    // Copies each non-empty prompt value into its form field, then saves the
    				    // form to bearingwarehouse and rebuilds the list.
    				    public void onClick(DialogInterface dialog,int id) {
    	    				 
        	    				if (quantity1.getText().toString().equals("")) {
        	    					 final String value_quantity_str_final = quantity.getText().toString();   
        	    				} else {	
        		    					String value_quantity_str_final = quantity1.getText().toString();
            		    			    int value_quantity;
            		    			    try {
            		    			    	// URL-encoding leaves digits and a minus sign
            		    			    	// unchanged, so "5" parses to 5; text that does not
            		    			    	// parse becomes -1, which is not zero, so the raw text
            		    			    	// is still copied into quantity, while "0" or "00"
            		    			    	// parse to 0 and take the clearing branch.
            		    			    	value_quantity = Integer.parseInt(URLEncoder.encode(quantity1.getText().toString()));
            		    			    } catch (NumberFormatException ex) {
            		    			    	value_quantity = -1;
            		    			    }
        		    				int value_quantity_null = Integer.parseInt("0"); 
        		    				// нулевое количество очищает все поля склада
        		    				if (value_quantity==value_quantity_null){
        		    					// Emptying quantity here is what makes the save step below
        		    					// delete an existing warehouse row or skip inserting a new
        		    					// one.
        		    					quantity.setText("");
        		    					storage.setText("");
        		    					bearing_price.setText("");	    					
        		    					remarka.setText("");
	    					        		    					
        		    				} else {
        		    					quantity.setText(value_quantity_str_final);
        		    				}
        	    				}
        		    			
        	    				// Storage, price and remark follow the same rule: a non-empty
        	    				// prompt replaces the form value, an empty one leaves it as
        	    				// loaded.
        	    				if (storage1.getText().toString().equals("")) {
        	    					final String value_storage_str_final = storage.getText().toString();
        	    				} else {	
        		    				String value_storage_str_final = storage1.getText().toString();
        		    				storage.setText(value_storage_str_final);
        	    				}
    		    					    					
    		    				if (bearing_price1.getText().toString().equals("")) {
        	    					final String value_price_str_final = bearing_price.getText().toString();
        	    				} else {	
        		    				String value_price_str_final = bearing_price1.getText().toString();
    		    					bearing_price.setText(value_price_str_final);
        	    				}
        		    			
    		    				if (remarka1.getText().toString().equals("")) {
        	    					final String value_remarka_str_final = bearing_price.getText().toString();
        	    				} else {	
        		    				String value_remarka_str_final = remarka1.getText().toString();
        		    				remarka.setText(value_remarka_str_final);
        	    				}
        		    			
        		    			    		 			// добавление в базу данных 

        		    			int id_bearing_str_final=Integer.parseInt(id_position.getText().toString());
        		 			
        	 	      	    			// The table is queried again at save time, so update,
        	 	      	    			// insert or delete is chosen from the table as it stands
        	 	      	    			// when OK is pressed.
        	 	      	    			sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
        	 	      	    				  		 			
        	 	      	    			try {
        	 	      	    				sqlHelperWarehouse.open();
        	 	      	    	  	 			Cursor userCursor =  sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing_str_final)});
        	 	      	    	  	 			userCursor.moveToFirst();
        	 	      	    	  	 			// This is an upsert keyed by id_bearing. With a row
        	 	      	    	  	 			// present, an empty quantity deletes it and anything
        	 	      	    	  	 			// else updates all columns. With no row, a new one
        	 	      	    	  	 			// is inserted from the current fields unless the quantity is empty.
        	 	      	    	  	 			if (userCursor.moveToFirst()) {
        	 	      	    	  	 				
        	 	      	    	  	 				if(quantity.getText().toString().equals("")) {					
        	 	      	    	  	 					
        	 	      	    	  	 					sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearing_str_final)});
        	 	      	    	  	 				} else {							
        	 	      	            	      	    	        // All ten columns are rewritten, so the catalogue
        	 	      	            	      	    	        // numbers and dimensions in the form also refresh
        	 	      	            	      	    	        // the copy held in the warehouse row.
        	 	      	            	      	    	        ContentValues values1 = new ContentValues();
        	 	      	            	      	    	        values1.put("id_bearing", id_position.getText().toString());	      				
        	 	      	            	      	    	        values1.put("numberru", numberru.getText().toString());
        	 	      	            	      	    	        values1.put("numberen", numberen.getText().toString());
        	 	      	            	      	    	        values1.put("innerdiameterd", innerdiameterd.getText().toString());
        	 	      	            	      	    	        values1.put("outsidediameterd", outsidediameterd.getText().toString());
        	 	      	            	      	    	        values1.put("widthb", widthb.getText().toString());
        	 	      	            	      	    	        values1.put("quantity", quantity.getText().toString());
        	 	      	            	      	    	        values1.put("bearing_price", bearing_price.getText().toString());
        	 	      	            	      	    	        values1.put("remarka", remarka.getText().toString());
        	 	      	            	      	    	        values1.put("storage", storage.getText().toString());
        	 	      	            	  	       	    	        sqlHelperWarehouse.database.update("bearingwarehouse", values1, "id_bearing="+String.valueOf(id_bearing_str_final), null);
        	 	      	    	  	 				}
        	 	      	    	  	 			} else if (!quantity.getText().toString().equals("")) {						       								
        	 	      	    	  	 				ContentValues values2 = new ContentValues();
        	 	      	        	  	 	       	    	values2.put("id_bearing", id_position.getText().toString());
        	 	      	        	  	 	       	    	values2.put("numberru", numberru.getText().toString());
        	 	      	        	  	 	       	    	values2.put("numberen", numberen.getText().toString());
        	 	      	        	  	 	       	    	values2.put("innerdiameterd", innerdiameterd.getText().toString());
        	 	      	        	  	 	       	    	values2.put("outsidediameterd", outsidediameterd.getText().toString());
        	 	      	        	  	 	       	    	values2.put("widthb", widthb.getText().toString());
        	 	      	        	  	 	       	    	values2.put("quantity", quantity.getText().toString());
        	 	      	        	  	 	       	    	values2.put("bearing_price", bearing_price.getText().toString());
        	 	      	        	  	 	       	    	values2.put("remarka", remarka.getText().toString());
        	 	      	        	  	 	       	    	values2.put("storage", storage.getText().toString());
        	 	      	        	  	 	       	    	// The new row stores the bearing's numbers and
        	 	      	        	  	 	       	    	// dimensions next to its stock values, so each
        	 	      	        	  	 	       	    	// warehouse row carries both.
        	 	      	        	  	 	       	    	sqlHelperWarehouse.database.insert("bearingwarehouse", null, values2);
        	 	      	    	  	 			}					
        	 	      	    	  	 			userCursor.close();
        	 	      	    	  	 			sqlHelperWarehouse.database.close();
        	 	      	    			} catch (SQLException ex) {
        	 	      	    				ex.printStackTrace();
        	 	      	    			}				 						 	      	    			

        		    			// Calling onResume directly rebuilds the adapter from a fresh
        		    			// query, re-applies the filter text and scrolls back to
        		    			// item_position, so the edited quantity shows in the list.
        		    			onResume();	

    				    }
    				  })          
    				.setNegativeButton(R.string.word_53,      
    				    new DialogInterface.OnClickListener() {
    				    public void onClick(DialogInterface dialog,int id) {
    					// Cancel writes nothing; the form fields keep the values loaded by the
    					// long press.
    					dialog.cancel();
    				    }
   
    				  });
    				    			
    				AlertDialog alertDialog = alertDialogBuilder.create();
    				alertDialog.show();
    			// Returning true consumes the long press so the short-press listener does not also
    			// open the detail screen.
    			return true;
    		}
    		});
    		
    		userFilter = (EditText) findViewById(R.id.userFilter);
    		userFilter.setHint(R.string.title_27);
    		sqlHelper7 = new DatabaseHelper7_free(getApplicationContext());

          	// Runs once at creation; onResume, which follows onCreate in the lifecycle, then opens
          	// the database.
          	sqlHelper7.create_db();
        } 
    
    @Override
    public void onResume() {
      super.onResume();
 	try{
      	  // The connection is closed and reopened on every resume, so the list is read from a
      	  // freshly opened database after the dialog's writes.
      	  if (sqlHelper7.database != null) sqlHelper7.database.close();
      	  sqlHelper7.open();
      		// changeCursor(null) closes the adapter's current cursor, whether the full list or a
      		// filtered one, before a new one is made.
      		if (userAdapter != null) userAdapter.changeCursor(null);
      		userCursor =  sqlHelper7.database.rawQuery("select * from radiaballbearings7", null);    		
  		// Same pairing as the search list, plus quantity bound to R.id.quantity in item7_free.
  		String[] headers = new String[] {"outsidediameterd","numberru","innerdiameterd","outsidediameterd","boxT", "picname","quantity" };
  		// headers and the id array pair by index: outsidediameterd is bound to both NumRu and
  		// OutDia, boxT to Wight, and picname to the icon, which MyViewBinde handles.
  		userAdapter = new SimpleCursorAdapter(this, R.layout.item7_free, userCursor, headers, new int[]{R.id.NumRu,R.id.NumEu,R.id.InDia, R.id.OutDia,R.id.Wight,R.id.icon, R.id.quantity }, 0);
  		userAdapter.setViewBinder(new MyViewBinde());
    		userList.setAdapter(userAdapter);
    		// The previous watcher is removed first; without this each resume would add another
    		// watcher and run the filter once more per keystroke.
    		userFilter.removeTextChangedListener(filterWatcher);
    		userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
    			public void afterTextChanged(Editable s) {
    			}
    			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    			}
    			public void onTextChanged(CharSequence s, int start, int before, int count) {
    				// Filtering runs on a background thread and calls the FilterQueryProvider
    				// below, whose cursor then replaces the adapter's.
    				userAdapter.getFilter().filter(s.toString());
    			}
    		});   				
    		userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
    			public Cursor runQuery(CharSequence constraint) {
    				// An empty constraint, such as after the field is cleared, returns the whole
    				// table.
    				if (constraint == null || constraint.length() == 0) {    				
    					return sqlHelper7.database.rawQuery("select * from radiaballbearings7", null);
    				}
    				else {
    					// The typed text is used as the LIKE pattern unchanged: with no % or _ it
    					// matches only the same value, so "52" finds 52 but not 520, while "52%"
    					// finds both.
    					return sqlHelper7.database.rawQuery("select * from radiaballbearings7 where outsidediameterd like ?", new String[] {constraint.toString()});
    					}
    			}
    		});
    		// A filter typed before leaving the screen is applied again to the new adapter.
    		if (!userFilter.getText().toString().isEmpty())     		
    				userAdapter.getFilter().filter(userFilter.getText().toString());		
    			userList.setAdapter(userAdapter);    			
    		} catch (SQLException ex) {
        } 		
 		// передвигаю фокус списка на нужную позицию
 		final int item_str=Integer.parseInt(item_position.getText().toString());
 		// Only positive positions are restored; position 0 leaves the list where the new adapter
 		// puts it.
 		if (item_str>Integer.parseInt("0")){
 			userList.setSelection(item_str);
 			userList.smoothScrollToPosition(item_str);
 		}		 		
    } 
    

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
    		// The settings item opens StorageMain, and the call then still falls through to the
    		// superclass.
    		startActivity(new Intent (getApplicationContext(), StorageMain.class));
        }

        return super.onOptionsItemSelected(item);
    }
    
    public void onBackPressed() {
        super.onBackPressed();
    }
   
	///**** Вывод картинки подшипника из папки assets ****///
	public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
		   public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
		   // Only the icon view is bound here; returning false for the others lets
		   // SimpleCursorAdapter set their text itself.
		   if (view.getId() == R.id.icon) {
			   ImageView image = (ImageView) view;
			   try {
		               // get input stream
			       InputStream ims = getAssets().open(cursor.getString(columnIndex));
			       // load image as Bitmap
		   	       Bitmap bitmap = BitmapFactory.decodeStream(ims);
		           image.setImageBitmap(bitmap);
		           ims.close();
			   }
			   catch(IOException ex) {
			    ex.printStackTrace();
			   }
		   // true tells the adapter the icon is handled, even when the image failed to load.
		   return true;
		   }
		   return false;
		}
		}
}
