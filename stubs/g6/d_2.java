// Stand-in for the Kotlin runtime's mutable property type, under its shrunk name: j writes the
// value through the receiver.
package g6;

public interface d_2 extends e_2 {
    Object j(Object receiver, Object value);
}
