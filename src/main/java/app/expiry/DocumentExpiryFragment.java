/*
 * Shows four date-bounded items (rca, roadtax, itp and driverLicense) as cards, each with a
 * progress bar, a duration text and a bell button, all fed from the "valori" shared preferences.
 * onCreate opens the preferences and onStart copies each stored start, end, reminder and display
 * flag into fields. onCreateView binds the views and attaches click listeners. onResume then tints
 * the screen by the hour of day, runs a staged onboarding blink, fills the progress bars and calls
 * the four update*Text methods. Those methods share currentTime and the dateFormat built in
 * onCreate.
 */
package app.expiry;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.zalvono.autovaras.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DocumentExpiryFragment extends Fragment {
    public Context context;
    /**
     * Start and end values are epoch milliseconds. currentTime is overwritten by onResume and
     * again by each update*Text call, so it holds the latest read.
     */
    public long rcaStart, rcaEnd, roadtaxStart, roadtaxEnd, itpStart, itpEnd, driverLicenseStart, currentTime, driverLicenseEnd = 0;
    /**
     * Shown code only tests these against zero: a positive value swaps the matching bell button to
     * the bell drawable.
     */
    public int rcaReminder, roadtaxReminder, itpReminder, driverLicenseReminder = 0;
    /**
     * All four start true, showing the remaining time, as the stored defaults do, until read from
     * prefs.
     */
    public boolean rcaShowPercent = true, roadtaxShowPercent = true, itpShowPercent = true, driverLicenseShowPercent = true;
    public SimpleDateFormat dateFormat;
    public ConstraintLayout mainLayout;
    public Drawable rcaBackground, itpBackground, roadtaxBackground, driverLicenseBackground;
    public CardView rcaCard, roadtaxCard, itpCard, driverLicenseCard;
    public SharedPreferences prefs;
    public TextView rcaDurationText, itpDurationText, roadtaxDurationText, driverLicenseDurationText;
    public RoundCornerProgressBar rcaProgressBar, itpProgressBar, roadtaxProgressBar, driverLicenseProgressBar;
    public ImageButton rcaImageButton, rcaBellButton, itpBellButton, roadtaxBellButton, driverLicenseBellButton;
    /**
     * All three onboarding flags start false until loaded in onResume.
     */
    public boolean firstClickRca, isFirstClickRcaBar, firstClickRcaBell = false;
    /**
     * Each task is kept beside the Handler that posted it, so onResume can remove it with
     * removeCallbacks before posting again.
     */
    public ButtonFlashRunnable bellBlinkTask;
    public ButtonFlashRunnable rcaBlinkTask;
    public TextBlinkRunnable textBlinkTask;
    public Handler firstClickHandler;
    public Handler bellClickHandler;
    public Handler textClickHandler;
    /**
     * Picks which card's bell or duration text blinks during onboarding: 1 is rca, 2 roadtax, 3
     * itp and 4 driverLicense. Any other value posts nothing.
     */
    public int selectedIndex;
    /**
     * A grey recomputed in every onResume and shared by the layout, the cards and the tinted
     * button backgrounds.
     */
    public int backgroundColor;

    // Red below 50 percent, shading towards green above it.
    public static int progressColor(int p) {
        // Example: p = 25 gives red 255 and green (int)(25 * 5.1) = 127, which is orange. p = 75
        // gives red 127 and green 255. p = 100 gives pure green.
        int red, green;
        if (p < 50) {
            red = 255;
            green = (int) (p * 2 * 2.55);
        } else {
            red = (int) ((100 - p) * 2 * 2.55);
            green = 255;
        }
        return Color.rgb(red, green, 0);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each key is read only when present, so a missing key leaves the field at its initial
        // value (0, or true for the show flags). The defaults passed to the getters are therefore
        // never used.
        if (this.prefs.contains("asigurareInitial")) {
            this.rcaStart = this.prefs.getLong("asigurareInitial", 1L);
        }
        if (this.prefs.contains("asigurareFinal")) {
            this.rcaEnd = this.prefs.getLong("asigurareFinal", 1L);
        }
        if (this.prefs.contains("asigurareReminder")) {
            this.rcaReminder = this.prefs.getInt("asigurareReminder", 1);
        }
        if (this.prefs.contains("arataPercentRca")) {
            this.rcaShowPercent = this.prefs.getBoolean("arataPercentRca", true);
        }
        // The same flag is read again in onResume, which runs after onStart and decides the
        // onboarding stage.
        if (this.prefs.contains("firstClickRcaBell")) {
            this.firstClickRcaBell = this.prefs.getBoolean("firstClickRcaBell", false);
        }
        if (this.prefs.contains("roadtaxInitial")) {
            this.roadtaxStart = this.prefs.getLong("roadtaxInitial", 1L);
        }
        if (this.prefs.contains("roadtaxFinal")) {
            this.roadtaxEnd = this.prefs.getLong("roadtaxFinal", 1L);
        }
        if (this.prefs.contains("roadtaxReminder")) {
            this.roadtaxReminder = this.prefs.getInt("roadtaxReminder", 1);
        }
        if (this.prefs.contains("arataPercentRoadtax")) {
            this.roadtaxShowPercent = this.prefs.getBoolean("arataPercentRoadtax", true);
        }
        if (this.prefs.contains("itpInitial")) {
            this.itpStart = this.prefs.getLong("itpInitial", 1L);
        }
        if (this.prefs.contains("itpFinal")) {
            this.itpEnd = this.prefs.getLong("itpFinal", 1L);
        }
        if (this.prefs.contains("itpReminder")) {
            this.itpReminder = this.prefs.getInt("itpReminder", 1);
        }
        if (this.prefs.contains("arataPercentItp")) {
            this.itpShowPercent = this.prefs.getBoolean("arataPercentItp", true);
        }
        if (this.prefs.contains("driverlicenseInitial")) {
            this.driverLicenseStart = this.prefs.getLong("driverlicenseInitial", 1L);
        }
        if (this.prefs.contains("driverlicenseFinal")) {
            this.driverLicenseEnd = this.prefs.getLong("driverlicenseFinal", 1L);
        }
        if (this.prefs.contains("driverlicenseReminder")) {
            this.driverLicenseReminder = this.prefs.getInt("driverlicenseReminder", 1);
        }
        if (this.prefs.contains("arataPercentDriverlicense")) {
            this.driverLicenseShowPercent = this.prefs.getBoolean("arataPercentDriverlicense", true);
        }
    }

    public final void updateDriverLicenseText() {

        // The text bounds are strict, while onResume's progress bounds are inclusive. At exactly
        // the start or end instant the bar is filled, but the text reads expired.
        currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime < driverLicenseEnd && driverLicenseStart < currentTime) {
            // False shows the end date through dateFormat, and true shows the time left through
            // formatRemaining.
            if (!driverLicenseShowPercent) {
                driverLicenseDurationText.setText(dateFormat.format(new Date(driverLicenseEnd)));
            } else {
                driverLicenseDurationText.setText(formatRemaining(driverLicenseEnd - currentTime));
            }
            // The flag is written back on every in-range refresh, so a toggle made elsewhere
            // persists once this runs. The expired branch writes nothing.
            prefs.edit().putBoolean("arataPercentDriverlicense", driverLicenseShowPercent).apply();

        } else {
            driverLicenseDurationText.setText(context.getResources().getString(R.string.expired));
        }

    }

    public final void updateItpText() {

        // Same flow as updateDriverLicenseText, on the itp fields and the "arataPercentItp" key.
        currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime < itpEnd && itpStart < currentTime) {
            if (!itpShowPercent) {
                itpDurationText.setText(dateFormat.format(new Date(itpEnd)));
            } else {
                itpDurationText.setText(formatRemaining(itpEnd - currentTime));
            }
            prefs.edit().putBoolean("arataPercentItp", itpShowPercent).apply();

        } else {
            itpDurationText.setText(context.getResources().getString(R.string.expired));
        }

    }

    public final void updateRcaText() {
        // Same flow as the other update methods, on the rca fields and the "arataPercentRca" key.
        currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime < rcaEnd && rcaStart < currentTime) {
            if (!rcaShowPercent) {
                rcaDurationText.setText(dateFormat.format(new Date(rcaEnd)));
            } else {
                rcaDurationText.setText(formatRemaining(rcaEnd - currentTime));
            }
            prefs.edit().putBoolean("arataPercentRca", rcaShowPercent).apply();
        } else {
            rcaDurationText.setText(context.getResources().getString(R.string.expired));
        }

    }

    public final void updateRoadtaxText() {
        // Same flow as the other update methods, on the roadtax fields and the
        // "arataPercentRoadtax" key.
        currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime < roadtaxEnd && roadtaxStart < currentTime) {

            if (!roadtaxShowPercent) {
                roadtaxDurationText.setText(dateFormat.format(new Date(roadtaxEnd)));
            } else {
                roadtaxDurationText.setText(formatRemaining(roadtaxEnd - currentTime));
            }
            prefs.edit().putBoolean("arataPercentRoadtax", roadtaxShowPercent).apply();

        } else {
            roadtaxDurationText.setText(context.getResources().getString(R.string.expired));
        }

    }

    public final String formatRemaining(long diff) {
        String d;
        // The unit is chosen from largest to smallest with strict thresholds, and each count is
        // truncated. For example, 800 days gives 800 / 365 = 2 years, and exactly 365 days stays
        // in the days branch.
        if ((int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 365) {
            // getQuantityString picks the plural form by the count and also formats that same
            // count into the string.
            d = getResources().getQuantityString(R.plurals.remainedyears, (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) / 365, (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) / 365);
        } else {
            // Over 24 hours shows whole days: 30 hours gives 1 day. Exactly 24 hours falls through
            // to the hours branch.
            if ((int) TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS) > 24) {
                d = getResources().getQuantityString(R.plurals.remaineddays, (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS), (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
            } else {
                // Over 60 minutes shows whole hours. Anything up to 60 minutes shows minutes, and
                // under one minute shows 0.
                if ((int) TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) > 60) {
                    d = getResources().getQuantityString(R.plurals.remainedhours, (int) TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS), (int) TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS));
                } else {
                    d = getResources().getQuantityString(R.plurals.remainedminutes, (int) TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS), (int) TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS));
                }
            }
        }
        return d;
    }

    public final void startTextBlink(TextView textview) {
        // A new Handler replaces the previous reference, so onResume can cancel only the latest
        // posted text blink.
        textClickHandler = new Handler();
        // The runnable gets this fragment and the text view, and runs once after a one-second
        // delay.
        textBlinkTask = new TextBlinkRunnable(this, textview);
        textClickHandler.postDelayed(textBlinkTask, 1000);
    }

    public final void startButtonBlink(ImageButton button) {
        // Replaces the previous handler and task references, so onResume can cancel only the
        // latest posted bell blink. The 1 passed here differs from the 0 that onResume uses for
        // the rca image button.
        bellClickHandler = new Handler();
        bellBlinkTask = new ButtonFlashRunnable(this, button, 1);
        bellClickHandler.postDelayed(bellBlinkTask, 1000);
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        this.context = getContext();
        if (this.context != null) {
            // Without a context prefs stays null, and onStart and onResume depend on it. Mode
            // 0 opens the "valori" file as private to the app.
            this.prefs = this.context.getSharedPreferences("valori", 0);
        }
        this.dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    }

    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup c, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = i.inflate(R.layout.fragment_main, c, false);

        mainLayout = (ConstraintLayout) view.findViewById(R.id.mainLayout);
        // The four backgrounds are kept in fields so onResume can tint them each time. Each one is
        // set on its image button below.
        rcaBackground = ContextCompat.getDrawable(requireContext(), R.drawable.roundcornersrca);
        itpBackground = ContextCompat.getDrawable(requireContext(), R.drawable.roundcornersitp);
        roadtaxBackground = ContextCompat.getDrawable(requireContext(), R.drawable.roundcornersrovinieta);
        driverLicenseBackground = ContextCompat.getDrawable(requireContext(), R.drawable.roundcornersdriverlicense);

        rcaCard = (CardView) view.findViewById(R.id.card_view1);
        roadtaxCard = (CardView) view.findViewById(R.id.card_view2);
        itpCard = (CardView) view.findViewById(R.id.card_view3);
        driverLicenseCard = (CardView) view.findViewById(R.id.card_view4);
        // Only the rca image button is kept in a field, because onResume makes it blink in the
        // first onboarding stage. The other three image buttons stay local.
        rcaImageButton = (ImageButton) view.findViewById(R.id.image1);
        rcaImageButton.setBackground(rcaBackground);
        rcaProgressBar = (RoundCornerProgressBar) view.findViewById(R.id.progressBar1);
        rcaDurationText = (TextView) view.findViewById(R.id.durata1);
        rcaBellButton = (ImageButton) view.findViewById(R.id.image1r);
        ImageButton roadtaxImageButton = (ImageButton) view.findViewById(R.id.image2);
        roadtaxImageButton.setBackground(roadtaxBackground);
        roadtaxProgressBar = (RoundCornerProgressBar) view.findViewById(R.id.progressBar2);
        roadtaxDurationText = (TextView) view.findViewById(R.id.durata2);
        roadtaxBellButton = (ImageButton) view.findViewById(R.id.image2r);
        ImageButton itpImageButton = (ImageButton) view.findViewById(R.id.image3);
        itpImageButton.setBackground(itpBackground);
        itpProgressBar = (RoundCornerProgressBar) view.findViewById(R.id.progressBar3);
        itpDurationText = (TextView) view.findViewById(R.id.durata3);
        itpBellButton = (ImageButton) view.findViewById(R.id.image3r);
        ImageButton driverLicenseImageButton = (ImageButton) view.findViewById(R.id.image4);
        driverLicenseImageButton.setBackground(driverLicenseBackground);
        driverLicenseProgressBar = (RoundCornerProgressBar) view.findViewById(R.id.progressBar4);
        driverLicenseDurationText = (TextView) view.findViewById(R.id.durata4);
        driverLicenseBellButton = (ImageButton) view.findViewById(R.id.image4r);
        // Every click target gets its own ButtonClickListener code from 0 to 11. The bell
        // long-click codes are 1, 2 and 3 for rca, roadtax and itp, and 0 for driverLicense.
        rcaImageButton.setOnClickListener(new ButtonClickListener(this, 0));
        rcaBellButton.setOnClickListener(new ButtonClickListener(this, 6));
        rcaBellButton.setOnLongClickListener(new BellLongClickListener(this, 1));
        roadtaxImageButton.setOnClickListener(new ButtonClickListener(this, 7));
        roadtaxBellButton.setOnClickListener(new ButtonClickListener(this, 8));
        roadtaxBellButton.setOnLongClickListener(new BellLongClickListener(this, 2));
        itpImageButton.setOnClickListener(new ButtonClickListener(this, 9));
        itpBellButton.setOnClickListener(new ButtonClickListener(this, 10));
        itpBellButton.setOnLongClickListener(new BellLongClickListener(this, 3));
        driverLicenseImageButton.setOnClickListener(new ButtonClickListener(this, 11));
        driverLicenseBellButton.setOnClickListener(new ButtonClickListener(this, 1));
        driverLicenseBellButton.setOnLongClickListener(new BellLongClickListener(this, 0));
        // The progress bars take codes 2 to 5 in card order, so a tap on a bar has its own
        // handling, separate from the image and bell buttons.
        rcaProgressBar.setOnClickListener(new ButtonClickListener(this, 2));
        roadtaxProgressBar.setOnClickListener(new ButtonClickListener(this, 3));
        itpProgressBar.setOnClickListener(new ButtonClickListener(this, 4));
        driverLicenseProgressBar.setOnClickListener(new ButtonClickListener(this, 5));

        return view;
    }

    @Override
    public final void onPause() {
        // No blink task is cancelled here. Pending tasks are removed at the start of the next
        // onResume.
        super.onPause();
    }

    @Override
    public final void onResume() {

        super.onResume();

        // Each task reference is set together with its handler, so a non-null task means the
        // handler exists. Removing the tasks first keeps repeated resumes from stacking blinks.
        if (rcaBlinkTask != null) {
            firstClickHandler.removeCallbacks(rcaBlinkTask);
        }
        if (bellBlinkTask != null) {
            bellClickHandler.removeCallbacks(bellBlinkTask);
        }
        if (textBlinkTask != null) {
            textClickHandler.removeCallbacks(textBlinkTask);
        }

        this.currentTime = Calendar.getInstance().getTimeInMillis();

        // Background brightness follows the hour of the day.
        int mutareCuloare = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int procentCulori;
        if (mutareCuloare <= 12) {
            // The percent rises from 0 at midnight to 100 at 12. After noon it is 100 - hour * 100
            // / 24: hour 13 gives 100 - 54 = 46, and hour 23 gives 100 - 95 = 5.
            procentCulori = (mutareCuloare * 100) / 12;
        } else {
            procentCulori = 100 - ((mutareCuloare * 100) / 24);
        }

        // This maps 0 to 100 onto greys 200 to 255: 50 percent gives (int)(200 + 27.5) = 227. A
        // percent outside that range falls back to 255.
        int culoareback = procentCulori >= 0 & procentCulori <= 100 ? (int) (200 + procentCulori * 0.55) : 255;
        backgroundColor = Color.rgb(culoareback, culoareback, culoareback);

        int oraLumina = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The same percent is recomputed from a fresh hour read and stored under "procentlumina".
        this.prefs.edit().putInt("procentlumina", oraLumina <= 12 ? (oraLumina * 100) / 12 : 100 - ((oraLumina * 100) / 24)).apply();

        if (prefs.contains("firstClickRca")) {
            firstClickRca = prefs.getBoolean("firstClickRca", false);
        }
        if (prefs.contains("isFirstClickRcaBar")) {
            isFirstClickRcaBar = prefs.getBoolean("isFirstClickRcaBar", false);
        }
        if (prefs.contains("firstClickRcaBell")) {
            firstClickRcaBell = prefs.getBoolean("firstClickRcaBell", false);
        }
        // These branches are onboarding stages. With no flag set, the rca image blinks. With only
        // firstClickRca set, the selected card's bell blinks. With firstClickRca and
        // firstClickRcaBell set, the selected card's duration text blinks. Any other combination,
        // including isFirstClickRcaBar being true, posts nothing.
        if (!firstClickRca && !firstClickRcaBell && !isFirstClickRcaBar) {
            ImageButton b = rcaImageButton;
            firstClickHandler = new Handler();
            rcaBlinkTask = new ButtonFlashRunnable(this, b, 0);
            firstClickHandler.postDelayed(rcaBlinkTask, 1000);
        } else if (firstClickRca && !firstClickRcaBell && !isFirstClickRcaBar) {
            switch (selectedIndex) {
                case 1:
                    startButtonBlink(rcaBellButton);
                    break;
                case 2:
                    startButtonBlink(roadtaxBellButton);
                    break;
                case 3:
                    startButtonBlink(itpBellButton);
                    break;
                case 4:
                    startButtonBlink(driverLicenseBellButton);
                    break;
            }
        } else if (firstClickRca && firstClickRcaBell && !isFirstClickRcaBar) {
            switch (selectedIndex) {
                case 1:
                    startTextBlink(rcaDurationText);
                    break;
                case 2:
                    startTextBlink(roadtaxDurationText);
                    break;
                case 3:
                    startTextBlink(itpDurationText);
                    break;
                case 4:
                    startTextBlink(driverLicenseDurationText);
                    break;
            }
        }

        // Remaining percent is 100 minus elapsed * 100 / span, with the product taken in long
        // arithmetic. Example: start 0, end 1000, now 250 gives 100 - 25 = 75, drawn in the
        // orange-green from progressColor(75).
        if (rcaEnd >= currentTime && rcaStart <= currentTime) {
            this.rcaProgressBar.setProgress(100 - (int) (((currentTime - rcaStart) * 100) / (rcaEnd - rcaStart)));
            this.rcaProgressBar.setProgressColor(progressColor(100 - (int) (((currentTime - rcaStart) * 100) / (rcaEnd - rcaStart))));
        } else {
            // Outside the span the bar is emptied, but its colour is left as last set.
            this.rcaProgressBar.setProgress(0.0F);
        }
        if (roadtaxEnd >= currentTime && roadtaxStart <= currentTime) {
            this.roadtaxProgressBar.setProgress(100 - (int) (((currentTime - roadtaxStart) * 100) / (roadtaxEnd - roadtaxStart)));
            this.roadtaxProgressBar.setProgressColor(progressColor(100 - (int) (((currentTime - roadtaxStart) * 100) / (roadtaxEnd - roadtaxStart))));
        } else {
            this.roadtaxProgressBar.setProgress(0.0F);
        }
        if (itpEnd >= currentTime && itpStart <= currentTime) {
            this.itpProgressBar.setProgress(100 - (int) (((currentTime - itpStart) * 100) / (itpEnd - itpStart)));
            this.itpProgressBar.setProgressColor(progressColor(100 - (int) (((currentTime - itpStart) * 100) / (itpEnd - itpStart))));
        } else {
            this.itpProgressBar.setProgress(0.0F);
        }
        if (driverLicenseEnd >= currentTime && driverLicenseStart <= currentTime) {
            this.driverLicenseProgressBar.setProgress(100 - (int) (((currentTime - driverLicenseStart) * 100) / (driverLicenseEnd - driverLicenseStart)));
            this.driverLicenseProgressBar.setProgressColor(progressColor(100 - (int) (((currentTime - driverLicenseStart) * 100) / (driverLicenseEnd - driverLicenseStart))));
        } else {
            this.driverLicenseProgressBar.setProgress(0.0F);
        }
        // A reminder of zero or below leaves the bell's image unchanged.
        if (rcaReminder > 0) {
            rcaBellButton.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bell));
        }
        if (roadtaxReminder > 0) {
            roadtaxBellButton.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bell));
        }
        if (itpReminder > 0) {
            itpBellButton.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bell));
        }
        if (driverLicenseReminder > 0) {
            driverLicenseBellButton.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bell));
        }
        // backgroundColor must be computed above before it is applied here, to the tints and to
        // the cards.
        mainLayout.setBackgroundColor(backgroundColor);

        // mutate() keeps the MULTIPLY tint from spreading to other users of the same drawable
        // resource. These are the button backgrounds set in onCreateView, so the tint shows on
        // those buttons.
        rcaBackground.mutate().setColorFilter(this.backgroundColor, PorterDuff.Mode.MULTIPLY);
        itpBackground.mutate().setColorFilter(this.backgroundColor, PorterDuff.Mode.MULTIPLY);
        roadtaxBackground.mutate().setColorFilter(this.backgroundColor, PorterDuff.Mode.MULTIPLY);
        driverLicenseBackground.mutate().setColorFilter(this.backgroundColor, PorterDuff.Mode.MULTIPLY);

        rcaCard.setCardBackgroundColor(backgroundColor);
        roadtaxCard.setCardBackgroundColor(backgroundColor);
        itpCard.setCardBackgroundColor(backgroundColor);
        driverLicenseCard.setCardBackgroundColor(backgroundColor);

        // The texts are refreshed last, each reading its own current time.
        updateRcaText();
        updateRoadtaxText();
        updateItpText();
        updateDriverLicenseText();

    }

}
