package ru.prideria;

import android.content.Context;

import ru.prideria.sqlite2xl.db.DBHelperAll;

/**
 * Works on the catalogue file of DBHelperAll, which holds every table.
 */
public class DatabaseHelper3 extends DBHelperAll {
	public DatabaseHelper3(Context context) {
		super(context);
	}
}
