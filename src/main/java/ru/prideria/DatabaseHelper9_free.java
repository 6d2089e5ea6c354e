package ru.prideria;

import android.content.Context;

import ru.prideria.sqlite2xl.db.DBHelperAll;

/**
 * Works on the catalogue file of DBHelperAll, which holds every table.
 */
public class DatabaseHelper9_free extends DBHelperAll {
	public DatabaseHelper9_free(Context context) {
		super(context);
	}
}
