/*
 * Reads the rows of radiaballbearings1 whose quantity is not an empty string and draws them as a
 * TableLayout built in code. onCreate opens the DatabaseHelper1_free instance, runs one raw query
 * and walks the cursor once. The first row also creates the title and header rows and swaps the
 * content view from activity_storage to the table. Each later row is appended to that same table.
 * The cursor is closed once every row is drawn, and the helper stays open until onDestroy closes
 * it.
 */
package ru.prideria;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.SimpleCursorAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.SQLException;

/**
 * Shows stocked rows of radiaballbearings1 as a table: a title row, a header row, then one data
 * row for each row of the cursor.
 */
public class Storage extends AppCompatActivity {

    /**
     * Helper whose open() must run before its database field is queried; it is opened in onCreate
     * and closed in onDestroy.
     */
    DatabaseHelper1_free sqlHelper1;
    /**
     * Cursor over the query result; it is closed at the end of onCreate, after every row has
     * become a TableRow.
     */
    Cursor userCursor;
    Cursor userCursor1;
    SimpleCursorAdapter userAdapter;
    final Context context = this;

    /**
     * Opens the database and queries it. The first fetched row installs the TableLayout with its
     * title and header rows with setContentView; each fetched row adds its data row to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout stays on screen when the query returns no rows, because the table only
        // replaces it once a first row is found.
        setContentView(R.layout.activity_storage);

        sqlHelper1 = new DatabaseHelper1_free(getApplicationContext());
        try {
            sqlHelper1.open();

            // The single empty-string argument binds to the placeholder, so rows whose quantity
            // equals an empty string are left out. Columns are read by position (0 to 5 and 11 to
            // 14), so the table must keep at least 15 columns in this order.
            userCursor = sqlHelper1.database.rawQuery("select * from radiaballbearings1 where quantity!=?", new String[] {""});

            TableLayout tl = new TableLayout(this);
            tl.setStretchAllColumns(true);
            // Stretching and shrinking every column lets the nine columns share the table width
            // instead of each sizing only to its own text.
            tl.setShrinkAllColumns(true);

            userCursor.moveToFirst();
            // moveToFirst returns false on an empty cursor; then no title, header or content view
            // change happens, and the while loop below finds nothing either.
            if (userCursor.moveToFirst()) {

                int id = Integer.parseInt(userCursor.getString(0));
                // Only columns 1 to 5 and 11 to 14 feed the nine cells; columns 6 to 10 are not
                // read.
                String tv1 = userCursor.getString(1);
                String tv2 = userCursor.getString(2);
                String tv3 = userCursor.getString(3);
                String tv4 = userCursor.getString(4);
                String tv5 = userCursor.getString(5);
                String tv11 = userCursor.getString(11);
                String tv12 = userCursor.getString(12);
                String tv13 = userCursor.getString(13);
                String tv14 = userCursor.getString(14);

                /** Create a new row to be added. */
                TableRow tr1 = new TableRow(this);
                tr1.setGravity(Gravity.CENTER_HORIZONTAL);

                /** Create a new row to be added. */
                TableRow tr2 = new TableRow(this);
                tr2.setGravity(Gravity.CENTER);

                /** Create the table title. */
                TextView name1 = new TextView(this);
                name1.setText(getString(R.string.title_32));
                name1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                name1.setGravity(Gravity.CENTER);
                name1.setTextColor(Color.BLACK);
                name1.setTypeface(Typeface.SERIF, Typeface.BOLD);
                TableRow.LayoutParams params = new TableRow.LayoutParams();
                // A span of 9 lets the title cell cover all nine header and data columns, so it is
                // centered over the whole table rather than sitting in the first column.
                params.span = 9;
                tr1.addView(name1, params);

                TextView name2 = new TextView(this);
                name2.setText("Гост");
                name2.setTypeface(Typeface.DEFAULT_BOLD);
                name2.setGravity(Gravity.CENTER_HORIZONTAL);
                // Every cell gets a width of one pixel, which leaves the actual column widths to
                // the stretch and shrink settings on tl.
                name2.setWidth(1);
                tr2.addView(name2);

