/*
 * Saves a document's validity window when a confirm card is tapped; kind picks the fragment type
 * as in DateChangeListener (0 RCA, 1 licence, 2 ITP, other road tax). Each branch takes the
 * picker's index, looks up its label in options and compares it in order against the fragment's
 * resource array to choose a period, which is added to the fragment's midnight start. The start
 * and the end minus one millisecond go into preferences under per-document keys. The ITP and road
 * tax branches also store a timestamp from the fragment, and every branch then posts a
 * BackToMainRunnable after 100 ms.
 */
package app.expiry;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalvono.autovaras.R;

import java.util.Calendar;

public final class ExpiryClickListener
implements View.OnClickListener {

    public final int kind;
    public final Fragment fragment;
    /**
     * Labels shown by the fragment's picker. They must come from the same resource array the
     * branch compares against, or no label matches and the final else period is used.
     */
    public final String[] options;

    public ExpiryClickListener(Fragment fragment, String[] options, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.options = options;
    }

    // Stores the start date and the end of the chosen validity period (one millisecond before it runs out)
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String[] options = this.options;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                RcaFragment rcaFragment = (RcaFragment) fragment;
                int n = rcaFragment.picker.getValue();
                // onStart sets the picker's range to 0..options.length - 1, so this index stays in
                // bounds.
                String strPickerValue = options[n];
                SharedPreferences.Editor edit = rcaFragment.prefs.edit();
                edit.putLong("asigurareInitial", rcaFragment.selectedMillis);
                long initialMillis = rcaFragment.selectedMillis;
                // A fresh Calendar in the default time zone, so adding periods leaves the
                // fragment's own calendar untouched.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(initialMillis);
                // Field 2 is Calendar.MONTH: entry i adds i + 1 months, and the last entry or any
                // unmatched label adds 12, so entry 2 adds 3 months. Calendar.add clamps the day,
                // so a start on the 31st plus one month into a 30-day month lands on the 30th.
                if (strPickerValue.equals(rcaFragment.getResources().getStringArray(R.array.valabilitateRCA)[0])) {
                    calendar.add(2, 1);
                } else if (strPickerValue.equals(rcaFragment.getResources().getStringArray(R.array.valabilitateRCA)[1])) {
                    calendar.add(2, 2);
                } else if (strPickerValue.equals(rcaFragment.getResources().getStringArray(R.array.valabilitateRCA)[2])) {
                    calendar.add(2, 3);
                } else if (strPickerValue.equals(rcaFragment.getResources().getStringArray(R.array.valabilitateRCA)[3])) {
                    calendar.add(2, 4);
                } else if (strPickerValue.equals(rcaFragment.getResources().getStringArray(R.array.valabilitateRCA)[4])) {
                    calendar.add(2, 5);
                } else if (strPickerValue.equals(rcaFragment.getResources().getStringArray(R.array.valabilitateRCA)[5])) {
                    calendar.add(2, 6);
                } else if (strPickerValue.equals(rcaFragment.getResources().getStringArray(R.array.valabilitateRCA)[6])) {
                    calendar.add(2, 7);
                } else if (strPickerValue.equals(rcaFragment.getResources().getStringArray(R.array.valabilitateRCA)[7])) {
                    calendar.add(2, 8);
                } else if (strPickerValue.equals(rcaFragment.getResources().getStringArray(R.array.valabilitateRCA)[8])) {
                    calendar.add(2, 9);
                } else if (strPickerValue.equals(rcaFragment.getResources().getStringArray(R.array.valabilitateRCA)[9])) {
                    calendar.add(2, 10);
                } else if (strPickerValue.equals(rcaFragment.getResources().getStringArray(R.array.valabilitateRCA)[10])) {
                    calendar.add(2, 11);
                } else {
                    calendar.add(2, 12);
                }
                // Subtracting 1 ms makes the end the last instant before the period's midnight: a
                // midnight start plus one month ends at 23:59:59.999 of the previous day.
                edit.putLong("asigurareFinal", calendar.getTimeInMillis() - 1);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the values are visible before the delayed runnable runs.
                edit.apply();
                // A no-argument Handler binds to the calling thread's Looper, here the UI thread
                // running onClick, and the runnable receives the fragment after 100 ms.
                new Handler().postDelayed(new BackToMainRunnable(rcaFragment), 100L);
                return;
            }
            case 1: {
                DriverLicenseFragment licenseFragment = (DriverLicenseFragment) fragment;
                int n = licenseFragment.picker.getValue();
                String strPickerValue = options[n];
                SharedPreferences.Editor edit = licenseFragment.prefs.edit();
                edit.putLong("driverlicenseInitial", licenseFragment.selectedMillis);
                long initialMillis = licenseFragment.selectedMillis;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(initialMillis);
                // Field 1 is Calendar.YEAR. Entries 0 and 1 add 1 and 6 months, entries 2 to 11
                // add 1, 3, 4, 5, 6, 8, 10, 12, 20 and 50 years, and anything else adds 70 years.
                if (strPickerValue.equals(licenseFragment.getResources().getStringArray(R.array.valabilitatePermis)[0])) {
                    calendar.add(2, 1);
                } else if (strPickerValue.equals(licenseFragment.getResources().getStringArray(R.array.valabilitatePermis)[1])) {
                    calendar.add(2, 6);
                } else if (strPickerValue.equals(licenseFragment.getResources().getStringArray(R.array.valabilitatePermis)[2])) {
                    calendar.add(1, 1);
                } else if (strPickerValue.equals(licenseFragment.getResources().getStringArray(R.array.valabilitatePermis)[3])) {
                    calendar.add(1, 3);
                } else if (strPickerValue.equals(licenseFragment.getResources().getStringArray(R.array.valabilitatePermis)[4])) {
                    calendar.add(1, 4);
                } else if (strPickerValue.equals(licenseFragment.getResources().getStringArray(R.array.valabilitatePermis)[5])) {
                    calendar.add(1, 5);
                } else if (strPickerValue.equals(licenseFragment.getResources().getStringArray(R.array.valabilitatePermis)[6])) {
                    calendar.add(1, 6);
                } else if (strPickerValue.equals(licenseFragment.getResources().getStringArray(R.array.valabilitatePermis)[7])) {
                    calendar.add(1, 8);
                } else if (strPickerValue.equals(licenseFragment.getResources().getStringArray(R.array.valabilitatePermis)[8])) {
                    calendar.add(1, 10);
                } else if (strPickerValue.equals(licenseFragment.getResources().getStringArray(R.array.valabilitatePermis)[9])) {
                    calendar.add(1, 12);
                } else if (strPickerValue.equals(licenseFragment.getResources().getStringArray(R.array.valabilitatePermis)[10])) {
                    calendar.add(1, 20);
                } else if (strPickerValue.equals(licenseFragment.getResources().getStringArray(R.array.valabilitatePermis)[11])) {
                    calendar.add(1, 50);
                } else {
                    calendar.add(1, 70);
                }
                edit.putLong("driverlicenseFinal", calendar.getTimeInMillis() - 1);
                edit.apply();
                new Handler().postDelayed(new BackToMainRunnable(licenseFragment), 100L);
                return;
            }
            case 2: {
                ItpFragment itpFragment = (ItpFragment) fragment;
                int n = itpFragment.picker.getValue();
                String strPickerValue = options[n];
                SharedPreferences.Editor edit = itpFragment.prefs.edit();
                edit.putLong("itpInitial", itpFragment.selectedMillis);
                long initialMillis = itpFragment.selectedMillis;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(initialMillis);
                // Entry 0 adds 6 months, entries 1 and 2 add 1 and 2 years, and anything else adds
                // 3 years.
                if (strPickerValue.equals(itpFragment.getResources().getStringArray(R.array.valabilitateITP)[0])) {
                    calendar.add(2, 6);
                } else if (strPickerValue.equals(itpFragment.getResources().getStringArray(R.array.valabilitateITP)[1])) {
                    calendar.add(1, 1);
                } else if (strPickerValue.equals(itpFragment.getResources().getStringArray(R.array.valabilitateITP)[2])) {
                    calendar.add(1, 2);
                } else {
                    calendar.add(1, 3);
                }
                edit.putLong("itpFinal", calendar.getTimeInMillis() - 1);
                // Holds the fragment's creation moment including its time of day, unlike
                // itpInitial, which is a midnight.
                edit.putLong("itpUpdate", itpFragment.nowMillis);
                edit.apply();
                new Handler().postDelayed(new BackToMainRunnable(itpFragment), 100L);
                return;
            }
            default: {
                // The road tax fragment exposes differently named fields: validityPicker,
                // preferences, dayStartMillis and currentMillis.
                RovinietaFragment roadTaxFragment = (RovinietaFragment) fragment;
                int n = roadTaxFragment.validityPicker.getValue();
                String strPickerValue = options[n];
                SharedPreferences.Editor edit = roadTaxFragment.preferences.edit();
                edit.putLong("roadtaxInitial", roadTaxFragment.dayStartMillis);
                long initialMillis = roadTaxFragment.dayStartMillis;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(initialMillis);
                // Field 5 is Calendar.DAY_OF_MONTH, so these entries add 1, 7, 30 or 90 days, and
                // anything else adds 12 months. After the 1 ms subtraction, 7 days from a midnight
                // start ends at the last millisecond of the sixth day after it, which covers seven
                // calendar days.
                if (strPickerValue.equals(roadTaxFragment.getResources().getStringArray(R.array.valabilitateVinieta)[0])) {
                    calendar.add(5, 1);
                } else if (strPickerValue.equals(roadTaxFragment.getResources().getStringArray(R.array.valabilitateVinieta)[1])) {
                    calendar.add(5, 7);
                } else if (strPickerValue.equals(roadTaxFragment.getResources().getStringArray(R.array.valabilitateVinieta)[2])) {
                    calendar.add(5, 30);
                } else if (strPickerValue.equals(roadTaxFragment.getResources().getStringArray(R.array.valabilitateVinieta)[3])) {
                    calendar.add(5, 90);
                } else {
                    calendar.add(2, 12);
                }
                edit.putLong("roadtaxFinal", calendar.getTimeInMillis() - 1);
                edit.putLong("roadtaxUpdate", roadTaxFragment.currentMillis);
                edit.apply();
                new Handler().postDelayed(new BackToMainRunnable(roadTaxFragment), 100L);
            }
        }
    }
}
