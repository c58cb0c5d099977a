/*
 * Repeatedly draws attention to a button by reposting itself to a handler after each run, so it
 * keeps going until ButtonClickListener removes it from that handler.
 */
package app.expiry;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.zalvono.autovaras.R;

public final class ButtonFlashRunnable implements Runnable {
    public final ImageButton button;
    public final int caseIndex;
    public final DocumentExpiryFragment host;

    public ButtonFlashRunnable(DocumentExpiryFragment host, ImageButton imageButton, int index) {
        this.caseIndex = index;
        this.host = host;
        this.button = imageButton;
    }

    @Override
    public final void run() {
        int index = this.caseIndex;
        DocumentExpiryFragment host = this.host;
        View imageButton = this.button;
        // Index 0 pulses the pressed state and repeats every 1400 ms on firstClickHandler. Any
        // other index plays the shake animation and repeats every 1300 ms on bellClickHandler, the
        // handler ButtonClickListener clears for bell tasks.
        switch (index) {
            case 0:
                imageButton.setPressed(true);
                host.firstClickHandler.postDelayed(this, 1400L);
                imageButton.setPressed(false);
                return;
            default:
                imageButton.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.shake));
                host.bellClickHandler.postDelayed(this, 1300L);
                return;
        }
    }
}
