// Stand-in for the App Inventor component runtime's HandlesEventDispatching, written from this
// project's callers: what EventDispatcher hands a registered event to.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
    /**
     * App Inventor's interface also declares canDispatchEvent, which this stub does not.
     */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
