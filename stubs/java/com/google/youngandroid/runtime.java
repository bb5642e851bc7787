// Stand-in for the App Inventor Scheme runtime module, written from this project's callers: it
// sets components' properties and calls their methods by name on the current form, and adds
// components and bindings there during live development.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.List;

import kawa.lib.misc;
import kawa.standard.Scheme;

public class runtime extends ModuleBody {
    /** FALSE in an app; TRUE only where the live-development companion runs the screen. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        return call(component, property, coerce(value, type));
    }

    /** argList and typeList run side by side: each argument is coerced to its type. */
    public static Object callComponentMethod(Object component, Object method, Object argList, Object typeList) throws Throwable {
        List<Object> args = new ArrayList<>();
        for (Object arg = argList, type = typeList; arg != LList.Empty; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
            args.add(coerce(((Pair) arg).getCar(), ((Pair) type).getCar()));
        }
        return call(component, method, args.toArray());
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formMethod("addToFormEnvironment").apply2(name, value);
    }

    /** Creates the component in its container and binds it, then runs its properties thunk unless that is FALSE. */
    public static Object addComponentWithinRepl(Object container, Object type, Object name, Object thunk) throws Throwable {
        Object component = Invoke.make.apply2(type, lookup(container));
        addToCurrentFormEnvironment((Symbol) name, component);
        if (thunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(thunk);
        }
        return component;
    }

    private static Object call(Object componentName, Object member, Object... args) throws Throwable {
        Object component = lookup(componentName);
        try {
            return ((Procedure) GetNamedPart.getNamedPart.apply2(component, member)).applyN(args);
        } catch (NoSuchMethodException e) {
            throw new YailRuntimeError(componentName + " has no " + member + " taking " + args.length + " arguments", "Invalid Member");
        }
    }

    /** The current form's own name stands for the form; any other name is looked up in its environment. */
    private static Object lookup(Object componentName) throws Throwable {
        if (componentName == SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnname$Mnsymbol")) {
            return $Stthis$Mnform$St;
        }
        Object component = formMethod("lookupInFormEnvironment").apply1(componentName);
        if (!(component instanceof Component)) {
            throw new YailRuntimeError("There is no component named " + componentName, "Invalid Component");
        }
        return component;
    }

    private static Procedure formMethod(String name) throws Throwable {
        return (Procedure) GetNamedPart.getNamedPart.apply2($Stthis$Mnform$St, misc.string$To$Symbol(name));
    }

    private static Object coerce(Object value, Object type) {
        String typeName = type.toString();
        if (typeName.equals("text") && value != null) {
            return value.toString();
        }
        // Only a Number passes as number here, while App Inventor's coercion also accepts text
        // that reads as a number, such as "5".
        if (typeName.equals("number") && value instanceof Number || typeName.equals("boolean") && value instanceof Boolean) {
            return value;
        }
        throw new YailRuntimeError("The value " + value + " is not of the type " + type, "Wrong Type");
    }
}
