// Stand-in for the Kotlin file class that owns the classSimpleName property, under its shrunk name.
package k6;

public final class x_2 {
}
