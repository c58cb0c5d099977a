// Stand-in for a fragment transaction of the shrunk AndroidX fragment library: j replaces the shown
// fragment, c keeps the replaced one on the back stack, e commits.
package androidx.fragment.app;

public class a_2 {
    public final n0_2 manager;
    public r_2 fragment;
    public boolean addToBackStack;

    public a_2(n0_2 manager) {
        this.manager = manager;
    }

    public void j(r_2 fragment) {
        this.fragment = fragment;
    }

    public void c() {
        addToBackStack = true;
    }

    public void e(boolean allowStateLoss) {
        manager.show(fragment, addToBackStack);
    }
}
