// Stand-in for Kawa 1.x's gnu.mapping.WrongType, written from this project's callers: an argument
// of the wrong type was passed to the named procedure.
package gnu.mapping;

public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procedure, int argument, Object value) {
        super("Argument " + argument + " (" + value + ") to " + procedure + " has the wrong type", cause);
    }
}
