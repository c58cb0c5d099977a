/*
 * Shows a date picker and a validity picker, tinted with a grey derived from the stored
 * brightness, and wires them to listeners that carry index 3. onCreate captures the current
 * instant and the local midnight of today through one Calendar, onCreateView finds the views, and
 * onStart, which needs both, fills the validity picker with the valabilitateVinieta strings, sets
 * the date picker to the calendar's date and attaches DateChangeListener and ExpiryClickListener,
 * each given this fragment.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zalvono.autovaras.R;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;

public class RovinietaFragment extends Fragment {

    public SharedPreferences preferences;
    public Context context;
    /**
     * Left set to local midnight of the day onCreate ran; onStart reads its year, month and day.
     */
    public Calendar calendar;
    /**
     * currentMillis is the instant onCreate ran and dayStartMillis the midnight before it: at
     * 14:37:12.500 the first keeps that time, the second holds 00:00:00.000 of the same day.
     */
    public long currentMillis, dayStartMillis;
    public DatePicker datePicker;
    public NumberPicker validityPicker;
    public CardView confirmButton;
    public int brightness;
    public static final int defaultValue = 0;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        if (context != null)
            preferences = context.getSharedPreferences("valori", Context.MODE_PRIVATE);
        if (preferences.contains("procentlumina"))
            brightness = preferences.getInt("procentlumina", 1);
        // currentMillis must be read before the four set calls below clear the time fields.
        calendar = Calendar.getInstance();
        currentMillis = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        dayStartMillis = calendar.getTimeInMillis();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rovinieta, container, false);
        // grey shade derived from the stored brightness percentage
        int brightnessAlpha;
        // Same mapping as the reminder screens: brightness 20 gives 211, anything outside 0..100
        // gives 255.
        if (brightness >= 0 && brightness <= 100)
            brightnessAlpha = (int) ((double) brightness * 0.55 + 200d);
        else
            brightnessAlpha = 255;
        int color = Color.rgb(brightnessAlpha, brightnessAlpha, brightnessAlpha);
        ConstraintLayout mainLayoutRCA = view.findViewById(R.id.mainLayoutRovinieta);
        mainLayoutRCA.setBackgroundColor(color);
        CardView cardViewCalendarAsigurare = view.findViewById(R.id.cardViewCalendarRovinieta);
        cardViewCalendarAsigurare.setCardBackgroundColor(color);
        CardView cardViewPickerRCA = view.findViewById(R.id.cardViewPickerRovinieta);
        cardViewPickerRCA.setCardBackgroundColor(color);
        datePicker = view.findViewById(R.id.calendarRovinieta);
        validityPicker = view.findViewById(R.id.pickerValabilitateRovinieta);
        confirmButton = view.findViewById(R.id.confirmRovinieta);
        confirmButton.setCardBackgroundColor(color);
        // Reopens the same "valori" file through the context saved in onCreate.
        preferences = context.getSharedPreferences("valori", Context.MODE_PRIVATE);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();


        //fill the numpicker with the strings in valabilitateVinieta
        String[] valabilitatiString = context.getResources().getStringArray(R.array.valabilitateVinieta);
        validityPicker.setMinValue(0);
        // Indices run from 0 to the array length minus one, so each index selects one displayed
        // string; a four-entry array gives 0 to 3.
        validityPicker.setMaxValue(valabilitatiString.length - 1);
        validityPicker.setDisplayedValues(valabilitatiString);
        validityPicker.setWrapSelectorWheel(true);

        //fill datePicker with the time fields from calendar ie. year, month and day
        datePicker.init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                new DateChangeListener(3, this));
        // The date picker above starts at the calendar's date and reports changes to
        // DateChangeListener; ExpiryClickListener gets this fragment, the same string array shown
        // in the picker and index 3.
        confirmButton.setOnClickListener(new ExpiryClickListener(this, valabilitatiString, 3));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
