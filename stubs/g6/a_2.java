// Stand-in for the Kotlin runtime's callable type, under its shrunk name.
package g6;

public interface a_2 {
}
