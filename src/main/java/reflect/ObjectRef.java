/*
 * Mutable holder for one object; toString prints it, or "null".
 */
package reflect;

import java.io.Serializable;

public final class ObjectRef implements Serializable {
    public Object element;

    @Override
    public final String toString() {
        return String.valueOf(element);
    }
}
