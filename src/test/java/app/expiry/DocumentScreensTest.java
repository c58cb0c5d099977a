/*
 * Drives the four document screens of MainActivity under Robolectric and checks what they store
 * and what the main screen then shows. The save helper opens a screen from its main-screen button,
 * sets the date and validity pickers, confirms, and runs the looper until the screen has gone. The
 * tests then read the Initial and Final millis from "valori" and compare the durata texts with
 * values worked out the same way.
 */
package app.expiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.zalvono.autovaras.MainActivity;
import com.zalvono.autovaras.R;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DocumentScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("valori", Context.MODE_PRIVATE);
    private final Resources res = app.getResources();

    /** Opens a document screen from its button, picks the start and validity, saves and goes back. */
    static void save(MainActivity activity, int button, int calendar, int picker, int confirm, Calendar start, int validity) {
        activity.findViewById(button).performClick();
        // Runs the queued fragment transaction so the screen's calendar and picker views exist
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePicker) activity.findViewById(calendar)).updateDate(
                start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        ((NumberPicker) activity.findViewById(picker)).setValue(validity);
        activity.findViewById(confirm).performClick();
        // The save's return to the main screen is posted, not run inline, so the clock is advanced
        // before the next button is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Final is one millisecond before the end of the period. A start S plus 3 months gives an end
     * E, and the stored Final must be E minus 1, the last millisecond of the day before E.
     */
    private void assertPeriod(String document, Calendar start, int field, int amount) {
        Calendar end = (Calendar) start.clone();
        end.add(field, amount);
        assertEquals(start.getTimeInMillis(), prefs.getLong(document + "Initial", 0));
        assertEquals(end.getTimeInMillis() - 1, prefs.getLong(document + "Final", 0));
    }

    private String remaining(String document) {
        // Whole days left are truncated. Above 365 days the text switches to whole years, so 400
        // days shows 1 year, while exactly 365 still shows 365 days.
        long days = TimeUnit.MILLISECONDS.toDays(prefs.getLong(document + "Final", 0) - System.currentTimeMillis());
        return days > 365
                ? res.getQuantityString(R.plurals.remainedyears, (int) days / 365, (int) days / 365)
                : res.getQuantityString(R.plurals.remaineddays, (int) days, (int) days);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachDocumentIsSavedAndTheMainScreenShowsItsRemainingTime() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -1);
        // Rebuilding from year, month and day drops the time of day, which gives yesterday at
        // local midnight, the instant a date-only choice yields. Starting yesterday means every
        // document is already running.
        start = new GregorianCalendar(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));

        // Picker values and the periods they give, as checked below: insurance 2 gives 3 months,
        // road tax 1 gives 7 days, ITP 1 gives 1 year and licence 11 gives 50 years.
        save(activity, R.id.image1, R.id.calendarRCA, R.id.pickerValabilitateRCA, R.id.confirmRCA, start, 2);
        save(activity, R.id.image2, R.id.calendarRovinieta, R.id.pickerValabilitateRovinieta, R.id.confirmRovinieta, start, 1);
        save(activity, R.id.image3, R.id.calendarITP, R.id.pickerValabilitateITP, R.id.confirmITP, start, 1);
        save(activity, R.id.image4, R.id.calendarPermis, R.id.pickerValabilitatePermis, R.id.confirmPermis, start, 11);

        assertPeriod("asigurare", start, Calendar.MONTH, 3);
        assertPeriod("roadtax", start, Calendar.DAY_OF_MONTH, 7);
        assertPeriod("itp", start, Calendar.YEAR, 1);
        assertPeriod("driverlicense", start, Calendar.YEAR, 50);

        // Back on the main screen, every new document shows its remaining time, not its end date.
        assertNull(activity.findViewById(R.id.confirmPermis));
        assertEquals(remaining("asigurare"), text(activity, R.id.durata1));
        assertEquals(remaining("roadtax"), text(activity, R.id.durata2));
        assertEquals(remaining("itp"), text(activity, R.id.durata3));
        assertEquals(remaining("driverlicense"), text(activity, R.id.durata4));
    }

    @Test
    public void aMonthEndsOnTheLastDayThatFitsAndThePastShowsExpired() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Calendar start = new GregorianCalendar(2025, Calendar.JANUARY, 31);

        // Picker value 0 on the insurance screen is one month. 31 January plus a month clamps to
        // 28 February in 2025, so Final is the millisecond before 28 February midnight.
        save(activity, R.id.image1, R.id.calendarRCA, R.id.pickerValabilitateRCA, R.id.confirmRCA, start, 0);

        assertEquals(new GregorianCalendar(2025, Calendar.FEBRUARY, 28).getTimeInMillis() - 1,
                prefs.getLong("asigurareFinal", 0));
        assertEquals(res.getString(R.string.expired), text(activity, R.id.durata1));
    }

    @Test
    public void remainingTimeUsesTheLargestUnitThatFits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DocumentExpiryFragment main = (DocumentExpiryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        // Each step truncates and moves to a larger unit only when strictly above a whole one. So
        // 400 days gives 1 year, 30 hours gives 1 day and 90 minutes gives 1 hour, while exactly
        // 365 days and exactly 24 hours stay in the smaller unit.
        assertEquals("1 year left", main.formatRemaining(TimeUnit.DAYS.toMillis(400)));
        assertEquals("365 days left", main.formatRemaining(TimeUnit.DAYS.toMillis(365)));
        assertEquals("1 day left", main.formatRemaining(TimeUnit.HOURS.toMillis(30)));
        assertEquals("24 hours left", main.formatRemaining(TimeUnit.HOURS.toMillis(24)));
        assertEquals("1 hour left", main.formatRemaining(TimeUnit.MINUTES.toMillis(90)));
        assertEquals("0 minutes left", main.formatRemaining(TimeUnit.SECONDS.toMillis(30)));
    }
}
