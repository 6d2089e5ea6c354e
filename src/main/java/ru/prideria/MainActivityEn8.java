/*
 * Shows a searchable list of bearings from a local catalog database and lets the user keep a
 * personal stock record for any bearing. At startup it checks for a network connection; offline,
 * it hands over to an error screen and the database helper is never created. onResume builds the
 * list cursor, adapter, text filter and scroll position, and it runs again after every stock edit
 * to refresh the list. A long press reads one catalog row and its matching stock row into EditText
 * fields, shows a dialog to change quantity, price, storage and remark, then deletes, updates or
 * inserts the stock row. Those EditText fields carry state from the lookup through the dialog to
 * the database write.
 */
package ru.prideria;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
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

/**
 * Single screen holding the list, the stock-editing dialog and the options menu; every handler
 * shares the EditText fields declared below.
 */
public class MainActivityEn8 extends AppCompatActivity {
	// для загрузки реламной системы AdMob
	private com.google.android.gms.ads.AdView mAdView;

	// курсор
	Cursor userCursor; 
	/**
	 * Holds the stock-table row read during a long press; it is closed inside the same handler
	 * once its columns are copied.
	 */
	Cursor userCursor1; 
	
	// адаптер для  ListView
    SimpleCursorAdapter userAdapter; 
    
    // для подключения к БД
    DatabaseHelper8_free sqlHelper8;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one.
     */
    TextWatcher filterWatcher;
	DatabaseHelper_warehouse sqlHelperWarehouse;
	/**
	 * The activity itself, used as the context for inflating and building the dialog from inside
	 * the anonymous listeners.
	 */
	final Context context = this;
	
    // для фильтра 
    EditText userFilter;  
	
	// для позиции скролинга в ListView
    EditText item_position; 
    /**
     * Holds the catalog _id of the bearing last long-pressed; both the stock lookup and the
     * dialog's save parse it as an int.
     */
    EditText id_position; 
    
    //данные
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
    EditText quantity;
    EditText bearing_price;
    EditText remarka;
    EditText storage;
	ListView userList; // список
	
