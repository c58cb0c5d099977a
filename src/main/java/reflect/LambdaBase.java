/*
 * Base for lambdas that records their parameter count for getArity. toString renders the lambda
 * through o_2.a and passes the text with a label to p0_2.j before returning it.
 */
package reflect;

import a4.p0_2;

import reflect.n_2;
import reflect.o_2;

import java.io.Serializable;

public abstract class LambdaBase implements ArityFunction, Serializable {
    public final int arity;

    public LambdaBase(int arity) { this.arity = arity; }

    @Override
    public final int getArity() { return arity; }

    @Override
    public final String toString() {
        n_2.a.getClass();
        String renderLambdaToString = o_2.a( this );
        p0_2.j("renderLambdaToString(this)", renderLambdaToString);
        return renderLambdaToString;
    }
}
