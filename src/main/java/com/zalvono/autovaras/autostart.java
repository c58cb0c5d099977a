/*
 * Starts frunteService after the device boots. Every broadcast first runs the FirebaseAnalytics
 * call and the g_2/c_2 component calls; if the component lookup yields null, a
 * NullPointerException is thrown before the action is examined. Only ACTION_BOOT_COMPLETED then
 * leads to a service start, as a foreground service from API 26. A failed start is logged rather
 * than propagated, so the receiver does not crash.
 */
package com.zalvono.autovaras;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import l3.g_2;

import u3.c_2;

public class autostart extends BroadcastReceiver {

    public autostart() {
    }

    @Override
    public final void onReceive( Context context,  Intent intent) {

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.a();

        g_2 firebaseApp = g_2.b();
        firebaseApp.a();
        // The component is looked up through firebaseApp.d.a with c_2.class. If the result is
        // null, the exception below ends onReceive before the service start.
        c_2 crashlytics = (c_2) firebaseApp.d.a(c_2.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.a();

        // Objects.equals accepts a null action, so an intent without one is ignored instead of
        // throwing.
        if (Objects.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {

                Intent serviceIntent = new Intent(context, frunteService.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // From API 26 it is a foreground service start; start failures are logged, not
                    // rethrown, under the exception's own text when it has no message.
                    context.startForegroundService(serviceIntent);
                } catch (Exception e) {
                    final String myTag = "Can't start the ForegroundService: ";
                    String exceptionName = e.getMessage();
                    Log.e(myTag, Objects.toString(exceptionName, e.toString()));
                }
            } else {
                try {
                    context.startService(serviceIntent);
                } catch (Exception e) {
                    // The fallback below API 26 logs failures the same way as the foreground
                    // branch.
                    final String myTag = "Can't start the Service: ";
                    String exceptionName = e.getMessage();
                    Log.e(myTag, Objects.toString(exceptionName, e.toString()));
                }
            }

        }

    }
}
