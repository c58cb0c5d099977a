/*
 * Base for references to a named callable. It keeps the receiver, owner class, name and signature;
 * subclasses supply compute, and the transient reflected field, which is not serialized, can cache
 * its result. createContainer returns null when there is no owner. Otherwise it wraps the owner as
 * a ClassReference when topLevel is set, and as a d_2 when it is not.
 */
package reflect;

import reflect.c_2;
import reflect.d_2;
import reflect.n_2;

import java.io.Serializable;

public abstract class CallableReference implements g6.a_2, Serializable {
    public transient g6.a_2 reflected;

    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean topLevel;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean topLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.topLevel = topLevel;
    }

    public abstract g6.a_2 compute();

    public final c_2 createContainer() {
        Class owner = this.owner;
        if (owner == null) {
            return null;
        }

        if (topLevel) {
            n_2.a.getClass();
            return new ClassReference(owner);
        }
        n_2.a.getClass();
        return new d_2(owner);
    }
}
