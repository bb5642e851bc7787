// Stand-in for Kawa 1.x's gnu.mapping.SimpleSymbol, written from this project's callers.
// readResolve gives the one shared symbol of a name, so shared symbols compare with ==.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
    private static final Map<String, SimpleSymbol> shared = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    public Object readResolve() {
        SimpleSymbol existing = shared.putIfAbsent(toString(), this);
        return existing == null ? this : existing;
    }
}
