/*
 * Mutable boolean holder whose toString prints the held value.
 */
package reflect;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean element;

    @Override
    public final String toString() {
        return String.valueOf(element);
    }
}
