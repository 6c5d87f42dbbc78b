/*
 * Builds the rows of a single-choice dialog list. The base ArrayAdapter inflates the platform's
 * select_dialog_item row and sets its text, then getView puts the drawable at the same index to
 * the left of that text.
 */
package com.cymevio.quotes.life;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Dialog list adapter that shows each item's text with its thumbnail beside it. items and images
 * are parallel arrays.
 */
public class ArrayAdapterWithIcon extends ArrayAdapter<String> {

    /**
     * Drawable resource ids, indexed by the same position as items; it must be at least as long as
     * items or getView throws.
     */
    private Integer[] images;

    public ArrayAdapterWithIcon(Context context, String[] items, Integer[] images) {
        super(context, android.R.layout.select_dialog_item, items);
        this.images = images;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        // The id goes in the left slot, and the zeros leave the other three sides empty; the
        // padding of 16 is in raw pixels.
        textView.setCompoundDrawablesWithIntrinsicBounds(images[position], 0, 0, 0);
        textView.setCompoundDrawablePadding(16);
        return view;
    }
}
