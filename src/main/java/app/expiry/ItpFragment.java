/*
 * Lets the user pick the ITP start day and validity length, then hands both to ExpiryClickListener
 * kind 2 for saving. onCreate opens the "valori" preferences, loads the brightness percent,
 * records the current moment in nowMillis and sets calendar and selectedMillis to today at
 * midnight. onCreateView inflates and tints the layout and opens the preferences again. onStart
 * fills the picker from valabilitateITP and wires up the date picker and confirm card, relying on
 * the state and views set by both earlier callbacks.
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

public class ItpFragment extends Fragment {

    public static final int DEFAULT_PERCENT = 0;

    public Context context;
    public NumberPicker picker;
    public DatePicker datePicker;
    public CardView confirmCard;

    public Calendar calendar;
    public long selectedMillis;
    /**
     * The creation moment with its time of day, saved as itpUpdate on confirm.
     */
    public long nowMillis;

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
        if (context != null) {
            prefs = context.getSharedPreferences("valori",
                    android.content.Context.MODE_PRIVATE);
        }
        if (prefs.contains("procentlumina")) {
            brightnessPercent = prefs.getInt("procentlumina", 1);
        }


        calendar = java.util.Calendar.getInstance();
        // Read before the time fields are cleared, so it keeps the real current time rather than
        // midnight.
        nowMillis = calendar.getTimeInMillis();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        // The midnight start, which DateChangeListener kind 2 replaces when a day is picked.
        selectedMillis = calendar.getTimeInMillis();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater
                .inflate(R.layout.fragment_itp, container, false);

        // Grey level from the stored brightness percent, white when out of range
        int brightnessValue = 255;
        if (brightnessPercent >= 0 && brightnessPercent <= 100) {
            // Same 0..100 to 200..255 mapping: 20 gives 211, and a negative or over-100 percent
            // leaves white.
            brightnessValue = (int) (brightnessPercent * 0.55 + 200.0);
        }
        final int color = Color.rgb(brightnessValue, brightnessValue, brightnessValue);
        final ConstraintLayout mainLayout = view.findViewById(R.id.mainLayoutITP);
        mainLayout.setBackgroundColor(color);

        final CardView cardViewCalendar = view.findViewById(R.id.cardViewCalendarITP);
        cardViewCalendar.setCardBackgroundColor(color);
        final CardView cardViewPicker = view.findViewById(R.id.cardViewPickerITP);
        cardViewPicker.setCardBackgroundColor(color);

        datePicker = view.findViewById(R.id.calendarITP);
        picker = view.findViewById(R.id.pickerValabilitateITP);

        confirmCard = view.findViewById(R.id.confirmITP);
        confirmCard.setCardBackgroundColor(color);

        // Requests the same "valori" file named in onCreate and assigns it to prefs again, so the
        // click listener writes to that file.
        prefs = context
                .getSharedPreferences("valori", android.content.Context.MODE_PRIVATE);

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        final String[] data = context.getResources().getStringArray(R.array.valabilitateITP);
        picker.setMinValue(0);
        picker.setMaxValue(data.length - 1);
        // There is no setValue call here, so unlike the RCA and licence screens the wheel is not
        // reset to the first option on start.
        picker.setDisplayedValues(data);
        picker.setWrapSelectorWheel(true);

        datePicker.init(calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH),
                calendar.get(java.util.Calendar.DAY_OF_MONTH),
                new DateChangeListener(2, this));

        confirmCard.setOnClickListener(new ExpiryClickListener(this, data, 2));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
