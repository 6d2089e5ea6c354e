package ru.prideria;

import android.content.Context;

import ru.prideria.sqlite2xl.db.DBHelperAll;

/**
 * Works on the catalogue file of DBHelperAll, which holds every table.
 */
public class DatabaseHelper6_free extends DBHelperAll {
	public DatabaseHelper6_free(Context context) {
		super(context);
	}
}
