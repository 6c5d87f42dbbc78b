/*
 * Backs a list of status strings: each row shows its text at the font size given to the
 * constructor, plus a favourite icon whose state comes from the database. Rows are recycled
 * through a CompleteListViewHolder stored in the view tag. Tapping the icon checks the database
 * again, swaps the drawable, and adds or removes the string from favourites.
 */
package com.cymevio.quotes.life;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class List_Custom_Adapter extends BaseAdapter {

    ArrayList All_fid;
    private Activity context;
    private final List itemname;
    private final float size;
    private LayoutInflater mLayoutInflater = null;
    SqlLiteDbHelper dbHelper;
    int current_position;


    public List_Custom_Adapter(Activity context, List itemname, float size) {
        // Opening errors are only printed, so the adapter is always created.
        dbHelper = new SqlLiteDbHelper(context);
        try {
            dbHelper.openDataBase();
        } catch (SQLException e) {

            e.printStackTrace();
        }


        this.context = context;
        this.itemname = itemname;
        this.size = size;

        dbHelper = new SqlLiteDbHelper(context);
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemname.size();

    }

    @Override
    public Object getItem(int position) {
        return itemname.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to whatever item currently sits at that
        // index.
        return position;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = null;
        CompleteListViewHolder viewHolder = null;
        // A new row is inflated and given a holder only when there is no recycled view; otherwise
        // the holder is taken from the tag, so findViewById is not repeated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.status_list, null);
            viewHolder = new CompleteListViewHolder(row);
            row.setTag(viewHolder);
        } else {
            row = convertView;
            viewHolder = (CompleteListViewHolder) row.getTag();

        }


        viewHolder.txtTitle.setText((CharSequence) itemname.get(position));
        viewHolder.txtTitle.setTextSize(size);
        // The icon is set again on every bind, because a recycled row may still show the previous
        // item's state.
        if (dbHelper.getFavID(itemname.get(position).toString())) {
            viewHolder.fav_icon.setImageResource(R.drawable.favh);
        } else {
            viewHolder.fav_icon.setImageResource(R.drawable.unfavh);
        }
        final CompleteListViewHolder finalViewHolder = viewHolder;
        // A new listener replaces the old one on each bind, so a recycled row's icon always acts
        // on its current position.
        viewHolder.fav_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The toggle follows the stored state rather than the icon shown: a favourite is
                // deleted, and anything else is added.
                if (dbHelper.getFavID(itemname.get(position).toString())) {
                    finalViewHolder.fav_icon.setImageResource(R.drawable.unfavh);
                    dbHelper.DeleteFavouritesforList(itemname.get(position).toString());

                } else {
                    finalViewHolder.fav_icon.setImageResource(R.drawable.favh);
                    dbHelper.AddFavouritesforList(itemname.get(position).toString());

                }
            }

        });
        return row;
    }

}