    /**
     * Work happens only when a connection is reported; otherwise the helper field stays null, and
     * onResume and onDestroy test for that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) { 	
        super.onCreate(savedInstanceState);
    	// определение подключения к интернету
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
      	NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
      	// A null active network counts as offline, so the error screen is started and this
      	// activity is finished.
      	boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
    
      	// если подключен, то основной вывод данных
        if (isConnected) { 	
            // The ad view and every EditText looked up below must exist in this layout.
            setContentView(R.layout.activity_main); 	
       //*******************************************************************
            // рекламный блок из разметки activity_main
            mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.ad_view);
                   
            // Create an ad request for test devices. 
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")        
                    .build();

            // Start loading the ad.
            mAdView.loadAd(adRequest);
    //*********************************************************************
            // находим список
            userList = (ListView) findViewById(R.id.userList); 	 	
       
            // нажатие
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener(){ 
       
            	// Stores the tapped position so onResume can scroll back to it on return, then
            	// opens the detail screen with the row _id.
            	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
            		String item1= String.valueOf(position);
            		item_position.setText(item1);	
            
            		// The id passed here is the adapter's row id, taken from the cursor's _id
            		// column.
            		Intent intent = new Intent(getApplicationContext(), UserActivity8.class); 			
            		intent.putExtra("id", id); 	
            		startActivity(intent); 	
            	}	
            }); 
            
            // LongClick - добавление в свой склад 
           item_position=(EditText) findViewById(R.id.item_position);// позиция списка
           // The field lookups come after the click listeners are set, which works because the
           // listeners read the fields only when a row is pressed.
           id_position=(EditText) findViewById(R.id.id_position); // уникальный номер из базы
           numberru=(EditText) findViewById(R.id.numberru); 
           numberen=(EditText) findViewById(R.id.numberen); 
           innerdiameterd=(EditText) findViewById(R.id.innerdiameterd); 
           outsidediameterd=(EditText) findViewById(R.id.outsidediameterd); 
           widthb=(EditText) findViewById(R.id.widthb); 
           boxc=(EditText) findViewById(R.id.boxc); 
           chamferr=(EditText) findViewById(R.id.chamferr); 
           mass=(EditText) findViewById(R.id.mass); 
           pic=(EditText) findViewById(R.id.pic); 
           picname=(EditText) findViewById(R.id.picname); 
           quantity=(EditText) findViewById(R.id.quantity1); 
           bearing_price=(EditText) findViewById(R.id.bearing_price1);
           remarka=(EditText) findViewById(R.id.remarka1); 
           storage=(EditText) findViewById(R.id.storage1); 
            
           // Returns true so the press is consumed and no ordinary click follows.
           userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

        	// по значению _id из radiaballbearings8 записываем данные в переменные из таблицы radiaballbearings8    
        	@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
        		String item1= String.valueOf(position);
        		item_position.setText(item1);
        	       // объект для создания и управления версиями БД
        		DatabaseHelper8_free sqlHelper8 = new DatabaseHelper8_free(getApplicationContext());
		 		// A separate helper instance is opened and closed here, apart from the field the
		 		// list uses.
		 		try {
		 			sqlHelper8.open();

		 			// Only positive ids are looked up; for other ids the fields keep whatever the
		 			// previous press left.
		 			if (id>0) { 	

		 				// Reads the whole catalog row by _id; the columns below are read by index,
		 				// so the table's column order must stay as the code expects.
		 				Cursor userCursor =  sqlHelper8.database.rawQuery("select * from radiaballbearings8 where _id=?", new String[]{String.valueOf(id)}); 	
		 				userCursor.moveToFirst(); 	

		 				// Columns 0 to 4 and 6 go to id, both numbers, inner and outer diameter
		 				// and width; columns 15 to 18 fill quantity, price, remark and storage and
		 				// may be replaced by the stock row below.
		 				String id2= userCursor.getString(0);
		 				id_position.setText(id2);
		 				String numberru2= userCursor.getString(1);
		 				numberru.setText(numberru2);
		 				String numberen2= userCursor.getString(2);
		 				numberen.setText(numberen2);
		 				String innerdiameterd2= userCursor.getString(3);
		 				innerdiameterd.setText(innerdiameterd2);
		 				String outsidediameterd2= userCursor.getString(4);
		 				outsidediameterd.setText(outsidediameterd2);
		 				String widthb2= userCursor.getString(6);
		 				widthb.setText(widthb2);
		   				String quantity2= userCursor.getString(15);
		   				quantity.setText(quantity2);
		   				String bearing_price2= userCursor.getString(16);
		   				bearing_price.setText(bearing_price2);  
		   				String remarka2= userCursor.getString(17);
		   				remarka.setText(remarka2);
		   				String storage2= userCursor.getString(18);
		   				// The cursor is closed before the last setText because its value was
		   				// already copied into a String.
		   				userCursor.close();
		   				storage.setText(storage2);	    
		 			} 
		 			// This closes the database used for the catalog lookup; the stock table is
		 			// opened through its own helper next.
		 			sqlHelper8.database.close();
		 		} catch (SQLException e) {
		 			e.printStackTrace();
		 		}

		 		// получаем ид из таблицы radiaballbearings8
		 		int number=Integer.parseInt(id_position.getText().toString());
		 		// объект для создания и управления версиями БД
		 		sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
		 		// создаём курсор
		 	     try {
		 	    	sqlHelperWarehouse.open();

		 	    	// The stock row is matched by id_bearing, which holds the catalog _id; at most
		 	    	// the first matching row is used.
		 	    	userCursor1 =  sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(number)});
		 	    	// The second moveToFirst below returns false when the query found nothing, so
		 	    	// that call picks the branch.
		 	    	userCursor1.moveToFirst();	 	    		

		 	    	// проверяем значение в базе, данных по запросу пустое или нет
		 	    	// если запись на складе есть, берём её данные, иначе очищаем поля
		 	    	if (userCursor1.moveToFirst()) {

		 	    	       // Stock columns 10, 7, 8 and 9 supply quantity, price, remark and
		 	    	       // storage, overwriting the catalog values just set.
		 	    	       String quantity2= userCursor1.getString(10);
		 	    	       quantity.setText(quantity2);
		 	    	       String bearing_price2= userCursor1.getString(7);
		 	    	       bearing_price.setText(bearing_price2);  
		 	    	       String remarka2= userCursor1.getString(8);
		 	    	       remarka.setText(remarka2);
		 	    	       String storage2= userCursor1.getString(9);
		 	    	       storage.setText(storage2);		 
			
		 	    	}else{    
		 	    		// Clearing means an empty quantity marks a bearing with no stock row, and
		 	    		// the hints and the save logic test for that empty string.
		 	    		quantity.setText("");
		 	    		bearing_price.setText("");
		 	    		remarka.setText("");
		 	    		storage.setText("");

		 	    	}
		 	    	userCursor1.close();
		 	    	sqlHelperWarehouse.database.close();
		 	     } catch (SQLException e1) {
		 			e1.printStackTrace();
		 		}
		 	     
		 	     
	            //построение окна 
		        View promptsView = LayoutInflater.from(context).inflate(R.layout.prompt, null);
		    	// строка с номером подшипника по Ру
		    	String numberru_str = numberru.getText().toString();	    

		       // The dialog's inputs start empty; current values appear only as hints, so leaving
		       // an input blank keeps the old value.
		       AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
		   			
		   			mDialogBuilder.setView(promptsView);

		   			 final android.widget.EditText quantityInput = (android.widget.EditText) promptsView.findViewById(R.id.quantity2);
		   			 final EditText storageInput = (EditText) promptsView.findViewById(R.id.storage2);
		   			 final EditText priceInput = (EditText) promptsView.findViewById(R.id.bearing_price2);
		   			 final EditText remarkaInput = (EditText) promptsView.findViewById(R.id.remarka2);
	
		   			
		   			if (quantity.getText().toString().equals("")) {// значит пусто 		   				
		   			
		   			quantityInput.setHint(getString(R.string.title_175));

		   			} else { 
		   	
		   			String qq3 = quantity.getText().toString();
		   			// For example, a stored quantity of 5 gives a hint made of the word_56 text,
		   			// then 5, then the word_57 text.
		   			quantityInput.setHint(getString(R.string.word_56)+" "+qq3+" "+getString(R.string.word_57));
		   			}
      		   			
		   			if (bearing_price.getText().toString().equals("")) {// значит пусто 		   				
		   			
		   			priceInput.setHint(getString(R.string.word_55));

		   			} else { 

		   			priceInput.setHint(bearing_price.getText().toString()+" "+getString(R.string.word_58));
		   			}
  		   			
		   			if (storage.getText().toString().equals("")) {// значит пусто 		   				
		   			
		   			storageInput.setHint(getString(R.string.word_31));

		   			} else { 

		   			storageInput.setHint(storage.getText().toString());
		   			}
  		   			
		   			if (remarka.getText().toString().equals("")) {// значит пусто 		   				
		   			
		   			remarkaInput.setHint(getString(R.string.word_30));

		   			} else { 

		   			remarkaInput.setHint(remarka.getText().toString());
		   			}
  		   			
		   			// setCancelable(false) stops back presses and outside taps from closing the
		   			// dialog, so only its two buttons end it.
		   			mDialogBuilder.setCancelable(false)
		   			.setTitle(R.string.word_54)
		   			.setIcon(R.drawable.kat1)
		   			
		   			.setMessage(getString(R.string.title_173)+" "+numberru_str)

		   			.setPositiveButton(R.string.word_52, new DialogInterface.OnClickListener() {
		   			// Each of the four inputs is applied to its hidden field only when it is
		   			// non-empty; the database write then uses those fields.
		   			public void onClick(DialogInterface dialog,int id) {  		 

		   				// проверяем, введено ли значение в поле окна
		   				// делаем обновление полей. 
		   				if (quantityInput.getText().toString().equals("")) {// значит пусто 		   				
		   					// если в поле ничего не введено, оставляем прежнее значение
		   						 String qq1 = quantity.getText().toString();
		   							
		   				} else { // значит не пусто, что-то же там есть, например +12
   			

		   					// Any non-zero text is stored as typed, with no arithmetic: entering
		   					// +12 sets quantity to the text +12, not the old value plus 12.
		   					String qq2 = quantityInput.getText().toString();
		   					
		   					String quantity_str = quantityInput.getText().toString();
		   					// Matches zero with an optional sign, such as 0, 000, +0 or -00, and
		   					// then clears quantity, storage, remark and price, which leads to a
		   					// delete below.
		   					if (quantity_str.matches("[+-]?0+")){
		   							// если вводим 0, всё обнуляем.
		   				    		quantity.setText("");
		   				    		 storage.setText("");
		   				    		remarka.setText("");
		   				    		bearing_price.setText("");
				  					
		   					

		   					} else { 
                       // всё ок, всё пишем 
		   					quantity.setText(qq2);
		   				 
		   					
		   				   }
		   					}
		   				
		   				// проверяем, введено ли значение в поле окна
		   				// делаем обновление полей. 
		   				if (storageInput.getText().toString().equals("")) {// значит пусто 		   				
		   					
		   					 String qq1 = storage.getText().toString();	    						
		   					 
		   							
		   				} else { // значит не пусто
		   					
		   					 // A non-empty storage input replaces the stored value; this happens
		   					 // even after a zero quantity cleared storage above.
		   					 String qq2 = storageInput.getText().toString();
		   						storage.setText(qq2);

		   				}
		   				// проверяем, введено ли значение в поле окна
		   				// делаем обновление полей. 
		   				if (priceInput.getText().toString().equals("")) {// значит пусто 		   				
		   					
		   					 String qq3 = bearing_price.getText().toString();
		   				  
		   				} else {
		   				
		   					// The price is kept as text, so whatever was typed is written to the
		   					// database unchanged.
		   					String qq4 = priceInput.getText().toString();
		   					bearing_price.setText(qq4);
		   					
		   				}
		   				// проверяем, введено ли значение в поле окна
		   				// делаем обновление полей. 
		   				if (remarkaInput.getText().toString().equals("")) {// значит пусто 		   				
		   					
		   					 String qq5 = bearing_price.getText().toString();
		   				  
		   				} else {
		   				
		   					// An empty remark input leaves the remark field as it was.
		   					String qq6 = remarkaInput.getText().toString();
		   					remarka.setText(qq6);
		   					
		   				}
		   		
		   							
		   							// Parses the catalog id left by the long-press lookup; the
		   							// stock query below uses this value.
		   							int id_bearing_int=Integer.parseInt(id_position.getText().toString());
		   							
		   							// пробуем обновить данные, либо добавить, если в базе их не было. 				
		   							sqlHelperWarehouse = new DatabaseHelper_warehouse(getApplicationContext());
		   							// создаём курсор	
		   							try {
		   								sqlHelperWarehouse.open();
		   	   	   				    Cursor userCursor = sqlHelperWarehouse.database.rawQuery("select * from bearingwarehouse where id_bearing=?", new String[]{String.valueOf(id_bearing_int)});
		   	   				    userCursor.moveToFirst();
		   								// проверяем значение в базе, данных по запросу пустое или нет
		   		   						if (userCursor.moveToFirst()) {

		   		   							// если количество пустое, удаляем запись со склада
		   		   							if (quantity.getText().toString().equals("")) {
		   		   								// A row that exists and has an empty quantity is
		   		   								// deleted, so entering zero removes the bearing from
		   		   								// stock.
		   		   								sqlHelperWarehouse.database.delete("bearingwarehouse", "id_bearing = ?", new String[]{String.valueOf(id_bearing_int)});	
		   		   					 		} else {
		   		   					 			
		   		   					 		ContentValues conFree = new ContentValues();	
		   		   							conFree.put("id_bearing",id_position.getText().toString());	
		   		   							conFree.put("numberru", numberru.getText().toString());
		   		   							conFree.put("numberen", numberen.getText().toString());
		   		   							conFree.put("innerdiameterd", innerdiameterd.getText().toString());
		   		   							conFree.put("outsidediameterd", outsidediameterd.getText().toString());
		   		   							conFree.put("widthb", widthb.getText().toString());
		   		   							conFree.put("quantity", quantity.getText().toString());
		   		   					
		   		   							conFree.put("bearing_price", bearing_price.getText().toString());
		   		   							conFree.put("remarka", remarka.getText().toString());
		   		   							conFree.put("storage", storage.getText().toString());
		   		   				
		   		   							// Rewrites every copied column of the existing row,
		   		   							// matching on the id_bearing value built into the
		   		   							// where clause.
		   		   							sqlHelperWarehouse.database.update("bearingwarehouse", conFree, "id_bearing="+ String.valueOf(id_bearing_int), null);	
		   		   							
		   		   					 		}


		   		   						} else {

		   		   				 		// No stock row yet, so one is inserted with the catalog
		   		   				 		// data copied from the fields, unless quantity is
		   		   				 		// empty.
		   		   				 		ContentValues conFree = new ContentValues();	
		   		   						conFree.put("id_bearing",id_position.getText().toString());	
		   		   						conFree.put("numberru", numberru.getText().toString());
		   		   						conFree.put("numberen", numberen.getText().toString());
		   		   						conFree.put("innerdiameterd", innerdiameterd.getText().toString());
		   		   						conFree.put("outsidediameterd", outsidediameterd.getText().toString());
		   		   						conFree.put("widthb", widthb.getText().toString());
		   		   						conFree.put("quantity", quantity.getText().toString());
		   		   				
		   		   						conFree.put("bearing_price", bearing_price.getText().toString());
		   		   						conFree.put("remarka", remarka.getText().toString());
		   		   						conFree.put("storage", storage.getText().toString());
		   		   				
		   		   						// With an empty quantity nothing is inserted, so zero or
		   		   						// blank on a bearing without stock leaves the table
		   		   						// unchanged.
		   		   						if (!quantity.getText().toString().equals(""))
		   		   							sqlHelperWarehouse.database.insert("bearingwarehouse", null, conFree);	

		   		   						}
		   								// After the database closes, onResume is called directly
		   								// to rebuild the list so the changed quantity shows.
		   								userCursor.close();
		   								sqlHelperWarehouse.database.close();
		   							} catch (SQLException e) {
		   								e.printStackTrace();
		   							}
		   					
		   						// вызываем  метод onResume() при котором произойдёт обновлении данных списка из курсора
		   						onResume(); 			

		   			            	}})
		   			    .setNegativeButton(R.string.word_53,
		   			      new DialogInterface.OnClickListener() {
		   			    // Cancel only closes the dialog; the fields filled during the lookup stay
		   			    // as they are until the next long press.
		   			    public void onClick(DialogInterface dialog,int id) {
		   			    dialog.cancel();
		   			    // если кнопкой Отмена то из окна выходим без всяких действий
		   			 			}
		   			  		});
		   	// объект диалогового окна       
		   			AlertDialog alertDialog = mDialogBuilder.create();

		   			// показываем окно
		   			alertDialog.show();
				
				// The dialog is shown without blocking; the database write happens later, in the
				// positive button handler.
				return true;
			}
		});
            
            // The filter field exists only on the online path, since onResume returns early when
            // the helper is null.
            userFilter = (EditText) findViewById(R.id.userFilter);  
           	userFilter.setHint(R.string.title_20); //поле для фильтра
            
            // create_db runs before the first onResume, so the database is prepared before the
            // list is queried.
            sqlHelper8 = new DatabaseHelper8_free(getApplicationContext()); 
            sqlHelper8.create_db();   
        }else{
            Intent i = new Intent(getApplicationContext(), Interneterror.class); 	
      	    startActivity(i);  
      	    finish();
        } 
    } 

    /**
     * Also called by hand after a stock save, so each step must be safe to repeat: the old cursor
     * is detached, the database is reopened and the listeners are replaced.
     */
    @Override
    public void onResume() { 
    	super.onResume(); 
		 try { 	
			 // Offline, onCreate never created the helper, and this return also skips the scroll
			 // code below.
			 if (sqlHelper8 == null) return;
			 // changeCursor closes the adapter's old cursor, so each run leaves no earlier cursor
			 // open.
			 if (userAdapter != null) userAdapter.changeCursor(null);
			 if (sqlHelper8.database != null) sqlHelper8.database.close();
			 // The database is closed first and then reopened, so one open connection serves the
			 // new cursor and the filter queries.
			 sqlHelper8.open(); // открываем подключение

       	// получаем данные по запросу из таблицы в виде курсора
       	userCursor =  sqlHelper8.database.rawQuery("select * from radiaballbearings8", null); // все строки таблицы
       	
     	// Source columns bind to the view ids in the same order: numberen to NumRu, numberru to
     	// NumEu, and so on down to quantity.
     	String[] headers = new String[]{"numberen", "numberru", "innerdiameterd", "outsidediameterd",
     			"boxTT", "picname", "quantity"};  //нужные поля  и указываем порядок их вывода
     	
            // создаем новый адаптер и подключаем к БД
            userAdapter = new SimpleCursorAdapter(this, R.layout.item8_free, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, 
            		R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon, R.id.quantity}, 0); 	
            // The binder loads the icon from assets; every other column is bound as text by the
            // adapter.
            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter); // и подключаем адаптер к списку
              	
