/*
 * Turns two parallel arrays, icon resource ids and names, into rows of custom_spinner_item_view.
 * One position indexes both arrays. The count comes from names alone, so icons must be at least as
 * long as names.
 */
package com.gardevik.androidbootstrap.utils.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevik.androidbootstrap.R;

public class CustomSpinnerAdapter extends BaseAdapter {

    private final Context context;
    private final int[] icons;
    private final String[] names;

    public CustomSpinnerAdapter(Context context, int[] icons, String[] names) {
        this.context = context;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public int getCount() {
        // If icons is shorter, getView throws ArrayIndexOutOfBoundsException at the first position
        // it lacks.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is passed in and inflates only when none is.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_spinner_item_view, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.imageView)).setImageResource(icons[position]);
        ((TextView) convertView.findViewById(R.id.textView)).setText(names[position]);
        return convertView;
    }
}
