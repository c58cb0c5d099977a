// Stand-in for the fragment of the shrunk AndroidX fragment library: the lifecycle calls that the
// app's screens override, called by n0_2 in this order: s attach, t create, u view, A start,
// y resume, w leaving the screen.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class r_2 {
    /** Set by each lifecycle call, as the overrides do. */
    public boolean M;
    public Context host;
    public n0_2 manager;
    public View view;

    public void s(Context context) {
        host = context;
        M = true;
    }

    public void t(Bundle savedInstanceState) {
        M = true;
    }

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void A() {
        M = true;
    }

    public void y() {
        M = true;
    }

    public void w() {
        M = true;
    }

    public final Context j() {
        return host;
    }

    public final Context F() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final Resources n() {
        return F().getResources();
    }

    public final Resources getResources() {
        return n();
    }

    public final n0_2 l() {
        return manager;
    }
}
