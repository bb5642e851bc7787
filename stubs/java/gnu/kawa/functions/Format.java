// Stand-in for Kawa 1.x's gnu.kawa.functions.Format, written from this project's callers: only the
// ~A directive, which writes the next argument's text.
package gnu.kawa.functions;

public class Format {
    /** args[start] is the format; the arguments after it fill its ~A directives in order. */
    public static String formatToString(int start, Object... args) {
        String format = args[start].toString();
        StringBuilder out = new StringBuilder();
        int next = start + 1;
        int from = 0;
        // Directives besides ~A stay as text here; Kawa's Format interprets them.
        for (int at = format.indexOf("~A"); at >= 0; at = format.indexOf("~A", from)) {
            out.append(format, from, at).append(args[next++]);
            from = at + 2;
        }
        return out.append(format.substring(from)).toString();
    }
}
