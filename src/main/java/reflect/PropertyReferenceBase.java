/*
 * Base for property references. Bit 1 of flags sets topLevel and bit 2 sets synthetic, so flags 3
 * sets both and flags 0 sets neither. reflectOrSelf returns the reference itself when synthetic;
 * otherwise it calls compute once and caches the result in reflected. Two such references are
 * equal when their containers, names, signatures and receivers match. Any other g6.e_2 value is
 * compared against the reflected form.
 */
package reflect;

import a4.p0_2;

public abstract class PropertyReferenceBase extends CallableReference implements g6.e_2 {
    public final boolean synthetic;

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        synthetic = (flags & 2) == 2;
    }

    public final g6.a_2 reflectOrSelf() {
        if (synthetic) {
            return this;
        } else {
            g6.a_2 reflected = this.reflected;
            if (reflected == null) {
                // The first non-synthetic call fills the cache, and later calls reuse it.
                reflected = compute();
                this.reflected = reflected;
            }

            return reflected;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;

        if (other instanceof PropertyReferenceBase) {
            PropertyReferenceBase that = (PropertyReferenceBase) other;
            return
                    this.createContainer().equals(that.createContainer()) &&
                    this.name.equals(that.name) && this.signature.equals(that.signature) && p0_2.a(this.receiver, that.receiver);

        } else if (other instanceof g6.e_2) {
            // The comparison is delegated to the other value, checked against this reference's
            // reflected form.
            return other.equals(reflectOrSelf());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The receiver is left out of the hash. This stays consistent with equals, which also
        // requires matching containers, names and signatures.
        return ((createContainer().hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode());
    }

    @Override
    public final String toString() {
        g6.a_2 reflected = reflectOrSelf();
        if (reflected != this) {
            return reflected.toString();
        } else {
            // With no separate reflected form, the text comes from the name, for example "property
            // dataStore (Kotlin reflection is not available)".
            String name = this.name;
            return "property " + name + " (Kotlin reflection is not available)";
        }
    }
}
