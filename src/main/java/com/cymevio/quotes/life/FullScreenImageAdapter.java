/*
 * Shows a list of status strings as swipeable pages, one inflated page per string, with the text
 * drawn in the colour passed to the constructor. The constructor opens a SqlLiteDbHelper, and each
 * page's favourite icon is then chosen from a database lookup on that page's string. The copy and
 * share buttons on each page put that page's string on the clipboard or into a send chooser.
 * instantiateItem adds each page to the container and returns the page view itself as its key, and
 * destroyItem removes it again.
 */
package com.cymevio.quotes.life;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.SQLException;
import java.util.ArrayList;

public class FullScreenImageAdapter extends PagerAdapter {

    ArrayList<String> all_status_List;
    TextView item_view;
    Activity _activity;
    LayoutInflater inflater;
    ImageView next,back,fav_icon,copy,share;
    SqlLiteDbHelper dbHelper;
    SharedPreferences_Life_FontSize mSharedPreference;
    Integer color;

    // constructor
    public FullScreenImageAdapter(Activity activity,ArrayList<String> list,Integer color) {
        // The database is opened once here and reused by every page built later; an SQLException
        // is only printed, so the adapter is still created.
        dbHelper = new SqlLiteDbHelper(activity);
        try {
            dbHelper.openDataBase();
        } catch (SQLException e) {

            e.printStackTrace();
        }

        this._activity = activity;

        this.all_status_List=list;

        this.color=color;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated layout itself as the page key, so an identity
        // comparison is enough to match a view to its page.
        return view == object;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list reference held in the field, which was assigned
        // in the constructor rather than copied.
        return all_status_List.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        View viewLayout = inflater.inflate(R.layout.activity_single__status__view, container,
                false);
        TextView item_view = (TextView) viewLayout
                .findViewById(R.id.full_image_view);
        item_view.setText(all_status_List.get(position));
        item_view.setTextColor(color);
        // These are fields, so each call overwrites them; after several pages are built they point
        // at the last page instantiated.
        fav_icon=(ImageView)viewLayout.findViewById(R.id.fav_icon_full);
        next=(ImageView)viewLayout.findViewById(R.id.next);
        back=(ImageView)viewLayout.findViewById(R.id.back);
        copy=(ImageView)viewLayout.findViewById(R.id.copy);
        share=(ImageView)viewLayout.findViewById(R.id.share);
        // A true result from getFavID picks the filled icon and false picks the empty one, so each
        // page shows the stored state of its own string.
        if(dbHelper.getFavID(all_status_List.get(position))){
            fav_icon.setImageResource(R.drawable.favh);
        }
        else{
            fav_icon.setImageResource(R.drawable.unfavh);
        }


        container.addView(viewLayout);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position is captured by the listener, so each page copies its own
                // string even after the fields point at a later page.
                setClipboard(FullScreenImageAdapter.this, all_status_List.get(position));
                Toast.makeText(_activity, "Status Copied ", Toast.LENGTH_SHORT).show();
            }
        });
        share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                shareTextUrl(all_status_List.get(position));
            }
        });
        return viewLayout;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the inflated layout's root to be a RelativeLayout.
        container.removeView((RelativeLayout) object);

    }

    private void shareTextUrl(String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        share.putExtra(Intent.EXTRA_TEXT, text);
        _activity.startActivity(Intent.createChooser(share, "Please Select to Share"));
    }

    @SuppressWarnings("deprecation")
    private void setClipboard(FullScreenImageAdapter adapter, String DisplayText) {

        // Below Honeycomb (API 11) only the older android.text.ClipboardManager exists; from API
        // 11 on, the android.content version is used and takes a ClipData.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
            ClipboardManager clipboard = (ClipboardManager) _activity
                    .getSystemService(Activity.CLIPBOARD_SERVICE);
            clipboard.setText(DisplayText);
        }
        else
        {

            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    _activity.getSystemService(Activity.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", DisplayText);
            clipboard.setPrimaryClip(clip);
        }
    }
}
