/*
 * Foreground service that keeps the hourly expiry check running. onCreate builds a low-priority
 * notification on the "foreground" channel, whose tap opens MainActivity, and keeps it in
 * foregroundNotification. onStartCommand, which the system calls after onCreate, moves the service
 * to the foreground with id 1 using that notification and registers one TimeTickReceiver for
 * ACTION_TIME_TICK. onDestroy unregisters that receiver. START_STICKY asks the system to recreate
 * the service after it is killed.
 */
package com.zalvono.autovaras;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.y_2;

import java.util.Objects;

import l3.g_2;

import u3.c_2;

public class frunteService extends Service {

    /**
     * Stays null until the first onStartCommand succeeds in reaching registration, and is set only
     * once.
     */
    public TimeTickReceiver timeTickReceiver;
    /**
     * Holds this instance; startForeground is called through it.
     */
    public frunteService service;
    /**
     * Built in onCreate. onStartCommand ORs extra flags into it on each start.
     */
    public Notification foregroundNotification;


    @Override
    public final void onCreate(){
        Context context;

        context = getApplicationContext();
        service = this;

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.a();

        g_2 firebaseApp = g_2.b();
        firebaseApp.a();
        c_2 crashlytics = (c_2) firebaseApp.d.a(c_2.class);
        if (crashlytics == null) {
            // As in autostart, a null component lookup ends onCreate with this exception.
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.a();

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent ntfintent = new Intent(this, MainActivity.class);
        // This PendingIntent is immutable and uses request code 0 for an intent that opens
        // MainActivity.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, ntfintent, PendingIntent.FLAG_IMMUTABLE );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = y_2.B();
            y_2.D(mChannel);
            y_2.C(mChannel);

            mNotificationManager.createNotificationChannel(mChannel);
        }

        String CHANNEL_ID = "foreground";
        // On API 26 and above, the notification needs a registered channel with the id
        // "foreground".
        NotificationCompat.Builder builder = new NotificationCompat.Builder( this, CHANNEL_ID );

        builder.setSmallIcon(R.drawable.masinuta);
        builder.setContentIntent(pIntent);

        builder.setColor(this.getResources().getColor(R.color.colorAccent, context.getTheme()));
        builder.setPriority(Notification.PRIORITY_LOW);
        builder.setContentText(getText(R.string.pornesteservice));
        foregroundNotification = builder.build();


    }
    @Override
    public final IBinder onBind(Intent intent) {
        // Binding always throws, so the service can be used only through start calls.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public final void onDestroy() {
        try {
            // If onStartCommand never registered the receiver, this call throws; the exception is
            // caught and logged.
            unregisterReceiver(timeTickReceiver);
        } catch (Exception e) {
            final String myTag = "Eroare: ";
            String exceptionName = e.getMessage();
            Log.e(myTag, Objects.requireNonNull(exceptionName));
        }

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        try
        {


            // From API 29 the start also names the manifest's service types; earlier versions call
            // startForeground with id 1.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // On API 31 and above, FLAG_SHOW_LIGHTS is added; on API 29 and 30,
                    // FLAG_FOREGROUND_SERVICE is added.
                    foregroundNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
                } else {
                    foregroundNotification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
                }

                // FOREGROUND_SERVICE_TYPE_MANIFEST applies every foreground service type declared
                // for this service in the manifest.
                service.startForeground(1, foregroundNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);


            } else {
                foregroundNotification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
                service.startForeground(1, foregroundNotification);
            }

            // TIME_TICK can only be received by a runtime registration, so the receiver lives only
            // as long as this service; later starts keep the one registered by the first.
            if (timeTickReceiver == null) {
                timeTickReceiver = new TimeTickReceiver();
                registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
            }

        }
        catch (RuntimeException ex) {
            // Any RuntimeException from going foreground or from registration ends in this toast;
            // the service still returns START_STICKY.
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
        }
        // START_STICKY lets the system restart the service after it is killed, calling
        // onStartCommand again.
        return START_STICKY;
    }

}
