/*
 * Tests the four reminder screens that the main-screen bells open. A slider's progress becomes a
 * day count shown in a label. Confirming stores that count under the document's key and switches
 * its bell from bell_off to bell, and a long press on a bell stores 0 and switches it back. BELLS
 * and KEYS are parallel, with indexes 0 to 3 being insurance, road tax, ITP and licence.
 */
package app.expiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalvono.autovaras.MainActivity;
import com.zalvono.autovaras.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderScreensTest {
    private static final int[] BELLS = {R.id.image1r, R.id.image2r, R.id.image3r, R.id.image4r};
    private static final String[] KEYS = {"asigurareReminder", "roadtaxReminder", "itpReminder", "driverlicenseReminder"};

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("valori", Context.MODE_PRIVATE);
    private final Resources res = app.getResources();

    private static int bellImage(MainActivity activity, int bell) {
        // Compares icons by the drawable resource they were created from, not by pixels.
        return shadowOf(((ImageButton) activity.findViewById(bell)).getDrawable()).getCreatedFromResId();
    }

    /** Drags the slider as a user does: progress changes, then the finger lifts. */
    private static void drag(SeekBar seekBar, int progress) {
        // Calls the fragment's own listener in the order a touch produces. fromUser is true
        // because the screens ignore changes made by code.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        listener.onProgressChanged(seekBar, progress, true);
        listener.onStopTrackingTouch(seekBar);
    }

    @Test
    public void eachReminderIsStoredAndItsBellShows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[][] screens = {
                {R.id.reminderRCA_seekbar, R.id.reminderRCA_tv, R.id.confirmReminderRCA},
                {R.id.reminderRovinieta_seekbar, R.id.reminderRovinieta_tv, R.id.confirmReminderRovinieta},
                {R.id.reminderITP_seekbar, R.id.reminderITP_tv, R.id.confirmReminderITP},
                {R.id.reminderPermis_seekbar, R.id.reminderPermis_tv, R.id.confirmReminderPermis}};
        // The licence slider halves its progress; the others count in bands of ten.
        int[] days = {4, 4, 4, 18};

        for (int i = 0; i < 4; i++) {
            assertEquals(R.drawable.bell_off, bellImage(activity, BELLS[i]));
            activity.findViewById(BELLS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Progress 37 lies in the band 31 to 40, so three screens give 4 days. The licence
            // screen halves it instead, and 37 / 2 is 18 in integer division.
            drag(activity.findViewById(screens[i][0]), 37);
            assertEquals(res.getQuantityString(R.plurals.avertismentdays, days[i], days[i]),
                    ((TextView) activity.findViewById(screens[i][1])).getText().toString());
            activity.findViewById(screens[i][2]).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The default of -1 makes sure the key was actually written.
            assertEquals(days[i], prefs.getInt(KEYS[i], -1));
            // No confirm button means the main screen is back, and its bell now shows the stored
            // reminder as on.
            assertNull(activity.findViewById(screens[i][2]));
            assertEquals(R.drawable.bell, bellImage(activity, BELLS[i]));
        }
    }

    @Test
    public void aLongPressSwitchesTheReminderOff() {
        SharedPreferences.Editor edit = prefs.edit();
        // Every key gets 3, a non-zero count, so every bell starts as on.
        for (String key : KEYS) edit.putInt(key, 3);
        edit.apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        for (int i = 0; i < 4; i++) {
            assertEquals(R.drawable.bell, bellImage(activity, BELLS[i]));
            // performLongClick returns true only when a long-click listener consumed the press.
            assertTrue(activity.findViewById(BELLS[i]).performLongClick());
            // Off is stored as 0 rather than by removing the key, which the -1 default would
            // reveal.
            assertEquals(0, prefs.getInt(KEYS[i], -1));
            assertEquals(R.drawable.bell_off, bellImage(activity, BELLS[i]));
        }
    }

    @Test
    public void sliderBandsAndTheLabel() {
        prefs.edit().putInt("asigurareReminder", 5).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.image1r).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AsigurareReminderFragment rca = (AsigurareReminderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(5, rca.selectedValue);
        // Opening the screen maps the stored 5 days back to progress 50, at ten steps per day.
        assertEquals(50, rca.seekBar.getProgress());

        // Each pair is a progress and its expected days. A band of ten rounds up, so 10 gives 1
        // and 11 gives 2, and progress 0 still gives 1.
        int[][] bands = {{0, 1}, {10, 1}, {11, 2}, {20, 2}, {21, 3}, {90, 9}, {91, 10}, {100, 10}};
        for (int[] band : bands) {
            drag(rca.seekBar, band[0]);
            assertEquals("progress " + band[0], band[1], rca.selectedValue);
        }
        // Changes made by code, and negative progress, leave the choice alone.
        shadowOf(rca.seekBar).getOnSeekBarChangeListener().onProgressChanged(rca.seekBar, 50, false);
        drag(rca.seekBar, -5);
        // The value is still 10, left by the last band drag to progress 100.
        assertEquals(10, rca.selectedValue);

        activity.onBackPressed();
        activity.findViewById(R.id.image4r).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DriverlicenseReminderFragment licence = (DriverlicenseReminderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // With no licence reminder stored, the licence slider opens at progress 2.
        assertEquals(2, licence.seekBar.getProgress());
        drag(licence.seekBar, 100);
        // The licence slider halves progress, so 100 gives 50 days.
        assertEquals(50, licence.selectedValue);
        // Progress 1 halves to 0 days: the label keeps the last valid count.
        drag(licence.seekBar, 1);
        assertEquals(0, licence.selectedValue);
        assertEquals(res.getQuantityString(R.plurals.avertismentdays, 50, 50), licence.label.getText().toString());
    }
}
