/*
 * Shows a list of rows from the bearingsucp table that can be filtered by typing, and opens
 * UserActivityUCP_free for the row the user taps. onCreate wires the list click handler and calls
 * create_db on a DatabaseHelperUCP. Each onResume closes and reopens the database, then builds a
 * new cursor and adapter, and attaches the text watcher and filter query again. Typed text reruns
 * the query with a substring match on the number column. MyViewBinde fills each row's icon from an
 * asset named in picname, and onDestroy closes the database and the cursor.
 */
package ru.prideria;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

public class BearingsUCP_free extends AppCompatActivity {
	SimpleCursorAdapter userAdapter;
	DatabaseHelperUCP sqlHelperUCP;
	Cursor userCursor;
	ListView userList;
	Cursor userCursor1;
	EditText userFilter;
	TextWatcher filterWatcher;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_ucp_free);
		userList = (ListView) findViewById(R.id.userList);
		// The id handed to onItemClick is the value of the cursor's _id column for that row, read
		// by the cursor adapter, so the detail screen receives the database row key rather than
		// the list position.
		userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), UserActivityUCP_free.class);
				intent.putExtra("id", id);
				startActivity(intent);
			}
		});
		userFilter = (EditText) findViewById(R.id.userFilter);
		sqlHelperUCP = new DatabaseHelperUCP(getApplicationContext());
		// This runs once per activity instance and before the first onResume, so whatever
		// create_db prepares is done before the open call there.
		sqlHelperUCP.create_db();
	}
	@Override
	public void onResume() {
		super.onResume();
		try {
			// Closing a handle left by an earlier resume before opening a new one means repeated
			// resumes do not stack up open database handles.
			if (sqlHelperUCP.database != null) sqlHelperUCP.database.close();
			sqlHelperUCP.open();
			if (userAdapter != null) {
				// changeCursor closes the cursor the old adapter held, so the previous resume's
				// cursor is released before userCursor is replaced.
				userAdapter.changeCursor(null);
			}
			userCursor = sqlHelperUCP.database.rawQuery("select * from bearingsucp", null);
			// Each column name pairs by position with the view id in the same slot of the array
			// below. For example number goes to NumRu, type_d to NumEu, and picname to icon, which
			// MyViewBinde handles.
			String[] headers = new String[]{"number", "type_d",
					"type_a", "type_w", "type_b2", "picname"};
			userAdapter = new SimpleCursorAdapter(this, R.layout.item_ucp, userCursor, headers, new int[]{R.id.NumRu,R.id.NumEu, R.id.InDia, R.id.OutDia,R.id.Wight, R.id.icon},0);
			userAdapter.setViewBinder(new MyViewBinde());
			userList.setAdapter(userAdapter);
			// Removing the earlier watcher keeps a single watcher on the field. Without this,
			// every resume would add one more, and each keystroke would start that many filter
			// runs.
			userFilter.removeTextChangedListener(filterWatcher);
			userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// userAdapter is read at each keystroke, so after a later resume the watcher
					// filters the adapter that resume built.
					userAdapter.getFilter().filter(s.toString());
				}
			});
			// The adapter's filter calls runQuery off the main thread and then swaps the returned
			// cursor into the adapter, closing the one it replaces.
			userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
				@Override
				public Cursor runQuery(CharSequence constraint) {
					if (constraint == null || constraint.length() == 0) {
						return sqlHelperUCP.database.rawQuery("select * from bearingsucp", null);
					} else {
						// The typed text is passed as a bound argument wrapped in % wildcards.
						// Typing 12 matches any number containing 12, and quotes in the text
						// cannot alter the statement.
						return sqlHelperUCP.database.rawQuery("select * from bearingsucp where number like ?", new String[]{"%" + constraint.toString() + "%"});
					}
				}
			});
			// If the field still holds text, for example on return from the detail screen, the
			// freshly built unfiltered adapter is filtered at once so the list matches the visible
			// text.
			if (!userFilter.getText().toString().isEmpty()) {
				userAdapter.getFilter().filter(userFilter.getText().toString());
			}
			userList.setAdapter(userAdapter);
		} catch (SQLException ignored) {
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		sqlHelperUCP.database.close();
		userAdapter.changeCursor(null);
		userCursor.close();
	}
	public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
		@Override
		public boolean setViewValue(View view, Cursor cursor, int i) {
			if (view.getId() == R.id.icon) {
				ImageView iv = (ImageView) view;
				try {
					InputStream in = getAssets().open(cursor.getString(i));
					Bitmap bit;
					try {
						bit = BitmapFactory.decodeStream(in);
					} finally {
						// Closing in finally releases the asset stream even if decodeStream
						// throws.
						in.close();
					}
					iv.setImageBitmap(bit);
				} catch (IOException e) {
					e.printStackTrace();
				}
				return true;
			} else
				return false;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
