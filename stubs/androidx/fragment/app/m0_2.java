// Stand-in for the pop operation of the shrunk AndroidX fragment library: it pops the top entry of
// the back stack, if there is one, and shows that fragment again.
package androidx.fragment.app;

public class m0_2 {
    public final n0_2 manager;
    public final int id;
    public final int flags;

    public m0_2(n0_2 manager, int id, int flags) {
        this.manager = manager;
        this.id = id;
        this.flags = flags;
    }

    public void run() {
        if (manager.d == null) {
            return;
        }
        r_2 below = manager.d.remove(manager.d.size() - 1);
        if (manager.d.isEmpty()) {
            manager.d = null;
        }
        manager.show(below, false);
    }
}
