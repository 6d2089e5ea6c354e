/*
 * Lists rows of the bearingsuct table that can be filtered by typing, and a tap opens
 * UserActivityUCT_free for the chosen row. onCreate wires the list and calls create_db on a
 * DatabaseHelperUCT. Each onResume releases the earlier cursor, reopens the database, and builds a
 * new cursor, adapter, text watcher and filter query. Typed text reruns the query with a substring
 * match on number. MyViewBinde loads each row's icon from the asset named in picname, and
 * onDestroy closes the database and the cursor.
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

public class BearingsUCT_free extends AppCompatActivity {
    SimpleCursorAdapter userAdapter;
    DatabaseHelperUCT sqlHelperUCT;
    Cursor userCursor;
    ListView userList;
    Cursor userCursor1;
	EditText userFilter;
	TextWatcher filterWatcher;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_uct_free);
        userList = (ListView) findViewById(R.id.userList);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), UserActivityUCT_free.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        userFilter = (EditText) findViewById(R.id.userFilter);
        sqlHelperUCT = new DatabaseHelperUCT(getApplicationContext());
        sqlHelperUCT.create_db();
    }
     @Override
	public void onResume() {
        super.onResume();

        try {
            // Closes the cursor left from the previous resume before a new one is built.
            if (userAdapter != null)
                userAdapter.changeCursor(null);
            // Because the cursor is released in the step above, it is closed while the database it
            // came from is still open, and only then is the database handle closed and reopened.
            if (sqlHelperUCT.database != null) sqlHelperUCT.database.close();
            sqlHelperUCT.open();

            userCursor = sqlHelperUCT.database.rawQuery("select * from bearingsuct", null);
            String[] headers = new String[]{"number", "type_d",
                    "type_a", "type_w",
                    "type_b2", "picname"};
            // Columns and view ids pair by position: number to NumRu, type_d to NumEu, type_a to
            // InDia, type_w to OutDia, type_b2 to Wight, and picname to icon for the binder.
            userAdapter = new SimpleCursorAdapter(this, R.layout.item_uct, userCursor, headers, new int[]{R.id.NumRu, R.id.NumEu, R.id.InDia, R.id.OutDia, R.id.Wight, R.id.icon}, 0);

            userAdapter.setViewBinder(new MyViewBinde());
            userList.setAdapter(userAdapter);

            // Removing the earlier watcher keeps exactly one watcher on the field across repeated
            // resumes. Otherwise each keystroke would start one filter run per stacked watcher.
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // userAdapter is read at each keystroke, so the watcher always filters the
                    // adapter built by the latest resume.
                    userAdapter.getFilter().filter(s.toString());
                }
            });

            // The adapter's filter calls runQuery off the main thread and replaces the adapter's
            // cursor with the result, closing the old one.
            userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    if (constraint == null || constraint.length() == 0) {

                        return sqlHelperUCT.database.rawQuery("select * from bearingsuct", null);
                    } else {
                        // The typed text is a bound argument wrapped in % wildcards. Typing 35
                        // matches numbers such as 1350 or 35, and the text cannot change the
                        // statement itself.
                        return sqlHelperUCT.database.rawQuery("select * from bearingsuct where number like ?", new String[]{"%" + constraint.toString() + "%"});
                    }
                }
            });

            // Text still in the field from earlier is applied to the new adapter right away, so
            // the list agrees with the field.
            if (!userFilter.getText().toString().isEmpty())
                userAdapter.getFilter().filter(userFilter.getText().toString());
            userList.setAdapter(userAdapter);
        } catch (SQLException ignored) {
        }
    }
    @Override
	public void onDestroy() {
        super.onDestroy();
        sqlHelperUCT.database.close();
        userAdapter.changeCursor(null);
        userCursor.close();
    }
    public class MyViewBinde implements SimpleCursorAdapter.ViewBinder {
        public boolean setViewValue(View view, Cursor cursor, int i) {
            // Only the icon view is handled here. Returning false for other views lets
            // SimpleCursorAdapter set them as text, and returning true after an IOException still
            // prevents text binding on the image view.
            if (view.getId() == R.id.icon) {
                ImageView iv = ((ImageView) view);
                try {
                    InputStream in = getAssets().open(cursor.getString(i));
                    try {
                        Bitmap bit = BitmapFactory.decodeStream(in);
                        iv.setImageBitmap(bit);
                    } finally {
                        // The finally block closes the asset stream even if decodeStream or
                        // setImageBitmap throws.
                        in.close();
                    }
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
