/*
 * Checks two main-screen behaviours under Robolectric. First, tapping a document's progress bar
 * swaps its text between time left and end date and stores that choice. Second, the first-use
 * hints run one after another, rcaBlinkTask then bellBlinkTask then textBlinkTask, and each is
 * stopped by a tap on its target.
 */
package app.expiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.zalvono.autovaras.MainActivity;
import com.zalvono.autovaras.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("valori", Context.MODE_PRIVATE);

    private static void idle(long millis) {
        // Moves the main looper's clock forward and runs every post due in that span, which is how
        // the self-reposting hints get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tappingABarSwitchesBetweenRemainingTimeAndEndDate() {
        long now = System.currentTimeMillis();
        // Ending 10 days and 2 hours ahead keeps the truncated day count at 10 even as
        // milliseconds pass during the test.
        long end = now + TimeUnit.DAYS.toMillis(10) + TimeUnit.HOURS.toMillis(2);
        prefs.edit().putLong("itpInitial", now - TimeUnit.DAYS.toMillis(10)).putLong("itpFinal", end).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView itp = activity.findViewById(R.id.durata3);
        assertEquals("10 days left", itp.getText().toString());

        activity.findViewById(R.id.progressBar3).performClick();
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(end)), itp.getText().toString());
        // The default of true means a false result can only come from a stored false. The check
        // after the second tap uses the opposite default for the same reason.
        assertFalse(prefs.getBoolean("arataPercentItp", true));

        activity.findViewById(R.id.progressBar3).performClick();
        assertEquals("10 days left", itp.getText().toString());
        assertTrue(prefs.getBoolean("arataPercentItp", false));

        // A document never stored stays expired whichever way its line is set.
        activity.findViewById(R.id.progressBar4).performClick();
        assertEquals(app.getString(R.string.expired), ((TextView) activity.findViewById(R.id.durata4)).getText().toString());
    }

    @Test
    public void firstUseHintsMoveFromButtonToBellToTextAndStopWhenTapped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DocumentExpiryFragment main = (DocumentExpiryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Each hint keeps posting itself again, so it is still queued long after its first run.
        idle(5000);
        assertTrue(main.firstClickHandler.hasCallbacks(main.rcaBlinkTask));

        activity.findViewById(R.id.image2).performClick();
        // Opening a document screen, here road tax, removes the first hint from its handler and
        // records firstClickRca.
        assertFalse(main.firstClickHandler.hasCallbacks(main.rcaBlinkTask));
        assertTrue(prefs.getBoolean("firstClickRca", false));
        activity.onBackPressed();
        idle(5000);
        assertEquals(main.roadtaxBellButton, main.bellBlinkTask.button);
        assertTrue(main.bellClickHandler.hasCallbacks(main.bellBlinkTask));

        activity.findViewById(R.id.image2r).performClick();
        assertFalse(main.bellClickHandler.hasCallbacks(main.bellBlinkTask));
        activity.onBackPressed();
        idle(5000);
        // Opening the bell's reminder screen and coming back moves the hint on to the road-tax
        // duration text.
        assertEquals(main.roadtaxDurationText, main.textBlinkTask.textView);
        assertTrue(main.textClickHandler.hasCallbacks(main.textBlinkTask));

        activity.findViewById(R.id.progressBar2).performClick();
        assertFalse(main.textClickHandler.hasCallbacks(main.textBlinkTask));
        // The last hint is stopped by tapping the road-tax progress bar, and its flag is stored
        // under isFirstClickRcaBar.
        assertTrue(prefs.getBoolean("isFirstClickRcaBar", false));
    }
}
