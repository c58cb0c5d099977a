/*
 * Function type that reports its parameter count through getArity.
 */
package reflect;

public interface ArityFunction extends s5.a_2 {
    int getArity();
}
