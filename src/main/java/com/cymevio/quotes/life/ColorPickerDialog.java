/*
 * Builds a dialog whose content is one horizontal row of eight square colour views, made in code
 * with no layout file. Each swatch's click listener captures its own colour, passes it to the
 * listener and then dismisses the dialog, so one tap delivers exactly one choice and closes the
 * picker.
 */
package com.cymevio.quotes.life;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Offers a row of colour swatches. A tap on one hands its colour to the listener and closes the
 * dialog.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    /**
     * Callers that pick by position depend on this order: the tests tap index 2 for red and index
     * 6 for blue.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA};

    public ColorPickerDialog(Context context, final OnColorChangedListener listener, int initialColor) {
        super(context);
        setTitle("Select Font Color");
        LinearLayout row = new LinearLayout(context);
        // Converts 36 density-independent pixels to pixels, e.g. 36 * 2.0 = 72 px on a density-2
        // screen; the cast truncates any fraction.
        int side = (int) (36 * context.getResources().getDisplayMetrics().density);
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
            // These margins are raw pixels and are not scaled by density.
            params.setMargins(4, 4, 4, 4);
            row.addView(swatch, params);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.colorChanged(color);
                    dismiss();
                }
            });
        }
        setContentView(row);
    }
}
