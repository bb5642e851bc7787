// Stand-in for Kawa 1.x's gnu.mapping.Values, written from this project's callers: the result of a
// procedure that returns nothing, and the writing of a result to a consumer.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
    public static final Values empty = new Values();

    private Values() {
    }

    public static void writeValues(Object value, Consumer out) {
        // A Values, even empty, is written whole here; Kawa writes each value.
        out.writeObject(value);
    }
}
