/*
 * Routes DatePicker date changes into one of four expiry screens: kind chooses how owner is cast
 * (0 RcaFragment, 1 DriverLicenseFragment, 2 ItpFragment, any other value RovinietaFragment). Each
 * branch sets that fragment's Calendar to the picked day at midnight. It then stores the epoch
 * millis in the field the confirm handler later reads as the validity start. The owner's calendar
 * must already exist, and the fragments create it in onCreate before registering this listener in
 * onStart.
 */
package app.expiry;

import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

public final class DateChangeListener
implements DatePicker.OnDateChangedListener {

    /**
     * Must match the owner's real class, or the cast in onDateChanged throws ClassCastException.
     */
    public final int kind;
    public final Fragment owner;

    public DateChangeListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // Stores the picked date at midnight in the owning fragment
    @Override
    public final void onDateChanged(DatePicker picker, int year, int month, int day) {
        int kind = this.kind;
        final Fragment owner = this.owner;
        switch (kind) {
            case 0: {
                RcaFragment fragment = (RcaFragment) owner;
                // The numbers are Calendar field constants: 1 YEAR, 2 MONTH, 5 DAY_OF_MONTH, then
                // 11, 12, 13 and 14 for hour of day down to millisecond. DatePicker's month is
                // zero-based like Calendar's, so it is passed through unchanged.
                fragment.calendar.set(1, year);
                fragment.calendar.set(2, month);
                fragment.calendar.set(5, day);
                fragment.calendar.set(11, 0);
                fragment.calendar.set(12, 0);
                fragment.calendar.set(13, 0);
                fragment.calendar.set(14, 0);
                // This changes the fragment's own calendar, so a later onStart re-initializes the
                // picker on this day rather than today.
                fragment.selectedMillis = fragment.calendar.getTimeInMillis();
                return;
            }
            case 1: {
                DriverLicenseFragment fragment = (DriverLicenseFragment) owner;
                fragment.calendar.set(1, year);
                fragment.calendar.set(2, month);
                fragment.calendar.set(5, day);
                fragment.calendar.set(11, 0);
                fragment.calendar.set(12, 0);
                fragment.calendar.set(13, 0);
                fragment.calendar.set(14, 0);
                fragment.selectedMillis = fragment.calendar.getTimeInMillis();
                return;
            }
            case 2: {
                ItpFragment fragment = (ItpFragment) owner;
                fragment.calendar.set(1, year);
                fragment.calendar.set(2, month);
                fragment.calendar.set(5, day);
                fragment.calendar.set(11, 0);
                fragment.calendar.set(12, 0);
                fragment.calendar.set(13, 0);
                fragment.calendar.set(14, 0);
                fragment.selectedMillis = fragment.calendar.getTimeInMillis();
                return;
            }
            default: {
                RovinietaFragment fragment = (RovinietaFragment) owner;
                fragment.calendar.set(1, year);
                fragment.calendar.set(2, month);
                fragment.calendar.set(5, day);
                fragment.calendar.set(11, 0);
                fragment.calendar.set(12, 0);
                fragment.calendar.set(13, 0);
                fragment.calendar.set(14, 0);
                fragment.dayStartMillis = fragment.calendar.getTimeInMillis();
                return;
            }
        }
    }
}
