/*
 * Shows status texts through List_Custom_Adapter at the font size stored in
 * SharedPreferences_Life_FontSize, taking the rows from loadStatus, which subclasses override to
 * choose them. A row click sends the whole list and the tapped index to Single_Status_View.
 * onRestart finishes this instance and starts it again with the same intent, so the rows are read
 * from the database afresh after any return.
 */
package com.cymevio.quotes.life;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists every status at the stored font size. A row's heart toggles its favourite, and a tap on the
 * row opens it full screen.
 */
public class MainActivity extends Activity {
    ListView list;
    ArrayList<String> allitem;
    SqlLiteDbHelper dbHelper;
    SharedPreferences_Life_FontSize mSharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbHelper = new SqlLiteDbHelper(this);
        mSharedPreference = new SharedPreferences_Life_FontSize(this);
        allitem = loadStatus();

        list = (ListView) findViewById(R.id.list);
        list.setAdapter(new List_Custom_Adapter(this, allitem, mSharedPreference.getFont()));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, Single_Status_View.class);
                // The same list object the adapter shows, so the index below points at the text
                // the user tapped.
                i.putStringArrayListExtra("ALLITEM", allitem);
                i.putExtra("MYPOSITION", position);
                startActivity(i);
            }
        });
    }

    /**
     * Get_StatusDetails fills dbHelper.all_status as a side effect, so it must run before the
     * field is read; the helper must already exist, which onCreate ensures.
     */
    ArrayList<String> loadStatus() {
        dbHelper.Get_StatusDetails("status");
        return dbHelper.all_status;
    }

    /**
     * Coming back from the full-screen view re-creates the screen, so the list shows the
     * favourites as they now stand.
     */
    public void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }
}
