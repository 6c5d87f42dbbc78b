/*
 * Wraps one inflated row: the constructor finds the text and heart views by id so callers can bind
 * them directly, and a field is null when the layout lacks that id.
 */
package com.cymevio.quotes.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the title and favourite icon views of one list row, so they are looked up only once per
 * inflated row.
 */
class CompleteListViewHolder {

    public TextView txtTitle;
    public ImageView fav_icon;

    public CompleteListViewHolder(View base) {
        this.txtTitle = (TextView) base.findViewById(R.id.item);
        this.fav_icon = (ImageView) base.findViewById(R.id.fav_icon);
    }
}
