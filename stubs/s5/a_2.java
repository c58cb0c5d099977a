// Stand-in for the Kotlin runtime's function type, under its shrunk name.
package s5;

public interface a_2 {
}
