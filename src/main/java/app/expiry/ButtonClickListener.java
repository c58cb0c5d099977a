/*
 * Routes taps on the document-expiry screen's detail buttons, bells and progress bars to one of
 * twelve actions chosen by the index fixed at construction. Each branch first marks the matching
 * hint as used: it sets a flag on the host fragment, removes the blinking task posted on the
 * corresponding handler, and persists the flag in shared preferences. Detail and reminder branches
 * then replace the container with a new fragment on the back stack. Bar branches instead flip a
 * percent-display flag and ask the host to update that bar's text.
 */
package app.expiry;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvono.autovaras.R;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Indices 0, 7, 9 and any value outside 0–10 open the RCA, rovinieta, ITP and driver-license
     * detail screens. Indices 1, 6, 8 and 10 open reminder screens, and 2 to 5 toggle the RCA,
     * roadtax, ITP and driver-license bars.
     */
    public final int caseIndex;
    public final DocumentExpiryFragment host;

    public ButtonClickListener(DocumentExpiryFragment host, int index) {
        this.caseIndex = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int index = this.caseIndex;
        DocumentExpiryFragment host = this.host;
        switch (index) {
            case 0:
                host.firstClickRca = true;
                // The task is read from the host at click time, because removeCallbacks only
                // removes the same Runnable instance that was posted on firstClickHandler. A null
                // field means nothing is posted, so the call is skipped.
                ButtonFlashRunnable runnable = host.rcaBlinkTask;
                if (runnable != null) {
                    host.firstClickHandler.removeCallbacks(runnable);
                }
                // apply() updates the preferences in memory at once and writes to disk in the
                // background, and the same key is reused by every detail branch.
                host.prefs.edit().putBoolean("firstClickRca", true).apply();
                // selectedIndex records which detail screen was opened: 1 is RCA here, and the
                // later branches use 2 for rovinieta, 3 for ITP and 4 for driver license.
                host.selectedIndex = 1;
                RcaFragment rcaFragment = new RcaFragment();
                FragmentManager rcaFragmentManager = host.getFragmentManager();
                FragmentTransaction rcaTransaction = rcaFragmentManager.beginTransaction();
                rcaTransaction.replace(R.id.container, rcaFragment);
                // Adding the transaction to the back stack lets the back button return to this
                // screen instead of leaving it.
                rcaTransaction.addToBackStack(null);
                rcaTransaction.commit();
                return;
            case 1:

                // All four reminder branches share the firstClickRcaBell flag and the single
                // bellBlinkTask, so opening any reminder stops the bell hint for every document.
                host.firstClickRcaBell = true;
                ButtonFlashRunnable runnable_bell = host.bellBlinkTask;
                if (runnable_bell != null) host.bellClickHandler.removeCallbacks(runnable_bell);

                host.prefs.edit().putBoolean("firstClickRcaBell", true).apply();
                // Index 1 opens DriverlicenseReminderFragment, whatever the local variable's name
                // suggests; the asigurare reminder is index 6.
                DriverlicenseReminderFragment rcaReminderFragment = new DriverlicenseReminderFragment();
                FragmentManager fragmentManagerReminder = host.getFragmentManager();
                FragmentTransaction transactionReminder = fragmentManagerReminder.beginTransaction();
                transactionReminder.replace(R.id.container, rcaReminderFragment);
                transactionReminder.addToBackStack(null);
                transactionReminder.commit();
                return;
            case 2:
                // The four bar branches share isFirstClickRcaBar and one textBlinkTask, so tapping
                // any bar ends the text blink for all of them.
                host.isFirstClickRcaBar = true;
                TextBlinkRunnable rcaTextTask = host.textBlinkTask;
                if (rcaTextTask != null) {
                    host.textClickHandler.removeCallbacks(rcaTextTask);
                }
                host.prefs.edit().putBoolean("isFirstClickRcaBar", true).apply();
                // Each tap flips the flag, so a second tap restores the previous mode.
                // updateRcaText is called after the flip so it reads the new value.
                host.rcaShowPercent = !host.rcaShowPercent;
                host.updateRcaText();
                return;
            case 3:
                host.isFirstClickRcaBar = true;
                TextBlinkRunnable roadtaxTextTask = host.textBlinkTask;
                if (roadtaxTextTask != null) {
                    host.textClickHandler.removeCallbacks(roadtaxTextTask);
                }
                host.prefs.edit().putBoolean("isFirstClickRcaBar", true).apply();
                host.roadtaxShowPercent = !host.roadtaxShowPercent;
                host.updateRoadtaxText();
                return;
            case 4:
                host.isFirstClickRcaBar = true;
                TextBlinkRunnable itpTextTask = host.textBlinkTask;
                if (itpTextTask != null) {
                    host.textClickHandler.removeCallbacks(itpTextTask);
                }
                host.prefs.edit().putBoolean("isFirstClickRcaBar", true).apply();
                host.itpShowPercent = !host.itpShowPercent;
                host.updateItpText();
                return;
            case 5:
                host.isFirstClickRcaBar = true;
                TextBlinkRunnable dlTextTask = host.textBlinkTask;
                if (dlTextTask != null) {
                    host.textClickHandler.removeCallbacks(dlTextTask);
                }
                host.prefs.edit().putBoolean("isFirstClickRcaBar", true).apply();
                host.driverLicenseShowPercent = !host.driverLicenseShowPercent;
                host.updateDriverLicenseText();
                return;
            case 6:

                host.firstClickRcaBell = true;
                ButtonFlashRunnable runnable_bell2 = host.bellBlinkTask;
                if (runnable_bell2 != null) host.bellClickHandler.removeCallbacks(runnable_bell2);

                host.prefs.edit().putBoolean("firstClickRcaBell", true).apply();
                // Index 6 opens AsigurareReminderFragment, the screen tied to the same document
                // whose asigurareReminder key the bell long press clears at index 1.
                AsigurareReminderFragment ReminderFragment = new AsigurareReminderFragment();
                FragmentManager fragmentManagerReminderAsig = host.getFragmentManager();
                FragmentTransaction transactionReminderAsig = fragmentManagerReminderAsig.beginTransaction();
                transactionReminderAsig.replace(R.id.container, ReminderFragment);
                transactionReminderAsig.addToBackStack(null);
                transactionReminderAsig.commit();
                return;
            case 7:
                // Index 7 works like index 0, sharing the firstClickRca flag and rcaBlinkTask, but
                // opens the rovinieta detail screen.
                host.firstClickRca = true;
                ButtonFlashRunnable runnableRov = host.rcaBlinkTask;
                if (runnableRov != null) {
                    host.firstClickHandler.removeCallbacks(runnableRov);
                }
                host.prefs.edit().putBoolean("firstClickRca", true).apply();
                host.selectedIndex = 2;
                RovinietaFragment rovinietaFragment = new RovinietaFragment();
                FragmentManager rovinietaFragmentManager = host.getFragmentManager();
                FragmentTransaction rovinietaTransaction = rovinietaFragmentManager.beginTransaction();
                rovinietaTransaction.replace(R.id.container, rovinietaFragment);
                rovinietaTransaction.addToBackStack(null);
                rovinietaTransaction.commit();
                return;
            case 8:

                host.firstClickRcaBell = true;
                ButtonFlashRunnable runnable_bell4 = host.bellBlinkTask;
                if (runnable_bell4 != null) host.bellClickHandler.removeCallbacks(runnable_bell4);

                host.prefs.edit().putBoolean("firstClickRcaBell", true).apply();
                RovinietaReminderFragment rotulReminderFragment = new RovinietaReminderFragment();
                FragmentManager fragmentManagerReminderRotul = host.getFragmentManager();
                FragmentTransaction transactionReminderRotul = fragmentManagerReminderRotul.beginTransaction();
                transactionReminderRotul.replace(R.id.container, rotulReminderFragment);
                transactionReminderRotul.addToBackStack(null);
                transactionReminderRotul.commit();
                return;
            case 9:
                // Index 9 sets selectedIndex to 3 and opens ItpFragment, with the same hint
                // handling as index 0.
                host.firstClickRca = true;
                ButtonFlashRunnable itpRunnable_click = host.rcaBlinkTask;
                if (itpRunnable_click != null) {
                    host.firstClickHandler.removeCallbacks(itpRunnable_click);
                }
                host.prefs.edit().putBoolean("firstClickRca", true).apply();
                host.selectedIndex = 3;
                ItpFragment itpFragment = new ItpFragment();
                FragmentManager itpFragmentManager = host.getFragmentManager();
                FragmentTransaction itpTransaction = itpFragmentManager.beginTransaction();
                itpTransaction.replace(R.id.container, itpFragment);
                itpTransaction.addToBackStack(null);
                itpTransaction.commit();
                return;
            case 10:

                host.firstClickRcaBell = true;
                ButtonFlashRunnable itpBellRunnable = host.bellBlinkTask;
                if (itpBellRunnable != null) host.bellClickHandler.removeCallbacks(itpBellRunnable);

                host.prefs.edit().putBoolean("firstClickRcaBell", true).apply();
                ItpReminderFragment itpReminderFragment = new ItpReminderFragment();
                FragmentManager fragmentManagerReminderItp = host.getFragmentManager();
                FragmentTransaction transactionReminderItp = fragmentManagerReminderItp.beginTransaction();
                transactionReminderItp.replace(R.id.container, itpReminderFragment);
                transactionReminderItp.addToBackStack(null);
                transactionReminderItp.commit();
                return;
            default:
                // Reached for index 11 and for any unlisted index, so an unexpected index opens
                // the driver-license detail screen.
                host.firstClickRca = true;
                ButtonFlashRunnable dlRunnable = host.rcaBlinkTask;
                if (dlRunnable != null) {
                    host.firstClickHandler.removeCallbacks(dlRunnable);
                }
                host.prefs.edit().putBoolean("firstClickRca", true).apply();
                host.selectedIndex = 4;
                DriverLicenseFragment driverLicenseFragment = new DriverLicenseFragment();
                FragmentManager driverLicenseFragmentManager = host.getFragmentManager();
                FragmentTransaction driverLicenseTransaction = driverLicenseFragmentManager.beginTransaction();
                driverLicenseTransaction.replace(R.id.container, driverLicenseFragment);
                driverLicenseTransaction.addToBackStack(null);
                driverLicenseTransaction.commit();
                return;
        }
    }
}
