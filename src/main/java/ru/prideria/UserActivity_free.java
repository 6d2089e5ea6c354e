/*
 * Displays one record from the radiaballbearings table on an Android screen. The activity takes a
 * long "id" from its launching intent and, on first creation only, adds a PlaceholderFragment
 * built with that id to the container view. The fragment inflates a form of text boxes grouped in
 * table rows, opens DatabaseHelper_free, queries the row whose _id matches and copies columns 1 to
 * 19 into the boxes. Column 20 is parsed as a type code from 1 to 24 that picks the matching
 * bearing drawable and hides the table rows that type does not use. A finally block closes the
 * database handle after a full load, after a missing row and after a caught SQLException. An id of
 * 0 skips the query and leaves the form blank.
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

/**
 * Hosts the details fragment; its only work is passing the "id" extra from its intent into the
 * fragment's arguments.
 */
public class UserActivity_free extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_free);

		// Stays 0 when the intent carries no extras; the fragment treats any id that is not
		// positive as nothing to show and skips the query.
		long id = 0;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Bundle.getLong returns 0 when the key is absent, so an intent with other extras but
			// no "id" gives the same blank form as one with no extras; extras holding "id"=7 give
			// 7 and load the row with _id 7.
			id = extras.getLong("id");
		}

		// On recreation after a configuration change savedInstanceState is non-null and the
		// fragment manager restores the existing fragment itself, so adding here again would put a
		// second copy in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, PlaceholderFragment.newInstance(id))
					.commit();
		}
	}
	
	/**
	 * Shows the details of a bearing record and hides the rows that do not apply to its type.
	 */
	public static class PlaceholderFragment extends Fragment {
		/**
		 * Declared in the same order as the cursor columns 1 to 19 that fill them; all are
		 * assigned from the inflated layout in onCreateView and reassigned each time the view is
		 * rebuilt.
		 */
		EditText nameBox, numberenBox, innerdiameterdBox, outsidediameterdBox, widthbBox, innerdiameterd1Box, outsidediameterd1Box, outsidlBox, widthb1Box, widthbaBox, widthsBox, boxiBox, boxaBox, boxa1Box, boxbBox, boxcBox, boxc1Box, chamferrBox, massBox;
		/**
		 * Rows 2 to 19 of the form; the type branches hide subsets with View.GONE and nothing here
		 * sets a row back to visible, so each freshly inflated view starts with the layout's own
		 * visibility. TableRow3 and TableRow5 are hidden by no branch.
		 */
		TableRow TableRow2, TableRow3, TableRow4, TableRow5, TableRow6, TableRow7, TableRow8, TableRow9, TableRow10, TableRow11, TableRow12, TableRow13,TableRow14,TableRow15,TableRow16,TableRow17,TableRow18,TableRow19;
		/**
		 * Created anew in every onCreateView; its database field is used directly for the query
		 * and closed in the finally block.
		 */
		DatabaseHelper_free sqlHelper;
		/**
		 * userCursor holds the single-row query result and is closed either after reading or when
		 * no row matched.
		 */
		Cursor userCursor,userCursor1;
		
		/**
		 * Stores the id in the arguments Bundle because the framework keeps fragment arguments
		 * when it recreates a fragment through its no-argument constructor, while a constructor
		 * parameter would be lost.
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
			// A retained fragment survives activity recreation, so onCreate runs once while
			// onCreateView runs again for each new activity view; the view lookups and the
			// database load in onCreateView therefore repeat for every rebuilt view.
			setRetainInstance(true);
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself; attaching it here as well would give the view two parents and
			// fail.
			View rootView = inflater.inflate(R.layout.fragment_user_free,
					container, false);

			nameBox = (EditText) rootView.findViewById(R.id.name);
			// numberenBox is bound to the view with id year and later receives column 2.
			numberenBox = (EditText) rootView.findViewById(R.id.year);
			innerdiameterdBox = (EditText) rootView.findViewById(R.id.innerdiameterd);
			outsidediameterdBox = (EditText) rootView.findViewById(R.id.outsidediameterd);
			widthbBox = (EditText) rootView.findViewById(R.id.widthb);
			chamferrBox = (EditText) rootView.findViewById(R.id.chamferr);
			massBox = (EditText) rootView.findViewById(R.id.mass);

			TableRow2 = (TableRow) rootView.findViewById(R.id.TableRow2);
			TableRow3 = (TableRow) rootView.findViewById(R.id.TableRow3);
			TableRow4 = (TableRow) rootView.findViewById(R.id.TableRow4);
			TableRow5 = (TableRow) rootView.findViewById(R.id.TableRow5);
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

			// These twelve boxes are looked up after the rows but filled straight after the five
			// main dimension boxes, from columns 6 to 17.
			innerdiameterd1Box = (EditText) rootView.findViewById(R.id.innerdiameterd1);
			outsidediameterd1Box = (EditText) rootView.findViewById(R.id.outsidediameterd1);
			outsidlBox = (EditText) rootView.findViewById(R.id.outsidl);
			widthb1Box = (EditText) rootView.findViewById(R.id.widthb1);
			widthbaBox = (EditText) rootView.findViewById(R.id.widthba);
			widthsBox = (EditText) rootView.findViewById(R.id.widths);
			boxiBox = (EditText) rootView.findViewById(R.id.boxi);
			boxaBox = (EditText) rootView.findViewById(R.id.boxa);
			boxa1Box = (EditText) rootView.findViewById(R.id.boxa1);
			boxbBox = (EditText) rootView.findViewById(R.id.boxb);
			boxcBox = (EditText) rootView.findViewById(R.id.boxc);
			boxc1Box = (EditText) rootView.findViewById(R.id.boxc1);

			// Read from the arguments set by newInstance; stays 0 when there are no arguments,
			// which leads to the blank form below.
			long id = 0;
			if (getArguments() != null ) {
				id = getArguments().getLong("id");
			}
			
			// подключаемся к БД
			sqlHelper = new DatabaseHelper_free(getActivity());
			
			try {
				// open must succeed before database can serve rawQuery; a SQLException here skips
				// the whole load and goes to the catch.
				sqlHelper.open();
	
				// Ids of 0 or below skip the query, so the view is returned with empty boxes, the
				// layout's default image and no row hidden by code.
				if (id > 0) {
					// получаем элемент по id из БД
					userCursor =  sqlHelper.database.rawQuery("select * from radiaballbearings where _id=?", new String[]{String.valueOf(id)});
					// moveToFirst returns false when no row has that _id; the cursor is closed and
					// the unfilled view is returned early, and the finally block still closes the
					// database.
					if (!userCursor.moveToFirst()) {
						userCursor.close();
						return rootView;
					}
					// Columns 1 to 19 in order: numberru, numberen, the three main dimensions, the twelve
					// extra boxes, then chamfer and mass.
					nameBox.setText(userCursor.getString(1));
					numberenBox.setText(userCursor.getString(2));
					innerdiameterdBox.setText(userCursor.getString(3));
					outsidediameterdBox.setText(userCursor.getString(4));
					widthbBox.setText(userCursor.getString(5));

					innerdiameterd1Box.setText(userCursor.getString(6));
					outsidediameterd1Box.setText(userCursor.getString(7));
					outsidlBox.setText(userCursor.getString(8));
					widthb1Box.setText(userCursor.getString(9));
					widthbaBox.setText(userCursor.getString(10));
					widthsBox.setText(userCursor.getString(11));
					boxiBox.setText(userCursor.getString(12));
					boxaBox.setText(userCursor.getString(13));
					boxa1Box.setText(userCursor.getString(14));
					boxbBox.setText(userCursor.getString(15));
					boxcBox.setText(userCursor.getString(16));
					boxc1Box.setText(userCursor.getString(17));
					chamferrBox.setText(userCursor.getString(18));
					massBox.setText(userCursor.getString(19));

					// bearing type: selects the picture and which rows stay visible
					int k=Integer.parseInt(userCursor.getString(20));

					// Each type test is a separate if rather than else-if, but k holds one value,
					// so at most one branch runs; Integer.parseInt("1") is simply 1. A code
					// outside 1 to 24 matches nothing and leaves the default image with every row
					// shown. Column 20 must hold a decimal integer: otherwise parseInt throws
					// NumberFormatException, which the SQLException catch does not take, though
					// finally still closes the database.
					if (k==Integer.parseInt("1")){
						// Type 1 hides rows 6 to 17, leaving 2 to 5, 18 and 19 visible; types 3,
						// 4, 7 and 8 hide exactly the same set and differ only in the drawable.
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing1);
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
					}
					// Type 2 hides rows 6, 8 to 12, 14, 16 and 17, so 7, 13 and 15 stay visible
					// beside 2 to 5, 18 and 19; types 6, 11 and 16 use the same set.
					if (k==Integer.parseInt("2")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing2);
						TableRow6.setVisibility(View.GONE);
						TableRow8.setVisibility(View.GONE);
						TableRow9.setVisibility(View.GONE);
						TableRow10.setVisibility(View.GONE);
						TableRow11.setVisibility(View.GONE);
						TableRow12.setVisibility(View.GONE);
						TableRow14.setVisibility(View.GONE);
						TableRow16.setVisibility(View.GONE);
						TableRow17.setVisibility(View.GONE);
					}

					if (k==Integer.parseInt("3")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing3);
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
					}

					if (k==Integer.parseInt("4")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing4);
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
					}

					// Type 5 hides row 2 and rows 6 to 15 and 17; for example the visible rows are
					// then 3, 4, 5, 16, 18 and 19. Types 22 and 24 hide exactly this set.
					if (k==Integer.parseInt("5")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing5);
						TableRow2.setVisibility(View.GONE);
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
						TableRow17.setVisibility(View.GONE);
					}

					if (k==Integer.parseInt("6")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing6);
						TableRow6.setVisibility(View.GONE);
						TableRow8.setVisibility(View.GONE);
						TableRow9.setVisibility(View.GONE);
						TableRow10.setVisibility(View.GONE);
						TableRow11.setVisibility(View.GONE);
						TableRow12.setVisibility(View.GONE);
						TableRow14.setVisibility(View.GONE);
						TableRow16.setVisibility(View.GONE);
						TableRow17.setVisibility(View.GONE);
					}

					if (k==Integer.parseInt("7")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing7);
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
					}

					if (k==Integer.parseInt("8")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing8);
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
					}

					// Type 9 is the only branch that hides TableRow4; it hides rows 2, 4, 7, 9,
					// 10, 11, 15, 17 and 18, keeping 3, 5, 6, 8, 12, 13, 14, 16 and 19 visible.
					if (k==Integer.parseInt("9")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing9);
						TableRow2.setVisibility(View.GONE);
						TableRow4.setVisibility(View.GONE);
						TableRow7.setVisibility(View.GONE);
						TableRow9.setVisibility(View.GONE);
						TableRow10.setVisibility(View.GONE);
						TableRow11.setVisibility(View.GONE);
						TableRow15.setVisibility(View.GONE);
						TableRow17.setVisibility(View.GONE);
						TableRow18.setVisibility(View.GONE);

					}

					// Type 10 hides row 2 and rows 7 to 18, so only rows 3, 4, 5, 6 and 19 remain.
					if (k==Integer.parseInt("10")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing10);
						TableRow2.setVisibility(View.GONE);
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
						TableRow18.setVisibility(View.GONE);
					}

					if (k==Integer.parseInt("11")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing11);
						TableRow6.setVisibility(View.GONE);
						TableRow8.setVisibility(View.GONE);
						TableRow9.setVisibility(View.GONE);
						TableRow10.setVisibility(View.GONE);
						TableRow11.setVisibility(View.GONE);
						TableRow12.setVisibility(View.GONE);
						TableRow14.setVisibility(View.GONE);
						TableRow16.setVisibility(View.GONE);
						TableRow17.setVisibility(View.GONE);
						}

					// Types 12 and 13 hide rows 2, 6 to 9, 12 to 15 and 17 to 19, leaving 3, 4, 5,
					// 10, 11 and 16 visible.
					if (k==Integer.parseInt("12")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing12);
						TableRow2.setVisibility(View.GONE);
						TableRow6.setVisibility(View.GONE);
						TableRow7.setVisibility(View.GONE);
						TableRow8.setVisibility(View.GONE);
						TableRow9.setVisibility(View.GONE);
						TableRow12.setVisibility(View.GONE);
						TableRow13.setVisibility(View.GONE);
						TableRow14.setVisibility(View.GONE);
						TableRow15.setVisibility(View.GONE);
						TableRow17.setVisibility(View.GONE);
						TableRow18.setVisibility(View.GONE);
						TableRow19.setVisibility(View.GONE);
					}

					if (k==Integer.parseInt("13")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing13);
						TableRow2.setVisibility(View.GONE);
						TableRow6.setVisibility(View.GONE);
						TableRow7.setVisibility(View.GONE);
						TableRow8.setVisibility(View.GONE);
						TableRow9.setVisibility(View.GONE);
						TableRow12.setVisibility(View.GONE);
						TableRow13.setVisibility(View.GONE);
						TableRow14.setVisibility(View.GONE);
						TableRow15.setVisibility(View.GONE);
						TableRow17.setVisibility(View.GONE);
						TableRow18.setVisibility(View.GONE);
						TableRow19.setVisibility(View.GONE);
					}

					// Type 14 hides rows 6 to 18, one row more than type 1, leaving 2 to 5 and 19.
					if (k==Integer.parseInt("14")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing14);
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
						TableRow18.setVisibility(View.GONE);
					}

					// Type 15 hides rows 2, 7 to 9, 11 to 15 and 17 to 19, leaving 3, 4, 5, 6, 10
					// and 16 visible.
					if (k==Integer.parseInt("15")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing15);
						TableRow2.setVisibility(View.GONE);
						TableRow7.setVisibility(View.GONE);
						TableRow8.setVisibility(View.GONE);
						TableRow9.setVisibility(View.GONE);
						TableRow11.setVisibility(View.GONE);
						TableRow12.setVisibility(View.GONE);
						TableRow13.setVisibility(View.GONE);
						TableRow14.setVisibility(View.GONE);
						TableRow15.setVisibility(View.GONE);
						TableRow17.setVisibility(View.GONE);
						TableRow18.setVisibility(View.GONE);
						TableRow19.setVisibility(View.GONE);

					}

					if (k==Integer.parseInt("16")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing16);
						TableRow6.setVisibility(View.GONE);
						TableRow8.setVisibility(View.GONE);
						TableRow9.setVisibility(View.GONE);
						TableRow10.setVisibility(View.GONE);
						TableRow11.setVisibility(View.GONE);
						TableRow12.setVisibility(View.GONE);
						TableRow14.setVisibility(View.GONE);
						TableRow16.setVisibility(View.GONE);
						TableRow17.setVisibility(View.GONE);
					}

					// Types 17 and 18 differ from types 12 and 13 only in which of rows 16 and 17
					// is hidden: they hide 16 and keep 17.
					if (k==Integer.parseInt("17")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing17);
						TableRow2.setVisibility(View.GONE);
						TableRow6.setVisibility(View.GONE);
						TableRow7.setVisibility(View.GONE);
						TableRow8.setVisibility(View.GONE);
						TableRow9.setVisibility(View.GONE);
						TableRow12.setVisibility(View.GONE);
						TableRow13.setVisibility(View.GONE);
						TableRow14.setVisibility(View.GONE);
						TableRow15.setVisibility(View.GONE);
						TableRow16.setVisibility(View.GONE);
						TableRow18.setVisibility(View.GONE);
						TableRow19.setVisibility(View.GONE);
					}

					if (k==Integer.parseInt("18")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing18);
						TableRow2.setVisibility(View.GONE);
						TableRow6.setVisibility(View.GONE);
						TableRow7.setVisibility(View.GONE);
						TableRow8.setVisibility(View.GONE);
						TableRow9.setVisibility(View.GONE);
						TableRow12.setVisibility(View.GONE);
						TableRow13.setVisibility(View.GONE);
						TableRow14.setVisibility(View.GONE);
						TableRow15.setVisibility(View.GONE);
						TableRow16.setVisibility(View.GONE);
						TableRow18.setVisibility(View.GONE);
						TableRow19.setVisibility(View.GONE);
					}

					// Types 19, 20 and 21 hide rows 2, 6, 8 and 10 to 17, keeping 3, 4, 5, 7, 9,
					// 18 and 19 visible.
					if (k==Integer.parseInt("19")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing19);
						TableRow2.setVisibility(View.GONE);
						TableRow6.setVisibility(View.GONE);
						TableRow8.setVisibility(View.GONE);
						TableRow10.setVisibility(View.GONE);
						TableRow11.setVisibility(View.GONE);
						TableRow12.setVisibility(View.GONE);
						TableRow13.setVisibility(View.GONE);
						TableRow14.setVisibility(View.GONE);
						TableRow15.setVisibility(View.GONE);
						TableRow16.setVisibility(View.GONE);
						TableRow17.setVisibility(View.GONE);
					}

					if (k==Integer.parseInt("20")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing20);
						TableRow2.setVisibility(View.GONE);
						TableRow6.setVisibility(View.GONE);
						TableRow8.setVisibility(View.GONE);
						TableRow10.setVisibility(View.GONE);
						TableRow11.setVisibility(View.GONE);
						TableRow12.setVisibility(View.GONE);
						TableRow13.setVisibility(View.GONE);
						TableRow14.setVisibility(View.GONE);
						TableRow15.setVisibility(View.GONE);
						TableRow16.setVisibility(View.GONE);
						TableRow17.setVisibility(View.GONE);
					}

					if (k==Integer.parseInt("21")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing21);
						TableRow2.setVisibility(View.GONE);
						TableRow6.setVisibility(View.GONE);
						TableRow8.setVisibility(View.GONE);
						TableRow10.setVisibility(View.GONE);
						TableRow11.setVisibility(View.GONE);
						TableRow12.setVisibility(View.GONE);
						TableRow13.setVisibility(View.GONE);
						TableRow14.setVisibility(View.GONE);
						TableRow15.setVisibility(View.GONE);
						TableRow16.setVisibility(View.GONE);
						TableRow17.setVisibility(View.GONE);
					}

					if (k==Integer.parseInt("22")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing22);
						TableRow2.setVisibility(View.GONE);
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
						TableRow17.setVisibility(View.GONE);
					}

					// Type 23 hides row 2 and rows 6 to 17, leaving 3, 4, 5, 18 and 19.
					if (k==Integer.parseInt("23")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing23);
						TableRow2.setVisibility(View.GONE);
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
					}

					if (k==Integer.parseInt("24")){
						ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
						imageView.setImageResource(R.drawable.bearing24);
						TableRow2.setVisibility(View.GONE);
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
						TableRow17.setVisibility(View.GONE);
					}

					// Closed only after every getString call above, since those reads need the
					// cursor open.
					userCursor.close();

				}

			} catch (SQLException e) {
				// Prints the stack trace and falls through to return whatever was filled before
				// the failure.
				e.printStackTrace();
			} finally {
				// Runs after the early return, the normal path and the catch alike; the null check
				// covers a helper whose database field was never assigned.
				if (sqlHelper.database != null) {
					sqlHelper.database.close();
				}
			}
			// Returned filled, partly filled or blank depending on which path was taken above.
			return rootView;
		}

	}
}
