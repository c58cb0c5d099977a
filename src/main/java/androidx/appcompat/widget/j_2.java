package androidx.appcompat.widget;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import app.expiry.DocumentExpiryFragment;

/**
 * First-use hint on the main screen (kind 23): blinks a document's text and posts itself again on
 * host.textClickHandler every 1300 ms, until removeCallbacks on that handler stops it. The blink
 * ends fully visible, so stopping it never leaves the text hidden.
 */
public final class j_2 implements Runnable {
    public final DocumentExpiryFragment host;
    public final int kind;
    public final TextView textView;

    public j_2(DocumentExpiryFragment host, int kind, TextView textView) {
        this.host = host;
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final void run() {
        Animation blink = new AlphaAnimation(1f, 0.1f);
        blink.setDuration(300L);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(1);
        textView.startAnimation(blink);
        host.textClickHandler.postDelayed(this, 1300L);
    }
}
