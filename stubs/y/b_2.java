// Stand-in for the lock object of the shrunk AndroidX core library's context helpers.
package y;

public final class b_2 {
    public static final Object a = new Object();
}
