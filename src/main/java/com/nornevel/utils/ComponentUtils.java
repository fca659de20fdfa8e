/*
 * Reads and sets text and images on Android views by casting them to TextView or ImageView; a view
 * of another type throws ClassCastException.
 */
package com.nornevel.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ComponentUtils {

    private ComponentUtils() {
    }

    public static void setText(View view, String text) {
        getTextView(view).setText(text);
    }

    /**
     * Reads the text of a text view.
     */
    public static String getText(View view) {
        CharSequence text = getTextView(view).getText();
        // Null text stays null instead of becoming the string "null".
        return text != null ? text.toString() : null;
    }

    public static void setImage(View view, Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

    public static TextView getTextView(View view) {
        return (TextView) view;
    }
}
