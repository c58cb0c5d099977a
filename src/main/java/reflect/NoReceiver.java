/*
 * Shared marker passed as the receiver when a reference has none.
 */
package reflect;

import java.io.Serializable;

public final class NoReceiver implements Serializable {

    public static final NoReceiver INSTANCE = new NoReceiver();
}
