package androidx.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Posted by ExpiryClickListener after a document is saved: kinds 13 (RcaFragment), 14
 * (DriverLicenseFragment), 15 (ItpFragment) and 20 (RovinietaFragment) all go back to the main
 * screen by popping the fragment's back stack.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Fragment fragment;

    public d_2(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentManager manager = fragment.getFragmentManager();
        manager.popBackStack();
    }
}
