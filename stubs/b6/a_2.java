// Stand-in for the Kotlin runtime's function of no arguments, under its shrunk name.
package b6;

public interface a_2 {
    Object b();
}
