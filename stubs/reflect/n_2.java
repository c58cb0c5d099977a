// Stand-in for the Kotlin runtime's reflection factory, under its shrunk name: the references only
// check that it is there.
package reflect;

public final class n_2 {
    public static final n_2 a = new n_2();
}
