package ru.prideria;

import android.content.Context;

import ru.prideria.sqlite2xl.db.DBHelperAll;

/**
 * Works on the catalogue file of DBHelperAll, which holds every table.
 */
public class DatabaseHelperTP extends DBHelperAll {
	public DatabaseHelperTP(Context context) {
		super(context);
	}
}
