/*
 * Lets the user pick a reminder day count on a seek bar, starting from the value saved under
 * "roadtaxReminder" in the "valori" preferences. onCreate opens the preferences and reads the
 * brightness, onCreateView inflates the layout and tints the background and cards grey, and
 * onStart, which needs the views from onCreateView, loads the saved count into the seek bar and
 * label. During a drag ReminderSeekListener, through its default branch, rewrites selectedValue
 * and label on this fragment.
 */
package app.expiry;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.mohammedalaa.seekbar.RangeSeekBarView;
import com.zalvono.autovaras.R;

import java.util.Objects;

public class RovinietaReminderFragment extends Fragment {

    public static final int defaultValue = 0;
    public SharedPreferences preferences;
    /**
     * Day count on screen; the default branch of ReminderSeekListener sets it to 1 to 10 during a
     * drag.
     */
    public int selectedValue;
    public RangeSeekBarView seekBar;
    public TextView label;
    public CardView confirmButton;
    public int brightness;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException here if getContext() returns null, before preferences is
        // touched.
        Context context = Objects.requireNonNull(getContext());
        preferences = context.getSharedPreferences("valori", Context.MODE_PRIVATE);
        if (preferences.contains("procentlumina"))
            brightness = preferences.getInt("procentlumina", 1);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder_rovinieta, container, false);
        // grey shade derived from the stored brightness percentage
        int brightnessAlpha;
        // Grey shade: brightness 0 gives 200, 60 gives 233, 100 gives 255; anything outside 0..100
        // gives 255.
        if (brightness >= 0 && brightness <= 100)
            brightnessAlpha = (int) ((double) brightness * 0.55 + 200d);
        else
            brightnessAlpha = 255;
        int color = Color.rgb(brightnessAlpha, brightnessAlpha, brightnessAlpha);
        ConstraintLayout layoutReminderRovinieta = view.findViewById(R.id.mainLayoutReminderRovinieta);
        layoutReminderRovinieta.setBackgroundColor(color);
        CardView cardViewAlertaReminderRovinieta = view.findViewById(R.id.cardViewAlertaReminderRovinieta);
        cardViewAlertaReminderRovinieta.setCardBackgroundColor(color);
        seekBar = view.findViewById(R.id.reminderRovinieta_seekbar);
        label = view.findViewById(R.id.reminderRovinieta_tv);
        confirmButton = view.findViewById(R.id.confirmReminderRovinieta);
        confirmButton.setCardBackgroundColor(color);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        //check if the roadtaxReminder value exists, the default value is 1
        if (preferences.contains("roadtaxReminder")) {
            selectedValue = preferences.getInt("roadtaxReminder", 1);
        } else
            selectedValue = 0;
        // A missing key and a stored 0 both end up as 1, so the label never reads zero days on
        // open.
        if (selectedValue == 0)
            selectedValue = 1;

        seekBar.setValue(selectedValue);
        // Ten times the count falls inside the matching listener bucket: 9 days gives progress 90,
        // below 90.9, so it maps back to 9.
        seekBar.setProgress(selectedValue * 10);

        label.setText(getResources().getQuantityString(R.plurals.avertismentdays, selectedValue, selectedValue));
        // Index 3 is not 0, 1 or 2, so it reaches the default branches of ReminderSeekListener,
        // which cast to RovinietaReminderFragment.
        seekBar.setOnSeekBarChangeListener(new ReminderSeekListener(3, this));

        confirmButton.setOnClickListener(new ReminderConfirmListener(7, this));

    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
