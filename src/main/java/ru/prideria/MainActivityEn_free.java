/*
 * Shows a filterable list of radial ball bearings from a local catalogue database and lets the
 * user record stock for each bearing in a separate warehouse table. A short tap opens a detail
 * screen for the row's id. A long press loads that bearing's catalogue row into hidden EditText
 * fields and then overlays its warehouse stock, if any. It then opens a dialog whose confirm
 * button deletes, updates or inserts the warehouse row and calls onResume to rebuild the list. The
 * EditText fields act as shared state between the long-press handler, the dialog callback and
 * onResume, so their contents must be set in that order.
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

/**
 * Activity whose hidden EditText fields double as scratch storage. The list connection opened in
 * onResume stays open between resumes, while warehouse connections are opened and closed per
 * operation.
 */
public class MainActivityEn_free extends AppCompatActivity {
	ListView userList;
	SimpleCursorAdapter userAdapter;
	EditText userFilter;
	
	
	/**
	 * Holds the last tapped list position as text. onResume parses it with Integer.parseInt and
	 * scrolls there when it is greater than zero, so it must always hold an integer.
	 */
	EditText item_position;
	/**
	 * userCursor is reused for the list cursor in onResume, the single catalogue row on long
	 * press, and the warehouse lookup in the dialog; userCursor1 is the warehouse lookup during
	 * the long press.
	 */
	Cursor userCursor,userCursor1;
	
	/**
	 * Receives the _id of the long-pressed bearing; later steps read it back as an int to key the
	 * warehouse queries.
	 */
	EditText id_position;
	/**
	 * Hold the long-pressed bearing's catalogue and stock values; the dialog edits the stock
	 * fields and copies all of them into the warehouse row.
	 */
	EditText numberru,numberen,innerdiameterd,outsidediameterd,widthb,boxc,chamferr,
	mass,pic,picname,quantity,bearing_price,remarka,storage;
	
	/**
	 * Serves the list and filter queries; it is created in onCreate and reopened on every resume.
	 */
	DatabaseHelper_free sqlHelper;
	DatabaseHelperAll_free sqlHelper11;
	DatabaseHelper_warehouse sqlHelperWarehouse;
	/**
	 * Ensures the filter TextWatcher is attached once even though onResume runs many times;
	 * otherwise every resume would add another watcher and each keystroke would filter repeatedly.
	 */
	private boolean filterWatcherAdded;
	

