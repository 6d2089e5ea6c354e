package ru.prideria;

import android.content.Context;

import ru.prideria.sqlite2xl.db.DBHelperAll;

/**
 * Works on the catalogue file of DBHelperAll, which holds every table.
 */
public class DatabaseHelper4 extends DBHelperAll {
	public DatabaseHelper4(Context context) {
		super(context);
	}
}
