/*
 * Gives the tests a running screen and a way to look at it. launch resolves the activity that the
 * manifest marks as launcher and drives it through Robolectric until it is resumed and laid out.
 * titleBarColor and form then read back what was drawn and built, and printScreen uses all three
 * to report every view of the form. The helpers are static and package-visible so WhereTest can
 * run them on its own launched screen. Native graphics mode makes drawing into a Bitmap produce
 * real pixels, which both the colour sample and the saved picture depend on.
 */
package com.lanvilio.android.appkarkhana.Radar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, through the manifest's launcher activity, prints what the screen
 * shows and writes a picture of it to target/where.png. Run: mvn -q test -Dtest=WhereStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhereStart {
    /**
     * getLaunchIntentForPackage gives null when no activity has the launcher category, and
     * launcher.getComponent() then throws NullPointerException. Class.forName or asSubclass throws
     * if the named class is absent or is not an Activity.
     */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so onCreate has built the
        // form and every view is measured and laid out before the activity is returned; without
        // that pass, getWidth and getHeight would be 0 and the bitmaps below could not be created.
        return Robolectric.buildActivity(activity, launcher).setup().get();
    }

    /** The title bar's colour, as the action bar's background shows it. */
    static int titleBarColor(Activity activity) {
        // The action bar container is found through its framework resource name because its id is
        // not public in android.R. If the theme shows no action bar, findViewById gives null and
        // bar.getWidth() throws.
        View bar = activity.getWindow().getDecorView().findViewById(Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
        Bitmap picture = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(picture));
        // The rightmost column at half height is sampled so that title text on the left is not
        // hit; a 480 x 56 bar, for example, is read at (479, 28).
        return picture.getPixel(bar.getWidth() - 1, bar.getHeight() / 2);
    }

    /** The form's layout, which holds its components' views in order. */
    static ViewGroup form(Activity activity) {
        // android.R.id.content is the frame that setContentView fills, so its first child is the
        // layout the activity set as its content.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void printScreen() throws Exception {
        Activity activity = launch();
        System.out.println("Title: " + activity.getTitle());
        System.out.printf("Title bar colour: #%08X%n", titleBarColor(activity));
        ViewGroup form = form(activity);
        for (int i = 0; i < form.getChildCount(); i++) {
            View view = form.getChildAt(i);
            StringBuilder line = new StringBuilder(i + ": " + view.getClass().getSimpleName());
            line.append(view.getVisibility() == View.VISIBLE ? ", visible" : ", hidden");
            line.append(", ").append(view.getWidth()).append(" x ").append(view.getHeight()).append(" px");
            // Only a plain colour background is reported; views with another drawable, or with
            // none, add nothing here.
            if (view.getBackground() instanceof ColorDrawable) {
                line.append(String.format(", background #%08X", ((ColorDrawable) view.getBackground()).getColor()));
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                Typeface typeface = text.getTypeface();
                // Colours print as eight hex digits with alpha first, so opaque white shows as
                // #FFFFFFFF. The size is the scaled pixel size, not the unit value a component
                // set.
                line.append(String.format(", text colour #%08X, size %.0f px", text.getCurrentTextColor(), text.getTextSize()));
                // getTypeface can be null, and that case is reported as not bold instead of
                // throwing.
                line.append(typeface != null && typeface.isBold() ? ", bold" : ", not bold");
                line.append(", text: ").append(text.getText());
            }
            System.out.println(line);
        }
        // Only the most recent dialog is checked, and only while it is still showing, so an alert
        // that was already dismissed prints nothing.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing()) {
            System.out.println("Alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
        }
        // The whole decor view is drawn, so the picture holds the action bar as well as the form.
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory; FileOutputStream throws if no target
        // directory exists there. The try block closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream("target/where.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/where.png");
    }
}