            // проверяем на изменения  для фильтра	
        	userFilter.removeTextChangedListener(filterWatcher);
        	// Assigning the new watcher to the field lets the next onResume remove it, so repeated
        	// runs never stack watchers.
        	userFilter.addTextChangedListener(filterWatcher = new TextWatcher() { 			
        		public void afterTextChanged(Editable s) { 	 	 		
            	} 
        		public void beforeTextChanged(CharSequence s, int start, int count, int after) { 	 	 		
        		} 		
        		public void onTextChanged(CharSequence s, int start, int before, int count) 
        		{ 	 	 	
        			// Each keystroke starts a filter pass, which calls runQuery below to build a
        			// new cursor.
        			userAdapter.getFilter().filter(s.toString()); 	 	
        		} 
        	}); 
        	// задаем фильтр и настраиваем выборку
        	userAdapter.setFilterQueryProvider(new FilterQueryProvider() 
        	{ 	 	
        		public Cursor runQuery(CharSequence constraint) 
        		{ 	 	 		
        			// A null or empty constraint restores the full table.
        			if (constraint == null || constraint.length() == 0) 	 			
        				return  sqlHelper8.database.rawQuery("select * from radiaballbearings8", null); 	 		
        			else { 
        				// Matches numberen anywhere in the value: typing 62 finds 6205 and 1620.
        				return  sqlHelper8.database.rawQuery("select * from radiaballbearings8 where numberen like ?", 
        						new String[]{"%" + constraint.toString() + "%"}); 	 		
        				} 
        			} 
        	}); 

