/*
 * Raises document-expiry notifications. Registered at runtime by frunteService for
 * ACTION_TIME_TICK, onReceive runs each minute and checks only at minute 0, giving one check per
 * hour; MainActivity also calls checkExpirations at launch. For each of four documents,
 * checkExpirations reads a start time, an end time in epoch milliseconds and a reminder in days
 * from the "valori" preferences. It then calls showNotification with a fixed id per document and
 * type 0 (reminder window) or 1 (outside the validity period). A later notice for the same
 * document replaces the earlier one.
 */
package com.zalvono.autovaras;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import e.y_2;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class TimeTickReceiver extends BroadcastReceiver {

    public TimeTickReceiver() {
    }

    @Override
    public final void onReceive( Context context, Intent intent) {
        Calendar now = Calendar.getInstance();

        // Ticks come once a minute, so this passes once an hour. If the tick at minute 0 is
        // missed, that hour's check is skipped.
        if(now.get(Calendar.MINUTE) == 0){
            checkExpirations(context, now);
        }
    }

    public static void checkExpirations(Context context, Calendar now) {

        // A missing key reads as 1. For the end times, the > 1 guards below treat that as "not
        // set". For the reminders, it means one day.
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("valori", Context.MODE_PRIVATE);

        long VasigurareInitial = sharedPref.getLong("asigurareInitial", 1);
        long VasigurareFinal = sharedPref.getLong("asigurareFinal", 1);
        int Vasigurarereminder = sharedPref.getInt("asigurareReminder", 1);

        long Vroadtaxinitial = sharedPref.getLong("roadtaxInitial", 1);
        long Vroadtaxfinal = sharedPref.getLong("roadtaxFinal", 1);
        int Vroadtaxreminder = sharedPref.getInt("roadtaxReminder", 1);

        long Vitpinitial = sharedPref.getLong("itpInitial", 1);
        long Vitpfinal = sharedPref.getLong("itpFinal", 1);
        int Vitpreminder = sharedPref.getInt("itpReminder", 1);

        long VdriverlicenseInitial = sharedPref.getLong("driverlicenseInitial", 1);
        long VdriverlicenseFinal = sharedPref.getLong("driverlicenseFinal", 1);
        int Vdriverlicensereminder = sharedPref.getInt("driverlicenseReminder", 1);

        // All the comparisons below use this single epoch-millisecond value.
        long now_ms = now.getTimeInMillis();

        // Asigurare

        if(VasigurareFinal > 1)
        {
            // Inside the validity window the reminder rule applies. Any time outside it, whether
            // after Final or before Initial, gives type 1. Example: Final at day 30 with a 7-day
            // reminder gives a threshold at day 23. At day 25 the time is in range and 23 < 25, so
            // a type 0 notice is sent; at day 31 a type 1 notice is sent.
            if ((VasigurareFinal >= now_ms) && (VasigurareInitial <= now_ms)) {

                // The comparison is strict, so exactly at the threshold moment no notice is sent
                // yet.
                if( (VasigurareFinal - TimeUnit.DAYS.toMillis(Vasigurarereminder)) < now_ms) {
                    String curTitle = context.getResources().getString(R.string.insurance);
                    // Id 11 belongs to insurance. Each later notice with the same id replaces the
                    // one already shown.
                    showNotification(curTitle, 11, 0, context);
                }

            } else {
                String curTitle = context.getResources().getString(R.string.insurance);
                showNotification(curTitle, 11, 1, context);
            }
        }

        // Roadtax

        if(Vroadtaxfinal > 1)
        {
            // Same rules as the insurance block, using the roadtax keys and notification id 22.
            if ((Vroadtaxfinal >= now_ms) && (Vroadtaxinitial <= now_ms)) {

                if( (Vroadtaxfinal - TimeUnit.DAYS.toMillis(Vroadtaxreminder)) < now_ms) {
                    String curTitle = context.getResources().getString(R.string.roadtax);
                    showNotification(curTitle, 22, 0, context);
                }

            } else {
                String curTitle = context.getResources().getString(R.string.roadtax);
                showNotification(curTitle, 22, 1, context);
            }
        }


        // ITP

        if(Vitpfinal > 1)
        {
            // Same rules as the insurance block, using the itp keys and notification id 33.
            if ((Vitpfinal >= now_ms) && (Vitpinitial <= now_ms)) {

                if( (Vitpfinal - TimeUnit.DAYS.toMillis(Vitpreminder)) < now_ms) {
                    String curTitle = context.getResources().getString(R.string.itp);
                    showNotification(curTitle, 33, 0, context);
                }

            } else {
                String curTitle = context.getResources().getString(R.string.itp);
                showNotification(curTitle, 33, 1, context);
            }
        }


        // Driver License

        if(VdriverlicenseFinal > 1)
        {
            // Same rules as the insurance block, using the driverlicense keys and notification id
            // 44.
            if ((VdriverlicenseFinal >= now_ms) && (VdriverlicenseInitial <= now_ms)) {

                if( (VdriverlicenseFinal - TimeUnit.DAYS.toMillis(Vdriverlicensereminder)) < now_ms) {
                    String curTitle = context.getResources().getString(R.string.driverlicense);
                    showNotification(curTitle, 44, 0, context);
                }

            } else {
                String curTitle = context.getResources().getString(R.string.driverlicense);
                showNotification(curTitle, 44, 1, context);
            }
        }



    }

    /**
     * kind is used as the notification id. type selects the color and text: 0 means about to
     * expire, 1 means expired, and any other value gives the error text.
     */
    public static void showNotification(String title, int kind, int type, Context context){

        String CHANNEL_ID = "alerts";

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_CANCEL_CURRENT cancels an existing PendingIntent that matches request code 0 and
        // this intent before a new one is made. FLAG_IMMUTABLE keeps the intent from being filled
        // in by the receiver.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Notification channels exist only from API 26, so the channel is built and registered
            // only there.
            NotificationChannel mChannel = y_2.e();
            y_2.o(mChannel);
            y_2.C(mChannel);

            mNotificationManager.createNotificationChannel(mChannel);
        }


        // From API 26, the notification shows only if a channel with the id "alerts" has been
        // registered.
        NotificationCompat.Builder builder = new NotificationCompat.Builder( context, CHANNEL_ID );

        builder.setSmallIcon(R.drawable.masinuta);
        builder.setContentIntent(pIntent);
        // Content title, limited to 5120 characters
        CharSequence appName = context.getResources().getString(R.string.app_name);
        builder.setContentTitle(appName);
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        Notification noti = null;

        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);


        if(type == 0) {
            builder.setColor(context.getResources().getColor(R.color.galben, context.getTheme()));
            // The document title is passed as the format argument of the string resource.
            builder.setContentText(context.getResources().getString(R.string.is_about_to_expire, title));
        }
        else if (type ==1) {
            builder.setColor(context.getResources().getColor(R.color.rosu, context.getTheme()));
            builder.setContentText(context.getResources().getString(R.string.is_expired, title));
        }
        else {
            builder.setColor(context.getResources().getColor(R.color.rosu, context.getTheme()));
            builder.setContentText(context.getResources().getText(R.string.error));
        }
        noti = builder.build();
        // This assignment replaces every flag set by build(), leaving only auto-cancel, so a tap
        // dismisses the notification.
        noti.flags = Notification.FLAG_AUTO_CANCEL;

        // Posting with an id already shown updates that notification instead of adding a second
        // one.
        mNotificationManager.notify(kind, noti);

    }
}
