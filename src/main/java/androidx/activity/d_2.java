package androidx.activity;

import androidx.fragment.app.m0_2;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.r_2;

/**
 * Posted by ExpiryClickListener after a document is saved: kinds 13 (RcaFragment), 14
 * (DriverLicenseFragment), 15 (ItpFragment) and 20 (RovinietaFragment) all go back to the main
 * screen by popping the fragment's back stack.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final r_2 fragment;

    public d_2(int kind, r_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        n0_2 manager = fragment.l();
        manager.v(new m0_2(manager, -1, 0), false);
    }
}
