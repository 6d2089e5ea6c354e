/*
 * Adapter that turns each Users entry into a list row with five text views, filled from
 * getNumberRu, getQuantity, getBearingPrice, getRemarka and getStorage. It keeps the list it was
 * given and reads it by position, so the row count and order follow that list.
 */
package ru.prideria.sqlite2xl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.prideria.R;
import ru.prideria.sqlite2xl.model.Users;

public class CustomAdapter extends BaseAdapter {

    private Context context;
    private List<Users> usersList = new ArrayList<>();

    public CustomAdapter(Context context, List<Users> users) {
        this.context = context;
        // The caller's list is kept, not copied, and replaces the empty default.
        usersList = users;
    }

    @Override
    public int getCount() {
        return usersList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a Users object, the same value getItemId gives.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call; convertView is not used.
        View rowView = inflater.inflate(R.layout.list_item_sqlite2xl, parent, false);
        TextView txtNumberRu = (TextView) rowView.findViewById(R.id.listview_firsttextview);
        TextView txtQuantity = (TextView) rowView.findViewById(R.id.listview_secondtextview);
        TextView txtBearingPrice = (TextView) rowView.findViewById(R.id.listview_3);
        TextView txtRemarka = (TextView) rowView.findViewById(R.id.listview_4);
        TextView txtStorage = (TextView) rowView.findViewById(R.id.listview_5);
        // Text views map in order to the getters: first, second, listview_3, listview_4,
        // listview_5.
        txtNumberRu.setText(usersList.get(position).getNumberRu());
        txtQuantity.setText(usersList.get(position).getQuantity());
        txtBearingPrice.setText(usersList.get(position).getBearingPrice());
        txtRemarka.setText(usersList.get(position).getRemarka());
        txtStorage.setText(usersList.get(position).getStorage());
        return rowView;
    }

}
