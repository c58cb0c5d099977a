// Stand-in for the Kotlin runtime's lambda rendering, under its shrunk name: the text of a lambda is
// the function type it implements.
package reflect;

import java.lang.reflect.Type;

public final class o_2 {
    public static String a(LambdaBase lambda) {
        Type[] types = lambda.getClass().getGenericInterfaces();
        // A lambda that names no function type of its own is shown by its arity.
        return types.length == 1 ? types[0].getTypeName() : "Function" + lambda.getArity();
    }
}
