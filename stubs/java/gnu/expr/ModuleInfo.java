// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo, written from this project's callers: the registry
// of module instances by class name that kawa.standard.require reads.
package gnu.expr;

import java.util.HashMap;
import java.util.Map;

public class ModuleInfo {
    private static final Map<String, Object> registered = new HashMap<>();

    public static void register(Object module) {
        registered.put(module.getClass().getName(), module);
    }

    /** The registered instance of that class, or null. */
    public static Object find(String className) {
        return registered.get(className);
    }
}
