/*
 * Saves and reads back one integer in a private SharedPreferences file named "0". The integer is
 * stored under the key "0setImages", since Integer 0 concatenated with "setImages" gives that
 * string. LoadInt returns 0 when nothing has been saved yet.
 */
package com.cymevio.quotes.life;

import android.content.Context;
import android.content.SharedPreferences;

public class Save_Int {

    private final int PRIVATE_MODE_SHARED_PREF = Context.MODE_PRIVATE;
    private final Integer PREF_NAME = 0;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Context _context;
    private final String KEY_TO_USE = PREF_NAME + "setImages";
    Context context;
    String def;

    public Save_Int(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME + "",
                PRIVATE_MODE_SHARED_PREF);
        editor = pref.edit();
    }

    public void SaveInt(Integer in) {
        editor.putInt(KEY_TO_USE, in);
        // commit writes to storage synchronously before SaveInt returns.
        editor.commit();

    }

    public Integer LoadInt() {
        return  pref.getInt(KEY_TO_USE,0);
    }


}
