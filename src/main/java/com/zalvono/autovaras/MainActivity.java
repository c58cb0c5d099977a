/*
 * Hosts the app's screen. On creation it shows a DocumentExpiryFragment in the container view and
 * runs TimeTickReceiver.checkExpirations once with the current time, so expiry notices appear at
 * launch and not only on the hourly tick. Each onStart asks for the notification permission on API
 * 33 and above, then starts frunteService, which keeps the per-minute receiver registered. Back
 * presses get default handling only while the fragment back stack has entries.
 */
package com.zalvono.autovaras;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.expiry.DocumentExpiryFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

public class MainActivity extends FragmentActivity {

    @Override
    public final void onBackPressed() {
        // Default back handling runs only when there is at least one back-stack entry to pop.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            // With an empty back stack, a pop is queued on the fragment
            // manager instead of default back handling.
            getSupportFragmentManager().popBackStack();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Context context = getApplicationContext();

        FragmentManager fragmentManager = getSupportFragmentManager();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance( this );
        mFirebaseAnalytics.a();

        new TimeTickReceiver();

        DocumentExpiryFragment myFragment = new DocumentExpiryFragment();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // No check of savedInstanceState is made, so every onCreate, including a recreation,
        // commits a replace with a new fragment.
        fragmentTransaction.replace(R.id.container, myFragment);
        fragmentTransaction.commit();

        Calendar now = Calendar.getInstance();
        // Uses the application context and the launch moment, so this check is independent of the
        // minute-0 rule in TimeTickReceiver.onReceive.
        TimeTickReceiver.checkExpirations(context, now);

    }

    @Override
    public final void onStart() {

        super.onStart();

        if (Build.VERSION.SDK_INT >= 33)
        {
            // Runs on every onStart, not only the first. The request code 123 identifies this
            // request.
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 123);
        }

        Intent intent = new Intent(this, frunteService.class);
        ComponentName componentName;
        if (Build.VERSION.SDK_INT >= 26)
        {
            // Starting with startForegroundService obliges the service to call startForeground
            // soon; frunteService does that in onStartCommand.
            componentName = startForegroundService(intent);
        } else {
            componentName = startService(intent);
        }

        // A null ComponentName means the system found no such service to start.
        if (componentName == null) {
            Toast.makeText(this, this.getText(R.string.pornesteservice), Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
