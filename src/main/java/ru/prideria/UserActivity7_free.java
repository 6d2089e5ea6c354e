/*
 * Shows one bearing record from the radiaballbearings7 table. The activity reads a long "id" extra
 * and adds a PlaceholderFragment that carries the id as its argument. The fragment inflates the
 * card layout and opens the database through DatabaseHelper7_free. It then selects the row with
 * that _id, fills seven text boxes and the picture from it, and hides rows 6 to 17. A finally
 * block closes the database on every exit from the query.
 */
package ru.prideria;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.sql.SQLException;

public class UserActivity7_free extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the transaction, because it supplies R.id.container, the
		// view the fragment is added to.
		setContentView(R.layout.activity_user_free);

		long id = 0;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Bundle.getLong returns 0 for an absent key, so a missing extra or a missing key both
			// leave id at 0.
			id = extras.getLong("id");
		}

		// This runs only on first creation. After a rotation the fragment manager restores the
		// existing fragment, and adding another would stack a second card.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, PlaceholderFragment.newInstance(id))
					.commit();
		}
	}
	
	/**
	 * Shows the details of a bearing record of radiaballbearings7 and hides the rows of the sizes
	 * that its lists do not read.
	 */
	public static class PlaceholderFragment extends Fragment {
		EditText nameBox, numberenBox, innerdiameterdBox, outsidediameterdBox, widthbBox, chamferrBox, massBox;
		TableRow TableRow6, TableRow7, TableRow8, TableRow9, TableRow10, TableRow11, TableRow12, TableRow13, TableRow14, TableRow15, TableRow16, TableRow17, TableRow18, TableRow19;
		DatabaseHelper7_free sqlHelper;
		Cursor userCursor,userCursor1;
		
		/**
		 * The id goes into the arguments bundle, which the framework keeps when it recreates the
		 * fragment. onCreateView reads it back from there.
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
			// The instance survives configuration changes, but its views are rebuilt, so
			// onCreateView runs again and repeats the query.
			setRetainInstance(true);
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// With attachToRoot set to false, the fragment manager attaches the returned view to
			// container; the inflater does not.
			View rootView = inflater.inflate(R.layout.fragment_user_free,
					container, false);

			// Every view is looked up before the database is touched, so the fields exist for the
			// fill below and for the early return.
			nameBox = (EditText) rootView.findViewById(R.id.name);
			numberenBox = (EditText) rootView.findViewById(R.id.year);
			innerdiameterdBox = (EditText) rootView.findViewById(R.id.innerdiameterd);
			outsidediameterdBox = (EditText) rootView.findViewById(R.id.outsidediameterd);
			widthbBox = (EditText) rootView.findViewById(R.id.widthb);
			chamferrBox = (EditText) rootView.findViewById(R.id.chamferr);
			massBox = (EditText) rootView.findViewById(R.id.mass);

			TableRow6 = (TableRow) rootView.findViewById(R.id.TableRow6);
			TableRow7 = (TableRow) rootView.findViewById(R.id.TableRow7);
			TableRow8 = (TableRow) rootView.findViewById(R.id.TableRow8);
			TableRow9 = (TableRow) rootView.findViewById(R.id.TableRow9);
			TableRow10 = (TableRow) rootView.findViewById(R.id.TableRow10);
			TableRow11 = (TableRow) rootView.findViewById(R.id.TableRow11);
			TableRow12 = (TableRow) rootView.findViewById(R.id.TableRow12);
			TableRow13 = (TableRow) rootView.findViewById(R.id.TableRow13);
			TableRow14 = (TableRow) rootView.findViewById(R.id.TableRow14);
			TableRow15 = (TableRow) rootView.findViewById(R.id.TableRow15);
			TableRow16 = (TableRow) rootView.findViewById(R.id.TableRow16);
			TableRow17 = (TableRow) rootView.findViewById(R.id.TableRow17);
			TableRow18 = (TableRow) rootView.findViewById(R.id.TableRow18);
			TableRow19= (TableRow) rootView.findViewById(R.id.TableRow19);

			long id = 0;
			if (getArguments() != null ) {
				id = getArguments().getLong("id");
			}
			
			// подключаемся к БД
			sqlHelper = new DatabaseHelper7_free(getActivity());
			
			try {
				// open() must run before sqlHelper.database is read. The finally block closes that
				// same database.
				sqlHelper.open();
	
				// For 0 or a negative id the fields stay empty and every row keeps its layout
				// visibility.
				if (id > 0) {
					// получаем элемент по id из БД
					userCursor =  sqlHelper.database.rawQuery("select * from radiaballbearings7 where _id=?", new String[]{String.valueOf(id)});
					// moveToFirst is false when no row has this _id. The return still passes
					// through finally, so the database is closed and the card stays blank.
					if (!userCursor.moveToFirst()) {
						userCursor.close();
						return rootView;
					}
					// Columns at the positions where the lists of radiaballbearings7 read them: 1
					// and 2 the two numbers, 3 the bore, 4 the outer diameter and 5 the width.
					nameBox.setText(userCursor.getString(1));
					numberenBox.setText(userCursor.getString(2));
					innerdiameterdBox.setText(userCursor.getString(3));
					outsidediameterdBox.setText(userCursor.getString(4));
					widthbBox.setText(userCursor.getString(5));
					// These three columns are found by name, so they read correctly wherever they
					// sit in the table, unlike the positional reads above.
					chamferrBox.setText(userCursor.getString(userCursor.getColumnIndex("chamferr")));
					massBox.setText(userCursor.getString(userCursor.getColumnIndex("mass")));
					// The drawing bearing<pic> of the row's type, as UserActivity_free shows it; a
					// number without a drawing keeps the default picture.
					int pic = getResources().getIdentifier("bearing" + userCursor.getString(userCursor.getColumnIndex("pic")), "drawable", getActivity().getPackageName());
					// getIdentifier returns 0 when no drawable has the name. For example, pic "12"
					// looks up "bearing12".
					if (pic != 0) {
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(pic);
					}

					// No list of radiaballbearings7 reads the extra sizes, so their rows are hidden.
					TableRow6.setVisibility(View.GONE);
					TableRow7.setVisibility(View.GONE);
					TableRow8.setVisibility(View.GONE);
					TableRow9.setVisibility(View.GONE);
					TableRow10.setVisibility(View.GONE);
					TableRow11.setVisibility(View.GONE);
					TableRow12.setVisibility(View.GONE);
					TableRow13.setVisibility(View.GONE);
					TableRow14.setVisibility(View.GONE);
					TableRow15.setVisibility(View.GONE);
					TableRow16.setVisibility(View.GONE);
					TableRow17.setVisibility(View.GONE);

					// The cursor is closed before the finally block closes the database it came
					// from.
					userCursor.close();

				}

			} catch (SQLException e) {
				// A failure is only logged. The view is still returned with whatever fields were
				// filled before the error.
				e.printStackTrace();
			} finally {
				if (sqlHelper.database != null) {
					// This runs on all three exits: normal end, early return and caught exception.
					sqlHelper.database.close();
				}
			}
			return rootView;
		}

	}
}
