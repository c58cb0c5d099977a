// Stand-in for the Kotlin file class that owns the dataStore property, under its shrunk name.
package m5;

public final class j_2 {
}
