// Stand-in for the App Inventor component runtime's Label, written from this project's callers: a
// text view in its form's layout.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

public class Label implements Component {
    private static final Typeface[] typefaces = {Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE};

    private final TextView view;

    public Label(Form container) {
        view = new TextView(container);
        container.layout.addView(view);
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    public void FontBold(boolean bold) {
        view.setTypeface(Typeface.create(view.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    /** 0 default, 1 sans serif, 2 serif, 3 monospace; any other number gives the default. The style stays. */
    public void FontTypeface(int typeface) {
        Typeface family = typeface > 0 && typeface < typefaces.length ? typefaces[typeface] : Typeface.DEFAULT;
        view.setTypeface(Typeface.create(family, view.getTypeface().getStyle()));
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }

    public void Height(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = pixels(height, view.getResources().getDisplayMetrics().heightPixels);
        view.setLayoutParams(params);
    }

    public void Width(int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = pixels(width, view.getResources().getDisplayMetrics().widthPixels);
        view.setLayoutParams(params);
    }

    /**
     * -1 fills the parent and -2 is automatic, as in Android's layout parameters; -1000 - p is p
     * percent of the screen; anything else is pixels.
     */
    private static int pixels(int size, int screen) {
        return size <= -1000 ? screen * (-1000 - size) / 100 : size;
    }
}
