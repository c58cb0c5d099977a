/*
 * Wraps a Java Class as a c_2 whose a() returns it. The constructor passes the class and its label
 * to p0_2.k. Equality goes through p0_2.a on the wrapped classes, the hash is the class's own, and
 * toString appends a note that Kotlin reflection is not available.
 */
package reflect;

import a4.p0_2;

import reflect.c_2;

public final class ClassReference implements c_2 {
    public final Class jClass;

    public ClassReference(Class jClass) {
        p0_2.k("jClass", jClass);
        this.jClass = jClass;
    }

    @Override
    public final Class a() {
        return jClass;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClassReference) {
            ClassReference that = (ClassReference) other;
            if (p0_2.a(this.jClass, that.jClass)) return true;
            else return false;
        }
        else return false;
    }

    @Override
    public final int hashCode() { return jClass.hashCode(); }

    @Override
    public final String toString() { return jClass.toString() + " (Kotlin reflection is not available)"; }

}
