/*
 * Turns drag positions on a reminder fragment's seek bar into a day count and refreshes that
 * fragment's label when the drag ends. The value field picks which of the four reminder fragment
 * classes obj is cast to, and each fragment builds its own listener in onStart with the matching
 * index. onProgressChanged sets the seek bar value and writes selectedValue on the fragment, and
 * onStopTrackingTouch later reads that same field to build the plural label, so the two methods
 * pass data only through the fragment's public fields.
 */
package app.expiry;

import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.zalvono.autovaras.R;

public final class ReminderSeekListener implements SeekBar.OnSeekBarChangeListener{
    // 0: AsigurareReminderFragment, 1: DriverlicenseReminderFragment, 2: ItpReminderFragment, otherwise RovinietaReminderFragment
    public final int value;
    /**
     * Held as a plain Fragment and cast on every callback; any value other than 0, 1 or 2 reaches
     * the default branches, so obj must then be a RovinietaReminderFragment or each cast throws
     * ClassCastException.
     */
    public final Fragment obj;

    /**
     * Each reminder fragment calls this from onStart with its own index and itself.
     */
    public ReminderSeekListener(int value, Fragment fragment) {
        this.value = value;
        this.obj = fragment;
    }

    /**
     * The int parameter named brightness is the seek bar progress. Only changes with fromUser true
     * are handled; others leave the fragment untouched.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int brightness, boolean fromUser) {
        // The index is fixed at construction, so one listener instance always serves the same
        // fragment class.
        switch (value) {
            case 0:
                if (fromUser) {
                    // Progress is an int compared with double bounds, so each bound such as 10.1
                    // lies between two ints and no progress value falls in a gap: 10 gives 1, 11
                    // gives 2, 20 gives 2, 21 gives 3, 90 gives 9, 91 gives 10. Progress above 100
                    // also lands in 10, while a negative progress matches no branch and keeps the
                    // old count. onStart sets progress to count × 10, and 30, for example, maps
                    // back to 3 because 30 < 30.3.
                    if (brightness >= 0 && brightness < 10.1) { // 0-10
                        ((AsigurareReminderFragment) obj).seekBar.setValue(1);
                        ((AsigurareReminderFragment) obj).selectedValue = 1;
                    }
                    else if (brightness > 10.1 && brightness < 20.2) { // 11-20
                        ((AsigurareReminderFragment) obj).seekBar.setValue(2);
                        ((AsigurareReminderFragment) obj).selectedValue = 2;
                    }
                    else if (brightness > 20.2 && brightness < 30.3) { // 21-30
                        ((AsigurareReminderFragment) obj).seekBar.setValue(3);
                        ((AsigurareReminderFragment) obj).selectedValue = 3;
                    }

                    else if (brightness > 30.3 && brightness < 40.4) { // 31-40
                        ((AsigurareReminderFragment) obj).seekBar.setValue(4);
                        ((AsigurareReminderFragment) obj).selectedValue = 4;
                    }

                    else if (brightness > 40.4 && brightness < 50.5) { // 41-50
                        ((AsigurareReminderFragment) obj).seekBar.setValue(5);
                        ((AsigurareReminderFragment) obj).selectedValue = 5;
                    }

                    else if (brightness > 50.5 && brightness < 60.6) { // 51-60
                        ((AsigurareReminderFragment) obj).seekBar.setValue(6);
                        ((AsigurareReminderFragment) obj).selectedValue = 6;
                    }

                    else if (brightness > 60.6 && brightness < 70.7) { // 61-70
                        ((AsigurareReminderFragment) obj).seekBar.setValue(7);
                        ((AsigurareReminderFragment) obj).selectedValue = 7;
                    }
                    else if (brightness > 70.7 && brightness < 80.8) { // 71-80
                        ((AsigurareReminderFragment) obj).seekBar.setValue(8);
                        ((AsigurareReminderFragment) obj).selectedValue = 8;
                    }
                    else if (brightness > 80.8 && brightness < 90.9) { // 81-90
                        ((AsigurareReminderFragment) obj).seekBar.setValue(9);
                        ((AsigurareReminderFragment) obj).selectedValue = 9;
                    }
                    else if (brightness > 90.9) { // 91-100
                        ((AsigurareReminderFragment) obj).seekBar.setValue(10);
                        ((AsigurareReminderFragment) obj).selectedValue = 10;
                    }
                }
                break;
            case 1:
                // Here the count is progress halved with integer division, so 37 gives 18 and both
                // 0 and 1 give 0; progress outside 0..100 is ignored.
                // DriverlicenseReminderFragment sets progress to twice the count in onStart, so
                // halving returns the same number.
                if (fromUser && brightness >= 0 && brightness <= 100) {
                    ((DriverlicenseReminderFragment) obj).seekBar.setValue(brightness / 2);
                    ((DriverlicenseReminderFragment) obj).selectedValue = brightness / 2;
                }
                break;
            case 2:
                if (fromUser) {
                    // Same ten buckets as case 0, applied to ItpReminderFragment: progress 47
                    // gives 5.
                    if (brightness >= 0 && brightness < 10.1) { // 0-10
                        ((ItpReminderFragment) obj).seekBar.setValue(1);
                        ((ItpReminderFragment) obj).selectedValue = 1;
                    }
                    else if (brightness > 10.1 && brightness < 20.2) { // 11-20
                        ((ItpReminderFragment) obj).seekBar.setValue(2);
                        ((ItpReminderFragment) obj).selectedValue = 2;
                    }
                    else if (brightness > 20.2 && brightness < 30.3) { // 21-30
                        ((ItpReminderFragment) obj).seekBar.setValue(3);
                        ((ItpReminderFragment) obj).selectedValue = 3;
                    }

                    else if (brightness > 30.3 && brightness < 40.4) { // 31-40
                        ((ItpReminderFragment) obj).seekBar.setValue(4);
                        ((ItpReminderFragment) obj).selectedValue = 4;
                    }

                    else if (brightness > 40.4 && brightness < 50.5) { // 41-50
                        ((ItpReminderFragment) obj).seekBar.setValue(5);
                        ((ItpReminderFragment) obj).selectedValue = 5;
                    }

                    else if (brightness > 50.5 && brightness < 60.6) { // 51-60
                        ((ItpReminderFragment) obj).seekBar.setValue(6);
                        ((ItpReminderFragment) obj).selectedValue = 6;
                    }

                    else if (brightness > 60.6 && brightness < 70.7) { // 61-70
                        ((ItpReminderFragment) obj).seekBar.setValue(7);
                        ((ItpReminderFragment) obj).selectedValue = 7;
                    }
                    else if (brightness > 70.7 && brightness < 80.8) { // 71-80
                        ((ItpReminderFragment) obj).seekBar.setValue(8);
                        ((ItpReminderFragment) obj).selectedValue = 8;
                    }
                    else if (brightness > 80.8 && brightness < 90.9) { // 81-90
                        ((ItpReminderFragment) obj).seekBar.setValue(9);
                        ((ItpReminderFragment) obj).selectedValue = 9;
                    }
                    else if (brightness > 90.9) { // 91-100
                        ((ItpReminderFragment) obj).seekBar.setValue(10);
                        ((ItpReminderFragment) obj).selectedValue = 10;
                    }
                }
                break;
            default:
                if (fromUser) {
                    // Same buckets again, applied to RovinietaReminderFragment: progress 95 gives
                    // 10.
                    if (brightness >= 0 && brightness < 10.1) { // 0-10
                        ((RovinietaReminderFragment) obj).seekBar.setValue(1);
                        ((RovinietaReminderFragment) obj).selectedValue = 1;
                    }
                    else if (brightness > 10.1 && brightness < 20.2) { // 11-20
                        ((RovinietaReminderFragment) obj).seekBar.setValue(2);
                        ((RovinietaReminderFragment) obj).selectedValue = 2;
                    }
                    else if (brightness > 20.2 && brightness < 30.3) { // 21-30
                        ((RovinietaReminderFragment) obj).seekBar.setValue(3);
                        ((RovinietaReminderFragment) obj).selectedValue = 3;
                    }

                    else if (brightness > 30.3 && brightness < 40.4) { // 31-40
                        ((RovinietaReminderFragment) obj).seekBar.setValue(4);
                        ((RovinietaReminderFragment) obj).selectedValue = 4;
                    }

                    else if (brightness > 40.4 && brightness < 50.5) { // 41-50
                        ((RovinietaReminderFragment) obj).seekBar.setValue(5);
                        ((RovinietaReminderFragment) obj).selectedValue = 5;
                    }

                    else if (brightness > 50.5 && brightness < 60.6) { // 51-60
                        ((RovinietaReminderFragment) obj).seekBar.setValue(6);
                        ((RovinietaReminderFragment) obj).selectedValue = 6;
                    }

                    else if (brightness > 60.6 && brightness < 70.7) { // 61-70
                        ((RovinietaReminderFragment) obj).seekBar.setValue(7);
                        ((RovinietaReminderFragment) obj).selectedValue = 7;
                    }
                    else if (brightness > 70.7 && brightness < 80.8) { // 71-80
                        ((RovinietaReminderFragment) obj).seekBar.setValue(8);
                        ((RovinietaReminderFragment) obj).selectedValue = 8;
                    }
                    else if (brightness > 80.8 && brightness < 90.9) { // 81-90
                        ((RovinietaReminderFragment) obj).seekBar.setValue(9);
                        ((RovinietaReminderFragment) obj).selectedValue = 9;
                    }
                    else if (brightness > 90.9) { // 91-100
                        ((RovinietaReminderFragment) obj).seekBar.setValue(10);
                        ((RovinietaReminderFragment) obj).selectedValue = 10;
                    }
                }
                break;
        }
    }

    /**
     * Nothing is needed when a drag starts; all work happens on change and on release.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Called when the user lifts the finger, so the label text changes on release rather than on
     * every intermediate progress step.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Dispatches on the same index as onProgressChanged, reading back the selectedValue that
        // method wrote.
        switch (value) {
            case 0:
                // Builds the label from the avertismentdays plural with the count as both quantity
                // and format argument, the same call onStart uses.
                if (((AsigurareReminderFragment) obj).selectedValue > 0) {
                    ((AsigurareReminderFragment) obj).label.setText(((AsigurareReminderFragment) obj).getResources().getQuantityString(R.plurals.avertismentdays, ((AsigurareReminderFragment) obj).selectedValue, ((AsigurareReminderFragment) obj).selectedValue));
                }
                break;
            case 1:
                // Case 1 can leave selectedValue at 0 (progress 0 or 1); the guard then skips the
                // update and the label keeps its last text.
                if (((DriverlicenseReminderFragment) obj).selectedValue > 0) {
                    ((DriverlicenseReminderFragment) obj).label.setText(((DriverlicenseReminderFragment) obj).getResources().getQuantityString(R.plurals.avertismentdays, ((DriverlicenseReminderFragment) obj).selectedValue, ((DriverlicenseReminderFragment) obj).selectedValue));
                }
                break;
            case 2:
                if (((ItpReminderFragment) obj).selectedValue > 0) {
                    ((ItpReminderFragment) obj).label.setText(((ItpReminderFragment) obj).getResources().getQuantityString(R.plurals.avertismentdays, ((ItpReminderFragment) obj).selectedValue, ((ItpReminderFragment) obj).selectedValue));
                }
                break;
            default:
                // As in onProgressChanged, obj must be a RovinietaReminderFragment for this
                // branch.
                if (((RovinietaReminderFragment) obj).selectedValue > 0) {
                    ((RovinietaReminderFragment) obj).label.setText(((RovinietaReminderFragment) obj).getResources().getQuantityString(R.plurals.avertismentdays, ((RovinietaReminderFragment) obj).selectedValue, ((RovinietaReminderFragment) obj).selectedValue));
                }
                break;
        }
    }
}
