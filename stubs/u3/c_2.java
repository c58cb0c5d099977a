// Stand-in for Firebase crash reporting of the shrunk Firebase library, a service that is not
// rebuilt here: it reports nothing.
package u3;

public final class c_2 {
    public void a() {
    }
}
