package app.expiry;

import androidx.fragment.app.Fragment;

/**
 * Posted by ExpiryClickListener after a document is saved: goes back to the main screen by popping
 * the fragment's back stack.
 */
public final class BackToMainRunnable implements Runnable {
    public final Fragment fragment;

    public BackToMainRunnable(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.getFragmentManager().popBackStack();
    }
}
