/*
 * Tests the expiry notifications and what keeps them coming. checkExpirations is called directly
 * with stored dates, and its notifications are read by id, with 11, 22 and 33 being insurance,
 * road tax and ITP. The minute-tick receiver is driven by shifting the default time zone.
 * frunteService is run through its lifecycle, and autostart is given several broadcasts and a
 * context whose service start throws.
 */
package com.zalvono.autovaras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("valori", Context.MODE_PRIVATE);
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    private String text(int id) {
        // Throws NullPointerException when no notification with that id is posted, so it is called
        // only where one is expected.
        return shadowOf(notifications).getNotification(id).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private boolean timeTickRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            // Both the receiver class and the ACTION_TIME_TICK filter must match, so a
            // TimeTickReceiver registered for other actions does not count.
            if (wrapper.broadcastReceiver instanceof TimeTickReceiver && wrapper.intentFilter.hasAction(Intent.ACTION_TIME_TICK)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachDocumentIsToldOfInsideItsReminderOrOutsideItsValidity() {
        long now = System.currentTimeMillis();
        // Insurance ends in 2 days, inside its 5-day reminder. Road tax ended yesterday, ITP
        // starts tomorrow, and the licence has nothing stored.
        prefs.edit()
                .putLong("asigurareInitial", now - 10 * DAY).putLong("asigurareFinal", now + 2 * DAY).putInt("asigurareReminder", 5)
                .putLong("roadtaxInitial", now - 30 * DAY).putLong("roadtaxFinal", now - DAY)
                .putLong("itpInitial", now + DAY).putLong("itpFinal", now + 100 * DAY)
                .apply();
        Calendar calendar = Calendar.getInstance();

        TimeTickReceiver.checkExpirations(app, calendar);

        String insurance = app.getString(R.string.insurance);
        assertEquals(app.getString(R.string.is_about_to_expire, insurance), text(11));
        assertEquals(app.getString(R.string.is_expired, app.getString(R.string.roadtax)), text(22));
        // Before its start a document counts as outside its validity too.
        assertEquals(app.getString(R.string.is_expired, app.getString(R.string.itp)), text(33));
        assertNull(shadowOf(notifications).getNotification(44));
        assertEquals("alerts", shadowOf(notifications).getNotification(11).getChannelId());
        // Tapping opens MainActivity, as the saved intent of the content intent shows.
        Intent tap = shadowOf(shadowOf(notifications).getNotification(11).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        // One day before the end falls outside a 1-day reminder window, so nothing is said.
        notifications.cancelAll();
        // Only the reminder changes here; the stored dates stay as set above.
        prefs.edit().putInt("asigurareReminder", 1).apply();
        TimeTickReceiver.checkExpirations(app, calendar);
        assertNull(shadowOf(notifications).getNotification(11));
    }

    @Test
    public void theMinuteTickChecksOnlyAtTheTopOfTheHour() throws Exception {
        long now = System.currentTimeMillis();
        prefs.edit().putLong("roadtaxInitial", now - 30 * DAY).putLong("roadtaxFinal", now - DAY).apply();
        TimeZone zone = TimeZone.getDefault();
        try {
            // A zone whose offset puts the clock at minute 30, then one that puts it at minute 0.
            for (int minute : new int[]{30, 0}) {
                Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // Near the end of a minute, the test waits for the next one so that the minute
                // read here is still current when onReceive runs.
                if (utc.get(Calendar.SECOND) > 55) {
                    Thread.sleep(5000);
                    utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                }
                // The offset moves local time to the wanted minute. At 12:47 UTC and a target of
                // minute 0 it is −47 minutes, giving 12:00 local time.
                TimeZone.setDefault(new SimpleTimeZone((minute - utc.get(Calendar.MINUTE)) * 60_000, "tick"));
                new TimeTickReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
                // Road tax is expired, so notification 22 appears only when the tick lands on
                // minute 0.
                assertEquals("minute " + minute, minute == 0, shadowOf(notifications).getNotification(22) != null);
            }
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theServiceRunsInTheForegroundWithTheMinuteTickUntilDestroyed() {
        // A second start keeps one minute-tick receiver, so destroy leaves none behind.
        ServiceController<frunteService> controller = Robolectric.buildService(frunteService.class).create().startCommand(0, 1).startCommand(0, 2);

        frunteService service = controller.get();
        // The service's own notification uses id 1, the foreground channel and the pornesteservice
        // text.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("foreground", notification.getChannelId());
        assertEquals(app.getString(R.string.pornesteservice), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(timeTickRegistered());

        controller.destroy();
        // Destroying the service unregisters the minute-tick receiver.
        assertFalse(timeTickRegistered());
    }

    @Test
    public void bootStartsTheServiceAndOtherActionsDoNot() {
        // Only boot completion starts the service; the package-replaced action is ignored.
        new autostart().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertNull(shadowOf(app).getNextStartedService());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast reaches the app's registered receiver once the main looper idles.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(frunteService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A start that fails without a message is logged, not thrown out of onReceive.
        new autostart().onReceive(new ContextWrapper(app) {
            @Override
            public ComponentName startForegroundService(Intent service) {
                throw new IllegalStateException();
            }
        }, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Exactly one log entry under that tag, so the failure is logged once.
        assertEquals(1, ShadowLog.getLogsForTag("Can't start the ForegroundService: ").size());
    }
}
