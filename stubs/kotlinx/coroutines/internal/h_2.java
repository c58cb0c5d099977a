// Stand-in for the kotlinx.coroutines property reference to a receiver's simple class name, under
// its shrunk name.
package kotlinx.coroutines.internal;

import reflect.SimpleNameReference;

public class h_2 extends SimpleNameReference {
    public h_2(Object receiver) {
        super(receiver);
    }
}
