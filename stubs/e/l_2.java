// Stand-in for the activity base of the shrunk AndroidX library: an android.app.Activity whose l()
// is its fragment manager; back pops the back stack when it holds an entry.
package e;

import android.app.Activity;

import androidx.fragment.app.m0_2;
import androidx.fragment.app.n0_2;

public class l_2 extends Activity {
    public final n0_2 fragmentManager = new n0_2(this);

    public final n0_2 l() {
        return fragmentManager;
    }

    @Override
    public void onBackPressed() {
        if (fragmentManager.d != null) {
            fragmentManager.v(new m0_2(fragmentManager, -1, 0), false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        fragmentManager.moveTo(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentManager.moveTo(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentManager.moveTo(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        fragmentManager.moveTo(0);
    }
}
