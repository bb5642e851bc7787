/*
 * Routes calls on the where form's ModuleMethod objects to the form's own code, picking the target
 * by each method's integer selector. The where constructor makes one frame, sets owner, and builds
 * every ModuleMethod with this frame and its own selector. To call one, the runtime first calls a
 * matchN method with the arguments: it checks the argument count and types and stores the
 * arguments in the CallContext. It then calls the matching applyN method, which runs the code.
 * Selectors 15 to 27 take no arguments, and 1, 3, 5, 10, 11 and 12 take one. Selectors 2, 3, 6, 7,
 * 9 and 14 take two, and 8 and 13 take four. Selector 3 appears in both the one- and two-argument
 * tables, and any other selector is passed on to ModuleBody.
 */
package com.lanvilio.android.appkarkhana.Radar;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class WhereFrame extends ModuleBody {
    where owner;

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Accepts the zero-argument selectors by storing the procedure and returning 0. pc is set
        // to the number of arguments taken, as in the other match methods.
        switch (moduleMethod.selector) {
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                // A selector not listed here, or one that needs arguments, is checked by
                // ModuleBody instead.
                return super.match0(moduleMethod, callContext);
        }
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object value1, CallContext callContext) {
        switch (moduleMethod.selector) {
            // These selectors take any value without checks.
            case 1:
            case 10:
            case 11:
            case 12:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selector 3 with one argument is lookup-in-form-environment with its default value
            // left out, so the name must be a Symbol. A wrong type returns a negative code before
            // anything is written to the context.
            case 3:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selector 5, is-bound-in-form-environment, needs a Symbol name for the same reason.
            case 5:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, value1, callContext);
        }
    }

    @Override
    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selectors 2, 3 and 6 all name an environment entry, so only the first argument is
            // type-checked. The second is a value of any kind and is stored as given.
            case 2:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // This is the two-argument form of selector 3, where the second argument is the
            // default returned for an unbound name.
            case 3:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 6:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // add-to-events, add-to-global-vars and lookup-handler accept any objects. Their form
            // methods call toString or put the values into lists themselves.
            case 7:
            case 9:
            case 14:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, value1, value2, callContext);
        }
    }

    @Override
    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext callContext) {
        switch (moduleMethod.selector) {
            // add-to-components takes its four values unchecked. Each is stored as one element of
            // a component descriptor.
            case 8:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // dispatchEvent checks its arguments in order and returns a different negative code
            // for each failing position. Each value is stored before the next check, so a
            // rejection at argument 3 leaves value1 and value2 already written.
            case 13:
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = value3;
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
        }
    }

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // The property-setting selectors call static methods through the class. Only 16, 18 and 25
        // need the owning form instance.
        switch (moduleMethod.selector) {
            case 15:
                // This is the thunk whose value is bound to *the-null-value* when $define
                // evaluates the global variables.
                return where.nullValue();
            case 16:
                // $define returns nothing, so Values.empty is handed back as the Scheme no-value
                // result.
                this.owner.$define();
                return Values.empty;
            case 17:
                return where.setFormProperties();
            case 18:
                // This is the Initialize handler that run binds under where$Initialize in the form
                // environment.
                return this.owner.where$Initialize();
            case 19:
                return where.setLabel1Properties();
            case 20:
                return where.setLabel1PropertiesCopy();
            case 21:
                return where.setLabel3Properties();
            case 22:
                return where.setLabel3PropertiesCopy();
            case 23:
                return where.setBanner1Properties();
            case 24:
                return where.setBanner1PropertiesCopy();
            case 25:
                // This is the banner's AdLoaded handler, reached through the form environment when
                // dispatchEvent looks it up.
                return this.owner.AdMob_Banner1$AdLoaded();
            case 26:
                return where.setInterstitial1Properties();
            case 27:
                return where.setInterstitial1PropertiesCopy();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object value1) throws Throwable {
        switch (moduleMethod.selector) {
            // android-log-form returns void, so, like the other void cases here, it yields
            // Values.empty.
            case 1:
                this.owner.androidLogForm(value1);
                return Values.empty;
            case 3: {
                Symbol symbol;
                // The cast is checked again here whatever match1 did. A non-Symbol becomes a
                // WrongType that names the Scheme procedure and argument position 1.
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                return this.owner.lookupInFormEnvironment(symbol);
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, value1);
                }
                // The Java boolean is boxed into the canonical Boolean constants that Scheme code
                // compares against.
                return this.owner.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 10:
                this.owner.addToFormDoAfterCreation(value1);
                return Values.empty;
            case 11:
                this.owner.sendError(value1);
                return Values.empty;
            case 12:
                this.owner.processException(value1);
                return Values.empty;
            default:
                return super.apply1(moduleMethod, value1);
        }
    }

    @Override
    public Object apply2(ModuleMethod moduleMethod, Object value1, Object value2) throws Throwable {
        switch (moduleMethod.selector) {
            case 2: {
                Symbol symbol;
                // A failed cast reports argument 1 of add-to-form-environment. The value argument
                // is passed on unchecked.
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, value1);
                }
                this.owner.addToFormEnvironment(symbol, value2);
                return Values.empty;
            }
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                // The caller's default comes back instead of Boolean.FALSE when the name is
                // unbound or the environment does not exist yet.
                return this.owner.lookupInFormEnvironment(symbol, value2);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, value1);
                }
                this.owner.addToGlobalVarEnvironment(symbol, value2);
                return Values.empty;
            }
            case 7:
                this.owner.addToEvents(value1, value2);
                return Values.empty;
            case 9:
                this.owner.addToGlobalVars(value1, value2);
                return Values.empty;
            case 14:
                // Returns whatever is bound under the full event name, or Boolean.FALSE when
                // nothing is.
                return this.owner.lookupHandler(value1, value2);
            default:
                return super.apply2(moduleMethod, value1, value2);
        }
    }

    @Override
    public Object apply4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4) throws Throwable {
        switch (moduleMethod.selector) {
            case 8:
                // The four values are queued as one descriptor list, in container, type, name,
                // init-thunk order.
                this.owner.addToComponents(value1, value2, value3, value4);
                return Values.empty;
            case 13: {
                Component component;
                // Each argument is cast separately, so a WrongType reports the exact position,
                // from 1 to 4, that had the wrong type.
                try {
                    component = (Component) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, value1);
                }
                String componentName;
                try {
                    componentName = (String) value2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, value2);
                }
                String eventName;
                try {
                    eventName = (String) value3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, value3);
                }
                Object[] args;
                try {
                    args = (Object[]) value4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, value4);
                }
                // The boolean result tells whether a handler ran without throwing. It is boxed
                // into Boolean.TRUE or Boolean.FALSE.
                return this.owner.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                return super.apply4(moduleMethod, value1, value2, value3, value4);
        }
    }
}
