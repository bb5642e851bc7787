/*
 * Checks the screen class where, launched anew before every test, against what it should build and
 * do. The tests cover the views and colours it creates, the objects bound in its form environment,
 * and how EventDispatcher routes an event to the handler bound under a Component$Event symbol.
 * They also cover how failures reach the runtime error alert and the log, and how a
 * live-development run adds everything again to the current form. Tests swap in handlers with
 * addToFormEnvironment and recorder, so each can see which handler ran and with which arguments.
 */
package com.lanvilio.android.appkarkhana.Radar;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

import kawa.lib.misc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhereTest {
    /**
     * Cast from the launched activity, so every test fails at start() if the manifest's launcher
     * is not where.
     */
    private where screen;

    @Before
    public void start() throws Exception {
        // Each test gets a freshly created screen, so bindings that a test changed do not carry
        // over through this field.
        screen = (where) WhereStart.launch();
    }

    /**
     * string->symbol interns its result, so two calls with the same name give the same Symbol
     * object; assertSame on symbols relies on this.
     */
    private static Symbol symbol(String name) {
        return misc.string$To$Symbol(name);
    }

    /**
     * The same environment that runtime's lookup and the screen's event handling search, so what
     * this returns is what they would find.
     */
    private Object bound(String name) {
        return screen.lookupInFormEnvironment(symbol(name));
    }

    /** A handler that records its tag and arguments. */
    private static Procedure recorder(List<Object> calls, String tag) {
        // The tag is recorded before the arguments, so a list such as [banner, 1, two] shows both
        // which handler ran and what it received. The handler returns null.
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                calls.add(tag);
                calls.addAll(List.of(args));
                return null;
            }
        };
    }

    /**
     * Reads only the latest dialog, so each call must directly follow the failure it checks. If no
     * dialog was ever shown, it throws NullPointerException instead of failing an assertion.
     */
    private static void assertAlert(String title, String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(title, shadowOf(alert).getTitle().toString());
        assertEquals(message, shadowOf(alert).getMessage().toString());
    }

    /**
     * Verifies what onCreate's $define left behind: the first three children are the labels in
     * creation order, Label1 repeats the title in its styled colours, Label3 is sized in screen
     * percentages, and each component field is the very object bound under its name.
     */
    @Test
    public void startBuildsTheScreen() {
        ViewGroup form = WhereStart.form(screen);
        DisplayMetrics display = screen.getResources().getDisplayMetrics();
        TextView label1 = (TextView) form.getChildAt(0);
        TextView label2 = (TextView) form.getChildAt(1);
        TextView label3 = (TextView) form.getChildAt(2);
        assertEquals(0xFFE91E63, WhereStart.titleBarColor(screen));
        assertEquals(screen.getTitle().toString(), label1.getText().toString());
        assertEquals(0xFF03A9F4, ((ColorDrawable) label1.getBackground()).getColor());
        assertEquals(0xFFFFFFFF, label1.getCurrentTextColor());
        assertTrue(label1.getTypeface().isBold());
        assertEquals(20f, label1.getTextSize(), 0f);
        assertEquals("", label2.getText().toString());
        assertNull(label2.getBackground());
        assertFalse(label3.getText().toString().isEmpty());
        // Label sizes a percentage by multiplying before the integer division, so the expectation
        // does the same: an 800 px tall display gives 800 * 70 / 100 = 560.
        assertEquals(display.heightPixels * 70 / 100, label3.getLayoutParams().height);
        assertEquals(display.widthPixels * 95 / 100, label3.getLayoutParams().width);
        assertSame(screen.Label1, bound("Label1"));
        assertSame(screen.Label2, bound("Label2"));
        assertSame(screen.Label3, bound("Label3"));
        assertSame(screen.AdMob_Banner1, bound("AdMob_Banner1"));
        assertSame(screen.AdMob_Interstitial1, bound("AdMob_Interstitial1"));
        // This name is looked up in the global environment, not in the form environment that
        // bound() searches.
        assertTrue(screen.global$Mnvar$Mnenvironment.isBound(symbol("*the-null-value*")));
    }

    /**
     * Only the interstitial's AdLoaded is registered here. The banner's handler can run only if
     * the screen registered that event itself, and the expected list requires it to run before the
     * interstitial's.
     */
    @Test
    public void initializeLoadsTheBannerThenTheInterstitial() {
        List<Object> calls = new ArrayList<>();
        screen.addToFormEnvironment(symbol("AdMob_Banner1$AdLoaded"), recorder(calls, "banner"));
        screen.addToFormEnvironment(symbol("AdMob_Interstitial1$AdLoaded"), recorder(calls, "interstitial"));
        EventDispatcher.registerEventForDelegation(screen, "AdMob_Interstitial1", "AdLoaded");
        // dispatchEvent returns true only when some dispatcher reports the event as handled.
        assertTrue(EventDispatcher.dispatchEvent(screen, "Initialize"));
        assertEquals(List.of("banner", "interstitial"), calls);
    }

    @Test
    public void adLoadedShowsTheBanner() {
        // Child 3 is the banner's placeholder view, which is created after the three labels.
        View banner = WhereStart.form(screen).getChildAt(3);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Hiding the banner and then loading an ad must leave it visible. LoadAd fires AdLoaded
        // synchronously, so the screen's AdLoaded handler has already shown the banner again by
        // the next line.
        screen.AdMob_Banner1.Visible(false);
        screen.AdMob_Banner1.LoadAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void eventsReachOnlyTheHandlerOfTheBoundComponent() {
        List<Object> calls = new ArrayList<>();
        screen.addToFormEnvironment(symbol("AdMob_Banner1$Clicked"), recorder(calls, "banner"));
        EventDispatcher.registerEventForDelegation(screen, "AdMob_Banner1", "Clicked");
        // The screen compares the component passed here with the one bound under the registered
        // name; the extra arguments reach the handler in order after the tag.
        assertTrue(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "Clicked", 1, "two"));
        assertEquals(List.of("banner", 1, "two"), calls);
        // Another component is not the one bound under AdMob_Banner1.
        assertFalse(EventDispatcher.dispatchEvent(screen.Label1, "Clicked"));
        // Ghost is not bound, so its registration is dropped and binding it later brings nothing.
        screen.addToFormEnvironment(symbol("Ghost$Clicked"), recorder(calls, "ghost"));
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Clicked");
        assertFalse(EventDispatcher.dispatchEvent(screen.Label1, "Clicked"));
        screen.addToFormEnvironment(symbol("Ghost"), screen.Label1);
        assertFalse(EventDispatcher.dispatchEvent(screen.Label1, "Clicked"));
        // Only a registration made after Ghost is bound takes effect. Its handler gets no
        // arguments, so only the tag "ghost" is appended.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Clicked");
        assertTrue(EventDispatcher.dispatchEvent(screen.Label1, "Clicked"));
        assertEquals(List.of("banner", 1, "two", "ghost"), calls);
    }

    @Test
    public void failuresShowTheRuntimeErrorAlert() throws Throwable {
        screen.addToFormEnvironment(symbol("AdMob_Banner1$Failed"), new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                throw new IllegalStateException("no fill");
            }
        });
        EventDispatcher.registerEventForDelegation(screen, "AdMob_Banner1", "Failed");
        // A handler that throws makes the dispatch return false and shows the exception's message
        // under the title Runtime Error.
        assertFalse(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "Failed"));
        assertAlert("Runtime Error", "no fill");
        EventDispatcher.registerEventForDelegation(screen, "AdMob_Banner1", "Unhandled");
        // No handler is bound for Unhandled. The alert's message shows that false was applied as a
        // procedure and rejected with WrongType.
        assertFalse(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "Unhandled"));
        assertAlert("Runtime Error", "Argument 1 (false) to apply has the wrong type");
        // A YailRuntimeError is titled by its error type instead of Runtime Error.
        screen.process$Mnexception.apply1(new YailRuntimeError("There is no Label9", "Invalid Component"));
        assertAlert("Invalid Component", "There is no Label9");
        Button end = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("End Application", end.getText().toString());
        end.performClick();
        // The button click is delivered through the main looper, so the looper must be idled
        // before finish() is seen in isFinishing().
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sendErrorPassesTheErrorOn() {
        screen.sendError(new IllegalStateException("lost"));
        // A null error must still reach the log, with a null message.
        screen.sendError(null);
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("RetValManager");
        // Only the last two entries are read, so earlier entries under this tag do not matter. The
        // message is the exception's toString, which is the class name followed by the message.
        assertEquals("java.lang.IllegalStateException: lost", sent.get(sent.size() - 2).msg);
        assertNull(sent.get(sent.size() - 1).msg);
    }

    @Test
    public void moduleMethodsCheckTheirArguments() throws Throwable {
        assertSame(screen.Label1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Label1")));
        // With a second argument, a name that is not bound gives that default instead of failing.
        assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Label9"), "none"));
        // The handler bound for AdMob_Banner1's AdLoaded reports the event as handled, so
        // dispatchEvent gives TRUE.
        assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.AdMob_Banner1, "AdMob_Banner1", "AdLoaded", new Object[0]));
        // A String where a Symbol is expected fails the module's argument check, and WrongType
        // names the procedure by its Scheme name.
        WrongType wrong = assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Label1"));
        assertEquals("Argument 1 (Label1) to lookup-in-form-environment has the wrong type", wrong.getMessage());
    }

    @Test
    public void replRunAddsEverythingToTheCurrentForm() {
        Object oldLabel1 = screen.Label1;
        screen.setTitle("Radar");
        // With the flag TRUE, run() acts as it would under the live-development companion. The
        // flag is static, so the finally block resets it to FALSE to keep it from reaching later
        // tests.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            screen.run();
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        for (String name : List.of("Label1", "Label2", "Label3", "AdMob_Banner1", "AdMob_Interstitial1")) {
            assertTrue(name, bound(name) instanceof Component);
        }
        // Label1 is bound to a new object, so the environment no longer gives the one from launch.
        assertNotSame(oldLabel1, bound("Label1"));
        ViewGroup form = WhereStart.form(screen);
        // The first build's views still fill children 0 to 3, since the interstitial has no view.
        // The new Label1 is therefore child 4, the new Label3 is child 6 and the new banner is
        // child 7.
        TextView label1 = (TextView) form.getChildAt(4);
        assertEquals(screen.getTitle().toString(), label1.getText().toString());
        assertEquals(0xFF03A9F4, ((ColorDrawable) label1.getBackground()).getColor());
        assertEquals(0xFFFFFFFF, label1.getCurrentTextColor());
        assertEquals(screen.getResources().getDisplayMetrics().heightPixels * 70 / 100, form.getChildAt(6).getLayoutParams().height);
        assertSame(screen.where$Initialize, bound("where$Initialize"));
        assertSame(screen.AdMob_Banner1$AdLoaded, bound("AdMob_Banner1$AdLoaded"));
        View banner = form.getChildAt(7);
        // The new banner starts GONE, as its constructor sets it, until LoadAd fires AdLoaded and
        // the handler shows it.
        assertEquals(View.GONE, banner.getVisibility());
        ((ThunkableAdMobBanner) bound("AdMob_Banner1")).LoadAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void symbolAppendJoinsSymbolNames() throws Throwable {
        // Names are joined in order and interned, so the result is the same object that
        // string->symbol gives for the joined name.
        assertSame(symbol("Label1Text"), where.symbolAppend(new Object[]{symbol("Label1"), symbol("Text")}));
        assertSame(symbol("AdMob_Banner1$AdLoaded"), where.symbolAppend(new Object[]{symbol("AdMob_Banner1"), symbol("$"), symbol("AdLoaded")}));
        // A plain String among the parts fails inside symbol->string, so every part must be a
        // Symbol.
        WrongType wrong = assertThrows(WrongType.class, () -> where.symbolAppend(new Object[]{symbol("Label1"), "Text"}));
        assertTrue(wrong.getMessage().contains("symbol->string"));
    }
}
