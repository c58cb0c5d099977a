// Stand-in for the notification builder of the shrunk AndroidX core library; a() hands its fields on
// to android.app.Notification.Builder.
package y;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class m_2 {
    public final Context context;
    public final String channelId;
    /** Holds the icon, sound and audio fields that the callers set. */
    public final Notification n = new Notification();
    /** Content intent. */
    public PendingIntent g;
    /** Title. */
    public CharSequence e_3;
    /** Priority. */
    public int h;
    /** Colour. */
    public int k;
    public CharSequence text;

    public m_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        n.when = System.currentTimeMillis();
    }

    public void c(CharSequence text) {
        this.text = text;
    }

    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        return builder.setSmallIcon(n.icon)
                .setWhen(n.when)
                .setContentIntent(g)
                .setContentTitle(e_3)
                .setContentText(text)
                .setPriority(h)
                .setColor(k)
                .setSound(n.sound, n.audioAttributes)
                .build();
    }
}
