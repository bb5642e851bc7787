// Stand-in for Kawa 1.x's gnu.math.IntNum, written from this project's callers: an integer of up
// to two 32-bit words, here held in a long.
package gnu.math;

public class IntNum extends Number {
    private final long value;

    private IntNum(long value) {
        this.value = value;
    }

    public static IntNum make(int value) {
        return new IntNum(value);
    }

    /** Words run least significant first; the last one carries the sign. */
    public static IntNum make(int[] words) {
        // Only the last two words survive the shifts, unlike Kawa's IntNum, which keeps every
        // word.
        long value = words[words.length - 1];
        for (int i = words.length - 2; i >= 0; i--) {
            value = (value << 32) | (words[i] & 0xffffffffL);
        }
        return new IntNum(value);
    }

    /** The low 32 bits, so 4278430196 gives the ARGB colour 0xFF03A9F4. */
    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }
}
