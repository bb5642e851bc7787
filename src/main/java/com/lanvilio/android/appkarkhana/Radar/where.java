/*
 * Builds and runs one screen form named where, with three labels, a banner ad and an interstitial
 * ad. run(CallContext) loads the runtime and creates the form and global-variable environments.
 * Outside the REPL it queues component descriptors, event names, deferred property thunks and
 * handlers in cons lists. In the REPL it applies properties, adds components and registers events
 * right away. $define calls run and then drains the queues: it registers events and evaluates
 * global thunks, forces deferred thunks, creates each component inside its container, applies its
 * property thunk and calls Initialize. Later, dispatchEvent finds a handler ModuleMethod in the
 * form environment by full event name and applies it, and WhereFrame sends every ModuleMethod call
 * back to this class by selector.
 */
package com.lanvilio.android.appkarkhana.Radar;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class where extends Form implements Runnable {
    public final ModuleMethod $define;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod android$Mnlog$Mnform;
    public ThunkableAdMobBanner AdMob_Banner1;
    public ThunkableAdMobInterstitial AdMob_Interstitial1;
    public Label Label1;
    public Label Label2;
    public Label Label3;
    public final ModuleMethod AdMob_Banner1$AdLoaded;
    /**
     * Static thunk fields are shared by all instances. Each constructor call replaces them with
     * methods bound to that instance's frame.
     */
    static ModuleMethod banner1CopyThunk;
    static ModuleMethod banner1Thunk;
    /**
     * Holds four-element lists (container name, type name, component name, init thunk or
     * Boolean.FALSE), newest first. $define reverses it so components are created in the order run
     * queued them.
     */
    public LList components$Mnto$Mncreate;
    public final ModuleMethod dispatchEvent;
    /**
     * Holds (component-name . event-name) pairs, newest first. $define registers each pair with
     * EventDispatcher.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Holds thunks or promises that $define forces after the global variables are set, in the
     * order they were added.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    static ModuleMethod formPropertiesThunk;
    /**
     * Maps symbols to components, handlers and the form itself. run creates it, so it is null
     * until run has started.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Holds (symbol thunk) lists, newest first. $define evaluates each thunk and binds the result
     * in global$Mnvar$Mnenvironment.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    public Boolean $Stdebug$Mnform$St;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    static ModuleMethod label1CopyThunk;
    static ModuleMethod label1Thunk;
    static ModuleMethod label3CopyThunk;
    static ModuleMethod label3Thunk;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    static ModuleMethod interstitial1CopyThunk;
    static ModuleMethod interstitial1Thunk;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod send$Mnerror;
    static ModuleMethod nullValueThunk;
    public final ModuleMethod where$Initialize;
    /**
     * Static reference to the live form. run clears it and $define sets it only after run returns,
     * so it stays null while the form is being built.
     */
    public static where where;
    static final SimpleSymbol lookupHandlerName;
    static final SimpleSymbol dispatchEventName;
    static final SimpleSymbol sendErrorName;
    static final SimpleSymbol addToFormDoAfterCreationName;
    static final SimpleSymbol addToGlobalVarsName;
    static final SimpleSymbol addToComponentsName;
    static final SimpleSymbol addToEventsName;
    static final SimpleSymbol addToGlobalVarEnvironmentName;
    static final SimpleSymbol isBoundInFormEnvironmentName;
    static final SimpleSymbol lookupInFormEnvironmentName;
    static final SimpleSymbol addToFormEnvironmentName;
    static final SimpleSymbol androidLogFormName;
    static final FString interstitialType2;
    static final FString interstitialType1;
    static final SimpleSymbol adLoadedEvent;
    static final SimpleSymbol banner1AdLoadedName;
    static final SimpleSymbol visibleProperty;
    static final FString bannerType2;
    static final SimpleSymbol testModeProperty;
    static final SimpleSymbol adUnitIdProperty;
    static final FString bannerType1;
    static final FString labelType6;
    static final IntNum Label3Width;
    static final SimpleSymbol widthProperty;
    static final IntNum Label3Height;
    static final SimpleSymbol heightProperty;
    static final SimpleSymbol label3Name;
    static final FString labelType5;
    static final FString labelType4;
    static final SimpleSymbol label2Name;
    static final FString labelType3;
    static final FString labelType2;
    static final IntNum Label1TextColor;
    static final SimpleSymbol textColorProperty;
    static final SimpleSymbol textProperty;
    static final IntNum Label1FontTypeface;
    static final SimpleSymbol fontTypefaceProperty;
    static final IntNum Label1FontSize;
    static final SimpleSymbol fontSizeProperty;
    static final SimpleSymbol booleanType;
    static final SimpleSymbol fontBoldProperty;
    static final IntNum Label1BackgroundColor;
    static final SimpleSymbol backgroundColorProperty;
    static final SimpleSymbol label1Name;
    static final FString labelType1;
    static final SimpleSymbol initializeEvent;
    static final SimpleSymbol whereInitializeName;
    static final SimpleSymbol interstitialName;
    static final SimpleSymbol loadAdMethod;
    static final SimpleSymbol bannerName;
    static final SimpleSymbol numberType;
    static final IntNum ScreenTitleBarColor;
    static final SimpleSymbol titleBarColorProperty;
    static final SimpleSymbol titleProperty;
    static final SimpleSymbol sizingProperty;
    static final SimpleSymbol textType;
    static final SimpleSymbol appNameProperty;
    static final SimpleSymbol nullValueName;
    static final SimpleSymbol getMessageName;
    static final SimpleSymbol formName;

    static {
        try {
            // Each symbol is passed through readResolve, which in Kawa yields the interned symbol
            // of that name. This lets identity comparisons with symbols made elsewhere in the
            // runtime hold.
            lookupHandlerName = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchEventName = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorName = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationName = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsName = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsName = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsName = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentName = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentName = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentName = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentName = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormName = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            interstitialType2 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
            interstitialType1 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
            adLoadedEvent = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
            banner1AdLoadedName = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
            visibleProperty = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            bannerType2 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            testModeProperty = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
            adUnitIdProperty = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            bannerType1 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            labelType6 = new FString("com.google.appinventor.components.runtime.Label");
            Label3Width = IntNum.make(-1095);
            widthProperty = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            Label3Height = IntNum.make(-1070);
            heightProperty = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            label3Name = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
            labelType5 = new FString("com.google.appinventor.components.runtime.Label");
            labelType4 = new FString("com.google.appinventor.components.runtime.Label");
            label2Name = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
            labelType3 = new FString("com.google.appinventor.components.runtime.Label");
            labelType2 = new FString("com.google.appinventor.components.runtime.Label");
            Label1TextColor = IntNum.make(new int[]{-1, 0});
            textColorProperty = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            textProperty = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            Label1FontTypeface = IntNum.make(4);
            fontTypefaceProperty = (SimpleSymbol) new SimpleSymbol("FontTypeface").readResolve();
            Label1FontSize = IntNum.make(20);
            fontSizeProperty = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            fontBoldProperty = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            Label1BackgroundColor = IntNum.make(new int[]{-16537100, 0});
            backgroundColorProperty = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            label1Name = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            labelType1 = new FString("com.google.appinventor.components.runtime.Label");
            initializeEvent = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            whereInitializeName = (SimpleSymbol) new SimpleSymbol("where$Initialize").readResolve();
            interstitialName = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
            loadAdMethod = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            bannerName = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
            numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            ScreenTitleBarColor = IntNum.make(new int[]{-1499549, 0});
            titleBarColorProperty = (SimpleSymbol) new SimpleSymbol("TitleBarColor").readResolve();
            titleProperty = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            sizingProperty = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            appNameProperty = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            nullValueName = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageName = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            formName = (SimpleSymbol) new SimpleSymbol("where").readResolve();
        } catch (Throwable th) {
            // A failure while building these constants leaves the class unusable. It is rethrown
            // unchecked rather than wrapped.
            throw rethrow(th);
        }
    }

    /**
     * The body is empty, so log text is dropped here. Callers such as addToFormEnvironment still
     * build the formatted message before calling.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * Logs first and then binds name to object in the global-variable environment. That
     * environment must already exist, which run ensures.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object));
        this.global$Mnvar$Mnenvironment.put(name, object);
    }

    public void addToGlobalVars(Object var, Object valThunk) {
        // Prepending makes each call O(1). For example, adding a and then b gives ((b tb) (a ta)),
        // which $define reverses so a is evaluated first.
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    public void sendError(Object error) {
        // A null error is passed on as a null string rather than the text "null".
        RetValManager.sendError(error == null ? null : error.toString());
    }

    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
        // Stays false unless a handler is applied without throwing.
        boolean handled = false;
        SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
        // A name never bound in the form environment makes the dispatcher drop this component and
        // event pair. The method then returns false without looking for a handler.
        if (isBoundInFormEnvironment(registeredSymbol)) {
            // Identity comparison: the event only runs a handler if it came from the exact object
            // currently bound to that name. A different object with the same name returns false
            // and stays registered.
            if (lookupInFormEnvironment(registeredSymbol) == componentObject) {
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    // The Java argument array becomes a Scheme list from index 0, and the handler
                    // is applied to it. A handler with no parameters gets the empty list.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (Throwable th) {
                    androidLogForm(th.getMessage());
                    th.printStackTrace();
                    processException(th);
                }
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
        }
        return handled;
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        // The form environment must exist before this is called. Unlike the two-argument lookup,
        // there is no null check here.
        return this.form$Mnenvironment.isBound(name);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // Yields defaultValue both before run() has created the environment and when the name is
        // unbound.
        return this.form$Mnenvironment == null ? defaultValue : this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : defaultValue;
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // Joins the component and event names into one key and looks it up. run stores the banner
        // handler under AdMob_Banner1$AdLoaded and registers the pair AdMob_Banner1, AdLoaded, so
        // that key is what this lookup must produce for the handler to be found.
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    public void processException(Object ex) {
        try {
            // Calls getMessage on the exception through Scheme's named-part access, so ex needs no
            // Java type beyond having that method.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageName));
            // A YailRuntimeError supplies its own error type as the alert title. Any other
            // exception is titled Runtime Error, and the alert's button reads End Application.
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable th) {
            // A failure while building or showing the alert escapes unchecked instead of being
            // handled again.
            throw rethrow(th);
        }
    }

    public void addToEvents(Object componentName, Object eventName) {
        // Prepends one (component . event) pair, so later registrations come first until $define
        // walks the list.
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object));
        // Binds after logging, so a handler or component put here is found by later lookups,
        // including the ones dispatchEvent makes.
        this.form$Mnenvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        // The default is Boolean.FALSE. Scheme callers test the result against false to detect an
        // unbound name.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        // Each descriptor is kept as a four-element list. $define reads the parts back with car,
        // cadr, caddr and cadddr.
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(Object thunk) {
        // Outside the REPL, run queues the deferred screen-property promise here.
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Sets the screen's app name, sizing, title and title-bar color, each converted to the
     * declared text or number type. Only the last setter's result is returned. run sets the same
     * four properties directly when in the REPL.
     */
    static Object setFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(formName, appNameProperty, "Radar", textType);
        runtime.setAndCoerceProperty$Ex(formName, sizingProperty, "Responsive", textType);
        runtime.setAndCoerceProperty$Ex(formName, titleProperty, "\u09b0\u09be\u09a1\u09be\u09b0 \u0995\u09cb\u09a5\u09be\u09df \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be \u09b9\u09df?", textType);
        return runtime.setAndCoerceProperty$Ex(formName, titleBarColorProperty, ScreenTitleBarColor, numberType);
    }

    public Object where$Initialize() throws Throwable {
        // The current form is set before the component calls, so the runtime resolves the names
        // AdMob_Banner1 and AdMob_Interstitial1 against this screen.
        runtime.setThisForm();
        runtime.callComponentMethod(bannerName, loadAdMethod, LList.Empty, LList.Empty);
        // Starts loading the interstitial after the banner and returns the result of that second
        // call.
        return runtime.callComponentMethod(interstitialName, loadAdMethod, LList.Empty, LList.Empty);
    }

    /**
     * Property thunk for Label1 used when components are added within the REPL. It sets
     * background, bold, size, typeface, text and text color, in that order.
     */
    static Object setLabel1Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label1Name, backgroundColorProperty, Label1BackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(label1Name, fontBoldProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(label1Name, fontSizeProperty, Label1FontSize, numberType);
        runtime.setAndCoerceProperty$Ex(label1Name, fontTypefaceProperty, Label1FontTypeface, numberType);
        runtime.setAndCoerceProperty$Ex(label1Name, textProperty, "\u09b0\u09be\u09a1\u09be\u09b0 \u0995\u09cb\u09a5\u09be\u09df \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be \u09b9\u09df?", textType);
        return runtime.setAndCoerceProperty$Ex(label1Name, textColorProperty, Label1TextColor, numberType);
    }

    /**
     * Identical to setLabel1Properties. This copy is the init thunk queued for $define outside the
     * REPL, so both must be changed together.
     */
    static Object setLabel1PropertiesCopy() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label1Name, backgroundColorProperty, Label1BackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(label1Name, fontBoldProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(label1Name, fontSizeProperty, Label1FontSize, numberType);
        runtime.setAndCoerceProperty$Ex(label1Name, fontTypefaceProperty, Label1FontTypeface, numberType);
        runtime.setAndCoerceProperty$Ex(label1Name, textProperty, "\u09b0\u09be\u09a1\u09be\u09b0 \u0995\u09cb\u09a5\u09be\u09df \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be \u09b9\u09df?", textType);
        return runtime.setAndCoerceProperty$Ex(label1Name, textColorProperty, Label1TextColor, numberType);
    }

    /**
     * Sets Label3's height and width before its long text. This is the REPL variant of the thunk.
     */
    static Object setLabel3Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label3Name, heightProperty, Label3Height, numberType);
        runtime.setAndCoerceProperty$Ex(label3Name, widthProperty, Label3Width, numberType);
        return runtime.setAndCoerceProperty$Ex(label3Name, textProperty, "\u09b0\u09be\u09a1\u09be\u09b0 \u09af\u09a8\u09cd\u09a4\u09cd\u09b0 \u0986\u0995\u09be\u09b6\u09c7 \u0989\u09dc\u09cb\u099c\u09be\u09b9\u09be\u099c\u09c7, \u09b8\u09be\u09ae\u09c1\u09a6\u09cd\u09b0\u09bf\u0995 \u099c\u09be\u09b9\u09be\u099c\u09c7 \u098f\u09ac\u0982 \u09b8\u09cd\u09a5\u09b2\u09ad\u09be\u0997\u09c7\u09b0 \u09af\u09c7 \u0995\u09cb\u09a8\u09cb \u09b8\u09cd\u09a5\u09be\u09a8\u09c7\u0987 \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be \u09af\u09be\u09df\u0964 \u09b8\u09cd\u09a5\u09b2\u09ad\u09be\u0997\u09c7 \u09ac\u09b8\u09be\u09a8\u09cb \u09b0\u09be\u09a1\u09be\u09b0 \u09af\u09c7\u09ae\u09a8 \u09ac\u09b2\u09c7 \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7 \u0986\u0995\u09be\u09b6\u09c7 \u0995\u09cb\u09a5\u09be\u0993 \u09b6\u09a4\u09cd\u09b0  \u09ac\u09bf\u09ae\u09be\u09a8\u09c7\u09b0 \u0986\u0997\u09ae\u09a8 \u0998\u099f\u09c7\u099b\u09c7 \u09a4\u09c7\u09ae\u09a8\u09bf \u09ac\u09bf\u09ae\u09be\u09a8\u09c7 \u0985\u09ac\u09b8\u09cd\u09a5\u09bf\u09a4 \u09b0\u09be\u09a1\u09be\u09b0\u0993 \u09ac\u09b2\u09c7 \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7 \u09a8\u09bf\u099a\u09c7 \u0995\u09cb\u09a5\u09be\u09df \u09ac\u09bf\u09ae\u09be\u09a8 \u09ac\u09a8\u09cd\u09a6\u09b0\u09c7\u09b0 \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09a8, \u099f\u09be\u09b0 \u09b2\u0995\u09cd\u09b7\u09cd\u09af\u09ac\u09b8\u09cd\u09a4\u09c1 \u09ac\u09be \u09a4\u09be\u09b0 \u0986\u09b6\u09c7\u09aa\u09be\u09b6\u09c7\u09b0 \u0985\u09a8\u09cd\u09af \u0995\u09cb\u09a8\u09cb \u09b6\u09a4\u09cd\u09b0\u09c1\u09b0 \u09ac\u09bf\u09ae\u09be\u09a8 \u0986\u099b\u09c7 \u0995\u09bf\u09a8\u09be, \u0995\u09a4 \u09a6\u09c2\u09b0\u09c7 \u0986\u099b\u09c7\u0964     \u09b6\u09c7\u09b7 \u0995\u09a5\u09be :  \u09b0\u09be\u09a1\u09be\u09b0 \u098f\u0995 \u0986\u09b8\u09be\u09a7\u09b0\u09a3 \u09aa\u09cd\u09b0\u09af\u09c1\u0995\u09cd\u09a4\u09bf \u09af\u09be \u0986\u09ae\u09b0\u09be \u09a6\u09c2\u09b0\u09c7\u09b0 \u0995\u09cb\u09a8 \u09ac\u09b8\u09cd\u09a4\u09c1\u09b0 \u0985\u09b8\u09cd\u09a4\u09bf\u09a4\u09cd\u09ac \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7 \u0996\u09c1\u09ac \u09b8\u09b9\u09af\u09c7 \u099c\u09be\u09a8\u09a4\u09c7 \u09aa\u09be\u09b0\u09bf\u0964 \u0986\u09b6\u09be \u0995\u09b0\u09bf \u0986\u09aa\u09a8\u09be\u09b0\u09be \u09ae\u09a4\u09be\u09ae\u09a4\u09bf \u098f\u099f\u09be\u09b0 \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7 \u09ac\u09bf\u09b8\u09cd\u09a4\u09be\u09b0\u09bf\u09a4 \u099c\u09c7\u09a8\u09c7\u099b\u09c7\u09a8\u0964", textType);
    }

    /**
     * Non-REPL copy of setLabel3Properties, applied by $define's second component pass.
     */
    static Object setLabel3PropertiesCopy() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label3Name, heightProperty, Label3Height, numberType);
        runtime.setAndCoerceProperty$Ex(label3Name, widthProperty, Label3Width, numberType);
        return runtime.setAndCoerceProperty$Ex(label3Name, textProperty, "\u09b0\u09be\u09a1\u09be\u09b0 \u09af\u09a8\u09cd\u09a4\u09cd\u09b0 \u0986\u0995\u09be\u09b6\u09c7 \u0989\u09dc\u09cb\u099c\u09be\u09b9\u09be\u099c\u09c7, \u09b8\u09be\u09ae\u09c1\u09a6\u09cd\u09b0\u09bf\u0995 \u099c\u09be\u09b9\u09be\u099c\u09c7 \u098f\u09ac\u0982 \u09b8\u09cd\u09a5\u09b2\u09ad\u09be\u0997\u09c7\u09b0 \u09af\u09c7 \u0995\u09cb\u09a8\u09cb \u09b8\u09cd\u09a5\u09be\u09a8\u09c7\u0987 \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be \u09af\u09be\u09df\u0964 \u09b8\u09cd\u09a5\u09b2\u09ad\u09be\u0997\u09c7 \u09ac\u09b8\u09be\u09a8\u09cb \u09b0\u09be\u09a1\u09be\u09b0 \u09af\u09c7\u09ae\u09a8 \u09ac\u09b2\u09c7 \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7 \u0986\u0995\u09be\u09b6\u09c7 \u0995\u09cb\u09a5\u09be\u0993 \u09b6\u09a4\u09cd\u09b0  \u09ac\u09bf\u09ae\u09be\u09a8\u09c7\u09b0 \u0986\u0997\u09ae\u09a8 \u0998\u099f\u09c7\u099b\u09c7 \u09a4\u09c7\u09ae\u09a8\u09bf \u09ac\u09bf\u09ae\u09be\u09a8\u09c7 \u0985\u09ac\u09b8\u09cd\u09a5\u09bf\u09a4 \u09b0\u09be\u09a1\u09be\u09b0\u0993 \u09ac\u09b2\u09c7 \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7 \u09a8\u09bf\u099a\u09c7 \u0995\u09cb\u09a5\u09be\u09df \u09ac\u09bf\u09ae\u09be\u09a8 \u09ac\u09a8\u09cd\u09a6\u09b0\u09c7\u09b0 \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09a8, \u099f\u09be\u09b0 \u09b2\u0995\u09cd\u09b7\u09cd\u09af\u09ac\u09b8\u09cd\u09a4\u09c1 \u09ac\u09be \u09a4\u09be\u09b0 \u0986\u09b6\u09c7\u09aa\u09be\u09b6\u09c7\u09b0 \u0985\u09a8\u09cd\u09af \u0995\u09cb\u09a8\u09cb \u09b6\u09a4\u09cd\u09b0\u09c1\u09b0 \u09ac\u09bf\u09ae\u09be\u09a8 \u0986\u099b\u09c7 \u0995\u09bf\u09a8\u09be, \u0995\u09a4 \u09a6\u09c2\u09b0\u09c7 \u0986\u099b\u09c7\u0964     \u09b6\u09c7\u09b7 \u0995\u09a5\u09be :  \u09b0\u09be\u09a1\u09be\u09b0 \u098f\u0995 \u0986\u09b8\u09be\u09a7\u09b0\u09a3 \u09aa\u09cd\u09b0\u09af\u09c1\u0995\u09cd\u09a4\u09bf \u09af\u09be \u0986\u09ae\u09b0\u09be \u09a6\u09c2\u09b0\u09c7\u09b0 \u0995\u09cb\u09a8 \u09ac\u09b8\u09cd\u09a4\u09c1\u09b0 \u0985\u09b8\u09cd\u09a4\u09bf\u09a4\u09cd\u09ac \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7 \u0996\u09c1\u09ac \u09b8\u09b9\u09af\u09c7 \u099c\u09be\u09a8\u09a4\u09c7 \u09aa\u09be\u09b0\u09bf\u0964 \u0986\u09b6\u09be \u0995\u09b0\u09bf \u0986\u09aa\u09a8\u09be\u09b0\u09be \u09ae\u09a4\u09be\u09ae\u09a4\u09bf \u098f\u099f\u09be\u09b0 \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7 \u09ac\u09bf\u09b8\u09cd\u09a4\u09be\u09b0\u09bf\u09a4 \u099c\u09c7\u09a8\u09c7\u099b\u09c7\u09a8\u0964", textType);
    }

    /**
     * Sets the banner's ad unit ID and turns TestMode off. This is the REPL variant.
     */
    static Object setBanner1Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(bannerName, adUnitIdProperty, "YOUR_BANNER_AD_UNIT_ID", textType);
        return runtime.setAndCoerceProperty$Ex(bannerName, testModeProperty, Boolean.FALSE, booleanType);
    }

    /**
     * Same settings as setBanner1Properties, queued as the banner's init thunk outside the REPL.
     */
    static Object setBanner1PropertiesCopy() throws Throwable {
        runtime.setAndCoerceProperty$Ex(bannerName, adUnitIdProperty, "YOUR_BANNER_AD_UNIT_ID", textType);
        return runtime.setAndCoerceProperty$Ex(bannerName, testModeProperty, Boolean.FALSE, booleanType);
    }

    public Object AdMob_Banner1$AdLoaded() throws Throwable {
        // The banner's Visible property is set to true only once this AdLoaded handler runs.
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(bannerName, visibleProperty, Boolean.TRUE, booleanType);
    }

    /**
     * Sets the interstitial's ad unit ID and turns TestMode off. This is the REPL variant.
     */
    static Object setInterstitial1Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(interstitialName, adUnitIdProperty, "YOUR_INTERSTITIAL_AD_UNIT_ID", textType);
        return runtime.setAndCoerceProperty$Ex(interstitialName, testModeProperty, Boolean.FALSE, booleanType);
    }

    /**
     * Same settings as setInterstitial1Properties, applied by $define outside the REPL.
     */
    static Object setInterstitial1PropertiesCopy() throws Throwable {
        runtime.setAndCoerceProperty$Ex(interstitialName, adUnitIdProperty, "YOUR_INTERSTITIAL_AD_UNIT_ID", textType);
        return runtime.setAndCoerceProperty$Ex(interstitialName, testModeProperty, Boolean.FALSE, booleanType);
    }

    static Object nullValue() {
        // Its null result becomes the value of the *the-null-value* global.
        return null;
    }

    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // An exception from run is logged and shown, but setup still continues with
                // whatever run managed to queue.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            where = this;
            // Binding the form under where lets the creation pass find this form as the container
            // of every component queued with container name where.
            addToFormEnvironment(formName, this);
            Object events = this.events$Mnto$Mnregister;
            // Walks the event list and registers each pair for delegation. Because the list is not
            // reversed, the most recently queued event is registered first.
            while (events != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) events;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, events);
                }
                Object eventInfo = pair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
                events = pair.getCdr();
            }
            try {
                // The null-value global goes to the head, so after reversing it is evaluated after
                // any globals queued earlier. Here run queues no other globals, so it is the only
                // one.
                addToGlobalVars(nullValueName, nullValueThunk);
                Object reverse = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                while (reverse != LList.Empty) {
                    Pair varPair;
                    try {
                        varPair = (Pair) reverse;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, reverse);
                    }
                    Object varVal = varPair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol symbol;
                    try {
                        symbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valThunk));
                    reverse = varPair.getCdr();
                }
                // Forces each deferred thunk or promise in the order it was queued. Outside the
                // REPL this is where the screen properties get set.
                reverse = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                while (reverse != LList.Empty) {
                    Pair thunkPair;
                    try {
                        thunkPair = (Pair) reverse;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, reverse);
                    }
                    misc.force(thunkPair.getCar());
                    reverse = thunkPair.getCdr();
                }
                // The reversed descriptor list is reused by all three passes, so components are
                // handled in the order Label1, Label2, Label3, AdMob_Banner1, AdMob_Interstitial1.
                Object componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
                reverse = componentDescriptors;
                while (reverse != LList.Empty) {
                    Pair componentPair;
                    try {
                        componentPair = (Pair) reverse;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, reverse);
                    }
                    Object componentInfo = componentPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // Builds the component from its type with the container found in the form
                    // environment as the constructor argument. For every descriptor here, the
                    // container is the form itself.
                    Object componentObject = Invoke.make.apply2(componentType, lookupInFormEnvironment(containerSymbol));
                    // Stores the component in the public field whose name matches the component
                    // symbol, for example Label1. A component name without a matching field would
                    // make this fail.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, componentObject);
                    reverse = componentPair.getCdr();
                }
                reverse = componentDescriptors;
                while (reverse != LList.Empty) {
                    Pair componentPair;
                    try {
                        componentPair = (Pair) reverse;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, reverse);
                    }
                    Object componentInfo = componentPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // Label2 was queued with Boolean.FALSE as its thunk, so it is created but gets
                    // no properties here.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    reverse = componentPair.getCdr();
                }
                Object remaining = componentDescriptors;
                while (remaining != LList.Empty) {
                    Pair componentPair;
                    try {
                        componentPair = (Pair) remaining;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, remaining);
                    }
                    Object componentInfo = componentPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    // Reads the component back from its field and runs its Initialize step, only
                    // after every component has its properties.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    remaining = componentPair.getCdr();
                }
            } catch (YailRuntimeError e) {
                processException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds the screen description. It loads the runtime, creates fresh environments and empty
     * queues, then adds each property block, handler, event and component, either straight into
     * the REPL or onto the queues that $define drains.
     */
    public final void run(CallContext callContext) throws Throwable {
        Consumer consumer = callContext.consumer;
        Object find = require.find("com.google.youngandroid.runtime");
        Runnable runnable;
        try {
            runnable = (Runnable) find;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, find);
        }
        // The runtime module must have run before its properties, environment helpers and flags
        // are used below.
        runnable.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // Both environments are named from the form symbol: where for components and handlers, and
        // where-global-vars for globals.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        where = null;
        this.form$Mnname$Mnsymbol = formName;
        // Emptying every queue here means a second run starts from nothing instead of adding to an
        // earlier list.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        Object find2 = require.find("com.google.youngandroid.runtime");
        Runnable runnable2;
        try {
            runnable2 = (Runnable) find2;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, find2);
        }
        runnable2.run();
        // In the REPL the properties are applied at once and the result is written to the
        // consumer. Otherwise a promise wrapping formPropertiesThunk is queued and forced by
        // $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formName, appNameProperty, "Radar", textType);
            runtime.setAndCoerceProperty$Ex(formName, sizingProperty, "Responsive", textType);
            runtime.setAndCoerceProperty$Ex(formName, titleProperty, "\u09b0\u09be\u09a1\u09be\u09b0 \u0995\u09cb\u09a5\u09be\u09df \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be \u09b9\u09df?", textType);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleBarColorProperty, ScreenTitleBarColor, numberType), consumer);
        } else {
            addToFormDoAfterCreation(new Promise(formPropertiesThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The Initialize handler goes into the REPL's current-form environment or into this
            // form's own environment, so dispatchEvent can find it under where$Initialize.
            runtime.addToCurrentFormEnvironment(whereInitializeName, this.where$Initialize);
        } else {
            addToFormEnvironment(whereInitializeName, this.where$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the event is registered with the runtime's current form right away.
            // Otherwise the pair waits in events$Mnto$Mnregister for $define.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "where", "Initialize");
        } else {
            addToEvents(formName, initializeEvent);
        }
        // Each component field is cleared here and stays null until $define's creation pass
        // assigns it.
        this.Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, labelType1, label1Name, label1Thunk), consumer);
        } else {
            addToComponents(formName, labelType2, label1Name, label1CopyThunk);
        }
        this.Label2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Label2 has no property thunk, so Boolean.FALSE is passed in both modes and no
            // properties are applied to it.
            Values.writeValues(runtime.addComponentWithinRepl(formName, labelType3, label2Name, Boolean.FALSE), consumer);
        } else {
            addToComponents(formName, labelType4, label2Name, Boolean.FALSE);
        }
        this.Label3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, labelType5, label3Name, label3Thunk), consumer);
        } else {
            addToComponents(formName, labelType6, label3Name, label3CopyThunk);
        }
        this.AdMob_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, bannerType1, bannerName, banner1Thunk), consumer);
        } else {
            addToComponents(formName, bannerType2, bannerName, banner1CopyThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(banner1AdLoadedName, this.AdMob_Banner1$AdLoaded);
        } else {
            // The AdLoaded handler is bound under the same combined name that lookupHandler builds
            // for the banner's AdLoaded event.
            addToFormEnvironment(banner1AdLoadedName, this.AdMob_Banner1$AdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
        } else {
            addToEvents(bannerName, adLoadedEvent);
        }
        this.AdMob_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, interstitialType1, interstitialName, interstitial1Thunk), consumer);
        } else {
            addToComponents(formName, interstitialType2, interstitialName, interstitial1CopyThunk);
        }
        // Runs after every component and event has been added or queued.
        runtime.initRuntime();
    }

    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        // Values written by run(CallContext) in REPL mode go to VoidConsumer and are dropped. The
        // caller's consumer is saved to be restored afterwards.
        instance.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(instance);
            failure = null;
        } catch (Throwable th) {
            failure = th;
        }
        // Hands the saved consumer and any failure from run(CallContext) to ModuleBody.runCleanup.
        ModuleBody.runCleanup(instance, failure, consumer);
    }

    /**
     * Joins the names of several symbols into one symbol, for example a and bc give abc. Any
     * element that is not a Symbol throws WrongType naming symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] symbolsArray) throws Throwable {
        LList symbols = LList.makeList(symbolsArray, 0);
        LList names = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            // Prepending builds the names backwards. The in-place reverse below restores their
            // order before they are joined.
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        // string-append is applied to the whole list at once, so any number of names is joined in
        // one call.
        Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        CharSequence charSequence;
        try {
            charSequence = (CharSequence) joined;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
        }
        return misc.string$To$Symbol(charSequence);
    }

    public where() {
        // Registers the module, then creates the single WhereFrame that all ModuleMethods share.
        // Its owner link must be set before any method can be applied.
        ModuleInfo.register(this);
        WhereFrame whereFrame = new WhereFrame();
        whereFrame.owner = this;
        // Each selector here must match a case in WhereFrame's match and apply methods. Changing a
        // number on one side without the other sends calls to the wrong code.
        this.android$Mnlog$Mnform = new ModuleMethod(whereFrame, 1, androidLogFormName, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(whereFrame, 2, addToFormEnvironmentName, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(whereFrame, 3, lookupInFormEnvironmentName, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(whereFrame, 5, isBoundInFormEnvironmentName, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(whereFrame, 6, addToGlobalVarEnvironmentName, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(whereFrame, 7, addToEventsName, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(whereFrame, 8, addToComponentsName, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(whereFrame, 9, addToGlobalVarsName, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(whereFrame, 10, addToFormDoAfterCreationName, 4097);
        this.send$Mnerror = new ModuleMethod(whereFrame, 11, sendErrorName, 4097);
        this.process$Mnexception = new ModuleMethod(whereFrame, 12, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(whereFrame, 13, dispatchEventName, 16388);
        this.lookup$Mnhandler = new ModuleMethod(whereFrame, 14, lookupHandlerName, 8194);
        // The anonymous thunks get a null name. They are reached only through these fields, never
        // by symbol lookup.
        nullValueThunk = new ModuleMethod(whereFrame, 15, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime4405596779626247766.scm:552");
        this.$define = new ModuleMethod(whereFrame, 16, "$define", 0);
        formPropertiesThunk = new ModuleMethod(whereFrame, 17, null, 0);
        this.where$Initialize = new ModuleMethod(whereFrame, 18, whereInitializeName, 0);
        label1Thunk = new ModuleMethod(whereFrame, 19, null, 0);
        label1CopyThunk = new ModuleMethod(whereFrame, 20, null, 0);
        label3Thunk = new ModuleMethod(whereFrame, 21, null, 0);
        label3CopyThunk = new ModuleMethod(whereFrame, 22, null, 0);
        banner1Thunk = new ModuleMethod(whereFrame, 23, null, 0);
        banner1CopyThunk = new ModuleMethod(whereFrame, 24, null, 0);
        this.AdMob_Banner1$AdLoaded = new ModuleMethod(whereFrame, 25, banner1AdLoadedName, 0);
        interstitial1Thunk = new ModuleMethod(whereFrame, 26, null, 0);
        interstitial1CopyThunk = new ModuleMethod(whereFrame, 27, null, 0);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so any throwable, checked or not,
        // passes through unchanged. The RuntimeException return type is never produced and only
        // lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
