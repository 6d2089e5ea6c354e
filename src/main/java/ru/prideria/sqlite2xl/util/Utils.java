package ru.prideria.sqlite2xl.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class Utils {

    /**
     * Shows the text in a short Snackbar anchored to the given view.
     */
    public static void showSnackBar(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
