// Stand-in for the Kotlin runtime's package container, under its shrunk name: a container over a
// class, equal to another over the same class.
package reflect;

import a4.p0_2;

public final class d_2 implements c_2 {
    public final Class jClass;

    public d_2(Class jClass) {
        p0_2.k("jClass", jClass);
        this.jClass = jClass;
    }

    @Override
    public Class a() {
        return jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && p0_2.a(jClass, ((d_2) other).jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }
}