                TextView name3 = new TextView(this);
                name3.setText("ISO");
                name3.setTypeface(Typeface.DEFAULT_BOLD);
                name3.setTextColor(Color.BLACK);
                name3.setGravity(Gravity.CENTER_HORIZONTAL);
                name3.setWidth(1);
                tr2.addView(name3);

                TextView name4 = new TextView(this);
                name4.setText("D");
                name4.setTypeface(Typeface.DEFAULT_BOLD);
                name4.setTextColor(Color.BLACK);
                name4.setGravity(Gravity.CENTER_HORIZONTAL);
                name4.setWidth(1);
                tr2.addView(name4);

                TextView name5 = new TextView(this);
                name5.setText("d");
                name5.setTypeface(Typeface.DEFAULT_BOLD);
                name5.setTextColor(Color.BLACK);
                name5.setGravity(Gravity.CENTER_HORIZONTAL);
                name5.setWidth(1);
                tr2.addView(name5);

                TextView name6 = new TextView(this);
                name6.setText("B");
                name6.setTypeface(Typeface.DEFAULT_BOLD);
                name6.setTextColor(Color.BLACK);
                name6.setGravity(Gravity.CENTER_HORIZONTAL);
                name6.setWidth(1);
                tr2.addView(name6);

                TextView name7 = new TextView(this);
                name7.setText("Кол-во шт.");
                name7.setTypeface(Typeface.DEFAULT_BOLD);
                name7.setTextColor(Color.BLACK);
                name7.setGravity(Gravity.CENTER_HORIZONTAL);
                name7.setWidth(1);
                tr2.addView(name7);

                TextView name8 = new TextView(this);
                name8.setText("Цена, руб.");
                name8.setTypeface(Typeface.DEFAULT_BOLD);
                name8.setTextColor(Color.BLACK);
                name8.setGravity(Gravity.CENTER_HORIZONTAL);
                name8.setWidth(1);
                tr2.addView(name8);

                TextView name9 = new TextView(this);
                name9.setText("Прим.");
                name9.setTypeface(Typeface.DEFAULT_BOLD);
                name9.setTextColor(Color.BLACK);
                name9.setGravity(Gravity.CENTER_HORIZONTAL);
                name9.setWidth(1);
                tr2.addView(name9);

                TextView name10 = new TextView(this);
                name10.setText("Склад");
                name10.setTypeface(Typeface.DEFAULT_BOLD);
                name10.setTextColor(Color.BLACK);
                name10.setGravity(Gravity.CENTER_HORIZONTAL);
                name10.setWidth(1);
                tr2.addView(name10);


                /** Create a new row to be added. */
                TableRow tr = new TableRow(this);
                tr.setGravity(Gravity.CENTER);

                // Data cells must stay in the same order as the nine headers: Гост, ISO, D, d, B,
                // quantity, price, note, store.
                TextView t1 = new TextView(this);
                t1.setText(tv1);
                t1.setTypeface(Typeface.DEFAULT_BOLD);
                t1.setTextColor(Color.BLACK);
                t1.setGravity(Gravity.CENTER_HORIZONTAL);
                t1.setWidth(1);
                tr.addView(t1);

                TextView t2 = new TextView(this);
                t2.setText(tv2);
                t2.setGravity(Gravity.CENTER_HORIZONTAL);
                t2.setWidth(1);
                tr.addView(t2);

                // Column 4 is placed under the D header and column 3 under d, so the cell order is
                // 1, 2, 4, 3, 5 rather than the cursor's column order.
                TextView t5 = new TextView(this);
                t5.setText(tv4);
                t5.setGravity(Gravity.CENTER_HORIZONTAL);
                t5.setWidth(1);
                tr.addView(t5);

                TextView t3 = new TextView(this);
                t3.setText(tv3);
                t3.setGravity(Gravity.CENTER_HORIZONTAL);
                t3.setWidth(1);
                tr.addView(t3);

                TextView t4 = new TextView(this);
                t4.setText(tv5);
                t4.setGravity(Gravity.CENTER_HORIZONTAL);
                t4.setWidth(1);
                tr.addView(t4);

                // Column 11, under the quantity header, is bold and black like the first cell,
                // setting it apart from the plain cells around it.
                TextView t11 = new TextView(this);
                t11.setText(tv11);
                t11.setTypeface(Typeface.DEFAULT_BOLD);
                t11.setTextColor(Color.BLACK);
                t11.setGravity(Gravity.CENTER_HORIZONTAL);
                t11.setWidth(1);
                tr.addView(t11);

