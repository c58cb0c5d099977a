// Stand-in for the Kotlin runtime's declaration container, under its shrunk name: a() gives its class.
package reflect;

public interface c_2 {
    Class a();
}
