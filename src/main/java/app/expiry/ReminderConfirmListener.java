/*
 * Saves the day count chosen on a reminder screen and then leaves that screen. The kind given at
 * construction picks both the fragment class to cast to and the preferences key, so the two must
 * agree. The write comes before the back-stack pop so that the main screen sees the new value.
 */
package app.expiry;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Confirm handler of the reminder screens: kind 4 AsigurareReminderFragment, 5
 * DriverlicenseReminderFragment, 6 ItpReminderFragment, 7 RovinietaReminderFragment. It stores the
 * chosen number of days under the key that TimeTickReceiver and DocumentExpiryFragment read, then
 * goes back to the main screen.
 */
public final class ReminderConfirmListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public ReminderConfirmListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 4, 5 and 6 have their own cases. Every other value, 7 or not, takes the road-tax
        // branch, where a fragment of another class fails the cast with ClassCastException.
        switch (kind) {
            case 4: {
                AsigurareReminderFragment reminder = (AsigurareReminderFragment) fragment;
                reminder.preferences.edit().putInt("asigurareReminder", reminder.selectedValue).apply();
                break;
            }
            case 5: {
                DriverlicenseReminderFragment reminder = (DriverlicenseReminderFragment) fragment;
                reminder.preferences.edit().putInt("driverlicenseReminder", reminder.selectedValue).apply();
                break;
            }
            case 6: {
                ItpReminderFragment reminder = (ItpReminderFragment) fragment;
                reminder.preferences.edit().putInt("itpReminder", reminder.selectedValue).apply();
                break;
            }
            default: {
                RovinietaReminderFragment reminder = (RovinietaReminderFragment) fragment;
                reminder.preferences.edit().putInt("roadtaxReminder", reminder.selectedValue).apply();
                break;
            }
        }
        // Popping right after apply() is enough, because apply() updates the in-memory preferences
        // at once even though the disk write finishes later.
        fragment.getFragmentManager().popBackStack();
    }
}