	/**
	 * Used by the inflater and dialog builder inside anonymous listeners, where this would refer
	 * to the listener.
	 */
	final Context context = this;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free);
        
        userList=(ListView)findViewById(R.id.userList);
        
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The position is saved so that onResume, which runs on return from the detail
				// screen, scrolls back to it.
				String position1 = String.valueOf(position);
				item_position.setText(position1);
		        Intent intent = new Intent(MainActivityEn_free.this.getApplicationContext(), UserActivity_free.class);
		        // The adapter's id is the row's _id column, passed as a long extra under "id".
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
        
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
				
				String position1 = String.valueOf(position);
				item_position.setText(position1);
				
				// A separate helper is opened for this one lookup and closed after it, leaving the
				// list connection in sqlHelper untouched.
				DatabaseHelper_free sqlHelperItem = new DatabaseHelper_free(getApplicationContext());
	            try {
	                sqlHelperItem.open();
	                // Only positive ids are looked up; ids from the cursor adapter come from the
	                // _id column.
	                if(id>0)
	                {
			              // Columns are read by index from select *, so 0 is _id, 1 numberru, 2
			              // numberen, 3 to 5 the dimensions and 22 to 25 the stock fields;
			              // reordering table columns breaks these reads.
			              userCursor =  sqlHelperItem.database.rawQuery("select * from radiaballbearings where _id=?", new String[] { String.valueOf(id)});

			              userCursor.moveToFirst();
					      
			              String id_bearing = userCursor.getString(0);     	      
					      id_position.setText(id_bearing);


			              String numberru1 = userCursor.getString(1);     	      
					      numberru.setText(numberru1);
				      

			              String numberen1 = userCursor.getString(2);     	      
					      numberen.setText(numberen1);
			
			
			              String innerdiameterd1 = userCursor.getString(3);      
					      innerdiameterd.setText(innerdiameterd1);   	
					
			              String outsidediameterd1 = userCursor.getString(4);      
					      outsidediameterd.setText(outsidediameterd1);   	
					
			              String widthb1 = userCursor.getString(5);     	      
					      widthb.setText(widthb1);
					
					
			              // These catalogue stock values are always replaced below when the
			              // warehouse query succeeds, either by warehouse values or by empty
			              // strings.
			              String quantity1 = userCursor.getString(22);      
					      quantity.setText(quantity1);
					      
			              String bearing_price1 = userCursor.getString(23);      
					      bearing_price.setText(bearing_price1);
					      
			              String remarka1 = userCursor.getString(24);      
					      remarka.setText(remarka1);
					      
			              String storage1 = userCursor.getString(25);      
					      storage.setText(storage1);
					      userCursor.close();
	                }        	
	                sqlHelperItem.database.close();
            
	            } catch (SQLException e) {
	            	e.printStackTrace(); 
	            } 
	            
				  // Reads back the id just written; parseInt needs id_position to hold digits at
				  // this point.
				  int id1 = Integer.parseInt(id_position.getText().toString());
	              sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
		          try {
		        	  sqlHelperWarehouse.open();
			             // The warehouse table uses a different column order: 7 price, 8 remark, 9
			             // storage, 10 quantity.
			             userCursor1 =  sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[] {String.valueOf(id1)});
			         
			             userCursor1.moveToFirst();
			             
			             // moveToFirst returns false on an empty cursor; with no warehouse row the
			             // four fields are cleared so the dialog hints fall back to default
			             // prompts.
			             if(userCursor1.moveToFirst())
			             {
		
			              String quantity1 = userCursor1.getString(10);      
					      quantity.setText(quantity1);

			              String bearing_price1 = userCursor1.getString(7);      
					      bearing_price.setText(bearing_price1);
					      
			              String remarka1 = userCursor1.getString(8);      
					      remarka.setText(remarka1);
					      
			              String storage1 = userCursor1.getString(9);      
					      storage.setText(storage1);
			              
			             }
			             else
			             {
			            	  quantity.setText("");      
							  bearing_price.setText("");      
							  remarka.setText("");      
							  storage.setText("");
							  
			             }
			             userCursor1.close();
			             sqlHelperWarehouse.database.close();
		          } catch (SQLException e) {
	            	e.printStackTrace(); 
		          }
	            
				
	            LayoutInflater li = LayoutInflater.from(context);
	            View promptsView = li.inflate(R.layout.prompt, null);
	            
				String numberru1 = numberru.getText().toString();
	
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				alertDialogBuilder.setView(promptsView);	            
	            
	            final EditText userInput1 = (EditText) promptsView.findViewById(R.id.quantity2);
	            final EditText userInput2 = (EditText) promptsView.findViewById(R.id.storage2);
	            final EditText userInput3 = (EditText) promptsView.findViewById(R.id.bearing_price2);
	            final EditText userInput4 = (EditText) promptsView.findViewById(R.id.remarka2);
	            
	            // Each hint shows the current value or a default prompt, because an input left
	            // empty on confirm keeps the current value.
	            if(quantity.getText().toString().equals("")) 
	            	userInput1.setHint(getString(R.string.title_175));
	            else
	        	{
	            	String quantity2 = quantity.getText().toString();
	                userInput1.setHint(getString(R.string.word_56) + " " + quantity2+ " " +
	                		getString(R.string.word_57));
	        	}	            
	            
                if(bearing_price.getText().toString().equals("")) 
                	userInput3.setHint(getString(R.string.word_55));
	            else
                	userInput3.setHint(bearing_price.getText().toString()+" "+
	                		getString(R.string.word_58));
	            
	            if(storage.getText().toString().equals(""))
	            	userInput2.setHint(getString(R.string.word_31));
	            else
	            	userInput2.setHint(storage.getText().toString());
	            
	            if(remarka.getText().toString().equals(""))
	            	userInput4.setHint(getString(R.string.word_30));
	            else
	            	userInput4.setHint(remarka.getText().toString());
	
	            // set dialog message
	            alertDialogBuilder
	                .setCancelable(false)
	                .setTitle(R.string.word_54)
	                .setIcon(R.drawable.kat1)
	                .setMessage(getString(R.string.title_173) + " " + numberru1)
	                .setPositiveButton(R.string.word_52,new DialogInterface.OnClickListener() {
	                    // Merges the inputs with the current field values, then writes the result
	                    // to the warehouse table and refreshes the list.
	                    public void onClick(DialogInterface dialog,int id) {
	                    	String quantity2;
	                    	String bearing_price2;
	                    	String remarka2;
	                    	String storage2;
							// An empty entry keeps the current quantity. Digits too long for an
							// int are not zero and are kept as typed.
							if(userInput1.getText().toString().equals(""))
							{
								quantity2 = quantity.getText().toString();
							}
							else							
							{
								quantity2 = userInput1.getText().toString();
								int quantityInt;
								try
								{
									// Non-numeric text yields -1 through the catch. For example
									// "0" or "00" gives 0, "12" gives 12 and "abc" gives -1.
									quantityInt = Integer.parseInt(URLEncoder.encode(userInput1.getText().toString()));
								}
								catch(NumberFormatException e)
								{
									quantityInt = -1;
								}
								// A quantity of zero clears all four stock fields; the empty
								// quantity later makes an existing warehouse row be deleted.
								if(quantityInt==Integer.parseInt("0"))
								{
									quantity.setText("");
									storage.setText("");
									bearing_price.setText("");
									remarka.setText("");
								}
								else
								{
									quantity.setText(quantity2);
								}
							}
							
							// Storage, price and remark follow the same rule: an empty input keeps
							// the current field, and any other text replaces it.
							if(userInput2.getText().toString().equals(""))
								storage2 = storage.getText().toString();
							else
							{
								storage2 = userInput2.getText().toString();
								storage.setText(storage2);
							}
							
							if(userInput3.getText().toString().equals(""))
								bearing_price2 = bearing_price.getText().toString();
							else
							{
								bearing_price2 = userInput3.getText().toString();
								bearing_price.setText(bearing_price2);
							}
							
							if(userInput4.getText().toString().equals(""))
								bearing_price2 = bearing_price.getText().toString();
							else
							{
								remarka2 = userInput4.getText().toString();
								remarka.setText(remarka2);
							}
							    
				                  // The warehouse row is looked up again after the fields change,
				                  // to choose between delete, update and insert.
				                  int id1;
								  id1 = Integer.parseInt(id_position.getText().toString());
					              sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
						          try {
						        	  sqlHelperWarehouse.open();
							             userCursor =  sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[] { String.valueOf(id1)});
							         
							             userCursor.moveToFirst();
							             
							             if(userCursor.moveToFirst())
							             {
							            		 // An empty quantity here comes from entering zero,
							            		 // so the stock record is removed.
							            		 if(quantity.getText().toString().equals("")) 
									            	 
												 {
														sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id1)});
												 }
		    											 	
												 else
												 {
													// Otherwise the whole row is rewritten from the
													// fields, including the catalogue columns.
													ContentValues cv1 = new ContentValues();
									   	   	  	    cv1.put("id_bearing", id_position.getText().toString());
									   	   	  	    cv1.put("numberru", numberru.getText().toString());
									   	   	  	    cv1.put("numberen", numberen.getText().toString());
									   	   	  	    cv1.put("innerdiameterd", innerdiameterd.getText().toString());
									   	   	  	    cv1.put("outsidediameterd", outsidediameterd.getText().toString());
									   	   	  	    cv1.put("widthb", widthb.getText().toString());

									   	   	  	    cv1.put("quantity", quantity.getText().toString());
									   	   	  	    cv1.put("bearing_price", bearing_price.getText().toString());
									   	   	  	    cv1.put("remarka", remarka.getText().toString());
									   	   	  	    cv1.put("storage", storage.getText().toString());
									   	   	  	    // The where clause is built by concatenating the
									   	   	  	    // integer id rather than binding an argument.
									   	   	  	    sqlHelperWarehouse.database.update("bearingwarehouse", cv1, "id_bearing=" + String.valueOf(id1), null);
												 }
							             }
							             else
							             {
										 	// If no warehouse row exists yet and a quantity is set, a new
										 	// one is inserted with the catalogue columns copied next to
										 	// the stock fields.
										 	ContentValues cv1 = new ContentValues();
							   	   	  	    cv1.put("id_bearing", id_position.getText().toString());
							   	   	  	    cv1.put("numberru", numberru.getText().toString());
							   	   	  	    cv1.put("numberen", numberen.getText().toString());
							   	   	  	    cv1.put("innerdiameterd", innerdiameterd.getText().toString());
							   	   	  	    cv1.put("outsidediameterd", outsidediameterd.getText().toString());
							   	   	  	    cv1.put("widthb", widthb.getText().toString());

							   	   	  	    cv1.put("quantity", quantity.getText().toString());
							   	   	  	    cv1.put("bearing_price", bearing_price.getText().toString());
							   	   	  	    cv1.put("remarka", remarka.getText().toString());
							   	   	  	    cv1.put("storage", storage.getText().toString());
							   	   	  	    // Without a quantity nothing is inserted, so entering
							   	   	  	    // zero for a bearing with no stock leaves the table
							   	   	  	    // unchanged.
							   	   	  	    if(!quantity.getText().toString().equals(""))
							   	   	  	    	sqlHelper.database.insert("bearingwarehouse", null, cv1);
												 
							             }
							             userCursor.close();
							             sqlHelperWarehouse.database.close();
						          } catch (SQLException e) {
							            	e.printStackTrace(); 
						          }
				            	
				               
		              			// Calling onResume directly requeries the catalogue, rebuilds the
		              			// adapter and scrolls back to item_position, so the list shows the
		              			// new stock.
		              			MainActivityEn_free.this.onResume();    
	                   	}
	                })
	                .setNegativeButton(R.string.word_53,new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog,int id) {
	                        // Cancel writes nothing; the fields keep the values loaded for this
	                        // bearing.
	                        dialog.cancel();
	                    }
	                });
	            AlertDialog alertDialog = alertDialogBuilder.create();
	            alertDialog.show();
				
			// Returning true consumes the long press, so the short-click listener does not also
			// open the detail screen.
			return true;
		}
		});
        
        
	    userFilter = (EditText) findViewById(R.id.userFilter);
        userFilter.setHint(R.string.title_20);        
        // The database is prepared here because onResume, which opens it, always runs after
        // onCreate.
        sqlHelper = new DatabaseHelper_free(getApplicationContext());
        sqlHelper.create_db(); 
        
   }

    @Override 
    public void onResume() {  
    	 super.onResume();
         // открываем подключение
         try {
        	 // Any previous connection is closed before reopening, since onResume also runs after
        	 // every dialog confirm.
        	 if (sqlHelper.database != null) sqlHelper.database.close();
        	 sqlHelper.open();
             //получаем данные по запросу из таблицы radiaballbearings
             if (userAdapter != null) userAdapter.changeCursor(null);
             userCursor =  sqlHelper.database.rawQuery("select * from radiaballbearings", null);
             // Column names map to view ids by index: numberen goes to NumRu, numberru to NumEu,
             // and picname to the icon through the view binder.
             String[] headers = new String[] {"numberen","numberru","innerdiameterd","outsidediameterd","widthb","picname","quantity"};
             userAdapter = new SimpleCursorAdapter(this,
                     R.layout.item_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu,R.id.InDia,R.id.OutDia, R.id.Wight,R.id.icon, R.id.quantity} , 0);
             
             userAdapter.setViewBinder(new MyViewBinde());

             
             userList.setAdapter(userAdapter); 
		     // The watcher calls userAdapter by field, so after a resume it filters the newest
		     // adapter.
		     if(!filterWatcherAdded) {
		      filterWatcherAdded = true;
		      userFilter.addTextChangedListener(new TextWatcher() {

		            public void afterTextChanged(Editable s) {

		            }

		            public void beforeTextChanged(CharSequence s, int start, int count,
		                                          int after) {

		            }

		            public void onTextChanged(CharSequence s, int start, int before,
		                                      int count) {
		            	// Each keystroke starts the adapter's filter, which runs the
		            	// FilterQueryProvider below to produce a new cursor.
		            	userAdapter.getFilter().filter(s.toString());
		            }
		        });
		     }

		        // Set on every resume because each resume creates a new adapter that has no
		        // provider.
		        userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
					
					@Override
					public Cursor runQuery(CharSequence constraint) {
						
						// A null or empty constraint returns the full list.
						if (constraint == null || constraint.length() == 0) {
							
							   return sqlHelper.database.rawQuery("select * from radiaballbearings", null);
						}
						else {
							
							// Substring match on numberen only, passed as a bound argument; typing
							// "62" matches "6205".
							return sqlHelper.database.rawQuery("select * from radiaballbearings where numberen like ?", new String[]{"%" + 									constraint.toString() + "%"});
						}  

					}
					

				});
		     // Reapplies text already in the filter box, so a resume does not show the full list
		     // while the box still holds a filter.
		     if(!userFilter.getText().toString().isEmpty())
		    	 userAdapter.getFilter().filter(userFilter.getText().toString());
		        userList.setAdapter(userAdapter); 
         }
         catch (SQLException e) {
         }

	    // Restores the saved position; zero is skipped because a new list already starts at the
	    // top.
	    int e = Integer.parseInt(item_position.getText().toString());
	    
	     if(e>Integer.parseInt("0"))
	     {
	    	 userList.setSelection(e);
	    	 userList.smoothScrollToPosition(e);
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
        // The settings item opens StorageMain, and the event is still passed on to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
			
			Intent intent9 = new Intent(MainActivityEn_free.this.getApplicationContext(), StorageMain.class);
			
	        startActivity(intent9);
        }

        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Loads the picname column as an image from the app's assets instead of setting it as text.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

            //if this is the column for img pass in the bitmap
            if (view.getId() == R.id.icon) {
                ImageView img = (ImageView) view;

                //Get the bit map
                    // picname is taken as a path relative to assets. If it cannot be opened,
                    // the IOException is printed and the view keeps its previous image.
                    try (InputStream in = getAssets().open(cursor.getString(columnIndex))) {
                        img.setImageBitmap(BitmapFactory.decodeStream(in));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                // Returning true tells the adapter this view is bound and it must not set it
                // itself.
                return true;
            }

            return false;
        }
   }

	/**
	 * Defers to the default back behaviour, which finishes the activity.
	 */
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	}



}
