/*
 * Lets the user pick the RCA insurance start day and a validity in months, then hands both to
 * ExpiryClickListener kind 0 for saving. onCreate opens the "valori" preferences, loads the
 * brightness percent and sets calendar and selectedMillis to today at midnight. onCreateView
 * inflates the layout and applies the grey tint to it and its cards. onStart fills the picker from
 * valabilitateRCA, resets it to the first entry and wires up the date picker and confirm card. The
 * callbacks must run in that order, because onStart reads state and views set by both of the
 * others.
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

public class RcaFragment extends Fragment {

    public static final int DEFAULT_PERCENT = 0;

    public Context context;
    public NumberPicker picker;
    public DatePicker datePicker;
    public CardView confirmCard;

    public Calendar calendar;
    /**
     * Midnight of the chosen start day in epoch millis, written by DateChangeListener kind 0 and
     * saved as asigurareInitial.
     */
    public long selectedMillis;

    public int brightnessPercent;
    public SharedPreferences prefs;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);

        this.context = getContext();
        prefs = context.getSharedPreferences("valori",
                android.content.Context.MODE_PRIVATE);
        // The getInt default of 1 is unused because the key is checked first; without the key the
        // field stays 0.
        if (prefs.contains("procentlumina")) {
            brightnessPercent = prefs.getInt("procentlumina", 1);
        }

        calendar = java.util.Calendar.getInstance();
        // The picker sets only the date, so clearing the time here keeps the start at midnight
        // from the outset.
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        selectedMillis = calendar.getTimeInMillis();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater
                .inflate(R.layout.fragment_asigurare, container, false);

        // Grey level from the stored brightness percent, white when out of range
        int brightnessValue = 255;
        if (brightnessPercent >= 0 && brightnessPercent <= 100) {
            // For example, 80 gives 244 (80 * 0.55 = 44, plus 200).
            brightnessValue = (int) (brightnessPercent * 0.55 + 200.0);
        }
        final int color = Color.rgb(brightnessValue, brightnessValue, brightnessValue);
        final ConstraintLayout mainLayout = view.findViewById(R.id.mainLayoutRCA);
        mainLayout.setBackgroundColor(color);

        final CardView cardViewCalendar = view.findViewById(R.id.cardViewCalendarRCA);
        cardViewCalendar.setCardBackgroundColor(color);
        final CardView cardViewPicker = view.findViewById(R.id.cardViewPickerRCA);
        cardViewPicker.setCardBackgroundColor(color);

        datePicker = view.findViewById(R.id.calendarRCA);
        picker = view.findViewById(R.id.pickerValabilitateRCA);

        confirmCard = view.findViewById(R.id.confirmRCA);
        confirmCard.setCardBackgroundColor(color);

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The same array goes to ExpiryClickListener, whose label matching maps entry i to i + 1
        // months.
        final String[] data = context.getResources().getStringArray(R.array.valabilitateRCA);
        picker.setMinValue(0);
        picker.setMaxValue(data.length - 1);
        picker.setValue(0);
        picker.setDisplayedValues(data);
        picker.setWrapSelectorWheel(true);

        // Passes kind 0 so the listener casts the owner back to RcaFragment.
        datePicker.init(calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH),
                calendar.get(java.util.Calendar.DAY_OF_MONTH),
                new DateChangeListener(0, this));

        confirmCard.setOnClickListener(new ExpiryClickListener(this, data, 0));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
