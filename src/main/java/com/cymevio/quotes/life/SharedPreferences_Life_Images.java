package com.cymevio.quotes.life;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Keeps the chosen background as Base64 text of PNG bytes. It shares the file with the font color
 * under its own key.
 */
public class SharedPreferences_Life_Images {
    Context context;
    String def;
    private Context _context;

    // SharedPref file name
    private static final String PREF_NAME = "sans-serif-condensed";

    // SharedPref file mode
    private final int PRIVATE_MODE_SHARED_PREF = Context.MODE_PRIVATE;

    // SharedPref Key to use
    private static final String KEY_TO_USE = "sans-serif-condensedsetImages";

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    public SharedPreferences_Life_Images(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME,
                PRIVATE_MODE_SHARED_PREF);

        editor = pref.edit();
    }

    /**
     * Used for writting to the shared preference
     *
     * @param setImages to write to the shared preference
     */
    public void setImage(String setImages) {
        editor.putString(KEY_TO_USE, setImages);
        editor.commit();
    }

    /**
     * Used for getting the Images written to the shared preference
     * <p/>
     * It will return Deafult String "ABC" if key does not exists
     *
     * @return Images Read from shared preference
     */
    public String getImage() {
        // "ABC" marks that nothing has been stored, and Setting checks for it before decoding.
        return pref.getString(KEY_TO_USE, "ABC");

    }

    public String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect. The whole bitmap ends up in
        // preferences, so large images give long strings.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        // DEFAULT adds line breaks, and StringToBitMap decodes with the same flag.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public Bitmap StringToBitMap(String encodedString) {
        try {
            // Malformed Base64 throws and yields null. Bytes that aren't an image make
            // decodeByteArray return null as well, so callers must handle null.
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
