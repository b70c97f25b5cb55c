// Stand-in for the B4A runtime (outside code): the Bit keyword (bitwise operations on ints).
package anywheresoftware.b4a.keywords;

/**
 * Only Or is given here; the B4A Bit keyword also has And, Xor, Not and the shifts.
 */
public class Bit {
    public static int Or(int a, int b) {
        return a | b;
    }
}