            // проверка для фильтра		
            if (!userFilter.getText().toString().isEmpty()) 	
                userAdapter.getFilter().filter(userFilter.getText().toString()); 
      	
        	// From here the position saved by a click or long press is used; item_position must
        	// hold integer text for the parse.
        	userList.setAdapter(userAdapter); 
        } 
        catch (SQLException ex){
      } 
        // перемещение по списку
        int i4=Integer.parseInt(item_position.getText().toString());
        // если есть, куда и что скролить
        if (i4>Integer.parseInt("0")){			
        	// в зависимости от позиции элемента сдвигаем на нужно место в списке
        	userList.setSelection(i4); 		  
        	// Only positions above 0 are scrolled to; at position 0 the list already starts at the
        	// top.
        	userList.smoothScrollToPosition(i4); 
        	}
    } 
    
    /**
     * Handles only the icon view, which receives the picname column as an asset path.
     */
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
	@Override
	public boolean setViewValue(View v, Cursor cur, int i) {

		// The image is decoded on the UI thread for each row that is bound.
		if (v.getId() == R.id.icon) {
			// меняем адрес картинки на картинку из assets
			ImageView image = (ImageView)v;
			String
			pic=cur.getString(i);

			AssetManager assetManager = getAssets();

			InputStream istr;

			try {
				// If the asset cannot be opened, the stack trace is printed and the image keeps
				// its previous bitmap.
				istr = assetManager.open(pic);
				Bitmap bitmap = BitmapFactory.decodeStream(istr);
				istr.close();
				image.setImageBitmap(bitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Returning true tells the adapter the icon is already bound, so it does not try to
			// set the path as text.
			return true;
		}
		// False leaves every other view to the adapter's default text binding.
		return false;

	}
}


    @Override 
    // определяем тоже меню 
    public boolean onCreateOptionsMenu(Menu menu) { 	
    	// Inflate the menu; this adds items to the action bar if it is present. 	
    	getMenuInflater().inflate(R.menu.menu_main, menu); 	
    	// Returning true shows the inflated menu.
    	return true; 
    } 
    @Override 
    // обрабатываем нажатие меню 
    public boolean onOptionsItemSelected(MenuItem item) { 	
  	   // Only action_settings is handled here; every item is still passed to the superclass.
  	   int id = item.getItemId(); 	
  	  
  	   // класс, который отвечает за действие с выбранным пунктом 
  	   if (id == R.id.action_settings) { 	 	
  		   // Opens the stock screen.
  		   Intent intent = new Intent(getApplicationContext(), StorageMain.class); 	 	
  		   startActivity(intent); 	
  	   } 
  	   return super.onOptionsItemSelected(item); 
    } 
	
// освобождаем рекламу и закрываем БД
    @Override
    public void onDestroy() {
        // The ad view exists only on the online path, hence the null check.
        if (mAdView != null) {
        	mAdView.destroy();
        }
        super.onDestroy();
        // Offline, the helper was never created, so there is no database or cursor to release.
        if (sqlHelper8 == null) return;
        
    	// Releases the database, then detaches the adapter's cursor, then closes the list cursor
    	// built in onResume.
    	sqlHelper8.database.close();  
		userAdapter.changeCursor(null);
		userCursor.close(); 
    }
//  при нажатии кнопки назад
	@Override
	public void onBackPressed() {
		  // Only the default back behaviour runs: this activity finishes and the previous screen
		  // returns.
		  super.onBackPressed();  
		} 
}