                TextView t12 = new TextView(this);
                t12.setText(tv12);
                t12.setGravity(Gravity.CENTER_HORIZONTAL);
                t12.setWidth(1);
                tr.addView(t12);

                TextView t13 = new TextView(this);
                t13.setText(tv13);
                t13.setGravity(Gravity.CENTER_HORIZONTAL);
                t13.setWidth(1);
                tr.addView(t13);

                TextView t14 = new TextView(this);
                t14.setText(tv14);
                t14.setGravity(Gravity.CENTER_HORIZONTAL);
                t14.setWidth(1);
                tr.addView(t14);

                /** Add the TableRows to the TableLayout*/
                tl.addView(tr1);
                tl.addView(tr2);
                tl.addView(tr);

                // Once tl is the content view, rows that the loop below adds to it show up in the
                // live table.
                setContentView(tl);

            }

            // The cursor already sits on the first row, so moveToNext starts at the second row and
            // no row is drawn twice.
            while (userCursor.moveToNext()) {

                // Later rows read only the nine displayed columns, not column 0.
                String tv1 = userCursor.getString(1);
                String tv2 = userCursor.getString(2);
                String tv3 = userCursor.getString(3);
                String tv4 = userCursor.getString(4);
                String tv5 = userCursor.getString(5);
                String tv11 = userCursor.getString(11);
                String tv12 = userCursor.getString(12);
                String tv13 = userCursor.getString(13);
                String tv14 = userCursor.getString(14);

                /** Create a new row to be added. */
                TableRow tr = new TableRow(this);
                tr.setGravity(Gravity.CENTER);

                TextView t1 = new TextView(this);
                t1.setText(tv1);
                t1.setTypeface(Typeface.DEFAULT_BOLD);
                t1.setTextColor(Color.BLACK);
                t1.setGravity(Gravity.CENTER_HORIZONTAL);
                t1.setWidth(1);
                tr.addView(t1);

                TextView t2 = new TextView(this);
                t2.setText(tv2);
                t2.setGravity(Gravity.CENTER_HORIZONTAL);
                t2.setWidth(1);
                tr.addView(t2);

                // This uses the same D/d swap as the first row: column 4 goes under D and column 3
                // under d.
                TextView t5 = new TextView(this);
                t5.setText(tv4);
                t5.setGravity(Gravity.CENTER_HORIZONTAL);
                t5.setWidth(1);
                tr.addView(t5);

                TextView t3 = new TextView(this);
                t3.setText(tv3);
                t3.setGravity(Gravity.CENTER_HORIZONTAL);
                t3.setWidth(1);
                tr.addView(t3);

                TextView t4 = new TextView(this);
                t4.setText(tv5);
                t4.setGravity(Gravity.CENTER_HORIZONTAL);
                t4.setWidth(1);
                tr.addView(t4);

                TextView t11 = new TextView(this);
                t11.setText(tv11);
                t11.setTypeface(Typeface.DEFAULT_BOLD);
                t11.setTextColor(Color.BLACK);
                t11.setGravity(Gravity.CENTER_HORIZONTAL);
                t11.setWidth(1);
                tr.addView(t11);

                TextView t12 = new TextView(this);
                t12.setText(tv12);
                t12.setGravity(Gravity.CENTER_HORIZONTAL);
                t12.setWidth(1);
                tr.addView(t12);

                TextView t13 = new TextView(this);
                t13.setText(tv13);
                t13.setGravity(Gravity.CENTER_HORIZONTAL);
                t13.setWidth(1);
                tr.addView(t13);

                TextView t14 = new TextView(this);
                t14.setText(tv14);
                t14.setGravity(Gravity.CENTER_HORIZONTAL);
                t14.setWidth(1);
                tr.addView(t14);

                /** Add the TableRow to the table of the first row*/
                tl.addView(tr);
            }

            // The TextViews already hold their strings, so the cursor is not needed after the
            // loop.
            userCursor.close();
        } catch (SQLException ex) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper opened in onCreate.
        sqlHelper1.close();
    }

}
