/*
 * Top-level reference (flags 1) to classSimpleName on k6.x_2. compute returns the reference
 * itself, and b() returns the simple class name of the receiver, read through a cast to
 * kotlinx.coroutines.internal.h_2.
 */
package reflect;

import k6.x_2;

public abstract class SimpleNameReference extends PropertyReferenceBase implements b6.a_2 {
    public SimpleNameReference(Object receiver) {
        super(receiver, x_2.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final g6.a_2 compute() {
        n_2.a.getClass();
        return this;
    }

    @Override
    public final Object b() {
        return ((kotlinx.coroutines.internal.h_2) this).receiver.getClass().getSimpleName();
    }
}
