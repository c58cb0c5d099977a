/*
 * Handles a long press on one of four reminder bell icons on the document-expiry screen by turning
 * that document's reminder off. The constructor fixes which document the listener serves.
 * onLongClick then uses the host fragment's shared preferences and bell image views: it writes 0
 * to the matching reminder key and swaps that bell's icon to the off drawable.
 */
package app.expiry;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zalvono.autovaras.R;

public final class BellLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the document: 0 is driver license, 1 is asigurare (shown on the RCA bell), 2 is
     * roadtax, and any other value is itp.
     */
    public final int caseIndex;
    public final DocumentExpiryFragment host;

    public BellLongClickListener(DocumentExpiryFragment host, int index) {
        this.caseIndex = index;
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View view) {
        int index = this.caseIndex;
        DocumentExpiryFragment host = this.host;
        switch (index) {
            case 0:
                {
                    // The key is only overwritten when it already exists, so a reminder that was
                    // never set stays absent rather than being created as 0. The icon below is
                    // switched either way.
                    if (host.prefs.contains("driverlicenseReminder")) {
                        host.prefs.edit().putInt("driverlicenseReminder", 0).apply();
                    }
                    ImageView bellButton = host.driverLicenseBellButton;
                    Context context = host.context;
                    bellButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bell_off));
                    // Returning true tells Android the long press was handled, so the view does
                    // not also dispatch its ordinary click.
                    return true;
                }
            case 1:
                {
                    if (host.prefs.contains("asigurareReminder")) {
                        host.prefs.edit().putInt("asigurareReminder", 0).apply();
                    }
                    ImageView bellButton = host.rcaBellButton;
                    Context context = host.context;
                    bellButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bell_off));
                    return true;
                }
            case 2:
                {
                    if (host.prefs.contains("roadtaxReminder")) {
                        host.prefs.edit().putInt("roadtaxReminder", 0).apply();
                    }
                    ImageView bellButton = host.roadtaxBellButton;
                    Context context = host.context;
                    bellButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bell_off));
                    return true;
                }
            default:
                {
                    if (host.prefs.contains("itpReminder")) {
                        host.prefs.edit().putInt("itpReminder", 0).apply();
                    }
                    ImageView bellButton = host.itpBellButton;
                    Context context = host.context;
                    bellButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bell_off));
                    return true;
                }
        }
    }
}
