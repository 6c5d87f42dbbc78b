package com.cymevio.quotes.life;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * Stores the chosen font color as an int. The file name is shared with
 * SharedPreferences_Life_Images, which keeps a different key.
 */
public class SharedPreferences_Life_FontColor {
    private Context _context;

    // SharedPref file name
    private static final String PREF_NAME = "sans-serif-condensed";

    // SharedPref file mode
    private final int PRIVATE_MODE_SHARED_PREF = Context.MODE_PRIVATE;

    // SharedPref Key to use
    private static final String KEY_TO_USE = "sans-serif-condensedsetColor";

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    public SharedPreferences_Life_FontColor(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME,
                PRIVATE_MODE_SHARED_PREF);

        editor = pref.edit();
    }

    /**
     *  Used for writting to the shared preference
     *
     *  @param  setColor Color to write to the shared preference
     */
    public void setColor(Integer setColor) {
        // A null argument throws on unboxing.
        editor.putInt(KEY_TO_USE, setColor);
        // commit writes synchronously, so a following getColor sees the new value.
        editor.commit();
    }

    /**
     *  Used for getting the Color written to the shared preference
     *
     *  It will return -1 if key does not exists
     *  @return Color Read from shared preference
     */
    public Integer getColor() {
        // Color.WHITE is -1 as an ARGB int (0xFFFFFFFF), opaque white.
        return pref.getInt(KEY_TO_USE, Color.WHITE);
    }
}
