/*
 * Reuses MainActivity's screen and swaps only the data source: loadStatus fills and returns the
 * helper's favourite list instead.
 */
package com.cymevio.quotes.life;

import java.util.ArrayList;

/**
 * The statuses marked as favourite, in the same list as MainActivity.
 */
public class My_Fav_List extends MainActivity {

    @Override
    ArrayList<String> loadStatus() {
        dbHelper.Get_FavStatusDetails("status");
        return dbHelper.all_status_Fav;
    }
}
