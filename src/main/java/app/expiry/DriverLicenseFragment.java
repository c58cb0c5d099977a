/*
 * Lets the user pick a driving licence start day and a validity length, then hands both to
 * ExpiryClickListener kind 1 for saving. onCreate opens the "valori" preferences, loads the stored
 * brightness percent and sets calendar and selectedMillis to today at midnight. onCreateView
 * inflates the layout and tints its background and cards. onStart fills the number picker from the
 * valabilitatePermis array and wires up the date picker and confirm card. onStart depends on the
 * calendar, context and prefs set in onCreate and on the views found in onCreateView.
 */
package app.expiry;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zalvono.autovaras.R;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;

public class DriverLicenseFragment extends Fragment {

    public static final int DEFAULT_PERCENT = 0;

    public Context context;
    public NumberPicker picker;
    public DatePicker datePicker;
    public CardView confirmCard;

    public Calendar calendar;
    /**
     * The start day as epoch millis at local midnight. It begins as today and DateChangeListener
     * replaces it on each date change.
     */
    public long selectedMillis;

    /**
     * Stays 0 when the preference key is absent, which gives grey level 200 in onCreateView.
     */
    public int brightnessPercent;
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);

        context = getContext();
        if (context != null) {
            prefs = context.getSharedPreferences("valori",
                    android.content.Context.MODE_PRIVATE);
        }
        if (prefs.contains("procentlumina")) {
            brightnessPercent = prefs.getInt("procentlumina", 1);
        }

        calendar = java.util.Calendar.getInstance();
        // The time of day is cleared so the saved start is midnight, because the date picker only
        // changes year, month and day.
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        selectedMillis = calendar.getTimeInMillis();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater
                .inflate(R.layout.fragment_driverlicense, container, false);

        // Grey level from the stored brightness percent, white when out of range
        int brightnessValue = 255;
        if (brightnessPercent >= 0 && brightnessPercent <= 100) {
            // Maps 0..100 linearly onto 200..255: 0 gives 200, 50 gives 227 (227.5 truncated), 100
            // gives 255.
            brightnessValue = (int) (brightnessPercent * 0.55 + 200.0);
        }
        final int color = Color.rgb(brightnessValue, brightnessValue, brightnessValue);
        final ConstraintLayout mainLayout = view.findViewById(R.id.mainLayoutDriverlicense);
        mainLayout.setBackgroundColor(color);

        final CardView cardViewCalendar = view.findViewById(R.id.cardViewCalendarDriverlicense);
        cardViewCalendar.setCardBackgroundColor(color);
        final CardView cardViewPicker = view.findViewById(R.id.cardViewPickerDriverlicense);
        cardViewPicker.setCardBackgroundColor(color);

        datePicker = view.findViewById(R.id.calendarPermis);
        picker = view.findViewById(R.id.pickerValabilitatePermis);

        confirmCard = view.findViewById(R.id.confirmPermis);
        confirmCard.setCardBackgroundColor(color);

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The same array goes to the click listener, so the picker index points at the label that
        // the listener matches.
        final String[] data = context.getResources().getStringArray(R.array.valabilitatePermis);
        picker.setMinValue(0);
        picker.setMaxValue(data.length - 1);
        // Each start resets the wheel to the first option.
        picker.setValue(0);
        picker.setDisplayedValues(data);
        picker.setWrapSelectorWheel(true);

        // Uses the calendar's date, which DateChangeListener keeps updated, so a restart shows the
        // last picked day.
        datePicker.init(calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH),
                calendar.get(java.util.Calendar.DAY_OF_MONTH),
                new DateChangeListener(1, this));

        confirmCard.setOnClickListener(new ExpiryClickListener(this, data, 1));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
