package com.zalvono.autovaras;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.a_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.n0_2;

import app.expiry.DocumentExpiryFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.l_2;

import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends l_2 {

    @Override
    public final void onBackPressed() {
        // The back stack list counts as empty when it is null.
        ArrayList backStack = l().d;
        int y;
        if (backStack != null) { y = backStack.size(); } else { y = 0; }
        if (y > 0) {
            super.onBackPressed();
        } else {
            n0_2 t0 = l();
            // With an empty back stack, an m0_2(t0, -1, 0) operation is queued on the fragment
            // manager instead of default back handling.
            t0.v(new m0_2(t0, -1, 0), false);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Context context = getApplicationContext();

        n0_2 fragmentManager = l();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance( this );
        mFirebaseAnalytics.a();

        new TimeTickReceiver();

        DocumentExpiryFragment myFragment = new DocumentExpiryFragment();

        fragmentManager.getClass();
        a_2 fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.j(myFragment);
        fragmentTransaction.e(false);

        Calendar now = Calendar.getInstance();
        // Runs one expiry check at launch, because the receiver only checks at the top of each
        // hour.
        TimeTickReceiver.checkExpirations(context, now);

    }

    @Override
    public final void onStart() {

        super.onStart();

        if (Build.VERSION.SDK_INT >= 33)
        {
            // From API 33, notifications need a runtime permission; 123 is the request code.
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 123);
        }

        Intent intent = new Intent(this, frunteService.class);
        ComponentName componentName;
        // From API 26 a background start must use startForegroundService, and the service must
        // then call startForeground.
        if (Build.VERSION.SDK_INT >= 26)
        {
            componentName = startForegroundService(intent);
        } else {
            componentName = startService(intent);
        }

        // A null ComponentName means the service was not found, so a short toast is shown.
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
