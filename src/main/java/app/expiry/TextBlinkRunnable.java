package app.expiry;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * First-use hint on the main screen: blinks a document's text and posts itself again on
 * host.textClickHandler every 1300 ms, until removeCallbacks on that handler stops it. The blink
 * ends fully visible, so stopping it never leaves the text hidden.
 */
public final class TextBlinkRunnable implements Runnable {
    public final DocumentExpiryFragment host;
    public final TextView textView;

    public TextBlinkRunnable(DocumentExpiryFragment host, TextView textView) {
        this.host = host;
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
