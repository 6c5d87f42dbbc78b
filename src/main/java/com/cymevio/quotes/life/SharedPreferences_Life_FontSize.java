package com.cymevio.quotes.life;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * Stores the font size as a float under a single key.
 */
public class SharedPreferences_Life_FontSize {
    private Context _context;

    // SharedPref file name
    private static final Integer PREF_NAME = Color.BLACK;

    // SharedPref file mode
    private final int PRIVATE_MODE_SHARED_PREF = Context.MODE_PRIVATE;

    // SharedPref Key to use
    private static final String KEY_TO_USE = "setFont";

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    public SharedPreferences_Life_FontSize(Context context) {
        this._context = context;
        // The file name is the text of Color.BLACK, "-16777216". It is only a name, not a stored
        // color.
        pref = _context.getSharedPreferences(String.valueOf(PREF_NAME),
                PRIVATE_MODE_SHARED_PREF);

        editor = pref.edit();
    }

    /**
     *  Used for writting to the shared preference
     *
     *  @param  setFont FontSize to write to the shared preference
     */
    public void setFont(float setFont) {
        editor.putFloat(KEY_TO_USE, setFont);
        editor.commit();
    }

    /**
     *  Used for getting the FontSize written to the shared preference
     *
     *  It will return 15 if key does not exists
     *  @return FontSize Read from shared preference
     */
    public float getFont() {
        // 15 matches the Normal size that Setting stores on reset.
        return pref.getFloat(KEY_TO_USE, 15);
    }
}
