/*
 * Launches MainActivity under Robolectric with stored dates and checks what the launch does. It
 * covers the duration texts, the first progress bar and its colour, the bell, the hour-based grey
 * background, the notifications from the launch expiry check, the notification permission request
 * and the service start. A second test checks the back key on a document screen and on the main
 * screen.
 */
package com.zalvono.autovaras;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import app.expiry.DocumentExpiryFragment;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("valori", Context.MODE_PRIVATE);

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launchShowsTheFourDocumentsChecksExpiryAndStartsTheService() {
        long now = System.currentTimeMillis();
        long day = TimeUnit.DAYS.toMillis(1);
        // Insurance runs 20 days and 1 hour, with 10 days and 1 hour left, under a 3-day reminder.
        // Road tax ended a day ago, and ITP and licence have nothing stored.
        prefs.edit()
                .putLong("asigurareInitial", now - 10 * day).putLong("asigurareFinal", now + 10 * day + 3_600_000)
                .putInt("asigurareReminder", 3)
                .putLong("roadtaxInitial", now - 30 * day).putLong("roadtaxFinal", now - day)
                .apply();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("10 days left", text(activity, R.id.durata1));
        String expired = app.getString(R.string.expired);
        assertEquals(expired, text(activity, R.id.durata2));
        assertEquals(expired, text(activity, R.id.durata3));
        assertEquals(expired, text(activity, R.id.durata4));
        // Half the period is left, so the bar stands at 50 in the colour of 50.
        RoundCornerProgressBar rca = activity.findViewById(R.id.progressBar1);
        // 10 days 1 hour out of 20 days 1 hour is just over 50 percent, and the test's own run
        // time moves it slightly, hence the tolerance of 1.
        assertEquals(50, rca.getProgress(), 1);
        // The expected colour comes from the fragment's own static mapping of progress to colour.
        assertEquals(DocumentExpiryFragment.progressColor((int) rca.getProgress()), rca.getProgressColor());
        assertEquals(0, ((RoundCornerProgressBar) activity.findViewById(R.id.progressBar2)).getProgress(), 0);
        assertEquals(R.drawable.bell,
                shadowOf(((ImageButton) activity.findViewById(R.id.image1r)).getDrawable()).getCreatedFromResId());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Grey level by hour: up to noon it is 200 + (hour·100/12)·0.55, after noon 200 + (100 −
        // hour·100/24)·0.55. Hour 6 gives 227, hour 12 gives 255 and hour 18 gives 213.
        int grey = 200 + (int) ((hour <= 12 ? hour * 100 / 12 : 100 - hour * 100 / 24) * 0.55);
        assertEquals(Color.rgb(grey, grey, grey),
                ((ColorDrawable) activity.findViewById(R.id.mainLayout).getBackground()).getColor());

        // The launch check has already told of the expired road tax.
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(22));
        // Insurance has 10 days left against a 3-day reminder, so its notification 11 is not
        // posted.
        assertNull(shadowOf(notifications).getNotification(11));

        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // getNextStartedService reads the next service start recorded by the application shadow.
        assertEquals(frunteService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void backLeavesADocumentScreenAndDoesNothingOnTheMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.image3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.calendarITP));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back is sent as a down event and an up event, as a key press delivers it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(activity.findViewById(R.id.calendarITP));
        assertNotNull(activity.findViewById(R.id.durata3));

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // On the main screen, back neither finishes the activity nor removes the main screen.
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.durata3));
    }
}
