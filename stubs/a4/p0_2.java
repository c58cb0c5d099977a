// Stand-in for the Kotlin runtime's null checks, under their shrunk name.
package a4;

public final class p0_2 {
    /** Fails when the parameter named name is null. */
    public static void k(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Fails when the value of expression is null. */
    public static void j(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Null-safe equals. */
    public static boolean a(Object x, Object y) {
        return x == null ? y == null : x.equals(y);
    }
}
