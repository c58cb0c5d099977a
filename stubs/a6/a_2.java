// Stand-in for the Kotlin runtime's error thrown when reflection is not available, under its shrunk
// name.
package a6;

public class a_2 extends Error {
    public a_2() {
        super("Kotlin reflection is not available");
    }
}
