package ru.prideria;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * Hosts a single PlaceholderFragment and passes it the record id received in the "id" intent
 * extra.
 */
public class UserActivityUCT_free extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_free);

		// Stays 0 when the intent has no extras, and the fragment treats 0 as "nothing to load".
		long id = 0;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			id = extras.getLong("id");
		}

		// Only on first creation. After recreation the fragment manager restores the existing
		// fragment, and adding another would put a second copy in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, PlaceholderFragment.newInstance(id))
					.commit();
		}
	}
	
	/**
	 * Shows the columns of a unit of bearingsuct that its list shows, with its picture.
	 */
	public static class PlaceholderFragment extends Fragment {
		EditText numberBox, typeDBox, typeABox, typeWBox, typeB2Box;
		DatabaseHelperUCT sqlHelper;
		Cursor userCursor;
		
		/**
		 * The id goes into the arguments bundle, so it survives recreation, where a constructor
		 * parameter would not.
		 */
		public static PlaceholderFragment newInstance(long id) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putLong("id", id);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Keeps the same fragment instance across configuration changes. onCreateView still
			// runs again, so the views and the query are redone each time.
			setRetainInstance(true);
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// attachToRoot is false because the fragment manager attaches the returned view
			// itself.
			View rootView = inflater.inflate(R.layout.fragment_user_uct,
					container, false);

			// Each field is filled from one cursor column below, so these ids must exist in
			// fragment_user_uct.
			numberBox = (EditText) rootView.findViewById(R.id.number);
			typeDBox = (EditText) rootView.findViewById(R.id.type_d);
			typeABox = (EditText) rootView.findViewById(R.id.type_a);
			typeWBox = (EditText) rootView.findViewById(R.id.type_w);
			typeB2Box = (EditText) rootView.findViewById(R.id.type_b2);

			// Defaults to 0 when no arguments were set, which skips loading below.
			long id = 0;
			if (getArguments() != null ) {
				id = getArguments().getLong("id");
			}
			
			// подключаемся к БД
			sqlHelper = new DatabaseHelperUCT(getActivity());
			
			try {
				sqlHelper.open();
	
				// For 0 or a negative id the fields stay empty and the default picture stays.
				if (id > 0) {
					// получаем элемент по id из БД
					// The list reads these columns by name, so they are named here and read in
					// this order.
					userCursor =  sqlHelper.database.rawQuery("select number, type_d, type_a, type_w, type_b2, picname from bearingsuct where _id=?", new String[]{String.valueOf(id)});
					if (!userCursor.moveToFirst()) {
						userCursor.close();
						return rootView;
					}
					numberBox.setText(userCursor.getString(0));
					typeDBox.setText(userCursor.getString(1));
					typeABox.setText(userCursor.getString(2));
					typeWBox.setText(userCursor.getString(3));
					typeB2Box.setText(userCursor.getString(4));

					// picname names a picture in assets, the one the list shows for the unit.
					ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
					try {
						InputStream istr = getActivity().getAssets().open(userCursor.getString(5));
						imageView.setImageBitmap(BitmapFactory.decodeStream(istr));
						istr.close();
					} catch (IOException e) {
						// A missing picture leaves the default one.
						e.printStackTrace();
					}

					// Closed only after every column has been read. Reading from a closed cursor
					// fails.
					userCursor.close();

				}

			} catch (SQLException e) {
				// Only the checked SQLException from open() lands here. The view is still
				// returned, with whatever fields were filled before the failure.
				e.printStackTrace();
			} finally {
				if (sqlHelper.database != null) {
					sqlHelper.database.close();
				}
			}
			// Returned in every case, so an unknown id or a failed open still shows the bare
			// layout.
			return rootView;
		}

	}
}
