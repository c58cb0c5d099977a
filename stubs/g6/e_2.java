// Stand-in for the Kotlin runtime's property type, under its shrunk name.
package g6;

public interface e_2 extends a_2 {
}
