package e;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's calls that need API 26: the notification channels.
 */
public final class y_2 {

    /** The channel of the expiry notifications, the one TimeTickReceiver posts to. */
    public static NotificationChannel e() {
        return new NotificationChannel("alerts", "Alerts", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** The channel of frunteService's own notification. */
    public static NotificationChannel B() {
        return new NotificationChannel("foreground", "Foreground service", NotificationManager.IMPORTANCE_LOW);
    }

    /** The expiry alerts vibrate. */
    public static void o(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** The service's notification stays off the launcher badge. */
    public static void D(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    /** Both channels light the LED. */
    public static void C(NotificationChannel channel) {
        channel.enableLights(true);
    }
}
